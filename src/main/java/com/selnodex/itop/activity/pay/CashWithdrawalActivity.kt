/*
 * Lets a user withdraw wallet balance to a bound Alipay account. Each resume fetches the balance
 * (flag 231) and the bound account (flag 233) through the ApiErrorHandler presenter, and its
 * callbacks reach onResult keyed by the same flag. Binding goes through a dialog whose submit
 * sends flag 234, and that result triggers a fresh 233 request so the masked account replaces the
 * bind prompt. A withdrawal (flag 236) is sent only after the click checks pass, and its success
 * clears the input and fetches the balance again.
 */
package com.selnodex.itop.activity.pay

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.selnodex.itop.R
import com.selnodex.itop.activity.mine.RealNameAuthenticationActivity
import com.selnodex.itop.base.BaseActivity
import com.selnodex.itop.model.GetAliAccountBean
import com.selnodex.itop.model.PaymentAllProfitBean
import com.selnodex.itop.view.dialogUtil.RxDialog
import kotlinx.android.synthetic.main.activity_cash_withdrawal.*
import unnamed.ActivityNavigator
import unnamed.ApiConstants
import unnamed.ApiErrorHandler
import unnamed.AppUtils
import unnamed.ClickGuard
import unnamed.GsonUtil
import unnamed.LoginUtil
import unnamed.PriceFormatter
import unnamed.RequestCallback2
import unnamed.ResultListener
import unnamed.ToastUtils

class CashWithdrawalActivity : BaseActivity(), View.OnClickListener, RequestCallback2 {

    private var presenter: ResultListener? = null
    private var dialog: RxDialog? = null
    private var refundingAmountInput: EditText? = null
    /**
     * Stays -1 when no user is logged in. Only 2 passes the withdrawal check in onClick, so any
     * other value blocks the request.
     */
    private var certificationStatus: Int? = -1

    override fun isEventBusEnabled(): Boolean = false

    override fun initData() {
        // Until this runs, presenter is null and the safe calls in requestData send nothing.
        presenter = ApiErrorHandler(activityContext, this)
    }

    override fun onResume() {
        super.onResume()
        // Both requests run on every resume, so the balance and bound account are fetched again
        // after returning from other screens or the bind dialog.
        requestData(231)
        requestData(233)
    }

    override fun getLayoutId(): Int = R.layout.activity_cash_withdrawal

    override fun initWidgets() {
        setTitleText("提现")
        showHint("提现记录")
        if (LoginUtil.isLoggedIn(this)) {
            // A null user_info gives null, which matches no branch below and leaves the label as
            // laid out.
            certificationStatus = LoginUtil.getLoginMessage(this).user_info?.certification_status
            when (certificationStatus) {
                0 -> tvRealName.text = "未实名"
                1 -> tvRealName.text = "审核中"
                2 -> {
                    tvRealName.text = "已实名"
                    // Once verified, the whole real-name row is hidden, so its click handler can
                    // no longer fire.
                    rlRealName.visibility = View.GONE
                }
                3 -> tvRealName.text = "审核不通过"
            }
        }
    }

    override fun initListeners() {
        tvRealName.setOnClickListener(this)
        tvAllCashWithdrawal.setOnClickListener(this)
        tvCashWithdrawal.setOnClickListener(this)
        mTvPhone.setOnClickListener(this)
        toolbar_right_btn.setOnClickListener(this)
    }

