/*
 * Shows one user's liked items in a three-column grid, with pull-to-refresh and paged loading of
 * 20 items at a time. dispatchInvisible builds the helpers and adapter and reads the user id from
 * the arguments. It has to run before any load, because the later calls go through `?.` and do
 * nothing while those fields are null. onLazyLoad and refreshData lead to loadFirstPage, which
 * dispatches request code 1; its results replace the list in onFirstResult. Scrolling or the
 * footer calls loadNextPage, which sends code 2, and onSecondResult appends those rows. onStatus,
 * onError and onFailure keep the loading flag and the page counter consistent.
 */
package com.selnodex.itop.fragment.user

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.GridLayoutManager
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.selnodex.itop.R
import com.selnodex.itop.activity.home.RecommendActivity
import com.selnodex.itop.activity.make.MakeDetailActivity
import com.selnodex.itop.adapter.user.UserLikeAdapter
import com.selnodex.itop.base.BaseFragment
import com.selnodex.itop.listener.MyScrollListener
import com.selnodex.itop.model.UserLikeBean
import com.selnodex.itop.view.SpaceItemDecoration
import kotlinx.android.synthetic.main.base_recycler_view.*
import unnamed.DefaultLoadMoreView
import unnamed.ApiConstants
import unnamed.LoadMoreListener
import unnamed.ResultListener
import unnamed.ApiErrorHandler
import unnamed.NetworkErrorHandler
import unnamed.ActivityNavigator
import unnamed.GsonUtil
import unnamed.NetworkUtils
import unnamed.ToastUtils
import unnamed.RequestCallback2
import unnamed.DensityUtils
import unnamed.NetworkCallback

//用户喜欢
class UserLikeFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener, LoadMoreListener, RequestCallback2, NetworkCallback, BaseQuickAdapter.OnItemChildClickListener {
    companion object {
        //传参使用的key
        private const val userIdKey = "user_id_key"
        /**
         * Puts the user id under userIdKey. dispatchInvisible reads it back with `arguments!!`, so
         * a fragment created without these arguments throws there.
         */
        fun newInstance(userId: String?): Fragment {
            val bundle = Bundle()
            val fragment = UserLikeFragment()
            bundle.putString(userIdKey, userId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun tryLoadData(): Boolean = false

    override fun getLayoutId(): Int = R.layout.base_recycler_view

    override fun onPostViewCreated() {
    }

    private var presenter: ResultListener? = null
    /**
     * Sends both list requests. The code passed to dispatch (1 for the first page, 2 for later
     * pages) is the code that onError and onFailure check.
     */
    private var dataPresenter: NetworkErrorHandler? = null
    private var loadMoreHelper: DefaultLoadMoreView? = null
    private var footerView: View? = null
    private var adapter: UserLikeAdapter? = null
    /**
     * Set only by onStatus. It stays true while a request runs, so loadNextPage ignores repeated
     * scroll triggers.
     */
    private var loading: Boolean = false
    /**
     * Page numbers start at 1. A page failure moves the counter back by one: if page 3 fails, the
     * counter returns to 2, so the next attempt asks for 3 again.
     */
    private var pageIndex: Int = 1
    private var userId: String? = ""

    /**
     * Routes the list's scroll-driven load-more callback to the same path as the LoadMoreListener
     * callback.
     */
    private val scrollListener = object : MyScrollListener() {
        override fun onLoadMore() {
            // 加载下一页
            loadNextPage()
        }

    }

    override fun dispatchInvisible() {
        presenter = ApiErrorHandler(mContext, this)
        dataPresenter = NetworkErrorHandler(mContext, this)
        loadMoreHelper = DefaultLoadMoreView(mContext, this)
        footerView = loadMoreHelper?.createView()
        this.userId = arguments!!.getString(userIdKey)
        swipe_refresh_layout!!.setOnRefreshListener(this)
        recycler_view!!.addOnScrollListener(scrollListener)
        // Runs last because it uses footerView and loadMoreHelper, which are created above.
        initRecyclerView()
    }

    private fun initRecyclerView() {
        adapter = UserLikeAdapter(context!!)
        val linearLayoutManager by lazy {
            GridLayoutManager(context, 3)
        }
        recycler_view!!.layoutManager = linearLayoutManager
        val space = DensityUtils.dp2px(mContext, 10f)
        // The 10 dp spacing is converted to pixels for the current screen density.
        recycler_view!!.addItemDecoration(SpaceItemDecoration(space, 1)) // 添加分割线
        recycler_view!!.adapter = adapter
        // The footer starts in its no-more state. It is attached to the list only once
        // onFirstResult sees a full page.
        loadMoreHelper?.showNoMore(footerView)
        adapter?.setOnItemChildClickListener(this)
        recycler_view!!.setNestedScrollingEnabled(true)
    }

    override fun onLazyLoad() {
        refreshData()
    }

    /**
     * 刷新数据
     */
    private fun refreshData() {
        // With network, the first load waits 200 ms, posted on the refresh layout, and re-enables
        // pull-to-refresh. Without network, pull-to-refresh is disabled and a retry hint is shown
        // instead.
        if (NetworkUtils.isNetworkAvailable(mContext)) {
            swipe_refresh_layout?.postDelayed(Runnable {
                showRetryText("请稍等...")
                swipe_refresh_layout!!.isEnabled = true
                loadFirstPage()
            }, 200)

        } else {
            swipe_refresh_layout.isEnabled = false
            ToastUtils.show("网络不给力")
            showRetryText("暂时木有网络,刷新看看?")
        }
    }

    override fun onRefresh() {
        loadFirstPage()
    }

    override fun dismissStatus() {
        // Without network, this only stops the spinner and warns. Otherwise it clears the status
        // through the base class and repeats the full delayed refresh.
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            swipe_refresh_layout!!.isRefreshing = false
            ToastUtils.show("网络不给力")
        } else {
            super.dismissStatus()
            refreshData()
        }
    }

    override fun loadFirstPage() {
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            ToastUtils.show("网络不给力")
            swipe_refresh_layout!!.isRefreshing = false
        } else {
            // Resetting to 1 makes the next loadNextPage request page 2.
            pageIndex = 1
            val map = mutableMapOf<String, String>()
            // A null userId is sent as the text "null".
            map["user_id"] = userId.toString()
            map["PageIndex"] = pageIndex.toString()
            // The page size of 20 matches the full-page threshold in onFirstResult.
            map["PageCount"] = 20.toString()
            dataPresenter?.dispatch(1, mContext, ApiConstants.ApiEndpoints.USER_LIKE_LIST, map)
        }
    }

    override fun onFirstResult(code: Int, json: String?) {
        // If parsing fails or rows is null, the previous items stay in the adapter. The empty
        // check below then looks at that old data.
        swipe_refresh_layout?.isRefreshing = false
        val jsonBean = GsonUtil.fromJson(json, UserLikeBean::class.java)
        val rows = jsonBean?.data?.rows
        if (rows != null) {
            adapter?.setNewData(rows)
            recycler_view?.scrollToPosition(0)
        }
        if (adapter != null && adapter?.getData() != null && adapter?.getData()!!.size == 0) {
            showStatusIcon(R.drawable.icon_default_no_data, "暂无记录哦～")
        } else {
            resetStatus()
        }
        val size = if (adapter != null && adapter?.getData() != null) adapter?.getData()!!.size else 0
        // Only a full page suggests more data. 20 rows attach the footer, while 7 rows remove it.
        // Removing all footers first keeps a repeated refresh from adding a second footer.
        if (size >= 20) {
            adapter?.removeAllFooterView()
            adapter?.addFooterView(footerView)
        } else {
            adapter?.removeAllFooterView()
        }

    }

    override fun loadNextPage() {
        // Without this guard, overlapping calls would raise pageIndex twice and skip a page.
        if (loading) return
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            ToastUtils.show("网络不给力")
            // The counter is not changed here, so clicking the footer retries the same page.
            loadMoreHelper?.showClickToLoad(footerView)
            return
        } else {
            // The counter is raised before the request, so a failure has to undo it. onError and
            // onFailure do that for code 2.
            pageIndex++
            //显示上拉加载更多界面
            loadMoreHelper?.showLoading(footerView)
            val map = mutableMapOf<String, String>()
            map["user_id"] = userId.toString()
            map["PageIndex"] = pageIndex.toString()
            map["PageCount"] = 20.toString()
            dataPresenter?.dispatch(2, mContext, ApiConstants.ApiEndpoints.USER_LIKE_LIST, map)
        }
    }

