package com.selnodex.itop.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.event.MessageReceiptStatusChangeEvent;

import com.google.gson.Gson;
import com.liucanwen.app.headerfooterrecyclerview.ExStaggeredGridLayoutManager;
import com.liucanwen.app.headerfooterrecyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.liucanwen.app.headerfooterrecyclerview.HeaderSpanSizeLookup;
import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.activity.custom.CustomManagementActivity;
import com.selnodex.itop.activity.custom.designer.OpenEnterpeiseActivity;
import com.selnodex.itop.activity.mine.DesrgnerInfoEditActivity;
import com.selnodex.itop.activity.mine.FeedbackActivity;
import com.selnodex.itop.activity.mine.LoginActivity;
import com.selnodex.itop.activity.mine.MarketInfoEditActivity;
import com.selnodex.itop.activity.mine.MineFocusOnActivity;
import com.selnodex.itop.activity.mine.QiyeInfoEditActivity;
import com.selnodex.itop.activity.mine.RuzhuApplyForActivity;
import com.selnodex.itop.activity.mine.SettingActivity;
import com.selnodex.itop.activity.mine.StayAssetsActivity;
import com.selnodex.itop.activity.mine.UserInfoEditActivity;
import com.selnodex.itop.activity.mine.UserRuzhuActivity;
import com.selnodex.itop.activity.mine.WalletActivity;
import com.selnodex.itop.activity.mine.opus.OpusNewActivity;
import com.selnodex.itop.activity.share.ShareMenuDialog;
import com.selnodex.itop.adapter.OldMineMenuAdapter;
import com.selnodex.itop.base.BaseFragment;
import com.selnodex.itop.model.MenuBean;
import com.selnodex.itop.model.PostResult;
import com.selnodex.itop.model.ShareBean;
import com.selnodex.itop.model.UserGetApplyInfoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiConstants;
import unnamed.ActivityNavigator;
import unnamed.ApiErrorHandler;
import org.greenrobot.eventbus.EventBus;
import unnamed.GenericJsonParser;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import unnamed.LoginUtil;
import unnamed.RequestCallback2;
import unnamed.ResultListener;
import unnamed.StringUtil;
import unnamed.ThreadUtils;
import unnamed.ToastUtils;

@Deprecated
public class OldMineFragment extends BaseFragment implements RequestCallback2, OldMineMenuAdapter.OnCustomManageListener, OldMineMenuAdapter.OnUnReadMsgListener {
    /**
     * These four strings feed ShareBean in onClick for the share entry, in the order name,
     * description, intro page, logo.
     */
    public static final String APP_NAME = "iTOP创意共享平台";
    public static final String APP_DESCRIPTION = "iTOP是一个高端营销创意集市，拥有海量的H5模板，轻松完成品牌曝光和营销引流。";
    public static final String LOGO_URL = "https://www.sample-portal.example/Lib/images/main/app_logo.png";

    public static final String INTRO_URL = "https://www.sample-portal.example/activity/introduce/index.html";

