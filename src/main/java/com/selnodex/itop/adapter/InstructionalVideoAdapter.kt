/*
 * Binds teaching-video rows. Each row shows a cover image, the author's circular avatar and
 * nickname, a formatted view count, a title and the creation time.
 */
package com.selnodex.itop.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selnodex.itop.R
import com.selnodex.itop.model.VideoTeachBean
import unnamed.DensityUtils
import unnamed.GlideImageUtils
import unnamed.PriceFormatter

class InstructionalVideoAdapter : BaseQuickAdapter<VideoTeachBean.Data.Row, BaseViewHolder>(R.layout.item_instructional_video) {

    /**
     * This is the screen width in pixels. It is passed to PriceFormatter.formatImageUrl as both
     * the width and the height for each cover.
     */
    private var coverSize = DensityUtils.getScreenWidth(com.selnodex.itop.comm.AppContext.context)
    private var placeholderSize = DensityUtils.dp2px(com.selnodex.itop.comm.AppContext.context, 182F)


    override fun convert(holder: BaseViewHolder?, item: VideoTeachBean.Data.Row?) {
        GlideImageUtils.loadImageByUrl(
            mContext,
            PriceFormatter.formatImageUrl(item?.cover_img, coverSize, coverSize),
            holder?.getView<ImageView>(R.id.iv_cover)
        )
        GlideImageUtils.loadCircleAvatarSized(mContext, item?.head_img, holder?.getView(R.id.iv_avatar) as ImageView?, R.drawable.user_moren)

        holder?.setText(R.id.tv_nick_name, item?.nickname)
        // A missing browse count is formatted as 0.
        holder?.setText(R.id.tv_browse_count, PriceFormatter.formatCount(item?.browse_count ?: 0))
        holder?.setText(R.id.tv_title, item?.title)
        holder?.setText(R.id.tv_time, item?.create_datetime)
    }


}
