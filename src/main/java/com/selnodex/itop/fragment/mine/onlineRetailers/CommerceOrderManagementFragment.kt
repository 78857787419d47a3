/*
 * Shows an order-management screen with a four-tab pager of CommerceOrderFragment pages, plus two
 * order counts and two money totals loaded from the server. initViews must run first because it
 * creates the ApiErrorHandler presenter and the pager. Request 213 goes out from requestData, and
 * onEvent also sends it when an event tagged "commerce_order_get" arrives. onResult parses the
 * reply into CommerceOrderBean and fills the four text views, and errors and failures are shown as
 * toasts.
 */
package com.selnodex.itop.fragment.mine.onlineRetailers

import android.annotation.SuppressLint
import android.view.View
import com.orhanobut.logger.Logger
import com.selnodex.itop.R
import com.selnodex.itop.adapter.opus.OpusDataListPagerAdapter
import com.selnodex.itop.base.BaseFragment
import com.selnodex.itop.model.CommerceOrderBean
import com.selnodex.itop.model.PostResult
import kotlinx.android.synthetic.main.fragment_commerce_order_management.*
import unnamed.ApiConstants
import unnamed.ApiErrorHandler
import unnamed.GsonUtil
import unnamed.PriceFormatter
import unnamed.RequestCallback2
import unnamed.ResultListener
import unnamed.ToastUtils

class CommerceOrderManagementFragment : BaseFragment(), RequestCallback2 {
    /**
     * Stays null until initViews, so a request made before then is ignored by the safe call.
     */
    private var presenter: ResultListener? = null
    /**
     * A title's position is the index passed to newInstance, so the order of this list sets which
     * page each tab shows.
     */
    private val titles = listOf("全部", "待发货", "已发货", "已取消")

    override fun tryLoadData(): Boolean {
        return true
    }

    override fun onEvent(postResult: PostResult?) {
        super.onEvent(postResult)
        if (postResult?.tag == "commerce_order_get") {
            requestData(213)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_commerce_order_management
    }

    override fun initViews(view: View?) {
        presenter = ApiErrorHandler(mContext, this)

        val adapter = OpusDataListPagerAdapter(activity, childFragmentManager)
        // newInstance is called on a freshly built CommerceOrderFragment. indexOf gives 0 to 3
        // because the titles are distinct.
        titles.forEach { title ->
            adapter.addFragment(CommerceOrderFragment().newInstance(titles.indexOf(title)), title)
        }
        // A limit of 4, equal to the tab count, keeps all pages created.
        viewPager.offscreenPageLimit = titles.size
        viewPager.adapter = adapter
        tabLayout.setViewPager(viewPager)
        // Selection goes to index 1 and then back to 0, so the first tab is the one left selected.
        tabLayout.setCurrentTab(1, true)
        tabLayout.setCurrentTab(0, true)
    }

    override fun requestData(requestId: Int) {
        when (requestId) {
            213 -> {
                //商城-获取订单列表状态汇总
                val paramsAll: MutableMap<String, String> = mutableMapOf()
                paramsAll["PageIndex"] = "1"
                // Requests page 1 with 20 rows. Both values are strings to fit the
                // String-to-String map.
                paramsAll["PageCount"] = 20.toString()
                presenter?.sendParams(
                    requestId,
                    activity,
                    ApiConstants.ApiEndpoints.ProductShoppingGetAllOrderList,
                    paramsAll
                )
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onResult(requestId: Int, json: String?) {
        when (requestId) {
            213 -> {
                val mBean = GsonUtil.fromJson(json, CommerceOrderBean::class.java)
                Logger.d("---->:${mBean}")
                // A missing count falls back to 0L, so the view shows "0" instead of failing.
                tvAwaitDeliveryCount.text =
                    (mBean.data?.awaitDeliveryCount ?: 0L).toString()
                tvDeliveredCount.text =
                    (mBean.data?.deliveredCount ?: 0L).toString()
                // The formatted amount gets the currency suffix 元 appended.
                tvAwaitPayMoney.text =
                    "${PriceFormatter.formatPrice(mBean.data?.awaitPayMoney.toString())}元"
                tvPayMoney.text =
                    "${PriceFormatter.formatPrice(mBean.data?.payMoney.toString())}元"
            }
        }
    }

    override fun onError(requestId: Int, message: String?) {
        ToastUtils.show(message)
    }

    /**
     * Failures are handled the same way as errors, by showing the message in a toast.
     */
    override fun onFailure(requestId: Int, message: String?) {
        ToastUtils.show(message)
    }

    /**
     * Loading state is ignored, so no progress indicator is shown.
     */
    override fun onStatus(requestId: Int, loading: Boolean) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
