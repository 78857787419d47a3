/*
 * Home screen with a location entry, a search entry and two tabs over a pager. initViews fills the
 * pager with a customized page at position 0 and a template page at position 1. Clicks on the tab
 * bar select these positions through selectTab, which also swaps the two indicator backgrounds.
 * Clicks on location and search open their activities.
 */
package com.selnodex.itop.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnodex.itop.R;
import com.selnodex.itop.activity.home.SearchRedesignActivity;
import com.selnodex.itop.activity.location.SelectCityActivity;
import com.selnodex.itop.adapter.opus.OpusDataListPagerAdapter;
import com.selnodex.itop.base.BaseFragment;
import com.selnodex.itop.fragment.home.HomeCustomizedFragment;
import com.selnodex.itop.model.PostResult;
import com.selnodex.itop.view.NoScrollViewpager;

import unnamed.ActivityNavigator;

@Deprecated
public class HomeFragment extends BaseFragment {

    @BindView(R.id.tv_location)
    TextView mTvLocation;
    @BindView(R.id.view_customized)
    View mViewCustomized;
    @BindView(R.id.view_template)
    View mViewTemplate;
    @BindView(R.id.viewpager)
    NoScrollViewpager mViewpager;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected boolean tryLoadData() {
        return true;
    }

    @Override
    public void onEvent(PostResult event) {
        super.onEvent(event);
    }

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);

        if (mViewpager != null) {
            setupPager(mViewpager);
            // With only two pages, a limit of 2 keeps both pages alive when switching tabs.
            mViewpager.setOffscreenPageLimit(2);
        }
    }

    @Override
    protected void dispatchInvisible() {
        super.dispatchInvisible();

    }

    /**
     * The order pages are added sets the indices selectTab uses: 0 for the customized page, 1 for
     * the template page. The child fragment manager ties the pages to this fragment.
     */
    private void setupPager(ViewPager viewPager) {
        OpusDataListPagerAdapter adapter = new OpusDataListPagerAdapter(getChildFragmentManager());
        adapter.addFragment(new HomeCustomizedFragment(), "定制");
        adapter.addFragment(new com.selnodex.itop.fragment.home.HomeTemplateFragment(), "模板");
        viewPager.setAdapter(adapter);
        // Uses the field rather than the parameter; both refer to the same pager, because
        // initViews calls setupPager with mViewpager.
        mViewpager.setCurrentItem(0);//设置当前页
    }

    @OnClick({R.id.ll_location, R.id.ll_customized, R.id.ll_template, R.id.fl_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_location:
                ActivityNavigator.startActivity(getContext(), SelectCityActivity.class, null);
                break;
            case R.id.ll_customized:
                selectTab(0, mViewCustomized);
                break;
            case R.id.ll_template:
                selectTab(1, mViewTemplate);
                break;
            case R.id.fl_search:
                ActivityNavigator.startActivity(getContext(), SearchRedesignActivity.class, null);
                break;
        }
    }

    /**
     * Both indicators are reset to the normal background before the chosen one is highlighted; the
     * reverse order would leave neither highlighted. E.g. tab 1 shows the template page and
     * highlights mViewTemplate.
     */
    private void selectTab(int tab, View viewSelect) {
        mViewpager.setCurrentItem(tab);
        mViewCustomized.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_tab_nomal));
        mViewTemplate.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_tab_nomal));
        viewSelect.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_tab_select));
    }

}
