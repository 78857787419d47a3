/*
 * Shows one tab of the user's orders, filtered by a pay-status type read from the fragment
 * arguments, as a paged list of 20 rows per request. List pages go through listPresenter with
 * request code 1 (first page) or 2 (next page), and the rows come back in onFirstResult or
 * onSecondResult. Row buttons open payment or detail screens, or a confirm dialog that sends a
 * cancel (135) or delete (197) request through actionPresenter. On success, onResult posts a
 * PostResult on EventBus, and onEvent applies it to the rows of each receiving instance.
 * clickedPosition is set on a tap and read later by requestData and onResult, so it must still
 * point at the same row when the reply arrives.
 */
package com.selnodex.itop.fragment.mine

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.selnodex.itop.R
import com.selnodex.itop.activity.make.MakeDetailActivity
import com.selnodex.itop.activity.pay.ConsumptionPayActivity
import com.selnodex.itop.adapter.my.MyOrderAdapter
import com.selnodex.itop.base.BaseFragment
import com.selnodex.itop.listener.MyScrollListener
import com.selnodex.itop.model.ConsumptionBean
import com.selnodex.itop.model.PostResult
import com.selnodex.itop.view.SpaceItemDecoration

import kotlinx.android.synthetic.main.base_recycler_view.*

import unnamed.ApiConstants
import unnamed.ConfirmDialog
import unnamed.DefaultLoadMoreView
import unnamed.GsonUtil
import unnamed.LoadMoreListener
import unnamed.NetworkCallback
import unnamed.NetworkErrorHandler
import unnamed.ApiErrorHandler
import unnamed.ResultListener
import unnamed.PayScene
import unnamed.ActivityNavigator
import unnamed.NetworkUtils
import unnamed.StringUtil
import unnamed.PriceFormatter
import unnamed.ToastUtils
import unnamed.RequestCallback2
import unnamed.DensityUtils
import org.greenrobot.eventbus.EventBus

/**
 * 我的订单
 */
class MyOrderFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener, LoadMoreListener, RequestCallback2, NetworkCallback, BaseQuickAdapter.OnItemChildClickListener {

    // 分页索引
    private var pageIndex = 1
    // 加载状态
    private var loading = false
    // 点击项位置
    private var clickedPosition = -1
    // 订单类型：0全部，1待支付，2已付款，3已关闭
    private var payStatusFilter: Int? = -1
    // 适配器实例
    private var adapter: MyOrderAdapter? = null
    // 请求回调接口
    private var actionPresenter: ResultListener? = null
    /**
     * Carries the paged list requests with codes 1 and 2; actionPresenter carries the cancel and
     * delete codes 135 and 197.
     */
    private var listPresenter: NetworkErrorHandler? = null
    private var loadMoreHelper: DefaultLoadMoreView? = null
    private var footerView: View? = null
    // 数据加载监听器
    private val scrollListener = object : MyScrollListener() {
        override fun onLoadMore() {
            loadNextPage()
        }
    }

    override fun tryLoadData(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.base_recycler_view
    }

    /**
     * A null event or an unknown tag falls to the empty branch, so the non-null assertions run
     * only after a tag has matched.
     */
    override fun onEvent(event: PostResult?) {
        super.onEvent(event)
        when (event?.tag) {
            // 更新订单状态
            "cancel_my_order" -> updateOrderStatus(event!!)
            // 删除订单
            "delete_my_order" -> removeOrder(event!!)
            else -> {
            }
        }
    }

    /**
     * Wires the presenters and the load-more footer before initRecyclerView, because
     * initRecyclerView reads loadMoreHelper and footerView; arguments!! throws if the fragment was
     * built without a bundle.
     */
    override fun dispatchInvisible() {
        // 获取订单类型参数
        payStatusFilter = arguments!!.getInt(PAGER_KEY, -1)
        actionPresenter = ApiErrorHandler(mContext, this)
        listPresenter = NetworkErrorHandler(mContext, this)
        loadMoreHelper = DefaultLoadMoreView(mContext, this)
        footerView = loadMoreHelper?.footerView
        swipe_refresh_layout.setOnRefreshListener(this)
        recycler_view.addOnScrollListener(scrollListener)
        initRecyclerView()

    }

    override fun onLazyLoad() {
        checkNetworkAndRefresh()
    }

