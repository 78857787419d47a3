/*
 * Shows a marketing profile. initWidgets reads the profile id from the intent, builds a two-page
 * pager and asks ApiErrorHandler for the detail record. The record's JSON comes back through
 * onResult, which fills the header, counts, rating and follow icon. Follow and unfollow taps send
 * their own requests, and each success re-requests the details so the header reflects the server.
 * Two rows of tab indicators are kept in step with the pager through onClick(View) and the
 * page-change listener, and an app-bar offset listener swaps between the expanded header and the
 * collapsed toolbar. Task ids 172, 17 and 28 tie each request in requestData to its branch in
 * onResult.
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

import com.hedgehog.ratingbar.RatingBar;
import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.activity.mine.LoginActivity;
import com.selnodex.itop.activity.mine.UserMessageDetailActivity;
import com.selnodex.itop.adapter.opus.OpusDataListPagerAdapter;
import com.selnodex.itop.base.BaseActivity;
import com.selnodex.itop.fragment.home.MarketingPromotionCaseRedesignFragment;
import com.selnodex.itop.fragment.home.MarketingPromotionChannelRedesignFragment;
import com.selnodex.itop.model.MarketingGetInfo;
import com.selnodex.itop.model.PostResult;

import java.util.HashMap;
import java.util.Map;

import unnamed.ApiConstants;
import unnamed.ApiErrorHandler;
import unnamed.ActivityNavigator;
import unnamed.AddressData;
import unnamed.AppUtils;
import unnamed.ClickGuard;
import unnamed.DensityUtils;
import unnamed.GenericJsonParser;
import unnamed.GlideImageUtils;
import unnamed.LoginUtil;
import unnamed.RequestCallback2;
import unnamed.ToastUtils;
import org.greenrobot.eventbus.EventBus;
import com.gyf.barlibrary.ImmersionBar;

/**
 * Serves as its own RequestCallback2, so ApiErrorHandler reports each request's outcome to
 * onResult, onError or onFailure together with the task id it was sent with.
 */
