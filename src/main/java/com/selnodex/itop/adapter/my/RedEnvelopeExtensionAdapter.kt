/*
 * Binds red-envelope promotion orders into item_red_envelope_extension. convert fills the
 * promotion period, article title, total price, a claimed and remaining budget line, and the
 * planned read, forward and lead counts. It then maps public_order_status to a status label, its
 * colour, the budget line's visibility and the action button. Every status branch, else included,
 * sets all four, so a recycled holder never keeps an earlier row's state for these views.
 * showButton and hideButton always change the button and its divider line together.
 */
package com.selnodex.itop.adapter.my

import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.orhanobut.logger.Logger
import com.selnodex.itop.R
import com.selnodex.itop.model.my.RedEnvelopeExtensionBean

import unnamed.PriceFormatter

class RedEnvelopeExtensionAdapter : BaseQuickAdapter<RedEnvelopeExtensionBean.Data.Row, BaseViewHolder>(R.layout.item_red_envelope_extension) {

    override fun convert(helper: BaseViewHolder?, item: RedEnvelopeExtensionBean.Data.Row?) {
        helper?.setText(R.id.tv_time, "推广时间：${PriceFormatter.formatDate(item?.promotion_datetime)}至${PriceFormatter.formatDate(item?.promotion_end_datetime)}")
        helper?.setText(R.id.tv_title, item?.article_title)
        helper?.setText(R.id.tv_total_price, PriceFormatter.formatPrice(item?.total_price ?: 0.0))
        val tvBudget = helper?.getView<TextView>(R.id.tv_budget_balance)
        // The claimed amount is total_price minus budget_balance, with each null taken as 0.0. For
        // example, a total of 100.0 with a balance of 30.0 gives 70.0 claimed and 30.0 left, both
        // passed through formatPrice.
        helper?.setText(R.id.tv_budget_balance, "(已领${PriceFormatter.formatPrice((item?.total_price
                ?: 0.0) - (item?.budget_balance ?: 0.0))}元，还剩${PriceFormatter.formatPrice(item?.budget_balance ?: 0.0)}元)")
        helper?.setText(R.id.tv_plan, "${PriceFormatter.formatCount(item?.read_planning_num)}人阅读、${PriceFormatter.formatCount(item?.anonymous_forward_planning_num)}人转发、${PriceFormatter.formatCount(item?.real_name_forward_planning_num)}人留资")

        // The operation button's click is registered on every bind, whatever the status. In
        // statuses that hide it, the view is GONE.
        helper?.addOnClickListener(R.id.tv_operation)
        val tvStatus = helper?.getView<TextView>(R.id.tv_order_status)

        val llBtn = helper?.getView<TextView>(R.id.tv_operation)
        val viewLine = helper?.getView<View>(R.id.view_line_functional_modules)
        // Only status 6 uses color_4777e6; every other value, null included, uses color_ff492b.
        // The budget line shows only for 6 and 10. The button reads 立即支付 for 1, 编辑 for 4, and
        // 查看推广数据 for 6, 7 and 10, and is hidden for all other values.
        when (item?.public_order_status) {
            1 -> {//待付款
                tvStatus?.text = "待付款"
                showButton(viewLine, llBtn, "立即支付")
                tvStatus?.setTextColor(mContext.resources.getColor(R.color.color_ff492b))
                tvBudget?.visibility = View.GONE
            }
            2 -> {//已取消
                tvStatus?.text = "已取消"
                hideButton(viewLine, llBtn)
                tvStatus?.setTextColor(mContext.resources.getColor(R.color.color_ff492b))
                tvBudget?.visibility = View.GONE
            }
            3 -> {//审核中
                tvStatus?.text = "审核中"
                hideButton(viewLine, llBtn)
                tvStatus?.setTextColor(mContext.resources.getColor(R.color.color_ff492b))
                tvBudget?.visibility = View.GONE
            }
            4 -> {//审核不通过
                tvStatus?.text = "审核不通过"
                showButton(viewLine, llBtn, "编辑")
                tvStatus?.setTextColor(mContext.resources.getColor(R.color.color_ff492b))
                tvBudget?.visibility = View.GONE
            }
            5 -> {//未开始
                tvStatus?.text = "未开始"
                hideButton(viewLine, llBtn)
                tvStatus?.setTextColor(mContext.resources.getColor(R.color.color_ff492b))
                tvBudget?.visibility = View.GONE
            }
            6 -> {//进行中
                tvStatus?.text = "进行中"
                tvStatus?.setTextColor(mContext.resources.getColor(R.color.color_4777e6))
                showButton(viewLine, llBtn, "查看推广数据")
                tvBudget?.visibility = View.VISIBLE
            }
            7 -> {//暂停
                tvStatus?.text = "暂停"
                showButton(viewLine, llBtn, "查看推广数据")
                tvStatus?.setTextColor(mContext.resources.getColor(R.color.color_ff492b))
                tvBudget?.visibility = View.GONE
            }
            8 -> {//退款中
                tvStatus?.text = "退款中"
                hideButton(viewLine, llBtn)
                tvStatus?.setTextColor(mContext.resources.getColor(R.color.color_ff492b))
                tvBudget?.visibility = View.GONE
            }
            9 -> {//退款完成
                // Logs the article title at error level each time a status-9 row is bound.
                Logger.e("退款完成---->:${item?.article_title}")
                tvStatus?.text = "退款完成"
                hideButton(viewLine, llBtn)
                tvStatus?.setTextColor(mContext.resources.getColor(R.color.color_ff492b))
                tvBudget?.visibility = View.GONE
            }
            10 -> {//已结束
                tvStatus?.text = "已结束"
                showButton(viewLine, llBtn, "查看推广数据")
                tvStatus?.setTextColor(mContext.resources.getColor(R.color.color_ff492b))
                tvBudget?.visibility = View.VISIBLE
            }

            11 -> {//退款失败
                tvStatus?.text = "退款失败"
                hideButton(viewLine, llBtn)
                tvStatus?.setTextColor(mContext.resources.getColor(R.color.color_ff492b))
                tvBudget?.visibility = View.GONE
            }
            else -> {
                tvStatus?.text = ""
                hideButton(viewLine, llBtn)
                tvStatus?.setTextColor(mContext.resources.getColor(R.color.color_ff492b))
                tvBudget?.visibility = View.GONE
            }
        }
    }

    /**
     * Sets the label first, then makes the button and view_line_functional_modules visible
     * together.
     */
    private fun showButton(viewLine: View?, tvName: TextView?, text: String) {
        tvName?.text = text
        tvName?.visibility = View.VISIBLE
        viewLine?.visibility = View.VISIBLE
    }

    /**
     * Blanks the label as well as hiding the button, so the button and divider are always hidden
     * as a pair.
     */
    private fun hideButton(viewLine: View?, tvName: TextView?) {
        tvName?.text = ""
        tvName?.visibility = View.GONE
        viewLine?.visibility = View.GONE
    }
}
