/*
 * Shows a paged list of praise notifications in a RecyclerView with pull-to-refresh and load-more.
 * Command 1 asks for page 1 and command 2 asks for the next page; both are sent through the
 * NetworkErrorHandler's dispatch to PRAISE_LIST with 20 rows per page. onFirstResult replaces the
 * adapter data, and onSecondResult appends to it. onStatus keeps isLoading current, so scroll and
 * bottom triggers cannot start overlapping page requests. pageIndex is shared by both paths:
 * loadFirstPage resets it, load-more raises it, and a failed command 2 lowers it.
 */
package com.selnodex.itop.activity.mine

import com.selnodex.itop.adapter.GetLikeNewsAdapter
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.orhanobut.logger.Logger
import com.selnodex.itop.R
import com.selnodex.itop.activity.home.RecommendActivity
import com.selnodex.itop.base.BaseActivity
import com.selnodex.itop.listener.MyScrollListener
import com.selnodex.itop.model.LikeListBean
import kotlinx.android.synthetic.main.activity_get_like_news.*
import unnamed.ActivityNavigator
import unnamed.ApiConstants
import unnamed.ApiErrorHandler
import unnamed.DefaultLoadMoreView
import unnamed.GsonUtil
import unnamed.LoadMoreListener
import unnamed.NetworkCallback
import unnamed.NetworkErrorHandler
import unnamed.NetworkUtils
import unnamed.RequestCallback2
import unnamed.ResultListener
import unnamed.ToastUtils

class GetLikeNewsActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener,LoadMoreListener, RequestCallback2, NetworkCallback, BaseQuickAdapter.OnItemClickListener {
    override fun isEventBusEnabled(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_get_like_news
    }

    override fun onResult(cmd: Int, data: String?) {
    }

    private var networkPresenter: ResultListener? = null
    private var dataPresenter: NetworkErrorHandler? = null
    private var adapter: GetLikeNewsAdapter?=null
    private var loadMoreHelper: DefaultLoadMoreView? = null
    private var emptyView: View? = null
    /**
     * Set only by onStatus; while it is true, onLoadMore returns at once.
     */
    private var isLoading = false
    /**
     * One-based page number sent as PageIndex; loadFirstPage sets it back to 1.
     */
    private var pageIndex: Int = 1
    override fun initWidgets() {
    }
    override fun initListeners() {
    }
    /**
     * Order matters here. The presenters and footer view are created first, then restartActivity
     * installs the adapter, then initBehaviors starts the first load. This way the adapter exists
     * before any result arrives.
     */
    override fun initData() {
        setTitleText("获赞通知")
        networkPresenter = ApiErrorHandler(activityContext, this)
        dataPresenter = NetworkErrorHandler(activityContext, this)
        loadMoreHelper = DefaultLoadMoreView(activityContext, this)
        emptyView = loadMoreHelper?.createView()
        swipe_refresh_layout.setOnRefreshListener(this)
        recycler_view.addOnScrollListener(scrollListener)
        restartActivity()
        initBehaviors()
    }
    private val scrollListener = object : MyScrollListener() {
        override fun onLoadMore() {
            this@GetLikeNewsActivity.onLoadMore()
        }
    }
    /**
     * With a network, the first load is posted 200 ms later and a waiting message is shown.
     * Without one, pull-to-refresh is disabled and the error view stays on screen.
     */
    private fun initBehaviors() {
        if (NetworkUtils.isNetworkAvailable(activityContext)) {
            swipe_refresh_layout?.postDelayed({
                showErrorView("请稍等...")
                swipe_refresh_layout.isEnabled = true
                loadFirstPage()
            }, 200)
        } else {
            swipe_refresh_layout.isEnabled = false
            ToastUtils.show("网络不给力")
            showErrorView("暂时木有网络,刷新看看?")
        }
    }
    override fun onRefresh() {
        loadFirstPage()
    }
    private fun restartActivity() {
        adapter = GetLikeNewsAdapter()
        recycler_view.layoutManager = LinearLayoutManager(this)
        recycler_view.adapter = adapter
        loadMoreHelper?.showNoMore(emptyView)
        adapter?.setOnItemClickListener(this)
    }

