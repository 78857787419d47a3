/*
 * Changes the account bound for Alipay in two screens behind one button: first the new account is
 * entered, then the SMS code sent to the stored phone is entered and checked. requestData builds
 * each call and sends it through presenter, and onResult gets the reply under the same request
 * code and starts the next step. A verified code (256) leads straight to the update call (234),
 * whose success closes the screen. Sending a code (12) also starts a 60-second countdown on the
 * resend button.
 */
package com.selnodex.itop.activity.mine

import android.annotation.SuppressLint
import android.support.v7.widget.LinearLayoutCompat
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.selnodex.itop.R
import com.selnodex.itop.base.BaseActivity

import java.util.concurrent.TimeUnit

import unnamed.ApiConstants
import unnamed.ApiErrorHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.Observable
import unnamed.PreferenceHelper
import unnamed.RequestCallback2
import unnamed.ResultListener
import io.reactivex.schedulers.Schedulers
import unnamed.StringUtil
import unnamed.ToastUtils

class UpdateAliPayActivity : BaseActivity(), View.OnClickListener, RequestCallback2 {

    /**
     * Set in initData; every request goes through it, and its replies come back to this activity's
     * RequestCallback2 methods.
     */
    private var presenter: ResultListener? = null
    /**
     * Read from preferences under the key "phone"; it is both shown masked and sent with both code
     * requests.
     */
    private var phone: String? = null

    override fun isEventBusEnabled(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_upadate_ali_pay
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        presenter = ApiErrorHandler(this,this)

        phone = PreferenceHelper.getString2(activityContext, "phone", "")
        if (!StringUtil.isEmpty(phone)) {
            // Shows the first three and last four characters with four stars between them, e.g.
            // 12345678901 becomes 123****8901; skipped when no phone is stored.
            findViewById<TextView>(R.id.mTvPhone).text = "${phone?.substring(0, 3)}****${phone?.substring(phone!!.length - 4)}"
        }

    }

    override fun initWidgets() {
        setTitleText("修改支付宝账号")
    }

    override fun initListeners() {
        findViewById<EditText>(R.id.mEtCodeAliPayAccount).setOnClickListener(this)
        findViewById<TextView>(R.id.mTvCode).setOnClickListener(this)
        findViewById<TextView>(R.id.mTvCommit).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.mTvCode -> {//验证码
                requestData(12)
            }

            R.id.mTvCommit -> {//下一步
                var mTvCommit = findViewById<TextView>(R.id.mTvCommit)
                // The button text marks the step: "下一步" means the account is still being entered,
                // and any other text means the code step, since the first branch sets the text to
                // "确认".
                if(mTvCommit.text=="下一步"){
                    if (StringUtil.hasEmpty(findViewById<EditText>(R.id.mEtCodeAliPayAccount))) {
                        ToastUtils.show("请输入支付宝账号")
                        return
                    }
                    // Moves to the code step by hiding the account row and showing the phone and
                    // code rows; the account field keeps its text, which requestData(234) reads
                    // later.
                    findViewById<LinearLayoutCompat>(R.id.mLlcRoot).setBackgroundResource(R.drawable.icon_pic_2)
                    (findViewById<LinearLayout>(R.id.mllAliPayAccount)).visibility = View.GONE
                    (findViewById<RelativeLayout>(R.id.mRlPhone)).visibility = View.VISIBLE
                    (findViewById<LinearLayout>(R.id.mllCode)).visibility = View.VISIBLE
                    (findViewById<TextView>(R.id.mTvCommit)).text = "确认"

                }else{

                    if (StringUtil.hasEmpty(findViewById<EditText>(R.id.mEtCode))) {
                        ToastUtils.show("请输入短信验证码")
                        return
                    }
                    // Only checks the code; the account update itself is sent from onResult once
                    // this call succeeds.
                    requestData(256)

                }
            }
        }
    }

    override fun requestData(requestCode: Int) {
        when (requestCode) {

            12 -> {//验证码
                val params = hashMapOf<String, String>(
                    "number" to phone.toString()
                )
                presenter?.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.SEND_SMS_CODE, params)
            }

            256 -> {//验证验证码
                val params = hashMapOf<String, String>(
                    "Phone" to phone.toString(),
                    "Phone_code" to findViewById<EditText>(R.id.mEtCode).text.toString()
                )
                presenter?.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.VERIFY_SMS_CODE, params)
            }

            // Reached only from onResult after the code check succeeds, never straight from a
            // click.
            234 -> {//修改支付宝账号
                val params = hashMapOf<String, String>(
                    "aliac" to findViewById<EditText>(R.id.mEtCodeAliPayAccount)?.text.toString()
                )
                presenter?.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.UPDATE_ALIPAY, params)
            }
        }
    }

    override fun onResult(requestCode: Int, message: String?) {
        when (requestCode) {

            12 -> {//验证码
                // The countdown starts only after the server accepts the send request, so a failed
                // send leaves the button enabled.
                this.registerMessageReceiver()
                ToastUtils.show("验证码已发送")
            }

            256 -> {//验证验证码
                requestData(234)
            }

            234 -> {//修改支付宝账号
                ToastUtils.show("绑定成功")
                finish()
            }


        }
    }

    override fun onError(requestCode: Int, message: String?) {
        ToastUtils.show(message)
    }

    override fun onFailure(requestCode: Int, message: String?) {
        ToastUtils.show(message)
    }

    override fun onStatus(requestCode: Int, loading: Boolean) {
        if (loading){
            // Shows the loading dialog while a request is in flight and hides it when the
            // presenter reports the request has finished.
            showLoading("发送中...",true)
        }else{
            dismissLoading()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun registerMessageReceiver() {
        var tvCode = findViewById<TextView>(R.id.mTvCode)
        tvCode.isEnabled = false
        // Ticks 0 through 59, one per second, with the first at once; take(60) ends the stream
        // after the 60th tick. The button stays disabled until then, so no second code can be
        // requested during the countdown.
        addSubscription(Observable.interval(0, 1, TimeUnit.SECONDS).take(60).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Consumer<Any?> {
            override fun accept(t: Any?) {

                // Counts down from 60 to 1: tick 0 shows 60, and tick 59 would show 1 but is
                // replaced at once below by the resend text.
                findViewById<TextView>(R.id.mTvCode).text = "${60 - (t as Long)}秒后重发"
                if (t == 59L) {
                    findViewById<TextView>(R.id.mTvCode).text = "重发验证码"
                    findViewById<TextView>(R.id.mTvCode).isEnabled = true
                }
            }
        }))
    }
}
