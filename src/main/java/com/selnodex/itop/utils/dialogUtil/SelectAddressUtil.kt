/*
 * Builds a dialog with three linked wheels for choosing a province, a city and a district from the
 * address tree that AddressData loads. build() loads the tree, creates a Handler and then calls
 * initView(), which inflates the layout, wires the wheel listeners and posts a first PROVINCE_MSG
 * to fill the lower wheels. Each wheel selection cancels any pending message of its own kind and
 * posts a new one 100 ms later. The handler cascades downward: a province refreshes the city and
 * district wheels, a city refreshes the district wheel, and a district records its code and name
 * in fields that the confirm button later reads. build() returns a new, empty SelectAddressUtil,
 * so the dialog is reached through the Builder's getDialog().
 */
package com.selnodex.itop.utils.dialogUtil

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.Message
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.selnodex.itop.R
import com.selnodex.itop.view.WheelView
import unnamed.AddressData
import unnamed.StringUtil

/**
 * @Description  选择省市区弹窗
 */

class SelectAddressUtil{


    /**
     * These values are used as Message.what, and removeMessages works by kind, so a pending
     * province update never cancels a pending district update.
     */
    companion object {           // Handler消息类型：省、市、区
        private const val PROVINCE_MSG = 0
        private const val CITY_MSG = 1
        private const val AREA_MSG = 2
    }


    /**
     * Holds all selection state for one dialog. Setters return this for chaining, except
     * setHideArea, which returns nothing.
     */
    @SuppressLint("SetTextI18n", "HandlerLeak")
    class Builder(mContext: Context) {
        /**
         * 上下文
         */
        private val context: Context = mContext
        /**
         * 是否首次加载
         */
        private var firstLoad = true
        /**
         * 对话框
         */
        private var dialog: Dialog? = null
        /**
         * 省、市、区的地址树
         */
        private var addressTree: AddressData? = null
        /**
         * 省级地址数据
         */
        private var provinces: ArrayList<Map<String, String>>? = null
        /**
         * 省级地址数据值
         */
        private var provinceNames: ArrayList<String>? = null
        /**
         * 市级地址数据
         */
        private var cityMap: Map<String, ArrayList<Map<String, String>>>? = null
        /**
         * 区级地址数据
         */
        private var areaMap: Map<String, ArrayList<Map<String, String>>>? = null
        /**
         * 是否隐藏区级地址
         */
        private var hideArea = false
        /**
         * 弹窗结构
         * 依次是左(省)、中(市)、右(区)
         */
        private var provinceView: WheelView? = null
        /**
         * The middle wheel holds city names for the current province, in the order of cityMap's
         * list for that province code.
         */
        private var cityView: WheelView? = null
        /**
         * The right wheel holds district names for the current city. It stays hidden and has no
         * listener when hideArea is true.
         */
        private var areaView: WheelView? = null

        /**
         * Null until build() runs, so a wheel callback made before then posts nothing.
         */
        private var handler: Handler? = null

        /**
         * On confirm this view receives "province,city" or "province,city,district".
         */
        private var resultView: TextView? = null

        /**
         * provinceName and cityName are filled only on confirm. areaName is filled only by
         * AREA_MSG.
         */
        private var provinceName: String? = ""
        private var cityName: String? = ""
        private var areaName: String? = ""
        /**
         * The handler overwrites these codes as selections are processed, so values passed to the
         * setters do not move the wheels.
         */
        private var provinceCode: String? = ""
        private var cityCode: String? = ""
        private var areaCode: String? = ""

        private var defaultText: String? = ""


        fun setDefaultText(defaultText: String?): Builder {
            this.defaultText = defaultText
            return this
        }


        fun setResultView(resultView: TextView?): Builder {
            this.resultView = resultView
            return this
        }


        /**
         * The wheels do not read this preset. The first PROVINCE_MSG replaces it once the province
         * wheel has selected text.
         */
        fun setProvinceCode(provinceCode: String?): Builder {
            this.provinceCode = provinceCode
            return this
        }


        fun setCityCode(cityCode: String?): Builder {
            this.cityCode = cityCode
            return this
        }


        /**
         * Returns null before build(). The dialog is created here, not shown.
         */
        fun getDialog(): Dialog? {
            return dialog
        }


        fun getAddressTree(): AddressData? {
            return addressTree
        }


        fun getProvinceCode(): String? {
            return provinceCode
        }


        fun getCityCode(): String? {
            return cityCode
        }


        fun getAreaCode(): String? {
            return areaCode
        }


        fun getContext(): Context {
            return context
        }


        /**
         * Must be called before build(): initView reads the flag once to hide the wheel and skip
         * its listener, while the handler reads it on every AREA_MSG.
         */
        fun setHideArea(hideArea: Boolean) {
            this.hideArea = hideArea
        }

