/*
 * Shows the details of one red-envelope promotion order and offers only the actions that its
 * status allows. initData reads the order id from the intent, and every onResume sends request
 * 240. onResult parses the reply into orderData and calls initViews, which sets the status label
 * and the text and visibility of three operation buttons. onClick acts on a button's current text,
 * so those texts mean nothing until initViews has run. Confirmed actions go out through
 * requestData as codes 135, 174, 175 or 176, and every success except delete fetches 240 again to
 * redraw.
 */
package com.selnodex.itop.activity.mine

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.selnodex.itop.R
import com.selnodex.itop.activity.extension.ExtensionPaymentActivity
import com.selnodex.itop.activity.myWork.DataAnalysisActivity
import com.selnodex.itop.activity.receipt.RedEnvelopePromotionActivity
import com.selnodex.itop.base.BaseActivity
import com.selnodex.itop.model.PublicorderGetinfoBean

import java.util.LinkedList

import unnamed.ActivityNavigator
import unnamed.ApiConstants
import unnamed.ApiErrorHandler
import unnamed.AppUtils
import unnamed.BigDecimalUtils
import unnamed.ConfirmDialog
import unnamed.GsonUtil
import unnamed.Listener
import unnamed.PayScene
import unnamed.PriceFormatter
import unnamed.RequestCallback2
import unnamed.ResultListener
import unnamed.StringUtil
import unnamed.ToastUtils

/**
 * The activity is its own click listener for four TextViews, and its own RequestCallback2, so
 * replies come back to onResult, onError, onFailure and onStatus on this instance.
 */
class RedEnvelopeExtensionDetailActivity() : BaseActivity(), View.OnClickListener, RequestCallback2 {

    /**
     * Built in initData with this activity as both arguments. Every requestData branch calls it
     * through ?., so a request made before initData sends nothing.
     */
    private var presenter: ResultListener? = null
    /**
     * Set only by a 240 reply. It stays null until the first reply and becomes null again if a
     * reply fails to parse. initViews reads every field through ?. with defaults.
     */
    private var orderData: PublicorderGetinfoBean.Data? = null

    /**
     * Starts as "" but initData overwrites it with the intent extra, which may be null. Requests
     * send extensionId.toString(), so a missing extra goes to the server as the text "null".
     */
    private var extensionId: String? = ""

    /**
     * Writes the listener into the companion object. It therefore outlives this instance and is
     * seen by every instance, including one that the framework creates through the no-argument
     * constructor.
     */
    constructor(listener: Listener?) : this() {
        RedEnvelopeExtensionDetailActivity.listener = listener
    }

    companion object {

        /**
         * Shared by all instances. It receives the parsed model after each successful 240 reply
         * and onAction after a delete succeeds.
         */
        private var listener: Listener? = null

        /**
         * Intent extra key read in initData. onClick writes the same literal "id_key" when it
         * opens DataAnalysisActivity.
         */
        const val ID_KEY = "id_key"
    }

    override fun isEventBusEnabled(): Boolean = false

    override fun initData() {
        presenter = ApiErrorHandler(this, this)
        // Only the id is kept from the intent. Everything else shown comes from the 240 reply.
        extensionId = intent.getStringExtra(ID_KEY)
    }

    override fun getLayoutId(): Int = R.layout.activity_redenvelope_extension_detail

    override fun initWidgets() {
        setTitleText("推广详情")
    }

    /**
     * Fetches again on every resume, not just once in initData. Coming back from the payment or
     * edit screen therefore redraws with whatever status the server now reports.
     */
    override fun onResume() {
        super.onResume()
        requestData(240)
    }

    override fun initListeners() {
        // All four views route to onClick. The three operation views have fixed ids but changing
        // roles, and initViews assigns each role by setting its text.
        findViewById<TextView>(R.id.mTvClickToView)?.setOnClickListener(this)

        findViewById<TextView>(R.id.tvOperation1)?.setOnClickListener(this)
        findViewById<TextView>(R.id.tvOperation2)?.setOnClickListener(this)
        findViewById<TextView>(R.id.tvOperation3)?.setOnClickListener(this)

    }

