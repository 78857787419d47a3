/*
 * Shows the receipt tab: a title bar, the wallet balance, a child list fragment chosen by the
 * stored user type, a bottom dialog of publishing entries, and a search popup. initViews reads the
 * saved login message, swaps the matching child into fl_replace, then builds the dialog and popup,
 * so userType must be set before the dialog is built. onResume sends request codes 20 and 122
 * through presenter, and the answers come back to onResult under the same codes. Refresh and
 * search post PostResult events over EventBus, keyed by the current title text, so the title text
 * decides which child list is targeted.
 */
package com.selnodex.itop.fragment.mian

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.v4.app.FragmentTransaction
import android.support.v7.widget.LinearLayoutCompat
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import com.selnodex.itop.R
import com.selnodex.itop.activity.mine.AgreementActivity
import com.selnodex.itop.activity.mine.LoginActivity
import com.selnodex.itop.activity.receipt.RedEnvelopePromotionActivity
import com.selnodex.itop.activity.receipt.ResourceInterchangeActivity
import com.selnodex.itop.base.BaseFragment
import com.selnodex.itop.fragment.receipt.MediaManReceiptFragment
import com.selnodex.itop.fragment.receipt.ResourceInterchangeFragment
import com.selnodex.itop.fragment.receipt.WelfareSquareFragment
import com.selnodex.itop.model.PostResult
import com.selnodex.itop.model.UserGetUserWalletBean
import com.selnodex.itop.view.dialogUtil.RxDialog

import unnamed.ActivityNavigator
import unnamed.ApiConstants
import unnamed.ApiErrorHandler
import unnamed.GsonUtil
import unnamed.KeyboardUtils
import unnamed.LoginUtil
import unnamed.PriceFormatter
import unnamed.RequestCallback2
import unnamed.ResultListener
import unnamed.TextListener
import unnamed.ToastUtils
import org.greenrobot.eventbus.EventBus

/**
 * Acts as its own click listener for the title-bar icons and as the RequestCallback2 that the
 * presenter reports to.
 */
class ReceiptFragment : BaseFragment(), View.OnClickListener, RequestCallback2 {

    /**
     * These strings are both the visible title and the routing key that onClick and the search
     * popup compare against, so changing one changes where refresh and search events go.
     */
    companion object {
        const val WELFARE_SQUARE_TITLE = "福利广场"
        const val RESOURCE_INTERCHANGE_TITLE = "资源互换"

    }
    /**
     * Set only when logged in, with -1 when user_type is null; it stays 0 for a guest, so a
     * guest's dialog gets the type-0 rows.
     */
    private var userType = 0
    /**
     * Null until dispatchInvisible runs; before that, requestData's safe calls send nothing.
     */
    private var presenter: ResultListener? = null
    /**
     * Created once and reused; every recreateActivity call gives it a freshly inflated content
     * view.
     */
    private var dialog: RxDialog? = null
    private var popupWindow: PopupWindow? = null

    override fun tryLoadData() = false

    override fun getLayoutId(): Int {
        return R.layout.fragment_receipt
    }

    override fun dispatchInvisible() {
        // A new handler replaces the old one on each call, with this fragment as the callback, so
        // onResult, onError and onFailure receive every reply.
        presenter = ApiErrorHandler(mContext, this)
    }

    override fun onResume() {
        super.onResume()
        // The login info and the balance at the top load each time the tab shows.
        if (LoginUtil.isLoggedIn(mContext)) {
            // Code 20 refreshes the saved login info and 122 loads the wallet; onResult tells them
            // apart by these codes.
            requestData(20)
            requestData(122)
        }
    }

    private var transaction: FragmentTransaction? = null

