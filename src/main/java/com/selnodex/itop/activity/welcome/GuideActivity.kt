/*
 * Shows a four-page guide in a ViewPager with a row of dot indicators, plus a start button on the
 * last page that leads to MainActivity. Alongside the pages it requests the app settings (type 1)
 * and stores the domain under "check_url". It then requests two tag lists (24 and 124) and stores
 * their raw data in preferences. sign marks that the settings response arrived, and enter marks
 * that start was pressed before then, so the response can finish the navigation. mCurrentPage ties
 * the page listener to the dots: selectPage moves the highlight from the old dot to the new one.
 */
package com.selnodex.itop.activity.welcome

import android.os.Bundle
import android.support.v4.view.ViewPager
import android.view.View
import android.widget.ImageView
import com.baidu.mobstat.StatService
import com.orhanobut.logger.Logger
import com.selnodex.itop.R
import com.selnodex.itop.activity.MainActivity
import com.selnodex.itop.adapter.GuidePageAdapter
import com.selnodex.itop.base.BaseActivity
import kotlinx.android.synthetic.main.activity_guide.*
import org.json.JSONException
import org.json.JSONObject
import unnamed.ActivityNavigator
import unnamed.ApiErrorHandler
import unnamed.ClickGuard
import unnamed.DensityUtils
import unnamed.PreferenceHelper
import unnamed.RequestCallback2
import unnamed.ToastUtils
import java.util.ArrayList
import java.util.HashMap

class GuideActivity : BaseActivity(), RequestCallback2 {
    /**
     * One dot per page, indexed like the ViewPager positions; initViews fills it.
     */
    private var mDotViews: Array<ImageView?>? = null
    private var adapter: GuidePageAdapter? = null
    /**
     * Page layouts in display order; their count drives the page views, the dots and the last-page
     * check.
     */
    private var layoutIds: ArrayList<Int> = arrayListOf<Int>(R.layout.guide_view1, R.layout.guide_view2, R.layout.guide_view3, R.layout.guide_view4)
    private var mPresent: ApiErrorHandler? = null
    private var data: JSONObject? = null
    /**
     * Set by every type 1 response, parsed or not; it lets startJump go straight to MainActivity.
     */
    private var sign = false
    /**
     * While true, each type 1 response calls initBehaviors.
     */
    private var enter = false
    /**
     * Index of the highlighted dot; it starts at 0 to match the first page.
     */
    private var mCurrentPage = 0
    override fun isEventBusEnabled(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_guide
    }

    override fun initData() {
        mPresent = ApiErrorHandler(context, this)
        requestData(1)

    }

    override fun initWidgets() {
        setSwipeBackEnabled(false)
        hideStatusBar()
        // Builds the pager and dots at once, whether or not the settings request has answered.
        registerMessageReceiver()

    }

    override fun initListeners() {

    }

    /**
     * Type numbers match the branches in onResult; any other type sends nothing.
     */
    override fun requestData(type: Int) {
        when (type) {
            1 -> {
                val params = HashMap<String, String>()
                mPresent?.sendParams(type, context, unnamed.ApiConstants.Api.APP_SETTINGS,params)

            }
            24 -> {
                val params = HashMap<String, String>()
                params["tagType"] = "4"
                mPresent?.sendParams(type, context, unnamed.ApiConstants.ApiEndpoints.TAG_LIST_URL, params)
            }
            124 -> {
                val params = HashMap<String, String>()
                params["tagType"] = "3"
                mPresent?.sendParams(type, context, unnamed.ApiConstants.ApiEndpoints.TAG_LIST_URL, params)
            }
        }
    }