    /**
     * Dispatches first on view id, then on the text that initViews last wrote. Each text compared
     * here must match exactly a string set in initViews, or the click does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mTvClickToView -> {
                val bundle = Bundle()
                bundle.putString("id_key", extensionId)
                // Before the first reply, orderData is null, so the product id is passed as the
                // text "null".
                bundle.putString("product_id_key", orderData?.article_id.toString())
                ActivityNavigator.startActivity(context, DataAnalysisActivity::class.java, bundle)
            }

            //操作1
            R.id.tvOperation1 -> {
                //立即支付
                val tvOperation1:TextView = findViewById(R.id.tvOperation1)
                // Read from the view, not from orderData. For example, status 7 sets tvOperation1
                // to 退款, so a click here opens the refund confirmation.
                val text = tvOperation1.text

                // 立即支付 appears only for status 1. The orderData check means a click before the
                // details load opens nothing.
                if (text == "立即支付") {
                    if (orderData != null) {
                        val bundle = Bundle()
                        bundle.putString("article_id", orderData?.article_id.toString())
                        bundle.putString("pay_order_no", orderData?.pay_order_no)
                        bundle.putString("promotion_type", "红包推广")
                        bundle.putString("article_title", orderData?.article_title)
                        // Start and end dates are joined by 至, in the same format that initViews
                        // writes into mTvDate.
                        bundle.putString("promotion_date_time", PriceFormatter.formatDate(orderData?.promotion_datetime) + "至" + PriceFormatter.formatDate(orderData?.promotion_end_datetime))
                        // A missing total is sent to the payment screen as 0.0 formatted by
                        // formatPrice.
                        val totalPrice = orderData?.total_price ?: 0.0
                        bundle.putString("total_price", PriceFormatter.formatPrice(totalPrice))
                        ActivityNavigator.startActivity(context, ExtensionPaymentActivity::class.java, bundle)
                    }
                }

                // 退款 is shown for statuses 4 and 7. After confirmation it sends code 135, the same
                // refund request that 取消计划 on tvOperation2 sends.
                if (text == "退款") {
                    ConfirmDialog.Builder(this)
                            .setTitle("提示")
                            .setMessage("确定要退款吗?")
                            .setPositiveButton("确定", View.OnClickListener {
                                requestData(135)
                            })
                            .setNegativeButton("取消", null)
                            .show()
                }

                if (text == "编辑") {
                    val bundle = Bundle()
                    // Like the 编辑 on tvOperation2: the mode string plus extensionId, which the
                    // promotion form reads.
                    bundle.putString("start_activity_key", "up_date_data_key")
                    bundle.putString("extension_id_key", extensionId)

                    ActivityNavigator.startActivity(context, RedEnvelopePromotionActivity::class.java, bundle)
                }

                // 下架 is shown only for status 6. After confirmation it sends 176, which sets show
                // to false.
                if (text == "下架") {
                    ConfirmDialog.Builder(this)
                            .setTitle("提示")
                            .setMessage("确定要下架吗?")
                            .setPositiveButton("确定", View.OnClickListener {
                                requestData(176)
                            })
                            .setNegativeButton("取消", null)
                            .show()
                }

                // 删除 is shown for statuses 2, 9 and 10. After confirmation it sends 174, and a
                // success closes this screen.
                if (text == "删除") {
                    ConfirmDialog.Builder(this)
                            .setTitle("提示")
                            .setMessage("确定要删除吗?")
                            .setPositiveButton("确定", View.OnClickListener {
                                requestData(174)
                            })
                            .setNegativeButton("取消", null)
                            .show()
                }

                Unit
            }

            //操作2
            R.id.tvOperation2 -> {
                val tvOperation2:TextView = findViewById(R.id.tvOperation2)
                val text = tvOperation2.text

                // 取消计划 is shown only for status 1. It does not have an endpoint of its own and
                // sends the same refund request, 135.
                if (text == "取消计划") {
                    ConfirmDialog.Builder(this)
                            .setTitle("提示")
                            .setMessage("确定要取消计划吗?")
                            .setPositiveButton("确定", View.OnClickListener {
                                requestData(135)
                            })
                            .setNegativeButton("取消", null)
                            .show()
                }

                // 编辑 is shown on tvOperation2 for statuses 4 and 7. It builds the same bundle as
                // the 编辑 on tvOperation1, which appears for status 5.
                if (text == "编辑") {
                    val bundle = Bundle()
                    bundle.putString("start_activity_key", "up_date_data_key")
                    bundle.putString("extension_id_key", extensionId)
                    ActivityNavigator.startActivity(context, RedEnvelopePromotionActivity::class.java, bundle)
                }

                Unit
            }

            //操作3
            R.id.tvOperation3 -> {
                val tvOperation3:TextView = findViewById(R.id.tvOperation3)
                // 上架 is shown only for status 7, and it sends 175 at once, with no confirmation
                // dialog, unlike 下架.
                if (tvOperation3.text == "上架") {
                    requestData(175)
                }
            }
        }
    }

    /**
     * Each code builds a fresh map holding the id and sends it under that same code. onResult and
     * onStatus switch on these numbers, so a new action needs a case in all three. Any unlisted
     * code sends nothing.
     */
    override fun requestData(requestCode: Int) {
        when (requestCode) {

            //订单详情
            240 -> {
                val params = java.util.HashMap<String, String>()
                params["id"] = extensionId.toString()
                // Only the detail fetch passes this as the context. The action requests pass
                // activityContext.
                presenter?.sendParams(requestCode, this, ApiConstants.ApiEndpoints.PUBLIC_ORDER_GET_INFO, params)
            }

            //退款
            135 -> {
                val params = java.util.HashMap<String, String>()
                params["id"] = extensionId.toString()
                // Both 退款 and 取消计划 reach this branch, so both send this payment scene with the id.
                params["Payment_scene"] = PayScene.MASS_PROMOTION
                presenter?.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.PUBLIC_ORDER_REFUND, params)
            }

            //删除
            174 -> {
                val params = java.util.HashMap<String, String>()
                params["id"] = extensionId.toString()
                presenter?.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.PUBLIC_ORDER_DELETE, params)
            }

