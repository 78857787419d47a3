/*
 * Settings screen for the user's business circle, holding a toolbar whose views are bound into
 * fields. getLayoutId supplies the layout and initWidgets sets the toolbar title. onCreate calls
 * ButterKnife.bind after the base class has run. There is no data loading and there are no
 * listeners.
 */
package com.selnodex.itop.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnodex.itop.R;
import com.selnodex.itop.base.BaseActivity;

/**
 * Description:  商圈设置
 */
public class MineBusinessCircleSet extends BaseActivity {

    @BindView(R.id.default_toolbar_view)
    View defaultToolbarView;
    @BindView(R.id.iv_return)
    ImageView returnBack;
    @BindView(R.id.iv_right_img)
    ImageView toolbarRightImg;
    @BindView(R.id.ll_right_btn)
    LinearLayout toolbarRightBtn;
    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_layout)
    RelativeLayout toolbarLayout;


    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_business_circle_set;
    }

    @Override
    protected void initWidgets() {
        // Writes the screen's title into the bound toolbar text view.
        toolbarTitle.setText("商圈设置");
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the annotated fields from this activity's views, after super.onCreate has
        // returned.
        ButterKnife.bind(this);
    }
}
