/*
 * Shows a paged, searchable list of instructional videos for one parent id and plays a chosen
 * video in a bottom dialog. Setup in dispatchInvisible creates the presenters and listeners, and
 * onLazyLoad then starts the first-page request. Pull-to-refresh, the search event and the retry
 * path all go back through loadFirstPage, while scrolling or the footer drives loadNextPage.
 * Request code 1 replaces the adapter's rows and code 2 appends them; pageIndex, isLoading,
 * loadMoreInFlight and ignoreLoadMoreReply are shared by both paths so that a refresh and a
 * load-more can overlap without mixing pages. Opening and dismissing the video dialog sends the
 * browse start (129) and end (130) requests for the clicked row.
 */
package com.selnodex.itop.fragment.home

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.selnodex.itop.R
import com.selnodex.itop.activity.share.ShareMenuDialog
import com.selnodex.itop.adapter.InstructionalVideoAdapter
import com.selnodex.itop.base.BaseFragment
import com.selnodex.itop.listener.MyScrollListener
import com.selnodex.itop.model.PostResult
import com.selnodex.itop.model.ShareBean
import com.selnodex.itop.model.VideoTeachBean
import com.selnodex.itop.view.dialogUtil.RxDialog

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer

import unnamed.ActionCallback
import unnamed.ApiConstants
import unnamed.ApiErrorHandler
import unnamed.DefaultLoadMoreView
import unnamed.GlideImageUtils
import unnamed.GsonUtil
import unnamed.LoadMoreListener
import unnamed.NetworkErrorHandler
import unnamed.NetworkUtils
import unnamed.RequestCallback2
import unnamed.ResultListener
import unnamed.ToastUtils

class InstructionalVideoFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener, LoadMoreListener, RequestCallback2, ActionCallback, BaseQuickAdapter.OnItemClickListener{

    /**
     * Sends both list requests: code 1 for the first page and code 2 for each following page.
     */
    private var listPresenter: NetworkErrorHandler? = null
    private var actionPresenter: ResultListener? = null
    private var footerPresenter: DefaultLoadMoreView? = null
    private var footerView: View? = null
    private var videoAdapter: InstructionalVideoAdapter? = null
    /**
     * Mirrors onStatus for every request, not only page loads, so loadNextPage does nothing while
     * any request is still running.
     */
    private var isLoading: Boolean = false
    /**
     * True from dispatching a code-2 request until its reply or failure is handled, and lets
     * loadFirstPage tell whether a load-more is still pending.
     */
    private var loadMoreInFlight = false
    /**
     * Set when a refresh starts while a load-more is pending, so that the late page reply is
     * dropped instead of being appended after the fresh first page.
     */
    private var ignoreLoadMoreReply = false
    private var videoDialog: RxDialog? = null
    private var pageIndex: Int = 1
    private var searchKeyword = ""
    /**
     * Stays -1 until the first item click, and it is the row whose ids the browse start and end
     * requests send.
     */
    private var selectedPosition = -1
    /**
     * Replaced by the fragment argument in dispatchInvisible; Bundle.getInt returns 0 when the key
     * is missing.
     */
    private var parentId: Int? = -1

    override fun getLayoutId(): Int {
        return R.layout.base_recycler_view
    }

    override fun tryLoadData(): Boolean {
        return true
    }

