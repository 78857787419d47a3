/*
 * Binds one row per commerce activity: title, join counts, formatted begin and end dates, and a
 * state label. The state decides how many of the three shared buttons tv_1, tv_2 and tv_3 are
 * visible and what each says. As a result the same button id means a different action depending on
 * activity_state, so the screen's click handler must check the state of the row it receives.
 */
package com.selnodex.itop.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selnodex.itop.R
import com.selnodex.itop.model.ProductShoppingGetAllActivityListBean
import unnamed.PriceFormatter

class CommerceActivityAdapter : BaseQuickAdapter<ProductShoppingGetAllActivityListBean.Data.Row, BaseViewHolder>(R.layout.item_commerce_activity) {


    override fun convert(helper: BaseViewHolder?, item: ProductShoppingGetAllActivityListBean.Data.Row?) {

        helper?.setText(R.id.tv_title, item?.title)

        helper?.setText(R.id.tv_join_people_time, item?.join_people_time.toString())
        helper?.setText(R.id.tv_join_people_num, item?.join_people_num.toString())

        helper?.setText(R.id.tv_begin_datetime, PriceFormatter.formatDate(item?.begin_datetime))
        helper?.setText(R.id.tv_end_datetime, PriceFormatter.formatDate(item?.end_datetime))

        val tv_1 = helper?.getView<TextView>(R.id.tv_1)
        val tv_2 = helper?.getView<TextView>(R.id.tv_2)
        val tv_3 = helper?.getView<TextView>(R.id.tv_3)
        // States 1 and 2 show two buttons with the same labels, details and settings. State 3 adds
        // a third button, puts delete on tv_1 and shifts details and settings to the right. Any
        // other value hides all three and blanks the state label.
        when (item?.activity_state) {
            1 -> {
                helper?.setText(R.id.tv_activity_state, "未开始")

                tv_1?.visibility = View.VISIBLE
                tv_2?.visibility = View.VISIBLE
                tv_3?.visibility = View.GONE

                tv_1?.text = "详情"
                tv_2?.text = "设置"
                tv_3?.text = ""
            }
            2 -> {
                helper?.setText(R.id.tv_activity_state, "进行中")

                tv_1?.visibility = View.VISIBLE
                tv_2?.visibility = View.VISIBLE
                tv_3?.visibility = View.GONE

                tv_1?.text = "详情"
                tv_2?.text = "设置"
                tv_3?.text = ""
            }
            3 -> {
                helper?.setText(R.id.tv_activity_state, "已结束")

                tv_1?.visibility = View.VISIBLE
                tv_2?.visibility = View.VISIBLE
                tv_3?.visibility = View.VISIBLE

                tv_1?.text = "删除"
                tv_2?.text = "详情"
                tv_3?.text = "设置"
            }
            else -> {
                helper?.setText(R.id.tv_activity_state, "")

                tv_1?.visibility = View.GONE
                tv_2?.visibility = View.GONE
                tv_3?.visibility = View.GONE

                // Texts are cleared as well as hidden so a recycled holder never carries an
                // earlier row's labels.
                tv_1?.text = ""
                tv_2?.text = ""
                tv_3?.text = ""
            }
        }

        // All three buttons are registered on every bind, even when hidden, so any button that is
        // visible reports its click.
        helper?.addOnClickListener(R.id.tv_1)
        helper?.addOnClickListener(R.id.tv_2)
        helper?.addOnClickListener(R.id.tv_3)

    }


}
