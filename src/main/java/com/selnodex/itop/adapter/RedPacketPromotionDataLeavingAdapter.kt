/*
 * Binds lead rows of the red-packet promotion statistics into one of three layouts picked by each
 * row's item type: type 1 shows a booking name, phone and time, type 2 a nickname, channel and
 * time, type 3 a nickname and time. Each layout carries a category header and a separator view
 * that are shown only on the row at layout position 0, so the header appears once, above the first
 * row.
 */
package com.selnodex.itop.adapter

import android.view.View
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selnodex.itop.R
import com.selnodex.itop.model.RedPacketPromotionDataLeavingBean

/**
 * @Description: 红包活动数据统计 线索
 *
 */
class RedPacketPromotionDataLeavingAdapter(data: MutableList<RedPacketPromotionDataLeavingBean.Data.Row>?) : BaseMultiItemQuickAdapter<RedPacketPromotionDataLeavingBean.Data.Row, BaseViewHolder>(data) {

    companion object {
        /**
         * Values the rows report as their item type; init binds each to its layout.
         */
        const val TYPE_CATEGORY_1 = 1
        const val TYPE_CATEGORY_2 = 2
        const val TYPE_CATEGORY_3 = 3
    }

    init {
        addItemType(TYPE_CATEGORY_1, R.layout.item_red_packet_promotion_data_category_type_1)
        addItemType(TYPE_CATEGORY_2, R.layout.item_red_packet_promotion_data_category_type_2)
        addItemType(TYPE_CATEGORY_3, R.layout.item_red_packet_promotion_data_category_type_3)
    }

    override fun convert(helper: BaseViewHolder?, item: RedPacketPromotionDataLeavingBean.Data.Row?) {
        when (helper?.itemViewType) {
            TYPE_CATEGORY_1 -> {
                helper.setText(R.id.tv_name, item?.book_name)
                helper.setText(R.id.tv_phone, item?.book_phone)
                helper.setText(R.id.tv_time, item?.trace_date_string)
                val category1 = helper.getView<LinearLayout>(R.id.ll_category_1)
                val view = helper.getView<View>(R.id.view_1)
                // Both branches set visibility, so a holder recycled away from position 0 hides
                // its header and separator again.
                if (helper.layoutPosition == 0) {
                    category1.visibility = View.VISIBLE
                    view.visibility = View.VISIBLE
                } else {
                    category1.visibility = View.GONE
                    view.visibility = View.GONE
                }
            }
            TYPE_CATEGORY_2 -> {
                helper.setText(R.id.tv_name, item?.nickname)
                helper.setText(R.id.tv_channel, item?.operation_name)
                helper.setText(R.id.tv_time, item?.trace_date_string)
                val category2 = helper.getView<LinearLayout>(R.id.ll_category_2)
                val view = helper.getView<View>(R.id.view_2)
                // Same header rule as type 1, here for the layout with the channel column.
                if (helper.layoutPosition == 0) {
                    category2.visibility = View.VISIBLE
                    view.visibility = View.VISIBLE
                } else {
                    category2.visibility = View.GONE
                    view.visibility = View.GONE
                }
            }
            TYPE_CATEGORY_3 -> {
                helper.setText(R.id.tv_name, item?.nickname)
                helper.setText(R.id.tv_time, item?.trace_date_string)
                val category3 = helper.getView<LinearLayout>(R.id.ll_category_3)
                val view = helper.getView<View>(R.id.view_3)
                // Same rule again for the nickname-only layout.
                if (helper.layoutPosition == 0) {
                    category3.visibility = View.VISIBLE
                    view.visibility = View.VISIBLE
                } else {
                    category3.visibility = View.GONE
                    view.visibility = View.GONE
                }
            }
        }
    }

}
