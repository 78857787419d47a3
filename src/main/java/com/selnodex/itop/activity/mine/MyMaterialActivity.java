/*
 * Shows a two-page screen of picture material and animation material, with a tab strip above a
 * ViewPager that stays in step with it in both directions. The layout comes from getLayoutId.
 * initWidgets sets the title and hides the toolbar button, and initListeners fills the pager and
 * then attaches the page listener. A tab click calls selectTab, which moves the pager and
 * recolours the underline views. A swipe reaches the same selectTab through onPageSelected, so
 * both paths leave the tabs in the same state.
 */
package com.selnodex.itop.activity.mine;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnodex.itop.R;
import com.selnodex.itop.adapter.opus.OpusDataListPagerAdapter;
import com.selnodex.itop.base.BaseActivity;
import com.selnodex.itop.fragment.mine.MaterialFragment;

/**
 * 我的素材
 */
public class MyMaterialActivity extends BaseActivity {
    /**
     * These fields are filled by MyMaterialActivity$$ViewBinder.bind and nulled by its unbinder,
     * so they are only usable between those two calls.
     */
    @BindView(R.id.toolbar_right_btn)
    LinearLayout mToolbarRightBtn;                //顶部右边按钮
    @BindView(R.id.toolbar_right_img)
    ImageView mToolbarRightImg;                   //顶部右边图片
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;                       //顶部标题
    @BindView(R.id.ll_illustrations)
    LinearLayout mLlIllustrations;               //插画栏
    @BindView(R.id.view_illustrations)
    View mViewIllustrations;                     //插画
    @BindView(R.id.ll_animation)
    LinearLayout mLlAnimation;                    //动画栏
    @BindView(R.id.view_animation)
    View mViewAnimation;                          //动画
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
        return R.layout.activity_my_material;
    }

    @Override
    protected void initWidgets() {
        mToolbarTitle.setText("我的素材");
        // With the button gone, the toolbar_right_btn branch of onClick cannot be reached by
        // tapping.
        mToolbarRightBtn.setVisibility(View.GONE);
    }

    @Override
    protected void initListeners() {
        // registerMessageReceiver fills the pager. It runs before the page listener is attached,
        // so the setCurrentItem(0) inside it does not reach onPageSelected.
        registerMessageReceiver();
        //滑动页面监听
        mViewpager.setOnPageChangeListener(pageChangeListener);
    }
    //加载数据填充viewpager
    private void registerMessageReceiver() {

        OpusDataListPagerAdapter pagerAdapter = new OpusDataListPagerAdapter(getSupportFragmentManager());                     //ViewPager适配器
        // Page order is fixed here: index 0 is picture material and index 1 is animation material.
        // These match the indices used by selectTab and onPageSelected, and each fragment gets its
        // own index as its newInstance argument.
        pagerAdapter.addFragment(MaterialFragment.newInstance(0), "图片素材");
        pagerAdapter.addFragment(MaterialFragment.newInstance(1), "动画素材");
        mViewpager.setAdapter(pagerAdapter);
        // Page 0 is already the starting page, so this call only makes the start explicit.
        // selectTab is not called, so the tab underlines keep whatever drawables the layout gives
        // them.
        mViewpager.setCurrentItem(0);
    }

    //点击效果,跳转对应界面
    @OnClick({R.id.ll_illustrations, R.id.ll_animation, R.id.toolbar_right_btn})
    public void onClick(View view) {
        // Only the three ids listed in @OnClick are routed here, and any other id falls through
        // with no effect.
        switch (view.getId()) {
            case R.id.ll_illustrations://插画
                selectTab(0, mViewIllustrations);
                break;
            case R.id.ll_animation://动画
                selectTab(1, mViewAnimation);
                break;
            case R.id.toolbar_right_btn:
                Bundle bundle = new Bundle();
                bundle.putInt("start_type", 0);
                startActivityTo(AddOrEditMaterialActivity.class);
                break;
        }
    }

    //tab栏切换效果、
    private void selectTab(int i, View view) {

        // When a tab click changes the page, this fires onPageSelected, which calls selectTab
        // again. The second pass sets the same item and drawables, so the result does not change.
        mViewpager.setCurrentItem(i);
        // Both underlines are reset first and the chosen one is set last, so exactly one shows
        // btn_tab_select. For example, selectTab(1, mViewAnimation) leaves the illustrations
        // underline on btn_tab_nomal.
        mViewIllustrations.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_tab_nomal));
        mViewAnimation.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_tab_nomal));
        view.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_tab_select));
    }


    //viewpager滑动页面监听
    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Any position other than 0 maps to the animation tab. With two pages, that means only
            // position 1.
            if (position == 0) {
                selectTab(0, mViewIllustrations);
            } else {
                selectTab(1, mViewAnimation);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

}
