/*
 * A WebView subclass for the app's H5 pages: the constructor configures settings, registers
 * JsBridge as "iTop" and installs a WebViewClient plus an ActivityResultHandler. The RequestView
 * setters store a JS callback name and an order number, and the payment-result methods combine
 * them into a javascript: call back into the page. Lifecycle hooks send play or pause messages to
 * the page's telling function. The load*Page methods rewrite an incoming link into the view or
 * article page of the environment selected by ApiConstants.ApiEndpoints.baseUrl before handing it
 * to UrlLoader.
 */
package com.selnodex.itop.base

import android.annotation.SuppressLint
import android.app.Activity
import android.net.http.SslError
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.orhanobut.logger.Logger
import com.selnodex.itop.activity.custom.SmsPaymentActivity
import com.selnodex.itop.model.PostResult
import org.json.JSONObject
import java.util.UUID
import unnamed.ActivityResultHandler
import unnamed.ApiConstants
import unnamed.BaseWebChromeClient
import unnamed.JsBridge
import unnamed.JsBridge2
import unnamed.PriceFormatter
import unnamed.RequestView
import unnamed.UrlLoader

@SuppressLint("ViewConstructor")
class BaseWebView(val mActivity: Activity) : WebView(mActivity), RequestView,
    ActivityResultHandler.MessageCallback, ActivityResultHandler.CallbackListener {

    /**
     * This is declared above the init block, so its null initializer runs first and cannot
     * overwrite the handler that initWebViewClient creates.
     */
    var mHandler: ActivityResultHandler<Activity>? = null

    /**
     * JS需要支付成功后回调字段
     */
    private var callbackName: String = ""
    /**
     * [JS提交的订单号]
     */
    private var orderNumber: String = ""

    /**
     * Settings are applied before the client is installed, and initWebViewClient also creates
     * mHandler, so the view is fully wired once construction ends.
     */
    init {
        initSettings()
        initWebViewClient()
    }

    /**
     * 设置参数
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun initSettings() {

        // The marker is appended to the default user agent rather than replacing it, so the
        // standard browser identification is still sent.
        val s = settings?.userAgentString
        settings?.userAgentString = s + " itopClient"

        settings?.javaScriptEnabled = true
        settings?.setSupportZoom(true)
        settings?.useWideViewPort = true
        settings?.allowFileAccess = true

        // A text zoom of 100 percent keeps page text at the page's own size whatever the system
        // font scale is.
        getSettings()?.textZoom = 100
        getSettings()?.domStorageEnabled = true
        getSettings()?.supportMultipleWindows()//多窗口
        getSettings()?.allowContentAccess = true // 是否可访问Content Provider的资源，默认值 true
        getSettings()?.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS //支持内容重新布局
        getSettings()?.savePassword = true
        getSettings()?.saveFormData = true// 保存表单数据
        getSettings()?.javaScriptCanOpenWindowsAutomatically = true //让JavaScript可以自动打开windows
        getSettings()?.loadWithOverviewMode = true
        getSettings()?.useWideViewPort = true
        getSettings()?.defaultTextEncodingName = "utf-8"// 设置编码格式
        getSettings()?.loadsImagesAutomatically = true // 是否自动加载图片
        // 是否使用缓存
        getSettings()?.setAppCacheEnabled(false)
        // LOAD_DEFAULT lets the HTTP cache headers decide whether cached responses are used.
        getSettings()?.cacheMode = WebSettings.LOAD_DEFAULT
        // Page scripts reach the JsBridge instance under the global name iTop.
        addJavascriptInterface(JsBridge(this), "iTop")
        // 启用硬件加速
        setLayerType(View.LAYER_TYPE_HARDWARE, null)
    }

    /**
     * 初始化WebViewClient
     */
    private fun initWebViewClient() {

        setWebViewClient(object : WebViewClient() {

            // After every finished load, a fresh BaseWebChromeClient is installed and a script
            // starts every audio element on the page.
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                webChromeClient = BaseWebChromeClient()
                view.loadUrl("javascript:(function() { var videos = document.getElementsByTagName('audio'); for(var i=0;i<videos.length;i++){videos[i].play();}})()")
            }

            // Every navigation is loaded into this same view, and returning true tells WebView
            // that the app has handled it.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                view.loadUrl(url)
                return true
            }

            // On a certificate error the failure page is opened in place of the requested one.
            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
                JsBridge2.openFailurePage(view)
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                // Only main-frame failures swap in the failure page; errors for sub-resources such
                // as images or scripts are ignored.
                if (request.isForMainFrame) {
                    JsBridge2.openFailurePage(view)
                }
            }
        })

        // The guard keeps a single handler for the life of the view.
        if (mHandler == null) {
            mHandler = ActivityResultHandler(mActivity, mActivity, this, this, this)
        }
    }

    private var urlRunnable: Runnable? = null

    /**
     * A runnable is posted that wraps the string in a Message with what = 1 and sends it through
     * mHandler, so the send happens on a later pass of the handler's loop rather than inside the
     * caller. If mHandler is null, nothing is sent.
     */
    override fun setOnEditWebJsListener(b: String?) {
        urlRunnable = Runnable {
            val message = Message()
            message.what = 1
            message.obj = b
            mHandler?.sendMessage(message)
        }
        mHandler?.post(urlRunnable)
    }

    fun setHeadlineView(headlineView: Boolean?) {
        mHandler?.setHeadlineView(headlineView)
    }

    /**
     * The stored function name is the one invokeCallback calls later.
     */
    override fun setOnCallBackListener(callback: String) {
        callbackName = callback
    }

    override fun setOrderNoListener(orderNumber: String) {
        this.orderNumber = orderNumber
        Logger.d("返回OrderOn支付订单号---->:$orderNumber")
    }

    /**
     * The regex admits only dotted JavaScript identifiers, for example "window.onPay" or "$cb",
     * but not "alert(1)". Other names produce no call, so the stored value is only ever spliced in
     * as a function reference. The JSONObject prints as an object literal and becomes the single
     * argument.
     */
    private fun invokeCallback(obj: JSONObject) {
        if (Regex("[A-Za-z_$][\\w$]*(\\.[A-Za-z_$][\\w$]*)*").matches(callbackName)) {
            loadUrl("javascript:$callbackName($obj)")
        }
    }

    /**
     * The page receives {"situation": result, "orderNo": the last order number set by
     * setOrderNoListener}.
     */
    fun callbackWithSituation(result: String) {
        var obj = JSONObject()
        obj.put("situation", result)
        obj.put("orderNo", orderNumber)
        invokeCallback(obj)
        Logger.d("onActivityResult--->:返回微信支付回调给前端 javascript:$callbackName($obj)")
    }

    /**
     * Element 0 becomes "situation" and element 1 is parsed as a number. For example, ["ok",
     * "12.50"] sends balance 12.5. A null second element throws a NullPointerException, and
     * non-numeric text throws a NumberFormatException.
     */
    fun callbackWithBalance(result: Array<String?>) {
        var obj = JSONObject()
        obj.put("situation", result[0])
        obj.put("balance", result[1]!!.toDouble())
        invokeCallback(obj)
        Logger.d("onActivityResult--->:返回微信支付回调给前端")
    }

    /**
     * 微信支付回调支付结果
     */
    fun onPayResult(result: PostResult?) {
        // Only two tags are handled. "wx_pay" must carry a String and builds the same payload as
        // callbackWithSituation; "WX_AMOUNT" must carry a String array and matches
        // callbackWithBalance. A null result or any other tag is ignored, and a payload of another
        // type fails the cast.
        if (result?.tag == "wx_pay") {
            val s1 = result.result as String
            var obj = JSONObject()
            obj.put("situation", s1)
            obj.put("orderNo", orderNumber)
            invokeCallback(obj)
            Logger.d("onActivityResult--->:返回微信支付回调给前端 javascript:$callbackName($obj)")
        } else if (result?.tag == "WX_AMOUNT") {
            val ss = result.result as Array<String>
            var obj = JSONObject()
            obj.put("situation", ss[0])
            obj.put("balance", ss[1].toDouble())
            invokeCallback(obj)
            Logger.d("onActivityResult--->:返回微信支付回调给前端")
        }
    }

    /**
     * 跳转到应用的静态页面
     */
    fun loadAppPage(url: String?) {
        Logger.e("没有改之前---->:$url")
        /**
         * 解析URL
         */
        var appId = ""
        // appId comes from the link's query string and stays empty when absent.
        val map = PriceFormatter.parseQuery(url)
        if (map.containsKey("appId")) {
            appId = map["appId"] ?: ""
        }
        var mUrl = url
        // A recognised base URL selects that environment's view.html, carrying the same appId. If
        // no branch matches, mUrl keeps the original link.
        when (ApiConstants.ApiEndpoints.baseUrl) {
            "http://192.168.7.100:8028", "http://192.168.7.100:19582" -> {
                mUrl = "http://192.168.7.100:8029/pages/h5/view.html?appId=$appId"
            }
            "http://192.168.7.100:9027" -> {
                mUrl = "http://192.168.7.100:9027/pages/h5/view.html?appId=$appId"
            }
            "http://192.168.7.100:9028" -> {
                mUrl = "http://192.168.7.100:9029/pages/h5/view.html?appId=$appId"
            }
            "https://gl.app.example" -> {
                mUrl = "http://design.app.example/pages/h5/view.html?appId=$appId"
            }
            "https://apiv4.app.example" -> {
                mUrl = "https://v4.app.example/pages/h5/view.html?appId=$appId"
            }
        }
        Logger.e("改mUrl后---->:$mUrl")
        UrlLoader.getInstance().load(this, mUrl)
    }

    /**
     * 跳转文章到应用的静态页面
     */
    fun loadArticlePage(url: String?) {
        Logger.e("没有改之前---->:$url")
        /**
         * 解析URL
         */
        var id = ""
        // The same rewrite applies here, but it carries the id parameter and targets
        // article-details.html.
        val map = PriceFormatter.parseQuery(url)
        if (map.containsKey("id")) {
            id = map["id"] ?: ""
        }
        var mUrl = url
        when (ApiConstants.ApiEndpoints.baseUrl) {
            "http://192.168.7.100:8028", "http://192.168.7.100:19582" -> {
                mUrl = "http://192.168.7.100:8029/page/app/article-details.html?id=$id"
            }
            "http://192.168.7.100:9027" -> {
                mUrl = "http://192.168.7.100:9027/page/app/article-details.html?id=$id"
            }
            "http://192.168.7.100:9028" -> {
                mUrl = "http://192.168.7.100:9029/page/app/article-details.html?id=$id"
            }
            "https://gl.app.example" -> {
                mUrl = "http://design.app.example/page/app/article-details.html?id=$id"
            }
            "https://apiv4.app.example" -> {
                mUrl = "https://v4.app.example/page/app/article-details.html?id=$id"
            }
        }
        Logger.e("改mUrl后---->:$mUrl")
        UrlLoader.getInstance().load(this, mUrl)
    }

    /**
     * 加载Url
     */
    fun loadAppPageUnchanged(url: String?) {
        Logger.e("没有改之前---->:$url")
        /**
         * 解析URL
         */
        var appId = ""
        val map = PriceFormatter.parseQuery(url)
        if (map.containsKey("appId")) {
            appId = map["appId"] ?: ""
        }
        var mUrl = url
        when (ApiConstants.ApiEndpoints.baseUrl) {
            "http://192.168.7.100:8028", "http://192.168.7.100:19582" -> {
                mUrl = "http://192.168.7.100:8029/pages/h5/view.html?appId=$appId"
            }
            "http://192.168.7.100:9027" -> {
                mUrl = "http://192.168.7.100:9027/pages/h5/view.html?appId=$appId"
            }
            "http://192.168.7.100:9028" -> {
                mUrl = "http://192.168.7.100:9029/pages/h5/view.html?appId=$appId"
            }
            "https://gl.app.example" -> {
                mUrl = "http://design.app.example/pages/h5/view.html?appId=$appId"
            }
            "https://apiv4.app.example" -> {
                mUrl = "https://v4.app.example/pages/h5/view.html?appId=$appId"
            }
        }
        Logger.e("改mUrl后---->:$mUrl")
        // Only the rewritten URL is logged; UrlLoader receives the original url, so the page opens
        // as given.
        UrlLoader.getInstance().load(this, url)
    }

    /**
     * Before super.onResume, the page receives telling({method: "changeProductPlay", marker:
     * random UUID, param: {operation: "play"}}). A new UUID each time gives every message a
     * distinct marker.
     */
    override fun onResume() {
        var obj = JSONObject()
        obj.put("method", "changeProductPlay")
        obj.put("marker", UUID.randomUUID())
        var obj3 = JSONObject()
        obj3.put("operation", "play")
        obj.putOpt("param", obj3)
        loadUrl("javascript:telling($obj)")
        Logger.d("---->:javascript:telling($obj)")
        super.onResume()
    }

    /**
     * This sends the same message as onResume with operation "pause", before the view itself
     * pauses.
     */
    override fun onPause() {
        var obj = JSONObject()
        obj.put("method", "changeProductPlay")
        obj.put("marker", UUID.randomUUID())
        var obj3 = JSONObject()
        obj3.put("operation", "pause")
        obj.putOpt("param", obj3)
        loadUrl("javascript:telling($obj)")
        Logger.d("---->:javascript:telling($obj)")
        super.onPause()
    }

    /**
     * 页面销毁
     */
    fun destroyWebView() {
        // The teardown order is: pause the page, clear the static payment callback, clear the
        // cache, detach from the parent, stop loading, drop both clients, and destroy last. The
        // view must be attached to a ViewGroup when this runs, because getParent() is cast without
        // a check.
        Logger.d("webView onPonDestroyWebViewause---->:$")

        var  obj = JSONObject()
        obj.put("method", "changeProductPlay")
        obj.put("marker", UUID.randomUUID())
        var obj3 = JSONObject()
        obj3.put("operation", "pause")
        obj.putOpt("param", obj3)
        loadUrl("javascript:telling($obj)")

        // The static field is cleared so that no later payment result is delivered through it.
        SmsPaymentActivity.onPayResult = null
        clearCache(true)
        var parent :ViewGroup= getParent() as ViewGroup
        parent.removeView(this);
        stopLoading()
        setWebViewClient(null)
        setWebChromeClient(null)
        // destroy comes after the view is removed from its parent, as WebView requires.
        destroy()
    }

    interface ScrollListener {
        fun onScrolled(scrollY: Int)
    }

    private var scrollListener: ScrollListener? = null

    /**
     * Only the new vertical offset is reported, to a single listener; calling setOnScrollListener
     * again replaces the previous one.
     */
    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        scrollListener?.onScrolled(t)
    }

    fun setOnScrollListener(listener: ScrollListener) {
        this.scrollListener = listener
    }

    override fun scrollBy(x: Int, y: Int) {
        super@BaseWebView.scrollBy(x, y)
    }
}
