/*
 * Shows a pull-to-refresh, paged list of public orders from PUBLIC_ORDER_LIST, filtered by a
 * keyword and the current location, and lets the user follow a row's owner to open its article.
 * List requests go through listPresenter tagged FIRST_PAGE or NEXT_PAGE. onFirstResult replaces
 * the rows and onSecondResult appends them, while page and the shared loading flag decide what the
 * next scroll asks for. A click stores the row index in position, and requestData, onResult,
 * openDetail and the dialog's follow button all read that field instead of taking the row as a
 * parameter. dispatchInvisible creates the handlers, footer and adapter that the other methods
 * reach through null-safe calls, so loads send nothing before it runs.
 */
package com.selnodex.itop.fragment.receipt

import android.annotation.SuppressLint
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.CardView
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.orhanobut.logger.Logger
import com.selnodex.itop.R
import com.selnodex.itop.activity.home.PcRecommendActivity
import com.selnodex.itop.activity.home.RecommendActivity
import com.selnodex.itop.activity.mine.LoginActivity
import com.selnodex.itop.adapter.WelfareSquareAdapter
import com.selnodex.itop.base.BaseFragment
import com.selnodex.itop.listener.MyScrollListener
import com.selnodex.itop.model.ArticleGetDetailBean
import com.selnodex.itop.model.PostResult
import com.selnodex.itop.model.PublicOrderListBean
import com.selnodex.itop.view.SpaceItemDecoration
import com.selnodex.itop.view.dialogUtil.RxDialog

import unnamed.ActivityNavigator
import unnamed.ApiConstants.ApiEndpoints
import unnamed.ApiErrorHandler
import unnamed.ClickGuard
import unnamed.DensityUtils
import unnamed.DefaultLoadMoreView
import unnamed.GsonUtil
import unnamed.ListCallback
import unnamed.LoadMoreListener
import unnamed.LocationHelper
import unnamed.LoginUtil
import unnamed.NetworkErrorHandler
import unnamed.NetworkUtils
import unnamed.PriceFormatter
import unnamed.RequestCallback2
import unnamed.ResultListener
import unnamed.ToastUtils

/**
 * Implements the refresh, load-more, request and item-click callbacks itself, so the handlers
 * built with this in dispatchInvisible report back into the methods below.
 */
class WelfareSquareFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener, LoadMoreListener, RequestCallback2,
    ListCallback, BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Sends the paged list requests; it stays null until dispatchInvisible runs, and loadFirstPage
     * and onLoadMore skip sending while it is null.
     */
    private var listPresenter: NetworkErrorHandler? = null
    /**
     * Sends the follow request (17) and the article detail requests (25, 239) for the row at
     * position.
     */
    private var actionModel: ResultListener? = null
    /**
     * Footer created by pagingLoader; it switches between loading, no-more and click-to-load
     * states and is attached to the adapter only after a full first page.
     */
    private var footerView: View? = null
    private var pagingLoader: DefaultLoadMoreView? = null
    /**
     * Mirrors the flag from onStatus for any action, and onLoadMore returns early while it is
     * true, so a scroll during a follow request also skips paging.
     */
    private var loading = false
    /**
     * Search keyword set by the welfare_square_title event; a null value is sent as an empty
     * Keyword.
     */
    private var keyword: String? = ""

    /**
     * current paging page
     */
    private var page = 1
    /**
     * Login user_type, or -1 when logged out or unset; it sets the card corner radius and is
     * passed to the adapter, so it must be read before setupRecyclerView.
     */
    private var userType = -1
    override fun tryLoadData(): Boolean {
        return true
    }

    /**
     * Only the welfare_square_title tag is handled: its result is cast to String, which throws if
     * it is anything else, and the list restarts from page 1 with the new keyword.
     */
    override fun onEvent(postResult: PostResult?) {
        when (postResult?.getTag()) {
            "welfare_square_title" -> {
                keyword = postResult!!.getResult() as String
                loadFirstPage()
            }
        }
    }

    override fun getLayoutId(): Int
        = R.layout.base_recycler_view2

    /**
     * Runs the view setup despite its name. User_type 3 gets square card corners, other logged-in
     * users a 10dp radius, and logged-out users keep the layout's radius. Each call rebuilds the
     * handlers, footer and adapter and adds another scroll listener.
     */
    override fun dispatchInvisible() {
        if (LoginUtil.isLoggedIn(mContext)) {
            userType = LoginUtil.getLoginMessage(mContext).getUser_type() ?: -1
            if (userType == 3) {
                requireView().findViewById<CardView>(R.id.ll_base_card_view).setRadius(0f)
            } else {
                requireView().findViewById<CardView>(R.id.ll_base_card_view).setRadius(
                    DensityUtils.dp2px(
                        getContext(),
                        10f
                    ).toFloat()
                )
            }
        }
        actionModel = ApiErrorHandler(mContext, this)
        listPresenter = NetworkErrorHandler(mContext, this)
        pagingLoader = DefaultLoadMoreView(mContext, this)
        footerView = pagingLoader?.createView()
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).setOnRefreshListener(this)
        requireView().findViewById<RecyclerView>(R.id.recycler_view).addOnScrollListener(scrollListener)
        setupRecyclerView()
    }

    override fun initViews(view: View?) {

    }


    /**
     * The lazy first load goes through tryRefresh, so a missing network shows the retry text
     * instead of sending a request.
     */
    override fun onLazyLoad() {
        tryRefresh()
    }

    private var adapter: WelfareSquareAdapter? = null

    /**
     * initialize RecyclerView
     */
    private fun setupRecyclerView() {
        // The adapter takes userType at construction, so a later change of login is not reflected
        // until this runs again.
        adapter = WelfareSquareAdapter(userType)
        val linearLayoutManager by lazy {
            LinearLayoutManager(getActivity())
        }
        requireView().findViewById<RecyclerView>(R.id.recycler_view).setLayoutManager(linearLayoutManager)
        val space: Int = DensityUtils.dp2px(mContext, 5f)
        requireView().findViewById<RecyclerView>(R.id.recycler_view).addItemDecoration(
            SpaceItemDecoration(
                0,
                0,
                0,
                space,
                true,
                3
            )
        )
        requireView().findViewById<RecyclerView>(R.id.recycler_view).setAdapter(adapter)
        // The footer is put in the no-more state before it is attached; onFirstResult attaches it
        // only once 20 or more rows are present.
        pagingLoader?.showNoMore(footerView)
        adapter?.setOnItemChildClickListener(this)
    }

    /**
     * reload the list when the network is available, otherwise show the retry text
     */
    private fun tryRefresh() {
        if (NetworkUtils.isNetworkAvailable(mContext)) {
            if (view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout) != null) {
                // The 200ms delay runs the first load after layout. The null checks guard against
                // the view being gone, also when it is destroyed within that window.
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).postDelayed({
                    if (view == null) return@postDelayed
                    showRetryText("请稍等...")
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).setEnabled(true)
                    loadFirstPage()
                }, 200)
            }
        } else {
            // Disables pull-to-refresh while offline; the delayed branch above enables it again
            // once a load starts.
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).setEnabled(false)
            ToastUtils.show("网络不给力")
            showRetryText("暂时木有网络,刷新看看?")
        }
    }

    override fun onRefresh() {
        loadFirstPage()
    }

    /**
     * Offline, this only stops the spinner and shows a toast. Online, it clears the status through
     * the base class and then reruns tryRefresh.
     */
    override fun dismissStatus() {
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).setRefreshing(false)
            ToastUtils.show("网络不给力")
        } else {
            super.dismissStatus()
            tryRefresh()
        }
    }

    /**
     * load list data from first page
     */
    override fun loadFirstPage() {
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            ToastUtils.show("网络不给力")
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).setRefreshing(false)
        } else {
            // Resetting page here means a refresh after several load-mores restarts at page 1.
            page = FIRST_PAGE
            val params: MutableMap<String, String> = LinkedHashMap()
            params["Keyword"] = (if (keyword == null) "" else keyword).toString()
            params["PageIndex"] = page.toString()
            // The page size of 20 matches the >= 20 check in onFirstResult that decides whether a
            // footer is shown.
            params["PageCount"] = 20.toString()
            // Coordinates are read from LocationHelper when the request is built; the two keys
            // differ in case and are sent as written.
            params["Location_lng"] = LocationHelper.getInstance().longitude.toString()
            params["location_lat"] = LocationHelper.getInstance().latitude.toString()
            if (listPresenter != null) {
                listPresenter!!.dispatch(FIRST_PAGE, mContext, ApiEndpoints.PUBLIC_ORDER_LIST, params)
            }
        }
    }

    override fun onFirstResult(action: Int, response: String?) {
        // The refresh spinner is stopped before parsing, so it ends even when the body cannot be
        // parsed.
        if (view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout) != null) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).setRefreshing(false)
        }
        var data = GsonUtil.fromJson(response, PublicOrderListBean::class.java)
        val rows = data?.data?.rows
        // Rows are replaced only when parsing yields a rows list; a null body or missing rows
        // keeps the old list, and the empty check below then runs on that list.
        if (rows != null) {
            adapter?.setNewData(rows)
            if (view?.findViewById<RecyclerView>(R.id.recycler_view) != null) {
                requireView().findViewById<RecyclerView>(R.id.recycler_view).scrollToPosition(0)
            }
        }
        // Counts all adapter rows, which right after setNewData equals the first page. For
        // example, 20 rows attach the footer for load-more, while 13 rows remove it, so a short
        // first page shows no footer.
        var selectedCount: Int = if (adapter?.getData() != null) adapter?.getData()!!.size else 0
        if (adapter?.getData() != null && adapter?.getData()!!.size == 0) {
            showStatusIcon(R.drawable.icon_default_welfare, "暂无福利哦～")
        } else {
            resetStatus()
        }

        if (selectedCount >= 20) {
            adapter?.removeAllFooterView()
            adapter?.addFooterView(footerView)
        } else {
            adapter?.removeAllFooterView()
        }
    }

    /**
     * scroll listener
     */
    private val scrollListener: MyScrollListener = object : MyScrollListener() {
        override fun onLoadMore() {
            this@WelfareSquareFragment.onLoadMore()
        }
    }

    /**
     * Both the scroll listener and onReachBottom land here; the loading flag from onStatus drops
     * calls made while a request is running.
     */
    override fun onLoadMore() {
        //when not loading
        if (!this.loading) {
            // Offline leaves page untouched and switches the footer to click-to-load.
            if (!NetworkUtils.isNetworkAvailable(mContext)) {
                ToastUtils.show("网络不给力")
                pagingLoader?.showClickToLoad(footerView)
            } else {
                // page is incremented before the request is sent; onError and onFailure step it
                // back when the next page fails, so the next attempt asks for the same page. An
                // empty next page still advances it.
                page++
                pagingLoader?.showLoading(footerView)
                val params: MutableMap<String, String> = LinkedHashMap()
                params["Keyword"] = (if (keyword == null) "" else keyword).toString()
                params["PageIndex"] = page.toString()
                params["PageCount"] = 20.toString()
                params["Location_lng"] = LocationHelper.getInstance().longitude.toString()
                params["location_lat"] = LocationHelper.getInstance().latitude.toString()
                if (listPresenter != null) {
                    listPresenter!!.dispatch(NEXT_PAGE, mContext, ApiEndpoints.PUBLIC_ORDER_LIST, params)
                }
            }
        }
    }

    /**
     * Appends the next page's rows. Null rows and an empty list both set the no-more state; if the
     * body cannot be parsed nothing changes and the footer keeps its loading state.
     */
    override fun onSecondResult(action: Int, response: String?) {
        var data = GsonUtil.fromJson(response, PublicOrderListBean::class.java)
        if (data != null) {
            val rows = data.data?.rows
            if (rows != null) {
                adapter?.addData(rows)
            } else {
                pagingLoader?.showNoMore(footerView)
            }
            if (data.data?.rows?.size == 0) {
                pagingLoader?.showNoMore(footerView)
            }
        }
    }

    override fun onReachBottom() {
        onLoadMore()
    }

    override fun onDestroyView() {
        // Dismisses the red envelope dialog, if one was created, before the base class tears down
        // the view.
        dialog?.dismiss()
        super.onDestroyView()
    }

    /**
     * Shows the response text as a toast for every action; for NEXT_PAGE it also steps page back.
     * For example, if page 3 fails, page returns to 2 and the next load-more asks for 3 again.
     */
    override fun onError(action: Int, response: String?) {
        ToastUtils.show(response)
        if (action == NEXT_PAGE) {
            page--
            pagingLoader?.showClickToLoad(footerView)
        }
    }


    /**
     * Handled the same way as onError, so either failure path leaves page where it was before the
     * load-more.
     */
    override fun onFailure(action: Int, response: String?) {
        ToastUtils.show(response)
        if (action == NEXT_PAGE) {
            page--
            pagingLoader?.showClickToLoad(footerView)
        }
    }

    /**
     * Builds the request for the row at position. 17 follows the row's user_id, while 25 and 239
     * fetch the article by article_id and differ only in how onResult treats the answer. A null
     * adapter or row sends the text null as id, since toString on a null value gives that text.
     */
    override fun requestData(action: Int) {
        when (action) {
            17 -> {
                val params: MutableMap<String, String> = LinkedHashMap()
                params["id"] = ((if (adapter != null) adapter!!.getItem(position)?.user_id else null).toString())
                if (actionModel != null) {
                    actionModel!!.sendParams(action, mContext, ApiEndpoints.FOLLOW, params)
                }
            }
            25, 239 -> {

                val parma = java.util.LinkedHashMap<String, String>()

                parma.put("id", adapter?.getItem(position)?.article_id.toString())
                if (actionModel != null) {
                    actionModel!!.sendParams(action, mContext, ApiEndpoints.ARTICLE_DETAIL, parma)
                }
            }
        }
    }

    /**
     * 25 comes from the receipt button and 239 from a tl_rool tap on an empty balance. Both open
     * the detail when orders are enabled and the user already follows. Otherwise 25 shows the
     * dialog in mode 1 and 239 in mode 2. Disabled orders or an unparsable body only show the
     * toast.
     */
    override fun onResult(action: Int, response: String?) {
        when (action) {
            25 -> {
                Logger.d("---->:" + response)
                var data: ArticleGetDetailBean? = GsonUtil.fromJson<ArticleGetDetailBean>(
                    response,
                    ArticleGetDetailBean::class.java
                )
                if (data?.data?.public_order_enabled == true) {
                    if (data.data?.is_follow == true) {
                        openDetail()
                    } else {
                        showRedEnvelopeDialog(
                            adapter?.getItem(position), 1
                        )
                    }
                } else {
                    ToastUtils.show("您来迟了一步,红包已抢完咯")
                }
            }
            239 -> {
                Logger.d("---->:" + response)
                var data: ArticleGetDetailBean? = GsonUtil.fromJson<ArticleGetDetailBean>(
                    response,
                    ArticleGetDetailBean::class.java
                )
                if (data?.data?.public_order_enabled == true) {
                    if (data.data?.is_follow == true) {
                        openDetail()
                    } else {
                        showRedEnvelopeDialog(
                            adapter?.getItem(position), 2
                        )
                    }
                } else {
                    ToastUtils.show("您来迟了一步,红包已抢完咯")
                }
            }
            // The follow succeeded: the row is marked followed locally without a reload, then the
            // detail opens and the dialog closes.
            17 -> {
                if (adapter != null) {
                    adapter!!.getItem(position)?.is_follow = true
                }
                openDetail()
                ToastUtils.show("关注成功")
                dialog?.dismiss()
            }

        }
    }

    /**
     * Article_type 0 opens PcRecommendActivity, and 1 and 2 open RecommendActivity, each with
     * article_id passed as a string; any other type or a missing row does nothing.
     */
    private fun openDetail() {
        if (adapter != null && ((adapter!!.getItem(position) != null))) {
            val mNeedMoreMoneyDataBean = adapter!!.getItem(position)
            when (mNeedMoreMoneyDataBean?.article_type) {
                0 -> {
                    val bundle = Bundle()
                    bundle.putString("article_id", mNeedMoreMoneyDataBean?.article_id.toString())
                    ActivityNavigator.startActivity(getContext(), PcRecommendActivity::class.java, bundle)
                }


                1 -> {
                    val bundle = Bundle()
                    bundle.putString("article_id", adapter?.getItem(position)?.article_id.toString())
                    ActivityNavigator.startActivity(getContext(), RecommendActivity::class.java, bundle)
                }
                2 -> {
                    val bundle = Bundle()
                    bundle.putString("article_id", adapter?.getItem(position)?.article_id.toString())
                    ActivityNavigator.startActivity(getContext(), RecommendActivity::class.java, bundle)
                }
            }
        }
    }

    /**
     * Every action updates the loading flag, but only the follow request (17) shows a blocking
     * dialog; the refresh spinner is stopped both when a request starts and when it ends.
     */
    override fun onStatus(action: Int, loading: Boolean) {
        this.loading = loading
        if (loading) {
            when (action) {
                17 -> {

                    this.showLoadingDialog("关注中...", true)
                }
            }
        } else {
            this.dismissLoadingDialog()
        }
        view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)?.setRefreshing(false)
    }

    /**
     * position of the last clicked list item
     */
    private var position = -1
    override fun onItemChildClick(quickAdapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Position is stored before ClickGuard runs, so even a throttled click changes which row
        // later requests use.
        this.position = position
        if (ClickGuard.allowClickWithToast()) {
            when (view?.id) {
                R.id.tv_receipt -> {
                    if (LoginUtil.isLoggedIn(getContext())) {
                        // Tapping one's own row skips the follow check and opens the detail
                        // directly; other rows first fetch the article with request 25.
                        if (adapter?.getItem(position)?.user_id?.toInt() ==
                            LoginUtil.getLoginMessage(getContext()).user_info?.user_id) {
                            openDetail()
                        } else {
                            requestData(25)
                        }
                    } else {
                        ActivityNavigator.startActivity(getContext(), LoginActivity::class.java)
                    }
                }
                R.id.tl_rool -> {
                    // Only a balance_price of exactly 0.0 triggers request 239; a null adapter,
                    // row or price does nothing.
                    if ((if (adapter != null) adapter!!.getItem(position)?.balance_price else null) == 0.0) {
                        requestData(239)
                    }
                }
            }
        }
    }

    /**
     * the red envelope dialog shown to users who have not followed yet
     */
    private var dialog: RxDialog? = null
    @SuppressLint("SetTextI18n")
    private fun showRedEnvelopeDialog(data: PublicOrderListBean.Data.Row?, action: Int) {
        Logger.d("data---->:" + data)
        // One RxDialog is created and then reused; if it is already showing, the call does
        // nothing, so its content is never swapped while visible.
        if (dialog == null) dialog =
            RxDialog(mContext, 1.0f, Gravity.CENTER, R.style.dialog_animation)
        if (dialog?.isShowing != true) {
            val view = LayoutInflater.from(mContext).inflate(R.layout.dialog_follow_red_envelopes, null)
            val view_tip = view.findViewById<View>(R.id.tv_tip) as TextView
            val view_amount = view.findViewById<View>(R.id.tv_amount) as TextView
            when (action) {
                1 -> {
                    view_tip.text = "关注Ta可以领取红包"
                    // The span offsets below assume a 4-character prefix and a 3-character suffix
                    // around the price. For example, if the price formats as 8.80, amount has 11
                    // characters: the prefix spans 0 to 4, the price spans 4 to 8 in color_ff492b
                    // at 24sp, and the suffix spans 8 to 11. A null max_reward_price is formatted
                    // as 0.0.
                    val amount = "最高可领" + PriceFormatter.formatPrice(if (data?.max_reward_price != null) data?.max_reward_price!! else 0.0) + "元红包"
                    val amountSsb = SpannableStringBuilder(amount)
                    amountSsb!!.setSpan(
                        ForegroundColorSpan(getResources().getColor(R.color.color_333)),
                        0,
                        4,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    amountSsb.setSpan(
                        AbsoluteSizeSpan(DensityUtils.sp2px(getContext(), 15f)),
                        0,
                        4,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    amountSsb.setSpan(
                        ForegroundColorSpan(getResources().getColor(R.color.color_ff492b)),
                        4,
                        amount.length - 3,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    amountSsb.setSpan(
                        AbsoluteSizeSpan(DensityUtils.sp2px(getContext(), 24f)),
                        4,
                        amount.length - 3,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    amountSsb.setSpan(
                        ForegroundColorSpan(getResources().getColor(R.color.color_333)),
                        amount.length - 3,
                        amount.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    amountSsb.setSpan(
                        AbsoluteSizeSpan(DensityUtils.sp2px(getContext(), 15f)),
                        amount.length - 3,
                        amount.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    view_amount.text = amountSsb
                }
                2 -> {
                    view_tip.text = "来晚了，红包抢光了"
                    view_amount.text = "关注Ta可优先看到红包福利哦"
                }
            }
            // Close only dismisses the dialog; the follow button sends request 17 for the row at
            // position, and onResult closes the dialog once that request succeeds.
            view.findViewById<View>(R.id.iv_close).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (dialog != null) dialog!!.dismiss()
                }
            })

            view.findViewById<View>(R.id.tv_follow).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    requestData(17)
                }
            })
            dialog?.applyLayout()
            dialog?.applyLayout()
            dialog?.setCancelable(true)
            dialog?.setCanceledOnTouchOutside(true)
            dialog?.setContentView(view)
            dialog?.show()
        }
    }

    companion object {
        /**
         * FIRST_PAGE serves both as the first page number and as the list action code; NEXT_PAGE
         * is only an action code, checked in onError and onFailure.
         */
        private const val FIRST_PAGE = 1
        private const val NEXT_PAGE = 2
    }
}
