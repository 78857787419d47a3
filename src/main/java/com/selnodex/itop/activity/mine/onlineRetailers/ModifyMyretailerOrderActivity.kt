/*
 * Loads one retail order's details by id, fills an editable form with them, and sends the edited
 * form back. initData reads the order id from the intent and issues request 209. Its result in
 * onResult stores the order entity, fills the views and builds the property list. Later taps
 * change the quantity or sex, or run the save checks that lead to request 216. A successful 216
 * posts an EventBus event carrying the order id and closes the screen.
 */
package com.selnodex.itop.activity.mine.onlineRetailers

import android.annotation.SuppressLint
import android.support.v7.widget.LinearLayoutCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.selnodex.itop.R
import com.selnodex.itop.adapter.ModifOrderProductPropertyJsonAdapter
import com.selnodex.itop.base.BaseActivity
import com.selnodex.itop.model.CommerceOrderDetailBean
import com.selnodex.itop.model.CommerceOrderProductPropertyJsonBean
import com.selnodex.itop.model.CreatAtcityProductPropertyJsonBean
import com.selnodex.itop.model.MyCreatAtcityProductPropertyJsonBean
import com.selnodex.itop.model.PostResult
import org.json.JSONArray
import org.json.JSONObject
import unnamed.ApiConstants
import unnamed.ApiErrorHandler
import org.greenrobot.eventbus.EventBus
import unnamed.GsonUtil
import unnamed.PriceFormatter
import unnamed.RequestCallback2
import unnamed.ResultListener
import unnamed.StringUtil
import unnamed.ToastUtils

/**
 * Acts as its own click listener and as the RequestCallback2 that ApiErrorHandler reports to, and
 * each callback branches on the request id it was sent with.
 */
class ModifyMyretailerOrderActivity : BaseActivity(), View.OnClickListener, RequestCallback2 {

    /**
     * Created in initData; until then it is null, and requestData's safe calls send nothing.
     */
    private var presenter: ResultListener? = null

    /**
     * Returns false, yet request 216's success path still posts through EventBus.getDefault();
     * posting does not require this activity to be registered.
     */
    override fun isEventBusEnabled(): Boolean = false

    override fun initData() {
        presenter = ApiErrorHandler(activityContext, this)
        val extras = intent.extras
        // Without the extra, orderId stays "" and request 209 is sent with an empty id.
        if (intent.hasExtra(ID_KEY)) {
            orderId = extras!!.getString(ID_KEY)!!
        }
        // The form stays empty until this request's result reaches onResult.
        requestData(209)
    }

    override fun getLayoutId(): Int = R.layout.activity_modify_myretailer_order

    override fun initWidgets() {
        setTitleText("修改订单")
    }

    override fun initListeners() {
        findViewById<TextView>(R.id.tvAddNumber).setOnClickListener(this)
        findViewById<TextView>(R.id.tvReduceNumber).setOnClickListener(this)
        findViewById<TextView>(R.id.tvSave).setOnClickListener(this)
        findViewById<LinearLayoutCompat>(R.id.llBoy).setOnClickListener(this)
        findViewById<LinearLayoutCompat>(R.id.llGirl).setOnClickListener(this)
    }

