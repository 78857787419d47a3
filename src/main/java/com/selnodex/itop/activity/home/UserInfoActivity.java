/*
 * Loads a user's profile by id and builds the page around it. initData sends GET_USER_INFO, and
 * onResult fills the header. On the first good response it also attaches an eight-page pager whose
 * first page gets the whole profile and the others only the user id. The follow and fans counts
 * open the follow list with the loaded profile and do nothing until a response has arrived. Errors
 * replace the page with the error view.
 */
package com.selnodex.itop.activity.home;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.selnodex.itop.R;
import com.selnodex.itop.base.BaseActivity;
import com.selnodex.itop.fragment.home.BriefIntroductionFragment;
import com.selnodex.itop.fragment.user.UserCaseFragment;
import com.selnodex.itop.fragment.user.UserHeadlinesFragment;
import com.selnodex.itop.fragment.user.UserLikeFragment;
import com.selnodex.itop.fragment.user.UserMaterialFragment;
import com.selnodex.itop.fragment.user.UserRedEnvelopesFragment;
import com.selnodex.itop.fragment.user.UserResourceFragment;
import com.selnodex.itop.fragment.user.UserTemplateFragment;
import com.selnodex.itop.model.GetUserInfoBean;

import java.util.HashMap;
import java.util.Map;

import unnamed.ApiConstants;
import unnamed.ApiErrorHandler;
import unnamed.GsonUtil;
import unnamed.RequestCallback2;

/**
 * Another user's home page (extra "user_id"): name and follow/fans counts, which open
 * UserInfoListActivity, over one tab per kind of the user's content.
 */
public class UserInfoActivity extends BaseActivity implements RequestCallback2 {
    public static final String USER_ID_KEY = "user_id";
    /**
     * Page titles in pager order; getCount uses its length, so a new title needs a matching case
     * in getItem.
     */
    private static final String[] TITLES = {"简介", "头条", "模板", "案例", "资源", "红包", "素材", "喜欢"};

    private String userId;
    /**
     * Null until the first response parses; both the click guard and the first-response check
     * depend on that.
     */
    private GetUserInfoBean userInfo;
    private ApiErrorHandler presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initData() {
        userId = getIntent().getStringExtra(USER_ID_KEY);
        presenter = new ApiErrorHandler(activityContext, this);
        // The request code is not inspected by onResult, so 1 is only a label.
        requestData(1);
    }

    @Override
    protected void initListeners() {
        View.OnClickListener openList = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userInfo != null) {
                    Bundle extras = new Bundle();
                    extras.putParcelable(UserInfoListActivity.dataEntityKey, userInfo);
                    startActivityWithExtras(UserInfoListActivity.class, extras);
                }
            }
        };
        findViewById(R.id.ll_follow).setOnClickListener(openList);
        findViewById(R.id.ll_fans).setOnClickListener(openList);
    }

    @Override
    public void requestData(int apiCode) {
        Map<String, String> params = new HashMap<>();
        // A missing extra is sent as an empty user_id.
        params.put("user_id", userId == null ? "" : userId);
        presenter.sendParams(apiCode, activityContext, ApiConstants.ApiEndpoints.GET_USER_INFO, params);
    }

    @Override
    public void onResult(int apiCode, String data) {
        // Taken before userInfo is replaced, so the pager is set up only once even if another
        // result arrives.
        boolean first = userInfo == null;
        userInfo = GsonUtil.fromJson(data, GetUserInfoBean.class);
        // A response that fails to parse or has no data shows the error view and leaves the header
        // as it was.
        if (userInfo == null || userInfo.getData() == null) {
            showErrorView("暂无该用户信息");
            return;
        }
        GetUserInfoBean.DataBean info = userInfo.getData();
        setTitleText(info.getNickname());
        ((TextView) findViewById(R.id.tv_nickname)).setText(info.getNickname());
        ((TextView) findViewById(R.id.tv_follow_total)).setText(info.getFollow_total());
        ((TextView) findViewById(R.id.tv_fans_total)).setText(info.getFans_total());
        if (first) {
            ViewPager pager = (ViewPager) findViewById(R.id.view_pager);
            pager.setAdapter(new PagesAdapter(getSupportFragmentManager()));
            // Keeps one page on each side of the current one; pages farther away have their views
            // torn down and rebuilt when shown again.
            pager.setOffscreenPageLimit(1);
            ((TabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(pager);
        }
    }

    @Override
    public void onError(int apiCode, String message) {
        showErrorView(message);
    }

    @Override
    public void onFailure(int apiCode, String message) {
        showErrorView("暂时木有网络,刷新看看?");
    }

    /**
     * Builds each page fragment on demand; FragmentPagerAdapter keeps fragments it has made and
     * calls getItem only for positions it has no fragment for.
     */
    private class PagesAdapter extends FragmentPagerAdapter {
        PagesAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    // Only the introduction page receives the profile object, and it shows the
                    // response that was current when the page was first built.
                    return BriefIntroductionFragment.Companion.newInstance(userInfo);
                case 1:
                    return UserHeadlinesFragment.Companion.newInstance(userId);
                case 2:
                    return UserTemplateFragment.Companion.newInstance(userId);
                case 3:
                    return UserCaseFragment.Companion.newInstance(userId);
                case 4:
                    return UserResourceFragment.Companion.newInstance(userId);
                case 5:
                    return UserRedEnvelopesFragment.Companion.newInstance(userId);
                case 6:
                    return UserMaterialFragment.Companion.newInstance(userId);
                // Position 7, the last title, lands here.
                default:
                    return UserLikeFragment.Companion.newInstance(userId);
            }
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }
    }
}
