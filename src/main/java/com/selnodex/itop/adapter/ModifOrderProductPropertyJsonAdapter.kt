/*
 * Binds order properties whose options carry a selected flag, so the user picks one option per
 * property. convert sets the title and passes the item's option list to bindTags. bindTags draws
 * each option as a tag with a selection icon. Tapping the icon clears every option of that
 * property, selects the tapped one, and redraws the tags through notifyDataChanged. The flags are
 * stored on the option objects, so the choice survives when the row scrolls away and is bound
 * again.
 */
package com.selnodex.itop.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selnodex.itop.R
import com.selnodex.itop.model.MyCreatAtcityProductPropertyJsonBean
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagFlowLayout
import com.zhy.view.flowlayout.TagAdapter

class ModifOrderProductPropertyJsonAdapter : BaseQuickAdapter<MyCreatAtcityProductPropertyJsonBean.X, BaseViewHolder> {


    constructor(data: List<MyCreatAtcityProductPropertyJsonBean.X>?) : super(R.layout.item_nodif_order_product_property_json, data)

    override fun convert(holder: BaseViewHolder?, data: MyCreatAtcityProductPropertyJsonBean.X?) {
        holder?.setText(R.id.tv_title, (data?.title + "："))
        bindTags(
            holder?.getView<TagFlowLayout>(R.id.tagFlowCommodityAttributes), data?.options
        )
    }

    public fun bindTags(layout: TagFlowLayout?, options: List<MyCreatAtcityProductPropertyJsonBean.X.Option>?) {

        val tagAdapter = object : TagAdapter<MyCreatAtcityProductPropertyJsonBean.X.Option>(options) {
            override fun getView(layout: FlowLayout?, i: Int, o: MyCreatAtcityProductPropertyJsonBean.X.Option?): View {
                val item_modif_order_tag_commodity_attributes: View = LayoutInflater.from(mContext).inflate(R.layout.item_modif_order_tag_commodity_attributes, layout, false)
                val tv_options: TextView = item_modif_order_tag_commodity_attributes.findViewById<TextView>(R.id.tv_options)!!
                val iv_options: ImageView? = item_modif_order_tag_commodity_attributes.findViewById<ImageView>(R.id.iv_options)
                tv_options.setText(o?.value)
                // A null option is shown as unselected.
                iv_options?.setSelected(o?.isSelect ?: false);
                iv_options?.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        if (options != null) {
                            // Clearing every option first keeps at most one option selected per
                            // property.
                            for (option in options) {
                                option.isSelect = false;
                            }
                        }
                        if (o != null) {
                            // Because o was just cleared, this toggle always gives true. Tapping
                            // an option that is already selected therefore keeps it selected.
                            o.isSelect = if (o != null) !o.isSelect else true;
                        }
                        notifyDataChanged()
                    }
                })
                return item_modif_order_tag_commodity_attributes
            }
        }
        layout?.setAdapter(tagAdapter, 0)
    }
}
