/*
 * Collects a company name, region, industry, contact name and phone number and submits them as an
 * experience-account application. Region is chosen in a dialog of three linked wheels. Each
 * wheel's selection posts a delayed handler message. The handler resolves province, city and area
 * codes from maps loaded by AddressData and refills the wheels below it. The industry picker is
 * only built after the industry list has been fetched once and stored in preferences. Results of
 * both requests return through the RequestCallback2 methods, matched by request code.
 */
package com.selnodex.itop.activity.mine

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Handler
import android.os.Message
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.orhanobut.logger.Logger
import com.selnodex.itop.R
import com.selnodex.itop.base.BaseActivity
import com.selnodex.itop.utils.ModifyInformationUtil
import com.selnodex.itop.view.WheelView
import org.json.JSONException
import org.json.JSONObject
import unnamed.AddressData
import unnamed.ApiConstants
import unnamed.ApiErrorHandler
import unnamed.PreferenceHelper
import unnamed.RequestCallback2
import unnamed.StringUtil
import unnamed.ToastUtils

/**
 * Acts as its own click listener for the next button and as the callback target for
 * ApiErrorHandler, so each requestData branch pairs with an onResult branch of the same code.
 */
class ApplicationExperienceActivity : BaseActivity(), View.OnClickListener, RequestCallback2 {
    override fun isEventBusEnabled(): Boolean
        = false

    /**
     * Null until initData runs, and every use goes through ?., so a request made before then is
     * dropped without error.
     */
    private var requestPresenter: ApiErrorHandler? = null
    private var loading: Boolean = false
    private var addressData: AddressData? = null
    private var industryUtil: ModifyInformationUtil? = null
    private var addressDialog: Dialog? = null
    private var provinceWheel: WheelView? = null
    private var cityWheel: WheelView? = null
    /**
     * Message 0 indexes this list directly with the province wheel's selected index, so its order
     * must match provinceNames; each entry is read by its "code" key.
     */
    private var provinceList: ArrayList<Map<String, String>>? = null
    /**
     * Keyed by province code; each city entry supplies "code" and "address".
     */
    private var cityMap: Map<String, ArrayList<Map<String, String>>>? = null
    /**
     * Keyed by city code; each area entry supplies "code" and "address".
     */
    private var areaMap: Map<String, ArrayList<Map<String, String>>>? = null
    private var provinceNames: ArrayList<String>? = null
    private var areaWheel: WheelView? = null
    /**
     * Along with userName and phone, set by the next-button checks and read by requestData(202).
     */
    private var companyName: String = ""
    private var userName: String = ""
    private var phone: String = ""
    /**
     * Cleared at the end of the first message 0 that gets past the city-index check.
     */
    private var firstLoad: Boolean = true


    override fun initData() {
        requestPresenter = ApiErrorHandler(this, this)

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_application_experience
    }

    override fun initWidgets() {
        setTitleText("申请体验账号提交信息")
    }

