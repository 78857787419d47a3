/*
 * Shows the detail page of a product or demand case inside a WebView that is created at runtime,
 * and lets the user share it. When the fragment becomes invisible, it builds the WebView, reads
 * the product id argument and sends one detail request. The request is tag 87 when the activity's
 * "price" extra equals "demandcase", and tag 47 otherwise. onResult parses the reply, sets the
 * title and hands the page address to loadPage, which picks the final URL and configures the
 * WebView. A JavaScript bridge, the ActivityResultHandler and onEvent pass payment results and
 * page messages back into the page through a callback name the page registers. The lifecycle
 * methods forward resume, pause and stop to both the WebView and the page script.
 */
package com.selnodex.itop.activity.mine.opus;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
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
import com.selnodex.itop.base.BaseFragment;
import com.selnodex.itop.comm.AppContext;
import com.selnodex.itop.model.DemandcaseGetBean;
import com.selnodex.itop.model.PostResult;
import com.selnodex.itop.model.ProductGetDetailBean;
import com.selnodex.itop.model.ShareBean;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityResultHandler;
import unnamed.ApiConstants;
import unnamed.ApiErrorHandler;
import unnamed.BaseWebChromeClient;
import unnamed.GenericJsonParser;
import unnamed.GsonUtil;
import unnamed.JsBridge;
import unnamed.JsBridge2;
import unnamed.NetworkUtils;
import unnamed.RequestCallback2;
import unnamed.RequestView;
import unnamed.StringUtil;
import unnamed.StringUtil;
import unnamed.AppUtils;
import unnamed.ThreadUtils;
import unnamed.ToastUtils;

/**
 * Acts as its own request view and callback for the network presenter, and as the message and
 * callback listener for the ActivityResultHandler that services the WebView.
 */
