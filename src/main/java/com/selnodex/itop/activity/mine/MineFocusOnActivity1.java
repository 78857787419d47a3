/*
 * Shows what the user follows as four swipeable pages under a tab strip. The @BindView fields are
 * filled by the generated view binder. initWidgets sets the title, fills a pager adapter with the
 * four Focused fragments and links the TabLayout to the ViewPager. initListeners closes the screen
 * when the back icon is tapped.
 */
package com.selnodex.itop.activity.mine;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selnodex.itop.R;
import com.selnodex.itop.adapter.opus.OpusDataListPagerAdapter;
import com.selnodex.itop.base.BaseActivity;
import com.selnodex.itop.fragment.mine.FocusedDesignerFragment;
import com.selnodex.itop.fragment.mine.FocusedH5Fragment;
import com.selnodex.itop.fragment.mine.FocusedVideoFragment;
import com.selnodex.itop.fragment.mine.FocusedZixunFragment;

/**
 * 我的关注：TabLayout + ViewPager
 */
public class MineFocusOnActivity1 extends BaseActivity {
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
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @Override
    protected boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_focuson1;
    }

    @Override
    protected void initWidgets() {
        setTitleText("关注");
        if (viewPager != null) {
            setupAdapter(viewPager);
            // With four pages, an offscreen limit of 3 keeps every page alive: from page 0, pages
            // 1 to 3 stay retained, so swiping between tabs never recreates a fragment.
            viewPager.setOffscreenPageLimit(3);
        }
// 将TabLayout与ViewPager关联
        tabLayout.setupWithViewPager(viewPager);

    }

    /**
     * 为ViewPager加载adapter，并设置各个fragment*
     */
    private void setupAdapter(ViewPager viewPager) {
        // Each call builds fresh fragment instances and hands them to the adapter with the support
        // FragmentManager.
        OpusDataListPagerAdapter adapter = new OpusDataListPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new FocusedDesignerFragment(), "关注的人");
        adapter.addFragment(new FocusedH5Fragment(), "H5");
        adapter.addFragment(new FocusedZixunFragment(), "资讯");
        adapter.addFragment(new FocusedVideoFragment(), "视频");
        viewPager.setAdapter(adapter);
    }

    @Override
    protected void initListeners() {
        returnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish closes this activity, so the user returns to the screen below it in the
                // back stack.
                finish();
            }
        });
    }

    @Override
    protected void initData() {

    }
}
