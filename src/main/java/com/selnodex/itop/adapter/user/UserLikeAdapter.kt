/*
 * Binds liked items into item_user_like cells with a cover, a title and, depending on
 * collection_type, a price tag. Clicks on the make card and the designer avatar are registered as
 * child clicks on each bind, so the hosting screen receives them through the adapter's child-click
 * listener instead of the row click.
 */
package com.selnodex.itop.adapter.user

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selnodex.itop.R
import com.selnodex.itop.model.UserLikeBean
import unnamed.DensityUtils
import unnamed.GlideImageUtils
import unnamed.PriceFormatter

class UserLikeAdapter : BaseQuickAdapter<UserLikeBean.Data.Row, BaseViewHolder> {

    private var imageSize = 0
    private var imageHeight = 0

    constructor() : super(R.layout.item_user_like)

    constructor(context: Context) : this() {
        imageSize = (DensityUtils.getScreenWidth(context) - DensityUtils.dp2px(context, 40f)) / 3
        imageHeight = DensityUtils.dp2px(context, 158f)
    }

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder?, item: UserLikeBean.Data.Row?) {

        // Registered on every bind, so recycled holders also report taps on these two children.
        helper?.addOnClickListener(R.id.cd_make)
        helper?.addOnClickListener(R.id.iv_designer_head)

        GlideImageUtils.loadImageByUrl(
            mContext, PriceFormatter.formatImageUrl(
                item?.cover_img, imageSize, imageHeight
            ), helper?.getView<ImageView>(R.id.iv_cover)
        )

        helper?.setText(R.id.tv_title, item?.title ?: "")

        val mPrice: TextView? = helper?.getView(R.id.tv_price)
        // Type 1 hides the price and type 2 shows it. Any other value, or a null item, leaves the
        // view's visibility and text as the layout or an earlier binding left them.
        when (item?.collection_type) {
            1 -> {
                mPrice?.visibility = View.GONE
            }
            // A null price counts as 0.0 and takes the free branch. For example, a price of 12.5
            // gives "¥ " plus the formatted amount on the red background, while null or 0 shows 免费
            // on blue.
            2 -> {
                //显示价格
                mPrice?.visibility = View.VISIBLE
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


    }
}
