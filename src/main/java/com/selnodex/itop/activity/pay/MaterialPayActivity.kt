/*
 * Shows the material being bought, loads the user's balances and lets the user choose how to pay.
 * Balance payments go to SmsPaymentActivity; other payments post an ORDER_PAY request and hand the
 * reply to WeChat or Alipay. The choice lives in two fields, selectedBank (0, 10, 20 or 30) and
 * useBalance (0 or 1), and onClick, requestData and onResult all branch on their sum, so the three
 * must agree on the same codes. onResume fetches user info with tag 20, and updateBalanceViews
 * then sets the default choice by comparing the coupon balance with the price. A successful coupon
 * or third-party payment opens EditWebActivity and finishes.
 */
package com.selnodex.itop.activity.pay

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.orhanobut.logger.Logger
import com.selnodex.itop.R
import com.selnodex.itop.activity.custom.SmsPaymentActivity
import com.selnodex.itop.activity.mine.WalletChargeActivity
import com.selnodex.itop.base.BaseActivity
import com.selnodex.itop.editWebJs.EditWebActivity
import com.selnodex.itop.model.MaterialBuyOne
import com.selnodex.itop.model.PostResult
import com.selnodex.itop.model.ZfbPayBean
import com.selnodex.itop.model.pay.WxPayAction
import com.selnodex.itop.model.pay.WxPayBean
import unnamed.ActivityNavigator
import unnamed.ApiConstants
import unnamed.ApiErrorHandler
import unnamed.GsonUtil
import com.bumptech.glide.Glide
import unnamed.LoginUtil
import unnamed.PayCallback
import unnamed.PayScene
import unnamed.PaymentHelper
import unnamed.PriceFormatter
import unnamed.RequestCallback2
import unnamed.ToastUtils

/**
 * Acts as its own click listener, request callback (tags 20 and 54) and pay callback, so every
 * server reply and payment result comes back to this instance.
 */
class MaterialPayActivity : BaseActivity(), View.OnClickListener, PayCallback, RequestCallback2 {

    /**
     * Created in initData before any request. It reports back through onResult, onError and
     * onFailure with the tag that was sent.
     */
    private lateinit var mCommonRequestPresenter: ApiErrorHandler
    /**
     * Read from the intent extra. It supplies the cover, title, price and the orderNo sent with
     * every payment.
     */
    private lateinit var materialBuyOne: MaterialBuyOne
    /**
     * 1 when the coupon (iv_bank_icon1) is part of the payment, else 0. It is added to
     * selectedBank to form the payment code.
     */
    private var useBalance: Int = 0
    /**
     * 0 for no method, or 10, 20 or 30 for iv_bank_icon_1, _2 or _3. For example, 20 plus
     * useBalance 1 gives 21, which posts Pay_type 17.
     */
    private var selectedBank: Int = 0
    private var price: String? = "0"
    /**
     * True only when the coupon balance alone covers the price. In that mode the coupon and the
     * three methods exclude each other in onClick. It is set in updateBalanceViews.
     */
    private var balanceChecked: Boolean? = false
    private var availableBalance: String? = ""  // 可用余额
    /**
     * Formatted coupon balance. It is compared with price to pick the default and added to
     * availableBalance for code 11.
     */
    private var materialCouponBalance: String? = ""

    companion object {
        const val MATERIAL_BEAN_KEY = "material_bean"
    }

    override fun isEventBusEnabled(): Boolean = true