            //上架
            175 -> {
                val params = java.util.HashMap<String, String>()
                params["id"] = extensionId.toString()
                // Codes 175 and 176 call the same endpoint and differ only in this string, "true"
                // or "false".
                params["show"] = "true"
                presenter?.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.PUBLIC_ORDER_SET_SHOW, params)
            }

            //下架
            176 -> {
                val params = java.util.HashMap<String, String>()
                params["id"] = extensionId.toString()
                params["show"] = "false"
                presenter?.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.PUBLIC_ORDER_SET_SHOW, params)
            }
        }
    }

    /**
     * Switches on the code that requestData sent. Any code without a case here is ignored. onError
     * and onFailure report problems separately.
     */
    override fun onResult(requestCode: Int, result: String?) {
        when (requestCode) {

            //订单详情
            240 -> {
                // If parsing yields null, orderData becomes null below. initViews then takes its
                // else branch: an empty status label and all three buttons hidden.
                val model = GsonUtil.fromJson(result, PublicorderGetinfoBean::class.java)

                if (model != null){
                    // The shared listener gets the model before orderData changes and before the
                    // views redraw.
                    val messageReceiver = listener
                    messageReceiver?.onResult(model)
                }

                orderData = model?.data
                initViews()
            }

            //退款
            135 -> {
                // Refund success does not set any status locally. The 240 fetch lets the labels
                // and buttons follow the status the server now reports.
                ToastUtils.show("退款成功")
                requestData(240)
            }

            //删除
            174 -> {

                // Delete tells the shared listener and then closes the screen. It does not fetch
                // 240 again, because the order is gone.
                val messageReceiver = listener
                messageReceiver?.onAction()

                ToastUtils.show("删除成功")
                finish()
            }

            //上架
            175 -> {
                // Like 下架 below, the list and detail are refreshed by fetching 240 again, not by
                // setting status 6 or 7 directly.
                ToastUtils.show("上架成功")
                requestData(240)
            }

            //下架
            176 -> {
                ToastUtils.show("下架成功")
                requestData(240)
            }
        }
    }

    /**
     * Suppresses the lint warning about setting concatenated strings as TextView text, which this
     * method does throughout.
     */
    @SuppressLint("SetTextI18n")
    private fun initViews() {
        // Every branch sets the visibility of all three buttons. A redraw after a status change
        // therefore never leaves a button from the previous status visible. A hidden button may
        // keep its old text, but it cannot be clicked.
        when (orderData?.public_order_status) {
            //待付款
            1 -> {
                findViewById<TextView>(R.id.tvPublicOrderStatus)?.text = "待付款"
                findViewById<TextView>(R.id.tvOperation1)?.text = "立即支付"
                findViewById<TextView>(R.id.tvOperation1)?.visibility = View.VISIBLE

                findViewById<TextView>(R.id.tvOperation2)?.text = "取消计划"
                findViewById<TextView>(R.id.tvOperation2)?.visibility = View.VISIBLE

                findViewById<TextView>(R.id.tvOperation3)?.visibility = View.GONE
            }

            //已取消
            2 -> {
                findViewById<TextView>(R.id.tvPublicOrderStatus)?.text = "已取消"
                findViewById<TextView>(R.id.tvOperation1)?.text = "删除"
                findViewById<TextView>(R.id.tvOperation1)?.visibility = View.VISIBLE

                findViewById<TextView>(R.id.tvOperation2)?.visibility = View.GONE
                findViewById<TextView>(R.id.tvOperation3)?.visibility = View.GONE
            }

            //审核中
            3 -> {
                findViewById<TextView>(R.id.tvPublicOrderStatus)?.text = "审核中"
                findViewById<TextView>(R.id.tvOperation1)?.visibility = View.GONE
                findViewById<TextView>(R.id.tvOperation2)?.visibility = View.GONE
                findViewById<TextView>(R.id.tvOperation3)?.visibility = View.GONE
            }

            //审核不通过
            4 -> {
                findViewById<TextView>(R.id.tvPublicOrderStatus)?.text = "审核不通过"

                findViewById<TextView>(R.id.tvOperation1)?.text = "退款"
                findViewById<TextView>(R.id.tvOperation1)?.visibility = View.VISIBLE

                findViewById<TextView>(R.id.tvOperation2)?.text = "编辑"
                findViewById<TextView>(R.id.tvOperation2)?.visibility = View.VISIBLE

                findViewById<TextView>(R.id.tvOperation3)?.visibility = View.GONE
            }

            //未开始
            5 -> {
                findViewById<TextView>(R.id.tvPublicOrderStatus)?.text = "未开始"
                findViewById<TextView>(R.id.tvOperation1)?.text = "编辑"
                findViewById<TextView>(R.id.tvOperation1)?.visibility = View.VISIBLE

                findViewById<TextView>(R.id.tvOperation2)?.visibility = View.GONE
                findViewById<TextView>(R.id.tvOperation3)?.visibility = View.GONE
            }

            //进行中
            6 -> {
                findViewById<TextView>(R.id.tvPublicOrderStatus)?.text = "进行中"
                findViewById<TextView>(R.id.tvOperation1)?.text = "下架"
                findViewById<TextView>(R.id.tvOperation1)?.visibility = View.VISIBLE

                findViewById<TextView>(R.id.tvOperation2)?.visibility = View.GONE
                findViewById<TextView>(R.id.tvOperation3)?.visibility = View.GONE
            }

            //暂停
            7 -> {
                findViewById<TextView>(R.id.tvPublicOrderStatus)?.text = "暂停"
                findViewById<TextView>(R.id.tvOperation1)?.text = "退款"
                findViewById<TextView>(R.id.tvOperation1)?.visibility = View.VISIBLE

                findViewById<TextView>(R.id.tvOperation2)?.text = "编辑"
                findViewById<TextView>(R.id.tvOperation2)?.visibility = View.VISIBLE

                findViewById<TextView>(R.id.tvOperation3)?.text = "上架"
                findViewById<TextView>(R.id.tvOperation3)?.visibility = View.VISIBLE
            }

            //退款中
            8 -> {
                findViewById<TextView>(R.id.tvPublicOrderStatus)?.text = "退款中"
                findViewById<TextView>(R.id.tvOperation1)?.visibility = View.GONE
                findViewById<TextView>(R.id.tvOperation2)?.visibility = View.GONE
                findViewById<TextView>(R.id.tvOperation3)?.visibility = View.GONE
            }

            //退款完成
            9 -> {
                findViewById<TextView>(R.id.tvPublicOrderStatus)?.text = "退款完成"
                findViewById<TextView>(R.id.tvOperation1)?.text = "删除"
                findViewById<TextView>(R.id.tvOperation1)?.visibility = View.VISIBLE

                findViewById<TextView>(R.id.tvOperation2)?.visibility = View.GONE
                findViewById<TextView>(R.id.tvOperation3)?.visibility = View.GONE
            }

            //已结束
            10 -> {
                findViewById<TextView>(R.id.tvPublicOrderStatus)?.text = "已结束"
                findViewById<TextView>(R.id.tvOperation1)?.text = "删除"
                findViewById<TextView>(R.id.tvOperation1)?.visibility = View.VISIBLE

                findViewById<TextView>(R.id.tvOperation2)?.visibility = View.GONE
                findViewById<TextView>(R.id.tvOperation3)?.visibility = View.GONE
            }

            //退款失败
            11 -> {
                findViewById<TextView>(R.id.tvPublicOrderStatus)?.text = "退款失败"
                findViewById<TextView>(R.id.tvOperation1)?.visibility = View.GONE
                findViewById<TextView>(R.id.tvOperation2)?.visibility = View.GONE
                findViewById<TextView>(R.id.tvOperation3)?.visibility = View.GONE
            }

            //其他状态
            else -> {
                findViewById<TextView>(R.id.tvPublicOrderStatus)?.text = ""
                findViewById<TextView>(R.id.tvOperation1)?.visibility = View.GONE
                findViewById<TextView>(R.id.tvOperation2)?.visibility = View.GONE
                findViewById<TextView>(R.id.tvOperation3)?.visibility = View.GONE
            }
        }

        // Builds the 留资信息 line. If the options are empty, the label shows only this prefix.
        val s = StringBuilder()
        s.append("留资信息：")

        //1 姓名 2 性别 3 手机号 4 职业、所在地址
        val selectResult = LinkedList<String>()

        if (AppUtils.isNotEmpty(orderData?.real_name_options)) {

            val options = orderData?.real_name_options

            // Each code from 1 to 4 adds its field name. Code 4 adds both 职业 and 所在地址, which
            // matches the note above. For example, options containing "1" and "3" give
            // 留资信息：姓名、手机号.
            if (options?.contains("1") == true) {
                selectResult.add("姓名")
            }
            if (options?.contains("2") == true) {
                selectResult.add("性别")
            }
            if (options?.contains("3") == true) {
                selectResult.add("手机号")
            }
            if (options?.contains("4") == true) {
                selectResult.add("职业")
            }
            if (options?.contains("4") == true) {
                selectResult.add("所在地址")
            }

            // Joins the names with 、 between entries and none after the last. One entry gets no
            // separator.
            for (i in 0 until selectResult.size) {
                s.append(selectResult[i])
                if (i < selectResult.size - 1) s.append("、")
            }
        }
        // Used for three amounts, each a unit price times a planned count, passed as strings with
        // scale 2. For example, a price of 0.5 and a count of 100 go in as "0.5" and "100".
        val bigDecimalUtils = BigDecimalUtils()

        val tvBonusPrice:TextView? = findViewById(R.id.tvBonusPrice)
        if (tvBonusPrice != null) {
            val totalPrice = orderData?.total_price ?: 0.0
            val budgetBalance = orderData?.budget_balance ?: 0.0
            // Shows the spent amount as the total minus the remaining balance. For example, a
            // total of 100.0 and a balance of 30.0 format 70.0 after ¥. Missing values count as
            // 0.0.
            tvBonusPrice.text = "¥" + PriceFormatter.formatPrice(totalPrice - budgetBalance)
        }

        val budgetBalance:TextView? = findViewById(R.id.tvBudgetBalance)
        if (budgetBalance != null) {
            budgetBalance.text = "¥" +PriceFormatter.formatPrice(orderData?.budget_balance
                    ?: 0.00)
        }

        findViewById<TextView>(R.id.tvArticleTitle)?.text = orderData?.article_title

        val mTvDate:TextView? = findViewById(R.id.mTvDate)
        if (mTvDate != null) {
            mTvDate.text = PriceFormatter.formatDate(orderData?.promotion_datetime) + "至" + PriceFormatter.formatDate(orderData?.promotion_end_datetime)
        }

        findViewById<TextView>(R.id.tvLocalAddress)?.text = orderData?.local_address

        val tvBudgetPrice:TextView? = findViewById(R.id.tvBudgetPrice)
        if (tvBudgetPrice != null) {
            val totalPrice = orderData?.total_price ?: 0.0
            tvBudgetPrice.text = "¥" + PriceFormatter.formatPrice(totalPrice)
        }

        val mTvRefundingAmount:TextView? = findViewById(R.id.mTvRefundingAmount)
        if (mTvRefundingAmount != null) {
            // The real-name forward amount is the real-name forward price times its planned count,
            // kept at two decimals.
            mTvRefundingAmount.text = bigDecimalUtils.multiplyScaled((orderData?.real_name_forward_price ?: 0.0).toString(), (orderData?.real_name_forward_planning_num ?: 0).toString(), 2)
        }

        val tvRealNameForwardPrice:TextView? = findViewById(R.id.tvRealNameForwardPrice)
        if (tvRealNameForwardPrice != null) {
            val realNameForwardPrice = orderData?.real_name_forward_price ?: 0.0
            tvRealNameForwardPrice.text = PriceFormatter.formatPrice(realNameForwardPrice)
        }

        val tvRealNameForwardPlanningNum:TextView? = findViewById(R.id.tvRealNameForwardPlanningNum)

        if (tvRealNameForwardPlanningNum != null) {
            val realNameForwardPlanningNum = orderData?.real_name_forward_planning_num ?: 0
            tvRealNameForwardPlanningNum.text = "$realNameForwardPlanningNum"
        }

        // The StringBuilder is set directly as the text, since it is a CharSequence.
        findViewById<TextView>(R.id.tvRealNameOptions).text = s

        val tvAnonymousForwardAmount:TextView? = findViewById(R.id.tvAnonymousForwardAmount)

        if (tvAnonymousForwardAmount != null) {
            // The anonymous forward amount is computed the same way, from the anonymous price and
            // its planned count.
            tvAnonymousForwardAmount.text = bigDecimalUtils.multiplyScaled((orderData?.anonymous_forward_price ?: 0.0).toString(), (orderData?.anonymous_forward_planning_num ?: 0).toString(), 2)
        }

        val tvAnonymousForwardPrice:TextView? = findViewById(R.id.tvAnonymousForwardPrice)

        if (tvAnonymousForwardPrice != null) {
            tvAnonymousForwardPrice.text = PriceFormatter.formatPrice(orderData?.anonymous_forward_price
                    ?: 0.0)
        }

        val tvAnonymousForwardPlanningNum:TextView? = findViewById(R.id.tvAnonymousForwardPlanningNum)

        if (tvAnonymousForwardPlanningNum != null) {
            tvAnonymousForwardPlanningNum.text = (orderData?.anonymous_forward_planning_num ?: 0).toString()
        }

        val mTvReadAmount:TextView? = findViewById(R.id.mTvReadAmount)

        if (mTvReadAmount != null) {
            // The read amount is the read price times the planned read count. Missing fields count
            // as 0.0 and 0.
            mTvReadAmount.text = bigDecimalUtils.multiplyScaled((orderData?.read_price ?: 0.0).toString(), (orderData?.read_planning_num ?: 0).toString(), 2)
        }

        val tvReadPrice:TextView? = findViewById(R.id.tvReadPrice)

        if (tvReadPrice != null) {
            tvReadPrice.text = PriceFormatter.formatPrice(orderData?.read_price ?: 0.0)
        }

        val tvReadPlanningNum:TextView? = findViewById(R.id.tvReadPlanningNum)

        if (tvReadPlanningNum != null) {
            tvReadPlanningNum.text = (orderData?.read_planning_num ?: 0).toString()
        }

        val tvReadDuration:TextView? = findViewById(R.id.tvReadDuration)

        if (tvReadDuration != null) {
            // The duration is shown in seconds with an s suffix. A missing value shows as 0s.
            tvReadDuration.text = "阅读时长：" + (orderData?.read_duration
                    ?: 0) + "s"
        }

        val tvOrderNO:TextView? = findViewById(R.id.tvOrderNO)

        if (tvOrderNO != null) {
            // String concatenation turns a null order number into the text "null" after the
            // prefix.
            tvOrderNO.text = "推广编号：" +orderData?.order_no
        }

        val tvCreateDatetime:TextView? = findViewById(R.id.tvCreateDatetime)

        if (tvCreateDatetime != null) {
            tvCreateDatetime.text = "创建时间：" + orderData?.create_datetime
        }

        // promotion_type is matched as a string. A null value becomes "null", and that value and
        // any code not listed (8–11 or above 21) leave the previous text of tvPromotionType
        // unchanged.
        when (orderData?.promotion_type.toString()) {
            "0" -> findViewById<TextView>(R.id.tvPromotionType)?.text = "支付方式：余额支付"
            "1" -> findViewById<TextView>(R.id.tvPromotionType)?.text = "支付方式：i豆支付"
            "2" -> findViewById<TextView>(R.id.tvPromotionType)?.text = "支付方式：支付宝支付"
            "3" -> findViewById<TextView>(R.id.tvPromotionType)?.text = "支付方式：微信支付"
            "4" -> findViewById<TextView>(R.id.tvPromotionType)?.text = "支付方式：银联支付"
            "5" -> findViewById<TextView>(R.id.tvPromotionType)?.text = "支付方式：APP支付宝支付"
            "6" -> findViewById<TextView>(R.id.tvPromotionType)?.text = "支付方式：APP微信支付"
            "7" -> findViewById<TextView>(R.id.tvPromotionType)?.text = "支付方式：i豆与余额支付"
            "12" -> findViewById<TextView>(R.id.tvPromotionType)?.text = "支付方式：素材抵用券"
            "13" -> findViewById<TextView>(R.id.tvPromotionType)?.text = "支付方式：素材抵用券+余额"
            "14" -> findViewById<TextView>(R.id.tvPromotionType)?.text = "支付方式：素材抵用券+支付宝"
            "15" -> findViewById<TextView>(R.id.tvPromotionType)?.text = "支付方式：素材抵用券+微信"
            "16" -> findViewById<TextView>(R.id.tvPromotionType)?.text = "支付方式：素材抵用券+支付宝"
            "17" -> findViewById<TextView>(R.id.tvPromotionType)?.text = "支付方式：素材抵用券+微信"
            "18" -> findViewById<TextView>(R.id.tvPromotionType)?.text = "支付方式：素材抵用劵解冻"
            "19" -> findViewById<TextView>(R.id.tvPromotionType)?.text = "支付方式：微信JSAPI支付"
            "20" -> findViewById<TextView>(R.id.tvPromotionType)?.text = "支付方式：微信H5支付"
            "21" -> findViewById<TextView>(R.id.tvPromotionType)?.text = "支付方式：广告购买"
        }

        val tvTotalPrice:TextView? = findViewById(R.id.tvTotalPrice)

        if (tvTotalPrice != null) {

            val totalPrice = orderData?.total_price ?: 0.0

            tvTotalPrice.text = "¥" + PriceFormatter.formatPrice(totalPrice)
        }
    }

    /**
     * onError and onFailure only show the message. orderData and the views keep their previous
     * state, so a failed action leaves the same buttons on screen.
     */
    override fun onError(requestCode: Int, msg: String?) {
        ToastUtils.show(msg)
    }

    override fun onFailure(requestCode: Int, msg: String?) {
        ToastUtils.show(msg)
    }

    /**
     * Only delete, list and unlist show a loading dialog. The detail fetch and refund show none.
     * Any hide signal dismisses the dialog, whatever the code.
     */
    override fun onStatus(requestCode: Int, isShow: Boolean) {
        if (isShow) {
            when (requestCode) {
                //删除
                174 -> {
                    showLoading("删除中....", true)
                }

                //上架
                175 -> {
                    showLoading("上架中....", true)
                }

                //下架
                176 -> {
                    showLoading("下架中....", true)
                }
            }
        } else {
            dismissLoading()
        }
    }
}
