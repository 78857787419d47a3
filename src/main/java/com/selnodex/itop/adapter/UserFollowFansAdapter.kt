/*
 * Binds a follow/fans list row: a circular avatar with a default drawable, the nickname, the city,
 * a fans count label and a user-type label. It also sets up a follow button whose selected state,
 * background and text show whether the user is already followed. Taps on that button come through
 * the adapter's item-child click listener.
 */
package com.selnodex.itop.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selnodex.itop.R
import com.selnodex.itop.model.UserFollowFansBean
import unnamed.GlideImageUtils
import unnamed.PriceFormatter

class UserFollowFansAdapter : BaseQuickAdapter<UserFollowFansBean.Data.Row, BaseViewHolder> (R.layout.item_user_follow_fans){
    override fun convert(helper: BaseViewHolder?, item: UserFollowFansBean.Data.Row?) {
        GlideImageUtils.loadCircleAvatarSized(mContext, item?.head_img, helper?.getView<ImageView>(R.id.iv_avatar),R.drawable.user_moren)
        helper?.setText(R.id.tv_nick_name,item?.nickname)
        helper?.setText(R.id.tv_city,item?.city_name)
        helper?.setText(R.id.tv_fans, "粉丝:" + PriceFormatter.formatCount(item?.fans_count))
        // Only types 0 to 3 set a label; any other or null type leaves the view's previous text in
        // place.
        when(item?.user_type){
            0-> helper?.setText(R.id.tv_user_type, "普通用户")
            1 -> helper?.setText(R.id.tv_user_type, "设计师")
            2->  helper?.setText(R.id.tv_user_type, "企业")
            3-> helper?.setText(R.id.tv_user_type, "媒体人")
        }
        val tvFollow = helper?.getView<TextView>(R.id.tv_follow)
        if (item?.is_follow==true){
            tvFollow?.isSelected=true
            tvFollow?.setBackgroundResource(R.drawable.shape_follow)
            tvFollow?.text = "已关注"
        } else {
            tvFollow?.isSelected=false
            tvFollow?.setBackgroundResource(R.drawable.shape_login_buttom_normal)
            tvFollow?.text = "关注"
        }
        helper?.addOnClickListener(R.id.tv_follow)
     }
}
