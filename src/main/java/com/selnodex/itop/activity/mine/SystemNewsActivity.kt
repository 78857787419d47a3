/*
 * Shows a paged list of system messages: the first load or a pull-down fetches page one, and later
 * pages are appended as the user scrolls. initData wires the request helpers, the footer and the
 * refresh and scroll listeners, then calls restartActivity to start the first load. Page-one rows
 * replace the adapter data and choose between the empty view, the content view and the footer.
 * Later rows are appended and advance pageIndex. Tapping an item opens a screen chosen by its
 * message type and check status, then sends a mark-read request for the saved id, and onResult
 * flips that row to read.
 */
package com.selnodex.itop.activity.mine

import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.orhanobut.logger.Logger
import com.selnodex.itop.R
import com.selnodex.itop.activity.MainActivity
import com.selnodex.itop.activity.home.H5listActivity
import com.selnodex.itop.activity.home.RecommendActivity
import com.selnodex.itop.activity.myWork.MyWorksActivity
import com.selnodex.itop.activity.pay.CashWithdrawalActivity
import com.selnodex.itop.activity.pay.MyWalletActivity
import com.selnodex.itop.adapter.SystemNewsAdapter
import com.selnodex.itop.base.BaseActivity
import com.selnodex.itop.listener.MyScrollListener
import com.selnodex.itop.model.PostResult
import com.selnodex.itop.model.SystemNewsListBean
import kotlinx.android.synthetic.main.activity_system_news.*
import unnamed.ActivityNavigator
import unnamed.ApiConstants
import unnamed.ApiErrorHandler
import unnamed.DefaultLoadMoreView
import org.greenrobot.eventbus.EventBus
import unnamed.GsonUtil
import unnamed.LoadMoreListener
import unnamed.NetworkErrorHandler
import unnamed.NetworkUtils
import unnamed.ReadListener
import unnamed.RequestCallback2
import unnamed.ResultListener
import unnamed.ToastUtils

class SystemNewsActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener, LoadMoreListener, RequestCallback2, ReadListener, BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Sends only the mark-read request built in requestData.
     */
    private var newsPresenter: ResultListener? = null
    /**
     * Sends both list requests, with code 1 for the first page and code 2 for each following page.
     */
    private var listRequester: NetworkErrorHandler? = null

    private var loadMoreHelper: DefaultLoadMoreView? = null
    private var footerView: View? = null
    /**
     * Mirrors the request state reported to onStatus; onLoadMore does nothing while it is true, so
     * scrolling and reaching the bottom together cannot request the same page twice.
     */
    private var isLoading = false
    private var newsAdapter: SystemNewsAdapter? = null
    /**
     * Id of the last tapped item, read by requestData and matched again in onResult.
     */
    private var selectedId: String? = null
    /**
     * Last page whose rows are in the list; loadFirstPage resets it to 1, and it rises only after
     * a later page's rows are appended.
     */
    private var pageIndex = 1
    private var selectedPosition: Int? = null
    /**
     * Scrolling goes through the activity's own onLoadMore, so the same isLoading and network
     * checks apply.
     */
    private val scrollListener = object : MyScrollListener() {
        override fun onLoadMore() {
            this@SystemNewsActivity.onLoadMore()
        }
    }

    override fun isEventBusEnabled(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_system_news
    }

    override fun initData() {
        newsPresenter = ApiErrorHandler(activityContext, this)
        listRequester = NetworkErrorHandler(activityContext, this)
        loadMoreHelper = DefaultLoadMoreView(activityContext, this)
        // A single footer view is created here and reused; the helper only switches its state, and
        // onFirstResult attaches it to the adapter.
        footerView = loadMoreHelper?.createView()
        swipe_refresh_layout.setOnRefreshListener(this)
        recycler_view.addOnScrollListener(scrollListener)
        initBehaviors()
        restartActivity()
    }

    override fun initWidgets() {
        setTitleText("系统消息")
    }

    override fun initListeners() {

    }

    private fun initBehaviors() {
        newsAdapter = SystemNewsAdapter()
        val manager = LinearLayoutManager(this)
        recycler_view.layoutManager = manager
        recycler_view.adapter = newsAdapter
        // The footer starts in its no-more state but is not attached yet, so nothing shows until a
        // full first page arrives.
        loadMoreHelper?.showNoMore(footerView)
        newsAdapter?.onItemChildClickListener = this
    }

    private fun restartActivity() {
        // Without network, pull-to-refresh is disabled so it cannot fire requests, and the
        // placeholder offers a retry instead.
        if (!NetworkUtils.isNetworkAvailable(activityContext)) {
            swipe_refresh_layout.isEnabled = false
            ToastUtils.show("网络不给力")
            showErrorView("暂时木有网络,刷新看看?")
        } else {
            // After 200 ms the waiting placeholder is shown and refresh is re-enabled; the
            // placeholder stays until onFirstResult swaps in the content or empty view.
            swipe_refresh_layout?.postDelayed({
                showErrorView("请稍等...")
                swipe_refresh_layout.isEnabled = true
                loadFirstPage()
            }, 200)
        }
    }

    override fun onRefresh() {
        loadFirstPage()
    }

    override fun onReload() {
        // Without network only the spinner is stopped, and the current view is left as it is.
        if (!NetworkUtils.isNetworkAvailable(activityContext)) {
            swipe_refresh_layout.isRefreshing = false
            ToastUtils.show("网络不给力")
        } else {
            super.onReload()
            restartActivity()
        }
    }

    /***
     * - 下拉刷新
     */
    override fun loadFirstPage() {
        if (!NetworkUtils.isNetworkAvailable(activityContext)) {
            ToastUtils.show("网络不给力")
            swipe_refresh_layout.isRefreshing = false
        } else {
            // Reset before the request, so the next onLoadMore asks for page 2.
            pageIndex = 1
            val map = mutableMapOf(Pair("PageIndex", pageIndex.toString()), Pair("PageCount", 20.toString()))
            // For example, the request carries PageIndex "1" and PageCount "20".
            listRequester?.dispatch(1, activityContext, ApiConstants.ApiEndpoints.NEWS_LIST, map)
        }
    }

    override fun onFirstResult(code: Int, result: String?) {
        Logger.d("数据---->:" + result)
        swipe_refresh_layout?.isRefreshing = false
        // A reply that cannot be parsed, or that has no rows, leaves the adapter data unchanged,
        // so the checks below then work on the old list.
        val bean = GsonUtil.fromJson(result, SystemNewsListBean::class.java)
        if (bean != null && bean.data != null && bean.data.rows != null) {
            newsAdapter?.setNewData(bean.data.rows)
            recycler_view?.scrollToPosition(0)
        }
        if (newsAdapter?.data?.size == 0) {
            showEmptyView(R.drawable.icon_default_no_data, "暂无记录哦～")
        } else {
            showContentView()
        }
        // A page holds at most 20 rows, so a full page suggests more may follow. With 20 rows the
        // footer is attached; with 7 it is not, and the list simply ends.
        if ((newsAdapter?.data?.size ?: 0) >= 20) {
            newsAdapter?.loadMoreComplete()
            // The parent check keeps repeated refreshes from adding the same footer view a second
            // time.
            if (footerView?.parent == null) newsAdapter?.addFooterView(footerView)
        } else {
            newsAdapter?.loadMoreComplete()
        }
    }

    /**
     * - 加载更多
     */
    override fun onLoadMore() {
        if (!isLoading) {
            if (!NetworkUtils.isNetworkAvailable(activityContext)) {
                ToastUtils.show("网络不给力")
                loadMoreHelper?.showClickToLoad(footerView)
            } else {
                // The next page is requested, and the page number only goes up once its rows
                // arrive, so a failed request asks for the same page again.
                loadMoreHelper?.showLoading(footerView)
                // With pageIndex at 3, this asks for page 4 with 20 rows.
                val map = mutableMapOf(Pair("PageIndex", (pageIndex + 1).toString()), Pair("PageCount", 20.toString()))
                listRequester?.dispatch(2, activityContext, ApiConstants.ApiEndpoints.NEWS_LIST, map)
            }
        }
    }

    override fun onSecondResult(code: Int, result: String?) {
        val bean = GsonUtil.fromJson(result, SystemNewsListBean::class.java)
        if (bean != null) {
            // Rows present means page pageIndex + 1 arrived: they are appended, the counter
            // catches up, and the footer invites the next load.
            if (bean.data != null && bean.data.rows != null) {
                newsAdapter?.addData(bean.data.rows)
                pageIndex++
                loadMoreHelper?.showClickToLoad(footerView)
            } else {
                loadMoreHelper?.showNoMore(footerView)
            }
        }
        // An empty rows list still passes the check above, so here the footer is switched back to
        // no-more after being set to click-to-load.
        if (bean?.data != null && bean.data.rows != null && bean.data.rows.size == 0) {
            loadMoreHelper?.showNoMore(footerView)
        }
    }

    override fun requestData(code: Int) {
        val map = HashMap<String, String>()
        // Relies on onItemChildClick having stored selectedId first; the code argument is ignored,
        // and the request always goes out with 266.
        map["id"] = selectedId!!
        newsPresenter?.sendParams(266, activityContext, ApiConstants.ApiEndpoints.MARK_READ, map)
    }

    override fun onError(code: Int, result: String?) {
        ToastUtils.show(result)
    }

    /**
     * The end of a request also stops the refresh spinner, so a finished or failed
     * request never leaves it spinning.
     */
    override fun onStatus(code: Int, loading: Boolean) {
        isLoading = loading
        if (!loading) swipe_refresh_layout.isRefreshing = false
    }

    override fun onReachBottom() {
        onLoadMore()
    }

    override fun onResult(code: Int, result: String?) {
        // The item is found again by the id saved at the last tap, since a refresh or new page
        // may have moved it to another position.
        val index = newsAdapter?.data?.indexOfFirst { it?.id == selectedId } ?: -1
        // A negative index means the item is no longer in the list, so nothing changes.
        if (index >= 0) {
            newsAdapter?.getItem(index)?.apply {
                setIs_read(true)
            }
            newsAdapter?.notifyItemChanged(index)
        }
    }

    override fun onFailure(code: Int, result: String?) {
        ToastUtils.show(result)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // 根据消息类型 sys_message_type 与审核状态决定跳转页面，最后标记为已读
        val item = newsAdapter?.getItem(position)
        val type = item?.sys_message_type
        val checkStatus = item?.sys_message_type_check_status
        val message = item?.message
        selectedId = item?.id
        selectedPosition = position
        // For any of these ten types, a check status of 1 only shows the message text and opens
        // nothing.
        if ((type == 1 || type == 2 || type == 3 || type == 4 || type == 5 || type == 7 || type == 8 || type == 9 || type == 10 || type == 24) && (checkStatus == 1)) {
            ToastUtils.show(message)
        } else {
            if (type == 1 && (checkStatus == 2 || checkStatus == 3 || checkStatus == 0)) {
                ActivityNavigator.startActivity(activityContext, MyWorksActivity::class.java)
            } else if (type == 2 && (checkStatus == 2 || checkStatus == 3)) {
                ActivityNavigator.startActivity(activityContext, MyWorksActivity::class.java)
            } else if (type == 3 && (checkStatus == 2 || checkStatus == 3)) {
                val bundle = Bundle()
                bundle.putInt("Product_type", 5)
                ActivityNavigator.startActivity(activityContext, H5listActivity::class.java, bundle)
            } else if (type == 5 && (checkStatus == 2 || checkStatus == 3)) {
                ActivityNavigator.startActivity(activityContext, MyMaterialActivity::class.java)
            } else if ((type == 7 || type == 8) && (checkStatus == 3)) {
                ToastUtils.show("请登录PC端进行相关操作")
            } else if ((type == 9) || (type == 2) || (type == 3)) {
                val bundle = Bundle()
                bundle.putInt("article_id", newsAdapter?.getItem(position)?.id?.toInt()!!)
                ActivityNavigator.startActivity(activityContext, RecommendActivity::class.java, bundle)
            } else if (type == 10) {
                if (checkStatus == 2) {
                    // Posting goes through the default EventBus even though this activity does not
                    // register with it.
                    EventBus.getDefault().post(PostResult("news_to_main_activity"))
                    ActivityNavigator.startActivity(activityContext, MainActivity::class.java)
                } else if (checkStatus == 3) ActivityNavigator.startActivity(activityContext, MyWorksActivity::class.java)
            } else if (type == 11) {
                if (checkStatus == 1) ActivityNavigator.startActivity(activityContext, MyWalletActivity::class.java) else if (checkStatus == 0) ActivityNavigator.startActivity(activityContext, RecommendActivity::class.java)
            } else if (type == 12) {
                if (checkStatus == 2) ActivityNavigator.startActivity(activityContext, MyWalletActivity::class.java) else if (checkStatus == 3) ActivityNavigator.startActivity(activityContext, CashWithdrawalActivity::class.java)
            } else if (type == 14) {
                if (checkStatus == 3) ActivityNavigator.startActivity(activityContext, RealNameAuthenticationActivity::class.java)
            } else if (type == 15) {
                if (checkStatus == 1) ActivityNavigator.startActivity(activityContext, MyWalletActivity::class.java) else ActivityNavigator.startActivity(activityContext, WalletChargeActivity::class.java)
            }
        }
        // Runs after every branch, including the toast-only and no-match cases, so each tap marks
        // its item as read.
        requestData(266)
    }
}
