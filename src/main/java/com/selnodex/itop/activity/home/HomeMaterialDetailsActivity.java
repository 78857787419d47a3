/*
 * Shows one material item received through the intent, either as a zoomable image or as a web
 * page, with a price/use button and a members button whose labels depend on the price and on the
 * server's purchase status. initData reads the item, sets labels and content through
 * registerMessageReceiver, sends a browse-tracking request, and asks for the purchase status (201)
 * for logged-in users. requestData builds every request from a numeric type and sends it through
 * presenter; the replies arrive in onResult, onError or onFailure under the same number. A button
 * tap reuses the cached MaterialBuyOne or fetches it (174), and handleBuyCode then opens the
 * editor or the payment screen. onDestroy posts tracking events carrying the item's ids.
 */
package com.selnodex.itop.activity.home;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.activity.hot.MembershipUpgradeActivity;
import com.selnodex.itop.activity.mine.LoginActivity;
import com.selnodex.itop.activity.mine.RuzhuEnterpriseActivity;
import com.selnodex.itop.activity.pay.MaterialPayActivity;
import com.selnodex.itop.base.BaseActivity;
import com.selnodex.itop.editWebJs.EditWebActivity;
import com.selnodex.itop.model.MaterialBuyOne;
import com.selnodex.itop.model.MaterialGetPageListBean;
import com.selnodex.itop.model.PostResult;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import uk.co.senab.photoview.PhotoView;

import unnamed.ActivityNavigator;
import unnamed.ApiConstants;
import unnamed.ApiErrorHandler;
import unnamed.ClickGuard;
import unnamed.ConfirmDialog;
import org.greenrobot.eventbus.EventBus;
import unnamed.GenericJsonParser;
import unnamed.GlideImageUtils;
import unnamed.LoginUtil;
import unnamed.NetworkUtils;
import unnamed.PriceFormatter;
import unnamed.RequestCallback2;
import unnamed.StringUtil;
import unnamed.ThreadUtils;
import unnamed.ToastUtils;

@Deprecated
public class HomeMaterialDetailsActivity extends BaseActivity implements RequestCallback2 {


