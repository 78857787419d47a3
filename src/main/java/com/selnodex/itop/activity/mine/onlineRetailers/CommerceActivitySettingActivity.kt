/*
 * Loads one commerce activity by the id passed in the intent, fills an edit form with its fields
 * and its product property list, checks the edited form and sends it back as an update. Control
 * runs from initData's request 206 to onResult, which stores productDetails, fills the views,
 * builds the property adapter over propertyList and only then wires the add-property button. The
 * save button runs the checks in initBehaviors, which end in request 208. Request 208 reads the
 * form again and copies the fields it does not edit from productDetails, so it relies on 206
 * having filled that field. On success it posts an EventBus message carrying the activity id and
 * closes the screen.
 */
package com.selnodex.itop.activity.mine.onlineRetailers

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View
import android.widget.ListView
import android.widget.PopupWindow
import com.orhanobut.logger.Logger
import com.selnodex.itop.R
import com.selnodex.itop.adapter.CreatAtcityProductPropertyJsonAdapter
import com.selnodex.itop.base.BaseActivity
import com.selnodex.itop.model.CreatAtcityProductPropertyJsonBean
import com.selnodex.itop.model.PostResult
import com.selnodex.itop.model.ProductShoppingDetailsBean
import com.selnodex.itop.utils.dialogUtil.DateTimeUtil
import kotlinx.android.synthetic.main.activity_commerce_activity_setting.*
import org.json.JSONArray
import org.json.JSONObject
import unnamed.ApiConstants
import unnamed.ApiErrorHandler
import unnamed.DateUtil
import unnamed.DensityUtils
import unnamed.GsonUtil
import org.greenrobot.eventbus.EventBus
import unnamed.PriceFormatter
import unnamed.RequestCallback2
import unnamed.ResultListener
import unnamed.StringListAdapter
import unnamed.StringUtil
import unnamed.ToastUtils

/**
 * Acts as the click listener for every form control and as the RequestCallback2 that
 * ApiErrorHandler reports to. Requests and their results are told apart by the integer codes 206
 * (load) and 208 (update).
 */
class CommerceActivitySettingActivity : BaseActivity(), View.OnClickListener, RequestCallback2 {
    companion object {
        /**
         * Intent extra key under which the caller passes the activity id; when the key is absent,
         * activityId stays the empty string and is still sent with request 206.
         */
        const val ID_KEY = "id_key"
    }

    /**
     * Created in initData; the null-safe calls in requestData send nothing while it is null.
     */
    private var presenter: ResultListener? = null
    /**
     * Set from the 206 response. While it is null, each field request 208 copies from it is sent
     * as the text "null", because toString on a null receiver yields that text.
     */
    private var productDetails: ProductShoppingDetailsBean.Data? = null
    private var propertyAdapter: CreatAtcityProductPropertyJsonAdapter? = null
    /**
     * Whether the property rows are in delete mode; starts false and is flipped by the
     * delete/cancel label.
     */
    private var deleteMode: Boolean = false
    /**
     * Sent as the lookup id in request 206 and carried in the EventBus message after a successful
     * update.
     */
    private var activityId: String = ""
    /**
     * Properties being edited, each a title with its option strings. The same list object is
     * handed to the adapter and serialised by restartActivity for request 208.
     */
    private val propertyList = ArrayList<CreatAtcityProductPropertyJsonBean.X>()

    /**
     * Opts out of the base class's event bus handling; this screen only posts, from onResult for
     * 208.
     */
    override fun isEventBusEnabled(): Boolean {
        return false
    }

    /**
     * The presenter is created before requestData(206) because that request is sent through it.
     */
    override fun initData() {
        presenter = ApiErrorHandler(activityContext, this)
        val extras = intent.extras
        if (intent.hasExtra(ID_KEY)) {
            // hasExtra has just confirmed the key, so extras is not null at the first !!.
            activityId = extras!!.getString(ID_KEY)!!
        }
        requestData(206)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_commerce_activity_setting
    }

    override fun initWidgets() {
        setTitleText("设置")
    }

    /**
     * tvProperty is left out here and is wired in onResult only after the property adapter exists,
     * so adding a property cannot run before propertyList is loaded.
     */
    override fun initListeners() {
        tvDetele.setOnClickListener(this)
        tvBeginDateTime.setOnClickListener(this)
        tvEndDateTime.setOnClickListener(this)
        rlPaymentType.setOnClickListener(this)
        ivReceiveUser.setOnClickListener(this)
        ivSex.setOnClickListener(this)
        ivTel.setOnClickListener(this)
        ivAddress.setOnClickListener(this)
        ivEmail.setOnClickListener(this)
        tvSave.setOnClickListener(this)
    }

