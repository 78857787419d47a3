/*
 * Binds headline rows from RecommendViewPagerWebViewBean into item_user_headlines cells: a cover
 * image at a fixed width and height, the title, and a like count. The sizes are computed once in
 * the Context constructor and reused for every row the adapter binds.
 */
package com.selnodex.itop.adapter.user

import android.content.Context
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selnodex.itop.R
import com.selnodex.itop.model.RecommendViewPagerWebViewBean
import unnamed.DensityUtils
import unnamed.GlideImageUtils
import unnamed.PriceFormatter

class UserHeadlinesAdapter : BaseQuickAdapter<RecommendViewPagerWebViewBean.Data.Row, BaseViewHolder> {

    private var imageSize = 0
    private var imageHeight = 0

    constructor() : super(R.layout.item_user_headlines)

    /**
     * Only this constructor fills the sizes. The bare constructor leaves both at 0 for every image
     * URL it builds.
     */
    constructor(context: Context) : this() {
        imageSize = (DensityUtils.getScreenWidth(context) - DensityUtils.dp2px(context, 40f)) / 3
        imageHeight = DensityUtils.dp2px(context, 158f)
    }

    override fun convert(helper: BaseViewHolder?, item: RecommendViewPagerWebViewBean.Data.Row?) {
        GlideImageUtils.loadImageByUrl(
            mContext, PriceFormatter.formatImageUrl(
                item?.cover_img, imageSize, imageHeight
            ), helper?.getView<ImageView>(R.id.iv_cover)
        )

        helper?.setText(R.id.tv_title, item?.title ?: "")
        // praise_count goes to PriceFormatter.formatCount even when it is null, so what appears
        // for a missing count is up to that formatter.
        helper?.setText(R.id.tv_fabulous_num, PriceFormatter.formatCount(item?.praise_count))

    }
}
