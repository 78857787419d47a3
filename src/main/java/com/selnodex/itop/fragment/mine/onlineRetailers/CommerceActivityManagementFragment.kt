/*
 * Shows an activity-management screen with a four-tab pager of CommerceActivityFragment pages and
 * three summary counts loaded from the server. initViews creates the ApiErrorHandler presenter and
 * builds the pager. Request 214 goes out from requestData, and onEvent also sends it when an event
 * tagged "commerce_activity_get" arrives. The presenter answers through the RequestCallback2
 * methods: onResult fills the counts, and errors and failures are shown as toasts.
 */
package com.selnodex.itop.fragment.mine.onlineRetailers

import android.annotation.SuppressLint
import android.view.View
import com.selnodex.itop.R
import com.selnodex.itop.adapter.opus.OpusDataListPagerAdapter
import com.selnodex.itop.base.BaseFragment
import com.selnodex.itop.model.PostResult
import com.selnodex.itop.model.ProductShoppingGetAllActivityListBean
import kotlinx.android.synthetic.main.fragment_commerce_activity_management.*
import unnamed.ApiConstants
import unnamed.ApiErrorHandler
import unnamed.GsonUtil
import unnamed.RequestCallback2
import unnamed.ResultListener
import unnamed.ToastUtils

class CommerceActivityManagementFragment : BaseFragment(), RequestCallback2 {
    /**
     * Stays null until initViews, so a request made before then is dropped by the safe call in
     * requestData.
     */
    private var presenter: ResultListener? = null
    /**
     * A title's position is the index handed to CommerceActivityFragment.newInstance, so
     * reordering this list changes which page each tab opens.
     */
    private val titles = listOf("全部", "进行中", "未开始", "已结束")

    override fun tryLoadData(): Boolean {
        return true
    }

    override fun onEvent(postResult: PostResult?) {
        super.onEvent(postResult)
        if (postResult?.tag == "commerce_activity_get") {
            requestData(214)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_commerce_activity_management
    }

    override fun initViews(view: View?) {
        presenter = ApiErrorHandler(mContext, this)

        val adapter = OpusDataListPagerAdapter(activity, childFragmentManager)
        // indexOf gives the title's position because no title repeats, so the third title maps to
        // 2.
        titles.forEach { title ->
            adapter.addFragment(CommerceActivityFragment
                .newInstance(titles.indexOf(title)), title)
        }
        // A limit equal to the tab count (4) keeps every page alive while swiping.
        viewPager.offscreenPageLimit = titles.size
        viewPager.adapter = adapter
        tabLayout.setViewPager(viewPager)
        // Selection passes through index 1 and then returns to 0, so the screen opens on the first
        // tab.
        tabLayout.setCurrentTab(1, true)
        tabLayout.setCurrentTab(0, true)
    }

    override fun requestData(requestId: Int) {
        when (requestId) {
            214 -> {
                //商城-获取活动列表状态汇总
                val paramsAll: MutableMap<String, String> = mutableMapOf()
                paramsAll["PageIndex"] = "1"
                // Asks for page 1 with 20 rows, sent as strings because the map holds String
                // values.
                paramsAll["PageCount"] = 20.toString()
                presenter?.sendParams(
                    requestId,
                    activity,
                    ApiConstants.ApiEndpoints.ProductShoppingGetAllActivityList,
                    paramsAll
                )
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onResult(requestId: Int, json: String?) {
        when (requestId) {
            214 -> {
                val mBean = GsonUtil.fromJson(json, ProductShoppingGetAllActivityListBean::class.java)
                // Safe calls mean a missing bean or data object does not throw while the counts
                // are set.
                tvInProgressCount?.text =
                    mBean?.data?.inprogresscount.toString()
                tvNotStartedCount?.text =
                    mBean?.data?.notstartedcount.toString()
                tvFinishedCount?.text =
                    mBean?.data?.finishedcount.toString()
            }
        }
    }

    override fun onError(requestId: Int, message: String?) {
        ToastUtils.show(message)
    }

    override fun onFailure(requestId: Int, message: String?) {
        ToastUtils.show(message)
    }

    override fun onStatus(requestId: Int, loading: Boolean) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
