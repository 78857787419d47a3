/*
 * Binds MyCollectionBean rows into cards with a cover image sized to a third of the screen, a
 * formatted collection count and a title.
 */
package com.selnodex.itop.adapter.my

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selnodex.itop.R
import com.selnodex.itop.comm.AppContext
import com.selnodex.itop.model.my.MyCollectionBean
import unnamed.DensityUtils
import unnamed.GlideImageUtils
import unnamed.PriceFormatter

/**
 * 我的收藏adapter
 */
class MyCollectionAdapter : BaseQuickAdapter<MyCollectionBean.Data.Row, BaseViewHolder>(R.layout.item_my_collection) {
    /**
     * Computed once at construction from AppContext.appContext: at 1080px and density 3, (1080 -
     * 120) / 3 = 320px wide, with a 158dp height.
     */
    private var itemWidth = (DensityUtils.getScreenWidth(AppContext.appContext) -
            DensityUtils.dp2px(AppContext.appContext, 40f)) / 3
    private var itemHeight = DensityUtils.dp2px(AppContext.appContext, 158f)
    /**
     * A null holder skips every view call, and a null count is formatted as 0.
     */
    override fun convert(holder: BaseViewHolder?, item: MyCollectionBean.Data.Row?) {
        // 图片
        GlideImageUtils.loadImageByUrl(mContext, PriceFormatter.formatImageUrl(item?.cover_img, itemWidth, itemHeight),
                holder?.getView<ImageView>(R.id.iv_cover_img))
        // 收藏人数
        holder?.setText(R.id.tv_collection_count, PriceFormatter.formatCount(item?.collection_count ?: 0))

        // 标题
        holder?.setText(R.id.title, item?.title ?: "")
    }

}
