/*
 * Shows a user's materials in a three-column, pull-to-refresh grid that loads 20 per page, and
 * lets a logged-in user open, buy or use one. dispatchInvisible builds the request handlers and
 * the list. onLazyLoad and onRefresh lead to loadFirstPage, and scrolling leads to loadNextPage;
 * page results are parsed in onFirstResult, which replaces the list, and onSecondResult, which
 * appends to it. Tapping an item stores selectedPosition and queries its purchase state with code
 * 204; the answer opens a dialog whose button either opens the web editor or sends a buy request
 * with code 174, which handleBuyResult routes. pageIndex, isLoading and selectedPosition are
 * shared across these calls, and the webView made for type-2 materials receives the fragment's
 * lifecycle and payment events.
 */
package com.selnodex.itop.fragment.user

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.orhanobut.logger.Logger
import com.selnodex.itop.R
import com.selnodex.itop.activity.mine.LoginActivity
import com.selnodex.itop.activity.pay.MaterialPayActivity
import com.selnodex.itop.adapter.user.UserMaterialAdapter
import com.selnodex.itop.base.BaseFragment
import com.selnodex.itop.base.BaseWebView
import com.selnodex.itop.editWebJs.EditWebActivity
import com.selnodex.itop.listener.MyScrollListener
import com.selnodex.itop.model.MaterialBuyOne
import com.selnodex.itop.model.MaterialGetPageListBean
import com.selnodex.itop.model.PostResult
import com.selnodex.itop.model.QueryMaterialBean
import com.selnodex.itop.view.SpaceItemDecoration
import com.selnodex.itop.view.dialogUtil.RxDialog

import unnamed.ActivityNavigator
import unnamed.ApiConstants
import unnamed.ApiErrorHandler
import unnamed.DefaultLoadMoreView
import unnamed.DensityUtils
import unnamed.GenericJsonParser
import unnamed.GlideImageUtils
import unnamed.GsonUtil
import unnamed.LoadMoreListener
import unnamed.LoginUtil
import unnamed.NetworkCallback
import unnamed.NetworkErrorHandler
import unnamed.NetworkUtils
import unnamed.PriceFormatter
import unnamed.RequestCallback2
import unnamed.ResultListener
import unnamed.ToastUtils

