/*
 * Lists works from the MY_WORK_LIST endpoint in a three-column grid, filtered by a pager type
 * taken from the fragment arguments and by a search keyword that arrives as an event. Page loads
 * are sent through listPresenter with request code 1 for the first page and 2 for later pages of
 * 21 rows; onFirstResult replaces the grid behind a placeholder row and onSecondResult appends.
 * Row actions are sent through actionPresenter with codes 246 and 247 for deletes and 25 for
 * article detail, and onResult handles their replies. A child click records the row in
 * selectedPosition, requestData copies it to requestPosition, and onStatus keeps isProcessing
 * current so next-page loads wait while a request runs.
 */
package com.selnodex.itop.fragment.myWorks

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutCompat
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.selnodex.itop.R
import com.selnodex.itop.activity.home.RecommendActivity
import com.selnodex.itop.activity.make.MakeDetailActivity
import com.selnodex.itop.activity.share.ShareMenuDialog
import com.selnodex.itop.adapter.my.MyWorkAdapter
import com.selnodex.itop.base.BaseFragment
import com.selnodex.itop.editWebJs.EditWebActivity
import com.selnodex.itop.listener.MyScrollListener
import com.selnodex.itop.model.ArticleGetDetailBean
import com.selnodex.itop.model.PostResult
import com.selnodex.itop.model.ShareBean
import com.selnodex.itop.model.my.MyWorkBean
import com.selnodex.itop.model.my.WorkMenuBean
import com.selnodex.itop.view.SpaceItemDecoration

import kotlinx.android.synthetic.main.base_recycler_view.*

import unnamed.ActivityNavigator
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
import unnamed.WorkMenuDialog

/**
 * One fragment instance serves as the refresh, load-more, request-callback and child-click
 * listener, so all of these paths share the paging and position fields below.
 */
