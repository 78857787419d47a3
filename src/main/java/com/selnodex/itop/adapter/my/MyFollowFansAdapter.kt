/*
 * Binds MyUserFollowBean rows into user list entries: avatar, nickname, city, fan count, a
 * user-type label and a follow button. The button's selected state, background and text come from
 * is_follow and is_fans, and taps on it are reported through the adapter's child-click listener.
 */
package com.selnodex.itop.adapter.my

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selnodex.itop.R
import com.selnodex.itop.model.my.MyUserFollowBean
import unnamed.GlideImageUtils
import unnamed.PriceFormatter

/**
 * 我的关注
 */
class MyFollowFansAdapter : BaseQuickAdapter<MyUserFollowBean.Data.Row, BaseViewHolder>(R.layout.item_user_follow_fans) {
    /**
     * A null city falls back to the 城市 placeholder.
     */
    override fun convert(holder: BaseViewHolder?, item: MyUserFollowBean.Data.Row?) {
        // 用户头像
        GlideImageUtils.loadThumbnail(mContext, item?.head_img,
                holder?.getView<ImageView>(R.id.iv_head),R.drawable.user_moren)

        // 昵称
        holder?.setText(R.id.tv_nick_name, item?.nickname)
        // 所在城市
        holder?.setText(R.id.tv_city, item?.city_name ?: "城市")
        // 粉丝
        holder?.setText(R.id.tv_fans, "粉丝:"+PriceFormatter.formatCount(item?.fans_count))
        // 用户类型
        when (item?.user_type) {
            // Any user_type outside 0 to 3, or null, clears the text.
            0 -> holder?.setText(R.id.tv_user_type, "普通用户")
            1 -> holder?.setText(R.id.tv_user_type, "设计师")
            2 -> holder?.setText(R.id.tv_user_type, "企业")
            3 -> holder?.setText(R.id.tv_user_type, "媒体人")
            else -> holder?.setText(R.id.tv_user_type, "")
        }
        val tvFollow = holder?.getView<TextView>(R.id.tv_follow)
        // is_fans matters only when is_follow is true: both true shows 互粉, follow alone shows 已关注,
        // and false or null shows 关注 with the unselected normal background.
        if (item?.is_follow == true) {
            if (item?.is_fans == true) {
                tvFollow?.setBackgroundResource(R.drawable.shape_follow)
                tvFollow?.text = "互粉"
                tvFollow?.isSelected = true
            } else {
                tvFollow?.isSelected = true
                tvFollow?.setBackgroundResource(R.drawable.shape_follow)
                tvFollow?.text = "已关注"
            }
        } else {
            tvFollow?.isSelected = false
            tvFollow?.setBackgroundResource(R.drawable.shape_login_buttom_normal)
            tvFollow?.text = "关注"
        }
        // Registered on each bind, so every row's button reaches the child-click listener whatever
        // its state.
        holder?.addOnClickListener(R.id.tv_follow)
    }
}
