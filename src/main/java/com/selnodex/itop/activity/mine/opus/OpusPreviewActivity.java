/*
 * Shows a product's web page inside a WebView. initWidgets reads the product id from the launching
 * intent and configures the WebView. When the network is up it sends request 47 for the product
 * detail; otherwise it shows an error view. initData loads a built-in page right away, and
 * onResult calls loadUrl again with the product's url once the detail parses. loadUrl sets
 * currentUrl and homeUrl, which onKeyDown compares to choose between going back in the page
 * history and leaving. onDestroy destroys the WebView and nulls the field, and loadUrl checks for
 * that.
 */
package com.selnodex.itop.activity.mine.opus;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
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
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.base.BaseActivity;
import com.selnodex.itop.model.MyProductBean;
import com.selnodex.itop.model.ProductGetDetailBean;

import java.util.HashMap;
import java.util.Map;

import unnamed.ApiConstants;
import unnamed.ApiErrorHandler;
import unnamed.GenericJsonParser;
import unnamed.JsBridge2;
import unnamed.NetworkUtils;
import unnamed.RequestCallback2;
import unnamed.ResultListener;
import unnamed.StringUtil;
import unnamed.ThreadUtils;
import unnamed.ToastUtils;

public class OpusPreviewActivity extends BaseActivity implements RequestCallback2 {