        /**
         * 设定地址列表及handler
         * 为地址弹窗的结构赋值
         * 以及，添加handler触发机制
         */
        fun build(): SelectAddressUtil {
            // Each build() reloads the tree and later creates a new dialog, replacing any earlier
            // one.
            addressTree = AddressData()
            addressTree?.load(context)
            // 获取地址树
            cityMap = addressTree?.getCities()
            provinces = addressTree?.getProvinces()
            provinceNames = addressTree?.getProvinceNames()

            areaMap = addressTree?.getDistricts()


            // The no-argument Handler binds to the calling thread's Looper, so build() must run on
            // a thread that has one, such as the main thread.
            handler = object : Handler() {
                override fun handleMessage(msg: Message) {
                    var beans: ArrayList<Map<String, String>>? = null
                    if (msg.what == PROVINCE_MSG) {
                        // For PROVINCE_MSG, arg1 is the province index. It is used in provinces,
                        // so that list must share its order with provinceNames.
                        if (!StringUtil.isEmpty(provinceView?.getSelectedText())) {    // 选择了地址
                            // 获取省级地址数据
                            val selectedProvinceCode = provinces?.get(msg.arg1)?.get("code")
                            provinceCode = selectedProvinceCode ?: ""
                            beans = cityMap?.get(selectedProvinceCode)  // 获取市级地址数据 跟上省级数据相关联 所以下面需要设置市的代码 保证 切换省的地址时所属市的地址跟着变化
                            val list = ArrayList<String>()
                            //地址数据不为空时
                            if (beans != null && beans.size != 0) {
                                for (map in beans) {
                                    list.add(map["address"] ?: "")
                                }
                                // 初始化市数据
                                cityView?.setData(list)
                            }else{
                                // 初始化空市数据
                                cityView?.setData(list)
                            }

                            // Resetting to row 0 lets the block below refresh districts directly,
                            // without waiting for a CITY_MSG.
                            cityView?.setDefault(0)// 初始化选中的第一个位置
                        }

                        // This block runs even when the province check above failed, and then it
                        // uses whatever the city wheel currently shows.
                        if (!StringUtil.isEmpty(cityView?.getSelectedText())) {
                            val selectedProvinceCode = provinces?.get(msg.arg1)?.get("code")  // 当前省的代码
                            // -1 means the wheel has no selection. Returning here skips the
                            // district refresh.
                            if (cityView?.getSelected() == -1){
                                return
                            }
                            // 获取选中市的代码
                            val selectedCityCode = cityMap?.get(selectedProvinceCode)?.get(cityView?.getSelected() ?: 0)?.get("code")
                            cityCode = selectedCityCode ?: ""

                            beans = areaMap?.get(selectedCityCode)
                            val list = ArrayList<String>()
                            //地址数据不为空
                            if (beans != null && beans.size != 0) {
                                for (map in beans) {
                                    list.add(map["address"] ?: "")
                                }

                                areaView?.setData(list)
                            }
                            // 空区级数据
                            else{
                                areaView?.setData(list)
                            }

                            areaView?.setDefault(0)
                            // Cancelling first means only the newest district index gets recorded.
                            // With setDefault(0) above, this is normally index 0.
                            removeMessages(AREA_MSG)// 移除未处理的区级消息

                            val message = Message()
                            message.what = AREA_MSG
                            message.arg1 = areaView?.getSelected() ?: -1
                            sendMessageDelayed(message, 100)
                        }

                        firstLoad = false
                    }

                    else if (msg.what == CITY_MSG) {
                        // CITY_MSG uses the stored provinceCode, not an index. It therefore
                        // depends on a prior PROVINCE_MSG having set that code for the current
                        // province.
                        if (!StringUtil.isEmpty(cityView?.getSelectedText())) {
                            if (cityView?.getSelected() == -1){
                                return
                            }
                            val selectedCityCode = cityMap?.get(provinceCode)?.get(cityView?.getSelected() ?: 0)?.get("code")
                            cityCode = selectedCityCode ?: ""
                            beans = areaMap?.get(selectedCityCode)
                            val list = ArrayList<String>()
                            if (beans != null && beans.size != 0) {
                                for (map in beans) {
                                    list.add(map["address"] ?: "")
                                }

                                areaView?.setData(list)

                            }
                            else{
                                areaView?.setData(list)
                            }

                            areaView?.setDefault(0)
                            removeMessages(AREA_MSG)

                            val message = Message()
                            message.what = AREA_MSG
                            message.arg1 = areaView?.getSelected() ?: -1
                            sendMessageDelayed(message, 100)
                        }
                    }
                    else if (msg.what == AREA_MSG) {
                        // When districts are hidden, areaCode and areaName keep their last values,
                        // which are initially "".
                        if (!hideArea) {
                            if (cityView?.getSelected() == -1)
                            {
                                return
                            }
                            // The city is looked up again from the wheel position, so cityCode
                            // stays consistent with the district chosen.
                            if (cityMap?.get(provinceCode)?.get(cityView?.getSelected() ?: 0)?.containsKey("code") == true) {
                                val selectedCityCode = cityMap?.get(provinceCode)?.get(cityView?.getSelected() ?: 0)?.get("code")
                                beans = areaMap?.get(selectedCityCode)
                                cityCode = selectedCityCode ?: ""
                                // arg1 is the district wheel position, used as an index into that
                                // city's district list.
                                areaCode = beans?.get(msg.arg1)?.get("code") ?: ""
                                areaName = beans?.get(msg.arg1)?.get("address") ?: ""
                            }
                        }

                    }
                }
            }
            // Must come after the handler is assigned, because initView posts to it immediately.
            initView()
            return SelectAddressUtil()
        }


