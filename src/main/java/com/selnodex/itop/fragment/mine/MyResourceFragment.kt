/*
 * Shows one user's resource entries as a paged, pull-to-refresh list in one of three modes chosen
 * by the PAGE_KEY argument: the user's own published entries, or one of two lists from a shared
 * favourites endpoint that differ only in Action_type. loadFirstPage and loadNextPage build the
 * same query, with the keyword from onEvent and a page size of 20, and send it through
 * requestPresenter tagged REQUEST_TYPE01 or REQUEST_TYPE02. onFirstResult replaces the adapter
 * data, while onSecondResult appends rows and advances pageIndex. onStatus keeps the loading flag
 * that stops overlapping next-page requests. dispatchInvisible must run before any loading because
 * it creates the helpers and the adapter that every other method uses.
 */
package com.selnodex.itop.fragment.mine

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.orhanobut.logger.Logger
import com.selnodex.itop.R
import com.selnodex.itop.activity.receipt.ResourceInterchangeActivity
import com.selnodex.itop.activity.receipt.ResourceInterchangeDetailsActivity
import com.selnodex.itop.adapter.my.MyResourceAdapter
import com.selnodex.itop.base.BaseFragment
import com.selnodex.itop.listener.MyScrollListener
import com.selnodex.itop.model.PostResult
import com.selnodex.itop.model.ResourceInterchangeBean
import com.selnodex.itop.view.SpaceItemDecoration
import kotlinx.android.synthetic.main.base_recycler_view.*
import unnamed.ActivityNavigator
import unnamed.ApiConstants
import unnamed.ApiErrorHandler
import unnamed.DensityUtils
import unnamed.DefaultLoadMoreView
import unnamed.GsonUtil
import unnamed.LoadMoreListener
import unnamed.NetworkErrorHandler
import unnamed.NetworkRetryListener
import unnamed.NetworkUtils
import unnamed.RequestCallback2
import unnamed.ResultListener
import unnamed.ToastUtils

class MyResourceFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener, LoadMoreListener, RequestCallback2, NetworkRetryListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {
    /**
     * Load-more from this scroll listener and from the LoadMoreListener callback in onLoadMore
     * both end in loadNextPage, so the loading guard there covers both sources.
     */
    private val scrollListener = object : MyScrollListener() {
        override fun onLoadMore() {
            loadNextPage()
        }
    }

    override fun tryLoadData(): Boolean {
        return true
    }

    override fun onEvent(postResult: PostResult?) {
        // Only the "my_resource_search" tag is handled. Its result is cast to String, which throws
        // if it is anything else, and becomes the keyword for this request and every later one;
        // the list then restarts from page 1.
        if (null != postResult && null != postResult.tag) {
            when (postResult.tag) {
                "my_resource_search" -> {
                    searchKeyword = (postResult.result) as String
                    loadFirstPage()
                }
            }
        }
    }

    /**
     * 列表展示
     */
    private var listPresenter: ResultListener? = null

    /**
     * 请求展示
     */
    private var requestPresenter: NetworkErrorHandler? = null

    private var stateHelper: DefaultLoadMoreView? = null

    private var emptyView: View? = null

    /**
     * 数据适配器
     */
    private var adapter: MyResourceAdapter? = null

    /**
     * 当前是否正在加载数据
     */
    private var loading: Boolean = false

    /**
     * Number of the last page loaded. loadFirstPage resets it to 1, and onSecondResult raises it
     * by one for each reply that parses.
     */
    private var pageIndex = 1

    /**
     * Chosen again from listType on every request.
     */
    private var requestUrl = ""
    private var searchKeyword = ""

    /**
     * Read from PAGE_KEY in dispatchInvisible. It is -1 when the argument is missing, which
     * matches none of the TYPE_ constants.
     */
    private var listType: Int? = -1

    override fun getLayoutId(): Int {
        //布局id
        return R.layout.base_recycler_view
    }

