/*
 * Shows one user's list of followed users or of fans, chosen by the pager type in the arguments,
 * and lets the viewer follow or unfollow each entry. dispatchInvisible reads the arguments and
 * wires the pull-to-refresh, scroll and item-click listeners. onLazyLoad then requests page 1 with
 * request code 1, and scrolling requests later pages with code 2. onFirstResult replaces the
 * adapter data and shows an empty-state icon when no rows come back, while onSecondResult appends
 * rows. Follow actions use codes 17 and 28, and clickedPosition ties each action's result back to
 * the tapped row.
 */
package com.selnodex.itop.fragment.user

import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.orhanobut.logger.Logger
import com.selnodex.itop.R
import com.selnodex.itop.adapter.UserFollowFansAdapter
import com.selnodex.itop.base.BaseFragment
import com.selnodex.itop.listener.MyScrollListener
import com.selnodex.itop.model.GetUserInfoBean
import com.selnodex.itop.model.UserFollowFansBean
import com.selnodex.itop.view.SpaceItemDecoration
import unnamed.ApiConstants
import unnamed.ApiErrorHandler
import unnamed.ClickGuard
import unnamed.DefaultLoadMoreView
import unnamed.DensityUtils
import unnamed.FollowCallback
import unnamed.GsonUtil
import unnamed.LoadMoreListener
import unnamed.NetworkErrorHandler
import unnamed.NetworkUtils
import unnamed.RequestCallback2
import unnamed.ToastUtils

/**
 * 我关注的人  我的粉丝
 */
class UserFollowFansFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener, LoadMoreListener,
    RequestCallback2, FollowCallback,
    BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Sends the follow and unfollow requests built in requestData.
     */
    private var followPresenter: ApiErrorHandler? = null
    /**
     * Sends list requests with code 1 for the first page and code 2 for later pages; onError and
     * onFailure check the same codes.
     */
    private var userListPresenter: NetworkErrorHandler? = null
    /**
     * Switches the shared footerView between its no-more, loading and click-to-load states.
     */
    private var loadMoreHelper: DefaultLoadMoreView? = null
    private var footerView: View? = null
    /**
     * Page last requested, starting at 1. loadFirstPage resets it to 1, onLoadMore raises it, and
     * it is lowered again when a code-2 request fails.
     */
    private var pageIndex: Int = 1
    /**
     * Holds the last flag passed to onStatus; onLoadMore ignores scrolls while it is true.
     */
    private var loading: Boolean = false
    private var userInfo: GetUserInfoBean? = null
    /**
     * Expected to be TYPE_FOLLOW or TYPE_FANS. Any other value, including the -1 default, matches
     * no branch, so no list request is sent and no empty-state icon is shown.
     */
    private var mPagerType: Int? = -1
    private var adapter: UserFollowFansAdapter? = null
    /**
     * Row index of the last item-child tap. requestData reads it to build the request and onResult
     * reads it to update the row, so it must stay unchanged until the result arrives.
     */
    private var clickedPosition: Int = -1


    override fun tryLoadData(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.base_recycler_view
    }

    override fun dispatchInvisible() {
        // Both arguments come from newInstance; arguments!! throws if the fragment was created
        // without a bundle.
        userInfo = arguments!!.getParcelable(ARG_DATA_ENTITY)
        mPagerType = arguments!!.getInt(ARG_PAGER_TYPE, -1)
        // Each handler gets this fragment as its callback. The footer view is created once here
        // and reused for every load-more state.
        followPresenter = ApiErrorHandler(mContext, this)
        userListPresenter = NetworkErrorHandler(mContext, this)
        loadMoreHelper = DefaultLoadMoreView(mContext, this)
        footerView = loadMoreHelper?.createView()
        // view!! requires the layout to be inflated by the time this runs.
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
            .setOnRefreshListener(
                this
            )
        view!!.findViewById<RecyclerView>(R.id.recycler_view).addOnScrollListener(
            scrollListener
        )
        // Must run after footerView exists, because initRecyclerView sets its no-more state.
        initRecyclerView()
    }

    override fun onLazyLoad() {
        refreshData()
    }

    private fun initRecyclerView() {
        adapter = UserFollowFansAdapter()
        // The local lazy value only delays construction until its first read on the next line.
        val linearLayoutManager by lazy {
            LinearLayoutManager(activity)
        }
        view!!.findViewById<RecyclerView>(R.id.recycler_view).layoutManager =
            linearLayoutManager
        // 8 dp spacing is converted to pixels for the item decoration.
        val size = DensityUtils.dp2px(mContext, 8f)
        view!!.findViewById<RecyclerView>(R.id.recycler_view)
            .addItemDecoration(SpaceItemDecoration(size, true, 0))
        view!!.findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        // The footer starts in the no-more state; it is attached to the list only later, in
        // onFirstResult.
        loadMoreHelper?.showNoMore(footerView)
        // Taps on child views of a row are routed to onItemChildClick.
        adapter?.onItemChildClickListener = this
    }

    private fun refreshData() {
        if (NetworkUtils.isNetworkAvailable(mContext)) {
            if (view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout) != null) {
                // The lambda runs 200 ms later and looks the layout up again, doing nothing if
                // the view is gone by then.
                view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
                    .postDelayed({
                        val layout = view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
                            ?: return@postDelayed
                        showRetryText("请稍等...")
                        layout.isEnabled =
                            true
                        loadFirstPage()
                    }, 200)
            }
        } else {
            // Offline, pulling to refresh is disabled and the retry text invites a later refresh.
            view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isEnabled =
                false
            ToastUtils.show("网络不给力")
            showRetryText("暂时木有网络,刷新看看?")
        }
    }

    override fun onRefresh() {
        // Pull-to-refresh always restarts from page 1.
        loadFirstPage()
    }

    override fun dismissStatus() {
        // Offline, only the spinner is stopped and the current status stays. Online, super clears
        // the status and the delayed refresh starts again.
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing =
                false
            ToastUtils.show("网络不给力")
        } else {
            super.dismissStatus()
            refreshData()
        }
    }

    override fun loadFirstPage() {
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            ToastUtils.show("网络不给力")
            view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing =
                false
        } else {
            // Requests page 1 with 20 rows per page. The same 20 is the threshold onFirstResult
            // uses to decide whether more pages may exist.
            pageIndex = 1
            val map = LinkedHashMap<String, String>()
            map["User_id"] = userInfo?.data?.user_id.toString()
            map["PageIndex"] = pageIndex.toString()
            map["PageCount"] = 20.toString()
            // 请求码 1 刷新  2 加载更多
            when (mPagerType) {
                TYPE_FOLLOW -> {
                    userListPresenter?.dispatch(
                        1,
                        mContext,
                        ApiConstants.ApiEndpoints.FOLLOW_LIST,
                        map
                    )
                }
                TYPE_FANS -> {
                    userListPresenter?.dispatch(
                        1,
                        mContext,
                        ApiConstants.ApiEndpoints.FANS_LIST,
                        map
                    )
                }
                else -> {

                }
            }

        }
    }

    override fun onFirstResult(requestId: Int, data: String?) {
        Logger.d("数据---->:${data}")
        view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)?.isRefreshing =
            false
        // A null bean or missing rows skips the replace, so the previous list stays shown.
        val bean = GsonUtil.fromJson(data, UserFollowFansBean::class.java)
        bean?.data?.rows?.let {
            adapter?.setNewData(
                it
            )
            // Replacing the data also scrolls the list back to its top.
            view?.findViewById<RecyclerView>(R.id.recycler_view)?.scrollToPosition(0)
        }
        // The tab's empty-state icon is shown only when the adapter ends up with no rows;
        // otherwise any status view is cleared.
        if (adapter?.data != null && adapter?.data?.size == 0) {
            when (mPagerType) {
                TYPE_FOLLOW -> {
                    showStatusIcon(
                        R.drawable.icon_null_follow,
                        "您还没有关注任何人哦～\n赶快去关注一个吧"
                    )
                }
                TYPE_FANS -> {
                    showStatusIcon(
                        R.drawable.icon_null_follow,
                        "您还没有粉丝哦～"
                    )
                }
                else -> {

                }
            }
        } else {
            resetStatus()
        }
        // A full first page of 20 rows or more may have more to come, so the footer is attached;
        // the parent check stops repeated refreshes from adding it twice. With 12 rows, no footer
        // is added.
        if ((adapter?.data?.size ?: 0) >= 20) {
            adapter?.loadMoreComplete()
            if (footerView?.parent == null) adapter?.addFooterView(footerView)
        } else {
            adapter?.loadMoreComplete()
        }
    }

    override fun onLoadMore() {
        // Blocks a second page request while loading is true.
        if (loading) return
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            ToastUtils.show("网络不给力")
            // Offline, pageIndex is left unchanged and the footer offers a manual retry.
            loadMoreHelper?.showClickToLoad(footerView)
            return
        }
        // The page is advanced before the request is sent, and onError/onFailure roll it back on
        // failure, so a failed page is asked for again on the next scroll.
        pageIndex += 1
        // Example: once page 1 is loaded, this sends PageIndex=2 under request code 2.
        loadMoreHelper?.showLoading(footerView)
        val map = LinkedHashMap<String, String>()
        map["User_id"] = userInfo?.data?.user_id.toString()
        map["PageIndex"] = pageIndex.toString()
        map["PageCount"] = 20.toString()
        when (mPagerType) {
            TYPE_FOLLOW -> {
                userListPresenter?.dispatch(
                    2,
                    mContext,
                    ApiConstants.ApiEndpoints.FOLLOW_LIST,
                    map
                )
            }
            TYPE_FANS -> {
                userListPresenter?.dispatch(
                    2,
                    mContext,
                    ApiConstants.ApiEndpoints.FANS_LIST,
                    map
                )
            }
            else -> {

            }
        }
    }

    override fun onReachBottom() {
        // Reaching the bottom follows the same path as the scroll listener.
        onLoadMore()
    }

    override fun onSecondResult(request_id: Int, data: String?) {
        val bean = GsonUtil.fromJson(data, UserFollowFansBean::class.java)
        // Null rows and an empty rows list both switch the footer to no-more, and a null bean
        // changes nothing. Rows that do arrive are appended without changing the footer.
        if (bean != null) {
            bean.data?.rows?.also {
                adapter?.addData(
                    it
                )
            } ?: run {
                loadMoreHelper?.showNoMore(footerView)
            }
            if (bean.data?.rows != null && bean.data?.rows?.size == 0) {
                loadMoreHelper?.showNoMore(footerView)
            }
        }
    }

    // 17 关注  28 取消关注
    override fun requestData(actionId: Int) {
        // The target id depends on the tab: a followed-users row supplies follow_user_id and a
        // fans row supplies user_id. Any other pager type sends an empty map.
        when (actionId) {
            17 -> {
                val map = LinkedHashMap<String, String>()
                when (mPagerType) {
                    TYPE_FOLLOW -> {
                        val row: UserFollowFansBean.Data.Row? =
                            adapter?.getItem(clickedPosition)
                        map["id"] = row?.follow_user_id.toString()
                    }
                    TYPE_FANS -> {
                        val row: UserFollowFansBean.Data.Row? =
                            adapter?.getItem(clickedPosition)
                        map["id"] = row?.user_id.toString()
                    }
                    else -> {

                    }
                }
                // The action code is passed along so onResult and onStatus can tell follow from
                // unfollow.
                followPresenter?.sendParams(
                    actionId,
                    mContext,
                    ApiConstants.ApiEndpoints.FOLLOW,
                    map
                )
            }
            28 -> {
                val map = LinkedHashMap<String, String>()
                when (mPagerType) {
                    TYPE_FOLLOW -> {
                        val row: UserFollowFansBean.Data.Row? =
                            adapter?.getItem(clickedPosition)
                        map["id"] = row?.follow_user_id.toString()
                    }
                    TYPE_FANS -> {
                        val row: UserFollowFansBean.Data.Row? =
                            adapter?.getItem(clickedPosition)
                        map["id"] = row?.user_id.toString()
                    }
                    else -> {

                    }
                }
                followPresenter?.sendParams(
                    actionId,
                    mContext,
                    ApiConstants.ApiEndpoints.CANCEL_FOLLOW,
                    map
                )
            }
            else -> {

            }
        }
    }


    override fun onResult(actionId: Int, data: String?) {
        // On success, the row's is_follow is flipped locally and only that row is redrawn, so the
        // next tap picks the opposite action.
        when (actionId) {
            17 -> {
                val row: UserFollowFansBean.Data.Row? =
                    adapter?.getItem(clickedPosition)
                row?.is_follow = true
                ToastUtils.show("关注成功")
                adapter?.notifyItemChanged(clickedPosition)
            }

            28 -> {
                val row: UserFollowFansBean.Data.Row? =
                    adapter?.getItem(clickedPosition)
                row?.is_follow = false
                ToastUtils.show("已取消关注")
                adapter?.notifyItemChanged(clickedPosition)
            }
            else -> {

            }
        }
    }

    override fun onError(requestId: Int, msg: String?) {
        ToastUtils.show(msg)
        // Only load-more failures (code 2) roll back pageIndex and offer click-to-load; a failed
        // first page only shows the message.
        if (requestId == 2) {
            pageIndex--
            loadMoreHelper?.showClickToLoad(footerView)
        }
    }

    override fun onFailure(requestId: Int, errorMessage: String?) {
        ToastUtils.show(errorMessage)
        // Handled the same way as onError.
        if (requestId == 2) {
            pageIndex--
            loadMoreHelper?.showClickToLoad(footerView)
        }
    }

    override fun onStatus(actionId: Int, on: Boolean) {
        // The spinner is stopped on every status change. The loading dialog appears only for codes
        // 17 and 28, so list requests show no dialog but still set loading.
        loading = on
        view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)?.isRefreshing =
            false
        if (on) {
            when {
                actionId == 17 -> {
                    showLoadingDialog("关注中...", true)
                }
                actionId == 28 -> {
                    showLoadingDialog("取消关注中...", true)
                }
            }
        } else {
            dismissLoadingDialog()
        }
    }

    /**
     * 关注
     */
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>?,
        view: View?,
        position: Int
    ) {
        // The position is stored even when ClickGuard refuses the tap.
        this.clickedPosition = position
        if (ClickGuard.allowClickWithToast()) {
            when (view?.id) {
                R.id.tv_follow -> {
                    val row: UserFollowFansBean.Data.Row? =
                        this.adapter?.getItem(clickedPosition)
                    // true means the user is already followed, so the tap unfollows (28). false or
                    // a missing row sends a follow (17).
                    if (row?.is_follow == true) {
                        requestData(28)
                    } else {
                        requestData(17)
                    }

                }
            }
        }
    }

    /**
     * Property initializers run during construction, so this listener exists before
     * dispatchInvisible registers it. It forwards scroll-triggered loads to onLoadMore.
     */
    private val scrollListener: MyScrollListener = object : MyScrollListener() {
        override fun onLoadMore() {
            this@UserFollowFansFragment.onLoadMore()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val ARG_PAGER_TYPE = "pager_type_key"
        const val ARG_DATA_ENTITY = "data_entity_key"
        const val TYPE_FOLLOW = 0
        const val TYPE_FANS = 1
        /**
         * pagerType is expected to be TYPE_FOLLOW or TYPE_FANS. bean supplies the User_id sent
         * with every list request.
         */
        fun newInstance(pagerType: Int, bean: GetUserInfoBean?): UserFollowFansFragment {
            val fragment = UserFollowFansFragment()
            val bundle = Bundle()
            bundle.putInt(ARG_PAGER_TYPE, pagerType)
            bundle.putParcelable(ARG_DATA_ENTITY, bean)
            fragment.arguments = bundle
            return fragment
        }
    }
}
