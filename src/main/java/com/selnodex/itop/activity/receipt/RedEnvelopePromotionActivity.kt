/*
 * Runs the form for creating or editing a red-envelope promotion: the user picks an article, a
 * region and a date range, then turns on up to three paid forwarding types, each with a unit price
 * and a count. Text watchers recompute each type's budget and the running total whenever a field
 * changes. initBehaviors checks the form and sends an add or an update through the ResultListener
 * presenter, and every server reply comes back in onResult under the same integer code that
 * requestData used. Calendar picks arrive as an event-bus PostResult, and location picks arrive
 * through onActivityResult.
 */
package com.selnodex.itop.activity.receipt

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import com.orhanobut.logger.Logger
import com.selnodex.itop.R
import com.selnodex.itop.activity.extension.ExtensionPaymentActivity
import com.selnodex.itop.activity.extension.LocaActivity
import com.selnodex.itop.base.BaseActivity
import com.selnodex.itop.editWebJs.ValueAddedServiceActivity
import com.selnodex.itop.model.PaymentAllProfitBean
import com.selnodex.itop.model.PostResult
import com.selnodex.itop.model.PublicOrderAddBean
import com.selnodex.itop.model.PublicorderGetinfoBean
import com.selnodex.itop.model.UserArticleBean
import com.selnodex.itop.utils.calendar.MonthTimeAdapter
import com.selnodex.itop.view.WheelView
import com.selnodex.itop.view.dialogUtil.RxDialog

import java.util.Calendar

import unnamed.ActivityNavigator
import unnamed.ApiConstants
import unnamed.ApiErrorHandler
import unnamed.BigDecimalUtils
import unnamed.CalendarDate
import unnamed.CalendarMonth
import unnamed.CalendarSelector
import unnamed.DensityUtils
import unnamed.StringUtil
import unnamed.GsonUtil
import com.gyf.barlibrary.OnKeyboardListener
import unnamed.LocationHelper
import unnamed.LoginUtil
import unnamed.PermissionCallback
import unnamed.PermissionRequester
import unnamed.PriceFormatter
import unnamed.RequestCallback2
import unnamed.ResultListener
import unnamed.SimpleTextWatcher
import unnamed.ToastUtils

/**
 * Acts as its own click listener and as the RequestCallback2 that receives presenter replies. Form
 * state lives partly in the fields below and partly in views: the isSelected flag of each type
 * toggle and chip, the amount labels, and the text of mTvCommit, which decides between add and
 * update.
 */
class RedEnvelopePromotionActivity : BaseActivity(), View.OnClickListener, RequestCallback2 {
    companion object {
        /**
         * Extra key whose string value picks the entry mode: UP_DATE_DATA_KEY loads an existing
         * order for editing using EXTENSION_ID_KEY, and HEADLINES_KEY presets the article from
         * PRODUCT_ID_KEY and PRODUCT_TITLE_KEY.
         */
        const val START_ACTIVITY_KEY: String = "start_activity_key"
        const val UP_DATE_DATA_KEY: String = "up_date_data_key"
        const val EXTENSION_ID_KEY: String = "extension_id_key"
        const val HEADLINES_KEY: String = "headlines_key"
        const val PRODUCT_ID_KEY: String = "product_id_key"
        const val PRODUCT_TITLE_KEY: String = "product_title_key"
        /**
         * Request code used to start LocaActivity; onActivityResult only accepts results that
         * carry this code.
         */
        const val LOCATION_REQUEST_CODE = 1
    }

    /**
     * Turns on event-bus delivery, so calendar selections reach onEvent.
     */
    override fun isEventBusEnabled(): Boolean = true
    /**
     * Sends every request. It is assigned in initData, and until then each presenter?.sendParams
     * call is skipped without any error.
     */
    private var presenter: ResultListener? = null
    /**
     * Holds the loading flag last reported through onStatus.
     */
    private var isLoading = false
    /**
     * Each picker dialog is created on first use and then reused; every time it is shown it gets a
     * freshly inflated content view.
     */
    private var productDialog: Dialog? = null
    private var regionDialog: Dialog? = null
    private var readTimeDialog: Dialog? = null
    /**
     * Adapter of the calendar popup. onEvent only reacts while this is non-null, which means after
     * showExpare has run at least once.
     */
    private var monthDetailAdapter: MonthTimeAdapter? = null
    private var popExpare: PopupWindow? = null
    /**
     * Stays 1. Request 230 asks for Integer.MAX_VALUE rows, so that single page holds every
     * article.
     */
    private var pageIndex = 1
    /**
     * Articles from request 230, kept in the same order as the titles shown in the product wheel,
     * so a wheel index maps straight to an entry here.
     */
    private val userArtcleList = ArrayList<UserArticleBean.Data.Row?>()
    /**
     * Region options. Picking the first one resets to nationwide, and any other one starts the
     * location flow.
     */
    private val regionList = arrayListOf("全国", "当前位置")
    /**
     * Read-duration choices. The summary popup shows the chosen value as seconds.
     */
    private val readTimeList = arrayListOf("5", "10", "20", "30")
    /**
     * Filled from LocationHelper after LocaActivity returns and cleared when the nationwide option
     * is picked; both add and update send these values.
     */
    private var locationLng = ""//经纬度
    private var locationLat = ""//经纬度
    /**
     * Start of the chosen range, with zeros meaning nothing is chosen. showExpare seeds
     * CalendarSelector with these, so reopening the calendar shows the previous choice.
     */
    private var year = 0
    private var month = 0
    private var day = 0
    private var dayOfWeek = 0
    /**
     * End of the chosen range. A -1 in every part means nothing is chosen; onEvent resets to these
     * values when the end day comes back as -1.
     */
    private var endYear = -1
    private var endMonth = -1
    private var endDay = -1
    private var endDayOfWeek = -1
    /**
     * In the shown code this is set only by fuzhi from a loaded order; in create mode it is sent
     * as an empty string.
     */
    private var local_city_code = ""
    /**
     * Total without its currency sign. initBehaviors reads it from tvTotalPrice and sends it as
     * Total_price.
     */
    private var total_price: String? = null
    /**
     * Area mode sent to the server: "all" for nationwide, "location" after a location pick, or
     * whatever value a loaded order carries, such as "cities".
     */
    private var recommended_areas = "all"
    /**
     * Comma-joined codes for the info to collect, built by initBehaviors; it is empty when
     * refunding forwarding is off.
     */
    private var real_name_options = ""
    /**
     * Range ends as year-month-day strings, filled by onEvent from a calendar pick or by fuzhi
     * from a loaded order; both requests send them as they are.
     */
    private var promotion_start_date: String? = null
    private var promotion_end_date: String? = null
    /**
     * Id of the order being edited. It is read from the intent in edit mode and sent by requests
     * 240 and 242.
     */
    private var extension_id = ""