    override fun requestData(requestId: Int) {
        when (requestId) {
            209 -> {
                val mapParams = LinkedHashMap<String, String>()
                mapParams["id"] =orderId
                presenter?.sendParams(requestId, this, ApiConstants.ApiEndpoints.COMMERCE_ORDER_DETAIL, mapParams)
            }
            216 -> {
                val map = LinkedHashMap<String, String>()
                map["Id"] = orderId
                // Built from the adapter's current selections; when request 209 produced no
                // property list, adapter is null and this is {"list":[]}.
                map["ProductPropertyJson"] = detachAppContext()
                // Sent exactly as tvNumber shows it, i.e. the PriceFormatter text set by onResult
                // or the quantity buttons.
                map["Number"] = findViewById<TextView>(R.id.tvNumber).text.toString()
                map["ReceiveUser"] = findViewById<EditText>(R.id.etReceiveUser).text.toString().trim()
                map["Tel"] = findViewById<EditText>(R.id.etTel).text.toString().trim()
                map["Address"] = findViewById<EditText>(R.id.etAddress).text.toString().trim()
                map["Email"] = findViewById<EditText>(R.id.etMail).text.toString().trim()
                // Stays "" unless the loaded order or a tap on a sex row set it to "1" or "2".
                map["Sex"] = sex
                presenter?.sendParams(requestId, this, ApiConstants.ApiEndpoints.MODIFY_COMMERCE_ORDER, map)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onResult(requestId: Int, result: String?) {
        when (requestId) {
            209 -> {
                // When data or entity is missing, entity becomes null and none of the views below
                // are filled.
                val bean = GsonUtil.fromJson(result, CommerceOrderDetailBean::class.java)
                entity = bean.data?.entity
                if (entity != null) {
                    findViewById<TextView>(R.id.tvTitle).text = entity?.title
                    // States 1, 2 and 3 get labels; any other value shows an empty string.
                    findViewById<TextView>(R.id.tvOrderState).text =
                            when (entity?.order_state) {
                                1 -> "待发货"
                                2 -> "已发货"
                                3 -> "已取消"
                                else -> ""
                            }
                    findViewById<TextView>(R.id.tvPaymentType).text =
                            when (entity?.payment_type) {
                                1 -> "货到付款"
                                else -> ""
                            }
                    // Builds the property RecyclerView from the entity's two JSON strings; adapter
                    // stays null when either yields no titles.
                    registerMessageReceiver()
                    findViewById<TextView>(R.id.tvAmount).text = PriceFormatter.formatPrice(entity?.amount.toString()) + "元"
                    findViewById<TextView>(R.id.tvPrice).text = PriceFormatter.formatPrice(entity?.price.toString()) + "元"
                    // The quantity buttons parse this text back with toInt(), so it has to read as
                    // a plain integer for them to work.
                    findViewById<TextView>(R.id.tvNumber).text = PriceFormatter.formatPrice(entity?.number.toString())
                    findViewById<EditText>(R.id.etReceiveUser).setText(entity?.receive_user)
                    findViewById<EditText>(R.id.etTel).setText(entity?.tel)
                    findViewById<EditText>(R.id.etAddress).setText(entity?.address)
                    if (StringUtil.isEmpty(entity?.sex.toString())) {
                        findViewById<LinearLayoutCompat>(R.id.llSex).visibility = View.GONE
                    } else {
                        findViewById<LinearLayoutCompat>(R.id.llSex).visibility = View.VISIBLE
                        // Only 1 and 2 select a row and set sex; any other value hides the sex row
                        // and leaves sex as it was.
                        when (entity?.sex) {
                            1 -> {
                                findViewById<ImageView>(R.id.iv_boy).isSelected = true
                                findViewById<ImageView>(R.id.ivGirl).isSelected = false
                                sex = "1"
                            }
                            2 -> {
                                findViewById<ImageView>(R.id.iv_boy).isSelected = false
                                findViewById<ImageView>(R.id.ivGirl).isSelected = true
                                sex = "2"
                            }
                            else -> findViewById<LinearLayoutCompat>(R.id.llSex).visibility = View.GONE
                        }
                    }
                    // The same entity email decides in restartActivity whether a valid email is
                    // required before saving.
                    if (StringUtil.isEmpty(entity?.email)) {
                        findViewById<LinearLayoutCompat>(R.id.llMail).visibility = View.GONE
                    } else {
                        findViewById<LinearLayoutCompat>(R.id.llMail).visibility = View.VISIBLE
                        findViewById<EditText>(R.id.etMail).setText(entity?.email)
                    }
                }
            }
            216 -> {
                // Notifies EventBus subscribers with this tag and the order id before the activity
                // closes.
                EventBus.getDefault().post(PostResult("update_my_retailers_order", orderId))
                ToastUtils.show("修改成功")
                finish()
            }
        }
    }

    override fun onError(requestId: Int, error: String?) {
        ToastUtils.show(error)
    }

    override fun onFailure(requestId: Int, failureMsg: String?) {
        ToastUtils.show(failureMsg)
    }

    override fun onStatus(requestId: Int, isLoading: Boolean) {
        if (isLoading) {
            // Request 216 shows a loading dialog with its own message, every other request the
            // plain one; any false status hides it.
            when (requestId) {
                216 -> showLoading("修改中，请稍等...", true)
                else -> showLoading(true)
            }
        } else {
            dismissLoading()
        }
    }

    /**
     * Set only by request 209; the quantity buttons take the price from here and the save checks
     * take the email from here.
     */
    private var entity: CommerceOrderDetailBean.Data.Entity? = null
    private var adapter: ModifOrderProductPropertyJsonAdapter? = null
    private var orderId = ""
    private var sex: String = ""

    // Builds the editable property list: the activity's options per title, with the order's chosen value selected
    private fun registerMessageReceiver() {
        // Maps each title in the order's product_property_json to its chosen value; a repeated
        // title keeps the last value, a null title becomes "".
        val myCreateActicityOptionsMap = LinkedHashMap<String, String>()
        val commerceOrderProductPropertyJsonBean = GsonUtil.fromJson(entity?.product_property_json, CommerceOrderProductPropertyJsonBean::class.java)
        commerceOrderProductPropertyJsonBean?.list?.forEach {
            myCreateActicityOptionsMap[it?.title ?: ""] = it?.value ?: ""
        }
        // Maps each title in the activity's activity_product_property_json to its list of offered
        // options.
        val creatAtcityProductPropertyJsonBeanOptionsMap = LinkedHashMap<String, ArrayList<String>>()
        val creatAtcityProductPropertyJsonBean = GsonUtil.fromJson(entity?.activity_product_property_json, CreatAtcityProductPropertyJsonBean::class.java)
        creatAtcityProductPropertyJsonBean?.list?.forEach {
            creatAtcityProductPropertyJsonBeanOptionsMap[it?.title ?: ""] = it?.options ?: ArrayList()
        }
        // Both maps must be non-empty, otherwise no adapter is attached and the list stays blank.
        if (myCreateActicityOptionsMap.isNotEmpty() && creatAtcityProductPropertyJsonBeanOptionsMap.isNotEmpty()) {
            val list = ArrayList<MyCreatAtcityProductPropertyJsonBean.X>()
            // Example: order {Color: Red} and activity {Color: [Red, Blue], Size: [S]} give one
            // item, Color, with Red selected and Blue not. Size is dropped, since only titles
            // found in both maps are kept, and item order follows the order's JSON.
            for (key in myCreateActicityOptionsMap.keys) {
                if (creatAtcityProductPropertyJsonBeanOptionsMap.containsKey(key)) {
                    val value = myCreateActicityOptionsMap[key]
                    val list1 = ArrayList<MyCreatAtcityProductPropertyJsonBean.X.Option>()
                    list.add(MyCreatAtcityProductPropertyJsonBean.X(key, list1))
                    creatAtcityProductPropertyJsonBeanOptionsMap[key]?.forEach { option ->
                        list1.add(MyCreatAtcityProductPropertyJsonBean.X.Option(option ?: "", value == option))
                    }
                }
            }
            findViewById<RecyclerView>(R.id.rvRecyclerView).layoutManager = LinearLayoutManager(this)
            adapter = ModifOrderProductPropertyJsonAdapter(list)
            findViewById<RecyclerView>(R.id.rvRecyclerView).adapter = adapter
        }
    }

    override fun onClick(v: View?) {
        findViewById<TextView>(R.id.tvAddNumber).setOnClickListener(this)
        findViewById<TextView>(R.id.tvReduceNumber).setOnClickListener(this)
        findViewById<TextView>(R.id.tvSave).setOnClickListener(this)
        // Dispatches on the tapped view's id; a null view matches no branch.
        when (v?.id) {
            R.id.tvAddNumber -> initViews()
            R.id.tvReduceNumber -> initBehaviors()
            R.id.llBoy -> {
                findViewById<ImageView>(R.id.iv_boy).isSelected = true
                findViewById<ImageView>(R.id.ivGirl).isSelected = false
                sex = "1"
            }
            R.id.llGirl -> {
                findViewById<ImageView>(R.id.iv_boy).isSelected = false
                findViewById<ImageView>(R.id.ivGirl).isSelected = true
                sex = "2"
            }
            // Saving always goes through the form checks rather than straight to request 216.
            R.id.tvSave -> restartActivity()
        }
    }

    // Increases the quantity by one and recalculates the amount
    @SuppressLint("SetTextI18n")
    private fun initViews() {
        // Example: tvNumber "2" and price 9.5 give number 3 and an amount of formatPrice("28.5")
        // followed by the currency suffix; there is no upper limit.
        val number = findViewById<TextView>(R.id.tvNumber).text.toString().toInt() + 1
        findViewById<TextView>(R.id.tvNumber).text = PriceFormatter.formatPrice(number.toString())
        // The price is parsed from its string form, so a null price ("null") makes toDouble()
        // throw on the first tap.
        val price = entity?.price.toString().toDouble()
        findViewById<TextView>(R.id.tvAmount).text = PriceFormatter.formatPrice((price * number).toString()) + "元"
    }

    // Decreases the quantity by one (not below one) and recalculates the amount
    @SuppressLint("SetTextI18n")
    private fun initBehaviors() {
        var number = findViewById<TextView>(R.id.tvNumber).text.toString().toInt()
        // The quantity never drops below 1; at 1 a tap changes nothing.
        if (number > 1) {
            number -= 1
            findViewById<TextView>(R.id.tvNumber).text = PriceFormatter.formatPrice(number.toString())
            val price = entity?.price.toString().toDouble()
            findViewById<TextView>(R.id.tvAmount).text = PriceFormatter.formatPrice((price * number).toString()) + "元"
        }
    }

    // Validates the form and submits the order update
    private fun restartActivity() {
        // The checks run in order: receiver name, phone, email (only if the loaded order had one),
        // then address. The first failure shows its toast and returns, so each tap shows at most
        // one message.
        if (StringUtil.isEmpty(findViewById<EditText>(R.id.etReceiveUser).text.toString().trim())) {
            ToastUtils.show("请填写收货人姓名")
            return
        }
        if (StringUtil.isEmpty(findViewById<EditText>(R.id.etTel).text.toString().trim())) {
            ToastUtils.show("请填写收货人电话")
            return
        }
        if (StringUtil.isNotEmpty(entity?.email)) {
            if (StringUtil.isEmpty(findViewById<EditText>(R.id.etMail).text.toString().trim())) {
                ToastUtils.show("请填写邮箱")
                return
            } else {
                if (StringUtil.isEmail(findViewById<EditText>(R.id.etMail).text.toString().trim())) {
                } else {
                    ToastUtils.show("请填写有效的邮箱")
                    return
                }
            }
        }
        if (StringUtil.isEmpty(findViewById<EditText>(R.id.etAddress).text.toString().trim())) {
            ToastUtils.show("请填写收货地址")
            return
        } else {
            // Reached only after every earlier check has passed.
            requestData(216)
        }

    }

    // Serializes the selected values as {"list":[{"title":..,"value":..}]}
    private fun detachAppContext(): String {
        val array = JSONArray()
        // Each adapter item becomes {"title": ...} plus the value of its selected option. If
        // several options are selected, put() keeps the last one; if none is, the object has no
        // "value".
        adapter?.data?.forEach {
            val obj = JSONObject()
            obj.put("title", it.title)
            it.options.forEach { option ->
                if (option.isSelect) {
                    obj.put("value", option.value)
                }
            }
            array.put(obj)
        }
        val jsonObject1 = JSONObject()
        // Wraps the array under "list", the same title/value list shape that
        // registerMessageReceiver reads from product_property_json.
        jsonObject1.put("list", array)
        return jsonObject1.toString()
    }

    companion object {
        /**
         * Intent extra key under which callers pass the order id read in initData.
         */
        const val ID_KEY = "id_key"
    }
}
