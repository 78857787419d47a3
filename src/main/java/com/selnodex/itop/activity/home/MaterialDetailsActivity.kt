/*
 * Shows one material item from the launching intent, either as a zoomable image or as a web page
 * in a WebView built at runtime, and runs the price button that leads to the editor or to payment.
 * initData reads the bean and creates an ApiErrorHandler that sends requests tagged 174, 204 or
 * 129, and onResult branches on the same tags. On open, a logged-in user gets a query (204) whose
 * answer sets the button label, while a logged-out user gets a label worked out from the bean's
 * price. A statistics request (129) goes out when the network is up. Tapping the button opens the
 * editor directly when it reads "立即使用", or else asks the server (174) and routes on the returned
 * code, and onDestroy frees the WebView and posts one statistics list under three EventBus keys.
 */
package com.selnodex.itop.activity.home

import android.annotation.SuppressLint
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.TextView

import com.orhanobut.logger.Logger
import com.selnodex.itop.R
import com.selnodex.itop.activity.mine.LoginActivity
import com.selnodex.itop.activity.pay.MaterialPayActivity
import com.selnodex.itop.base.BaseActivity
import com.selnodex.itop.editWebJs.EditWebActivity
import com.selnodex.itop.model.MaterialBuyOne
import com.selnodex.itop.model.MaterialGetPageListBean
import com.selnodex.itop.model.PostResult
import com.selnodex.itop.model.QueryMaterialBean

import java.util.ArrayList
import java.util.HashMap

import uk.co.senab.photoview.PhotoView

import unnamed.ActivityNavigator
import unnamed.ApiConstants
import unnamed.ApiErrorHandler
import org.greenrobot.eventbus.EventBus
import unnamed.GenericJsonParser
import unnamed.GlideImageUtils
import unnamed.GsonUtil
import unnamed.JsBridge2
import unnamed.LoginUtil
import unnamed.NetworkUtils
import unnamed.PriceFormatter
import unnamed.RequestCallback2
import unnamed.ResultListener
import unnamed.StringUtil
import unnamed.ThreadUtils
import unnamed.ToastUtils

/**
 * Acts as its own click listener and as the request callback handed to ApiErrorHandler, so all
 * network answers come back through onResult, onError and onFailure.
 */
class MaterialDetailsActivity : BaseActivity(), View.OnClickListener, RequestCallback2 {
    override fun onStatus(i: Int, result: Boolean) {
    }

    /**
     * Returns false to BaseActivity; the posts in onDestroy use EventBus.getDefault() directly.
     */
    override fun isEventBusEnabled(): Boolean {
        return false
    }

    companion object {
        /**
         * typeKey is the extra that initData reads the bean from; beanKey carries the purchase
         * answer to MaterialPayActivity.
         */
        const val typeKey = "material_type"
        const val beanKey = "material_bean"
        /**
         * Statistics type codes: material type 1 maps to 4 and type 2 maps to 5, both in the 129
         * request and in the onDestroy list.
         */
        const val typeCodeForOne = 4
        const val typeCodeForTwo = 5
    }
    private var webView: WebView? = null

    /**
     * Holds the last parsed 174 answer.
     */
    private var buyResult: MaterialBuyOne? = null
    private var materialBean: MaterialGetPageListBean.DataBean.RowsBean? = null
    private var presenter: ResultListener? = null
    /**
     * Tracks the address last loaded or navigated to inside the WebView.
     */
    private var currentUrl = ""

    override fun initData() {
        // The launcher must put a RowsBean under typeKey, because a missing extra makes this
        // non-null cast throw.
        materialBean = intent.getParcelableExtra<Parcelable>(typeKey) as MaterialGetPageListBean.DataBean.RowsBean
        Logger.e("materialBean" + materialBean)
        // The presenter must exist before registerMessageReceiver runs, since that call sends
        // requests through presenter?. and they would be skipped if it were still null.
        presenter = ApiErrorHandler(activityContext, this)
        registerMessageReceiver()
        setTitleText(materialBean?.title)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_material_details
    }