    /**
     * Every control is handled here; the date pickers, payment popup and selection toggles only
     * change views, and tvSave is the one branch that can reach the network.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvBeginDateTime -> {
                // Both pickers receive the begin and end text views and are anchored on
                // tvBeginDateTime; mode 1 edits the start, seeded with the field's current text.
                DateTimeUtil.Builder(this@CommerceActivitySettingActivity)
                        .setShowView(tvBeginDateTime)
                        .setShowTextView(tvBeginDateTime)
                        .setSelectionMode(1)
                        .setCurrentDateTime(tvBeginDateTime.text.toString())
                        .setBeginText(tvBeginDateTime)
                        .setEndText(tvEndDateTime)
                        .show()
            }
            R.id.tvEndDateTime -> {
                // Mode 2 edits the end and writes to tvEndDateTime, seeded with its current text.
                DateTimeUtil.Builder(this@CommerceActivitySettingActivity)
                        .setShowView(tvBeginDateTime)
                        .setShowTextView(tvEndDateTime)
                        .setSelectionMode(2)
                        .setCurrentDateTime(tvEndDateTime.text.toString())
                        .setBeginText(tvBeginDateTime)
                        .setEndText(tvEndDateTime)
                        .show()
            }
            R.id.rlPaymentType -> {
                // Cash on delivery is the only choice offered, and it is the one value request 208
                // maps to PaymentType 1.
                val data = arrayListOf("货到付款")
                showPaymentTypePopup(data, rlPaymentType)
            }
            R.id.tvDetele -> {
                // The adapter receives the flag after it is flipped, and the label set below
                // describes what the next tap does.
                deleteMode = !deleteMode
                propertyAdapter?.setShowDelete(deleteMode)
                if (deleteMode) {
                    tvDetele.text = "取消删除"
                } else {
                    tvDetele.text = "删除"
                }
            }
            // Receive-user, phone and address are required, so tapping them only keeps them
            // selected and shows a toast; sex and email toggle freely.
            R.id.ivReceiveUser -> {
                ivReceiveUser.isSelected = true
                ToastUtils.show("该选项为必填项，不可取消")
            }
            R.id.ivSex -> {
                ivSex.isSelected = !ivSex.isSelected
            }
            R.id.ivTel -> {
                ivTel.isSelected = true
                ToastUtils.show("该选项为必填项，不可取消")
            }
            R.id.ivEmail -> {
                ivEmail.isSelected = !ivEmail.isSelected
            }
            R.id.ivAddress -> {
                ivAddress.isSelected = true
                ToastUtils.show("该选项为必填项，不可取消")
            }
            R.id.tvSave -> {
                // The checks decide whether the update request is sent.
                initBehaviors()
            }
            R.id.tvProperty -> {
                // Trimmed so that input of only whitespace counts as empty.
                val propertyName = etProperty.text.toString().trim()
                if (TextUtils.isEmpty(propertyName)) {
                    ToastUtils.show("请输入商品属性再按添加按钮")
                    return
                }
                // At most 15 properties: with 15 already present this falls through to the limit
                // toast.
                if (propertyList.size < 15) {
                    // Each existing property must have a distinct title and at least one option
                    // before a new one is added, and the first failing entry stops with its toast.
                    // With [A with no options], adding A reports the duplicate, while adding B
                    // asks for A's options.
                    for (bean in propertyList) {
                        if (bean?.title.equals(propertyName)) {
                            ToastUtils.show("[ " + bean?.title + " ]的商品属性已经存在")
                            return
                        }
                        if (bean?.options == null || bean.options.size == 0) {
                            ToastUtils.show("请添加" + bean?.title + "商品规格")
                            return
                        }
                    }
                    // A new property starts with an empty option list, which the checks here and
                    // in initBehaviors reject until options are added.
                    propertyAdapter?.addData(CreatAtcityProductPropertyJsonBean.X(propertyName, ArrayList<String>()))
                    etProperty.setText("")
                    return
                }
                ToastUtils.show("最多只能添加15个属性")
            }
        }
    }

    /**
     * Shows the choices in a 200 by 105 dp dropdown under the given view; picking one writes it to
     * tvPaymentType and closes the popup.
     */
    private fun showPaymentTypePopup(data: List<String>, view: View) {
        val contentView = layoutInflater.inflate(R.layout.select_promotion_popupwindow, null)
        val listView = contentView.findViewById<ListView>(R.id.list_view)!!
        val stringListAdapter = StringListAdapter(this, data)
        listView.adapter = stringListAdapter
        val mPopupWindow = PopupWindow(contentView, DensityUtils.dp2px(this, 200F), DensityUtils.dp2px(this, 105F))
        mPopupWindow.setBackgroundDrawable(ColorDrawable(Color.parseColor("#F8F8F8")))
        mPopupWindow.isFocusable = true
        // Focusable and outside-touchable, so a tap elsewhere closes the popup without picking.
        mPopupWindow.isOutsideTouchable = true
        mPopupWindow.update()
        mPopupWindow.showAsDropDown(view)
        listView.setOnItemClickListener { _, _, position, _ ->
            Logger.d("" + data[position])
            tvPaymentType.text = data[position]
            mPopupWindow.dismiss()
        }
    }

