/*
 * Binds each CaseBean row to a list cell. The cover is loaded through GlideImageUtils from a URL
 * that PriceFormatter.formatImageUrl builds with the adapter's stored width and height. The title
 * goes into tv_title, and a null title becomes an empty string.
 */
package com.selnodex.itop.adapter.user

import android.content.Context
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selnodex.itop.R
import com.selnodex.itop.model.CaseBean
import unnamed.DensityUtils
import unnamed.GlideImageUtils
import unnamed.PriceFormatter

class UserCaseAdapter : BaseQuickAdapter<CaseBean.Data.Row, BaseViewHolder> {

    /**
     * Width and height are passed with every cover URL. Only the Context constructor sets them, so
     * with the no-argument constructor both stay 0.
     */
    private var imageSize = 0
    private var imageHeight = 0

    constructor() : super(R.layout.item_user_canse)

    constructor(context: Context) : this() {
        // This is a third of the screen width after 40dp is taken off. At 1080px wide with 120px
        // for 40dp, (1080 - 120) / 3 = 320, and integer division drops any remainder.
        imageSize = (DensityUtils.getScreenWidth(context) - DensityUtils.dp2px(context, 40f)) / 3
        imageHeight = DensityUtils.dp2px(context, 158f)
    }

    override fun convert(helper: BaseViewHolder?, item: CaseBean.Data.Row?) {
        GlideImageUtils.loadImageByUrl(
            mContext, PriceFormatter.formatImageUrl(
                item?.cover_img, imageSize, imageHeight
            ), helper?.getView<ImageView>(R.id.iv_cover)
        )

        helper?.setText(R.id.tv_title, item?.title ?: "")

    }
}
