/*
 * Shows a paged list of prize records in a pull-to-refresh RecyclerView, filtered by the page key
 * passed in the fragment arguments. dispatchInvisible builds the request handler, the footer view
 * and the adapter. onLazyLoad then calls loadData, which calls loadFirstPage after a short delay.
 * The first page, sent with code 0x01, replaces the adapter data; scrolling or reaching the bottom
 * calls onLoadMore, which sends the next page with code 0x02 and appends its rows. pageIndex,
 * isLoading and footerView are shared across these calls, and onStatus keeps isLoading current so
 * that load-more is skipped while a request is flagged as loading.
 */
package com.selnodex.itop.fragment.mine.onlineRetailers

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener
import com.selnodex.itop.R
import com.selnodex.itop.activity.mine.onlineRetailers.WinningPrizeDetailActivity
import com.selnodex.itop.activity.receipt.ResourceInterchangeActivity
import com.selnodex.itop.adapter.my.WinningPrizeAdapter
import com.selnodex.itop.base.BaseFragment
import com.selnodex.itop.listener.MyScrollListener
import com.selnodex.itop.model.my.WinningPrizeBean
import com.selnodex.itop.view.SpaceItemDecoration
import kotlinx.android.synthetic.main.base_recycler_view.*
import unnamed.ActivityNavigator
import unnamed.ApiConstants
import unnamed.ApiErrorHandler
import unnamed.DefaultLoadMoreView
import unnamed.DensityUtils
import unnamed.GsonUtil
import unnamed.LoadMoreListener
import unnamed.NetworkErrorHandler
import unnamed.NetworkRequestCallback
import unnamed.NetworkUtils
import unnamed.RequestCallback2
import unnamed.ResultListener
import unnamed.ToastUtils

/**
 *  奖品领取
 */

class WinningPrizeFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener,
    LoadMoreListener,
    RequestCallback2, NetworkRequestCallback, OnItemChildClickListener {
    override fun tryLoadData(): Boolean = false

    override fun getLayoutId(): Int = R.layout.base_recycler_view

    override fun dispatchInvisible() {

        // arguments!! throws if the fragment was created without arguments, so build it through
        // newInstance. A missing key leaves type at -1, which matches no filter branch in the
        // request builders.
        type = arguments!!.getInt(PAGE_KEY, -1)
        presenter = ApiErrorHandler(mContext, this)
        dataPresenter = NetworkErrorHandler(mContext, this)
        footerPresenter = DefaultLoadMoreView(mContext, this)
        /**
         * 加载适配器的底部显示菊花---进行网络请求时出现
         */
        footerView = footerPresenter?.createView()
        /**
         * 设置监听
         */
        swipe_refresh_layout
            .setOnRefreshListener(this)
        // The scroll listener forwards to onLoadMore, so paging starts on scroll as well as
        // through onReachBottom.
        recycler_view
            .addOnScrollListener(scrollListener)
        // setupRecyclerView puts the footer into its no-more state, so footerPresenter and
        // footerView must be created before this call.
        setupRecyclerView()
    }

    override fun onLazyLoad() {
        loadData()
    }

    private fun setupRecyclerView() {
        /**
         * 1 数据处理
         */
        adapter = WinningPrizeAdapter()

        /**
         * 2 线性布局
         */
        val linearLayoutManager: LinearLayoutManager by lazy {
            LinearLayoutManager(context)
        }
        val recyclerView = recycler_view
        recyclerView.layoutManager = linearLayoutManager
        /**
         * 3 设置边界
         */
        val itemWidth = DensityUtils.dp2px(mContext, 10f)
        // 10 dp converted to pixels is the first spacing value; the second is 0.
        recyclerView.addItemDecoration(SpaceItemDecoration(itemWidth, 0))
        recyclerView.adapter = adapter
        /**
         * 底部显示
         */
        footerPresenter?.showNoMore(footerView)

        // onItemChildClick below only reacts to the tv_detail child.
        adapter?.setOnItemChildClickListener(this)
    }

    /**
     * 请求网络数据
     */
    private fun loadData() {
        /**
         * 1 判断网络
         */
        if (NetworkUtils.isNetworkAvailable(mContext)) {
            /**
             * 2 刷新控件存在
             */
            if (swipe_refresh_layout != null) {
                // The request waits 200 ms while the retry text shows a wait message.
                // Pull-to-refresh is then enabled again, because the offline branch below disables
                // it.
                swipe_refresh_layout
                    .postDelayed({
                        showRetryText("请稍等...")
                        /**
                         * 4 拉动刷新
                         */
                        swipe_refresh_layout.isEnabled =
                            true
                        /**
                         * 请求数据
                         */
                        loadFirstPage()
                    }, 200)
            }
        } else {
            /**
             * 无网络时禁用拉动刷新
             */
            swipe_refresh_layout.isEnabled =
                false
            // Pull-to-refresh stays disabled until a later loadData finds a network; dismissStatus
            // is one path that calls loadData again.
            ToastUtils.show("网络不给力")
            /**
             * 显示重试
             */
            showRetryText("暂时木有网络,刷新看看?")
        }
    }

    override fun onRefresh() {
        loadFirstPage()
    }

    override fun dismissStatus() {
        // Offline, only the spinner stops and the status view stays. Online, the status is cleared
        // and the full load, including the 200 ms delay, runs again.
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            swipe_refresh_layout.isRefreshing = false
            ToastUtils.show("网络不给力")
        } else {
            super.dismissStatus()
            loadData()
        }
    }

    override fun loadFirstPage() {
        /**
         * 1 判断网络
         */
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            /**
             * 关闭拉动刷新
             */
            ToastUtils.show("网络不给力")
            swipe_refresh_layout
                .isRefreshing = false
            return
        } else {
            // Resetting to 1 makes every refresh restart paging, so later increments in onLoadMore
            // count from page 2.
            pageIndex = 1
            /**
             * 2 请求参数
             */
            val parameterMap = mutableMapOf<String, String>()

            // PAGE_KEY_1 sends Status 0, PAGE_KEY_0 sends Status 1, PAGE_KEY_3 sends Status 2, and
            // PAGE_KEY_2 sends Is_prize_empty instead. Any other value, including -1 or null,
            // sends only the paging fields. onLoadMore repeats this mapping, so both places must
            // change together.
            when (type) {
                PAGE_KEY_1 -> {
                    parameterMap["Status"] = "0"
                }
                PAGE_KEY_0 -> {
                    parameterMap["Status"] = "1"
                }
                PAGE_KEY_2 -> {
                    parameterMap["Is_prize_empty"] = "true"
                }

                PAGE_KEY_3 -> {
                    parameterMap["Status"] = "2"
                }

            }

            parameterMap["PageIndex"] = pageIndex.toString()
            // onFirstResult uses the same 20 as its threshold for showing the load-more footer, so
            // the two values must stay equal.
            parameterMap["PageCount"] = 20.toString()
            /**
             * 3  网络请求
             */
            dataPresenter?.dispatch(
                0x01,
                mContext,
                ApiConstants.ApiEndpoints.WINNING_PRIZE_LIST,
                parameterMap
            )
        }
    }

    override fun onFirstResult(code: Int, response: String?) {

        swipe_refresh_layout?.isRefreshing = false

        val data: WinningPrizeBean? =
            GsonUtil.fromJson(response, WinningPrizeBean::class.java)

        // Rows are replaced only when the response parses and has rows. Otherwise the old list
        // stays, and the empty check below looks at that old list.
        data?.data?.rows?.let {
            if (adapter != null) {
                adapter?.setNewData(it)
            }
        }

        // With a null adapter the comparison is false, so resetStatus runs.
        if (adapter?.getData()?.size == 0) {
            showStatusIcon(R.drawable.icon_default_no_data, "暂无记录哦～")
        } else {
            resetStatus()
        }

        // A full page suggests more data: 20 rows attach the footer, 19 rows remove it. Calling
        // removeAllFooterView first stops repeated refreshes from adding the footer twice.
        if ((adapter?.getData()?.size ?: 0) >= 20) {
            adapter?.removeAllFooterView()
            adapter?.addFooterView(footerView)
        } else {
            adapter?.removeAllFooterView()
        }
    }


    private var isLoading = false
    override fun onLoadMore() {
        // onStatus sets isLoading, so a scroll that fires while a request is flagged as loading is
        // ignored.
        if (isLoading) {
            return
        }
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            ToastUtils.show("网络不给力")
            // Offline, pageIndex is not raised, so the next try asks for the same page.
            footerPresenter?.showClickToLoad(footerView)
            return
        }
        // The page number is raised before the request and is lowered on failure, so a failed
        // page is asked for again on the next scroll; loadFirstPage resets it to 1.
        pageIndex++
        footerPresenter?.showLoading(footerView)
        /**
         * 2 请求参数
         */
        val parameterMap = mutableMapOf<String, String>()
        when (type) {
            PAGE_KEY_1 -> {
                parameterMap["Status"] = "0"
            }
            PAGE_KEY_0 -> {
                parameterMap["Status"] = "1"
            }

            PAGE_KEY_2 -> {
                parameterMap["Is_prize_empty"] = "true"
            }

            PAGE_KEY_3 -> {
                parameterMap["Status"] = "2"
            }
        }
        parameterMap["PageIndex"] = pageIndex.toString()
        parameterMap["PageCount"] = 20.toString()
        /**
         * 3  网络请求
         */
        dataPresenter?.dispatch(
            0x02,
            mContext,
            ApiConstants.ApiEndpoints.WINNING_PRIZE_LIST,
            parameterMap
        )
    }

    override fun onSecondResult(code: Int, response: String?) {

        val data: WinningPrizeBean? =
            GsonUtil.fromJson(response, WinningPrizeBean::class.java)

        // A response that does not parse leaves the list and the footer as they are.
        if (data == null) {
            return
        }

        val items = data.data?.rows

        // 追加数据；没有数据时显示底部结束状态
        items?.also { adapter?.addData(it as Collection<WinningPrizeBean.Data.Row>) } ?: run { footerPresenter?.showNoMore(footerView) }

        // Null rows reach the no-more state through the run branch above. An empty list appends
        // nothing and is caught here instead. A short but non-empty page leaves the footer
        // unchanged.
        if (items?.size == 0) {
            footerPresenter?.showNoMore(footerView)
        }

    }

    /**
     * Reaching the bottom takes the same guarded path as scrolling.
     */
    override fun onReachBottom() {
        onLoadMore()
    }

    override fun requestData(code: Int) {
    }

    override fun onResult(code: Int, message: String?) {
    }

    override fun onError(code: Int, message: String?) {
        ToastUtils.show(message)
        // Code 2 equals the 0x02 that onLoadMore sends, so only a failed load-more undoes its
        // pageIndex++. A first-page failure leaves pageIndex at 1.
        if (code == 2) pageIndex--
    }

    override fun onFailure(code: Int, message: String?) {
        ToastUtils.show(message)
        // Same toast and page rollback as onError.
        if (code == 2) pageIndex--
    }

    override fun onStatus(code: Int, loading: Boolean) {
        // This flag is the guard that onLoadMore checks.
        this.isLoading = loading
        // The end of any request stops the refresh spinner, whichever its request code.
        if (!loading) swipe_refresh_layout.isRefreshing = false
    }

    override fun onRetryClick() {
        val bundle = Bundle()
        // Retry opens ResourceInterchangeActivity with start_activity_key set to add_resource
        // rather than reloading this list.
        bundle.putString("start_activity_key", "add_resource")
        ActivityNavigator.startActivity(
            context,
            ResourceInterchangeActivity::class.java, bundle
        )
    }


    private var presenter: ResultListener? = null
    private var dataPresenter: NetworkErrorHandler? = null
    private var footerPresenter: DefaultLoadMoreView? = null
    private var footerView: View? = null

    private var adapter: WinningPrizeAdapter? = null

    /**
     * 开始分页,从第一页
     */
    private var pageIndex: Int = 1

    /**
     * Nullable with a default of -1; dispatchInvisible overwrites it from the arguments.
     */
    private var type:Int ?=-1

    /**
     * The qualified this is needed because the anonymous object has its own onLoadMore.
     */
    private val scrollListener: MyScrollListener = object : MyScrollListener() {
        override fun onLoadMore() {
            this@WinningPrizeFragment.onLoadMore()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        const val PAGE_KEY = "page_key"

        const val PAGE_KEY_0 = 0
        const val PAGE_KEY_1 = 1
        const val PAGE_KEY_2 = 2
        const val PAGE_KEY_3 = 3

    }

    /**
     * Declared on the instance, not in the companion, so calling it needs an existing fragment.
     * The returned fragment carries the key that dispatchInvisible reads.
     */
    fun newInstance(pageKey: Int): Fragment {
        val fragment = WinningPrizeFragment()
        val bundle = Bundle()
        bundle.putInt(PAGE_KEY, pageKey)
        fragment.arguments = bundle
        return fragment
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {

        if (view?.id == R.id.tv_detail) {
            var bundle = Bundle()
            // The row comes from the field adapter, not the parameter. Its title and url go under
            // TITLE_KEY and url_key to WinningPrizeDetailActivity, and both are null when the
            // adapter is null.
            val row = this.adapter?.getItem(position)

            bundle.putString("TITLE_KEY", row?.title)

            bundle.putString("url_key", row?.url)
            ActivityNavigator.startActivity(
                context,
                WinningPrizeDetailActivity::class.java, bundle
            )
        }

    }
}
