/*
 * Shows the user's cases in a three-column grid with pull-to-refresh and paged loading of
 * PAGE_COUNT rows per request, and lets a tapped case be checked and then deleted. List requests
 * go out from loadFirstPage and onLoadMore through listPresenter; onFirstResult replaces the
 * adapter's rows and onSecondResult appends to them. Taps go through requestData and
 * deletePresenter, and their results are handled in onResult. pageIndex and selectedPosition are
 * shared state: pageIndex grows on each load-more and is rolled back on a failed one, and
 * selectedPosition must still point at the tapped row when a result comes back.
 */
package com.selnodex.itop.activity.mine

import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.GridLayoutManager
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.orhanobut.logger.Logger
import com.selnodex.itop.R
import com.selnodex.itop.activity.custom.designer.AddCaseActivity
import com.selnodex.itop.activity.mine.opus.OpusDialogMenu
import com.selnodex.itop.adapter.my.MyCaseAdapter
import com.selnodex.itop.base.BaseActivity
import com.selnodex.itop.listener.MyScrollListener
import com.selnodex.itop.model.DemandcaseGetBean
import com.selnodex.itop.model.MyCaseBean
import com.selnodex.itop.view.SpaceItemDecoration
import kotlinx.android.synthetic.main.base_activity_fragment_view.*
import unnamed.ActionCallback
import unnamed.ActivityNavigator
import unnamed.ApiConstants.ApiEndpoints
import unnamed.ApiErrorHandler
import unnamed.DefaultLoadMoreView
import unnamed.DensityUtils
import unnamed.GsonUtil
import unnamed.LoadMoreListener
import unnamed.NetworkErrorHandler
import unnamed.NetworkUtils
import unnamed.RequestCallback2
import unnamed.ResultListener
import unnamed.ToastUtils

/**
 * 我的案例Activity
 */
