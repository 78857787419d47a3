/*
 * Shows an enterprise profile: a header with avatar, name, location, industry and counts, a follow
 * toggle, a consult button, and a two-page pager of posts. `initWidgets` reads the enterprise id
 * from the intent and requests the profile. `onResult` fills the header and re-requests the
 * profile after each follow or unfollow reply. Scrolling the app bar to one exact offset swaps
 * between a transparent header with a floating back button and a white toolbar. It also moves the
 * tab strip from `mLlTow` to `mLlOne`. Both tab strips and the pager are kept on the same page by
 * `selectTopTab`, `selectBottomTab` and `pageChangeListener`.
 */
package com.selnodex.itop.activity.home;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.ButtonBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.activity.mine.LoginActivity;
import com.selnodex.itop.activity.mine.UserMessageDetailActivity;
import com.selnodex.itop.adapter.opus.OpusDataListPagerAdapter;
import com.selnodex.itop.base.BaseActivity;
import com.selnodex.itop.fragment.home.DesignerMaterialResesignFragment;
import com.selnodex.itop.fragment.home.DesignerProductRedesignFragment;
import com.selnodex.itop.model.EnterpriseGetInfo;
import com.selnodex.itop.model.PostResult;

import java.util.HashMap;
import java.util.Map;

import unnamed.ActivityNavigator;
import unnamed.AddressData;
import unnamed.ApiConstants;
import unnamed.ApiErrorHandler;
import unnamed.ClickGuard;
import unnamed.DensityUtils;
import org.greenrobot.eventbus.EventBus;
import unnamed.GenericJsonParser;
import unnamed.GlideImageUtils;
import unnamed.LoginUtil;
import unnamed.RequestCallback2;
import com.gyf.barlibrary.ImmersionBar;
import unnamed.StringUtil;
import unnamed.ToastUtils;

/**
 * Receives network replies through `RequestCallback2`. The `requestCode` passed to `requestData`
 * comes back in `onResult`, `onError` or `onFailure` to say which request answered.
 */
public class EnterpriseDetilRedesignActivity extends BaseActivity implements RequestCallback2 {
    @BindView(R.id.return_back1)
    ImageView returnBack;
    @BindView(R.id.view_customized1)
    View mViewCustomized1;
    @BindView(R.id.ll_customized1)
    LinearLayout llCustomized1;
    @BindView(R.id.view_template1)
    View mViewTemplate1;
    @BindView(R.id.ll_template1)
    LinearLayout llTemplate1;
    @BindView(R.id.ll_one)
    LinearLayout mLlOne;
    @BindView(R.id.view_customized)
    View mViewCustomized;
    @BindView(R.id.ll_customized)
    LinearLayout llCustomized;
    @BindView(R.id.view_template)
    View mViewTemplate;
    @BindView(R.id.ll_template)
    LinearLayout llTemplate;
    @BindView(R.id.ll_tow)
    LinearLayout mLlTow;

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void initData() {
        // The status bar is set up before `titleBar` is applied to `this.toolbar`. This lets the
        // collapse listener later toggle the dark font on the same `statusBar` object.
        initStatusBar();
        this.statusBar.titleBar(this.toolbar).init();
        this.toolbarHelper = new AddressData();
        this.toolbarHelper.load(this.activityContext);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_enterprise_detil_redesign;
    }

    @Override
    protected void initWidgets() {
        // The caller must put the enterprise id in the extras under `EXTRA_ENTERPRISE_ID`.
        // `getExtras()` is dereferenced directly, so starting this screen without extras throws.
        // The id is also parsed as an `int` when the user taps follow or consult, so it has to be
        // numeric.
        this.designerId = getIntent().getExtras().getString(EXTRA_ENTERPRISE_ID);
        // Must be created before `requestData` below, because every request is sent through this
        // presenter with the activity as its callback.
        this.presenter = new ApiErrorHandler(this.activityContext, this);
        if (this.viewpager != null) {
            setupViewPager(this.viewpager);
            // The adapter holds exactly two pages, so a limit of 2 keeps both fragments alive
            // while the user switches tabs.
            this.viewpager.setOffscreenPageLimit(2);
        }
        //查询一级页面信息
        this.requestData(GET_INFO_REQUEST_CODE);
    }

    /**
     * The fragment order fixes the page indices: index 0 is the product list and index 1 is the
     * material list. `onClick(View)` and `pageChangeListener` rely on that order when they map
     * tabs to positions.
     */
    private void setupViewPager(ViewPager viewPager) {
        OpusDataListPagerAdapter adapter = new OpusDataListPagerAdapter(this.getSupportFragmentManager());
        adapter.addFragment(DesignerProductRedesignFragment.newInstance(POST_TYPE_PRODUCT, this.designerId), "案例");
        adapter.addFragment(DesignerMaterialResesignFragment.newInstance(POST_TYPE_MATERIAL, this.designerId), "素材");
        viewPager.setAdapter(adapter);
    }