    override fun initViews(view: View?) {

        // The !! throws if the fragment has no FragmentManager, so initViews must only run while
        // attached.
        transaction = fragmentManager!!.beginTransaction()
        if (LoginUtil.isLoggedIn(mContext)) {
            userType = LoginUtil.getLoginMessage(context).user_type ?: -1



            // user_type is read again here, not taken from userType, so a null or unknown type
            // matches no branch: the transaction replaces nothing and the title keeps its layout
            // text.
            when (LoginUtil.getLoginMessage(context).user_type) {
                // Types 0 and 1 share the welfare list; only the dialog rows differ between them.
                0, 1 -> {

                    requireView().findViewById<TextView>(R.id.tvTitle).text =
                        WELFARE_SQUARE_TITLE
                    transaction?.replace(R.id.fl_replace, WelfareSquareFragment())
                }
                2 -> {

                    requireView().findViewById<TextView>(R.id.tvTitle).text =
                        RESOURCE_INTERCHANGE_TITLE
                    transaction?.replace(R.id.fl_replace, ResourceInterchangeFragment())
                }
                // Type 3 lets the child set the title through the tab listener. Refresh and search
                // only reach it when the reported title equals one of the two constants.
                3 -> {

                    requireView().findViewById<TextView>(R.id.tvTitle).text =
                        RESOURCE_INTERCHANGE_TITLE
                    val changeFragment=MediaManReceiptFragment()
                    transaction?.replace(R.id.fl_replace, changeFragment)
                    changeFragment.setTabListener(object :
                        TextListener {
                        override fun onText(title: String) {
                            requireView().findViewById<TextView>(R.id.tvTitle).text =
                                title
                        }

                    })
                }
            }
        } else {
            // A guest gets the welfare list, but the title text is not set here, so refresh and
            // search post only if the layout's default title matches a constant.
            transaction?.replace(R.id.fl_replace, WelfareSquareFragment())
        }
        // Unlike commit, this does not throw when the activity has already saved its state. The
        // price is that the swap can be lost on restore.
        transaction?.commitAllowingStateLoss()

        // The dialog rows depend on userType, so this must stay after userType is assigned above.
        recreateActivity()
        initSearchPopup()
    }

