/*
 * Binds one retailer order row into item_commerce_order: title, amount prefixed with a yuan sign,
 * payment label, quantity and order number, then sets the state label and up to three action
 * buttons from orderState. Clicks on tv_1, tv_2 and tv_3 reach the base adapter's child-click
 * listener by view id, so a handler must read the row's orderState to know which action a button
 * stands for.
 */
package com.selnodex.itop.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selnodex.itop.R
import com.selnodex.itop.model.MyRetailersOrderBean
import unnamed.PriceFormatter

/**
 * @Description: 零售商订单适配器
 *
 */
class MyRetailetsOrderAdapter : BaseQuickAdapter<MyRetailersOrderBean.Data.Row, BaseViewHolder>(R.layout.item_commerce_order) {

    override fun convert(helper: BaseViewHolder?, item: MyRetailersOrderBean.Data.Row?) {
        helper?.setText(R.id.tv_title, item?.title)
        helper?.setText(R.id.tv_amount, "¥${PriceFormatter.formatPrice(item?.amount.toString())}")
        // Only paymentType 1 gets the cash-on-delivery label; every other value, null included,
        // writes an empty string so a recycled row drops the previous label.
        when (item?.paymentType) {
            1 -> {
                helper?.setText(R.id.tv_payment_type, "货到付款")
            }
            else -> {
                helper?.setText(R.id.tv_payment_type, "")
            }
        }
        helper?.setText(R.id.tv_number, "${item?.number}")
        helper?.setText(R.id.tv_order_no, item?.orderNo)
        helper?.addOnClickListener(R.id.tv_1)
        helper?.addOnClickListener(R.id.tv_2)
        helper?.addOnClickListener(R.id.tv_3)
        val tv1 = helper?.getView<TextView>(R.id.tv_1)
        val tv2 = helper?.getView<TextView>(R.id.tv_2)
        val tv3 = helper?.getView<TextView>(R.id.tv_3)
        // Each branch sets visibility and text on all three buttons, because holders are recycled
        // between rows. The same id changes meaning with the state: tv_1 is cancel in state 1,
        // detail in state 2 and delete in state 3.
        when (item?.orderState) {
            1 -> {
                helper?.setText(R.id.tv_order_state, "待发货")
                tv1?.visibility = View.VISIBLE
                tv2?.visibility = View.VISIBLE
                tv3?.visibility = View.VISIBLE
                tv1?.text = "取消"
                tv2?.text = "详情"
                tv3?.text = "修改"

            }
            2 -> {
                helper?.setText(R.id.tv_order_state, "已发货")
                tv1?.visibility = View.VISIBLE
                tv2?.visibility = View.GONE
                tv3?.visibility = View.GONE
                tv1?.text = "详情"
                tv2?.text = ""
                tv3?.text = ""
            }
            3 -> {
                helper?.setText(R.id.tv_order_state, "已取消")
                tv1?.visibility = View.VISIBLE
                tv2?.visibility = View.VISIBLE
                tv3?.visibility = View.GONE
                tv1?.text = "删除"
                tv2?.text = "详情"
                tv3?.text = ""

            }
            else -> {
                helper?.setText(R.id.tv_order_state, "")
                tv1?.visibility = View.GONE
                tv2?.visibility = View.GONE
                tv3?.visibility = View.GONE
                tv1?.text = ""
                tv2?.text = ""
                tv3?.text = ""
            }
        }
    }
}
