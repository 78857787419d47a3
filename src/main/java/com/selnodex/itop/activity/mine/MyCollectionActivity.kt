/*
 * Shows the user's collected items in a three-column grid, loaded twenty rows a page from the
 * collection-list endpoint. initData wires the refresh and scroll listeners and builds the grid.
 * It then calls restartActivity, which starts the first load after a short delay if the network is
 * up. The first page is sent as action 1 and replaces the adapter's data; later pages are sent as
 * action 2 with pageIndex + 1, appended to the list, and raise pageIndex. A shared isLoading flag,
 * set in onStatus, keeps both load-more triggers from sending overlapping requests, and tapping an
 * item opens a detail screen chosen by its collection type.
 */
package com.selnodex.itop.activity.mine

import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.orhanobut.logger.Logger
import com.selnodex.itop.R
import com.selnodex.itop.activity.home.PcRecommendActivity
import com.selnodex.itop.activity.home.RecommendActivity
import com.selnodex.itop.activity.make.MakeDetailActivity
import com.selnodex.itop.adapter.my.MyCollectionAdapter
import com.selnodex.itop.base.BaseActivity
import com.selnodex.itop.listener.MyScrollListener
import com.selnodex.itop.model.my.MyCollectionBean
import com.selnodex.itop.view.SpaceItemDecoration
import unnamed.ActivityNavigator
import unnamed.ApiConstants
import unnamed.ApiErrorHandler
import unnamed.DefaultLoadMoreView
import unnamed.DensityUtils
import unnamed.GsonUtil
import unnamed.ListRequestCallback
import unnamed.LoadMoreListener
import unnamed.NetworkErrorHandler
import unnamed.NetworkUtils
import unnamed.RequestCallback2
import unnamed.ResultListener
import unnamed.ToastUtils

class MyCollectionActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener, LoadMoreListener, RequestCallback2, ListRequestCallback, BaseQuickAdapter.OnItemClickListener {
    override fun requestData(actionId: Int) {
    }

    override fun onResult(actionId: Int, responseStr: String?) {
    }

    override fun onError(actionId: Int, responseStr: String?) {
        ToastUtils.show(responseStr)
    }

    override fun onFailure(statusCode: Int, exceptionMsg: String?) {
        ToastUtils.show(exceptionMsg)
    }