    private fun initRecyclerView() {
        adapter = MyOrderAdapter()
        // The lazy value is read on the next line, so the layout manager is created right away.
        val manager by lazy { LinearLayoutManager(context) }
        recycler_view.layoutManager = manager
        val space = DensityUtils.dp2px(mContext, 5f)
        recycler_view.addItemDecoration(SpaceItemDecoration(space, 0))
        recycler_view.adapter = adapter
        // The footer starts in its no-more state; onFirstResult attaches it to the list only once
        // a full page has loaded.
        loadMoreHelper?.showNoMore(footerView)
        adapter?.onItemChildClickListener = this
    }


    /**
     * When offline, pull-to-refresh is disabled and a retry text is shown; when online, the first
     * page is requested after a 200 ms delay and refresh is turned back on.
     */
    private fun checkNetworkAndRefresh() {
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            swipe_refresh_layout.isEnabled = false
            ToastUtils.show("网络不给力")
            showRetryText("暂时木有网络,刷新看看?")
        } else {
            swipe_refresh_layout?.postDelayed({
                showRetryText("请稍等...")
                swipe_refresh_layout.isEnabled = true
                loadFirstPage()
            }, 200)
        }
    }

    override fun onRefresh() {
        loadFirstPage()
    }

    /**
     * When offline, this only stops the refresh spinner; otherwise it clears the status view
     * through the base class and runs the network check again.
     */
    override fun dismissStatus() {
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            swipe_refresh_layout.isRefreshing = false
            ToastUtils.show("网络不给力")
        } else {
            super.dismissStatus()
            checkNetworkAndRefresh()
        }
    }

    /**
     * Resets paging to page 1. The filter maps to the server value like this: 0 sends an empty
     * Pay_status, 1 sends "0", 2 sends "1" and 3 sends "7".
     */
    override fun loadFirstPage() {
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            ToastUtils.show("网络不给力")
            swipe_refresh_layout.isRefreshing = false
            return
        }
        pageIndex = 1
        val params = linkedMapOf<String, String>()
        // 根据订单类型筛选
        when (payStatusFilter) {
            // 全部
            0 -> params["Pay_status"] = ""
            // 待支付
            1 -> params["Pay_status"] = "0"
            // 已付款
            2 -> params["Pay_status"] = "1"
            // 已关闭
            3 -> params["Pay_status"] = "7"
        }

        params["PageIndex"] = pageIndex.toString()
        params["PageCount"] = 20.toString()

        listPresenter?.dispatch(1, mContext, ApiConstants.ApiEndpoints.ORDER_LIST, params)
    }

    /**
     * The old rows are replaced only when the reply parses and has rows, so a failed parse leaves
     * the list as it was. An empty result shows the empty icon. The footer is attached for 20 or
     * more rows (for example 20 rows attaches it, 12 rows does not), and the parent check keeps a
     * repeated refresh from adding it twice.
     */
    override fun onFirstResult(requestCode: Int, response: String?) {
        swipe_refresh_layout?.isRefreshing = false
        val model0 = GsonUtil.fromJson(response, ConsumptionBean::class.java)
        model0?.data?.rows?.let { adapter?.setNewData(it) }
        if (adapter?.data?.size == 0) {
            showStatusIcon(R.drawable.icon_default_shopping_cart, "亲,您还没有订单哦～")
        } else {
            resetStatus()
        }
        if ((adapter?.data?.size ?: 0) >= 20) {
            adapter?.loadMoreComplete()
            if (footerView?.parent == null) adapter?.addFooterView(footerView)
        } else {
            adapter?.loadMoreComplete()
        }
    }

    /**
     * Going offline shows click-to-load without raising pageIndex. Otherwise pageIndex is raised
     * before the request, and onError or onFailure lower it again for code 2, so a failed page is
     * asked for again next time.
     */
    override fun loadNextPage() {
        if (loading) return
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            ToastUtils.show("网络不给力")
            loadMoreHelper?.showClickToLoad(footerView)
            return
        }
        pageIndex++
        loadMoreHelper?.showLoading(footerView)
        val params = linkedMapOf<String, String>()
        // 根据订单类型筛选
        when (payStatusFilter) {
            // 全部
            0 -> params["Pay_status"] = ""
            // 待支付
            1 -> params["Pay_status"] = "0"
            // 已付款
            2 -> params["Pay_status"] = "1"
            // 已关闭
            3 -> params["Pay_status"] = "7"
        }
        params["PageIndex"] = pageIndex.toString()
        params["PageCount"] = 20.toString()

        listPresenter?.dispatch(2, mContext, ApiConstants.ApiEndpoints.ORDER_LIST, params)
    }

    /**
     * Non-null rows are appended, including an empty list, which then also switches the footer to
     * no-more. Null rows switch the footer to no-more at once. A reply that does not parse changes
     * nothing here.
     */
    override fun onSecondResult(requestCode: Int, response: String?) {
        val model = GsonUtil.fromJson(response, ConsumptionBean::class.java)
        if (model != null) {
            if (model.data?.rows != null) {
                model.data?.rows?.let { adapter?.addData(it) }
            } else {
                loadMoreHelper?.showNoMore(footerView)
            }
            if (model.data?.rows?.size == 0) loadMoreHelper?.showNoMore(footerView)
        }
    }

    /**
     * Load-more requests from the listener interface take the same path as the scroll listener.
     */
    override fun onLoadMore() {
        loadNextPage()
    }

    /**
     * Both requests read the row at clickedPosition when the dialog is confirmed. For cancel,
     * order_type 2 selects PRODUCT, 1 selects MATERIAL, and any other value, null included,
     * selects EDIT.
     */
    override fun requestData(requestCode: Int) {
        when (requestCode) {
            // 取消订单
            135 -> {
                val map = hashMapOf<String, String>()
                map["id"] = adapter?.getItem(clickedPosition)?.order_id.toString()
                adapter?.getItem(clickedPosition)?.pay_type
                when (adapter?.getItem(clickedPosition)?.order_type) {
                    2 -> map["Payment_scene"] = PayScene.PRODUCT
                    1 -> map["Payment_scene"] = PayScene.MATERIAL
                    else -> map["Payment_scene"] = PayScene.EDIT
                }
                actionPresenter?.sendParams(requestCode, mContext, ApiConstants.ApiEndpoints.CANCEL_ORDER, map)
            }
            // 删除订单
            197 -> {
                val map = hashMapOf<String, String>()
                map["editorOrderType"] = adapter?.getItem(clickedPosition)?.order_type.toString()
                map["orderId"] = adapter?.getItem(clickedPosition)?.order_id.toString()
                actionPresenter?.sendParams(requestCode, context, ApiConstants.ApiEndpoints.DELETE_ORDER, map)
            }
        }
    }


    /**
     * A cancel sets the row's pay_status to 7, the same value the closed filter sends, and posts
     * the order id. A delete posts the id without touching the list here; removeOrder drops the
     * row in each instance whose onEvent receives that event.
     */
    override fun onResult(requestCode: Int, response: String?) {
        when (requestCode) {
            135 -> {
                ToastUtils.show("取消成功")
                adapter?.getItem(clickedPosition).let {
                    it?.pay_status = 7
                }
                adapter?.notifyDataSetChanged()
                EventBus.getDefault().post(PostResult("cancel_my_order", adapter?.getItem(clickedPosition)?.order_id))
            }
            197 -> {
                ToastUtils.show("删除成功")
                EventBus.getDefault().post(PostResult("delete_my_order", adapter?.getItem(clickedPosition)?.order_id))
            }

        }
    }

    /**
     * Only the next-page request (code 2) rolls back pageIndex; every code shows the message.
     */
    override fun onError(requestCode: Int, message: String?) {
        if (requestCode == 2) pageIndex--
        ToastUtils.show(message)
    }

    override fun onFailure(requestCode: Int, message: String?) {
        if (requestCode == 2) pageIndex--
        ToastUtils.show(message)
    }

    /**
     * Mirrors the presenter's loading state into the flag that loadNextPage checks, and stops the
     * spinner when a request ends.
     */
    override fun onStatus(requestCode: Int, loading: Boolean) {
        this.loading = loading
        if (!loading) swipe_refresh_layout.isRefreshing = false
    }


    /**
     * The TYPE_ values match the filter values 0 to 3 handled in loadFirstPage; PAGER_KEY is the
     * bundle key that dispatchInvisible reads.
     */
    companion object {
        // 全部
        const val TYPE_ALL = 0
        // 待支付
        const val TYPE_UNPAID = 1
        // 已付款
        const val TYPE_PAID = 2
        // 已取消
        const val TYPE_CANCELLED = 3

        const val PAGER_KEY = "pager_key"
    }

    /**
     * 各页通过构建函数并传值
     */
    fun newInstance(type: Int): Fragment {
        // Declared on the instance, not in the companion, so it is called on an existing fragment
        // and returns a new one whose arguments hold the type.
        val orderFragment = MyOrderFragment()
        val bundle = Bundle()
        bundle.putInt(PAGER_KEY, type)
        orderFragment.arguments = bundle
        return orderFragment
    }

    // 订单按钮点击
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // The action is chosen by the button's trimmed text: tv_1 can mean pay, delete or view,
        // and tv_2 acts only on the cancel text. The pay bundle falls back to -1 for order_type
        // and 0.0 for price when the row is missing.
        clickedPosition = position
        val item = this.adapter?.getItem(position)
        when (view?.id) {
            R.id.tv_1 -> {
                val text = (view?.findViewById<View>(R.id.tv_1) as TextView).text.toString().trim()
                // 跳转到支付界面
                if (text == "付款" || text == "重新支付") {
                    val bundle = Bundle().apply {
                        putString("article_id", item?.content_id.toString())
                        putString("pay_order_no", item?.pay_order_no)
                        putInt("promotion_type", item?.order_type ?: -1)
                        putString("total_price", PriceFormatter.formatPrice(item?.price ?: 0.0))
                    }
                    ActivityNavigator.startActivity(context, ConsumptionPayActivity::class.java, bundle)
                }
                if (text == "删除") {
                    showDeleteDialog()
                }
                // 查看详情
                if (text == "查看") {
                    val bundle = Bundle().apply {
                        putString("start_activity_type", "IS_NOT_MY")
                        putString("id_key", this@MyOrderFragment.adapter?.getItem(clickedPosition)?.content_id.toString())
                    }
                    ActivityNavigator.startActivity(context, MakeDetailActivity::class.java, bundle)
                }
            }
            R.id.tv_2 -> {
                val text = (view?.findViewById<View>(R.id.tv_2) as TextView).text.toString().trim()
                if (text == "取消订单") {
                    showCancelDialog()
                }
            }
        }

    }

    // 显示选择弹窗
    private fun showDeleteDialog() {
        // Confirming sends the delete request for the row at clickedPosition; the negative button
        // only closes the dialog.
        ConfirmDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("确定要删除吗?")
                .setPositiveButton("确定", View.OnClickListener { requestData(197) })
                .setNegativeButton("取消", null)
                .show()
    }

    // 显示选择弹窗
    private fun showCancelDialog() {
        // Confirming sends the cancel request (135) for the row that was tapped.
        ConfirmDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("确定要取消订单吗?")
                .setPositiveButton("确定", View.OnClickListener { requestData(135) })
                .setNegativeButton("取消", null)
                .show()
    }

    /**
     * 删除订单
     * 根据消息事件执行删除
     */
    private fun removeOrder(event: PostResult) {
        // The event result must be an Int order id; any other type makes the cast throw. The empty
        // icon or the normal view is chosen from the size left after the removal.
        val itemId = event.result as Int
        adapter?.let {
            for (i in 0 until it.data.size) {
                val item = it.getItem(i)
                if (item?.order_id == itemId) {
                    it.remove(i)
                    if (it.data.size == 0) {
                        showStatusIcon(R.drawable.icon_default_shopping_cart, "亲,您还没有订单哦～")
                    } else {
                        resetStatus()
                    }
                }
            }
        }
    }

    /**
     * 更新订单状态
     * 根据消息事件处理已取消的订单
     */
    private fun updateOrderStatus(event: PostResult) {
        // On the unpaid tab a cancelled order is removed, because it no longer matches that
        // filter. On every other tab the row stays and is marked with pay_status 7, so cancelling
        // from the all-orders tab keeps the row but shows it as closed.
        val itemId = event.result as Int
        adapter?.let {
            when (payStatusFilter) {
                // 待支付列表中移除已取消的订单
                TYPE_UNPAID -> {
                    for (i in 0 until it.data.size) {
                        val item = it.getItem(i)
                        if (item?.order_id == itemId) {
                            it.remove(i)

                            if (it.data.size == 0) {
                                showStatusIcon(R.drawable.icon_default_shopping_cart, "亲,您还没有订单哦～")
                            } else {
                                resetStatus()
                            }
                        }
                    }
                }
                else -> {
                    // 其他列表只更新支付状态
                    for (i in 0 until it.data.size) {
                        val item = it.getItem(i)
                        if (item?.order_id == itemId) {
                            // 标记为已取消
                            item?.pay_status = 7
                        }
                    }
                    it.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
