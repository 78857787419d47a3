/*
 * Shows one user's templates in a three-column grid, with pull-to-refresh and paging at 20 rows
 * per page. dispatchInvisible sets up the handlers, listeners and adapter, and onLazyLoad checks
 * the network before loading the first page. loadFirstPage resets pageIndex to 1 and sends request
 * code 1, and onFirstResult replaces the adapter data with its response. loadNextPage raises
 * pageIndex and sends code 2, and onSecondResult appends its response. onStatus records whether a
 * request is running, and the error callbacks use the code to undo a failed page step.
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
import com.selnodex.itop.activity.make.MakeDetailActivity
import com.selnodex.itop.adapter.user.UserTemplateAdapter
import com.selnodex.itop.base.BaseFragment
import com.selnodex.itop.listener.MyScrollListener
import com.selnodex.itop.model.MakeBean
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

class UserTemplateFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener, LoadMoreListener
    , RequestCallback2, NetworkCallback, BaseQuickAdapter.OnItemClickListener {

    override fun tryLoadData(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.base_recycler_view
    }

    override fun onPostViewCreated() {
    }

    private var templatePresenter: ResultListener? = null
    private var listPresenter: NetworkErrorHandler? = null
    //加载
    private var loadMoreHelper: DefaultLoadMoreView? = null
    private var loadMoreView: View? = null

    private var adapter: UserTemplateAdapter? = null
    // Updated by onStatus. While it is true, loadNextPage returns at once, so the scroll listener
    // and the footer can't stack several page requests.
    private var loadingMore: Boolean = false
    // This 1-based page number is sent as PageIndex. loadFirstPage sets it back to 1, loadNextPage
    // raises it before sending, and onError or onFailure lower it again for code 2, so a failed
    // page is asked for again with the same number.
    private var pageIndex: Int = 1

    // Read from the arguments in dispatchInvisible and sent with toString(), so a null value goes
    // out as the text "null".
    private var userId: String? = ""

    companion object {
        private const val userIdKey = "user_id_key"

        /**
         * Stores userId in the arguments bundle under userIdKey, where dispatchInvisible reads it
         * back.
         */
        fun newInstance(userId: String?): Fragment {
            val bundle = Bundle()
            val fragment: Fragment = UserTemplateFragment()
            bundle.apply {
                putString(userIdKey, userId)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    // Every requireView call here throws if the fragment has no view yet, so this must run after
    // the view is created. Both handlers receive this fragment as their callback.
    override fun dispatchInvisible() {
        //初始化
        templatePresenter = ApiErrorHandler(mContext, this)
        listPresenter = NetworkErrorHandler(mContext, this)
        loadMoreHelper = DefaultLoadMoreView(mContext, this)
        loadMoreView = loadMoreHelper?.createView()

        // The !! throws if the fragment was created without an arguments bundle, as happens when
        // newInstance is bypassed.
        userId = arguments!!.getString(userIdKey)
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).setOnRefreshListener(this)

        requireView().findViewById<RecyclerView>(R.id.recycler_view).addOnScrollListener(scrollListener)

        initRecyclerView()
    }

    /**
     * 初始化视图
     */
    private fun initRecyclerView() {
        val context = requireContext()
        //适配器
        adapter = UserTemplateAdapter(context)
        //布局管理器
        val linearLayoutManager by lazy {
            // Three items per row.
            GridLayoutManager(context, 3)
        }
        requireView().findViewById<RecyclerView>(R.id.recycler_view).layoutManager = linearLayoutManager
        //分割线
        val space = DensityUtils.dp2px(mContext, 10f)
        // 10 dp is converted to pixels for the spacing between grid items.
        requireView().findViewById<RecyclerView>(R.id.recycler_view).addItemDecoration(SpaceItemDecoration(space, 1))
        //填充
        requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter

        //加载更多
        loadMoreHelper?.showNoMore(loadMoreView)
        adapter?.setOnItemClickListener(this)
        requireView().findViewById<RecyclerView>(R.id.recycler_view).isNestedScrollingEnabled = true
    }

    // 滚动监听器
    private val scrollListener = object : MyScrollListener() {
        override fun onLoadMore() {
            loadNextPage()
        }
    }

    override fun onLazyLoad() {
        loadDataIfNetworkAvailable()
    }

    private fun loadDataIfNetworkAvailable() {
        if (NetworkUtils.isNetworkAvailable(mContext))
            // The 200 ms delay is only scheduled while the view exists, and the queued block
            // returns if the view is gone when it runs.
            view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)?.postDelayed({
                if (view == null) return@postDelayed
                showRetryText("请稍等...")
                // The offline branch disables pull-to-refresh, so it is turned back on here once
                // the network is available.
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isEnabled = true
                loadFirstPage()
            }, 200)
        else {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isEnabled = false
            ToastUtils.show("网络不给力")
            showRetryText("暂时木有网络,刷新看看?")
        }
    }

    override fun onRefresh() {
        loadFirstPage()
    }

    // Offline, this only stops the spinner. Online, it clears the status view and runs the same
    // delayed first-page load as onLazyLoad.
    override fun dismissStatus() {
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = false
            ToastUtils.show("网络不给力")
        } else {
            super.dismissStatus()
            loadDataIfNetworkAvailable()
        }
    }

    override fun loadFirstPage() {
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            ToastUtils.show("网络不给力")
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = false
            return
        }
        pageIndex = 1
        //input data
        val params = LinkedHashMap<String, String>()

        params["user_id"] = userId.toString()
        params["PageIndex"] = pageIndex.toString()
        // The page size of 20 must match the size >= 20 check in onFirstResult, which decides
        // whether more pages may exist.
        params["PageCount"] = 20.toString()

        //消息分发
        listPresenter?.dispatch(1, mContext, ApiConstants.ApiEndpoints.USER_TEMPLATE_LIST, params)
    }

    override fun onFirstResult(code: Int, result: String?) {
        //更改刷新状态
        view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)?.isRefreshing = false

        val makeNumberDTO = GsonUtil.fromJson(result, MakeBean::class.java)
        // If the response can't be parsed or has no rows, the adapter keeps its old data.
        if (makeNumberDTO?.data?.rows != null) {//修改值
            adapter?.setNewData(makeNumberDTO.data!!.rows!!)
            view?.findViewById<RecyclerView>(R.id.recycler_view)?.scrollToPosition(0)
        }
        // The status icon depends on the adapter contents after the update, not on the response
        // alone.
        if (adapter?.getData()?.size == 0) {
            showStatusIcon(R.drawable.icon_default_no_data, "暂无记录哦～")
        } else {
            resetStatus()
        }
        //得到adapter size
        val size = (adapter?.getData()?.size ?: 0)
        adapter?.removeAllFooterView()
        //设置加载更多
        if (size >= 20) {
            adapter?.addFooterView(loadMoreView)//设置加载更多
        }
    }

    override fun loadNextPage() {
        if (loadingMore) {
            return
        }
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            ToastUtils.show("网络不给力")
            loadMoreHelper?.showClickToLoad(loadMoreView)
            return
        }
        // Raised before the request is sent: after the first page, the next call sends PageIndex
        // 2.
        pageIndex++
        loadMoreHelper?.showLoading(loadMoreView)
        //input data
        val params = LinkedHashMap<String, String>()


        params["user_id"] = userId.toString()
        params["PageIndex"] = pageIndex.toString()
        params["PageCount"] = 20.toString()

        //消息分发
        listPresenter?.dispatch(2, mContext, ApiConstants.ApiEndpoints.USER_TEMPLATE_LIST, params)
    }

    override fun onSecondResult(code: Int, result: String?) {
        val makeNumberDTO = GsonUtil.fromJson(result, MakeBean::class.java)
        if (makeNumberDTO != null) {
            if (makeNumberDTO.data?.rows != null) {//修改值
                // New rows are appended after the existing ones. Replacing them is only done by
                // onFirstResult.
                adapter?.addData(makeNumberDTO.data!!.rows!! as Collection<MakeBean.Data.Row>)
            } else {
                loadMoreHelper?.showNoMore(loadMoreView)
            }
            // Non-null rows that are empty add nothing, so the footer switches to "no more". Null
            // rows are handled the same way above.
            if (makeNumberDTO.data?.rows?.size == 0) {
                loadMoreHelper?.showNoMore(loadMoreView)
            }
        }
    }

    override fun onLoadMore() {
        loadNextPage()
    }

    override fun requestData(code: Int) {

    }

    override fun onResult(code: Int, result: String?) {
    }

    // Code 2 marks a next-page request, so the page step is undone. Code 1 leaves pageIndex at 1.
    override fun onError(code: Int, error: String?) {
        ToastUtils.show(error)
        if (code == 2) pageIndex--
    }

    // Mirrors onError: the message is shown and a failed next-page step is rolled back.
    override fun onFailure(code: Int, message: String?) {
        ToastUtils.show(message)
        if (code == 2) pageIndex--
    }

    override fun onStatus(code: Int, isLoading: Boolean) {
        // This flag is what blocks loadNextPage while any request is in flight.
        loadingMore = isLoading
        // The end of a request also stops the pull-to-refresh spinner, whether the request came
        // from a refresh or a load-more.
        if (!isLoading) view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)?.isRefreshing = false
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, itemView: View?, position: Int) {
        val bundle = Bundle()
        bundle.putString("start_activity_type", "IS_NOT_MY")
        // Reads from the fragment's own adapter field rather than the callback parameter. If no
        // item is found, the id sent is the text "null".
        val getItem = this.adapter?.getItem(position)
        val id = getItem?.id
        bundle.putString("id_key", id.toString())

        // The detail screen receives the "IS_NOT_MY" type flag and the item's id under "id_key".
        ActivityNavigator.startActivity(context, MakeDetailActivity::class.java, bundle)
    }
}
