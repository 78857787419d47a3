/*
 * Shows one user's red-envelope articles in a two-column staggered grid with pull-to-refresh and
 * paging, and lets a logged-in user open an article or follow its author to claim a reward.
 * dispatchInvisible builds the request helpers and the grid, and onLazyLoad starts refreshData,
 * which loads page one. Page replies come back through onFirstResult (request type 1, replaces the
 * list) and onSecondResult (type 2, appends). A click stores itemPosition, which requestData,
 * onResult and the dialog read later for types 25 and 17, so that position must still point at the
 * clicked row when the reply arrives. onStatus keeps isLoading current, and loadNextPage checks it
 * so it never starts a page load while a request is running.
 */
package com.selnodex.itop.fragment.user

import android.annotation.SuppressLint
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.StaggeredGridLayoutManager
import android.text.Spannable
import android.text.SpannableStringBuilder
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
import com.selnodex.itop.adapter.user.UserRedEnvelopesAdapter
import com.selnodex.itop.base.BaseFragment
import com.selnodex.itop.listener.MyScrollListener
import com.selnodex.itop.model.ArticleGetDetailBean
import com.selnodex.itop.model.RecommendViewPagerWebViewBean
import com.selnodex.itop.view.SpaceItemDecoration
import com.selnodex.itop.view.dialogUtil.RxDialog
import kotlinx.android.synthetic.main.base_recycler_view.*
import unnamed.ActivityNavigator
import unnamed.ApiConstants
import unnamed.DefaultLoadMoreView
import unnamed.GsonUtil
import unnamed.LoadMoreListener
import unnamed.LoginUtil
import unnamed.NetworkErrorHandler
import unnamed.NetworkUtils
import unnamed.PriceFormatter
import unnamed.RequestCallback2
import unnamed.DispatchCallback
import unnamed.ResultListener
import unnamed.ApiErrorHandler
import unnamed.DensityUtils
import unnamed.ToastUtils

/**
 * Page requests (types 1 and 2) go through mRedEnvelopeLoader and follow/detail requests (types 17
 * and 25) through mListPresenter. Both report back to this fragment through the result, error,
 * failure and status callbacks, each keyed by the request type.
 */
class UserRedEnvelopesFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener, LoadMoreListener, RequestCallback2,
    DispatchCallback,
    BaseQuickAdapter.OnItemClickListener {

    companion object {
        private const val USER_ID_KEY = "user_id_key"

        /**
         * The user id is stored in the arguments Bundle. dispatchInvisible reads it back with
         * arguments!!, so the fragment must be created with arguments, as this factory does.
         */
        fun newInstance(userId: String?): Fragment {
            val fragment = UserRedEnvelopesFragment()
            val args = Bundle()
            args.putString(USER_ID_KEY, userId)
            fragment.arguments = args
            return fragment
        }
    }

    private var mListPresenter: ResultListener? = null
    private var mRedEnvelopeLoader: NetworkErrorHandler? = null
    private var loadMoreHelper: DefaultLoadMoreView? = null

    private var adapter: UserRedEnvelopesAdapter? = null
    private var isLoading = false

    private var mDialog: RxDialog? = null
    /**
     * This is the one-based page number sent as PageIndex. It is raised before each type 2 request
     * and lowered again on a type 2 error or failure, so a retry asks for the same page.
     */
    private var pageIndex = 1
    private var footerView: View? = null
    private var user_id: String? = ""
    /**
     * This stays -1 until the first item click, and every later request and dialog reads the item
     * at this position.
     */
    private var itemPosition = -1

    override fun onPostViewCreated() {

    }

    override fun tryLoadData(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.base_recycler_view
    }

    /**
     * footerView must exist before setupRecyclerView passes it to showNoMore. The helpers must
     * exist before any load, because every dispatch goes through a ?. call and is skipped while
     * its helper is null.
     */
    override fun dispatchInvisible() {
        mListPresenter = ApiErrorHandler(mActivity, this)
        mRedEnvelopeLoader = NetworkErrorHandler(mActivity, this)
        loadMoreHelper = DefaultLoadMoreView(mActivity, this)
        footerView = loadMoreHelper?.createView()
        user_id = arguments!!.getString(USER_ID_KEY)
        swipe_refresh_layout.setOnRefreshListener(this)
        recycler_view.addOnScrollListener(scrollListener)
        setupRecyclerView()
    }

    override fun onLazyLoad() {
        refreshData()
    }

    /**
     * The adapter starts with an empty list and is filled by onFirstResult. The footer is set to
     * its no-more state here but is only attached to the adapter once a full page arrives.
     */
    private fun setupRecyclerView() {
        adapter = UserRedEnvelopesAdapter(ArrayList())
        // The lazy delegate is read on the next line, so the layout manager is built right away
        // with two vertical columns.
        val linearLayoutManager: StaggeredGridLayoutManager by lazy {
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        }
        recycler_view.layoutManager = linearLayoutManager
        val space = DensityUtils.dp2px(mActivity, 10f)
        // The 10dp gap is converted to pixels and handed to the decoration for a two-column
        // layout.
        recycler_view.addItemDecoration(SpaceItemDecoration(space, 2))
        recycler_view.adapter = adapter
        loadMoreHelper?.showNoMore(footerView)
        adapter?.setOnItemClickListener(this)
        recycler_view.isNestedScrollingEnabled = true
    }

    /**
     * When the network is up, the load is posted 200 ms later and only if the refresh layout
     * exists. When it is down, pull-to-refresh is disabled and a retry message is shown instead of
     * sending a request.
     */
    private fun refreshData() {
        if (NetworkUtils.isNetworkAvailable(mActivity)) {
            if (swipe_refresh_layout != null) {
                swipe_refresh_layout.postDelayed({
                    showRetryText("请稍等...")
                    swipe_refresh_layout.isEnabled = true
                    loadFirstPage()
                }, 200)
            }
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
     * When the network is up, this clears the status view and reloads through refreshData. When it
     * is down, it only stops the spinner and shows a toast.
     */
    override fun dismissStatus() {
        if (!NetworkUtils.isNetworkAvailable(mActivity)) {
            swipe_refresh_layout.isRefreshing = false
            ToastUtils.show("网络不给力")
        } else {
            super.dismissStatus()
            refreshData()
        }
    }

    /**
     * pageIndex is reset to 1 so that later next-page loads count up from the first page. Each
     * page asks for 20 rows, and onFirstResult uses that same figure to decide whether more pages
     * may exist.
     */
    override fun loadFirstPage() {
        if (!NetworkUtils.isNetworkAvailable(mActivity)) {
            ToastUtils.show("网络不给力")
            swipe_refresh_layout.isRefreshing = false
        } else {
            pageIndex = 1
            val params: MutableMap<String, String> = LinkedHashMap()
            params["Public_order"] = "true"
            params["user_id"] = user_id.toString()
            params["PageIndex"] = pageIndex.toString()
            params["PageCount"] = 20.toString()
            mRedEnvelopeLoader?.dispatch(1, mActivity, ApiConstants.ApiEndpoints.RED_ENVELOPE_LIST, params)
        }
    }


    /**
     * The list is replaced only when rows is non-null, so an unparseable reply keeps the old rows.
     * The footer is shown only after a full page: 20 rows attach it in its loading state, while 13
     * rows remove it. removeAllFooterView runs first so the footer is never added twice.
     */
    override fun onFirstResult(requestType: Int, response: String?) {
        swipe_refresh_layout?.isRefreshing = false
        val bean = GsonUtil.fromJson(response, RecommendViewPagerWebViewBean::class.java)

        val rows = bean?.data?.rows
        if (rows != null) {
            adapter?.setNewData(rows)
            recycler_view?.scrollToPosition(0)
        }
        if (adapter?.data?.size == 0) {
            showStatusIcon(R.drawable.icon_default_no_data, "暂无记录哦～")
        } else {
            resetStatus()
        }
        if ((adapter?.data?.size ?: 0) >= 20) {
            adapter?.removeAllFooterView()
            adapter?.addFooterView(footerView)
            loadMoreHelper?.showLoading(footerView)
        } else {
            adapter?.removeAllFooterView()
        }
    }

    /**
     * Offline, pageIndex is left as it is and the footer switches to click-to-load. Online, after
     * page 1 this sends PageIndex=2, and if that request fails, onError or onFailure sets the
     * index back to 1.
     */
    override fun loadNextPage() {
        if (isLoading) return
        if (!NetworkUtils.isNetworkAvailable(mActivity)) {
            ToastUtils.show("网络不给力")
            loadMoreHelper?.showClickToLoad(footerView)
        } else {
            pageIndex += 1
            loadMoreHelper?.showLoading(footerView)
            val params: MutableMap<String, String> = LinkedHashMap()
            params["Public_order"] = "true"
            params["user_id"] = user_id.toString()
            params["PageIndex"] = pageIndex.toString()
            params["PageCount"] = 20.toString()
            mRedEnvelopeLoader?.dispatch(2, mActivity, ApiConstants.ApiEndpoints.RED_ENVELOPE_LIST, params)
        }
    }

    /**
     * Rows are appended to the list. A null rows list or an empty one puts the footer in its
     * no-more state. When the reply cannot be parsed, bean is null and the footer is left
     * unchanged.
     */
    override fun onSecondResult(requestType: Int, response: String?) {
        val bean = GsonUtil.fromJson(response, RecommendViewPagerWebViewBean::class.java)
        if (bean != null) {
            val rows = bean.data?.rows
            if (rows != null) {
                adapter?.addData(rows)
            } else {
                loadMoreHelper?.showNoMore(footerView)
            }
            if (bean.data?.rows?.size == 0) {
                loadMoreHelper?.showNoMore(footerView)
            }
        }
    }

    /**
     * The adapter's load-more callback and scrollListener both end in loadNextPage, where the
     * isLoading check stops a second request from starting while one is running.
     */
    override fun onLoadMore() {
        loadNextPage()
    }


    /**
     * Both requests read the row at itemPosition, so they are only sent after onItemClick has set
     * it. Any type other than 17 or 25 sends nothing.
     */
    override fun requestData(requestType: Int) {
        when (requestType) {
            // follow the author of the selected item
            17 -> {
                val params: MutableMap<String, String> = LinkedHashMap()
                params["id"] = adapter?.getItem(itemPosition)?.user_id.toString()
                mListPresenter?.sendParams(requestType, mActivity, ApiConstants.ApiEndpoints.FOLLOW_USER, params)
            }
            // load the detail of the selected article
            25 -> {
                val params: MutableMap<String, String> = LinkedHashMap()
                params["id"] = adapter?.getItem(itemPosition)?.id.toString()
                mListPresenter?.sendParams(requestType, mActivity, ApiConstants.ApiEndpoints.ARTICLE_DETAIL, params)
            }
            else -> {
            }
        }
    }

    override fun onResult(requestType: Int, response: String?) {
        when (requestType) {
            17 -> {
                // The row is marked as followed in memory, so clicking it again later skips the
                // detail request and opens the article directly. After a follow, RecommendActivity
                // is opened whatever the article_type is.
                adapter?.getItem(itemPosition)?.is_follow = true
                val bundle1 = Bundle()
                bundle1.putString("article_id", adapter?.getItem(itemPosition)?.id.toString())
                ActivityNavigator.startActivity(context, RecommendActivity::class.java, bundle1)
                ToastUtils.show("关注成功")
                mDialog?.dismiss()
            }
            25 -> {
                Logger.d("---->:$response")
                val bean = GsonUtil.fromJson(response, ArticleGetDetailBean::class.java)
                val data = bean?.data
                // A detail reply opens the article only if public_order_enabled is true. A
                // followed article opens by type: type 0 goes to the PC page, types 1 and 2 go to
                // RecommendActivity, and any other type opens nothing. An article that is not
                // followed shows the reward dialog, and in every other case a toast says the
                // envelopes are gone.
                if (data != null && data.public_order_enabled == true) {
                    if (data.is_follow == true) {
                        when (adapter?.getItem(itemPosition)?.article_type) {
                            0 -> {
                                val bundle = Bundle()
                                bundle.putString("article_id", adapter?.getItem(itemPosition)?.id.toString())
                                ActivityNavigator.startActivity(
                                    context,
                                    PcRecommendActivity::class.java,
                                    bundle
                                )
                            }
                            1, 2 -> {
                                val bundle1 = Bundle()
                                bundle1.putString("article_id", adapter?.getItem(itemPosition)?.id.toString())
                                ActivityNavigator.startActivity(context, RecommendActivity::class.java, bundle1)
                            }
                        }
                    } else {
                        showRedEnvelopeDialog(adapter?.getItem(itemPosition))
                    }
                } else {
                    ToastUtils.show("您来迟了一步,红包已抢完咯")
                }
            }
        }
    }

    /**
     * Only next-page failures roll pageIndex back. A failed first-page load needs no rollback
     * because loadFirstPage always resets the index.
     */
    override fun onError(requestType: Int, message: String?) {
        ToastUtils.show(message)
        if (requestType == 2) pageIndex--
    }

    override fun onFailure(requestType: Int, message: String?) {
        ToastUtils.show(message)
        if (requestType == 2) pageIndex--
    }

    /**
     * isLoading follows the latest request of any type, so a follow or detail request that is
     * still running also blocks paging. Only type 17 shows a loading dialog, but the dialog
     * dismiss and the spinner reset run whenever any request ends.
     */
    override fun onStatus(requestType: Int, loading: Boolean) {
        isLoading = loading
        if (loading) {
            when (requestType) {
                17 -> showLoadingDialog("关注中...", true)
                else -> {
                }
            }
        } else {
            dismissLoadingDialog()
        }
        // The pull-to-refresh spinner is cleared when a request of any type ends.
        if (!loading) swipe_refresh_layout.isRefreshing = false
    }

    private val scrollListener: MyScrollListener = object : MyScrollListener() {
        override fun onLoadMore() {
            loadNextPage()
        }
    }

    /**
     * There are three cases. A logged-in user on a row that is not followed gets the detail
     * request (type 25). A logged-in user on a followed row opens the article at once by
     * article_type. A user who is not logged in is sent to the login screen.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        itemPosition = position
        if (LoginUtil.isLoggedIn(context) && this.adapter?.getItem(itemPosition)?.is_follow != true) {
            requestData(25)
        } else if (LoginUtil.isLoggedIn(context)) {
            when (this.adapter?.getItem(itemPosition)?.article_type) {
                0 -> {
                    val bundle = Bundle()
                    bundle.putString("article_id", this.adapter?.getItem(itemPosition)?.id.toString())
                    ActivityNavigator.startActivity(context, PcRecommendActivity::class.java, bundle)
                }
                1, 2 -> {
                    val bundle1 = Bundle()
                    bundle1.putString("article_id", this.adapter?.getItem(itemPosition)?.id.toString())
                    ActivityNavigator.startActivity(context, RecommendActivity::class.java, bundle1)
                }
            }
        } else {
            ActivityNavigator.startActivity(context, LoginActivity::class.java)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showRedEnvelopeDialog(data: RecommendViewPagerWebViewBean.Data.Row?) {
        Logger.d("data---->:$data")
        if (mDialog == null) {
            mDialog = RxDialog(mActivity, 1f, Gravity.CENTER, R.style.dialog_animation)
        }
        if (mDialog?.isShowing == true) return
        val contentView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_follow_red_envelopes, null)
        val tvPrice = contentView.findViewById<View>(R.id.tv_price) as TextView
        val str_price: String = "最高可领" + PriceFormatter.formatPrice(data?.public_order_max_reward_price ?: 0.0) + "元红包"
        val money = SpannableStringBuilder(str_price)
        money.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.color_333)),
            0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        money.setSpan(
            AbsoluteSizeSpan(DensityUtils.sp2px(context, 15f)),
            0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        money.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.color_ff492b)),
            4, str_price.length - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        money.setSpan(
            AbsoluteSizeSpan(DensityUtils.sp2px(context, 24f)),
            4, str_price.length - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        money.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.color_333)),
            str_price.length - 3, str_price.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        money.setSpan(
            AbsoluteSizeSpan(DensityUtils.sp2px(context, 15f)),
            str_price.length - 3, str_price.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tvPrice.text = money
        contentView.findViewById<View>(R.id.iv_close).setOnClickListener { mDialog?.dismiss() }
        // Tapping follow sends request 17 for the row at itemPosition, and onResult closes this
        // dialog once the follow succeeds.
        contentView.findViewById<View>(R.id.tv_follow).setOnClickListener { requestData(17) }
        mDialog?.applyLayout()
        mDialog?.applyLayout()
        mDialog?.setCancelable(true)
        mDialog?.setCanceledOnTouchOutside(true)
        mDialog?.setContentView(contentView)
        mDialog?.show()
    }
}