    @SuppressLint("SetTextI18n")
    override fun onEvent(postResult: PostResult) {
        super.onEvent(postResult)
        if (postResult.tag == "professional_promotion_calendar") {
            // Reads the startCalendar and endCalendar objects that showExpare took from
            // CalendarSelector, after refreshing the adapter's cells.
            if (monthDetailAdapter != null) {
                monthDetailAdapter?.notifyDataSetChanged()
                Logger.d("onEvent---->:推广开始:${startCalendar?.month}月${startCalendar?.day}日\n")
                if (endCalendar?.day==-1){
                    findViewById<TextView>(R.id.mTvDate).text=""
                    this.year = 0
                    this.month = 0
                    this.day = 0
                    this.dayOfWeek = 0
                    endYear = -1
                    endMonth = -1
                    endDay = -1
                    endDayOfWeek = -1
                }else{
                    this.year =startCalendar?.year ?: 0
                    this.month = startCalendar?.month ?: 0
                    this.day = startCalendar?.day ?: 0
                    this.dayOfWeek = startCalendar?.week ?: 0
                    endYear = endCalendar?.year ?: 0
                    endMonth = endCalendar?.month ?: 0
                    endDay = endCalendar?.day ?: 0
                    endDayOfWeek = endCalendar?.week ?: 0
                    promotion_start_date = startCalendar?.year.toString() + "-" + startCalendar?.month + "-" + startCalendar?.day
                    promotion_end_date = endCalendar?.year.toString() + "-" + endCalendar?.month + "-" + endCalendar?.day
                    findViewById<TextView>(R.id.mTvDate).text=promotion_start_date+" 至 "+promotion_end_date
                    // Closing after a complete range also undoes the window dimming that
                    // showExpare applied.
                    if (popExpare != null) {
                        popExpare?.dismiss()
                        setWindowAlpha(1f)
                    }
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_red_envelope_promotion

    override fun initData() {
        // The presenter has to exist before any requestData call. This order makes the subsidy
        // request 231 go out first, and initViews may then add request 240 in edit mode.
        presenter = ApiErrorHandler(this, this)
        // Request 231 asks for subsidy totals, and onResult shows or hides mRlPayment based on
        // them.
        requestData(231)
        initViews()
        registerMessageReceiver()
    }

    /*从头条进入时带入推广作品*/
    private fun registerMessageReceiver() {
        // Runs only when the screen is opened from headlines. It presets the article id and title
        // and disables the product row, which stops its clicks from reaching onClick, so the
        // article can't be swapped.
        if (intent.hasExtra(START_ACTIVITY_KEY) && intent.getStringExtra(START_ACTIVITY_KEY) == HEADLINES_KEY) {
            articleId = intent.getIntExtra(PRODUCT_ID_KEY, 0).toLong()
            findViewById<TextView>(R.id.tvProduct).text = intent.getStringExtra(PRODUCT_TITLE_KEY)
            findViewById<RelativeLayout>(R.id.mRlProduct).isEnabled = false
        }
    }

    private fun initViews() {
        // Edit mode. The new label on mTvCommit is what later makes initBehaviors send update 242
        // instead of add 170, and request 240 loads the saved order into the form through fuzhi.
        if (intent.hasExtra(START_ACTIVITY_KEY) && intent.getStringExtra(START_ACTIVITY_KEY) == UP_DATE_DATA_KEY) {
            findViewById<TextView>(R.id.mTvCommit).text = "确定修改"
            extension_id = intent.getStringExtra(EXTENSION_ID_KEY)
            requestData(240)
        }
    }
    /**
     * Set by showExpare from CalendarSelector and read by onEvent after a pick.
     */
    private var startCalendar:CalendarDate?=null
    private var endCalendar:CalendarDate?=null
    /**
     * Starts at -1. It changes when the user picks an article, when it is preset from the intent,
     * or when an order is loaded, and it is sent as Article_id.
     */
    private var articleId: Long? = -1

    /**
     * Fills the form from a loaded order, the reply to 240. The three forwarding sections are
     * locked: their toggles and chips are disabled and their inputs made unfocusable, so only
     * product, region and date remain editable. A section is shown as active only when price times
     * planned count, scaled to two places, is above zero; otherwise its fields are cleared. If the
     * watchers from initListeners are attached, each setText below also reruns that section's
     * amount calculation and setPrice, replacing the labels set just before.
     */
    private fun fuzhi(data: PublicorderGetinfoBean?) {
        local_city_code = data?.data?.local_city_code?:""
        findViewById<TextView>(R.id.mTvRegion).text = data?.data?.local_address?:""
        findViewById<TextView>(R.id.tvProduct).text = data?.data?.article_title
        articleId = data?.data?.article_id
        val id = data?.data?.id.toString()
        promotion_start_date=PriceFormatter.formatDate(data?.data?.promotion_datetime)
        promotion_end_date=PriceFormatter.formatDate(data?.data?.promotion_end_datetime)
        findViewById<TextView>(R.id.mTvDate).text = promotion_start_date + " 至 " + promotion_end_date
        // Kept without a sign in total_price, while the label gets the same formatted value.
        total_price = PriceFormatter.formatPrice(data?.data?.total_price?:0.0)
        findViewById<TextView>(R.id.tvTotalPrice).text = PriceFormatter.formatPrice(data?.data?.total_price?:0.0)
        //留资转发单价
        val mEtRefundingPrice_secondEtRefundingNum = findViewById<EditText>(R.id.mEtRefundingPrice)
        val tv_secondEtRefundingNum = findViewById<EditText>(R.id.mEtRefundingNum)
        mEtRefundingPrice_secondEtRefundingNum.isFocusableInTouchMode = false
        tv_secondEtRefundingNum.isFocusableInTouchMode = false
        mEtRefundingPrice_secondEtRefundingNum.isFocusable = false
        tv_secondEtRefundingNum.isFocusable = false
        findViewById<TextView>(R.id.mTvRefunding).isEnabled = false
        findViewById<TextView>(R.id.mTvName).isEnabled = false
        findViewById<TextView>(R.id.mTvSex).isEnabled = false
        findViewById<TextView>(R.id.mTvPhone).isEnabled = false
        findViewById<TextView>(R.id.mTvOccupation).isEnabled = false
        findViewById<TextView>(R.id.mTvCity).isEnabled = false
        findViewById<TextView>(R.id.mTvName).isSelected = false
        findViewById<TextView>(R.id.mTvPhone).isSelected = false
        // Refunding budget equals price times planned count. For example, a price of 1.5 and a
        // count of 20 give 30, which is above zero and turns the section on.
        val v4 = BigDecimalUtils().multiplyScaled((data?.data?.real_name_forward_price ?: 0.0).toString(), (data?.data?.real_name_forward_planning_num ?: 0).toString(), 2)
        if (v4.toFloat() > 0) {
            findViewById<TextView>(R.id.mTvRefunding).isSelected = true
            findViewById<TextView>(R.id.mTvRefundingAmount).text = v4
            findViewById<EditText>(R.id.mEtRefundingPrice).setText(PriceFormatter.formatPrice(data?.data?.real_name_forward_price?:0.0))
            findViewById<EditText>(R.id.mEtRefundingNum).setText((data?.data?.real_name_forward_planning_num ?: 0).toString())
            //收集信息
            if (StringUtil.isNotEmpty(data?.data?.real_name_options)) {
                // Each code found in the stored option string selects one chip: 1 name, 2 sex, 3
                // phone, 4 occupation, 5 city. For example, "1,3,5" selects name, phone and city.
                // The match is a plain substring test.
                if (data?.data?.real_name_options.toString().contains("1")) findViewById<TextView>(R.id.mTvName).isSelected = true
                if (data?.data?.real_name_options.toString().contains("2")) findViewById<TextView>(R.id.mTvSex).isSelected = true
                if (data?.data?.real_name_options.toString().contains("3")) findViewById<TextView>(R.id.mTvPhone).isSelected = true
                if (data?.data?.real_name_options.toString().contains("4")) findViewById<TextView>(R.id.mTvOccupation).isSelected = true
                if (data?.data?.real_name_options.toString().contains("5")) findViewById<TextView>(R.id.mTvCity).isSelected = true
            }
            // Stored as it was loaded; initBehaviors rebuilds it from the chips on submit.
            real_name_options = data?.data?.real_name_options?:""
        } else {
            findViewById<TextView>(R.id.mTvRefundingAmount).text=""
            findViewById<EditText>(R.id.mEtRefundingPrice).setText("")
            findViewById<EditText>(R.id.mEtRefundingNum).setText("")
            findViewById<TextView>(R.id.mTvRefunding).isSelected = false
        }
        //快速转发单价
        val mEtRefundingPrice_secondEtRefundingNum_1 = findViewById<EditText>(R.id.mEtFastForwardingPrice)
        val tv_secondEtRefundingNum_1 = findViewById<EditText>(R.id.mEtFastForwardingNum)
        mEtRefundingPrice_secondEtRefundingNum_1.isFocusableInTouchMode = false
        tv_secondEtRefundingNum_1.isFocusableInTouchMode = false
        mEtRefundingPrice_secondEtRefundingNum_1.isFocusable = false
        tv_secondEtRefundingNum_1.isFocusable = false
        findViewById<TextView>(R.id.tvFastForwarding).isEnabled = false
        // Same rule for fast forwarding, using the anonymous price and count.
        val v6 = BigDecimalUtils().multiplyScaled((data?.data?.anonymous_forward_price ?: 0.0).toString(), (data?.data?.anonymous_forward_planning_num ?: 0).toString(), 2)
        if (v6.toFloat() > 0) {
            findViewById<TextView>(R.id.tvFastForwarding).isSelected = true
            findViewById<TextView>(R.id.mTvFastForwardingAmount).text = v6
            findViewById<EditText>(R.id.mEtFastForwardingPrice).setText(PriceFormatter.formatPrice(data?.data?.anonymous_forward_price?:0.0))
            findViewById<EditText>(R.id.mEtFastForwardingNum).setText((data?.data?.anonymous_forward_planning_num ?: 0).toString())
        } else {
            findViewById<TextView>(R.id.tvFastForwarding).isSelected = false
            findViewById<TextView>(R.id.mTvFastForwardingAmount).text=""
            findViewById<EditText>(R.id.mEtFastForwardingPrice).setText("")
            findViewById<EditText>(R.id.mEtFastForwardingNum).setText("")
        }
        //阅读转发单价
        val mEtRefundingPrice_secondEtRefundingNum_2 = findViewById<EditText>(R.id.mEtReadPrice)
        val tv_secondEtRefundingNum_2 = findViewById<EditText>(R.id.mEtReadNum)
        mEtRefundingPrice_secondEtRefundingNum_2.isFocusableInTouchMode = false
        tv_secondEtRefundingNum_2.isFocusableInTouchMode = false
        findViewById<TextView>(R.id.mTvReadTime).isEnabled = false
        mEtRefundingPrice_secondEtRefundingNum_2.isFocusable = false
        tv_secondEtRefundingNum_2.isFocusable = false
        findViewById<TextView>(R.id.mTvRead).isEnabled = false
        // The read section also restores the read duration, and leaves its label blank when the
        // order has none.
        val v8 = BigDecimalUtils().multiplyScaled((data?.data?.read_price ?: 0.0).toString(), (data?.data?.read_planning_num ?: 0).toString(), 2)
        if (v8.toFloat() > 0) {
            findViewById<TextView>(R.id.mTvRead).isSelected = true
            findViewById<TextView>(R.id.mTvReadAmount).text = v8
            findViewById<EditText>(R.id.mEtReadPrice).setText(PriceFormatter.formatPrice(data?.data?.read_price?:0.0))
            findViewById<EditText>(R.id.mEtReadNum).setText((data?.data?.read_planning_num ?: 0).toString())
            if (StringUtil.isBlank(data?.data?.read_duration?.toString() ?: "")) findViewById<TextView>(R.id.mTvReadTime).text = ""
            else findViewById<TextView>(R.id.mTvReadTime).text = (data?.data?.read_duration ?: 0).toString()
        } else {
            findViewById<TextView>(R.id.mTvRead).isSelected = false
            findViewById<TextView>(R.id.mTvReadAmount).text=""
            findViewById<EditText>(R.id.mEtReadPrice).setText("")
            findViewById<EditText>(R.id.mEtReadNum).setText("")
            findViewById<TextView>(R.id.mTvReadTime).text=""
        }
        // The area mode and city codes come only from the loaded order; request 242 sends the
        // codes when the mode is "cities".
        recommended_areas = data?.data?.recommended_areas?:"all"
        recommended_cities_code = data?.data?.recommended_cities_code
    }

    /**
     * The refunding section is shown only to logged-in users whose user_type is 2, with name and
     * phone preselected. It is hidden for every other logged-in user. With no login, the layout's
     * own visibility stays as it is.
     */
    override fun initWidgets() {
        setTitleText("发布红包推广")
        if (LoginUtil.isLoggedIn(this)) {
            val type = LoginUtil.getLoginMessage(this).user_type
            if (type != 2) {
                findViewById<LinearLayout>(R.id.mLlRefunding).visibility = View.GONE
            } else {
                findViewById<LinearLayout>(R.id.mLlRefunding).visibility = View.VISIBLE
                findViewById<TextView>(R.id.mTvName).isSelected = true
                findViewById<TextView>(R.id.mTvPhone).isSelected = true
            }
        }
    }

    /**
     * Name and phone chips get no click listener, so their selection never changes from a tap, and
     * initBehaviors always adds codes 1 and 3. Refunding price and count share one watcher, while
     * the fast and read sections each use a separate price watcher that also caps decimals.
     */
    override fun initListeners() {
        setStatusBarFitting(true, true)
        findViewById<TextView>(R.id.mTvRefunding).setOnClickListener(this)
        findViewById<TextView>(R.id.tvFastForwarding).setOnClickListener(this)
        findViewById<TextView>(R.id.mTvRead).setOnClickListener(this)
        findViewById<TextView>(R.id.mTvSex).setOnClickListener(this)
        findViewById<TextView>(R.id.mTvOccupation).setOnClickListener(this)
        findViewById<TextView>(R.id.mTvCity).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.mRlDate).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.mRlProduct).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.mRlRegion).setOnClickListener(this)
        findViewById<TextView>(R.id.mTvReadTime).setOnClickListener(this)
        findViewById<TextView>(R.id.mTvCheckDetails).setOnClickListener(this)
        findViewById<TextView>(R.id.mTvCommit).setOnClickListener(this)
        findViewById<EditText>(R.id.mEtRefundingPrice).addTextChangedListener(refundingTextWatcher)
        findViewById<EditText>(R.id.mEtRefundingNum).addTextChangedListener(refundingTextWatcher)
        findViewById<EditText>(R.id.mEtFastForwardingPrice).addTextChangedListener(secondTextWatcher)
        findViewById<EditText>(R.id.mEtFastForwardingNum).addTextChangedListener(tv_secondTextWatcher)
        findViewById<EditText>(R.id.mEtReadPrice).addTextChangedListener(mEtRefundingPrice_TextWatcher)
        findViewById<EditText>(R.id.mEtReadNum).addTextChangedListener(mEtRefundingPrice_tv_TextWatcher)
        //键盘弹出隐藏支付布局
        statusBar.setOnKeyboardListener(object : OnKeyboardListener {
            // Hides the pay bar while the soft keyboard is visible and shows it again when the
            // keyboard closes.
            override fun onKeyboardChange(keyboardVisible: Boolean, keyboardHeight: Int) {
                if (keyboardVisible) findViewById<LinearLayoutCompat>(R.id.mLlPay).visibility = View.GONE else findViewById<LinearLayoutCompat>(R.id.mLlPay).visibility = View.VISIBLE
            }
        })

    }

    /**
     * Routes every registered click. Section toggles flip isSelected first and then unlock or lock
     * their inputs. Switching a section off clears its fields, and those setText calls fire the
     * watchers, which reset the section amount and the total.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            //性别
            R.id.mTvSex -> findViewById<TextView>(R.id.mTvSex).isSelected = !findViewById<TextView>(R.id.mTvSex).isSelected
            //职业
            R.id.mTvOccupation -> findViewById<TextView>(R.id.mTvOccupation).isSelected = !findViewById<TextView>(R.id.mTvOccupation).isSelected
            //城市
            R.id.mTvCity -> findViewById<TextView>(R.id.mTvCity).isSelected = !findViewById<TextView>(R.id.mTvCity).isSelected
            //推广日期
            R.id.mRlDate ->showExpare()
            //留资转发
            R.id.mTvRefunding -> {
                // Flipped before the login and VIP checks. Only a logged-in VIP gets the inputs
                // unlocked or locked here; a logged-in non-VIP sees the open-VIP dialog instead.
                findViewById<TextView>(R.id.mTvRefunding).isSelected = !findViewById<TextView>(R.id.mTvRefunding).isSelected
                if (LoginUtil.isLoggedIn(this)) {
                    if (LoginUtil.getLoginMessage(this).is_vip() == true) {
                        val editstext1 = findViewById<EditText>(R.id.mEtRefundingPrice)
                        val editstext2 = findViewById<EditText>(R.id.mEtRefundingNum)
                        if (findViewById<TextView>(R.id.mTvRefunding).isSelected) {
                            editstext1.isFocusableInTouchMode = true
                            editstext2.isFocusableInTouchMode = true
                            editstext1.isFocusable = true
                            editstext2.isFocusable = true
                        } else {
                            editstext1.isFocusableInTouchMode = false
                            editstext2.isFocusableInTouchMode = false
                            editstext1.isFocusable = false
                            editstext2.isFocusable = false
                            // The amount is set to "0" here. The cleared fields then make
                            // restartActivity write "0" again, and setPrice refreshes the total.
                            findViewById<TextView>(R.id.mTvRefundingAmount).text = "0"
                            editstext1.setText("")
                            editstext2.setText("")
                            setPrice()
                        }
                    } else {
                        showOpenVipDialog()
                    }
                }
            }
            //快速转发
            R.id.tvFastForwarding -> {
                findViewById<TextView>(R.id.tvFastForwarding).isSelected = !findViewById<TextView>(R.id.tvFastForwarding).isSelected
                val editstext1 = findViewById<EditText>(R.id.mEtFastForwardingPrice)
                val editstext2 = findViewById<EditText>(R.id.mEtFastForwardingNum)
                if (findViewById<TextView>(R.id.tvFastForwarding).isSelected) {
                    editstext1.isFocusableInTouchMode = true
                    editstext2.isFocusableInTouchMode = true
                    editstext1.isFocusable = true
                    editstext2.isFocusable = true
                } else {
                    editstext1.isFocusableInTouchMode = false
                    editstext2.isFocusableInTouchMode = false
                    editstext1.isFocusable = false
                    editstext2.isFocusable = false
                    findViewById<TextView>(R.id.mTvFastForwardingAmount).text = "0"
                    editstext1.setText("")
                    editstext2.setText("")
                    setPrice()
                }
            }
            //阅读转发
            R.id.mTvRead -> {
                // The read toggle also enables or disables the duration picker, and switching it
                // off clears the duration label too.
                findViewById<TextView>(R.id.mTvRead).isSelected = !findViewById<TextView>(R.id.mTvRead).isSelected
                val editstext1 = findViewById<EditText>(R.id.mEtReadPrice)
                val editstext2 = findViewById<EditText>(R.id.mEtReadNum)
                val editstext3 = findViewById<TextView>(R.id.mTvReadTime)
                if (findViewById<TextView>(R.id.mTvRead).isSelected) {
                    editstext1.isFocusableInTouchMode = true
                    editstext2.isFocusableInTouchMode = true
                    editstext3.isEnabled = true
                    editstext1.isFocusable = true
                    editstext2.isFocusable = true
                    editstext3.isFocusable = true
                } else {
                    editstext1.isFocusableInTouchMode = false
                    editstext2.isFocusableInTouchMode = false
                    editstext3.isEnabled = false
                    editstext1.isFocusable = false
                    editstext2.isFocusable = false
                    findViewById<TextView>(R.id.mTvReadAmount).text = "0"
                    editstext1.setText("")
                    editstext2.setText("")
                    editstext3.text = ""
                }
            }
            //阅读时长
            R.id.mTvReadTime -> showReadTimePopName(readTimeList, findViewById<TextView>(R.id.mTvReadTime))
            //作品
            R.id.mRlProduct -> {
                // Articles are fetched only once. Later taps reuse productDialog, which
                // showPopName created on the first reply.
                if (userArtcleList.size > 0) productDialog?.show()
                else requestData(230)
            }
            //区域
            R.id.mRlRegion -> showRegionPopName(regionList, findViewById<TextView>(R.id.mTvRegion))
            //查看详情
            R.id.mTvCheckDetails -> showPopRed()
            //确定支付
            R.id.mTvCommit -> initBehaviors()
        }
    }

    /**
     * Checks the form and submits it. The checks run in this order: product, region and date
     * labels must be non-blank; then, for each selected section, its price, count and amount;
     * then, for the read section, the duration. The first failure shows a toast and returns, so no
     * request goes out. A price or count whose text is exactly "0" is rejected.
     */
    private fun initBehaviors() {
        val pordcut = findViewById<TextView>(R.id.tvProduct).text.toString()
        if (StringUtil.isBlank(pordcut.trim())) {
            ToastUtils.show("请选择推广作品");return
        }
        val region = findViewById<TextView>(R.id.mTvRegion).text.toString()
        if (StringUtil.isBlank(region.trim())) {
            ToastUtils.show("请选择推广区域");return
        }
        val date = findViewById<TextView>(R.id.mTvDate).text.toString()
        if (StringUtil.isBlank(date.trim())) {
            ToastUtils.show("请选择推广时间");return
        }
        if (findViewById<TextView>(R.id.mTvRefunding).isSelected) {
            val mEtRefundingPrice = findViewById<EditText>(R.id.mEtRefundingPrice).text.toString()
            val tv_secondEtRefundingNum = findViewById<EditText>(R.id.mEtRefundingNum).text.toString()
            val mTvRefundingAmount = findViewById<TextView>(R.id.mTvRefundingAmount).text
            if (StringUtil.isBlank(mEtRefundingPrice)){
                ToastUtils.show("请填写留资转发单价");return
            }else{
                if (mEtRefundingPrice == "0"){
                    ToastUtils.show("留资转发单价不能为0"); return
                }
                if (StringUtil.isBlank(tv_secondEtRefundingNum)){
                    ToastUtils.show("请填写留资转发数量");return
                }else{
                    if (tv_secondEtRefundingNum == "0") {
                        ToastUtils.show("留资转发数量不能为0");return
                    } else {
                        if (mTvRefundingAmount == "0") {
                            ToastUtils.show("留资转发预算金额不能为0");return
                        } else {
                            // Codes always begin with 1 and 3, for name and phone, and 2, 4 and 5
                            // are added for the selected chips. With sex and city chosen, the
                            // result is "1,2,3,5".
                            val list = arrayListOf("1")
                            if (findViewById<TextView>(R.id.mTvSex).isSelected) list.add("2") //性别
                            list.add("3") //电话号
                            if (findViewById<TextView>(R.id.mTvOccupation).isSelected) list.add("4") //职业
                            if (findViewById<TextView>(R.id.mTvCity).isSelected) list.add("5") //城市
                            this.real_name_options = list.joinToString(",")
                        }
                    }
                }
            }
        }else{
            // When refunding forwarding is off, no info codes are sent.
            this.real_name_options = ""
        }

        // The fast section has the same price, count and amount checks, with no extra options.
        if (findViewById<TextView>(R.id.tvFastForwarding).isSelected) {
            val mEtRefundingPrice = findViewById<EditText>(R.id.mEtFastForwardingPrice).text.toString()
            val tv_secondEtRefundingNum = findViewById<EditText>(R.id.mEtFastForwardingNum).text.toString()
            val mTvRefundingAmount = findViewById<TextView>(R.id.mTvFastForwardingAmount).text.toString()
            if (StringUtil.isBlank(mEtRefundingPrice)){
                ToastUtils.show("请填写快速转发单价");return
            }else{
                if (mEtRefundingPrice == "0"){
                    ToastUtils.show("留资快速单价不能为0");return
                }
                if (StringUtil.isBlank(tv_secondEtRefundingNum)){
                    ToastUtils.show("请填写快速转发数量");return
                }else{
                    if (tv_secondEtRefundingNum == "0") {
                        ToastUtils.show("快速转发数量不能为0");return
                    } else {
                        if (mTvRefundingAmount == "0") {
                            ToastUtils.show("快速转发预算金额不能为0");return
                        }
                    }
                }
            }
        }

        // The read section also needs a picked duration, which is checked after its amount.
        if (findViewById<TextView>(R.id.mTvRead).isSelected) {
            val mEtRefundingPrice = findViewById<EditText>(R.id.mEtReadPrice).text.toString()
            val tv_secondEtRefundingNum = findViewById<EditText>(R.id.mEtReadNum).text.toString()
            val et_third_convert_duration = findViewById<TextView>(R.id.mTvReadTime).text.toString()
            val mTvRefundingAmount = findViewById<TextView>(R.id.mTvReadAmount).text.toString()
            if (StringUtil.isBlank(mEtRefundingPrice)){
                ToastUtils.show("请填写阅读转发单价");return
            }else{
                if (mEtRefundingPrice == "0"){
                    ToastUtils.show("留资阅读单价不能为0");return
                }
                if (StringUtil.isBlank(tv_secondEtRefundingNum)){
                    ToastUtils.show("请填写阅读转发数量");return
                }else{
                    if (tv_secondEtRefundingNum == "0") {
                        ToastUtils.show("阅读转发数量不能为0");return
                    } else {
                        if (mTvRefundingAmount == "0") {
                            ToastUtils.show("阅读转发预算金额不能为0");return
                        } else {
                            if (StringUtil.isBlank(et_third_convert_duration)){
                                ToastUtils.show("请选择阅读时间");return
                            }
                        }
                    }
                }
            }
        }

        val totalPrice = findViewById<TextView>(R.id.tvTotalPrice).text.toString()
        // Drops the first character of the label, which setPrice writes as "¥". For example,
        // "¥12.50" becomes "12.50".
        total_price = totalPrice.substring(1)
        // With no section active the total stays at zero, which blocks the submit.
        if (total_price?.toDouble()?: 0.00<= 0) {
            ToastUtils.show("请选择推广类型")
        } else {
            // The button label picks the request: add 170 while it reads "确认支付", otherwise update
            // 242. initViews changes the label in edit mode.
            if (findViewById<TextView>(R.id.mTvCommit).text == "确认支付") requestData(170)
            else requestData(242)
        }
    }

    /*计算留资转发的预算金额*/
    private fun restartActivity() {
        // Recomputes the refunding amount from price and count. A lone "." becomes "0." with the
        // cursor at the end; that setText fires the watcher again, so this call simply returns. An
        // amount above 200 is refused with a toast and shown as "0": price 2.5 and count 100 make
        // 250. Exactly 200 is accepted. A missing price or count shows "0". Every path except the
        // "." case ends in setPrice.
        val str1 = findViewById<EditText>(R.id.mEtRefundingPrice).text.toString()
        val str2 = findViewById<EditText>(R.id.mEtRefundingNum).text.toString()
        val textview1 = findViewById<TextView>(R.id.mTvRefundingAmount)
        if (str1 == ".") {
            findViewById<EditText>(R.id.mEtRefundingPrice).setText("0.")
            findViewById<EditText>(R.id.mEtRefundingPrice).setSelection(findViewById<EditText>(R.id.mEtRefundingPrice).text.toString().trim().length)
            return
        }
        if (StringUtil.isNotEmpty(str1) && StringUtil.isNotEmpty(str2)) {
            //判断预算金额是否大于200
            if (str2.toFloat() * str1.toFloat() > 200) {
                ToastUtils.show("预算金额不能超过200元")
                textview1.text = "0"
            } else {
                textview1.text = BigDecimalUtils().multiplyScaled(str1, str2, 2)
            }
        } else {
            textview1.text = "0"
        }
        setPrice()
    }

    /*计算快速转发的预算金额*/
    private fun detachAppContext() {
        // Same calculation for fast forwarding. A lone "." becomes "0." and returns; a product
        // over 200 gives a toast and "0"; an empty field gives "0"; and the total is refreshed at
        // the end. The product is taken from the fields' current text, after any decimal trimming
        // done by the price watcher.
        val str1 = findViewById<EditText>(R.id.mEtFastForwardingPrice).text.toString()
        val str2 = findViewById<EditText>(R.id.mEtFastForwardingNum).text.toString()
        if (StringUtil.isNotEmpty(str1)) {
            if (str1 == ".") {
                findViewById<EditText>(R.id.mEtFastForwardingPrice).setText("0.")
                findViewById<EditText>(R.id.mEtFastForwardingPrice).setSelection(findViewById<EditText>(R.id.mEtFastForwardingPrice).text.toString().trim().length)
                return
            }
        }
        //前两个控件是否为空
        if (StringUtil.isNotEmpty(str1) && StringUtil.isNotEmpty(str2)) {
            //判断预算金额是否大于200
            if (str1.toFloat() * str2.toFloat() > 200) {
                ToastUtils.show("预算金额不能超过200元")
                findViewById<TextView>(R.id.mTvFastForwardingAmount).text="0"
            } else {
                findViewById<TextView>(R.id.mTvFastForwardingAmount).text = BigDecimalUtils().multiplyScaled(findViewById<EditText>(R.id.mEtFastForwardingPrice).text.toString(), findViewById<EditText>(R.id.mEtFastForwardingNum).text.toString(), 2)
            }
        } else {
            findViewById<TextView>(R.id.mTvFastForwardingAmount).text="0"
        }
        setPrice()
    }

    /*计算阅读转发的预算金额*/
    private fun setInfo() {
        // Same steps for the read section. The read duration plays no part in the amount.
        val str1 = findViewById<EditText>(R.id.mEtReadPrice).text.toString()
        val str2 = findViewById<EditText>(R.id.mEtReadNum).text.toString()
        if (StringUtil.isNotEmpty(str1)) {
            if (str1 == ".") {
                findViewById<EditText>(R.id.mEtReadPrice).setText("0.")
                findViewById<EditText>(R.id.mEtReadPrice).setSelection(findViewById<EditText>(R.id.mEtReadPrice).text.toString().trim().length)
                return
            }
        }
        if (StringUtil.isNotEmpty(str1) && StringUtil.isNotEmpty(str2)) {
            if (str1.toFloat() * str2.toFloat() > 200) {
                ToastUtils.show("预算金额不能超过200元")
                findViewById<TextView>(R.id.mTvReadAmount).text="0"
            } else {
                findViewById<TextView>(R.id.mTvReadAmount).text = BigDecimalUtils().multiplyScaled(findViewById<EditText>(R.id.mEtReadPrice).text.toString(), findViewById<EditText>(R.id.mEtReadNum).text.toString(), 2)
            }
        } else {
            findViewById<TextView>(R.id.mTvReadAmount).text="0"
        }
        setPrice()
    }

    /*计算合计金额*/
    @SuppressLint("SetTextI18n")
    private fun setPrice() {
        //留资转发金额+快速转发金额+阅读转发金额
        val bigDecimalUtils = BigDecimalUtils()
        // Adds the three amount labels in two scaled steps: refunding plus fast, then that sum
        // plus read. For example, amounts 30, 12.5 and 0 give 42.5 at two places, shown after a
        // "¥" sign.
        val str = findViewById<TextView>(R.id.mTvRefundingAmount).text.toString()
        val str_one = bigDecimalUtils.addScaled(str, findViewById<TextView>(R.id.mTvFastForwardingAmount).text.toString(), 2)
        val total_price_text = bigDecimalUtils.addScaled(str_one, findViewById<TextView>(R.id.mTvReadAmount).text.toString(), 2)
        findViewById<TextView>(R.id.tvTotalPrice).text = "¥" + total_price_text
    }

    /**
     * Builds the parameter map for each request code and hands it to the presenter; the reply
     * comes back in onResult under the same code. Add (170) and update (242) send the same fields,
     * read live from the inputs. Update also sends Id and applies the city-code rule below. Fields
     * of sections that are off go out as empty strings, because onClick clears them.
     */
    override fun requestData(code: Int) {
        when (code) {
            //作品
            230-> {
                val map=LinkedHashMap<String,String>()
                map["Public_order"]="false"
                map["PageIndex"]=pageIndex.toString()
                // One page of Integer.MAX_VALUE rows fetches every article at once.
                map["PageCount"]= Integer.MAX_VALUE.toString()
                presenter?.sendParams(code, this, ApiConstants.ApiEndpoints.USER_ARTICLE_LIST,map)
            }
            //确认推广
            170->{
                val map=LinkedHashMap<String,String>()
                map["Local_city_code"]=local_city_code
                // The trimmed region label is sent as the address, whether it is the nationwide
                // option or a location name.
                map["Local_address"]=findViewById<TextView>(R.id.mTvRegion).text.toString().trim()
                map["Article_id"]=articleId.toString()
                map["Promotion_datetime"]=promotion_start_date.toString()
                map["Promotion_end_datetime"]=promotion_end_date.toString()
                map["Total_price"]=total_price.toString()
                map["Real_name_forward_price"]=findViewById<EditText>(R.id.mEtRefundingPrice).text.toString()
                map["Real_name_forward_planning_num"]=findViewById<EditText>(R.id.mEtRefundingNum).text.toString()
                map["Anonymous_forward_price"]=findViewById<EditText>(R.id.mEtFastForwardingPrice).text.toString()
                map["Anonymous_forward_planning_num"]=findViewById<EditText>(R.id.mEtFastForwardingNum).text.toString()
                map["Read_price"]=findViewById<EditText>(R.id.mEtReadPrice).text.toString()
                map["Read_planning_num"]=findViewById<EditText>(R.id.mEtReadNum).text.toString()
                map["Read_duration"]=findViewById<TextView>(R.id.mTvReadTime).text.toString()
                // Add sends the area mode as it is, with no city codes.
                map["Real_name_options"]=real_name_options
                map["Recommended_areas"]=recommended_areas
                map["Location_lng"]=locationLng
                map["Location_lat"]=locationLat
                presenter?.sendParams(code, this, ApiConstants.ApiEndpoints.PUBLIC_ORDER_ADD,map)
            }
            //红包补贴
            231->presenter?.sendParams(code, activityContext, ApiConstants.ApiEndpoints.PAYMENT_ALL_PROFIT, LinkedHashMap<String, String>())
            //红包推广修改
            242->{
                val map = LinkedHashMap<String, String>()
                map["Local_city_code"]=local_city_code
                map["Local_address"]=findViewById<TextView>(R.id.mTvRegion).text.toString().trim()
                map.put("Id", extension_id)
                map["Article_id"]=articleId.toString()
                map["Promotion_datetime"]=promotion_start_date.toString()
                map["Promotion_end_datetime"]=promotion_end_date.toString()
                map["Total_price"]=total_price.toString()
                map["Real_name_forward_price"]=findViewById<EditText>(R.id.mEtRefundingPrice).text.toString()
                map["Real_name_forward_planning_num"]=findViewById<EditText>(R.id.mEtRefundingNum).text.toString()
                map["Anonymous_forward_price"]=findViewById<EditText>(R.id.mEtFastForwardingPrice).text.toString()
                map["Anonymous_forward_planning_num"]=findViewById<EditText>(R.id.mEtFastForwardingNum).text.toString()
                map["Read_price"]=findViewById<EditText>(R.id.mEtReadPrice).text.toString()
                map["Read_planning_num"]=findViewById<EditText>(R.id.mEtReadNum).text.toString()
                map["Read_duration"]=findViewById<TextView>(R.id.mTvReadTime).text.toString()
                map["Location_lng"]=locationLng
                map["Location_lat"]=locationLat
                // With area "cities" and no city codes, Recommended_areas is sent as "all". With
                // codes present, both the area and "Cites" are sent.
                if (recommended_areas == "cities") {
                    if (StringUtil.isBlank(recommended_cities_code)) {
                        map["Recommended_areas"] = "all"
                    } else {
                        map["Recommended_areas"]=recommended_areas
                        map["Cites"]=recommended_cities_code.toString()
                    }
                } else {
                    map["Recommended_areas"]=recommended_areas
                }
                presenter?.sendParams(code, this, ApiConstants.ApiEndpoints.PUBLIC_ORDER_UPDATE, map)
            }
            //详情
            240->{
                val map= LinkedHashMap<String,String>()
                // The key here is lowercase "id", unlike "Id" in the update map.
                map.put("id", extension_id)
                presenter?.sendParams(code, this, ApiConstants.ApiEndpoints.PUBLIC_ORDER_GET_INFO,map)
            }
        }
    }

    /**
     * Parses each successful reply according to the request code it was sent with.
     */
    override fun onResult(requestCode: Int, s: String?) {
        when (requestCode) {
            230->{
                // Rows are appended to userArtcleList, and their titles are collected in the same
                // order, so the wheel index used in showPopName picks the matching article. A
                // reply with no rows shows a toast instead of the picker, and a null parse result
                // does nothing.
                val userArtical= GsonUtil.fromJson(s,UserArticleBean::class.java)
                val list=ArrayList<String?>()
                if (userArtical!=null){
                    if (userArtical.data?.rows!=null){
                        for (bean in userArtical.data.rows!!){
                            userArtcleList.add(bean)
                            list.add(bean?.title)
                        }
                    }
                    if (list.size > 0) showPopName(list, findViewById<TextView>(R.id.tvProduct))
                    else ToastUtils.show("您没有推广作品...")
                }
            }
            170->{
                // After a successful add, hands the new order's id, pay order number, title, date
                // label and formatted total to ExtensionPaymentActivity, with a fixed
                // promotion_type. When data is null, nothing happens.
                val p=GsonUtil.fromJson(s,PublicOrderAddBean::class.java)
                if (p!=null){
                    if (p.data!=null){
                        val data = p.data
                        val bundle = Bundle()
                        bundle.putString("article_id", data.id.toString())
                        bundle.putString("pay_order_no", data.pay_order_no)
                        bundle.putString("promotion_type", "红包推广")
                        bundle.putString("article_title", data.article_title)
                        bundle.putString("promotion_date_time", findViewById<TextView>(R.id.mTvDate).text.toString())
                        bundle.putString("total_price", PriceFormatter.formatPrice(data.total_price))
                        ActivityNavigator.startActivity(this,ExtensionPaymentActivity::class.java,bundle,true)
                    }
                }
            }
            242->{
                // Update reply: shows a confirmation and closes the screen.
                ToastUtils.show("修改成功")
                finish()
            }
            231->{
                // The subsidy panel is shown when either the total or the available red-packet
                // subsidy is above zero; missing values count as 0.
                val data=GsonUtil.fromJson(s,PaymentAllProfitBean::class.java)
                val totalSubsidy_contentExtendedAllocation = data.data?.totalSubsidyRedPacket ?: 0.0
                val subsidy_contentExtendedAllocation= data.data?.subsidyRedPacket ?: 0.0
                if (totalSubsidy_contentExtendedAllocation>0 || subsidy_contentExtendedAllocation>0){
                    findViewById<RelativeLayout>(R.id.mRlPayment).visibility=View.VISIBLE
                    findViewById<TextView>(R.id.tvBonusPrice).text=PriceFormatter.formatPrice(totalSubsidy_contentExtendedAllocation)
                    findViewById<TextView>(R.id.tvAvailableBonusPrice).text=PriceFormatter.formatPrice(subsidy_contentExtendedAllocation)
                }else{
                    findViewById<RelativeLayout>(R.id.mRlPayment).visibility=View.GONE
                }
            }
            240->{
                fuzhi(GsonUtil.fromJson(s,PublicorderGetinfoBean::class.java))
            }
        }
    }
    private var recommended_cities_code: String? = null

    /**
     * Error and failure replies only show their message; no form state is reset.
     */
    override fun onError(requestCode: Int, s: String?) {
        ToastUtils.show(s)
    }

    override fun onFailure(requestCode: Int, s: String?) {
        ToastUtils.show(s)
    }

    /**
     * Stores the loading flag the presenter reports for the given request.
     */
    override fun onStatus(requestCode: Int, isLoading: Boolean) {
        this.isLoading = isLoading
    }

    /*推广作品选择*/
    private fun showPopName(mStringList: ArrayList<String?>, textView: TextView) {
        // Shows the article wheel. On confirm, the selected title goes into the label and
        // articleId is taken from userArtcleList at the same index; cancel only closes the dialog.
        val view: View =LayoutInflater.from(this).inflate(R.layout.layout_pop_name, null)
        val wv = view.findViewById<WheelView>(R.id.select_et)
        val wheelView_pop_title = view.findViewById<TextView>(R.id.tv_pop_title)
        wv.setData(mStringList);
        wv.setDefault(0)
        wheelView_pop_title.text="推广作品选择"
        view.findViewById<View>(R.id.select_enter_tv).setOnClickListener {
            textView.text = wv.getSelectedText()
            articleId = userArtcleList[wv.getSelected()]?.id
            productDialog?.dismiss()
        }
        view.findViewById<View>(R.id.select_cancel_tv).setOnClickListener{productDialog?.dismiss()}
        if (productDialog == null) {
            productDialog = Dialog(activityContext, R.style.MaterialDialogSheet)
        }
        productDialog?.setContentView(view)
        productDialog?.setCancelable(true)
        productDialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        productDialog?.window?.setGravity(Gravity.CENTER)
        productDialog?.show()
    }

    /*区域选择*/
    private fun showRegionPopName(mStringList: ArrayList<String>, textView: TextView) {
        // Picking "全国" clears the coordinates, sets the mode to "all" and writes the label right
        // away. Any other option starts the permission flow, and the label and mode then change
        // only when LocaActivity returns a result.
        val view: View =LayoutInflater.from(this).inflate(R.layout.layout_pop_name, null)
        val wv = view.findViewById<WheelView>(R.id.select_et)
        val wheelView_pop_title = view.findViewById<TextView>(R.id.tv_pop_title)
        wv.setData(mStringList)
        wv.setDefault(0)
        wheelView_pop_title.text="区域选择"
        view.findViewById<View>(R.id.select_enter_tv).setOnClickListener {
            if (wv.getSelectedText() == "全国") {
                locationLng = ""
                locationLat = ""
                recommended_areas = "all"
                textView.text = wv.getSelectedText()
            } else {
                requestLocationPermission()
            }
            regionDialog?.dismiss()
        }
        view.findViewById<View>(R.id.select_cancel_tv).setOnClickListener{regionDialog?.dismiss()}
        if (regionDialog == null) {
            regionDialog = Dialog(activityContext, R.style.MaterialDialogSheet)
        }
        regionDialog?.setContentView(view)
        regionDialog?.setCancelable(true)
        regionDialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        regionDialog?.window?.setGravity(Gravity.CENTER)
        regionDialog?.show()
    }

    /*阅读时间选择*/
    private fun showReadTimePopName(mStringList: ArrayList<String>, textView: TextView) {
        // Writes the picked duration into the label; requests send that text as Read_duration.
        val view: View =LayoutInflater.from(this).inflate(R.layout.layout_pop_name, null)
        val wv = view.findViewById<WheelView>(R.id.select_et)
        val wheelView_pop_title = view.findViewById<TextView>(R.id.tv_pop_title)
        wv.setData(mStringList)
        wv.setDefault(0)
        wheelView_pop_title.text="阅读时间选择"
        view.findViewById<View>(R.id.select_enter_tv).setOnClickListener {
            textView.text = wv.getSelectedText()
            readTimeDialog?.dismiss()
        }
        view.findViewById<View>(R.id.select_cancel_tv).setOnClickListener{readTimeDialog?.dismiss()}
        if (readTimeDialog == null) {
            readTimeDialog = Dialog(activityContext, R.style.MaterialDialogSheet)
        }
        readTimeDialog?.setContentView(view)
        readTimeDialog?.setCancelable(true)
        readTimeDialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        readTimeDialog?.window?.setGravity(Gravity.CENTER)
        readTimeDialog?.show()
    }

    /*日历规则*/
    private fun showExpare(){
        // Builds the calendar popup. CalendarSelector is seeded with the stored range, which is
        // zeros and -1s when nothing is chosen, and its start and end objects are kept so onEvent
        // can read the pick later.
        val view: View =layoutInflater.inflate(R.layout.calendar_pop,null)
        CalendarSelector.setStart(this.year, this.month, this.day, this.dayOfWeek)
        CalendarSelector.setEnd(endYear, endMonth, endDay, endDayOfWeek)
        startCalendar=CalendarSelector.getStart()
        endCalendar=CalendarSelector.getEnd()
        val currentDay=Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        val monthDetail=ArrayList<CalendarMonth>()
        val c = Calendar.getInstance()
        var year = c.get(Calendar.YEAR)
        var month = c.get(Calendar.MONTH) + 1
        // Lists six months starting with the current one. At December the year goes up and the
        // month is set to 0, and the shared ++ then makes it 1. Starting in November, the list is
        // 11 and 12, then 1 through 4 of the next year.
        for (i in 0..5) {//共显示6个月
            monthDetail.add(CalendarMonth(year, month, (year).toString() + "--" + month))
            if (month == 12) {
                year++
                month = 0
            }
            month++
        }
        monthDetailAdapter= MonthTimeAdapter(currentDay,monthDetail,this)
        val monthDetailView= view.findViewById<View>(R.id.plan_time_calender) as RecyclerView
        val layoutManager =LinearLayoutManager(this,RecyclerView.VERTICAL,false)
        monthDetailView.layoutManager = layoutManager
        monthDetailView.adapter = monthDetailAdapter
        // The popup is the screen width minus 72dp and the screen height minus 250dp.
        val width= DensityUtils.getScreenWidth(this)- DensityUtils.dp2px(this,72f)
        val height=DensityUtils.getScreenHeight(this)- DensityUtils.dp2px(this,250f)
        popExpare = PopupWindow(view, width, height)
        // Dims the activity while the popup is open; the dismiss listener below restores full
        // opacity.
        this.setWindowAlpha(0.5f)
        popExpare!!.isFocusable = true// 设置PopupWindow可获得焦点
        popExpare!!.isOutsideTouchable = true// 设置PopupWindow外部可触摸
        popExpare!!.update()
        popExpare!!.showAtLocation(this.window.decorView, Gravity.CENTER, 0, 0)
        popExpare!!.setOnDismissListener { setWindowAlpha(1f) }
    }
    /*设置窗口的透明度0.0f-1.0f*/
    private fun setWindowAlpha(alpha: Float) {
        // Sets the window alpha and dim amount to the same value. At exactly 1 it clears
        // FLAG_DIM_BEHIND, and any other value adds that flag. Writing the attributes back to the
        // window is what applies the change.
        val layoutParams=this.window.attributes
        layoutParams.alpha=alpha
        layoutParams.dimAmount=alpha
        if (alpha==1f) this.window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        else this.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        this.window.attributes=layoutParams
    }

    @SuppressLint("SetTextI18n")
    /*推广详情*/
    private fun showPopRed() {
        // Builds a summary popup from the current form without changing it. The basic-info header
        // stays hidden unless at least one of product, region or date is non-blank, and each
        // forwarding block is hidden when its toggle is off. A blank price, count, amount or
        // duration is shown as 0 in the text.
        val view: View = layoutInflater.inflate(R.layout.pop_window_red_envelop_detail, null)
        //基本信息
        val mBasic = view.findViewById<TextView>(R.id.tv_essential_information)
        //作品
        val mProduct = view.findViewById<TextView>(R.id.mTvProduct)
        //区域
        val mRegion = view.findViewById<TextView>(R.id.tv_region)
        //日期
        val mData = view.findViewById<TextView>(R.id.tv_dete)
        //留资转发
        val mRefund_information = view.findViewById<TextView>(R.id.tv_refunding)
        //留资预算金额
        val mRefund_price = view.findViewById<TextView>(R.id.tv_refunding_amount)
        //单价
        val mUnit_price_refunding = view.findViewById<TextView>(R.id.tv_refunding_price)
        //转发数量
        val mForwarding_number_refunding = view.findViewById<TextView>(R.id.tv_refunding_num)
        //收集信息
        val mCollect_information = view.findViewById<TextView>(R.id.tv_refunding_information)
        //备注
        val mBookName_refunding = view.findViewById<TextView>(R.id.tv_refunding_remarks)
        //快速转发
        val mFast_transfer_information = view.findViewById<TextView>(R.id.tv_fastforwarding)
        //快速预算金额
        val mPrice_fastForwarding = view.findViewById<TextView>(R.id.tv_fastforwarding_amount)
        //单价
        val mUnit_price_fastForwarding = view.findViewById<TextView>(R.id.tv_fastforwarding_price)
        //数量
        val mForwarding_number_fastForwarding = view.findViewById<TextView>(R.id.tv_fastforwarding_num)
        //备注
        val mRemarks_fastForwarding = view.findViewById<TextView>(R.id.tv_fastforwarding_remarks)
        //阅读转发
        val mRead_fastForwarding = view.findViewById<TextView>(R.id.tv_read)
        //阅读预算金额
        val mRandom_price = view.findViewById<TextView>(R.id.tv_read_amount)
        //阅读单价
        val mRandom_price_unit = view.findViewById<TextView>(R.id.tv_read_price)
        //阅读数量
        val mRandom_number = view.findViewById<TextView>(R.id.tv_read_num)
        //阅读秒数
        val mReadingDuration = view.findViewById<TextView>(R.id.tv_read_time)
        //备注
        val mRemarks_reading = view.findViewById<TextView>(R.id.tv_read_remarks)
        //小计
        val mThird_convert_total = view.findViewById<TextView>(R.id.tv_total_price)
        // The subtotal copies the main total label as it is, sign included.
        mThird_convert_total.text=findViewById<TextView>(R.id.tvTotalPrice).text.toString()
        mBasic.visibility = View.GONE
        val mTvProduct = findViewById<TextView>(R.id.tvProduct).text.toString()
        if (StringUtil.isBlank(mTvProduct.trim())) mProduct.visibility = View.GONE
        else {
            mProduct.text=mTvProduct.trim()
            mProduct.visibility=View.VISIBLE
            mBasic.visibility = View.VISIBLE
        }

        val mTvRegion = findViewById<TextView>(R.id.mTvRegion).text.toString()
        if (StringUtil.isBlank(mTvRegion.trim())) mRegion.visibility = View.GONE
        else {
            mRegion.text=mTvRegion.trim()
            mRegion.visibility=View.VISIBLE
            mBasic.visibility = View.VISIBLE
        }

        val mTvDate = findViewById<TextView>(R.id.mTvDate).text.toString()
        if (StringUtil.isBlank(mTvDate.trim())) mData.visibility = View.GONE
        else {
            mData.text=mTvDate.trim()
            mData.visibility=View.VISIBLE
            mBasic.visibility = View.VISIBLE
        }

        if (findViewById<TextView>(R.id.mTvRefunding).isSelected) {
            val mEtRefundingPrice = findViewById<EditText>(R.id.mEtRefundingPrice).text.toString()
            val tv_secondEtRefundingNum = findViewById<EditText>(R.id.mEtRefundingNum).text.toString()
            val mTvRefundingAmount = findViewById<TextView>(R.id.mTvRefundingAmount)

            if (StringUtil.isBlank(mTvRefundingAmount.text.toString())) mRefund_price.text = "预算0元"
            else mRefund_price.text = "预算${mTvRefundingAmount.text}元"

            if (StringUtil.isBlank(mEtRefundingPrice)) mUnit_price_refunding.text = "每个红包0元"
            else mUnit_price_refunding.text = "每个红包${mEtRefundingPrice}元"

            if (StringUtil.isBlank(tv_secondEtRefundingNum)) mForwarding_number_refunding.text = "转发数量0次"
            else mForwarding_number_refunding.text = "转发数量${tv_secondEtRefundingNum}次"

            // Collected info always lists name and phone, matching the codes 1 and 3 that
            // initBehaviors always sends.
            val list = arrayListOf("姓名")
            if (findViewById<TextView>(R.id.mTvSex).isSelected) list.add("性别") //性别
            list.add("手机号") //电话号
            if (findViewById<TextView>(R.id.mTvOccupation).isSelected) list.add("职业") //职业
            if (findViewById<TextView>(R.id.mTvCity).isSelected) list.add("城市") //城市
            mCollect_information.text = list.joinToString("、")
        } else {
            mRefund_information.visibility = View.GONE
            mRefund_price.visibility = View.GONE
            mUnit_price_refunding.visibility = View.GONE
            mForwarding_number_refunding.visibility = View.GONE
            mBookName_refunding.visibility = View.GONE
            mCollect_information.visibility = View.GONE
        }

        if (findViewById<TextView>(R.id.tvFastForwarding).isSelected) {
            val mEtRefundingPrice = findViewById<EditText>(R.id.mEtFastForwardingPrice).text.toString()
            val tv_secondEtRefundingNum = findViewById<EditText>(R.id.mEtFastForwardingNum).text.toString()
            val mTvRefundingAmount = findViewById<TextView>(R.id.mTvFastForwardingAmount)

            if (StringUtil.isBlank(mTvRefundingAmount.text.toString())) mPrice_fastForwarding.text= "预算0元"
            else mPrice_fastForwarding.text= "预算${mTvRefundingAmount.text}元"

            if (StringUtil.isBlank(mEtRefundingPrice)) mUnit_price_fastForwarding.text= "每个红包0元"
            else mUnit_price_fastForwarding.text= "每个红包${mEtRefundingPrice}元"

            if (StringUtil.isBlank(tv_secondEtRefundingNum)) mForwarding_number_fastForwarding.text= "转发数量0次"
            else mForwarding_number_fastForwarding.text= "转发数量${tv_secondEtRefundingNum}次"
        } else {
            mFast_transfer_information.visibility = View.GONE
            mPrice_fastForwarding.visibility = View.GONE
            mUnit_price_fastForwarding.visibility = View.GONE
            mForwarding_number_fastForwarding.visibility = View.GONE
            mRemarks_fastForwarding.visibility = View.GONE
        }

        if (findViewById<TextView>(R.id.mTvRead).isSelected) {
            val mEtRefundingPrice = findViewById<EditText>(R.id.mEtReadPrice).text.toString()
            val tv_secondEtRefundingNum = findViewById<EditText>(R.id.mEtReadNum).text.toString()
            val et_third_convert_duration = findViewById<TextView>(R.id.mTvReadTime).text.toString()
            val mTvRefundingAmount = findViewById<TextView>(R.id.mTvReadAmount)

            if (StringUtil.isBlank(mTvRefundingAmount.text.toString())) mRandom_price.text= "预算0元"
            else mRandom_price.text= "预算${mTvRefundingAmount.text}元"

            if (StringUtil.isBlank(mEtRefundingPrice)) mRandom_price_unit.text= "每个红包0元"
            else mRandom_price_unit.text= "每个红包${mEtRefundingPrice}元"

            if (StringUtil.isBlank(tv_secondEtRefundingNum)) mRandom_number.text= "转发数量0次"
            else mRandom_number.text= "转发数量${tv_secondEtRefundingNum}次"

            if (StringUtil.isBlank(et_third_convert_duration)) mReadingDuration.text = "阅读时间0秒"
            else mReadingDuration.text = "阅读时间${et_third_convert_duration}秒"
        } else {
            mRead_fastForwarding.visibility = View.GONE
            mRandom_price.visibility = View.GONE
            mRandom_price_unit.visibility = View.GONE
            mRandom_number.visibility = View.GONE
            mReadingDuration.visibility = View.GONE
            mRemarks_reading.visibility = View.GONE
        }

        // Full width, anchored to the bottom, and as tall as the screen minus 50dp. The dimming is
        // undone by the dismiss listener.
        val popupWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.getScreenHeight(this) - DensityUtils.dp2px(activityContext, 50f))
        this.setWindowAlpha(0.5f)
        // 设置popupWindow是否获取焦点，true为获取
        popupWindow.isFocusable = true
        // 设置popupWindow外部是否触摸
        popupWindow.isOutsideTouchable = true
        popupWindow.update()
        popupWindow.showAtLocation(this.window.decorView, Gravity.BOTTOM, 0, 0)
        popupWindow.setOnDismissListener{ setWindowAlpha(1f) }
        view.findViewById<ImageView>(R.id.im_dismiss).setOnClickListener(PopupDismissClickListener(popupWindow))
        view.findViewById<TextView>(R.id.tv_check_details).setOnClickListener(PopupCloseClickListener(popupWindow))
        val mTvCommit = view.findViewById<TextView>(R.id.tv_commit)
        // The popup's submit button copies the main label and runs the same initBehaviors after
        // closing, so it sends 170 or 242 by the same rule.
        mTvCommit.text=findViewById<TextView>(R.id.mTvCommit).text.toString()
        view.findViewById<TextView>(R.id.tv_commit).setOnClickListener{
            popupWindow.dismiss()
            initBehaviors()
        }
    }

