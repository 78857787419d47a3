/*
 * Shows the full detail of one retailer order, identified by the id passed in the launching intent
 * under ID_KEY. initData builds the request helper with this activity as its callback and sends
 * request 209 with that id. onResult parses the reply into CommerceOrderDetailBean and copies the
 * entity's fields into the layout's views, mapping numeric codes to labels. bindProductProperties
 * then parses a second JSON string nested in the entity and shows its list in a RecyclerView.
 * Errors and failures are shown as toasts, and onStatus shows or hides the loading indicator.
 */
package com.selnodex.itop.activity.mine.onlineRetailers

import android.annotation.SuppressLint
import android.support.v7.widget.LinearLayoutCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.selnodex.itop.R
import com.selnodex.itop.adapter.CommerceOrderProductPropertyJsonAdapter
import com.selnodex.itop.base.BaseActivity
import com.selnodex.itop.model.CommerceOrderDetailBean
import com.selnodex.itop.model.CommerceOrderProductPropertyJsonBean
import unnamed.ApiConstants
import unnamed.ApiErrorHandler
import unnamed.GsonUtil
import unnamed.PriceFormatter
import unnamed.RequestCallback2
import unnamed.ResultListener
import unnamed.StringUtil
import unnamed.ToastUtils

class MyRetailersDetailActivity : BaseActivity(), RequestCallback2 {

    private var presenter: ResultListener? = null
    /**
     * Stays empty when the intent has no ID_KEY extra, and the request is still sent with an empty
     * id.
     */
    private var orderId: String = ""

    companion object {
        const val ID_KEY = "id_key"
    }

    override fun isEventBusEnabled() = false

    override fun initData() {
        presenter = ApiErrorHandler(activityContext, this)
        val extrasBundle = intent.extras
        if (intent.hasExtra(ID_KEY)) {
            // The !! operators throw if the extras bundle is null or the ID_KEY value is null even
            // though the key is present.
            orderId = extrasBundle!!.getString(ID_KEY)!!
        }
        // The code 209 is passed back into onResult with the reply, which is how the reply is
        // matched to this request.
        requestData(209)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_my_retailers_detail
    }

    override fun initWidgets() {
        setTitleText("订单详情")
    }

    override fun initListeners() {
    }

