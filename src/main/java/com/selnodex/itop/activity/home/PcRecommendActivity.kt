/*
 * Shows an article in an embedded web view and runs two reward flows on top of it: a timed read
 * reward that fills a circular progress bar one step per second, and a forward reward that comes
 * in an anonymous variant and a contact-details variant. Every server call goes through
 * requestData with an integer code and is sent by the ApiErrorHandler presenter. The result comes
 * back through onResult, onError, onFailure and onStatus, keyed by the same code. The article
 * detail (code 25) must load first, because its handler fills articleDetail, which almost every
 * later request, button and dialog reads. The follow state lives in articleDetail.is_follow and is
 * updated both from HTTP results and from the event bus. onPause stops the read timer, and
 * onDestroy sends the page-out report.
 */
package com.selnodex.itop.activity.home

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.jackandphantom.circularprogressbar.CircleProgressbar
import com.orhanobut.logger.Logger
import com.selnodex.itop.R
import com.selnodex.itop.activity.share.ShareMenuDialog
import com.selnodex.itop.base.BaseActivity
import com.selnodex.itop.base.BaseWebView
import com.selnodex.itop.model.ArticleGetDetailBean
import com.selnodex.itop.model.Earnings2Bean
import com.selnodex.itop.model.EarningsBean
import com.selnodex.itop.model.GetPreviewUrlBean
import com.selnodex.itop.model.PostResult
import com.selnodex.itop.model.PublicOrderGetBean
import com.selnodex.itop.model.ShareBean
import com.selnodex.itop.model.my.UserFollowUnFollowBean
import com.selnodex.itop.view.dialogUtil.RxDialog
import unnamed.ActivityNavigator
import unnamed.ApiConstants
import unnamed.ApiErrorHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.AppUtils
import unnamed.LocationHelper
import io.reactivex.disposables.Disposable
import unnamed.GeoMath
import unnamed.GlideImageUtils
import unnamed.GsonUtil
import unnamed.LoginUtil
import unnamed.NetworkUtils
import io.reactivex.Observable
import unnamed.PermissionCallback
import unnamed.PermissionRequester
import unnamed.PriceFormatter
import unnamed.RsaEncryptor
import unnamed.RedEnvelopeDialog
import unnamed.RequestCallback2
import unnamed.ResultListener
import unnamed.DensityUtils
import io.reactivex.schedulers.Schedulers
import unnamed.StringUtil
import unnamed.ToastUtils
import java.util.concurrent.TimeUnit

/**
 * Acts as the click listener for the three header controls and as the RequestCallback2 that
 * receives every response it requests through the presenter.
 */
class PcRecommendActivity : BaseActivity(), View.OnClickListener, RequestCallback2 {
    /**
     * ARTICLE_ID is the intent extra read in initData. The two TYPE values tell
     * showFollowRedEnvelopeDialog which follow request its button sends.
     */
    companion object {
        const val ARTICLE_ID = "article_id"
        /**
         * Makes the follow dialog send code 80. Its success handler claims the read reward (181)
         * right away instead of restarting the timer.
         */
        const val TYPE_FOLLOW_AND_READ = 1
        /**
         * Makes the follow dialog send the plain follow code 17.
         */
        const val TYPE_FOLLOW_ONLY = 2
    }

    /**
     * These contact-form views are bound only when showLeavingDialog builds its dialog, and they
     * stay null until then. requestData(12) and initBehaviors read them.
     */
    private var etCode: EditText? = null
    private var tvSendCode: TextView? = null
    private var etOccupation: EditText? = null
    private var etCity: EditText? = null
    private var tvCommit: TextView? = null

    /**
     * Set only by the result of code 168. It is null before that, so the follow dialog can receive
     * null and fall back to the article's own maximum reward.
     */
    private var publicOrder: PublicOrderGetBean? = null

    /**
     * Turning the event bus on is what routes PostResult events into onEvent below.
     */
    override fun isEventBusEnabled(): Boolean {
        return true
    }

    /**
     * A "user_follow_unfollow" event syncs the follow state and the plus button, for example after
     * a follow changed on another screen, and then returns. Every other event is handed to the web
     * view as a payment result.
     */
    override fun onEvent(postResult: PostResult?) {
        super.onEvent(postResult)
        when (postResult?.tag) {
            "user_follow_unfollow" -> {
                // The tag is taken to fix the payload type. A payload of another type would throw
                // ClassCastException at this cast.
                var bean = postResult?.result as UserFollowUnFollowBean
                articleDetail?.is_follow = bean.is_follow
                if (bean.is_follow == true) {
                    findViewById<ImageView>(R.id.mIvFollow).visibility = View.GONE
                } else {
                    findViewById<ImageView>(R.id.mIvFollow).visibility = View.VISIBLE
                }
                return
            }
        }
        webView?.onPayResult(postResult)
    }

