/*
 * Runs the launch screen: it resets some stored values, waits for connectivity, then loads app
 * settings, two tag lists and the advertisement list before leaving. A connectivity receiver
 * triggers request 1. Its result stores the Domain value and fires requests 24, 124 and 229 at
 * once. Only the 229 result decides what happens next. Without a saved consent flag it shows a
 * privacy dialog, and with one it goes through navigateAfterSplash. That method waits about two
 * seconds on a timer, then opens AdvActivity, MainActivity or GuideActivity and finishes.
 * settingsRequested is the shared guard that stops repeat broadcasts from restarting the chain,
 * and it is cleared only when request 1 errors or fails.
 */
package com.selnodex.itop.activity.welcome

import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.orhanobut.logger.Logger
import com.selnodex.itop.R
import com.selnodex.itop.activity.MainActivity
import com.selnodex.itop.activity.mine.AgreementActivity
import com.selnodex.itop.base.BaseActivity
import com.selnodex.itop.model.BannerAvdBean
import com.selnodex.itop.service.NetworkChangeReceiver
import com.selnodex.itop.view.dialogUtil.RxDialog
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import org.json.JSONException
import org.json.JSONObject
import unnamed.ActivityNavigator
import unnamed.ApiConstants.ApiEndpoints
import unnamed.ApiErrorHandler
import unnamed.AppInfoReader
import unnamed.AppPrefs
import unnamed.ColorUnderlineSpan
import unnamed.GsonUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import unnamed.PrefKeys
import unnamed.PreferenceHelper
import unnamed.RequestCallback2
import unnamed.SpannableBuilder

class SplashActivity : BaseActivity(), RequestCallback2 {
    private var presenter: ApiErrorHandler? = null
    /**
     * Reused by the results of requests 1, 24 and 124; each branch reads it only right after
     * assigning it.
     */
    private var appSettingJson: JSONObject? = null
    private var networkIntentFilter: IntentFilter? = null
    private var networkChangeReceiver: NetworkChangeReceiver? = null
    private var privacyDialog: RxDialog? = null
    /**
     * Stays true after request 1 succeeds, so the request chain runs at most once for this
     * activity unless request 1 reports an error or failure.
     */
    private var settingsRequested = false

    override fun isEventBusEnabled(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }

    override fun initData() {
        // The cast requires activityContext to be this SplashActivity; the handler gets the
        // activity through get() while it is still strongly held here.
        val withWeakReference = WeakReference(activityContext as SplashActivity)

        presenter = ApiErrorHandler(withWeakReference.get(), this)

        val packageInfo = AppInfoReader.read(applicationContext)

        if (packageInfo != null) {
            // Logs only when package info could be read.
            Logger.e("initData---->:" + packageInfo.value() + "\n" + packageInfo.extra())
        }
        // Every launch writes is_install as false and blanks ad_code and city, so values from an
        // earlier run do not carry over.
        AppPrefs.putBoolean(this, "is_install", false)
        PreferenceHelper.putBoolean2(this, PrefKeys.Launch.RESET_ON_START, false)
        AppPrefs.putString(this, "ad_code", "")
        AppPrefs.putString(this, "city", "")
        // Registered last, because the receiver's listener calls requestData, which needs the
        // handler created above.
        registerMessageReceiver()
    }

    private fun registerMessageReceiver() {
        networkIntentFilter = IntentFilter()
        networkIntentFilter?.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        networkChangeReceiver = NetworkChangeReceiver()
        // The first connectivity broadcast with a network available runs request 1, which in turn chains requests 24, 124
        // and 229. Later broadcasts only run it again after request 1 has failed. A sticky
        // broadcast at registration time can start this chain without any network change.
        networkChangeReceiver?.setOnAvailableListener {
            if (!settingsRequested) {
                settingsRequested = true
                requestData(1)
            }
        }
        // Kept registered until onDestroy unregisters it.
        registerReceiver(networkChangeReceiver, networkIntentFilter)
    }

    override fun initWidgets() {
        hideStatusBar()
        setStatusBarFitting(false, false)
    }

    override fun initListeners() {

    }