    /*留资转发输入监听*/
    private var refundingTextWatcher: TextWatcher = object : SimpleTextWatcher() {
        // Both refunding price and count rerun the refunding amount, with no limit on decimals.
        override fun afterTextChanged(edt: Editable) {
            restartActivity()
        }
    }
    /*快速转发单价输入监听*/
    private var secondTextWatcher: TextWatcher = object : SimpleTextWatcher() {
        // Keeps at most one digit after the first dot. With "1.25", posDot is 1 and two digits
        // follow, so the character at index 3 is deleted, giving "1.2". The delete changes the
        // Editable, which calls this watcher again before the outer call continues. Pasted "1.234"
        // therefore loses one digit per pass until "1.2" remains, and detachAppContext runs once
        // per pass.
        override fun afterTextChanged(edt: Editable) {
            val textStr: String = edt.toString()
            val posDot = textStr.indexOf(".")
            if (posDot >= 0) {
                if (textStr.length - posDot - 1 > 1) {
                    //小数点后最多保留一位
                    edt.delete(posDot + 2, posDot + 3)
                }
            }
            detachAppContext()
        }
    }
    /**
     * Count changes only rerun the fast amount; counts get no decimal limit.
     */
    private var tv_secondTextWatcher: TextWatcher = object : SimpleTextWatcher() {
        override fun afterTextChanged(edt: Editable) {
            detachAppContext()
        }
    }
    /*阅读转发单价输入监听*/
    private var mEtRefundingPrice_TextWatcher: TextWatcher = object : SimpleTextWatcher() {
        // Applies the same one-decimal limit to the read price, then recomputes through setInfo.
        override fun afterTextChanged(edt: Editable) {
            val textStr: String = edt.toString()
            val posDot = textStr.indexOf(".")
            if (posDot >= 0) {
                if (textStr.length - posDot - 1 > 1) {
                    //小数点后最多保留一位
                    edt.delete(posDot + 2, posDot + 3)
                }
            }
            setInfo()
        }
    }
    private var mEtRefundingPrice_tv_TextWatcher: TextWatcher = object : SimpleTextWatcher() {
        override fun afterTextChanged(edt: Editable) {
            setInfo()
        }
    }

