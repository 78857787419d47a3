/*
 * Changes the signed-in account's phone number in two stages on one screen. First, an SMS code
 * sent to the stored number is checked. Then the layout swaps to take a new number and its code,
 * and submitting these signs the user out. Each click checks the inputs and calls requestData with
 * a request code (12, 256, 258 or 122), and the ApiErrorHandler presenter reports back through
 * onResult, onError, onFailure and onStatus with that same code. The commit button's label is the
 * only record of which stage is active, and two 60-second Rx countdowns lock the send-code buttons
 * between sends.
 */
package com.selnodex.itop.activity.mine

import android.annotation.SuppressLint
import android.view.View
import com.selnodex.itop.R
import com.selnodex.itop.base.BaseActivity
import kotlinx.android.synthetic.main.activity_modify_mobile.*
import unnamed.ActivityNavigator
import unnamed.ApiConstants
import unnamed.ApiErrorHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.disposables.Disposable
import unnamed.LoginUtil
import io.reactivex.Observable
import unnamed.PreferenceHelper
import unnamed.RequestCallback2
import unnamed.ResultListener
import io.reactivex.schedulers.Schedulers
import unnamed.StringUtil
import unnamed.ToastUtils
import java.util.concurrent.TimeUnit

/**
 * 修改手机号
 */
class ModifyMobileActivity : BaseActivity(), View.OnClickListener, RequestCallback2 {
    private var phone: String? = null
    /**
     * Assigned in initData, and every sendParams call goes through ?., so initData must run before
     * any request for the request to be sent.
     */
    private var presenter: ResultListener? = null
    /**
     * Kept so the old-number countdown can be stopped once the first stage passes; the new-number
     * countdown is not stored here.
     */
    private var countdownDisposable: Disposable? = null// 倒计时

    override fun isEventBusEnabled(): Boolean {
        return false
    }

    override fun getLayoutId(): Int
        = R.layout.activity_modify_mobile

    @SuppressLint("SetTextI18n")
    override fun initData() {
        presenter = ApiErrorHandler(this, this)
        phone = PreferenceHelper.getString2(activityContext, "phone", "")
        if (!StringUtil.isEmpty(phone)) {
            // Keeps the first three and last four characters, e.g. "13812345678" is shown as
            // "138****5678".
            mTvOldPhone.text = phone?.substring(0, 3) + "****" + phone?.substring(phone?.length!! - 4)
        }
    }

    override fun initWidgets() {
        setTitleText("修改手机")
    }


