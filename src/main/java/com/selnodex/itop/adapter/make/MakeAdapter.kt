/*
 * Binds MakeBean rows into cards of two kinds, chosen by each row's item type from the layouts
 * registered in init: a content card or an add-entry card. Card width comes from the Context
 * constructor, and productType, which is set from outside, applies to every content card at once.
 * Clicks on the cards and on the designer avatar are registered as child clicks for the adapter's
 * listener.
 */
package com.selnodex.itop.adapter.make

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selnodex.itop.R
import com.selnodex.itop.model.MakeBean
import unnamed.DensityUtils
import unnamed.GlideImageUtils
import unnamed.PriceFormatter

class MakeAdapter : BaseMultiItemQuickAdapter<MakeBean.Data.Row, BaseViewHolder> {

    /**
     * Starts empty, so the play icon stays hidden until setProductType is called with "3".
     */
    private var productType = ""

    companion object {
        const val ITEM_TYPE_CONTENT = 0// 数据布局
        const val ITEM_TYPE_EMPTY = -1// 添加制作
    }

    private var itemWidth = 0
    private var itemHeight = 0

    init {
        addItemType(ITEM_TYPE_CONTENT, R.layout.item_make_adapter)
        addItemType(ITEM_TYPE_EMPTY, R.layout.item_make_adapter_null)
    }

    constructor(data: MutableList<MakeBean.Data.Row>?) : super(data)
    constructor(context: Context, data: MutableList<MakeBean.Data.Row>?) : this(data) {
        // Half the screen minus 30dp, in whole pixels: at 1080px wide and density 3, (1080 - 90) /
        // 2 = 495. Only this constructor sets the sizes; the one-argument constructor leaves both
        // at 0.
        itemWidth = (DensityUtils.getScreenWidth(context) - DensityUtils.dp2px(context, 30f)) / 2
        itemHeight = DensityUtils.dp2px(context, 274f)

    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder?, item: MakeBean.Data.Row?) {
        if (holder == null) return
        when (holder.itemViewType) {
            ITEM_TYPE_EMPTY -> {
                holder.addOnClickListener(R.id.cv_add_make)
            }
            ITEM_TYPE_CONTENT -> {
                holder.addOnClickListener(R.id.cd_make)

                // 作品封面
                GlideImageUtils.loadImageByUrl(mContext, PriceFormatter.formatImageUrl(item?.cover_img, itemWidth, itemWidth),
                        holder.getView(R.id.iv_cover))

                // 设计师头像
                GlideImageUtils.loadThumbnail(mContext, item?.head_img, holder.getView<ImageView>(R.id.iv_designer_head), R.drawable.user_moren)

                // 收藏数量
                holder.setText(R.id.tv_collection_count, item?.collection_count.toString())

                // 设置标题
                holder.setText(R.id.title, item?.title ?: "")

                holder.addOnClickListener(R.id.iv_designer_head)

                //价格
                val tvPrice = holder.getView<TextView>(R.id.tv_product_price)
                val price = item?.price ?: 0.0
                // A missing price becomes 0.0, and a zero or negative price shows the free label
                // on the blue background instead of a formatted price.
                if (price > 0) {
                    tvPrice.text = "¥ " + PriceFormatter.formatPrice(price)
                    tvPrice.setBackgroundResource(R.drawable.icon_red)
                } else {
                    tvPrice.text = "免费"
                    tvPrice.setBackgroundResource(R.drawable.icon_blue)
                }

                // 播放图标控制
                val playView = holder.getView<View>(R.id.iv_video_play)
                if (productType == "3") {// 视频产品
                    playView.visibility = View.VISIBLE

                } else {
                    playView.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Only stores the value, so cards already bound keep their icon state until they are bound
     * again, for example after notifyDataSetChanged.
     */
    fun setProductType(productType: String) {
        this.productType = productType
    }
}
