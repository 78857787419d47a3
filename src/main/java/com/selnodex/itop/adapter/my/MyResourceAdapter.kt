/*
 * Binds each ResourceInterchangeBean row into the item_resource_interchange layout, in one of two
 * modes fixed by the type passed at construction. convert first runs the mode branch, which
 * decides what tv_other and tv_expire_text show, whether the bottom bar and edit button appear,
 * and how the tv_resource_type_name badge looks. It then fills the fields shared by all modes. A
 * null type, or any value other than 0, 1 or 2, matches no branch, so only the shared fields are
 * set.
 */
package com.selnodex.itop.adapter.my

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selnodex.itop.R
import com.selnodex.itop.model.ResourceInterchangeBean

import unnamed.GlideImageUtils

class MyResourceAdapter(val type: Int?) : BaseQuickAdapter<ResourceInterchangeBean.Data.Row, BaseViewHolder>(R.layout.item_resource_interchange) {
    override fun convert(helper: BaseViewHolder?, item: ResourceInterchangeBean.Data.Row?) {
        /*
         * 0=显示需求有效期、审核状态和编辑按钮
         * 1、2=显示所属行业和资源类型（没有编辑按钮）
         * */
        when (type) {
            0 -> {
                helper?.setText(R.id.tv_other, "需求有效期")
                helper?.setText(R.id.tv_expire_text, item?.expire_text)
                // Mode 0 hides the bottom bar and registers the edit button as a child click, so
                // taps on it go to the adapter's item-child-click listener rather than the row
                // click.
                helper?.getView<RelativeLayout>(R.id.rl_bottom)?.visibility = View.GONE
                helper?.addOnClickListener(R.id.tv_edit)
                val editText = helper?.getView<View>(R.id.tv_edit)
                // Background resource 0 removes the icon_resources_select background that modes 1
                // and 2 put on the badge. The right padding of 36 is in pixels.
                helper?.getView<RelativeLayout>(R.id.rl_resource_type)?.setBackgroundResource(0)
                val tvResourceTypeName = helper?.getView<TextView>(R.id.tv_resource_type_name)
                tvResourceTypeName?.setPadding(0, 0, 36, 0)
                // Status 1 and 3 both show the edit button and divider. Status 2 hides the button
                // and makes the divider INVISIBLE, so it keeps its space. Any other value, null
                // included, leaves the text, colour, button and divider as the holder last had
                // them.
                when (item?.check_status) {
                    1 -> {//审核中
                        tvResourceTypeName?.text = "审核中"
                        tvResourceTypeName?.setTextColor(mContext.resources.getColor(R.color.color_ff492b))
                        editText?.visibility = View.VISIBLE
                        helper?.getView<View>(R.id.view_line)?.visibility = View.VISIBLE
                    }
                    2 -> {//已审核
                        tvResourceTypeName?.text = "已审核"
                        tvResourceTypeName?.setTextColor(mContext.resources.getColor(R.color.color_4777e6))
                        editText?.visibility = View.GONE
                        helper?.getView<View>(R.id.view_line)?.visibility = View.INVISIBLE
                    }
                    3 -> {//未通过
                        tvResourceTypeName?.text = "未通过"
                        tvResourceTypeName?.setTextColor(mContext.resources.getColor(R.color.color_select_text))
                        editText?.visibility = View.VISIBLE
                        helper?.getView<View>(R.id.view_line)?.visibility = View.VISIBLE
                    }
                }
            }
            1, 2 -> {
                helper?.setText(R.id.tv_other, "所属行业")
                helper?.setText(R.id.tv_expire_text, item?.trade_name)
                helper?.getView<RelativeLayout>(R.id.rl_bottom)?.visibility = View.VISIBLE
                helper?.getView<View>(R.id.view_line)?.visibility = View.VISIBLE
                helper?.getView<View>(R.id.tv_edit)?.visibility = View.GONE
                helper?.getView<RelativeLayout>(R.id.rl_resource_type)
                        ?.setBackgroundResource(R.drawable.icon_resources_select)
                val tvResourceTypeName = helper?.getView<TextView>(R.id.tv_resource_type_name)

                // Mode 1 and 2 turn the badge into a white resource-type label over the icon
                // background, and the edit button is always hidden.
                tvResourceTypeName?.setPadding(0, 1, 0, 0)
                tvResourceTypeName?.text = item?.resource_type_name
                tvResourceTypeName?.setTextColor(mContext.resources.getColor(R.color.white))
            }
        }

        // These fields are filled in every mode. The phone icon is made visible on each bind, and
        // the head image is loaded into civ_head through GlideImageUtils.
        helper?.setText(R.id.tv_name, item?.user_info?.nickname)
        helper?.getView<ImageView>(R.id.iv_phone)?.visibility = View.VISIBLE
        helper?.setText(R.id.tv_time, item?.checkTimeSpan)
        helper?.setText(R.id.tv_title, item?.resource_require_subject)
        helper?.setText(R.id.tv_area, item?.area)

        GlideImageUtils.loadThumbnail(mContext, item?.user_info?.head_img, helper?.getView(R.id.civ_head), R.drawable.user_moren)
    }

}
