/*
 * Shows hot-search results by placing a RecomentFragment in the container view. The fragment
 * receives the search string that arrives in the launching intent under EXTRA_HOT. The layout id,
 * widget setup and data loading are supplied through BaseActivity hooks. onCreate binds the
 * annotated views with ButterKnife, and the back arrow closes the screen. The event bus is turned
 * off for this activity.
 */
package com.selnodex.itop.activity.home;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnodex.itop.R;
import com.selnodex.itop.base.BaseActivity;
import com.selnodex.itop.fragment.hot.RecomentFragment;

import unnamed.AppUtils;

public class HotSearchResultActivity extends BaseActivity {

    @BindView(R.id.default_toolbar_view)
    View defaultToolbarView;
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


    /**
     * The same key names the incoming intent extra and the fragment argument, so the value passes
     * through unchanged.
     */
    public static final String EXTRA_HOT = "hot";

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void initData() {
        // With no extra, or one that AppUtils.isBlank rejects, no fragment is added and the
        // container stays empty. hasExtra being true means getExtras is non-null here.
        if (getIntent().hasExtra(EXTRA_HOT) && !AppUtils.isBlank(getIntent().getExtras().getString(EXTRA_HOT))) {
            RecomentFragment fragment = new RecomentFragment();
            Bundle bundle = new Bundle();
            bundle.putString(EXTRA_HOT, getIntent().getExtras().getString(EXTRA_HOT));
            fragment.setArguments(bundle);
            // replace keeps a repeat call from stacking a second fragment. commitAllowingStateLoss
            // avoids an exception if the state has already been saved, at the risk of losing this
            // change.
            getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_message_detail2;
    }

    @Override
    protected void initWidgets() {
        toolbarTitle.setText("热点搜索结果");
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every binding is required, so bind fails if the layout lacks any bound id.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.return_back)
    public void onClick() {
        finish();
    }
}