    /**
     * Same text as the key under which handleBuyCode passes the MaterialBuyOne to the payment
     * screen.
     */
    public static final String MATERIAL_BEAN_KEY = "material_bean";
    /**
     * TYPE_IMAGE and TYPE_WEB equal the Type values the tracking requests send for material types
     * 1 and 2.
     */
    public static final int TYPE_IMAGE = 4;
    public static final int TYPE_WEB = 5;
    /**
     * Written by loadWebPage and again by the WebViewClient on each followed link, so it holds the
     * last URL handed to the WebView.
     */
    private String currentUrl = "";
    private String animatorPreviewUrl = "http://192.168.7.100:8029/pages/editor/animator.html?use=player&animationId=68";
    @BindView(R.id.default_toolbar_view)
    View defaultToolbarView;
    @BindView(R.id.return_back)
    ImageView returnBack;
    @BindView(R.id.toolbar_right_img)
    ImageView toolbarRightImg;
    @BindView(R.id.toolbar_right_btn)
    LinearLayout toolbarRightBtn;
    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_layout)
    RelativeLayout toolbarLayout;
    @BindView(R.id.material_iv)
    PhotoView materialIv;
    @BindView(R.id.material_iv_ll)
    LinearLayout materialIvLl;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.preview_members_tv)
    TextView previewMembersTv;
    @BindView(R.id.preview_price_tv)
    TextView previewPriceTv;
    @BindView(R.id.ll_btn)
    LinearLayout llBtn;
    /**
     * Key that initData reads the item from; the caller must put a parcelable RowsBean under it.
     */
    public static final String MATERIAL_TYPE_KEY = "material_type";
    /**
     * Every method reads this without a null check, onDestroy included, so it must be set from the
     * intent in initData.
     */
    private MaterialGetPageListBean.DataBean.RowsBean materialBean;

    private ApiErrorHandler presenter;
    /**
     * Replaced with a new map on each requestData call, so no request carries keys left over from
     * another.
     */
    private HashMap<String, String> params;//请求参数
    private Bundle bundle;//传值
    /**
     * Purchase status parsed from reply 174 or 201. It stays null until one of them succeeds, and
     * onClick uses it to avoid asking again.
     */
    private MaterialBuyOne materialBuyOne;

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void initData() {
        // A missing extra gives null here, which throws on the toString call that follows.
        materialBean = getIntent().getParcelableExtra(MATERIAL_TYPE_KEY);
        Logger.e("materialBean" + materialBean.toString());
        presenter = new ApiErrorHandler(activityContext, this);
        // Must run after the views are bound, because it writes button labels and toggles the
        // content views.
        registerMessageReceiver();

        // Logged-out users keep the labels derived from price alone; a tap later sends them to the
        // login screen.
        if (LoginUtil.isLoggedIn(this)) {
            requestData(201);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_material_details;
    }


    @Override
    protected void initWidgets() {
        toolbarTitle.setText(materialBean.getTitle());
    }


    private void registerMessageReceiver() {
        // A price above zero shows a formatted "¥… 购买" label. Zero or below hides the members
        // button and shows "立即使用". initViews may overwrite either label once status 201 arrives.
        if (materialBean.getPrice() > 0) {
            previewPriceTv.setText("¥" + PriceFormatter.formatPrice(materialBean.getPrice()) + "购买");
        } else {
            previewMembersTv.setVisibility(View.GONE);
            previewPriceTv.setText("立即使用");
        }

        // Type 1 loads the image into the PhotoView, and type 2 loads the web page. Any other type
        // leaves both views as the layout has them and loads nothing.
        switch (materialBean.getMaterialType()) {
            case 1:
                webView.setVisibility(View.GONE);
                materialIv.setVisibility(View.VISIBLE);
                materialIvLl.setVisibility(View.VISIBLE);
                GlideImageUtils.loadImageHighPriority(activityContext, materialBean.getUrl(), materialIv);
                break;
            case 2:
                materialIv.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
                materialIvLl.setVisibility(View.GONE);
                // The suffix is appended whatever the URL is, so a null URL becomes
                // "null&native=on"; having no scheme, loadWebPage replaces it with its default
                // page.
                loadWebPage(materialBean.getUrl() + "&native=on");
                break;
        }
        // The browse-tracking request is sent only when a network is available, and it is not
        // retried later.
        if (NetworkUtils.isNetworkAvailable(activityContext)) {
            requestData(129);//浏览埋点

        }
    }

    @Override
    protected void initListeners() {

    }

    @OnClick({R.id.return_back})
    public void onViewClicked(View view) {
        // The click is handled only when ClickGuard allows it.
        if (ClickGuard.allowClickWithToast()) {
            switch (view.getId()) {
                case R.id.return_back:
                    finish();
                    break;
            }
        }
    }

    @Override
    public void requestData(int methodType) {
        switch (methodType) {
            case 130://素材使用埋点
                params = new HashMap<>();
                params.put("Os", "android");
                params.put("User_id", materialBean.getUserId() + "");
                // Material type 1 is reported as "4" and type 2 as "5"; any other type sends no
                // Type key at all.
                switch (materialBean.getMaterialType()) {
                    case 1:
                        params.put("Type", "4");
                        break;
                    case 2:
                        params.put("Type", "5");
                        break;
                }
                params.put("Content_id", materialBean.getId() + "");
                params.put("Local_link", "com.selnodex.itop.activity.home.HomeMaterialDetailsActivity");
                presenter.sendParams(methodType, activityContext, ApiConstants.ApiEndpoints.USE_COLLECTION, params);
                break;
            case 129://素材浏览埋点
                params = new HashMap<>();
                params.put("Os", "android");
                params.put("User_id", materialBean.getUserId() + "");
                switch (materialBean.getMaterialType()) {
                    case 1:
                        params.put("Type", "4");
                        break;
                    case 2:
                        params.put("Type", "5");
                        break;
                }
                params.put("Content_id", materialBean.getId() + "");
                params.put("Local_link", "com.selnodex.itop.activity.home.HomeMaterialDetailsActivity");
                presenter.sendParams(methodType, activityContext, ApiConstants.ApiEndpoints.COLLECT_EXPOSURE, params);
                break;
            case 148:
                params = new HashMap<>();
                params.put("id", materialBean.getId() + "");
                presenter.sendParams(methodType, activityContext, ApiConstants.ApiEndpoints.MATERIAL_PURCHASE, params);
                break;
            case 151:
                params = new HashMap<>();
                params.put("id", materialBean.getId() + "");
                presenter.sendParams(methodType, activityContext, ApiConstants.ApiEndpoints.MATERIAL_USE, params);
                break;
            // Cases 174 and 201 send the same request to MATERIAL_BUY_ONE. They differ only in
            // onResult: 174 comes from a tap and acts on the code at once, while 201 comes from
            // startup and only refreshes the labels.
            case 174:
                params = new HashMap<>();
                switch (materialBean.getMaterialType()) {
                    case 1:
                        params.put("materialType", "1");
                        break;
                    case 2:
                        params.put("materialType", "2");
                        break;
                }
                // Concatenating with "" turns a null guid into the text "null" rather than
                // omitting the key.
                params.put("guid", materialBean.getGuid() + "");
                presenter.sendParams(methodType, activityContext, ApiConstants.ApiEndpoints.MATERIAL_BUY_ONE, params);
                break;
            case 201:
                params = new HashMap<>();
                switch (materialBean.getMaterialType()) {
                    case 1:
                        params.put("materialType", "1");
                        break;
                    case 2:
                        params.put("materialType", "2");
                        break;
                }
                params.put("guid", materialBean.getGuid() + "");
                Logger.d("guid" + materialBean.getGuid());
                presenter.sendParams(methodType, activityContext, ApiConstants.ApiEndpoints.MATERIAL_BUY_ONE, params);
                break;
        }
    }

    @Override
    public void onResult(int methodType, String response) {
        switch (methodType) {
            case 174:
                // The object under "data" is parsed and cached, so later taps can reuse it without
                // a new request.
                materialBuyOne = new GenericJsonParser<MaterialBuyOne>(MaterialBuyOne.class).parseObject(response, "data");
                handleBuyCode(materialBuyOne);
                break;
            case 201:
                materialBuyOne = new GenericJsonParser<MaterialBuyOne>(MaterialBuyOne.class).parseObject(response, "data");
                initViews();
                break;
            case 129://素材浏览埋点
                Logger.d("getRequestData:----->" + response.toString());
                break;
            case 130://素材使用埋点
                // The use-tracking reply closes the screen. onError and onFailure do the same for
                // 130, so the screen closes however that request ends.
                finish();
                Logger.d("getRequestData:----->" + response.toString());
                break;
        }
    }

    /**
     * 设置ui界面
     */
    private void initViews() {
        if (materialBuyOne != null) {
            String code = materialBuyOne.getCode();
            // A missing or empty code leaves the labels exactly as registerMessageReceiver set
            // them.
            if (code == null || TextUtils.isEmpty(code)) {
                return;
            }
            Logger.d("setUi---->:" + code);
            switch (code) {
                case "HadBuy"://已购买
                case "SelfCreate"://自营销人创建
                case "Free"://免费
                case "Give"://赠送
                    previewMembersTv.setVisibility(View.GONE);
                    previewPriceTv.setText("立即使用");
                    break;
                // For "Buy" with a price of zero or below, the label is not rewritten, so it keeps
                // "立即使用" from registerMessageReceiver.
                case "Buy"://购买
                    if (materialBean != null) {
                        if (materialBean.getPrice() > 0) {
                            previewPriceTv.setText("¥" + PriceFormatter.formatPrice(materialBean.getPrice()) + "购买");
                        }
                    }
                    break;
                default:
                    break;
            }

        }
    }


    /**
     * 处理code值
     */
    private void handleBuyCode(MaterialBuyOne buyOne) {
        // A missing result or empty code does nothing; unknown codes fall through with no navigation.
        if (buyOne == null || TextUtils.isEmpty(buyOne.getCode())) {
            return;
        }
        // Read only after the check above, so code is non-empty here.
        final String code = buyOne.getCode();
        // Four codes open the editor in add_edit_web mode, and "Buy" opens the payment screen with
        // this MaterialBuyOne; both then close this screen. finish only schedules the close, so
        // the message handling below still runs.
        switch (code) {
            case "HadBuy"://已购买
            case "SelfCreate"://自营销人创建
            case "Free"://免费
            case "Give"://赠送
                bundle = new Bundle();
                bundle.putString("start_activity_key", "add_edit_web");
                startActivityWithExtras(EditWebActivity.class, bundle);
                finish();
                break;
            case "Buy": {
                Bundle payBundle = new Bundle();
                payBundle.putSerializable("material_bean", buyOne);
                ActivityNavigator.startActivity(activityContext, MaterialPayActivity.class, payBundle);
                finish();
                break;
            }
        }
        String message = buyOne.getMessage();
        if (message == null) {
            return;
        }
        // Every pair of adjacent single quotes is removed before parsing. For example,
        // {"StandbyTip":true,"StandbyImage":3,"StandbyAnimation":2} toasts the counts 3 and 2.
        // With StandbyTip false nothing is shown. A missing key or non-JSON text throws a
        // JSONException, which is caught and printed, and no toast appears.
        message = message.replaceAll("''", "");
        try {
            JSONObject object = new JSONObject(message);
            boolean standbyTip = object.getBoolean("StandbyTip");
            if (standbyTip) {
                int standbyImage = object.getInt("StandbyImage");
                int standbyAnimation = object.getInt("StandbyAnimation");
                ToastUtils.show("当前会员免费使用 图片素材还有" + standbyImage + "次,图片素材还有" + standbyAnimation + "次");

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onError(int methodType, String error_msg) {
        // Every error is logged first. Browse tracking (129) is only logged, use tracking (130)
        // closes the screen, and any other type shows the server message as a toast.
        Logger.d("getRequestData:----->" + error_msg);
        switch (methodType) {
            case 129://素材浏览埋点
                Logger.d("getRequestData:----->" + error_msg);
                break;
            case 130://素材使用埋点
                finish();
                Logger.d("getRequestData:----->" + error_msg);
                break;
            default:
                ToastUtils.show(error_msg);
                break;
        }

    }

    @Override
    public void onFailure(int methodType, String message) {
        // Handled the same way as onError: 129 is only logged, 130 closes the screen, and any
        // other type shows the message as a toast.
        Logger.d("getRequestData:----->" + message);
        switch (methodType) {
            case 129://素材浏览埋点
                Logger.d("getRequestData:----->" + message);
                break;
            case 130://素材使用埋点
                finish();
                Logger.d("getRequestData:----->" + message);
                break;
            default:
                ToastUtils.show(message);
                break;
        }
    }

    @Override
    public void onStatus(int methodType, boolean active) {

    }

    private void loadWebPage(final String url) {
        // All WebView configuration and loading is done inside a runnable passed to
        // ThreadUtils.runOnMainThread.
        ThreadUtils.runOnMainThread(new Runnable() {

            @Override
            public void run() {

                if (StringUtil.isEmpty(url)) {
                    currentUrl = "http://www.homepage.example";
                } else {
                    if (url.contains("http://") || url.contains("https://")) {
                        currentUrl = url;
                    } else {
                        currentUrl = "http://www.homepage.example";
                    }
                }
                String ua = webView.getSettings().getUserAgentString();
                // The app marker is appended to the existing user agent, so pages can detect the
                // app while still seeing the platform's own string.
                webView.getSettings().setUserAgentString(ua + " itopClient");
                webView.getSettings().setAppCacheEnabled(true);
                webView.getSettings().setJavaScriptEnabled(true);
                // A cached copy is used even if stale; the network is contacted only when nothing
                // is cached.
                webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);// 缓存模式
                webView.getSettings().setPluginState(WebSettings.PluginState.ON);
                webView.getSettings().setGeolocationEnabled(true);// 启用地理定位

                webView.getSettings().setLoadsImagesAutomatically(true);

                webView.getSettings().setBuiltInZoomControls(true); // 显示放大缩小
                webView.getSettings().setSupportZoom(true); // 可以缩放
                webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

                webView.getSettings().setUseWideViewPort(true);// 启用webview对viewport的支持
                webView.getSettings().setLoadWithOverviewMode(true);

                webView.getSettings().setDomStorageEnabled(true);
                webView.getSettings().setBlockNetworkImage(false);

                webView.setWebChromeClient(new WebChromeClient());


                //设置Webview的客户端
                webView.setWebViewClient(new WebViewClient() {
                    //shouldOverrideUrlLoading负责载入Html中的链接
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // Every link opens in this same WebView, and returning true stops the
                        // platform from handling it elsewhere, which keeps currentUrl in step with
                        // the page shown.
                        currentUrl = url;
                        view.loadUrl(currentUrl);
                        return true;
                    }

                    @Override
                    public void onPageFinished(WebView webView, String url) {
                        // setMediaPlaybackRequiresUserGesture exists only from API 17
                        // (JELLY_BEAN_MR1), hence the version check. Once a page finishes, media
                        // may play without a tap.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                            webView.getSettings().setMediaPlaybackRequiresUserGesture(false);//播放视频
                        }

                        webView.getSettings().setLoadsImagesAutomatically(true);
                    }

                    @Override
                    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                        // SSL errors and load errors both replace the page with an open-failure
                        // page. Its host is chosen by comparing BASE_URL with one fixed server
                        // address.
                        if (ApiConstants.ApiEndpoints.BASE_URL.equals("http://192.168.7.100:8028")) {
                            view.loadUrl("http://192.168.7.100:8029/pages/h5/open-failure.html");
                        } else {
                            view.loadUrl("https://www.webapp.example/pages/h5/open-failure.html");
                        }
                    }

                    @Override
                    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                        if (ApiConstants.ApiEndpoints.BASE_URL.equals("http://192.168.7.100:8028")) {
                            view.loadUrl("http://192.168.7.100:8029/pages/h5/open-failure.html");
                        } else {
                            view.loadUrl("https://www.webapp.example/pages/h5/open-failure.html");
                        }
                    }
                });

                webView.loadUrl(currentUrl);
                Logger.d("链接地址=" + currentUrl);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy. The null check covers the case where
        // binding never assigned it.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
        Logger.d("onDestroy--->:退出埋点");

        //传递数据供事件收集

        List<String> datas = new ArrayList<>();
        // The list holds the user id, the material id, this class's name, and then "4" or "5". For
        // other material types it has only three entries.
        datas.add(materialBean.getUserId() + "");
        datas.add(materialBean.getId() + "");
        datas.add("com.selnodex.itop.activity.home.HomeMaterialDetailsActivity");
        switch (materialBean.getMaterialType()) {
            case 1:
                datas.add("4");
                break;
            case 2:
                datas.add("5");
                break;
        }
        // The same list is posted under three event names, so each listener keyed on one of those
        // names receives it.
        EventBus.getDefault().post(new PostResult("tong_ji_home_material_details_activity", datas));
        EventBus.getDefault().post(new PostResult("tong_ji_search_material_fragment_return", datas));
        EventBus.getDefault().post(new PostResult("tong_ji_search_synthesize_redesign_fragment", datas));
    }

    @OnClick({R.id.preview_members_tv, R.id.preview_price_tv})
    public void onClick(View view) {
        if (ClickGuard.allowClickWithToast()) {
            // A logged-out user is sent to the login screen, and this screen closes.
            if (LoginUtil.isLoggedIn(activityContext)) {
                switch (view.getId()) {
                    case R.id.preview_members_tv:
                        // On the members button, user_type 0 gets a dialog whose confirm opens
                        // enterprise onboarding and closes this screen. Type 2 goes on to
                        // initBehaviors, and any other type gets a refusal toast.
                        switch (LoginUtil.getLoginMessage(activityContext).getUser_type()) {
                            case 0:
                                new ConfirmDialog.Builder(this).setTitle("提示").setMessage("不是企业用户,无权限访问,请申请企业入驻").setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        ActivityNavigator.startActivity(activityContext, RuzhuEnterpriseActivity.class);
                                        finish();
                                    }
                                }).setNegativeButton("取消", null).show();
                                break;
                            case 2:

                                initBehaviors();
                                break;
                            default:
                                ToastUtils.show("不是企业用户,无权限访问");
                                break;
                        }
                        break;
                    case R.id.preview_price_tv:
                        // The price button accepts user types 0 to 2. After the first successful
                        // status fetch, repeated taps reuse the cached object instead of sending
                        // 174 again.
                        switch (LoginUtil.getLoginMessage(activityContext).getUser_type()) {
                            case 0:
                            case 1:
                            case 2:


                                if (materialBuyOne != null) {
                                    handleBuyCode(materialBuyOne);
                                } else {
                                    requestData(174);
                                }
                                break;
                            default:
                                ToastUtils.show("自营销人不能使用素材");
                                break;
                        }
                        break;
                }
            } else {
                ActivityNavigator.startActivity(activityContext, LoginActivity.class);
                finish();
            }
        }
    }

    /**
     * 根据用户版本跳转会员升级页或请求素材
     */
    private void initBehaviors() {
        // Version 0 opens membership upgrade with an empty product_id and closes this screen. Any
        // other version requests the purchase status (174), just as the price button does.
        switch (LoginUtil.getLoginMessage(activityContext).getOther_info().getVersion()) {
            case 0:
                bundle = new Bundle();
                bundle.putString("product_id", "");
                ActivityNavigator.startActivity(activityContext, MembershipUpgradeActivity.class, bundle);
                finish();
                break;
            default:
                requestData(174);
                break;
        }

    }


}
