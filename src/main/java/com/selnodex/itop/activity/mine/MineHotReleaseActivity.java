/*
 * Declares an activity on BaseActivity that opts out of the event bus, reports 0 as its layout id
 * and leaves its data, widget and listener hooks empty.
 */
package com.selnodex.itop.activity.mine;

import com.selnodex.itop.base.BaseActivity;

/**
 * 发布热点
 */
public class MineHotReleaseActivity extends BaseActivity {

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initWidgets() {

    }

    @Override
    protected void initListeners() {

    }
}
