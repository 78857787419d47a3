/*
 * Shows one tab of a paged list of the user's online-retail orders, filtered by an order state
 * read from the fragment arguments, with pull-to-refresh and load-more. List pages go through a
 * NetworkErrorHandler with request code 1 for the first page and 2 for later pages, and return in
 * onFirstResult and onSecondResult. Single-order actions go through an ApiErrorHandler with codes
 * 209 (detail), 210 (delete) and 212 (cancel), and return in onResult. allData holds the same rows
 * as the adapter so that PostResult events arriving on EventBus can find a row by order id and
 * then remove it, restate it or refetch it. The tapped row is remembered in selectPosition, and
 * the confirm dialogs and later requests read it from there.
 */
package com.selnodex.itop.fragment.mine.onlineRetailers

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.selnodex.itop.R
import com.selnodex.itop.activity.mine.onlineRetailers.ModifyMyretailerOrderActivity
import com.selnodex.itop.activity.mine.onlineRetailers.MyRetailersDetailActivity
import com.selnodex.itop.adapter.MyRetailetsOrderAdapter
import com.selnodex.itop.base.BaseFragment
import com.selnodex.itop.listener.MyScrollListener
import com.selnodex.itop.model.CommerceOrderDetailBean
import com.selnodex.itop.model.MyRetailersOrderBean
import com.selnodex.itop.model.PostResult
import com.selnodex.itop.view.SpaceItemDecoration

import unnamed.ActionListener
import unnamed.ApiConstants
import unnamed.ApiErrorHandler
import unnamed.ActivityNavigator
import unnamed.ClickGuard
import unnamed.ConfirmDialog
import unnamed.DefaultLoadMoreView
import unnamed.DensityUtils
import unnamed.GsonUtil
import unnamed.LoadMoreListener
import unnamed.NetworkErrorHandler
import unnamed.NetworkUtils
import unnamed.RequestCallback2
import unnamed.ResultListener
import unnamed.ToastUtils
import org.greenrobot.eventbus.EventBus

class MyRetailersOrderFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener, LoadMoreListener, RequestCallback2, ActionListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Set from the fragment arguments in dispatchInvisible. It decides which OrderState value the
     * list requests send and how a cancelled order is shown.
     */
    private var activityType = TYPE_NONE
    /**
     * Sends the detail, delete and cancel requests, whose answers come back in onResult.
     */
    private var orderPresenter: ResultListener? = null
    /**
     * Sends the paged list requests, whose answers come back in onFirstResult or onSecondResult
     * according to the code 1 or 2.
     */
    private var listPresenter: NetworkErrorHandler? = null

    /**
     * Drives the footer view's states (loading, click to load, no more) and calls back into
     * onLoadMore.
     */
    private var emptyStateHelper: DefaultLoadMoreView? = null
    private var footerView: View? = null

    private var adapter: MyRetailetsOrderAdapter? = null
    /**
     * Set by onStatus while a list request is in flight. loadNextPage does nothing while it is
     * true, so scrolling cannot stack page requests.
     */
    private var refreshing: Boolean = false
    /**
     * The page last requested, starting at 1. loadFirstPage resets it, and loadNextPage moves it
     * forward.
     */
    private var pageIndex = 1
    /**
     * Holds the same row objects given to the adapter, in the same order, so an index found here
     * is used directly on the adapter.
     */
    private val allData: MutableList<MyRetailersOrderBean.Data.Row> = ArrayList()
    //复用字段，用于点击行为
    private var selectPosition = -1
    /**
     * The order id, as text, of the row whose detail is being refetched after an update event.
     * Request 209 sends it.
     */
    private var selectId = ""
    /**
     * The row index that the 209 detail response writes into. onOrderSelected sets it.
     */
    private var modifySelectPostion = -1
    /**
     * The row captured when a delete is sent, so onResult posts that row's id.
     */
    private var deleteRow: MyRetailersOrderBean.Data.Row? = null

    /**
     * Routes EventBus results by tag. The update tag carries the order id as a String, while the
     * delete and cancel tags carry a Long, as the casts in the handlers require. The delete and
     * cancel tags are posted from onResult after a successful request.
     */
    override fun onEvent(postResult: PostResult?) {
        super.onEvent(postResult)

        postResult?.run {
            when (tag) {
                "update_my_retailers_order" -> {
                    this@MyRetailersOrderFragment.onOrderSelected(this)
                }

                "delete_my_retailers_order" -> {
                    this@MyRetailersOrderFragment.onOrderDeleted(this)
                }

                "cancel_my_retailers_order" -> {
                    this@MyRetailersOrderFragment.onOrderCancelled(this)
                }
            }
        }
    }


    override fun tryLoadData(): Boolean {
        return true
    }


    override fun getLayoutId(): Int {
        return R.layout.base_recycler_view
    }

    override fun dispatchInvisible() {
        // The !! throws if the fragment was built without arguments. newInstance below sets them.
        activityType = arguments !!.getInt(ACTIVITY_TYPE_KEY)
        orderPresenter = ApiErrorHandler(mContext, this)
        listPresenter = NetworkErrorHandler(mContext, this)
        emptyStateHelper = DefaultLoadMoreView(mContext, this)
        // One footer view is created here and reused for every page. onFirstResult attaches it
        // only when a full page arrives.
        footerView = emptyStateHelper?.createView()
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).setOnRefreshListener(this)
        // Both this scroll listener and the footer's load-more callback end in loadNextPage.
        requireView().findViewById<RecyclerView>(R.id.recycler_view).addOnScrollListener(scrollListener())
        initRecyclerView()
    }

    override fun onLazyLoad() {
        checkNetworkAndRefresh()
    }

    private fun initRecyclerView() {
        adapter = MyRetailetsOrderAdapter()

        val linearLayoutManager: LinearLayoutManager by lazy { LinearLayoutManager(activity) }
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Converts 15 dp to pixels for the item spacing.
        val space: Int = DensityUtils.dp2px(mContext, 15f)
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.addItemDecoration(SpaceItemDecoration(space, space, DensityUtils.dp2px(mContext, 25f), space, true, 3))
        recyclerView.adapter = adapter
        // The footer starts in the no-more state, though it is not attached to the adapter until
        // onFirstResult finds a full page.
        emptyStateHelper?.showNoMore(footerView)
        adapter?.run {
            setOnItemChildClickListener(this@MyRetailersOrderFragment)
        }
    }

    //---------------网络检测----------------
    private fun checkNetworkAndRefresh() {
        if (NetworkUtils.isNetworkAvailable(mContext)) {
            if (view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout) != null) {
                // The load starts 200 ms later. The view can be gone by then, so the callback
                // checks view again before touching it.
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).postDelayed({
                    if (view == null) return@postDelayed
                    showRetryText("请稍等...")
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isEnabled = true
                    loadFirstPage()
                }, 200)
            }
        } else {
            // Without a network the swipe gesture is disabled and a retry text is shown.
            // dismissStatus is the way back to a reload.
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isEnabled = false
            ToastUtils.show("网络不给力")
            showRetryText("暂时木有网络,刷新看看?")
        }

    }


    override fun onRefresh() {

        loadFirstPage()
    }


    override fun loadFirstPage() {
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            ToastUtils.show("网络不给力")
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = false
        } else {
            pageIndex = 1
            val params: MutableMap<String, String> = LinkedHashMap()
            // TYPE_NONE and any other value match no branch, so no OrderState is sent. For
            // example, TYPE_SECOND sends OrderState "2", PageIndex "1" and PageCount "20".
            when (activityType) {
                TYPE_FIRST -> {
                    params.put("OrderState", 1.toString())
                }

                TYPE_SECOND -> {
                    params.put("OrderState", 2.toString())
                }

                TYPE_THIRD -> {
                    params.put("OrderState", 3.toString())
                }
            }

            params.put("PageIndex", pageIndex.toString())
            params.put("PageCount", 20.toString())
            listPresenter?.dispatch(1, mContext, ApiConstants.ApiEndpoints.MY_RETAILERS_ORDER_LIST, params)
        }
    }

    override fun onFirstResult(i: Int, s: String?) {
        // The outer safe call handles a null parse, and each inner one stops at a missing data or
        // rows, which leaves allData and the adapter as they were.
        GsonUtil.fromJson(s, MyRetailersOrderBean::class.java)?.run {
            this?.run orderBean@{
                data?.run dataBean@{
                    rows?.run rowBean@{
                        allData.clear()
                        allData.addAll(this@rowBean)
                        adapter?.setNewData(this@rowBean)
                    }
                }
            }
        }
        // The empty check reads allData, so a response without rows still shows the no-data icon
        // if the list was already empty.
        if (allData.size == 0) {
            showStatusIcon(R.drawable.icon_default_no_data, "暂无记录哦～")
        } else {
            resetStatus()
        }

        // The footer is attached only when the page came back full at the page size of 20. For
        // example, 20 rows add the footer and 7 rows remove it, since a short page means there is
        // nothing more to load.
        if (allData.size >= 20) {
            adapter?.removeAllFooterView()
            adapter?.addFooterView(footerView)
        } else {
            adapter?.removeAllFooterView()
        }
        // Posted after every first-page response, including an empty one.
        EventBus.getDefault().post(PostResult("retailers_order_get"))
    }

    override fun loadNextPage() {
        if (refreshing) {
            return
        }
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            ToastUtils.show("网络不给力")
            emptyStateHelper?.showClickToLoad(footerView)
        } else {
            // pageIndex is advanced before the request and rolled back in onError or onFailure
            // when the page request fails, so the next attempt asks for the same page.
            pageIndex++
            emptyStateHelper?.showLoading(footerView)
            val params: MutableMap<String, String> = LinkedHashMap()
            // Sends the same OrderState mapping as loadFirstPage, so that later pages stay within
            // the same tab's filter.
            when (activityType) {
                TYPE_FIRST -> {
                    params.put("OrderState", 1.toString())
                }

                TYPE_SECOND -> {
                    params.put("OrderState", 2.toString())
                }

                TYPE_THIRD -> {
                    params.put("OrderState", 3.toString())
                }
            }
            params.put("PageIndex", pageIndex.toString())
            params.put("PageCount", 20.toString())
            listPresenter?.dispatch(2, mContext, ApiConstants.ApiEndpoints.MY_RETAILERS_ORDER_LIST, params)
        }
    }

    override fun onSecondResult(i: Int, s: String?) {
        // The first block appends the page and returns from its own lambda only. A missing data or
        // rows skips the append and shows no more.
        GsonUtil.fromJson(s, MyRetailersOrderBean::class.java)?.run {
            this?.run orderBean@{
                data?.run dataBean@{
                    rows?.run rowBean@{
                        allData.addAll(this@rowBean)
                        adapter?.addData(this@rowBean)
                        return@orderBean
                    }
                }
                emptyStateHelper?.showNoMore(footerView)
            }

            // Runs after the append as well. An empty page, for example 0 rows on page 3, adds
            // nothing and switches the footer to no more.
            this?.run orderBean@{
                data?.run dataBean@{
                    rows?.run rowBean@{
                        if (this@rowBean.size == 0) {
                            emptyStateHelper?.showNoMore(footerView)
                            return@rowBean
                        }
                    }
                }
            }
        }
    }

    override fun onLoadMore() {
        loadNextPage()
    }

    /**
     * Every action reads the row at selectPosition as it stands when the request is sent. If no
     * row is found, the id is sent as the text "null".
     */
    override fun requestData(int: Int) {

        when (int) {
            210 -> {//删除订单
                val params: MutableMap<String, String> = LinkedHashMap()
                deleteRow = adapter?.getItem(selectPosition)
                params.put("id", adapter?.getItem(selectPosition)?.id.toString())
                orderPresenter?.sendParams(int, mContext, ApiConstants.ApiEndpoints.MY_RETAILERS_ORDER_DELETE, params)
            }

            212 -> {//取消订单
                val params: MutableMap<String, String> = LinkedHashMap()
                params.put("id", adapter?.getItem(selectPosition)?.id.toString())
                // Cancelling is sent as state 3, the same value that onOrderCancelled later writes
                // into the row.
                params.put("orderState", 3.toString())
                orderPresenter?.sendParams(int, mContext, ApiConstants.ApiEndpoints.MY_RETAILERS_ORDER_UPDATE_STATE, params)
            }

            209 -> {// 获取订单详情
                val params: MutableMap<String, String> = LinkedHashMap()
                params.put("id", selectId)
                orderPresenter?.sendParams(int, mContext, ApiConstants.ApiEndpoints.MY_RETAILERS_ORDER_DETAIL, params)
            }
        }
    }




    override fun onResult(int: Int, s: String?) {
        when (int) {
            210 -> {//删除成功
                ToastUtils.show("删除成功")
                // The deleted id is taken from the row captured when the delete was requested,
                // so later taps or refreshes do not change which id is posted.
                EventBus.getDefault().post(PostResult("delete_my_retailers_order", deleteRow?.id))
                EventBus.getDefault().post(PostResult("retailers_order_get"))
            }

            212 -> {//取消成功
                ToastUtils.show("取消成功")
                // Unlike delete, the id is read from the adapter when the answer arrives, so
                // selectPosition must still point at the cancelled row by then.
                EventBus.getDefault().post(PostResult("cancel_my_retailers_order", adapter?.getItem(selectPosition)?.id))
                EventBus.getDefault().post(PostResult("retailers_order_get"))
            }

            209 -> {//获取订单详情

                // The detail response updates both allData and the adapter item at
                // modifySelectPostion, then redraws only that row. A missing price, number or
                // amount becomes 0. The index must still be valid, otherwise allData[...] throws.
                GsonUtil.fromJson(s, CommerceOrderDetailBean::class.java).data?.entity?.run entity@{
                    allData[modifySelectPostion].price = price ?: 0.0
                    allData[modifySelectPostion].number = number ?: 0
                    allData[modifySelectPostion].amount = amount?.toDoubleOrNull() ?: 0.0

                    adapter?.getItem(modifySelectPostion)?.price = price ?: 0.0
                    adapter?.getItem(modifySelectPostion)?.number = number ?: 0
                    adapter?.getItem(modifySelectPostion)?.amount = amount?.toDoubleOrNull() ?: 0.0
                    adapter?.notifyItemChanged(modifySelectPostion)

                }
            }
        }

    }

    override fun onError(int: Int, s: String?) {
        // Only code 2, a next-page request, rolls pageIndex back. First-page and order-action
        // failures just show the message.
        if (int == 2) {
            pageIndex--
        }
        ToastUtils.show(s)
    }

    override fun onFailure(int: Int, s: String?) {
        if (int == 2) {
            pageIndex--
        }
        ToastUtils.show(s)
    }

    override fun onStatus(int: Int, state: Boolean) {
        // true marks a request as started. false also stops the pull-to-refresh spinner, and the
        // safe calls allow for the view being gone.
        refreshing = state
        if (!state) view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)?.isRefreshing = false
    }


    /**
     * Called to leave the status or retry state. Without a network it only stops the spinner and
     * shows a toast. Otherwise it clears the status and reloads through the delayed network check.
     */
    override fun dismissStatus() {
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = false
            ToastUtils.show("网络不给力")
        } else {
            super.dismissStatus()
            checkNetworkAndRefresh()
        }
    }


    /**
     * The same button id means different actions depending on the text the adapter put on it, so
     * the branches compare the label. selectPosition is stored before any dialog opens, because
     * the confirm callback reads it later.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        if (ClickGuard.allowClick()) {
            selectPosition = position
            when (view?.getId()) {
                R.id.tv_1 -> {
                    val text = view.findViewById<TextView>(R.id.tv_1).text.toString()
                    if (text == "取消") {
                        ConfirmDialog.Builder(activity).setTitle("提示").setMessage("你确定要取消吗?").setPositiveButton("确定", object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                requestData(212)
                            }
                        }).setNegativeButton("取消", null).show()
                    }
                    if (text == "详情") {
                        openDetail()
                    }

                    if (text == "删除") {
                        ConfirmDialog.Builder(activity).setTitle("提示").setMessage("你确定要删除吗?").setPositiveButton("确定", object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                requestData(210)
                            }
                        }).setNegativeButton("取消", null).show()
                    }

                }

                R.id.tv_2 -> {
                    val text2 = view.findViewById<TextView>(R.id.tv_2).text.toString()
                    if (text2 == "详情") {
                        openDetail()
                    }
                }

                R.id.tv_3 -> {
                    val text = view.findViewById<TextView>(R.id.tv_3).text.toString()
                    if (text == "修改") {
                        openModify()
                    }
                }

            }
        }

    }

    private fun openDetail() {
        val bundle = Bundle()
        // The id is passed as text under "id_key", and a missing row gives "null".
        bundle.putString("id_key", adapter?.getItem(selectPosition)?.id.toString())
        ActivityNavigator.startActivity(activity, MyRetailersDetailActivity::class.java, bundle)

    }

    private fun openModify() {
        val bundle = Bundle()
        bundle.putString("id_key", adapter?.getItem(selectPosition)?.id.toString())
        ActivityNavigator.startActivity(activity, ModifyMyretailerOrderActivity::class.java, bundle)



    }

    //-------------订单修改后重新获取详情--------------

    fun onOrderSelected(postResult: PostResult) {
        // The cast throws if the update event carries something other than a String, and toLong
        // throws for text that is not a number.
        var string = postResult.result as String
        if (adapter == null) {
            return
        }
        if (allData.size > 0) {
            // The loop does not stop at the first match. Each row with the id sends its own 209
            // request and overwrites modifySelectPostion.
            for (i in 0 until allData.size) {
                if (allData[i]?.id == string.toLong()) {
                    selectId = string
                    modifySelectPostion = i
                    requestData(209)
                }
            }
        }
    }

    companion object {

        private const val ACTIVITY_TYPE_KEY = "actvity_type_key"

        const val TYPE_NONE = 0
        const val TYPE_FIRST = 1
        const val TYPE_SECOND = 2
        const val TYPE_THIRD = 3
    }

    /**
     * Builds a fresh fragment whose arguments carry the tab type that dispatchInvisible reads.
     * Note that it is a member function, not part of the companion object.
     */
    fun newInstance(type: Int): Fragment {
        val fragment = MyRetailersOrderFragment()
        val bundle = Bundle()
        bundle.putInt(ACTIVITY_TYPE_KEY, type)
        fragment.arguments = bundle
        return fragment
    }

