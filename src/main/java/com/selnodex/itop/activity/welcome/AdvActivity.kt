/*
 * Runs a splash screen that shows an advertisement while a three-second countdown runs, then moves
 * on to MainActivity. Startup first requests the app settings (request type 1). That response
 * stores the domain under "check_url" and fires the tag-list requests (24 and 124) and the
 * splash-ad request (229). The sign flag records that settings were parsed. The enter flag records
 * that the user or the countdown tried to leave before that, so the settings response can finish
 * the navigation itself. Tapping the ad stops the countdown and opens the ad link in
 * WebViewActivity instead.
 */
package com.selnodex.itop.activity.welcome

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.baidu.mobstat.StatService
import com.orhanobut.logger.Logger
import com.selnodex.itop.R
import com.selnodex.itop.activity.MainActivity
import com.selnodex.itop.activity.loading.WebViewActivity
import com.selnodex.itop.base.BaseActivity
import com.selnodex.itop.model.BannerAvdBean
import org.json.JSONException
import org.json.JSONObject
import unnamed.ActivityNavigator
import unnamed.ApiConstants.ApiEndpoints
import unnamed.ApiErrorHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.AppUtils
import unnamed.ClickGuard
import unnamed.DensityUtils
import io.reactivex.disposables.Disposable
import unnamed.GlideImageUtils
import unnamed.GsonUtil
import io.reactivex.Observable
import unnamed.PreferenceHelper
import unnamed.PriceFormatter
import unnamed.RequestCallback2
import io.reactivex.schedulers.Schedulers
import unnamed.ToastUtils
import java.util.HashMap
import java.util.concurrent.TimeUnit

class AdvActivity: BaseActivity(), RequestCallback2 {
    private var mPresent: ApiErrorHandler? = null
    /**
     * Scratch holder for the last parsed response; each onResult branch overwrites it.
     */
    private var data: JSONObject? = null
    /**
     * True only after a settings response parsed without a JSONException; it gates leaving for
     * MainActivity.
     */
    private var sign = false
    /**
     * Set when leaving was requested before settings arrived; the settings branch clears it right
     * before it navigates.
     */
    private var enter = false
    /**
     * The countdown subscription, kept so stopCountdown can dispose it before its last tick.
     */
    private var mDisposable: Disposable? = null
    /**
     * Ad link; it stays empty until an ad response supplies one, which keeps the ad click listener
     * from acting.
     */
    private var url: String? = ""

    // 点击广告图打开跳转链接
    private val advClickListener = View.OnClickListener {
        // Both the click guard and a non-empty url must pass; url is empty until the ad response
        // (type 229) sets it.
        if (ClickGuard.allowClickWithToast() && AppUtils.isNotEmpty(url)){
            // Once the countdown is stopped it no longer moves on to MainActivity by itself, so
            // the label loses its number and leaving needs a tap on skip.
            stopCountdown()
            findViewById<TextView>(R.id.tv_start_jump).text = "跳过"
            val bundle = Bundle()
            bundle.putString(WebViewActivity.EXTRA_URL, url)
            ActivityNavigator.startActivity(context, WebViewActivity::class.java, bundle)
        }
    }

    override fun isEventBusEnabled(): Boolean {
        return false
    }

    override fun initData() {
        mPresent = ApiErrorHandler(context, this)
        requestData(1)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_adv
    }

    override fun initWidgets() {
        setSwipeBackEnabled(false)
        hideStatusBar()
    }

