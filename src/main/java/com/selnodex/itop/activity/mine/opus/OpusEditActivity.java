/*
 * Shows the activity_opus_edit layout with its title set; it loads no data, registers no listeners
 * and has event bus handling turned off.
 */
package com.selnodex.itop.activity.mine.opus;

import com.selnodex.itop.R;
import com.selnodex.itop.base.BaseActivity;

public class OpusEditActivity extends BaseActivity {

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_opus_edit;
    }

    @Override
    protected void initWidgets() {
        setTitleText("作品编辑");
    }

    @Override
    protected void initListeners() {

    }
}
