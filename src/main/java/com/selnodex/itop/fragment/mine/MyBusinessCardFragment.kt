/*
 * Shows a paged list of business cards, either the user's own or collected ones depending on the
 * type argument, with pull-to-refresh, a load-more footer and per-row edit, share and delete
 * actions. initData reads the type and wires the handlers, and onLazyLoad starts the first load
 * through checkNetworkAndRefresh and loadFirstPage with request code 1. Scrolling or the footer
 * calls loadNextPage with code 2. onFirstResult replaces the rows and onSecondResult appends them.
 * Share and delete go through requestData with codes 47 and 205 and are answered in onResult,
 * using the row index kept in pos. The local items list mirrors the adapter's rows, so one index
 * addresses both.
 */
package com.selnodex.itop.fragment.mine

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.orhanobut.logger.Logger
import com.selnodex.itop.R
import com.selnodex.itop.activity.share.ShareMenuDialog
import com.selnodex.itop.adapter.MyBusinessCardAdapter
import com.selnodex.itop.base.BaseFragment
import com.selnodex.itop.editWebJs.EditWebActivity
import com.selnodex.itop.listener.MyScrollListener
import com.selnodex.itop.model.MyBusinessCardBean
import com.selnodex.itop.model.ProductGetDetailBean
import com.selnodex.itop.model.ShareBean
import com.selnodex.itop.view.SpaceItemDecoration

import kotlinx.android.synthetic.main.fragment_my_business_card.*

import unnamed.ActivityNavigator
import unnamed.ApiConstants
import unnamed.ApiErrorHandler
import unnamed.AppUtils
import unnamed.ClickGuard
import unnamed.ConfirmDialog
import unnamed.DefaultLoadMoreView
import unnamed.DensityUtils
import unnamed.GsonUtil
import unnamed.LoadMoreListener
import unnamed.NetworkCallback
import unnamed.NetworkErrorHandler
import unnamed.NetworkUtils
import unnamed.RequestCallback2
import unnamed.ResultListener
import unnamed.StringUtil
import unnamed.ToastUtils

class MyBusinessCardFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener,
    LoadMoreListener, RequestCallback2, NetworkCallback, BaseQuickAdapter.OnItemChildClickListener,
    BaseQuickAdapter.OnItemClickListener {

    companion object {

        /**
         * Only these two values are handled. With any other type no list request is sent and no
         * empty-state view is chosen.
         */
        const val TYPE_MINE = 1
        const val TYPE_COLLECT = 0
        /**
         * The type is stored in the fragment arguments so that initData can read it back after the
         * fragment is recreated.
         */
        private const val ACTIVITY_TYPE_KEY = "actvity_type_key"

        fun newInstance(type: Int): Fragment {
            val fragment = MyBusinessCardFragment()
            val bundle = Bundle()
            bundle.putInt(ACTIVITY_TYPE_KEY, type)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Stays 0, which equals TYPE_COLLECT, until initData reads the argument.
     */
    private var type = 0

    private var resultListener: ResultListener? = null
    private var netWorkResultListener: NetworkErrorHandler? = null
    private var loadMoreView: DefaultLoadMoreView? = null
    private var mFooterView: View? = null
    private var adapter: MyBusinessCardAdapter? = null

    /**
     * Set only from onStatus's tag, and checked by loadNextPage so that a second page request is
     * not started while one is running.
     */
    private var isLoading: Boolean = false
    private var pos: Int = 0
    /**
     * Copied from pos when a delete is requested, so the row removed in onResult is the one
     * confirmed even if pos changes in the meantime.
     */
    private var deletePos: Int = 0
    /**
     * One-based page number sent as PageIndex; loadFirstPage sets it back to 1.
     */
    private var pageIndex = 1

    override fun tryLoadData(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_my_business_card
    }

    override fun initData() {
        // Throws if the fragment was created without arguments, i.e. not through newInstance.
        type = arguments!!.getInt(ACTIVITY_TYPE_KEY)
        resultListener = ApiErrorHandler(mContext, this)
        netWorkResultListener = NetworkErrorHandler(mContext, this)

        loadMoreView = DefaultLoadMoreView(mContext, this)
        // One footer view is created and reused for the whole list. showNoMore, showClickToLoad
        // and showLoading only switch its state.
        mFooterView = loadMoreView?.createView()
        swipe_refresh_layout.setOnRefreshListener(this)
        // The inner scrollListener forwards its onLoadMore to loadNextPage, the same path as the
        // footer.
        recycler_view.addOnScrollListener(scrollListener())

        setupRecycler()
    }

    override fun onLazyLoad() {
        checkNetworkAndRefresh()
    }

    inner class scrollListener : MyScrollListener() {

        override fun onLoadMore() {
            loadNextPage()
        }
    }

    private fun setupRecycler() {
        adapter = MyBusinessCardAdapter(type)
        // The lazy delegate is read on the next line, so the manager is built at once.
        val linearLayoutManager by lazy {
            LinearLayoutManager(activity)
        }
        recycler_view.layoutManager = linearLayoutManager
        //添加分割线
        recycler_view.addItemDecoration(
            SpaceItemDecoration(
                DensityUtils.dp2px(mContext, 20f),
                0
            )
        )

        recycler_view.adapter = adapter
        // The footer starts in the no-more state but is not attached to the adapter until
        // onFirstResult gets a full page.
        loadMoreView?.showNoMore(mFooterView)

        adapter?.onItemChildClickListener = this
        adapter?.onItemClickListener = this

    }

    private fun checkNetworkAndRefresh() {
        if (NetworkUtils.isNetworkAvailable(mContext)) {
            if (swipe_refresh_layout != null) {
                // Waits 200 ms before loading. The view may be destroyed during that delay, hence
                // the null check inside the runnable.
                swipe_refresh_layout.postDelayed({
                    if (swipe_refresh_layout == null) return@postDelayed
                    showRetryText("请稍等...")
                    swipe_refresh_layout.isEnabled = true
                    loadFirstPage()
                }, 200)
            }
        } else {
            // Without a network, pull-to-refresh is disabled and only the retry text is shown.
            // dismissStatus re-enters this method once the network is back.
            swipe_refresh_layout.isEnabled = false
            ToastUtils.show("网络不给力")
            showRetryText("暂时木有网络,刷新看看?")
        }
    }

    /************** 刷新 */
    override fun onRefresh() {
        this.loadFirstPage()
    }

    override fun loadFirstPage() {
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            ToastUtils.show("网络不给力")
            swipe_refresh_layout.isRefreshing = false
            return
        }
        // Every first-page load starts again from page 1, including a pull-to-refresh after
        // several pages were appended.
        pageIndex = 1
        Logger.d("---->:$pageIndex")
        val map = mutableMapOf<String, String>()
        map["PageIndex"] = pageIndex.toString()
        map["PageCount"] = 20.toString()

        // Request code 1 marks a first-page load. onError and onFailure only correct pageIndex for
        // code 2.
        when (type) {
            TYPE_MINE -> {
                netWorkResultListener?.dispatch(
                    1, mContext,
                    ApiConstants.ApiEndpoints.CARD_LIST_MINE,
                    map
                )
            }
            TYPE_COLLECT -> {
                netWorkResultListener?.dispatch(
                    1, mContext,
                    ApiConstants.ApiEndpoints.CARD_LIST_COLLECT,
                    map
                )
            }
        }
    }


    override fun onFirstResult(requestCode: Int, response: String?) {
        Logger.d("---->:$response")

        // If parsing yields no bean or no rows, items keeps its previous content, so the status
        // and footer below are worked out from the old list.
        val bean = GsonUtil.fromJson(response, MyBusinessCardBean::class.java)
        bean?.let {
            val rows = bean.data?.rows
            if (rows != null) {
                items.clear()
                items.addAll(rows as Collection<MyBusinessCardBean.Data.Row>)
                adapter?.setNewData(rows)
            }
        }

        // Mine shows a plain empty icon. Collect also offers a button that leads to onRetryClick.
        if (items.size == 0) {
            when (type) {
                TYPE_MINE ->
                    showStatusIcon(R.drawable.icon_default_business_card, "暂无名片哦～")
                TYPE_COLLECT ->
                    showStatusWithRetry(
                        R.drawable.icon_default_business_card,
                        "亲,没有看见您的名片哦～",
                        "去创作"
                    )
            }

        } else {
            resetStatus()
        }

        // a full page may have more rows: also attach the load-more footer
        if (items.size >= 20) {
            // Old footers are removed first so that repeated refreshes never stack a second
            // footer.
            adapter?.removeAllFooterView()
            loadMoreView?.showClickToLoad(mFooterView)
            adapter?.addFooterView(mFooterView)
        } else {
            adapter?.removeAllFooterView()
        }

    }


    /************** 加载更多 */
    private val items = ArrayList<MyBusinessCardBean.Data.Row>()

    /**
     * Called through LoadMoreListener, which was handed to DefaultLoadMoreView in initData, so a
     * footer click lands here.
     */
    override fun onLoadMore() {
        loadNextPage()
    }

    override fun loadNextPage() {
        if (isLoading) return
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            ToastUtils.show("网络不给力")
            // No network leaves pageIndex unchanged and puts the footer back to click-to-load, so
            // the same page is asked for on the next try.
            loadMoreView?.showClickToLoad(mFooterView)
            return
        }
        // The page number is raised before the request is sent and is lowered again if the request
        // fails, so the next scroll asks for the same page. Only refreshData resets it to 1.
        pageIndex++
        loadMoreView?.showLoading(mFooterView)

        // After a first page, pageIndex is 1, so this request sends PageIndex "2" and PageCount
        // "20".
        val map = HashMap<String, String>()
        map["PageIndex"] = pageIndex.toString()
        map["PageCount"] = 20.toString()
        when (type) {
            TYPE_MINE ->
                netWorkResultListener?.dispatch(
                    2, mContext,
                    ApiConstants.ApiEndpoints.CARD_LIST_MINE,
                    map
                )
            TYPE_COLLECT ->
                netWorkResultListener?.dispatch(
                    2, mContext,
                    ApiConstants.ApiEndpoints.CARD_LIST_COLLECT,
                    map
                )
        }

    }

    /**
     * Appends a further page to both items and the adapter, so the two lists keep the same order
     * and length.
     */
    override fun onSecondResult(requestCode: Int, response: String?) {
        Logger.d("---->:$response")

        val bean = GsonUtil.fromJson(response, MyBusinessCardBean::class.java)
        if (bean != null) {
            val rows = bean.data?.rows

            if (rows != null) {
                items.addAll(rows as Collection<MyBusinessCardBean.Data.Row>)
                // append the next page to the adapter
                adapter?.addData(rows as Collection<MyBusinessCardBean.Data.Row>)
            } else {
                //没数据
                loadMoreView?.showNoMore(mFooterView)
            }

            // Both a missing rows list and an empty one switch the footer to no-more, which ends
            // further paging by the footer.
            if (bean.data?.rows?.size == 0) {
                //没数据
                loadMoreView?.showNoMore(mFooterView)
            }
        }

    }


    /**
     * Both actions read the row index from pos, which onItemChildClick set on the last child
     * click.
     */
    override fun requestData(code: Int) {
        when (code) {
            47 -> {
                //分享
                val map = mutableMapOf<String, String>()
                with(adapter?.getItem(pos)) {
                    // If the row is absent, Kotlin's null-safe toString puts the text "null" into
                    // the id parameter.
                    map["id"] = this?.product_id.toString()
                }

                resultListener?.sendParams(
                    47, mContext,
                    ApiConstants.ApiEndpoints.PRODUCT_DETAIL,
                    map
                )
            }
            205 -> {
                //删除
                val map = mutableMapOf<String, String>()
                with(adapter?.getItem(pos)) {
                    map["id"] = this?.id.toString()
                }
                // Fixes the row to delete at the moment the request is sent.
                deletePos = pos

                when (type) {
                    TYPE_MINE ->
                        resultListener?.sendParams(
                            205, mContext,
                            ApiConstants.ApiEndpoints.CARD_DELETE_MINE,
                            map
                        )
                    TYPE_COLLECT ->
                        resultListener?.sendParams(
                            205, mContext,
                            ApiConstants.ApiEndpoints.CARD_DELETE_COLLECT,
                            map
                        )
                }
            }
        }
    }


    override fun onResult(requestCode: Int, response: String?) {
        when (requestCode) {
            47 -> {
                //分享
                val bean = GsonUtil.fromJson(response, ProductGetDetailBean::class.java)
                val product = bean?.data?.product

                // The share dialog opens only when the product exists and has a non-blank
                // share_url. Otherwise the response is dropped without a message.
                if (!AppUtils.isEmpty(product) && !AppUtils.isBlank(product?.share_url)) {
                    val title = product?.share_title
                    val description = product?.share_description
                    val url = product?.share_url
                    val imageID = product?.share_img

                    ShareMenuDialog(mContext).showShareDialog(
                        ShareBean(
                            title,
                            description, url,
                            imageID
                        )
                    )
                }
            }
            205 -> {
                //删除
                // remove the deleted row from the adapter
                adapter?.remove(deletePos)
                // Removing the same index from items keeps it aligned with the adapter. The
                // emptiness check below then reads the updated list.
                items.removeAt(deletePos)

                if (items.size == 0) {
                    when (type) {
                        TYPE_MINE ->
                            showStatusIcon(R.drawable.icon_default_business_card, "暂无名片哦～")
                        TYPE_COLLECT ->
                            showStatusWithRetry(
                                R.drawable.icon_default_business_card,
                                "亲,没有看见您的名片哦～",
                                "去创作"
                            )
                    }

                } else {
                    resetStatus()
                }
            }
        }
    }

    override fun onError(requestCode: Int, message: String?) {
        // Only next-page failures (code 2) undo the increment from loadNextPage. For example, page
        // 3 fails, pageIndex goes back to 2, and the next attempt asks for 3 again.
        if (requestCode == 2) pageIndex--
        ToastUtils.show(message)
    }

    override fun onFailure(requestCode: Int, message: String?) {
        if (requestCode == 2) pageIndex--
        ToastUtils.show(message)
    }

    override fun onStatus(requestCode: Int, tag: Boolean) {
        // A true tag marks a request in progress. A false tag also stops the refresh spinner.
        isLoading = tag
        if (!tag) swipe_refresh_layout?.isRefreshing = false
    }

    override fun dismissStatus() {
        // Without a network the status view stays and the spinner stops. With a network, the
        // status is cleared and the first page is requested again.
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            swipe_refresh_layout.isRefreshing = false
            ToastUtils.show("网络不给力")
            return
        }
        super.dismissStatus()
        checkNetworkAndRefresh()
    }

    /**
     * Opens EditWebActivity in creation mode for the "card" type. This is the action behind the
     * "去创作" button of the empty collect state.
     */
    override fun onRetryClick() {
        val bundle = Bundle()
        bundle.putString(
            "specify_type_creation_key",
            "card"
        )
        bundle.putString(
            "start_activity_key",
            "specify_type_creation"
        )
        ActivityNavigator.startActivity(mContext, EditWebActivity::class.java, bundle)
    }

    /***************click*/

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        if (!ClickGuard.allowClick()) {
            return
        }

        //跳webView
        val bundle = Bundle()
        // Reads the row from the fragment's own adapter rather than the callback parameter. Rows
        // without a url open nothing.
        val url = this.adapter?.getItem(position)?.url
        if (AppUtils.isBlank(url)) {
            return
        }
        bundle.putString("url_key", url)
        bundle.putString("start_activity_key", "load_url")

        ActivityNavigator.startActivity(mContext, EditWebActivity::class.java, bundle)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // pos is recorded before the click guard, so a rejected click still moves it. Share and
        // delete read pos later, in performAction, and use whatever row was
        // last touched.
        pos = position

        if (!ClickGuard.allowClick()) {
            return
        }
        when (view?.id) {
            R.id.tv_edit -> {

                val productId = this.adapter?.getItem(position)?.product_id

                // A null id turns into the text "null" before StringUtil.isEmpty sees it. An id of
                // -1 is rejected explicitly.
                if (StringUtil.isEmpty(productId.toString()) || productId == -1) {
                    ToastUtils.show("链接有误,无法编辑!")
                    return
                }

                val bundle = Bundle()
                bundle.putString("product_id", productId.toString())
                bundle.putString("start_activity_key", "edit_web")

                // Uses context here, while the other navigations use mContext.
                ActivityNavigator.startActivity(context, EditWebActivity::class.java, bundle)
            }
            R.id.tv_share -> {

                requestData(47)

            }
            R.id.tv_delete -> {

                // The delete request is sent only from the positive button; "否" just closes the
                // dialog.
                ConfirmDialog.Builder(activity)
                    .setTitle("提示")
                    .setMessage("您确定要删除吗?")
                    .setPositiveButton("是") {
                        requestData(205)
                    }
                    .setNegativeButton("否", null)
                    .show()

            }
        }
    }
    /***************click*/


    override fun onDestroyView() {
        // Adds nothing beyond the base class behaviour.
        super.onDestroyView()
    }
}
