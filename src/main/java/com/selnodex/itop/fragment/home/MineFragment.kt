/*
 * Shows the logged-in user's personal page: a header with nickname, avatar and praise, follow and
 * fan counts, a menu list chosen by user type, wallet figures and a message icon.
 * dispatchInvisible creates the ApiErrorHandler presenter with this fragment as its callback, then
 * calls recreateActivity. That method reads the stored login message and fills the header, builds
 * the menu through setupMenu and prepares the praise dialog. Each onResume sends request 231
 * through the presenter, and its answer flows through onResult into updateProfitView. Menu rows
 * are dispatched by their label text, so the name arrays and the branches in onItemClick must use
 * identical strings.
 */
package com.selnodex.itop.fragment.home

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import cn.jpush.im.android.api.JMessageClient

import com.chad.library.adapter.base.BaseQuickAdapter
import com.orhanobut.logger.Logger
import com.selnodex.itop.R
import com.selnodex.itop.activity.custom.CustomManagementActivity
import com.selnodex.itop.activity.custom.designer.OpenEnterpeiseActivity
import com.selnodex.itop.activity.mine.EditDataActivity
import com.selnodex.itop.activity.mine.FeedbackActivity
import com.selnodex.itop.activity.mine.MineNoticeActivity
import com.selnodex.itop.activity.mine.MyBusinessCardActivity
import com.selnodex.itop.activity.mine.MyCaseActivity
import com.selnodex.itop.activity.mine.MyCollectionActivity
import com.selnodex.itop.activity.mine.MyCouponActivity
import com.selnodex.itop.activity.mine.MyDraftsActivity
import com.selnodex.itop.activity.mine.MyFollowFansActivity
import com.selnodex.itop.activity.mine.MyMaterialActivity
import com.selnodex.itop.activity.mine.MyOrderActivity
import com.selnodex.itop.activity.mine.MyResourceActivity
import com.selnodex.itop.activity.mine.MyiTOPCodeActivity
import com.selnodex.itop.activity.mine.RedEnvelopeExtensionActivity
import com.selnodex.itop.activity.mine.SettingActivity
import com.selnodex.itop.activity.mine.VerificationManagementActivity
import com.selnodex.itop.activity.mine.WalletChargeActivity
import com.selnodex.itop.activity.mine.onlineRetailers.ActivitiesAttendedActivity
import com.selnodex.itop.activity.mine.onlineRetailers.CreateActivitiesActivity
import com.selnodex.itop.activity.myWork.MyWorksActivity
import com.selnodex.itop.activity.pay.CashWithdrawalActivity
import com.selnodex.itop.activity.pay.MyWalletActivity
import com.selnodex.itop.activity.pay.WalletDetailsActivity
import com.selnodex.itop.activity.qrc.ScanActivity
import com.selnodex.itop.adapter.my.MineAdapter
import com.selnodex.itop.base.BaseFragment
import com.selnodex.itop.editWebJs.ValueAddedServiceActivity
import com.selnodex.itop.model.LoginMsg
import com.selnodex.itop.model.MenuBean
import com.selnodex.itop.model.PaymentAllProfitBean
import com.selnodex.itop.model.PostResult
import com.selnodex.itop.view.dialogUtil.RxDialog

import kotlinx.android.synthetic.main.fragment_mine.*

import org.json.JSONException
import org.json.JSONObject

import unnamed.ActivityNavigator
import unnamed.ApiConstants
import unnamed.ApiErrorHandler
import unnamed.GlideImageUtils
import unnamed.GsonUtil
import unnamed.LoginUtil
import unnamed.PermissionCallback
import unnamed.PermissionRequester
import unnamed.PriceFormatter
import unnamed.RequestCallback2
import unnamed.ResultListener
import unnamed.ToastUtils

/**
 * 我的
 */
class MineFragment : BaseFragment(), View.OnClickListener, RequestCallback2, BaseQuickAdapter.OnItemClickListener  {

    /**
     * Cached by recreateActivity and passed as a parcelable to the follow/fans and notice screens;
     * stays null until a logged-in refresh has run.
     */
    private var loginMsg: LoginMsg? = null
    /**
     * Built in dispatchInvisible. requestData calls it with safe calls, so a request made before
     * it exists is dropped without a callback.
     */
    private var presenter: ResultListener? = null
    /**
     * Created lazily by showPraiseDialog and shown by a tap on mTvPraised; while still null, that
     * tap does nothing.
     */
    private var dialog: RxDialog? = null

