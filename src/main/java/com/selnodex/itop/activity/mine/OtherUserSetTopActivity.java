/*
 * Shows the logged-in user's recommendation tabs and picks which page fragments appear from the
 * user's type. initData reads the type from the stored login message and passes it to setupTabs.
 * setupTabs fills a pager adapter in order and installs it on the ViewPager. The TabLayout is then
 * linked to the pager, so its tabs come from the adapter's page titles. When no user is logged in,
 * no adapter is set and the tab strip stays empty.
 */
package com.selnodex.itop.activity.mine;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.selnodex.itop.R;
import com.selnodex.itop.adapter.opus.OpusDataListPagerAdapter;
import com.selnodex.itop.base.BaseActivity;
import com.selnodex.itop.fragment.setTop.SetTopCardFragment;
import com.selnodex.itop.fragment.setTop.SetTopCaseFramget;
import com.selnodex.itop.fragment.setTop.SetTopCustomizeFragment;
import com.selnodex.itop.fragment.setTop.SetTopH5Framget;
import com.selnodex.itop.fragment.setTop.SetTopInformationFramget;
import com.selnodex.itop.fragment.setTop.SetTopTemplateFramget;
import com.selnodex.itop.fragment.setTop.SetTopVideoFramget;

import unnamed.LoginUtil;

public class OtherUserSetTopActivity extends BaseActivity {


    @BindView(R.id.tabs)
    TabLayout mTabs;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_other_user_set_top;
    }

    @Override
    protected void initData() {
        if (LoginUtil.isLoggedIn(activityContext)) {
            //获取到当前用户类型
            int user_type = LoginUtil.getLoginMessage(activityContext).getUser_type();
            if (mViewpager != null) {
                setupTabs(mViewpager, user_type);
            }
            // This runs after setupTabs has set the adapter, so the tab strip is built from the
            // pages already added.
            mTabs.setupWithViewPager(mViewpager);
        }

    }

    @Override
    protected void initWidgets() {
        setTitleText("推荐选择");
    }

    @Override
    protected void initListeners() {

    }


    /**
     * Worked example: type 1 gives six pages and a limit of 5, so from any page the other five
     * stay alive and no fragment is destroyed while swiping. Types 2 and 3 give five and four
     * pages, and their limits of 5 and 4 also cover every page.
     */
    private void setupTabs(ViewPager vp, int userType) {
        OpusDataListPagerAdapter adapter = new OpusDataListPagerAdapter(getSupportFragmentManager());
        //由于每种类型用户的推荐数量不同，这里判断用户类型分别填充数据
        switch (userType) {
            case 1:
                adapter.addFragment(new SetTopCardFragment(), "名片");
                adapter.addFragment(new SetTopTemplateFramget(), "模板");
                adapter.addFragment(new SetTopCaseFramget(), "案例");
                adapter.addFragment(new SetTopInformationFramget(), "资讯");
                adapter.addFragment(new SetTopVideoFramget(), "视频");
                adapter.addFragment(new SetTopH5Framget(), "H5");
                mViewpager.setOffscreenPageLimit(5);
                break;
            case 2:
                adapter.addFragment(new SetTopCardFragment(), "名片");
                adapter.addFragment(new SetTopCustomizeFragment(), "定制");
                adapter.addFragment(new SetTopH5Framget(), "H5");
                adapter.addFragment(new SetTopInformationFramget(), "资讯");
                adapter.addFragment(new SetTopVideoFramget(), "视频");
                mViewpager.setOffscreenPageLimit(5);
                break;
            case 3:
                adapter.addFragment(new SetTopCardFragment(), "名片");
                adapter.addFragment(new SetTopH5Framget(), "H5");
                adapter.addFragment(new SetTopInformationFramget(), "资讯");
                adapter.addFragment(new SetTopVideoFramget(), "视频");
                mViewpager.setOffscreenPageLimit(4);
                break;
            // Any other type leaves the adapter empty and the pager's default offscreen limit, so
            // the pager shows no pages.
            default:
                break;

        }
        vp.setAdapter(adapter);

    }


}