    override fun requestData(requestId: Int) {
        // 处理请求的逻辑
        when (requestId) {
            1 -> {
                val params = HashMap<String, String>()
                presenter?.sendParams(
                    requestId, activityContext,
                    unnamed.ApiConstants.Api.APP_SETTINGS, params as Map<String, String>?
                )
            }
            24 -> {
                val params1 = HashMap<String, String>()
                // Requests 24 and 124 hit the same endpoint and differ only in tagType; their data
                // is stored under GoodField and industry respectively.
                params1["tagType"] = "4"
                presenter?.sendParams(
                    requestId,
                    activityContext,
                    ApiEndpoints.TAG_LIST,
                    params1 as Map<String, String>?
                )
            }
            124 -> {
                val params2 = HashMap<String, String>()
                params2["tagType"] = "3"
                presenter?.sendParams(
                    requestId,
                    activityContext,
                    ApiEndpoints.TAG_LIST,
                    params2 as Map<String, String>?
                )
            }
            229 -> {
                val params3 = HashMap<String, String>()
                // The advertisement list response is what later decides between the ad screen and
                // MainActivity.
                params3["advertisementPositionType"] = "0"
                presenter?.sendParams(
                    requestId,
                    activityContext,
                    ApiEndpoints.ADVERTISEMENT_LIST,
                    params3 as Map<String, String>?
                )
            }
        }
    }


