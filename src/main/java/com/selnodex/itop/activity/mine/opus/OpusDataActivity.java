/*
 * Shows a data overview screen whose tabs depend on the logged-in user's type. initData sets the
 * toolbar title, and initWidgets fills the view pager through setupPager and then links the tab
 * layout to it. Each tab is a fragment added to an OpusDataListPagerAdapter, together with its
 * title.
 */
package com.selnodex.itop.activity.mine.opus;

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
import com.selnodex.itop.fragment.mine.OpusDataFragment;
import com.selnodex.itop.fragment.mine.PromotionDataOverviewFragment;

import unnamed.LoginUtil;

public class OpusDataActivity extends BaseActivity{

    public static String TAG = "OpusDataActivity";

    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.default_toolbar_view)
    View defaultToolbarView;
    @BindView(R.id.return_back)
    ImageView returnBack;
    @BindView(R.id.toolbar_right_btn)
    LinearLayout toolbarRightBtn;
    @BindView(R.id.toolbar_right_img)
    ImageView toolbarRightImg;
    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_layout)
    RelativeLayout toolbarLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    private OpusDataFragment dataFragment = new OpusDataFragment();

    private String title;

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
    }

    @Override
    protected void initData() {
        // toolbarTitle is a bound view, so this line needs the view binding to be done first.
        toolbarTitle.setText("数据概况");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_opus_data;
    }

    @Override
    protected void initWidgets() {
        // With at most three tabs, an offscreen limit of 3 keeps every page in memory once it has
        // been created.
        if(viewPager!=null){
            setupPager(viewPager);
            viewPager.setOffscreenPageLimit(3);
        }
        // setupWithViewPager takes the tab titles from the adapter that setupPager set.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void initListeners() {

    }

    // Tabs depend on the logged-in user's type
    private void setupPager(ViewPager viewPager) {
        OpusDataListPagerAdapter adapter = new OpusDataListPagerAdapter(getSupportFragmentManager());

        // Type 1 gets OpusDataFragment pages 1, 2 and 3. Type 2 gets PromotionDataOverviewFragment
        // page 1, then OpusDataFragment pages 2 and 3. Type 3 gets only pages 2 and 3. Any other
        // type leaves the adapter empty, so no tabs are shown.
        switch (LoginUtil.getLoginMessage(activityContext).getUser_type()){
            case 1:
                adapter.addFragment(OpusDataFragment.newInstance(1,false,null),"H5作品");
                adapter.addFragment(OpusDataFragment.newInstance(2,false,null),"热点");
                adapter.addFragment(OpusDataFragment.newInstance(3,false,null),"粉丝");
                break;
            case 2:
                adapter.addFragment(PromotionDataOverviewFragment.newInstance(1,false,null),"推广");
                adapter.addFragment(OpusDataFragment.newInstance(2,false,null),"热点");
                adapter.addFragment(OpusDataFragment.newInstance(3,false,null),"粉丝");
                break;
            case 3:
                adapter.addFragment(OpusDataFragment.newInstance(2,false,null),"热点");
                adapter.addFragment(OpusDataFragment.newInstance(3,false,null),"粉丝");
                break;
            default:
                break;
        }
        viewPager.setAdapter(adapter);
    }
}
