/*
 * Shows one article at a time from a cached list in a web view, with a bottom bar to step between
 * articles, follow the author, collect, praise, comment, share and claim red-envelope rewards tied
 * to a public order. Every server call is built in requestData from an integer code and sent
 * through the presenter. The answer comes back with the same code to onResult, onError, onFailure
 * and onStatus, and onResult updates the rows cache and the bar. bindRow is the one place that
 * puts a row on screen, and it fires click tracking, a status check and an optional public-order
 * fetch. Almost every request and result indexes rows with currentIndex, so that index must point
 * at a valid row first. The reading reward runs on a one-second timer that startReadTimerTask
 * starts and stopReadTimer ends on pause, unload and page change.
 */
package com.selnodex.itop.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.http.SslError
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.orhanobut.logger.Logger
import com.selnodex.itop.R
import com.selnodex.itop.activity.home.UserInfoActivity
import com.selnodex.itop.activity.mine.LoginActivity
import com.selnodex.itop.activity.share.ShareMenuDialog
import com.selnodex.itop.base.BaseFragment
import com.selnodex.itop.base.BaseWebView
import com.selnodex.itop.fragment.comment.CommentDialogFragment
import com.selnodex.itop.model.DddHistoryBean
import com.selnodex.itop.model.Earnings2Bean
import com.selnodex.itop.model.EarningsBean
import com.selnodex.itop.model.PostResult
import com.selnodex.itop.model.PublicOrderGetBean
import com.selnodex.itop.model.RecommendViewPagerWebViewBean
import com.selnodex.itop.model.ShareBean
import com.selnodex.itop.model.my.UserFollowUnFollowBean
import com.selnodex.itop.view.AnimatedCollectionView
import com.selnodex.itop.view.dialogUtil.RxDialog
import kotlinx.android.synthetic.main.fragment_recommend_view_pager_webview.*
import unnamed.ApiConstants
import unnamed.ApiErrorHandler
import unnamed.ActivityNavigator
import unnamed.AppPrefs
import unnamed.AppUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.disposables.Disposable
import unnamed.GeoMath
import unnamed.GlideImageUtils
import unnamed.GsonUtil
import unnamed.LocationHelper
import unnamed.LoginUtil
import unnamed.NetworkUtils
import unnamed.ClickGuard
import io.reactivex.Observable
import unnamed.PermissionCallback
import unnamed.PermissionRequester
import unnamed.PriceFormatter
import unnamed.RedEnvelopeDialog
import unnamed.RequestCallback2
import unnamed.RsaEncryptor
import unnamed.DensityUtils
import io.reactivex.schedulers.Schedulers
import unnamed.StringUtil
import unnamed.ToastUtils
import java.util.HashMap
import java.util.UUID
import java.util.ArrayList
import java.util.concurrent.TimeUnit

/**
 * The fragment is its own pull-to-refresh, click, request-result and web view scroll listener.
 * initListeners wires all of them except RequestCallback2, which is handed to the presenter in
 * initViews.
 */
