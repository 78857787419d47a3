/*
 * Shows a user's headline entries in a three-column pull-to-refresh grid, loaded 20 at a time from
 * the user-headlines endpoint for the id passed to newInstance. Refreshes and the first lazy load
 * go through loadFirstPage, which resets to page 1 and tags its request with code 1. Scrolling to
 * the end calls loadNextPage, which advances the page and tags its request with code 2. onError
 * and onFailure undo that advance only for code 2, and onStatus keeps isLoading current so
 * overlapping load-more calls are dropped. Tapping an item opens RecommendActivity with that row's
 * id.
 */
package com.selnodex.itop.fragment.user

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.selnodex.itop.R
import com.selnodex.itop.activity.home.RecommendActivity
import com.selnodex.itop.adapter.user.UserHeadlinesAdapter
import com.selnodex.itop.base.BaseFragment
import com.selnodex.itop.listener.MyScrollListener
import com.selnodex.itop.model.RecommendViewPagerWebViewBean
import com.selnodex.itop.view.SpaceItemDecoration
import unnamed.ActivityNavigator
import unnamed.ApiConstants
import unnamed.ApiErrorHandler
import unnamed.DefaultLoadMoreView
import unnamed.DensityUtils
import unnamed.GsonUtil
import unnamed.LoadMoreListener
import unnamed.NetworkCallback
import unnamed.NetworkErrorHandler
import unnamed.NetworkUtils
import unnamed.RequestCallback2
import unnamed.ResultListener
import unnamed.ToastUtils

/**
 * 我的头条页面
 */
class UserHeadlinesFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener, LoadMoreListener, RequestCallback2, NetworkCallback, BaseQuickAdapter.OnItemClickListener {

    /**
     * Sends the requests and is given this fragment as the callback for their outcome.
     */
    private var networkErrorHandler: NetworkErrorHandler? = null
    private var resultListener: ResultListener? = null

    /**
     * Page last requested: 1 after a refresh, raised by loadNextPage and lowered again when a
     * code-2 request fails.
     */
    private var pageIndex:Int = 1
    private var loadMoreView: DefaultLoadMoreView? = null
    private var loadMoreFooter: View? = null
    /**
     * Written only in onStatus; while it is true, loadNextPage returns at once.
     */
    private var isLoading = false
    private var adapter: UserHeadlinesAdapter? = null
    /**
     * Read from the arguments in initWidgets and sent as user_id; a null id becomes the text
     * "null" through toString.
     */
    private var userId: String? = ""
    override fun tryLoadData(): Boolean {
        return false
    }
    override fun getLayoutId(): Int {
        return R.layout.base_recycler_view
    }

    override fun onPostViewCreated() {
    }

