/*
 * Lists an order product's properties as title and value pairs, one row for each entry in the list
 * passed to the constructor.
 */
package com.selnodex.itop.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selnodex.itop.R
import com.selnodex.itop.model.CommerceOrderProductPropertyJsonBean

class CommerceOrderProductPropertyJsonAdapter(data: MutableList<CommerceOrderProductPropertyJsonBean.X>?) : BaseQuickAdapter<CommerceOrderProductPropertyJsonBean.X, BaseViewHolder>(R.layout.item_commerce_order_product_property_json, data) {


    override fun convert(helper: BaseViewHolder?, item: CommerceOrderProductPropertyJsonBean.X?) {

        // A full-width colon is appended to each title so it reads as a label in front of its
        // value.
        helper?.setText(R.id.tv_title, item?.title + "：")
        helper?.setText(R.id.tv_value, item?.value)

    }


}