    /**
     * Acts as the "no url" argument to loadUrl and, by concatenation, turns the product id into a
     * String.
     */
    public static final String EMPTY_STRING = "";
    /**
     * When the launching intent has this extra, loadUrl shows it as the toolbar title on every
     * load.
     */
    public static final String titleIntentKey = "title_intent_key";
    public static final String urlIntentKey = "url_intent_key";
    /**
     * Set in initWidgets to an ApiErrorHandler built with this activity as its RequestCallback2.
     * requestData sends through it, and the replies arrive at onResult, onError or onFailure.
     */
    ResultListener presenter;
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
    private Intent intent;
    @BindView(R.id.webView)
    WebView webView;
    private String title = EMPTY_STRING;
    /**
     * currentUrl is the page last given to loadUrl. homeUrl starts the same but is overwritten by
     * every link the WebViewClient intercepts. Example: loading A sets both to A, and tapping link
     * B sets homeUrl to B.
     */
    private String currentUrl = EMPTY_STRING;
    private String homeUrl = null;
    @BindView(R.id.ll_null)
    LinearLayout llNull;
    private String productId = EMPTY_STRING;
    /**
     * Holds the last parsed detail response; it stays null if parsing produced nothing.
     */
    private ProductGetDetailBean productDetailBean;
    /**
     * Shared by every loadUrl call. It asks the user before granting geolocation and routes new
     * windows into the same WebView.
     */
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
        public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {//由用户决定是否允许网页获取地理位置
            // Every dialog outcome calls the callback exactly once, and a cancel counts as a
            // refusal. The final false means the choice is not retained, so the page can ask again
            // later.
            new AlertDialog.Builder(OpusPreviewActivity.this)
                    .setMessage(origin + " 请求获取您的位置信息")
                    .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            callback.invoke(origin, true, false);
                        }
                    })
                    .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            callback.invoke(origin, false, false);
                        }
                    })
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            callback.invoke(origin, false, false);
                        }
                    })
                    .show();
        }

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog,
                                      boolean isUserGesture, Message resultMsg) {
            // 新窗口在当前WebView中打开
            WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
            // Returning the current WebView as the transport target makes the requested window's
            // content load in place. Returning true reports that a window was supplied.
            transport.setWebView(view);
            resultMsg.sendToTarget();
            return true;
        }

    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The view is removed from its parent, blanked, stopped and stripped of its clients before
        // destroy. Nulling the field afterwards makes any late loadUrl runnable return early.
        if (webView != null) {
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
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @OnClick(R.id.return_back)
    public void onclcikBack() {
        // Takes the same steps onKeyDown takes on the home page: reload, then hand the press to
        // onBackPressed.
        webView.reload();
        onBackPressed();
    }

    @OnClick(R.id.toolbar_right_tv)
    public void onclickRight() {
        // The right toolbar text acts as a refresh of the current page.
        webView.reload();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only reached with WebView history present. On the home page (currentUrl equals homeUrl)
        // the press is handed on to the activity. On any other page the WebView steps back and the
        // key is consumed. Example: after A then link B, homeUrl is B and currentUrl is A, so back
        // calls goBack.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            if (currentUrl.equals(homeUrl)) {
                webView.reload();
                onBackPressed();
                return super.onKeyDown(keyCode, event);
            } else if (webView.canGoBack()) {
                webView.goBack();
                return true;
            } else {
                onBackPressed();
                return super.onKeyDown(keyCode, event);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    /**
     * initData loads the default page right away. onResult loads the product's page once its detail
     * arrives.
     */
    @Override
    protected void initData() {
        // An empty url selects the built-in page, which stays until the product detail arrives.
        loadUrl(EMPTY_STRING);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_opus_preview;
    }

    @Override
    protected void initWidgets() {
        // The launching intent must carry a MyProductBean parcelable under this key; without it,
        // this line or the next throws.
        MyProductBean myProductBean= (MyProductBean) getIntent().getExtras().getParcelable("MyProductBean");
        // Concatenation with the empty string turns the id into its text form, for example 42
        // becomes "42", for the request parameters.
        productId=EMPTY_STRING+myProductBean.getId();

        presenter=new ApiErrorHandler(activityContext, this);
        WebSettings webSettings = webView.getSettings();
        // Wide viewport with overview mode lays the page out at its own width and then zooms out
        // to fit the screen.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setJavaScriptEnabled(true);

        configureStorage(webSettings);
        configureWindows(webSettings);
        // 获取传过来的title，url
        intent = getIntent();

        setFinishOnBack(false);
        // Sends the product detail request, or shows the no-network message instead.
        registerMessageReceiver();


    }

    private void registerMessageReceiver() {
        boolean bool= NetworkUtils.isNetworkAvailable(activityContext);
        if(bool){
            // 47 is the request code that requestData and onResult both match for the product
            // detail call.
            requestData(47);
        }else {
            showErrorView("暂时木有网络,刷新看看?");
        }
    }

    private void loadUrl(String url) {
        // WebView must be touched on the main thread. Posting through ThreadUtils lets onResult
        // call this from whatever thread delivers the response.
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (webView == null) {
                    return;
                }
                if (intent.hasExtra(titleIntentKey)) {
                    title = intent.getStringExtra(titleIntentKey);
                    setTitleText(title);
                }

                // An empty url selects the built-in preview page, shown until the product's detail comes.
                if (StringUtil.isEmpty(url)) {
                    currentUrl = "http://voice.app.example/www/h5/weiwang/03.qqdh/index.html?ActivityCategory=1&id=130&medium_id=130";
                    // Both fields match right after a load, so onKeyDown treats this page as home
                    // until a link changes homeUrl.
                    homeUrl = currentUrl;
                } else {
                    currentUrl = url;
                    homeUrl = url;
                }
                webView.getSettings().setJavaScriptEnabled(true);
                WebSettings settings = webView.getSettings();
                // LOAD_CACHE_ELSE_NETWORK serves any cached copy even if stale and uses the
                // network only when nothing is cached.
                settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                webView.setWebChromeClient(chromeClient);

                // A new WebViewClient replaces the previous one on each call, and it writes into
                // the same homeUrl field.
                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // Every link is loaded explicitly in this view and recorded as homeUrl.
                        // Returning true cancels the WebView's own handling of that url.
                        homeUrl = url;
                        view.loadUrl(homeUrl);
                        return true;
                    }



                    @Override
                    public void onPageFinished(WebView view, String url) {
                        // Below API 17 nothing changes. From 17 on, media may start without a user
                        // gesture.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {

                        } else {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                                view.getSettings().setMediaPlaybackRequiresUserGesture(false);
                            }
                        }
                        view.getSettings().setLoadsImagesAutomatically(true);
                        if (!getIntent().hasExtra(titleIntentKey)) {
                        }
                    }

                    @Override
                    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                        // Any SSL error passes the view to JsBridge2.openFailurePage.
                        JsBridge2.openFailurePage(view);
                    }

                    @Override
                    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                        // Only main-frame failures switch pages; errors on images or scripts leave
                        // the current page in place.
                        if (request.isForMainFrame()) {
                            JsBridge2.openFailurePage(view);
                        }
                    }
                });
                webView.loadUrl(currentUrl);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife looks views up in the content view, so the layout must already be set when
        // this runs.
        ButterKnife.bind(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void configureWindows(WebSettings webSettings) {
        webSettings.setSupportMultipleWindows(false);
        // JavaScript may call window.open, while multiple windows are reported as unsupported.
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
    }

    /**
     * 关于h5的缓存
     */
    private void configureStorage(WebSettings webSettings) {

        // DOM storage, the web database and the app cache are on, with the app cache kept in the
        // app's cache directory.
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setAppCachePath(getApplicationContext().getCacheDir().getAbsolutePath());
    }



    @Override
    protected void initListeners() {

    }

    @Override
    public void requestData(int code) {
        // Only code 47 is handled; it posts the product id to the product detail endpoint.
        if (code==47){
            Map<String,String> params =new HashMap<>();
            params.put("id", productId);
            presenter.sendParams(code, activityContext, ApiConstants.ApiEndpoints.PRODUCT_GET_DETAIL,params);
        }
    }

    @Override
    public void onResult(int requestCode, String remoteResponse) {

        // Parses the whole response, whose "data" holds the product. The product's page is loaded
        // only if parsing produced a bean.
        if (requestCode==47){
            GenericJsonParser<ProductGetDetailBean> productHelper = new GenericJsonParser<>(ProductGetDetailBean.class);
            ProductGetDetailBean product=  productHelper.parseObject(remoteResponse, null);
            productDetailBean = product;
            Logger.d("productGetDetailBean",String.valueOf(productDetailBean));
            if (productDetailBean!=null){
                // The product's url replaces the built-in page and resets currentUrl and homeUrl.
                // An empty url loads the built-in page again.
                loadUrl(productDetailBean.getData().getProduct().getUrl());
            }

        }
    }

    @Override
    public void onError(int requestCode, String message) {
        // Both error paths only show the message; the page already shown stays loaded.
        ToastUtils.show(message);
    }

    @Override
    public void onFailure(int requestCode, String message) {
        ToastUtils.show(message);
    }

    @Override
    public void onStatus(int requestCode, boolean rightNow) {

    }
}
