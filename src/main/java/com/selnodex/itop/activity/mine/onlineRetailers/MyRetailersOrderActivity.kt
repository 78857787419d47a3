/*
 * Hosts the retailer order list as four swipeable tabs, one MyRetailersOrderFragment per status,
 * each created with its tab index. initData builds the pager adapter, keeps every page in memory
 * and links the tab bar to the pager. When the event bus posts a PostResult tagged
 * "retailers_order_get", request 215 is sent, and its reply fills the awaiting-delivery and
 * delivered count views.
 */
package com.selnodex.itop.activity.mine.onlineRetailers

import android.annotation.SuppressLint
import android.support.v4.view.ViewPager
import android.widget.TextView
import com.flyco.tablayout.SlidingTabLayout
import com.selnodex.itop.R
import com.selnodex.itop.adapter.opus.OpusDataListPagerAdapter
import com.selnodex.itop.base.BaseActivity
import com.selnodex.itop.fragment.mine.onlineRetailers.MyRetailersOrderFragment
import com.selnodex.itop.model.MyRetailersOrderBean
import com.selnodex.itop.model.PostResult
import unnamed.ApiConstants
import unnamed.ApiErrorHandler
import unnamed.GsonUtil
import unnamed.RequestCallback2
import unnamed.ResultListener
import unnamed.ToastUtils

class MyRetailersOrderActivity : BaseActivity(), RequestCallback2 {

    private var presenter: ResultListener? = null
    /**
     * The list index is the status passed to each fragment: 0 is all, 1 is awaiting shipment, 2 is
     * shipped and 3 is cancelled.
     */
    private val titles = listOf("全部", "待发货", "已发货", "已取消")

    override fun isEventBusEnabled() = true

    override fun onEvent(postResult: PostResult?) {
        super.onEvent(postResult)
        // Only this tag triggers a refresh of the counts; other events go to the base handler
        // alone.
        if (postResult?.tag == "retailers_order_get") {
            requestData(215)
        }
    }

    override fun initData() {
        presenter = ApiErrorHandler(activityContext, this)

        val mAdapter = OpusDataListPagerAdapter(this, supportFragmentManager)
        for (index in titles.indices) {
            mAdapter.addFragment(MyRetailersOrderFragment().newInstance(index), titles[index])
        }

        // With the limit equal to the four tabs, no page is destroyed when the user swipes between
        // them.
        findViewById<ViewPager>(R.id.viewPager).offscreenPageLimit = titles.size
        findViewById<ViewPager>(R.id.viewPager).adapter = mAdapter

        findViewById<SlidingTabLayout>(R.id.tabLayout).setViewPager(findViewById(R.id.viewPager))
        // The tab is moved to index 1 and then back to 0, so the screen ends on the "all" tab.
        findViewById<SlidingTabLayout>(R.id.tabLayout).setCurrentTab(1, true)
        findViewById<SlidingTabLayout>(R.id.tabLayout).setCurrentTab(0, true)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_my_activity_order
    }

    override fun initWidgets() {
        findViewById<TextView>(R.id.toolbar_title).text = "我的订单"
    }

    override fun initListeners() {
    }

    override fun requestData(code: Int) {
        when (code) {
            215 -> {
                val params: MutableMap<String, String> = LinkedHashMap()
                // Asks for page 1 with 20 rows, although only the two counts from the reply are
                // read.
                params["PageIndex"] = "1"
                params["PageCount"] = 20.toString()

                presenter?.sendParams(code, this, ApiConstants.ApiEndpoints.MY_RETAILERS_ORDER_LIST, params)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onResult(code: Int, result: String?) {
        when (code) {
            215 -> {
                val beans = GsonUtil.fromJson(result, MyRetailersOrderBean::class.java)
                // A missing data object or count shows "0" instead of an empty view.
                findViewById<TextView>(R.id.tvAwaitDeliveryCount).text =
                    beans.data?.awaitDeliveryCount?.toString() ?: "0"

                findViewById<TextView>(R.id.tvDeliveredCount).text =
                    beans.data?.deliveredCount?.toString() ?: "0"

            }
        }
    }

    override fun onError(code: Int, result: String?) {
        ToastUtils.show(result)
    }

    override fun onFailure(code: Int, result: String?) {
        ToastUtils.show(result)
    }

    /**
     * Left empty, so no loading indicator is shown while the counts refresh.
     */
    override fun onStatus(code: Int, loading: Boolean) {
    }
}
