/*
 * Home screen fragment with a location label, a search box and a five-page tabbed pager. initViews
 * builds the pager adapter, links the tab strip to it and installs a page listener that calls a
 * setup hook on whichever child page becomes selected. The TAB_ constants and the casts in that
 * listener both rely on the fixed page order set in initAdapter. Clicks routed by the generated
 * binder open the city picker or the search screen. The location label is refreshed either from an
 * event or from the saved city preference.
 */
package com.selnodex.itop.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.activity.home.SearchRedesignActivity;
import com.selnodex.itop.activity.location.SelectCityActivity;
import com.selnodex.itop.adapter.opus.OpusDataListPagerAdapter;
import com.selnodex.itop.base.BaseFragment;
import com.selnodex.itop.fragment.home.HomeCustomizedRedesignFragment;
import com.selnodex.itop.fragment.home.HomeDesignerRedesignFragment;
import com.selnodex.itop.fragment.home.HomeMaterialRedesignFragment;
import com.selnodex.itop.fragment.home.HomeTemplateRedesignFragment;
import com.selnodex.itop.model.PostResult;

import unnamed.ActivityNavigator;
import unnamed.AppPrefs;
import unnamed.TabIndicatorHelper;

@Deprecated
public class HomeRedesignFragment extends BaseFragment {

    /**
     * Pager positions of the five pages, matching the order initAdapter adds them; onEvent uses
     * TAB_TEMPLATE to jump to the third page.
     */
    public static final int TAB_CASE = 0;
    public static final int TAB_MATERIAL = 1;
    public static final int TAB_TEMPLATE = 2;
    public static final int TAB_CUSTOMIZED = 3;
    public static final int TAB_DESIGNER = 4;

    @BindView(R.id.icon_address)
    ImageView iconAddress;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;
    @BindView(R.id.view_case)
    View viewCase;
    @BindView(R.id.ll_case)
    LinearLayout llCase;
    @BindView(R.id.view_template)
    View viewTemplate;
    @BindView(R.id.ll_template)
    LinearLayout llTemplate;
    @BindView(R.id.view_customized)
    View viewCustomized;
    @BindView(R.id.ll_customized)
    LinearLayout llCustomized;
    @BindView(R.id.view_designer)
    View viewDesigner;
    @BindView(R.id.ll_designer)
    LinearLayout llDesigner;
    @BindView(R.id.fl_search)
    FrameLayout flSearch;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tabs)
    TabLayout tabs;
    /**
     * Created in initAdapter before the page listener is installed, so it is already set whenever
     * onPageSelected reads it.
     */
    private OpusDataListPagerAdapter pagerAdapter;
   private String pendingCity = "";
   private String pendingTag = "";
   private String lastCity = "null";
   private String lastArea = "null";
    private String lastStreet = "null";
    private String lastDistrict = "null";
    private String lastProvince = "null";
    private Object placeholder;




    @Override
    protected int getLayoutId() {
        return R.layout.fragment_redesign_home;
    }

    @Override
    protected boolean tryLoadData() {
        return true;
    }

    @Override
    public void onEvent(PostResult result) {
        super.onEvent(result);
        // A location event's result is cast to String and shown as-is.
        if (result.getTag().equals("location")) {
            tvLocation.setText((String) result.getResult());
        }
        // This tag switches to the template page; the null check skips the switch when the pager
        // is not bound.
        if (result.getTag().equals("opne_home_templete")) {
            Logger.d("onEvent--->:模板");
            if (viewpager != null) {
                viewpager.setCurrentItem(TAB_TEMPLATE);
            }

        }


    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        onUnReadMsgUpdate();

    }

    /**
     * Does nothing unless the pager was bound; otherwise it sets the adapter first, then links the
     * tabs, so the tab strip is built from pages already added.
     */
    private void onUnReadMsgUpdate() {
        if (viewpager != null) {
            initAdapter(viewpager);
            // With five pages, a limit of 5 keeps every page alive once created, so switching tabs
            // does not recreate child fragments.
            viewpager.setOffscreenPageLimit(5);
            tabs.setupWithViewPager(viewpager);
            // Runs once the tabs have been laid out
            tabs.post(new Runnable() {
                @Override
                public void run() {
                    TabIndicatorHelper.adjustTabStrip(tabs, 16, 16, 0);
                }
            });
            viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Position 0 has no hook. Each cast assumes the class added at that index in
                    // initAdapter, so reordering pages there without updating these cases throws
                    // ClassCastException.
                    switch (position) {
                        case 1:
                            HomeMaterialRedesignFragment fragment1 = (HomeMaterialRedesignFragment) pagerAdapter.getItem(position);
                            fragment1.onUnReadMsgUpdate();
                            break;
                        case 2:
                            HomeTemplateRedesignFragment fragment2 = (HomeTemplateRedesignFragment) pagerAdapter.getItem(position);
                            fragment2.initFlags();
                            break;
                        case 3:
                            HomeCustomizedRedesignFragment fragment3 = (HomeCustomizedRedesignFragment) pagerAdapter.getItem(position);
                            fragment3.showGuideIfNeeded();
                            break;
                        case 4:
                            HomeDesignerRedesignFragment fragment4 = (HomeDesignerRedesignFragment) pagerAdapter.getItem(position);
                            fragment4.showGuide();
                            break;
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }
    }

    @Override
    protected void dispatchInvisible() {
        super.dispatchInvisible();
        // A missing or empty saved city (TextUtils.isEmpty also covers null) falls back to the
        // nationwide label.
        String city = AppPrefs.getString(context, "city");
        if (TextUtils.isEmpty(city)) {
            tvLocation.setText("全国");
            Logger.d("全国--->:");

        } else {
            tvLocation.setText(city);
            Logger.d("city--->:" + city);
        }
    }

    private void initAdapter(ViewPager viewPager) {
        pagerAdapter = new OpusDataListPagerAdapter(context, getChildFragmentManager());
        // Pages are added in tab order, which fixes the positions used by the TAB_ constants and
        // onPageSelected; the number passed to each newInstance is separate from its position,
        // e.g. the page at position 1 gets 4.
        pagerAdapter.addFragment(HomeTemplateRedesignFragment.newInstance(TAB_CASE), "案例");
        pagerAdapter.addFragment(HomeMaterialRedesignFragment.newInstance(4), "素材");
        pagerAdapter.addFragment(HomeTemplateRedesignFragment.newInstance(1), "模板");
        pagerAdapter.addFragment(HomeCustomizedRedesignFragment.newInstance(2), "定制");
        pagerAdapter.addFragment(HomeDesignerRedesignFragment.newInstance(3), "设计师");
        viewPager.setAdapter(pagerAdapter);

    }

    @OnClick({R.id.ll_location, R.id.fl_search})
    public void onClick(View view) {
        // Only the two ids wired in the generated binder reach here; any other id is ignored.
        switch (view.getId()) {
            case R.id.ll_location:
                    ActivityNavigator.startActivity(getContext(), SelectCityActivity.class, null);
                break;

            case R.id.fl_search:
                ActivityNavigator.startActivity(getContext(), SearchRedesignActivity.class, null);
                break;



        }
    }


}
