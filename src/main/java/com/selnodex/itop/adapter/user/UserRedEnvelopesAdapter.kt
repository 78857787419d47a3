/*
 * Binds RecommendViewPagerWebViewBean rows of three kinds into one list, with each row's item type
 * picking the layout registered in init. Cover-list and video rows share one layout and differ
 * only in the play icon, while headline rows use the headline layout. Every branch recomputes the
 * shared size fields from mContext, then loads the cover as a square of imageSize before filling
 * the title and the like count.
 */
package com.selnodex.itop.adapter.user

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selnodex.itop.R
import com.selnodex.itop.model.RecommendViewPagerWebViewBean
import unnamed.DensityUtils
import unnamed.GlideImageUtils
import unnamed.PriceFormatter

/**
 * The data list is handed to the base adapter at construction. Each row's item type decides both
 * its layout and the convert branch that binds it.
 */
class UserRedEnvelopesAdapter(data: MutableList<RecommendViewPagerWebViewBean.Data.Row>) : BaseMultiItemQuickAdapter<RecommendViewPagerWebViewBean.Data.Row, BaseViewHolder>(data) {

    companion object {
        /**
         * These values are compared with helper.itemViewType in convert. Types 0 and 2 map to the
         * same layout in init.
         */
        private const val TYPE_COVER_LIST = 0// 封面图
        private const val TYPE_HEADLINE = 1// 头条
        private const val TYPE_VIDEO = 2// 视频
    }

    private var imageSize = 0
    private var imageHeight = 0

    /**
     * Registers the layout for each item type, so that a holder is inflated from the layout
     * matching its row's type.
     */
    init {
        addItemType(TYPE_COVER_LIST, R.layout.item_user_redenvelopes_video)
        addItemType(TYPE_HEADLINE, R.layout.item_user_headlines)
        addItemType(TYPE_VIDEO, R.layout.item_user_redenvelopes_video)
    }

    override fun convert(helper: BaseViewHolder?, item: RecommendViewPagerWebViewBean.Data.Row?) {

        // When helper is null the subject is null and no branch runs, and inside each branch
        // helper is known to be non-null. A type outside 0 to 2 also binds nothing.
        when (helper?.itemViewType) {
            TYPE_COVER_LIST -> {
                imageSize = (DensityUtils.getScreenWidth(mContext) - DensityUtils.dp2px(mContext, 40f)) / 3
                imageHeight = DensityUtils.dp2px(mContext, 65f)

                // A cover string may hold several URLs joined by commas, and only the first one is
                // shown. For example, "a.jpg,b.jpg" loads "a.jpg".
                if (item?.cover_img != null && item.cover_img.contains(",")) {
                    val split = item.cover_img.split(",")
                    GlideImageUtils.loadImageByUrl(
                        mContext,
                        PriceFormatter.formatImageUrl(
                            split[0],
                            imageSize,
                            imageSize
                        ),
                        helper.getView<ImageView>(R.id.iv_cover)
                    )
                } else {
                    GlideImageUtils.loadImageByUrl(
                        mContext, PriceFormatter.formatImageUrl(
                            item?.cover_img, imageSize, imageSize
                        ), helper.getView<ImageView>(R.id.iv_cover)
                    )
                }

                helper.setText(
                    R.id.tv_title,
                    item?.title ?: ""
                )
                helper.setText(
                    R.id.tv_fabulous_num,
                    PriceFormatter.formatCount(item?.praise_count)
                )

                // Hidden explicitly because this type shares the video layout, whose play icon the
                // video branch makes visible.
                helper.getView<ImageView>(R.id.iv_video_play).visibility =
                    View.GONE
            }

            TYPE_HEADLINE -> {
                imageSize = (DensityUtils.getScreenWidth(mContext) - DensityUtils.dp2px(mContext, 40f)) / 3
                imageHeight = DensityUtils.dp2px(mContext, 158f)

                // Headline covers are also requested as a square with imageSize on each side.
                GlideImageUtils.loadImageByUrl(
                    mContext, PriceFormatter.formatImageUrl(
                        item?.cover_img, imageSize, imageSize
                    ), helper.getView<ImageView>(R.id.iv_cover)
                )



                helper.setText(R.id.tv_title, item?.title ?: "")
                helper.setText(R.id.tv_fabulous_num, PriceFormatter.formatCount(item?.praise_count))
            }

            TYPE_VIDEO -> {
                imageSize = (DensityUtils.getScreenWidth(mContext) - DensityUtils.dp2px(mContext, 40f)) / 3
                imageHeight = DensityUtils.dp2px(mContext, 65f)

                // Set on every bind so that the play icon always shows for video rows.
                helper.getView<ImageView>(R.id.iv_video_play).visibility = View.VISIBLE

                GlideImageUtils.loadImageByUrl(
                    mContext, PriceFormatter.formatImageUrl(
                        item?.cover_img, imageSize, imageSize
                    ), helper.getView<ImageView>(R.id.iv_cover)
                )

                helper.setText(R.id.tv_title, item?.title ?: "")
                helper.setText(R.id.tv_fabulous_num, PriceFormatter.formatCount(item?.praise_count))
            }
        }


    }
}
