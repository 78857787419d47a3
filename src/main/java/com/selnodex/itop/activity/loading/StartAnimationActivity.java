/*
 * Shows the activity_start_animation layout full screen with the status bar hidden; the init hooks
 * do nothing and the event-bus option is off.
 */
package com.selnodex.itop.activity.loading;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.selnodex.itop.R;
import com.selnodex.itop.base.BaseActivity;

public class StartAnimationActivity extends BaseActivity {
    private int animState;
    @BindView(R.id.Statr_iv)
    ImageView StatrIv;
    @BindView(R.id.name_tv)
    TextView nameTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //全屏显示，隐藏状态栏
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void initData() {


    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_animation;
    }

    @Override
    protected void initWidgets() {


    }

    @Override
    protected void initListeners() {
    }

}