class UserMaterialFragment : BaseFragment(),  SwipeRefreshLayout.OnRefreshListener,
    LoadMoreListener, RequestCallback2, NetworkCallback, BaseQuickAdapter.OnItemClickListener {
    /**
     * Must equal the literal key used in newInstance, or dispatchInvisible reads a null user id.
     */
    private val USER_ID_KEY = "user_id_key"
    private var webView: BaseWebView? = null
    /**
     * Sends the purchase-state and buy requests (codes 204 and 174), whose answers come back
     * through onResult.
     */
    private var buyPresenter: ResultListener? = null
    /**
     * Sends the page-list requests; next pages use code 2, the code that onError and onFailure
     * check before rolling back pageIndex.
     */
    private var listPresenter: NetworkErrorHandler? = null
    private var loadMoreHelper: DefaultLoadMoreView? = null
    private var footerView: View? = null
    private var adapter: UserMaterialAdapter? = null
    /**
     * Set by onStatus while a request runs; loadNextPage checks it so repeated scroll events don't
     * send overlapping page requests.
     */
    private var isLoading = false
    private var dialog: RxDialog? = null
    private var buyResult: MaterialBuyOne? = null
    /**
     * Index of the last tapped item, read by requestData and showPurchaseDialog; it stays -1 until
     * the first tap.
     */
    private var selectedPosition = -1
    /**
     * One-based page number; loadFirstPage resets it to 1 and loadNextPage advances it.
     */
    private var pageIndex = 1

    private var userId: String? = ""

    override fun tryLoadData(): Boolean {
        return true
    }

    companion object {
        /**
         * Puts userId into the arguments that dispatchInvisible later reads with a non-null
         * assertion, so the fragment must be made here.
         */
        fun newInstance(userId: String?): Fragment {
            val bundle = Bundle()
            val fragment = UserMaterialFragment()
            bundle.putString("user_id_key", userId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onEvent(postResult: PostResult?) {
        super.onEvent(postResult)
        // Passes payment results on to the embedded web page, if a type-2 material dialog has
        // created one.
        webView?.onPayResult(postResult)
    }


    override fun getLayoutId(): Int {
        return R.layout.base_recycler_view
    }

    override fun onPostViewCreated() {}

    override fun dispatchInvisible() {
        // Handlers and the footer are built here before initRecyclerView runs, because that method
        // passes footerView to loadMoreHelper.
        buyPresenter = ApiErrorHandler(mContext, this)
        listPresenter = NetworkErrorHandler(mContext, this)
        loadMoreHelper = DefaultLoadMoreView(mContext, this)
        footerView = loadMoreHelper?.footerView

        // Throws if the fragment was made without arguments.
        userId = arguments!!.getString(USER_ID_KEY)

        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
            .setOnRefreshListener(this)
        requireView().findViewById<RecyclerView>(R.id.recycler_view)
            .addOnScrollListener(scrollListener)
        initRecyclerView()
    }

    private fun initRecyclerView() {
        adapter = UserMaterialAdapter(requireContext())


        // Lazy local delegate; the GridLayoutManager is created on its first read, the assignment
        // below.
        val linearLayoutManager by lazy {
            GridLayoutManager(context, 3)
        }
        requireView().findViewById<RecyclerView>(R.id.recycler_view).layoutManager =
            linearLayoutManager
        // 10 dp converted to pixels for the item spacing, e.g. 30 px on a screen with density 3.
        val space = DensityUtils.dp2px(mContext, 10f)
        requireView().findViewById<RecyclerView>(R.id.recycler_view)
            .addItemDecoration(SpaceItemDecoration(space, 1))
        requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        // The footer starts in the no-more state; onFirstResult decides whether it is attached at
        // all.
        loadMoreHelper?.showNoMore(footerView)
        adapter?.setOnItemClickListener(this)
        requireView().findViewById<RecyclerView>(R.id.recycler_view).setNestedScrollingEnabled(true)
    }

    override fun onLazyLoad() {
        checkNetworkAndRefresh()
    }

    private fun checkNetworkAndRefresh() {
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            // With no network, pull-to-refresh is switched off and a retry message is shown;
            // dismissStatus checks the network again later.
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).setEnabled(false)
            ToastUtils.show("网络不给力")
            showRetryText("暂时木有网络,刷新看看?")
        } else {
            // The delayed load runs only if the view exists now; the 200 ms callback returns if
            // the view is gone by then.
            if (view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout) != null) {
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
                    .postDelayed({
                        if (view == null) return@postDelayed
                        showRetryText("请稍等...")
                        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).setEnabled(true)
                        loadFirstPage()
                    }, 200)
            }
        }
    }

    override fun onRefresh() {
        loadFirstPage()
    }

    override fun dismissStatus() {
        // Called to retry from the status view: offline it just stops the spinner, online it
        // clears the status and goes through the delayed load again.
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).setRefreshing(false)
            ToastUtils.show("网络不给力")
        } else {
            super.dismissStatus()
            checkNetworkAndRefresh()
        }
    }

    override fun loadFirstPage() {
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            ToastUtils.show("网络不给力")
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).setRefreshing(false)
        } else {
            // A refresh always restarts at page 1, whatever pages were loaded before.
            pageIndex = 1
            val params: MutableMap<String, String> = LinkedHashMap()

                params["UserId"] = userId.toString()

            params["PageIndex"] = pageIndex.toString()
            // Page size 20, the same threshold onFirstResult uses to decide whether more pages may
            // exist.
            params["PageCount"] = 20.toString()
            listPresenter?.dispatch(
                1,
                mContext,
                ApiConstants.ApiEndpoints.MATERIAL_PAGE_LIST,
                params
            )
        }
    }

    override fun onFirstResult(code: Int, response: String?) {
        // Nullable view lookups, since the response may arrive after the view is gone.
        view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)?.setRefreshing(false)
        val result = GsonUtil.fromJson(response, MaterialGetPageListBean::class.java)
        // When the rows are null the old list is kept, and only the empty check and footer logic
        // below run.
        if (result?.data?.rows != null) {
            adapter?.setNewData(result.data.rows)
            // Returns to the top after the list is replaced, so a refresh doesn't leave the grid
            // scrolled into stale positions.
            view?.findViewById<RecyclerView>(R.id.recycler_view)?.scrollToPosition(0)
        }
        if (adapter?.getData()?.size == 0) {
            showStatusIcon(R.drawable.icon_default_no_data, "暂无记录哦～")
        } else {
            resetStatus()
        }
        val size = adapter?.getData()?.size ?: 0
        // A full first page suggests more may follow, so the load-more footer is attached; e.g. 20
        // rows attach it, 15 rows remove it.
        if (size >= 20) {
            adapter?.removeAllFooterView()
            adapter?.addFooterView(footerView)
        } else {
            adapter?.removeAllFooterView()
        }
    }

    override fun loadNextPage() {
        // Ignored while any request is in flight, since onStatus keeps isLoading set until the
        // handler reports it has finished.
        if (!isLoading) {
            if (!NetworkUtils.isNetworkAvailable(mContext)) {
                ToastUtils.show("网络不给力")
                // Offline, the footer switches to the click-to-load state and pageIndex is left
                // unchanged.
                loadMoreHelper?.showClickToLoad(footerView)
            } else {
                // The page is advanced before the request and is rolled back on failure, so a
                // failed page is asked for again on the next scroll.
                pageIndex++
                loadMoreHelper?.showLoading(footerView)
                val params: MutableMap<String, String> = LinkedHashMap()

                    params["UserId"] = userId.toString()

                params["PageIndex"] = pageIndex.toString()
                params["PageCount"] = 20.toString()
                listPresenter?.dispatch(
                    2,
                    mContext,
                    ApiConstants.ApiEndpoints.MATERIAL_PAGE_LIST,
                    params
                )
            }
        }
    }

    override fun onSecondResult(code: Int, response: String?) {
        // A null parse result leaves both the list and the footer untouched.
        val result = GsonUtil.fromJson(response, MaterialGetPageListBean::class.java)
        if (result != null) {
            if (result.data?.rows != null) {
                adapter?.addData(result.data.rows as Collection<MaterialGetPageListBean.DataBean.RowsBean>)
                // An empty page means the end was reached; a short page that is not empty leaves
                // the footer state unchanged.
                if (result.data.rows.size == 0) {
                    loadMoreHelper?.showNoMore(footerView)
                }
            } else {
                loadMoreHelper?.showNoMore(footerView)
            }
        }
    }

    /**
     * Second entry to paging, driven by RecyclerView scrolling rather than the adapter.
     */
    private val scrollListener: MyScrollListener = object : MyScrollListener() {
        override fun onLoadMore() {
            loadNextPage()
        }
    }

    override fun onLoadMore() {
        loadNextPage()
    }

    // 174 buys the selected material, 204 queries its purchase state
    override fun requestData(requestCode: Int) {
        when (requestCode) {
            174 -> {
                val params1: MutableMap<String, String> = HashMap()
                // Both requests identify the material by type and guid of the item at
                // selectedPosition.
                params1["materialType"] = adapter?.getItem(selectedPosition)?.materialType.toString()
                params1["guid"] = adapter?.getItem(selectedPosition)?.guid.toString() + ""
                buyPresenter?.sendParams(requestCode, mContext, ApiConstants.ApiEndpoints.MATERIAL_BUY, params1)
            }
            204 -> {
                val params: MutableMap<String, String> = HashMap()
                params["materialType"] = adapter?.getItem(selectedPosition)?.materialType.toString()
                params["guid"] = adapter?.getItem(selectedPosition)?.guid.toString()
                buyPresenter?.sendParams(requestCode, mContext, ApiConstants.ApiEndpoints.MATERIAL_QUERY, params)
            }
        }
    }

    override fun onResult(requestCode: Int, response: String?) {
        when (requestCode) {
            174 -> {
                // Only the "data" part of the response is parsed, and the result is kept in
                // buyResult.
                buyResult = GenericJsonParser(MaterialBuyOne::class.java)
                    .parseObject(response, "data")
                handleBuyResult(buyResult)
            }
            204 -> {
                val result = GsonUtil.fromJson(response, QueryMaterialBean::class.java)
                // A null result flag is treated like false by showPurchaseDialog, so the dialog
                // then offers payment or use depending on price.
                showPurchaseDialog(result.data?.result)
            }
        }
    }

    override fun onError(code: Int, response: String?) {
        ToastUtils.show(response)
        // Rolls back the increment made by loadNextPage, so the same page is asked for on the next
        // attempt; first-page errors (code 1) leave pageIndex alone.
        if (code == 2) pageIndex--
    }

    override fun onFailure(code: Int, response: String?) {
        ToastUtils.show(response)
        if (code == 2) pageIndex--
    }

    override fun onStatus(requestCode: Int, loading: Boolean) {
        // Also stops the refresh spinner whenever a request ends, whether it succeeded or failed.
        isLoading = loading
        if (!loading) view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)?.setRefreshing(false)
    }

    override fun onItemClick(
        baseAdapter: BaseQuickAdapter<*, *>?,
        view: View?,
        position: Int
    ) {
        selectedPosition = position
        // Guests are sent to login and no request is made; selectedPosition is still updated.
        if (LoginUtil.isLoggedIn(context)) {
            requestData(204)
        } else {
            ActivityNavigator.startActivity(context, LoginActivity::class.java)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showPurchaseDialog(b1: Boolean?) {
        // The dialog object is created once and reused, but its content view is rebuilt on each
        // opening.
        if (dialog == null) {
            dialog =
                RxDialog(context, 1f, Gravity.CENTER, R.style.dialog_animation)
        }
        // Skips rebuilding while the dialog is already on screen, so repeated taps don't stack
        // content.
        if (dialog == null || !dialog!!.isShowing) {
            val view =
                LayoutInflater.from(context).inflate(R.layout.dialog_user_material, null)
            val fl = view.findViewById<FrameLayout>(R.id.fl_material)
            view.findViewById<TextView>(R.id.tv_browse_count).text =
                PriceFormatter.formatCount(adapter?.getItem(selectedPosition)?.browseCount)
            view.findViewById<TextView>(R.id.tv_name).text =
                adapter?.getItem(selectedPosition)?.title
            val ivMaterial = view.findViewById<ImageView>(R.id.iv_material)

            Logger.d("---->:" + adapter?.getItem(selectedPosition)?.materialType)
            Logger.d("---->:" + adapter?.getItem(selectedPosition)?.url)
            // Type 2 is shown as an embedded web page; type 1 and every other value load an image.
            when (adapter?.getItem(selectedPosition)?.materialType){
                1->{
                    GlideImageUtils.loadImageByUrl(mContext,adapter?.getItem(selectedPosition)?.url,ivMaterial)
                }
                2->{
                    ivMaterial.visibility = View.GONE
                    // Replaces webView on each type-2 opening, so lifecycle calls and onEvent
                    // reach only the most recent page.
                    webView = BaseWebView(requireActivity())
                    webView?.setLayoutParams(ViewGroup.LayoutParams(-1, -1))
                    fl.addView(webView)
                    webView?.loadUrl(adapter?.getItem(selectedPosition)?.url + "&native=on")
                }
                else->{
                    GlideImageUtils.loadImageByUrl(mContext,adapter?.getItem(selectedPosition)?.url,ivMaterial)
                }
            }

            val payment = view.findViewById<TextView>(R.id.tv_payment)
            // Owned materials and those with a price of 0 or less (or no price) get the use-now
            // label; others get a pay label.
            if (b1 == true) {
                payment.text = "立即使用"
            } else {
                if ((adapter?.getItem(selectedPosition)?.price ?: 0.0) > 0) {
                    // With a formatted price of, say, "9.90", s has 7 characters; the spans colour
                    // [0,2) white, [2,6) red-orange and [6,7) white.
                    val s =
                        "支付" + PriceFormatter.formatPrice(adapter?.getItem(selectedPosition)?.price ?: 0.0) + "元"
                    val spannable: Spannable = SpannableStringBuilder(s)
                    spannable.setSpan(
                        ForegroundColorSpan(resources.getColor(R.color.white)),
                        0,
                        2,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannable.setSpan(
                        ForegroundColorSpan(resources.getColor(R.color.color_ff492b)),
                        2,
                        s.length - 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannable.setSpan(
                        ForegroundColorSpan(resources.getColor(R.color.white)),
                        s.length - 1,
                        s.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    payment.text = spannable
                } else {
                    payment.text = "立即使用"
                }
            }
            view.findViewById<View>(R.id.iv_close).setOnClickListener {
                dialog?.dismiss()
            }
            view.findViewById<View>(R.id.tv_payment).setOnClickListener {
                // The spannable's text still has the price in it, so only the plain use-now label
                // matches; any priced label leads to a buy request.
                if (payment.text.toString() == "立即使用") {
                    val bundle = Bundle()
                    bundle.putString("start_activity_key", "add_edit_web")
                    ActivityNavigator.startActivity(context, EditWebActivity::class.java, bundle, true)
                } else {
                    requestData(174)
                }
            }
            // Layout and cancel settings are applied before the freshly inflated view is set and
            // shown.
            dialog?.applyLayout()
            dialog?.applyLayout()
            dialog?.setCancelable(true)
            dialog?.setCanceledOnTouchOutside(true)
            dialog?.setContentView(view)
            dialog?.show()
        }
    }

    private fun handleBuyResult(bean: MaterialBuyOne?) {
        // A null bean or an unlisted code does nothing; only "Buy" goes to payment, with the whole
        // bean passed along.
        when (bean?.code) {
            "Buy" -> {
                val payBundle = Bundle()
                payBundle.putSerializable("material_bean", bean)
                ActivityNavigator.startActivity(context, MaterialPayActivity::class.java, payBundle, true)
            }
            "Free","Give","SelfCreate", "HadBuy" -> {
                val bundle = Bundle()
                bundle.putString("start_activity_key", "add_edit_web")
                ActivityNavigator.startActivity(context, EditWebActivity::class.java, bundle, true)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Lets the embedded page receive results of activities it started, such as pickers.
        webView?.mHandler?.handleActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()
        webView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        webView?.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the most recent embedded page; earlier ones were replaced in the field before.
        webView?.destroyWebView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
