/*
 * Binds rows of followed users or fans. Each row shows a circular avatar, a nickname, fixed labels
 * for works, cases and fans, and a follow icon whose image reflects the follow state. Taps on the
 * icon go to the adapter's item-child click listener, so the follow change itself is handled
 * outside this adapter.
 */
package com.selnodex.itop.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selnodex.itop.R
import com.selnodex.itop.model.Row
import unnamed.GlideImageUtils

class FocusedFansAdapter : BaseQuickAdapter<Row, BaseViewHolder>(R.layout.home_designer_redesign_item) {
    override fun convert(holder: BaseViewHolder?, item: Row?) {
        // A null item leaves the recycled row as it was.
        if (item != null) {
            holder?.let {
                GlideImageUtils.loadCircleAvatarSized(
                    mContext,
                    item.head_img,
                    holder?.getView<ImageView>(R.id.im_designer_head),
                    R.drawable.user_moren
                )
                it.setText(R.id.iv_designer_name, item.nickname)
                it.setText(R.id.tv_product_count, "作品")
                it.setText(R.id.tv_case_count, "案例")
                it.setText(R.id.tv_fans_count, "粉丝")
                //是否关注
                if (item.is_follow == true) {
                    val im_designer_focus = it?.getView<ImageView>(R.id.im_designer_focus)
                    im_designer_focus?.setImageResource(R.drawable.icon_is_focus_slices)
                } else {
                    val im_designer_focus = it?.getView<ImageView>(R.id.im_designer_focus)
                    im_designer_focus?.setImageResource(R.drawable.icon_focus_slices)
                }
                it?.addOnClickListener(R.id.im_designer_focus)
            }
        }
    }
}
