/*
 * Hosts the message thread fragment under a toolbar whose title is the user_name intent extra, and
 * closes when the back button is tapped. initData swaps a new UserMessageDetail into the
 * container. That fragment reads its own user_id and user_name from this activity's intent.
 */
package com.selnodex.itop.activity.mine;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnodex.itop.R;
import com.selnodex.itop.base.BaseActivity;

public class UserMessageDetailActivity extends BaseActivity {

    @BindView(R.id.return_back)
    ImageView returnBack;
    @BindView(R.id.toolbar_right_img)
    ImageView toolbarRightImg;
    @BindView(R.id.toolbar_right_btn)
    LinearLayout toolbarRightBtn;
    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_layout)
    RelativeLayout toolbarLayout;
    @BindView(R.id.container)
    FrameLayout container;

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void initData() {
        // commitAllowingStateLoss lets the transaction go through even after the activity's state
        // has been saved, but then the change may not be restored later.
        getSupportFragmentManager().beginTransaction().replace(R.id.container,
                new UserMessageDetail()).commitAllowingStateLoss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_message_detail2;
    }

    @Override
    protected void initWidgets() {
        toolbarTitle.setText(getIntent().getExtras().getString("user_name"));
    }

    @Override
    protected void initListeners() {

    }

    @OnClick(R.id.return_back)
    public void onClick() {
        finish();
    }
}