    /**
     * If parsing fails, nothing changes. Null rows show the no-more footer. An empty rows list
     * appends nothing and also shows no-more. Non-empty rows are appended to the existing items.
     */
    override fun onSecondResult(code: Int, json: String?) {
        val dataBean = GsonUtil.fromJson(json, UserLikeBean::class.java)
        if (dataBean != null) {
            val rows = dataBean.data?.rows
            if (rows != null) {
                adapter?.addData(rows as Collection<UserLikeBean.Data.Row>)
            } else {
                loadMoreHelper?.showNoMore(footerView)
            }
            if (dataBean.data?.rows != null && dataBean.data?.rows!!.size == 0) {
                loadMoreHelper?.showNoMore(footerView)
            }
        }
    }

    override fun onLoadMore() {
        loadNextPage()
    }

    override fun onPageStart(index: Int) {

    }

    override fun onResult(code: Int, json: String?) {

    }

    override fun onError(code: Int, json: String?) {
        ToastUtils.show(json)
        // Rolls back the increment made by loadNextPage so the failed page is requested again.
        // First-page failures (code 1) leave the counter at 1.
        if (code == 2) pageIndex--
    }

    override fun onFailure(code: Int, json: String?) {
        ToastUtils.show(json)
        // Same rollback as onError for a failed next-page request.
        if (code == 2) pageIndex--
    }

    override fun onStatus(index: Int, isLoading: Boolean) {
        // The index argument is ignored. Any running request blocks loadNextPage.
        loading = isLoading
        // The end of a request stops the pull-to-refresh spinner, whichever page was requested.
        if (!isLoading) swipe_refresh_layout.isRefreshing = false

    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Only taps on cd_make are handled.
        when (view?.id) {
        //条目
            R.id.cd_make -> {
                val collection_type = this.adapter?.getItem(position)?.collection_type
                // Type 1 opens RecommendActivity with the item id as article_id. Type 2 opens
                // MakeDetailActivity with the id under id_key and the IS_NOT_MY flag. Any other or
                // null type does nothing.
                when (collection_type) {
                    1 -> {
                        val bundle = Bundle()
                        bundle.putString("article_id", this.adapter?.getItem(position)?.id.toString())
                        ActivityNavigator.startActivity(context, RecommendActivity::class.java, bundle)
                    }
                    2 -> {
                        //制法
                        val bundle = Bundle()
                        bundle.putString("start_activity_type", "IS_NOT_MY")
                        bundle.putString("id_key", this.adapter?.getItem(position)?.id.toString())
                        ActivityNavigator.startActivity(context, MakeDetailActivity::class.java, bundle)
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
