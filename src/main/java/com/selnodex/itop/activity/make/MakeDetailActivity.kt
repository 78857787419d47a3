/*
 * Shows the detail page for one work, opened with an id taken from the intent. initData asks for
 * the details under request id 226. The reply is stored in data, and bindData fills the title,
 * avatar, collection state, share action and price button. bindData then adds a web view that
 * either loads the work's url or asks for a preview url (257). Every request goes through
 * requestData, and its reply comes back under the same id to onResult, onError, onFailure and
 * onStatus. The viewing statistics (129 after load, 130 on destroy) send no toasts and show no
 * loading dialog.
 */
package com.selnodex.itop.activity.make

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.selnodex.itop.R
import com.selnodex.itop.activity.home.UserInfoActivity
import com.selnodex.itop.activity.hot.PreviewWorkPayActivity
import com.selnodex.itop.activity.mine.LoginActivity
import com.selnodex.itop.activity.share.ShareMenuDialog
import com.selnodex.itop.base.BaseActivity
import com.selnodex.itop.base.BaseWebView
import com.selnodex.itop.editWebJs.EditWebActivity
import com.selnodex.itop.model.EditWorkIdBean
import com.selnodex.itop.model.GetPreviewUrlBean
import com.selnodex.itop.model.MakeDetailBean
import com.selnodex.itop.model.PostResult
import com.selnodex.itop.model.ShareBean
import kotlinx.android.synthetic.main.activity_make_detail.*
import unnamed.ActivityNavigator
import unnamed.ApiConstants
import unnamed.ApiErrorHandler
import unnamed.ClickGuard
import unnamed.GlideImageUtils
import unnamed.GsonUtil
import unnamed.LoginUtil
import unnamed.PriceFormatter
import unnamed.RequestCallback2
import unnamed.ResultListener
import unnamed.ToastUtils

class MakeDetailActivity : BaseActivity(), View.OnClickListener, RequestCallback2 {

    companion object {
        //定义Bundle key的常量
        const val ID_KEY = "id_key"
        /**
         * Values for START_ACTIVITY_TYPE. bindData hides controls only for DRAFTS and IS_MY;
         * IS_NOT_MY and a missing value match no branch, so the controls keep the state set from
         * the detail data.
         */
        const val START_ACTIVITY_TYPE = "start_activity_type"
        const val IS_MY = "is_my"
        const val DRAFTS = "drafts"
        const val IS_NOT_MY = "IS_NOT_MY"
    }

    /**
     * Created in initData. Any requestData call made before that is skipped silently by the safe
     * call.
     */
    private var presenter: ResultListener? = null
    /**
     * Stays null until bindData runs after the detail reply, so the event, result and lifecycle
     * forwarding below all use safe calls and do nothing before then.
     */
    private var webView: BaseWebView? = null
    /**
     * Set only from a successful 226 reply. The click handlers check it, and the later requests
     * read their ids from it.
     */
    private var data: MakeDetailBean.Data? = null
    /**
     * If the intent has no id, the template at the request sends the literal text "null".
     */
    private var contentId: String? = ""
    private var startType: String? = ""

    override fun isEventBusEnabled(): Boolean = true

    /**
     * Payment results reach the page's web view here; an event that arrives before the details
     * load is dropped.
     */
    override fun onEvent(postResult: PostResult) {
        super.onEvent(postResult)

        webView?.run {
            onPayResult(postResult)
        }
    }

    /**
     * The presenter must exist before requestData(226) is called, or the first request would never
     * be sent.
     */
    override fun initData() {
        presenter = ApiErrorHandler(this, this)
        contentId = intent.getStringExtra(ID_KEY)

        // 入口类型，决定是否隐藏收藏、购买和分享控件
        startType = intent.getStringExtra(START_ACTIVITY_TYPE)
        // 获取作品详情
        requestData(226)
    }

    override fun getLayoutId(): Int = R.layout.activity_make_detail

    override fun initWidgets() {

    }

    override fun initListeners() {
        ivHeadImg.setOnClickListener(this)
        mIvCollection.setOnClickListener(this)
        tvProductPrice.setOnClickListener(this)
    }

