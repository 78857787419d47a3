/*
 * Loads one commerce activity by its id and fills a read-only detail page with it. initData builds
 * the ApiErrorHandler presenter, reads the id from the intent and issues request 206. The response
 * arrives in onResult, which parses it into ProductShoppingDetailsBean and spreads the fields over
 * text views, a property list and a row of tags. onStatus toggles the loading indicator, while
 * onFailure and onError only show the message as a toast.
 */
package com.selnodex.itop.activity.mine.onlineRetailers

import android.annotation.SuppressLint
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.selnodex.itop.R
import com.selnodex.itop.adapter.CreatActivityDetailProductPropertyJsonAdapter
import com.selnodex.itop.base.BaseActivity
import com.selnodex.itop.model.CreatAtcityProductPropertyJsonBean
import com.selnodex.itop.model.ProductShoppingDetailsBean
import com.zhy.view.flowlayout.FlowLayout
import kotlinx.android.synthetic.main.activity_commerce_activity_detail.*
import unnamed.ApiConstants
import unnamed.ApiErrorHandler
import unnamed.GsonUtil
import unnamed.PriceFormatter
import unnamed.RequestCallback
import unnamed.ResultListener
import unnamed.StringUtil
import com.zhy.view.flowlayout.TagAdapter
import unnamed.ToastUtils

class CommerceActivityDetailActivity : BaseActivity(), RequestCallback {
    override fun isEventBusEnabled() = false
    override fun initData() {
        // This must be set before requestData runs, because the request goes through presenter?.
        // and is silently skipped while presenter is null.
        presenter = ApiErrorHandler(activityContext, this)
        val bundle = intent.extras
        // Without this extra, activityId keeps its empty default and the request below is still
        // sent with an empty id.
        if (intent.hasExtra(ID_KEY)) {
            activityId = bundle!!.getString(ID_KEY)!!
        }
        requestData(requestCode = 206)
    }

    override fun getLayoutId() = R.layout.activity_commerce_activity_detail
    override fun initWidgets() {
        setTitleText("活动详情")
    }

    private var presenter: ResultListener? = null
    override fun initListeners() {

    }

    private var activityId: String = ""
    /**
     * Only code 206 builds a request, and any other code is ignored.
     */
    override fun requestData(requestCode: Int) {
        when (requestCode) {
            206 -> {
                val params: MutableMap<String, String> = mutableMapOf()
                params["id"] = activityId
                presenter?.sendParams(requestCode, this, ApiConstants.ApiEndpoints.commerceActivityDetail, params)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onResult(requestCode: Int, response: String?) {
        when (requestCode) {
            206 -> {
                val productBdBean: ProductShoppingDetailsBean = GsonUtil.fromJson(response, ProductShoppingDetailsBean::class.java)
                val data = productBdBean.data
                tvTitle.text = data?.title
                // Maps the numeric state to a label, and a null data object or any value outside 0
                // to 3 clears the text.
                when (data?.activity_state) {
                    0 -> tvActivityState.text = "待付款"
                    1 -> tvActivityState.text = "未开始"
                    2 -> tvActivityState.text = "进行中"
                    3 -> tvActivityState.text = "已结束"
                    else -> tvActivityState.text = ""
                }
                tvBeginDateTime.text = PriceFormatter.formatDate(data?.begin_datetime)
                tvEndDateTime.text = PriceFormatter.formatDate(data?.end_datetime)
                // A missing count is shown as 0 rather than left blank, and the same rule applies
                // to join_people_num below.
                if (data?.join_people_time == null) {
                    tvJoinPeopleTime.text = "0"
                } else {
                    tvJoinPeopleTime.text = "" + data.join_people_time
                }
                if (data?.join_people_num == null) {
                    tvJoinPeopleNum.text = "0"
                } else {
                    tvJoinPeopleNum.text = "" + data.join_people_num
                }
                tvPrice.text = "${PriceFormatter.formatPrice(data?.price.toString())}元"
                tvNumber.text = "" + data?.number
                when (data?.payment_type) {
                    1 -> tvPaymentType.text = "货到付款"
                    else -> tvPaymentType.text = ""
                }
                mTvName.text = data?.merchant_name

                // The phone line is written only when both the code and the number are non-empty,
                // so code 86 with a number shows as "86 - number". Otherwise the view keeps
                // whatever text it already had.
                if (StringUtil.isNotEmpty(data?.merchant_phone_code) && StringUtil.isNotEmpty(data?.merchant_phone)) {
                    mTvPhone.text = "${data?.merchant_phone_code} - ${data?.merchant_phone}"
                }
                tvMerchantTel.text = data?.merchant_tel
                tvAddress.text = data?.merchant_address

                setupPropertyList(data)
                setupReceivingTags(data)
            }
        }
    }

    private fun setupPropertyList(data: ProductShoppingDetailsBean.Data?) {
        // product_property_json is itself a JSON string. If it parses to null or has no list, the
        // recycler view gets no adapter and stays empty.
        val creatAtcityProductPropertyJsonBean = GsonUtil.fromJson(data?.product_property_json, CreatAtcityProductPropertyJsonBean::class.java)
        if (creatAtcityProductPropertyJsonBean != null) {
            val list = creatAtcityProductPropertyJsonBean.list
            if (list != null) {
                val linearLayoutManager by lazy { LinearLayoutManager(this) }
                recyclerView.layoutManager = linearLayoutManager
                recyclerView.adapter = CreatActivityDetailProductPropertyJsonAdapter(list)
            }
        }
    }

    private fun setupReceivingTags(data: ProductShoppingDetailsBean.Data?) {
        // Builds labels for the receiver fields the activity asks for, in a fixed order. Each flag
        // is compared to true, so a null flag or null data counts as not requested and adds no
        // tag.
        val arrayList: MutableList<String> = ArrayList()
        if (data?.is_receive_user == true) {
            arrayList.add("收货人")
        }
        if (data?.is_sex == true) {
            arrayList.add("性别")
        }
        if (data?.is_tel == true) {
            arrayList.add("电话")
        }
        if (data?.is_email == true) {
            arrayList.add("邮箱")
        }
        if (data?.is_address == true) {
            arrayList.add("地址")
        }
        val tagAdapter: TagAdapter<String> = object : TagAdapter<String>(arrayList) {
            // Inflates a new tag view for each label and writes the label into its tv_text child.
            override fun getView(parent: FlowLayout, position: Int, text: String): View {
                val tv: View = LayoutInflater.from(activityContext)
                        .inflate(R.layout.item_tag_receiving_information, parent, false)
                val tv_text = tv.findViewById<TextView>(R.id.tv_text)!!
                tv_text.text = text
                return tv
            }
        }
        tagFlowReceivingInformation.setAdapter(tagAdapter, 0)
    }

    override fun onFailure(requestCode: Int, message: String?) {
        ToastUtils.show(message)
    }

    override fun onError(requestCode: Int, message: String?) {
        ToastUtils.show(message)
    }

    override fun onStatus(requestCode: Int, flag: Boolean) {
        if (flag)
            showLoading(true)
        else
            dismissLoading()
    }

    companion object {
        /**
         * The intent extra key under which callers pass the activity id that initData reads.
         */
        const val ID_KEY = "id_key"
    }
}
