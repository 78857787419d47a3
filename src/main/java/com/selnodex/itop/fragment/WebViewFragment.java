/*
 * Hosts a WebView that loads a URL passed in the fragment arguments under "nesting_url". The URL
 * is read in dispatchInvisible and loaded in onPostViewCreated. There, loadPage sets up the
 * WebView settings, a WebViewClient that keeps navigation inside this view and shows a failure
 * page on errors, and a WebChromeClient that handles new windows and location prompts.
 * onDestroyView unbinds the Butter Knife binding but keeps the WebView reference, so onDestroy can
 * still detach, clear and destroy it.
 */
package com.selnodex.itop.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.base.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import unnamed.JsBridge2;
import unnamed.NetworkUtils;

public class WebViewFragment extends BaseFragment {


    @BindView(R.id.webView)
    WebView tvArticleTxt;
    /**
     * Assigned only in dispatchInvisible; onPostViewCreated passes whatever it holds at that
     * moment to loadPage.
     */
    private String articleUrl;
    Unbinder binder;

    @Override
    protected boolean tryLoadData() {
        // Returning false also makes onDestroy skip unregistering from EventBus.
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.webview_fragment;
    }

    @Override
    protected void dispatchInvisible() {
        super.dispatchInvisible();
        Bundle args = getArguments();
        // Requires arguments to have been set on the fragment; a missing "nesting_url" key gives
        // null.
        articleUrl = args.getString("nesting_url");
        Logger.d("WebViewFragment中获取的链接=" + articleUrl);
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
    }

    @Override
    protected void onPostViewCreated() {
        super.onPostViewCreated();
        loadPage(articleUrl);
    }

    public void loadPage(String articleUrl2) {
        final WebSettings settings = tvArticleTxt.getSettings();
        String userAgent = settings.getUserAgentString();
        // Appends " itopClient" to the WebView's default user agent, which every request from this
        // view then carries.
        settings.setUserAgentString(userAgent + " itopClient");
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);//让WebView支持可以显示超出屏幕的内容
        settings.setDisplayZoomControls(false);//设置不显示webview支持的缩放控件，如果不设置，大图片将默认显示放大缩小控件
        settings.setDefaultTextEncodingName("utf-8");
        settings.setLoadsImagesAutomatically(true);
        // This SINGLE_COLUMN setting is overwritten by the version check below, which picks
        // TEXT_AUTOSIZING from KitKat on and NORMAL before it.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setJavaScriptEnabled(true);
        settings.setSupportMultipleWindows(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);// 设置允许JS弹窗
        // When online, pages follow normal cache rules. When offline, cached copies are used even
        // if expired, and the network is tried only when no copy exists.
        if (unnamed.NetworkUtils.isNetworkAvailable(getContext())) {
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);// 设置 缓存模式
        }
        // 开启DOM storage API 功能
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAppCacheEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
        // setMixedContentMode exists only from Lollipop on; compatibility mode lets a secure page
        // load some insecure content, as the platform decides.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        tvArticleTxt.setWebChromeClient(chromeClient);
        tvArticleTxt.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // After each page finishes loading, a script calls play() on every audio element
                // in the document.
                view.loadUrl("javascript:(function() { " +
                        "var videos = document.getElementsByTagName('audio'); " +
                        "for(var i=0;i<videos.length;i++){" +
                        "videos[i].play();}" +
                        "})()");
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL error shows the failure page provided by JsBridge2.
                JsBridge2.openFailurePage(view);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only a failure of the top-level document replaces the page; errors from images,
                // scripts or subframes are ignored. This callback exists from API 23 on.
                if (request.isForMainFrame()) {
                    JsBridge2.openFailurePage(view);
                }
            }
        });
        tvArticleTxt.loadUrl(articleUrl2);
    }


    WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public boolean onCreateWindow(WebView view, final boolean dialog, boolean userGesture, Message resultMsg) {
            // Hands the same WebView back as the new window, so content meant for a popup loads in
            // this view; sendToTarget completes the request.
            WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
            transport.setWebView(view);
            resultMsg.sendToTarget();
            return true;
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
            super.onGeolocationPermissionsShowPrompt(origin, callback);
            // Without an attached activity no dialog can be shown, so location access is denied at
            // once. Passing retain as false means each decision applies only to this prompt.
            if (getActivity() == null) {
                callback.invoke(origin, false, false);
                return;
            }
            new AlertDialog.Builder(getActivity())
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
        public void onGeolocationPermissionsHidePrompt() {
            super.onGeolocationPermissionsHidePrompt();
        }

        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {
            super.onReceivedIcon(view, icon);
        }
    };


    class JsBridge {

        @JavascriptInterface
        public void resize(final float height) {
            // Posted to the UI thread because JavaScript interface methods are called on a
            // background thread. The height in CSS pixels is scaled by screen density: 300 at
            // density 2.0 gives 600 pixels. The width is set to the full screen width.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    tvArticleTxt.setLayoutParams(new LinearLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels, (int) (height * getResources().getDisplayMetrics().density)));
                }
            });
        }
    }


    @Override
    public void onDestroy() {
        if (tvArticleTxt != null) {
            ViewParent parent = tvArticleTxt.getParent();
            // The WebView is detached from its parent before it is destroyed.
            if (parent != null) {
                ((ViewGroup) parent).removeView(tvArticleTxt);
            }
            tvArticleTxt.stopLoading();
            NetworkUtils.clearWebCache(getContext());
            // CookieManager is process-wide, so removeAllCookie clears cookies for every WebView
            // in the app, not just this one.
            CookieSyncManager.createInstance(getContext());
            CookieManager.getInstance().removeAllCookie();
            tvArticleTxt.clearCache(true);
            tvArticleTxt.clearFormData();
            WebSettings mWebSettings = tvArticleTxt.getSettings();
            mWebSettings.setJavaScriptEnabled(false);
            tvArticleTxt.clearHistory();
            tvArticleTxt.clearView();
            tvArticleTxt.removeAllViews();
            // Any Throwable from destroy is ignored, and tvArticleTxt is set to null only when
            // destroy succeeds.
            try {
                tvArticleTxt.destroy();
                tvArticleTxt = null;
            } catch (Throwable ex) {
            }
        }
        super.onDestroy();
        if (tryLoadData()) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens on the view returned by the base class; the Unbinder kept here is
        // released in onDestroyView.
        binder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind sets tvArticleTxt to null, so the reference is saved and restored to let
        // onDestroy still detach, clear and destroy the WebView.
        WebView webView = tvArticleTxt;
        binder.unbind();
        tvArticleTxt = webView;
    }

    /**
     * The handler is empty, but the binder still attaches a debounced click listener to the
     * WebView that calls it.
     */
    @OnClick(R.id.webView)
    public void onClick() {
    }
}