    /**
     * All three buttons pass through ClickGuard first, so a rejected click does nothing beyond its
     * toast.
     */
    override fun onClick(v: View?) {
        if (ClickGuard.allowClickWithToast()) {
            when (v?.id) {
                R.id.ivHeadImg -> {
                    if (data != null) {
                        val bundle = Bundle()
                        bundle.putString("user_id", "${data?.user_id}")
                        ActivityNavigator.startActivity(
                            context,
                            UserInfoActivity::class.java,
                            bundle
                        )
                    }
                }
                // 收藏
                R.id.mIvCollection -> {
                    if (LoginUtil.isLoggedIn(this)) {
                        if (data != null) {
                            // The selected state decides the action: selected sends 228 (remove),
                            // unselected sends 227 (add).
                            if (mIvCollection.isSelected) {//已收藏
                                requestData(228)
                            } else {//未收藏
                                requestData(227)
                            }
                        }
                    } else {
                        ActivityNavigator.startActivity(this, LoginActivity::class.java)
                    }
                }
                // 购买
                R.id.tvProductPrice -> {
                    if (data != null) {
                        if (LoginUtil.isLoggedIn(this)) {
                            // The button's own text picks the path, so the text set in bindData
                            // controls it. A free or paid-for work reads "立即使用" and sends 155;
                            // otherwise the pay page opens.
                            if (tvProductPrice.text == "立即使用") {
                                // 立即制作
                                requestData(155)
                            } else {
                                val bundle = Bundle()
                                bundle.putString("product_id", "${data?.id}")
                                ActivityNavigator.startActivity(
                                    activityContext,
                                    PreviewWorkPayActivity::class.java,
                                    bundle
                                )
                                // This page closes once the pay page starts, so returning from
                                // payment does not come back here.
                                finish()
                            }
                        } else {
                            ActivityNavigator.startActivity(
                                activityContext,
                                LoginActivity::class.java
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Each id builds its own parameter map. Ids other than those listed are ignored.
     */
    override fun requestData(requestId: Int) {
        when (requestId) {
            // 作品详情
            226 -> {
                val map = hashMapOf<String, String>()
                map["id"] = "${contentId}"
                presenter?.sendParams(requestId, this, ApiConstants.ApiEndpoints.MAKE_DETAIL, map)
            }
            // 收藏
            227 -> {
                val map = hashMapOf<String, String>()
                map["id"] = "${data?.id}"
                presenter?.sendParams(requestId, activityContext, ApiConstants.ApiEndpoints.COLLECTION_CLICK, map)
            }
            // 取消收藏
            228 -> {
                val map = hashMapOf<String, String>()
                map["id"] = "${data?.id}"
                presenter?.sendParams(requestId, activityContext, ApiConstants.ApiEndpoints.COLLECTION_CLICK, map)
            }
            // 进入页面的浏览统计
            129 -> {
                val map = hashMapOf<String, String>()
                map["Os"] = "android"
                map["User_id"] = "${data?.user_id}" + ""
                map["Type"] = "${data?.product_type}"
                map["Content_id"] = "${data?.id}"
                map["Local_link"] = MakeDetailActivity::class.java.name
                presenter?.sendParams(
                    requestId,
                    activityContext,
                    ApiConstants.ApiEndpoints.VIEW_COUNT,
                    map
                )
            }
            // 离开页面的浏览统计
            130 -> {
                val map = hashMapOf<String, String>()
                map["Os"] = "android"
                map["User_id"] = "${data?.user_id}" + ""
                map["Type"] = "${data?.product_type}"
                map["Content_id"] = "${data?.id}"
                map["Local_link"] = MakeDetailActivity::class.java.name
                presenter?.sendParams(
                    requestId,
                    activityContext,
                    ApiConstants.ApiEndpoints.LEAVE_VIEW_COUNT,
                    map
                )
            }
            // 获取预览地址
            257 -> {
                val map = hashMapOf<String, String>()
                map["id"] = "${data?.id}"
                presenter?.sendParams(requestId, this, ApiConstants.ApiEndpoints.PREVIEW_URL, map)
            }

            // 立即制作
            155 -> {
                val map = hashMapOf<String, String>()
                map["id"] = "${data?.id}"
                presenter?.sendParams(requestId, activityContext, ApiConstants.ApiEndpoints.MAKE_NOW, map)
            }
        }
    }

    /**
     * Replies are matched to their request by the same id that requestData used.
     */
    override fun onResult(requestId: Int, response: String?) {
        when (requestId) {
            226 -> {
                // A reply that fails to parse leaves data null. Nothing is bound, no web view is
                // created and no entry statistics are sent.
                val detailData = GsonUtil.fromJson(response, MakeDetailBean::class.java)
                if (detailData != null) {
                    data = detailData.data
                    bindData(detailData.data)
                    // Entry statistics are sent only after data is filled, so user_id, type and id
                    // carry real values.
                    requestData(129)
                }
            }
            227 -> {
                // The icon flips only on a successful reply. Taps made before the reply arrives
                // read the old state and repeat the same request.
                mIvCollection.isSelected = true
                ToastUtils.show("收藏成功")
            }
            228 -> {
                mIvCollection.isSelected = false
                ToastUtils.show("取消收藏")
            }

            // 获取预览地址
            257 -> {
                // This local data shadows the detail field; a null fromJson result loads nothing.
                val data = GsonUtil.fromJson(response, GetPreviewUrlBean::class.java)
                if (data != null) webView?.run {
                    loadUrl(data.data?.url)
                }
            }
            155 -> {
                val bean: EditWorkIdBean? = GsonUtil.fromJson(response, EditWorkIdBean::class.java)

                if (bean != null) {
                    val bundle = Bundle()
                    bundle.putString("product_id", bean.data.toString())
                    bundle.putString("start_activity_key", "edit_web")
                    ActivityNavigator.startActivity(
                        activityContext,
                        EditWebActivity::class.java,
                        bundle
                    )
                    // The detail page closes after the editor starts, with the new work id passed
                    // as product_id.
                    finish()
                }
            }
        }
    }

    override fun onError(requestId: Int, message: String?) {
        // Failures of the statistics requests stay silent so that background calls show no toast.
        if (requestId != 129 && requestId != 130) {
            ToastUtils.show(message)
        }
    }

    override fun onFailure(requestId: Int, message: String?) {
        if (requestId != 129 && requestId != 130) {
            ToastUtils.show(message)
        }
    }

    /**
     * The loading dialog opens for every request except statistics, but dismissLoading runs when
     * any request finishes, statistics included.
     */
    override fun onStatus(requestId: Int, isLoading: Boolean) {
        if (isLoading) {
            if (requestId != 129 && requestId != 130) {
                showLoading(true)
            }
        } else {
            dismissLoading()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindData(b: MakeDetailBean.Data?) {
        tv_title.text = b?.title

        // A new web view is made each time the details are bound. Index 0 puts it beneath the
        // other children of flRool.
        webView = BaseWebView(this)
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        flRool.addView(webView, 0, params)

        GlideImageUtils.loadCircleAvatarSized(
            this,
            b?.head_img,
            ivHeadImg,
            R.drawable.user_moren
        )

        // A missing is_collection counts as not collected.
        mIvCollection.isSelected = b?.is_collection == true


        // 分享
        ivShare.setOnClickListener {
            if (ClickGuard.allowClickWithToast()) {
                val shareBean = ShareBean(
                    b?.share_title,
                    b?.share_description,
                    b?.share_url,
                    b?.share_img
                )

                val dialog = ShareMenuDialog(context)
                dialog.showShareDialog(shareBean)
                dialog.getDialog().setCanceledOnTouchOutside(true)
                dialog.getDialog().setCancelable(true)
            }
        }

        // 类型 7 不显示购买和收藏
        when {
            b?.product_type == 7 -> {
                tvProductPrice.visibility = View.GONE
                mIvCollection.visibility = View.GONE
            }
            b?.is_payment == true || (b?.price ?: 0.0) == 0.0 -> {
                tvProductPrice.text = "立即使用"
                tvProductPrice.background = resources.getDrawable(R.drawable.selector_login_button)
                tvProductPrice.visibility = View.VISIBLE
            }
            else -> {
                tvProductPrice.text = "¥" + PriceFormatter.formatPrice(b?.price ?: 0.0) + "元购买"
                tvProductPrice.background = resources.getDrawable(R.drawable.icon_red_pirce)
                tvProductPrice.visibility = View.VISIBLE
            }
        }

        // 本人不显示购买按钮，显示为立即使用
        if (b?.product_type != 7 && LoginUtil.isLoggedIn(this)) {
            val user = LoginUtil.getLoginMessage(this).user_info?.user_id
            val selfId = user?.toLong()
            if (selfId == b?.user_id) {
                tvProductPrice.text = "立即使用"
            }
        }

        // 我的作品
        if (startType != null) {
            when (startType) {
                DRAFTS -> {//草稿
                    tvProductPrice.visibility = View.GONE
                    mIvCollection.visibility = View.GONE
                    ivShare.visibility = View.GONE
                }
                IS_MY -> {//普通
                    tvProductPrice.visibility = View.GONE
                    mIvCollection.visibility = View.GONE
                }
            }
        }

        // check_status 为 2 时直接加载作品地址，否则请求预览地址
        if (data?.check_status == 2) {
            webView?.loadAppPage(data?.url)
        } else {
            requestData(257)
        }
    }

    /**
     * Results from activities started by the page go on to the web view's handler.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        webView?.mHandler?.handleActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()
        webView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        webView?.onPause()
    }

    override fun onDestroy() {
        // The leave statistics are sent before super.onDestroy, and the web view is torn down
        // last.
        requestData(130)
        super.onDestroy()

        webView?.destroyWebView()
    }
}