    /**
     * Finishes when the event bus delivers the same tag string that onResult passes to
     * WxPayAction.setBackAction before a WeChat payment.
     */
    override fun onEvent(postResult: PostResult?) {
        if (postResult?.tag == "wx_pay_material") {
            finish()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_material_pay
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        findViewById<TextView>(R.id.toolbar_title).text = "支付"

        mCommonRequestPresenter = ApiErrorHandler(activityContext, this)
        // A missing or other-typed extra makes this cast throw, so callers must put a
        // MaterialBuyOne under MATERIAL_BEAN_KEY.
        materialBuyOne = intent.getSerializableExtra(MATERIAL_BEAN_KEY) as MaterialBuyOne

        Glide.with(activityContext)
            .load(materialBuyOne.materialList.coverImg)
            .into(findViewById<ImageView>(R.id.perview_word_pay_cover))


        findViewById<TextView>(R.id.tv_title).text = materialBuyOne.materialList.title

        // Set once here. The balance checks and all pay requests read this formatted string, not
        // the raw price.
        price = PriceFormatter.formatPrice(materialBuyOne.materialList.price)

        findViewById<TextView>(R.id.tv_price).text = "¥ $price"
        findViewById<TextView>(R.id.tv_total_num).text = "¥ $price 元"
    }

    override fun onResume() {
        super.onResume()
        // Clears the coupon flag before the reload. updateBalanceViews sets it again from the
        // fresh coupon balance, for example after returning from WalletChargeActivity.
        useBalance = 0
        // Tag 20 reloads the balances on every resume, so the amounts reflect a top-up done on
        // another screen.
        requestData(20)
    }

    override fun initWidgets() {
    }

    /**
     * iv_bank_icon1 is not wired here. updateBalanceViews attaches or removes its listener
     * depending on whether any coupon balance exists.
     */
    override fun initListeners() {
        findViewById<ImageView>(R.id.iv_bank_icon_1).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_bank_icon_2).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_bank_icon_3).setOnClickListener(this)
        findViewById<TextView>(R.id.membership_upgrade_topup).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_charge).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Coupon toggle. When the coupon covers the price, toggling also clears the method
            // (selectedBank 0), giving sum 1 when on and 0 when off. Otherwise it only flips
            // useBalance and keeps the method, so 10 becomes 11.
            R.id.iv_bank_icon1 -> {
                if (balanceChecked == true) {
                    useBalance = if (findViewById<ImageView>(R.id.iv_bank_icon1).isSelected) 0 else 1
                    selectedBank = 0
                    findViewById<ImageView>(R.id.iv_bank_icon1).isSelected = !findViewById<ImageView>(R.id.iv_bank_icon1).isSelected
                    findViewById<ImageView>(R.id.iv_bank_icon_1).setImageResource(R.drawable.icon_selection_hook_normal)
                    findViewById<ImageView>(R.id.iv_bank_icon_2).setImageResource(R.drawable.icon_selection_hook_normal)
                    findViewById<ImageView>(R.id.iv_bank_icon_3).setImageResource(R.drawable.icon_selection_hook_normal)
                } else {
                    findViewById<ImageView>(R.id.iv_bank_icon1).isSelected = !findViewById<ImageView>(R.id.iv_bank_icon1).isSelected
                    useBalance = if (findViewById<ImageView>(R.id.iv_bank_icon1).isSelected) 1 else 0
                }
            }
            R.id.membership_upgrade_topup -> {
                ActivityNavigator.startActivity(activityContext, WalletChargeActivity::class.java, null, true)
            }
            // Choosing a method. If the coupon alone covers the price, the coupon is deselected.
            // Otherwise a selected coupon stays and is added, so 10 + 1 = 11.
            R.id.iv_bank_icon_1 -> {
                if (balanceChecked == true) {
                    findViewById<ImageView>(R.id.iv_bank_icon1).isSelected = false
                    useBalance = 0
                    findViewById<ImageView>(R.id.iv_bank_icon_1).setImageResource(R.drawable.icon_selection_hook_select)
                    findViewById<ImageView>(R.id.iv_bank_icon_2).setImageResource(R.drawable.icon_selection_hook_normal)
                    findViewById<ImageView>(R.id.iv_bank_icon_3).setImageResource(R.drawable.icon_selection_hook_normal)
                } else {
                    findViewById<ImageView>(R.id.iv_bank_icon_1).setImageResource(R.drawable.icon_selection_hook_select)
                    findViewById<ImageView>(R.id.iv_bank_icon_2).setImageResource(R.drawable.icon_selection_hook_normal)
                    findViewById<ImageView>(R.id.iv_bank_icon_3).setImageResource(R.drawable.icon_selection_hook_normal)
                }

                selectedBank = 10
            }
            R.id.iv_bank_icon_2 -> {
                if (balanceChecked == true) {
                    findViewById<ImageView>(R.id.iv_bank_icon1).isSelected = false
                    useBalance = 0
                    findViewById<ImageView>(R.id.iv_bank_icon_1).setImageResource(R.drawable.icon_selection_hook_normal)
                    findViewById<ImageView>(R.id.iv_bank_icon_2).setImageResource(R.drawable.icon_selection_hook_select)
                    findViewById<ImageView>(R.id.iv_bank_icon_3).setImageResource(R.drawable.icon_selection_hook_normal)
                } else {
                    findViewById<ImageView>(R.id.iv_bank_icon_1).setImageResource(R.drawable.icon_selection_hook_normal)
                    findViewById<ImageView>(R.id.iv_bank_icon_2).setImageResource(R.drawable.icon_selection_hook_select)
                    findViewById<ImageView>(R.id.iv_bank_icon_3).setImageResource(R.drawable.icon_selection_hook_normal)
                }
                selectedBank = 20
            }
            R.id.iv_bank_icon_3 -> {
                if (balanceChecked == true) {
                    findViewById<ImageView>(R.id.iv_bank_icon1).isSelected = false
                    useBalance = 0
                    findViewById<ImageView>(R.id.iv_bank_icon_1).setImageResource(R.drawable.icon_selection_hook_normal)
                    findViewById<ImageView>(R.id.iv_bank_icon_2).setImageResource(R.drawable.icon_selection_hook_normal)
                    findViewById<ImageView>(R.id.iv_bank_icon_3).setImageResource(R.drawable.icon_selection_hook_select)
                } else {
                    findViewById<ImageView>(R.id.iv_bank_icon_1).setImageResource(R.drawable.icon_selection_hook_normal)
                    findViewById<ImageView>(R.id.iv_bank_icon_2).setImageResource(R.drawable.icon_selection_hook_normal)
                    findViewById<ImageView>(R.id.iv_bank_icon_3).setImageResource(R.drawable.icon_selection_hook_select)
                }
                selectedBank = 30
            }
            R.id.tv_charge -> {
                // Sum codes: 1 is the coupon only, 10 is iv_bank_icon_1, 11 is iv_bank_icon_1 plus
                // the coupon, and 20/21 and 30/31 are the second and third methods without and
                // with the coupon. Sums 1, 20, 21, 30 and 31 go to the server. Sums 10 and 11 are
                // checked here and then passed to SmsPaymentActivity.
                when (selectedBank + useBalance) {
                    1, 20, 21, 30, 31 -> requestData(54)
                    // Sum 0 means nothing is chosen, for example the coupon was toggled off while
                    // balanceChecked was true.
                    0 -> ToastUtils.show("请选择支付类型")
                    10 -> {
                        // A null or empty-formatted balance is treated as 0.0. A balance exactly
                        // equal to the price is enough to pay.
                        val avil = if (availableBalance != null) availableBalance?.toDouble() ?: 0.0 else 0.0
                        val pr = if (price != null) price?.toDouble() ?: 0.0 else 0.0
                        if (avil >= pr) {
                            // The activity finishes right after starting the SMS screen, so none
                            // of its own pay callbacks run on this path.
                            val bundle = Bundle().apply {
                                putString("pay_type", "0")
                                putString("price", price.toString())
                                putString("pay_scene", PayScene.MATERIAL)
                                putString("order_no", materialBuyOne.orderNo)
                            }
                            ActivityNavigator.startActivity(activityContext, SmsPaymentActivity::class.java, bundle)
                            finish()
                        } else {
                            ToastUtils.show("余额不足")
                        }
                    }
                    // Coupon plus balance. With price 12.00, coupon 5.00 and balance 8.00, the
                    // total 13.0 is at least 12.0, so the SMS screen opens with pay_type 13. With
                    // a balance of 6.00 the total is 11.0 and "余额不足" shows.
                    11 -> {
                        val avil = if (availableBalance != null) availableBalance?.toDouble() ?: 0.0 else 0.0
                        val mate = if (materialCouponBalance != null) materialCouponBalance?.toDouble() ?: 0.0 else 0.0

                        val pr = if (price != null) price?.toDouble() ?: 0.0 else 0.0
                        val total = mate + avil
                        if (total >= pr) {
                            val bundle = Bundle().apply {
                                putString("pay_type", "13")
                                putString("price", price.toString())
                                putString("pay_scene", PayScene.MATERIAL)
                                putString("order_no", materialBuyOne.orderNo)
                            }
                            ActivityNavigator.startActivity(activityContext, SmsPaymentActivity::class.java, bundle)
                            finish()
                        } else {
                            ToastUtils.show("余额不足")
                        }
                    }
                }
            }
        }
    }

    /**
     * Tag 20 fetches user info with no params. Tag 54 builds an ORDER_PAY request whose Pay_type
     * is chosen by the same sum as in onClick; a sum with no branch here sends nothing.
     */
    override fun requestData(requestTag: Int) {
        when (requestTag) {
            20 -> {
                val params = HashMap<String, String>()
                mCommonRequestPresenter.sendParams(requestTag, activityContext, ApiConstants.ApiEndpoints.USER_INFO, params)
            }
            54 -> {
                when (selectedBank + useBalance) {
                    20 -> {
                        val params = HashMap<String, String>()
                        params["Order_no"] = materialBuyOne.orderNo
                        params["Pay_scene"] = PayScene.MATERIAL
                        // Falls back to "0" only if price is null; initData always sets it from
                        // PriceFormatter.
                        params["Price"] = price ?: "0"
                        params["Pay_type"] = "6"
                        mCommonRequestPresenter.sendParams(requestTag, activityContext, ApiConstants.ApiEndpoints.ORDER_PAY, params)
                    }
                    21 -> {
                        val params = HashMap<String, String>()
                        params["Order_no"] = materialBuyOne.orderNo
                        params["Pay_scene"] = PayScene.MATERIAL
                        params["Price"] = price ?: "0"
                        params["Pay_type"] = "17"
                        mCommonRequestPresenter.sendParams(requestTag, activityContext, ApiConstants.ApiEndpoints.ORDER_PAY, params)
                    }
                    1 -> {
                        val params = HashMap<String, String>()
                        params["Order_no"] = materialBuyOne.orderNo
                        params["Pay_scene"] = PayScene.MATERIAL
                        params["Price"] = price ?: "0"
                        params["Pay_type"] = "12"
                        mCommonRequestPresenter.sendParams(requestTag, activityContext, ApiConstants.ApiEndpoints.ORDER_PAY, params)
                    }
                    30 -> {
                        val params = HashMap<String, String>()
                        params["Order_no"] = materialBuyOne.orderNo
                        params["Pay_scene"] = PayScene.MATERIAL
                        params["Price"] = price ?: "0"
                        params["Pay_type"] = "5"
                        mCommonRequestPresenter.sendParams(requestTag, activityContext, ApiConstants.ApiEndpoints.ORDER_PAY, params)
                    }
                    31 -> {
                        val params = HashMap<String, String>()
                        params["Order_no"] = materialBuyOne.orderNo
                        params["Pay_scene"] = PayScene.MATERIAL
                        params["Price"] = price ?: "0"
                        params["Pay_type"] = "16"
                        mCommonRequestPresenter.sendParams(requestTag, activityContext, ApiConstants.ApiEndpoints.ORDER_PAY, params)
                    }
                }
            }
        }
    }

    /**
     * Dispatches on the tag and, for 54, on the current sum. Changing the selection while a pay
     * request is pending therefore routes the reply to a different handler.
     */
    @SuppressLint("SetTextI18n")
    override fun onResult(requestTag: Int, responseJson: String?) {
        when (requestTag) {
            20 -> {
                updateBalanceViews(responseJson)
            }
            54 -> {
                when (selectedBank + useBalance) {
                    // A WeChat reply with null data is dropped without any toast.
                    20, 21 -> {
                        val resultWx = GsonUtil.fromJson(responseJson, WxPayBean::class.java)
                        if (resultWx.data != null) {
                            // Set before payWithWechat so that onEvent can match this tag when the
                            // result is posted.
                            WxPayAction.setBackAction("wx_pay_material")

                            PaymentHelper.payWithWechat(resultWx, this@MaterialPayActivity)
                        }
                    }
                    30,31 -> {
                        val resultZfb = GsonUtil.fromJson(responseJson, ZfbPayBean::class.java)
                        Logger.e("result=======zfb" + resultZfb.data.data.toString())
                        // Passes this activity as PayCallback, so onPaySuccess, onPayFailure or
                        // onPayCancel follow.
                        PaymentHelper.payWithAlipay(resultZfb.data.data, this@MaterialPayActivity, this@MaterialPayActivity)
                    }
                    // Sum 1 is settled by the server reply alone, and no third-party payment runs.
                    1 -> {
                        ToastUtils.show("使用素材抵用劵支付成功")
                        val bundle = Bundle()
                        bundle.putString("start_activity_key", "add_edit_web")
                        startActivityWithExtras(EditWebActivity::class.java, bundle)
                        finish()
                    }
                }
            }
        }
    }

    /**
     * Saves the tag 20 reply as login data, then reads user type, services and both balances back
     * through LoginUtil. These set the visibility, the balance texts and the default payment
     * choice.
     */
    private fun updateBalanceViews(responseJson: String?) {
        LoginUtil.saveLoginMessage(this@MaterialPayActivity, responseJson)

        val userType = LoginUtil.getLoginMessage(activityContext).user_type
        if (userType != null && userType == 2) {
            findViewById<View>(R.id.view).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.btn_bank_3).visibility = View.VISIBLE
        } else {
            findViewById<View>(R.id.view).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.btn_bank_3).visibility = View.GONE
        }

        if (LoginUtil.hasService(this@MaterialPayActivity, "Marketing.ultimate") || LoginUtil.hasService(this@MaterialPayActivity, "Marketing.promotion")) {
            findViewById<View>(R.id.view).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.btn_bank_3).visibility = View.VISIBLE
        } else {
            findViewById<View>(R.id.view).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.btn_bank_3).visibility = View.GONE
        }

        // A missing user_info or price formats as 0.0.
        availableBalance = PriceFormatter.formatPrice(LoginUtil.getLoginMessage(activityContext)?.user_info?.price ?: 0.0)
        findViewById<TextView>(R.id.membership_upgrade_balance).text = "(可用余额" + availableBalance + "元 )"

        materialCouponBalance = PriceFormatter.formatPrice(LoginUtil.getLoginMessage(activityContext)?.user_info?.material_coupon_price ?: 0.0)
        findViewById<TextView>(R.id.tv_material_money).text = "( 可用余额" + materialCouponBalance + "元 )"

        // With no coupon balance the coupon cannot be chosen: its listener is removed and
        // iv_bank_icon_1 becomes the default. The sum is 10 because onResume cleared useBalance
        // before this reply.
        if ((LoginUtil.getLoginMessage(activityContext)?.user_info?.material_coupon_price ?: 0.0) <= 0) {
            findViewById<ImageView>(R.id.iv_bank_icon1).setOnClickListener(null)
            findViewById<ImageView>(R.id.iv_bank_icon1).isSelected = false
            selectedBank = 10
            findViewById<ImageView>(R.id.iv_bank_icon_1).setImageResource(R.drawable.icon_selection_hook_select)
            findViewById<ImageView>(R.id.iv_bank_icon_2).setImageResource(R.drawable.icon_selection_hook_normal)
            findViewById<ImageView>(R.id.iv_bank_icon_3).setImageResource(R.drawable.icon_selection_hook_normal)
        } else {
            // The listener is attached here, because initListeners never wires iv_bank_icon1.
            findViewById<ImageView>(R.id.iv_bank_icon1).setOnClickListener(this)

            val ba = if (materialCouponBalance != null) materialCouponBalance?.toDouble() ?: 0.0 else 0.0
            val pr = if (price != null) price?.toDouble() ?: 0.0 else 0.0

            // A coupon balance that is greater than or equal to the price selects the coupon alone
            // (sum 1). A smaller one is combined with iv_bank_icon_1 (sum 11). The click checks
            // also use >=.
            if (ba >= pr) {
                // For example, coupon 20.00 against price 12.00 selects the coupon alone, sum 0 +
                // 1 = 1.
                balanceChecked = true
                findViewById<ImageView>(R.id.iv_bank_icon1).isSelected = true
                useBalance = 1
                selectedBank = 0
                findViewById<ImageView>(R.id.iv_bank_icon_1).setImageResource(R.drawable.icon_selection_hook_normal)
                findViewById<ImageView>(R.id.iv_bank_icon_2).setImageResource(R.drawable.icon_selection_hook_normal)
                findViewById<ImageView>(R.id.iv_bank_icon_3).setImageResource(R.drawable.icon_selection_hook_normal)
            } else {
                // For example, coupon 5.00 against price 12.00 selects the coupon plus
                // iv_bank_icon_1, sum 11. onClick then checks the coupon plus the available
                // balance.
                balanceChecked = false
                findViewById<ImageView>(R.id.iv_bank_icon1).isSelected = true
                useBalance = 1
                selectedBank = 10
                findViewById<ImageView>(R.id.iv_bank_icon_1).setImageResource(R.drawable.icon_selection_hook_select)
                findViewById<ImageView>(R.id.iv_bank_icon_2).setImageResource(R.drawable.icon_selection_hook_normal)
                findViewById<ImageView>(R.id.iv_bank_icon_3).setImageResource(R.drawable.icon_selection_hook_normal)
            }
        }
    }

    /**
     * Server errors and transport failures only show the message. The selection stays as it is, so
     * the user can press tv_charge again.
     */
    override fun onError(requestTag: Int, errorMessage: String?) {
        ToastUtils.show(errorMessage)
    }

    override fun onFailure(requestTag: Int, failMessage: String?) {
        ToastUtils.show(failMessage)
    }

    override fun onStatus(requestTag: Int, success: Boolean) {}

    /**
     * Reached through the PayCallback given to PaymentHelper. It opens EditWebActivity with
     * start_activity_key "add_edit_web", the same as the coupon-only success path in onResult.
     */
    override fun onPaySuccess(payTag: Int, orderId: String?) {
        ToastUtils.show("支付成功")
        Logger.d("---->:\$支付成功")
        val bundle = Bundle()
        bundle.putString("start_activity_key", "add_edit_web")
        startActivityWithExtras(EditWebActivity::class.java, bundle)
        finish()
    }

    /**
     * Failure and cancel only show a toast. The activity stays open so another method can be
     * chosen.
     */
    override fun onPayFailure(payTag: Int, errorMessage: String?) {
        ToastUtils.show("支付失败")
    }

    override fun onPayCancel(payTag: Int, cancelMessage: String?) {
        ToastUtils.show("支付取消")
    }
}
