/*
 * Shows a paid value-added service panel: each option checks the stored user type, fills in the
 * service, promotion and price fields, then sends an order request through the ApiErrorHandler.
 * Replies arrive in onResult, which opens the payment screen for an order or either notes an
 * existing service or opens the experience application for the free-trial check. onStatus ends the
 * in-flight order guard so that a later tap can place a new order.
 */
package com.selnodex.itop.editWebJs

import android.os.Bundle
import com.selnodex.itop.R
import com.selnodex.itop.activity.mine.ApplicationExperienceActivity
import com.selnodex.itop.activity.mine.RuzhuEnterpriseActivity
import com.selnodex.itop.activity.pay.ConsumptionPayActivity
import com.selnodex.itop.base.BaseActivity
import com.selnodex.itop.model.HaveServiceBean
import com.selnodex.itop.model.ValueAddedServiceBean
import kotlinx.android.synthetic.main.activity_value_added_service.*
import unnamed.ActivityNavigator
import unnamed.ApiConstants
import unnamed.ApiErrorHandler
import unnamed.ConfirmDialog
import unnamed.GsonUtil
import unnamed.LoginUtil
import unnamed.RequestCallback2
import unnamed.ToastUtils

/**
 * @description 描述  增值服务面板
 */
class ValueAddedServiceActivity : BaseActivity(), RequestCallback2 {


    /**
     * Created in initData with this activity as callback, so replies come back through onResult,
     * onError, onFailure and onStatus.
     */
    private var presenter: ApiErrorHandler? = null
    private var loading: Boolean = false

    /**
     * Stays 0 when nobody is logged in and becomes -1 when the login message or its user_type is
     * null; type 1 is refused three options and only type 2 may buy the promotion edition.
     */
    private var userType = 0
    private var serviceType = -1
    private var promotionType = -1
    private var totalPrice: String? = ""
    /**
     * Set when an order request is sent and cleared by onStatus for id 198, so a second tap while
     * an order is in flight sends nothing.
     */
    private var orderPending = false
    /**
     * Snapshot of promotionType and totalPrice taken when the order is sent, so a later tap cannot
     * change what the pay screen receives.
     */
    private var orderPromotionType = -1
    private var orderTotalPrice: String? = ""

    override fun isEventBusEnabled(): Boolean
        = false


    override fun getLayoutId(): Int {
        return R.layout.activity_value_added_service
    }

    override fun initWidgets() {
        setTitleText("增值服务")
    }

    override fun initData() {
        presenter = ApiErrorHandler(this, this)
        // The early return leaves userType at 0 for guests rather than assigning anything.
        userType = if (LoginUtil.isLoggedIn(this)) {
            LoginUtil.getLoginMessage(this)?.user_type ?: -1
        } else {
            ToastUtils.show("请先登录")
            return
        }


    }

    override fun initListeners() {
        tv_experience_purchase.setOnClickListener {
            if (userType == 1) {
                ToastUtils.show("对不起，该服务不面向创作人用户！")
                return@setOnClickListener
            }
            // serviceType, promotionType and totalPrice must all be set before sendRequest(198),
            // because requestData(198) copies promotionType and totalPrice for the order reply.
            serviceType = 17
            promotionType = 10
            totalPrice = "888"
            requestData(198)
        }

        //免费体验
        tv_free_experience.setOnClickListener {
            if (userType == 1) {
                ToastUtils.show("对不起，该服务不面向创作人用户！")
                return@setOnClickListener
            }
            // Asks the server whether service 17 is already held; the reply decides between a
            // notice and the experience application screen.
            requestData(203)
        }
        tv_ultimate.setOnClickListener {
            if (userType == 1) {
                ToastUtils.show("对不起，该服务不面向创作人用户！")
                return@setOnClickListener
            }
            serviceType = 1
            promotionType = 3
            totalPrice = "16800"
            requestData(198)
        }
        tv_promotion_edition.setOnClickListener {
            if (userType != 2) {
                ToastUtils.show("对不起，该服务只面向企业用户！")
                return@setOnClickListener
            }
            serviceType = 2
            promotionType = 4
            totalPrice = "5980"
            requestData(198)
        }
        // This option has no user-type check, so guests and type 1 users can also order it.
        tv_professional_edition.setOnClickListener {
            serviceType = 3
            promotionType = 5
            totalPrice = "1980"
            requestData(198)
        }
    }

    /**
     * Returns true only when it showed the enterprise-registration prompt, which happens only for
     * userType 0.
     */
    private fun registerMessageReceiver(): Boolean {
        if (userType == 0) {
            ConfirmDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("对不起，该服务只面向企业用户！\n是否入驻为企业用户？")
                    .setPositiveButton("确定"
                    ) {
                        ActivityNavigator.startActivity(activityContext, RuzhuEnterpriseActivity::class.java)
                        // Closes this panel once the user has moved on to enterprise registration.
                        finish()

                    }
                    .setNegativeButton("取消", null)
                    .show()
            return true
        }
        return false
    }


    override fun requestData(id: Int) {

        when (id) {
            198 -> {
                if (orderPending) return
                orderPending = true
                orderPromotionType = promotionType
                orderTotalPrice = totalPrice
                val map = HashMap<String, String>()
                // Only the service type goes to the server; promotion type and price are kept on
                // this side for the pay screen.
                map["Service_type"] = serviceType.toString()
                presenter?.sendParams(id, this, ApiConstants.ApiEndpoints.CREATE_SERVICE_ORDER, map)
            }
            203 -> {
                val map = HashMap<String, String>()
                map["serviceType"] = "17"
                presenter?.sendParams(id, this, ApiConstants.ApiEndpoints.CHECK_HAVE_SERVICE, map)
            }
            else -> {

            }
        }
    }


    override fun onResult(id: Int, result: String) {
        when (id) {
            198 -> {
                val bean = GsonUtil.fromJson(result, ValueAddedServiceBean::class.java)
                // A reply without data opens nothing, and orderPending is still cleared by
                // onStatus.
                val data = bean?.data ?: return
                val paramsBundle = Bundle()
                paramsBundle.putString("pay_order_no", data.pay_order_no)
                // Values are the ones copied when the order request was sent.
                paramsBundle.putInt("promotion_type", orderPromotionType)
                paramsBundle.putString("article_id", "0")
                paramsBundle.putString("total_price", orderTotalPrice)
                // For example, tv_ultimate sends Service_type "1", and the pay screen then gets
                // promotion_type 3 and total_price "16800".
                ActivityNavigator.startActivity(this, ConsumptionPayActivity::class.java, paramsBundle, true)
            }
            203 -> {
                val bean = GsonUtil.fromJson(result, HaveServiceBean::class.java)
                // Comparing with true also treats a null data value as not owning the service,
                // which leads to the experience application screen.
                if (bean.data == true) {
                    ToastUtils.show("您正使用该服务，无需进行购买")
                } else {
                    ActivityNavigator.startActivity(this, ApplicationExperienceActivity::class.java)
                }
            }
            else -> {

            }
        }
    }


    override fun onError(id: Int, msg: String) {
        ToastUtils.show(msg)
    }


    override fun onFailure(id: Int, msg: String) {
        ToastUtils.show(msg)
    }


    override fun onStatus(code: Int, loading: Boolean) {
        // The order request has ended, whatever its outcome (a login redirect included).
        if (code == 198 && !loading) orderPending = false
        // Only statuses that are not loading, for any id other than 30, reach the loading field.
        if (30 != code && !loading) {
            this.loading = loading
        }
    }


}