    override fun initWidgets() {

    }

    override fun initListeners() {
        findViewById<TextView>(R.id.preview_price_tv).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.preview_price_tv -> {
                // Only user types 0, 1 and 2 may go on; any other type, or a null login message,
                // gets a toast and returns.
                if (LoginUtil.isLoggedIn(this)) {
                    val loginMsg = LoginUtil.getLoginMessage(activityContext)
                    if (loginMsg?.user_type == 0 || loginMsg?.user_type == 1 || loginMsg?.user_type == 2) {
                    } else {
                        ToastUtils.show("自营销人不能使用素材")
                        return
                    }
                    val priceTv2 = findViewById<TextView>(R.id.preview_price_tv)
                    val priceTv2Str = priceTv2.text.toString()
                    // The label reads "立即使用" only when the material is free or already usable, so
                    // it opens the editor with no server call; a price label sends 174 instead.
                    if ("立即使用".trim() == priceTv2Str.trim()) {
                        val bundle = Bundle()
                        bundle.putString("start_activity_key", "add_edit_web")
                        startActivityWithExtras(EditWebActivity::class.java, bundle)
                        finish()
                    } else {
                        requestData(174)
                    }

                } else {
                    // A logged-out user is sent to login and this screen stays open.
                    startActivityTo(LoginActivity::class.java)
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun registerMessageReceiver() {
        // The members text is always hidden here.
        val priceTv = findViewById<TextView>(R.id.preview_members_tv)
        priceTv.visibility = View.GONE
        //已登录
        if (LoginUtil.isLoggedIn(this)) {
            // A logged-in user's label waits for the 204 answer in onResult.
            requestData(204)
        } else {
            //未登录
            if ((materialBean?.price ?: 0.0) > 0) {
                val priceTv1 = findViewById<TextView>(R.id.preview_price_tv)
                priceTv1.text = "¥ ${PriceFormatter.formatPrice(materialBean?.price ?: 0.0)} 购买"
            } else {
                val priceTv1 = findViewById<TextView>(R.id.preview_price_tv)
                priceTv1.text = "立即使用"
            }
        }
        // Type 1 loads the image into the PhotoView; type 2 swaps it for a new WebView; any other
        // type shows neither.
        when (materialBean?.getMaterialType()) {
            1 -> {
                GlideImageUtils.loadImageHighPriority(activityContext, materialBean?.url, findViewById<PhotoView>(R.id.material_iv))
            }
            2 -> {
                val materialIv = findViewById<PhotoView>(R.id.material_iv)
                materialIv.visibility = View.GONE
                webView = WebView(this)
                webView?.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                val materialIvLL = findViewById<LinearLayout>(R.id.material_iv_ll)
                materialIvLL.addView(webView)
                // Appends "&native=on" to the url; a null url gives "null&native=on", which has no
                // http prefix, so setupWebView falls back to its default address.
                setupWebView("${materialBean?.url}&native=on")
            }
        }
        // The statistics request is only sent when the network is available.
        if (NetworkUtils.isNetworkAvailable(activityContext)) {
            requestData(129)
        }

    }

    override fun requestData(i: Int) {
        when (i) {
            174 -> {
                val hashMap: HashMap<String, String> = HashMap()
                // A null guid is sent as the text "null".
                hashMap["guid"] = materialBean?.guid + ""
                // materialType is set only for types 1 and 2; other types send the guid alone.
                when (materialBean?.materialType) {
                    1 -> {
                        hashMap["materialType"] = "1"
                    }
                    2 -> {
                        hashMap["materialType"] = "2"
                    }
                }
                presenter?.sendParams(i, activityContext, ApiConstants.ApiEndpoints.materialBuyOne, hashMap)
            }
            204 -> {
                val hashMap: HashMap<String, String> = HashMap()
                // String templates turn null values into "null" here as well.
                hashMap["materialType"] = "${materialBean?.materialType}"
                hashMap["guid"] = "${materialBean?.guid}"
                presenter?.sendParams(i, activityContext, ApiConstants.ApiEndpoints.queryMaterial, hashMap)
            }
            129 -> {
                val requestParams: HashMap<String, String> = HashMap()
                // The 129 request is a view record: platform, owner id, type code, content id and
                // a fixed activity name.
                requestParams["Os"] = "android"
                requestParams["User_id"] = "${materialBean?.getUserId()}"
                when (materialBean?.getMaterialType()) {
                    1 -> {
                        requestParams["Type"] = (typeCodeForOne.toString())
                    }
                    2 -> {
                        requestParams["Type"] = (typeCodeForTwo.toString())
                    }
                }
                requestParams["Content_id"] = "${materialBean?.getId()}"
                requestParams["Local_link"] = "com.selnodex.itop.activity.home.HomeMaterialDetailsActivity"
                presenter?.sendParams(i, activityContext, ApiConstants.ApiEndpoints.addStatistics, requestParams)
            }
            else -> {
            }
        }
    }


    override fun onResult(i: Int, result: String?) {
        when (i) {
            174 -> {
                // Takes the "data" field as a MaterialBuyOne; if parsing gives anything else, the
                // safe cast yields null and handleBuyCode does nothing.
                buyResult = GenericJsonParser(MaterialBuyOne::class.java).parseObject(result, "data") as? MaterialBuyOne
                handleBuyCode(buyResult)
            }

            204 -> {
                val bean = GsonUtil.fromJson(result, QueryMaterialBean::class.java)
                // true means usable, so the label is "立即使用"; false or null falls back to the same
                // price rule as for a logged-out user.
                if (bean.data?.result == true) {
                    //是否可使用 ：true 可使用，false 不可
                    val priceTv1 = findViewById<TextView>(R.id.preview_price_tv)
                    priceTv1.text = "立即使用"
                } else {
                    if ((materialBean?.price ?: 0.0) > 0) {
                        val priceTv1 = findViewById<TextView>(R.id.preview_price_tv)
                        priceTv1.text = "¥ ${PriceFormatter.formatPrice(materialBean?.price ?: 0.0)} 购买"
                    } else {
                        val priceTv1 = findViewById<TextView>(R.id.preview_price_tv)
                        priceTv1.text = "立即使用"
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * HadBuy-已经购买，
     * Buy-需要购买，
     * Free-免费，
     * Give-赠送，
     * SelfCreate-自己创建
     */
    private fun handleBuyCode(one: MaterialBuyOne?) {
        // HadBuy, Free, Give and SelfCreate all open the editor and close this screen, and Buy
        // passes the answer under beanKey to the payment screen; a null or unknown code leaves the
        // user here.
        when (one?.code) {
            /**
             * HadBuy-已经购买，
             */
            "HadBuy" -> {
                val bundle = Bundle()
                bundle.putString("start_activity_key", "add_edit_web")
                startActivityWithExtras(EditWebActivity::class.java, bundle)
                finish()
            }
            /**
             * Buy-需要购买，
             */
            "Buy" -> {
                val bundle = Bundle()
                bundle.putSerializable(beanKey, one)
                ActivityNavigator.startActivity(activityContext, MaterialPayActivity::class.java, bundle)
                finish()
            }
            /**
             * Free-免费，
             */
            "Free" -> {
                val bundle = Bundle()
                bundle.putString("start_activity_key", "add_edit_web")
                startActivityWithExtras(EditWebActivity::class.java, bundle)
                finish()
            }
            /**
             * Give-赠送，
             */
            "Give" -> {
                val bundle = Bundle()
                bundle.putString("start_activity_key", "add_edit_web")
                startActivityWithExtras(EditWebActivity::class.java, bundle)
                finish()
            }
            /**
             * SelfCreate-自己创建
             */
            "SelfCreate" -> {
                val bundle = Bundle()
                bundle.putString("start_activity_key", "add_edit_web")
                startActivityWithExtras(EditWebActivity::class.java, bundle)
                finish()
            }
        }
    }

    /**
     * Errors and failures are ignored, so the button keeps whatever label it last had.
     */
    override fun onError(i: Int, result: String?) {

    }

    override fun onFailure(i: Int, error: String?) {

    }

    private fun setupWebView(url: String?) {
        // Posts the setup to the main thread, where the WebView must be used.
        ThreadUtils.runOnMainThread(Runnable {
            if (StringUtil.isEmpty(url)) {
                currentUrl = "http://www.materials.example"
            } else {
                if (!url!!.startsWith("http://") && !url.startsWith("https://")) {
                    currentUrl = "http://www.materials.example"
                } else {
                    currentUrl = url
                }
            }
            val userAgentString = webView?.settings?.userAgentString
            // Adds " itopClient" to the default user agent so pages can tell they run inside the
            // app.
            webView?.settings?.userAgentString = "${userAgentString} itopClient"
            webView?.settings?.setAppCacheEnabled(true)
            webView?.settings?.javaScriptEnabled = true
            // Uses a cached copy when one exists, even a stale one, before going to the network.
            webView?.settings?.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            webView?.settings?.pluginState = WebSettings.PluginState.ON
            webView?.settings?.setGeolocationEnabled(true)
            webView?.settings?.loadsImagesAutomatically = true
            webView?.settings?.setBuiltInZoomControls(true)
            webView?.settings?.setSupportZoom(true)
            webView?.settings?.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            webView?.settings?.useWideViewPort = true
            webView?.settings?.setLoadWithOverviewMode(true)
            webView?.settings?.setDomStorageEnabled(true) // 保存本地缓存。
            webView?.settings?.blockNetworkImage = false
            webView?.setWebChromeClient(WebChromeClient())
            webView?.setWebViewClient(object : WebViewClient() {
                // Keeps every link inside this WebView and records it in currentUrl; returning
                // true stops the default handling.
                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean { // 跳转的网页在本WebView内加载
                    currentUrl = url ?: ""
                    view?.loadUrl(currentUrl)
                    return true
                }
                override fun onPageFinished(view: WebView?, url: String?) {
                    // After each page, media may play without a tap on API 17 and above.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && view != null) {
                        view.settings?.setMediaPlaybackRequiresUserGesture(false)
                    }
                    view?.settings?.loadsImagesAutomatically = true
                }

                // On an SSL error the view is handed to JsBridge2's failure page.
                override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) { // SSL证书错误时加载本地错误页面
                    JsBridge2.openFailurePage(view)
                }

                override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) { // 网络错误时加载本地错误页面
                    // Only main-frame errors show the failure page; failed images or scripts are
                    // ignored.
                    if (request.isForMainFrame) {
                        JsBridge2.openFailurePage(view)
                    }
                }
            })

            // Loading comes after the clients are set, so the first page's callbacks reach them.
            webView?.loadUrl(currentUrl)
            Logger.e("链接地址=" + currentUrl)
        })

    }

    override fun onDestroy() {
        // Destroys the WebView and drops the reference before the base class tears down.
        if (webView != null) {
            webView?.destroy()
            webView = null
        }
        super.onDestroy()
        Logger.d("onDestroy--->:退出埋点")
        // List order is user id, content id, activity name, then type code 4 or 5; for other types
        // it holds only the first three.
        val lists: MutableList<String> = ArrayList()
        lists.add("${materialBean?.getUserId()}")
        lists.add("${materialBean?.getId()}")
        lists.add("com.selnodex.itop.activity.home.HomeMaterialDetailsActivity")
        when (materialBean?.getMaterialType()) {
            1 -> {
                lists.add(typeCodeForOne.toString())
            }
            2 -> {
                lists.add(typeCodeForTwo.toString())
            }
        }
        // The same list is posted under three keys, in this fixed order.
        EventBus.getDefault().post(PostResult("tong_ji_home_material_details_activity", lists))
        EventBus.getDefault().post(PostResult("tong_ji_search_material_fragment_return", lists))
        EventBus.getDefault().post(PostResult("tong_ji_search_synthesize_redesign_fragment", lists))

    }
}
