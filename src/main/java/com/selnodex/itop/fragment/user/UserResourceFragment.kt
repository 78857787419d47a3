package com.selnodex.itop.fragment.user

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.selnodex.itop.R
import com.selnodex.itop.activity.receipt.ResourceInterchangeDetailsActivity
import com.selnodex.itop.adapter.user.UserResourceAdapter
import com.selnodex.itop.base.BaseFragment
import com.selnodex.itop.listener.MyScrollListener
import com.selnodex.itop.model.ResourceInterchangeBean
import com.selnodex.itop.view.SpaceItemDecoration
import unnamed.ActivityNavigator
import unnamed.ApiConstants
import unnamed.ApiErrorHandler
import unnamed.DensityUtils
import unnamed.DefaultLoadMoreView
import unnamed.GsonUtil
import unnamed.LoadMoreListener
import unnamed.NetworkErrorHandler
import unnamed.NetworkUtils
import unnamed.RequestCallback
import unnamed.RequestCallback2
import unnamed.ResultListener
import unnamed.ToastUtils

class UserResourceFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener, LoadMoreListener, RequestCallback2, RequestCallback,
        BaseQuickAdapter.OnItemClickListener {

    private var resourcePresenter: ResultListener? = null//与服务器交互类
    private var listPresenter: NetworkErrorHandler? = null//list数据的Presenter层
    private var loadingHelper: DefaultLoadMoreView? = null
    private var footerView: View? = null
    private var adapter: UserResourceAdapter? = null//列表成员适配器

    /**
     * Page number sent as PageIndex: loadFirstPage resets it to 1, loadNextPage raises it before
     * sending, and onError or onFailure lower it again for request code 2, so after a failed page
     * 2 it is back at 1.
     */
    private var pageIndex = 1
    /**
     * Mirrors the isLoading flag of onStatus for any request code, so loadNextPage is ignored
     * while any request is running.
     */
    private var loading = false
    /**
     * Read from the arguments in initWidgets; a null id goes out as the text "null" because the
     * request maps use string templates.
     */
    private var userId: String? = ""

    /**
     * Scrolling and the LoadMoreListener callback both end in loadNextPage, so both share its
     * loading guard.
     */
    private val scrollListener = object : MyScrollListener() {
        override fun onLoadMore() {
            loadNextPage()
        }
    }

    companion object {
        //定义一个常量,方便后面取
        private const val userIdKey = "user_id_key"
        /**
         * initWidgets reads the id back with arguments!!, so the fragment needs these arguments
         * and must be created here or given the same bundle.
         */
        fun newInstance(userId: String?): Fragment {
            val args = Bundle()
            val fragment = UserResourceFragment()
            args.putString(userIdKey, userId)
            fragment.arguments = args
            return fragment
        }
    }

    override fun tryLoadData(): Boolean {
        return false
    }


    override fun getLayoutId(): Int {
        return R.layout.base_recycler_view
    }

    override fun onPostViewCreated() {

    }

    /**
     * The helpers take this fragment as their callback, and footerView is built before
     * initRecyclerView, which passes it to showNoMore.
     */
    override fun initWidgets() {
        resourcePresenter = ApiErrorHandler(mContext, this)
        listPresenter = NetworkErrorHandler(mContext, this)
        loadingHelper = DefaultLoadMoreView(mContext, this)
        footerView = loadingHelper?.createView()

        userId = arguments!!.getString(userIdKey)

        view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).setOnRefreshListener(this)
        view!!.findViewById<RecyclerView>(R.id.recycler_view).addOnScrollListener(scrollListener)

        initRecyclerView()
    }


    private fun initRecyclerView() {

        adapter = UserResourceAdapter()
        // The lazy delegate is a local, so it is created on its first read on the next line.
        val linearLayoutManager by lazy { LinearLayoutManager(context) }
        view!!.findViewById<RecyclerView>(R.id.recycler_view).layoutManager = linearLayoutManager
        // 5dp and 10dp become pixels for the item spacing, scaled by the screen density.
        val v = DensityUtils.dp2px(mContext, 5f)
        val h = DensityUtils.dp2px(mContext, 10f)
        view!!.findViewById<RecyclerView>(R.id.recycler_view).addItemDecoration(SpaceItemDecoration(h, h, v, v, false, 3))
        view!!.findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter

        // The footer starts in its no-more state and is only attached to the list by
        // onFirstResult.
        loadingHelper?.showNoMore(footerView)

        adapter?.setOnItemClickListener(this)
        view!!.findViewById<RecyclerView>(R.id.recycler_view).isNestedScrollingEnabled = true

    }

    override fun onLazyLoad() {
        requestData()
    }

    /**
     * Offline, the refresh gesture is turned off until a later online call turns it back on;
     * online, the first page is requested after a 200 ms delay.
     */
    private fun requestData() {
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            //网络异常时禁用下拉刷新
            view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isEnabled = false
            ToastUtils.show("网络不给力")
            showRetryText("暂时木有网络,刷新看看?")

        } else if (view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout) != null) {
            //等200毫秒后再去请求数据
            view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).postDelayed({
                // The view can be destroyed during the delay, and every later line needs it.
                if (view == null) return@postDelayed
                showRetryText("请稍等...")

                view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isEnabled = true
                loadFirstPage()
            }, 200)
        }
    }

    override fun onRefresh() {
        loadFirstPage()
    }

    /**
     * With the network back, the status is cleared and requestData runs again, checking the
     * network a second time.
     */
    override fun dismissStatus() {
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = false
            ToastUtils.show("网络不给力")
        } else {
            super.dismissStatus()
            requestData()
        }

    }

    /**
     * Request code 1 marks the first page; PageCount 20 matches the threshold onFirstResult uses
     * for the footer.
     */
    override fun loadFirstPage() {
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            ToastUtils.show("网络不给力")
            view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = false
        } else {
            pageIndex = 1
            val map = mutableMapOf<String, String>()
            map.put("user_id", "$userId")
            map.put("PageIndex", "$pageIndex")
            map.put("PageCount", "20")
            listPresenter?.dispatch(1, mContext, ApiConstants.ApiEndpoints.USER_RESOURCE_LIST, map)
        }
    }


    /**
     * Replaces the list and scrolls to the top; if parsing fails or rows is null, the old rows
     * stay and the checks below run on them.
     */
    override fun onFirstResult(code: Int, data: String?) {
        view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)?.isRefreshing = false

        val bean = GsonUtil.fromJson(data, ResourceInterchangeBean::class.java)
        bean?.let {
            val list = bean.data?.rows
            list?.let {
                adapter?.setNewData(list)
                view?.findViewById<RecyclerView>(R.id.recycler_view)?.scrollToPosition(0)
            }
        }

        // A null adapter gives a null size, which falls to the else branch.
        when (adapter?.getData()?.size) {
            0 -> showStatusIcon(R.drawable.icon_default_no_data, "暂无记录哦～")
            else -> resetStatus()
        }
        // Elvis binds tighter than >=, so this reads (size ?: 0) >= 20: a full page of 20 rows
        // adds the footer so more can load, while 19 rows removes it.
        if (adapter?.getData()?.size ?: 0 >= 20) {
            adapter?.removeAllFooterView()
            adapter?.addFooterView(footerView)
        } else {
            adapter?.removeAllFooterView()
        }
    }


    /**
     * Works only after loadFirstPage has set pageIndex; a call during any running request returns
     * at once.
     */
    override fun loadNextPage() {
        if (loading) {
            return
        }

        // Offline the page number is left unchanged and the footer offers a manual retry.
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            ToastUtils.show("网络不给力")
            loadingHelper?.showClickToLoad(footerView)
        } else {
            // The page number advances before the request goes out and steps back if that
            // request fails. A pull-to-refresh resets it to 1 in refreshData.
            pageIndex++
            loadingHelper?.showLoading(footerView)
            val map = mutableMapOf<String, String>()
            map.put("user_id", "$userId")
            map.put("PageIndex", "$pageIndex")
            map.put("PageCount", "20")
            // Request code 2 is the one onError and onFailure check to undo the page increment.
            listPresenter?.dispatch(2, mContext, ApiConstants.ApiEndpoints.USER_RESOURCE_LIST, map)
        }
    }


    /**
     * Appends rows; only an empty or missing row list switches the footer to no-more, and a failed
     * parse leaves list and footer unchanged.
     */
    override fun onSecondResult(code: Int, data: String?) {
        val bean = GsonUtil.fromJson(data, ResourceInterchangeBean::class.java)
        bean?.let {
            val list = bean.data?.rows
            list?.let {
                adapter?.addData(list)
                if (list.size == 0) loadingHelper?.showNoMore(footerView)
            } ?: loadingHelper?.showNoMore(footerView)
        }
    }

    override fun onLoadMore() {
        loadNextPage()
    }

    override fun requestData(code: Int) {

    }

    override fun onResult(code: Int, message: String?) {
    }

    /**
     * Only request code 2 rolls back pageIndex and offers click-to-load; other codes just show the
     * message.
     */
    override fun onError(code: Int, message: String?) {
        ToastUtils.show(message)
        if (code == 2) { pageIndex--; loadingHelper?.showClickToLoad(footerView) }
    }

    override fun onFailure(code: Int, message: String?) {
        ToastUtils.show(message)
        if (code == 2) { pageIndex--; loadingHelper?.showClickToLoad(footerView) }
    }

    /**
     * Code 17 is the only one that opens a dialog while loading; any request ending closes the
     * dialog.
     */
    override fun onStatus(code: Int, isLoading: Boolean) {
        loading = isLoading
        if (isLoading) {
            when (code) {
                17 -> showLoadingDialog("关注中...", true)
            }
        } else {
            dismissLoadingDialog()
        }
        // The refresh spinner is stopped whenever a request ends, whatever the request code.
        if (!isLoading) view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)?.isRefreshing = false
    }


    /**
     * A missing item or id is passed on as the text "null", because toString on a null value gives
     * that string.
     */
    override fun onItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val bundle = Bundle()
        bundle.putString("start_activity_key", "see_resource")
        val id = adapter?.getItem(position)?.id
        bundle.putString("id_key", id.toString())

        ActivityNavigator.startActivity(context, ResourceInterchangeDetailsActivity::class.java, bundle)
    }
}
