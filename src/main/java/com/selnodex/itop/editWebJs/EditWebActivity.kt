/*
 * Hosts a web editor or viewer page in a BaseWebView and connects it to native features. initData
 * builds a page URL from the launch mode under startActivityKey and the current API base URL. It
 * then creates the web view, adds it to the rl_web container and loads that URL. In load-url mode
 * it also reads the appId from the given URL and asks the ApiErrorHandler presenter for product
 * detail, and onResult turns that reply into the share data used by the toolbar button. Lifecycle
 * callbacks pass pause, resume, activity results and EventBus results on to the web view and keep
 * a session flag for whether the editor is visible.
 */
package com.selnodex.itop.editWebJs

import android.content.Intent
import android.content.res.AssetManager
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.orhanobut.logger.Logger
import com.selnodex.itop.R
import com.selnodex.itop.activity.share.ShareMenuDialog
import com.selnodex.itop.base.BaseActivity
import com.selnodex.itop.base.BaseWebView
import com.selnodex.itop.comm.AppContext
import com.selnodex.itop.model.PostResult
import com.selnodex.itop.model.ProductGetDetailBean
import com.selnodex.itop.model.ShareBean
import unnamed.ApiConstants
import unnamed.ApiErrorHandler
import unnamed.AppUtils
import org.greenrobot.eventbus.EventBus
import unnamed.GsonUtil
import unnamed.NetworkUtils
import unnamed.PreferenceHelper
import unnamed.PriceFormatter
import unnamed.PrefKeys
import unnamed.RequestCallback2
import unnamed.ResultListener
import unnamed.ToastUtils

class EditWebActivity: BaseActivity(),RequestCallback2{

    /**
     * Created in initData on each load that finds a network and stays null otherwise, so every use
     * goes through a safe call.
     */
    private var webView: BaseWebView? = null
    /**
     * Set only when initData finds a network, so requestData does nothing before that.
     */
    private var presenter: ResultListener? = null
    /**
     * Filled by onResult from the product detail reply; the share button does nothing while this
     * is null or its targetUrl is blank.
     */
    private var shareBean: ShareBean? = null
    /**
     * Sent as the detail request's id; it comes from the intent in edit mode or from the appId
     * query parameter in load-url mode.
     */
    private var productId: String? = ""
    private var mUrl: String? = ""
    private var initialUrl: String? = ""//首次加载的Url
    var mode = 1

    /**
     * Intent extra keys, plus the values of startActivityKey that decide how initData builds the
     * page URL.
     */
    companion object {
        const val productIdKey = "product_id"
        const val startActivityKey = "start_activity_key"
        const val editWebType = "edit_web"
        const val addEditWebType = "add_edit_web"
        const val loadUrlType = "load_url"
        const val specifyTypeCreationType = "specify_type_creation"
        const val specifyTypeCreationKey = "specify_type_creation_key"
        const val urlKey = "url_key"
    }

    /**
     * Returning true makes the base class deliver PostResult events to onEvent.
     */
    override fun isEventBusEnabled(): Boolean {
        return true
    }

    /**
     * After the base handling, passes each posted PostResult on to the page through the web view's
     * onPayResult.
     */
    override fun onEvent(postResult: PostResult) {
        super.onEvent(postResult)
        webView?.onPayResult(postResult)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_edit_h5_web_js
    }

    override fun initWidgets() {
    }

    /**
     * The share dialog opens only after a product detail reply has supplied a share target URL.
     */
    override fun initListeners() {
        findViewById<ImageView>(R.id.toolbar_right_img).setOnClickListener{
            if (!AppUtils.isEmpty(shareBean) && !AppUtils.isBlank(shareBean?.targetUrl)) {
                ShareMenuDialog(activityContext, 2).showShareDialog(shareBean)
            }
        }
    }

    /**
     * Runs initData again, which creates and adds a new web view, before the base class handles
     * the reload.
     */
    override fun onReload() {
        if (!NetworkUtils.isNetworkAvailable(activityContext)) {
            ToastUtils.show("网络不给力")
        } else {
            initData()
            super.onReload()
        }
    }