    override fun initListeners() {
        // A fresh AddressData is loaded and the dialog rebuilt on every tap, so the wheels restart
        // at the first province. The data fields must be filled before openAddressDialog, because
        // it feeds provinceNames to the province wheel.
        findViewById<RelativeLayout>(R.id.rl_address).setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                addressData = AddressData()
                addressData!!.load(activityContext)
                cityMap = addressData!!.cities
                provinceList = addressData!!.provinces
                provinceNames = addressData!!.provinceNames
                areaMap = addressData!!.districts
                openAddressDialog()
                addressDialog?.show()
            }

        })
        findViewById<RelativeLayout>(R.id.rl_industry).setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                // The first tap only fetches the industry list, and onResult opens the picker once
                // the list arrives. Later taps open the picker directly.
                if (industryUtil == null) {
                    requestData(124)
                    return
                }
                industryUtil?.showPicker(activityContext, 2, findViewById<TextView>(R.id.tvIndustry))
            }

        })
        findViewById<TextView>(R.id.tv_next).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_next -> {
                // Checks run in form order and stop at the first failure with a toast. Only when
                // all pass is request 202 sent.
                companyName = findViewById<EditText>(R.id.tvCorporateName).text.toString().trim()
                if (StringUtil.isEmpty(companyName)) {
                    ToastUtils.show("请输入公司名称")
                    return
                }
                // Region and industry are checked only for non-blank display text. The codes sent
                // are whatever the handler last stored, which are empty strings if no region
                // message ever ran.
                val area = findViewById<TextView>(R.id.tvAddress).text.toString()
                if (StringUtil.isEmpty(area.trim())) {
                    ToastUtils.show("请选择所在区域")
                    return
                }
                val industry = findViewById<TextView>(R.id.tvIndustry).text.toString()
                if (StringUtil.isEmpty(industry.trim())) {
                    ToastUtils.show("请选择行业")
                    return
                }
                userName = findViewById<EditText>(R.id.etName).text.toString().trim()
                if (StringUtil.isEmpty(userName)) {
                    ToastUtils.show("请输入名字")
                    return
                }
                phone = findViewById<EditText>(R.id.etPhone).text.toString().trim()
                if (StringUtil.isEmpty(phone)) {
                    ToastUtils.show("请输入电话号码")
                    return
                }
                if (!StringUtil.isPhoneNumber(phone)) {
                    ToastUtils.show("手机号码格式不正确")
                    return
                }
                // Logs the codes that request 202 is about to send.
                Logger.d("省---->:${provinceCode}")
                Logger.d("市---->:${cityCode}")
                Logger.d("区---->:${areaCode}")
                requestData(202)
            }
        }
    }

    override fun requestData(requestCode: Int) {
        when (requestCode) {
            124 -> {
                val params = HashMap<String, String>()
                // tagType 3 is passed unchanged to the industry list endpoint.
                params.put("tagType", "3")
                requestPresenter?.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.INDUSTRY_LIST, params)
            }
            202 -> {
                val map = HashMap<String, String>()
                map["Company"] = companyName
                map["Province_code"] = provinceCode
                map["City_code"] = cityCode
                map["Area_code"] = areaCode
                // Sent as "parentId,defaultRightId". If industryUtil is null, each half becomes
                // the text "null", since toString on a null reference yields "null".
                map["Trade"] = industryUtil?.parentId.toString() + "," + industryUtil?.defaultRightId.toString()
                map["Username"] = userName
                map["Phone"] = phone
                requestPresenter?.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.APPLY_EXPERIENCE_ACCOUNT, map)

            }
        }
    }

    /**
     * Code 202 needs no parsing: any result counts as success and closes the screen.
     */
    override fun onResult(requestCode: Int, result: String?) {
        when (requestCode) {
            202 -> {
                ToastUtils.show("申请成功")
                finish()

            }
            124 -> try {
                val jsonObject = JSONObject(result)
                // The list is saved before ModifyInformationUtil is constructed. If parsing
                // throws, industryUtil stays null, so the next tap requests the list again.
                PreferenceHelper.putString2(this, "industry", jsonObject.getString("data"))
                industryUtil = ModifyInformationUtil(this)
                industryUtil?.showPicker(activityContext, 2, findViewById<TextView>(R.id.tvIndustry))
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    override fun onError(requestCode: Int, error: String) {
        ToastUtils.show(error)
    }

    override fun onFailure(requestCode: Int, warning: String) {
        ToastUtils.show(warning)
    }

    /**
     * For any request other than code 30, the loading field is written only when a request reports
     * loading false.
     */
    override fun onStatus(requestCode: Int, loading: Boolean) {
        if (30 != requestCode) {
            if (!loading) {
                this.loading = loading
            }
        }
    }

    private var provinceName: String = ""
    private var cityName: String = ""
    private var areaName: String = ""
    private var provinceCode: String = ""
    private var cityCode: String = ""
    private var areaCode: String = ""

    /**
     * Inflates a new sheet and wires each wheel to post a debounced handler message. It then seeds
     * the province wheel so the city and area cascade starts on its own.
     */
    @SuppressLint("SetTextI18n")
    private fun openAddressDialog() {
        @SuppressLint("InflateParams")
        val provinceView: View = LayoutInflater.from(activityContext).inflate(R.layout.layout_select_address_tree, null)
        provinceWheel = provinceView.findViewById<View>(R.id.select_province_et) as WheelView
        cityWheel = provinceView.findViewById<View>(R.id.select_city_et) as WheelView
        areaWheel = provinceView.findViewById<View>(R.id.select_area) as WheelView

        (provinceView.findViewById<View>(R.id.select_enter_tv) as TextView).setOnClickListener {
                provinceName = provinceWheel?.selectedText ?: ""
                cityName = cityWheel?.selectedText ?: ""
                // Writes nothing when either wheel shows 全部. Otherwise province P, city C and
                // areaName A give "P,C,A", or "P,C" when areaName is blank. areaName comes from
                // the last message 2, not from the area wheel itself.
                if ("全部" != provinceName && "全部" != cityName) {
                    if (StringUtil.isEmpty(areaName)) {
                        findViewById<TextView>(R.id.tvAddress).text = provinceName +"," + cityName
                    } else {
                        findViewById<TextView>(R.id.tvAddress).text = provinceName + ","+cityName + ","+areaName
                    }
                }
                addressDialog?.dismiss()

        }

        (provinceView.findViewById<View>(R.id.select_cancel_tv) as TextView).setOnClickListener {
                addressDialog?.dismiss()
        }

        if (provinceWheel != null) {
            provinceWheel!!.setOnSelectListener (
                    object : WheelView.OnSelectListener {
                        override fun onSelected(selectedIndex: Int, item: String) {
                            // Removing any pending message 0 before posting a new one 100 ms later
                            // means a quick run of selections is handled once. For example,
                            // indexes 3 then 5 within 100 ms are handled once, with index 5.
                            handler.removeMessages(0)
                            val msg = Message()
                            msg.what = 0
                            msg.arg1 = selectedIndex
                            handler.sendMessageDelayed(msg, 100)
                        }

                        override fun onSelecting(selectedIndex: Int, item: String) {

                        }

                    }
            )
        }
        if (cityWheel != null) {
            cityWheel!!.setOnSelectListener (
                    object : WheelView.OnSelectListener {
                        override fun onSelected(selectedIndex: Int, item: String) {
                            // Same debounce for the city wheel, under message 1.
                            handler.removeMessages(1)
                            val msg = Message()
                            msg.what = 1
                            msg.arg1 = selectedIndex
                            handler.sendMessageDelayed(msg, 100)
                        }

                        override fun onSelecting(selectedIndex: Int, item: String) {
                        }

                    }
            )
        }
        if (areaWheel != null) {
            areaWheel!!.setOnSelectListener (
                    object : WheelView.OnSelectListener {
                        override fun onSelected(selectedIndex: Int, item: String) {
                            // Same debounce for the area wheel, under message 2. Its index becomes
                            // the area code lookup.
                            handler.removeMessages(2)
                            val msg = Message()
                            msg.what = 2
                            msg.arg1 = selectedIndex
                            handler.sendMessageDelayed(msg, 100)
                        }

                        override fun onSelecting(selectedIndex: Int, item: String) {
                        }

                    }
            )
        }

        // Selecting index 0 and posting message 0 for it fills the city and area wheels for the
        // first province before the user touches anything.
        provinceWheel?.setData(provinceNames)
        provinceWheel?.setDefault(0)

        val msg = Message()
        msg.arg1 = 0
        msg.what = 0
        handler.sendMessageDelayed(msg, 100)
        // The dialog is created but not shown here; the address click listener calls show() after
        // this returns.
        addressDialog = Dialog(activityContext, R.style.MaterialDialogSheet)
        addressDialog?.setContentView(provinceView)
        addressDialog?.setCancelable(true)
        addressDialog?.window!!.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        addressDialog?.window!!.setGravity(Gravity.CENTER)

    }

    // Fills the city and area wheels after a selection changes (0: province, 1: city, 2: area)
    private val handler = object : Handler() {
        // Messages cascade downward: 0 refills cities and then areas, 1 refills areas, and both of
        // them queue a 2 to store the area code and name.
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                0 -> {
                    if (!StringUtil.isEmpty(provinceWheel?.selectedText)) {
                        // Assumes arg1 is a valid index into provinceList. The code found here is
                        // kept in the field and reused by messages 1 and 2.
                        provinceCode = provinceList?.get(msg.arg1)?.get("code") ?: ""
                        val cities = cityMap?.get(provinceCode)
                        val items = ArrayList<String>()
                        if (cities == null || cities.size == 0) {
                            cityWheel?.setData(items)
                        } else {
                            for (i in cities.indices) {
                                items.add(cities[i]["address"] ?: "")
                            }
                            cityWheel?.setData(items)
                        }
                        cityWheel?.setDefault(0)
                    }
                    if (!StringUtil.isEmpty(cityWheel?.selectedText)) {
                        // This local copy shadows the field but holds the same code, looked up at
                        // the same index.
                        val provinceCode = provinceList?.get(msg.arg1)?.get("code") ?: ""
                        // A selected index of -1 stops the cascade here. The area wheel and codes
                        // stay unchanged, and firstLoad is not cleared.
                        if (cityWheel?.selected == -1) {
                            return
                        }
                         // The city wheel was just reset to 0 above, so this normally picks the
                         // first city of the province.
                         cityCode = cityMap?.get(provinceCode)?.get(cityWheel?.selected ?: 0)?.get("code")?: ""
                        val areas = areaMap?.get(cityCode)
                        val areaNames = ArrayList<String>()
                        if (areas == null || areas.size == 0) {
                            areaWheel?.setData(areaNames)
                        } else {
                            for (i in areas.indices) {
                                areaNames.add(areas[i]["address"]?: "")
                            }
                            areaWheel?.setData(areaNames)
                        }
                        if (firstLoad) {
                        }
                        areaWheel?.setDefault(0)
                        removeMessages(2)
                        val msgInner = Message()
                        msgInner.what = 2
                        // Passes the area wheel's new selection, normally 0 after setDefault, or
                        // -1 when the wheel is null. With -1, message 2 stores an empty area code
                        // and name.
                        msgInner.arg1 = areaWheel?.selected ?: -1
                        sendMessageDelayed(msgInner, 100)
                    }
                    firstLoad = false
                }
                1 -> {
                    if (!StringUtil.isEmpty(cityWheel?.selectedText)) {
                        if (cityWheel?.selected == -1) {
                            return
                        }
                        // Uses the provinceCode field set by the last message 0, so the city index
                        // is resolved within the current province.
                        cityCode = cityMap?.get(provinceCode)?.get(cityWheel?.selected ?: 0)?.get("code")?: ""
                        val towns = areaMap?.get(cityCode)
                        val towns1 = ArrayList<String>()
                        if (towns == null || towns.size == 0) {
                            areaWheel?.setData(towns1)
                        } else {
                            for (i in towns.indices) {
                                towns1.add(towns[i]["address"]?: "")
                            }
                            areaWheel?.setData(towns1)
                        }
                        areaWheel?.setDefault(0)
                        removeMessages(2)
                        val msgInner = Message()
                        msgInner.what = 2
                        msgInner.arg1 = areaWheel?.selected ?: -1
                        sendMessageDelayed(msgInner, 100)
                    }
                }

                2 -> {
                    // Needs a city selection, because the area list is looked up under the
                    // selected city's code.
                    if (cityWheel?.selected == -1) {
                        return
                    }
                    // Codes are recomputed only when the selected city entry exists and has a
                    // "code" key. Otherwise areaCode and areaName keep their previous values.
                    if (null != cityMap) {
                        val dis = cityMap!![provinceCode]
                        if (null != dis && null != dis[cityWheel?.selected ?: 0]
                                && dis[cityWheel?.selected ?: 0].containsKey("code")) {
                            cityCode = cityMap?.get(provinceCode)?.get(cityWheel?.selected ?: 0)?.get("code")?: ""
                            val districts = areaMap?.get(cityCode)
                            // getOrNull turns an out-of-range or -1 index into empty strings. For
                            // example, arg1 -1 gives areaCode "" and areaName "".
                            areaCode = districts?.getOrNull(msg.arg1)?.get("code")?: ""
                            areaName = districts?.getOrNull(msg.arg1)?.get("address")?: ""
                        }
                    }

                }
                else -> {
                }
            }
        }
    }
}
