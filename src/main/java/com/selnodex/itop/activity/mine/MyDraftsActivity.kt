/*
 * Shows the user's unpublished drafts in a three-column grid with pull-to-refresh and paged
 * loading, and lets a tapped draft be deleted or copied from a menu dialog. Every list request
 * goes to DRAFT_LIST with Is_publish false and 20 rows per page. loadFirstPage sends request code
 * 1 and resets pageIndex, loadNextPage sends code 2 for the page after it, onFirstResult replaces
 * the rows and onSecondResult appends them. Delete and copy go through draftPresenter with codes
 * 253 and 254 and act on the row saved in selectedPosition by onItemClick. onStatus keeps the
 * operating flag that holds back paging while a request is loading.
 */
package com.selnodex.itop.activity.mine

import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.GridLayoutManager
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.selnodex.itop.R
import com.selnodex.itop.adapter.my.MyDraftsAdapter
import com.selnodex.itop.base.BaseActivity
import com.selnodex.itop.listener.MyScrollListener
import com.selnodex.itop.model.my.MyDraftsBean
import com.selnodex.itop.model.my.WorkMenuBean
import com.selnodex.itop.view.SpaceItemDecoration

import kotlinx.android.synthetic.main.base_activity_fragment_view.*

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
import unnamed.WorkMenuDialog

class MyDraftsActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener, LoadMoreListener, RequestCallback2, NetworkCallback, BaseQuickAdapter.OnItemClickListener {
    private var adapter: MyDraftsAdapter? = null
    /**
     * Sends the delete and copy requests, and is built in initData with this activity as its
     * callback.
     */
    private var draftPresenter: ResultListener? = null
    /**
     * Sends the list requests for the first page and for every following page.
     */
    private var listPresenter: NetworkErrorHandler? = null
    /**
     * Switches the footer view between its loading, no-more and click-to-load states.
     */
    private var loadMoreHelper: DefaultLoadMoreView? = null
    /**
     * Footer created once by loadMoreHelper, then added to or removed from the adapter's footers
     * as pages arrive.
     */
    private var loadMoreView: View? = null
    /**
     * Mirrors the last loading flag passed to onStatus; while it is true, loadNextPage sends
     * nothing, so repeated scroll events do not stack page requests.
     */
    private var operating: Boolean = false
    /**
     * Last page whose rows are shown; it is 1 after a first-page load and goes up only as later
     * pages are appended.
     */
    private var pageIndex = 1
    /**
     * Position of the last tapped draft, read again when the delete or copy is sent and when the
     * delete succeeds; it is -1 until an item is tapped.
     */
    private var selectedPosition = -1
    private val scrollListener = object : MyScrollListener() {
        override fun onLoadMore() {
            loadNextPage()
        }
    }

    override fun isEventBusEnabled(): Boolean = false

    override fun getLayoutId(): Int {
        return R.layout.base_activity_fragment_view
    }

    /**
     * Order matters: the helpers and loadMoreView must exist before initBehaviors sets the footer
     * state, and the listeners are attached before restartActivity starts the first load.
     */
    override fun initData() {
        draftPresenter = ApiErrorHandler(activityContext, this)
        listPresenter = NetworkErrorHandler(activityContext, this)
        loadMoreHelper = DefaultLoadMoreView(activityContext, this)
        loadMoreView = loadMoreHelper?.createView()
        swipe_refresh_layout.setOnRefreshListener(this)
        recycler_view.addOnScrollListener(scrollListener)
        initBehaviors()
        restartActivity()
    }

    override fun initWidgets() {
        setTitleText("草稿箱")
    }

    override fun initListeners() {

    }

    /*布局控制*/
    private fun initBehaviors() {
        adapter = MyDraftsAdapter()
        // Three columns per row; the lazy delegate is read on the next line, so it is built at
        // once.
        val linearLayoutManager: GridLayoutManager by lazy {
            GridLayoutManager(context, 3)
        }
        recycler_view.layoutManager = linearLayoutManager
        // 10 dp converted to pixels for the current screen density, used as the gap between grid
        // cells.
        val spaceDp = DensityUtils.dp2px(activityContext, 10f)
        recycler_view.addItemDecoration(SpaceItemDecoration(spaceDp, 1))
        recycler_view.layoutManager = linearLayoutManager
        recycler_view.adapter = adapter
        // The footer starts in the no-more state and is attached to the list only when a first
        // page comes back full.
        loadMoreHelper?.showNoMore(loadMoreView)
        adapter?.setOnItemClickListener(this)
    }