    override fun getLayoutId(): Int = R.layout.activity_pc_recommend
    /**
     * Holds the current read-timer subscription. restartActivity replaces it and detachAppContext
     * disposes it.
     */
    private var disposable: Disposable? = null
    /**
     * Created in initData. Any requestData call made before that sends nothing, because of the
     * safe call on presenter.
     */
    private var presenter: ResultListener? = null
    private var articleId: String? = ""
    /**
     * Null until result 25 arrives. Until then every articleDetail?.x.toString() used in request
     * parameters yields the text "null".
     */
    private var articleDetail: ArticleGetDetailBean.Data? = null
    /**
     * The dialogs are created lazily on first use and then reused. Their content is rebuilt each
     * time they are opened while not showing.
     */
    private var followDialog: RxDialog? = null
    private var redEnvelopeDialog: RxDialog? = null
    private var shareBean: ShareBean? = null
    private var webView: BaseWebView? = null
    private var leavingDialog: RxDialog? = null
    private var shareMenuDialog: ShareMenuDialog? = null
    private var etName: EditText? = null
    private var llSex: LinearLayout? = null
    private var tvBoy: TextView? = null
    private var tvGirl: TextView? = null
    private var rlPhone: RelativeLayout? = null
    private var etPhone: EditText? = null
    /**
     * The share type reported by the share menu's earnings callback. initBehaviors converts it
     * with toInt(), so it must be numeric text before request 232 is sent.
     */
    private var traceType: String? = ""
    /**
     * Pull-to-refresh is switched off for this page, since the content comes only from the web
     * view.
     */
    override fun initData() {
        if (swipeRefresh != null) {
            swipeRefresh.isEnabled = false
        }
        articleId = intent.getStringExtra(ARTICLE_ID)

        // The web view is added at index 0 of flRool1, so it is drawn beneath the other overlay
        // children declared in the layout.
        webView = BaseWebView(this)
        val params2 = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT)
        findViewById<FrameLayout>(R.id.flRool1).addView(webView, 0, params2)
        val params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT)
        // The presenter has to exist before requestData(25) below, otherwise the detail request is
        // silently skipped.
        presenter = ApiErrorHandler(this, this)
        // Without a network connection the detail is never requested. The explanation strip is
        // hidden and the error view is shown, so nothing else on the page gets loaded.
        if (NetworkUtils.isNetworkAvailable(this)) {
            requestData(25)
        } else {
            ToastUtils.show("网络不给力")
            findViewById<LinearLayout>(R.id.llExplain).visibility = View.GONE
            showErrorView("暂时木有网络,刷新看看?")
        }
    }

    override fun initWidgets() {
    }

    /**
     * Wires the avatar (opens the profile), the plus button (follow or unfollow) and the
     * forward-reward icon to onClick.
     */
    override fun initListeners() {
        findViewById<FrameLayout>(R.id.mFlHead).setOnClickListener(this)
        findViewById<ImageView>(R.id.mIvFollow).setOnClickListener(this)
        findViewById<ImageView>(R.id.mIvForwadRedEnvelopes).setOnClickListener(this)
    }

    /**
     * On the first resume articleDetail is still null, so only the bar reset happens. After a
     * pause, the timer was disposed in onPause. If the read reward is still enabled and the user
     * follows or is the author, the count starts again from zero instead of resuming.
     */
    override fun onResume() {
        super.onResume()
        webView?.onResume()
        findViewById<CircleProgressbar>(R.id.readBar).setProgress(0f)
        if (articleDetail?.public_order_read_enabled == true) {
            if (articleDetail?.is_follow == true) {
                restartActivity()
            } else if (LoginUtil.getLoginMessage(getContext())?.user_info?.user_id == articleDetail?.user_id?.toInt()) {
                restartActivity()
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Opens the author's profile, then stops the read timer because the user is leaving.
            // onResume starts it again on return.
            R.id.mFlHead -> {
                var bundle = Bundle()
                bundle.putString("user_id", articleDetail?.user_id.toString())
                ActivityNavigator.startActivity(this, UserInfoActivity::class.java, bundle)
                detachAppContext()
            }
            // Toggles the follow state: an existing follow sends unfollow (28), otherwise it sends
            // follow (17).
            R.id.mIvFollow -> {
                if (articleDetail?.is_follow == true) {
                    requestData(28)
                } else {
                    requestData(17)
                }
            }
            // The forward reward requires a login. claimForwardRedEnvelope runs the location and
            // follow checks after this.
            R.id.mIvForwadRedEnvelopes -> {
                if (LoginUtil.isLoggedIn(getContext())) {
                    claimForwardRedEnvelope()
                } else {
                    ToastUtils.show("注册登录才可领取红包哦")
                }
            }
            else -> {
            }
        }
    }

    /**
     * Maps each request code to an endpoint and its parameter map. The same code is passed to the
     * presenter so the callbacks can tell the responses apart. Codes 17 and 80 hit the same follow
     * endpoint and differ only in how onResult reacts.
     */
    override fun requestData(requestCode: Int) {
        when (requestCode) {
        //文章详情
            25 -> {
                var map = HashMap<String, String>()
                map.put("id", articleId.toString())
                presenter?.sendParams(requestCode, this, ApiConstants.ApiEndpoints.ARTICLE_GET_DETAIL,
                        map)
            }
        //关注
            17,
            80 -> {
                var map = HashMap<String, String>()
                map.put("id", articleDetail?.user_id.toString())
                presenter?.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.USER_FOLLOW,
                        map)
            }
        //取消关注
            28 -> {
                var map = HashMap<String, String>()
                map.put("id", articleDetail?.user_id.toString())
                presenter?.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.USER_UNFOLLOW,
                        map)
            }
        //读秒截至后红包
            181 -> {
                var map = HashMap<String, String>()
                // Code 181 claims the read reward with the RSA-encrypted payload built by
                // initViews.
                map.put("encryptString", initViews())
                presenter?.sendParams(requestCode, activityContext,
                        ApiConstants.ApiEndpoints.RECEIVE_RED_ENVELOPE,
                        map)
            }
        //获取转发红包发布数据
            168 -> {
                var map = HashMap<String, String>()
                // Fetches the promotion behind the forward reward. The result feeds
                // showForwardRedEnvelopeDialog.
                map.put("id", articleDetail?.public_order_id.toString())
                presenter?.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.PUBLIC_ORDER_GET,
                        map)
            }
        //进入页面
            129 -> {
                var map = HashMap<String, String>()
                map.put("Os", "android")
                map.put("User_id", articleDetail?.user_id.toString())
                // The "" + ... concatenation turns a null article_type into the text "null".
                map.put("Type", "" + articleDetail?.article_type)
                map.put("Content_id", articleDetail?.product_id.toString())
                var name = PcRecommendActivity::class.java.name
                map.put("Local_link", name)
                presenter?.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.PAGE_IN,
                        map)
            }
        //退出页面的埋点数据
            130 -> {
                var map = HashMap<String, String>()
                map.put("Os", "android")
                map.put("User_id", articleDetail?.user_id.toString())
                map.put("Type", "" + articleDetail?.article_type)
                map.put("Content_id", articleDetail?.product_id.toString())
                var name = PcRecommendActivity::class.java.name
                map.put("Local_link", name)
                presenter?.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.PAGE_OUT,
                        map)
            }
        //获取验证码
            12 -> {
                var map = HashMap<String, String>()
                // Uses the phone field of the contact dialog. checkPhoneInvalid has already
                // approved it before this code is sent.
                map.put("number", etPhone?.text.toString().trim())
                presenter?.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.SEND_SMS_CODE,
                        map)
            }
        //留资转发红包
            232 -> {
                var map = HashMap<String, String>()
                // Code 232 uses the same reward endpoint as 181, but with initBehaviors' payload,
                // which carries the contact fields and the share type.
                map.put("encryptString", initBehaviors())
                presenter?.sendParams(requestCode, activityContext,
                        ApiConstants.ApiEndpoints.RECEIVE_RED_ENVELOPE,
                        map)
            }
        //预览地址
            257 -> {
                val maps = HashMap<String, String>()
                // Requested only when the article's check_status is not 2. The returned URL is
                // loaded into the web view in onResult.
                maps["id"] = "" + articleDetail?.product_id
                presenter?.sendParams(requestCode, this, ApiConstants.ApiEndpoints.GET_PREVIEW_URL, maps)
            }
        }
    }

    /**
     * Parses each successful response by code and moves the flow to its next step.
     */
    override fun onResult(requestCode: Int, responseData: String?) {
        when (requestCode) {
        //文章详情
            25 -> {
                var bean = GsonUtil.fromJson<ArticleGetDetailBean>(responseData,
                        ArticleGetDetailBean::class.java)
                // If parsing yields null, nothing is set up and no page-in report is sent, so the
                // page stays blank.
                if (bean != null) {
                    articleDetail = bean.data
                    // The UI is set up from the detail first, and only then is the page-in
                    // analytics sent.
                    registerMessageReceiver()
                    requestData(129)
                }
            }
        //关注
            17 -> {
                findViewById<ImageView>(R.id.mIvFollow).visibility = View.GONE
                ToastUtils.show("关注成功")
                articleDetail?.is_follow = true
                followDialog?.dismiss()
                if (articleDetail?.public_order_read_enabled == true) {
                    restartActivity()
                }
            }
            // Follow started from the follow dialog in TYPE_FOLLOW_AND_READ mode. The timer
            // already ran out, so the reward is claimed at once.
            80 -> {
                findViewById<ImageView>(R.id.mIvFollow).visibility = View.GONE
                ToastUtils.show("关注成功")
                articleDetail?.is_follow = true
                followDialog?.dismiss()
                requestData(181)
            }
        //取消关注
            28 -> {
                ToastUtils.show("取消关注成功")
                articleDetail?.is_follow = false
                findViewById<ImageView>(R.id.mIvFollow).visibility = View.VISIBLE
            }
        //读秒截至后红包
            181 -> {
                RedEnvelopeDialog.RedEnvelopeDialogBuilder(
                        getContext(), 0)
                        .setSucceedJson(responseData)
                        .setOnDismissListener {
                            hideStatusBar()
                        }
                        .show()
                articleDetail?.public_order_read_enabled = false
                findViewById<RelativeLayout>(R.id.rlReadRedEnvelopes).visibility = View.GONE
            }
        //获取转发红包发布数据
            168 -> {
                // Caches the promotion, so later follow dialogs show its max_reward_price instead
                // of the article's.
                publicOrder = GsonUtil.fromJson<PublicOrderGetBean>(responseData,
                        PublicOrderGetBean::class.java)
                showForwardRedEnvelopeDialog(publicOrder)
            }
        //获取验证码
            12 -> {
                // Disables the send button until startSendCodeCountdown re-enables it after sixty
                // ticks.
                ToastUtils.show("短信验证已发送")
                tvSendCode?.isEnabled = false
                startSendCodeCountdown()
            }
        //留资转发红包
            232 -> {
                // Shows the reward dialog in mode 2 for the contact-details forward reward. It
                // then clears that option's flag on the cached promotion.
                RedEnvelopeDialog.RedEnvelopeDialogBuilder(getContext(), 2)
                        .setSucceedJson(responseData)
                        .setOnDismissListener {
                            hideStatusBar()
                        }
                        .show()
                publicOrder?.data?.realname_forward_enabled = false
            }
        //预览地址
            257 -> {
                val responses = GsonUtil.fromJson<GetPreviewUrlBean>(responseData, GetPreviewUrlBean::class.java)
                Logger.d("---->:" + responses.data?.url)
                webView?.loadUrl(responses.data?.url)
            }
        }
    }

    /**
     * Analytics codes fail silently. All other codes are logged and the server message is toasted.
     */
    override fun onError(requestCode: Int, errorMsg: String?) {
        if (requestCode != 129 && requestCode != 130) {
            Logger.e("---->:" + requestCode + "  " + errorMsg + "  ")
            ToastUtils.show(errorMsg)
        }
    }

    override fun onFailure(requestCode: Int, errorMsg: String?) {
        if (requestCode != 129 && requestCode != 130) {
            Logger.e("---->:" + requestCode + "  " + errorMsg + "  ")
            ToastUtils.show(errorMsg)
        }
    }

    /**
     * The loading indicator appears only for non-analytics requests, but it is dismissed whenever
     * any request finishes.
     */
    override fun onStatus(requestCode: Int, isStarted: Boolean) {
        if (isStarted) {
            if (requestCode != 129 && requestCode != 130) {
                showLoading(true)
            }
        } else {
            dismissLoading()
        }
    }

    /**
     * Applies the loaded detail to the screen: the title, the read-reward area and timer, the
     * forward icon, the follow button, the avatar and the article content. It runs once per
     * successful result 25.
     */
    fun registerMessageReceiver() {
        setTitleText(articleDetail?.title)
        // When the read reward is enabled, the timer starts only for a follower or the author.
        // Anyone else gets a toast asking them to follow first.
        if (articleDetail?.public_order_read_enabled == true) {
            findViewById<RelativeLayout>(R.id.rlReadRedEnvelopes).visibility = View.VISIBLE
            if (articleDetail?.is_follow == true) {
                restartActivity()
            } else if (LoginUtil.getLoginMessage(getContext())?.user_info?.user_id == articleDetail?.user_id?.toInt()) {
                restartActivity()
            } else {
                ToastUtils.show("点击“+”关注Ta，才可领取红包哦")
            }
        } else if (LoginUtil.getLoginMessage(getContext())?.user_info?.user_id == articleDetail?.user_id?.toInt()) {
            findViewById<RelativeLayout>(R.id.rlReadRedEnvelopes).visibility = View.VISIBLE
            restartActivity()
        } else {
            findViewById<RelativeLayout>(R.id.rlReadRedEnvelopes).visibility = View.GONE
        }
        if (articleDetail?.public_order_forward_enabled == true) {
            findViewById<ImageView>(R.id.mIvForwadRedEnvelopes).visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the icon's space in the header layout.
            findViewById<ImageView>(R.id.mIvForwadRedEnvelopes).visibility = View.INVISIBLE
        }
        if (articleDetail?.is_follow == true) {
            findViewById<ImageView>(R.id.mIvFollow).visibility = View.GONE
        } else {
            findViewById<ImageView>(R.id.mIvFollow).visibility = View.VISIBLE
        }
        // Authors can't follow themselves, so the plus button is hidden for them whatever the
        // is_follow value says.
        if (LoginUtil.isLoggedIn(this)) {
            if (LoginUtil.getLoginMessage(getContext()).user_info?.user_id == articleDetail?.user_id?.toInt()) {
                findViewById<ImageView>(R.id.mIvFollow).visibility = View.GONE
            }
        }
        GlideImageUtils.loadCircleAvatarSized(this, articleDetail?.head_img,
                findViewById<ImageView>(R.id.iv_head), R.drawable.user_moren)
        // A check_status of 2 loads nesting_url directly. Any other status, including null, first
        // fetches a preview URL through code 257.
        if (articleDetail?.check_status == 2) {
            webView?.loadArticlePage(articleDetail?.nesting_url)
        } else {
            requestData(257)
        }
    }

    /**
     * 读秒红包的加密参数
     */
    private fun initViews(): String {
        // Builds the read-reward payload: the public order id (-1 when it is missing) and
        // operation type 11. It is serialized to JSON and encrypted with the embedded RSA public
        // key, and the result is sent as encryptString.
        var earningsBean = EarningsBean()
        earningsBean.id = articleDetail?.public_order_id ?: -1
        earningsBean.traceOperationType = 11
        val string =
                //公钥
                RsaEncryptor.encryptWithPublicKey("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAxaca/R6N5SF0re7WwsS5hHua16qzWzJE02MvNQ8nfVD7EV2PrC6bcG6K9UriHYqfs7P7AI0cuFalTdfY0ET5M9Sads1ifzJpOUjgUWg2hI5d0Rjos4uOYq8gpCITXiyj6QsC14qLto6DaaOk3gRXyNgmdsMsejHwCU53E8HIo+jDK2hUq6VamIfrmgQFFSKnDFy2LfZ71z9m/ScuNtvEdQpE53q1b61WVjemGWo+b2N1OuEOB5VIamM/0PaLY0wUJ9my5eq9az4yGL9+ljIe9mCZUmQvjrJ3wDK2C2/fu10OsYwCu2fyygFs+iDlseX65R9uraudeFklq4tcvt2S+QIDAQAB",
                        GsonUtil.toJson(earningsBean))
        return string
    }

    /**
     * 留资转发红包的加密参数
     */
    private fun initBehaviors(): String {
        // Builds the contact-details payload: the order id, the numeric share type from traceType,
        // and bookInfo filled from the contact dialog's fields.
        var earningsBean = Earnings2Bean()
        Logger.e("---->:" + earningsBean)
        earningsBean.id = articleDetail?.public_order_id ?: -1
        earningsBean.traceOperationType = traceType?.toInt()
        // bookInfo is whatever default instance Earnings2Bean carries. If it is null, every field
        // assignment below is skipped by the safe calls and a null bookInfo is sent.
        var bookInfo = earningsBean.bookInfo
        // Hidden fields are still read and sent as their trimmed text, which is normally empty.
        bookInfo?.name = etName?.text.toString().trim()
        bookInfo?.phone = etPhone?.text.toString().trim()
        bookInfo?.phoneCode = etCode?.text.toString().trim()
        bookInfo?.profession = etOccupation?.text.toString().trim()
        bookInfo?.city = etCity?.text.toString().trim()
        // Sex is 1 for the boy option and 2 for the girl option. With neither selected, the bean's
        // default is kept. The click handlers keep at most one option selected.
        if (tvBoy?.isSelected == true) {
            bookInfo?.sex = 1
        }
        if (tvGirl?.isSelected == true) {
            bookInfo?.sex = 2
        }
        earningsBean.bookInfo = bookInfo
        val string =
                //公钥
                RsaEncryptor.encryptWithPublicKey("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAxaca/R6N5SF0re7WwsS5hHua16qzWzJE02MvNQ8nfVD7EV2PrC6bcG6K9UriHYqfs7P7AI0cuFalTdfY0ET5M9Sads1ifzJpOUjgUWg2hI5d0Rjos4uOYq8gpCITXiyj6QsC14qLto6DaaOk3gRXyNgmdsMsejHwCU53E8HIo+jDK2hUq6VamIfrmgQFFSKnDFy2LfZ71z9m/ScuNtvEdQpE53q1b61WVjemGWo+b2N1OuEOB5VIamM/0PaLY0wUJ9my5eq9az4yGL9+ljIe9mCZUmQvjrJ3wDK2C2/fu10OsYwCu2fyygFs+iDlseX65R9uraudeFklq4tcvt2S+QIDAQAB",
                        GsonUtil.toJson(earningsBean))
        return string
    }

    /**
     * 绑定截秒动作
     */
    private fun restartActivity() {
        // Resets the bar and sets its maximum to the read duration in seconds. The interval ticks
        // once per second, starting after one second, and take(duration) stops it after exactly
        // that many ticks. With a duration of 15, the 15th tick brings the progress to 15, which
        // equals the duration, and the claim is made.
        findViewById<CircleProgressbar>(R.id.readBar).setProgress(0f)
        var publicOrderReadDuration = articleDetail?.public_order_read_duration
        findViewById<CircleProgressbar>(R.id.readBar).setMaxProgress(publicOrderReadDuration?.toFloat()
                ?: 0.toFloat())
        // A duration of 0 skips the timer and claims at once. A null duration is not equal to 0,
        // so take(0) completes without any tick and nothing is claimed.
        if (publicOrderReadDuration != 0) {
            var interval = Observable.interval(1, 1, TimeUnit.SECONDS)
            disposable = interval
                    .take(publicOrderReadDuration?.toLong() ?: 0.toLong())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            { t ->
                                findViewById<CircleProgressbar>(R.id.readBar).setProgress(
                                        findViewById<CircleProgressbar>(R.id.readBar).progress + 1)
                                println("readBar.progress=" + findViewById<CircleProgressbar>(R.id.readBar).progress)
                                run {
                                    // The progress is read back from the bar instead of from the
                                    // tick index, so the comparison relies on the bar holding the
                                    // exact integer count set above.
                                    if (findViewById<CircleProgressbar>(R.id.readBar).progress.toFloat() ==
                                            publicOrderReadDuration?.toFloat()) {
                                        if (LoginUtil.isLoggedIn(getContext())) {
                                            claimFollowRedEnvelope()
                                        } else {
                                            ToastUtils.show("注册登录才可领取红包哦")
                                        }
                                    }
                                }
                            })
            // The subscription is also handed to the base class. detachAppContext disposes it when
            // the user leaves the page.
            addSubscription(disposable)
        } else {
            requestData(181)
        }
    }

    /**
     * Stops a running read timer. It is called on pause and before opening the author's profile.
     */
    private fun detachAppContext() {
        if (null != disposable && !disposable!!.isDisposed()) {
            addSubscription(disposable)
            disposable?.dispose()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showFollowRedEnvelopeDialog(type: Int, data: PublicOrderGetBean?) {
        Logger.d("data---->:" + data)
        if (null == followDialog) {
            followDialog = RxDialog(this, 1.0f, Gravity.CENTER, R.style.dialog_animation)
        }
        if (null == followDialog || !followDialog!!.isShowing()) {
            val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_follow_red_envelopes, null)
            val tvPrice = dialogView.findViewById<TextView>(R.id
                    .tv_max_dayer_red_envelopes)!!
            // Before the promotion itself is fetched, the article's own maximum reward is shown.
            val amountChars = "最高可领" + PriceFormatter.formatPrice(data?.data?.max_reward_price
                    ?: articleDetail?.public_order_max_reward_price ?: 0.0) + "元红包"
            // The spans rely on the fixed prefix of 4 characters and the fixed suffix of 3
            // characters around the amount. For example, if formatPrice returned "8.88", the text
            // is 11 characters long: 0–4 is dark at 15sp, 4–8 is red at 24sp and 8–11 is dark at
            // 15sp.
            val ssb = SpannableStringBuilder(amountChars)
            ssb.setSpan(ForegroundColorSpan(resources.getColor(R.color.color_333)), 0,
                    4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            ssb.setSpan(AbsoluteSizeSpan(DensityUtils.sp2px(getContext(), 15f)), 0, 4, //字号
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) //设置字号 使用像素
            ssb.setSpan(ForegroundColorSpan(resources.getColor(R.color.color_ff492b)), 4,
                    amountChars.length - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            ssb.setSpan(AbsoluteSizeSpan(DensityUtils.sp2px(getContext(), 24f)), 4,
                    amountChars.length - 3, //字号
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) //设置字号 使用像素
            ssb.setSpan(ForegroundColorSpan(resources.getColor(R.color.color_333)),
                    amountChars.length - 3,
                    amountChars.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            ssb.setSpan(AbsoluteSizeSpan(DensityUtils.sp2px(getContext(), 15f)),
                    amountChars.length - 3,
                    amountChars.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) //设置字号 使用像素
            tvPrice.text = ssb
            dialogView.findViewById<View>(R.id.iv_close)!!.setOnClickListener { followDialog?.dismiss() }
            dialogView.findViewById<View>(R.id.tv_follow)!!.setOnClickListener {
                when (type) {
                    TYPE_FOLLOW_AND_READ -> {
                        requestData(80)
                    }
                    TYPE_FOLLOW_ONLY -> {
                        requestData(17)
                    }
                }
            }
            followDialog?.applyLayout()
            followDialog?.setCancelable(true)
            followDialog?.setCanceledOnTouchOutside(true)
            followDialog?.setContentView(dialogView)
            followDialog?.show()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showForwardRedEnvelopeDialog(data: PublicOrderGetBean?) {
        val dataData = data?.data
        if (null == redEnvelopeDialog) {
            redEnvelopeDialog = RxDialog(this, 1.0f, Gravity.CENTER, R.style.dialog_animation)
        }
        if (null == redEnvelopeDialog || !redEnvelopeDialog!!.isShowing()) {
            val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_red_envelopes,
                    null)
            val tvPrice = dialogView.findViewById<TextView>(R.id
                    .tv_max_dayer_red_envelopes)!!
            val tvFastredEnvelopes = dialogView.findViewById<TextView>(R.id
                    .tv_fastred_envelopes)!!
            tvFastredEnvelopes.text = "快速转发红包(¥" + PriceFormatter.formatPrice(dataData?.anonymous_forward_price
                    ?: 0.0) + ")"
            val tvLeavingRedEnvelopes = dialogView.findViewById<TextView>(R.id
                    .tv_leaving_redenvelopes)!!
            tvLeavingRedEnvelopes.text = "留资转发红包(¥" + PriceFormatter.formatPrice(dataData?.real_name_forward_price
                    ?: 0.0) + ")"
            // The headline uses max_reward_price_forward and the same 4-character prefix and
            // 3-character suffix span layout as the follow dialog.
            val amountChars = "最高可领" + PriceFormatter.formatPrice(dataData?.max_reward_price_forward
                    ?: 0.0) + "元红包"
            val ssb = SpannableStringBuilder(amountChars)
            ssb.setSpan(ForegroundColorSpan(resources.getColor(R.color.color_333)), 0,
                    4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            ssb.setSpan(AbsoluteSizeSpan(DensityUtils.sp2px(this, 15f)), 0, 4, //字号
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) //设置字号 使用像素
            ssb.setSpan(ForegroundColorSpan(resources.getColor(R.color.color_ff492b)), 4,
                    amountChars.length - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            ssb.setSpan(AbsoluteSizeSpan(DensityUtils.sp2px(this, 24f)), 4,
                    amountChars.length - 3, //字号
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) //设置字号 使用像素
            ssb.setSpan(ForegroundColorSpan(resources.getColor(R.color.color_333)),
                    amountChars.length - 3,
                    amountChars.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            ssb.setSpan(AbsoluteSizeSpan(DensityUtils.sp2px(this, 15f)),
                    amountChars.length - 3,
                    amountChars.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) //设置字号 使用像素
            tvPrice.text = ssb
            if (dataData?.anonymous_forward_enabled == true) {
                tvFastredEnvelopes.isSelected = false
                tvFastredEnvelopes.isClickable = true
                tvFastredEnvelopes.isEnabled = true
            } else {
                tvFastredEnvelopes.isSelected = true
                tvFastredEnvelopes.isClickable = false
                tvFastredEnvelopes.isEnabled = false
            }
            // The anonymous option closes this dialog and opens the share menu in
            // MODE_EARNINGS_SECOND for the promotion's order id.
            tvFastredEnvelopes.setOnClickListener {
                redEnvelopeDialog?.dismiss()
                shareBean = ShareBean(articleDetail?.share_title, articleDetail?.share_description,
                        articleDetail?.share_url,
                        articleDetail?.share_img)
                val shareDialog = ShareMenuDialog(this, ShareMenuDialog.MODE_EARNINGS_SECOND,
                        articleDetail?.public_order_id
                                ?: -1)
                shareDialog.showShareDialog(shareBean)
                shareDialog.dialog.setCanceledOnTouchOutside(true)
                shareDialog.dialog.setCancelable(true)
            }
            if (dataData?.realname_forward_enabled == true) {
                tvLeavingRedEnvelopes.isSelected = false
                tvLeavingRedEnvelopes.isClickable = true
                tvLeavingRedEnvelopes.isEnabled = true
            } else {
                tvLeavingRedEnvelopes.isSelected = true
                tvLeavingRedEnvelopes.isClickable = false
                tvLeavingRedEnvelopes.isEnabled = false
            }
            // The contact-details option closes this dialog and opens the contact form with the
            // same promotion data.
            tvLeavingRedEnvelopes.setOnClickListener {
                redEnvelopeDialog?.dismiss()
                showLeavingDialog(data)
            }
            dialogView.findViewById<View>(R.id.iv_close)!!.setOnClickListener { redEnvelopeDialog?.dismiss() }
            redEnvelopeDialog?.applyLayout()
            redEnvelopeDialog?.setCancelable(true)
            redEnvelopeDialog?.setCanceledOnTouchOutside(true)
            redEnvelopeDialog?.setContentView(dialogView)
            redEnvelopeDialog?.show()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showLeavingDialog(data: PublicOrderGetBean?) {
        val dataData = data?.data
        if (null == leavingDialog) {
            leavingDialog = RxDialog(getContext(), 1.0f, Gravity.CENTER, R.style.dialog_animation)
        }
        if (null == leavingDialog || !leavingDialog!!.isShowing()) {
            val dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_leaving, null)
            val tvPrice = dialogView.findViewById<TextView>(R.id
                    .tv_max_dayer_red_envelopes)!!
            tvPrice.text = " 领取" + PriceFormatter.formatPrice(dataData?.max_reward_price_forward
                    ?: 0.0) + "留资转发红包"
            etName = dialogView.findViewById<EditText>(R.id.et_name)
            llSex = dialogView.findViewById<LinearLayout>(R.id.ll_sex)
            tvBoy = dialogView.findViewById<TextView>(R.id.tv_boy)
            tvGirl = dialogView.findViewById<TextView>(R.id.tv_girl)
            // The two sex options act as a pair: selecting one clears the other.
            tvBoy?.setOnClickListener {
                tvBoy?.isSelected = true
                tvGirl?.isSelected = false
            }
            tvGirl?.setOnClickListener {
                tvGirl?.isSelected = true
                tvBoy?.isSelected = false
            }
            etPhone = dialogView.findViewById<EditText>(R.id.et_phone)
            rlPhone = dialogView.findViewById<RelativeLayout>(R.id.rl_phone)
            etCode = dialogView.findViewById<EditText>(R.id.et_code)
            tvSendCode = dialogView.findViewById<TextView>(R.id.tv_send_code)
            // A code is requested only when checkPhoneInvalid finds the phone number valid.
            // Otherwise it toasts the reason itself.
            tvSendCode?.setOnClickListener {
                if (!checkPhoneInvalid()) {
                    requestData(12)
                }
            }
            etOccupation = dialogView.findViewById<EditText>(R.id.et_occupation)
            etCity = dialogView.findViewById<EditText>(R.id.et_city)
            tvCommit = dialogView.findViewById<TextView>(R.id.tv_commit)
            var realNameOptions = dataData?.real_name_options
            // real_name_options is matched by substring: "1" is name, "2" is sex, "3" is the phone
            // and code row, "4" is occupation and "5" is city. For example, "1,3" shows only the
            // name and phone rows. Empty options hide every field.
            if (AppUtils.isNotEmpty(realNameOptions)) {
                if (realNameOptions?.contains("1") == true) {
                    etName?.visibility = View.VISIBLE
                } else {
                    etName?.visibility = View.GONE
                }
                if (realNameOptions?.contains("3") == true) {
                    etPhone?.visibility = View.VISIBLE
                    rlPhone?.visibility = View.VISIBLE
                } else {
                    etPhone?.visibility = View.GONE
                    rlPhone?.visibility = View.GONE
                }
                if (realNameOptions?.contains("2") == true) {
                    llSex?.visibility = View.VISIBLE
                } else {
                    llSex?.visibility = View.GONE
                }
                if (realNameOptions?.contains("4") == true) {
                    etOccupation?.visibility = View.VISIBLE
                } else {
                    etOccupation?.visibility = View.GONE
                }
                if (realNameOptions?.contains("5") == true) {
                    etCity?.visibility = View.VISIBLE
                } else {
                    etCity?.visibility = View.GONE
                }
            } else {
                etName?.visibility = View.GONE
                etPhone?.visibility = View.GONE
                rlPhone?.visibility = View.GONE
                llSex?.visibility = View.GONE
                etOccupation?.visibility = View.GONE
                etCity?.visibility = View.GONE
            }
            dialogView.findViewById<View>(R.id.iv_close)!!.setOnClickListener { leavingDialog?.dismiss() }
            // The form is full screen and can't be cancelled by back or an outside touch, so only
            // the close icon or a valid commit dismisses it.
            leavingDialog?.setFullScreen()
            leavingDialog?.setCancelable(false)
            leavingDialog?.setCanceledOnTouchOutside(false)
            leavingDialog?.setContentView(dialogView)
            leavingDialog?.show()
            tvCommit?.setOnClickListener {
                // Checks the requested fields in a fixed order: name, sex, phone, code,
                // occupation, city. The first missing one is toasted and stops the commit. With
                // empty options, commit goes straight to sharing.
                if (AppUtils.isNotEmpty(realNameOptions)) {
                    if (realNameOptions?.contains("1") == true) {
                        val userName = etName?.text.toString().trim()
                        if (AppUtils.isBlank(userName)) {
                            ToastUtils.show("请输入名字")
                            return@setOnClickListener
                        }
                    }
                    if (realNameOptions?.contains("2") == true) {
                        if (tvGirl?.isSelected == false && tvBoy?.isSelected == false) {
                            ToastUtils.show("请选择性别")
                            return@setOnClickListener
                        }
                    }
                    if (realNameOptions?.contains("3") == true) {
                        val phone = etPhone?.text.toString().trim()
                        if (AppUtils.isBlank(phone)) {
                            ToastUtils.show("请输入手机号")
                            return@setOnClickListener
                        }
                        val code = etCode?.text.toString().trim()
                        if (AppUtils.isBlank(code)) {
                            ToastUtils.show("请输入验证码")
                            return@setOnClickListener
                        }
                    }
                    if (realNameOptions?.contains("4") == true) {
                        val prefession = etOccupation?.text.toString().trim()
                        if (AppUtils.isBlank(prefession)) {
                            ToastUtils.show("请输入职业")
                            return@setOnClickListener
                        }
                    }
                    if (realNameOptions?.contains("5") == true) {
                        val city = etCity?.text.toString().trim()
                        if (AppUtils.isBlank(city)) {
                            ToastUtils.show("请输入城市")
                            return@setOnClickListener
                        }
                    }
                }
                leavingDialog?.dismiss()
                shareBean = ShareBean(articleDetail?.share_title, articleDetail?.share_description,
                        articleDetail?.share_url,
                        articleDetail?.share_img)
                // The share menu for this path runs in MODE_EARNINGS_FIRST. The reward is claimed
                // only when it reports a share result through the callback below.
                shareMenuDialog = ShareMenuDialog(this, ShareMenuDialog.MODE_EARNINGS_FIRST,
                        articleDetail?.public_order_id
                                ?: -1)
                shareMenuDialog?.showShareDialog(shareBean)
                shareMenuDialog?.dialog?.setCanceledOnTouchOutside(true)
                shareMenuDialog?.dialog?.setCancelable(true)
                shareMenuDialog?.setEarningsCallback(object : ShareMenuDialog.ShareResultCallback {
                    override fun onShareResult(type: String?) {
                        // The reported type has to be stored before 232 is sent, because
                        // initBehaviors reads traceType while building the payload.
                        traceType = type
                        requestData(232)
                    }
                })
            }
        }
    }

    /**
     * Returns true when the number is unusable, either empty or rejected by
     * StringUtil.isPhoneNumber, after toasting why. A return of false means the number is valid.
     */
    private fun checkPhoneInvalid(): Boolean {
        if (StringUtil.hasEmpty(etPhone)) {
            ToastUtils.show("请输入手机号码")
            return true
        }
        val phone = etPhone?.text.toString().trim()
        if (!StringUtil.isPhoneNumber(phone)) {
            ToastUtils.show("请输入有效手机号码")
            return true
        }
        return false
    }

    /**
     * 倒计时重发验证码
     */
    @SuppressLint("SetTextI18n")
    private fun startSendCodeCountdown() {
        // Emits 0..59, with the first value at once and one per second after that. The label shows
        // 60 - value, so 60 appears first. At value 59 the label is at once replaced by the resend
        // text and the button is re-enabled, so the last countdown number left on screen is 2.
        var subscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(60)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { aLong ->
                    tvSendCode?.text = (60 - aLong).toString() + "秒后重发"
                    if (aLong == 59.toLong()) {
                        tvSendCode?.text = "重发验证码"
                        tvSendCode?.isEnabled = true
                    }
                }
        addSubscription(subscription)
    }

    /**
     * 领取读秒红包
     */
    private fun claimFollowRedEnvelope() {
        // For location-restricted articles this needs fine-location permission and a fix. The
        // great-circle distance from the user to the article's point is compared directly with
        // location_range, so both must use the same unit. Missing coordinates or a missing range
        // default to 0.0.
        val dialogBuilder = PermissionRequester.PermissionDialogBuilder("提示",
                "当前应用缺少定位权限。\n " + "\n" + "请点击 \"设置\"-\"权限\"-打开所需权限。\n", "取消", "打开权限")
        if (articleDetail?.recommended_areas == "location") {
            PermissionRequester.request(this, object : PermissionCallback {
                override fun onGranted(permissions: Array<String>) {
                    LocationHelper.getInstance().startLocation(object :
                            LocationHelper.LocationCallback {
                        // If the fix fails, nothing is claimed and no message is shown. Location
                        // updates are stopped in either case.
                        override fun onLocationFinished(location: Boolean) {
                            if (location) {
                                val longitude =
                                        LocationHelper.getInstance().getLongitude().toDouble()
                                val latitude = LocationHelper.getInstance().getLatitude().toDouble()
                                var localDistance =
                                        GeoMath.greatCircleDistance(longitude, latitude, 0.0,
                                                0.0)
                                val lng = articleDetail?.location_lng ?: 0.0
                                val lat = articleDetail?.location_lat ?: 0.0
                                var backDistance =
                                        GeoMath.greatCircleDistance(longitude, latitude, lng,
                                                lat)
                                Logger.d("---->:$backDistance")
                                val value = articleDetail?.location_range?.toDouble() ?: 0.0
                                if (backDistance <= value) {
                                    Logger.d("---->:" + LoginUtil.getLoginMessage(getContext()).user_info?.user_id)
                                    Logger.d("---->:" + publicOrder?.data?.user_id)
                                    // Inside the range, the same gate as everywhere else applies:
                                    // a follower or the author claims 181, and anyone else gets a
                                    // toast instead of the follow dialog.
                                    if (articleDetail?.is_follow == true) {
                                        requestData(181)
                                    } else if (LoginUtil.getLoginMessage(getContext()).user_info?.user_id == articleDetail?.user_id?.toInt()) {
                                        requestData(181)
                                    } else {
                                        ToastUtils.show("点击“+”关注Ta，才可领取红包哦")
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
            }, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), true, dialogBuilder)
        } else {
            // Without a location restriction, a follower or the author claims at once. Anyone else
            // gets the follow dialog in follow-and-read mode, so following claims immediately
            // through 80.
            if (articleDetail?.is_follow == true) {
                requestData(181)
            } else if (LoginUtil.getLoginMessage(getContext()).user_info?.user_id == articleDetail?.user_id?.toInt()) {
                requestData(181)
            } else {
                showFollowRedEnvelopeDialog(TYPE_FOLLOW_AND_READ, publicOrder)
            }
        }
    }

    /**
     * 获取转发红包数据
     */
    private fun claimForwardRedEnvelope() {
        // Mirrors claimFollowRedEnvelope for the forward reward. Passing the gate fetches the
        // promotion (168) instead of claiming, and non-followers get the follow-only dialog.
        val dialogBuilder = PermissionRequester.PermissionDialogBuilder("提示",
                "当前应用缺少定位权限。\n " + "\n" + "请点击 \"设置\"-\"权限\"-打开所需权限。\n", "取消", "打开权限")
        if (articleDetail?.recommended_areas == "location") {
            PermissionRequester.request(this, object : PermissionCallback {
                override fun onGranted(permissions: Array<String>) {
                    LocationHelper.getInstance().startLocation(object :
                            LocationHelper.LocationCallback {
                        override fun onLocationFinished(location: Boolean) {
                            if (location) {
                                val longitude =
                                        LocationHelper.getInstance().getLongitude().toDouble()
                                val latitude = LocationHelper.getInstance().getLatitude().toDouble()
                                val lng = articleDetail?.location_lng ?: 0.0
                                val lat = articleDetail?.location_lat ?: 0.0
                                var backDistance =
                                        GeoMath.greatCircleDistance(longitude, latitude, lng,
                                                lat)
                                val value = articleDetail?.location_range?.toDouble() ?: 0.0
                                if (backDistance <= value) {
                                    // The login is checked again inside the location path. In the
                                    // path without a location restriction, only the caller's check
                                    // in onClick applies.
                                    if (LoginUtil.isLoggedIn(getContext())) {
                                        if (articleDetail?.is_follow == true) {
                                            requestData(168)
                                        } else if (LoginUtil.getLoginMessage(getContext()).user_info?.user_id == articleDetail?.user_id?.toInt()) {
                                            requestData(168)
                                        } else {
                                            showFollowRedEnvelopeDialog(TYPE_FOLLOW_ONLY, publicOrder)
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
            }, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), true, dialogBuilder)
        } else {
            if (articleDetail?.is_follow == true) {
                requestData(168)
            } else if (LoginUtil.getLoginMessage(getContext()).user_info?.user_id == articleDetail?.user_id?.toInt()) {
                requestData(168)
            } else {
                showFollowRedEnvelopeDialog(TYPE_FOLLOW_ONLY, publicOrder)
            }
        }
    }


    /**
     * Results of activities started from the web page are handed to the web view's handler.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        webView?.mHandler?.handleActivityResult(requestCode, resultCode, data)
    }

    override fun onPause() {
        super.onPause()
        // The timer is disposed on every pause, and onResume decides whether to start it again
        // from zero.
        detachAppContext()
        webView?.onPause()
    }

    override fun onDestroy() {
        // The page-out report is queued before super.onDestroy runs, while the article detail for
        // its parameters is still available. The web view is destroyed last.
        requestData(130)
        super.onDestroy()
        webView?.destroyWebView()
    }
}
