/*
 * Binds resource-exchange rows into item_resource_interchange: time span, subject, area, expiry
 * text, poster nickname, resource type name and a round avatar. The userType given at construction
 * only changes the row background.
 */
package com.selnodex.itop.adapter

import android.support.v7.widget.LinearLayoutCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selnodex.itop.R
import com.selnodex.itop.model.ResourceInterchangeBean
import unnamed.GlideImageUtils

/**
 * @Description: 资源互换 列表
 *
 */
class ResourceInterchangeAdapter(private var userType: Int) : BaseQuickAdapter<ResourceInterchangeBean.Data.Row, BaseViewHolder>(R.layout.item_resource_interchange) {

    override fun convert(helper: BaseViewHolder?, item: ResourceInterchangeBean.Data.Row?) {
        // For userType 3 the first row gets the bottom-rounded drawable and every other row the
        // fully rounded one; any other userType keeps the layout's own background.
        if (userType == 3) {
            if (helper?.layoutPosition == 0) {
                val parent = helper.getView<LinearLayoutCompat>(R.id.parent)
                parent?.setBackgroundResource(R.drawable.theme_radio_white_bottom_10)
            } else {
                val parent = helper?.getView<LinearLayoutCompat>(R.id.parent)
                parent?.setBackgroundResource(R.drawable.theme_radio_white_10)
            }
        }
        helper?.setText(R.id.tv_time, item?.checkTimeSpan)
        helper?.setText(R.id.tv_title, item?.resource_require_subject)
        helper?.setText(R.id.tv_area, item?.area)
        helper?.setText(R.id.tv_expire_text, item?.expire_text)
        helper?.setText(R.id.tv_name, item?.user_info?.nickname)
        helper?.setText(R.id.tv_resource_type_name, item?.resource_type_name)
        // Loads head_img as a circular avatar, with user_moren passed as its default drawable.
        GlideImageUtils.loadCircleAvatarSized(mContext, item?.user_info?.head_img, helper?.getView(R.id.iv_image), R.drawable.user_moren)
    }
}
