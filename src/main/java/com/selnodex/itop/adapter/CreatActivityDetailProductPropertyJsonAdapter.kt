/*
 * Binds a read-only list of product properties. Each row shows the property's title and its option
 * strings as a flow of tags. convert sets the title, then passes the row's TagFlowLayout and the
 * item's options to bindTags. bindTags builds a new TagAdapter on every bind, so a recycled row
 * never keeps the previous item's tags.
 */
package com.selnodex.itop.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selnodex.itop.R
import com.selnodex.itop.model.CreatAtcityProductPropertyJsonBean
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagFlowLayout
import com.zhy.view.flowlayout.TagAdapter

class CreatActivityDetailProductPropertyJsonAdapter : BaseQuickAdapter<CreatAtcityProductPropertyJsonBean.X, BaseViewHolder> {

    constructor(data: List<CreatAtcityProductPropertyJsonBean.X>?) : super(R.layout.item_creat_atcity_detail_product_property_json_adapter, data)

    override fun convert(holder: BaseViewHolder?, data: CreatAtcityProductPropertyJsonBean.X?) {
        holder?.setText(R.id.tv_title,(data?.title+"："))
        val tagFlowLayout = holder?.getView<TagFlowLayout>(R.id.tagFlowCommodityAttributes)
        // The options must be a non-null ArrayList, because the cast fails otherwise.
        bindTags(tagFlowLayout, data?.options as ArrayList<String>)
    }

    private fun bindTags(flowLayout: TagFlowLayout?, dataList: ArrayList<String>) {
        // The adapter gets its own copy of the options, in the same order.
        val tags: ArrayList<String> = ArrayList()
        for (i in dataList.indices) {
            tags.add(dataList.get(i))
        }
        val tagAdapter = object : TagAdapter<String>(tags) {
            override fun getView(parent: FlowLayout, i: Int, text: String): View {
                val view: View = LayoutInflater.from(mContext).inflate(R.layout.item_tag_receiving_information, parent, false)
                val tv_text: TextView = view.findViewById<TextView>(R.id.tv_text)!!
                tv_text.setText(text)
                return view
            }
        }
        flowLayout?.setAdapter(tagAdapter, 0)
    }
}