    //根据收藏类型跳转到对应的详情页面
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // This uses the activity's own adapter, not the parameter. Type 1 opens an article screen
        // chosen by article_type: 0 goes to PcRecommendActivity, 1 or 2 to RecommendActivity, and
        // any other value opens nothing. Type 2 opens MakeDetailActivity marked IS_NOT_MY, and
        // other types do nothing.
        when (this.adapter?.getItem(position)?.collection_type) {
            1 -> {
                val articleType = this.adapter?.getItem(position)?.article_type
                if (articleType == 0) {
                    val bundle = Bundle()
                    bundle.putString("article_id", this.adapter?.getItem(position)?.id.toString())
                    ActivityNavigator.startActivity(context, PcRecommendActivity::class.java, bundle)
                } else if(articleType == 1 || articleType == 2){
                    val bundle = Bundle()
                    bundle.putString("article_id", this.adapter?.getItem(position)?.id.toString())
                    ActivityNavigator.startActivity(context, RecommendActivity::class.java, bundle)
                }
            }
            2 -> {
                val bundle = Bundle()
                bundle.putString("start_activity_type", "IS_NOT_MY")
                bundle.putString("id_key", this.adapter?.getItem(position)?.id.toString())
                ActivityNavigator.startActivity(context, MakeDetailActivity::class.java, bundle)
            }
        }
    }

    private var presenter: ResultListener ?= null
    private var recommendPresenter: NetworkErrorHandler ?= null
    private var loadMoreHelper: DefaultLoadMoreView ?= null
    private var placeholderView: View ?= null
    /**
     * One-based page number; refresh resets it to 1 and each load-more response raises it.
     */
    private var pageIndex = 1
    /**
     * True while a request is running, as reported by onStatus; loadNextPage does nothing while it
     * is set.
     */
    private var isLoading = false
    private var adapter: MyCollectionAdapter ?= null

    override fun isEventBusEnabled(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.base_activity_fragment_view
    }

    override fun initData() {
        presenter = ApiErrorHandler(activityContext, this)
        recommendPresenter = NetworkErrorHandler(activityContext, this)
        loadMoreHelper = DefaultLoadMoreView(activityContext, this)
        // One footer view is shared by every load-more state: the helper switches it between
        // loading, click-to-load and no-more, and onFirstResult attaches it to the adapter only
        // after a full page.
        placeholderView = loadMoreHelper?.createView()
        //设置刷新监听器
        findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).setOnRefreshListener(this)
        findViewById<RecyclerView>(R.id.recycler_view).addOnScrollListener(scrollListener)
        initBehaviors()
        // Called last, since the first load needs the adapter and grid that initBehaviors builds.
        restartActivity()
    }

    override fun initWidgets() {
        setTitleText("我的收藏")
    }

    override fun initListeners() {
    }

    private fun initBehaviors() {
        adapter = MyCollectionAdapter()
        // Three items per row; the decoration below adds 10dp spacing.
        val linearLayoutManager by lazy {
            GridLayoutManager(context, 3)
        }
        findViewById<RecyclerView>(R.id.recycler_view).layoutManager = linearLayoutManager
        findViewById<RecyclerView>(R.id.recycler_view).addItemDecoration(SpaceItemDecoration(DensityUtils.dp2px(activityContext, 10f), 1))
        findViewById<RecyclerView>(R.id.recycler_view).layoutManager = linearLayoutManager
        findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        // The footer starts in its no-more state until a load-more begins.
        loadMoreHelper?.showNoMore(placeholderView)
        adapter?.setOnItemClickListener(this)
    }

    private fun restartActivity() {
        if (NetworkUtils.isNetworkAvailable(activityContext)) {
            findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)?.run {
                // After 200ms the waiting text is shown in the error view and pull-to-refresh is
                // re-enabled, since the offline branch below turns it off.
                postDelayed({
                    showErrorView("请稍等...")
                    findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)!!.isEnabled = true
                    loadFirstPage()
                }, 200)
            }
        } else {
            // With no network, pull-to-refresh is turned off and only the error view remains;
            // onReload is the way back, and it re-runs this method once the network returns.
            findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isEnabled = false
            ToastUtils.show("网络不给力")
            showErrorView("暂时木有网络,刷新看看?")
        }
    }

    override fun onRefresh() {
        // 回调执行刷新
        loadFirstPage()
    }

    override fun onReload() {
        if (!NetworkUtils.isNetworkAvailable(activityContext)) {
            findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = false
            ToastUtils.show("网络不给力")
        } else {
            super.onReload()
            restartActivity()
        }
    }

    override fun loadFirstPage() {
        // Offline, the spinner started by a pull gesture is stopped here, because no request
        // follows that could end it.
        if (!NetworkUtils.isNetworkAvailable(activityContext)) {
            ToastUtils.show("网络不给力")
            findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = false
        } else {
            // Refresh always restarts at page 1, so later load-more requests count on from the
            // freshly loaded rows.
            pageIndex = 1
            val params: MutableMap<String, String> = LinkedHashMap()
            params["PageIndex"] = pageIndex.toString()
            params["PageCount"] = "20"
            recommendPresenter?.dispatch(1, activityContext, ApiConstants.ApiEndpoints.MY_COLLECTION_LIST, params)
        }
    }

    override fun onFirstResult(actionId: Int, responseStr: String?) {
        Logger.d("数据---->:$responseStr")
        findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)?.isRefreshing = false
        // If parsing fails or rows is null, the old rows stay in the adapter, and the checks below
        // then run on them.
        GsonUtil.fromJson(responseStr, MyCollectionBean::class.java)?.run {
            data?.rows?.let {
                adapter?.setNewData(it)
                findViewById<RecyclerView>(R.id.recycler_view)?.scrollToPosition(0)
            }
        }
        // A null adapter gives null here, not 0, so it falls through to the content view.
        if (adapter?.getData()?.size == 0) {
            showEmptyView(R.drawable.icon_default_collection, "您还没有收藏哦～")
        } else {
            showContentView()
        }
        val pageSize = adapter?.getData()?.size ?: 0
        // A full first page means more may follow, so the footer is attached: 20 rows adds it, 7
        // rows leaves none. Removing footers first keeps repeated refreshes from stacking them.
        if (pageSize >= 20) {
            adapter?.removeAllFooterView()
            adapter?.addFooterView(placeholderView)
        } else {
            adapter?.removeAllFooterView()
        }
    }

    override fun loadNextPage() {
        if (!isLoading) {//如果当前处理非加载状态
            if (!NetworkUtils.isNetworkAvailable(activityContext)) {
                ToastUtils.show("网络不给力")
                loadMoreHelper?.showClickToLoad(placeholderView)
            } else {
                // The next page is requested here, and the page number is raised only once its
                // response arrives, so a failed request asks for the same page again.
                loadMoreHelper?.showLoading(placeholderView)
                val params: MutableMap<String, String> = LinkedHashMap()
                // Example: after a refresh and two successful load-mores pageIndex is 3, so this
                // asks for page 4.
                params["PageIndex"] = (pageIndex + 1).toString()
                params["PageCount"] = "20"
                recommendPresenter?.dispatch(2, activityContext, ApiConstants.ApiEndpoints.MY_COLLECTION_LIST, params)
            }
        }
    }

    override fun onSecondResult(actionId: Int, responseStr: String?) {
        GsonUtil.fromJson(responseStr, MyCollectionBean::class.java)?.run {
            // Raised on any parsed response, even one with null or empty rows, so the next request
            // moves on to the following page either way.
            this@MyCollectionActivity.pageIndex++
            data?.rows?.also {
                adapter?.addData(it as Collection<MyCollectionBean.Data.Row>)
            } ?:let {
                loadMoreHelper?.showNoMore(placeholderView)
            }
            if (data?.rows?.size == 0) {
                loadMoreHelper?.showNoMore(placeholderView)
            }
        }
    }

    /**
     * This callback and the scroll listener below both go through loadNextPage, so the isLoading
     * guard covers both alike.
     */
    override fun onLoadMore() {
        loadNextPage()
    }


    //滑动监听加载更多
    private val scrollListener = object : MyScrollListener() {
        override fun onLoadMore() {
            loadNextPage()
        }
    }

    override fun onStatus(actionId: Int, isLoading: Boolean) {
        // Stored so loadNextPage can ignore triggers while any request, first-page or load-more,
        // is in flight.
        this.isLoading = isLoading
        // The end of any request stops the refresh spinner, a load-more one too.
        if (!isLoading) findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = false
    }
}