    override fun onResult(type: Int, result: String?) {

        when (type) {
            1 -> {
                // toString() turns a null body into the text "null" instead of throwing; the
                // trimmed copy is only logged.
                var requestData = result.toString().trim { it <= ' ' }
                Logger.d("getRequestData-->:"+requestData)
                try {
                    data = JSONObject(result).getJSONObject("AppSetting")
                    val string2 = data?.getString("Domain")
                    PreferenceHelper.putString2(context, "check_url", string2)
                    requestData(24)
                    requestData(124)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                // Unlike the parse, this line runs even after a JSONException. A malformed
                // settings body still lets start lead to MainActivity, only without the follow-up
                // tag requests.
                sign = true

                if (enter) {
                    initBehaviors()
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
        }

    }

    override fun onError(type: Int, result: String?) {

    }

    override fun onFailure(type: Int, result: String?) {

    }

    override fun onStatus(type: Int, flag: Boolean) {

    }

    private fun registerMessageReceiver() {
        val views = ArrayList<View>()
        // Each layout is inflated without a parent, giving one view per page in layoutIds order.
        for (i in layoutIds.indices) {
            views.add(View.inflate(this, layoutIds[i], null))
        }
        adapter = GuidePageAdapter(views)
        vp_guide.adapter = adapter
        // The listener keeps the dots and the start button in step with the visible page.
        vp_guide.setOnPageChangeListener(PageChangeListener())
        initViews()
    }

    private fun initViews() {

        // onPageSelected is not called for the page shown first, so with a single page the start
        // button has to be shown here.
        if (layoutIds.size == 1) {
            btn_start_jump.visibility = View.VISIBLE
        }
        mDotViews = arrayOfNulls(layoutIds.size)

        // Prepare the dot indicator position
        for (i in layoutIds.indices) {
            val textView = ImageView(this)

            textView.setPadding(DensityUtils.dp2px(this, 5f), 0, 0, 0)
            ll.addView(textView)
            if (mDotViews != null) {
                // Reading back child i assumes ll held no children before this loop; otherwise dot
                // i would point at an earlier view.
                mDotViews!![i] = ll.getChildAt(i) as ImageView
            }
            if (mDotViews != null) {
                mDotViews!![i]?.setImageDrawable(resources.getDrawable(R.drawable.point1))
            }

            if (mDotViews != null) {
                mDotViews!![i]?.tag = i
            }
        }

        // First dot highline
        if (mDotViews != null) {
            // mCurrentPage is 0 on the first build, so the first dot gets point2 and the rest keep
            // point1.
            if (mDotViews!![mCurrentPage] != null) {
                mDotViews!![mCurrentPage]!!.setImageDrawable(resources.getDrawable(R.drawable.point2))
            }
        }
    }

    private fun selectPage(position: Int) {
        if (position < 0 || position > layoutIds.size) {
            return
        }

        // If this is the current page, return
        if (mCurrentPage == position) {
            return
        }

        // Will the current page take points off the highlight
        if (mDotViews != null) {
            // Example: swiping from page 0 to 1 resets dot 0 to point1, lights dot 1 with point2,
            // then records 1 so the next change knows which dot to reset.
            if (mDotViews!![mCurrentPage] != null) {
                mDotViews!![mCurrentPage]!!.setImageDrawable(resources.getDrawable(R.drawable.point1))
            }
        }
        // Light points
        if (mDotViews != null) {
            if (mDotViews!![position] != null) {
                mDotViews!![position]!!.setImageDrawable(resources.getDrawable(R.drawable.point2))
            }
        }
        mCurrentPage = position
    }


    inner class PageChangeListener : ViewPager.OnPageChangeListener {

        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        override fun onPageSelected(position: Int) {
            // Set the current page to highlight
            selectPage(position)
            // With four layouts, only position 3 shows the start button; swiping back to position
            // 2 hides it again.
            if (position == layoutIds.size - 1) {// start button appears on the last screen
                btn_start_jump.visibility = View.VISIBLE
            } else {
                btn_start_jump.visibility = View.GONE
            }
        }
    }

    /**
     * The View parameter is unused. Without a settings response, the tap becomes a retry plus a
     * network toast, and that response then navigates through enter.
     */
    fun startJump(view: View) {
        if (ClickGuard.allowClickWithToast()){
            if (sign) {
                initBehaviors()
            } else {
                enter = true
                requestData(1)
                ToastUtils.show("网络不给力")
            }
        }
    }

    private fun initBehaviors() {
        StatService.onEvent(this, "guide", "启动成功")
        val bundle = Bundle()
        // The bundle is empty, so no extras reach MainActivity from here.
        ActivityNavigator.startActivity(context,MainActivity::class.java,bundle,true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy; once cleared, the list reports zero pages to anything that
        // reads it later.
        layoutIds.clear()
    }
}
