/*
 * Shows one fixed web page in a WebView with JavaScript and storage turned on. onCreate binds the
 * views, configures WebSettings and installs two clients. The WebViewClient keeps navigation
 * inside the view and replaces failed main-frame loads with a failure page, and the
 * WebChromeClient asks the user before granting location. The back key walks the WebView history
 * before leaving the screen, and onDestroy detaches and destroys the WebView.
 */
package com.selnodex.itop.activity.hot;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnodex.itop.R;
import com.selnodex.itop.base.BaseActivity;

import unnamed.JsBridge2;

public class MyWebActivity extends BaseActivity {

    /**
     * Set in onCreate to a fixed address; no intent extra changes it.
     */
    private String url;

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
    @BindView(R.id.browser_progress_bar)
    ProgressBar browserProgressBar;
    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_webview;
    }

    @Override
    protected void initWidgets() {

    }

    @Override
    protected void initListeners() {

    }

    /**
     * Used by the WebView for every navigation and every load error.
     */
    WebViewClient webViewClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view,
                                       SslErrorHandler handler, SslError error) {
            JsBridge2.openFailurePage(view);
        }

        @Override
        public void onReceivedError(WebView view,
                                    WebResourceRequest request, WebResourceError error) {
            // Errors from subresources such as images are ignored; only a failed main document
            // brings up the failure page.
            if (request.isForMainFrame()) {
                JsBridge2.openFailurePage(view);
            }
        }

    };

    WebChromeClient webChromeClient = new WebChromeClient() {

        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {
            super.onReceivedIcon(view, icon);
        }

        @Override
        public void onGeolocationPermissionsHidePrompt() {
            super.onGeolocationPermissionsHidePrompt();
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin,
                                                       final GeolocationPermissions.Callback callback) {

            // The dialog cannot be cancelled, so the user must answer. OK grants access and Cancel
            // refuses it, and the retain flag is false in both cases, so the answer is not
            // remembered for this origin.
            new AlertDialog.Builder(MyWebActivity.this)
                    .setMessage(origin + " 请求获取您的位置")
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            callback.invoke(origin, true, false);
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            callback.invoke(origin, false, false);
                        }
                    })
                    .show();
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            WebView.WebViewTransport mTransport;
            WebView newwebView = view;
            mTransport = (WebView.WebViewTransport) resultMsg.obj;
            mTransport.setWebView(newwebView);
            resultMsg.sendToTarget();
            return true;
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields, which must happen before webView is read for its settings
        // below.
        ButterKnife.bind(this);
        getIntent().getBundleExtra("bundle");
        url = "http://voice.webapp.example/www/h5/weiwang/03.qqdh/index.html?ActivityCategory=1&id=130&medium_id=130";
        Log.d("Url:", url);

        WebSettings webSettings = webView.getSettings();
        //缩放操作
        webSettings.setSupportZoom(true);
        // Together with the wide viewport, this lays the page out at its own viewport width and
        // first shows it zoomed out to fit the screen.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setLoadsImagesAutomatically(true); // 加载图片
        webSettings.setJavaScriptEnabled(true);
        enableStorage(webSettings); // 启动 DOM storage API 功能，启动数据库API功能, 启动加载缓存数据的功能
        disableMultipleWindows(webSettings); // 禁用网页多窗口
        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(webViewClient);
        webView.loadUrl(url);

    }


    @Override
    public void onPause() {
        super.onPause();


    }

    @Override
    public void onResume() {
        super.onResume();


    }

    private void disableMultipleWindows(WebSettings webSettings) {
        webSettings.setSupportMultipleWindows(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
    }

    private void enableStorage(WebSettings webSettings) {
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);
        // App cache files are kept in the application's cache directory.
        webSettings.setAppCachePath(getApplicationContext().getCacheDir().getAbsolutePath());

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back steps through the page history first; the key closes the activity only when there
        // is no earlier page.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if(webView!=null){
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
}
