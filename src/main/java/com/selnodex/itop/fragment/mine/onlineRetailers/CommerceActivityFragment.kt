/*
 * Shows a paged list of shopping activities for one tab type, with pull-to-refresh, paging on
 * scroll and per-row detail, settings and delete actions. The type is stored in the arguments by
 * newInstance and read in initWidgets, which wires the refresh layout, scroll listener and adapter
 * before onLazyLoad starts the first load. List pages go through networkHandler, while detail and
 * delete requests go through apiHandler with codes 206 and 207 and come back in onResult. EventBus
 * events for update and delete refresh or remove one row in place, and rows is kept index for
 * index with the adapter's data so positions in both match.
 */
package com.selnodex.itop.fragment.mine.onlineRetailers

import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.orhanobut.logger.Logger
import com.selnodex.itop.R
import com.selnodex.itop.activity.mine.onlineRetailers.CommerceActivityDetailActivity
import com.selnodex.itop.activity.mine.onlineRetailers.CommerceActivitySettingActivity
import com.selnodex.itop.adapter.CommerceActivityAdapter
import com.selnodex.itop.base.BaseFragment
import com.selnodex.itop.listener.MyScrollListener
import com.selnodex.itop.model.PostResult
import com.selnodex.itop.model.ProductShoppingDetailsBean
import com.selnodex.itop.model.ProductShoppingGetAllActivityListBean
import com.selnodex.itop.view.SpaceItemDecoration
import unnamed.ActivityNavigator
import unnamed.ApiConstants
import unnamed.ApiErrorHandler
import unnamed.ClickGuard
import unnamed.ConfirmDialog
import unnamed.DefaultLoadMoreView
import unnamed.DensityUtils
import org.greenrobot.eventbus.EventBus
import unnamed.GsonUtil
import unnamed.LoadCallback
import unnamed.LoadMoreListener
import unnamed.NetworkErrorHandler
import unnamed.NetworkUtils
import unnamed.RequestCallback2
import unnamed.ToastUtils

class CommerceActivityFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener, LoadMoreListener, RequestCallback2, LoadCallback, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Tab type from the arguments, one of the TYPE_ constants; it chooses the ActivityState filter
     * sent with each list request.
     */
    private var activityType: Int = 0
    private var apiHandler: ApiErrorHandler? = null
    private var networkHandler: NetworkErrorHandler? = null
    private var loadMoreView: DefaultLoadMoreView? = null
    private var loadMoreFooter: View? = null
    private var adapter: CommerceActivityAdapter? = null
    /**
     * Set from onStatus for any request code; loadNextPage does nothing while it is true, so
     * repeated scroll events can't stack page requests.
     */
    private var loadingMore: Boolean = false
    /**
     * Last page loaded; reset to 1 by loadFirstPage and raised only in onSecondResult when a page
     * of rows arrives.
     */
    private var pageIndex = 1
    /**
     * Copy of the rows shown by the adapter, in the same order; handleUpdate and handleDelete
     * search it and updateRowDetails edits it by position.
     */
    private val rows = ArrayList<ProductShoppingGetAllActivityListBean.Data.Row?>()
    /**
     * Adapter position of the last clicked row; requestData(207) reads it to pick the item to
     * delete.
     */
    private var selectedPosition = -1
    /**
     * Set together with currentPosition by handleUpdate before the 206 request: currentId is sent
     * as the id, currentPosition is where the reply is written.
     */
    private var currentId = ""
    private var currentPosition = -1
    /**
     * Kept so onResult can put the deleted id into the delete event after the reply arrives.
     */
    private var deletingId: Long? = null

    override fun tryLoadData(): Boolean {
        return true
    }

    /**
     * Routes EventBus posts by tag; a null result or tag returns early. The delete tag begins with
     * a space, the same tag onResult posts after a delete.
     */
    override fun onEvent(postResult: PostResult?) {
        super.onEvent(postResult)
        when (postResult?.getTag() ?: return) {
            "update_commerce_activity_fragment" -> this.handleUpdate(postResult)
            " delete_commerce_activity_fragment" -> this.handleDelete(postResult)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.base_recycler_view
    }

    override fun initWidgets() {
        // Requires arguments, so the fragment has to be created through newInstance or this
        // throws.
        activityType = arguments!!.getInt(ARG_TYPE_KEY)
        apiHandler = ApiErrorHandler(mContext, this)
        networkHandler = NetworkErrorHandler(mContext, this)
        loadMoreView = DefaultLoadMoreView(mContext, this)
        loadMoreFooter = loadMoreView?.createView()
        val swipeRefreshLayout = this.view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
        swipeRefreshLayout.setOnRefreshListener(this)
        val recyclerView = view!!.findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.addOnScrollListener(scrollListener())
        this.setupRecyclerView()
    }

    override fun onLazyLoad() {
        this.refreshWithNetworkCheck()
    }

    private fun setupRecyclerView() {
        adapter = CommerceActivityAdapter()
        val layoutManager = LinearLayoutManager(activity)
        val recyclerView = view!!.findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = layoutManager
        val spacing = DensityUtils.dp2px(mContext, 15f)
        val largeSpacing = DensityUtils.dp2px(mContext, 25f)
        recyclerView.addItemDecoration(
                SpaceItemDecoration(spacing, spacing, largeSpacing, spacing, true, 3))
        recyclerView.adapter = adapter
        // The footer starts in the no-more state; onFirstResult only attaches it when a full page
        // of 20 arrives.
        loadMoreView?.showNoMore(loadMoreFooter)
        adapter?.setOnItemChildClickListener(this)
    }

    /**
     * Online, the load runs 200 ms later and the view is looked up again inside the runnable,
     * skipping the load if it is gone by then. Offline, refresh is disabled and a retry message is
     * shown instead.
     */
    private fun refreshWithNetworkCheck() {
        if (NetworkUtils.isNetworkAvailable(mContext)) {
            view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)?.postDelayed({
                val swipeRefreshLayout = view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout) ?: return@postDelayed
                this.showRetryText("请稍等...")
                swipeRefreshLayout.setEnabled(true)
                loadFirstPage()
            }, 200L)
        } else {
            val swipeRefreshLayout = view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
            swipeRefreshLayout.setEnabled(false)
            ToastUtils.show("网络不给力")
            this.showRetryText("暂时木有网络,刷新看看?")
        }
    }

    override fun onRefresh() {
        this.loadFirstPage()
    }

    override fun loadFirstPage() {
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            ToastUtils.show("网络不给力")
            val swipeRefreshLayout = view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
            swipeRefreshLayout.setRefreshing(false)
        } else {
            pageIndex = 1
            val params = LinkedHashMap<String, String>()
            // The tab type is mapped to the server's ActivityState filter
            when (activityType) {
                // Example: the upcoming tab (1) sends ActivityState=2 and the ongoing tab (2)
                // sends 1; TYPE_ALL (0) matches no branch, so no filter is sent.
                1 -> params["ActivityState"] = 2.toString()
                2 -> params["ActivityState"] = 1.toString()
                3 -> params["ActivityState"] = 3.toString()
            }
            params["PageIndex"] = pageIndex.toString()
            // Page size of 20; onFirstResult treats a first page of 20 or more rows as a sign that
            // more may follow.
            params["PageCount"] = 20.toString()
            // Code 1 marks the first-page request; loadNextPage uses code 2 for appended pages.
            networkHandler?.dispatch(1, mContext, ApiConstants.ApiEndpoints.GET_ALL_ACTIVITY_LIST, params)
        }
    }

    /**
     * A null or unparsable body, or a missing rows field, leaves the current list as it is, but
     * the empty state and footer are still recomputed from rows.
     */
    override fun onFirstResult(statusCode: Int, content: String?) {
        val bean = GsonUtil.fromJson<ProductShoppingGetAllActivityListBean>(content, ProductShoppingGetAllActivityListBean::class.java)
        val newRows = bean?.data?.rows
        if (newRows != null) {
            rows.clear()
            rows.addAll(newRows)
            adapter?.setNewData(newRows)
        }
        if (this.rows.size == 0) {
            this.showStatusIcon(R.drawable.icon_default_no_data, "暂无记录哦～")
        } else {
            this.resetStatus()
        }
        // Example: 20 rows back means the page was full, so the load-more footer is attached; 7
        // rows means everything fit and no footer is shown.
        if (this.rows.size >= 20) {
            adapter?.removeAllFooterView()
            adapter?.addFooterView(loadMoreFooter)
        } else {
            adapter?.removeAllFooterView()
        }
        // Posted after every first-page result, whether or not the rows changed.
        EventBus.getDefault().post(PostResult("commerce_activity_get"))
    }

    override fun loadNextPage() {
        if (!loadingMore) {
            if (!NetworkUtils.isNetworkAvailable(mContext)) {
                ToastUtils.show("网络不给力")
                loadMoreView?.showClickToLoad(loadMoreFooter)
            } else {
                // The next page is requested, so page 2 follows the first load. pageIndex is only
                // advanced once that page's response arrives, so a failed request is retried.
                val nextPage = pageIndex + 1
                loadMoreView?.showLoading(loadMoreFooter)
                val params = LinkedHashMap<String, String>()
                when (activityType) {
                    1 -> params["ActivityState"] = 2.toString()
                    2 -> params["ActivityState"] = 1.toString()
                    3 -> params["ActivityState"] = 3.toString()
                }
                params["PageIndex"] = nextPage.toString()
                params["PageCount"] = 20.toString()
                networkHandler?.dispatch(2, mContext, ApiConstants.ApiEndpoints.GET_ALL_ACTIVITY_LIST, params)
            }
        }
    }

    /**
     * With rows present, pageIndex advances and the rows are appended to both rows and the
     * adapter; a null rows field or an empty list switches the footer to no more. A null bean
     * changes nothing.
     */
    override fun onSecondResult(statusCode: Int, content: String?) {
        val bean = GsonUtil.fromJson<ProductShoppingGetAllActivityListBean>(content, ProductShoppingGetAllActivityListBean::class.java)
        if (bean != null) {
            val newRows = bean.data?.rows
            if (newRows != null) {
                ++pageIndex
                rows.addAll(newRows)
                adapter?.addData(newRows)
            } else {
                loadMoreView?.showNoMore(loadMoreFooter)
            }

            if (bean.data?.rows?.size == 0) {
                loadMoreView?.showNoMore(loadMoreFooter)
            }
        }
    }

    override fun onLoadMore() {
        this.loadNextPage()
    }

    /**
     * 206 fetches one activity's details by currentId and 207 deletes the item at
     * selectedPosition; both replies come back through onResult with the same code.
     */
    override fun requestData(apiCode: Int) {
        when (apiCode) {
            206 -> {
                val params = LinkedHashMap<String, String>()
                params["id"] = currentId
                apiHandler?.sendParams(apiCode, mContext, ApiConstants.ApiEndpoints.GET_ACTIVITY_DETAILS, params)
            }
            207 -> {
                val params = LinkedHashMap<String, String>()
                deletingId = adapter?.getItem(selectedPosition)?.id
                params["id"] = deletingId.toString()
                apiHandler?.sendParams(apiCode, mContext, ApiConstants.ApiEndpoints.DELETE_ACTIVITY, params)
            }
        }
    }

    /**
     * Whatever the code, commerce_activity_get is posted after the reply is handled.
     */
    override fun onResult(apiCode: Int, content: String?) {
        when (apiCode) {
            206 -> {
                val bean = GsonUtil.fromJson<ProductShoppingDetailsBean>(content, ProductShoppingDetailsBean::class.java)
                if (bean != null) {
                    this.updateRowDetails(bean.data)
                }
            }
            207 -> {
                // The row is not removed here; handleDelete removes it when this event reaches
                // onEvent.
                EventBus.getDefault().post(PostResult(" delete_commerce_activity_fragment", deletingId))
                ToastUtils.show("删除成功")
            }
        }
        EventBus.getDefault().post(PostResult("commerce_activity_get"))
    }

    override fun onError(apiCode: Int, errorMessage: String?) {
        ToastUtils.show(errorMessage)
    }

    override fun onFailure(apiCode: Int, message: String?) {
        ToastUtils.show(message)
    }

    /**
     * Copies the loading flag into loadingMore; when loading ends the refresh spinner is stopped.
     */
    override fun onStatus(apiCode: Int, loading: Boolean) {
        loadingMore = loading
        val swipeRefreshLayout = view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
        if (!loading) swipeRefreshLayout?.setRefreshing(false)
    }

    /**
     * Retry action for the status view: offline it only stops the spinner and warns; online it
     * clears the status and reloads the first page after the 200 ms delay.
     */
    override fun dismissStatus() {
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            val swipeRefreshLayout = view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
            swipeRefreshLayout.setRefreshing(false)
            ToastUtils.show("网络不给力")
        } else {
            super.dismissStatus()
            this.refreshWithNetworkCheck()
        }
    }

    /**
     * Only runs when ClickGuard.allowClick() returns true. The same view ids carry different
     * labels per row, so the action is chosen by the clicked view's text. Example: tv_1 reading 删除
     * asks for confirmation and then calls requestData(207), while tv_1 reading 详情 opens details.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        if (ClickGuard.allowClick()) {
            selectedPosition = position
            when (view?.id ?: return) {
                R.id.tv_1 -> {
                    val text = view.findViewById<TextView>(R.id.tv_1).text.toString()
                    if (text == "详情") showDetail(selectedPosition)
                    if (text == "删除") ConfirmDialog.Builder(activity)
                            .setTitle("提示")
                            .setMessage("你确定要删除吗?")
                            .setPositiveButton("确定", View.OnClickListener { requestData(207) })
                            .setNegativeButton("取消", null)
                            .show()
                }
                R.id.tv_2 -> {
                    val text = view.findViewById<TextView>(R.id.tv_2).text.toString()
                    if (text == "详情") showDetail(selectedPosition)
                    if (text == "设置") showSettings(selectedPosition)
                }
                R.id.tv_3 -> {
                    val text = view.findViewById<TextView>(R.id.tv_3).text.toString()
                    if (text == "设置") {
                        // Settings is refused when the item's is_btn_delete flag is true, with a
                        // message that the activity has ended.
                        if (this.adapter?.getItem(selectedPosition)?.is_btn_delete == true) {
                            ToastUtils.show("活动已结束,无法继续设置。")
                        } else {
                            showSettings(selectedPosition)
                        }
                    }
                }
            }
        }
    }

    /**
     * The detail screen receives the row id as a string under id_key.
     */
    private fun showDetail(position: Int) {
        val bundle = Bundle()
        bundle.putString("id_key", adapter?.getItem(position)?.id.toString())
        ActivityNavigator.startActivity(this.activity, CommerceActivityDetailActivity::class.java, bundle)
    }

    /**
     * Starts the settings screen from context rather than activity, passing the id under the same
     * id_key.
     */
    private fun showSettings(position: Int) {
        val bundle = Bundle()
        bundle.putString("id_key", adapter?.getItem(position)?.id.toString())
        ActivityNavigator.startActivity(this.context, CommerceActivitySettingActivity::class.java, bundle)
    }

    /**
     * Writes the refreshed participation counts and dates into both rows and the adapter's item at
     * currentPosition, then redraws that one row; missing counts become 0. currentPosition has to
     * be a valid index in rows, as handleUpdate sets it.
     */
    private fun updateRowDetails(data: ProductShoppingDetailsBean.Data?) {
        val row = rows[currentPosition]
        row?.join_people_time = data?.join_people_time ?: 0
        row?.join_people_num = data?.join_people_num ?: 0
        row?.begin_datetime = data?.begin_datetime
        row?.end_datetime = data?.end_datetime
        val item = adapter?.getItem(currentPosition)
        if (item != null) {
            item.join_people_time = data?.join_people_time ?: 0
            item.join_people_num = data?.join_people_num ?: 0
            item.begin_datetime = data?.begin_datetime
            item.end_datetime = data?.end_datetime
        }
        adapter?.notifyItemChanged(currentPosition)
    }

    /**
     * The update event carries the id as a String, parsed to Long for comparison with each row id;
     * each matching row sets currentId and currentPosition and requests its details with code 206.
     * A non-numeric id makes parseLong throw.
     */
    private fun handleUpdate(result: PostResult) {
        val id = result.result as String
        Logger.json(this.rows.toString())
        if (adapter != null && this.rows.size > 0) {
            for (i in 0..this.rows.size - 1) {
                val rowId = this.rows[i]?.id
                if (rowId == java.lang.Long.parseLong(id)) {
                    currentId = id
                    currentPosition = i
                    this.requestData(206)
                }
            }
        }
    }

    /**
     * The delete event carries a Long id. The first matching row is removed from the adapter and
     * from rows at the same index, then the empty state is refreshed; the loop stops there because
     * removal shifts later indices.
     */
    private fun handleDelete(result: PostResult) {
        val id = result.result as Long
        if (adapter != null && this.rows.size > 0) {
            for (i in 0..this.rows.size - 1) {
                val rowId = this.rows[i]?.id
                if (rowId != null && rowId == id) {
                    adapter?.remove(i)
                    this.rows.removeAt(i)
                    if (this.rows.size == 0) {
                        this.showStatusIcon(R.drawable.icon_default_no_data, "暂无记录哦～")
                    } else {
                        this.resetStatus()
                    }
                    break
                }
            }
        }
    }

    /**
     * Paging trigger for the recycler view's scroll; its onLoadMore goes to loadNextPage, which
     * the loadingMore flag guards.
     */
    inner class scrollListener : MyScrollListener() {
        override fun onLoadMore() {
            this@CommerceActivityFragment.loadNextPage()
        }
    }

    companion object {
        const val TYPE_ALL = 0
        const val TYPE_UPCOMING = 1
        const val TYPE_ONGOING = 2
        const val TYPE_FINISHED = 3
        private const val ARG_TYPE_KEY = "actvity_type_key"

        /**
         * Builds the fragment with its tab type in the arguments that initWidgets reads; pass one
         * of the TYPE_ constants.
         */
        fun newInstance(activityType: Int): CommerceActivityFragment {
            val fragment = CommerceActivityFragment()
            val args = Bundle()
            args.putInt(ARG_TYPE_KEY, activityType)
            fragment.setArguments(args)
            return fragment
        }
    }
}
