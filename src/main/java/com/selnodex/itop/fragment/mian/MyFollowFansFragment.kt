/*
 * Shows a paged list of the users the logged-in user follows, or of their fans, chosen by the
 * pager type in the arguments, and lets each row follow or unfollow that user. dispatchInvisible
 * does the setup: it reads the arguments, builds the request helpers with this fragment as
 * callback, and wires the refresh layout, scroll listener and adapter; onLazyLoad then starts the
 * first load. Pages of 20 go through fansPresenter with code 1 for the first page and code 2 for
 * later pages. onFirstResult replaces the rows and onSecondResult appends them, and both share
 * pageIndex. Follow actions go through followPresenter using selectedPosition, and onStatus keeps
 * isRequesting in step with the loading state.
 */
package com.selnodex.itop.fragment.mian

import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.orhanobut.logger.Logger
import com.selnodex.itop.R
import com.selnodex.itop.adapter.my.MyFollowFansAdapter
import com.selnodex.itop.base.BaseFragment
import com.selnodex.itop.listener.MyScrollListener
import com.selnodex.itop.model.LoginMsg
import com.selnodex.itop.model.PostResult
import com.selnodex.itop.model.my.MyUserFollowBean
import com.selnodex.itop.view.SpaceItemDecoration
import kotlinx.android.synthetic.main.base_recycler_view.*
import unnamed.ApiConstants
import unnamed.ApiErrorHandler
import unnamed.ClickGuard
import unnamed.DefaultLoadMoreView
import unnamed.DensityUtils
import unnamed.GsonUtil
import unnamed.LoadMoreListener
import unnamed.NetworkErrorHandler
import unnamed.NetworkUtils
import unnamed.RequestCallback
import unnamed.RequestCallback2
import unnamed.ResultListener
import unnamed.ToastUtils
import org.greenrobot.eventbus.EventBus

/**
 * 关注&粉丝
 */
class MyFollowFansFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener, LoadMoreListener, RequestCallback2, RequestCallback, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Sends the follow and unfollow requests; their results are handled in onResult.
     */
    private var followPresenter: ResultListener? = null

    /**
     * Sends the list requests for both tabs; only the endpoint differs by pagerType.
     */
    private var fansPresenter: NetworkErrorHandler? = null

    /**
     * Switches the footer view between its loading, click-to-load and no-more states.
     */
    private var listPresenter: DefaultLoadMoreView? = null

    /**
     * Created once by listPresenter; it is shown under the list only when the first page is full.
     */
    private var footerView: View? = null

    /**
     * Mirrors the last loading state reported to onStatus; while it is true, loadNextPage returns
     * at once, so scrolling can't stack page requests.
     */
    private var isRequesting = false

    private var loginMsg: LoginMsg? = null

    private var adapter: MyFollowFansAdapter? = null

    /**
     * One-based page number; each first-page load sets it to 1, and each load-more raises it.
     */
    private var pageIndex = 1

    /**
     * TYPE_FOLLOW or TYPE_FANS from the arguments; -1 when the key is missing, and then no list or
     * follow branch matches, so nothing is sent.
     */
    private var pagerType: Int? = -1

    /**
     * Adapter position of the last clicked row; requestData and onResult both read it, so it must
     * be set before a follow request starts.
     */
    private var selectedPosition = -1

    /**
     * Calls loadNextPage when the scroll listener reports the end of the list.
     */
    private val scrollListener: MyScrollListener =  object : MyScrollListener() {
        override fun onLoadMore() {
            loadNextPage()
        }
    }

    companion object {

        const val PAGER_TYPE_KEY = "pager_type_key"

        const val DATA_ENTITY_KEY = "data_entity_key"

        const val TYPE_FOLLOW = 0

        const val TYPE_FANS = 1

        /**
         * dispatchInvisible reads both arguments back with !!, so the fragment needs these
         * arguments set, as this method does.
         */
        fun newInstance(type: Int, msg: LoginMsg?) : MyFollowFansFragment{
            val fragment = MyFollowFansFragment()
            val bundle = Bundle()
            bundle.putInt(PAGER_TYPE_KEY, type)
            bundle.putParcelable(DATA_ENTITY_KEY, msg)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun tryLoadData() = false

    override fun getLayoutId() = R.layout.base_recycler_view

    /**
     * initRecyclerView must run after listPresenter and footerView exist, because it puts the
     * footer into the no-more state.
     */
    override fun dispatchInvisible() {
        loginMsg  = arguments!!.getParcelable<LoginMsg>(DATA_ENTITY_KEY)

        pagerType = arguments!!.getInt(PAGER_TYPE_KEY, -1)

        followPresenter = ApiErrorHandler(mContext, this)

        fansPresenter = NetworkErrorHandler(mContext, this)

        listPresenter = DefaultLoadMoreView(mContext, this)

        footerView = listPresenter?.createView()

        swipe_refresh_layout.setOnRefreshListener(this)

        recycler_view.addOnScrollListener(scrollListener)

        initRecyclerView()
    }

    /**
     * Loading starts here rather than during setup, and it goes through the network-checked
     * refresh path.
     */
    override fun onLazyLoad() {
        requestRefresh()
    }

    private fun initRecyclerView() {
        adapter = MyFollowFansAdapter()
        val linearLayoutManager by lazy { LinearLayoutManager(activity) }
        recycler_view.layoutManager = linearLayoutManager
        val space = DensityUtils.dp2px(mContext, 8f)
        recycler_view.addItemDecoration(SpaceItemDecoration(space, true, 0))
        recycler_view.adapter = adapter
        listPresenter?.showNoMore(footerView)
        adapter?.setOnItemChildClickListener(this)
    }

    /**
     * With a network, the first load runs 200 ms later on the refresh layout's queue, after a
     * waiting text is shown and pull-to-refresh is enabled again; without one, pull-to-refresh is
     * disabled and a retry prompt is shown.
     */
    private fun requestRefresh() {
        if (NetworkUtils.isNetworkAvailable(mContext)) {
            swipe_refresh_layout?.postDelayed({
                showRetryText("请稍等...")
                swipe_refresh_layout.isEnabled = true
                loadFirstPage()
            }, 200)
        }else{
            swipe_refresh_layout.isEnabled = false
            ToastUtils.show("网络不给力")
            showRetryText("暂时木有网络,刷新看看?")
        }
    }

    override fun onRefresh() {
        loadFirstPage()
    }

    /**
     * Offline, this only stops the spinner; once the network is back, it clears the status and
     * goes through requestRefresh again.
     */
    override fun dismissStatus() {
        if (!NetworkUtils.isNetworkAvailable(mContext)){
            swipe_refresh_layout.isRefreshing = false
            ToastUtils.show("网络不给力")
        }else{
            super.dismissStatus()
            requestRefresh()
        }
    }

    /**
     * The page size of 20 sent here is the same threshold onFirstResult uses to decide whether
     * more pages may exist.
     */
    override fun loadFirstPage() {
        if (!NetworkUtils.isNetworkAvailable(mContext)){
            ToastUtils.show("网络不给力")
            swipe_refresh_layout.isRefreshing = false
        }else{
            pageIndex = 1
            val params = LinkedHashMap<String, String>()
            params["PageIndex"] = pageIndex.toString()
            params["PageCount"] = 20.toString()
            when(pagerType){
                TYPE_FOLLOW -> fansPresenter?.dispatch(1, mContext, ApiConstants.ApiEndpoints.FOLLOW_LIST, params)
                TYPE_FANS -> fansPresenter?.dispatch(1, mContext, ApiConstants.ApiEndpoints.FANS_LIST, params)
            }
        }
    }

    /**
     * A response that fails to parse or has no rows leaves the old rows in place; otherwise the
     * list is replaced and scrolled to the top.
     */
    override fun onFirstResult(requestCode: Int, message: String?) {
        Logger.d("数据---->:$message")
        swipe_refresh_layout?.isRefreshing = false
        val response = GsonUtil.fromJson(message, MyUserFollowBean::class.java)
        if (response != null && response.data != null && response.data?.rows != null){
            adapter?.setNewData(response.data?.rows as List<MyUserFollowBean.Data.Row>)
            recycler_view?.scrollToPosition(0)
        }
        // An empty adapter shows the tab's empty-state icon and text; any rows clear the status
        // view.
        if (adapter != null && adapter?.getData() != null && adapter?.getData()?.size ==0){
            when(pagerType){
                TYPE_FOLLOW -> showStatusIcon(R.drawable.icon_null_follow, "您还没有关注任何人哦～\n赶快去关注一个吧")
                TYPE_FANS -> showStatusIcon(R.drawable.icon_null_follow, "您还没有粉丝哦～")
            }
        }else{
            resetStatus()
        }

        // The footer stays only when at least 20 rows are shown: with 20 rows it is kept, and with
        // 7 rows it is removed, since a short first page leaves nothing more to fetch.
        if (adapter?.getData()?.size ?: 0 >= 20){
            adapter?.removeAllFooterView()
            adapter?.addFooterView(footerView)
        }else{
            adapter?.removeAllFooterView()
        }
    }

    /**
     * Offline, the footer switches to click-to-load so the user can tap to retry.
     */
    override fun loadNextPage() {
        if (isRequesting){
            return
        }
        if (!NetworkUtils.isNetworkAvailable(mContext)){
            ToastUtils.show("网络不给力")
            listPresenter?.showClickToLoad(footerView)
        }else{
            // The page number goes up before the request is sent and is rolled back when the
            // load-more fails, so the next try asks for the same page; a refresh resets it to 1.
            pageIndex++
            listPresenter?.showLoading(footerView)
            val params = LinkedHashMap<String, String>()
            params["PageIndex"] = pageIndex.toString()
            params["PageCount"] = 20.toString()
            when(pagerType){
                TYPE_FOLLOW -> fansPresenter?.dispatch(2, mContext, ApiConstants.ApiEndpoints.FOLLOW_LIST, params)
                TYPE_FANS -> fansPresenter?.dispatch(2, mContext, ApiConstants.ApiEndpoints.FANS_LIST, params)
            }
        }
    }

    /**
     * A missing or empty row list puts the footer into the no-more state, so an empty page ends
     * paging.
     */
    override fun onSecondResult(requestCode: Int, message: String?) {
        val response = GsonUtil.fromJson(message, MyUserFollowBean::class.java)
        if (response != null){
            if (response.data != null && response.data?.rows != null){
                adapter?.addData(response.data?.rows as Collection<MyUserFollowBean.Data.Row>)
            }else{
                listPresenter?.showNoMore(footerView)
            }
            if (response.data != null && response.data?.rows != null && response.data?.rows?.size == 0){
                listPresenter?.showNoMore(footerView)
            }
        } else if (pageIndex > 1) {
            // A response that fails to parse rolls back the page number: if page 3 fails, it goes
            // back to 2, and the next scroll asks for page 3 again.
            pageIndex--
        }
    }

    override fun onLoadMore() {
        loadNextPage()
    }

    // Request codes: 17 follows the user, 28 cancels the follow
    override fun requestData(requestCode: Int) {
        // Follow-tab rows hold the target user in follow_user_id and fans-tab rows in user_id;
        // both tabs use the same follow endpoints.
        when(pagerType){
            TYPE_FOLLOW -> {
                when(requestCode){
                    28 -> {
                            val params = LinkedHashMap<String, String>()
                            params["id"] = adapter?.getItem(selectedPosition)?.follow_user_id.toString()
                            followPresenter?.sendParams(requestCode, mContext, ApiConstants.ApiEndpoints.CANCEL_FOLLOW, params)
                    }
                    17 -> {
                            val params = LinkedHashMap<String, String>()
                            params["id"] = adapter?.getItem(selectedPosition)?.follow_user_id.toString()
                            followPresenter?.sendParams(requestCode, mContext, ApiConstants.ApiEndpoints.ADD_FOLLOW, params)
                    }
                }
            }
            TYPE_FANS -> {
                when(requestCode){
                    28 -> {
                        val params = LinkedHashMap<String, String>()
                        params["id"] = adapter?.getItem(selectedPosition)?.user_id.toString()
                        followPresenter?.sendParams(requestCode, mContext, ApiConstants.ApiEndpoints.CANCEL_FOLLOW, params)
                    }
                    17 -> {
                        val params = LinkedHashMap<String, String>()
                        params["id"] = adapter?.getItem(selectedPosition)?.user_id.toString()
                        followPresenter?.sendParams(requestCode, mContext, ApiConstants.ApiEndpoints.ADD_FOLLOW, params)
                    }
                }
            }
        }
    }

    /**
     * On success, the row's is_follow flag is flipped locally and the row is redrawn with
     * notifyItemChanged instead of reloading the list.
     */
    override fun onResult(requestCode: Int, message: String?) {
        when(requestCode){
            28 -> {
                adapter?.getItem(selectedPosition)?.is_follow = false
                ToastUtils.show("已取消关注")
                // Keeps the logged-in user's follow count in step: 5 becomes 4 after a cancel and
                // 6 after a follow.
                if (loginMsg?.user_operation != null){
                    loginMsg?.user_operation?.follow_count = (loginMsg?.user_operation?.follow_count ?: 0) - 1
                }
                // The new count, or null when loginMsg has no user_operation, is posted on
                // EventBus in a PostResult.
                EventBus.getDefault().post(PostResult("follow_tota", loginMsg?.user_operation?.follow_count))
                adapter?.notifyItemChanged(selectedPosition)
            }
            17 -> {
                adapter?.getItem(selectedPosition)?.is_follow = true
                ToastUtils.show("关注成功")
                if (loginMsg?.user_operation != null){
                    loginMsg?.user_operation?.follow_count = (loginMsg?.user_operation?.follow_count ?: 0) + 1
                }
                EventBus.getDefault().post(PostResult("follow_tota", loginMsg?.user_operation?.follow_count))
                adapter?.notifyItemChanged(selectedPosition)
            }
        }
    }

    /**
     * Only a failed load-more (code 2) rolls back the page number, and only above page 1; other
     * failures just show the message.
     */
    override fun onError(requestCode: Int, message: String?) {
        if (requestCode == 2 && pageIndex > 1) pageIndex--
        ToastUtils.show(message)
    }

    override fun onFailure(requestCode: Int, message: String?) {
        if (requestCode == 2 && pageIndex > 1) pageIndex--
        ToastUtils.show(message)
    }

    /**
     * When loading ends, the pull-to-refresh spinner always stops and the dialog closes; the
     * dialog opens only for follow (17) and unfollow (28).
     */
    override fun onStatus(requestCode: Int, isLoading: Boolean) {
        isRequesting = isLoading
        if (!isLoading) swipe_refresh_layout.isRefreshing = false
        if (isLoading) {
            when (requestCode) {
                17 -> showLoadingDialog("关注中...", true)
                28 -> showLoadingDialog("取消关注中...", true)
            }
        } else {
            dismissLoadingDialog()
        }
    }

    /**
     * The position is stored before the guard check because requestData and onResult read it;
     * nothing is sent when ClickGuard.allowClickWithToast returns false.
     */
    override fun onItemChildClick(quickAdapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        selectedPosition = position
        Logger.d("---->:${adapter?.getItem(selectedPosition)}")
        if (ClickGuard.allowClickWithToast()){
            when(view?.id){
                R.id.tv_follow -> {
                    // A row with is_follow true sends 28; any other value, including null, sends
                    // 17.
                    val isFollow = adapter?.getItem(selectedPosition)?.is_follow
                    if (isFollow == true){
                        requestData(28)
                    }else{
                        requestData(17)
                    }
                }
                else ->{}
            }
        }
    }
}
