/*
 * Shows the wallet summary, fetched once with flag 231 when the screen's data is initialized, and
 * links to the wallet details, withdrawal and recharge screens. The ApiErrorHandler presenter
 * delivers the response to onResult, which parses it and passes its data part to updateWalletInfo
 * to fill the labels; errors only show a toast. The status bar is disabled for this screen and
 * hidden again on each resume.
 */
package com.selnodex.itop.activity.pay

import android.annotation.SuppressLint
import android.view.View
import com.selnodex.itop.R
import com.selnodex.itop.activity.mine.WalletChargeActivity
import com.selnodex.itop.base.BaseActivity
import com.selnodex.itop.model.PaymentAllProfitBean
import kotlinx.android.synthetic.main.activity_my_wallet.*
import unnamed.ActivityNavigator
import unnamed.ApiConstants
import unnamed.ApiErrorHandler
import unnamed.GsonUtil
import unnamed.PriceFormatter
import unnamed.RequestCallback2
import unnamed.ResultListener
import unnamed.ToastUtils

class MyWalletActivity : BaseActivity(), View.OnClickListener, RequestCallback2 {

    private var presenter: ResultListener? = null

    override fun isEventBusEnabled(): Boolean = false

    override fun initData() {
        presenter = ApiErrorHandler(this, this)
        // Requested only here and not in onResume, so returning from withdrawal or recharge keeps
        // the figures loaded at start.
        requestData(231)
    }

    override fun getLayoutId(): Int = R.layout.activity_my_wallet

    override fun isStatusBarEnabled(): Boolean = false

    override fun initWidgets() {}

    override fun onResume() {
        super.onResume()
        // Applied again on every resume rather than once.
        hideStatusBar()
    }

    override fun initListeners() {
        tvWalletDetails.setOnClickListener(this)
        tvCashWithdrawal.setOnClickListener(this)
        tvRecharge.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvWalletDetails -> {
                ActivityNavigator.startActivity(this, WalletDetailsActivity::class.java)
            }

            R.id.tvCashWithdrawal -> {
                startActivityTo(CashWithdrawalActivity::class.java)
            }

            R.id.tvRecharge -> {
                startActivityTo(WalletChargeActivity::class.java)
            }
        }
    }

    override fun requestData(flag: Int) {
        when (flag) {
            231 -> {
                val ajaxParams = HashMap<String, String>()
                // The request sends an empty parameter map.
                presenter?.sendParams(flag, activityContext, ApiConstants.ApiEndpoints.WALLET_ALL_PROFIT, ajaxParams)
            }
        }
    }

    override fun onResult(flag: Int, result: String?) {
        when (flag) {
            231 -> {
                val paymentAllProfitBean = GsonUtil.fromJson(result, PaymentAllProfitBean::class.java)
                // A parse that yields null passes null data, so every label shows a formatted
                // zero.
                updateWalletInfo(paymentAllProfitBean?.data)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateWalletInfo(data: PaymentAllProfitBean.Data?) {
        val balanceText = PriceFormatter.formatPrice(data?.balance ?: 0.0)
        tvBalance.text = balanceText
        when {
            // A formatted balance longer than 6 characters, such as 12345.67 with 8, is drawn at
            // 26 instead of 34.
            balanceText.length > 6 -> tvBalance.textSize = 26f
            balanceText.length > 10 -> tvBalance.textSize = 22f
            else -> tvBalance.textSize = 34f
        }
        // Each figure is wrapped in fixed label text, and a missing value formats as zero.
        tvYesterdayIncoming.text = "昨日收益" + PriceFormatter.formatPrice(data?.yesterdayIncoming ?: 0.0) + "元"
        tvSubsidyRedPacket.text = "总金额不包括补贴红包" + PriceFormatter.formatPrice(data?.subsidyRedPacket ?: 0.0) + "元"
        tvTotalIncoming.text = PriceFormatter.formatPrice(data?.totalIncoming ?: 0.0)
        tvTotalWithdraw.text = PriceFormatter.formatPrice(data?.totalWithdraw ?: 0.0)
    }

    override fun onError(flag: Int, msg: String?) {
        // Errors and failures only show the message, and the labels keep their previous values.
        ToastUtils.show(msg)
    }

    override fun onFailure(flag: Int, msg: String?) {
        ToastUtils.show(msg)
    }

    override fun onStatus(flag: Int, isLoading: Boolean) {
        // no-op
    }
}