    override fun requestData(flag: Int) {
        when (flag) {
            233 -> {
                presenter?.sendParams(flag, activityContext, ApiConstants.ApiEndpoints.WALLET_MY_ALIPAY_ACCOUNT, HashMap<String, String>())
            }

            234 -> {
                presenter?.sendParams(
                    flag,
                    activityContext,
                    ApiConstants.ApiEndpoints.WALLET_BIND_ALIPAY_ACCOUNT,
                    HashMap<String, String>().apply {
                        // Reads whichever input the most recent bind dialog attached, and sends it
                        // under the key aliac.
                        put("aliac", refundingAmountInput?.text.toString())
                    }
                )
            }

            231 -> {
                presenter?.sendParams(flag, activityContext, ApiConstants.ApiEndpoints.WALLET_ALL_PROFIT, HashMap<String, String>())
            }

            236 -> {
                presenter?.sendParams(
                    flag,
                    activityContext,
                    ApiConstants.ApiEndpoints.WALLET_APPLY_CASH_WITHDRAWAL,
                    HashMap<String, String>().apply {
                        // Sends the amount text exactly as typed or as filled from the balance
                        // label. onClick has already checked that it parses to a number above
                        // zero.
                        put("Apply_amount", etAllCashWithdrawal.text.toString())
                    }
                )
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onResult(flag: Int, result: String?) {
        when (flag) {
            233 -> {
                val getAliAccountBean = GsonUtil.fromJson(result, GetAliAccountBean::class.java)
                if (getAliAccountBean != null && AppUtils.isNotEmpty(getAliAccountBean.data?.alipay_account)) {
                    val account = getAliAccountBean.data?.alipay_account
                    // Masks the account to its first three and last four characters, so
                    // 13812345678 becomes 138****5678. This also changes the text away from the
                    // bind prompt that onClick compares against.
                    mTvPhone.text = "${account?.substring(0, 3)}****${account?.substring(account.length - 4)}"
                    // Clears all four compound drawables, leaving only the masked text.
                    mTvPhone?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                }
            }

            234 -> {
                // Fetches the account again so the new binding shows up masked.
                requestData(233)
            }

            231 -> {
                val paymentAllProfitBean = GsonUtil.fromJson(result, PaymentAllProfitBean::class.java)
                tvBalance.text = PriceFormatter.formatPrice(paymentAllProfitBean?.data?.balance ?: 0.0)
                tvRecharge.text = PriceFormatter.formatPrice(paymentAllProfitBean?.data?.totalRecharged ?: 0.0)
                etAllCashWithdrawal.hint = "可提现金额${PriceFormatter.formatPrice(paymentAllProfitBean?.data?.balance ?: 0.0)}"
                // Both labels share one size, first chosen from the formatted balance length: over
                // 10 characters gives 14, over 6 gives 18, otherwise 22.
                val balanceLen = tvBalance.text.length
                when {
                    balanceLen > 10 -> {
                        tvBalance.textSize = 14f
                        tvRecharge.textSize = 14f
                    }
                    balanceLen > 6 -> {
                        tvBalance.textSize = 18f
                        tvRecharge.textSize = 18f
                    }
                    else -> {
                        tvBalance.textSize = 22f
                        tvRecharge.textSize = 22f
                    }
                }
                // 总充值Text自适应
                if (tvRecharge.text.length > 10) {
                    tvBalance.textSize = 14f
                    tvRecharge.textSize = 14f
                } else if (tvRecharge.text.length > 6 && balanceLen <= 10) {
                    // The recharge length can only keep or shrink that size. A 4-character balance
                    // such as 1.00 first gives 22, then an 11-character recharge such as
                    // 12345678.00 forces both to 14. An 8-character balance with a 6-character
                    // recharge keeps 18 because no branch here matches.
                    tvBalance.textSize = 18f
                    tvRecharge.textSize = 18f
                } else if (balanceLen <= 6) {
                    tvBalance.textSize = 22f
                    tvRecharge.textSize = 22f
                }
            }

            236 -> {
                // On success the input is cleared and flag 231 is requested again, so the balance
                // is reloaded.
                ToastUtils.show("已申请提现,请等候处理")
                etAllCashWithdrawal.setText("")
                requestData(231)
            }
        }
    }

    override fun onError(flag: Int, msg: String?) {
        // Errors and failures for every flag only show the message, and no view state is changed.
        ToastUtils.show(msg)
    }

    override fun onFailure(flag: Int, msg: String?) {
        ToastUtils.show(msg)
    }

    override fun onStatus(flag: Int, isLoading: Boolean) {
        // no-op
    }

    override fun onClick(v: View?) {
        // Every click is handled only when ClickGuard allows it.
        if (ClickGuard.allowClickWithToast()) {
            when (v?.id) {
                R.id.tvRealName -> {
                    // While the label shows the under-review text, tapping does nothing. Otherwise
                    // verification opens with REQUEST_CODE_REAL_NAME so onActivityResult can
                    // update the label.
                    if (tvRealName.text != "审核中") {
                        ActivityNavigator.startActivity(
                            this,
                            RealNameAuthenticationActivity::class.java,
                            null,
                            REQUEST_CODE_REAL_NAME,
                            false
                        )
                    }
                }

                R.id.toolbar_right_btn -> {
                    ActivityNavigator.startActivity(context, WalletDetailsActivity::class.java)
                }

                R.id.mTvPhone -> {
                    // Only the literal bind prompt text opens the dialog. Once a masked account is
                    // shown, taps are ignored.
                    if (mTvPhone.text.toString() == "点击绑定") {
                        registerMessageReceiver()
                    }
                }

                R.id.tvAllCashWithdrawal -> {
                    // Copies the formatted balance label into the amount field.
                    etAllCashWithdrawal.setText("${tvBalance.text}")
                }

                R.id.tvCashWithdrawal -> {
                    if (certificationStatus != 2) {
                        ToastUtils.show("请实名验证")
                    } else if (mTvPhone.text.toString() == "点击绑定") {
                        ToastUtils.show("绑定支付宝")
                    } else if (AppUtils.isEmpty(etAllCashWithdrawal.text)) {
                        ToastUtils.show("请输入提现金额")
                    } else if ((etAllCashWithdrawal.text.toString().toDoubleOrNull() ?: 0.0) <= 0) {
                        ToastUtils.show("请输入提现金额")
                    } else {
                        requestData(236)
                    }
                }
            }
        }
    }

    private fun registerMessageReceiver() {
        if (dialog == null) {
            // The dialog object is created once and reused, but a new content view is inflated on
            // every call.
            dialog = RxDialog(activityContext, 1f, Gravity.CENTER, R.style.dialog_animation)
        }
        val dialog1 = LayoutInflater.from(activityContext).inflate(R.layout.dialog_binding_alipay, null)
        // Points the shared field at this dialog's input, which requestData(234) reads.
        refundingAmountInput = dialog1.findViewById(R.id.etRefundingAmount)
        // 提交
        dialog1.findViewById<TextView>(R.id.tv_commit).setOnClickListener {
            // The request is sent before dismissing, and its result comes back through onResult
            // with flag 234.
            requestData(234)
            dialog?.dismiss()
        }
        // 关闭弹窗
        dialog1.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dialog?.dismiss()
        }
        dialog?.applyLayout()
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setContentView(dialog1)
        dialog?.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_REAL_NAME -> {
                    // Only the label changes here; certificationStatus is left as it was.
                    tvRealName.text = "审核中"
                }
            }
        }
    }

    companion object {
        const val REQUEST_CODE_REAL_NAME = 0x0001
    }
}
