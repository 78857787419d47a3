/*
 * Shows one commerce order. initData reads the order id from the launching intent and sends
 * request 209, and onResult parses the JSON reply into CommerceOrderDetailBean and fills the text
 * views. Numeric payment and order-state codes become fixed labels, and unknown codes show as
 * blank. The entity's product_property_json string is parsed a second time into a property list
 * that backs the RecyclerView. The activity passes itself to ApiErrorHandler as its
 * RequestCallback2, and loading state, errors and failures are handled in onStatus, onError and
 * onFailure.
 */
package com.selnodex.itop.activity.mine.onlineRetailers

import android.annotation.SuppressLint
import android.support.v7.widget.LinearLayoutManager
import com.selnodex.itop.R
import com.selnodex.itop.adapter.CommerceOrderProductPropertyJsonAdapter
import com.selnodex.itop.base.BaseActivity
import com.selnodex.itop.model.CommerceOrderDetailBean
import com.selnodex.itop.model.CommerceOrderProductPropertyJsonBean
import kotlinx.android.synthetic.main.activity_commerce_order_detail.*
import unnamed.ApiConstants
import unnamed.ApiErrorHandler
import unnamed.GsonUtil
import unnamed.PriceFormatter
import unnamed.RequestCallback2
import unnamed.ResultListener
import unnamed.ToastUtils

class CommerceOrderDetailActivity : BaseActivity(), RequestCallback2 {

    /**
     * Created in initData. Because every use is a safe call, a request made before that point
     * sends nothing.
     */
    private var presenter: ResultListener? = null
    /**
     * Sent as the "id" request parameter. It keeps its empty default when the intent carries no
     * ID_KEY extra, and the request still goes out.
     */
    private var orderId = ""

    override fun isEventBusEnabled(): Boolean {
        return false
    }

    override fun initData() {
        presenter = ApiErrorHandler(mContext, this)
        val bundle = intent.extras
        if (intent.hasExtra(ID_KEY)) {
            orderId = bundle!!.getString(ID_KEY)!!
        }
        // The detail is fetched only after orderId has been read, because requestData puts orderId
        // into the request map.
        requestData(209)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_commerce_order_detail
    }

    override fun initWidgets() {
        setTitleText("订单详情")
    }

    override fun initListeners() {

    }

    /**
     * Only request 209 builds and sends parameters; any other id does nothing.
     */
    override fun requestData(requestId: Int) {
        when (requestId) {
            209 -> {
                val requestMap = mutableMapOf<String, String>()
                requestMap.put("id", orderId)
                presenter?.sendParams(requestId, this, ApiConstants.ApiEndpoints.COMMERCE_ORDER_DETAIL, requestMap)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onResult(requestId: Int, response: String?) {
        when (requestId) {
            209 -> {
                // If the reply has no data or entity, the let block is skipped and every view
                // keeps its layout default.
                GsonUtil.fromJson(response, CommerceOrderDetailBean::class.java).data?.entity?.let {
                    mTvName.text = it.receive_user
                    tvTel.text = it.tel
                    tvTitle.text = it.title
                    tvAddress.text = it.address
                    tvTitle.text = it.title
                    tvOrderNO.text = it.order_no
                    when (it.payment_type) {
                        1 -> tvPaymentType.text = "货到付款"

                        else -> tvPaymentType.text = ""
                    }
                    when (it.order_state) {
                        1 -> tvOrderState.text = "待发货"

                        2 -> tvOrderState.text = "已发货"

                        3 -> tvOrderState.text = "已取消"

                        else -> tvOrderState.text = ""
                    }
                    // Both amount and number are converted to strings before PriceFormatter, and
                    // only the price gets the currency suffix.
                    tvPrice.text = PriceFormatter.formatPrice(it.amount.toString()) + "元"
                    tvNumber.text = PriceFormatter.formatPrice(it.number.toString())

                    loadProductProperties(it)
                }
            }
        }
    }

    /**
     * Called only with a non-null entity from onResult. If the embedded JSON or its list is null,
     * the RecyclerView gets no layout manager or adapter.
     */
    private fun loadProductProperties(entity: CommerceOrderDetailBean.Data.Entity?) {
        GsonUtil.fromJson(entity?.product_property_json, CommerceOrderProductPropertyJsonBean::class.java)?.let { bean: CommerceOrderProductPropertyJsonBean ->
            bean.list?.let { list ->
                val linearLayoutManager: LinearLayoutManager by lazy { LinearLayoutManager(this@CommerceOrderDetailActivity) }
                rvRecyclerView.layoutManager = linearLayoutManager
                rvRecyclerView.adapter = CommerceOrderProductPropertyJsonAdapter(list)
            }
        }

    }

    /**
     * Both error paths only toast the message and leave the screen's current content unchanged.
     */
    override fun onError(requestId: Int, reason: String?) {
        ToastUtils.show(reason)
    }

    override fun onFailure(requestId: Int, errorMsg: String?) {
        ToastUtils.show(errorMsg)
    }

    override fun onStatus(requestId: Int, isLoading: Boolean) {
        if (isLoading) {
            showLoading(true)
        } else {
            dismissLoading()
        }
    }

    companion object {
        /**
         * Callers put the order id under this key in the launching intent's extras.
         */
        const val ID_KEY = "id_key"
    }
}