    @BindView(R.id.fragmentcontent)
    FrameLayout fragmentcontent;
    @BindView(R.id.mine_work_layout)
    RelativeLayout mineWorkLayout;
    @BindView(R.id.mine_wallet_layout)
    RelativeLayout mineWalletLayout;
    @BindView(R.id.mine_liuzi_layout)
    RelativeLayout mineLiuziLayout;
    @BindView(R.id.mine_focuson_layout)
    RelativeLayout mineFocusonLayout;
    @BindView(R.id.mine_share_layout)
    RelativeLayout mineShareLayout;
    @BindView(R.id.mine_ruzhu_layout)
    RelativeLayout mineRuzhuLayout;
    @BindView(R.id.mine_feedback_layout)
    RelativeLayout mineFeedbackLayout;
    @BindView(R.id.mine_setting_layout)
    RelativeLayout mineSettingLayout;
    @BindView(R.id.ll_user_msg)
    LinearLayout llUserMsg;
    /**
     * Created in initViews. requestData dereferences it, so no request can be sent before the view
     * is initialised.
     */
    public ResultListener presenter;
    /**
     * Shared by the join and feedback branches of ruzhu and by the code 21 success path. Each use
     * overwrites it with a fresh Bundle before filling it.
     */
    private Bundle bundle;
    private String headImgUrl;
    @BindView(R.id.group_textView2)
    TextView groupTextView2;
    @BindView(R.id.group_textView)
    TextView groupTextView;
    @BindView(R.id.iv_liuzi)
    ImageView ivLiuzi;
    @BindView(R.id.iv_focuson)
    ImageView ivFocuson;
    @BindView(R.id.iv_ruzhu)
    ImageView ivRuzhu;
    @BindView(R.id.sv_main_content)
    NestedScrollView svMainContent;
    @BindView(R.id.iv_header_left)
    ImageView ivHeaderLeft;
    @BindView(R.id.iv_header_img)
    ImageView ivHeaderImg;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_feedback)
    ImageView ivFeedback;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.iv_wallet)
    ImageView ivWallet;
    @BindView(R.id.user_bg_img)
    ImageView userBgImg;
    @BindView(R.id.user_img)
    ImageView userImg;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.work_icon)
    ImageView workIcon;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.tv_main_topContent)
    RelativeLayout tvMainTopContent;

    //列表
    @BindView(R.id.rv_mine)
    RecyclerView rvMine;
    @BindView(R.id.ll_default)
    LinearLayout llDefault;
    private Map<String, String> requestParams;
    /**
     * Stays null until a code 21 response parses. The join click checks it: non-null means
     * navigate at once, null means fetch first and navigate on arrival.
     */
    private UserGetApplyInfoBean applyInfo;
    private OldMineMenuAdapter menuAdapter;
    /**
     * Cached in onResume only when logged in. onCustomManage reads it, so before the first
     * logged-in resume it holds 0 and neither branch runs.
     */
    private int userType;
    //菜单图标
    public static final int[] USER_MENU_ICONS = {
            R.drawable.me_icon_production,//作品
            R.drawable.material,//素材
            R.drawable.me_icon_purse,//钱包
            R.drawable.me_icon_watch,//关注
            R.drawable.me_icon_remind,//通知
            R.drawable.me_icon_placed_top,//推荐
            R.drawable.consumption,//消费
            R.drawable.vip_icon,//vip
            R.drawable.business_card,//名片夹
            R.drawable.scan,//扫一扫
            R.drawable.me_create_activities,//创建的活动
            R.drawable.me_activities_attended,//参加的活动
            R.drawable.me_icon_comment,//评论
    };
    //菜单标题
    public static final String[] USER_MENU_TITLES = {
            "作品",
            "素材",
            "钱包",
            "关注",
            "通知",
            "推荐",
            "消费",
            "vip",
            "名片夹",
            "扫一扫",
            "创建的活动",
            "参加的活动",
            "评论"
    };
    /**
     * Designer role (user type 1). The menu loop stops one short of the end, so the last entry
     * here is never shown.
     */
    public static final int[] DESIGNER_MENU_ICONS = {
            R.drawable.me_icon_production,//作品
            R.drawable.icon_anli,//我的案例
            R.drawable.icon_dingzhi,//定制管理
            R.drawable.material,//素材
            R.drawable.me_icon_hot,//热点
            R.drawable.me_icon_purse,//钱包
            R.drawable.me_icon_data,//数据
            R.drawable.me_icon_watch,//关注
            R.drawable.me_icon_remind,//通知
            R.drawable.me_icon_placed_top,//推荐
            R.drawable.consumption,//消费
            R.drawable.vip_icon,//vip
            R.drawable.business_card,//名片夹
            R.drawable.scan,//扫一扫
            R.drawable.me_create_activities,//创建的活动
            R.drawable.me_activities_attended,//参加的活动
            R.drawable.me_icon_comment,//评论
    };
    public static final String[] DESIGNER_MENU_TITLES = {
            "作品",
            "我的案例",
            "定制管理",
            "素材",
            "热点",
            "钱包",
            "数据",
            "关注",
            "通知",
            "推荐",
            "消费",
            "vip",
            "名片夹",
            "扫一扫",
            "创建的活动",
            "参加的活动",
            "评论",
    };
    /**
     * Enterprise role (user type 2). "热点" and "素材" are swapped compared with the designer order;
     * the matching title array follows the same swap.
     */
    public static final int[] ENTERPRISE_MENU_ICONS = {
            R.drawable.me_icon_production,//作品
            R.drawable.icon_anli,//我的案例
            R.drawable.icon_dingzhi,//定制管理
            R.drawable.me_icon_hot,//热点
            R.drawable.material,//素材
            R.drawable.me_icon_purse,//钱包
            R.drawable.me_icon_extend,//推广
            R.drawable.me_icon_data,//数据
            R.drawable.me_icon_watch,//关注
            R.drawable.me_icon_remind,//通知
            R.drawable.me_icon_placed_top,//推荐
            R.drawable.consumption,//消费
            R.drawable.vip_icon,//vip
            R.drawable.business_card,//名片夹
            R.drawable.scan,//扫一扫
            R.drawable.me_create_activities,//创建的活动
            R.drawable.me_activities_attended,//参加的活动
            R.drawable.me_icon_comment,//评论
    };
    public static final String[] ENTERPRISE_MENU_TITLES = {
            "作品",
            "我的案例",
            "定制管理",
            "热点",
            "素材",
            "钱包",
            "推广",
            "数据",
            "关注",
            "通知",
            "推荐",
            "消费",
            "vip",
            "名片夹",
            "扫一扫",
            "创建的活动",
            "参加的活动",
            "评论",
    };
    /**
     * Marketing role (user type 3). Ten entries, so the loop builds only the first nine.
     */
    public static final int[] MARKETING_MENU_ICONS = {
            R.drawable.me_icon_ordermanage,//订单
            R.drawable.me_icon_hot,//热点
            R.drawable.me_icon_purse,//钱包
            R.drawable.me_icon_data,//数据
            R.drawable.me_icon_watch,//关注
            R.drawable.me_icon_remind,//通知
            R.drawable.me_icon_placed_top,//推荐
            R.drawable.business_card,//名片夹
            R.drawable.scan,//扫一扫
            R.drawable.me_icon_comment,//评论
    };
    public static final String[] MARKETING_MENU_TITLES = {
            "订单",
            "热点",
            "钱包",
            "数据",
            "关注",
            "通知",
            "推荐",
            "名片夹",
            "扫一扫",
            "评论",
    };
    private HeaderAndFooterRecyclerViewAdapter headerAdapter;
    /**
     * Assigned here but never read in this class.
     */
    private int pageNumber = 1;
    /**
     * Set only by a join click that arrives before applyInfo exists, and consumed by the next code
     * 21 success. onResume, dispatchInvisible and any later join click reset it, so a stale
     * request cannot open the join screen when the user returns or the page goes hidden.
     */
    private boolean pendingApply = false;

    @Override
    protected boolean isImmersive() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroyOptionsMenu. While registered, the
        // onEvent(MessageEvent) and onEventMainThread callbacks can fire.
        JMessageClient.registerEventReceiver(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    protected void dispatchInvisible() {
        super.dispatchInvisible();
        // Drops any pending join navigation once the page is hidden. The join entry is then made
        // visible again, and recreateActivity hides it again for non-user roles on the next
        // rebuild.
        pendingApply = false;
        mineRuzhuLayout.setVisibility(View.VISIBLE);
        if (LoginUtil.isLoggedIn(context)) {
            Logger.d("个人信息=" + LoginUtil.getLoginMessage(context).toString());
            Logger.d("个人信息=" + LoginUtil.getLoginMessage(context).getName());
        }
    }

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);
        presenter = new ApiErrorHandler(activity, this);
        recreateActivity();
    }

    @Override
    protected boolean tryLoadData() {
        return true;
    }

    @Override
    public void onEvent(PostResult result) {
        super.onEvent(result);
        // Login, logout and return all lead to the same full rebuild of the header and menu.
        if (result.getTag().equals("login") || result.getTag().equals("logout")) {
            recreateActivity();
        } else if (result.getTag().equals("return")) {
            recreateActivity();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears any pending join request first, so a code 21 reply triggered by this resume only
        // refreshes applyInfo and never navigates on its own.
        pendingApply = false;
        Logger.d("onResume---->:" + LoginUtil.isLoggedIn(context));
        // The rebuild runs before the login check, so the logged-out default view also gets
        // restored on resume.
        recreateActivity();
        if (LoginUtil.isLoggedIn(context)) {
            // Refreshes the join application state on each logged-in resume, so a later join click
            // can usually navigate without waiting.
            requestData(21);
            userType = LoginUtil.getLoginMessage(activity).getUser_type();
        }
    }

    @OnClick(R.id.ll_user_msg)
    public void userMsg() {
        if (LoginUtil.isLoggedIn(activity)) {//已登录
            // Type codes: 0 user, 1 designer, 2 enterprise, 3 marketing. Any other value does
            // nothing.
            switch (LoginUtil.getLoginMessage(activity).getUser_type()) {
                case 0://普通用户
                    openActivity(UserInfoEditActivity.class);
                    break;
                case 1://设计师
                    openActivity(DesrgnerInfoEditActivity.class);
                    break;
                case 2://企业
                    openActivity(QiyeInfoEditActivity.class);
                    break;
                case 3://市场
                    openActivity(MarketInfoEditActivity.class);
                    break;
                default:
                    break;
            }
        } else {
            //未登录
            openActivity(LoginActivity.class);
        }
    }

    /**
     * 重新显示当前页面
     */
    public void recreateActivity() {
        // Each branch toggles the default placeholder against the menu list, so exactly one of the
        // two is visible.
        if (LoginUtil.isLoggedIn(activity)) {
            // The nickname wins when it is non-empty; otherwise the name from other_info is shown.
            if (!StringUtil.isEmpty(LoginUtil.getLoginMessage(activity).getUser_info().getNickname())) {
                username.setText(LoginUtil.getLoginMessage(activity).getUser_info().getNickname());
            } else {
                username.setText(LoginUtil.getLoginMessage(activity).getOther_info().getName());
            }
            // Enterprise accounts (type 2) always show the top-level login name, overriding both
            // choices above.
            if (LoginUtil.getLoginMessage(context).getUser_type() == 2) {
                username.setText(LoginUtil.getLoginMessage(activity).getName());
            }
            // An empty head image keeps the previous headImgUrl, which may be null on first load.
            // The loader then falls back to the user_moren error placeholder.
            if (!StringUtil.isEmpty(LoginUtil.getLoginMessage(activity).getUser_info().getHead_img())) {
                headImgUrl = LoginUtil.getLoginMessage(activity).getUser_info().getHead_img();
            }

            Glide.with(this)
                    .load(headImgUrl)
                    .placeholder(R.drawable.user_moren)
                    .error(R.drawable.user_moren)
                    .centerCrop()
                    .bitmapTransform(new Transformation[]{new CropCircleTransformation(Glide.get(activity).getBitmapPool())})
                    .crossFade(1000)
                    .into(userImg);
            llDefault.setVisibility(View.GONE);
            rvMine.setVisibility(View.VISIBLE);
            List<MenuBean> menuBeans = new ArrayList<>();
            // The join entry shows only for plain users (type 0). An unknown type leaves menuBeans
            // empty and the join entry's visibility unchanged.
            switch (LoginUtil.getLoginMessage(activity).getUser_type()){
                case 0://普通用户
                    mineRuzhuLayout.setVisibility(View.VISIBLE);
                    // The bound is length-1, so the final entry ("评论") is left out. For example,
                    // USER_MENU_ICONS has 13 entries and yields 12 menu items.
                    for (int i = 0; i < USER_MENU_ICONS.length-1; i++) {
                        MenuBean bean=new MenuBean();
                        bean.setIconId(USER_MENU_ICONS[i]);
                        bean.setName(USER_MENU_TITLES[i]);
                        menuBeans.add(bean);
                    }
                    break;
                case 1://设计师
                    mineRuzhuLayout.setVisibility(View.GONE);
                    for (int i = 0; i < DESIGNER_MENU_ICONS.length-1; i++) {
                        MenuBean bean=new MenuBean();
                        bean.setIconId(DESIGNER_MENU_ICONS[i]);
                        bean.setName(DESIGNER_MENU_TITLES[i]);
                        menuBeans.add(bean);
                    }
                    break;
                case 2://企业
                    mineRuzhuLayout.setVisibility(View.GONE);
                    for (int i = 0; i < ENTERPRISE_MENU_ICONS.length-1; i++) {
                        MenuBean bean=new MenuBean();
                        bean.setIconId(ENTERPRISE_MENU_ICONS[i]);
                        bean.setName(ENTERPRISE_MENU_TITLES[i]);
                        menuBeans.add(bean);
                    }
                    break;
                case 3://市场
                    mineRuzhuLayout.setVisibility(View.GONE);
                    for (int i = 0; i < MARKETING_MENU_ICONS.length-1; i++) {
                        MenuBean bean=new MenuBean();
                        bean.setIconId(MARKETING_MENU_ICONS[i]);
                        bean.setName(MARKETING_MENU_TITLES[i]);
                        menuBeans.add(bean);
                    }
                    break;
            }
            // A new adapter pair is built on every rebuild. That discards the old menuAdapter and
            // headerAdapter that onEvent(MessageEvent) reads.
            menuAdapter = new OldMineMenuAdapter(context, menuBeans, this);
            headerAdapter = new HeaderAndFooterRecyclerViewAdapter(menuAdapter);
            rvMine.setAdapter(headerAdapter);
            // The unread listener is attached only after the header wrapper exists, since
            // callbacks may touch headerAdapter.
            menuAdapter.setUnReadMsgListener(this);
            // A four-column grid. HeaderSpanSizeLookup gets the wrapper adapter and the span
            // count, so header and footer rows can fill the full width while menu items take one
            // column each.
            ExStaggeredGridLayoutManager manager = new ExStaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
            manager.setSpanSizeLookup(new HeaderSpanSizeLookup((HeaderAndFooterRecyclerViewAdapter) rvMine.getAdapter(), manager.getSpanCount()));
            // The layout manager is set after the adapter. Both are replaced on each logged-in
            // rebuild.
            rvMine.setLayoutManager(manager);
        } else {
            //未登录
            Glide.with(this)
                    .load(R.drawable.user_moren)
                    .centerCrop()
                    .bitmapTransform(new Transformation[]{new CropCircleTransformation(Glide.get(activity).getBitmapPool())})
                    .crossFade(1000)
                    .into(userImg);
            username.setText("点击登录");
            llDefault.setVisibility(View.VISIBLE);
            rvMine.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.mine_share_layout, R.id.mine_setting_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mine_share_layout://分享iTOP
                new ShareMenuDialog(context, 1).showShareDialog(new ShareBean(APP_NAME, APP_DESCRIPTION, INTRO_URL, LOGO_URL));
                break;
            case R.id.mine_setting_layout://设置
                openActivity(SettingActivity.class);
                break;
        }
    }

    /**
     * Every entry here first requires login; a logged-out tap opens LoginActivity instead.
     */
    @OnClick({R.id.mine_work_layout, R.id.mine_wallet_layout, R.id.mine_liuzi_layout, R.id.mine_focuson_layout, R.id.mine_ruzhu_layout, R.id.mine_feedback_layout})
    public void ruzhu(View view) {
        if (LoginUtil.isLoggedIn(activity)) {
            switch (view.getId()) {
                case R.id.mine_work_layout: {//作品
                    Bundle bundle = new Bundle();
                    bundle.putString("user_type",
                            LoginUtil.getLoginMessage(context).getUser_type() + "");
                    openActivity(OpusNewActivity.class, bundle);
                    break;
                }
                case R.id.mine_wallet_layout://钱包
                    openActivity(WalletActivity.class);
                    break;
                case R.id.mine_liuzi_layout://留资
                    openActivity(StayAssetsActivity.class);
                    break;
                case R.id.mine_focuson_layout://关注
                    openActivity(MineFocusOnActivity.class);
                    break;
                case R.id.mine_ruzhu_layout://入驻
                    // Reset up front so that an earlier pending request cannot fire a second
                    // navigation after this click.
                    pendingApply = false;
                    if (applyInfo != null) {
                        bundle = new Bundle();
                        bundle.putSerializable("userGetApplyInfoBean", applyInfo);
                        // If all three application records are null, the user has never applied.
                        // Otherwise the first non-null one decides the screen type, checked in the
                        // order marketing (1), enterprise (2), designer (3). The success handler
                        // for code 21 repeats these same rules and must stay in step with them.
                        if (applyInfo.getData().getDesigner() == null && applyInfo.getData().getEnterprise() == null && applyInfo.getData().getMarketing() == null) {
                            // Only this branch omits the prepared bundle, so UserRuzhuActivity
                            // receives no applyInfo.
                            openActivity(UserRuzhuActivity.class);//没有申请过
                        } else if (applyInfo.getData().getMarketing() != null) {
                            bundle.putInt("type", 1);
                            ActivityNavigator.startActivity(context, RuzhuApplyForActivity.class, bundle);
                        } else if (applyInfo.getData().getEnterprise() != null) {
                            bundle.putInt("type", 2);
                            ActivityNavigator.startActivity(context, RuzhuApplyForActivity.class, bundle);
                        } else if (applyInfo.getData().getDesigner() != null) {
                            bundle.putInt("type", 3);
                            ActivityNavigator.startActivity(context, RuzhuApplyForActivity.class, bundle);
                        }
                    } else {
                        //申请信息到达后再跳转
                        pendingApply = true;
                        // The navigation is deferred until the code 21 success. If the request
                        // fails, pendingApply stays true until the next resume or hide.
                        requestData(21);
                    }
                    break;
                case R.id.mine_feedback_layout://反馈信息
                    bundle = new Bundle();
                    bundle.putString(FeedbackActivity.emptyText, "");
                    openActivity(FeedbackActivity.class, bundle);
                    break;
            }
        } else {
            openActivity(LoginActivity.class);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStatus(int position, boolean checked) {


    }

    @Override
    public void requestData(int requestCode) {
        // Request codes 20, 21 and 100 each send an empty parameter map. Any other code sends
        // nothing.
        switch (requestCode) {
            case 20://获取个人信息
                requestParams = new HashMap<>();
                // Only this request passes the activity rather than context.
                presenter.sendParams(20, activity, ApiConstants.ApiEndpoints.GET_USER_INFO, requestParams);
                break;
            case 21://获取入驻申请信息
                requestParams = new HashMap<>();
                presenter.sendParams(requestCode, context,
                        ApiConstants.ApiEndpoints.GET_APPLY_INFO, requestParams);
                break;
            case 100://定制管理
                requestParams = new HashMap<>();
                presenter.sendParams(requestCode, context,
                        ApiConstants.ApiEndpoints.CUSTOM_MANAGEMENT_STATUS, requestParams);
                break;
        }

    }

    @Override
    public void onResult(int requestCode, String data) {
        int tag = requestCode;
        switch (tag) {
            case 20:
                Logger.d("getRequestData---->:" + data);
                // Saves the fetched user info as the login record, then posts a "login" event,
                // which triggers recreateActivity.
                LoginUtil.saveLoginMessage(activity, data);
                EventBus.getDefault().post(new PostResult("login"));
                break;
            case 21:
                // The parser is built and then discarded; the Gson call on the next lines does the
                // actual parsing.
                new GenericJsonParser<>(UserGetApplyInfoBean.class);
                Logger.d("userGetApplyInfoBean=" + data);
                // Overwrites applyInfo even when no navigation is pending, so later join clicks
                // use fresh data. A null parse leaves the join click in fetch mode.
                applyInfo = new Gson().fromJson(data, UserGetApplyInfoBean.class);
                // Navigates only when a click is waiting, using the same precedence as ruzhu.
                // pendingApply is not cleared here, so another code 21 success before a reset
                // would navigate again.
                if (pendingApply && applyInfo != null) {
                    bundle = new Bundle();
                    bundle.putSerializable("userGetApplyInfoBean", applyInfo);
                    if (applyInfo.getData().getDesigner() == null && applyInfo.getData().getEnterprise() == null && applyInfo.getData().getMarketing() == null) {
                        openActivity(UserRuzhuActivity.class);//没有申请过
                    } else if (applyInfo.getData().getMarketing() != null) {
                        bundle.putInt("type", 1);
                        ActivityNavigator.startActivity(context, RuzhuApplyForActivity.class, bundle);
                    } else if (applyInfo.getData().getEnterprise() != null) {
                        bundle.putInt("type", 2);
                        ActivityNavigator.startActivity(context, RuzhuApplyForActivity.class, bundle);
                    } else if (applyInfo.getData().getDesigner() != null) {
                        bundle.putInt("type", 3);
                        ActivityNavigator.startActivity(context, RuzhuApplyForActivity.class, bundle);
                    }
                }
                break;
            case 100://定制管理
                try {
                    JSONObject json=new JSONObject(data);
                    // The "code" is compared as a string, so a numeric 200 in the JSON still
                    // matches once converted by getString. A missing key throws and is only
                    // logged.
                    if(json.getString("code").equals("200")){
                        ActivityNavigator.startActivity(context, CustomManagementActivity.class,null);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }

    }

    @Override
    public void onError(int requestCode, String msg) {
        int tag = requestCode;
        switch (tag) {
            case 20://获取个人信息
                break;
            case 100:
                // When the custom-management status request fails, the user is sent to
                // OpenEnterpeiseActivity instead of the management screen.
                ActivityNavigator.startActivity(context, OpenEnterpeiseActivity.class, null);
                break;
            default:
                // Code 20 failures are silent; all others, including 21, show the server message.
                ToastUtils.show(msg);
                break;
        }
    }

    @Override
    public void onFailure(int code, String data) {
        Logger.d(data);
        ToastUtils.show(data);
    }

    @Override
    public void onCustomManage() {
        // Designers must pass the status check (request 100) first. Enterprises open management
        // directly, and other types do nothing.
        switch (userType) {
            case 1:  // 设计师
                requestData(100);
                break;
            case 2:  // 企业
                ActivityNavigator.startActivity(context, CustomManagementActivity.class, null);
                break;
        }
    }

    /**
     * Called by the JMessageClient receiver off the main thread. The adapter notification is
     * posted to the UI thread. If this runs before the first logged-in rebuild, menuAdapter is
     * null.
     */
    public void onEvent(MessageEvent event) {
        //更新消息未读数
        menuAdapter.bindHeaderAdapter(headerAdapter);
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // This count is only logged; the grid refresh relies on the adapter itself to read
                // unread state.
                int unReadMsgCount = JMessageClient.getAllUnReadMsgCount();
                headerAdapter.notifyDataSetChanged();
                Logger.d("run--->:" + unReadMsgCount);
            }
        });
    }

    @Override
    public void onDestroyOptionsMenu() {
        super.onDestroyOptionsMenu();
        // Unregisters the event receiver in this callback rather than in onDestroy, so a fragment
        // that never reaches it stays registered.
        JMessageClient.unRegisterEventReceiver(this);
    }

    public void onEventMainThread(MessageReceiptStatusChangeEvent event) {
        Logger.d("onEvent--->:" + JMessageClient.getAllUnReadMsgCount());
    }

    @Override
    public void onUnReadMsgUpdate() {
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                Logger.d("有消息--->:");
            }
        });
    }
}
