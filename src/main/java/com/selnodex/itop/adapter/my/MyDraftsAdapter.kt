/*
 * Binds MyDraftsBean rows into cards that show only a cover image and a title, with the cover
 * request sized from fields set once at construction.
 */
package com.selnodex.itop.adapter.my

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selnodex.itop.R
import com.selnodex.itop.comm.AppContext
import com.selnodex.itop.model.my.MyDraftsBean
import unnamed.DensityUtils
import unnamed.GlideImageUtils
import unnamed.PriceFormatter

/**
 * 我的草稿adapter
 */
class MyDraftsAdapter : BaseQuickAdapter<MyDraftsBean.Data.Row, BaseViewHolder>(R.layout.item_my_drafts) {
    /**
     * A third of the screen after 40dp of spacing, for example 320px on a 1080px screen at density
     * 3; AppContext.appContext must be set before the adapter is created.
     */
    private var itemWidth = (DensityUtils.getScreenWidth(AppContext.appContext) -
            DensityUtils.dp2px(AppContext.appContext, 40f)) / 3
    private var itemHeight = DensityUtils.dp2px(AppContext.appContext, 158f)
    override fun convert(holder: BaseViewHolder?, item: MyDraftsBean.Data.Row?) {
        // 图片
        GlideImageUtils.loadImageByUrl(mContext, PriceFormatter.formatImageUrl(item?.cover_img, itemWidth, itemHeight),
                holder?.getView<ImageView>(R.id.iv_cover_img))

        // 标题
        holder?.setText(R.id.title, item?.title ?: "")
    }

}
