/*
 * Shows one article with its like, collect, follow and comment bar, and runs two reward flows tied
 * to a promotion linked to the article. Every server call goes through requestData, keyed by an
 * integer task code, and its answer comes back to onResult under the same code. Task 25 loads the
 * article into articleDetail, and registerMessageReceiver then sets up the UI from it. A timed
 * read can open a read reward (task 181). A forward reward fetches the promotion (task 168) and
 * then offers a quick share or a share with a contact form (task 232). Location, follow state and
 * login are checked before either reward is requested.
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
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.orhanobut.logger.Logger
import com.selnodex.itop.R
import com.selnodex.itop.activity.mine.LoginActivity
import com.selnodex.itop.activity.share.ShareMenuDialog
import com.selnodex.itop.base.BaseActivity
import com.selnodex.itop.base.BaseWebView
import com.selnodex.itop.fragment.comment.CommentDialogFragment
import com.selnodex.itop.model.ArticleGetDetailBean
import com.selnodex.itop.model.Earnings2Bean
import com.selnodex.itop.model.EarningsBean
import com.selnodex.itop.model.GetPreviewUrlBean
import com.selnodex.itop.model.PostResult
import com.selnodex.itop.model.PublicOrderGetBean
import com.selnodex.itop.model.ShareBean
import com.selnodex.itop.model.my.UserFollowUnFollowBean
import com.selnodex.itop.view.AnimatedCollectionView
import com.selnodex.itop.view.dialogUtil.RxDialog
import kotlinx.android.synthetic.main.activity_recommend.*
import unnamed.ActivityNavigator
import unnamed.ApiConstants
import unnamed.ApiErrorHandler
import unnamed.ClickGuard
import unnamed.StringUtil
import unnamed.GeoMath
import unnamed.GlideImageUtils
import unnamed.GsonUtil
import unnamed.LocationHelper
import unnamed.LoginUtil
import unnamed.NetworkUtils
import unnamed.PermissionCallback
import unnamed.PermissionRequester
import unnamed.PriceFormatter
import unnamed.RedEnvelopeDialog
import unnamed.RequestCallback2
import unnamed.RsaEncryptor
import unnamed.DensityUtils
import unnamed.ToastUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.HashMap
import java.util.concurrent.TimeUnit

/**
 * Acts as its own click listener and as the RequestCallback2 that receives every server result, so
 * each task code used in requestData must also be handled in onResult, onError and onFailure.
 */
class RecommendActivity : BaseActivity(), View.OnClickListener, RequestCallback2 {
    /**
     * The intent extra keys are read in initData and initViews. The two ACTION values choose what
     * the follow button in showFollowDialog does after a successful follow.
     */
    companion object {
        const val EXTRA_START_ACTIVITY_TYPE = "start_activity_type"
        const val EXTRA_ARTICLE_ID = "article_id"
        const val EXTRA_CHECK_STATUS = "check_status"
        const val EXTRA_IS_PUBLIC_ORDER = "is_public_order"
        /**
         * With this value the follow dialog sends task 80, whose result follows the author and
         * then requests the read reward (181). With ACTION_FOLLOW_ONLY it sends task 17, which
         * only follows and restarts the read countdown when that reward is enabled.
         */
        const val ACTION_FOLLOW_AND_OPEN_ENVELOPE = 1
        const val ACTION_FOLLOW_ONLY = 2
        /**
         * Public key used by both encryption helpers. The lottery payloads are sent only as
         * ciphertext under this key.
         */
        private const val PUBLIC_ORDER_RSA_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAxaca/R6N5SF0re7WwsS5hHua16qzWzJE02MvNQ8nfVD7EV2PrC6bcG6K9UriHYqfs7P7AI0cuFalTdfY0ET5M9Sads1ifzJpOUjgUWg2hI5d0Rjos4uOYq8gpCITXiyj6QsC14qLto6DaaOk3gRXyNgmdsMsejHwCU53E8HIo+jDK2hUq6VamIfrmgQFFSKnDFy2LfZ71z9m/ScuNtvEdQpE53q1b61WVjemGWo+b2N1OuEOB5VIamM/0PaLY0wUJ9my5eq9az4yGL9+ljIe9mCZUmQvjrJ3wDK2C2/fu10OsYwCu2fyygFs+iDlseX65R9uraudeFklq4tcvt2S+QIDAQAB"
    }

    /**
     * These form views are bound only when showLeavingDialog inflates its layout. Before that they
     * stay null, and encryptionFollowInfo reads them with safe calls.
     */
    private var nameEditText: EditText? = null
    private var phoneEditText: EditText? = null
    private var occupationEditText: EditText? = null
    private var cityEditText: EditText? = null
    private var boyView: TextView? = null
    private var girlView: TextView? = null
    private var codeEditText: EditText? = null
    private var sendCodeView: TextView? = null
    private var commitView: TextView? = null
    private var webView: BaseWebView? = null
    private var articleId: String? = ""
    /**
     * Stays null until task 25 succeeds. Until then every safe read on it yields null, so checks
     * such as is_follow == true come out false.
     */
    private var articleDetail: ArticleGetDetailBean.Data? = null
    /**
     * Holds the read-reward timer so that onPause, the avatar click and a restart can stop it.
     * Only one such timer should run at a time.
     */
    private var countdownDisposable: Disposable? = null
    /**
     * Filled by the task 168 result and passed to the follow and reward dialogs. It is null before
     * that fetch, which is why showFollowDialog falls back to the article's own maximum price.
     */
    private var publicOrderBean: PublicOrderGetBean? = null
    private var followDialog: RxDialog? = null
    private var redEnvelopeDialog: RxDialog? = null
    private var leavingDialog: RxDialog? = null
    private var phoneLayout: RelativeLayout? = null
    private var sexLayout: LinearLayout? = null
    private var shareMenuDialog: ShareMenuDialog? = null
    private var shareBean: ShareBean? = null
    /**
     * Set by the share dialog's earnings callback just before task 232. encryptionFollowInfo
     * converts it with toInt, so it must hold a decimal integer at that moment.
     */
    private var operationType: String? = ""
    private var startActivityType: String? = ""
    private var commentDialog: CommentDialogFragment? = null
    /**
     * Registers for event bus delivery so that onEvent receives PostResult events.
     */
    override fun isEventBusEnabled() = true
    /**
     * A follow change made elsewhere updates the cached follow state and the "+" button, then
     * returns early. Every other event, including a null one, is passed to the web view as a
     * payment result.
     */
    override fun onEvent(postResult: PostResult?) {
        super.onEvent(postResult)
        postResult?.tag?.run {
            when (this) {
                "user_follow_unfollow" -> {
                    // The cast assumes that this tag always carries a UserFollowUnFollowBean. Any
                    // other payload type under this tag would throw ClassCastException.
                    val loginResult = postResult.result as UserFollowUnFollowBean
                    articleDetail?.is_follow = loginResult.is_follow
                    if (loginResult.is_follow == true) {
                        mIvFollow.visibility = View.GONE
                    } else {
                        mIvFollow.visibility = View.VISIBLE
                    }
                    return
                }
                else -> {

                }
            }
        }
        webView?.onPayResult(postResult)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_recommend
    }