    /**
     * Stays -1 until recreateActivity stores the real type; with -1, updateProfitView matches
     * neither label branch and only sets the balance.
     */
    private var userType = -1

    override fun tryLoadData(): Boolean {
        return true
    }

    @SuppressLint("SetTextI18n")
    override fun onEvent(event: PostResult?) {
        // "update_data" re-reads the stored login message into every view; "follow_tota" carries
        // only a new follow count. Other tags and a null event are ignored.
        when (event?.tag) {
            "update_data" -> recreateActivity()
            "follow_tota" -> {
                // The payload must be a non-null Int; any other value makes the cast throw.
                tvFollow.text = "${PriceFormatter.formatCount(event?.result as Int)}关注"
                Logger.d("---->:${event?.result as Int}")
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_mine

    @SuppressLint("SetTextI18n")
    override fun initViews(view: View?) {

    }

    /**
     * Each call replaces the presenter with a new one before refreshing the header from stored
     * login data.
     */
    override fun dispatchInvisible() {
        presenter = ApiErrorHandler(mActivity, this)
        recreateActivity()
    }

    @SuppressLint("SetTextI18n")
    override fun onResume() {
        super.onResume()
        // Runs on every resume so the wallet figures are re-fetched whenever the page comes back;
        // nothing is sent while presenter is still null.
        requestData(231)
        val noteRedNum = JMessageClient.getAllUnReadMsgCount()//获取未读消息数
        val msg = LoginUtil.getLoginMessage(mContext)
        val messageCount = msg?.user_operation?.message_count//系统消息数
        // A missing stored login message, user_operation or message_count counts as zero; the icon
        // switches to icon_mien_news when either the
        // system message count or the chat unread count is above zero.
        if ((messageCount ?: 0) > 0 || noteRedNum>0) {
            mIvNews.setImageResource(R.drawable.icon_mien_news)
            Logger.d("消息--->:$noteRedNum")
        }else{
            mIvNews.setImageResource(R.drawable.icon_mien_news2)
        }
    }

    /**
     * 刷新
     */
    @SuppressLint("SetTextI18n")
    private fun recreateActivity() {
        // When no user is logged in, every header view and the menu keep whatever they showed
        // before.
        if (LoginUtil.isLoggedIn(context)) {
            loginMsg = LoginUtil.getLoginMessage(context)
            val userInfo = loginMsg?.user_info
            // Types 0 and 1 take the name from user_info, types 2 and 3 from other_info; a null or
            // other type leaves the nickname unchanged.
            when (loginMsg?.user_type) {
                0, 1 -> {
                    mTvNickName.text = userInfo?.nickname
                }
                2, 3 -> mTvNickName.text = loginMsg?.other_info?.name
            }
            GlideImageUtils.loadCircleWithBorder(context, userInfo?.head_img, ivHeadImg, R.drawable.user_moren, 4, Color.parseColor("#ffffff"))
            // Stored so that updateProfitView, which runs later from a network answer, can choose
            // its labels without reading the login data again.
            userType = LoginUtil.getLoginMessage(context).user_type ?: -1
            setupMenu(userInfo, LoginUtil.getLoginMessage(context).user_type)
            // Missing counts are shown as zero after PriceFormatter.formatCount.
            mTvPraised.text = "${PriceFormatter.formatCount(loginMsg?.praise_total ?: 0)}获赞"
            tvFollow.text = "${PriceFormatter.formatCount(loginMsg?.user_operation?.follow_count ?: 0)}关注"
            tvFans.text = "${PriceFormatter.formatCount(loginMsg?.fans_total ?: 0)}粉丝"
            // This only prepares the dialog's content; it is shown later, when mTvPraised is
            // tapped.
            showPraiseDialog()
        }
    }

    /**
     * Parallel to personalMenuNames: index i of one pairs with index i of the other. setupMenu
     * loops over the icon indices, so the names array must be at least as long, and both hold 11
     * entries.
     */
    private val personalMenuIcons = intArrayOf(R.mipmap.icon_itop_code, R.drawable.icon_mime_my_order, R.drawable.icon_mime_my_works, R.drawable.icon_mime_my_works_business_card, R.drawable.icon_mine_my_promotion, R.drawable.icon_participate_activities, R.drawable.icon_mine_activitie_created, R.drawable.icon_mine_sean, R.drawable.icon_settled_in, R.drawable.icon_mine_customer_service, R.drawable.icon_feedback)
    /**
     * These labels are also the keys matched in onItemClick; renaming one here without changing
     * the matching branch there makes its row do nothing when tapped.
     */
    private val personalMenuNames = arrayOf("我的iTOP码", "我的订单", "我的作品", "我的名片", "我的推广", "我参加的活动", "我创建的活动", "扫一扫", "入驻企业", "客服电话", "意见反馈")

    /**
     * Creator menu, 14 entries, paired by index with creatorMenuNames.
     */
    private val creatorMenuIcons = intArrayOf(R.mipmap.icon_itop_code, R.drawable.icon_mime_my_order, R.drawable.icon_mime_my_works, R.drawable.icon_mine_source_material, R.drawable.icon_mine_case, R.drawable.icon_mime_my_works_business_card, R.drawable.icon_mine_my_promotion, R.drawable.icon_participate_activities, R.drawable.icon_mine_activitie_created, R.mipmap.icon_verification, R.drawable.icon_mine_agent, R.drawable.icon_mine_sean, R.drawable.icon_mine_customer_service, R.drawable.icon_feedback)
    private val creatorMenuNames = arrayOf("我的iTOP码", "我的订单", "我的作品", "我的素材", "我的案例", "我的名片", "我的推广", "我参加的活动", "我创建的活动", "核销管理", "申请成为代理商", "扫一扫", "客服电话", "意见反馈")

    /**
     * Enterprise menu, 13 entries, paired by index with enterpriseMenuNames.
     */
    private val enterpriseMenuIcons = intArrayOf(R.mipmap.icon_itop_code, R.drawable.icon_mime_my_order, R.drawable.icon_mime_my_works, R.drawable.icon_mime_my_works_business_card, R.drawable.icon_mine_my_promotion, R.drawable.icon_mine_my_resources, R.drawable.icon_participate_activities, R.drawable.icon_mine_activitie_created, R.mipmap.icon_verification, R.drawable.icon_mine_sean, R.drawable.icon_mine_agent, R.drawable.icon_mine_customer_service, R.drawable.icon_feedback)
    private val enterpriseMenuNames = arrayOf("我的iTOP码", "我的订单", "我的作品", "我的名片", "我的推广", "我的资源", "我参加的活动", "我创建的活动", "核销管理", "扫一扫", "申请成为代理商", "客服电话", "意见反馈")

    /**
     * Same 13 entries as the enterprise menu, but "申请成为代理商" comes before "扫一扫"; still paired by
     * index with mediaMenuNames.
     */
    private val mediaMenuIcons = intArrayOf(R.mipmap.icon_itop_code, R.drawable.icon_mime_my_order, R.drawable.icon_mime_my_works, R.drawable.icon_mime_my_works_business_card, R.drawable.icon_mine_my_promotion, R.drawable.icon_mine_my_resources, R.drawable.icon_participate_activities, R.drawable.icon_mine_activitie_created, R.mipmap.icon_verification, R.drawable.icon_mine_agent, R.drawable.icon_mine_sean, R.drawable.icon_mine_customer_service, R.drawable.icon_feedback)
    private val mediaMenuNames = arrayOf("我的iTOP码", "我的订单", "我的作品", "我的名片", "我的推广", "我的资源", "我参加的活动", "我创建的活动", "核销管理", "申请成为代理商", "扫一扫", "客服电话", "意见反馈")

    @SuppressLint("SetTextI18n")
    private fun setupMenu(info: LoginMsg.UserInfo?, integer: Int?) {

        // A fresh list is built on every refresh, so rows never pile up across calls.
        val medal = ArrayList<MenuBean>()
        // A null type or one outside 0 to 3 yields an empty menu and leaves tvEdit and tvUserName
        // as they were.
        when (integer) {
            0 -> {
                // Only personal users get the edit-profile entry; each other branch hides it.
                tvEdit.visibility = View.VISIBLE
                // A certification_status of exactly 2 shows "已实名"; any other value, null included,
                // shows "未实名".
                tvUserName.text = if (info?.certification_status == 2) "已实名" else "未实名"
                for (i in personalMenuIcons.indices) {
                    val bean = MenuBean()
                    bean.iconId = personalMenuIcons[i]
                    bean.name = personalMenuNames[i]
                    medal.add(bean)
                }
            }
            1 -> {
                tvEdit.visibility = View.GONE
                tvUserName.text = "创作人"
                for (i in creatorMenuIcons.indices) {
                    val bean = MenuBean()
                    bean.iconId = creatorMenuIcons[i]
                    bean.name = creatorMenuNames[i]
                    medal.add(bean)
                }
            }

            2 -> {
                tvEdit.visibility = View.GONE
                tvUserName.text = "企业用户"
                for (i in enterpriseMenuIcons.indices) {
                    val bean = MenuBean()
                    bean.iconId = enterpriseMenuIcons[i]
                    bean.name = enterpriseMenuNames[i]
                    medal.add(bean)
                }
            }

            3 -> {
                tvEdit.visibility = View.GONE
                tvUserName.text = "媒体人"
                for (i in mediaMenuIcons.indices) {
                    val bean = MenuBean()
                    bean.iconId = mediaMenuIcons[i]
                    bean.name = mediaMenuNames[i]
                    medal.add(bean)
                }
            }
        }

        // A new adapter and layout manager replace the previous ones on each refresh.
        val adapter = MineAdapter(medal)
        val linearLayoutManager by lazy { LinearLayoutManager(activity) }
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.adapter = adapter
        // Row taps come back to onItemClick, which reads the tapped row's label rather than using
        // its position.
        adapter.setOnItemClickListener(this)
    }

    /**
     * Every header control is routed to the single onClick dispatcher below.
     */
    override fun onPostViewCreated() {
        ivSetting.setOnClickListener(this)
        ivOpenMember.setOnClickListener(this)
        tvWallet.setOnClickListener(this)
        tvFollow.setOnClickListener(this)
        tvFans.setOnClickListener(this)
        tvRecharge.setOnClickListener(this)
        tvWalletDetails.setOnClickListener(this)
        tvCashWithdrawal.setOnClickListener(this)
        tvCollection.setOnClickListener(this)
        tvDrafts.setOnClickListener(this)
        tvCoupon.setOnClickListener(this)
        tvEdit.setOnClickListener(this)
        mIvNews.setOnClickListener(this)
        mTvPraised.setOnClickListener(this)
    }

    /**
     * Both requests send an empty parameter map: 100 asks for enterprise status and 231 for the
     * payment and profit summary. Any other code is ignored.
     */
    override fun requestData(requestCode: Int) {
        when (requestCode) {
            100 -> {
                val map = HashMap<String, String>()
                presenter?.sendParams(requestCode, mContext, ApiConstants.ApiEndpoints.ENTERPRISE_STATUS, map)
            }

            231 -> {
                val map = HashMap<String, String>()
                presenter?.sendParams(requestCode, mContext, ApiConstants.ApiEndpoints.PAYMENT_ALL_PROFIT, map)
            }
        }
    }

    override fun onResult(requestCode: Int, result: String?) {
        when (requestCode) {
            100 -> try {
                val json = result
                val dataJson = JSONObject(json)
                // org.json's getString also returns a numeric code as text, so a numeric 200
                // matches too. Malformed JSON or a missing "code" throws JSONException, which is
                // only printed, and no screen opens.
                if (dataJson.getString("code") == "200") {
                    ActivityNavigator.startActivity(mContext, CustomManagementActivity::class.java, null)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            231 -> {
                // A null parse result or a missing data object reaches updateProfitView as null,
                // and every figure then shows as zero.
                val fromJson = GsonUtil.fromJson(result, PaymentAllProfitBean::class.java)
                updateProfitView(fromJson?.data)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateProfitView(data: PaymentAllProfitBean.Data?) {
        // An answer that comes after the view is destroyed has nothing left to show.
        if (view == null) return

        // Types 0, 1 and 3 show total income and total withdrawn; type 2 shows the subsidy
        // red-packet balance and red-packet promotion spend instead.
        when (userType) {
            0,1,3 -> {
                tvPriceTitle2.text = "累计收益(元)"
                tvPrice2.text = "¥${PriceFormatter.formatPrice(data?.totalIncoming ?: 0.0)}"
                tvPriceText.text = "已累计提现：${PriceFormatter.formatPrice(data?.totalWithdraw ?: 0.0)}"
            }
            2->{
                tvPriceTitle2.text = "补贴红包余额(元)"
                tvPrice2.text="¥${PriceFormatter.formatPrice(data?.subsidyRedPacket ?: 0.0)}"
                tvPriceText.text = "已发放红包推广费用：${PriceFormatter.formatPrice(data?.totalPublicOrderPrice ?: 0.0)}"
            }
        }

        // The balance is shown for every user type, defaulting to 0.0.
        tvPrice.text = "¥${PriceFormatter.formatPrice(data?.balance ?: 0.0)}"

        // First pass, sized by tvPrice alone: over 10 characters gives 14f, 7 to 10 gives 18f, and
        // 6 or fewer gives 22f. For example, an 8-character text gives 18f.
        if (tvPrice.text.toString().length > 10) {
            tvPrice.textSize=14.0f
            tvPrice2.textSize=14.0f
        } else if (tvPrice.text.toString().length > 6) {
            tvPrice.textSize=18.0f
            tvPrice2.textSize=18.0f
        } else {
            tvPrice.textSize=22.0f
            tvPrice2.textSize=22.0f
        }

        // This second pass runs after the first and overwrites its sizes, so the final size for
        // both views follows the longer of the two texts. For example, "¥12345.67" in tvPrice
        // (9 characters) gives 18f even when tvPrice2 has only 5 characters.
        if (maxOf(tvPrice.text.toString().length, tvPrice2.text.toString().length) > 10) {
            tvPrice.textSize=14.0f
            tvPrice2.textSize=14.0f
        } else if (maxOf(tvPrice.text.toString().length, tvPrice2.text.toString().length) > 6) {
            tvPrice.textSize=18.0f
            tvPrice2.textSize=18.0f
        } else {
            tvPrice.textSize=22.0f
            tvPrice2.textSize=22.0f
        }
    }

    /**
     * A failed enterprise-status request (100) opens OpenEnterpeiseActivity rather than showing a
     * message; every other code shows the server message as a toast.
     */
    override fun onError(requestCode: Int, msg: String?) {
        when (requestCode) {
            100 -> ActivityNavigator.startActivity(mContext, OpenEnterpeiseActivity::class.java)
            else -> ToastUtils.show(msg)
        }
    }

    /**
     * Failures produce no visible feedback here.
     */
    override fun onFailure(requestCode: Int, msg: String?) {

    }

    /**
     * Loading state is not shown on this page.
     */
    override fun onStatus(requestCode: Int, isLoading: Boolean) {

    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // If the row view or its tv_name is missing, the nullable text becomes the string "null",
        // which matches no branch, so nothing happens.
        val s = view?.findViewById<TextView>(R.id.tv_name)?.text.toString().trim()
        when (s) {
            "我的iTOP码" -> ActivityNavigator.startActivity(mContext, MyiTOPCodeActivity::class.java)
            "申请成为代理商", "入驻企业" ->
                ToastUtils.show("请前往PC端去申请  www.web-portal.example")
            "扫一扫" -> ActivityNavigator.startActivity(mContext, ScanActivity::class.java)
            "我创建的活动" -> ActivityNavigator.startActivity(mContext, CreateActivitiesActivity::class.java)
            "我参加的活动" -> ActivityNavigator.startActivity(mContext, ActivitiesAttendedActivity::class.java)
            "客服电话" -> showCallPermissionDialog()
            "意见反馈" -> {
                // FeedbackActivity receives an empty string under its emptyText key.
                val bundle = Bundle()
                bundle.putString(FeedbackActivity.emptyText, "")
                openActivity(FeedbackActivity::class.java, bundle)
            }
            "我的作品" -> ActivityNavigator.startActivity(mContext, MyWorksActivity::class.java)
            "我的名片" -> ActivityNavigator.startActivity(mContext, MyBusinessCardActivity::class.java)
            "我的推广" -> ActivityNavigator.startActivity(mContext, RedEnvelopeExtensionActivity::class.java)
            "我的案例" -> ActivityNavigator.startActivity(mContext, MyCaseActivity::class.java)
            "我的素材" -> ActivityNavigator.startActivity(mContext, MyMaterialActivity::class.java)
            "我的订单" -> ActivityNavigator.startActivity(mContext, MyOrderActivity::class.java)
            "我的资源" -> ActivityNavigator.startActivity(mContext, MyResourceActivity::class.java)
            "核销管理" -> ActivityNavigator.startActivity(mContext, VerificationManagementActivity::class.java)
        }

    }

    /**
     * Asks for CALL_PHONE through PermissionRequester, passing a builder with the title, message
     * and button texts for the permission prompt. Only a granted result opens the dialer; a denial
     * shows a toast.
     */
    private fun showCallPermissionDialog() {
        val dialogBuilder = PermissionRequester.PermissionDialogBuilder(
                "提示",
                "当前应用缺少读取拨打电话权限。\n \n请点击 \"设置\"-\"权限\"-打开所需权限。\n",
                "取消", "打开权限")
        PermissionRequester.request(mContext, object : PermissionCallback {
            override fun onGranted(permissions: Array<String>) {
                // 拨打电话
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:02000000000"))
                // ACTION_DIAL opens the dialer with the number filled in; the user still has to
                // place the call.
                startActivity(intent)
            }

            override fun onDenied(permissions: Array<String>) {
                ToastUtils.show("用户拒绝开启拨打电话权限")
            }
        }, arrayOf(Manifest.permission.CALL_PHONE), true, dialogBuilder)
    }

    override
    fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivSetting -> {
                openActivity(SettingActivity::class.java)
            }

            R.id.ivOpenMember -> {
                ActivityNavigator.startActivity(mContext, ValueAddedServiceActivity::class.java)
            }

            R.id.tvWallet -> {
                openActivity(MyWalletActivity::class.java)
            }

            // Follow and fans open the same screen with the cached login message, which is null if
            // no logged-in refresh has happened yet.
            R.id.tvFollow, R.id.tvFans -> {
                val bundle = Bundle()
                bundle.putParcelable("data_entity_key", loginMsg)
                openActivity(MyFollowFansActivity::class.java, bundle)
            }

            R.id.tvCollection -> {
                openActivity(MyCollectionActivity::class.java)
            }

            R.id.tvDrafts -> {
                openActivity(MyDraftsActivity::class.java)
            }

            R.id.tvCoupon -> {
                openActivity(MyCouponActivity::class.java)
            }

            R.id.tvEdit -> {
                openActivity(EditDataActivity::class.java)
            }
            R.id.tvRecharge -> {
                openActivity(WalletChargeActivity::class.java)
            }
            R.id.tvWalletDetails -> {
                ActivityNavigator.startActivity(context, WalletDetailsActivity::class.java)
            }
            R.id.tvCashWithdrawal -> {
                openActivity(CashWithdrawalActivity::class.java)
            }
            R.id.mIvNews -> {
                val bundle = Bundle()
                bundle.putParcelable("data_entity_key", loginMsg)
                val msg = LoginUtil.getLoginMessage(mContext)
                // The user type is passed as text; a missing login message or type becomes the
                // string "null".
                bundle.putString(MineNoticeActivity.TAG, msg?.user_type.toString())
                ActivityNavigator.startActivity(mContext, MineNoticeActivity::class.java, bundle)
            }
            R.id.mTvPraised -> {
                dialog?.show()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showPraiseDialog() {
        // One dialog instance is kept and reused across refreshes.
        if (dialog == null) {
            dialog = RxDialog(mContext, 1.0f, Gravity.CENTER, R.style.dialog_animation)
        }
        // The content is rebuilt only while the dialog is hidden, so a refresh never swaps the
        // view under an open dialog.
        if (dialog == null || !dialog!!.isShowing) {
            val view = LayoutInflater.from(mContext).inflate(R.layout.dialog_praise_total, null)
            view.findViewById<View>(R.id.tv_determine).setOnClickListener { dialog?.dismiss() }
            val mTvPopHint = view.findViewById<TextView>(R.id.tv_user_name)
            val tvPoint = view.findViewById<TextView>(R.id.tv_praise_total)
            mTvPopHint.text = "共获得"
            // A missing praise total is shown as 0.
            tvPoint.text = (loginMsg?.praise_total ?: 0).toString()
            dialog?.applyLayout()
            dialog?.applyLayout()
            dialog?.setCancelable(true)
            dialog?.setCanceledOnTouchOutside(true)
            // Content is set last, after the layout and cancel settings, and replaces any content
            // from an earlier refresh.
            dialog?.setContentView(view)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
