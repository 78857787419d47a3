/*
 * Shows a web page whose URL comes from the launching intent, inside a toolbar with back and share
 * actions, and links page JavaScript to native code. initData reads the intent extras. It may send
 * an ad-tracking request (code 165), and it may send a product request (code 47) whose reply
 * builds the share data and toolbar title. initWidgets creates the WebView, configures it and
 * loads currentUrl. The page registers a callback name and an order number through the listener
 * methods. Payment events and activity teardown then report back by loading javascript: URLs that
 * call that callback.
 */
package com.selnodex.itop.activity.loading;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.activity.share.ShareMenuDialog;
import com.selnodex.itop.base.BaseActivity;
import com.selnodex.itop.comm.AppContext;
import com.selnodex.itop.model.AvdBean;
import com.selnodex.itop.model.OpenScreenadListBean;
import com.selnodex.itop.model.PostResult;
import com.selnodex.itop.model.ProductGetDetailBean;
import com.selnodex.itop.model.ShareBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityResultHandler;
import unnamed.ApiConstants;
import unnamed.ApiErrorHandler;
import unnamed.AppUtils;
import unnamed.GenericJsonParser;
import unnamed.GsonUtil;
import unnamed.JsBridge;
import unnamed.JsBridge2;
import unnamed.NetworkUtils;
import unnamed.PriceFormatter;
import unnamed.RequestCallback2;
import unnamed.RequestView;

/**
 * 功能描述: 公用WebView展示控件，本控件功能是用来展示接收到的URL地址并且支持分享功能
 */
@SuppressLint("SetJavaScriptEnabled")
public class WebViewActivity extends BaseActivity implements RequestView, ActivityResultHandler.MessageCallback, ActivityResultHandler.CallbackListener, RequestCallback2 {

    /*
        * 定义接口传递的字符串值的key
        * */
    public static String EXTRA_URL;
    /**
     * The value under this key is a URL whose query string is searched for appId, which turns on
     * the share button.
     */
    public static String EXTRA_SHOW_SHARE = "show_Share";
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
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

    /*
    * 分享Bean
    * */
    private ShareBean shareBean;
    //商品产品Id
    private String appId;
    /**
     * Set by setOrderNoListener and echoed back to the page in the wx_pay callback payload.
     */
    private String orderNo;
    /*
    * 回调给前端的JS方法名
    * */
    private String jsCallbackName;
    /**
     * 全局 WebView
     */
    private WebView webView;
    /**
     * JS Runnable 处理
     */
    private ActivityResultHandler<WebViewActivity> jsHandler;
    /**
     * Kept so onDestroy can remove the runnable from jsHandler if it is still queued.
     */
    private Runnable pendingJsRunnable;
    //获取当前活动的URL地址
    private String currentUrl;
    //活动初试的链接
    private String initialUrl;
    /**
     * 网络请求
     **/
    private ApiErrorHandler presenter;
    /**
     * Built from the "sign" extra and sent as the reqStr parameter of request 165.
     */
    private JSONArray adsJsonArray;


    /**
     * The ad record read from the "sign" extra; its id and type feed the tracking request.
     */
    private   OpenScreenadListBean.DataBean adsData;

    @Override
    protected boolean isEventBusEnabled() {
        // Returns true; onEvent below is the handler for PostResult events.
        return true;
    }

