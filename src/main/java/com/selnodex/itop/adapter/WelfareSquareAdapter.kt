/*
 * Binds a welfare square row for a public order: title, poster name and avatar, article title, a
 * styled maximum-reward line, a styled remaining-balance line and a progress bar. A status badge
 * and the receive button swap visibility depending on whether the order has ended or its balance
 * is used up. The constructor's userType only changes row backgrounds, and only while logged in.
 * Taps on the receive button and on tl_rool come through the adapter's item-child click listener.
 */
package com.selnodex.itop.adapter

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selnodex.itop.R
import com.selnodex.itop.model.PublicOrderListBean
import unnamed.DensityUtils
import unnamed.GlideImageUtils
import unnamed.LoginUtil
import unnamed.PriceFormatter

/**
 * 福利广场适配器
 */
class WelfareSquareAdapter(private val userType:Int) : BaseQuickAdapter<PublicOrderListBean.Data.Row, BaseViewHolder>(R.layout.item_welfare_square) {

    override fun convert(helper: BaseViewHolder?, item: PublicOrderListBean.Data.Row?) {
        if (LoginUtil.isLoggedIn(mContext)) {
            when(userType){
                3->{
                        // For userType 3, the row at layout position 0 gets
                        // theme_radio_white_bottom_10 and every other row gets
                        // theme_radio_white_10. Other user types, or a logged-out state, leave the
                        // background untouched.
                        if (helper!=null&&helper.layoutPosition == 0) {
                            helper.getView<RelativeLayout>(R.id.rl_welfare_item)?.setBackgroundResource(R.drawable.theme_radio_white_bottom_10)
                        } else {
                            helper?.getView<RelativeLayout>(R.id.rl_welfare_item)?.setBackgroundResource(R.drawable.theme_radio_white_10)
                        }
                }
            }
        }
        var iv_reading = helper?.getView<ImageView>(R.id.iv_reading_awards)
        var tv_receipt = helper?.getView<TextView>(R.id.tv_receipt)

        // The ended status is checked first, so an ended order shows the ended badge even when its
        // balance is zero. INVISIBLE keeps the button's space so the row does not reflow. A null
        // item falls to the last branch.
        if (item?.public_order_status==10){
            iv_reading?.setImageResource(R.mipmap.icon_has_ended)
            iv_reading?.visibility=View.VISIBLE
            tv_receipt?.visibility= View.INVISIBLE
        }else if(item?.balance_price==0.0){
            iv_reading?.setImageResource(R.drawable.icon_robbed)
            iv_reading?.visibility=View.VISIBLE
            tv_receipt?.visibility= View.INVISIBLE
        }else{
            iv_reading?.visibility=View.INVISIBLE
            tv_receipt?.visibility= View.VISIBLE
        }
        helper?.setText(R.id.tv_title, item?.title)
        helper?.setText(R.id.tv_name, item?.nickname)
        GlideImageUtils.loadCircleAvatarSized(mContext, item?.head_img, helper?.getView<ImageView>(R.id.iv_avatar),R.drawable.user_moren)
        helper?.setText(R.id.tv_article_title, item?.article_title)
        //设置最大可领红包文字
        val highestReward = "最高可领" + PriceFormatter.formatPrice(item?.max_reward_price ?: 0.0) + "元红包"
        val textHightSpan = SpannableStringBuilder(highestReward)
        // The spans split the text by fixed lengths: a 4-character prefix, the amount, and a
        // 3-character suffix. Example: a 5-character formatted amount gives a 12-character string,
        // so the amount spans 4 to 9 and gets the 24dp size. dp2px is needed because the
        // single-int AbsoluteSizeSpan takes pixels.
        textHightSpan.setSpan(ForegroundColorSpan(mContext.resources.getColor(R.color.color_333)), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        textHightSpan.setSpan(AbsoluteSizeSpan(DensityUtils.dp2px(mContext, 12f)), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        textHightSpan.setSpan(ForegroundColorSpan(mContext.resources.getColor(R.color.color_ff492b)), 4, textHightSpan.length - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        textHightSpan.setSpan(AbsoluteSizeSpan(DensityUtils.dp2px(mContext, 24f)), 4, textHightSpan.length - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        textHightSpan.setSpan(ForegroundColorSpan(mContext.resources.getColor(R.color.color_333)), textHightSpan.length - 3, textHightSpan.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        textHightSpan.setSpan(AbsoluteSizeSpan(DensityUtils.dp2px(mContext, 12f)), textHightSpan.length - 3, textHightSpan.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        helper?.setText(R.id.tv_money, textHightSpan)
        //设置可领红包
        val surplusBonus = "还剩" + PriceFormatter.formatPrice(item?.balance_price ?: 0.0) + "元"
        val textSpan = SpannableStringBuilder(surplusBonus)
        // The split here is a 2-character prefix and a 1-character suffix. Every part is 12dp, so
        // only its color sets the amount apart.
        textSpan.setSpan(ForegroundColorSpan(mContext.resources.getColor(R.color.color_333)), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        textSpan.setSpan(AbsoluteSizeSpan(DensityUtils.dp2px(mContext, 12f)), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        textSpan.setSpan(ForegroundColorSpan(mContext.resources.getColor(R.color.color_ff492b)), 2, surplusBonus.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        textSpan.setSpan(AbsoluteSizeSpan(DensityUtils.dp2px(mContext, 12f)), 2, surplusBonus.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        textSpan.setSpan(ForegroundColorSpan(mContext.resources.getColor(R.color.color_333)), surplusBonus.length - 1, surplusBonus.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        textSpan.setSpan(AbsoluteSizeSpan(DensityUtils.dp2px(mContext, 12f)), surplusBonus.length - 1, surplusBonus.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        helper?.setText(R.id.tv_balance_price, textSpan)
        // A null item or percent shows empty progress.
        helper?.getView<ProgressBar>(R.id.progressBar)?.progress = item?.total_price_percent ?: 0
        helper?.addOnClickListener(R.id.tv_receipt)
        helper?.addOnClickListener(R.id.tl_rool)
    }

}