        // 加载地址布局
        private fun initView() {
            val inflater = LayoutInflater.from(context)
            val view = inflater.inflate(R.layout.layout_select_address_tree, null)
            provinceView = view.findViewById<View>(R.id.select_province_et) as WheelView // 左--省级地址
            cityView = view.findViewById<View>(R.id.select_city_et) as WheelView  // 中--市级地址
            areaView = view.findViewById<View>(R.id.select_area) as WheelView  // 右--区级地址


            // 是否显示右侧区级地址 默认显示
            if (hideArea){
                areaView?.setVisibility(View.GONE)
            }

            val tv_enter = view.findViewById<View>(R.id.select_enter_tv) as TextView
            val tv_cancel = view?.findViewById<View>(R.id.select_cancel_tv) as TextView
            // Province and city names come from the wheels' text at click time. The district name
            // comes from the last AREA_MSG.
            tv_enter.setOnClickListener {
                // 给点击选中行赋值
                provinceName = provinceView?.getSelectedText() ?: ""
                cityName = cityView?.getSelectedText() ?: ""
                // 如果所选项不是"全部"
                if (provinceName != "全部" && cityName != "全部") {
                    // An empty district name, for example when districts are hidden, gives the
                    // two-part text.
                    if (StringUtil.isEmpty(areaName)) {
                        resultView?.setText("$provinceName,$cityName")
                    } else {
                        // 成功选中地址位置  需要拼接的样式  ex:湖南省,长沙市,雨花区
                        resultView?.setText("$provinceName,$cityName,$areaName")
                    }
                }
                dialog?.dismiss()

            }


            tv_cancel.setOnClickListener { dialog?.dismiss() }

            // 滚轮选中后延时通知handler刷新下级数据
            provinceView?.setOnSelectListener(object : WheelView.OnSelectListener {
                override fun onSelected(position: Int, text: String) {
                    handler?.removeMessages(PROVINCE_MSG)
                    val msg = Message()
                    msg.what = PROVINCE_MSG
                    msg.arg1 = position
                    handler?.sendMessageDelayed(msg, 100)
                }

                override fun onSelecting(position: Int, text: String) {

                }
            })

            cityView?.setOnSelectListener(object : WheelView.OnSelectListener {
                override fun onSelected(position: Int, text: String) {
                    handler?.removeMessages(CITY_MSG)
                    val msg = Message()
                    msg.what = CITY_MSG
                    msg.arg1 = position
                    handler?.sendMessageDelayed(msg, 100)
                }

                override fun onSelecting(position: Int, text: String) {

                }
            })

            if (!hideArea) {
                areaView?.setOnSelectListener(object : WheelView.OnSelectListener {
                    override fun onSelected(position: Int, text: String) {
                        handler?.removeMessages(AREA_MSG)
                        val msg = Message()
                        msg.what = AREA_MSG
                        msg.arg1 = position
                        handler?.sendMessageDelayed(msg, 100)
                    }

                    override fun onSelecting(position: Int, text: String) {

                    }
                })
            }

            // 左侧省级地址加载
            provinceView?.setData(provinceNames)    // 设置省级地址数据 省级地址数据为所有省名
            provinceView?.setDefault(0)     // 初始化选中项

            // 中间市级地址设置初始化 标志为PROVINCE_MSG
            var message = Message()
            message.arg1 = 0
            message.what = PROVINCE_MSG
            handler?.sendMessageDelayed(message, 100)

            // 初始化弹窗ui
            dialog = Dialog(context, R.style.MaterialDialogSheet)
            dialog?.setContentView(view)
            dialog?.setCancelable(true)     // 点击其他地方能否取消,默认可取消
            dialog?.window?.setLayout(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT)    // 窗口宽度铺满屏幕
            dialog?.window?.setGravity(Gravity.CENTER)    // 弹窗居中显示
        }

    }


}