    @Override
    public void onEvent(PostResult result) {
        try {
            // The wx_pay result is a status string. With status "ok", orderNo "N1" and callback
            // "payBack", the page runs payBack({"situation":"ok","orderNo":"N1"}).
            if (result.getTag().equals("wx_pay")) {
                String string = (String) result.getResult();
                JSONObject jsonObject2 = new JSONObject();
                jsonObject2.put("situation", string);
                jsonObject2.put("orderNo", orderNo);
                if (webView != null) {
                    webView.loadUrl("javascript:" + jsCallbackName + "(" + jsonObject2.toString() + ")");
                }
                Logger.d("onActivityResult--->:返回微信支付回调给前端");

            } else if (result.getTag().equals("WX_AMOUNT")) {
                // The WX_AMOUNT result is a string array that must hold at least two entries: [0]
                // is the status and [1] the balance, parsed as a Double. {"ok","12.5"} yields
                // {"situation":"ok","balance":12.5}.
                String[] resultArray = (String[]) result.getResult();
                JSONObject jsonObject2 = new JSONObject();
                jsonObject2.put("situation", resultArray[0]);
                jsonObject2.put("balance", Double.valueOf(resultArray[1]));
                if (webView != null) {
                    webView.loadUrl("javascript:" + jsCallbackName + "(" + jsonObject2.toString() + ")");
                }
                Logger.d("onActivityResult--->:返回微信支付回调给前端");

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 重写getAssets
     *
     * @return
     */
    @Override
    public AssetManager getAssets() {
        // Answers with the AssetManager of this activity's Resources object.
        return this.getResources().getAssets();
    }

    @Override
    protected void initData() {
        // The presenter must exist before initBehaviors and initViews, because both may call
        // requestData, which sends through it.
        presenter = new ApiErrorHandler(this, this);
        if (getIntent().hasExtra(EXTRA_URL)) {
            currentUrl = getIntent().getStringExtra(EXTRA_URL);
            // The first URL is remembered so onKeyDown can tell when the user is back on the
            // starting page.
            initialUrl = currentUrl;
            Logger.d("initData--->:" + currentUrl);
        }
        // Ad tracking runs first, then the share setup, which may overwrite currentUrl.
        initBehaviors();
        initViews();

    }


    /**
     * 初始化视图数据
     */
    private void initViews() {

        if (getIntent().hasExtra(EXTRA_SHOW_SHARE)) {
            // currentUrl is replaced by this extra's value. For a value ending in "?appId=12",
            // appId becomes "12", the share button is shown with its icon, and the product request
            // 47 is sent.
            currentUrl = getIntent().getStringExtra(EXTRA_SHOW_SHARE);
            Map<String, String> paramsMap = PriceFormatter.parseQuery(currentUrl);
            if (paramsMap.containsKey("appId")) {
                appId = paramsMap.get("appId");
                toolbarRightBtn.setVisibility(View.VISIBLE);
                toolbarRightImg.setImageResource(R.drawable.round_sclices);
                requestData(47);

            }

        }

    }

    private void initBehaviors() {
        if (getIntent().hasExtra("sign")) {
            List<AvdBean> avdBeanList = new ArrayList<>();
            // The "sign" extra must be a parcelable OpenScreenadListBean.DataBean. A single
            // tracking entry with operation 2 is built from its id and type.
            adsData = getIntent().getParcelableExtra("sign");
            AvdBean avdBean = new AvdBean();
            avdBean.setAdsId(adsData.getId());
            avdBean.setAdsType(adsData.getAds_type());
            avdBean.setTongJiOperation(2);
            avdBeanList.add(avdBean);
            adsJsonArray = GenericJsonParser.toAdsJson(avdBeanList);
            requestData(165);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initWidgets() {
        // The WebView is built with the application context and added to llRoot in code rather
        // than from the layout. jsHandler receives this same instance.
        webView = new WebView(AppContext.getInstance());
        webView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        llRoot.addView(webView);
        // The null check keeps one handler even if initWidgets runs more than once.
        if (jsHandler == null) {
            jsHandler = new ActivityResultHandler<WebViewActivity>(this, this, this.webView, this,
                    this);
        }
        registerMessageReceiver();

    }

    @Override
    protected void initListeners() {
        //暂无其他控件响应
    }

    /**
     * Only return_back and toolbar_right_img act; every other id falls to the default branch and
     * does nothing.
     */
    @OnClick({2131691237, R.id.return_back, R.id.toolbar_right_img, R.id.toolbar_right_btn, R.id
            .toolbar_right_tv
            ,
            R.id.toolbar_title, 2131690413})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.return_back:
                finish();
                break;
            case R.id.toolbar_right_img:
                // Sharing needs the ShareBean that request 47 builds and a non-blank target URL;
                // without either, a tap does nothing.
                if (!AppUtils.isEmpty(shareBean)) {
                    if (AppUtils.isBlank(shareBean.getTargetUrl())) {

                    } else {
                        ShareMenuDialog shareMenuDialog2 = new ShareMenuDialog(activityContext,
                                2);
                        shareMenuDialog2.showShareDialog(shareBean);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 初始化WebView设置，这将影响到WebPage的交互效果
     */
    public void registerMessageReceiver() {
        // Applies the WebView settings, installs the chrome client, download listener and page
        // client, and finally loads currentUrl.
        WebSettings settings = webView.getSettings();
        // UserAgent (UA) 识别码，追加客户端标识
        settings.setUserAgentString(settings.getUserAgentString() + " itopClient");
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        //不显示缩放控件
        settings.setDisplayZoomControls(false);
        //设置默认字符集编码
        settings.setDefaultTextEncodingName("utf-8");
        //设定是否加载图片
        settings.setLoadsImagesAutomatically(true);
        //设置布局算法
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //android 能否执行 js
        settings.setJavaScriptEnabled(true);
        //设置不允许弹窗
        settings.setSupportMultipleWindows(false);
        //js自动打开窗体
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //缓存模式
        if (unnamed.NetworkUtils.isNetworkAvailable(WebViewActivity.this)) {
            //根据cache-control决定是否从网络上取数据。
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            //优先使用本地缓存
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        //缓存
        settings.setDomStorageEnabled(true);//本地DOM存储
        //启用数据库存储
        settings.setDatabaseEnabled(true);
        //启用 Application Caches
        settings.setAppCacheEnabled(true);
        //设置布局算法
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);


        // Mixed-content mode exists only from Lollipop on; compatibility mode lets some insecure
        // subresources load on secure pages.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //告诉webview渲染的优先级
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        //设置webView自适应屏幕
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // The layout algorithm has now been set three times; the last call, just above, leaves
        // SINGLE_COLUMN in force.
        settings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        settings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        settings.setDomStorageEnabled(true);//本地DOM存储
        settings.setBlockNetworkImage(false);//启动图片加载
        /*
        * 注册JS桥接对象，只给本应用的页面
        * */
        if (JsBridge2.isOwnPage(currentUrl)) webView.addJavascriptInterface(new JsBridge(this), "iTop");
        // The iTop bridge just above is added only if JsBridge2.isOwnPage accepts currentUrl at
        // setup time; later navigation does not repeat that check.
        webView.setWebChromeClient(chromeClient);
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long
                    contentLength) {
                // Downloads are not handled in the WebView; the URL is handed to whatever app
                // answers ACTION_VIEW.
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Each navigation updates currentUrl, which onKeyDown compares with initialUrl.
                currentUrl = url;
                Logger.d("shouldOverrideUrlLoading---->:" + currentUrl);
                try {
                    // These app schemes are passed to external apps. If startActivity throws, for
                    // example when no app handles the scheme, false lets the WebView handle the
                    // URL itself.
                    if (url.startsWith("weixin://") || url.startsWith("alipays://") ||
                            url.startsWith("tmast://") || url.startsWith("bdashighdown://") || url.startsWith("mqqwpa://")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        activityContext.startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {
                    return false;
                }
                // JsBridge2.openOutside may claim the URL; otherwise the view loads it itself.
                if (JsBridge2.openOutside(view, url)) return true;
                //拦截url
                view.loadUrl(url);
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // SSL errors hand the view to JsBridge2.openFailurePage, as main-frame load errors
                // do below; errors for subresources are ignored.
                JsBridge2.openFailurePage(view);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (request.isForMainFrame()) {
                    JsBridge2.openFailurePage(view);
                }
            }
        });
        webView.loadUrl(currentUrl);
    }

    WebChromeClient chromeClient = new WebChromeClient() {

        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {
            super.onReceivedIcon(view, icon);
        }

        @Override
        public void onGeolocationPermissionsHidePrompt() {
            super.onGeolocationPermissionsHidePrompt();
        }

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            // Requests for a new window are answered with the same WebView, so pop-ups load in
            // place.
            WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
            transport.setWebView(view);
            resultMsg.sendToTarget();
            return true;
        }


        @Nullable
        @Override
        public Bitmap getDefaultVideoPoster() {
            // A bundled drawable is shown as the poster for videos that have none.
            return BitmapFactory.decodeResource(getResources(), R.drawable.load);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // Before teardown the page's registered callback gets {"situation":"cancel "},
            // trailing space included, but only if a callback name was set.
            if (webView != null && jsCallbackName != null && !TextUtils.isEmpty(jsCallbackName)) {
                try {
                    //回调给网页的数据
                    JSONObject jsonObject2 = new JSONObject();
                    jsonObject2.put("situation", "cancel ");
                    webView.loadUrl("javascript:" + jsCallbackName + "(" + jsonObject2.toString() + ")");
                    Logger.d("getRequestData--->:" + "javascript:" + jsCallbackName + "(" + jsonObject2.toString() + ")");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // 释放 Handler 引用的对象
        if (jsHandler != null) {
            // Removes the queued JS runnable so it cannot reach the WebView after it is destroyed.
            jsHandler.removeCallbacks(pendingJsRunnable);
            jsHandler = null;
        }
        if (webView != null) {
            // The WebView is detached from its parent, blanked, stopped, stripped of its clients
            // and then destroyed.
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.loadUrl("about:blank");
            webView.stopLoading();
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.destroy();
            webView = null;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dereferences webView without a null check, so it relies on the WebView existing whenever
        // the activity stops.
        webView.stopLoading();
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
    public void requestData(int requestCode) {
        // Each request code builds its own parameter map; an unknown code sends nothing.
        Map<String, String> params = null;
        switch (requestCode) {
            case 47:
                params = new HashMap<>();
                params.put("id", appId);
                presenter.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.PRODUCT_DETAIL, params);
                break;
            case 165:
                params = new HashMap<>();
                // reqStr is added only when the tracking array is non-empty; otherwise request 165
                // goes out with an empty map.
                if (!AppUtils.isEmpty(adsJsonArray)) {
                    params.put("reqStr", "" + adsJsonArray);
                }
                presenter.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.ADS_TRACK, params);
                break;

        }
    }

    @Override
    public void onResult(int requestCode, String response) {
        switch (requestCode) {
            case 47:
                // A null parse result skips the share setup. On success the product title becomes
                // the toolbar title and the share fields fill the ShareBean used by onClick.
                ProductGetDetailBean gsonData = GsonUtil.fromJson(response, ProductGetDetailBean.class);
                if (gsonData != null) {
                    ProductGetDetailBean.DataBean.ProductBean product = gsonData.getData().getProduct();
                    if (product != null) {
                        /*
                        * 分享信息
                        * */
                        String title = product.getShare_title();
                        String description = product.getShare_description();
                        String targetUrl = product.getShare_url();
                        String thumb = product.getShare_img();
                        setTitleText(product.getTitle());
                        shareBean = new ShareBean(title, description, targetUrl, thumb);

                    }
                }
                break;
            case 165:
                // Replies to the tracking request are only logged.
                Logger.d("getRequestData--->:" + response);
                break;
        }
    }

    @Override
    public void onError(int requestCode, String errString) {
        // Only tracking errors are logged; errors for request 47 are ignored, which leaves
        // shareBean null.
        switch (requestCode) {
            case 165:
                Logger.d("getRequestData--->:" + errString);
                break;
        }
    }

    @Override
    public void onFailure(int requestCode, String s) {
        switch (requestCode) {
            case 165:
                Logger.d("getRequestData--->:" + s);
                break;
        }
    }

    @Override
    public void onStatus(int requestCode, boolean status) {

    }


    @Override
    public void setOnEditWebJsListener(final String jsCode) {
        // The runnable is posted to jsHandler and, when it runs, sends jsHandler a message with
        // what 1 carrying the JS code.
        pendingJsRunnable = new Runnable() {
            @Override
            public void run() {
                Message msg = new Message();
                msg.what = 1;
                msg.obj = jsCode;
                jsHandler.sendMessage(msg);
            }
        };

        jsHandler.post(pendingJsRunnable);
    }

    @Override
    public void setOnCallBackListener(@NotNull String jsCallBackName) {
        // The stored name is the function that onEvent and onDestroy call in the page.
        this.jsCallbackName = jsCallBackName;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (jsHandler != null) {
            // Results of activities started for the page are passed on to jsHandler.
            jsHandler.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = false;
        // With history to go back through: if currentUrl is still initialUrl, the page reloads and
        // the activity backs out; otherwise the WebView goes back and the key is consumed. For
        // example, start at A and navigate to B, and Back returns to A.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            if (currentUrl.equals(initialUrl)) {  //表示当前页面已经是最初的页面,不能goBack了.
                webView.reload();
                onBackPressed();
                ret = super.onKeyDown(keyCode, event);
            } else if (webView.canGoBack()) {
                webView.goBack();
                ret = true;
            } else {
                onBackPressed();
                ret = super.onKeyDown(keyCode, event);
            }
        } else {
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }

    @Override
    public void setOrderNoListener(@NotNull String tradeNo) {
        // Stored for the wx_pay callback payload in onEvent.
        this.orderNo = tradeNo;
    }
}