    override fun initListeners() {
        mTvOldCode.setOnClickListener(this)
        mTvNewCode.setOnClickListener(this)
        mTvCommit.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mTvOldCode -> {// 旧手机号验证码
                // Needs no input check, since the code goes to the number loaded from preferences
                // rather than to anything typed.
                requestData(12)
            }

            R.id.mTvNewCode -> {// 新手机号验证码
                when {
                    StringUtil.hasEmpty(arrayOf(mEtNewPhone)) -> ToastUtils.show("请输入手机号码")
                    !StringUtil.isPhoneNumber(mEtNewPhone.text.toString()) -> ToastUtils.show("手机号码格式不正确")
                    else -> requestData(258)
                }
            }
            R.id.mTvCommit -> {
                // The label is "下一步" until onResult for 256 sets it to "确认", so this comparison
                // picks between verifying the old code and final submission.
                if (mTvCommit.text == "下一步") {
                    when {
                        StringUtil.hasEmpty(arrayOf(mEtOldCode)) -> ToastUtils.show("请输入短信验证码")
                        else -> requestData(256)// 1.校验验证码
                    }
                } else {
                    // Second stage: the new number must be present and well formed and its code
                    // filled in before request 122 is sent.
                    when {
                        StringUtil.hasEmpty(arrayOf(mEtNewPhone)) -> ToastUtils.show("请输入手机号码")
                        !StringUtil.isPhoneNumber(mEtNewPhone.text.toString()) -> ToastUtils.show("手机号码格式不正确")
                        StringUtil.hasEmpty(arrayOf(mEtNewCode)) -> ToastUtils.show("请输入短信验证码")
                        else -> requestData(122)// 提交
                    }
                }
            }

            else -> {
            }
        }
    }

    override fun requestData(what: Int) {
        when (what) {
            // 旧号码验证码
            12 -> {
                val map = HashMap<String, String>()
                // Sent to the number read from preferences in initData.
                map["number"] = phone.toString()
                presenter?.sendParams(what, activityContext, ApiConstants.ApiEndpoints.SEND_CODE, map)
            }
        // 1.校验验证码
            256 -> {
                val map = HashMap<String, String>()
                map["Phone"] = phone.toString()
                map["Phone_code"] = mEtOldCode.text.toString()
                presenter?.sendParams(what, activityContext, ApiConstants.ApiEndpoints.CHECK_PHONE_CODE, map)
            }
        // 2.修改手机号
            122 -> {
                val map = HashMap<String, String>()
                // The old code is read again from its field, which is hidden but still holds the
                // value, so the first-stage code goes with the final submission; only this request
                // trims its values.
                map["oldPhoneCode"] = mEtOldCode.text.toString().trim()
                map["newPhone"] = mEtNewPhone.text.toString().trim()
                map["newPhoneCode"] = mEtNewCode.text.toString().trim()
                presenter?.sendParams(what, activityContext, ApiConstants.ApiEndpoints.MODIFY_PHONE, map)
            }
        // 新手机号验证码
            258 -> {
                val map = HashMap<String, String>()
                map["number"] = mEtNewPhone.text.toString()
                presenter?.sendParams(what, activityContext, ApiConstants.ApiEndpoints.SEND_CODE, map)
            }
            else -> {
            }
        }
    }

    override fun onResult(what: Int, result: String?) {
        when (what) {
        // 获取验证码成功
            12 -> {
                // Starts the 60-second lock on the old-number code button.
                registerMessageReceiver()
                ToastUtils.show("验证码已发送")
            }
        // 校验成功
            256 -> {
                // 切换页面样式
                if (countdownDisposable != null && !countdownDisposable!!.isDisposed()) {
                    // The old-code button is hidden from here on, so its running countdown is
                    // stopped.
                    countdownDisposable!!.dispose()
                }
                mLlcRoot.setBackgroundResource(R.drawable.icon_pic_2)
                mRlOldPhone.visibility = View.GONE
                mllOldCode.visibility = View.GONE
                mRlNewPhone.visibility = View.VISIBLE
                mllNewCode.visibility = View.VISIBLE
                // Changing the label moves the commit click to the submission branch.
                mTvCommit.text = "确认"
            }
        // 获取新手机号验证码提交成功
            258 -> {
                // Starts the matching 60-second lock on the new-number code button.
                initViews()
                ToastUtils.show("验证码已发送")
            }
        // 提交修改成功
            122 -> {
                // Stored login data and cookies are cleared before the login screen opens, so the
                // user must sign in again after the change.
                LoginUtil.clearLoginData(activityContext)
                LoginUtil.clearCookies()
                ToastUtils.show("修改成功，请重新登录！")
                ActivityNavigator.startActivity(activityContext, LoginActivity::class.java, null, true)

            }
            else -> {

            }
        }
    }

    override fun onError(what: Int, msg: String?) {
        // Failures show the returned message, whatever the request code.
        ToastUtils.show(msg)
    }

    override fun onFailure(what: Int, msg: String?) {
        ToastUtils.show(msg)
    }

    override fun onStatus(what: Int, isLoading: Boolean) {
        if (isLoading) {
            // The same "发送中..." text is shown for every request code.
            showLoading("发送中...", true)
        } else {
            dismissLoading()
        }
    }


    /**
     * 验证码倒计时
     */
    @SuppressLint("SetTextI18n")
    private fun registerMessageReceiver() {
        mTvOldCode.isEnabled = false
        // interval emits 0, 1, 2 … from the first second, and take(60) ends it after tick 59. Tick
        // 0 shows "60秒后重发" and tick 58 shows "2秒后重发". At tick 59 the text becomes "重发验证码" and the
        // button is enabled again, so "1秒后重发" never appears.
        countdownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(60)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer{
                    mTvOldCode.text = "${60 - it.toInt()}秒后重发"
                    if (it.toInt() == 59) {
                        mTvOldCode.text = "重发验证码"
                        mTvOldCode.isEnabled = true
                    }
                })
        // Handed to the base class's addSubscription as well as kept in the field.
        addSubscription(countdownDisposable)
    }
    /**
     * 验证码倒计时
     */
    @SuppressLint("SetTextI18n")
    private fun initViews() {
        // Same timing as the old-number countdown, but its disposable is held only by
        // addSubscription.
        mTvNewCode.isEnabled = false
        addSubscription(Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(60)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer{
                    mTvNewCode.text = "${60 - it.toInt()}秒后重发"
                    if (it.toInt() == 59) {
                        mTvNewCode.text = "重发验证码"
                        mTvNewCode.isEnabled = true
                    }
                }))
    }
}