    /**
     * Builds the property list from productDetails and attaches the adapter and its delete handler
     * to the recycler view. addAll appends, and onResult calls this once after each successful
     * load.
     */
    private fun registerMessageReceiver() {
        // The loaded property list is only filled when the stored JSON parses and has a list;
        // otherwise the adapter starts empty and properties can still be added.
        val propertyBean = GsonUtil.fromJson(productDetails?.product_property_json, CreatAtcityProductPropertyJsonBean::class.java)
        if (propertyBean?.list != null) {
            propertyList.addAll(propertyBean.list!!)
        }
        run {
            // The lazy delegate is read on the next line, so the manager is created right away.
            val linearLayoutManager: LinearLayoutManager by lazy {
                LinearLayoutManager(this)
            }
            rvFlowCommodityAttributes.layoutManager = linearLayoutManager
            // The adapter is given propertyList itself rather than a copy made here.
            propertyAdapter = CreatAtcityProductPropertyJsonAdapter(propertyList)
            rvFlowCommodityAttributes.adapter = propertyAdapter
            // Only taps on a row child with id iv_delete act, removing the row at that position.
            propertyAdapter?.setOnItemChildClickListener({ _, view, position ->
                when (view.id) {
                    R.id.iv_delete -> {
                        propertyAdapter?.remove(position)
                    }
                }
            })
        }
    }

