/*
 * Shows a paged list of users with pull-to-refresh, a load-more footer and a follow/unfollow
 * toggle on each item. onLazyLoad leads to loadFirstPage, which sends request 1 through
 * fansPresenter; onFirstResult replaces the list. loadNextPage sends request 2 and onSecondResult
 * appends to it. An item click records selectedPosition and sends request 17 or 28 through
 * followPresenter, and onResult flips that row's is_follow locally. rows mirrors the adapter's
 * contents in the same order, because clicks and results index rows by the adapter position.
 */
package com.selnodex.itop.fragment.mine

import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.orhanobut.logger.Logger
import com.selnodex.itop.R
import com.selnodex.itop.adapter.FocusedFansAdapter
import com.selnodex.itop.base.BaseFragment
import com.selnodex.itop.listener.MyScrollListener
import com.selnodex.itop.model.FocusedFansBean
import com.selnodex.itop.model.Row
import kotlinx.android.synthetic.main.fragment_recoment.*
import unnamed.ApiConstants
import unnamed.ConfirmDialog
import unnamed.DefaultLoadMoreView
import unnamed.Dispatcher
import unnamed.GsonUtil
import unnamed.LoadMoreListener
import unnamed.LoadMoreView
import unnamed.NetworkErrorHandler
import unnamed.NetworkUtils
import unnamed.RequestCallback2
import unnamed.ApiErrorHandler
import unnamed.ResultListener
import unnamed.ToastUtils
import unnamed.PageLoadCallback

class FocusedFansFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener, LoadMoreListener,
    RequestCallback2, PageLoadCallback {

    override fun getLayoutId(): Int = R.layout.fragment_recoment


    /**
     * Both presenters are created in dispatchInvisible; until then every ?. call on them does
     * nothing, so no request can go out before that setup.
     */
    private var fansPresenter: Dispatcher? = null
    private var followPresenter: ResultListener? = null


    private var pageStateView: LoadMoreView? = null
    private var footerView: View? = null
    private var adapter: FocusedFansAdapter? = null
    /**
     * Set by onStatus while a request is in flight; loadNextPage ignores calls while it is true,
     * so repeated scroll events cannot stack page requests.
     */
    private var isLoadingMore = false
    /**
     * One-based page number, reset to 1 by every first-page load.
     */
    private var pageIndex = 1
    /**
     * Stays -1 until an item is clicked; requestData and onResult read rows at this index, so it
     * must be set before either runs.
     */
    private var selectedPosition = -1
    private var rows: ArrayList<Row>? = arrayListOf()


    override fun tryLoadData(): Boolean {
            return false
    }

    override fun dispatchInvisible() {
        followPresenter = ApiErrorHandler(mContext, this)
        fansPresenter = NetworkErrorHandler(mContext, this)

        pageStateView = DefaultLoadMoreView(mContext, this)
        // The footer view is created once and reused; the adapter removes it and adds it back
        // rather than building a new one.
        footerView = pageStateView?.createView()

        swipe_refresh_layout.setOnRefreshListener(this)
        recycler_view.addOnScrollListener(scrollListener())

        setupAdapter()

    }


    private fun setupAdapter() {
        adapter = FocusedFansAdapter()
        val linearLayoutManager by lazy {
            LinearLayoutManager(activity)
        }
        recycler_view.layoutManager = linearLayoutManager
        recycler_view.adapter = adapter
        // The footer starts in its no-more state until a first-page result decides whether more
        // pages exist.
        pageStateView?.showNoMore(footerView) //隐藏加载更多

        adapter?.setOnItemChildClickListener { adapter, view, position ->
            selectedPosition = position
            // A null is_follow counts as not followed, so the click sends a follow request.
            val isFollow = rows?.get(selectedPosition)?.is_follow
            if (isFollow == true) {
                ConfirmDialog.Builder(activity)
                    .setTitle("提示")
                    .setMessage("是否取消关注该用户")
                    .setPositiveButton("是", View.OnClickListener {
                        // Unfollowing asks for confirmation first, while following below is sent
                        // at once.
                        requestData(28)
                    })
                    .setNegativeButton("否", null)
                    .show()
            } else {
                requestData(17)
            }
        }
    }

    /**
     * Scrolling leads here to loadNextPage, the same path the footer's onLoadMore takes, so the
     * isLoadingMore guard covers both.
     */
    inner class scrollListener : MyScrollListener() {
        override fun onLoadMore() {
            loadNextPage()//加载更多 普通recyclerView
            Logger.d("加载监听---->:$")
        }
    }

    override fun onLazyLoad() {
        if (NetworkUtils.isNetworkAvailable(mContext)) {
            // The 200 ms delay comes before the first page is fetched, and pull-to-refresh is
            // re-enabled in case an earlier offline pass turned it off.
            swipe_refresh_layout?.postDelayed({//获取数据
                swipe_refresh_layout.isEnabled = true
                loadFirstPage()
            }, 200)
        } else {//暂无网络
            // While offline, pull-to-refresh is turned off and a retry message takes the list's
            // place.
            swipe_refresh_layout.isEnabled = false
            ToastUtils.show("网络不给力")
            showRetryText("暂时木有网络,刷新看看?")
        }
    }


    /**
     * A pull goes through the same network check and delayed load as the first display.
     */
    override fun onRefresh() {
        onLazyLoad()//获取数据
        Logger.d("下拉刷新---->:$")
    }


    override fun loadFirstPage() {//获取数据
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            ToastUtils.show("网络不给力")
            swipe_refresh_layout.isRefreshing = false
        } else {
            pageIndex = 1
            val params= linkedMapOf<String,String>()
            params["PageIndex"] = pageIndex.toString()
            // The page size of 20 matches the threshold in onFirstResult that decides whether a
            // footer is shown.
            params["PageCount"] = "20"
            fansPresenter?.dispatch(1, mContext, ApiConstants.ApiEndpoints.FOCUSED_FANS_LIST, params)
        }
    }

    override fun onFirstResult(i: Int, s: String?) {
        val response = GsonUtil.fromJson(s, FocusedFansBean::class.java)
        val data = response?.data?.rows
        // A null response or null rows leaves both rows and the adapter as they were, so the old
        // list stays on screen.
        if (data != null) {
            rows?.clear()
            rows?.addAll(data)
            adapter?.setNewData(data)
        }
        if (rows?.size == 0) {
            showStatusIcon(R.drawable.icon_default_no_data, "暂无记录哦～")
        } else {
            resetStatus()
        }
        // A full first page suggests more pages, so a footer is added; for example 20 rows gets a
        // footer, while 13 rows removes it.
        if ((rows?.size ?: 0) >= 20) {
            adapter?.removeAllFooterView()
            adapter?.addFooterView(footerView)
        } else {
            adapter?.removeAllFooterView()
        }
    }


    //加载更多--------------------
    override fun loadNextPage() {
        if (!isLoadingMore) {
            if (!NetworkUtils.isNetworkAvailable(mContext)) {
                ToastUtils.show("网络不给力")
                pageStateView?.showClickToLoad(footerView)
            } else {
                // The page index is raised before the request is sent; a failed request rolls it
                // back in onError/onFailure, so the next attempt asks for the same page again.
                pageIndex++
                pageStateView?.showLoading(footerView)
                val params = hashMapOf<String,String>()
                params["PageIndex"] = pageIndex.toString()
                params["PageCount"] = "20"
                fansPresenter?.dispatch(2, mContext, ApiConstants.ApiEndpoints.FOCUSED_FANS_LIST, params)
            }
        }
    }

    /**
     * Appends a later page; null rows or an empty page switches the footer to no-more.
     */
    override fun onSecondResult(i: Int, s: String?) {
        val response = GsonUtil.fromJson(s, FocusedFansBean::class.java)
        if (response != null) {
            val data = response.data?.rows
            if (data != null) {
                rows?.addAll(data)
                // rows and the adapter are extended together so that adapter positions keep
                // matching indices into rows.
                adapter?.addData(data as Collection<Row>)
            } else {
                pageStateView?.showNoMore(footerView)
            }
            if (response.data?.rows?.size == 0) {
                pageStateView?.showNoMore(footerView)
                Logger.d("---->:" + response.data?.rows.toString())
            }
        }
    }

    override fun requestData(requestId: Int) {
        when (requestId) {
            17 -> {
                val  params = hashMapOf<String,String>()
                // The user is taken from the row last clicked, which is why the click handler sets
                // selectedPosition before calling this.
                params["id"] = rows?.get(selectedPosition)?.user_id.toString()
                followPresenter?.sendParams(
                    requestId,
                    mContext,
                    ApiConstants.ApiEndpoints.FOLLOW_USER,
                    params
                )
            }

            28 -> {
                val  params = hashMapOf<String,String>()
                params["id"] = rows?.get(selectedPosition)?.user_id.toString()
                followPresenter?.sendParams(
                    requestId,
                    mContext,
                    ApiConstants.ApiEndpoints.UNFOLLOW_USER,
                    params
                )
            }
        }
    }

    /**
     * Only the local flag is flipped and the response body is not read; for example, a row with
     * is_follow true becomes false after request 28 returns.
     */
    override fun onResult(requestId: Int, s: String?) {
        when (requestId) {
            17 -> {
                if (rows?.get(selectedPosition) != null) {
                    // A null is_follow is read as false, so it becomes true.
                    val state = rows?.get(selectedPosition)?.is_follow ?: false
                    rows?.get(selectedPosition)?.is_follow = !state
                }
                adapter?.notifyDataSetChanged()
            }
            28 -> {
                if (rows?.get(selectedPosition) != null) {
                    val state = rows?.get(selectedPosition)?.is_follow ?: false
                    rows?.get(selectedPosition)?.is_follow = !state
                }
                adapter?.notifyDataSetChanged()
            }
        }
    }

    override fun onError(i: Int, s: String?) {
        // Only the load-more request (id 2) rolls back the page, and the > 1 guard keeps pageIndex
        // from dropping below 1.
        if (i == 2 && pageIndex > 1) pageIndex--
        ToastUtils.show(s)
    }

    override fun onFailure(i: Int, s: String?) {
        // A failure handles the page rollback the same way as an error.
        if (i == 2 && pageIndex > 1) pageIndex--
        ToastUtils.show(s)
    }


    override fun onStatus(i: Int, s: Boolean) {
        // The end of a request also stops the pull-to-refresh spinner, whether the request came
        // from a refresh or from load more.
        isLoadingMore = s
        // A true status marks a request in progress; false marks its end.
        if (!s) swipe_refresh_layout.isRefreshing = false
    }

    /**
     * Entry point for the footer's load-more callback; it shares loadNextPage and its guards with
     * scrolling.
     */
    override fun onLoadMore() {
        loadNextPage()
    }


    // Reloads only when the network is available
    override fun dismissStatus() {
        // While offline the current status display stays in place and only the spinner is stopped.
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            swipe_refresh_layout.isRefreshing = false
            ToastUtils.show("网络不给力")
        } else {
            // The status is cleared before reloading; onLazyLoad then checks the network again and
            // schedules the first page.
            super.dismissStatus()
            onLazyLoad()
        }

    }


    override fun onDestroyView() {
        super.onDestroyView()

    }




}