    override fun dispatchInvisible() {
        // Runs before any load, so the presenters, the footer and the listeners exist by the time
        // onLazyLoad calls refreshIfNetworkAvailable.
        parentId = arguments!!.getInt(PARENT_ID_KEY)
        actionPresenter = ApiErrorHandler(mContext, this)
        listPresenter = NetworkErrorHandler(mContext, this)
        footerPresenter = DefaultLoadMoreView(mContext, this)
        footerView = footerPresenter?.footerView
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).setOnRefreshListener(this)
        view!!.findViewById<RecyclerView>(R.id.recycler_view).addOnScrollListener(scrollListener)
        setupRecyclerView()
    }

    override fun onLazyLoad() {
        refreshIfNetworkAvailable()
    }

    override fun onEvent(message: PostResult?) {
        when(message?.tag){
            "instructional_video_search" -> {
                // The event carries the new title filter; reloading from page 1 replaces the list
                // with the matching rows.
                searchKeyword = message.result as String
                loadFirstPage()
            }
        }
    }

    private fun setupRecyclerView() {
        videoAdapter = InstructionalVideoAdapter()
        // The lazy local is created on its first read on the next line, so it behaves like a plain
        // local.
        val linearLayoutManager: LinearLayoutManager by lazy { LinearLayoutManager(context) }
        view!!.findViewById<RecyclerView>(R.id.recycler_view).layoutManager = linearLayoutManager
        view!!.findViewById<RecyclerView>(R.id.recycler_view).adapter = videoAdapter
        // The footer starts in its no-more state, but it is only added to the adapter once
        // onFirstResult gets a full page.
        footerPresenter?.showNoMore(footerView)
        videoAdapter?.onItemClickListener = this
    }

    private fun refreshIfNetworkAvailable() {
        if (NetworkUtils.isNetworkAvailable(mContext)) {
            // The first load is posted 200 ms later, and only while the view still exists; the
            // lambda returns if the view is gone when it runs.
            view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)?.postDelayed({
                if (view == null) return@postDelayed
                showRetryText("请稍等...")
                view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isEnabled =true
                loadFirstPage()
            }, 200)
        }else{
            // Without a network, pull-to-refresh is disabled, and it is turned back on by the
            // delayed branch once a later attempt finds a network.
            view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isEnabled =false
            ToastUtils.show("网络不给力")
            showRetryText("暂时木有网络,刷新看看?")
        }
    }

    override fun onRefresh() {
        loadFirstPage()
    }

    /**
     * The retry path stops the spinner when there is still no network; otherwise it clears the
     * status view and reloads after the same delay as the first load.
     */
    override fun dismissStatus() {
        if (!NetworkUtils.isNetworkAvailable(mContext)){
            view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing =false
            ToastUtils.show("网络不给力")
        }else{
            super.dismissStatus()
            refreshIfNetworkAvailable()
        }
    }

    override fun loadFirstPage() {
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            ToastUtils.show("网络不给力")
            view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing =false
            return
        }
        // A refresh always restarts at page 1, so the next load-more asks for page 2.
        pageIndex = 1
        val map = mutableMapOf<String, String>()
        map["Title"] = searchKeyword
        map["Parent_id"] = parentId.toString()
        map["PageIndex"] = pageIndex.toString()
        map["PageCount"] = 20.toString()
        // The pending page reply would belong to the old list, so it is marked to be skipped
        // rather than cancelled.
        if (loadMoreInFlight) {
            ignoreLoadMoreReply = true
        }
        listPresenter?.dispatch(1, mContext, ApiConstants.ApiEndpoints.VIDEO_TEACH_LIST, map)
    }

    override fun onFirstResult(requestCode: Int, json: String?) {
        view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)?.isRefreshing = false
        val fromJson = GsonUtil.fromJson(json, VideoTeachBean::class.java)
        // When rows are missing from the reply, the adapter keeps its previous rows, and the empty
        // check below then looks at those.
        fromJson?.data?.rows?.let { videoAdapter?.setNewData(it) }
        if (videoAdapter?.data?.size == 0) {
            showStatusIcon(R.drawable.icon_default_no_data, "暂无记录哦～")
        } else {
            resetStatus()
        }
        val pageSize = videoAdapter?.data?.size ?: 0
        // The footer is always removed first so that it is never attached twice. For example, 20
        // rows attach it and 12 rows leave the list without a footer.
        videoAdapter?.removeAllFooterView()
        // A full page means more may follow, so the load-more footer is attached
        if (pageSize >= 20) {
            videoAdapter?.addFooterView(footerView)
        }
    }

    override fun loadNextPage() {
        // Blocks overlapping requests, because isLoading is set by onStatus for every request this
        // fragment sends.
        if (isLoading) {
            return
        }
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            ToastUtils.show("网络不给力")
            footerPresenter?.showClickToLoad(footerView)
            return
        }
        // The page index is advanced before the request and is rolled back on failure, so a
        // failed load-more asks for the same page on the following attempt.
        pageIndex++
        footerPresenter?.showLoading(footerView)
        val map = mutableMapOf<String, String>()
        map["Title"] = searchKeyword
        map["Parent_id"] = parentId.toString()
        map["PageIndex"] = pageIndex.toString()
        map["PageCount"] = 20.toString()
        listPresenter?.dispatch(2, mContext, ApiConstants.ApiEndpoints.VIDEO_TEACH_LIST, map)
        // The flag is set only after the request has been handed off, and it is cleared by either
        // onSecondResult or onLoadMoreFailed.
        loadMoreInFlight = true
    }

    override fun onSecondResult(requestCode: Int, json: String?) {
        loadMoreInFlight = false
        if (ignoreLoadMoreReply) {
            ignoreLoadMoreReply = false
            return
        }
        val response = GsonUtil.fromJson(json, VideoTeachBean::class.java)
        // A reply that cannot be parsed counts as a failed page: after page 2 fails, pageIndex
        // goes back to 1 and the next attempt asks for 2 again.
        if (response == null){
            pageIndex--
            footerPresenter?.showClickToLoad(footerView)
            return
        }
        // Rows are appended when present. A null rows list and an empty one both switch the footer
        // to no-more.
        response.data?.rows?.also { videoAdapter?.addData(it) }?: footerPresenter?.showNoMore(footerView)
        if (response.data?.rows?.size == 0) {
            footerPresenter?.showNoMore(footerView)
        }
    }

    /**
     * An ignored reply clears only the flag, because loadFirstPage has already reset pageIndex to
     * 1 and decrementing it would make it 0.
     */
    private fun onLoadMoreFailed(message: String?) {
        loadMoreInFlight = false
        if (ignoreLoadMoreReply) {
            ignoreLoadMoreReply = false
        } else {
            pageIndex--
            footerPresenter?.showClickToLoad(footerView)
        }
        ToastUtils.show(message)
    }

    override fun onLoadMore() {
        loadNextPage()
    }

    // 129 is sent when a video dialog opens, 130 when it is dismissed
    override fun requestData(action: Int) {
        when (action) {
            129 -> {
                val requestBrowse = HashMap<String, String>()
                requestBrowse["Os"] = "android"
                // Both the start and end requests read the row at selectedPosition, so the end
                // request is sent for the same row that the start request named.
                requestBrowse["User_id"] = videoAdapter?.getItem(selectedPosition)?.user_id.toString()
                requestBrowse["Type"] = "9"
                requestBrowse["Content_id"] = videoAdapter?.getItem(selectedPosition)?.id.toString()
                requestBrowse["Local_link"] = InstructionalVideoFragment.javaClass.name
                actionPresenter?.sendParams(129, mContext, ApiConstants.ApiEndpoints.BROWSE_START, requestBrowse)
            }
            130 -> {
                val request = HashMap<String, String>()
                request["User_id"] = videoAdapter?.getItem(selectedPosition)?.user_id.toString()
                request["Type"] = "9"
                request["Content_id"] = videoAdapter?.getItem(selectedPosition)?.id.toString()
                request["Local_link"] = InstructionalVideoFragment.javaClass.name
                actionPresenter?.sendParams(130, mContext, ApiConstants.ApiEndpoints.BROWSE_END, request)
            }
        }
    }

    /**
     * Replies to the browse requests need no handling here.
     */
    override fun onResult(requestCode: Int, message: String?) {
        when (requestCode) {
            129 -> {

            }
            130 -> {

            }
        }
    }

    /**
     * A failed load-more rolls back its page. Every other code, including the first-page request
     * 1, only shows the message.
     */
    override fun onError(requestCode: Int, message: String?) {
        when (requestCode) {
            129 -> {

            }
            130 -> {

            }
            2 -> onLoadMoreFailed(message)
            else -> ToastUtils.show(message)
        }
    }

    /**
     * Routed the same way as onError, so both failure kinds leave the paging state consistent.
     */
    override fun onFailure(requestCode: Int, message: String?) {
        when (requestCode) {
            129 -> {

            }
            130 -> {

            }
            2 -> onLoadMoreFailed(message)
            else -> ToastUtils.show(message)
        }
    }

    override fun onStatus(requestCode: Int, loading: Boolean) {
        isLoading = loading
        // The end of any request stops the refresh spinner.
        if (!loading) view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)?.isRefreshing = false
    }

    private val scrollListener: MyScrollListener = object : MyScrollListener() {
        override fun onLoadMore() {
            loadNextPage()
        }
    }

    /**
     * The position is stored before the dialog opens, because the browse requests sent on opening
     * and on dismiss look the row up by it.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        selectedPosition = position
        showVideoDialog(videoAdapter?.getItem(position))
        requestData(129)
    }

    private fun showVideoDialog(row: VideoTeachBean.Data.Row?) {
        // One dialog is created and reused for all clicks; each opening inflates a new content
        // view for the clicked row.
        if (videoDialog == null) {
            videoDialog = RxDialog(mContext, 1f, Gravity.BOTTOM, R.style.dialog_animation)
        }
        if (videoDialog?.isShowing == true) {
            return
        }
        val videoPlayerLayout = LayoutInflater.from(mContext).inflate(R.layout.dialog_video, null)
        videoPlayerLayout.findViewById<JCVideoPlayer>(R.id.jc_video_player).setUp(row?.url, row?.cover_img, row?.title, false)
        GlideImageUtils.loadCircleAvatar(context, row?.head_img, videoPlayerLayout.findViewById<ImageView>(R.id.iv_author_head))
        videoPlayerLayout.findViewById<TextView>(R.id.tv_title)?.text = row?.title
        videoPlayerLayout.findViewById<TextView>(R.id.tv_nick_name)?.text = row?.nickname
        // A missing browse count shows as "0".
        videoPlayerLayout.findViewById<TextView>(R.id.tv_browse_count)?.text = row?.browse_count?.toString()?:"0"
        videoPlayerLayout.findViewById<View>(R.id.iv_close).setOnClickListener { videoDialog?.dismiss() }
        videoPlayerLayout.findViewById<View>(R.id.iv_share).setOnClickListener {
            val shareBean = ShareBean(row?.title, row?.title, row?.url, row?.cover_img)
            val shareMenuDialog = ShareMenuDialog(mContext)
            shareMenuDialog.showShareDialog(shareBean)
            shareMenuDialog.dialog.setCanceledOnTouchOutside(true)
            shareMenuDialog.dialog.setCancelable(true)
        }
        // The listener is set again on every opening, and closing the dialog by the close icon,
        // back or an outside touch all lead to the browse-end request.
        videoDialog?.setOnDismissListener { requestData(130) }
        videoDialog?.applyLayout()
        videoDialog?.setNoAnimation()
        videoDialog?.setCancelable(true)
        videoDialog?.setCanceledOnTouchOutside(true)
        videoDialog?.setContentView(videoPlayerLayout)
        videoDialog?.show()
    }

    override fun onPause() {
        super.onPause()
        // Stops any video playing in the dialog when the fragment is paused.
        JCVideoPlayer.releaseAllVideos()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun newInstance(parent_id: Int): Fragment {
        // The parent id travels in the arguments and is read back in dispatchInvisible under
        // PARENT_ID_KEY.
        val fragment = InstructionalVideoFragment()
        val bundle = Bundle()
        bundle.putInt(PARENT_ID_KEY, parent_id)
        fragment.arguments = bundle
        return fragment
    }

    companion object {

        const val PARENT_ID_KEY = "parent_id_key"
    }
}
