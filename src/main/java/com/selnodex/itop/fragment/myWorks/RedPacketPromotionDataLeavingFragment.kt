/*
 * Shows a paged list of red-packet promotion records for one public order in a swipe-to-refresh
 * RecyclerView. The arguments bundle supplies the order id and a category type; dispatchInvisible
 * wires the views and reads them, and onLazyLoad starts the first fetch. Requests go through
 * presenter.dispatch with id 1 for the first page and id 2 for later pages, and responses arrive
 * at onFirstResult, which replaces the list, or onSecondResult, which appends to it. Both paths
 * share pageIndex, and loadingMore, set from onStatus, keeps a page load from starting while a
 * request is running.
 */
package com.selnodex.itop.fragment.myWorks

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.orhanobut.logger.Logger
import com.selnodex.itop.R
import com.selnodex.itop.adapter.RedPacketPromotionDataLeavingAdapter
import com.selnodex.itop.base.BaseFragment
import com.selnodex.itop.listener.MyScrollListener
import com.selnodex.itop.model.RedPacketPromotionDataLeavingBean
import kotlinx.android.synthetic.main.base_recycler_view.*
import unnamed.ApiConstants
import unnamed.DefaultLoadMoreView
import unnamed.GsonUtil
import unnamed.LoadMoreListener
import unnamed.NetworkErrorHandler
import unnamed.NetworkUtils
import unnamed.RequestCallback
import unnamed.DensityUtils
import unnamed.ToastUtils
import java.util.LinkedHashMap

class RedPacketPromotionDataLeavingFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener, LoadMoreListener,
    RequestCallback {
    /**
     * Builds a fragment whose arguments carry the order id and category type under the private
     * keys below; dispatchInvisible reads them back with the same keys.
     */
    fun newInstance(publicOrderId: String?, categoryType: Int): Fragment {
        val bundle = Bundle()
        bundle.putString(PUBLIC_ORDER_ID_KEY, publicOrderId)
        bundle.putInt(CATEGORY_TYPE_KEY, categoryType)
        val fragment = RedPacketPromotionDataLeavingFragment()
        fragment.arguments = bundle
        return fragment
    }


    /**
     * CATEGORY_1 to CATEGORY_3 are the only category types that requests and row tagging handle.
     * Any other value leaves out the CategoryType parameter and leaves rows untagged.
     */
    companion object {
        private const val PUBLIC_ORDER_ID_KEY = "public_order_id_key"
        private const val CATEGORY_TYPE_KEY = "category_type_key"
        const val CATEGORY_1 = 1
        const val CATEGORY_2 = 2
        const val CATEGORY_3 = 3
    }


    /**
     * 1-based page number sent as PageIndex. fetchFirstPage resets it to 1 and loadNextPage raises
     * it.
     */
    private var pageIndex: Int = 1
    private var adapter: RedPacketPromotionDataLeavingAdapter? = null

    private var presenter: NetworkErrorHandler? = null
    private var footerView: View? = null
    private var loadMoreController: DefaultLoadMoreView? = null
    /**
     * Mirrors onStatus's working flag for every request id, so loadNextPage does nothing while a
     * first-page or next-page request is still running.
     */
    private var loadingMore: Boolean = false

    override fun tryLoadData(): Boolean {
        return false
    }


    override fun getLayoutId(): Int {

        return R.layout.base_recycler_view
    }

    private var publicOrderId: String? = ""
    /**
     * Holds -1 until dispatchInvisible reads the argument. Bundle.getInt returns 0 for a missing
     * key, which also matches no category.
     */
    private var categoryType: Int? = -1

    /**
     * Creates the presenter and load-more controller that every fetch calls through; before this,
     * presenter is null and dispatch calls are skipped. The arguments!! calls throw if the
     * fragment has no arguments bundle.
     */
    override fun dispatchInvisible() {
        presenter = NetworkErrorHandler(mContext, this)
        loadMoreController = DefaultLoadMoreView(mContext, this)
        footerView = loadMoreController?.createView()
        swipe_refresh_layout.setOnRefreshListener(this)
        recycler_view.addOnScrollListener(scrollListener)
        setupRecyclerView()
        publicOrderId = arguments!!.getString(PUBLIC_ORDER_ID_KEY)
        categoryType = arguments!!.getInt(CATEGORY_TYPE_KEY)
        Logger.e("mPublicOrderId---->:" + publicOrderId)
    }

    override fun onLazyLoad() {
        loadFirstPage()
    }


    private fun setupRecyclerView() {
        adapter = RedPacketPromotionDataLeavingAdapter(null)
        // The lazy delegate is read on the next line, so the manager is created at once.
        val linearLayoutManager by lazy { LinearLayoutManager(activity) }
        recycler_view.layoutManager = linearLayoutManager

        // Converts 20 dp to pixels for the top padding of the root layout.
        val px20 = DensityUtils.dp2px(mContext, 20f)

        rl_root.setPadding(0, px20, 0, 0)

        recycler_view.adapter = adapter
        // The footer starts in its no-more state. It is attached to the adapter only after a first
        // page with at least 20 rows.
        loadMoreController?.showNoMore(footerView)
    }

    /**
     * Without network, this only stops the refresh spinner and shows a toast. Otherwise it clears
     * the status and reloads page one.
     */
    override fun dismissStatus() {
        if (!unnamed.NetworkUtils.isNetworkAvailable(mContext)) {
            swipe_refresh_layout.isRefreshing = false
            ToastUtils.show("网络不给力")
        } else {
            super.dismissStatus()
            loadFirstPage()
        }
    }

    /**
     * Without network, pull-to-refresh is disabled and a retry text is shown. With network, after
     * a 200 ms delay it shows a waiting text, re-enables pull-to-refresh and fetches page one,
     * which undoes the earlier offline state.
     */
    override fun loadFirstPage() {
        if (!unnamed.NetworkUtils.isNetworkAvailable(mContext)) {
            swipe_refresh_layout.isEnabled = false
            ToastUtils.show("网络不给力")
            showRetryText("暂时木有网络,刷新看看?")
        } else {
            swipe_refresh_layout?.postDelayed({
                showRetryText("请稍等...")
                swipe_refresh_layout.isEnabled = true
                fetchFirstPage()
            }, 200)
        }
    }


    /**
     * Pull-to-refresh skips loadFirstPage's delay and status text and fetches directly.
     */
    override fun onRefresh() {
        fetchFirstPage()

    }

    fun fetchFirstPage() {

        if (!unnamed.NetworkUtils.isNetworkAvailable(mContext)) {
            ToastUtils.show("网络不给力")
            swipe_refresh_layout.isRefreshing = false
        } else {
            // After pages 1 to 3 have loaded, a refresh still asks for page 1, and the result
            // replaces the whole list.
            pageIndex = 1
            val param: MutableMap<String, String> = LinkedHashMap()
            // Example: categoryType 2 sends CategoryType "2", while -1 or 0 sends no CategoryType
            // key.
            when (categoryType) {
                CATEGORY_1 -> {
                    param["CategoryType"] = CATEGORY_1.toString()
                }
                CATEGORY_2 -> {
                    param["CategoryType"] = CATEGORY_2.toString()
                }
                CATEGORY_3 -> {
                    param["CategoryType"] = CATEGORY_3.toString()
                }
            }
            param["PublicOrderId"] = publicOrderId.toString()
            param["PageIndex"] = pageIndex.toString()
            // The page size of 20 is also the threshold onFirstResult uses to decide whether to
            // attach the load-more footer.
            param["PageCount"] = 20.toString()

            // Request id 1 marks a first-page fetch. onError and onFailure roll back pageIndex
            // only for id 2.
            presenter?.dispatch(1, mContext, ApiConstants.ApiEndpoints.RED_PACKET_PROMOTION_DATA_LEAVING, param)
        }
    }

    /**
     * Replaces the list with the parsed rows and tags each row with categoryType as item_type. It
     * then shows an empty-state icon or clears the status, and attaches the footer only when the
     * list holds at least 20 rows.
     */
    override fun onFirstResult(id: Int, response: String?) {
        // 请求成功，更新状态为正常
        swipe_refresh_layout?.isRefreshing = false
        val bean = GsonUtil.fromJson(response, RedPacketPromotionDataLeavingBean::class.java)

        val data = bean?.data?.rows

        // If the body has no rows, the adapter keeps its old data, and the size checks below run
        // against that data.
        if (!(data == null)) {

            // The let skips null rows, and rows of an unknown category keep their item_type.
            for (data2 in data) {
                when (categoryType) {
                    CATEGORY_1 -> {
                        data2?.let { it.item_type = 1 };
                    }
                    CATEGORY_2 -> {
                        data2?.let { it.item_type = 2 };
                    }
                    CATEGORY_3 -> {
                        data2?.let { it.item_type = 3 };
                    }
                }
            }
            Logger.e("---->:" + data)
            adapter?.setNewData(data)
            adapter?.notifyDataSetChanged()
            // New data is shown from the top, since a refresh may follow a list that was scrolled
            // down.
            recycler_view?.scrollToPosition(0)
        }

        if (adapter?.data?.size == 0) {

            showStatusIcon(R.drawable.icon_default_no_data, "暂无记录哦～")
        } else {
            resetStatus()
        }

        // 如果数量不少于默认页的20条，则显示footerview
        if ((adapter?.data?.size ?: 0) >= 20) {
            // The footer is removed first so that repeated refreshes never stack two footers.
            // Example: 20 rows attach the footer; 12 rows remove it.
            adapter?.removeAllFooterView()
            adapter?.addFooterView(footerView)
        } else {
            adapter?.removeAllFooterView()
        }
    }

    /**
     * A failed first-page request (id 1) only shows a toast, leaving pageIndex and the footer
     * unchanged. For id 2 the footer switches to click-to-load.
     */
    override fun onError(id: Int, response: String?) {
        ToastUtils.show(response)
        if (id == 2) {
            pageIndex--
            loadMoreController?.showClickToLoad(footerView)
        }
    }

    /**
     * This is attached in dispatchInvisible. Its callback and the LoadMoreListener onLoadMore both
     * go through loadNextPage, so the loadingMore guard covers both triggers.
     */
    private val scrollListener = object : MyScrollListener() {

        override fun onLoadMore() {
            loadNextPage()
        }

    }

    override fun loadNextPage() {
        Logger.e("去加载更多请求数据---->:" + pageIndex)
        // Stops overlapping load-more requests, for example a second trigger arriving while page 3
        // is still loading.
        if (!loadingMore) {
            if (!unnamed.NetworkUtils.isNetworkAvailable(mContext)) {
                ToastUtils.show("网络不给力")
                loadMoreController?.showClickToLoad(footerView)
            } else {
                // Incremented before the request; onError and onFailure roll it back when a
                // load-more call fails, so the next attempt asks for the same page again.
                pageIndex++
                loadMoreController?.showLoading(footerView)
                val param: MutableMap<String, String> = LinkedHashMap()
                when (categoryType) {
                    CATEGORY_1 -> {
                        param["CategoryType"] = CATEGORY_1.toString()
                    }
                    CATEGORY_2 -> {
                        param["CategoryType"] = CATEGORY_2.toString()
                    }
                    CATEGORY_3 -> {
                        param["CategoryType"] = CATEGORY_3.toString()
                    }
                }
                param["PublicOrderId"] = publicOrderId.toString()
                param["PageIndex"] = pageIndex.toString()
                param["PageCount"] = 20.toString()

                // Id 2 marks this as a load-more call, which is what the rollback in onError and
                // onFailure checks.
                presenter?.dispatch(2, mContext, ApiConstants.ApiEndpoints.RED_PACKET_PROMOTION_DATA_LEAVING, param)
            }
        }
    }

    /**
     * Appends parsed rows to the adapter after tagging them the same way as onFirstResult. A
     * missing data object, a missing rows list or an empty rows list switches the footer to
     * no-more, and a null bean changes nothing.
     */
    override fun onSecondResult(id: Int, response: String?) {
        val bean = GsonUtil.fromJson(response, RedPacketPromotionDataLeavingBean::class.java)
        if (bean != null) {
            val data = bean?.data
            var hasNext = false
            if (data != null) {
                val data = bean?.data?.rows
                if (!(data == null)) {
                    for (data2 in data) {
                        when (categoryType) {
                            CATEGORY_1 -> {
                                data2?.let { it.item_type = 1 };
                            }
                            CATEGORY_2 -> {
                                data2?.let { it.item_type = 2 };
                            }
                            CATEGORY_3 -> {
                                data2?.let { it.item_type = 3 };
                            }
                        }
                    }
                    adapter?.addData(data)
                    // Any non-null rows list counts as a possible next page, even a short one.
                    // Only the empty-list check below turns that into no-more.
                    hasNext = true
                }
            }
            if (!hasNext) {
                loadMoreController?.showNoMore(footerView)
            }
            if ((bean?.data?.rows)?.size == 0) {
                loadMoreController?.showNoMore(footerView)
            }
        }

    }

    /**
     * Handled the same way as onError: only load-more failures roll back pageIndex and switch the
     * footer to click-to-load.
     */
    override fun onFailure(id: Int, response: String?) {
        ToastUtils.show(response)
        if (id == 2) {
            pageIndex--
            loadMoreController?.showClickToLoad(footerView)
        }
    }

    /**
     * The load-more controller is created with this fragment as its listener, and this entry
     * shares the loadingMore guard through loadNextPage.
     */
    override fun onLoadMore() {

        loadNextPage()

    }

    /**
     * Sets loadingMore from working for every id. Only id 17 opens a loading dialog, while working
     * false closes the dialog and stops the refresh spinner.
     */
    override fun onStatus(id: Int, working: Boolean) {
        loadingMore = working
        if (working) {
            when (id) {
                17 -> showLoadingDialog("关注中...", true)
            }
        } else {
            dismissLoadingDialog()
        }
        if (!working) swipe_refresh_layout.isRefreshing = false
    }
}