    override fun initWidgets() {
        resultListener = ApiErrorHandler(mContext, this)
        networkErrorHandler = NetworkErrorHandler(mContext, this)
        loadMoreView = DefaultLoadMoreView(mContext, this)
        // The footer view is built once and reused; onFirstResult attaches or removes it depending
        // on how many rows the list holds.
        loadMoreFooter = loadMoreView?.createView()
        //获取从Bundle对象中传入的值
        userId=arguments!!.getString(USER_ID_KEY)

        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).setOnRefreshListener(this)
        // scrollListener is set by a property initializer, so it already exists here even though
        // it is declared further down.
        requireView().findViewById<RecyclerView>(R.id.recycler_view).addOnScrollListener(scrollListener)
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        adapter = UserHeadlinesAdapter(requireContext())
        // The lazy delegate builds the three-column grid manager on its first read, which is the
        // next line.
        val linearLayoutManager by lazy { GridLayoutManager(context, 3) }
        requireView().findViewById<RecyclerView>(R.id.recycler_view).layoutManager = linearLayoutManager
        //间隔
        val space = DensityUtils.dp2px(mContext, 10f)
        requireView().findViewById<RecyclerView>(R.id.recycler_view).addItemDecoration(SpaceItemDecoration(space, 1))
        requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        // The footer starts in its no-more state until a load-more request switches it to loading.
        loadMoreView?.showNoMore(loadMoreFooter)
        adapter?.setOnItemClickListener(this)
        requireView().findViewById<RecyclerView>(R.id.recycler_view).isNestedScrollingEnabled = true

    }
    override fun onLazyLoad() {
        checkNetworkAndRefresh()
    }

    private fun checkNetworkAndRefresh() {
        if (NetworkUtils.isNetworkAvailable(mContext)) {
            if (view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout) != null) {
                // The view may be gone by the time the 200 ms delay ends, so the callback checks
                // for it before touching any widget.
                view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)?.postDelayed({
                    if (view == null) return@postDelayed
                    showRetryText("请稍等...")
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isEnabled = true
                    loadFirstPage()
                }, 200)
            }
        } else {
            // When offline, pull-to-refresh is turned off and a retry hint is shown; no request is
            // sent.
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isEnabled = false
            ToastUtils.show("网络不给力")
            showRetryText("暂时木有网络,刷新看看?")
        }
    }

    override fun onRefresh() {
        loadFirstPage()
    }

    override fun dismissStatus() {
        // When offline, only the spinner is stopped. When online, the base status is cleared and
        // the network check runs again, which turns refresh back on and reloads page 1.
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = false
            ToastUtils.show("网络不给力")
        } else {
            super.dismissStatus()
            checkNetworkAndRefresh()
        }
    }

    override fun loadFirstPage() {
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            ToastUtils.show("网络不给力")
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = false
        } else {
            // Resetting to 1 means the next loadNextPage asks for page 2.
            pageIndex = 1
            val param = mutableMapOf<String, String>()
            param["Is_H5_Video"] = "true"
            param["Public_order"] = "false"
            param["user_id"] = userId.toString()
            param["PageIndex"] = pageIndex.toString()
            param["PageCount"] = 20.toString()
            // Code 1 marks a first-page load, so a failure of this request leaves pageIndex
            // unchanged.
            networkErrorHandler?.dispatch(1, mContext, ApiConstants.ApiEndpoints.USER_HEADLINES, param)
        }
    }

    override fun onFirstResult(code: Int, json: String?) {
        view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)?.isRefreshing = false
        val bean = GsonUtil.fromJson(json, RecommendViewPagerWebViewBean::class.java)
        if (bean != null) {
            // If the response has no rows list, the adapter keeps the data it already showed.
            val rows = bean.data?.rows
            if (rows != null) {
                adapter?.setNewData(rows)
                //重置到顶部
                view?.findViewById<RecyclerView>(R.id.recycler_view)?.scrollToPosition(0)
            }
        }

        // An empty adapter after the load shows the no-data icon, for example when the user has no
        // headlines.
        if (adapter?.data?.size == 0) {
            showStatusIcon(R.drawable.icon_default_no_data, "暂无记录哦～")
        } else {
            resetStatus()
        }
        // 满一页时显示加载更多的底部视图
        if ((adapter?.data?.size ?: 0) >= 20) {
            adapter?.loadMoreComplete()
            // The parent check keeps the shared footer from being added twice across refreshes.
            // For example, 20 rows attach the footer, while 7 rows remove it because a short page
            // means there is nothing more to fetch.
            if (loadMoreFooter?.parent == null) adapter?.addFooterView(loadMoreFooter)
        } else {
            adapter?.loadMoreComplete()
            adapter?.removeAllFooterView()
        }
    }

    override fun loadNextPage() {
        // Both the adapter's load-more callback and the scroll listener end up here, so this guard
        // stops a second request while one is still running.
        if (isLoading) {
            return
        }
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            ToastUtils.show("网络不给力")
            loadMoreView?.showClickToLoad(loadMoreFooter)
        } else {
            // The page number is advanced before the request and is rolled back when the
            // load-more request fails, so the next call asks for that page again.
            pageIndex++
            loadMoreView?.showLoading(loadMoreFooter)
            val param = mutableMapOf<String, String>()
            param["Is_H5_Video"] = "true"
            param["user_id"] = userId.toString()
            param["Public_order"] = "false"
            param["PageIndex"] = pageIndex.toString()
            param["PageCount"] = 20.toString()
            // Code 2 marks a load-more request, so a failure steps pageIndex back.
            networkErrorHandler?.dispatch(2, mContext, ApiConstants.ApiEndpoints.USER_HEADLINES, param)
        }
    }


    override fun onLoadMore() {
        loadNextPage()
    }

    override fun onSecondResult(code: Int, json: String?) {
        val bean = GsonUtil.fromJson(json, RecommendViewPagerWebViewBean::class.java)
        if (bean != null) {
            val list = bean.data?.rows
            if (list != null) {
                // New rows are added after the existing ones, so earlier pages stay in place.
                adapter?.addData(list)
            } else {
                loadMoreView?.showNoMore(loadMoreFooter)
            }
            // An empty page switches the footer to no-more, as a missing rows list does; a
            // non-empty page leaves the footer unchanged.
            if (list != null && list.size == 0) {
                loadMoreView?.showNoMore(loadMoreFooter)
            }
        }
    }

    override fun requestData(code: Int) {

    }

    override fun onResult(code: Int, message: String?) {
    }

    override fun onError(code: Int, message: String?) {
        ToastUtils.show(message)
        // Only load-more failures step the page back. For example, after a failed request for page
        // 3, pageIndex returns to 2 and the next load-more asks for page 3 again.
        if (code == 2) pageIndex--
    }

    override fun onFailure(code: Int, message: String?) {
        ToastUtils.show(message)
        // Same rollback as in onError, so both failure paths leave pageIndex on the last page that
        // loaded.
        if (code == 2) pageIndex--
    }

    override fun onStatus(code: Int, loading: Boolean) {
        // This is the only place isLoading is written, so the load-more guard relies on this
        // callback at the start and end of each request.
        isLoading = loading
        // The end of any load stops the pull-to-refresh spinner.
        if (!loading) view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)?.isRefreshing = false
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val bundle = Bundle()
        // The adapter parameter hides the field, so this.adapter is used here; a null row sends
        // the text "null" as article_id.
        val row: RecommendViewPagerWebViewBean.Data.Row? = this.adapter?.getItem(position)
        bundle.putString("article_id", row?.id.toString())
        //然后在跳转，即可把值传到第二个界面
        ActivityNavigator.startActivity(context, RecommendActivity::class.java, bundle)
    }
    /**
     * Both this listener and the adapter's onLoadMore lead to loadNextPage.
     */
    private val scrollListener: MyScrollListener = object : MyScrollListener() {
        override fun onLoadMore() {
            loadNextPage()
        }
    }
    companion object{
        private const val USER_ID_KEY = "user_id_key"
        /**
         * initWidgets reads the id back with arguments!!, so the fragment must be built through
         * this factory, or be given arguments holding this key, before its view is created.
         */
        fun newInstance(id: String?): Fragment {
            //把传递的数据放在bundle中，然后放入fragment中
            val bundle = Bundle()
            val fragment = UserHeadlinesFragment()
            bundle.putString(USER_ID_KEY, id)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