class MyWorkFragment : BaseFragment(),
    SwipeRefreshLayout.OnRefreshListener,
    LoadMoreListener,
    RequestCallback2,
    RequestCallback,
    BaseQuickAdapter.OnItemChildClickListener {

    /**
     * One-based page number sent as PageIndex; loadFirstPage resets it to 1 and loadNextPage
     * raises it by one per request.
     */
    private var pageIndex = 1

    private var listPresenter: NetworkErrorHandler? = null
    private var actionPresenter: ResultListener? = null

    /**
     * Drives the footer view that shows no-more, loading and click-to-load states.
     */
    private var statusHelper: DefaultLoadMoreView? = null
    private var statusView: View? = null

    private var workAdapter: MyWorkAdapter? = null

    /**
     * Starts true, so loadNextPage does nothing until onStatus first reports that no request is
     * running.
     */
    private var isProcessing = true

    /**
     * Adapter position of the last child click, or -1 before any click.
     */
    private var selectedPosition = -1

    /**
     * Copy of selectedPosition taken when requestData sends a request, read by onResult to find
     * the row the reply belongs to.
     */
    private var requestPosition = -1

    /**
     * Read from the arguments in dispatchInvisible; the default -1 matches no TYPE_ constant, so
     * no type filter is sent.
     */
    private var pagerType: Int? = -1

    //全局搜索关键字
    private var keyword: String? = ""

    /**
     * Scroll-driven load-more; it shares the isProcessing guard in loadNextPage with the adapter's
     * own load-more callback.
     */
    private val scrollListener = object : MyScrollListener() {
        override fun onLoadMore() {
            loadNextPage()
        }
    }

    override fun tryLoadData() = true

    /**
     * Only the "my_work_keywork" tag is handled; its result must be a String, and it becomes the
     * title filter for a fresh first-page load.
     */
    override fun onEvent(postResult: PostResult?) {
        postResult?.let {
            when (it.tag) {
                "my_work_keywork" -> {
                    keyword = it.result as String
                    checkNetworkAndRefresh()
                }
            }
        }
    }

    override fun getLayoutId() = R.layout.base_recycler_view

    /**
     * Builds the presenters and footer before setupRecyclerView, which needs statusHelper and
     * statusView to already exist. The arguments are read with !!, so the fragment must be created
     * with a Bundle, as newInstance does.
     */
    override fun dispatchInvisible() {
        pagerType = arguments!!.getInt(PAGER_KEY, -1)
        actionPresenter = ApiErrorHandler(mContext, this)
        listPresenter = NetworkErrorHandler(mContext, this)
        statusHelper = DefaultLoadMoreView(mContext, this)
        statusView = statusHelper?.createView()
        swipe_refresh_layout.setOnRefreshListener(this)
        recycler_view.addOnScrollListener(scrollListener)
        setupRecyclerView()
    }

    /**
     * The first data load runs here, through the same network check as a keyword change.
     */
    override fun onLazyLoad() {
        checkNetworkAndRefresh()
    }

    private fun setupRecyclerView() {
        // The adapter starts with no data; the first-page reply fills it.
        workAdapter = MyWorkAdapter(null, context)
        // Despite its name this is a three-column GridLayoutManager; the lazy value is created on
        // first read in the next line.
        val linearLayoutManager by lazy {
            GridLayoutManager(context, 3)
        }
        recycler_view.layoutManager = linearLayoutManager
        //设置两侧外边距
        val params = LinearLayoutCompat.LayoutParams(
            LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
            LinearLayoutCompat.LayoutParams.WRAP_CONTENT
        )
        // 10dp margins on each side of rl_root keep the grid off the screen edges.
        params.leftMargin = DensityUtils.dp2px(mContext, 10f)
        params.rightMargin = DensityUtils.dp2px(mContext, 10f)
        rl_root.layoutParams = params
        //RecyclerView的元素间距
        val dividerHeight = DensityUtils.dp2px(mContext, 5f)
        recycler_view.addItemDecoration(SpaceItemDecoration(dividerHeight, 1))

        recycler_view.adapter = workAdapter
        // The footer starts in the no-more state; onFirstResult attaches it only after a full
        // page.
        statusHelper?.showNoMore(statusView)
        workAdapter?.onItemChildClickListener = this
    }

    //检测网络，有网刷新,无网则show 暂无网络
    private fun checkNetworkAndRefresh() {
        // The first-page load is posted 200 ms later and skipped when the swipe layout is already
        // gone. With no network, swipe refresh is disabled so the user cannot pull to retry
        // against a dead connection.
        if (NetworkUtils.isNetworkAvailable(mContext)) {
            if (swipe_refresh_layout != null)
                swipe_refresh_layout.postDelayed({
                    showRetryText("请稍等...")
                    swipe_refresh_layout.isEnabled = true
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

    /**
     * With no network the spinner is stopped and super is not called, so the current status stays
     * on screen; otherwise the status is cleared and a fresh first-page load follows.
     */
    override fun dismissStatus() {
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            swipe_refresh_layout.isRefreshing = false
            ToastUtils.show("网络不给力")
            return
        }
        super.dismissStatus()
        checkNetworkAndRefresh()
    }

    /**
     * Request code 1 marks the first page. The filter maps pagerType to a server value, for
     * example TYPE_POSTER (4) sends Product_type=5 and TYPE_ALL sends Publish_type_list=2,3.
     */
    override fun loadFirstPage() {
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            ToastUtils.show("网络不给力")
            swipe_refresh_layout.isRefreshing = false
        } else {
            pageIndex = 1
            val params = mutableMapOf<String, String>()
            when (pagerType) {
                TYPE_ALL -> params["Publish_type_list"] = "2,3"
                TYPE_SCENE -> params["Product_type"] = "1"
                TYPE_SINGLE -> params["Product_type"] = "2"
                TYPE_VIDEO -> params["Product_type"] = "3"
                TYPE_POSTER -> params["Product_type"] = "5"
                TYPE_CARD -> params["Product_type"] = "7"
            }

            // A null keyword is sent as an empty title.
            params["title"] = keyword ?: ""
            params["PageIndex"] = pageIndex.toString()
            params["PageCount"] = 21.toString() // 每页条数
            listPresenter?.dispatch(
                1,
                mContext,
                ApiConstants.ApiEndpoints.MY_WORK_LIST,
                params
            )
        }
    }

    /**
     * When rows parse, the grid is rebuilt as the placeholder row followed by the fetched rows and
     * scrolled to the top. If parsing gives null rows, the current items stay as they were.
     */
    override fun onFirstResult(requestCode: Int, message: String?) {
        swipe_refresh_layout?.isRefreshing = false
        val dataList = GsonUtil.fromJson<MyWorkBean>(message, MyWorkBean::class.java)?.data?.rows
        if (dataList != null) {
            // 首位占位项（itemType = -1）
            val fiveStarWorkBean = MyWorkBean.Data.Row()
            fiveStarWorkBean.itemType = -1
            val list = mutableListOf(fiveStarWorkBean)
            workAdapter?.setNewData(list)
            workAdapter?.addData(dataList)
            recycler_view?.scrollToPosition(0)
        }
        // The empty-data icon and resetStatus are chosen from what the adapter holds after the
        // update.
        if (workAdapter?.data?.isEmpty() == true) {
            showStatusIcon(R.drawable.icon_default_no_data, "暂无作品记录哦～")
        } else {
            resetStatus()
        }
        // The count leaves out the placeholder row, so only a page of 21 fetched rows, the
        // requested size, counts as full.
        val pageCount = dataList?.size ?: 0
        // Example: 21 rows fetched means another page may exist, so the footer is attached; the
        // parent check stops the same view being added twice after a repeat refresh. With 20 rows
        // the footer is not added.
        if (pageCount >= 21) { //如果数据是满页就可能有更多，显示加载更多
            workAdapter?.loadMoreComplete()
            if (statusView?.parent == null) workAdapter?.addFooterView(statusView)
        } else { // 数据不足一页，不开启加载更多
            workAdapter?.loadMoreComplete()
        }
    }

    /**
     * Skipped while any request is in flight, which stops scroll events from sending duplicate
     * page requests.
     */
    override fun loadNextPage() {
        if (isProcessing) {
            return
        }
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            ToastUtils.show("网络不给力")
            statusHelper?.showClickToLoad(statusView)
        } else {
            // pageIndex is raised before the request is sent. A failed request lowers it again,
            // so a retry repeats the same page.
            pageIndex++
            statusHelper?.showLoading(statusView)
            // Same filter and page size as loadFirstPage, sent with request code 2 so onError and
            // onFailure can roll back pageIndex.
            val params = mutableMapOf<String, String>()
            when (pagerType) {
                TYPE_ALL -> params["Publish_type_list"] = "2,3"
                TYPE_SCENE -> params["Product_type"] = "1"
                TYPE_SINGLE -> params["Product_type"] = "2"
                TYPE_VIDEO -> params["Product_type"] = "3"
                TYPE_POSTER -> params["Product_type"] = "5"
                TYPE_CARD -> params["Product_type"] = "7"
            }

            params["title"] = keyword ?: ""
            params["PageIndex"] = pageIndex.toString()
            params["PageCount"] = 21.toString() // 每页条数
            listPresenter?.dispatch(
                2,
                mContext,
                ApiConstants.ApiEndpoints.MY_WORK_LIST,
                params
            )
        }
    }

    /**
     * Rows are appended after the existing items. Both a missing rows list and an empty one switch
     * the footer to no-more; a reply that fails to parse changes nothing.
     */
    override fun onSecondResult(requestCode: Int, message: String?) {
        val bean = GsonUtil.fromJson<MyWorkBean>(message, MyWorkBean::class.java)
        if (bean != null) {
            val dataList = bean.data?.rows
            if (dataList != null) {
                workAdapter?.addData(dataList)
            } else {
                statusHelper?.showNoMore(statusView)
            }
            val arrSite = bean.data?.rows
            if (arrSite?.size == 0) {
                statusHelper?.showNoMore(statusView)
            }
        }
    }

    /**
     * Load-more from the adapter goes through the same guarded path as scrolling.
     */
    override fun onLoadMore() {
        loadNextPage()
    }

    /**
     * Each code sends the id of the row at selectedPosition: 246 deletes a product work, 247
     * deletes an article work and 25 fetches article detail for the menu.
     */
    override fun requestData(requestCode: Int) {
        requestPosition = selectedPosition
        when (requestCode) {
            246 -> {
                val params = hashMapOf<String, String>()
                params["id"] = workAdapter?.getItem(selectedPosition)?.id.toString()
                actionPresenter?.sendParams(requestCode, mContext, ApiConstants.ApiEndpoints.DELETE_PRODUCT_WORK, params)
            }
            247 -> {
                val params = hashMapOf<String, String>()
                params["id"] = workAdapter?.getItem(selectedPosition)?.id.toString()
                actionPresenter?.sendParams(requestCode, mContext, ApiConstants.ApiEndpoints.DELETE_ARTICLE_WORK, params)
            }
            25 -> {
                val params = hashMapOf<String, String>()
                params["id"] = workAdapter?.getItem(selectedPosition)?.id.toString()
                actionPresenter?.sendParams(requestCode, mContext, ApiConstants.ApiEndpoints.ARTICLE_GET_DETAIL, params)
            }

        }
    }

    override fun onResult(requestCode: Int, message: String?) {
        when (requestCode) {
            246, 247 -> {
                ToastUtils.show("删除成功")
                // The row removed is the one recorded when the request was sent, so a child click
                // while the delete is in flight does not change it.
                workAdapter?.remove(requestPosition)
                if (workAdapter?.data?.isEmpty() == true) {
                    showStatusIcon(R.drawable.icon_default_no_data, "暂无作品记录哦～")
                } else {
                    resetStatus()
                }
            }
            // The menu data mixes the list row (id, product_id, publish_type) with the fetched
            // article detail (title, url, cover and order fields).
            25 -> {
                val bean =
                    GsonUtil.fromJson<ArticleGetDetailBean>(message, ArticleGetDetailBean::class.java)?.data
                val position = requestPosition
                val work = workAdapter?.getItem(position)
                val workBean = WorkMenuBean(
                    id = work?.id,
                    product_id = work?.product_id,
                    data_last_public_order_id = bean?.data_last_public_order_id,
                    last_public_order_id = bean?.last_public_order_id,
                    publish_type = work?.publish_type,
                    title = bean?.title,
                    url = bean?.url,
                    cover_img = bean?.cover_img,
                    description = bean?.description,
                    is_public_order = bean?.public_order
                )
                val dialog = WorkMenuDialog()
                dialog.show(context, workBean, "all_show")
                // Before deleting, selectedPosition is set back to the row this menu was opened
                // for, because requestData copies selectedPosition into requestPosition.
                dialog.setCallback {
                    selectedPosition = position
                    requestData(247)
                }
            }
        }
    }

    /**
     * Only a failed next-page request (code 2) undoes its pageIndex increment and offers
     * click-to-load; other codes just show the message.
     */
    override fun onError(requestCode: Int, message: String?) {
        ToastUtils.show(message)
        if (requestCode == 2) {
            pageIndex--
            statusHelper?.showClickToLoad(statusView)
        }
    }

    /**
     * Same rollback as onError, so either failure path leaves pageIndex on the last loaded page.
     */
    override fun onFailure(requestCode: Int, message: String?) {
        ToastUtils.show(message)
        if (requestCode == 2) {
            pageIndex--
            statusHelper?.showClickToLoad(statusView)
        }
    }

    /**
     * One flag serves every request code, so a running delete or detail request also holds back
     * next-page loads.
     */
    override fun onStatus(requestCode: Int, processing: Boolean) {
        isProcessing = processing
        // The pull-to-refresh spinner is cleared when any request ends.
        if (!processing) swipe_refresh_layout.isRefreshing = false
        if (processing) {
            when (requestCode) {
                // Only deletes show a blocking dialog while running; the dialog is dismissed when
                // any request ends.
                246, 247 -> showLoadingDialog("删除中...", true)
            }
        } else {
            dismissLoadingDialog()
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Pager types passed to newInstance; each selects a different server filter and a
         * different creation screen for the add card.
         */
        private const val TYPE_ALL = 0
        private const val TYPE_SCENE = 1
        private const val TYPE_SINGLE = 2
        private const val TYPE_VIDEO = 3
        private const val TYPE_POSTER = 4
        private const val TYPE_CARD = 5

        const val PAGER_KEY = "pager_key"
        /**
         * Stores the pager type under PAGER_KEY, where dispatchInvisible reads it back.
         */
        fun newInstance(pagerType: Int): Fragment {
            val fragment = MyWorkFragment()
            val bundle = Bundle()
            bundle.putInt(PAGER_KEY, pagerType)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * The position is recorded before the switch, so every branch and any request it starts act on
     * the clicked row.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        selectedPosition = position
        when (view?.id) {
            // The add card opens EditWebActivity: TYPE_ALL asks for "add_edit_web", and each other
            // type asks for "specify_type_creation" with its own creation key.
            R.id.cv_add_work -> {
                when (pagerType) {
                    TYPE_ALL -> {
                        val bundle = Bundle()
                        bundle.putString("start_activity_key", "add_edit_web")
                        openActivity(EditWebActivity::class.java, bundle)
                    }
                    TYPE_SCENE -> {
                        val bundle = Bundle()
                        bundle.putString("specify_type_creation_key", "scene")
                        bundle.putString("start_activity_key", "specify_type_creation")
                        ActivityNavigator.startActivity(mContext, EditWebActivity::class.java, bundle)
                    }
                    TYPE_SINGLE -> {
                        val bundle = Bundle()
                        bundle.putString("specify_type_creation_key", "single")
                        bundle.putString("start_activity_key", "specify_type_creation")
                        ActivityNavigator.startActivity(mContext, EditWebActivity::class.java, bundle)
                    }
                    TYPE_VIDEO -> {
                        val bundle = Bundle()
                        bundle.putString("specify_type_creation_key", "video")
                        bundle.putString("start_activity_key", "specify_type_creation")
                        ActivityNavigator.startActivity(mContext, EditWebActivity::class.java, bundle)
                    }
                    TYPE_POSTER -> {
                        val bundle = Bundle()
                        bundle.putString("specify_type_creation_key", "poster")
                        bundle.putString("start_activity_key", "specify_type_creation")
                        ActivityNavigator.startActivity(mContext, EditWebActivity::class.java, bundle)
                    }
                    TYPE_CARD -> {
                        val bundle = Bundle()
                        bundle.putString("specify_type_creation_key", "card")
                        bundle.putString("start_activity_key", "specify_type_creation")
                        ActivityNavigator.startActivity(mContext, EditWebActivity::class.java, bundle)
                    }
                }
            }
            R.id.tv_share -> {
                // ClickGuard gates the share dialog; when it refuses, no dialog opens.
                if (ClickGuard.allowClickWithToast()) {
                    // The share title, description, url and image all come from the clicked row.
                    val shareBean = ShareBean(
                        workAdapter?.getItem(selectedPosition)?.share_title,
                        workAdapter?.getItem(selectedPosition)?.share_description,
                        workAdapter?.getItem(selectedPosition)?.share_url,
                        workAdapter?.getItem(selectedPosition)?.share_img
                    )
                    val dialog = ShareMenuDialog(context)
                    dialog.showShareDialog(shareBean)
                    dialog.dialog.setCanceledOnTouchOutside(true)
                    dialog.dialog.setCancelable(true)
                }
            }
            R.id.tv_administration -> {
                // publish_type 3 rows first fetch article detail (code 25) and build their menu in
                // onResult; publish_type 2 rows build the menu at once from the row and delete as
                // a product (code 246). Other values do nothing.
                when (workAdapter?.getItem(selectedPosition)?.publish_type) {
                    3 -> {
                        requestData(25)
                    }
                    2 -> {
                        val work = workAdapter?.getItem(selectedPosition)
                        val workBean = WorkMenuBean(
                            id = work?.id,
                            product_id = workAdapter?.getItem(selectedPosition)?.product_id,
                            data_last_public_order_id = work?.data_last_public_order_id,
                            last_public_order_id = work?.last_public_order_id,
                            publish_type = work?.publish_type,
                            title = work?.title,
                            url = work?.url,
                            cover_img = work?.cover_img,
                            description = work?.description,
                            is_public_order = work?.is_public_order
                        )
                        val dialog = WorkMenuDialog()
                        dialog.show(context, workBean, "work_red_envelopes")
                        // The delete uses whatever selectedPosition holds when the menu callback
                        // runs.
                        dialog.setCallback {
                            requestData(246)
                        }
                    }
                }
            }
            R.id.cv_work -> {
                // Opening a work also branches on publish_type: 3 opens RecommendActivity with the
                // article id and its is_public_order flag, defaulting to false, and 2 opens
                // MakeDetailActivity in "is_my" mode.
                when (workAdapter?.getItem(selectedPosition)?.publish_type) {
                    3 -> {
                        val bundle = Bundle()
                        bundle.putBoolean(
                            "is_public_order",
                            workAdapter?.getItem(selectedPosition)?.is_public_order
                                ?: false
                        )
                        bundle.putString(
                            "article_id",
                            workAdapter?.getItem(selectedPosition)?.id.toString()
                        )
                        ActivityNavigator.startActivity(context, RecommendActivity::class.java, bundle)
                    }
                    2 -> {
                        val bundle = Bundle()
                        bundle.putString("start_activity_type", "is_my")
                        bundle.putString(
                            "id_key",
                            workAdapter?.getItem(selectedPosition)?.id.toString()
                        )
                        ActivityNavigator.startActivity(context, MakeDetailActivity::class.java, bundle)
                    }
                }
            }

        }
    }
}