    /**
     * Asks for fine location, using a custom rationale dialog. When permission is granted, it
     * opens LocaActivity for a result under LOCATION_REQUEST_CODE. When it is denied, it only
     * shows a toast, and the region stays as it was.
     */
    private fun requestLocationPermission() {
        val builder = PermissionRequester.PermissionDialogBuilder(
            "提示",
            "当前应用缺少定位权限。\n \n请点击 \"设置\"-\"权限\"-打开所需权限。\n",
            "取消",
            "打开权限"
        )
        PermissionRequester.request(this, object : PermissionCallback {
            override fun onGranted(permissions: Array<String>) {
                // The request code passed here is the one onActivityResult checks for.
                ActivityNavigator.startActivity(this@RedEnvelopePromotionActivity, LocaActivity::class.java, null, LOCATION_REQUEST_CODE, false)
            }

            override fun onDenied(permissions: Array<String>) {
                ToastUtils.show("用户拒绝了定位权限")
            }
        }, arrayOf("android.permission.ACCESS_FINE_LOCATION"), true, builder)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Takes any result with this code and non-null data, whatever the resultCode. The label
        // comes from the returned extra, while the coordinates are read from the LocationHelper
        // singleton rather than from the intent.
        if (requestCode == Companion.LOCATION_REQUEST_CODE && data != null) {
            findViewById<TextView>(R.id.mTvRegion).text = data.getStringExtra("location_result_name")
            locationLng = LocationHelper.getInstance().longitude.toString()
            locationLat = LocationHelper.getInstance().latitude.toString()
            recommended_areas = "location"
        }
    }

