/*
 * Binds an editable list of product properties. Each row has a title, a text field with an add
 * button, an optional delete icon and the property's options shown as removable tags. Adding and
 * removing both change the item's own options list in place, because bindTags receives that same
 * ArrayList rather than a copy. Each change rebuilds the row's tag adapter. setShowDelete changes
 * a flag shared by all rows and redraws them, so every delete icon shows or hides together.
 */
package com.selnodex.itop.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.orhanobut.logger.Logger
import com.selnodex.itop.R
import com.selnodex.itop.model.CreatAtcityProductPropertyJsonBean
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagFlowLayout
import com.zhy.view.flowlayout.TagAdapter
import unnamed.ToastUtils

class CreatAtcityProductPropertyJsonAdapter : BaseQuickAdapter<CreatAtcityProductPropertyJsonBean.X, BaseViewHolder> {
    private var showDelete: Boolean = false


    constructor(data: List<CreatAtcityProductPropertyJsonBean.X>?) : super(R.layout.item_creat_atcity_product_property_json_adapter, data)

    override fun convert(holder: BaseViewHolder?, data: CreatAtcityProductPropertyJsonBean.X?) {
        holder?.setText(R.id.tv_title, data?.title)
        val editText = holder?.getView<EditText>(R.id.et_property)
        val tagFlowLayout = holder?.getView<TagFlowLayout>(R.id.tagFlowCommodityAttributes)
        // Clicks on the delete icon are registered as child clicks, so they go to the adapter's
        // item-child click listener and are not handled here.
        holder?.addOnClickListener(R.id.iv_delete)
        val iv_delete = holder?.getView<ImageView>(R.id.iv_delete)
        if (showDelete) {
            iv_delete?.visibility = View.VISIBLE
        } else {
            iv_delete?.visibility = View.GONE
        }
        // This must be a non-null ArrayList. It is the same object as data.options, so the edits
        // below stay in the item.
        val options: ArrayList<String> = data?.options as ArrayList<String>
        bindTags(tagFlowLayout, options)
        holder?.setOnClickListener(R.id.iv_property, object : View.OnClickListener {
            override fun onClick(v: View?) {
                var st_options: String = editText?.text.toString()
                // Input is trimmed first, so blank input counts as empty, and " red " is stored
                // and compared as "red".
                var property: String = st_options.trim()
                if (TextUtils.isEmpty(property)) {
                    ToastUtils.show("请输入商品规格再按添加按钮")
                } else {
                    Logger.d("---->:" + options.size)

                    // An add is allowed only while there are fewer than 15 options. With 14
                    // options the new one makes 15; at 15 the limit message is shown instead.
                    if (options.size < 15) {
                        var boo: Boolean = false
                        // Each option is compared exactly, including case. A match does not stop
                        // the loop, but it sets the flag, so nothing is added.
                        for (s: String in options) {
                            if (s == property) {
                                Logger.d("---->:" + s)
                                boo = true;
                                ToastUtils.show("[ " + s + " ]的商品规格已经存在")
                            }
                        }
                        Logger.d("---->:" + boo)
                        if (!boo) {
                            data?.options?.add(property)
                            bindTags(tagFlowLayout, data?.options as ArrayList<String>)
                            // The field is cleared only after a successful add, so rejected text
                            // stays in place for editing.
                            editText?.setText("")
                        }
                    } else {
                        ToastUtils.show("最多只能添加15个属性")
                    }
                }
            }
        })
    }

    public fun bindTags(flowLayout: TagFlowLayout?, dataList: ArrayList<String>) {
        val tags: ArrayList<String> = ArrayList()
        // The copy feeds the display, while removal below works on dataList itself. Both lists
        // keep the same order, so a tag's position points to the right entry.
        for (i in dataList.indices) {
            tags.add(dataList.get(i))
        }
        val tagAdapter = object : TagAdapter<String>(tags) {
            override fun getView(parent: FlowLayout, i: Int, text: String): View {
                val view: View = LayoutInflater.from(mContext).inflate(R.layout.item_tag_commodity_attributes, parent, false)
                var tv_text: TextView = view.findViewById<TextView>(R.id.tv_text)!!
                val ivTable: ImageView = view.findViewById(R.id.ivTable)!!
                ivTable.visibility = View.VISIBLE
                tv_text.setText(text)
                return view
            }
        }
        flowLayout?.setAdapter(tagAdapter, 0)
        flowLayout?.setOnTagClickListener(object : TagFlowLayout.OnTagClickListener {
            override fun onTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean {
                // The option is removed by position and the tags are rebound to show the new
                // contents. Returning true marks the click as handled.
                dataList.removeAt(position)
                bindTags(flowLayout, dataList)
                return true
            }
        })
    }

    fun setShowDelete(showDelete: Boolean) {
        this.showDelete = showDelete
        notifyDataSetChanged()
    }
}