    /**
     * The row's id is put into the bundle through a string template, so a missing item or null id
     * is sent as the text "null".
     */
    override fun onItemClick(quickAdapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val bundle = Bundle()
        val id=adapter?.getItem(position)?.id
        bundle.putString("article_id", "$id")
        ActivityNavigator.startActivity(getContext(), RecommendActivity::class.java, bundle)
    }
    override fun onReachBottom() {
        onLoadMore()
    }
    /**
     * When offline, a refresh only stops the spinner and leaves the current list and pageIndex
     * untouched.
     */
    override fun loadFirstPage() {
        if (!NetworkUtils.isNetworkAvailable(activityContext)) {
            ToastUtils.show("网络不给力")
            swipe_refresh_layout.isRefreshing = false
            return
        }
        pageIndex = 1
        val params = LinkedHashMap<String, String>()
        params["PageIndex"] = pageIndex.toString()
        params["PageCount"] = "20"
        params["Praise_type_list"] = "1"
        dataPresenter?.dispatch(1, activityContext, ApiConstants.ApiEndpoints.PRAISE_LIST, params)
    }
    override fun onFirstResult(cmd: Int, data: String?) {
        Logger.d("数据---->:$data")
        swipe_refresh_layout?.isRefreshing = false
        val likeListBean = GsonUtil.fromJson(data, LikeListBean::class.java)
        // If parsing fails or rows is null, the adapter keeps its old data, and the empty check
        // below picks the view from that data.
        likeListBean?.data?.rows?.let {
            adapter?.setNewData(it)
            recycler_view?.scrollToPosition(0)
        }
        if (adapter?.getData()?.size == 0) {
            showEmptyView(R.drawable.icon_default_no_data, "暂无记录哦～")
        } else {
            showContentView()
        }
        val lastDatas = adapter?.getData()?.size ?: 0
        adapter?.removeAllFooterView()
        // The footer is added only when the list holds at least one full page. For example, 20
        // rows adds it, while 7 rows leaves the list with no footer.
        if (lastDatas >= 20) {
            adapter?.addFooterView(emptyView)
        }
    }
    override fun onStatus(cmd: Int, loading: Boolean) {
        isLoading = loading
        if (!loading) swipe_refresh_layout.isRefreshing = false

    }

    override fun onLoadMore() {
        if (isLoading) {
            return
        }
        if (!NetworkUtils.isNetworkAvailable(activityContext)) {
            ToastUtils.show("网络不给力")
            loadMoreHelper?.showClickToLoad(emptyView)
            return
        }
        // The page number is raised before the request is sent, and a failed request lowers it
        // again.
        pageIndex++
        loadMoreHelper?.showLoading(emptyView)
        val params = LinkedHashMap<String, String>()
        params["PageIndex"] = pageIndex.toString()
        params["PageCount"] = "20"
        params["Praise_type_list"] = "1"

        dataPresenter?.dispatch(2, activityContext, ApiConstants.ApiEndpoints.PRAISE_LIST, params)
    }

    /**
     * A failed parse returns with no footer change. A null rows list and an empty rows list both
     * end with the no-more footer. A non-empty page is appended to the adapter.
     */
    override fun onSecondResult(cmd: Int, data: String?) {
        val likeListBean = GsonUtil.fromJson(data, LikeListBean::class.java) ?: return
        if (likeListBean.data?.rows?.also { adapter?.addData(it as Collection<LikeListBean.DataBean.RowsBean>) } == null){
            loadMoreHelper?.showNoMore(emptyView)
        }
        if (likeListBean.data?.rows?.size == 0) {
            loadMoreHelper?.showNoMore(emptyView)
        }
    }


    override fun onError(cmd: Int, err: String?) {
        ToastUtils.show(err)
        // Only load-more failures undo the page bump. For example, if pageIndex was raised to 3
        // and the request fails, it goes back to 2, so the next load-more asks for page 3 again.
        if (cmd == 2) {
            pageIndex--
            loadMoreHelper?.showClickToLoad(emptyView)
        }
    }

    /**
     * Applies the same rollback and footer reset as onError, for the other failure callback.
     */
    override fun onFailure(cmd: Int, msg: String?) {
        ToastUtils.show(msg)
        if (cmd == 2) {
            pageIndex--
            loadMoreHelper?.showClickToLoad(emptyView)
        }
    }

    override fun requestData(cmd: Int) {
    }
}
