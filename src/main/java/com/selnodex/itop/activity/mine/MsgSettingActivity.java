/*
 * Message-settings screen that opts out of the event bus, returns layout id 0, and leaves data,
 * widget and listener setup empty.
 */
package com.selnodex.itop.activity.mine;

import com.selnodex.itop.base.BaseActivity;

/**
 * 描述:        消息设置Activity
 */
public class MsgSettingActivity extends BaseActivity {

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initWidgets() {

    }

    @Override
    protected void initListeners() {

    }


}
