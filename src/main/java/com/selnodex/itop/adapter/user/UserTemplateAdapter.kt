/*
 * Binds template rows from MakeBean into the item_user_like layout, which is shared with the
 * liked-items list. Each bind hides that layout's like-count block and always sets a price tag.
 * Cover sizes come from the Context constructor, as in the other user adapters.
 */
package com.selnodex.itop.adapter.user

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selnodex.itop.R
import com.selnodex.itop.model.MakeBean
import unnamed.DensityUtils
import unnamed.GlideImageUtils
import unnamed.PriceFormatter

class UserTemplateAdapter : BaseQuickAdapter<MakeBean.Data.Row, BaseViewHolder> {

    private var imageSize = 0
    private var imageHeight = 0

    constructor() : super(R.layout.item_user_like)

    constructor(context: Context) : this() {
        imageSize = (DensityUtils.getScreenWidth(context) - DensityUtils.dp2px(context, 40f)) / 3
        imageHeight = DensityUtils.dp2px(context, 158f)
    }

    override fun convert(helper: BaseViewHolder?, item: MakeBean.Data.Row?) {
        GlideImageUtils.loadImageByUrl(
            mContext, PriceFormatter.formatImageUrl(
                item?.cover_img, imageSize, imageHeight
            ), helper?.getView<ImageView>(R.id.iv_cover)
        )

        // The reused layout contains a like-count row that this adapter never fills, so it is
        // hidden on each bind.
        helper?.getView<LinearLayout>(R.id.ll_abulous_num)?.visibility = View.GONE

        helper?.setText(R.id.tv_title, item?.title ?: "")

        // Unlike the liked-items list, there is no type check here, so every template gets price
        // text. A positive price such as 9.9 gives "¥ " plus PriceFormatter.formatPrice's output
        // on red, and a null or 0 price gives 免费 on blue. Visibility is never set, so the view
        // keeps the layout's setting.
        val mPrice: TextView? = helper?.getView(R.id.tv_price)
            //显示价格
            if (item?.price?:0.0 > 0) {
                mPrice?.text =
                    StringBuilder().append("¥ ").append(PriceFormatter.formatPrice(item?.price?:0.0)).toString()
                mPrice?.setBackgroundResource(R.drawable.icon_red)
            } else {
                mPrice?.text = "免费"
                mPrice?.setBackgroundResource(R.drawable.icon_blue)
            }

    }
}