    /**
     * Order matters here. initViews needs the intent, the web view is inserted at index 0 of
     * flRool1 so it sits beneath later children, and the presenter must exist before
     * requestData(25), because every request is a safe call on it.
     */
    override fun initData() {
        // Pull-to-refresh is turned off. Failure is shown through showErrorView instead.
        swipe_refresh?.isEnabled = false
        startActivityType = intent.getStringExtra(EXTRA_START_ACTIVITY_TYPE)
        Logger.d("---->:$startActivityType")
        articleId = intent.getStringExtra(EXTRA_ARTICLE_ID)
        initViews()
        webView = BaseWebView(this)
        val lp = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        )
        flRool1.addView(webView, 0, lp)
        val colLp = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        )
        initBehaviors()
        // The callback target is this activity, so results for every task code arrive in onResult,
        // onError and onFailure below.
        presenter = ApiErrorHandler(this, this)
        // Without a network the article is never requested, so articleDetail stays null for the
        // life of the screen.
        if (NetworkUtils.isNetworkAvailable(this)) {
            requestData(25)
        } else {
            ToastUtils.show("网络不给力")
            //没网时隐藏说明栏
            llExplain.visibility = View.GONE
            showErrorView("暂时木有网络,刷新看看?")
        }
    }

    /**
     * Called twice: here, and again at the end of registerMessageReceiver. Only when
     * EXTRA_IS_PUBLIC_ORDER is present and false does it hide the avatar, reward entries and
     * action bar. The second call makes that hiding win over the visibilities set from the loaded
     * article.
     */
    private fun initViews() {
        if (intent.hasExtra(EXTRA_IS_PUBLIC_ORDER)) {
            val mCheckStatus = intent.getBooleanExtra(EXTRA_IS_PUBLIC_ORDER, false)
            Logger.d("mCheckStatus---->:$mCheckStatus")
            if (!mCheckStatus) {
                mFlHead.visibility = View.GONE
                rlReadRedEnvelopes.visibility = View.GONE
                mIvForwadRedEnvelopes.visibility = View.GONE
                mLlShoucang.visibility = View.GONE
                mLlFabulous.visibility = View.GONE
                mIvPreviousPage.visibility = View.GONE
                mIvNextPage.visibility = View.GONE
                mLlComment.visibility = View.GONE
                mLlForward.visibility = View.GONE
            }
        }
    }

    /**
     * Previous, next and forward start INVISIBLE so they keep their space. registerMessageReceiver
     * later shows the forward reward icon only when the article enables it.
     */
    override fun initWidgets() {
        mIvPreviousPage.visibility = View.INVISIBLE
        mIvNextPage.visibility = View.INVISIBLE
        mLlForward.visibility = View.INVISIBLE
    }

    override fun initListeners() {
        ivClose.setOnClickListener(this)
        mFlHead.setOnClickListener(this)
        mIvFollow.setOnClickListener(this)
        mLlShoucang.setOnClickListener(this)
        mLlFabulous.setOnClickListener(this)
        //转发红包
        mIvForwadRedEnvelopes.setOnClickListener(this)
        //评论
        mLlComment.setOnClickListener(this)
        //阅读领取红包
        rlReadRedEnvelopes.setOnClickListener(this)
    }

    /**
     * Each return to the screen restarts the read timer from zero, because onPause disposed it.
     * The timer restarts only when the read reward is on and the user follows the author or is the
     * author.
     */
    override fun onResume() {
        super.onResume()
        hideStatusBar()
        webView?.onResume()
        readBar.progress = 0f
        if (articleDetail?.public_order_read_enabled == true) {
            if (articleDetail?.is_follow == true || LoginUtil.getLoginMessage(context)?.user_info?.user_id == articleDetail?.user_id?.toInt()) {
                startReadCountdown()
            }
        }
    }

    /**
     * Adds a full-size AnimatedCollectionView over flRool, only when the network is up. Its
     * callback collects the article (task 27) only for a logged-in user whose article is loaded
     * and explicitly not collected yet, so a null is_collection sends nothing.
     */
    private fun initBehaviors() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            AnimatedCollectionView(this).apply {
                setOnCollectionListener(object : AnimatedCollectionView.OnCollectionListener {
                    override fun onCollected() {
                        if (LoginUtil.isLoggedIn(this@RecommendActivity)) {
                            if (articleDetail?.is_collection == false) {
                                requestData(27)
                            }
                        }
                    }
                })
            }.let {
                val lp = RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT
                )
                flRool.addView(it, lp)
            }
        }
    }

    /**
     * The follow button toggles through tasks 17 and 28. Collect and like are guarded by
     * ClickGuard and by login, and a logged-out tap opens LoginActivity. The forward reward needs
     * login, and the comment dialog needs a loaded article.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivClose -> {//关闭按钮
                finish()
            }
            R.id.mFlHead -> {//头像
                val mBundle = Bundle()
                //这里传过去的userid是发布者的id
                mBundle.putString("user_id", articleDetail?.user_id.toString())
                ActivityNavigator.startActivity(this, UserInfoActivity::class.java, mBundle)
                // Leaving for the author's profile stops the read timer. onResume restarts it from
                // zero when the user comes back.
                disposeCountdown()
            }
            //关注
            R.id.mIvFollow -> {
                // This click checks neither login nor ClickGuard. It relies only on the cached
                // is_follow, so a null value sends a follow request.
                if (articleDetail?.is_follow == true) {
                    requestData(28)
                } else {
                    requestData(17)
                }
            }
            //收藏
            R.id.mLlShoucang -> {
                if (ClickGuard.allowClickWithToast()) {
                    if (LoginUtil.isLoggedIn(this)) {
                        if (articleDetail?.is_collection == true) {
                            requestData(34)
                        } else {
                            requestData(27)
                        }
                    } else {
                        ActivityNavigator.startActivity(this, LoginActivity::class.java)
                    }
                }
            }
            //点赞
            R.id.mLlFabulous -> {
                if (ClickGuard.allowClickWithToast()) {
                    if (LoginUtil.isLoggedIn(this)) {
                        if (articleDetail?.is_praise == true) {
                            requestData(128)
                        } else {
                            requestData(95)
                        }
                    } else {
                        ActivityNavigator.startActivity(this, LoginActivity::class.java)
                    }
                }
            }

            //转发红包
            R.id.mIvForwadRedEnvelopes -> {
                if (LoginUtil.isLoggedIn(context)) {
                    checkLocationForPublicOrder()
                } else {
                    ToastUtils.show("注册登录才可领取红包哦")
                }
            }
            //评论
            R.id.mLlComment -> {
                if (ClickGuard.allowClickWithToast()) {
                    Logger.d("---->:$articleDetail")
                    // Nothing happens while articleDetail is null. The dialog starts from the
                    // cached comment count, and its change listener writes new counts back so the
                    // bar label stays in step.
                    articleDetail?.run {
                        commentDialog = CommentDialogFragment.newInstance(articleDetail?.id.toString(), articleDetail?.comment_count
                                ?: 0)
                        commentDialog?.show(supportFragmentManager, "dialog")
                        commentDialog?.setOnDismissListener {
                            hideStatusBar()
                        }
                        commentDialog?.setOnCommentCountChangeListener { count ->
                            articleDetail?.comment_count = count
                            mTvComment.text = PriceFormatter.formatCount(count)
                        }
                    }
                }
            }

        }
    }

    /**
     * Builds a string map for each task code and sends it through the presenter. Ids come from
     * articleDetail, so before task 25 returns, the Kotlin toString of a null id is the string
     * "null". Unknown codes send nothing.
     */
    override fun requestData(taskCode: Int) {
        when (taskCode) {
        //短信验证
            12 -> {
                val map = HashMap<String, String>()
                map["number"] = phoneEditText?.text.toString().trim()
                presenter?.sendParams(taskCode, activityContext, ApiConstants.ApiEndpoints.SEND_CODE, map)
            }
        //关注
            17, 80 -> {
                val map = HashMap<String, String>()
                map["id"] = articleDetail?.user_id.toString()
                presenter?.sendParams(taskCode, activityContext, ApiConstants.ApiEndpoints.USER_FOLLOW, map)
            }
        //文章详情
            25 -> {
                val map = HashMap<String, String>()
                map["id"] = articleId.toString()
                presenter?.sendParams(taskCode, this@RecommendActivity, ApiConstants.ApiEndpoints.ARTICLE_GET_DETAIL, map)
            }
        //取消关注
            28 -> {
                val map = HashMap<String, String>()
                map["id"] = articleDetail?.user_id.toString()
                presenter?.sendParams(taskCode, activityContext, ApiConstants.ApiEndpoints.USER_UNFOLLOW, map)
            }
        //获取红包详情
            168 -> {
                val map = HashMap<String, String>()
                map["id"] = articleDetail?.public_order_id.toString()
                presenter?.sendParams(taskCode, activityContext, ApiConstants.ApiEndpoints.PUBLIC_ORDER_GET, map)
            }
        //添加收藏
            27 -> {
                val map = HashMap<String, String>()
                map["id"] = articleDetail?.id.toString()
                presenter?.sendParams(taskCode, activityContext, ApiConstants.ApiEndpoints.COLLECTION_ADD, map)
            }
        //取消收藏
            34 -> {
                val map = HashMap<String, String>()
                map["id"] = articleDetail?.id.toString()
                presenter?.sendParams(taskCode, activityContext, ApiConstants.ApiEndpoints.COLLECTION_CANCEL, map)
            }
        //公共红包开奖
            181 -> {
                val map = HashMap<String, String>()
                // The read lottery sends only the RSA ciphertext of the promotion id and operation
                // type 11, built by encryptionPublicOrderGet.
                map["encryptString"] = encryptionPublicOrderGet()
                presenter?.sendParams(taskCode, activityContext, ApiConstants.ApiEndpoints.PUBLIC_ORDER_LOTTERY, map)
            }
        //留资红包开奖
            232 -> {
                val map = HashMap<String, String>()
                // Uses the same lottery endpoint as task 181. The payload adds the form answers
                // and the share operation type, through encryptionFollowInfo.
                map["encryptString"] = encryptionFollowInfo()
                presenter?.sendParams(taskCode, activityContext, ApiConstants.ApiEndpoints.PUBLIC_ORDER_LOTTERY, map)
            }
        //浏览文章
            129 -> {
                val map = HashMap<String, String>()
                map["Os"] = "android"
                // Appending "" does not change the string. A null id becomes "null" by the Kotlin
                // toString on a nullable value.
                map["User_id"] = articleDetail?.user_id.toString() + ""
                map["Type"] = articleDetail?.article_type.toString()
                map["Content_id"] = articleDetail?.product_id.toString() + ""
                map["Local_link"] = RecommendActivity::class.java.name
                presenter?.sendParams(taskCode, activityContext, ApiConstants.ApiEndpoints.VIEWER_VIEW, map)
            }
        //取消浏览
            130 -> {
                val map = HashMap<String, String>()
                map["Os"] = "android"
                map["User_id"] = articleDetail?.user_id.toString() + ""
                map["Type"] = articleDetail?.article_type.toString()
                map["Content_id"] = articleDetail?.product_id.toString() + ""
                map["Local_link"] = RecommendActivity::class.java.name
                presenter?.sendParams(taskCode, activityContext, ApiConstants.ApiEndpoints.VIEWER_CANCEL_VIEW, map)
            }
        //添加点赞
            95 -> {
                val map = HashMap<String, String>()
                map["id"] = articleDetail?.id.toString()
                presenter?.sendParams(taskCode, activityContext, ApiConstants.ApiEndpoints.PRAISE_ADD, map)
            }
        //取消点赞
            128 -> {
                val map = HashMap<String, String>()
                map["id"] = articleDetail?.id.toString()
                presenter?.sendParams(taskCode, activityContext, ApiConstants.ApiEndpoints.PRAISE_CANCEL, map)
            }
        //获取预览链接
            257 -> {
                val map = HashMap<String, String>()
                map["id"] = articleDetail?.product_id.toString()
                presenter?.sendParams(taskCode, this@RecommendActivity, ApiConstants.ApiEndpoints.PRODUCTION_GET_PREVIEW_URL, map)
            }
        }
    }

    /**
     * Each branch applies the server's success to local state and UI. Counts are adjusted locally
     * by one instead of being reloaded. For example, 12 likes and then task 95 succeeding gives 13
     * shown through PriceFormatter.formatCount.
     */
    override fun onResult(taskCode: Int, json: String?) {
        when (taskCode) {
            12 -> {
                ToastUtils.show("短信验证已发送")
                sendCodeView?.isEnabled = false
                startSendCodeCountdown()
            }
            128 -> {
                articleDetail?.is_praise = false
                ivPraise.isSelected = articleDetail?.is_praise ?: false
                articleDetail?.let {
                    // A missing count is taken as 0 before subtracting one. The same happens for
                    // collections under task 34.
                    it.praise_count = (articleDetail?.praise_count ?: 0) - 1
                }
                tvPraiseCount.text = PriceFormatter.formatCount(articleDetail?.praise_count)
                ToastUtils.show("取消点赞")
            }
            95 -> {
                articleDetail?.is_praise = true
                ivPraise.isSelected = articleDetail?.is_praise ?: false
                articleDetail?.let {
                    it.praise_count = (articleDetail?.praise_count ?: 0) + 1
                }
                tvPraiseCount.text = PriceFormatter.formatCount(articleDetail?.praise_count)
                ToastUtils.show("点赞成功")
            }
            28 -> {
                ToastUtils.show("取消关注成功")
                articleDetail?.is_follow = false
                mIvFollow.visibility = View.VISIBLE
            }
            168 -> {
                // Keeps the parsed promotion in publicOrderBean, where later dialogs and task 232
                // read it, before showing the reward choice dialog.
                publicOrderBean = GsonUtil.fromJson(json, PublicOrderGetBean::class.java)
                showRedEnvelopeDialog(publicOrderBean)
            }
            27 -> {
                articleDetail?.is_collection = true
                mIvCollection.isSelected = articleDetail?.is_collection ?: false
                articleDetail?.let {
                    it.collection_count = (articleDetail?.collection_count ?: 0) + 1
                }
                tvCollectionCount.text = PriceFormatter.formatCount(articleDetail?.collection_count)
                ToastUtils.show("收藏成功")
            }
            34 -> {
                articleDetail?.is_collection = false
                mIvCollection.isSelected = articleDetail?.is_collection ?: false
                articleDetail?.let {
                    it.collection_count = (articleDetail?.collection_count ?: 0) - 1
                }
                tvCollectionCount.text = PriceFormatter.formatCount(articleDetail?.collection_count)
                ToastUtils.show("取消收藏")
            }
            181 -> {
                // Dialog type 0 shows the read-reward result from the raw JSON. The flag is then
                // cleared and the entry hidden, so onResume and later countdowns do not request it
                // again.
                context.let { RedEnvelopeDialog.RedEnvelopeDialogBuilder(it, 0).setSucceedJson(json).setOnDismissListener { hideStatusBar() }.show() }
                articleDetail?.public_order_read_enabled = false
                rlReadRedEnvelopes.visibility = View.GONE
            }
            17 -> {
                mIvFollow.visibility = View.GONE
                ToastUtils.show("关注成功")
                articleDetail?.is_follow = true
                followDialog?.dismiss()
                if (articleDetail?.public_order_read_enabled == true) {
                    startReadCountdown()
                }
            }
            80 -> {
                mIvFollow.visibility = View.GONE
                ToastUtils.show("关注成功")
                articleDetail?.is_follow = true
                followDialog?.dismiss()
                // A follow made from the read-reward dialog goes straight on to the read lottery,
                // without a second tap.
                requestData(181)
            }
            25 -> {
                // Everything that depends on the article waits for this parse.
                // registerMessageReceiver sets up the UI and timer, and task 129 records the view.
                // Task 130 in onDestroy later records its cancellation.
                GsonUtil.fromJson(json, ArticleGetDetailBean::class.java)?.let {
                    articleDetail = it.data
                    registerMessageReceiver()
                    requestData(129)
                }
            }
            232 -> {
                context.let { RedEnvelopeDialog.RedEnvelopeDialogBuilder(it, 2).setSucceedJson(json).setOnDismissListener { hideStatusBar() }.show() }
                // Marks the contact-form share as used on the cached promotion. A later reward
                // dialog built from this same bean would show that button disabled.
                publicOrderBean?.data?.realname_forward_enabled = false
            }
            257 -> {
                val mPreviewUrlBean = GsonUtil.fromJson(json, GetPreviewUrlBean::class.java)
                Logger.d("---->:${mPreviewUrlBean.data?.url}")
                // Used when the article is not in check_status 2: the preview URL from task 257 is
                // loaded in place of the article's own URL.
                webView?.loadUrl(mPreviewUrlBean.data?.url)
            }
        }
    }

    /**
     * View-record tasks 129 and 130 fail silently. Every other error shows the server message as a
     * toast. onFailure below follows the same rule.
     */
    override fun onError(taskCode: Int, message: String?) {
        when (taskCode) {
            129, 130 -> {

            }
            else -> {
                ToastUtils.show(message)
            }
        }
    }

    override fun onFailure(taskCode: Int, message: String?) {
        when (taskCode) {
            129, 130 -> {

            }
            else -> {
                ToastUtils.show(message)
            }
        }
    }

    override fun onStatus(taskCode: Int, isLoggedIn: Boolean) {

    }

    /**
     * Runs once the article has loaded. It sets the reward entries from the article's flags,
     * starts the read timer only for a follower or the author, and sets the follow button,
     * counters, title and avatar. It then chooses between loading the article URL directly and
     * asking for a preview URL.
     */
    fun registerMessageReceiver() {
        if (articleDetail?.public_order_read_enabled == true) {
            rlReadRedEnvelopes.visibility = View.VISIBLE
            // Compares the logged-in user id with the author id converted by toInt. A match means
            // the author reads their own article, which is treated like following.
            if (articleDetail?.is_follow == true || LoginUtil.getLoginMessage(context)?.user_info?.user_id == articleDetail?.user_id?.toInt()) {
                startReadCountdown()
            } else {
                ToastUtils.show("点击“+”关注Ta，才可领取红包哦")
            }
        } else {
            rlReadRedEnvelopes.visibility = View.GONE
        }
        if (articleDetail?.public_order_forward_enabled == true) {
            mIvForwadRedEnvelopes.visibility = View.VISIBLE
        } else {
            mIvForwadRedEnvelopes.visibility = View.INVISIBLE
        }
        Logger.d("---->:${articleDetail?.is_follow}")
        if (articleDetail?.is_follow == true) {
            mIvFollow.visibility = View.GONE
        } else {
            mIvFollow.visibility = View.VISIBLE
        }
        // The author never sees a "+" on their own article, even when is_follow is false.
        if (LoginUtil.isLoggedIn(this)) {
            if (LoginUtil.getLoginMessage(context)?.user_info?.user_id == articleDetail?.user_id?.toInt()) {
                mIvFollow.visibility = View.GONE
            }
        }
        GlideImageUtils.loadThumbnail(this, articleDetail?.head_img, iv_head, R.drawable.user_moren)
        mIvCollection.isSelected = articleDetail?.is_collection ?: false
        tvCollectionCount.text = PriceFormatter.formatCount(articleDetail?.collection_count)
        ivPraise.isSelected = articleDetail?.is_praise ?: false
        tvPraiseCount.text = PriceFormatter.formatCount(articleDetail?.praise_count)
        mTvComment.text = PriceFormatter.formatCount(articleDetail?.comment_count)
        tvTransmitCount.text = PriceFormatter.formatCount(articleDetail?.transmit_count)
        mTvTitle.text = articleDetail?.title
        tvDescription.text = articleDetail?.description
        // Called last so the public-order hiding in initViews overrides the visibilities just set
        // above.
        initViews()
        // Status 2 loads articleDetail.url as an app page. Any other status, including null,
        // requests a preview URL through task 257.
        if (articleDetail?.check_status == 2) {
            webView?.loadAppPage(articleDetail?.url)
        } else {
            requestData(257)
        }
    }

    /**
     * Serializes an EarningsBean to JSON with GsonUtil and encrypts it with the embedded public
     * key. The result is sent as encryptString for task 181.
     */
    private fun encryptionPublicOrderGet(): String {
        val mPublicOrderTime = EarningsBean()
        // -1 stands in when the article has no promotion id, so the payload always carries a
        // number.
        mPublicOrderTime.id = articleDetail?.public_order_id ?: -1
        mPublicOrderTime.traceOperationType = 11
        return RsaEncryptor.encryptWithPublicKey(PUBLIC_ORDER_RSA_KEY, GsonUtil.toJson(mPublicOrderTime))
    }

    /**
     * Builds the contact-form payload for task 232: the promotion id, the operation type from the
     * share callback, and the trimmed text of each form field. Fields hidden by real_name_options
     * are still read and sent as whatever they hold.
     */
    private fun encryptionFollowInfo(): String {
        val mPublicOrderTime = Earnings2Bean()
        mPublicOrderTime.id = articleDetail?.public_order_id ?: -1
        // operationType must already be set by the share callback. A non-numeric string makes
        // toInt throw here, before any request is sent.
        mPublicOrderTime.traceOperationType = operationType?.toInt()
        val mBookInfo = mPublicOrderTime.bookInfo
        mBookInfo?.name = nameEditText?.text.toString().trim()
        mBookInfo?.phone = phoneEditText?.text.toString().trim()
        mBookInfo?.phoneCode = codeEditText?.text.toString().trim()
        mBookInfo?.profession = occupationEditText?.text.toString().trim()
        mBookInfo?.city = cityEditText?.text.toString().trim()
        // Boy maps to 1 and girl to 2. When neither is selected, sex keeps whatever value bookInfo
        // already had.
        if (boyView?.isSelected == true && mBookInfo != null) {
            mBookInfo.sex = 1
        }
        if (girlView?.isSelected == true && mBookInfo != null) {
            mBookInfo.sex = 2
        }
        mPublicOrderTime.bookInfo = mBookInfo
        return RsaEncryptor.encryptWithPublicKey(PUBLIC_ORDER_RSA_KEY, GsonUtil.toJson(mPublicOrderTime))
    }

    /**
     * Restarts the read-reward timer. The progress bar's maximum is the read duration in seconds.
     * A duration of 0 skips the timer and requests the reward at once. Otherwise one tick per
     * second adds 1 to the bar, and the last tick runs the location and follow checks.
     */
    private fun startReadCountdown() {
        // Any running timer is stopped first, so two timers never advance the same bar.
        disposeCountdown()
        readBar.progress = 0f
        val readDuration = articleDetail?.public_order_read_duration
        // A missing duration gives a maximum of 0. Because null is not equal to 0, such a case
        // falls to the timer branch below with take(0), which emits nothing.
        readBar.setMaxProgress(readDuration?.toFloat() ?: 0.toFloat())
        if (readDuration == 0) {
            requestData(181)
        } else {
            // Example: a duration of 15 emits 15 ticks, at 1 to 15 seconds. The bar goes 1, 2 …
            // 15, and only the fifteenth tick matches the duration and moves on to
            // checkLocationForRedEnvelope.
            countdownDisposable = Observable.interval(1L, 1L, TimeUnit.SECONDS)
                    .take((readDuration ?: 0).toLong())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe { _ ->
                        readBar.progress = readBar.progress + 1
                        val progress = readBar.progress
                        if (readDuration != null && progress == readDuration.toFloat()) {//阅读时间已满
                            if (LoginUtil.isLoggedIn(context)) {
                                checkLocationForRedEnvelope()
                            } else {
                                ToastUtils.show("注册登录才可领取红包哦")
                            }
                        }
                    }
            // Registers the timer with the base activity's subscription handling, in addition to
            // keeping it in countdownDisposable.
            addSubscription(countdownDisposable)
        }
    }

    /**
     * Only a live timer is disposed. When countdownDisposable is null or already disposed, nothing
     * happens.
     */
    private fun disposeCountdown() {
        if (countdownDisposable != null && countdownDisposable?.isDisposed() == false) {
            countdownDisposable?.dispose()
            addSubscription(countdownDisposable)
        }
    }

    /**
     * Gate before the read lottery. For location-bound articles it asks for fine location,
     * computes the distance to the article point and allows the claim only within location_range.
     * It then requires the user to follow the author or be the author; otherwise location articles
     * get a toast and others get the follow dialog.
     */
    private fun checkLocationForRedEnvelope() {
        val mRequestBuilder = PermissionRequester.PermissionDialogBuilder(
                "提示",
                "当前应用缺少定位权限。\n \n请点击 \"设置\"-\"权限\"-打开所需权限。\n",
                "取消", "打开权限")
        // Only the exact value "location" turns on the location check. Any other value goes
        // straight to the follow check.
        if (articleDetail?.recommended_areas == "location") {
            PermissionRequester.request(this@RecommendActivity, object : PermissionCallback {
                override fun onGranted(permissions: Array<String>) {
                    LocationHelper.getInstance().startLocation(object : LocationHelper.LocationCallback {
                        override fun onLocationFinished(isSuccess: Boolean) {
                            if (isSuccess) {//定位成功
                                val mLatitude: String = LocationHelper.getInstance().getLatitude().toString()
                                val mLongitude: String = LocationHelper.getInstance().getLongitude().toString()
                                // The range test compares greatCircleDistance to the article's
                                // coordinates, with arguments in longitude-then-latitude order,
                                // against location_range. Missing coordinates default to 0.0, and
                                // a missing range makes the allowed distance 0.0.
                                val mDistance: Double = GeoMath.greatCircleDistance(mLongitude.toDouble(), mLatitude.toDouble(), 0.0, 0.0)
                                //两点间距离
                                val mPublicDistance: Double = GeoMath.greatCircleDistance(mLongitude.toDouble(), mLatitude.toDouble(), articleDetail?.location_lng
                                        ?: 0.toDouble(), articleDetail?.location_lat ?: 0.toDouble())
                                Logger.d("---->:$mPublicDistance")
                                //服务器会给经纬度 ,距离半径
                                if (mPublicDistance <= articleDetail?.location_range?.toDouble() ?: 0.0) {//可以领取
                                    if (articleDetail?.is_follow == true) {
                                        requestData(181)
                                    } else if (LoginUtil.getLoginMessage(context).user_info?.user_id == articleDetail?.user_id?.toInt()) {
                                        requestData(181)
                                    } else {
                                        ToastUtils.show("点击“+”关注Ta，才可领取红包哦")
                                    }
                                } else {
                                    ToastUtils.show("这个是私密红包，您不在指定范围内")
                                }
                            }
                            // Location updates are stopped after every result, success or failure.
                            // A failed fix shows no message.
                            LocationHelper.getInstance().stopLocation()
                        }
                    })
                }

                override fun onDenied(permissions: Array<String>) {
                    ToastUtils.show("私密红包需获取您的地理位置")
                }
            }, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), true, mRequestBuilder)
        } else {
            if (articleDetail?.is_follow == true) {
                requestData(181)
            } else if (LoginUtil.getLoginMessage(context)?.user_info?.user_id == articleDetail?.user_id?.toInt()) {
                requestData(181)
            } else {
                // Opens the follow dialog in the mode that also opens the reward, so following
                // leads straight to task 181 through task 80.
                showFollowDialog(ACTION_FOLLOW_AND_OPEN_ENVELOPE, publicOrderBean)
            }
        }
    }

    /**
     * Same location and follow gate as checkLocationForRedEnvelope, but for the forward reward.
     * When it passes, the promotion is fetched (task 168), whose result opens the reward dialog.
     */
    private fun checkLocationForPublicOrder() {
        if (articleDetail?.recommended_areas == "location") {
            val mRequestBuilder = PermissionRequester.PermissionDialogBuilder(
                    "提示",
                    "当前应用缺少定位权限。\n \n请点击 \"设置\"-\"权限\"-打开所需权限。\n",
                    "取消", "打开权限")
            PermissionRequester.request(this@RecommendActivity, object : PermissionCallback {
                override fun onGranted(permissions: Array<String>) {
                    LocationHelper.getInstance().startLocation(object : LocationHelper.LocationCallback {
                        override fun onLocationFinished(isSuccess: Boolean) {
                            if (isSuccess) {//定位成功
                                val mLatitude: Double = LocationHelper.getInstance().getLatitude()
                                val mLongitude: Double = LocationHelper.getInstance().getLongitude()
                                //两点间距离
                                val mPublicDistance: Double = GeoMath.greatCircleDistance(mLongitude, mLatitude, articleDetail?.location_lng
                                        ?: 0.toDouble(), articleDetail?.location_lat ?: 0.toDouble())
                                //服务器会给经纬度 ,距离半径
                                if (mPublicDistance <= articleDetail?.location_range?.toDouble() ?: 0.0) {//可以领取
                                    if (articleDetail?.is_follow == true) {
                                        requestData(168)
                                    } else if (LoginUtil.getLoginMessage(context).user_info?.user_id == articleDetail?.user_id?.toInt()) {
                                        requestData(168)
                                    } else {
                                        // ACTION_FOLLOW_ONLY means a follow from this dialog does
                                        // not fetch the promotion. The user must tap the forward
                                        // icon again.
                                        showFollowDialog(ACTION_FOLLOW_ONLY, publicOrderBean)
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
            }, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), true, mRequestBuilder)
        } else {
            if (articleDetail?.is_follow == true) {
                requestData(168)
            } else if (LoginUtil.getLoginMessage(context)?.user_info?.user_id == articleDetail?.user_id?.toInt()) {
                requestData(168)
            } else {
                showFollowDialog(ACTION_FOLLOW_ONLY, publicOrderBean)
            }
        }
    }

    /**
     * One RxDialog is created lazily and reused. Its content is inflated again on each call, but
     * nothing is done while it is already showing. The follow button's task depends on actionType,
     * and its result (17 or 80) dismisses the dialog.
     */
    @SuppressLint("SetTextI18n")
    private fun showFollowDialog(actionType: Int, bean: PublicOrderGetBean?) {
        Logger.d("data---->:$bean")
        if (followDialog == null) {
            followDialog = RxDialog(this, 1.0f, Gravity.CENTER, R.style.dialog_animation)
        }
        if (followDialog?.isShowing != true) {
            val view = LayoutInflater.from(this).inflate(R.layout.dialog_follow_red_envelopes, null)
            val tvPrice = view.findViewById<TextView>(R.id.tv_price)!!
            // The spans depend on the fixed text: the 4-character prefix "最高可领" and the
            // 3-character suffix "元红包". For example, price "8.88" gives length 11: grey 0–4, large
            // red 4–8, grey 8–11. Changing either text breaks these offsets.
            // Before the promotion itself is fetched, the article's own maximum reward is shown.
            val priceText = "最高可领${PriceFormatter.formatPrice(bean?.data?.max_reward_price ?: articleDetail?.public_order_max_reward_price ?: 0.0)}元红包"
            val spannable = SpannableStringBuilder(priceText)
            spannable.setSpan(ForegroundColorSpan(resources.getColor(R.color.color_333)), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(AbsoluteSizeSpan(DensityUtils.sp2px(context, 15f)), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(ForegroundColorSpan(resources.getColor(R.color.color_ff492b)), 4, priceText.length - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(AbsoluteSizeSpan(DensityUtils.sp2px(context, 24f)), 4, priceText.length - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(ForegroundColorSpan(resources.getColor(R.color.color_333)), priceText.length - 3, priceText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(AbsoluteSizeSpan(DensityUtils.sp2px(context, 15f)), priceText.length - 3, priceText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            tvPrice.text = spannable
            view.findViewById<View>(R.id.iv_close)!!.setOnClickListener {
                followDialog?.dismiss()
            }
            view.findViewById<View>(R.id.tv_follow)!!.setOnClickListener {
                when (actionType) {
                    ACTION_FOLLOW_AND_OPEN_ENVELOPE -> requestData(80)
                    ACTION_FOLLOW_ONLY -> requestData(17)
                }
            }
            followDialog?.applyLayout()
            followDialog?.setLayoutCenter()
            followDialog?.setCancelable(true)
            followDialog?.setCanceledOnTouchOutside(true)
            followDialog?.setContentView(view)
            followDialog?.show()
        }
    }

    /**
     * Offers the two forward-reward options from the fetched promotion. An option whose flag is
     * not true is disabled and marked selected, for its greyed look. Quick forward opens a share
     * menu in MODE_EARNINGS_SECOND, and the other option opens the contact form.
     */
    @SuppressLint("SetTextI18n")
    private fun showRedEnvelopeDialog(bean: PublicOrderGetBean?) {
        val data = bean?.data
        if (redEnvelopeDialog == null) {
            redEnvelopeDialog = RxDialog(this, 1.0f, Gravity.CENTER, R.style.dialog_animation)
        }
        if (redEnvelopeDialog?.isShowing != true) {
            val view = LayoutInflater.from(this).inflate(R.layout.dialog_red_envelopes, null)
            val tvPrice = view.findViewById<TextView>(R.id.tv_price)!!
            val tvFastredEnvelopes = view.findViewById<TextView>(R.id.tv_fastred_envelopes)!!
            // Each button label includes its own reward price, with 0.0 when missing. The headline
            // uses the same span layout as the follow dialog, with 4 prefix and 3 suffix
            // characters.
            tvFastredEnvelopes.text = "快速转发红包(¥${PriceFormatter.formatPrice(data?.anonymous_forward_price ?: 0.0)})"
            val tvLeavingRedEnvelopes = view.findViewById<TextView>(R.id.tv_leaving_redenvelopes)!!
            tvLeavingRedEnvelopes.text = "留资转发红包(¥${PriceFormatter.formatPrice(data?.real_name_forward_price ?: 0.0)})"
            val priceText = "最高可领${PriceFormatter.formatPrice(data?.max_reward_price_forward ?: 0.0)}元红包"
            val spannable = SpannableStringBuilder(priceText)
            spannable.setSpan(ForegroundColorSpan(resources.getColor(R.color.color_333)), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(AbsoluteSizeSpan(DensityUtils.sp2px(this, 15f)), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(ForegroundColorSpan(resources.getColor(R.color.color_ff492b)), 4, priceText.length - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(AbsoluteSizeSpan(DensityUtils.sp2px(this, 24f)), 4, priceText.length - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(ForegroundColorSpan(resources.getColor(R.color.color_333)), priceText.length - 3, priceText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(AbsoluteSizeSpan(DensityUtils.sp2px(this, 15f)), priceText.length - 3, priceText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            tvPrice.text = spannable
            if (data?.anonymous_forward_enabled == true) {
                tvFastredEnvelopes.isSelected = false
                tvFastredEnvelopes.isClickable = true
                tvFastredEnvelopes.isEnabled = true
            } else {
                tvFastredEnvelopes.isSelected = true
                tvFastredEnvelopes.isClickable = false
                tvFastredEnvelopes.isEnabled = false
            }
            //快速转发
            tvFastredEnvelopes.setOnClickListener {
                redEnvelopeDialog?.dismiss()
                // The share content comes from the article's share fields. The share menu also
                // gets the mode and the promotion id, with -1 when absent.
                shareBean = ShareBean(articleDetail?.share_title, articleDetail?.share_description, articleDetail?.share_url, articleDetail?.share_img)
                val shareDialog = ShareMenuDialog(this@RecommendActivity, *intArrayOf(ShareMenuDialog.MODE_EARNINGS_SECOND, articleDetail?.public_order_id
                        ?: -1))
                shareDialog.showShareDialog(shareBean)
                shareDialog.dialog.setCanceledOnTouchOutside(true)
                shareDialog.dialog.setCancelable(true)
                shareDialog.setOnDismissListener { hideStatusBar() }
            }
            if (data?.realname_forward_enabled == true) {
                tvLeavingRedEnvelopes.isSelected = false
                tvLeavingRedEnvelopes.isClickable = true
                tvLeavingRedEnvelopes.isEnabled = true
            } else {
                tvLeavingRedEnvelopes.isSelected = true
                tvLeavingRedEnvelopes.isClickable = false
                tvLeavingRedEnvelopes.isEnabled = false
            }
            //留资转发
            tvLeavingRedEnvelopes.setOnClickListener {
                redEnvelopeDialog?.dismiss()
                showLeavingDialog(bean)
                shareMenuDialog?.setOnDismissListener { hideStatusBar() }
            }
            view.findViewById<View>(R.id.iv_close)!!.setOnClickListener {
                redEnvelopeDialog?.dismiss()
            }
            redEnvelopeDialog?.setOnDismissListener { hideStatusBar() }
            redEnvelopeDialog?.applyLayout()
            redEnvelopeDialog?.setLayoutCenter()
            redEnvelopeDialog?.setCancelable(true)
            redEnvelopeDialog?.setCanceledOnTouchOutside(true)
            redEnvelopeDialog?.setContentView(view)
            redEnvelopeDialog?.show()
        }
    }

    /**
     * Builds the contact form shown at the bottom of the screen. Its views are stored in fields
     * that encryptionFollowInfo and validatePhoneInput read later. real_name_options decides which
     * fields are shown and which are required on submit. A valid submit opens a share menu whose
     * earnings callback sends task 232.
     */
    @SuppressLint("SetTextI18n")
    private fun showLeavingDialog(bean: PublicOrderGetBean?) {
        val data = bean?.data
        if (leavingDialog == null) {
            leavingDialog = RxDialog(context, 1.0f, Gravity.CENTER, R.style.dialog_animation)
        }
        if (leavingDialog?.isShowing != true) {
            val view = LayoutInflater.from(context).inflate(R.layout.dialog_leaving, null)
            val tvPrice = view.findViewById<TextView>(R.id.tv_price)!!
            tvPrice.text = " 领取${PriceFormatter.formatPrice(data?.max_reward_price_forward ?: 0.0)}留资转发红包"
            // These assignments replace the fields on every call, so after reopening, the fields
            // point at the newest form.
            nameEditText = view.findViewById(R.id.et_name)
            sexLayout = view.findViewById(R.id.ll_sex)
            boyView = view.findViewById(R.id.tv_boy)
            girlView = view.findViewById(R.id.tv_girl)
            boyView?.setOnClickListener {
                boyView?.isSelected = true
                girlView?.isSelected = false
            }
            girlView?.setOnClickListener {
                girlView?.isSelected = true
                boyView?.isSelected = false
            }
            phoneEditText = view.findViewById(R.id.et_phone)
            phoneLayout = view.findViewById(R.id.rl_phone)
            codeEditText = view.findViewById(R.id.et_code)
            sendCodeView = view.findViewById(R.id.tv_send_code)
            // validatePhoneInput returns true on error, so the code request (task 12) is sent only
            // for a non-empty, valid number.
            sendCodeView?.setOnClickListener {
                if (!validatePhoneInput()) {
                    requestData(12)
                }
            }
            occupationEditText = view.findViewById(R.id.et_occupation)
            cityEditText = view.findViewById(R.id.et_city)
            commitView = view.findViewById(R.id.tv_commit)
            // Options are tested with contains on the raw string. For example, "1,3,5" shows name,
            // phone with code, and city, and hides sex and occupation. An empty or missing value
            // hides every field and skips all validation.
            val realNameOptions = data?.real_name_options
            // 1姓名 2性别 3手机号 4职业 5城市
            if (StringUtil.isNotEmpty(realNameOptions)) {
                if (realNameOptions != null && realNameOptions.contains("1")) {
                    nameEditText?.visibility = View.VISIBLE
                } else {
                    nameEditText?.visibility = View.GONE
                }
                if (realNameOptions != null && realNameOptions.contains("3")) {
                    phoneEditText?.visibility = View.VISIBLE
                    phoneLayout?.visibility = View.VISIBLE
                } else {
                    phoneEditText?.visibility = View.GONE
                    phoneLayout?.visibility = View.GONE
                }
                if (realNameOptions != null && realNameOptions.contains("2")) {
                    sexLayout?.visibility = View.VISIBLE
                } else {
                    sexLayout?.visibility = View.GONE
                }
                if (realNameOptions != null && realNameOptions.contains("4")) {
                    occupationEditText?.visibility = View.VISIBLE
                } else {
                    occupationEditText?.visibility = View.GONE
                }
                if (realNameOptions != null && realNameOptions.contains("5")) {
                    cityEditText?.visibility = View.VISIBLE
                } else {
                    cityEditText?.visibility = View.GONE
                }
            } else {
                nameEditText?.visibility = View.GONE
                phoneEditText?.visibility = View.GONE
                phoneLayout?.visibility = View.GONE
                sexLayout?.visibility = View.GONE
                occupationEditText?.visibility = View.GONE
                cityEditText?.visibility = View.GONE
            }
            view.findViewById<View>(R.id.iv_close)!!.setOnClickListener {
                leavingDialog?.dismiss()
            }
            leavingDialog?.setOnDismissListener { hideStatusBar() }
            leavingDialog?.applyLayout()
            leavingDialog?.setLayoutBottom()
            leavingDialog?.setCancelable(true)
            leavingDialog?.setCanceledOnTouchOutside(true)
            leavingDialog?.setContentView(view)
            leavingDialog?.show()
            // Checks run in the order name, sex, phone, code, occupation, city. The first missing
            // value shows a toast and stops the submit, and only options that are present are
            // checked.
            commitView?.setOnClickListener {
                if (StringUtil.isNotEmpty(realNameOptions)) {
                    if (realNameOptions != null && realNameOptions.contains("1")) {
                        if (StringUtil.isEmpty(nameEditText?.text.toString().trim())) {
                            ToastUtils.show("请输入名字")
                            return@setOnClickListener
                        }
                    }
                    if (realNameOptions != null && realNameOptions.contains("2")) {
                        if (girlView?.isSelected == false && boyView?.isSelected == false) {
                            ToastUtils.show("请选择性别")
                            return@setOnClickListener
                        }
                    }
                    if (realNameOptions != null && realNameOptions.contains("3")) {
                        if (StringUtil.isEmpty(phoneEditText?.text.toString().trim())) {
                            ToastUtils.show("请输入手机号")
                            return@setOnClickListener
                        }
                        if (StringUtil.isEmpty(codeEditText?.text.toString().trim())) {
                            ToastUtils.show("请输入验证码")
                            return@setOnClickListener
                        }
                    }
                    if (realNameOptions != null && realNameOptions.contains("4")) {
                        if (StringUtil.isEmpty(occupationEditText?.text.toString().trim())) {
                            ToastUtils.show("请输入职业")
                            return@setOnClickListener
                        }
                    }
                    if (realNameOptions != null && realNameOptions.contains("5")) {
                        if (StringUtil.isEmpty(cityEditText?.text.toString().trim())) {
                            ToastUtils.show("请输入城市")
                            return@setOnClickListener
                        }
                    }
                }
                // After validation the form is dismissed and sharing begins. The lottery request
                // waits until the share menu reports its operation type.
                leavingDialog?.dismiss()
                shareBean = ShareBean(articleDetail?.share_title, articleDetail?.share_description, articleDetail?.share_url, articleDetail?.share_img)
                shareMenuDialog = ShareMenuDialog(this@RecommendActivity, *intArrayOf(ShareMenuDialog.MODE_EARNINGS_FIRST, articleDetail?.public_order_id
                        ?: -1))
                shareMenuDialog?.showShareDialog(shareBean)
                shareMenuDialog?.dialog?.setCanceledOnTouchOutside(true)
                shareMenuDialog?.dialog?.setCancelable(true)
                shareMenuDialog?.setEarningsCallback { type ->
                    operationType = type
                    requestData(232)
                }
            }
        }
    }

    /**
     * Returns true when the phone input is empty or fails StringUtil.isPhoneNumber, after showing
     * the matching toast. The when stops at the first match, so only one toast appears.
     */
    private fun validatePhoneInput(): Boolean {
        var error = false

        when {
            StringUtil.hasEmpty(arrayOf(phoneEditText)) -> {
                ToastUtils.show("请输入手机号码")
                error = true
            }
            !StringUtil.isPhoneNumber(phoneEditText?.text.toString().trim()) -> {
                ToastUtils.show("请输入有效手机号码")
                error = true
            }
        }

        return error
    }

    /**
     * Runs after task 12 succeeds. interval(0, 1) with take(60) emits 0 through 59, so the label
     * counts from 60 down to 1. On 59 it is replaced at once by the resend text, and the button is
     * enabled again.
     */
    @SuppressLint("SetTextI18n")
    private fun startSendCodeCountdown() {
        addSubscription(Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(60L)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe { time ->
                    sendCodeView?.run {
                        text = "${60 - time}秒后重发"
                    }
                    if (time == 59L) {
                        sendCodeView?.text = "重发验证码"
                        sendCodeView?.isEnabled = true
                    }
                })
    }

    /**
     * Results are also passed to the web view's handler, so pages that start other activities get
     * their answers.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        webView?.mHandler?.handleActivityResult(requestCode, resultCode, data)
    }

    /**
     * Stops the read timer while the screen is not visible. onResume restarts it from zero.
     */
    override fun onPause() {
        super.onPause()
        disposeCountdown()
        webView?.onPause()
    }

    override fun onDestroy() {
        // The cancel-view record (task 130) is sent before super.onDestroy. Its errors are
        // silenced in onError and onFailure.
        requestData(130)
        super.onDestroy()
        webView?.destroyWebView()
        if (commentDialog != null) {
        }
    }

    /**
     * Created in initData with this activity as callback target. Until then every requestData
     * branch is a no-op through the safe call.
     */
    private var presenter: ApiErrorHandler? = null
}