@Suppress("NAME_SHADOWING")
class RecommendViewPagerWebViewFragment : BaseFragment(),
    SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, RequestCallback2, BaseWebView.ScrollListener {

    /**
     * ACTIVITY_TYPE_KEY is the argument key that newInstance writes and initViews reads. The two
     * type values choose the list endpoint and paging rules for code 55, how onResult(55) merges
     * pages, and the article_type sent with code 241.
     */
    companion object {
        const val ACTIVITY_TYPE_KEY = "activity_type_key"
        const val TYPE_RECOMMEND=0
        const val TYPE_FOLLOW=1
    }

    /**
     * The layout supplies the synthetic views used below, such as flRootView, flRool, readBar,
     * swipeRefreshLayout and the bottom bar items.
     */
    override fun getLayoutId() = R.layout.fragment_recommend_view_pager_webview
    override fun tryLoadData() = true

    /**
     * Created in initViews. Until then every presenter?.sendParams call in requestData does
     * nothing, so no request can leave before initViews.
     */
    private var presenter:ApiErrorHandler?=null
    /**
     * Rebuilt from the current row each time a share dialog opens, so it always describes the row
     * on screen at that moment.
     */
    private var shareBean: ShareBean? = null
    /**
     * Created once on first use and reused. The content view is inflated again on each show and
     * only while the dialog is not already showing.
     */
    private var redEnvelopeDialog: RxDialog? = null
    /**
     * Same reuse rule as redEnvelopeDialog, for the form that collects details for the real-name
     * forward reward.
     */
    private var leavingDialog: RxDialog? = null
    /**
     * The running reading countdown. stopReadTimer disposes it, which keeps two timers from both
     * advancing readBar.
     */
    private var readTimer: Disposable? = null
    /**
     * The last public order parsed by code 168 or 250. Follow results and the user_follow_unfollow
     * event write is_follow into it, so later reward checks see the new state without fetching it
     * again.
     */
    private var publicOrder: PublicOrderGetBean? = null
    /**
     * Holds the share dialog opened after the form is submitted, so its earnings callback can send
     * code 232.
     */
    private var shareMenuDialog: ShareMenuDialog? = null
    /**
     * Kept so onDestroy can refer to the comment dialog opened from the bar.
     */
    private var commentDialog: CommentDialogFragment? = null

    /**
     * The form fields below stay null until showLeavingDialog inflates its layout, and they are
     * rebound on each open. encryptBookInfo and code 12 read whatever dialog was bound last.
     */
    private var nameEdit:EditText? = null
    private var sexLayout:LinearLayout? = null
    private var boyText:TextView? = null
    private var girlText:TextView? = null
    private var phoneLayout:RelativeLayout? = null
    private var phoneEdit:EditText? = null
    private var codeEdit:EditText? = null
    private var sendCodeText:TextView? = null
    private var occupationEdit:EditText? = null
    private var cityEdit:EditText? = null
    private var commitText:TextView? = null

    /**
     * Dispatches events by tag. Any tag not listed, and a null postResult, is handed to the web
     * view as a payment result.
     */
    override fun onEvent(postResult: PostResult?) {
        when (postResult?.tag) {
            "suspend_web_view" -> {
                // Records which activity type may play sound and pauses this fragment. The read
                // timer and the web view stop through onPause.
                suspendedWebViewId = postResult!!.result as Int
                Logger.e("---->:" + suspendedWebViewId)
                onPause()
            }
            "read_flag" -> {
                // The bar is reset first. The timer restarts only when the flag is true and the
                // cached public order already says the author is followed.
                readBar.setProgress(0f)
                if (postResult!!.result as Boolean) {
                    if (publicOrder?.data?.is_follow == true) {
                        startReadTimerTask()
                    }
                }
            }
            "user_follow_unfollow" -> {
                // A follow change made elsewhere is copied into every cached row by that author
                // and into the public order. The button is updated only when a matching row
                // exists. user_id is converted to Long to compare with the event's id.
                val result = postResult!!.result as UserFollowUnFollowBean
                for (row in rows) {
                    if (row?.user_id?.toLong() == result.user_id) {
                        row?.is_follow = result.is_follow
                        publicOrder?.data?.is_follow = result.is_follow
                        if (result.is_follow == true) {
                            mIvFollow.visibility = View.GONE
                        } else {
                            mIvFollow.visibility = View.VISIBLE
                        }
                    }
                }
            }
            "play_web_view" -> {
                // Only the fragment whose activityType equals the payload resumes. For example,
                // payload 1 resumes the follow fragment and leaves the recommend fragment paused.
                if (postResult!!.result as Int == activityType) {
                    suspendedWebViewId = postResult.result as Int
                    onResume()
                }
            }
            else -> {
                // Other events go to the web view, which decides what to do with a pay result.
                webView?.onPayResult(postResult)
            }
        }
    }

    /**
     * With a network the list is fetched again with code 55. onStatus then resets the index and
     * page and stops the spinner. Without a network the spinner is stopped here and the retry text
     * replaces the list.
     */
    override fun onRefresh() {
        if (NetworkUtils.isNetworkAvailable(context)) {
            requestData(55)
        } else {
            swipeRefreshLayout.isRefreshing = false
            ToastUtils.show("网络不给力")
            llExplain.visibility = View.GONE
            showRetryText("暂时木有网络,刷新看看?")
        }
    }

    /**
     * Pull-to-refresh is allowed only while the web view reports a scroll value of 0, so a
     * downward drag inside a scrolled page scrolls the page instead of refreshing.
     */
    override fun onScrolled(i: Int) {
        swipeRefreshLayout.isEnabled = i == 0
    }

    /**
     * The web view is built here, not from the layout. It is added at index 0 of flRootView so the
     * overlays declared in the layout are drawn above it.
     */
    override fun onLazyLoad() {
        webView = BaseWebView(activity as Activity)
        webView?.setHeadlineView(true)
        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        flRootView.addView(webView, 0, layoutParams)
        FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // A default background shows behind the page until a row is bound and loaded.
        flRool?.setBackgroundResource(R.mipmap.icon_default_headline)
        // The first load runs the same list request as a refresh. Offline it shows the retry text
        // that dismissStatus later answers.
        if (NetworkUtils.isNetworkAvailable(context)) {
            requestData(55)
        } else {
            ToastUtils.show("网络不给力")
            llExplain.visibility = View.GONE
            showRetryText("暂时木有网络,刷新看看?")
        }

        // Adds the collect-gesture overlay. It is added only when a network is available.
        recreateActivity()
    }

    /**
     * Builds a new collect-gesture overlay on flRool. The gesture collects the current row only
     * when currentIndex is above 0, the user is logged in and the row is not yet collected. Row 0
     * is never collected by the gesture, and a logged-out user gets no prompt.
     */
    private fun recreateActivity() {
        if (NetworkUtils.isNetworkAvailable(context)) {
            val acotr = AnimatedCollectionView(context!!)
            val layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            acotr.setOnCollectionListener(object : AnimatedCollectionView.OnCollectionListener {
                override fun onCollected() {
                    if (currentIndex > 0 && LoginUtil.isLoggedIn(context)) {
                        val row = rows[currentIndex]
                        if (row?.is_collection == false) {
                            requestData(27)
                        }
                    }
                }
            })
            // The collect gesture view covers flRool. recreateActivity runs again on each refresh
            // check, which replaces the instance added before.
            collectionView?.let { this.flRool!!.removeView(it) }
            this.flRool!!.addView(acotr, layoutParams)
            collectionView = acotr
        }
    }

    /**
     * Pull-to-refresh starts disabled. onScrolled turns it on once the web view reports position
     * 0.
     */
    override fun initViews() {
        swipe_refresh_layout.isEnabled = false
        // A device id is generated once and stored in prefs, so the recommend list and the status
        // check send the same id across launches.
        deviceId = AppPrefs.getString(context, "DEVICE_ID_GUID")
        if (AppUtils.isEmpty(deviceId)) {
            deviceId = UUID.randomUUID().toString()
            AppPrefs.putString(context, "DEVICE_ID_GUID", deviceId)
        }
        presenter= ApiErrorHandler(context, this)
        // arguments must hold the type bundle written by newInstance. Without it the !! throws
        // here.
        activityType=arguments!!.getInt(ACTIVITY_TYPE_KEY)
    }

    /**
     * The web view is created in onLazyLoad. The scroll listener line attaches only if webView
     * already exists when this runs.
     */
    override fun initListeners() {
        mLlShoucang.setOnClickListener(this)
        mFlHead.setOnClickListener(this)
        mLlFabulous.setOnClickListener(this)
        mLlForward.setOnClickListener(this)
        ivReadRedEnvelopes.setOnClickListener(this)
        mIvForwadRedEnvelopes.setOnClickListener(this)
        mIvPreviousPage.setOnClickListener(this)
        mIvNextPage.setOnClickListener(this)
        mIvFollow.setOnClickListener(this)
        swipe_refresh_layout.setOnRefreshListener(this)
        webView?.setOnScrollListener(this)
        mLlComment.setOnClickListener(this)
    }

    /**
     * No bar action runs until the list has rows and currentIndex has been set to 0 or above by a
     * list result.
     */
    override fun onClick(v: View?) {
        if (rows.size > 0 && currentIndex >= 0) {
            when (v?.id) {
                R.id.mFlHead -> { //头像
                    val bundle = Bundle()
                    val row = rows[currentIndex]
                    bundle.putString("user_id", row?.user_id.toString())
                    ActivityNavigator.startActivity(context, UserInfoActivity::class.java, bundle)
                }

                // Each tap toggles: code 28 unfollows an author already followed, and code 17
                // follows otherwise. onResult then updates every row by that author.
                R.id.mIvFollow -> { //关注
                    val row = rows[currentIndex]
                    if (row?.is_follow == true) {
                        requestData(28)
                    } else {
                        requestData(17)
                    }
                }

                // ClickGuard drops rapid repeat taps. A logged-out user is sent to the login
                // screen, and no request is made.
                R.id.mLlShoucang -> { //收藏文章
                    if (ClickGuard.allowClick()) {
                        if (LoginUtil.isLoggedIn(context)) {
                            val row = rows[currentIndex]
                            if (row?.is_collection == true) {
                                requestData(34)
                            } else {
                                requestData(27)
                            }
                        } else {
                            ActivityNavigator.startActivity(context, LoginActivity::class.java)
                        }
                    }
                }

                // Same toggle pattern as collect: code 128 removes a praise and code 95 adds one.
                // Counts change only after the server answers.
                R.id.mLlFabulous -> { //点赞文章
                    if (ClickGuard.allowClick()) {
                        if (LoginUtil.isLoggedIn(context)) {
                            val row = rows[currentIndex]
                            if (row?.is_praise == true) {
                                requestData(128)
                            } else {
                                requestData(95)
                            }
                        } else {
                            ActivityNavigator.startActivity(context, LoginActivity::class.java)
                        }
                    }
                }

                // The share dialog reports the chosen forward type through its callback. That
                // value is stored in forwardType before code 218 reads it to record the forward.
                R.id.mLlForward -> { //转发
                    if (ClickGuard.allowClick()) {
                        val row = rows[currentIndex]
                        val row1 = rows[currentIndex]
                        val row2 = rows[currentIndex]
                        val row3 = rows[currentIndex]
                        shareBean = ShareBean(row?.share_title, row1?.share_description, row2?.share_url, row3?.share_img)
                        val shareDialog = ShareMenuDialog(context)
                        shareDialog.showShareDialog(shareBean)
                        shareDialog.getDialog().setCanceledOnTouchOutside(true)
                        shareDialog.getDialog().setCancelable(true)
                        shareDialog.setOnDismissListener {
                            setupTransparentStatusBar()
                        }

                        shareDialog.setShareCallback {
                            forwardType = it
                            requestData(218)
                        }
                    }
                }

                // The comment dialog gets the row id and the current count. The count callback
                // writes into rows[currentIndex] as it is when the count changes, which is the row
                // still on screen while the dialog is open.
                R.id.mLlComment -> { //评论
                    if (ClickGuard.allowClick()) {
                        val row = rows[currentIndex]
                        commentDialog = CommentDialogFragment.newInstance(row?.id.toString(), rows[currentIndex]?.comment_count ?: 0)
                        val ft = childFragmentManager
                        commentDialog?.show(ft, "dialog")
                        commentDialog?.setOnDismissListener {
                            setupTransparentStatusBar()
                        }
                        commentDialog?.setOnCommentCountChangeListener {
                            val row = rows[currentIndex]
                            row?.comment_count = it
                            mTvComment.text = PriceFormatter.formatCount(it)
                        }
                    }
                }

                // Both reward icons fetch the public order with code 168. onResult passes it to
                // checkPublicOrder, which may open the reward dialog.
                R.id.ivReadRedEnvelopes, R.id.mIvForwadRedEnvelopes -> { //读文红包、转发红包
                    if (LoginUtil.isLoggedIn(context)) {
                        requestData(168)
                    } else {
                        ToastUtils.show("注册登录才可领取红包哦")
                    }
                }

                // Going back within the cache only rebinds. At row 0 the first page is fetched
                // again, and reloadFirstPage makes onResult(55) replace the cache instead of
                // appending.
                R.id.mIvPreviousPage -> { //上一页
                    readBar.setProgress(0f)
                    if (currentIndex > 0) {
                        currentIndex--
                        stopReadTimer()
                        bindRow(rows[currentIndex])
                    } else {
                        pageIndex = 1
                        reloadFirstPage = true
                        requestData(55)
                    }
                }

                // Code 130 is built before currentIndex moves, so it reports the row being left.
                // bindRow then sends 129 for the new row. For example, at index 2 of 5 rows, 130
                // goes out for row 2 and row 3 is shown. At the last row, code 55 asks for more.
                R.id.mIvNextPage -> { //下一页
                    readBar.setProgress(0f)
                    if (currentIndex < rows.size - 1) {
                        stopReadTimer()
                        requestData(130)
                        currentIndex++
                        Logger.d("---->:" + currentIndex)
                        bindRow(rows[currentIndex])
                    } else {
                        if (NetworkUtils.isNetworkAvailable(context)) {
                            requestData(55)
                        } else {
                            ToastUtils.show("网络不给力")
                        }
                    }
                }
            }
        }
    }

    /**
     * Called from the status view. Offline it only shows a toast. Online it rebuilds the overlay,
     * rebinds the current row unless it is the last one, and otherwise asks for page 1 again.
     */
    override fun dismissStatus() {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show("网络不给力")
        } else {
            super.dismissStatus()
            recreateActivity()
            if (currentIndex < rows.size - 1) {
                bindRow(rows[currentIndex])
            } else {
                pageIndex = 1
                requestData(55)
            }
        }
    }

    /**
     * Builds the parameters for one request code and sends it through the presenter. Every code
     * except 12 and 55 reads rows[currentIndex], so the index must be valid when they are sent.
     * Codes not listed here send nothing.
     */
    override fun requestData(requestCode: Int) {
        when (requestCode) {
            12 -> { //发送验证码
                val params = HashMap<String, String>()
                // Reads the phone field of the last form dialog bound by showLeavingDialog.
                params["number"] = phoneEdit?.text.toString().trim()
                presenter?.sendParams(requestCode, mActivity, ApiConstants.ApiEndpoints.SEND_CODE, params)
            }

            17 -> { //关注用户
                val params = HashMap<String, String>()
                params["id"] = rows[currentIndex]?.user_id.toString()
                presenter?.sendParams(requestCode, mActivity, ApiConstants.ApiEndpoints.FOLLOW_USER, params)
            }

            27 -> { //收藏文章
                val params = HashMap<String, String>()
                params["id"] = rows[currentIndex]?.id.toString()
                presenter?.sendParams(requestCode, mActivity, ApiConstants.ApiEndpoints.ARTICLE_COLLECT, params)
            }

            28 -> { //取消关注用户
                val params = HashMap<String, String>()
                params["id"] = rows[currentIndex]?.user_id.toString()
                presenter?.sendParams(requestCode, mActivity, ApiConstants.ApiEndpoints.UNFOLLOW_USER, params)
            }

            34 -> { //取消收藏文章
                val params = HashMap<String, String>()
                params["id"] = rows[currentIndex]?.id.toString()
                presenter?.sendParams(requestCode, mActivity, ApiConstants.ApiEndpoints.ARTICLE_CANCEL_COLLECT, params)
            }

            // The recommend list sends the device id and location and no page number. The follow
            // list pages 20 at a time. If activityType is neither type, the map stays empty and
            // requestPath keeps its last value.
            55 -> { //文章列表
                val map = HashMap<String, String>()
                when(activityType) {
                    TYPE_RECOMMEND->{
                        requestPath = ApiConstants.ApiEndpoints.RECOMMEND_ARTICLE_LIST
                        map["device_id"] = deviceId.toString()
                        map["location_lng"] = LocationHelper.getInstance().getLongitude().toString()
                        map["location_lat"] = LocationHelper.getInstance().getLatitude().toString()
                    }
                    TYPE_FOLLOW->{
                        requestPath = ApiConstants.ApiEndpoints.ARTICLE_LIST
                        map["Follow"] = "true"
                        map["Is_H5_Video"] = "true"
                        map["PageCount"] = "20"
                        map["location_lng"] = LocationHelper.getInstance().getLongitude().toString()
                        map["location_lat"] = LocationHelper.getInstance().getLatitude().toString()
                        // A refresh always asks for page 1 and leaves pageIndex at 1. Otherwise
                        // the current page is sent and pageIndex moves on. For example, pageIndex
                        // 3 sends "3" and stores 4.
                        if (swipeRefreshLayout.isRefreshing) {
                            pageIndex = 1
                            map["PageIndex"] = pageIndex.toString()
                        } else {
                            map["PageIndex"] = pageIndex.toString()
                            pageIndex++
                        }
                    }
                }
                presenter?.sendParams(requestCode, mActivity, requestPath, map)
            }

            95 -> { //点赞文章
                val params = HashMap<String, String>()
                params["id"] = rows[currentIndex]?.id.toString()
                presenter?.sendParams(requestCode, mActivity, ApiConstants.ApiEndpoints.ARTICLE_PRAISE, params)
            }

            128 -> { //取消点赞文章
                val params = HashMap<String, String>()
                params["id"] = rows[currentIndex]?.id.toString()
                presenter?.sendParams(requestCode, mActivity, ApiConstants.ApiEndpoints.ARTICLE_CANCEL_PRAISE, params)
            }

            // Codes 129 and 130 send the same fields to different endpoints. 129 is sent when a
            // row is bound and 130 when the next button leaves one. Their errors are never shown
            // to the user.
            129, 130 -> { //点击文章更新点击量
                val map = HashMap<String,String>()
                map["Os"]="android"
                val article = rows[currentIndex]
                map["User_id"]=article?.user_id.toString()
                val row = rows[currentIndex]
                map["Type"]=row?.article_type.toString()
                val row1 = rows[currentIndex]
                map["Content_id"]=row1?.product_id.toString()+""
                map["Local_link"]=RecommendViewPagerWebViewFragment::class.java.name
                val path = if(requestCode==129) ApiConstants.ApiEndpoints.ARTICLE_CLICK else ApiConstants.ApiEndpoints.ARTICLE_UPDATE_CLICK
                presenter?.sendParams(requestCode, mActivity, path, map)
            }

            // Both codes fetch the same public order. The answer is used differently: 168 leads to
            // checkPublicOrder and the reward dialog, and 250 leads to checkReadRedEnvelope and
            // the reading timer.
            168, 250 -> { //公众号获取红包
                val map = HashMap<String,String>()
                map["id"] = rows[currentIndex]?.public_order_id.toString()
                presenter?.sendParams(requestCode, mActivity, ApiConstants.ApiEndpoints.PUBLIC_ORDER_GET, map)
            }

            // Sent when the reading countdown completes. The body is the encrypted earnings bean
            // for the current row.
            181 -> { //阅读获取红包
                val map = HashMap<String, String>()
                map["encryptString"] = encryptEarningsBean()
                presenter?.sendParams(requestCode, mActivity, ApiConstants.ApiEndpoints.PUBLIC_ORDER_EARNINGS, map)
            }

            // forwardType comes from the share dialog callback. A null value is sent as an empty
            // string.
            218 -> { //公众号文章转发次数
                val map = HashMap<String, String>()
                map["Article_id"] = rows[currentIndex]?.id.toString()
                map["Forward_type"] = forwardType ?: ""
                presenter?.sendParams(requestCode, mActivity, ApiConstants.ApiEndpoints.ARTICLE_FORWARD, map)
            }

            // Sent from the share dialog's earnings callback after the form is submitted. The body
            // carries the encrypted form contents.
            232 -> { //留资转发红包
                val map = HashMap<String, String>()
                map["encryptString"] = encryptBookInfo()
                presenter?.sendParams(requestCode, mActivity, ApiConstants.ApiEndpoints.PUBLIC_ORDER_EARNINGS, map)
            }

            // The row is queued before sending. Each 241 answer, error or failure removes the
            // queue head, so pairing an answer with its row relies on answers arriving in sending
            // order.
            241 -> { //检查文章状态
                val map = HashMap<String, String>()
                statusCheckRows.add(rows[currentIndex])
                map["article_id"] = rows[currentIndex]?.id.toString()
                map["device_id"] = deviceId.toString()
                when (activityType) {
                    // The recommend list sends the row's own article type, while the follow list
                    // always sends "1".
                    TYPE_RECOMMEND -> map["article_type"] = rows[currentIndex]?.recommend_article_type.toString()
                    TYPE_FOLLOW -> map["article_type"] = "1"
                }
                presenter?.sendParams(requestCode, mActivity, ApiConstants.ApiEndpoints.ARTICLE_CHECK_STATUS, map)
            }
        }
    }

    /**
     * Set in initViews from prefs, or created and stored there.
     */
    private var deviceId: String? = ""
    /**
     * Cached rows in display order. They are appended by later pages, removed when a status check
     * fails, and cleared on a first-page load or a refresh.
     */
    private val rows = ArrayList<RecommendViewPagerWebViewBean.Data.Row?>()

    /**
     * Starts at -1 so onClick ignores taps until onResult(55) sets it to 0 on the first list.
     */
    private var currentIndex = -1
    /**
     * The next follow-list page to request. Previous-at-row-0 and dismissStatus reset it to 1.
     */
    private var pageIndex = 1
    private var forwardType: String? = ""
    private var webView:BaseWebView?=null
    /**
     * The operation type from the share dialog's earnings callback. encryptBookInfo converts it
     * with toInt, so it must hold a number before code 232 is sent.
     */
    private var operationType: String? = ""
    /**
     * Remembers the last list endpoint chosen by code 55.
     */
    private var requestPath: String = ApiConstants.ApiEndpoints.RECOMMEND_ARTICLE_LIST
    private var activityType=0
    /**
     * The activity type whose web view may resume. It starts at 0, equal to TYPE_RECOMMEND, so at
     * first only the recommend fragment's onResume resumes its web view.
     */
    private var suspendedWebViewId=0
    /**
     * False from each bind or in-page navigation until the first page finish. This makes the show
     * logic in onPageFinished run once per load.
     */
    private var webLoaded: Boolean? = false
    /**
     * Set only by the previous button at row 0. onResult(55) reads it once and clears it.
     */
    private var reloadFirstPage = false
    /**
     * The overlay currently on flRool. recreateActivity removes it before adding a new one.
     */
    private var collectionView: AnimatedCollectionView? = null
    /**
     * Rows with a code 241 check in flight, oldest first.
     */
    private val statusCheckRows = ArrayList<RecommendViewPagerWebViewBean.Data.Row?>()

    /**
     * A failed status check still removes the queue head, so the next answer pairs with the next
     * row. Tracking errors for 129 and 130 are silent, and any other error is shown as a toast.
     */
    override fun onError(requestCode: Int, result: String?) {
        if (requestCode == 241 && statusCheckRows.isNotEmpty()) {
            statusCheckRows.removeAt(0)
        }
        if (requestCode == 129 || requestCode == 130) {
            return
        }
        ToastUtils.show(result)
    }

    /**
     * Handled the same way as onError, for requests that failed without a server result.
     */
    override fun onFailure(requestCode: Int, errorMsg: String?) {
        if (requestCode == 241 && statusCheckRows.isNotEmpty()) {
            statusCheckRows.removeAt(0)
        }
        if (requestCode == 129 || requestCode == 130) {
            return
        }
        ToastUtils.show(errorMsg)
    }

    /**
     * Whenever the refresh spinner is showing, any finished request resets the index to 0 and the
     * page to 1 and hides the spinner.
     */
    override fun onStatus(requestCode: Int, isError: Boolean) {
        if (swipeRefreshLayout.isRefreshing) {
            currentIndex = 0
            pageIndex = 1
            swipeRefreshLayout.isRefreshing=false
        }
    }

    /**
     * Applies a successful answer to the cache and the views. An answer that comes after the view
     * is destroyed has nothing left to show.
     */
    override fun onResult(requestCode: Int, response: String?) {
        // An answer that comes after the view is destroyed has nothing left to show.
        if (view == null) return
        when (requestCode) {
            // The send button stays disabled until the 60-second countdown re-enables it.
            12 -> {
                ToastUtils.show("短信验证已发送")
                sendCodeText?.isEnabled = false
                startSendCodeCountdown()
            }
            // The cached order is marked as followed first, so checkReadRedEnvelope can start the
            // timer for a row with a reading reward. Then every cached row by the same author is
            // marked as followed.
            17 -> { //关注
                ToastUtils.show("关注成功")
                publicOrder?.data?.is_follow = true
                if (rows[currentIndex]?.public_order_read_enabled == true) {
                    checkReadRedEnvelope(publicOrder?.data)
                }
                for (row in rows) {
                    if (row?.user_id == rows[currentIndex]?.user_id) {
                        row?.is_follow = true
                        mIvFollow.visibility = View.GONE
                    }
                }
            }
            // The count is changed only after the server confirms. A missing count counts as 0, so
            // null becomes 1.
            27 -> { //收藏文章
                rows[currentIndex]?.is_collection = true
                mIvCollection.isSelected = rows[currentIndex]?.is_collection ?: false
                rows[currentIndex]?.collection_count = (rows[currentIndex]?.collection_count ?: 0) + 1
                tvCollectionCount.text = PriceFormatter.formatCount(rows[currentIndex]?.collection_count)
                ToastUtils.show("收藏成功")
            }
            28 -> { //取消关注
                ToastUtils.show("取消关注成功")
                publicOrder?.data?.is_follow = false
                for (row in rows) {
                    if (row?.user_id == rows[currentIndex]?.user_id) {
                        row?.is_follow = false
                        mIvFollow.visibility = View.VISIBLE
                    }
                }
            }
            // Decrements after confirmation. For example, 5 becomes 4. A missing count is taken as
            // 0 and becomes -1.
            34 -> { //取消收藏文章
                rows[currentIndex]?.is_collection = false
                mIvCollection.isSelected = rows[currentIndex]?.is_collection ?: false
                rows[currentIndex]?.collection_count = (rows[currentIndex]?.collection_count ?: 0) - 1
                tvCollectionCount.text = PriceFormatter.formatCount(rows[currentIndex]?.collection_count)
                ToastUtils.show("取消收藏")
            }
            55 -> {
                // The flag is copied and cleared before any early return below, so one reload
                // request affects exactly one answer.
                val reload = reloadFirstPage
                reloadFirstPage = false
                val result = GsonUtil.fromJson(response, RecommendViewPagerWebViewBean::class.java)
                Logger.d("---->:" + result)
                // A response that cannot be parsed shows the no-data view and leaves rows and
                // currentIndex as they were.
                if (result == null) {
                    llExplain.visibility = View.GONE
                    showStatusIcon(R.drawable.icon_default_no_data, "暂无记录哦～")
                    return
                }
                if ((result.data?.total ?: 0) > 0) {
                    llExplain.visibility = View.VISIBLE
                    resetStatus()
                    when (activityType) {
                        // Once the recommend cache has rows, a new batch is appended and the index
                        // moves to its first new row. For example, 10 rows at index 9 plus 5 new
                        // rows gives 15 rows at index 10. An empty batch at the last row wraps to
                        // 0. An empty batch anywhere else rebinds the same row. The return skips
                        // the generic paging below.
                        TYPE_RECOMMEND -> {
                            if (rows.size > 0) {
                                // 推荐列表追加新数据，没有新数据时在末尾回到第一条
                                if (result.data?.rows?.size == 0) {
                                    if (rows.size == currentIndex + 1) {
                                        currentIndex = 0
                                    }
                                } else {
                                    result.data?.rows?.forEach {
                                        Logger.d("---->:" + it)
                                        rows.add(it)
                                    }
                                    currentIndex++
                                }
                                bindRow(rows[currentIndex])
                                return
                            }
                        }
                        // An empty follow page leaves the cache and index as they are. With an
                        // empty cache, the recommend type falls through to the replace branch
                        // below.
                        TYPE_FOLLOW -> {
                            if (result.data?.rows?.isEmpty() == true) {
                                ToastUtils.show("没有下一页")
                                return
                            }
                        }
                    }
                    // A later follow page is appended, skipping rows already cached by equality.
                    // If the list grew, the index moves one step. For example, 20 rows at index 19
                    // plus 20 new rows gives index 20.
                    if (rows.size != 0 && pageIndex != 1 && !reload) {
                        result.data?.rows?.forEach {
                            if (!rows.contains(it)) {
                                rows.add(it)
                            }
                        }
                        if (currentIndex < rows.size - 1) {
                            currentIndex++
                            bindRow(rows[currentIndex])
                        } else {
                            ToastUtils.show("没有下一页")
                        }
                    } else {
                        // This branch is the first page or a refresh. The cache is replaced and
                        // reading restarts at row 0. The total > 0 check above does not promise a
                        // non-empty rows list, so an empty list shows the no-data view.
                        rows.clear()
                        currentIndex = 0
                        result.data?.rows?.forEach {
                            rows.add(it)
                        }
                        if (rows.size > 0) {
                            bindRow(rows[0])
                        } else {
                            llExplain.visibility = View.GONE
                            showStatusIcon(R.drawable.icon_default_no_data, "暂无记录哦～")
                        }
                    }
                } else {
                    // A total of zero or missing: the recommend list at its last row wraps to row
                    // 0, and the follow list always shows the no-data view, with the cache kept.
                    when (activityType) {
                        TYPE_RECOMMEND -> {
                            if (rows.size == currentIndex + 1 && rows.size > 0) {
                                currentIndex = 0
                                bindRow(rows[currentIndex])
                            } else {
                                llExplain.visibility = View.GONE
                                showStatusIcon(R.drawable.icon_default_no_data, "暂无记录哦～")
                            }
                        }
                        TYPE_FOLLOW -> {
                            llExplain.visibility = View.GONE
                            showStatusIcon(R.drawable.icon_default_no_data, "暂无记录哦～")
                        }
                    }
                }
            }
            // Praise follows the same confirm-then-count rule as collect. A missing count becomes
            // 1.
            95 -> { //点赞
                rows[currentIndex]?.is_praise = true
                ivPraise.isSelected = rows[currentIndex]?.is_praise ?: false
                rows[currentIndex]?.praise_count = (rows[currentIndex]?.praise_count ?: 0) + 1
                tvPraiseCount.text = PriceFormatter.formatCount(rows[currentIndex]?.praise_count)
                ToastUtils.show("点赞成功")
            }
            // A missing praise count is taken as 0, so it becomes -1.
            128 -> { //取消点赞文章
                rows[currentIndex]?.is_praise = false
                ivPraise.isSelected = rows[currentIndex]?.is_praise ?: false
                rows[currentIndex]?.praise_count = (rows[currentIndex]?.praise_count ?: 0) - 1
                tvPraiseCount.text = PriceFormatter.formatCount(rows[currentIndex]?.praise_count)
                ToastUtils.show("取消点赞")
            }
            168 -> { //公众号领取红包
                // The parsed order replaces the cached one before checkPublicOrder reads it.
                publicOrder = GsonUtil.fromJson(response, PublicOrderGetBean::class.java)
                checkPublicOrder()
            }
            // Shows the reading reward result dialog. The row's reading flag is cleared, so
            // binding the row again hides the reading button and skips code 250.
            181 -> {
                RedEnvelopeDialog.RedEnvelopeDialogBuilder(context!!, 0).setSucceedJson(response).setOnDismissListener {
                    setupTransparentStatusBar()
                }.show()
                rows[currentIndex]?.public_order_read_enabled = false
                rlReadRedEnvelopes.visibility = View.GONE
                readBar.setProgress(0f)
            }
            // The forward count is raised locally once the server records the forward.
            218 -> {
                rows[currentIndex]?.transmit_count = (rows[currentIndex]?.transmit_count ?: 0) + 1
                tvTransmitCount.text = PriceFormatter.formatCount(rows[currentIndex]?.transmit_count)
            }
            // The cached order is marked as no longer offering the real-name forward, so the next
            // reward dialog shows that option disabled.
            232 -> {
                RedEnvelopeDialog.RedEnvelopeDialogBuilder(context!!, 2).setSucceedJson(response).setOnDismissListener {
                    setupTransparentStatusBar()
                }.show()
                publicOrder?.data?.realname_forward_enabled = false
            }
            241 -> {
                // The queue head is the row this answer belongs to. An empty queue gives null.
                val checkedRow = if (statusCheckRows.isEmpty()) null else statusCheckRows.removeAt(0)
                val data = GsonUtil.fromJson(response, DddHistoryBean::class.java).data
                if (data?.check_status == false) {
                    // When the status check returns false, the checked row is dropped from the
                    // cache.
                    val checkedIndex = rows.indexOf(checkedRow)
                    // If the row already left the cache, for example after a refresh cleared it,
                    // nothing changes.
                    if (checkedIndex < 0) return
                    rows.removeAt(checkedIndex)
                    if (rows.size == 0) {
                        llExplain.visibility = View.GONE
                        showStatusIcon(R.drawable.icon_default_no_data, "")
                        return
                    }
                    // A row removed before the current one shifts the index down, so the same
                    // article stays on screen without a rebind. For example, index 3 with row 1
                    // removed becomes index 2.
                    if (checkedIndex < currentIndex) {
                        currentIndex--
                        return
                    }
                    // A row removed after the current one needs no screen change.
                    if (checkedIndex > currentIndex) return
                    // When the current row was the last one, the index steps back and the new last
                    // row is shown. For example, 4 rows at index 3 with row 3 removed gives 3 rows
                    // at index 2.
                    if (rows.size - 1 < currentIndex) {
                        currentIndex--
                        bindRow(rows[currentIndex])
                        return
                    }
                    // The current row was removed from the middle, so the following row has moved
                    // into currentIndex and is shown.
                    bindRow(rows[currentIndex])
                }
            }
            250 -> {
                // The parsed order replaces the cached one, then decides whether the reading timer
                // starts.
                publicOrder = GsonUtil.fromJson(response, PublicOrderGetBean::class.java)
                checkReadRedEnvelope(publicOrder?.data)
            }
        }
    }

    /**
     * Decides whether the reading countdown may start for the current order. A location-limited
     * order first needs permission and a single location fix within location_range of the order
     * point. Then the user must follow the author or be the author. A failed fix does nothing, and
     * location stops after every result.
     */
    private fun checkReadRedEnvelope(data: PublicOrderGetBean.Data?) {
        val tipInfo = PermissionRequester.PermissionDialogBuilder("提示",
            "当前应用缺少定位权限。\n \n请点击 \"设置\"-\"权限\"-打开所需权限。\n",
            "取消", "打开权限")
        if (data?.recommended_areas == "location") {
            PermissionRequester.request(mActivity, object : PermissionCallback {
                override fun onGranted(permissions: Array<String>) {
                    LocationHelper.getInstance().startLocation(object : LocationHelper.LocationCallback {
                        override fun onLocationFinished(success: Boolean) {
                            if (success) {
                                val longitude = LocationHelper.getInstance().getLongitude()
                                val latitude = LocationHelper.getInstance().getLatitude()
                                // Missing order coordinates count as 0.0. A missing range counts
                                // as 0.0, which allows only a distance of 0 or less.
                                val distance = GeoMath.greatCircleDistance(longitude, latitude,
                                    data?.location_lng ?: 0.0, data?.location_lat ?: 0.0)
                                Logger.e("地理经度---->:" + longitude)
                                Logger.e("地理纬度--->:" + latitude)
                                Logger.e("范围--->:" + data?.location_range)
                                Logger.e("距离---->:" + distance)
                                Logger.e("距离---->:" + (distance <= (data?.location_range?.toDouble() ?: 0.0)))
                                if (distance <= (data?.location_range?.toDouble() ?: 0.0)) {
                                    if (data?.is_follow == true) {
                                        startReadTimerTask()
                                    } else if (LoginUtil.isLoggedIn(context)) {
                                        if (data?.is_follow != true) {
                                            val userInfo = LoginUtil.getLoginMessage(context).user_info
                                            if (userInfo?.user_id != data?.user_id) {
                                                ToastUtils.show("点击“+”关注Ta，才可领取红包哦")
                                            } else {
                                                startReadTimerTask()
                                            }
                                        } else {
                                            startReadTimerTask()
                                        }
                                    } else {
                                        ToastUtils.show("注册登录才可领取红包哦")
                                    }
                                } else {
                                    ToastUtils.show("这个是私密红包，您不在指定范围内")
                                }
                            }
                            LocationHelper.getInstance().stopLocation()
                        }
                    })
                }

                override fun onDenied(permissions: Array<String>) {
                    ToastUtils.show("私密红包需获取您的地理位置")
                }
            }, arrayOf("android.permission.ACCESS_FINE_LOCATION"), true, tipInfo)
        } else if (LoginUtil.isLoggedIn(context)) {
            if (data?.is_follow != true) {
                val userInfo = LoginUtil.getLoginMessage(context).user_info
                if (userInfo?.user_id != data?.user_id) {
                    ToastUtils.show("点击“+”关注Ta，才可领取红包哦")
                    return
                }
            }
            startReadTimerTask()
        } else {
            ToastUtils.show("注册登录才可领取红包哦")
        }
    }

    /**
     * Same permission, distance and follow checks as checkReadRedEnvelope, but success opens the
     * reward dialog instead of starting the timer.
     */
    private fun checkPublicOrder() {
        if (publicOrder?.data?.recommended_areas == "location") {
            val tipInfo = PermissionRequester.PermissionDialogBuilder("提示",
                "当前应用缺少定位权限。\n \n请点击 \"设置\"-\"权限\"-打开所需权限。\n",
                "取消", "打开权限")
            PermissionRequester.request(mActivity, object : PermissionCallback {
                override fun onGranted(permissions: Array<String>) {
                    LocationHelper.getInstance().startLocation(object : LocationHelper.LocationCallback {
                        override fun onLocationFinished(success: Boolean) {
                            if (success) {
                                val longitude = LocationHelper.getInstance().getLongitude()
                                val latitude = LocationHelper.getInstance().getLatitude()
                                val distance = GeoMath.greatCircleDistance(longitude, latitude,
                                    publicOrder?.data?.location_lng ?: 0.0,
                                    publicOrder?.data?.location_lat ?: 0.0)
                                if (distance <= (publicOrder?.data?.location_range?.toDouble() ?: 0.0)) {
                                    if (LoginUtil.isLoggedIn(context)) {
                                        publicOrder?.data?.is_follow = publicOrder?.data?.is_follow
                                        if (publicOrder?.data?.is_follow == true) {
                                            showRedEnvelopeDialog(publicOrder)
                                        } else {
                                            val userInfo = LoginUtil.getLoginMessage(context).user_info
                                            if (userInfo?.user_id == publicOrder?.data?.user_id) {
                                                showRedEnvelopeDialog(publicOrder)
                                            } else {
                                                ToastUtils.show("点击“+”关注Ta，才可领取红包哦")
                                            }
                                        }
                                    } else {
                                        ToastUtils.show("注册登录才可领取红包哦")
                                    }
                                } else {
                                    ToastUtils.show("这个是私密红包，您不在指定范围内")
                                }
                            }
                            LocationHelper.getInstance().stopLocation()
                        }
                    })
                }

                override fun onDenied(permissions: Array<String>) {
                    ToastUtils.show("私密红包需获取您的地理位置")
                }
            }, arrayOf("android.permission.ACCESS_FINE_LOCATION"), true, tipInfo)
        } else {
            // This branch is reached after onClick required login for code 168, so user ids are
            // compared with the stored login info without another login check.
            if (publicOrder?.data?.is_follow == true) {
                showRedEnvelopeDialog(publicOrder)
            } else {
                val userInfo = LoginUtil.getLoginMessage(context).user_info
                if (userInfo?.user_id == publicOrder?.data?.user_id) {
                    showRedEnvelopeDialog(publicOrder)
                } else {
                    ToastUtils.show("点击“+”关注Ta，才可领取红包哦")
                }
            }
        }
    }


    /**
     * Builds a fragment whose arguments carry the type that initViews reads. It is a member
     * function, so it needs an existing instance to call.
     */
    fun newInstance(type: Int): RecommendViewPagerWebViewFragment {
        val fragment = RecommendViewPagerWebViewFragment()
        val bundle = Bundle()
        bundle.putInt(ACTIVITY_TYPE_KEY, type)
        fragment.arguments = bundle
        return fragment
    }

    /**
     * Puts a row on screen. Codes 129, 250 and 241 read rows[currentIndex], not the row argument,
     * so callers set currentIndex first. Each existing caller passes rows[currentIndex].
     */
    fun bindRow(row: RecommendViewPagerWebViewBean.Data.Row?) {
        // The web view is hidden and webLoaded reset so the previous page stays hidden until the
        // new one finishes.
        webView?.visibility = View.GONE
        webLoaded=false
        requestData(129)
        // The reading-reward button shows only when the row enables it. Code 250 then fetches the
        // order to decide whether the timer starts.
        if(row?.public_order_read_enabled == true) {
            rlReadRedEnvelopes.visibility = View.VISIBLE
            requestData(250)
        }else{
            rlReadRedEnvelopes.visibility = View.GONE
        }

        if (row?.public_order_forward_enabled == true) {
            mIvForwadRedEnvelopes.visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the forward reward icon's space in the bar, so the other items do
            // not shift between rows.
            mIvForwadRedEnvelopes.visibility = View.INVISIBLE
        }

        if (row?.is_follow == true) {
            mIvFollow.visibility = View.GONE
        } else {
            mIvFollow.visibility = View.VISIBLE
        }
        // The follow button is also hidden on the user's own articles.
        if (LoginUtil.isLoggedIn(activity)) {
            val info = LoginUtil.getLoginMessage(context).user_info
            if(info?.user_id==row?.user_id) mIvFollow.visibility = View.GONE
        }

        GlideImageUtils.loadThumbnail(context, row?.head_img, iv_head, R.drawable.user_moren)
        // Missing flags show as not selected, and formatCount receives counts as they are,
        // including null.
        mIvCollection.isSelected=row?.is_collection ?:false
        tvCollectionCount.text=PriceFormatter.formatCount(row?.collection_count)
        ivPraise.isSelected=row?.is_praise?:false
        tvPraiseCount.text=PriceFormatter.formatCount(row?.praise_count)
        mTvComment.text=PriceFormatter.formatCount(row?.comment_count)
        tvTransmitCount.text=PriceFormatter.formatCount(row?.transmit_count)
        mTvTitle.text = row?.title
        tvDescription.text = row?.description
        webView?.loadAppPageUnchanged(row?.url)
        // Queues this row for a status check. A failed check removes it from the cache in
        // onResult.
        requestData(241)
        // A new client is installed on every bind, replacing the one set for the previous row.
        webView?.setWebViewClient(object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // Only the first page finish after a bind or navigation clears the status view and
                // shows the page.
                if(webLoaded==false) {
                    resetStatus() //加载网页成功后才会隐藏
                    webView?.visibility = View.VISIBLE
                    Logger.d("onPageFinished---->:" + url)
                    webLoaded=true
                }
                // On every page finish, a script starts every audio element on the page.
                view.loadUrl("javascript:(function() { var videos = document.getElementsByTagName('audio'); for(var i=0;i<videos.length;i++){videos[i].play();}})()")
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                Logger.d("shouldOverrideUrlLoading---->:" + "$")
                // Navigation inside the page stays in this web view. It is hidden until the next
                // page finishes, and webLoaded is reset so that the page is shown again then.
                webView?.visibility = View.GONE
                webLoaded=false
                // Returning true after loading the url here keeps the navigation in this web view
                // under the same client.
                view.loadUrl(url)
                return true
            }

            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError
            ) {
                // Marking the load as done keeps a later onPageFinished for the failed load from
                // showing the page over the retry text.
                webLoaded=true
                webView?.visibility = View.GONE
                showRetryText("暂时木有网络,刷新看看?")
                Logger.d("onReceivedError---->:" + "$")
            }

            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
                // SSL errors are handled like load errors. The handler is told to cancel here.
                handler.cancel()
                // Same as onReceivedError: the retry text stays on top and a later page finish
                // does not show the page.
                webLoaded=true
                webView?.visibility = View.GONE
                showRetryText("暂时木有网络,刷新看看?")
                Logger.d("onReceivedSslError---->:" + "$")
            }
        })
    }

    /**
     * Builds the reading reward body for the current row, using -1 when it has no public order id.
     * The body is serialized to JSON and encrypted with the embedded public key through
     * RsaEncryptor.
     */
    private fun encryptEarningsBean(): String {
        val earningsBean = EarningsBean()
        val row = rows[currentIndex]
        earningsBean.id=row?.public_order_id?:-1
        earningsBean.traceOperationType=11
        val encryptString = RsaEncryptor.encryptWithPublicKey(
            "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAxaca/R6N5SF0re7WwsS5hHua16qzWzJE02MvNQ8nfVD7EV2PrC6bcG6K9UriHYqfs7P7AI0cuFalTdfY0ET5M9Sads1ifzJpOUjgUWg2hI5d0Rjos4uOYq8gpCITXiyj6QsC14qLto6DaaOk3gRXyNgmdsMsejHwCU53E8HIo+jDK2hUq6VamIfrmgQFFSKnDFy2LfZ71z9m/ScuNtvEdQpE53q1b61WVjemGWo+b2N1OuEOB5VIamM/0PaLY0wUJ9my5eq9az4yGL9+ljIe9mCZUmQvjrJ3wDK2C2/fu10OsYwCu2fyygFs+iDlseX65R9uraudeFklq4tcvt2S+QIDAQAB",
            GsonUtil.toJson(earningsBean))
        return encryptString
    }


    /**
     * Builds the real-name forward body from the last bound form. The id comes from the current
     * row, -1 if missing, and the operation type from the earnings callback.
     */
    private fun encryptBookInfo(): String {
        val earningsBean = Earnings2Bean()
        val row = rows[currentIndex]
        earningsBean.id= row?.public_order_id?:-1
        earningsBean.traceOperationType=operationType?.toInt()
        // The form values are written into the bean's existing bookInfo. If the bean holds none,
        // every ?. assignment below is skipped.
        val bookInfoBean = earningsBean.bookInfo
        bookInfoBean?.name=nameEdit?.text.toString().trim()
        bookInfoBean?.phone=phoneEdit?.text.toString().trim()
        bookInfoBean?.phoneCode=codeEdit?.text.toString().trim()
        bookInfoBean?.profession=occupationEdit?.text.toString().trim()
        bookInfoBean?.city=cityEdit?.text.toString().trim()
        // Sex is 1 or 2 from the selected choice, and left unset when neither is selected.
        if (boyText?.isSelected==true) bookInfoBean?.sex=1
        if (girlText?.isSelected==true) bookInfoBean?.sex=2
        earningsBean.bookInfo=bookInfoBean
        Logger.e("---->:" + RsaEncryptor.encryptWithPublicKey(
            "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAxaca/R6N5SF0re7WwsS5hHua16qzWzJE02MvNQ8nfVD7EV2PrC6bcG6K9UriHYqfs7P7AI0cuFalTdfY0ET5M9Sads1ifzJpOUjgUWg2hI5d0Rjos4uOYq8gpCITXiyj6QsC14qLto6DaaOk3gRXyNgmdsMsejHwCU53E8HIo+jDK2hUq6VamIfrmgQFFSKnDFy2LfZ71z9m/ScuNtvEdQpE53q1b61WVjemGWo+b2N1OuEOB5VIamM/0PaLY0wUJ9my5eq9az4yGL9+ljIe9mCZUmQvjrJ3wDK2C2/fu10OsYwCu2fyygFs+iDlseX65R9uraudeFklq4tcvt2S+QIDAQAB",
            GsonUtil.toJson(earningsBean)))
        val encryptString = RsaEncryptor.encryptWithPublicKey(
            "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAxaca/R6N5SF0re7WwsS5hHua16qzWzJE02MvNQ8nfVD7EV2PrC6bcG6K9UriHYqfs7P7AI0cuFalTdfY0ET5M9Sads1ifzJpOUjgUWg2hI5d0Rjos4uOYq8gpCITXiyj6QsC14qLto6DaaOk3gRXyNgmdsMsejHwCU53E8HIo+jDK2hUq6VamIfrmgQFFSKnDFy2LfZ71z9m/ScuNtvEdQpE53q1b61WVjemGWo+b2N1OuEOB5VIamM/0PaLY0wUJ9my5eq9az4yGL9+ljIe9mCZUmQvjrJ3wDK2C2/fu10OsYwCu2fyygFs+iDlseX65R9uraudeFklq4tcvt2S+QIDAQAB",
            GsonUtil.toJson(earningsBean))
        return encryptString
    }

    /**
     * Counts reading time for the current row. The duration comes from public_order_read_duration
     * in seconds and also sets readBar's maximum.
     */
    @SuppressLint("CheckResult")
    private fun startReadTimerTask() {
        readBar.setProgress(0f)
        var globalInterval=0
        if (rows.size > 0) {
            val row = rows[currentIndex]
            globalInterval = row?.public_order_read_duration ?:0
            readBar.setMaxProgress(globalInterval.toFloat())
        }
        // Any running countdown is stopped first, so only one timer advances the bar.
        stopReadTimer()
        // Ticks start after one second and take limits them to the duration. For 30 seconds,
        // progress goes 1 to 30, and the 30th tick sends code 181 when logged in. A duration of 0,
        // or an empty cache, emits no ticks.
        readTimer=Observable.interval(1L, 1L, TimeUnit.SECONDS)
            .take(globalInterval.toLong())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<Long> {
                readBar.setProgress(readBar.getProgress()+1)
                if (readBar.getProgress()==globalInterval.toFloat()) {
                    if (LoginUtil.isLoggedIn(context)) {
                        requestData(181) //读文红包
                    }else{
                        ToastUtils.show("注册登录才可领取红包哦")
                    }
                }
            })
        // Also handed to addSubscription with the fragment's other subscriptions.
        this.addSubscription(readTimer!!)
    }

    /**
     * Disposes the countdown if it is still running. With no timer, or one already disposed, it
     * does nothing.
     */
    private fun stopReadTimer() {
        readTimer?.let {
            if (!it.isDisposed()) {
                this.addSubscription(it)
                it.dispose()
            }
        }
    }


    /**
     * Builds the reward choice dialog for an order. A tap while it is already showing does
     * nothing.
     */
    @SuppressLint("SetTextI18n")
    private fun showRedEnvelopeDialog(publicOrder: PublicOrderGetBean?) {
        val bean = publicOrder?.data
        if (redEnvelopeDialog == null) {
            redEnvelopeDialog = RxDialog(context, 1f, Gravity.CENTER, R.style.dialog_animation)
        }
        if (redEnvelopeDialog?.isShowing != true) {
            val rootView = LayoutInflater.from(context).inflate(R.layout.dialog_red_envelopes, null)
            val tvRead = rootView.findViewById<TextView>(R.id.tv_read)
            val tvFast=rootView.findViewById<TextView>(R.id.tv_fastred_envelopes)
            tvFast.text="快速转发红包(¥"+PriceFormatter.formatPrice(bean?.anonymous_forward_price ?: 0.0) + ')'
            val tvLaving=rootView.findViewById<TextView>(R.id.tv_leaving_redenvelopes)
            tvLaving.text="留资转发红包(¥"+PriceFormatter.formatPrice(bean?.real_name_forward_price ?: 0.0) + ')'
            // For an amount formatted as "8.88", the text is 11 characters long. The first 4 are
            // dark at 15sp, characters 4 to 8 are red at 24sp, and the last 3 are dark at 15sp.
            // The spans assume those fixed prefix and suffix lengths.
            val strReward = "最高可领" +
                    PriceFormatter.formatPrice(bean?.max_reward_price_forward ?: 0.0) +
                    "元红包"
            val builder = SpannableStringBuilder(strReward)
            val foregroundSpan = ForegroundColorSpan(resources.getColor(R.color.color_333))
            builder.setSpan(foregroundSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            val absoluteSizeSpan = AbsoluteSizeSpan(DensityUtils.sp2px(context, 15f))
            builder.setSpan(absoluteSizeSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            val foregroundSpan2 = ForegroundColorSpan(resources.getColor(R.color.color_ff492b))
            builder.setSpan(foregroundSpan2, 4, strReward.length - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            val absoluteSizeSpan2 = AbsoluteSizeSpan(DensityUtils.sp2px(context, 24f))
            builder.setSpan(absoluteSizeSpan2, 4, strReward.length - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            val foregroundSpan3 = ForegroundColorSpan(resources.getColor(R.color.color_333))
            builder.setSpan(foregroundSpan3, strReward.length-3, strReward.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            val absoluteSizeSpan3 = AbsoluteSizeSpan(DensityUtils.sp2px(context, 15f))
            builder.setSpan(absoluteSizeSpan3, strReward.length-3, strReward.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            tvRead.text = builder
            // A disabled option is shown as selected and made unclickable, so the selected state
            // serves as its greyed-out look.
            if (bean?.anonymous_forward_enabled==true) {
                tvFast.isSelected=false
                tvFast.isClickable=true
                tvFast.isEnabled=true
            } else {
                tvFast.isSelected=true
                tvFast.isClickable=false
                tvFast.isEnabled=false
            }
            // The quick forward opens a share dialog in MODE_EARNINGS_SECOND for the current row's
            // public order, or -1 when it has none.
            tvFast.setOnClickListener{
                redEnvelopeDialog?.dismiss()
                if (ClickGuard.allowClick()) {
                    val row = rows[currentIndex]
                    val row1 = rows[currentIndex]
                    val row2 = rows[currentIndex]
                    val row3 = rows[currentIndex]
                    shareBean = ShareBean(row?.title, row1?.share_description, row2?.share_url, row3?.share_img)
                    val shareDialog = ShareMenuDialog(context, *intArrayOf(ShareMenuDialog.MODE_EARNINGS_SECOND,
                        rows[currentIndex]?.public_order_id?:-1))
                    shareDialog.showShareDialog(shareBean)
                    shareDialog.getDialog().setCanceledOnTouchOutside(true)
                    shareDialog.getDialog().setCancelable(true)
                    shareDialog.setOnDismissListener {
                        setupTransparentStatusBar()
                    }
                }
            }
            if (bean?.realname_forward_enabled==true) {
                tvLaving.isSelected=false
                tvLaving.isClickable=true
                tvLaving.isEnabled=true
            } else {
                tvLaving.isSelected=true
                tvLaving.isClickable=false
                tvLaving.isEnabled=false
            }
            // The real-name option closes this dialog and opens the form.
            tvLaving.setOnClickListener{
                redEnvelopeDialog?.dismiss()
                showLeavingDialog(publicOrder)
            }
            val view = rootView.findViewById<View>(R.id.iv_close)
            view.setOnClickListener {
                redEnvelopeDialog?.dismiss()
            }
            // Every dismiss, whether by close, outside tap or an option, restores the transparent
            // status bar.
            redEnvelopeDialog?.setOnDismissListener {
                setupTransparentStatusBar()
            }
            redEnvelopeDialog?.applyLayout()
            redEnvelopeDialog?.applyLayout()
            redEnvelopeDialog?.setCancelable(true)
            redEnvelopeDialog?.setCanceledOnTouchOutside(true)
            redEnvelopeDialog?.setContentView(rootView)
            redEnvelopeDialog?.show()
        }
    }

    /**
     * Builds the form for the real-name forward reward. The order's real_name_options say which
     * fields appear: 1 name, 2 sex, 3 phone and code, 4 occupation, 5 city. For example, options
     * holding 1, 3 and 5 show name, phone and city.
     */
    @SuppressLint("SetTextI18n")
    private fun showLeavingDialog(publicOrder: PublicOrderGetBean?) {
        val bean = publicOrder?.data
        if (leavingDialog == null) {
            leavingDialog = RxDialog(context, 1f, Gravity.CENTER, R.style.dialog_animation)
        }
        if (leavingDialog?.isShowing != true) {
            val rootView = LayoutInflater.from(context).inflate(R.layout.dialog_leaving, null)
            val view1 = rootView.findViewById<TextView>(R.id.tv_read)
            view1.text = " 领取" +
                    PriceFormatter.formatPrice(bean?.max_reward_price_forward ?: 0.0) +
                    "留资转发红包"
            nameEdit=rootView.findViewById(R.id.et_name)
            sexLayout=rootView.findViewById(R.id.ll_sex)
            boyText=rootView.findViewById(R.id.tv_boy)
            girlText=rootView.findViewById(R.id.tv_girl)
            // Sex works as a two-way choice: picking one clears the other, and neither is selected
            // when the form opens.
            boyText?.setOnClickListener{
                boyText?.isSelected=true
                girlText?.isSelected=false
            }
            girlText?.setOnClickListener{
                girlText?.isSelected=true
                boyText?.isSelected=false
            }
            phoneEdit=rootView.findViewById(R.id.et_phone)
            phoneLayout=rootView.findViewById(R.id.rl_phone)
            codeEdit=rootView.findViewById(R.id.et_code)
            sendCodeText=rootView.findViewById(R.id.tv_send_code)
            // The code is requested only when isPhoneInvalid returns false.
            sendCodeText?.setOnClickListener{
                if(!isPhoneInvalid()) {
                    requestData(12)
                }
            }
            occupationEdit=rootView.findViewById(R.id.et_occupation)
            cityEdit=rootView.findViewById(R.id.et_city)
            commitText=rootView.findViewById(R.id.tv_commit)
            val realNameOptions = bean?.real_name_options
            if (AppUtils.isNotEmpty(realNameOptions)) {
                nameEdit?.visibility=if (realNameOptions?.contains("1")==true) View.VISIBLE else View.GONE
                phoneEdit?.visibility=if (realNameOptions?.contains("3")==true) View.VISIBLE else View.GONE
                phoneLayout?.visibility=if (realNameOptions?.contains("3")==true) View.VISIBLE else View.GONE
                sexLayout?.visibility=if (realNameOptions?.contains("2")==true) View.VISIBLE else View.GONE
                occupationEdit?.visibility=if (realNameOptions?.contains("4")==true) View.VISIBLE else View.GONE
                cityEdit?.visibility=if (realNameOptions?.contains("5")==true) View.VISIBLE else View.GONE
            } else {
                nameEdit?.visibility=View.GONE
                phoneEdit?.visibility=View.GONE
                phoneLayout?.visibility=View.GONE
                sexLayout?.visibility=View.GONE
                occupationEdit?.visibility=View.GONE
                cityEdit?.visibility=View.GONE
            }
            val view = rootView.findViewById<View>(R.id.iv_close)
            view.setOnClickListener {
                leavingDialog?.dismiss()
            }
            leavingDialog?.setOnDismissListener {
                setupTransparentStatusBar()
            }
            leavingDialog?.applyLayout()
            leavingDialog?.applyLayout()
            leavingDialog?.setCancelable(true)
            leavingDialog?.setCanceledOnTouchOutside(true)
            leavingDialog?.setContentView(rootView)
            leavingDialog?.show()
            Logger.d("realNameOptions---->:"+realNameOptions)
            // Checks the same options that chose which fields are visible, in field order. The
            // first empty required field shows a toast and stops the submit.
            commitText?.setOnClickListener{
                if (AppUtils.isNotEmpty(realNameOptions)) {
                    if (realNameOptions?.contains("1")==true&&AppUtils.isEmpty(nameEdit?.text.toString().trim())) {
                        ToastUtils.show("请输入名字")
                        return@setOnClickListener
                    }
                    if (realNameOptions?.contains("2")==true&&(girlText?.isSelected==false&&boyText?.isSelected==false)) {
                        ToastUtils.show("请选择性别")
                        return@setOnClickListener
                    }
                    if (realNameOptions?.contains("3")==true) {
                        if (AppUtils.isEmpty(phoneEdit?.text.toString().trim())) {
                            ToastUtils.show("请输入手机号")
                            return@setOnClickListener
                        } else if (AppUtils.isEmpty(codeEdit?.text.toString().trim())) {
                            ToastUtils.show("请输入验证码")
                            return@setOnClickListener
                        }
                    }
                    if (realNameOptions?.contains("4")==true&&AppUtils.isEmpty(occupationEdit?.text.toString().trim())) {
                        ToastUtils.show("请输入职业")
                        return@setOnClickListener
                    }
                    if (realNameOptions?.contains("5")==true&&AppUtils.isEmpty(cityEdit?.text.toString().trim())) {
                        ToastUtils.show("请输入城市")
                        return@setOnClickListener
                    }
                }
                // After a valid submit, a share dialog opens in MODE_EARNINGS_FIRST. Its earnings
                // callback stores operationType and sends code 232, which reads the form fields
                // still held after the dismiss.
                leavingDialog?.dismiss()
                if (ClickGuard.allowClick()) {
                    val row = rows[currentIndex]
                    val row1 = rows[currentIndex]
                    val row2 = rows[currentIndex]
                    val row3 = rows[currentIndex]
                    shareBean = ShareBean(row?.share_title, row1?.share_description, row2?.share_url, row3?.share_img)
                    shareMenuDialog = ShareMenuDialog(context, *intArrayOf(ShareMenuDialog.MODE_EARNINGS_FIRST
                    , rows[currentIndex]?.public_order_id ?: -1))
                    shareMenuDialog?.showShareDialog(shareBean)
                    shareMenuDialog?.getDialog()?.setCanceledOnTouchOutside(true)
                    shareMenuDialog?.getDialog()?.setCancelable(true)
                    shareMenuDialog?.setEarningsCallback {
                        operationType=it
                        requestData(232)
                    }
                    shareMenuDialog?.setOnDismissListener {
                        setupTransparentStatusBar()
                    }
                }
            }
        }
    }


    /**
     * Returns true, after a toast, when the phone field is empty or StringUtil.isPhoneNumber
     * rejects the trimmed text. False means the number may be used.
     */
    private fun isPhoneInvalid(): Boolean {
        var isInvalid = false
        if (StringUtil.hasEmpty(arrayOf(phoneEdit))) {
            ToastUtils.show("请输入手机号码")
            isInvalid = true
        } else {
            val phone = phoneEdit?.text.toString().trim()
            if (!StringUtil.isPhoneNumber(phone)) {
                ToastUtils.show("请输入有效手机号码")
                isInvalid = true
            }
        }
        return isInvalid
    }

    @SuppressLint("SetTextI18n")
    private fun startSendCodeCountdown() {
        // Ticks start at once and 60 are taken, with values 0 to 59. The label counts 60 down to
        // 1. For example, value 0 shows 60 seconds and value 58 shows 1 second.
        addSubscription(Observable.interval(0L, 1L, TimeUnit.SECONDS)
            .take(60L)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<Long> { aLong ->
                sendCodeText?.text = (60L - aLong).toString() + "秒后重发"
                // The last tick replaces its own countdown text and enables the button again.
                if (aLong == 59L) {
                    sendCodeText?.text = "重发验证码"
                    sendCodeText?.isEnabled=true
                }
            }))
    }

    /**
     * Results are also forwarded to the web view's handler when both exist.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        this.webView?.mHandler?.handleActivityResult(requestCode, resultCode, data)
    }

    /**
     * The web view resumes only in the fragment whose type matches suspendedWebViewId. The reading
     * timer restarts from zero for an eligible row, so progress made before a pause is lost. For
     * example, 20 of 30 seconds starts over at 0.
     */
    override fun onResume() {
        super.onResume()
        Logger.e("---->:" + suspendedWebViewId)
        if (suspendedWebViewId == activityType) {
            Logger.e("打开声音---->:" + "$")
            webView?.onResume()
        }
        readBar.setProgress(0f)
        if (rows.size > 0) {
            val row = rows[currentIndex]
            if (row?.public_order_read_enabled==true) {
                // Not following and not being the order's author blocks the restart. The author
                // check uses the cached public order.
                if (publicOrder?.data?.is_follow != true) {
                    if (LoginUtil.getLoginMessage(context).user_info?.user_id != publicOrder?.data?.user_id) {
                        return
                    }
                }
                startReadTimerTask()
            }
        }
    }

    /**
     * Also called directly by the suspend_web_view event. It stops the timer and the page's media.
     */
    override fun onPause() {
        super.onPause()
        Logger.e("关闭声音---->:" + "$")
        stopReadTimer()
        webView?.onPause()
    }

    /**
     * Destroys the web view created in onLazyLoad.
     */
    override fun onDestroy() {
        super.onDestroy()
        webView?.destroyWebView()
        if (commentDialog != null) {
            fragmentManager!!.beginTransaction().remove(commentDialog!!)
        }
    }

    /**
     * Called when the fragment stops being visible. It stops the timer and pauses the page the
     * same way onPause does, without the lifecycle call.
     */
    override fun onLazyUnload() {
        Logger.e("InVisibleEvent 关闭声音---->:" + "$")
        stopReadTimer()
        webView?.onPause()
    }

}
