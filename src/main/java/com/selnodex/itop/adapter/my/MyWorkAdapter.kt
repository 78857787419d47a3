/*
 * Shows a user's works in a list with two row types. Type 0 rows use item_my_work, with a cover,
 * title, collection count, date and a status tag. Type -1 rows use item_my_work_adapter_null as an
 * add-work card. BaseMultiItemQuickAdapter takes the view type from each row and maps it to the
 * layout registered in init. The cover size depends on itemWidth, which only the two-argument
 * constructor sets.
 */
package com.selnodex.itop.adapter.my

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selnodex.itop.R
import com.selnodex.itop.model.my.MyWorkBean

import unnamed.DensityUtils
import unnamed.PriceFormatter
import unnamed.GlideImageUtils

class MyWorkAdapter(data: MutableList<MyWorkBean.Data.Row>?) : BaseMultiItemQuickAdapter<MyWorkBean.Data.Row, BaseViewHolder>(data) {
    companion object {
        const val TYPE_WORK = 0
        const val TYPE_ADD_WORK = -1
    }

    init {
        addItemType(TYPE_WORK, R.layout.item_my_work)
        addItemType(TYPE_ADD_WORK, R.layout.item_my_work_adapter_null)
    }

    /**
     * Both fields start at 0. With the one-argument constructor, formatImageUrl is therefore asked
     * for a 0 by 0 cover.
     */
    private var itemWidth = 0
    private var itemHeight = 0

    constructor(data: MutableList<MyWorkBean.Data.Row>?, context: Context) : this(data) {
        // The screen width minus 40dp is split into three columns. On a 1080px screen where 40dp
        // is 120px, (1080 - 120) / 3 = 320px, which is used as both the width and the height of
        // the requested cover.
        itemWidth = (DensityUtils.getScreenWidth(context) - DensityUtils.dp2px(context, 40f)) / 3
        itemHeight = DensityUtils.dp2px(context, 181f)
    }

    override fun convert(helper: BaseViewHolder?, item: MyWorkBean.Data.Row?) {
        when (helper?.itemViewType) {
            TYPE_WORK -> {
                GlideImageUtils.loadImageByUrl(mContext, PriceFormatter.formatImageUrl(item?.cover_img, itemWidth, itemWidth), helper.getView<ImageView>(R.id.iv_cover))
                val title = item?.title
                helper.setText(R.id.tv_title, title ?: "")
                val collectionCount = item?.collection_count
                helper.setText(R.id.tv_collection_count, PriceFormatter.formatCount(collectionCount))
                val createDatetime = item?.create_datetime
                helper.setText(R.id.tv_date, PriceFormatter.formatDate(createDatetime ?: ""))
                helper.addOnClickListener(R.id.tv_share)
                helper.addOnClickListener(R.id.tv_administration)
                helper.addOnClickListener(R.id.cv_work)
                val tvStatus = helper.getView<TextView>(R.id.tv_check_status)
                // The review state takes priority over promotion. check_status 1 or 3 shows its
                // label even when is_public_order is true. Only other statuses show the promotion
                // tag, and a null is_public_order counts as false.
                if (item?.check_status == 1) {
                    tvStatus.text = "审核中"
                    tvStatus.visibility = View.VISIBLE
                } else if (item?.check_status == 3) {
                    tvStatus.text = "不通过"
                    tvStatus.visibility = View.VISIBLE
                } else {
                    if (item?.is_public_order == true) {
                        tvStatus.text = "红包推广"
                        tvStatus.visibility = View.VISIBLE
                    } else {
                        // Clearing and hiding the tag here removes one left by an earlier row
                        // bound to this recycled holder.
                        tvStatus.text = ""
                        tvStatus.visibility = View.GONE
                    }
                }
            }
            TYPE_ADD_WORK -> {
                helper.addOnClickListener(R.id.cv_add_work)
            }
        }
    }

}
