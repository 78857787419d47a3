/*
 * Binds material rows into square grid cells. Each bind resizes the image container to imageSize
 * by imageSize, loads coverImg at that size, and sets a price tag that is always visible.
 * imageSize is set once from the screen width in the Context constructor.
 */
package com.selnodex.itop.adapter.user

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selnodex.itop.R
import com.selnodex.itop.model.MaterialGetPageListBean
import unnamed.DensityUtils
import unnamed.GlideImageUtils
import unnamed.PriceFormatter

class UserMaterialAdapter : BaseQuickAdapter<MaterialGetPageListBean.DataBean.RowsBean, BaseViewHolder> {

    private var imageSize = 0

    constructor() : super(R.layout.item_user_material)

    constructor(context: Context) : this() {
        // Three columns span the screen minus 40dp. For example, 1080px wide with 120px for 40dp
        // gives 320px per cell.
        imageSize = (DensityUtils.getScreenWidth(context) - DensityUtils.dp2px(context, 40f)) / 3

    }

    override fun convert(helper: BaseViewHolder?, item: MaterialGetPageListBean.DataBean.RowsBean?) {

        // The new RelativeLayout.LayoutParams carry only a width and a height. They replace
        // whatever params rl_image had, so the cell stays square on every bind.
        helper?.getView<RelativeLayout>(R.id.rl_image)?.layoutParams =
            RelativeLayout.LayoutParams(imageSize, imageSize)

        GlideImageUtils.loadImageByUrl(
            mContext, PriceFormatter.formatImageUrl(
                item?.coverImg, imageSize, imageSize
            ), helper?.getView<ImageView>(R.id.iv_material_img)
        )

        //显示价格
        val mPrice: TextView? = helper?.getView(R.id.tv_price)

        mPrice?.visibility = View.VISIBLE
        // A null price is treated as 0.0 and shown as 免费 on the blue background. Only a positive
        // price gets the "¥ " prefix and the red background.
        if (item?.price?:0.0 > 0) {
            mPrice?.text = StringBuilder().append("¥ ").append(PriceFormatter.formatPrice(item?.price?:0.0)).toString()
            mPrice?.setBackgroundResource(R.drawable.icon_red)
        } else {
            mPrice?.text = "免费"
            mPrice?.setBackgroundResource(R.drawable.icon_blue)
        }

    }
}
