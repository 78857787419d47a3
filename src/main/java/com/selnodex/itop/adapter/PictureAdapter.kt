/*
 * Loads each image URL of the list into iv_img of item_picture through Glide, asking the formatter
 * for a URL sized by the screen width.
 */
package com.selnodex.itop.adapter

import android.content.Context
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selnodex.itop.R
import unnamed.DensityUtils
import unnamed.GlideImageUtils
import unnamed.PriceFormatter

/**
 * @Description: 图片适配器
 *
 */
class PictureAdapter(data: MutableList<String>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_picture, data) {

    private var screenWidth = 0

    /**
     * Only this constructor measures the screen; with the single-argument constructor screenWidth
     * stays 0 when passed to the formatter.
     */
    constructor(context: Context, data: MutableList<String>) : this(data) {
        screenWidth = DensityUtils.getScreenWidth(context)
        screenHeight = DensityUtils.getScreenHeight(context)
    }

    private var screenHeight = 0


    override fun convert(helper: BaseViewHolder?, item: String?) {
        GlideImageUtils.loadImageByUrl(mContext, PriceFormatter.formatImageUrl(item, screenWidth, screenWidth), helper?.getView<ImageView>(R.id.iv_img))
    }

}