    override fun onResult(requestId: Int, response: String?) {
        // 处理相应的逻辑
        when (requestId) {
            1 -> {
                try {
                    val jsonObject = JSONObject(response)
                    appSettingJson = jsonObject.getJSONObject("AppSetting")
                    // A missing AppSetting or Domain throws JSONException, skipping the three
                    // follow-up requests; the exception is only printed and settingsRequested
                    // stays true, so later broadcasts do not retry.
                    val Domain = appSettingJson?.getString("Domain")
                    PreferenceHelper.putString2(activityContext, "check_url", Domain)

                    // The three requests are sent together; navigation waits only on 229, not on
                    // the tag lists having been stored.
                    requestData(24)
                    requestData(124)
                    requestData(229)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            24 -> {
                try {
                    appSettingJson = JSONObject(response)
                    // getString returns a non-string data value as its JSON text, so an array is
                    // stored as a JSON string.
                    Logger.d("getRequestData--->:" + appSettingJson?.getString("data"))
                    PreferenceHelper.putString2(
                        activityContext,
                        "GoodField",
                        appSettingJson?.getString("data")
                    )
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            124 -> {
                try {
                    appSettingJson = JSONObject(response)
                    PreferenceHelper.putString2(
                        activityContext,
                        "industry",
                        appSettingJson?.getString("data")
                    )
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            229 -> {
                // A null bean is still passed on and is treated like an empty advertisement list.
                val bannerAvdBean = GsonUtil.fromJson(response, BannerAvdBean::class.java)

                // Defaults to false, so the dialog appears until the user agrees once.
                val isAgree = PreferenceHelper.getBoolean2(activityContext, "IS_AGREE", false)
                if (isAgree) {
                    navigateAfterSplash(bannerAvdBean)
                } else {
                    showPrivacyDialog(bannerAvdBean)
                }
            }
        }
    }

    private fun navigateAfterSplash(bannerAvdBean: BannerAvdBean?) {

        // Read once, before the timer starts; it is false on a first install.
        val b = PreferenceHelper.getBoolean2(activityContext, "first_install_app", false)
        // interval(0, 1s).take(3) emits 0, 1 and 2 at about 0, 1 and 2 seconds on the main thread;
        // only the emission 2 leads to navigation.
        addSubscription(Observable.interval(
            0,
            1,
            TimeUnit.SECONDS
        )
            .take(3L)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<Any> {
                override fun accept(o: Any) {
                    val aLong = o as Long
                    if (aLong.toInt() == 2) {
                        if (b) {
                            if (bannerAvdBean != null) {
                                // A null data list counts as size 0 and leads to MainActivity.
                                if (bannerAvdBean.data?.size ?: 0 > 0) {
                                    ActivityNavigator.startActivity(
                                        this@SplashActivity,
                                        AdvActivity::class.java
                                    )
                                } else {
                                    ActivityNavigator.startActivity(
                                        this@SplashActivity,
                                        MainActivity::class.java
                                    )
                                }
                            } else {
                                ActivityNavigator.startActivity(this@SplashActivity, MainActivity::class.java)
                            }
                        } else {
                            // A first launch records the flag and goes to the guide, ignoring the
                            // advertisement result.
                            PreferenceHelper.putBoolean2(
                                activityContext,
                                "first_install_app",
                                true
                            )
                            ActivityNavigator.startActivity(this@SplashActivity, GuideActivity::class.java)
                        }
                        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                        // Finishing removes the splash from the back stack once the next screen
                        // has started.
                        finish()
                    }
                }
            }))
    }

    private fun showPrivacyDialog(bannerAvdBean: BannerAvdBean?) {
        if (privacyDialog == null) {
            // Built once and reused by later calls.
            privacyDialog = RxDialog(activityContext, 1.0f, Gravity.CENTER, R.style.dialog_animation)
        }
        // Content is rebuilt only while the dialog is not showing, so a repeated 229 result does
        // not replace it mid-display.
        if (privacyDialog == null || !privacyDialog!!.isShowing) {
            val privacyView = LayoutInflater.from(activityContext)
                .inflate(R.layout.view_personal, null)
            val tvContent = privacyView.findViewById<TextView>(R.id.tv_privacy_policy)
            // LinkMovementMethod is needed for the clickable spans below to receive taps.
            tvContent.setMovementMethod(LinkMovementMethod.getInstance())
            val builder = SpannableBuilder.from("3、您可以阅读完整版")
                .color(activityContext.resources.getColor(R.color.color_333))
                .append("《用户协议》")
                .setClickSpan(object : ColorUnderlineSpan(
                    activityContext.resources.getColor(R.color.color_select_text),
                    false
                ) {
                    override fun onClick(widget: View?) {
                        val intent = Bundle()
                        // Both links open AgreementActivity and differ only in the "title" value
                        // put in the bundle.
                        intent.putInt("title", 6)
                        ActivityNavigator.startActivity(
                            activityContext,
                            AgreementActivity::class.java,
                            intent
                        )
                    }
                })
                .append("和")
                .color(activityContext.resources.getColor(R.color.color_333))
                .append("《隐私策略》")
                .setClickSpan(object : ColorUnderlineSpan(
                    activityContext.resources.getColor(R.color.color_select_text),
                    false
                ) {
                    override fun onClick(widget: View?) {
                        val intent = Bundle()
                        intent.putInt("title", 12)
                        ActivityNavigator.startActivity(
                            activityContext,
                            AgreementActivity::class.java,
                            intent
                        )
                    }
                })
                .append("了解我们申请使用相关权限的情况，以及对您个人隐私的保护措施。")
                .color(activityContext.resources.getColor(R.color.color_333))
            tvContent.text = builder.build()
            privacyView.findViewById<TextView>(R.id.tv_no_use)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // Declining closes the splash without saving IS_AGREE, so the dialog
                        // returns on the next launch.
                        this@SplashActivity.finish()
                        if (privacyDialog != null) privacyDialog!!.dismiss()
                    }
                })
            privacyView.findViewById<TextView>(R.id.tv_agree)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // Agreeing starts the timed navigation and saves IS_AGREE so later
                        // launches skip the dialog.
                        navigateAfterSplash(bannerAvdBean)
                        PreferenceHelper.putBoolean2(activityContext, "IS_AGREE", true)
                        if (privacyDialog != null) privacyDialog!!.dismiss()
                    }
                })
            privacyDialog?.applyLayout()
            privacyDialog?.applyLayout()
            // With cancel and outside touch both disabled, the dialog can only be left through its
            // two buttons.
            privacyDialog?.setCancelable(false)
            privacyDialog?.setCanceledOnTouchOutside(false)
            privacyDialog?.setContentView(privacyView)
            privacyDialog?.show()
        }
    }

    override fun onError(requestId: Int, errorMsg: String?) {
        // Clearing the guard lets the next connectivity broadcast send request 1 again; errors on
        // the other requests are ignored.
        if (requestId == 1) settingsRequested = false
    }

    override fun onFailure(requestId: Int, msg: String?) {
        if (requestId == 1) settingsRequested = false
    }

    override fun onStatus(requestId: Int, show: Boolean) {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration done in initData.
        unregisterReceiver(networkChangeReceiver)

    }

}
