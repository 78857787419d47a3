/*
 * Shows a web page, whose title and address arrive as intent extras, in a BaseWebView added at
 * runtime. initData reads the extras, initWidgets sets the title, shows a loading indicator, adds
 * the view and starts the load, and initListeners attaches a WebViewClient. When the page
 * finishes, the client installs a chrome client, hides the indicator and runs script that plays
 * every audio element. Links open in the same view, and SSL or main-frame errors hide the
 * indicator and replace the page with a failure page.
 */
package com.selnodex.itop.activity.mine.onlineRetailers

import android.net.http.SslError
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.RelativeLayout

import com.selnodex.itop.R
import com.selnodex.itop.base.BaseActivity
import com.selnodex.itop.base.BaseWebView

import unnamed.BaseWebChromeClient
import unnamed.JsBridge2

class WinningPrizeDetailActivity : BaseActivity() {
    private var webView: BaseWebView? = null
    override fun isEventBusEnabled() = false
    override fun getLayoutId() = R.layout.activity_winning_prize_detail
    private var title: String? = ""
    private var url: String? = ""


    override fun initData() {
        // getStringExtra gives null when the extra is missing, so title and url can be null.
        title = intent.getStringExtra(titleKeyExtra)
        url = intent.getStringExtra(urlKeyExtra)
    }

    override fun initWidgets() {
        setTitleText(title)
        showLoading("加载中...", true)
        webView = BaseWebView(this)
        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        findViewById<RelativeLayout>(R.id.mRlWeb).addView(webView, layoutParams)
        webView?.loadUrl(url)
    }

    override fun initListeners() {
        // The safe call skips the whole client setup if webView has not been created yet, so this
        // needs initWidgets to have run first.
        webView?.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                webView?.webChromeClient = BaseWebChromeClient()
                dismissLoading()
                // The script runs after each finished page and calls play() on every audio element
                // it finds.
                view.loadUrl("javascript:(function() { var videos = document.getElementsByTagName('audio'); for(var i=0;i<videos.length;i++){videos[i].play();}})()")
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                view.loadUrl(url)
                // Returning true after loading the url in this same view keeps every navigation
                // inside this activity.
                return true
            }

            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
                dismissLoading()
                JsBridge2.openFailurePage(view)
            }

            // Failing sub-resources also reach this callback; only a main-frame failure replaces
            // the whole page with the failure page.
            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                if (!request.isForMainFrame) return
                dismissLoading()
                JsBridge2.openFailurePage(view)
            }
        }
    }

    companion object {
        /**
         * Callers put the page title and address under these keys.
         */
        const val titleKeyExtra = "TITLE_KEY"
        const val urlKeyExtra = "url_key"
    }
}