    override fun onPostViewCreated() {
        requireView().findViewById<ImageView>(R.id.ivAddOrder).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.ivSearch).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.ivRefresh).setOnClickListener(this)

    }

    /**
     * Both requests send an empty parameter map; the endpoint alone selects the data.
     */
    override fun requestData(i: Int) {

        when (i) {
            20 -> {
                val map = HashMap<String, String>()
                presenter?.sendParams(
                    20,
                    activity,
                    ApiConstants.ApiEndpoints.USER_GET_LOGIN_INFO,
                    map
                )
            }
            122 -> {
                //个人金额
                val map = HashMap<String, String>()

                presenter?.sendParams(i, mContext, ApiConstants.ApiEndpoints.USER_GET_USER_WALLET, map)
            }
        }
    }

    override fun onResult(i: Int, s: String?) {
        if (i == 20) {
            // The raw response string is stored as the login message. initViews does not run again
            // here, so a changed user_type only shows the next time initViews runs.
            LoginUtil.saveLoginMessage(context, s)

        } else if (i == 122 && view != null) {
            val bean = GsonUtil.fromJson(s, UserGetUserWalletBean::class.java)
            // A missing bean, data or price falls back to 0.00, so the label always shows a
            // formatted amount.
            val price = bean?.data?.price ?: 0.00
            val s1 = PriceFormatter.formatPrice(price)

            requireView().findViewById<TextView>(R.id.tvMoney).text = s1
            // Font size shrinks as the string grows: over 10 characters gives 8, 9 to 10 gives 10,
            // 7 to 8 gives 16, otherwise 24. For example, an 8-character string such as "12345.67"
            // is shown at 16. These sizes are in sp, through TextView.setTextSize.
            if (s1.length > 10) {
                requireView().findViewById<TextView>(R.id.tvMoney).textSize = 8f
            } else if (s1.length > 8) {
                requireView().findViewById<TextView>(R.id.tvMoney).textSize = 10f
            } else if (s1.length > 6) {
                requireView().findViewById<TextView>(R.id.tvMoney).textSize = 16f
            } else {
                requireView().findViewById<TextView>(R.id.tvMoney).textSize = 24f
            }
        }
    }

    /**
     * Server errors and request failures are both shown only as a toast of the message; the
     * balance keeps its previous text.
     */
    override fun onError(i: Int, s: String?) {
        ToastUtils.show(s)
    }

    override fun onFailure(i: Int, s: String?) {
        ToastUtils.show(s)
    }

    /**
     * Status changes from the presenter are ignored.
     */
    override fun onStatus(i: Int, b: Boolean) {

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivSearch -> {
                // The popup opens just below the title bar, at full width.
                popupWindow?.showAsDropDown(requireView().findViewById<RelativeLayout>(R.id.rlTitle))
            }
            R.id.ivRefresh -> {

                val tvTitle = requireView().findViewById<TextView>(R.id.tvTitle)
                val text = tvTitle.text
                // A refresh is posted as a PostResult with an empty second argument; search posts
                // the same key with the keyword. Any other title text posts nothing.
                if (text == RESOURCE_INTERCHANGE_TITLE) {

                    EventBus.getDefault()
                        .post(
                            PostResult(
                                "resource_interchange_title",
                                ""
                            )
                        )

                } else if (text == WELFARE_SQUARE_TITLE) {

                    EventBus.getDefault()
                        .post(PostResult("welfare_square_title", ""))
                }

            }
            R.id.ivAddOrder -> {
                if (LoginUtil.isLoggedIn(mContext)) {
                    // dialog is non-null here because initViews has built it. Guests are sent to
                    // login instead.
                    dialog?.show()
                } else {

                    ActivityNavigator.startActivity(
                        context,
                        LoginActivity::class.java,
                        null,
                        true
                    )
                }

            }
        }
    }

    /**
     * Builds the add-order sheet. Each row starts an activity and then dismisses the dialog, and
     * userType decides which rows are visible.
     */
    private fun recreateActivity() {
        if (dialog == null) {
            dialog = RxDialog(mContext, 1.0f, Gravity.BOTTOM, R.style.dialog_animation)
        }
        val view = LayoutInflater.from(mContext).inflate(R.layout.dialog_add_order, null)
        val ll_resource_interchange_release =
            view.findViewById<LinearLayoutCompat>(R.id.ll_resource_interchange_release)
        val tv_resource_interchange_release =
            view.findViewById<TextView>(R.id.tv_resource_interchange_release)
        ll_resource_interchange_release.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val bundle = Bundle()
                // This extra tells ResourceInterchangeActivity which screen to open.
                bundle.putString("start_activity_key", "add_resource")
                ActivityNavigator.startActivity(
                    context,
                    ResourceInterchangeActivity::class.java, bundle
                )
                dialog?.dismiss()
            }

        })
        val ll_red_envelope_promotion =
            view.findViewById<LinearLayoutCompat>(R.id.ll_red_envelope_promotion)
        val tv_red_envelope_promotion = view.findViewById<TextView>(R.id.tv_red_envelope_promotion)
        ll_red_envelope_promotion.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                ActivityNavigator.startActivity(
                    context,
                    RedEnvelopePromotionActivity::class.java
                )
                dialog?.dismiss()
            }

        })
        val ll_case_publishing = view.findViewById<LinearLayoutCompat>(R.id.ll_case_publishing)
        val tv_case_publishing = view.findViewById<TextView>(R.id.tv_case_publishing)
        ll_case_publishing.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                val bundle = Bundle()
                // The case, media, design-invitation and directional rows all open
                // AgreementActivity, differing only in the int passed under "title": 7, 8, 9 or
                // 10.
                bundle.putInt("title", 7)
                ActivityNavigator.startActivity(
                    mContext,
                    AgreementActivity::class.java, bundle
                )
                dialog?.dismiss()
            }

        })
        val ll_media_delivery = view.findViewById<LinearLayoutCompat>(R.id.ll_media_delivery)
        val tv_media_delivery = view.findViewById<TextView>(R.id.tv_media_delivery)
        ll_media_delivery.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val bundle = Bundle()
                bundle.putInt("title", 8)
                ActivityNavigator.startActivity(
                    mContext,
                    AgreementActivity::class.java, bundle
                )
                dialog?.dismiss()
            }

        })
        val ll_design_invitation = view.findViewById<LinearLayoutCompat>(R.id.ll_design_invitation)
        val tv_design_invitation = view.findViewById<TextView>(R.id.tv_design_invitation)
        ll_design_invitation.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val bundle = Bundle()
                bundle.putInt("title", 9)
                ActivityNavigator.startActivity(
                    mContext,
                    AgreementActivity::class.java, bundle
                )
                dialog?.dismiss()
            }

        })
        val ll_directional_design = view.findViewById<LinearLayoutCompat>(R.id.ll_directional_design)
        val tv_directional_design = view.findViewById<TextView>(R.id.tv_directional_design)
        ll_directional_design.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val bundle = Bundle()
                bundle.putInt("title", 10)
                ActivityNavigator.startActivity(
                    mContext,
                    AgreementActivity::class.java, bundle
                )
                dialog?.dismiss()

            }

        })
        val close = view.findViewById<ImageView>(R.id.tv_close)
        close.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dialog?.dismiss()
            }

        })
        // Type 0 shows red envelope and directional design; type 1 adds case publishing; types 2
        // and 3 show every row except case publishing and differ only in background. Any other
        // value, such as -1, keeps the layout's own visibilities.
        when (userType) {
            0 -> {
                ll_resource_interchange_release.visibility = View.GONE
                ll_red_envelope_promotion.visibility = View.VISIBLE
                ll_case_publishing.visibility = View.GONE
                ll_media_delivery.visibility = View.GONE
                ll_design_invitation.visibility = View.GONE
                ll_directional_design.visibility = View.VISIBLE
                view.setBackgroundResource(R.drawable.icon_media_peo_accept_order_dialog_bg2)
            }
            1 -> {
                ll_resource_interchange_release.visibility = View.GONE
                ll_red_envelope_promotion.visibility = View.VISIBLE
                ll_case_publishing.visibility = View.VISIBLE
                ll_media_delivery.visibility = View.GONE
                ll_design_invitation.visibility = View.GONE
                ll_directional_design.visibility = View.VISIBLE
                view.setBackgroundResource(R.drawable.icon_media_peo_accept_order_dialog_bg2)
            }
            2 -> {
                ll_resource_interchange_release.visibility = View.VISIBLE
                ll_red_envelope_promotion.visibility = View.VISIBLE
                ll_case_publishing.visibility = View.GONE
                ll_media_delivery.visibility = View.VISIBLE
                ll_design_invitation.visibility = View.VISIBLE
                ll_directional_design.visibility = View.VISIBLE
                view.setBackgroundResource(R.drawable.icon_media_peo_accept_order_dialog_bg)
            }
            3 -> {
                ll_resource_interchange_release.visibility = View.VISIBLE
                ll_red_envelope_promotion.visibility = View.VISIBLE
                ll_case_publishing.visibility = View.GONE
                ll_media_delivery.visibility = View.VISIBLE
                ll_design_invitation.visibility = View.VISIBLE
                ll_directional_design.visibility = View.VISIBLE
                view.setBackgroundResource(R.drawable.icon_media_peo_accept_order_dialog_bg2)
            }
        }
        // setContentView comes last so the dialog gets the view after every listener and
        // visibility has been applied.
        dialog?.run {
            applyLayout()
            applyLayout()
            setCancelable(true)
            setCanceledOnTouchOutside(true)
            setContentView(view)
        }
    }

    /**
     * Builds the search popup again on each initViews call, replacing the previous PopupWindow in
     * the field.
     */
    private fun initSearchPopup() {
        val view = requireActivity().layoutInflater.inflate(R.layout.pop_window_receip_screen, null)
        val etSearch = view.findViewById<EditText>(R.id.et_search)
        val tvSearch = view.findViewById<TextView>(R.id.tv_search)
        tvSearch.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val search = etSearch.text.toString()
                // Only surrounding spaces are removed; an empty keyword is still posted, the same
                // as a refresh.
                val keyword = search.trim()


                val tvTitle = requireView().findViewById<TextView>(R.id.tvTitle)
                val text = tvTitle.text
                if (text == RESOURCE_INTERCHANGE_TITLE) {
                    EventBus.getDefault()
                        .post(
                            PostResult(
                                "resource_interchange_title",
                                keyword
                            )
                        )
                } else if (text == WELFARE_SQUARE_TITLE) {
                    EventBus.getDefault().post(
                        (PostResult(
                            "welfare_square_title",
                            keyword
                        ))
                    )
                }

                // The keyboard is hidden before dismissing, and the field is cleared so the next
                // open starts empty.
                KeyboardUtils.hideSoftInput(context, etSearch)
                popupWindow?.dismiss()
                etSearch.setText("")

            }

        })

        popupWindow = PopupWindow(
            view,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        popupWindow?.run {
            // A background drawable together with outside touchability lets taps outside close the
            // popup, and focusable lets the EditText take keyboard input.
            setBackgroundDrawable(ColorDrawable(Color.parseColor("#ffffff")))
            isFocusable = true
            isOutsideTouchable = true
            update()
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()


    }

}