    override fun initData() {
        // Without a network no web view is created, and the error view is shown in its place.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showErrorView("暂时木有网络,刷新看看?")
            dismissLoading()
        } else {
            presenter = ApiErrorHandler(this, this)
            val startActivityType = intent.getStringExtra(startActivityKey)
            // The saved check URL; when the API base URL equals it, the matching branch of each
            // inner when picks the page host for it.
            val mCheckUrl = PreferenceHelper.getString2(AppContext.appContext, "check_url","")
            // Each mode maps the API base URL to a page host. If the base URL matches none of a
            // mode's branches, mUrl keeps its earlier value, which is empty on the first load.
            when (startActivityType) {
                addEditWebType -> {
                    val url = ApiConstants.ApiEndpoints.baseUrl
                    when (url) {
                        mCheckUrl -> {
                            mUrl = "https://site.example/pages/editor-m/mobi.html"
                        }
                        "https://api-uat.example" -> {
                            mUrl = "https://editor-uat.example/pages/editor-m/mobi.html"
                        }
                        "http://192.168.7.100:8028","http://192.168.7.100:19582" -> {
                            mUrl = "http://192.168.7.100:8029/pages/editor-m/mobi.html"
                        }
                        "http://192.168.7.100:9028"->{
                            mUrl = "http://192.168.7.100:9029/pages/editor-m/mobi.html"
                        }
                        "https://api-next.example"->{
                            mUrl = "https://web-next.example/pages/editor-m/mobi.html"
                        }
                    }
                }
                // The create type from the intent goes into the query, and the current time in
                // milliseconds is added as t, so each call builds a different URL.
                specifyTypeCreationType -> {
                    val type = intent.getStringExtra(specifyTypeCreationKey)
                    val url = ApiConstants.ApiEndpoints.baseUrl
                    when (url) {
                        mCheckUrl -> {
                            mUrl = "https://site.example/pages/editor-m/mobi.html?create=" + type + "&t=" + System.currentTimeMillis()
                        }
                        "https://api-uat.example" -> {
                            mUrl = "https://editor-uat.example/pages/editor-m/mobi.html?create="+ type + "&t=" + System.currentTimeMillis()
                        }
                        "http://192.168.7.100:8028","http://192.168.7.100:19582" -> {
                            mUrl = "http://192.168.7.100:8029/pages/editor-m/mobi.html?create=" + type + "&t=" + System.currentTimeMillis()
                        }
                        "http://192.168.7.100:9028"->{
                            mUrl = "http://192.168.7.100:9029/pages/editor-m/mobi.html?create=" + type + "&t=" + System.currentTimeMillis()
                        }
                        "https://api-next.example" ->{
                            mUrl = "https://web-next.example/pages/editor-m/mobi.html?create=" + type + "&t=" + System.currentTimeMillis()
                        }
                    }
                }
                // The product id from the intent is appended as appId. String concatenation turns
                // a missing extra into the text "null" in the URL.
                editWebType -> {
                    productId = intent.getStringExtra(productIdKey)
                    Logger.d("---->:"+productId)
                    when (ApiConstants.ApiEndpoints.baseUrl) {
                        "https://api-uat.example" -> {
                            mUrl = "https://editor-uat.example/pages/editor-m/mobi.html?appId=" + productId
                        }
                        mCheckUrl -> {
                            mUrl = "https://site.example/pages/editor-m/mobi.html?appId=" + productId
                        }
                        "http://192.168.7.100:8028","http://192.168.7.100:19582" -> {
                            mUrl = "http://192.168.7.100:8029/pages/editor-m/mobi.html?appId=" + productId
                        }
                        "http://192.168.7.100:9028"->{
                            mUrl = "http://192.168.7.100:9029/pages/editor-m/mobi.html?appId=" + productId
                        }
                        "http://192.168.7.100:9027"->{
                            mUrl = "http://192.168.7.100:9027/pages/editor-m/mobi.html?appId=" + productId
                        }
                        "https://api-next.example"->{
                            mUrl = "https://web-next.example/pages/editor-m/mobi.html?appId=" + productId
                        }
                    }
                }
                // initViews first sets mUrl to the intent's URL and may start the detail request.
                // A base URL that matches a branch below then replaces mUrl with the view page for
                // the parsed productId; otherwise the intent URL is loaded as given.
                loadUrlType-> {
                    initViews()
                    when (ApiConstants.ApiEndpoints.baseUrl) {
                        "http://192.168.7.100:8028","http://192.168.7.100:19582" -> {
                            mUrl = "http://192.168.7.100:8029/pages/h5/view.html?appId=" + productId
                        }
                        "http://192.168.7.100:9028"->{
                            mUrl = "http://192.168.7.100:9029/pages/h5/view.html?appId=" + productId
                        }
                        "https://api-uat.example" -> {
                            mUrl = "https://editor-uat.example/pages/h5/view.html?appId=" + productId
                        }
                        "https://api-next.example"->{
                            mUrl = "https://web-next.example/pages/h5/view.html?appId=" + productId
                        }
                    }
                }
            }
            Logger.d("mUrl--->:" + mUrl)
            // The new web view fills the rl_web container, with MATCH_PARENT for both width and
            // height.
            webView = BaseWebView(this)
            val params = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )
            webView?.layoutParams = params
            findViewById<RelativeLayout>(R.id.rl_web).addView(webView)
            // Recorded so onKeyDown can tell whether the page is still at its starting URL.
            initialUrl = mUrl
            webView?.loadUrl(mUrl)
        }
    }

    /**
     * Reads the URL passed under urlKey. Only when its query has an appId does it show the second
     * toolbar and the share button and request product detail with code 47.
     */
    private fun initViews() {
        mUrl = intent.getStringExtra(urlKey)
        val params = PriceFormatter.parseQuery(mUrl)
        if (params.containsKey("appId")) {
            productId = params["appId"]
            Logger.d("mAppId---->:"+productId)
            findViewById<View>(R.id.toolbar2).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.toolbar_right_btn).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.toolbar_right_img).setImageResource(R.drawable.round_sclices)
            requestData(47)
        }
    }

    /**
     * Code 47 posts the product id to the product detail endpoint. The presenter reports back
     * through onStatus, onResult, onError or onFailure with the same code.
     */
    override fun requestData(code: Int) {
        when (code) {
            47 -> {// 作品详情
                val maps = HashMap<String, String>()
                // An empty id is sent when no product id was found.
                maps["id"] = productId ?: ""
                presenter?.sendParams(code, activityContext, ApiConstants.ApiEndpoints.productDetailPath,maps)
            }
        }
    }

    /**
     * Parses the detail JSON. When a product is present, its title becomes the screen title and
     * its four share fields become shareBean, which enables the share button. Parse errors are
     * caught and only printed, and shareBean stays as it was.
     */
    override fun onResult(code: Int, result: String) {
        when (code) {
            47 -> {
                try {
                    val productGetDetailBean = GsonUtil.fromJson(result, ProductGetDetailBean::class.java)
                    if (productGetDetailBean != null) {
                        val product = productGetDetailBean.data.product
                        if (product != null) {
                            val share_title = product.share_title
                            val share_description = product.share_description
                            val share_url = product.share_url
                            val share_img = product.share_img
                            setTitleText(product.title)
                            shareBean = ShareBean(share_title, share_description, share_url, share_img)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }


    override fun onError(code: Int, msg: String) {
        ToastUtils.show(msg)
    }

    /**
     * Returns the assets of this activity's own resources.
     */
    override fun getAssets(): AssetManager {
        return resources.assets
    }

    override fun onFailure(code: Int, msg: String) {
        ToastUtils.show(msg)
    }

    /**
     * The presenter turns the loading indicator on and off around each request.
     */
    override fun onStatus(code: Int, show: Boolean) {
        if (show) {
            showLoading(true)
        } else {
            dismissLoading()
        }
    }

    /**
     * Results from activities started by the page are passed on to the web view's handler.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        webView?.mHandler?.handleActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()
        // Sets the visible flag on every resume. Only onDestroy clears it, so pausing leaves it
        // true.
        PreferenceHelper.putBoolean2(this,PrefKeys.Session.EDIT_WEB_VISIBLE,true)
        webView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        webView?.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        webView?.destroyWebView()
        PreferenceHelper.putBoolean2(this,PrefKeys.Session.EDIT_WEB_VISIBLE,false)
        // Posts a refresh event so that listeners can reload their data once the editor closes.
        EventBus.getDefault().post(PostResult("work_refresh_network"))
    }

    /**
     * Custom back handling applies only when the web view has history. When mUrl equals the first
     * loaded URL, the page is reloaded and the activity is left; otherwise the web view steps back
     * one page. Without history, the key goes to the base class.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView?.canGoBack() == true) {
            if (mUrl == initialUrl) {
                webView?.reload()
                onBackPressed()
                return true
            } else if (webView?.canGoBack() == true) {
                webView?.goBack() // goBack()表示返回WebView的上一页面
                return true
            } else {
                onBackPressed()
                return super.onKeyDown(keyCode, event)
            }
        }
        return super.onKeyDown(keyCode, event)
    }

}