    private void registerMessageReceiver() {
        //获取滚动距离是否等于，咨询控件ll_tow距离顶部的 Y 坐标
        this.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                //366dp 转为 px
                if (Math.abs(i) == DensityUtils.dp2px(activityContext, 366.0F) - toolbar.getHeight()) {//当控件第一次出现时
                    // `firstCollapse` makes the dark status-bar font be applied once per entry
                    // into the collapsed position. On devices that lack dark-font support, neither
                    // flag ever changes.
                    if (firstCollapse && ImmersionBar.isSupportStatusBarDarkFont()) {
                        statusBar.statusBarDarkFont(true).init();
                        // Records that the dark font is on, so that the else branch restores the
                        // light font only once and only if it was changed.
                        followRequested = true;
                        firstCollapse = false;
                    }
                    collapsingLayout.setContentScrimResource(R.color.white);
                    returnBack.setVisibility(View.GONE);
                    toolbar.setVisibility(View.VISIBLE);
                    mLlOne.setVisibility(View.VISIBLE);
                    mLlTow.setVisibility(View.GONE);
                } else {
                    if (followRequested) {
                        statusBar.statusBarDarkFont(false).init();
                        followRequested = false;
                        // Re-arms `firstCollapse` so that the next time the bar reaches the
                        // collapsed offset, the dark font is applied again.
                        firstCollapse = true;
                    }
                    collapsingLayout.setContentScrimResource(R.color.transparent);
                    toolbar.setVisibility(View.INVISIBLE);
                    returnBack.setVisibility(View.VISIBLE);
                    mLlOne.setVisibility(View.GONE);
                    mLlTow.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void initListeners() {
        // Keeps the tab highlights in step when the user swipes the pager instead of tapping a
        // tab.
        this.viewpager.setOnPageChangeListener(this.pageChangeListener);
        this.returnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Registered here rather than in `initWidgets`, so the header starts in whatever state the
        // first offset callback sets.
        this.registerMessageReceiver();
    }

    //获取详情信息，关注
    @Override
    public void requestData(int requestCode) {
        // Every request sends only the enterprise id as `id`. A code other than the three handled
        // ones sends nothing and gets no callback.
        if (requestCode == GET_INFO_REQUEST_CODE) {
            Map<String, String> params = new HashMap<>();
            params.put("id", this.designerId);
            this.presenter.sendParams(requestCode, this.activityContext, ApiConstants.ApiEndpoints.ENTERPRISE_GET_INFO, params);
        } else if (requestCode == FOLLOW_REQUEST_CODE) {//关注设计师
            Map<String, String> params = new HashMap<>();
            params.put("id", "" + this.designerId);
            this.presenter.sendParams(requestCode, this.activityContext, ApiConstants.ApiEndpoints.FOLLOW_ADD, params);
        } else if (requestCode == UN_FOLLOW_CODE) {//取消关注设计师
            Map<String, String> params = new HashMap<>();
            params.put("id", "" + this.designerId);
            this.presenter.sendParams(requestCode, this.activityContext, ApiConstants.ApiEndpoints.FOLLOW_CANCEL, params);
        }
    }

    //成功得到响应
    @Override
    public void onResult(int requestCode, String response) {
        if (requestCode == GET_INFO_REQUEST_CODE) {
            GenericJsonParser genericJsonParser = new GenericJsonParser<>(EnterpriseGetInfo.class);
            // Only the `data` member of the reply is parsed. If that yields null, the header keeps
            // its previous contents and the focus listener is not replaced.
            this.info = (EnterpriseGetInfo) genericJsonParser.parseObject(response, "data");
            if (this.info != null) {
                // The first two counters follow the pager's tab order: `caseTotal` fills the
                // product counter and `materialTotal` fills the case counter.
                this.designerProductCountTv.setText("" + info.getCaseTotal());
                this.designerCaseCountTv.setText("" + info.getMaterialTotal());//获取总数
                this.designerFansCountTv.setText("" + info.getFansTotal());
                GlideImageUtils.loadCircleAvatarNoFade(activityContext, info.getHead_img(), ivHeadImg);
                GlideImageUtils.loadCircleAvatarNoFade(activityContext, info.getHead_img(), toolbarAvatar);
                tvTitle.setText(info.getNickname());

                this.designerNameTv.setText("" + info.getNickname());
                // An `isfollow` value of 0 or 1 picks the icon. Any other value leaves the icon
                // unchanged.
                switch (this.info.getIsfollow()) {
                    case IS_FO_FOLLOW:
                        this.designerFocusIv.setImageResource(R.drawable.icon_focus_slices);
                        break;
                    case IS_HAVE_FOLLOW:
                        this.designerFocusIv.setImageResource(R.drawable.icon_is_focus_slices);
                        break;
                }
                // The listener is replaced on every profile reply, but it reads
                // `info.getIsfollow()` at tap time. A tap after a refresh therefore acts on the
                // latest follow state.
                this.designerFocusIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        if (ClickGuard.allowClickWithToast()) {
                            switch (info.getIsfollow()) {
                                case IS_FO_FOLLOW:
                                    pendingFollow = true;
                                    if (LoginUtil.isLoggedIn(activityContext)) {
                                        //如果已经登录，还关注自己
                                        if (LoginUtil.getLoginMessage(activityContext).getUser_info().getUser_id() == Integer.parseInt(designerId)) {
                                            ToastUtils.show("自己不能关注自己");
                                        } else {
                                            // On success, `onResult` re-fetches the profile. That
                                            // refresh is what switches the icon and the fan count,
                                            // so nothing is changed locally here.
                                            requestData(FOLLOW_REQUEST_CODE);
                                        }
                                    } else {
                                        // A user who is not logged in goes to the login screen.
                                        // The follow request is not resent afterwards.
                                        ActivityNavigator.startActivity(activityContext, LoginActivity.class);
                                    }
                                    break;//关注
                                case IS_HAVE_FOLLOW:
                                    pendingFollow = false;
                                    if (LoginUtil.isLoggedIn(activityContext)) {
                                        requestData(UN_FOLLOW_CODE);
                                    } else {
                                        ActivityNavigator.startActivity(activityContext, LoginActivity.class);
                                    }
                                    break;//取消关注
                            }
                        }
                    }
                });
                if (!StringUtil.isEmpty(this.info.getCityName())) {
                    this.designerAddressTv.setText(this.info.getCityName());
                } else {
                    this.designerAddressIv.setVisibility(View.GONE);
                }
                if (!StringUtil.isEmpty(this.info.getName())) {
                    this.enterpriseName.setText(this.info.getName());
                } else {
                    this.enterpriseName.setVisibility(View.GONE);
                }
                if (!StringUtil.isEmpty(this.info.getTradeName())) {
                    this.enterpriseIndustry.setText(this.info.getTradeName());
                } else {
                    this.enterpriseIndustry.setVisibility(View.GONE);
                }
            }
        } else if (FOLLOW_REQUEST_CODE == requestCode) {
            // After following, the profile is reloaded to pick up the new follow state. A
            // `PostResult("follow")` is then posted on the default `EventBus` so other subscribers
            // can refresh as well.
            this.requestData(GET_INFO_REQUEST_CODE);
            EventBus.getDefault().post(new PostResult("follow"));
            ToastUtils.show("已关注");
        } else if (UN_FOLLOW_CODE == requestCode) {
            ToastUtils.show("取消关注");
            EventBus.getDefault().post(new PostResult("follow"));
            this.requestData(GET_INFO_REQUEST_CODE);
        }
    }

    //失败
    @Override
    public void onError(int requestCode, String response) {
        // The raw `response` string is shown to the user as-is. The `requestCode` is not
        // consulted, so every request fails in the same way.
        ToastUtils.show(response);
    }

    @Override
    public void onFailure(int requestCode, String response) {
        ToastUtils.show(response);
    }

    @Override
    public void onStatus(int requestCode, boolean active) {

    }

    @OnClick(R.id.designer_consulting_tv)
    public void onClick() {
        // The order of checks decides the outcome. Without login, the user goes to the login
        // screen. Without a loaded profile, the user sees a toast. On their own profile, the user
        // is refused. Only otherwise is the chat opened.
        if (ClickGuard.allowClickWithToast()) {
            //判断是否登录
            if (LoginUtil.isLoggedIn(activityContext)) {
                if (this.info != null) {
                    if (LoginUtil.getLoginMessage(activityContext).getUser_info().getUser_id() != Integer.parseInt(designerId)) {
                        Bundle bundle = new Bundle();
                        // The message screen receives the enterprise's nickname and its id as a
                        // string under `user_name` and `user_id`.
                        bundle.putString("user_name", this.info.getNickname());
                        bundle.putString("user_id", "" + designerId);
                        ActivityNavigator.startActivity(activityContext, UserMessageDetailActivity.class, bundle);
                    } else {
                        ToastUtils.show("自己不能和自己聊天");
                    }
                } else {
                    ToastUtils.show("获取数据为空");
                }
            } else {
                ActivityNavigator.startActivity(activityContext, LoginActivity.class);
            }
        }
    }

    @OnClick({R.id.ll_customized1, R.id.ll_template1, R.id.ll_customized, R.id.ll_template})
    public void onClick(View view) {
        // Top and bottom strip rows map to the same page. Both strips are restyled together, so
        // whichever strip is visible after a collapse already shows the right tab.
        switch (view.getId()) {
            case R.id.ll_customized1:
            case R.id.ll_customized:
                selectTopTab(0, mViewCustomized);
                selectBottomTab(0, mViewCustomized1);
                break;
            case R.id.ll_template1:
            case R.id.ll_template:
                selectTopTab(1, mViewTemplate);
                selectBottomTab(1, mViewTemplate1);
                break;
        }
    }

    private void selectTopTab(int position, View view) {
        // Setting the pager item also fires `onPageSelected` when the page actually changes. That
        // callback repeats this same restyling, which is idempotent, so the end state is
        // identical.
        viewpager.setCurrentItem(position);
        Logger.d("selectCurrentPager--->:" + position);
        // Both top tabs are reset to the normal background before the chosen one is marked. This
        // guarantees exactly one highlighted tab in this strip.
        mViewCustomized.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_tab_nomal));
        mViewTemplate.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_tab_nomal));
        view.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_tab_select));
    }

    private void selectBottomTab(int position, View view) {
        // Mirrors `selectTopTab` for the bottom strip. Its second `setCurrentItem` targets the
        // page already selected.
        viewpager.setCurrentItem(position);
        mViewCustomized1.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_tab_nomal));
        mViewTemplate1.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_tab_nomal));
        view.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_tab_select));
    }

    public static String EXTRA_ENTERPRISE_ID = "";

    private AddressData toolbarHelper;
    /**
     * The enterprise id read from the intent. It is sent with every request, passed to both
     * fragments, and compared with the logged-in user's id.
     */
    private String designerId;
    /**
     * The last parsed profile. It stays null until the first successful profile reply, and the
     * consult button checks for that.
     */
    private EnterpriseGetInfo info;
    /**
     * `firstCollapse` and `followRequested` together track whether the dark status-bar font is
     * currently applied for the collapsed header. Only the offset listener changes them.
     */
    boolean firstCollapse = true;
    boolean followRequested = false;
    private boolean pendingFollow;
    private String pendingTitle;
    private String pendingName;
    private ApiErrorHandler presenter;
    private float headerOffset;
    private int currentTab = 0;
    @BindView(R.id.toolbar_avatar)
    ImageView toolbarAvatar;
    @BindView(R.id.buttonBarLayout)
    ButtonBarLayout buttonBarLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsing_layout)
    CollapsingToolbarLayout collapsingLayout;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.ll_head_img)
    LinearLayout llHeadImg;
    @BindView(R.id.designer_address_tv)
    TextView designerAddressTv;
    @BindView(R.id.enterprise_industry)
    TextView enterpriseIndustry;
    @BindView(R.id.designer_product_count_tv)
    TextView designerProductCountTv;
    @BindView(R.id.designer_case_count_tv)
    TextView designerCaseCountTv;
    @BindView(R.id.designer_fans_count_tv)
    TextView designerFansCountTv;
    @BindView(R.id.view_container)
    RelativeLayout viewContainer;
    @BindView(R.id.mTvTitle)
    TextView tvTitle;
    @BindView(R.id.img_head)
    ImageView ivHeadImg;
    @BindView(R.id.mReturnBack)
    ImageView mReturnBack;
    @BindView(R.id.designer_name_tv)
    TextView designerNameTv;
    @BindView(R.id.designer_address_iv)
    ImageView designerAddressIv;
    @BindView(R.id.designer_focus_iv)
    ImageView designerFocusIv;
    @BindView(R.id.designer_consulting_tv)
    TextView designerConsultingTv;
    @BindView(R.id.enterprise_name)
    TextView enterpriseName;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Position 0 selects the first tab, and any other position selects the second. This
            // matches the two-page adapter.
            if (position == 0) {
                selectTopTab(0, mViewCustomized);
                selectBottomTab(0, mViewCustomized1);
            } else {
                selectTopTab(1, mViewTemplate);
                selectBottomTab(1, mViewTemplate1);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };
    /**
     * These three codes only need to differ from one another. They route each reply in `onResult`
     * back to the request that produced it.
     */
    private static final int GET_INFO_REQUEST_CODE = 171;
    private static final int FOLLOW_REQUEST_CODE = 17;
    private static final int UN_FOLLOW_CODE = 28;
    /**
     * Post types passed to the two fragments' `newInstance` along with the enterprise id.
     */
    public static final int POST_TYPE_PRODUCT = 0x01;
    public static final int POST_TYPE_MATERIAL = 0x02;
    /**
     * The values of `isfollow` in the profile: 0 means not followed, so a tap sends a follow
     * request, and 1 means followed, so a tap sends an unfollow request.
     */
    private final static int IS_FO_FOLLOW = 0x0;
    private final static int IS_HAVE_FOLLOW = 0x1;
}