    /**
     * When online, the first load starts 200 ms later through the refresh layout's message queue,
     * after a waiting message is shown. When offline, pull-to-refresh is turned off and an error
     * view asks for a retry, which goes through onReload.
     */
    private fun restartActivity() {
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

    /**
     * When offline, only the spinner is stopped and a toast is shown, so the current error view
     * stays.
     */
    override fun onReload() {
        if (!NetworkUtils.isNetworkAvailable(activityContext)) {
            swipe_refresh_layout.isRefreshing = false
            ToastUtils.show("网络不给力")
            return
        }
        super.onReload()
        restartActivity()
    }

    /*下拉刷新*/
    override fun loadFirstPage() {
        if (!NetworkUtils.isNetworkAvailable(activityContext)) {
            ToastUtils.show("网络不给力")
            swipe_refresh_layout.isRefreshing = false
            return
        }

        // A refresh always starts again from page 1 and drops any pages loaded before it.
        pageIndex = 1
        val params = linkedMapOf<String, String?>()
        params.put("Is_publish", "false")
        params.put("PageIndex", pageIndex.toString())
        params.put("PageCount", 20.toString())
        listPresenter?.dispatch(1, activityContext, ApiConstants.ApiEndpoints.DRAFT_LIST, params)
    }

    /*下拉刷新处理*/
    override fun onFirstResult(requestCode: Int, result: String?) {
        // If the response cannot be parsed or has no rows, the old rows stay in the adapter, and
        // the empty view appears only when the adapter then holds none.
        swipe_refresh_layout?.isRefreshing = false
        val workDraftDetailBeen = GsonUtil.fromJson(result, MyDraftsBean::class.java)
        workDraftDetailBeen?.data?.rows?.let {
            adapter?.setNewData(it)
            recycler_view?.scrollToPosition(0)
        }
        if (adapter?.getData()?.size==0) {
            showEmptyView(R.drawable.icon_default_trash, "暂无草稿哦～")
        } else {
            showContentView()
        }

        val totalCount = adapter?.getData()?.size ?: 0
        // The footer is kept only when the first page is full. For example, 20 rows attach the
        // footer and allow paging, while 7 rows remove it and the short page is treated as the
        // last one.
        if (totalCount >= 20) {
            adapter?.removeAllFooterView()
            adapter?.addFooterView(loadMoreView)
        } else {
            adapter?.removeAllFooterView()
        }
    }

    override fun loadNextPage() {
        if (!operating) {
            if (!NetworkUtils.isNetworkAvailable(activityContext)) {
                ToastUtils.show("网络不给力")
                loadMoreHelper?.showClickToLoad(loadMoreView)
                return
            }

            // The next page number is sent, and pageIndex only goes up once that page's rows
            // arrive, so a retry after a failed request asks for the same page.
            loadMoreHelper?.showLoading(loadMoreView)
            val params = linkedMapOf<String, String?>()
            params.put("Is_publish", "false")
            params.put("PageIndex", (pageIndex + 1).toString())
            params.put("PageCount", 20.toString())
            listPresenter?.dispatch(2, activityContext, ApiConstants.ApiEndpoints.DRAFT_LIST, params)
        }
    }

    override fun onSecondResult(requestCode: Int, result: String?) {
        val workDraftDetailBeen = GsonUtil.fromJson(result, MyDraftsBean::class.java)
        // A null or unparsable response changes nothing. A non-null row list is appended and
        // advances pageIndex even when it is empty, and an empty or missing list sets the footer
        // to no more.
        if (workDraftDetailBeen != null) {
            if (workDraftDetailBeen.data?.rows != null) {
                adapter?.addData(workDraftDetailBeen.data?.rows!! as Collection<MyDraftsBean.Data.Row>)
                pageIndex++
            } else {
                loadMoreHelper?.showNoMore(loadMoreView)
            }

            if (workDraftDetailBeen.data != null) {
                workDraftDetailBeen.data?.rows?.let {
                    if (it.size == 0) {
                        loadMoreHelper?.showNoMore(loadMoreView)
                    }
                }
            }
        }
    }

    override fun onLoadMore() {
        loadNextPage()
    }

    // 253: 删除草稿, 254: 复制草稿
    override fun requestData(requestCode: Int) {
        when (requestCode) {
            253 -> {
                val params = hashMapOf<String, String>()
                // If no row is at selectedPosition, the id is null and is sent as the text "null".
                val adapterId = adapter?.getItem(selectedPosition)?.id
                params.put("id", adapterId.toString())
                draftPresenter?.sendParams(requestCode, this, ApiConstants.ApiEndpoints.DRAFT_DELETE, params)
            }
            254 -> {
                val params = hashMapOf<String, String>()
                params.put("id", adapter?.getItem(selectedPosition)?.id.toString())
                draftPresenter?.sendParams(requestCode, this, ApiConstants.ApiEndpoints.DRAFT_COPY, params)
            }
        }
    }

    override fun onResult(requestCode: Int, resultStr: String?) {
        when (requestCode) {
            253 -> {
                // The row is removed locally by its saved position instead of reloading the list.
                adapter?.remove(selectedPosition)
                if (adapter?.getData()?.size==0) {
                    showEmptyView(R.drawable.icon_default_trash, "暂无草稿哦～")
                } else {
                    showContentView()
                }
                ToastUtils.show("删除成功")
            }
            254 -> {
                // The list is left unchanged after a copy.
                ToastUtils.show("复制成功")
            }
        }
    }

    /**
     * Both error callbacks only show the returned message as a toast.
     */
    override fun onError(i: Int, result: String?) {
        ToastUtils.show(result)
    }

    override fun onFailure(i: Int, result: String?) {
        ToastUtils.show(result)
    }

    override fun onStatus(requestCode: Int, loading: Boolean) {
        // This is set for every request code, so a delete or copy in progress also holds back
        // paging.
        operating = loading
        // The pull-to-refresh spinner stops when a request ends.
        if (!loading) swipe_refresh_layout.isRefreshing = false
        // Only delete and copy show a blocking loading dialog; list requests rely on the spinner
        // and the footer.
        if (loading) {
            when (requestCode) {
                253 -> {
                    showLoading("删除中...", true)
                }
                254 -> {
                    showLoading("复制中...", true)
                }
            }
        } else {
            dismissLoading()
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, i: Int) {
        // Saved before the menu opens so that the delete and copy listeners act on this row.
        selectedPosition = i
        val selectedItem = this.adapter?.getItem(i)
        val workMenuBean = WorkMenuBean()
        workMenuBean.id=selectedItem?.id
        workMenuBean.title=selectedItem?.title
        val workMenu = WorkMenuDialog()
        workMenu.show(context,workMenuBean)
        workMenu.setOnDeleteListener {
            requestData(253)
        }
        workMenu.setOnCopyListener  {
            requestData(254)
        }
    }
}