    /**
     * Holds one dialog and dismisses it on click; used for the close icon of the VIP dialog.
     */
    private class DialogDismissClickListener(private val popupWindow: Dialog) :View.OnClickListener{
        override fun onClick(v: View?) {
            popupWindow.dismiss()
        }
    }
    /**
     * The two popup listeners behave the same: each holds one PopupWindow and dismisses it, which
     * also fires its dismiss listener and restores the window alpha.
     */
    private class PopupCloseClickListener(private val popupWindow: PopupWindow) :View.OnClickListener{
        override fun onClick(v: View?) {
            popupWindow.dismiss()
        }
    }
    private class PopupDismissClickListener(private val popupWindow: PopupWindow) :View.OnClickListener{
        override fun onClick(v: View?) {
            popupWindow.dismiss()
        }
    }
    /**
     * Shown when a logged-in non-VIP taps the refunding toggle. The close icon dismisses the
     * dialog; the open-VIP action opens ValueAddedServiceActivity and then dismisses it.
     */
    private fun showOpenVipDialog() {
        val rxDialogVip = RxDialog(activityContext, R.style.loading_dialog)
        val contentView = LayoutInflater.from(activityContext).inflate(R.layout.dialog_open_vip, null)
        contentView.findViewById<ImageView>(R.id.iv_close).setOnClickListener(DialogDismissClickListener(rxDialogVip))
        contentView.findViewById<TextView>(R.id.tv_open_vip).setOnClickListener {
            ActivityNavigator.startActivity(context, ValueAddedServiceActivity::class.java, null, true)
            rxDialogVip.dismiss()
        }
        rxDialogVip.applyLayout()
        rxDialogVip.setCancelable(true)
        rxDialogVip.setCanceledOnTouchOutside(true)
        rxDialogVip.setContentView(contentView)
        rxDialogVip.show()
    }
}
