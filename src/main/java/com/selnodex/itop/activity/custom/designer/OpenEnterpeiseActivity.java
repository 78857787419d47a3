/*
 * Shows a titled intro screen whose only action, the commit view, leads to the custom-service
 * opening screen. Binding routes that click to addCustom, and event bus use is turned off.
 */
package com.selnodex.itop.activity.custom.designer;

import android.view.View;

import butterknife.OnClick;

import com.selnodex.itop.R;
import com.selnodex.itop.activity.custom.OpenCustomServiceActivity;
import com.selnodex.itop.base.BaseActivity;

import unnamed.ClickGuard;

public class OpenEnterpeiseActivity extends BaseActivity {
    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_open_enterperise;
    }

    @Override
    protected void initWidgets() {
        setTitleText("定制管理");
    }

    @Override
    protected void initListeners() {

    }
@OnClick(R.id.tv_commit)
    void addCustom(View view){
    // When the guard refuses a tap, nothing happens. On the commit path this screen finishes right
    // after starting the next one, so back does not return here.
    if (ClickGuard.allowClickWithToast()){
        switch (view.getId()){
            case R.id.tv_commit:
                startActivityWithExtras(OpenCustomServiceActivity.class,null);
                finish();
                break;
        }
    }

}

}
