/*
 * Shows the activity_select_bank_card layout for picking a bank card, with no event bus, intent
 * data, widget setup or data loading of its own.
 */
package com.selnodex.itop.activity.mine;

import com.selnodex.itop.R;
import com.selnodex.itop.base.BaseActivity;

/**
 * description: 选择银行卡
 */
public class SelectBankCard extends BaseActivity {
    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void initIntentData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_bank_card;
    }

    @Override
    protected void initWidgets() {

    }

    @Override
    protected void initData() {

    }


}