public class MarketingDetilRedesignActivity extends BaseActivity implements RequestCallback2 {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_avatar)
    ImageView toolbarAvatar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.collapsing_layout)
    CollapsingToolbarLayout collapsingLayout;
    @BindView(R.id.buttonBarLayout)
    ButtonBarLayout buttonBarLayout;
    @BindView(R.id.ll_head_img)
    LinearLayout llHeadImg;
    @BindView(R.id.iv_head_img)
    ImageView ivHeadImg;
    @BindView(R.id.designer_name_tv)
    TextView designerNameTv;
    @BindView(R.id.designer_address_iv)
    ImageView designerAddressIv;
    @BindView(R.id.designer_address_tv)
    TextView designerAddressTv;
    @BindView(R.id.designer_focus_iv)
    ImageView designerFocusIv;
    @BindView(R.id.designer_consulting_tv)
    TextView designerConsultingTv;
    @BindView(R.id.designer_product_count_tv)
    TextView designerProductCountTv;
    @BindView(R.id.designer_case_count_tv)
    TextView designerCaseCountTv;
    @BindView(R.id.designer_fans_count_tv)
    TextView designerFansCountTv;
    @BindView(R.id.view_container)
    RelativeLayout viewContainer;

    @BindView(R.id.view_customized) View mViewCustomized;
    @BindView(R.id.view_template) View mViewTemplate;
    @BindView(R.id.view_customized1) View mViewCustomized1;
    @BindView(R.id.view_template1) View mViewTemplate1;
    @BindView(R.id.ll_one) LinearLayout mLlOne;
    @BindView(R.id.ll_tow) LinearLayout mLlTow;
    @BindView(R.id.appBar) AppBarLayout appBar;
    @BindView(R.id.iv_return_back) ImageView mReturnBack;
    @BindView(R.id.enterprise_name) TextView enterpriseName;
    @BindView(R.id.ll_customized1) LinearLayout llCustomized1;
    @BindView(R.id.ll_template1) LinearLayout llTemplate1;
    @BindView(R.id.ll_customized) LinearLayout llCustomized;
    @BindView(R.id.ll_template) LinearLayout llTemplate;

    @BindView(R.id.designer_forwarding_count_tv) TextView designerForwardingCountTv;
    @BindView(R.id.viewpager) ViewPager viewpager;
    /**
     * The loaded detail record. It stays null until the first 172 response parses, and both the
     * consult tap and the follow tap check it before use.
     */
    private MarketingGetInfo info;
    private ApiErrorHandler presenter;
    private String designerId;
    private boolean pendingFollow;
    private AddressData helper;
    /**
     * These two flags make the status-bar font switch once per transition: canShowTip allows the
     * switch to dark text on collapse, and tipShown marks that dark text is active and must be
     * undone on expand.
     */
    boolean canShowTip = true;
    boolean tipShown = false;
    private float scrollRatio;

    /**
     * Page types passed to the two fragments: 1 for the case list on page 0 and 2 for the channel
     * list on page 1.
     */
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    @BindView(R.id.ratingbar_attitude)
    RatingBar ratingbarAttitude;
    @BindView(R.id.tv_card_grade)
    TextView tvCardGrade;
    @BindView(R.id.return_back1)
    ImageView returnBack;
    public static String EXTRA_ID = "";
    private String cachedName;
    private String cachedTitle;
    private int currentPage = 0;
    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }
    @Override
    protected void initData() {
        // statusBar is prepared by initStatusBar, so that call must come before configuring it
        // with the toolbar.
        initStatusBar();
        statusBar.titleBar(toolbar).init();
        helper = new AddressData();
        helper.load(activityContext);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_marketing_detil_redesign;
    }

    @Override
    protected void initWidgets() {
        // The launching intent must carry extras containing EXTRA_ID. designerId is later passed
        // to Integer.parseInt, so it must be a numeric user id.
        designerId = getIntent().getExtras().getString(MarketingDetilRedesignActivity.EXTRA_ID);
        presenter = new ApiErrorHandler(activityContext, this);
        if (null != viewpager) {
            // The pager is built before the detail request is sent, so the channel fragment is
            // created while info is still null.
            setupViewPager(viewpager);
            // A limit of 2 keeps both pages alive, since the adapter holds only two.
            viewpager.setOffscreenPageLimit(2);
        }
        // 172 is the detail request; onResult fills the header from its response.
        requestData(172);
    }

    private void setupViewPager(ViewPager pager) {
        OpusDataListPagerAdapter adapter = new OpusDataListPagerAdapter(getSupportFragmentManager());
        // The two page titles mean "promotion cases" and "promotion channels".
        adapter.addFragment(MarketingPromotionCaseRedesignFragment.newInstance(TYPE_ONE,designerId), "推广案例");
        // info is still null here. The loaded record is published later from onResult on EventBus
        // under the MARKETING_CHANNLE tag.
        adapter.addFragment(MarketingPromotionChannelRedesignFragment.newInstance(TYPE_TWO,designerId,info), "推广渠道");
        pager.setAdapter(adapter);
    }

    /**
     * Registers the app-bar offset listener that switches between the expanded and collapsed
     * layouts.
     */
    private void registerMessageReceiver() {
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // The collapsed state is detected only when the offset equals the 366 dp header
                // height in pixels minus the toolbar height. At density 3 with a 168 px toolbar,
                // that is 1098 − 168 = 930, so only an offset of −930 counts. Any other offset,
                // even one pixel short, takes the expanded branch.
                if (Math.abs(i) == DensityUtils.dp2px(activityContext, 366.0F) - toolbar.getHeight()) {
                    // Dark status-bar text is applied only where the device supports it, and
                    // tipShown records it so that the expanded branch can revert it.
                    if (canShowTip && ImmersionBar.isSupportStatusBarDarkFont()) {
                        statusBar.statusBarDarkFont(true).init();
                        tipShown = true;
                        canShowTip = false;
                    }
                    // The collapsed look is a white scrim, the toolbar and the top tab row shown,
                    // and the back button and lower tab row hidden. The else branch applies the
                    // exact inverse.
                    collapsingLayout.setContentScrimResource(R.color.white);
                    returnBack.setVisibility(View.GONE);
                    toolbar.setVisibility(View.VISIBLE);
                    mLlOne.setVisibility(View.VISIBLE);
                    mLlTow.setVisibility(View.GONE);
                } else {
                    if (tipShown) {
                        statusBar.statusBarDarkFont(false).init();
                        tipShown = false;
                        canShowTip = true;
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
        // Swipes update the indicator rows. The offset listener is registered last, after all
        // views are bound.
        viewpager.setOnPageChangeListener(pageChangeListener);
        returnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        registerMessageReceiver();
    }

    @OnClick(R.id.designer_consulting_tv)
    public void onClick() {
        // ClickGuard filters repeated taps. A logged-out user is sent to login, a missing record
        // shows an "empty data" toast, and the user's own profile shows a "can't chat with
        // yourself" toast. Only another user's profile opens the message screen.
        if (ClickGuard.allowClickWithToast()) {
            if (LoginUtil.isLoggedIn(activityContext)) {
                if (null != info) {
                    // Compares the logged-in user's id with designerId parsed as an int. For
                    // example, user 42 viewing profile "42" is refused.
                    if (LoginUtil.getLoginMessage(activityContext).getUser_info().getUser_id().intValue() != Integer.parseInt(designerId)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("user_name", info.getNickname());
                        bundle.putString("user_id", "" + designerId);
                        ActivityNavigator.startActivity(activityContext, UserMessageDetailActivity.class, bundle);
                    } else {
                        ToastUtils.show("自己不能和自己聊天");
                    }
                }else {
                    ToastUtils.show("获取数据为空");
                }
            } else {
                ActivityNavigator.startActivity(activityContext, LoginActivity.class);
            }
        }
    }


    /**
     * 发送详情、关注和取消关注请求
     */
    @Override
    public void requestData(int taskId) {
        if (taskId == 172) {//详情数据
            Map<String, String> map = new HashMap<String, String>();
            map.put("id", designerId);
            presenter.sendParams(taskId, activityContext, ApiConstants.ApiEndpoints.MARKETING_INFO, map);
        } else if (taskId == 17) {//关注
            Map map3 = new HashMap();
            map3.put("id", designerId + "");
            presenter.sendParams(taskId, activityContext, ApiConstants.ApiEndpoints.FOLLOW_USER, map3);
        } else if (taskId == 28) {//取消关注
            Map map = new HashMap();
            map.put("id", designerId + "");
            presenter.sendParams(taskId, activityContext, ApiConstants.ApiEndpoints.CANCEL_FOLLOW_USER, map);
        }
    }

    /**
     * Only onPageSelected acts, so a swipe updates both indicator rows the same way a tab tap
     * does.
     */
    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // selectTopTab sets the pager to the page it is already on, which does not fire
            // onPageSelected again, so this cannot loop.
            if (position == 0) {
                selectTopTab(position, mViewCustomized);
                selectBottomTab(position, mViewCustomized1);
            }else if (position == 1) {
                selectTopTab(position, mViewTemplate);
                selectBottomTab(position, mViewTemplate1);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    @Override
    public void onResult(int taskId, String jsonData) {
        // For 172, the "data" object of the JSON is parsed into info, and a null result leaves the
        // screen unchanged. For 17 and 28, the code toasts, posts a "follow" event and re-requests
        // details, so the follow icon and fan count come from the server rather than being flipped
        // locally.
        if (taskId == 172) {//详情数据
            GenericJsonParser<MarketingGetInfo> parser = new GenericJsonParser<>(MarketingGetInfo.class);
            info = parser.parseObject(jsonData, "data");
            if (info != null) {
                // Appending to an empty string turns each count into a String, so setText shows
                // the number instead of reading an int as a string-resource id.
                designerProductCountTv.setText(info.getOrder_count()+"");
                designerCaseCountTv.setText(info.getBrowse_count()+"");
                designerFansCountTv.setText(info.getFans_total()+"");
                GlideImageUtils.loadCircleAvatar(activityContext, info.getHead_img(), ivHeadImg);
                GlideImageUtils.loadCircleAvatar(activityContext, info.getHead_img(), toolbarAvatar);
                tvTitle.setText(info.getNickname());
                designerNameTv.setText(info.getNickname() + "");
                // Values other than 0 and 1 leave the icon as it was.
                switch (info.getIsfollow()) {
                    case 0:
                        designerFocusIv.setImageResource(R.drawable.icon_focus_slices);
                        break;
                    case 1:
                        designerFocusIv.setImageResource(R.drawable.icon_is_focus_slices);
                        break;
                }
                // A new listener is installed on every detail load and replaces the previous one.
                // It reads the current info at click time.
                designerFocusIv.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (ClickGuard.allowClickWithToast() && info != null) {
                            // 0 means not followed, so a tap sends a follow (17) unless the
                            // profile is the user's own. 1 means followed, so a tap sends an
                            // unfollow (28). In either case a logged-out user is sent to login
                            // first.
                            switch (info.getIsfollow()) {
                                case 0://未关注
                                    pendingFollow = true;
                                    if (LoginUtil.isLoggedIn(activityContext)) {
                                        if (LoginUtil.getLoginMessage(activityContext).getUser_info().getUser_id().intValue() != Integer.parseInt(designerId)) {
                                            requestData(17);
                                        } else {
                                            ToastUtils.show("自己不能关注自己");
                                        }
                                    } else {
                                        ActivityNavigator.startActivity(activityContext, LoginActivity.class);
                                    }
                                    break;
                                case 1://已关注
                                    pendingFollow = false;
                                    if (LoginUtil.isLoggedIn(activityContext)) {
                                        requestData(28);
                                    } else {
                                        ActivityNavigator.startActivity(activityContext, LoginActivity.class);
                                    }
                                    break;
                            }
                        }
                    }
                });
                // The location icon is hidden together with a blank city name, so no empty marker
                // is shown.
                if (!AppUtils.isBlank(info.getCity_name())) {
                    designerAddressTv.setText(info.getCity_name());
                    designerAddressIv.setVisibility(View.VISIBLE);
                } else {
                    designerAddressIv.setVisibility(View.GONE);
                }
                if (!AppUtils.isBlank(info.getChannel_name())) {
                    // Comma-separated channel names are joined with the Chinese enumeration comma,
                    // so "A,B" becomes "渠道: A、B".
                    if (info.getChannel_name().contains(",")) {
                        enterpriseName.setText("渠道: " + info.getChannel_name().replace(",", "、"));
                    }else {
                        enterpriseName.setText("渠道: " + info.getChannel_name());
                    }
                } else {
                    enterpriseName.setVisibility(View.GONE);
                }
                designerForwardingCountTv.setText(""+info.getForward_count());
                // The same average score drives both the star bar and the text with the 分
                // ("points") suffix.
                ratingbarAttitude.setStar(info.getAvg_score());
                tvCardGrade.setText(info.getAvg_score() + "分");
                // This is the only place the loaded record is passed on from the activity after
                // the pager was built.
                EventBus.getDefault().post(new PostResult("MARKETING_CHANNLE", info));
            }
        } else if (17 == taskId) {
            // Reloading after a follow refreshes isfollow, so the next tap on the icon sends an
            // unfollow.
            requestData(172);
            EventBus.getDefault().post(new PostResult("follow"));
            ToastUtils.show("已关注");
        } else if (28 == taskId) {
            ToastUtils.show("取消关注");
            EventBus.getDefault().post(new PostResult("follow"));
            requestData(172);
        }
    }

    @Override
    public void onError(int taskId, String message) {
        // Both error paths only show the message. No state needs rolling back, because nothing
        // changes until a successful response arrives.
        ToastUtils.show(message);
    }

    @Override
    public void onFailure(int taskId, String message) {
        ToastUtils.show(message);
    }

    @Override
    public void onStatus(int taskId, boolean result) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // isEventBusEnabled returns false in this class, so this unregister is skipped.
        if (isEventBusEnabled()) EventBus.getDefault().unregister(this);
    }

    /**
     * Each tab has a container in both rows, and both containers for the same page make the same
     * selection, so the two rows always show the same tab.
     */
    @OnClick({R.id.ll_customized1, R.id.ll_customized,R.id.ll_template1,R.id.ll_template})
    public void onClick(View view) {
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

    /**
     * Moves the pager, resets both indicators in this row to the normal drawable, then marks the
     * given one as selected. The caller must pass the indicator that matches position.
     */
    private void selectTopTab(int position, View view) {
        viewpager.setCurrentItem(position);
        Logger.d("selectCurrentPager--->:" + position);
        mViewCustomized.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_tab_nomal));
        mViewTemplate.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_tab_nomal));
        view.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_tab_select));
    }

    /**
     * Same steps as selectTopTab for the other row's indicators. Setting the pager to the same
     * page again does not move it.
     */
    private void selectBottomTab(int position, View view) {
        viewpager.setCurrentItem(position);
        mViewCustomized1.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_tab_nomal));
        mViewTemplate1.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_tab_nomal));
        view.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_tab_select));
    }
}
