/*
 * Shows a paged list of the user's prizes for one status tab and lets the user act on each prize
 * through dialogs. The tab type comes from the fragment arguments and picks the Status_list filter
 * sent with every page request. listPresenter fetches the list: request type 1 replaces the rows
 * and type 2 appends them, while pageIndex and the loading flag keep load-more requests in order.
 * Tapping a row stores its position in selectedPosition, and the opened dialog reads that row. The
 * receive dialog builds a form from the row's receive_prize_json and posts the answers as request
 * 268 through receivePresenter; a successful reply removes the row.
 */
package com.selnodex.itop.fragment.mine.onlineRetailers

import android.annotation.SuppressLint
import android.graphics.BitmapFactory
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
import com.orhanobut.logger.Logger
import com.selnodex.itop.R
import com.selnodex.itop.activity.receipt.ResourceInterchangeActivity
import com.selnodex.itop.adapter.ReceivePrizeJsonAdapter
import com.selnodex.itop.adapter.my.MyPrizeAdapter
import com.selnodex.itop.base.BaseFragment
import com.selnodex.itop.listener.MyScrollListener
import com.selnodex.itop.model.ReceivePrizeJsonBean
import com.selnodex.itop.model.ScanBean
import com.selnodex.itop.model.my.MyPrizeBean
import com.selnodex.itop.view.SpaceItemDecoration
import com.selnodex.itop.view.dialogUtil.RxDialog
import kotlinx.android.synthetic.main.base_recycler_view.*
import unnamed.ActivityNavigator
import unnamed.ApiConstants
import unnamed.ApiErrorHandler
import unnamed.AppUtils
import unnamed.DefaultLoadMoreView
import unnamed.DensityUtils
import unnamed.GsonUtil
import unnamed.KeyboardUtils
import unnamed.LoadMoreListener
import unnamed.NetworkErrorHandler
import unnamed.NetworkUtils
import unnamed.PriceFormatter
import unnamed.QrCodeUtil
import unnamed.DispatchCallback
import unnamed.RequestCallback2
import unnamed.ResultListener
import unnamed.ToastUtils

/**
 * Handles four kinds of callback: refresh, load-more, presenter replies and row child clicks. The
 * request type given to dispatch is 1 for a first page and 2 for a further page, and onError and
 * onFailure check that value.
 */
class MyPrizeFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener, LoadMoreListener, RequestCallback2, DispatchCallback, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * PAGE_KEY is the argument key for the tab type. TYPE_0 to TYPE_3 choose the Status_list
     * filter, and any other value sends no filter at all.
     */
    companion object {
        const val PAGE_KEY = "page_key"
        const val TYPE_0 = 0
        const val TYPE_1 = 1
        const val TYPE_2 = 2
        const val TYPE_3 = 3
    }

    override fun tryLoadData(): Boolean {
        return false
    }

    /**
     * Stays -1 until dispatchInvisible reads the argument. -1 matches no TYPE_ constant, so
     * requests made while it is -1 carry no Status_list.
     */
    private var statusType: Int? = -1
    /**
     * One-based page number sent as PageIndex. loadFirstPage resets it, onLoadMore advances it,
     * and failed load-more requests roll it back.
     */
    private var pageIndex = 1
    private var listPresenter: NetworkErrorHandler? = null
    private var myPrizeAdapter: MyPrizeAdapter? = null
    private var statusHelper: DefaultLoadMoreView? = null
    private var statusView: View? = null
    /**
     * Mirrors the pulling flag from onStatus, so onLoadMore ignores scroll triggers while a
     * request is still running.
     */
    private var loading = false
    private var receivePresenter: ResultListener? = null
    /**
     * The dialogs are created once on first use and then reused. Each show call gives its dialog a
     * newly inflated content view.
     */
    private var receiveDialog: RxDialog? = null
    private var couponDialog: RxDialog? = null
    private var ruleDialog: RxDialog? = null
    private var cancelledDialog: RxDialog? = null
    /**
     * Replaced each time the receive dialog builds its form. buildReceiveJson reads the values the
     * user entered from this adapter.
     */
    private var receivePrizeAdapter: ReceivePrizeJsonAdapter? = null
    /**
     * Set on every row child click. The dialogs, requestData(268) and onResult all act on the row
     * at this position, and it is -1 before the first click.
     */
    private var selectedPosition = -1
    override fun getLayoutId(): Int {
        return R.layout.base_recycler_view
    }

    /**
     * Needs the qualified this because a plain onLoadMore() inside this object would call the
     * object's own override and recurse.
     */
    private val scrollListener = object : MyScrollListener() {
        override fun onLoadMore() {
            this@MyPrizeFragment.onLoadMore()
        }
    }

    /**
     * Sets up the state that loadFirstPage and onLoadMore use: statusType, both presenters and the
     * shared footer view. Until this runs, the ?. dispatch calls do nothing.
     */
    override fun dispatchInvisible() {
        statusType = arguments!!.getInt(PAGE_KEY, -1)
        receivePresenter = ApiErrorHandler(mContext, this)
        listPresenter = NetworkErrorHandler(mContext, this)
        statusHelper = DefaultLoadMoreView(mContext, this)
        // A single footer view serves every load-more state: no-more, loading and click-to-load.
        // onFirstResult attaches it to the adapter.
        statusView = statusHelper?.createView()

        swipe_refresh_layout.setOnRefreshListener(this)
        recycler_view.addOnScrollListener(scrollListener)
        initRecyclerView()
    }

    override fun onLazyLoad() {
        refreshIfOnline()
    }

    private fun initRecyclerView() {
        myPrizeAdapter = MyPrizeAdapter()
        val linearLayoutManager: LinearLayoutManager by lazy {
            LinearLayoutManager(context)
        }
        recycler_view.layoutManager = linearLayoutManager
        // Converts 10dp into pixels for the gap between rows.
        val padding = DensityUtils.dp2px(mContext, 10.0f)
        recycler_view.addItemDecoration(SpaceItemDecoration(padding, 0))
        recycler_view.adapter = myPrizeAdapter
        // The footer starts in the no-more state but stays unattached until onFirstResult sees a
        // full page.
        statusHelper?.showNoMore(statusView)
        myPrizeAdapter?.setOnItemChildClickListener(this)
        // The adapter reports the position of a row whose countdown finished. An open receive
        // dialog for that row is closed with a toast so an expired prize cannot be submitted.
        // Otherwise the position is only logged.
        myPrizeAdapter?.setOnFinishListener {
            if (receiveDialog != null && receiveDialog!!.isShowing && it == selectedPosition) {
                val content = myPrizeAdapter?.getItem(it)?.prizeName
                ToastUtils.show("${content ?: ""}已失效")
                receiveDialog?.dismiss()
            }
            Logger.d("---->:$it")
        }
    }

    /**
     * The 200 ms post runs after a delay, so it checks the view again before use; the fragment's
     * view may be gone by then.
     */
    private fun refreshIfOnline() {
        if (NetworkUtils.isNetworkAvailable(mContext)) {
            swipe_refresh_layout?.postDelayed({
                if (swipe_refresh_layout == null) return@postDelayed
                showRetryText("请稍等...")
                swipe_refresh_layout.isEnabled = true
                loadFirstPage()
            }, 200)
        } else {
            // Pull-to-refresh is disabled while offline. A later online pass through
            // refreshIfOnline turns it back on.
            swipe_refresh_layout.isEnabled = false
            ToastUtils.show("网络不给力")
            showRetryText("暂时木有网络,刷新看看?")
        }
    }

    override fun onRefresh() {
        loadFirstPage()
    }

    /**
     * While offline, only stops the spinner. While online, clears the status view and runs the
     * delayed first-page load again.
     */
    override fun dismissStatus() {
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            swipe_refresh_layout.isRefreshing = false
            ToastUtils.show("网络不给力")
        } else {
            super.dismissStatus()
            refreshIfOnline()
        }
    }

    override fun loadFirstPage() {
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            ToastUtils.show("网络不给力")
            swipe_refresh_layout.isRefreshing = false
        } else {
            // A refresh always starts again at page 1, whatever page load-more has reached.
            pageIndex = 1
            val params = LinkedHashMap<String, String>()
            // Each tab filters the prize list by its own server-side status values
            when (statusType) {
                TYPE_0 -> params["Status_list"] = 0.toString()
                TYPE_1 -> params["Status_list"] = 3.toString()
                TYPE_2 -> params["Status_list"] = "2,4"
                TYPE_3 -> params["Status_list"] = 1.toString()
            }
            params["PageIndex"] = pageIndex.toString()
            // Page size is 20, and onFirstResult uses the same 20 to decide whether more pages can
            // exist.
            params["PageCount"] = 20.toString()
            listPresenter?.dispatch(1, mContext, ApiConstants.ApiEndpoints.MY_PRIZE_LIST, params)
        }
    }

    override fun onFirstResult(type: Int, result: String?) {
        swipe_refresh_layout?.isRefreshing = false
        // If parsing fails or rows is null, the adapter keeps its old rows, so the empty check
        // below looks at the previous list.
        val tRes = GsonUtil.fromJson(result, MyPrizeBean::class.java)
        if (tRes != null
                && tRes.data != null
                && tRes.data.rows != null) {
            myPrizeAdapter?.setNewData(tRes.data.rows)
        }
        // Switches between the empty-state icon and the normal list view, based on how many rows
        // the adapter holds now.
        if (myPrizeAdapter?.data?.size == 0) {
            showStatusIcon(R.drawable.icon_default_no_data, "暂无记录哦～")
        } else {
            resetStatus()
        }

        // Attaches the footer only when the first page came back full. For example, 20 rows attach
        // the footer and 12 rows leave none. Removing first keeps repeated refreshes from stacking
        // footers.
        val page = myPrizeAdapter?.data?.size ?: 0
        if (page >= 20) {
            myPrizeAdapter?.removeAllFooterView()
            myPrizeAdapter?.addFooterView(statusView)
        } else {
            myPrizeAdapter?.removeAllFooterView()
        }
    }

    /**
     * Skips the call while a request is running, so one scroll burst cannot ask for the same page
     * twice.
     */
    override fun onLoadMore() {
        if (loading) {
            return
        }
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            ToastUtils.show("网络不给力")
            // pageIndex is not advanced on this path, so the next attempt asks for the same page.
            statusHelper?.showClickToLoad(statusView)
        } else {
            // pageIndex is advanced before the request and is rolled back in onError or onFailure
            // if it fails. loadFirstPage resets it to 1.
            pageIndex++
            statusHelper?.showLoading(statusView)
            val params = LinkedHashMap<String, String>()
            when (statusType) {
                TYPE_0 -> params["Status_list"] = 0.toString()
                TYPE_1 -> params["Status_list"] = 3.toString()
                TYPE_2 -> params["Status_list"] = "2,4"
                TYPE_3 -> params["Status_list"] = 1.toString()
            }
            params["PageIndex"] = pageIndex.toString()
            params["PageCount"] = 20.toString()
            // Type 2 marks this as a load-more request, which tells onError and onFailure to roll
            // pageIndex back.
            listPresenter?.dispatch(2, mContext, ApiConstants.ApiEndpoints.MY_PRIZE_LIST, params)
        }
    }

    /**
     * Appends the page's rows. An empty rows list adds nothing and switches the footer to no-more,
     * as does missing data.
     */
    override fun onSecondResult(type: Int, result: String?) {
        val tRes = GsonUtil.fromJson(result, MyPrizeBean::class.java)
        if (tRes != null) {
            if (tRes.data != null
                    && tRes.data.rows != null) {
                myPrizeAdapter?.addData(tRes.data.rows as Collection<MyPrizeBean.Data.Row>)
            } else {
                statusHelper?.showNoMore(statusView)
            }
            if (tRes.data != null
                    && tRes.data.rows != null
                    && tRes.data.rows.size == 0) {
                statusHelper?.showNoMore(statusView)
            }
        }
    }

    fun onEmptyRetry() {
        onLoadMore()
    }

    /**
     * Only type 268 is handled: it sends the selected row's id and the JSON form answers to
     * RECEIVE_PRIZE. Other types are ignored.
     */
    override fun requestData(type: Int) {
        when (type) {
            268 -> {
                val params = HashMap<String, String>()
                val bean = myPrizeAdapter?.getItem(selectedPosition)
                params["Winning_id"] = bean?.id.toString()
                params["Receive_prize_json"] = buildReceiveJson()
                receivePresenter?.sendParams(type, context, ApiConstants.ApiEndpoints.RECEIVE_PRIZE, params)
            }
            else -> {
            }
        }
    }

    /**
     * On a 268 success, closes the receive dialog, removes the row at selectedPosition, and then
     * shows either the empty state or the list.
     */
    override fun onResult(type: Int, result: String?) {
        when (type) {
            268 -> {
                if (receiveDialog != null && receiveDialog!!.isShowing) {
                    receiveDialog?.dismiss()
                }
                myPrizeAdapter?.remove(selectedPosition)
                if (myPrizeAdapter?.data?.size == 0)
                    showStatusIcon(R.drawable.icon_default_no_data, "暂无记录哦～")
                else resetStatus()
                ToastUtils.show("领奖成功")
            }
            else -> {
            }
        }
    }

    override fun onError(type: Int, msg: String?) {
        // Rolls back only for load-more requests past page 1. For example, if the request for page
        // 3 fails, pageIndex returns to 2, and the next scroll asks for page 3 again.
        if (type == 2 && pageIndex > 1) pageIndex--
        ToastUtils.show(msg)
    }

    override fun onFailure(type: Int, msg: String?) {
        if (type == 2 && pageIndex > 1) pageIndex--
        ToastUtils.show(msg)
    }

    /**
     * pulling is true while a request runs and false when it ends.
     */
    override fun onStatus(loadType: Int, pulling: Boolean) {
        // The end of a request also clears the pull-to-refresh spinner.
        loading = pulling
        if (!pulling) swipe_refresh_layout.isRefreshing = false
    }

    /**
     * Opens ResourceInterchangeActivity with start_activity_key set to add_resource.
     */
    override fun onRetryClick() {
        val bundle = Bundle()
        bundle.putString("start_activity_key", "add_resource")
        ActivityNavigator.startActivity(context, ResourceInterchangeActivity::class.java, bundle)
    }

    /**
     * Returns a new fragment whose arguments carry the tab type under PAGE_KEY. dispatchInvisible
     * reads that value back, with -1 as the default.
     */
    fun newInstance(statusType: Int): Fragment {
        val fragment = MyPrizeFragment()
        val bundle = Bundle()
        bundle.putInt(PAGE_KEY, statusType)
        fragment.arguments = bundle
        return fragment
    }

    /**
     * Stores the position before dispatching so the dialog helpers read the tapped row. For the
     * operation button, the action depends on the label the adapter shows, so changing those label
     * texts changes which dialog opens.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        selectedPosition = position
        when (view?.id) {
            R.id.tv_operation -> {
                val tvOperation = view.findViewById<TextView>(R.id.tv_operation)
                when (tvOperation.text.toString()) {
                    "待核销" -> showCancelledDialog()
                    "领取奖品" -> showReceiveDialog()
                    else -> {
                    }
                }
            }
            R.id.tv_rule -> showRuleDialog()
            R.id.tv_coupon_code -> showCouponDialog()
            else -> {
            }
        }
    }

    @SuppressLint("InflateParams")
    private fun showReceiveDialog() {
        // Does nothing if the dialog is already open, so a double tap cannot inflate a second
        // form.
        if (receiveDialog == null) {
            receiveDialog = RxDialog(mContext, 1f, Gravity.CENTER, R.style.dialog_animation)
        }
        if (receiveDialog != null && receiveDialog!!.isShowing) {
            return
        }
        val inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_receive_prizes, null)
        val ivClose = inflate.findViewById<ImageView>(R.id.iv_close)
        ivClose.setOnClickListener {
            KeyboardUtils.hideSoftInput(activity, inflate)
            receiveDialog?.dismiss()
        }

        val bean = myPrizeAdapter?.getItem(selectedPosition)
        val rvReceive = inflate?.findViewById<RecyclerView>(R.id.rv_receive)
        // Without receive_prize_json, the dialog opens with neither a form list nor a submit
        // handler.
        if (AppUtils.isNotEmpty(bean?.receive_prize_json)) {
            val receivePrizeJsonBean = GsonUtil.fromJson(bean?.receive_prize_json, ReceivePrizeJsonBean::class.java)
            val list = ArrayList<ReceivePrizeJsonBean.X>()
            // Copies only the checked fields and leaves their values empty. The 性别 field gets
            // item_type -1, which the click handler below treats as a two-choice row.
            receivePrizeJsonBean.list?.forEach {
                if (it?.checkState == true) {
                    val data = ReceivePrizeJsonBean.X()
                    data.title = it.title
                    if (it.title == "性别") {
                        data.item_type = -1
                    } else {
                        data.item_type = 0
                    }
                    list.add(data)
                }
            }
            val linearLayoutManager: LinearLayoutManager by lazy {
                LinearLayoutManager(context)
            }
            receivePrizeAdapter = ReceivePrizeJsonAdapter(list)
            rvReceive?.layoutManager = linearLayoutManager
            rvReceive?.adapter = receivePrizeAdapter
            // On a -1 row, tv_boy stores "1" and tv_girl stores "2", and the row is redrawn so it
            // shows the choice.
            receivePrizeAdapter?.setOnItemChildClickListener { adapter, view, position ->
                when (adapter.getItemViewType(position)) {
                    -1 -> {
                        when (view?.id) {
                            R.id.tv_boy -> {
                                val item = receivePrizeAdapter?.getItem(position)
                                item?.value = "1"
                            }
                            R.id.tv_girl -> {
                                val item = receivePrizeAdapter?.getItem(position)
                                item?.value = "2"
                            }
                            else -> {
                            }
                        }
                        receivePrizeAdapter?.notifyItemChanged(position)
                    }
                    else -> {

                    }
                }
            }
            val tvReceive = inflate.findViewById<TextView>(R.id.tv_receive)
            // Checks the fields in order and stops at the first empty value with a toast. For
            // example, if a form has two fields and only the second is empty, the toast names the
            // second title and no request is sent.
            tvReceive.setOnClickListener {
                if (receivePrizeAdapter != null && receivePrizeAdapter!!.data != null) {
                    val itemsData = receivePrizeAdapter!!.data
                    for (city in itemsData) {
                        if (AppUtils.isEmpty(city?.value)) {
                            val title = city?.title
                            if (title == "性别") {
                                ToastUtils.show("请选择性别")
                                return@setOnClickListener
                            } else {
                                ToastUtils.show("请输入" + city?.title)
                                return@setOnClickListener
                            }
                        }
                    }
                }
                KeyboardUtils.hideSoftInput(activity, inflate)
                requestData(268)
            }
        }
        receiveDialog?.applyLayout()
        // The receive dialog cannot be cancelled. It closes only through iv_close, a successful
        // onResult, or the finish listener for an expired row.
        receiveDialog?.setCancelable(false)
        receiveDialog?.setCanceledOnTouchOutside(false)
        receiveDialog?.setContentView(inflate)
        receiveDialog?.show()
    }

    @SuppressLint("InflateParams")
    private fun showCancelledDialog() {
        if (cancelledDialog == null) {
            cancelledDialog = RxDialog(mContext, 1f, Gravity.CENTER, R.style.dialog_animation)
        }
        if (cancelledDialog != null && cancelledDialog!!.isShowing) {
            return
        }
        val inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_cancelled, null)
        val ivClose = inflate.findViewById<ImageView>(R.id.iv_close)
        ivClose.setOnClickListener {
            cancelledDialog?.dismiss()
        }

        val bean = myPrizeAdapter?.getItem(selectedPosition)
        val ivCode = inflate.findViewById<ImageView>(R.id.iv_code)
        // The QR code encodes a ScanBean in JSON form (type "4", target set to the row's code) at
        // 350×350 px, with the app logo passed as a bitmap. The code is also shown as text.
        val bitmap = BitmapFactory.decodeResource(context.resources, R.mipmap.app_logo)
        val scanBean = ScanBean()
        scanBean.type = "4"
        scanBean.target = bean?.code.toString()
        val scan = GsonUtil.toJson(scanBean)
        ivCode.setImageBitmap(QrCodeUtil.createQrCode(scan, 350, 350, bitmap))
        val tvCode = inflate.findViewById<TextView>(R.id.tv_code)
        tvCode.text = bean?.code

        cancelledDialog?.applyLayout()
        cancelledDialog?.setCancelable(true)
        cancelledDialog?.setCanceledOnTouchOutside(true)
        cancelledDialog?.setContentView(inflate)
        cancelledDialog?.show()
    }

    @SuppressLint("InflateParams")
    private fun showRuleDialog() {
        if (ruleDialog == null) {
            ruleDialog = RxDialog(mContext, 1f, Gravity.CENTER, R.style.dialog_animation)
        }
        if (ruleDialog != null && ruleDialog!!.isShowing) {
            return
        }
        val inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_rule, null)
        val ivClose = inflate.findViewById<ImageView>(R.id.iv_close)
        ivClose.setOnClickListener {
            ruleDialog?.dismiss()
        }

        val bean = myPrizeAdapter?.getItem(selectedPosition)
        val tvRule = inflate.findViewById<TextView>(R.id.tv_rule)
        tvRule?.text = "" + bean?.rule

        ruleDialog?.applyLayout()
        ruleDialog?.setCancelable(true)
        ruleDialog?.setCanceledOnTouchOutside(true)
        ruleDialog?.setContentView(inflate)
        ruleDialog?.show()
    }

    @SuppressLint("InflateParams")
    private fun showCouponDialog() {
        if (couponDialog == null) {
            couponDialog = RxDialog(mContext, 1f, Gravity.CENTER, R.style.dialog_animation)
        }
        if (couponDialog != null && couponDialog!!.isShowing) {
            return
        }
        val inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_coupon_code, null)
        val ivClose = inflate.findViewById<ImageView>(R.id.iv_close)
        ivClose.setOnClickListener {
            couponDialog?.dismiss()
        }

        val bean = myPrizeAdapter?.getItem(selectedPosition)
        val tvTime = inflate.findViewById<TextView>(R.id.tv_time)
        // The validity line shows create_datetime as the start and begin_datetime as the end, each
        // formatted by PriceFormatter.formatDate.
        tvTime?.text = "使用期限：" + PriceFormatter.formatDate(bean?.create_datetime) + "至" + PriceFormatter.formatDate(bean?.begin_datetime)
        val tvRule = inflate.findViewById<TextView>(R.id.tv_rule)
        tvRule?.text = "使用规则：" + bean?.rule
        val tvPrizeName = inflate.findViewById<TextView>(R.id.tv_prize_name)
        tvPrizeName?.text = "恭喜获得" + bean?.prizeName
        val tvPrompt = inflate.findViewById<TextView>(R.id.tv_prompt)
        tvPrompt?.text = "" + bean?.prompt

        couponDialog?.applyLayout()
        couponDialog?.setCancelable(true)
        couponDialog?.setCanceledOnTouchOutside(true)
        couponDialog?.setContentView(inflate)
        couponDialog?.show()
    }

    /**
     * Turns the current form rows into title/value pairs inside a new ReceivePrizeJsonBean and
     * serialises it. With no form adapter, or a null list, the JSON holds no items.
     */
    private fun buildReceiveJson(): String {
        val itemsData = receivePrizeAdapter?.data
        val iterator = itemsData?.listIterator()
        val receivePrizeJsonBean = ReceivePrizeJsonBean()
        val list = receivePrizeJsonBean.list as MutableList<ReceivePrizeJsonBean.X>?
        if (iterator != null) {
            while (iterator.hasNext()) {
                val item = iterator.next()
                val data = ReceivePrizeJsonBean.X()
                data.title = item?.title
                data.value = item?.value
                list?.add(data)
            }
        }
        return GsonUtil.toJson(receivePrizeJsonBean)
    }

    /**
     * Calls the adapter's cancelAll and stopTicking before the fragment itself is destroyed.
     */
    override fun onDestroy() {
        myPrizeAdapter?.cancelAll()
        myPrizeAdapter?.stopTicking()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