class MyCaseActivity : BaseActivity(),
        SwipeRefreshLayout.OnRefreshListener, LoadMoreListener, RequestCallback2, ActionCallback, BaseQuickAdapter.OnItemClickListener, OpusDialogMenu.OnDeleteListener {

    /**
     * Sends the delete and detail requests for the selected case, built with this activity as its
     * callback.
     */
    private var deletePresenter: ResultListener? = null
    /**
     * Sends the list page requests, built with this activity as its callback.
     */
    private var listPresenter: NetworkErrorHandler? = null

    private var loadMoreController: DefaultLoadMoreView? = null//加载更多view(在recyclerview 关联)
    private var footerView: View? = null//尾部view

    private var loading = false  //加载更多使用
    override fun isEventBusEnabled() = false

    override fun getLayoutId(): Int {
        return R.layout.base_activity_fragment_view
    }

    private var adapter: MyCaseAdapter? = null

    //当前页数
    private var pageIndex: Int = 1
    //点击的条目位置
    private var selectedPosition: Int = 1

    /**
     * Forwards scroll-triggered loads to the activity's onLoadMore, so scrolling and the footer
     * share the same loading guard and pageIndex bookkeeping.
     */
    private val scrollListener = object : MyScrollListener() {
        override fun onLoadMore() {
            this@MyCaseActivity.onLoadMore()
        }
    }


    /**
     * Order matters: the presenters and footerView are created before initBehaviors passes
     * footerView to showNoMore, and restartActivity starts a request only after the adapter is
     * attached.
     */
    override fun initData() {
        deletePresenter = ApiErrorHandler(activityContext, this)
        listPresenter = NetworkErrorHandler(activityContext, this)
        loadMoreController = DefaultLoadMoreView(activityContext, this)
        footerView = loadMoreController?.createView()

        swipe_refresh_layout.setOnRefreshListener(this)
        recycler_view.addOnScrollListener(scrollListener)
        initBehaviors()
        restartActivity()
    }

    override fun initWidgets() {
        setTitleText("我的案例")
        showHintIcon(R.drawable.add_ico)
    }

    override fun initListeners() {
        toolbar_right_btn.setOnClickListener {
            val bundle = Bundle()
            // The "type" value of 1 is passed to AddCaseActivity as it stands.
            bundle.putInt("type", 1)
            ActivityNavigator.startActivity(activityContext, AddCaseActivity::class.java, bundle)
        }
    }

    private fun initBehaviors() {
        adapter = MyCaseAdapter()
        // The lazy delegate builds the grid manager on its first read, which is the next line; a
        // span count of 3 puts three cases in each row.
        val linearLayoutManager by lazy { GridLayoutManager(getContext(), 3) }
        recycler_view.layoutManager = linearLayoutManager
        // SPACING_DP of 10 is converted to pixels for the device density before it is given to the
        // item decoration.
        val spacingInPixels = DensityUtils.dp2px(activityContext, SPACING_DP.toFloat())
        recycler_view.addItemDecoration(SpaceItemDecoration(spacingInPixels, 1))
        recycler_view.layoutManager = linearLayoutManager
        recycler_view.adapter = adapter

        // The footer starts in its no-more state; onFirstResult attaches it to the adapter only
        // once a full page has arrived.
        loadMoreController?.showNoMore(footerView)

        adapter?.setOnItemClickListener(this)
    }

    private fun restartActivity() {
        // With a network, the first load is posted 200 ms later on the refresh layout, after the
        // waiting view shows; without one, pull-to-refresh is disabled and an error view is shown
        // instead.
        if (NetworkUtils.isNetworkAvailable(activityContext)) {
            if (swipe_refresh_layout != null) {
                swipe_refresh_layout.postDelayed({
                    showErrorView("请稍等...")
                    swipe_refresh_layout.isEnabled = true
                    loadFirstPage()
                }, 200)
            }
        } else {
            swipe_refresh_layout.isEnabled = false
            ToastUtils.show("网络不给力")
            showErrorView("暂时木有网络,刷新看看?")
        }
    }

    override fun onRefresh() {
        loadFirstPage()
    }

    override fun onReload() {
        // When offline this only stops the spinner and leaves the current view in place.
        if (!NetworkUtils.isNetworkAvailable(activityContext)) {
            swipe_refresh_layout.isRefreshing = false
            ToastUtils.show("网络不给力")
        } else {
            super.onReload()
            restartActivity()
        }
    }

    /**
     * 刷新数据集
     */
    override fun loadFirstPage() {
        if (!NetworkUtils.isNetworkAvailable(activityContext)) {
            ToastUtils.show("网络不给力")
            swipe_refresh_layout.isRefreshing = false
        } else {
            // Each first-page request resets pageIndex to 1, so a refresh after several load-mores
            // starts over from the first page.
            pageIndex = 1
            val params = mutableMapOf<String, String>()
            params["PageIndex"] = pageIndex.toString()
            params["PageCount"] = PAGE_COUNT.toString()
            listPresenter?.dispatch(LIST_ACTION, activityContext, ApiEndpoints.MY_CASE_LIST, params)
        }

    }

    override fun onFirstResult(type: Int, body: String?) {
        Logger.d("数据---->:" + body)
        swipe_refresh_layout?.isRefreshing = false
        // Rows replace the adapter's data only when the parsed bean has rows; a null body or
        // missing rows keeps the old list, and the empty-or-content choice below uses whatever the
        // adapter then holds.
        val bean = GsonUtil.fromJson(body, MyCaseBean::class.java)
        bean?.data?.rows?.let {
            adapter?.setNewData(it)
            recycler_view?.scrollToPosition(0)
        }

        if (adapter?.getData()?.size == 0) {
            showEmptyView(R.drawable.icon_default_no_data, "暂无案例记录哦～")
        } else {
            showContentView()
        }

        // The footer appears only when the list holds at least PAGE_COUNT rows: with 20 rows
        // another page may exist, so it is attached; with 7 rows the page was short, so no footer
        // is shown.
        if ((adapter?.getData()?.size ?: 0) >= PAGE_COUNT) {
            adapter?.removeAllFooterView()
            adapter?.addFooterView(footerView)
        } else {
            adapter?.removeAllFooterView()
        }
    }

    override fun onLoadMore() {
        // Does nothing while a request is in flight; when offline, pageIndex is left unchanged and
        // the footer switches to click-to-load.
        if (!loading) {
            if (!NetworkUtils.isNetworkAvailable(activityContext)) {
                ToastUtils.show("网络不给力")
                loadMoreController?.showClickToLoad(footerView)
            } else {
                // pageIndex is raised before the request is sent; rollBackLoadMore undoes this if
                // the request errors or fails, for example taking page 3 back to 2.
                pageIndex += 1
                loadMoreController?.showLoading(footerView)
                val params = mutableMapOf<String, String>()
                params["PageIndex"] = pageIndex.toString()
                params["PageCount"] = PAGE_COUNT.toString()
                listPresenter?.dispatch(LOAD_MORE_ACTION, activityContext, ApiEndpoints.MY_CASE_LIST, params)
            }
        }
    }

    override fun onSecondResult(code: Int, body: String?) {

        val bean = GsonUtil.fromJson(body, MyCaseBean::class.java)
        if (bean != null) {
            // Missing rows mark the end through the elvis branch, and an empty list also shows
            // no-more; a non-empty page is appended and the footer state is not changed here.
            bean.data?.rows?.apply { adapter?.addData(this) }
                    ?: loadMoreController?.showNoMore(footerView)
            if (bean.data?.rows != null && bean.data?.rows!!.size == 0) {
                loadMoreController?.showNoMore(footerView)
            }
        }
    }

    override fun onReachBottom() {
        onLoadMore()
    }

    override fun requestData(code: Int) {
        when (code) {
        //删除作品
            DELETE_OPUS_ACTION -> {
                // The id is read from the row at selectedPosition, so the position must be set
                // before this request is made.
                val params = HashMap<String, String>()
                params["id"] = adapter?.getItem(selectedPosition)?.id.toString()
                deletePresenter?.sendParams(code, activityContext, ApiEndpoints.DELETE_CASE, params)
            }
            // Fetches the detail for the same row; its result decides which menu the tap opens.
            CONFIRM_VALIDATE -> {
                val params = HashMap<String, String>()
                params["id"] = adapter?.getItem(selectedPosition)?.id.toString()
                deletePresenter?.sendParams(code, activityContext, ApiEndpoints.CASE_DETAIL, params)
            }
        }
    }

    override fun onResult(code: Int, body: String?) {
        when (code) {
            DELETE_OPUS_ACTION -> {
                // Removes the row by index, so the list must not have shifted since the tap stored
                // selectedPosition.
                adapter?.remove(selectedPosition)
                ToastUtils.show("删除成功")
                if (adapter?.getData()?.size == 0) {
                    showEmptyView(R.drawable.icon_default_no_data, "暂无案例记录哦～")
                } else {
                    showContentView()
                }
            }

            CONFIRM_VALIDATE -> {
                val bean = GsonUtil.fromJson(body, DemandcaseGetBean::class.java)
                val info = bean.data.info

                // A check_status of 2 opens showMenuD with "2"; any other status opens showMenuE.
                if (info.check_status == 2) {
                    val menu = OpusDialogMenu(activityContext, this)
                    menu.showMenuD(adapter?.getItem(selectedPosition), "2")
                } else {
                    val menu = OpusDialogMenu(activityContext, this)
                    menu.showMenuE(adapter?.getItem(selectedPosition))
                }

            }
        }
    }


    /**
     * Both error paths show the message and roll back only for load-more requests; a failed
     * first-page request leaves pageIndex at 1.
     */
    override fun onError(code: Int, message: String?) {
        ToastUtils.show(message)
        rollBackLoadMore(code)
    }

    override fun onFailure(code: Int, message: String?) {
        ToastUtils.show(message)
        rollBackLoadMore(code)
    }

    private fun rollBackLoadMore(code: Int) {
        if (code == LOAD_MORE_ACTION) {
            // coerceAtLeast keeps pageIndex from dropping below 1.
            pageIndex = (pageIndex - 1).coerceAtLeast(1)
            loadMoreController?.showClickToLoad(footerView)
        }
    }

    override fun onStatus(code: Int, isLoading: Boolean) {
        // This is the only place loading is set, so loadMore skips new requests while one is in
        // flight; it also ends the pull-to-refresh spinner when a request ends.
        loading = isLoading
        if (!isLoading) swipe_refresh_layout.isRefreshing = false
    }

    /**
     * The action argument is ignored; the delete always targets selectedPosition from the last
     * tap.
     */
    override fun onDelete(action: Int) {
        requestData(DELETE_OPUS_ACTION)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // The tap stores the position first and then requests the detail; the menu, and any delete
        // it leads to, use this stored index.
        selectedPosition = position
        requestData(CONFIRM_VALIDATE)
    }

    /**
     * These codes tell results apart: 1 and 2 tag list requests, while 114 and 117 tag the delete
     * and detail requests sent through deletePresenter.
     */
    companion object {
        private const val DELETE_OPUS_ACTION = 114
        private const val LIST_ACTION = 1
        private const val LOAD_MORE_ACTION = 2
        private const val CONFIRM_VALIDATE = 117
        private const val SPACING_DP = 10
        private const val PAGE_COUNT = 20
    }
}