    /**
     * Must run before any load. It reads listType before initRecyclerView hands it to the adapter,
     * and it creates the presenters and the footer view that the load and result methods rely on.
     */
    override fun dispatchInvisible() {
        //初始化控件以及事件
        listType = arguments!!.getInt(PAGE_KEY, -1)
        listPresenter = ApiErrorHandler(mContext, this)
        requestPresenter = NetworkErrorHandler(mContext, this)
        stateHelper = DefaultLoadMoreView(mContext, this)
        emptyView = stateHelper?.createView()
        swipe_refresh_layout.setOnRefreshListener(this)
        recycler_view.addOnScrollListener(scrollListener)
        initRecyclerView()
    }

    override fun onLazyLoad() {
        //数据加载
        checkNetworkAndLoad()
    }

    private fun initRecyclerView() {
        adapter = MyResourceAdapter(listType)
        //设置recycleView布局样式
        recycler_view.layoutManager = LinearLayoutManager(context)
        // 10 dp converted to pixels for the gap between items, so the spacing scales with screen
        // density.
        val padding: Int = DensityUtils.dp2px(mContext, 10f)
        recycler_view.addItemDecoration(SpaceItemDecoration(padding, 0))
        recycler_view.adapter = adapter
        // The footer view starts in the no-more state. onFirstResult attaches it to the list only
        // when a full page arrives.
        stateHelper?.showNoMore(emptyView)

        adapter?.onItemClickListener = this
        adapter?.onItemChildClickListener = this
    }

    private fun checkNetworkAndLoad() {
        if (NetworkUtils.isNetworkAvailable(mContext)) {
            // Loads after a 200 ms delay, showing a wait text first. It re-enables pull-to-refresh
            // in case the offline branch below turned it off.
            swipe_refresh_layout?.postDelayed({
                showRetryText("请稍等...")
                swipe_refresh_layout.isEnabled = true
                loadFirstPage()
            }, 200)
        } else {
            // Pull-to-refresh stays off while offline, and only this method turns it back on, when
            // it is reached again from onLazyLoad or dismissStatus.
            swipe_refresh_layout.isEnabled = false
            ToastUtils.show("网络不给力")
            showRetryText("暂时木有网络,刷新看看?")
        }
    }

    override fun onRefresh() {
        loadFirstPage()
    }

