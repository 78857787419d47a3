/*
 * List screen for custom requirements, split into directed and bidding tabs. Tapping the toolbar
 * add button opens AddCustomManagementActivity in add mode, and the commit view opens
 * OpenCustomServiceActivity. Each resume checks login and shows or hides the add button according
 * to the user's type, so the button state follows any login done in between. The generated binder
 * injects the views before initWidgets and initData use them.
 */
package com.selnodex.itop.activity.custom;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.activity.mine.LoginActivity;
import com.selnodex.itop.adapter.opus.OpusDataListPagerAdapter;
import com.selnodex.itop.base.BaseActivity;
import com.selnodex.itop.fragment.custom.CustomRequirementsFragment;

import unnamed.ClickGuard;
import unnamed.LoginUtil;
import unnamed.TabIndicatorHelper;
import unnamed.ToastUtils;

public class CustomManagementActivity extends BaseActivity {


    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void initData() {


        if (mViewpager != null) {
            setupViewPager(mViewpager);
            // A limit of 2 keeps both list fragments alive while the user switches tabs.
            mViewpager.setOffscreenPageLimit(2);
        }
        mTabs.setupWithViewPager(mViewpager);

        // Posted so the tab strip adjustment runs after layout has measured the tabs.
        mTabs.post(new Runnable() {
            @Override
            public void run() {
                TabIndicatorHelper.adjustTabStrip(mTabs, 16, 16, 1);
            }
        });


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_custom_managerment;
    }


    @Override
    protected void initWidgets() {
        mToolbarTitle.setText("定制需求");
        mToolbarRightImg.setImageResource(R.drawable.add_ico);
    }

    @Override
    protected void initListeners() {


    }


    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.tabs)
    TabLayout mTabs;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.return_back)
    ImageView mReturnBack;
    @BindView(R.id.toolbar_right_img)
    ImageView mToolbarRightImg;
    @BindView(R.id.toolbar_right_btn)
    LinearLayout mToolbarRightBtn;

    /**
     * Both the toolbar button and the commit view call this; the view id picks the action.
     */
    @OnClick({R.id.toolbar_right_btn, R.id.tv_commit})
    void addCustom(View view) {


        // Rejected clicks return early. Only an allowed click reaches the switch and starts a
        // screen.
        if (!ClickGuard.allowClickWithToast()) {
            return;
        }
        switch (view.getId()) {
            case R.id.toolbar_right_btn: {
                Bundle bundle = new Bundle();
                // Type 1 makes AddCustomManagementActivity show its add title instead of its edit
                // title.
                bundle.putInt(AddCustomManagementActivity.TYPE_KEY, 1);
                startActivityWithExtras(AddCustomManagementActivity.class, bundle);
            }

            break;

            case R.id.tv_commit: {
                // Null extras: OpenCustomServiceActivity receives nothing from this screen.
                startActivityWithExtras(OpenCustomServiceActivity.class, null);
            }
            break;
        }


    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so returning from LoginActivity updates the button. User type 1
        // hides the add button, and every other type shows it. When logged out, the login screen
        // opens and this screen stays underneath it.
        if (LoginUtil.isLoggedIn(activityContext)) {
            int user_type = LoginUtil.getLoginMessage(activityContext).getUser_type();
            Logger.d("onResume---->:" + user_type);
            if (user_type == 1) {
                mToolbarRightBtn.setVisibility(View.GONE);
            } else {
                mToolbarRightBtn.setVisibility(View.VISIBLE);
            }

        } else {
            startActivityTo(LoginActivity.class);
            ToastUtils.show("请先登录");
        }
    }


    /**
     * The newInstance argument is the page index: 0 for directed requirements and 1 for bidding,
     * matching the tab titles in the same order.
     */
    private void setupViewPager(ViewPager viewPager) {
        OpusDataListPagerAdapter adapter = new OpusDataListPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(CustomRequirementsFragment.newInstance(0), "定向需求");
        adapter.addFragment(CustomRequirementsFragment.newInstance(1), "竞标需求");
        viewPager.setAdapter(adapter);
    }

}
