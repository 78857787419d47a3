/*
 * Shows the consumption orders screen as a view pager of five ConsumptionFragment pages, one for
 * each order status index from 0 to 4, linked to a tab layout. initWidgets builds the pager and
 * its adapter before linking the tabs, then queues a tab-strip adjustment to run later.
 */
package com.selnodex.itop.activity.mine;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.selnodex.itop.R;
import com.selnodex.itop.adapter.opus.OpusDataListPagerAdapter;
import com.selnodex.itop.base.BaseActivity;
import com.selnodex.itop.fragment.mine.ConsumptionFragment;

import unnamed.TabIndicatorHelper;

public class ConsumptionActivity extends BaseActivity {

    @BindView(R.id.tabs)
    TabLayout mTabs;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_consumption;
    }

    @Override
    protected void initWidgets() {
        setTitleText("消费订单");

        if (mViewpager != null) {
            setupViewPager(mViewpager);
            // With five pages, a limit of 5 on each side keeps every page alive. From page 0 the
            // kept range reaches index 5, past the last page at index 4, so switching tabs never
            // recreates a fragment.
            mViewpager.setOffscreenPageLimit(5);
        }
        mTabs.setupWithViewPager(mViewpager);

        mTabs.post(new Runnable() {
            @Override
            public void run() {
                // Queued through post so it runs after the tabs made by setupWithViewPager are
                // attached, not during this call.
                TabIndicatorHelper.adjustTabStrip(mTabs, 16, 16, 1);
            }
        });
    }

    @Override
    protected void initListeners() {

    }

    private void setupViewPager(ViewPager viewPager) {
        OpusDataListPagerAdapter adapter = new OpusDataListPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(ConsumptionFragment.newInstance(0), "全部");
        adapter.addFragment(ConsumptionFragment.newInstance(1), "待付款");
        adapter.addFragment(ConsumptionFragment.newInstance(2), "使用中");
        adapter.addFragment(ConsumptionFragment.newInstance(3), "已过期");
        adapter.addFragment(ConsumptionFragment.newInstance(4), "已取消");
        viewPager.setAdapter(adapter);
    }
}
