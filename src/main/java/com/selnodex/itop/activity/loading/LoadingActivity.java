/*
 * Runs a swipeable guide in which each resource id in guideImages becomes a full-size ImageView
 * page in guideVp. guideIv appears only on the last page, and a tap on it opens MainActivity and
 * finishes this screen. initWidgets passes the list to setImages, initData builds the pages, and
 * initListeners asks LocationHelper for location permission. The status bar option is off.
 */
package com.selnodex.itop.activity.loading;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnodex.itop.R;
import com.selnodex.itop.activity.MainActivity;
import com.selnodex.itop.adapter.GuidePageAdapter;
import com.selnodex.itop.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.LocationHelper;

public class LoadingActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    private List<View> pageViews;
    @BindView(R.id.guide_vp)
    ViewPager guideVp;
    @BindView(R.id.guide_iv)
    ImageView guideIv;
    //引导图片资源
    List<Integer> guideImages = new ArrayList<>();
    private int position = 0;

    @Override
    protected void initWidgets() {
        setImages(guideImages);

    }

    private void setImages(List<Integer> guideImages) {
    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void initData() {
        registerMessageReceiver();

    }

    @Override
    public boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_loading;
    }

    @Override
    protected void initListeners() {
        LocationHelper.getInstance().requestLocationPermission(LoadingActivity.this);
    }

    private void registerMessageReceiver() {
        // Hidden at first; onPageSelected shows it once the last page is reached.
        guideIv.setVisibility(View.GONE);
        pageViews = new ArrayList<>();
        ImageView imageview;
        // One LayoutParams instance is shared by every page, and each page fills the pager in both
        // directions.
        LinearLayout.LayoutParams p1 = new LinearLayout.LayoutParams(ViewPager.LayoutParams.MATCH_PARENT,
                ViewPager.LayoutParams.MATCH_PARENT);
        for (int i = 0; i < guideImages.size(); i++) {
            //循环创建View并加入到集合中
            imageview = new ImageView(this);
            imageview.setLayoutParams(p1);
            // Each entry is used as a drawable resource id for that page's background.
            imageview.setBackgroundResource(guideImages.get(i));
            pageViews.add(imageview);
        }
        //View集合初始化好后，设置Adapter
        guideVp.setAdapter(new GuidePageAdapter(pageViews));

        //设置滑动监听
        guideVp.setOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageSelected(int i) {
        // Example: with 3 images, selecting page 2 shows guideIv, and going back to page 0 or 1
        // hides it again.
        if (i == guideImages.size() - 1) {
            guideIv.setVisibility(View.VISIBLE);
        } else {
            guideIv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @OnClick(R.id.guide_iv)
    public void onViewClicked() {
        startActivityTo(MainActivity.class);
        // finish removes this screen, so pressing back in MainActivity does not return to the
        // guide.
        finish();
    }
}
