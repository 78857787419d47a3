/*
 * Shows one designer's profile above a three-page ViewPager of that designer's work. The header
 * includes avatar, name, location, follow state and sale, case, fan and material totals, inside a
 * collapsing app bar whose toolbar and tab row swap when the bar is fully collapsed. initWidgets
 * reads the designer id from the intent, builds the pager and requests the detail with code 19.
 * onResult then fills the header from the parsed response. Follow and unfollow use codes 17 and 28
 * and then reload the detail. Two copies of the tab row exist, and every tab change repaints the
 * indicators in both so they match the pager.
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
import com.selnodex.itop.model.DesignerBean;
import com.selnodex.itop.model.PostResult;

import java.util.HashMap;
import java.util.Map;

import unnamed.ApiConstants;
import unnamed.ApiErrorHandler;
import unnamed.ActivityNavigator;
import unnamed.AddressData;
import unnamed.GenericJsonParser;
import unnamed.LoginUtil;
import unnamed.ClickGuard;
import unnamed.AppUtils;
import unnamed.ToastUtils;
import unnamed.GlideImageUtils;
import unnamed.RequestCallback2;
import unnamed.DensityUtils;
import org.greenrobot.eventbus.EventBus;
import com.gyf.barlibrary.ImmersionBar;

@Deprecated
public class DesignerDetilRedesignActivity extends BaseActivity implements RequestCallback2 {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.ll_head_img)
    LinearLayout llHeadImg;
    /**
     * Created in initWidgets with this activity as callback. It sends every request and reports
     * back through onResult, onError or onFailure with the same request code.
     */
    private ApiErrorHandler presenter;
    /**
     * Read from the intent extra and sent as the id parameter of every request. It is also passed
     * to Integer.parseInt for the self-checks, so it must be a decimal integer there.
     */
    private String designerId;
    /**
     * Loaded in initData and used by onResult to turn the designer's province and city codes into
     * a display name.
     */
    private AddressData addressHelper;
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
    @BindView(R.id.return_back1)
    ImageView returnBack;
    @BindView(R.id.toolbar_avatar)
    ImageView toolbarAvatar;
    @BindView(R.id.collapsing_layout)
    CollapsingToolbarLayout collapsingLayout;
    /**
     * Null until the first detail response parses. It is replaced on every reload, and both click
     * paths check it before use.
     */
    private DesignerBean designer;
    private boolean pendingFollow;
    private String addressText;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.mReturnBack)
    ImageView mReturnBack;
    @BindView(R.id.view_customized)
    View mViewCustomized;
    @BindView(R.id.view_template)
    View mViewTemplate;
    @BindView(R.id.view_customized1)
    View mViewCustomized1;
    @BindView(R.id.view_template1)
    View mViewTemplate1;
    @BindView(R.id.ll_one)
    LinearLayout mLlOne;
    @BindView(R.id.ll_tow)
    LinearLayout mLlTow;
    @BindView(R.id.designer_material_count_tv)
    TextView designerMaterialCountTv;
    @BindView(R.id.view_material1)
    View viewMaterial1;
    @BindView(R.id.view_material)
    View viewMaterial;
    @BindView(R.id.ivHeadImg)
    ImageView ivHeadImg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private String mUnusedText;
    @BindView(R.id.buttonBarLayout)
    ButtonBarLayout buttonBarLayout;
    private float unusedOffset;
    private int unusedIndex = 0;

    @Override
    protected boolean isEventBusEnabled() {
        // This screen receives no events. It only posts them in onResult, and EventBus posting
        // does not require the poster to be registered.
        return false;
    }

    @Override
    protected void initData() {
        // Must run before the next line, which uses the statusBar it prepares.
        initStatusBar();
        statusBar.titleBar(toolbar).init();
        addressHelper = new AddressData();
        // Loaded once here so every later detail response can resolve its location codes.
        addressHelper.load(activityContext);
    }

    public static String EXTRA_ID_KEY = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_designer_detil_redesign;
    }

    @Override
    protected void initWidgets() {
        // The launching intent must carry extras, or getExtras() returns null and this line
        // throws. If only the key is absent, designerId becomes null.
        designerId = getIntent().getExtras().getString(EXTRA_ID_KEY);
        presenter = new ApiErrorHandler(activityContext, this);
        if (viewpager != null) {
            setupViewPager(viewpager);
            // With three pages, a limit of 3 covers both neighbours of any page. All three
            // fragments therefore stay alive, and switching tabs never rebuilds one.
            viewpager.setOffscreenPageLimit(3);
        }
        // The first detail load; the header keeps its layout defaults until onResult handles code
        // 19.
        requestData(19);
    }

    /**
     * 素材
     */
    public static final int TAB_MATERIAL = 2;

    public static final int TAB_TEMPLATE = 1;

    public static final int TAB_CUSTOMIZED = 0;

    private void setupViewPager(ViewPager viewPager) {
        OpusDataListPagerAdapter adapter = new OpusDataListPagerAdapter(getSupportFragmentManager());
        // The order of the addFragment calls fixes each page's index, and each fragment receives
        // that same index along with designerId.
        adapter.addFragment(DesignerProductRedesignFragment.newInstance(0, designerId), "模板");
        adapter.addFragment(DesignerProductRedesignFragment.newInstance(1, designerId), "案例");
        adapter.addFragment(DesignerMaterialResesignFragment.newInstance(2, designerId), "素材");
        viewPager.setAdapter(adapter);
    }

    /**
     * The starting state is expanded, with no dark status-bar font applied yet.
     */
    boolean pendingToolbarSwitch = true;
    boolean toolbarTransparent = false;

    private void initAppBarListener() {

        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                // The collapsed threshold is 330 dp converted to pixels minus the toolbar's
                // height. For example, if dp2px returns 990 and the toolbar is 168 px tall, the
                // threshold is 822: offset -822 takes the collapsed branch and -821 the expanded
                // one.
                int finallyheigth = DensityUtils.dp2px(activityContext, 330) - toolbar.getHeight();
                // Offsets grow more negative as the bar scrolls up, hence Math.abs. Only an exact
                // match counts as collapsed; every other offset runs the expanded branch.
                if (Math.abs(offset) == finallyheigth) {
                    // pendingToolbarSwitch and toolbarTransparent make the status-bar font change
                    // run once per transition instead of on every offset callback. The dark font
                    // is applied only where ImmersionBar reports support for it.
                    if (pendingToolbarSwitch && ImmersionBar.isSupportStatusBarDarkFont()) {
                        statusBar.statusBarDarkFont(true).init();
                        toolbarTransparent = true;
                        pendingToolbarSwitch = false;
                    }
                    // Collapsed state: white scrim, visible toolbar with its avatar and title, and
                    // the top tab row mLlOne. The expanded branch reverses each of these settings.
                    collapsingLayout.setContentScrimResource(R.color.white);
                    returnBack.setVisibility(View.GONE);
                    toolbar.setVisibility(View.VISIBLE);
                    mLlOne.setVisibility(View.VISIBLE);
                    mLlTow.setVisibility(View.GONE);
                } else {
                    // The font is reverted only if the collapsed branch actually darkened it.
                    // Where dark font is unsupported, toolbarTransparent stays false and there is
                    // nothing to undo.
                    if (toolbarTransparent) {
                        statusBar.statusBarDarkFont(false).init();
                        toolbarTransparent = false;
                        pendingToolbarSwitch = true;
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
        // Swipes reach pageChangeListener, which keeps both indicator rows in step with the
        // current page.
        viewpager.setOnPageChangeListener(pageChangeListener);
        returnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initAppBarListener();
    }

    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // A swipe triggers the same pair of calls as a tab click. Any position other than 0, 1
            // or 2 changes no indicator.
            if (position == 0) {
                selectTopTab(TAB_CUSTOMIZED, mViewCustomized);
                selectBottomTab(TAB_CUSTOMIZED, mViewCustomized1);
            } else if (position == 1) {
                selectTopTab(TAB_TEMPLATE, mViewTemplate);
                selectBottomTab(TAB_TEMPLATE, mViewTemplate1);
            } else if (position == 2) {
                selectTopTab(TAB_MATERIAL, viewMaterial);
                selectBottomTab(TAB_MATERIAL, viewMaterial1);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };


    @Override
    public void requestData(int requestCode) {
        // Code 19 loads the detail, 17 follows and 28 unfollows, each sending designerId as id.
        // Any other code sends nothing.
        if (requestCode == 19) {
            Map<String, String> map = new HashMap<>();
            map.put("id", designerId);
            presenter.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.DESIGNER_DETAIL, map);
        } else if (requestCode == 17) {
            Map<String, String> parms = new HashMap<>();
            parms.put("id", "" + designerId);
            presenter.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.FOLLOW_DESIGNER, parms);
        } else if (requestCode == 28) {
            Map<String, String> parms = new HashMap<>();
            parms.put("id", "" + designerId);
            presenter.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.UNFOLLOW_DESIGNER, parms);
        }
    }

    @Override
    public void onResult(int requestCode, String json) {
        if (requestCode == 19) {
            GenericJsonParser<DesignerBean> parser = new GenericJsonParser<DesignerBean>(DesignerBean.class);
            // The designer object is parsed from the response's data field. A null result leaves
            // the whole header unchanged.
            designer = parser.parseObject(json, "data");
            if (designer != null) {
                // The concatenation turns each total into a String, so setText shows it as text
                // whatever numeric type the getter returns.
                designerProductCountTv.setText("" + designer.getSale_total());
                designerFansCountTv.setText("" + designer.getFans_total());
                designerCaseCountTv.setText("" + designer.getCase_total());
                designerMaterialCountTv.setText("" + designer.getMaterial_sale_total());
                GlideImageUtils.loadCircleAvatarNoFade(activityContext, designer.getHead_img(), ivHeadImg);
                GlideImageUtils.loadCircleAvatarNoFade(activityContext, designer.getHead_img(), toolbarAvatar);
                tvTitle.setText(designer.getNickname());
                designerNameTv.setText("" + designer.getNickname());
                // The icon reflects the follow state at load time. A later follow or unfollow
                // refreshes it through the reload in the 17 and 28 branches.
                if (designer.isFollow()) {
                    designerFocusIv.setImageResource(R.drawable.icon_is_focus_slices);
                } else {
                    designerFocusIv.setImageResource(R.drawable.icon_focus_slices);
                }
                // The listener is replaced on each load and reads the designer field when clicked,
                // so it acts on the most recent response.
                designerFocusIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (designer == null) {
                            return;
                        }
                        // An already-followed designer is unfollowed with code 28. When no user is
                        // logged in, the login screen opens and no request is sent.
                        if (designer.isFollow()) {
                            pendingFollow = false;
                            if (!LoginUtil.isLoggedIn(activityContext)) {
                                ActivityNavigator.startActivity(activityContext, LoginActivity.class);
                            } else {
                                requestData(28);
                            }

                        } else {
                            pendingFollow = true;
                            if (!LoginUtil.isLoggedIn(activityContext)) {
                                ActivityNavigator.startActivity(activityContext, LoginActivity.class);
                            } else {
                                // Following oneself is refused by comparing the logged-in user's
                                // id with designerId parsed as an int.
                                if (LoginUtil.getLoginMessage(activityContext).getUser_info().getUser_id() == Integer.parseInt(designerId)) {
                                    ToastUtils.show("自己不能关注自己");
                                } else {
                                    requestData(17);
                                }
                            }
                        }
                    }
                });
                // With a blank province code, only the location icon is hidden; the address text
                // keeps whatever the layout gave it.
                if (!AppUtils.isBlank(designer.getProvince_code())) {
                    addressText = addressHelper.getDefaultCity(designer.getProvince_code(), designer.getCity_code());
                    designerAddressTv.setText(addressText);
                } else {
                    designerAddressIv.setVisibility(View.GONE);
                }
            }
        } else if (17 == requestCode) {
            // After a successful follow, the detail is reloaded so the icon and fan count update,
            // and a PostResult with "follow" is posted to EventBus.
            requestData(19);
            EventBus.getDefault().post(new PostResult("follow"));
            ToastUtils.show("已关注");
        } else if (28 == requestCode) {
            // Same steps as a follow, but the toast is shown before the reload.
            ToastUtils.show("取消关注");
            EventBus.getDefault().post(new PostResult("follow"));
            requestData(19);
        }
    }

    @Override
    public void onError(int requestCode, String message) {
        // For any request code, the message is shown as received. onFailure below does the same
        // with its json text.
        ToastUtils.show(message);
    }

    @Override
    public void onFailure(int requestCode, String json) {
        ToastUtils.show(json);
    }

    /**
     * The loading state is ignored, so no progress indicator is shown for any request.
     */
    @Override
    public void onStatus(int loadingCode, boolean isShow) {

    }

    @OnClick(R.id.designer_consulting_tv)
    public void onClick() {
        // ClickGuard decides whether this click proceeds; a rejected click does nothing further
        // here.
        if (ClickGuard.allowClickWithToast()) {
            if (LoginUtil.isLoggedIn(activityContext)) {
                if (designer != null) {
                    // Chat opens only for another user, using the same integer parse of designerId
                    // as the follow check.
                    if (LoginUtil.getLoginMessage(activityContext).getUser_info().getUser_id() != Integer.parseInt(designerId)) {
                        Bundle bundle = new Bundle();
                        // The message screen receives the designer's nickname and id under the
                        // keys user_name and user_id.
                        bundle.putString("user_name", designer.getNickname());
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

    @OnClick({R.id.ll_customized, R.id.ll_template, R.id.ll_customized1, R.id.ll_template1, R.id.ll_material, R.id.ll_material1})
    public void onClick(View view) {
        // Each pair of ids, one per tab row, maps to the same page, so either row switches the
        // pager identically.
        switch (view.getId()) {
            case R.id.ll_customized:
            case R.id.ll_customized1:
                selectTopTab(TAB_CUSTOMIZED, mViewCustomized);
                selectBottomTab(TAB_CUSTOMIZED, mViewCustomized1);
                break;
            case R.id.ll_template:
            case R.id.ll_template1:
                selectTopTab(TAB_TEMPLATE, mViewTemplate);
                selectBottomTab(TAB_TEMPLATE, mViewTemplate1);
                break;
            case R.id.ll_material:
            case R.id.ll_material1:
                selectTopTab(TAB_MATERIAL, viewMaterial);
                selectBottomTab(TAB_MATERIAL, viewMaterial1);
                break;
        }
    }

    /**
     * All three top indicators are reset to the normal drawable before currentTab is marked. The
     * reverse order would reset the chosen tab and leave none marked.
     */
    private void selectTopTab(int position, View currentTab) {
        viewpager.setCurrentItem(position);
        Logger.d("selectCurrentPager--->:" + position);
        mViewCustomized.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_tab_nomal));
        mViewTemplate.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_tab_nomal));
        viewMaterial.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_tab_nomal));
        currentTab.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_tab_select));
    }


    private void selectBottomTab(int position, View currentTab) {
        // The bottom-row counterpart of selectTopTab. It requests the same page that selectTopTab
        // has just set, then repaints the bottom indicators in the same reset-then-mark order.
        viewpager.setCurrentItem(position);
        mViewCustomized1.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_tab_nomal));
        mViewTemplate1.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_tab_nomal));
        viewMaterial1.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_tab_nomal));
        currentTab.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_tab_select));
    }

}