    override fun requestData(code: Int) {
        when (code) {
            209 -> {
                // A LinkedHashMap keeps the parameters in the order they are inserted.
                val params: MutableMap<String, String> = LinkedHashMap()
                params["id"] = orderId
                presenter?.sendParams(code, this, ApiConstants.ApiEndpoints.MY_RETAILERS_ORDER_DETAIL, params)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onResult(code: Int, result: String?) {
        when (code) {
            209 -> {
                val beans = GsonUtil.fromJson(result, CommerceOrderDetailBean::class.java)
                // If the reply has no data or no entity, the let block is skipped and every view
                // keeps its layout text.
                val data = beans.data?.entity

                data?.let {
                    findViewById<TextView>(R.id.tvTitle).text = data.title
                    findViewById<TextView>(R.id.tvOrderNO).text =
                        data.order_no

                    // Maps the state code to a label: 1 is awaiting shipment, 2 is shipped and 3
                    // is cancelled, so a state of 2 shows the shipped label; any other value
                    // leaves the text empty.
                    findViewById<TextView>(R.id.tvOrderState).text = when (data.order_state) {
                        1 -> {
                            "待发货"
                        }
                        2 -> {
                            "已发货"
                        }
                        3 -> {
                            "已取消"
                        }
                        else -> {
                            ""
                        }
                    }
                    // Only payment type 1 has a label, cash on delivery; every other value shows
                    // an empty string.
                    findViewById<TextView>(R.id.tvPaymentType).text = when (data.payment_type) {
                        1 -> {
                            "货到付款"
                        }
                        else -> {
                            ""
                        }
                    }

                    // The amount and price get a "¥ " prefix in front of the formatted value, but
                    // the quantity below is formatted with no prefix.
                    findViewById<TextView>(R.id.tvAmount).text =
                        "¥ ${PriceFormatter.formatPrice(data.amount.toString())}"
                    findViewById<TextView>(R.id.tvPrice).text =
                        "¥ ${PriceFormatter.formatPrice(data.price.toString())}"
                    findViewById<TextView>(R.id.tvNumber).text =
                        PriceFormatter.formatPrice(data.number.toString())
                    findViewById<TextView>(R.id.tvReceiveUser).text =
                        data.receive_user
                    findViewById<TextView>(R.id.tvTel).text =
                        data.tel
                    findViewById<TextView>(R.id.tvAddress).text =
                        data.address

                    //判断是否为空
                    if (StringUtil.isEmpty(data.sex.toString())) {
                        findViewById<LinearLayoutCompat>(R.id.llGender).visibility = View.GONE
                    } else {
                        findViewById<LinearLayoutCompat>(R.id.llGender).visibility = View.VISIBLE

                        when (data.sex) {
                            1 -> {
                                findViewById<TextView>(R.id.tvGender).text =
                                    "男"
                            }
                            2 -> {
                                findViewById<TextView>(R.id.tvGender).text =
                                    "女"
                            }
                            else -> {
                                findViewById<LinearLayoutCompat>(R.id.llGender).visibility = View.GONE
                            }
                        }
                    }
                    // The email row is hidden when the email is empty, so no blank label is left
                    // in the layout.
                    if(StringUtil.isEmpty(data.email)){
                        findViewById<LinearLayoutCompat>(R.id.llMail).visibility = View.GONE
                    }else{
                        findViewById<LinearLayoutCompat>(R.id.llMail).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tvMail).text =
                            data.email
                    }

                    findViewById<TextView>(R.id.tvMerchantName).text =
                        data.merchant_name
                    findViewById<TextView>(R.id.tvMerchantTel).text =
                        data.merchant_tel

                    // The phone is shown as "code - number" only when both parts are non-empty;
                    // otherwise the view keeps whatever text the layout gave it.
                    if (StringUtil.isNotEmpty(data.merchant_phone_code) && StringUtil.isNotEmpty(data.merchant_phone)) {
                        findViewById<TextView>(R.id.tvMerchantPhone).text =
                            "${data.merchant_phone_code} - ${data.merchant_phone}"
                    }

                    findViewById<TextView>(R.id.tvMerchantAddress).text =
                        data.merchant_address

                    // Product properties are bound last, after all the text fields have been
                    // filled.
                    bindProductProperties(data)
                }
            }
        }
    }

    /**
     * The entity carries its product properties as a raw JSON string, so it is parsed a second
     * time into CommerceOrderProductPropertyJsonBean.
     */
    private fun bindProductProperties(data: CommerceOrderDetailBean.Data.Entity?) {
        val beans =
            GsonUtil.fromJson(
                data?.product_property_json,
                CommerceOrderProductPropertyJsonBean::class.java
            )

        // If the parse gives null or the list is null, the RecyclerView gets no layout manager and
        // no adapter, so nothing is listed.
        beans?.let {
            val beansList = beans.list

            beansList?.let {
                // The lazy value is read on the very next line, so the manager is created right
                // away.
                val linearLayoutManager by lazy {
                    LinearLayoutManager(this)
                }

                findViewById<RecyclerView>(R.id.rvRecyclerView).layoutManager = linearLayoutManager
                findViewById<RecyclerView>(R.id.rvRecyclerView).adapter = CommerceOrderProductPropertyJsonAdapter(beansList)
            }

        }
    }

    override fun onError(code: Int, result: String?) {
        ToastUtils.show(result)
    }

    override fun onFailure(code: Int, result: String?) {
        ToastUtils.show(result)
    }

    /**
     * The loading indicator follows the request state: true shows it and false dismisses it.
     */
    override fun onStatus(code: Int, loading: Boolean) {
        if (loading)
            showLoading(true)
        else
            dismissLoading()
    }
}
