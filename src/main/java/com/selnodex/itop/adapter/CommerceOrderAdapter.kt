/*
 * Binds one order row: title, amount formatted with a yuan sign, payment type label, item number,
 * order number and a state label. As in the activity list, orderState picks which of tv_1, tv_2
 * and tv_3 are shown and what they say. The screen's item-child click handler must therefore read
 * the row's state to know which action a button stands for.
 */
package com.selnodex.itop.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selnodex.itop.R
import com.selnodex.itop.model.CommerceOrderBean
import unnamed.PriceFormatter

class CommerceOrderAdapter : BaseQuickAdapter<CommerceOrderBean.Data.Row, BaseViewHolder>(R.layout.item_commerce_order) {


    override fun convert(helper: BaseViewHolder?, item: CommerceOrderBean.Data.Row?) {

        helper?.setText(R.id.tv_title, item?.title)

        helper?.setText(R.id.tv_amount, "¥" + PriceFormatter.formatPrice(item?.amount.toString()))

        // Only paymentType 1 has a label (cash on delivery); every other value, null included,
        // leaves the field empty.
        when (item?.paymentType) {
            1 -> {
                helper?.setText(R.id.tv_payment_type, "货到付款")
            }
            else -> {
                helper?.setText(R.id.tv_payment_type, "")
            }
        }

        helper?.setText(R.id.tv_number, item?.number.toString())
        helper?.setText(R.id.tv_order_no, item?.orderNo)

        val tv_1 = helper?.getView<TextView>(R.id.tv_1)
        val tv_2 = helper?.getView<TextView>(R.id.tv_2)
        val tv_3 = helper?.getView<TextView>(R.id.tv_3)
        // State 1 (awaiting shipment) shows details, reject and ship; state 2 (shipped) shows only
        // details; state 3 (cancelled) shows details and delete. Any other state hides all three
        // buttons. In every known state tv_1 is details.
        when (item?.orderState) {
            1 -> {
                helper?.setText(R.id.tv_order_state, "待发货")

                tv_1?.visibility = View.VISIBLE
                tv_2?.visibility = View.VISIBLE
                tv_3?.visibility = View.VISIBLE

                tv_1?.text = "详情"
                tv_2?.text = "拒绝"
                tv_3?.text = "发货"
            }
            2 -> {
                helper?.setText(R.id.tv_order_state, "已发货")

                tv_1?.visibility = View.VISIBLE
                tv_2?.visibility = View.GONE
                tv_3?.visibility = View.GONE

                tv_1?.text = "详情"
                tv_2?.text = ""
                tv_3?.text = ""
            }
            3 -> {
                helper?.setText(R.id.tv_order_state, "已取消")

                tv_1?.visibility = View.VISIBLE
                tv_2?.visibility = View.VISIBLE
                tv_3?.visibility = View.GONE

                tv_1?.text = "详情"
                tv_2?.text = "删除"
                tv_3?.text = ""
            }
            else -> {
                helper?.setText(R.id.tv_order_state, "")

                tv_1?.visibility = View.GONE
                tv_2?.visibility = View.GONE
                tv_3?.visibility = View.GONE

                tv_1?.text = ""
                tv_2?.text = ""
                tv_3?.text = ""
            }
        }

        helper?.addOnClickListener(R.id.tv_1)
        helper?.addOnClickListener(R.id.tv_2)
        helper?.addOnClickListener(R.id.tv_3)

    }


}
