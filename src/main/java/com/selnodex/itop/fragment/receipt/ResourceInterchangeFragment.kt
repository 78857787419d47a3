/*
 * Shows a paged list of resource-interchange items with pull-to-refresh, scroll-triggered paging
 * and a footer that reports the loading state. Setup happens in dispatchInvisible, and onLazyLoad
 * then starts the first load after a network check. loadFirstPage and onLoadMore send the same
 * request with a page size of 20 and are told apart by request id 1 or 2. Results replace or
 * append the adapter data, while onStatus, onError and onFailure keep isLoadingMore and
 * currentPage consistent. An onEvent carrying the title tag changes the subject filter and reloads
 * from page 1.
 */
package com.selnodex.itop.fragment.receipt

import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.CardView
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.orhanobut.logger.Logger
import com.selnodex.itop.R
import com.selnodex.itop.activity.receipt.ResourceInterchangeDetailsActivity
import com.selnodex.itop.adapter.ResourceInterchangeAdapter
import com.selnodex.itop.base.BaseFragment
import com.selnodex.itop.listener.MyScrollListener
import com.selnodex.itop.model.PostResult
import com.selnodex.itop.model.ResourceInterchangeBean
import com.selnodex.itop.view.SpaceItemDecoration
import unnamed.ActionCallback
import unnamed.ActivityNavigator
import unnamed.ApiConstants
import unnamed.ApiErrorHandler
import unnamed.DefaultLoadMoreView
import unnamed.DensityUtils
import unnamed.GsonUtil
import unnamed.LoadMoreListener
import unnamed.LoginUtil
import unnamed.NetworkErrorHandler
import unnamed.NetworkUtils
import unnamed.RequestCallback2
import unnamed.ResultListener
import unnamed.ToastUtils

/**
 * Description:资源互换
 */