    @SuppressLint("SetTextI18n")
    override fun initListeners() {
        // A skip tap goes through the same path as the end of the countdown, so it waits for
        // settings if they have not arrived.
        findViewById<View>(R.id.tv_start_jump).setOnClickListener {
            if (ClickGuard.allowClickWithToast()){
                registerMessageReceiver()
            }

        }
        // interval(0, 1s).take(3) emits 0, 1 and 2 at about 0, 1 and 2 seconds, so the label reads
        // 跳过 3, 跳过 2 and 跳过 1, and the last tick (it == 2) tries to leave.
        var disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .take(3)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                findViewById<TextView>(R.id.tv_start_jump).text = "跳过 " +(3-it)
                if (it == (3 - 1L)) {
                    registerMessageReceiver()
                }
            }
        // Kept in its own field so stopCountdown can end just this stream.
        mDisposable = disposable
        addSubscription(disposable)
    }

    /**
     * Each type number picks an endpoint and its parameters; onResult uses the same number to
     * route the response, and unknown types send nothing.
     */
    override fun requestData(type: Int) {
        when (type) {
            1 -> {
                val params = HashMap<String, String>()
                mPresent?.sendParams(type, context, unnamed.ApiConstants.Api.APP_SETTINGS, params)
            }
            24 -> {
                val params = HashMap<String, String>()
                params["tagType"] = "4"
                mPresent?.sendParams(type, context, ApiEndpoints.TAG_LIST_URL, params)
            }
            124 -> {
                val params = HashMap<String, String>()
                params["tagType"] = "3"
                mPresent?.sendParams(type, context, ApiEndpoints.TAG_LIST_URL, params)
            }
            229 -> {
                val params = HashMap<String, String>()
                params["advertisementPositionType"] = "0"  //广告位类型  0 开屏
                mPresent?.sendParams(type, context, ApiEndpoints.ADVERTISEMENT_URL, params)
            }
        }
    }

    override fun onResult(type: Int, result: String?) {
        when (type) {
            1 -> {
                try {
                    // sign is set only after the domain is stored and the follow-up requests are
                    // sent. A JSONException here leaves sign false, so the next leave attempt
                    // requests settings again.
                    data = JSONObject(result).getJSONObject("AppSetting")
                    val string2 = data?.getString("Domain")
                    PreferenceHelper.putString2(context, "check_url", string2)
                    requestData(24)
                    requestData(124)
                    requestData(229)
                    sign = true
                    // Finishes a leave attempt made while settings were missing; enter is reset
                    // first, so a repeated response does not navigate again.
                    if (enter) {
                        enter = false
                        initViews()
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            24 -> {
                try {
                    data = JSONObject(result)
                    Logger.d("getRequestData--->:" + data?.getString("data"))
                    PreferenceHelper.putString2(context, "GoodField", data?.getString("data"))
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            124 -> {
                try {
                    data = JSONObject(result)
                    PreferenceHelper.putString2(context, "industry", data?.getString("data"))
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            229 -> {
                var bannerAvdBean = GsonUtil.fromJson<BannerAvdBean>(result, BannerAvdBean::class.java)
                // Only the first ad entry is used. With no entries, the image gets no click
                // listener and url keeps its previous value.
                if(bannerAvdBean != null && (bannerAvdBean.data?.size?:0)>0){
                    // The cover URL is formatted with the screen width and height before it is
                    // loaded into iv_adv.
                    var uri = PriceFormatter.formatImageUrl(bannerAvdBean.data?.get(0)?.cover_url,DensityUtils.getScreenWidth(this),DensityUtils.getScreenHeight(this))
                    GlideImageUtils.loadImageByUrl(this,uri,findViewById(R.id.iv_adv))
                    // redirection_url wins when it is non-empty; otherwise target_url is used. If
                    // target_url is also empty, the url check in advClickListener blocks the
                    // click.
                    url = if (AppUtils.isNotEmpty(bannerAvdBean.data?.get(0)?.redirection_url)) bannerAvdBean.data?.get(0)?.redirection_url else bannerAvdBean.data?.get(0)?.target_url
                    findViewById<ImageView>(R.id.iv_adv).setOnClickListener(advClickListener)
                }
            }
        }
    }

    override fun onError(type: Int, result: String?) {

    }

    override fun onFailure(type: Int, result: String?) {

    }

    override fun onStatus(type: Int, flag: Boolean) {

    }

    private fun initViews() {
        // Disposing first stops a pending countdown tick from calling registerMessageReceiver and
        // navigating a second time.
        stopCountdown()
        StatService.onEvent(this, "guide", "启动成功")
        ActivityNavigator.startActivity(context,MainActivity::class.java,null,true)
    }

    private fun registerMessageReceiver() {
        // Without settings, each attempt sends request 1 again and shows a network toast; that
        // response then navigates through enter.
        if (sign) {
            initViews()
        } else {
            enter = true
            requestData(1)
            ToastUtils.show("网络不给力")
        }
    }

    private fun stopCountdown(){
        val disposable = mDisposable
        // A null or already-disposed countdown is left alone, so repeated calls do nothing
        // further.
        if (disposable != null && !disposable.isDisposed) {
            addSubscription(disposable)
            mDisposable?.dispose()
        }
    }
}
