/*
 * Collects a phone number, SMS code and password for an experience account and talks to the server
 * through an ApiErrorHandler presenter, which reports back through this activity's
 * RequestCallback2 methods. Clicks are routed by view id. The SMS link checks the phone number and
 * sends command 12. The register button checks all three inputs and sends command 202. Both
 * commands go through requestData to the same endpoint. A successful command 12 result starts a
 * 60-second countdown that keeps the SMS link disabled until it ends. The company and address read
 * from the launching intent in initData are kept in fields for command 202.
 */
package com.selnodex.itop.activity.mine

import android.annotation.SuppressLint
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.TextView
import com.selnodex.itop.R
import com.selnodex.itop.base.BaseActivity
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.activity_experience_account_registration.*
import unnamed.ApiConstants
import unnamed.ApiErrorHandler
import unnamed.BuildHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import unnamed.RequestCallback2
import unnamed.StringUtil
import unnamed.ToastUtils

class ExperienceAccountRegistrationActivity : BaseActivity(), View.OnClickListener, RequestCallback2{
    /**
     * Only command 12 gets a success action here; results for any other command, including 202,
     * fall through without any feedback.
     */
    override fun onResult(cmd: Int, data: String?) {
        when (cmd) {
            12 -> {
                ToastUtils.show("短信验证已发送")
                registerMessageReceiver()
            }
        }
    }

    override fun onError(cmd: Int, msg: String?) {
        ToastUtils.show(msg)
    }

    override fun onFailure(cmd: Int, err: String?) {
        ToastUtils.show(err)
    }

    override fun onStatus(cmd: Int, isLoading: Boolean) {
    }

    /**
     * Builds a fresh parameter map per command and hands it to the presenter, which is null until
     * initData runs, so a call before that sends nothing. Command 12 carries only the trimmed
     * phone number. Command 202 carries the company and province values taken from the intent,
     * plus the client type, manufacturer and Android version.
     */
    override fun requestData(cmd: Int) {
        var params = HashMap<String, String>()
        when (cmd) {
            12 -> {
                params!!["number"] = ed_phone.text.toString().trim()
                presenter?.sendParams(
                        cmd,
                        activityContext,
                        ApiConstants.ApiEndpoints.EXPERIENCE_ACCOUNT,
                        params)
            }
            202 -> {
                params!!["Company"] = corporateName
                params!!["Province_code"] = address
                params!!["Client_type"]="Mobile"
                params!!["Client_manufacturer"]= BuildHelper.getManufacturer()
                params!!["Client_system"]= BuildHelper.getAndroidVersion()
                presenter?.sendParams(
                        cmd,
                        activityContext,
                        ApiConstants.ApiEndpoints.EXPERIENCE_ACCOUNT,
                        params)
            }
        }
    }

    private var presenter: ApiErrorHandler? = null
    private var passwordVisible: Boolean? = false

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_look_pwd -> {
                // A null flag gives null from ?.not() and the elvis turns it into true, so null is
                // treated like hidden and the tap switches to visible.
                passwordVisible = passwordVisible?.not() ?: true
                if (passwordVisible == true) {
                    iv_look_pwd.setImageDrawable(resources.getDrawable(R.drawable.reg_open))
                    et_pwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
                } else {
                    iv_look_pwd.setImageDrawable(resources.getDrawable(R.drawable.reg_down))
                    et_pwd.transformationMethod = PasswordTransformationMethod.getInstance()
                }
                et_pwd.setSelection(et_pwd.text.length)//让EditText光标位置到最后
            }
            // The phone number is checked for emptiness first and format second; each failure
            // shows a message and returns before any request is sent.
            R.id.sms_tv -> {
                var phone = ed_phone.text.toString().trim()
                if (StringUtil.isEmpty(phone)) {
                    ToastUtils.show("请输入手机号码")
                    return
                }
                if (!StringUtil.isPhoneNumber(phone)) {
                    ToastUtils.show("手机号码格式不正确")
                    return
                }
                requestData(12)
            }
            // Checks phone, SMS code and password in that order and stops at the first failure, so
            // one tap shows at most one message; command 202 is sent only when every check passes.
            R.id.tvbtn_reg->{
                val phone = ed_phone.text.toString().trim()
                val pwd = et_pwd.text.toString().trim()
                val sms = reg_sms_ed.text.toString().trim()
                if (StringUtil.isEmpty(phone)) {
                    ToastUtils.show("请输入手机号码")
                    return
                }
                if (!StringUtil.isPhoneNumber(phone)) {
                    ToastUtils.show("手机号码格式不正确")
                    return
                }
                if (StringUtil.isEmpty(sms)) {
                    ToastUtils.show("请输入验证码")
                    return
                }
                if (StringUtil.isEmpty(pwd)) {
                    ToastUtils.show("请输入密码")
                    return
                }
                requestData(202)
            }
        }
    }


    override fun isEventBusEnabled(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_experience_account_registration
    }

    /**
     * Intent extra keys; the sender must supply every one of them, because initData asserts each
     * is non-null.
     */
    companion object {
        const val CORPORATE_NAME = "corporate_name"
        const val ADDRESS = "address"
        const val INDUSTRY = "industry"
        const val USER_NAME = "user_name"
        const val PHONE = "phone"
    }
    //获取传递来的信息
    private var corporateName:String = ""
    private var address:String = ""
    private var industry:String = ""
    private var userName:String = ""
    private var phone:String = ""
    override fun initWidgets() {
    }

    override fun initListeners() {
        tvbtn_reg.setOnClickListener(this)
        iv_look_pwd.setOnClickListener(this)
        sms_tv.setOnClickListener(this)
    }

    override fun initData() {
        setTitleText("体验账号注册")
        presenter = ApiErrorHandler(this, this)
        var intent = intent
        // Each !! throws a NullPointerException if that extra is missing, so a bad launch fails
        // here rather than later in requestData.
        corporateName = intent.getStringExtra(CORPORATE_NAME)!!
        address = intent.getStringExtra(ADDRESS)!!
        industry = intent.getStringExtra(INDUSTRY)!!
        userName = intent.getStringExtra(USER_NAME)!!
        phone = intent.getStringExtra(PHONE)!!
    }
    @SuppressLint("SetTextI18n", "CheckResult")
    private fun registerMessageReceiver() {
        var mTimeBtn: TextView = sms_tv
        mTimeBtn.isEnabled = false
        addSubscription(Observable
                .interval(0, 1, TimeUnit.SECONDS)
                .take(60)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { aLong: Long ->
                    sms_tv.text = "${60 - aLong}" + "秒后重发"
                    // The last tick (59) overwrites the "1" label and re-enables the link, about
                    // 59 seconds after the countdown started.
                    if (aLong == 59L) {
                        sms_tv.text = "获取验证码"
                        sms_tv.isEnabled = true
                    }
                }
        )
    }

}
