/*
 * Static screen that inflates the business-cooperation layout and sets its title; it loads no
 * data, registers no listeners and opts out of the event bus.
 */
package com.selnodex.itop.activity.mine;

import com.selnodex.itop.R;
import com.selnodex.itop.base.BaseActivity;

public class BusinessCooperationActivity extends BaseActivity {


    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_business_cooperation;
    }

    @Override
    protected void initWidgets() {
        setTitleText("商务合作");
    }

    @Override
    protected void initListeners() {

    }
}