class ResourceInterchangeFragment : BaseFragment(),
        SwipeRefreshLayout.OnRefreshListener,
        LoadMoreListener,
        ActionCallback,
        RequestCallback2,
        BaseQuickAdapter.OnItemClickListener {
    private var presenter: ResultListener? = null
    private var listPresenter: NetworkErrorHandler? = null
    private var stateView: DefaultLoadMoreView? = null

    private var emptyView: View? = null
    private var adapter: ResourceInterchangeAdapter? = null

    /**
     * Set only by onStatus. It blocks overlapping load-more requests.
     */
    private var isLoadingMore = false
    /**
     * A 1-based page index sent as PageIndex. loadFirstPage resets it, and onError and onFailure
     * roll it back for request id 2.
     */
    private var currentPage = 1
    /**
     * The subject filter, sent as Resource_require_subject. A null value is sent as an empty
     * string.
     */
    private var subject: String? = ""
    /**
     * Stays -1 when the user is not logged in or the login record has no user_type.
     */
    private var userType = -1

    override fun getLayoutId(): Int = R.layout.base_recycler_view2

    override fun tryLoadData() = true

    /**
     * Order matters here. userType is read before initRecyclerView passes it to the adapter, and
     * stateView and emptyView must exist before initRecyclerView uses them. User type 3 gets
     * square card corners and other logged-in users a radius of 20. Logged-out users keep the
     * layout's radius.
     */
    override fun dispatchInvisible() {
        if (LoginUtil.isLoggedIn(mContext)) {
            userType = LoginUtil.getLoginMessage(mContext).user_type ?: -1
            when (userType) {
                3 ->
                    view!!.findViewById<CardView>(R.id.ll_base_card_view).radius = 0f
                else -> view!!.findViewById<CardView>(R.id.ll_base_card_view).radius = 20f
            }
        }

        presenter = ApiErrorHandler(mContext, this)
        listPresenter = NetworkErrorHandler(mContext, this)

        stateView = DefaultLoadMoreView(mContext, this)
        emptyView = stateView?.createView()

        view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).setOnRefreshListener(this)
        view!!.findViewById<RecyclerView>(R.id.recycler_view).addOnScrollListener(scrollListener())

        initRecyclerView()
    }

    override fun initViews(view: View?) {
    }

    override fun onLazyLoad() {
        refreshWithNetworkCheck()
    }

    private fun initRecyclerView() {
        adapter = ResourceInterchangeAdapter(userType)
        val linearLayoutManager: LinearLayoutManager by lazy {
            LinearLayoutManager(activity)
        }
        view!!.findViewById<RecyclerView>(R.id.recycler_view).layoutManager = linearLayoutManager
        // A 5dp gap, converted to pixels for the item decoration.
        val dividerHeight = DensityUtils.dp2px(mContext, 5f)
        view!!.findViewById<RecyclerView>(R.id.recycler_view).
                addItemDecoration(SpaceItemDecoration(0, 0,
                        0, dividerHeight,
                        true, 3))
        view!!.findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        // The footer starts in the no-more state before any data arrives.
        stateView?.showNoMore(emptyView)

        adapter?.onItemClickListener = this
    }

    private fun refreshWithNetworkCheck() {
        if (NetworkUtils.isNetworkAvailable(mContext)) {
            // The load is delayed 200 ms and runs only if the view exists at scheduling time; the
            // runnable returns if the view is gone by then.
            view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)?.postDelayed(object : Runnable {
                override fun run() {
                    if (view == null) return
                    showRetryText("请稍等...")
                    view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isEnabled = true
                    loadFirstPage()
                }
            }, 200)
        } else {
            // Pull-to-refresh stays disabled until a later check with network re-enables it inside
            // the delayed runnable.
            view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isEnabled = false
            ToastUtils.show("网络不给力")
            showRetryText("暂时木有网络,刷新看看?")
        }

    }

    override fun onRefresh() {
        loadFirstPage()
    }


    /**
     * With network, this clears the status through super and reruns the delayed first load.
     * Without network, it only stops the spinner and shows a warning.
     */
    override fun dismissStatus() {
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = false
            ToastUtils.show("网络不给力")
        } else {
            super.dismissStatus()
            refreshWithNetworkCheck()
        }
    }

    /**
     * Sets currentPage to 1 before sending, so a later onLoadMore asks for page 2. Without network
     * it stops the spinner and sends nothing.
     */
    override fun loadFirstPage() {
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            ToastUtils.show("网络不给力")
            view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = false
            return
        }

        currentPage = 1
        val params: MutableMap<String, String> = LinkedHashMap()
        params["Resource_require_subject"] = subject ?: ""
        params["PageIndex"] = currentPage.toString()
        params["PageCount"] = 20.toString()
        listPresenter?.dispatch(1, mContext, ApiConstants.ApiEndpoints.RESOURCE_LIST, params)
    }

    override fun onFirstResult(requestId: Int, response: String?) {
        val bean = GsonUtil.fromJson(response, ResourceInterchangeBean::class.java)
        Logger.d("result---->:${response}")
        Logger.d("bean---->:${bean}")
        // A null bean or null rows leaves the current list unchanged. The empty-state check below
        // still runs.
        if (bean?.data?.rows != null) {
            adapter?.setNewData(bean.data?.rows)
            view?.findViewById<RecyclerView>(R.id.recycler_view)?.scrollToPosition(0)
        }
       if (adapter?.data?.size == 0) {
           showStatusIcon(R.drawable.icon_default_welfare, "暂无福利哦～")
       } else {
           resetStatus()
       }

        // Elvis binds tighter than >=, so a null adapter counts as 0. A list of 20 rows or more
        // adds the footer, and the parent check ensures it is added only once. A list of 7 rows,
        // for example, leaves the footer off.
        if (adapter?.data?.size ?: 0 >= 20) {
            adapter?.loadMoreComplete()
            if (emptyView?.parent == null) adapter?.addFooterView(emptyView)
        } else {
            adapter?.loadMoreComplete()
        }
    }

    override fun onLoadMore() {
        if (isLoadingMore) {
            return
        }
        // Without network the page number is not advanced, and the footer offers click-to-load
        // instead.
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            ToastUtils.show("网络不给力")
            stateView?.showClickToLoad(emptyView)
            return
        }
        // The page number is incremented before the request and is rolled back if it fails, so a
        // retry asks for the same page.
        currentPage++
        stateView?.showLoading(emptyView)

        val params: MutableMap<String, String> = LinkedHashMap()
        params["Resource_require_subject"] = subject ?: ""
        params["PageIndex"] = currentPage.toString()
        params["PageCount"] = 20.toString()
        listPresenter?.dispatch(2, mContext, ApiConstants.ApiEndpoints.RESOURCE_LIST, params)
    }


    /**
     * Null or empty rows switch the footer to no-more. For example, page 3 returning [] appends
     * nothing and shows no-more. A null bean changes nothing.
     */
    override fun onSecondResult(requestId: Int, response: String?) {
        val bean = GsonUtil.fromJson(response, ResourceInterchangeBean::class.java)
        if (bean != null) {
            if (bean.data?.rows != null) {
                adapter?.addData(bean.data?.rows!!)
            } else {
                stateView?.showNoMore(emptyView)
            }
            if (bean.data?.rows != null) {
                if (bean.data?.rows?.size == 0) {
                    stateView?.showNoMore(emptyView)
                }
            }

        }
    }

    override fun onReachBottom() {
        onLoadMore()
    }

    override fun requestData(requestId: Int) {

    }

    override fun onResult(requestId: Int, result: String?) {

    }

    /**
     * Only load-more failures (id 2) roll back currentPage. A failed first load leaves it at 1.
     */
    override fun onError(requestId: Int, error: String?) {
        ToastUtils.show(error)
        if (requestId == 2) currentPage--
    }

    override fun onFailure(requestId: Int, error: String?) {
        ToastUtils.show(error)
        if (requestId == 2) currentPage--
    }

    override fun onStatus(requestId: Int, loading: Boolean) {
        // Any request's loading state drives isLoadingMore, and the refresh spinner stops when a
        // request ends.
        isLoadingMore = loading
        if (!loading) view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)?.isRefreshing = false
    }

    /**
     * Opens the detail screen with the item id. If no item exists at that position, id_key holds
     * the string "null", because Kotlin's toString on null returns that text.
     */
    override fun onItemClick(baseAdapter: BaseQuickAdapter<*, *>?, itemView: View?, position: Int) {
        val bundle = Bundle()
        bundle.putString("start_activity_key", "see_resource")
        val index = adapter?.getItem(position)
        bundle.putString("id_key", index?.id.toString())
        ActivityNavigator.startActivity(context, ResourceInterchangeDetailsActivity::class.java, bundle)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * 滑动监听
     */
    inner class scrollListener : MyScrollListener() {
        override fun onLoadMore() {
            this@ResourceInterchangeFragment.onLoadMore()
        }
    }

    /**
     * result.result must be a String, or the cast throws. Other tags are ignored, and a new
     * subject always restarts the list from page 1.
     */
    override fun onEvent(result: PostResult?) {
        when (result?.tag) {
            "resource_interchange_title" -> {
                subject = result!!.result as String
                loadFirstPage()
            }
        }
    }
}