//---------------局部刷新----------------

    private fun onOrderDeleted(result: PostResult) {
        var orderId = result.result as Long
        if (adapter != null) {
            if (allData.size > 0) {
                // The range is fixed before the loop runs. A match removes one row through the
                // adapter, and the size check that follows expects allData to shrink with it, so
                // the same row is removed from allData as well.
                for (i in 0 until allData.size) {
                    // The break right after the removal means the fixed range is never walked past
                    // the shortened list.
                    if (allData[i]?.id == orderId) {
                        allData.removeAt(i)
                        adapter?.remove(i)
                        if (allData.size == 0) {
                            showStatusIcon(R.drawable.icon_default_no_data, "暂无记录哦～")
                        } else {
                            resetStatus()
                        }
                        break
                    }

                }
            }
        }

    }

    private fun onOrderCancelled(result: PostResult) {
        var orderId = result.result as Long
        if (adapter != null) {
            if (allData.size > 0) {

                // On the TYPE_FIRST tab a cancelled order leaves the list, which is handled like a
                // delete. On the other tabs the row stays and is redrawn with state 3.
                if (activityType==TYPE_FIRST){
                    for (i in 0 until allData.size) {
                        if (allData[i]?.id == orderId) {
                            allData.removeAt(i)
                            adapter?.remove(i)
                            if (allData.size == 0) {
                                showStatusIcon(R.drawable.icon_default_no_data, "暂无记录哦～")
                            } else {
                                resetStatus()
                            }
                            break
                        }

                    }
                }else{
                    for (i in 0 until allData.size) {
                        if (allData[i]?.id == orderId) {
                            // Only the adapter item is updated and redrawn here, and the loop goes
                            // on so that every row with the id is changed.
                            if (adapter?.getItem(i) != null) {
                                adapter?.getItem(i)?.orderState=3
                                adapter?.notifyItemChanged(i)
                            }
                        }

                    }
                }


            }
        }
    }


    //-------------加载------------------
    inner class scrollListener : MyScrollListener() {
        /**
         * Reached when scrolling near the end of the list, and subject to the same refreshing
         * guard and pageIndex rollback as the footer path.
         */
        override fun onLoadMore() {
            loadNextPage()
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()

    }
}