    /**
     * The three required flags are always shown selected; sex and email take the stored flags, and
     * a missing value counts as false.
     */
    private fun initViews() {
        ivReceiveUser.isSelected = true
        ivSex.isSelected = productDetails?.is_sex ?: false
        ivTel.isSelected = true
        ivAddress.isSelected = true
        ivEmail.isSelected = productDetails?.is_email ?: false
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure with a toast. Request 208
     * is sent only when every check passes, and it reads the same fields again.
     */
    private fun initBehaviors() {
        var beginDate = tvBeginDateTime.text.toString().trim()
        if (StringUtil.isEmpty(beginDate)) {
            ToastUtils.show("请选择开始日期")
            return
        } else {
            // Only in activity_state 3 is a start date earlier than today rejected; other states
            // skip this check.
            if (productDetails?.activity_state == 3) {
                if (!DateUtil.isBeforeOrSame(DateUtil.today(), beginDate)) {
                    ToastUtils.show("开始日期不能小于今天日期")
                    return
                }
            }
        }
        var endDate = tvEndDateTime.text.toString().trim()
        if (StringUtil.isEmpty(endDate)) {
            ToastUtils.show("请选择结束日期")
            return
        } else if (!DateUtil.isBeforeOrSame(DateUtil.today(), endDate)) {
            ToastUtils.show("结束日期不能小于今天日期")
            return
        }
        var merchantName = etMerchantName.text.toString().trim()
        if (StringUtil.isEmpty(merchantName)) {
            ToastUtils.show("请输入商户名称")
            return
        }
        var merchantPhoneCode = etMerchantPhoneCode.text.toString().trim()
        var merchantPhone = etMerchantPhone.text.toString().trim()
        var merchantTel = etMerchantTel.text.toString().trim()
        // A contact is required: any one of mobile, area code or landline number is enough.
        if (StringUtil.isEmpty(merchantTel)
                && StringUtil.isEmpty(merchantPhoneCode) && StringUtil.isEmpty(merchantPhone)) {
            ToastUtils.show("请输入商户联系方式")
            return
        }
        // A numeric mobile entry must also pass the phone-number check; non-numeric text skips it.
        if (StringUtil.isNumeric(merchantTel) && !StringUtil.isPhoneNumber(merchantTel)) {
            ToastUtils.show("手机号码格式不正确")
            return
        }
        // The landline is checked as "code-number" only when one of its parts is filled in
        val phone = "$merchantPhoneCode-$merchantPhone"
        // With an area code of "010" and an empty number the checked string is "010-", which goes
        // to the landline check (area code, "-", 7 or 8 digits) as it stands.
        if (StringUtil.isNumeric(merchantPhoneCode) || StringUtil.isNumeric(merchantPhone)) {
            // For example, "010-12345678" passes, "10-12345678" fails for lacking the leading 0,
            // and "010-123456" fails with only six digits.
            if (!Regex("^0\\d{2,3}-\\d{7,8}$").matches(phone)) {
                ToastUtils.show("电话号码格式不正确")
                return
            }
        }
        var merchantAddress = etMerchantAddress.text.toString().trim()
        if (StringUtil.isEmpty(merchantAddress)) {
            ToastUtils.show("请输入商户地址")
            return
        }
        var title = etTitle.text.toString().trim()
        if (StringUtil.isEmpty(title)) {
            ToastUtils.show("请输入商品名称")
            return
        }
        var price = etPrice.text.toString().trim()
        if (StringUtil.isEmpty(price)) {
            ToastUtils.show("请填写商户价格")
            return
        }
        var paymentType = tvPaymentType.text.toString().trim()
        if (StringUtil.isEmpty(paymentType)) {
            ToastUtils.show("请选择支付方式")
            return
        }
        // Repeats the options rule over the whole list, which also covers the most recently added
        // property, since the add check only looks at entries already present.
        for (bean in propertyList) {
            if (bean?.options == null || bean.options.size == 0) {
                ToastUtils.show("请添加" + bean?.title + "商品规格")
                return
            }
        }
        var number = etNumber.text.toString().trim()
        if (StringUtil.isEmpty(number)) {
            ToastUtils.show("请填写商品总量")
            return
        }
        requestData(208)
    }

    /**
     * Builds and sends one of two requests by code: 206 fetches the activity by id, and 208 sends
     * the whole edited form to the update endpoint.
     */
    override fun requestData(url: Int) {
        when (url) {
            206 -> {
                // LinkedHashMap keeps the parameters in insertion order.
                val map = LinkedHashMap<String, String>()
                map.put("id", activityId)
                presenter?.sendParams(url, this, ApiConstants.ApiEndpoints.COMMERCE_ACTIVITY_DETAILS, map)
            }
            208 -> {
                val map = LinkedHashMap<String, String>()
                // Id and ActionType come from the loaded activity, not from the form.
                map.put("Id", productDetails?.id.toString())
                map.put("ActionType", productDetails?.action_type.toString())
                var beginDate = tvBeginDateTime.text.toString().trim()
                // The start gets a midnight time and the end 23:59:59, so the range covers both
                // end days in full.
                map.put("BeginDatetime", "$beginDate 00:00:00")
                var endDate = tvEndDateTime.text.toString().trim()
                map.put("EndDatetime", "$endDate 23:59:59")
                var merchantName = etMerchantName.text.toString().trim()
                map.put("MerchantName", merchantName)
                var merchantTel = etMerchantTel.text.toString().trim()
                map.put("MerchantTel", merchantTel)
                var merchantPhoneCode = etMerchantPhoneCode.text.toString().trim()
                map.put("MerchantPhoneCode", merchantPhoneCode)
                var merchantPhone = etMerchantPhone.text.toString().trim()
                map.put("MerchantPhone", merchantPhone)
                var merchantAddress = etMerchantAddress.text.toString().trim()
                map.put("MerchantAddress", merchantAddress)
                var title = etTitle.text.toString().trim()
                map.put("Title", title)
                var paymentType = tvPaymentType.text.toString().trim()
                // PaymentType is added only for cash on delivery, sent as "1"; any other text
                // leaves the key out.
                if (paymentType == "货到付款") {
                    map.put("PaymentType", 1.toString())
                }
                var price = etPrice.text.toString().trim()
                map.put("Price", price)
                var number = etNumber.text.toString().trim()
                map.put("Number", number)
                // Properties go as one JSON string built from propertyList.
                map.put("ProductPropertyJson", restartActivity())
                // Each selection flag is sent as "true" or "false" from the view's selected state.
                map.put("IsReceiveUser", ivReceiveUser.isSelected.toString())
                map.put("IsSex", ivSex.isSelected.toString())
                map.put("IsTel", ivTel.isSelected.toString())
                map.put("IsEmail", ivEmail.isSelected.toString())
                map.put("IsAddress", ivAddress.isSelected.toString())
                // These fields have no controls on this screen and are sent back unchanged from
                // productDetails.
                map.put("BgColor", productDetails?.bg_color.toString())
                map.put("BgImg", productDetails?.bg_img.toString())
                map.put("TextColor", productDetails?.text_color.toString())
                map.put("BtnText", productDetails?.btn_text.toString())
                map.put("OutsideLink", productDetails?.outside_link.toString())
                map.put("Tel", productDetails?.tel.toString())
                map.put("Activity_json", productDetails?.activity_json.toString())
                presenter?.sendParams(url, this, ApiConstants.ApiEndpoints.UPDATE_COMMERCE_ACTIVITY, map)
            }
        }
    }

    override fun onResult(url: Int, json: String?) {
        when (url) {
            206 -> {
                // When data is null, productDetails stays null and the form is left untouched,
                // including the add-property button.
                val bean = GsonUtil.fromJson(json, ProductShoppingDetailsBean::class.java)
                productDetails = bean.data
                if (productDetails != null) {
                    // The dates and the price pass through PriceFormatter before display, while
                    // number goes in as its toString text.
                    tvBeginDateTime.text = PriceFormatter.formatDate(productDetails?.begin_datetime)
                    tvEndDateTime.text = PriceFormatter.formatDate(productDetails?.end_datetime)
                    etMerchantName.setText(productDetails?.merchant_name)
                    etMerchantPhoneCode.setText(productDetails?.merchant_phone_code)
                    etMerchantPhone.setText(productDetails?.merchant_phone)
                    etMerchantTel.setText(productDetails?.merchant_tel)
                    etMerchantAddress.setText(productDetails?.merchant_address)
                    etTitle.setText(productDetails?.title)
                    etPrice.setText(PriceFormatter.formatPrice(productDetails?.price.toString()))
                    etNumber.setText(productDetails?.number.toString())
                    // Only payment_type 1 is shown as cash on delivery. Any other code leaves the
                    // field blank, so saving stops at the payment check until a type is picked.
                    if (productDetails?.payment_type == 1) {
                        tvPaymentType.text = "货到付款"
                    } else {
                        tvPaymentType.text = ""
                    }
                    // The adapter is built before tvProperty is wired, so the add button always
                    // has an adapter to add to.
                    registerMessageReceiver()
                    tvProperty.setOnClickListener(this)
                    initViews()
                }
            }
            208 -> {
                // Tells listeners, under the "update_commerce_activity_fragment" tag, which
                // activity changed, before the screen closes.
                EventBus.getDefault().post(PostResult("update_commerce_activity_fragment", activityId))
                ToastUtils.show("更新成功")
                finish()
            }
        }
    }

    /**
     * Only the message is shown; the form keeps its input, so saving can be tried again.
     */
    override fun onError(url: Int, error: String?) {
        ToastUtils.show(error)
    }

    override fun onFailure(url: Int, msg: String?) {
        ToastUtils.show(msg)
    }

    /**
     * True starts a loading indicator, with its own message for the update; false hides it for any
     * request.
     */
    override fun onStatus(url: Int, isViewable: Boolean) {
        if (isViewable) {
            when (url) {
                208 -> {
                    showLoading("修改中，请稍等...", true)
                }
                else -> {
                    showLoading(true)
                }
            }
        } else {
            dismissLoading()
        }
    }

    /**
     * Serialises propertyList into the same "list" shape that registerMessageReceiver parses. One
     * property "Color" with options Red and Blue gives
     * {"list":[{"title":"Color","options":["Red","Blue"]}]}, and an empty list gives {"list":[]}.
     */
    private fun restartActivity(): String {
        val jsonArray = JSONArray()
        for (item in propertyList) {
            val jsonArray1 = JSONArray()
            var jsonObject = JSONObject()
            // org.json drops a key put with a null value, so a null entry or title yields an
            // object with only "options".
            jsonObject.put("title", item?.title)
            if (item != null)
                if (item.options != null) {
                    for (i in item.options) {
                        jsonArray1.put(i)
                    }
                }
            jsonObject.put("options", jsonArray1)
            jsonArray.put(jsonObject)
        }
        var jsonObject = JSONObject()
        jsonObject.put("list", jsonArray)
        return jsonObject.toString()
    }
}