public class PreviewWorkWebFragment extends BaseFragment implements RequestView, ActivityResultHandler.MessageCallback, ActivityResultHandler.CallbackListener, RequestCallback2 {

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
    @BindView(R.id.ll_null)
    LinearLayout llNull;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.webView_ll)
    LinearLayout webViewLl;
    /**
     * The product id read from the arguments in dispatchInvisible. Both request tags send it as
     * the "id" parameter.
     */
    private String productIdArg = "";
    private WebView webView;
    /**
     * Created in dispatchInvisible. Every requestData call goes through it, so a request before
     * that point has no presenter to use.
     */
    private ApiErrorHandler presenter;
    private ActivityResultHandler webHandler;
    /**
     * Holds the last runnable posted by setOnEditWebJsListener, so onDestroy can remove it from
     * the handler if it has not run yet.
     */
    private Runnable pendingRunnable;
    /**
     * Set from the tag 47 reply. It is still null until then, and onClick checks it before
     * sharing.
     */
    private ProductGetDetailBean productDetail;
    private DemandcaseGetBean demandDetail;
    /**
     * Tracks the page the WebView was last told to load. loadPage sets it, and
     * shouldOverrideUrlLoading updates it on each in-page navigation.
     */
    private String currentUrl = "";
    /**
     * Records the URL loadPage started from. handleKeyDown compares it with currentUrl to choose
     * between reload and goBack.
     */
    private String originalUrl = "";
    private Map<String, String> requestParams;
    /**
     * Set from the detail reply before loadPage runs, because loadPage builds the rewritten view
     * address from it.
     */
    private int productIdValue;
    /**
     * Name of the page's JavaScript function that receives payment results. The page supplies it
     * through setOnCallBackListener.
     */
    private String jsCallbackName;
    /**
     * The order number supplied by the page through setOrderNoListener. It is echoed back in the
     * "wx_pay" result object.
     */
    private String orderNo;

    @Override
    protected boolean tryLoadData() {
        return true;
    }

    /**
     * Turns app-wide payment events into a call to the page's registered callback. For "wx_pay",
     * the result string and the stored orderNo are sent, e.g.
     * callback({"situation":"…","orderNo":"…"}). For "WX_AMOUNT", the two-element string array
     * becomes situation plus a numeric balance, so "12.5" arrives as 12.5. Any other tag is
     * ignored.
     */
    @Override
    public void onEvent(PostResult postResult) {
        super.onEvent(postResult);
        try {
            if (postResult.getTag().equals("wx_pay")) {
                String result = (String) postResult.getResult();
                JSONObject obj = new JSONObject();
                obj.put("situation", result);
                obj.put("orderNo", orderNo);
                if (webView != null) {
                    // The callback is called by loading a javascript: URL. The JSON object text
                    // becomes the function's single argument.
                    webView.loadUrl("javascript:" + jsCallbackName + "(" + obj.toString() + ")");
                }
                Logger.d("onActivityResult--->:" + "返回微信支付回调给前端" + "javascript:" + jsCallbackName + "(" + obj.toString() + ")");
            } else if (postResult.getTag().equals("WX_AMOUNT")) {
                String[] result = (String[]) postResult.getResult();
                JSONObject obj = new JSONObject();
                obj.put("situation", result[0]);
                obj.put("balance", Double.valueOf(result[1]));
                if (webView != null) {
                    webView.loadUrl("javascript:" + jsCallbackName + "(" + obj.toString() + ")");
                }
                Logger.d("onActivityResult--->:" + "返回微信支付回调给前端");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.preview_work_webview;
    }

    @Override
    protected void dispatchInvisible() {
        super.dispatchInvisible();
        Logger.e("模板详情initData---->:");
        // The WebView is built with the application context and added to llRoot, instead of being
        // declared in the layout. onDestroy later detaches it from that same parent.
        webView = new WebView(AppContext.getInstance());
        webView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        llRoot.addView(webView);
        productIdArg = getArguments().getString("product_id");
        presenter = new ApiErrorHandler(context, this);
        // The activity's intent must carry a "price" extra, because equals is called on it
        // directly. Its value decides which detail request is sent.
        String mName = getActivity().getIntent().getExtras().getString("price");
        if (mName.equals("demandcase")) {
            requestData(87);
        } else {
            // The product path first checks for a network connection. With none, it shows a retry
            // text instead of sending the request.
            onUnReadMsgUpdate();
        }
        // The handler is created only once, after the WebView exists, because it is given that
        // WebView to deliver results and messages to.
        if (webHandler == null) {
            webHandler = new ActivityResultHandler<>(getActivity(), getActivity(), webView, this, this);
        }
    }

    @Override
    protected void onPostViewCreated() {
        super.onPostViewCreated();
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        // The right-hand toolbar area is made visible and given the share icon. Its taps reach
        // onClick through the toolbar_right_img case.
        toolbarRightBtn.setVisibility(View.VISIBLE);   //分享
        toolbarRightImg.setImageResource(R.drawable.round_sclices);
    }


    /**
     * Resumes the WebView and tells the page script through window.deviceApia.onResume(). Nothing
     * is done before dispatchInvisible has created the view.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            Logger.e("onResume---->:");
            webView.onResume();
            webView.loadUrl("javascript:window.deviceApia.onResume()");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            Logger.e("onResume---->:");
            // Pausing the WebView suspends its processing while the fragment is not in front.
            webView.onPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (webView != null) {
            Logger.e("onStop---->:");
            // The page is told about the stop through its own script hook, without pausing
            // anything further.
            webView.loadUrl("javascript:window.deviceApia.onStop()");
        }
    }

    /**
     * Cancels the pending message runnable, then tears the WebView down. It clears cache and
     * history, detaches the view from its parent, stops loading and unhooks both clients before
     * destroy. An exception from destroy is swallowed, and webView is then left non-null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webHandler != null) {
            webHandler.removeCallbacks(pendingRunnable);
            webHandler = null;
        }
        if (webView != null) {
            Logger.d("onDestroy---->:" + webView);
            webView.clearCache(true);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.stopLoading();
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            try {
                webView.destroy();
                webView = null;
            } catch (Throwable ex) {

            }
        }
    }

    /**
     * Eight ids are bound to this method, but only back and the share image act. Back finishes the
     * host activity. Share reads the same "price" extra as dispatchInvisible to pick the demand
     * case or product detail. It opens the share dialog only when that detail has loaded and has a
     * non-blank share URL, so a tap before the reply arrives does nothing.
     */
    @OnClick({R.id.default_toolbar_view, R.id.return_back, R.id.toolbar_right_img, R.id.toolbar_right_btn, R.id.toolbar_right_tv,
            R.id.toolbar_title, R.id.ll_null, R.id.toolbar_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.return_back:
                getActivity().finish();
                break;
            case R.id.toolbar_right_img://分享
                String mName = getActivity().getIntent().getExtras().getString("price");
                if (mName.equals("demandcase")) {
                    if (!AppUtils.isEmpty(demandDetail) && !AppUtils.isBlank(demandDetail.getData().getInfo().getShare_url())) {
                        ShareBean shareBean = new ShareBean(demandDetail.getData().getInfo().getShare_title(),
                                demandDetail.getData().getInfo().getShare_description(),
                                demandDetail.getData().getInfo().getShare_url(),
                                demandDetail.getData().getInfo().getShare_img());
                        new ShareMenuDialog(context, 2).showShareDialog(shareBean);
                    }
                } else {
                    if (!AppUtils.isEmpty(productDetail) && !AppUtils.isBlank(productDetail.getData().getProduct().getShare_url())) {
                        ShareBean shareBean = new ShareBean(productDetail.getData().getProduct().getShare_title(),
                                productDetail.getData().getProduct().getShare_description(),
                                productDetail.getData().getProduct().getShare_url(),
                                productDetail.getData().getProduct().getShare_img());
                        new ShareMenuDialog(context, 2).showShareDialog(shareBean);
                    }
                }

                break;
            default:
                break;
        }
    }

    /**
     * Stores the given id under "product_id", which dispatchInvisible reads back as productIdArg.
     */
    public static Fragment newInstance(String data) {
        PreviewWorkWebFragment fragment = new PreviewWorkWebFragment();
        Bundle args = new Bundle();
        args.putString("product_id", data);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 详情
     */
    private void onUnReadMsgUpdate() {
        if (NetworkUtils.isNetworkAvailable(context)) {
            requestData(47);
        } else {
            showRetryText("暂时木有网络,刷新看看?");
        }
    }

    /**
     * Tag 47 asks the product detail endpoint and tag 87 the demand case endpoint, both with id
     * set to productIdArg. A fresh parameter map is built each call, and other tags send nothing.
     */
    @Override
    public void requestData(int tag) {
        if (tag == 47) {
            requestParams = new HashMap<>();
            requestParams.put("id", productIdArg);
            presenter.sendParams(tag, context, ApiConstants.ApiEndpoints.PRODUCT_GET_DETAIL, requestParams);
        } else if (tag == 87) {
            requestParams = new HashMap<>();
            requestParams.put("id", productIdArg);
            presenter.sendParams(tag, context, ApiConstants.ApiEndpoints.DEMANDCASE_GET, requestParams);
        }
    }

    /**
     * Handles the same two tags as requestData. Each branch stores the parsed bean, sets the
     * toolbar title and hands an address to loadPage. A reply that parses to null leaves the page
     * unloaded.
     */
    @Override
    public void onResult(int tag, String data) {
        if (tag == 47) {
            new GenericJsonParser<>(ProductGetDetailBean.class);
            productDetail = GsonUtil.fromJson(data, ProductGetDetailBean.class);
            if (productDetail != null) {
                productIdValue = productDetail.getData().getProduct().getId();
                toolbarTitle.setText("" + productDetail.getData().getProduct().getTitle());
                loadPage(productDetail.getData().getProduct().getUrl());
            }
        } else if (tag == 87) {
            demandDetail = GsonUtil.fromJson(data, DemandcaseGetBean.class);
            if (demandDetail != null) {
                toolbarTitle.setText("" + demandDetail.getData().getInfo().getTitle());
                productIdValue = demandDetail.getData().getInfo().getProduct_id();
                String offical_url = demandDetail.getData().getInfo().getUrl();
                String url = demandDetail.getData().getInfo().getCase_url();
                // The demand case prefers its url field, and falls back to case_url only when that
                // field is empty.
                if (StringUtil.isEmpty(offical_url)) {
                    loadPage(url);
                } else {
                    loadPage(offical_url);
                }
            }
        }
    }

    /**
     * H5
     */
    private void loadPage(final String url) {
        Logger.d("原地址---->:" + url);
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (StringUtil.isEmpty(url)) {
                    currentUrl = "http://www.landing.example";//其他
                } else if (url.contains("http://") || url.contains("https://")) {
                    if (ApiConstants.ApiEndpoints.BASE_URL.equals("http://192.168.7.100:8028") ||
                            ApiConstants.ApiEndpoints.BASE_URL.equals("http://192.168.7.100:19582")) {
                        if (url.contains("https://www.studio.example/pages/h5/view.html?")) {
                            currentUrl = "http://192.168.7.100:8029/pages/h5/view.html?appId=" + productIdValue;
                        } else {
                            currentUrl = url;//其他
                        }
                    } else if (ApiConstants.ApiEndpoints.BASE_URL.equals("https://gl.studio.example")) {
                        if (url.contains("https://www.studio.example/pages/h5/view.html?")) {
                            currentUrl = "https://design.studio.example/pages/h5/view.html?appId=" + productIdValue;
                        } else {
                            currentUrl = url;//其他
                        }
                    } else {
                        currentUrl = url;//其他
                    }
                } else {
                    currentUrl = "http://www.landing.example";//其他
                }
                // The chosen start address is remembered so handleKeyDown can tell whether the
                // user is still on it.
                originalUrl = currentUrl;
                WebSettings webSettings = webView.getSettings();
                // The suffix is appended to the existing user agent, so pages can recognise the
                // app while the WebView's default agent stays intact.
                String user = webSettings.getUserAgentString() + " itopClient";
                webSettings.setUserAgentString(user);
                // 使用JavaScript
                webSettings.setJavaScriptEnabled(true);
                // 设置支持缩放
                webSettings.setSupportZoom(true);
                // 自适应屏幕
                webSettings.setUseWideViewPort(true);
                // 是否允许文件访问
                webSettings.setAllowFileAccess(true);
                webSettings.setTextZoom(100);//屏幕文字大小百分比
                // 开启DOM
                webSettings.setDomStorageEnabled(true);
                webSettings.supportMultipleWindows();
                //是否允许访问ContentProvider
                webSettings.setAllowContentAccess(true);
                // 设置适应屏幕
                webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
                // 保存密码
                webSettings.setSavePassword(true);
                // 保存表单数据
                webSettings.setSaveFormData(true);
                //允许javascript打开新窗口
                webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
                webSettings.setLoadWithOverviewMode(true);
                webSettings.setUseWideViewPort(true);
                webSettings.setDefaultTextEncodingName("utf-8");
                webSettings.setLoadsImagesAutomatically(true);
                webSettings.setAppCacheEnabled(false);
                // 不使用缓存
                webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                webView.setWebChromeClient(new BaseWebChromeClient());
                //页面通过 window.iTop 调用 JsBridge 的方法，只给本应用的页面
                if (JsBridge2.isOwnPage(currentUrl)) webView.addJavascriptInterface(new JsBridge(PreviewWorkWebFragment.this), "iTop");
                webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);                        //硬件加速
                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    //重写此方法表明点击网页里面本应用的链接还是在当前的webView里跳转，其他的链接交给浏览器
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // When openOutside claims the link, true stops the WebView from loading
                        // it. Otherwise the link loads in place and currentUrl follows it, which
                        // makes the next back key go back instead of reload.
                        if (JsBridge2.openOutside(view, url)) return true;
                        currentUrl = url;
                        view.loadUrl(currentUrl);
                        return true;
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        Logger.d("onPageFinished---->:" + url);
                        super.onPageFinished(view, url);
                        // play all audio elements on the page
                        view.loadUrl("javascript:(function() { var videos = document.getElementsByTagName('audio'); " +
                                "for(var i=0;i<videos.length;i++){videos[i].play();}})()");
                        // enable media play automatically
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                            view.getSettings().setMediaPlaybackRequiresUserGesture(false);
                        }
                        // allow load remote images automatically
                        view.getSettings().setLoadsImagesAutomatically(true);
                    }

                    // A certificate error shows the failure page in the view instead of loading
                    // the page.
                    @Override
                    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                        // 证书验证错误时显示失败页面
                        JsBridge2.openFailurePage(view);
                    }

                    @Override
                    public void onReceivedError(WebView view, WebResourceRequest request,
                                                WebResourceError error) {
                        // Only main-frame failures replace the page. Errors on images or scripts
                        // inside a page leave it shown.
                        if (request.isForMainFrame()) {
                            JsBridge2.openFailurePage(view);
                        }
                    }
                });
                webView.loadUrl(currentUrl);
            }
        });
    }


    /**
     * Request status changes are not used by this screen.
     */
    @Override
    public void onStatus(int tag, boolean isActive) {
    }

    @Override
    public void onError(int tag, String message2) {
        ToastUtils.show(message2);
    }

    @Override
    public void onFailure(int tag, String message2) {
        ToastUtils.show(message2);
    }

    /**
     * 主线程回调执行js
     */
    @Override
    public void setOnEditWebJsListener(final String data) {
        pendingRunnable = new Runnable() {
            @Override
            public void run() {
                Message msg = new Message();
                msg.what = 1;
                msg.obj = data;
                webHandler.sendMessage(msg);
            }
        };
        webHandler.post(pendingRunnable);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results arrive only while the handler exists. It is null before dispatchInvisible and
        // after onDestroy.
        if (webHandler != null) {
            webHandler.handleActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    public void setOnCallBackListener(@NotNull String callBack) {
        this.jsCallbackName = callBack;
    }


    /**
     * Returns 1 after reloading, 2 after going back, 3 when no history is left, or 4 when the key
     * is not back or the WebView has no history. For example, a back press on the start page with
     * history reloads and returns 1. After one link, currentUrl differs, so the view goes back and
     * returns 2. goBack does not reset currentUrl, so later presses keep returning 2 until
     * canGoBack is false, which gives 4.
     */
    public int handleKeyDown(int keyCode, KeyEvent event) {
        Logger.d("onKeyDownChild---->:" + originalUrl);
        Logger.d("onKeyDownChild---->:" + currentUrl);
        int step = 4;          //1=reload 2=goBack 3=cannot go back 4=not a back key or no history
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            if (originalUrl.equals(currentUrl)) {
                step = 1;
                webView.reload();
            } else {
                if (webView.canGoBack()) {
                    webView.goBack();
                    step = 2;
                } else {
                    step = 3;
                }
            }
        }
        return step;
    }

    @Override
    public void setOrderNoListener(@NotNull String orderNo) {
        this.orderNo = orderNo;
    }


    /**
     * A separate chrome client whose video poster decodes the load drawable and falls back to the
     * default poster if decoding throws. loadPage installs a BaseWebChromeClient on the WebView
     * instead.
     */
    WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {
            super.onReceivedIcon(view, icon);
        }

        @Override
        public void onGeolocationPermissionsHidePrompt() {
            super.onGeolocationPermissionsHidePrompt();
        }

        @Nullable
        @Override
        public Bitmap getDefaultVideoPoster() {
            Bitmap bitmap = null;
            try {
                bitmap = BitmapFactory.decodeResource(
                        getResources(), R.drawable.load);
            } catch (Exception e) {
                bitmap = super.getDefaultVideoPoster();
            }
            return bitmap;
        }
    };

}
