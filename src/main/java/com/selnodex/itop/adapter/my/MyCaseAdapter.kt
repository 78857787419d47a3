/*
 * Binds MyCaseBean rows into cards with a cover image, title and price, and sizes the cover
 * request to a third of the screen width. The sizes are read once, when the adapter is built, from
 * AppContext.appContext, which must already be set by then.
 */
package com.selnodex.itop.adapter.my

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selnodex.itop.R
import com.selnodex.itop.comm.AppContext
import com.selnodex.itop.model.MyCaseBean
import unnamed.DensityUtils
import unnamed.GlideImageUtils
import unnamed.PriceFormatter

/**
 * 我的作品adapter
 */
class MyCaseAdapter : BaseQuickAdapter<MyCaseBean.Data.Row, BaseViewHolder>(R.layout.item_my_case) {
    /**
     * Three columns after 40dp of spacing: at 1080px and density 3, (1080 - 120) / 3 = 320px.
     */
    private var itemWidth = (DensityUtils.getScreenWidth(AppContext.appContext) -
            DensityUtils.dp2px(AppContext.appContext, 40f)) / 3
    private var itemHeight = DensityUtils.dp2px(AppContext.appContext, 178f)

    override fun convert(holder: BaseViewHolder?, item: MyCaseBean.Data.Row?) {
        // 图片
        GlideImageUtils.loadImageByUrl(mContext, PriceFormatter.formatImageUrl(item?.cover_img, itemWidth, itemHeight),
                holder?.getView<ImageView>(R.id.iv_product_img))
        // 标题
        holder?.setText(R.id.tv_product_title, item?.title ?: "")
        // 设置价格
        val tvSymbol = holder?.getView<TextView>(R.id.tv_product_price_symbol)
        val tvPrice = holder?.getView<TextView>(R.id.tv_product_price)
        val price = item?.price ?: 0.0
        // A missing price counts as 0.0. Zero or less hides the symbol view and shows the free
        // label in red; otherwise the symbol shows and the formatted price is dark.
        if (price > 0) {
            tvSymbol?.visibility = View.VISIBLE
            tvPrice?.text = PriceFormatter.formatPrice(price)
            tvPrice?.setTextColor(mContext.resources.getColor(R.color.color_333))

        } else {
            tvSymbol?.visibility = View.GONE
            tvPrice?.text = "免费"
            tvPrice?.setTextColor(mContext.resources.getColor(R.color.color_ff492b))
        }

    }
}