    /**
     * Still offline: the current status stays and only the spinner stops. Online: the status is
     * cleared and the first page is requested again.
     */
    override fun dismissStatus() {
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            swipe_refresh_layout.isRefreshing = false
            ToastUtils.show("网络不给力")
        } else {
            super.dismissStatus()
            checkNetworkAndLoad()
        }
    }

    /**
     * Starts paging over: pageIndex goes back to 1 and page 1 is requested with the current
     * keyword.
     */
    override fun loadFirstPage() {
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            ToastUtils.show("网络不给力")
            swipe_refresh_layout.isRefreshing = false
        } else {
            pageIndex = 1
            val params = LinkedHashMap<String, String>()
            // Published mode asks the user-page endpoint for the user's own entries. The two
            // favourite modes share one endpoint, with Action_type 2 for TYPE_COLLECTED and 1 for
            // TYPE_FAVORITE.
            if (listType == TYPE_PUBLISHED) {
                //我的发布
                params["PulishBySelf"] = "true"
                requestUrl = ApiConstants.ApiEndpoints.RESOURCE_INFO_GET_USER_PAGE_LIST
            } else if (listType == TYPE_COLLECTED) {
                params["Action_type"] = "2"
                requestUrl = ApiConstants.ApiEndpoints.RESOURCE_INFO_GET_FAV_LIST
            } else if (listType == TYPE_FAVORITE) {
                params["Action_type"] = "1"
                requestUrl = ApiConstants.ApiEndpoints.RESOURCE_INFO_GET_FAV_LIST
            }
            params["Resource_require_subject"] = searchKeyword
            params["PageIndex"] = pageIndex.toString()
            // Page size of 20. onFirstResult uses the same 20 to decide whether more pages may
            // exist.
            params["PageCount"] = 20.toString()
            requestPresenter?.dispatch(
                    REQUEST_TYPE01,
                    mContext,
                    requestUrl,
                    params
            )
        }
    }

    override fun onFirstResult(requestType: Int, result: String?) {
        swipe_refresh_layout?.isRefreshing = false
        val bean = GsonUtil.fromJson(result, ResourceInterchangeBean::class.java)
        // If the reply does not parse or has no rows, the old list stays and the empty check below
        // runs on it.
        bean?.data?.rows?.let {
            adapter?.setNewData(it)
        }

        // Empty list: published mode shows a status whose button is labelled for publishing, while
        // the favourite modes show only an icon and text.
        if (adapter?.data?.size == 0) {
            //暂无数据
            if (listType == TYPE_PUBLISHED) {
                showStatusWithRetry(R.drawable.icon_default_no_data, "暂无记录哦～", "发布资源")
            } else if (listType == TYPE_COLLECTED || listType == TYPE_FAVORITE) {
                showStatusIcon(R.drawable.icon_default_no_data, "暂无记录哦～")
            }
        } else {
            resetStatus()
        }
        // A full first page, for example 20 rows, attaches the load-more footer. Fewer rows, such
        // as 7, mean nothing more remains, so the footer is removed.
        if ((adapter?.data?.size ?: 0) >= 20) {
            adapter?.removeAllFooterView()
            adapter?.addFooterView(emptyView)
        } else {
            adapter?.removeAllFooterView()
        }
    }

    override fun loadNextPage() {
        // A request already running, as reported by onStatus, makes this a no-op so that one page
        // is not fetched twice.
        if (loading) return
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            ToastUtils.show("网络不给力")
            // Offline, the footer switches to click-to-load so the user can try again.
            stateHelper?.showClickToLoad(emptyView)
        } else {
            // The next page number is sent, and it is raised only when that page comes back.
            // requestFirstPage sets it back to 1, so after a refresh paging starts over, for
            // example 1, then 2, then 3.
            stateHelper?.showLoading(emptyView)
            val params = LinkedHashMap<String, String>()
            if (listType == TYPE_PUBLISHED) {
                //我的发布
                params["PulishBySelf"] = "true"
                requestUrl = ApiConstants.ApiEndpoints.RESOURCE_INFO_GET_USER_PAGE_LIST
            } else if (listType == TYPE_COLLECTED) {
                params["Action_type"] = "2"
                requestUrl = ApiConstants.ApiEndpoints.RESOURCE_INFO_GET_FAV_LIST
            } else if (listType == TYPE_FAVORITE) {
                params["Action_type"] = "1"
                requestUrl = ApiConstants.ApiEndpoints.RESOURCE_INFO_GET_FAV_LIST
            }
            params["Resource_require_subject"] = searchKeyword
            params["PageIndex"] = (pageIndex + 1).toString()
            params["PageCount"] = 20.toString()
            requestPresenter?.dispatch(
                    REQUEST_TYPE02,
                    mContext,
                    requestUrl,
                    params
            )
        }
    }

    override fun onSecondResult(requestType: Int, result: String?) {
        val bean = GsonUtil.fromJson(result, ResourceInterchangeBean::class.java)
        // pageIndex rises whenever the reply parses, even with no rows; after page 1, a reply to
        // the request for page 2 sets it to 2. A reply that does not parse leaves pageIndex and
        // the footer unchanged.
        bean?.let {
            pageIndex++
            val pager = it.data?.rows
            // Null rows and an empty list both end in the no-more state; an empty list is still
            // passed to addData first.
            if (null != pager) {
                adapter?.addData(pager)
            } else {
                stateHelper?.showNoMore(emptyView)
            }
            pager?.takeIf { it.size == 0 }?.let {
                stateHelper?.showNoMore(emptyView)
            }
        }
    }

    override fun onLoadMore() {
        loadNextPage()
    }

    override fun requestData(requestType: Int) {

    }

    override fun onResult(requestType: Int, result: String?) {

    }

    /**
     * The code is compared with the request tag. Only a failed next-page request turns the footer
     * to click-to-load, while a failed first page shows just the toast.
     */
    override fun onError(code: Int, error: String?) {
        ToastUtils.show(error)
        if (code == REQUEST_TYPE02) {
            stateHelper?.showClickToLoad(emptyView)
        }
    }

    /**
     * Same handling as onError, keyed on requestType.
     */
    override fun onFailure(requestType: Int, error: String?) {
        ToastUtils.show(error)
        if (requestType == REQUEST_TYPE02) {
            stateHelper?.showClickToLoad(emptyView)
        }
    }

    override fun onStatus(requestType: Int, isLoading: Boolean) {
        // The end of any request stops the pull-to-refresh spinner.
        loading = isLoading
        if (!isLoading) swipe_refresh_layout.isRefreshing = false
    }

    /**
     * Opens the resource form in add mode. The published-mode empty status above labels its button
     * for publishing.
     */
    override fun onRetryClick() {
        val bundle = Bundle()
        bundle.putString("start_activity_key", "add_resource")
        ActivityNavigator.startActivity(context, ResourceInterchangeActivity::class.java, bundle)
    }

    /**
     * Declared on the instance rather than in the companion, so a caller needs an existing
     * MyResourceFragment. The page type it stores is read back in dispatchInvisible.
     */
    fun newInstance(pageKey: Int): Fragment {
        val fragment = MyResourceFragment()
        val bundle = Bundle()
        bundle.putInt(PAGE_KEY, pageKey)
        fragment.arguments = bundle
        return fragment
    }

    companion object {
        //请求类型
        private const val REQUEST_TYPE01 = 0x01
        private const val REQUEST_TYPE02 = 0x02

        const val PAGE_KEY = "page_key"

        /**
         * 我的发布
         */
        const val TYPE_PUBLISHED = 0

        const val TYPE_COLLECTED = 1

        const val TYPE_FAVORITE = 2
        const val TYPE_EXTRA = 3
    }

    /**
     * 监听item事件
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val bundle = Bundle()
        // Own published rows open the details in my_resource mode, and the favourite lists open
        // them in see_resource mode. The row id is passed as a string, which is "null" if no row
        // exists at that position.
        if (listType == TYPE_PUBLISHED) {
            bundle.putString("start_activity_key", "my_resource")
        } else {
            bundle.putString("start_activity_key", "see_resource")
        }
        val row = this.adapter?.getItem(position)
        bundle.putString("id_key", row?.id.toString())
        ActivityNavigator.startActivity(context, ResourceInterchangeDetailsActivity::class.java, bundle)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        clickedPosition = position
        when (view?.id) {
            // Only the edit button is handled. The 3 passed here is the request code that
            // onActivityResult checks.
            com.selnodex.itop.R.id.tv_edit -> {
                val bundle = Bundle()
                bundle.putString("start_activity_key", "edit_resource")
                val row = this.adapter?.getItem(position)
                bundle.putString("id_key", row?.id.toString())
                ActivityNavigator.startActivity(context, ResourceInterchangeActivity::class.java, bundle, 3, false)
            }
            else -> {

            }
        }
    }

    private var clickedPosition = -1

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Each row whose id equals the returned id_key gets check_status 1 and is redrawn on its
        // own. id_key must be numeric, since toInt throws otherwise.
        if (resultCode == Activity.RESULT_OK && requestCode == 3) {
            val resultKey = data?.getStringExtra("id_key")
            Logger.d("---->:$resultKey")
            for (index in 0 until (adapter?.data?.size ?: 0)) {
                val row = adapter?.getItem(index)
                if (row?.id == resultKey?.toInt()) {
                    row?.check_status = 1
                    adapter?.notifyItemChanged(index)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
