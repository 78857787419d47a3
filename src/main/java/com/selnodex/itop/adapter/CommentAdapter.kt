/*
 * Binds a two-level comment list in which top-level comments and their replies share one flat
 * adapter list, each drawn with its own layout chosen by itemType. A comment row shows author,
 * time, text, like count and an expand control, which calls the base adapter's expand or collapse
 * to insert or remove that comment's replies directly below it. A reply row finds its parent
 * comment through getParentPosition to learn whether it is the last reply, and only the last reply
 * carries the collapse control. Like taps on either type go to the item-child click listener the
 * screen registers.
 */
package com.selnodex.itop.adapter

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selnodex.itop.R
import com.selnodex.itop.activity.home.UserInfoActivity
import com.selnodex.itop.model.CommentsListBean
import unnamed.ActivityNavigator
import unnamed.AppUtils
import unnamed.ColorUnderlineSpan
import com.chad.library.adapter.base.entity.MultiItemEntity
import unnamed.GlideImageUtils
import unnamed.PriceFormatter
import unnamed.SpannableBuilder

class CommentAdapter(data: MutableList<MultiItemEntity>?) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    /**
     * These view types must match the itemType each MultiItemEntity reports, or convert falls
     * through the when and binds nothing.
     */
    companion object {
        const val TYPE_COMMENT = 1
        const val TYPE_REPLY = 2
    }

    /**
     * Registers each view type with its layout; convert relies on helper.itemViewType being one of
     * these two values.
     */
    init {
        addItemType(TYPE_COMMENT, R.layout.item_comment_1)
        addItemType(TYPE_REPLY, R.layout.item_comment_2)
    }

    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
        when (helper?.itemViewType) {
            TYPE_COMMENT -> {
                // The cast holds only while every item reporting TYPE_COMMENT is a Row; any other
                // class throws here.
                val bean = item as CommentsListBean.Data.Row

                GlideImageUtils.loadCircleAvatarSized(
                    mContext,
                    bean.user_head_img,
                    helper.getView<ImageView>(R.id.iv_user_head_img),
                    R.drawable.user_moren
                )

                helper.setText(R.id.tv_user_name, bean.user_name)
                helper.setText(R.id.tv_create_friendly_time, bean.create_friendly_time)
                helper.setText(R.id.tv_content, bean.content)
                // Registers tv_praise as a child click, so taps reach the adapter's item-child
                // listener along with the position.
                helper.addOnClickListener(R.id.tv_praise)

                helper.setText(R.id.tv_praise, PriceFormatter.formatCount(bean.praise_count))

                val iv_praise = helper.getView<TextView>(R.id.tv_praise)
                // A null user_praise counts as not liked, so a recycled holder never keeps an
                // earlier row's selected state.
                iv_praise?.isSelected = bean.user_praise ?: false

                val tv_expand = helper.getView<TextView>(R.id.tv_expand)
                // Visibility is set in every branch because holders are reused. No replies hides
                // the control, and so does an expanded row, whose last reply shows the collapse
                // button instead. Only a collapsed row with replies shows it, e.g. reply_count 3
                // with isExpanded false.
                if (bean.reply_count == 0) {
                    tv_expand.visibility = View.GONE
                } else {
                    if (bean.isExpanded) {
                        tv_expand.visibility = View.GONE
                    } else {
                        tv_expand.visibility = View.VISIBLE
                    }

                }

                tv_expand.setOnClickListener {
                    // Position is read at click time, not bind time, because expanding or
                    // collapsing other rows shifts this row's index after it was bound.
                    val pos = helper.adapterPosition
                    if (bean.isExpanded) {
                        tv_expand.visibility = View.VISIBLE
                        collapse(pos)
                    } else {
                        tv_expand.visibility = View.GONE
                        expand(pos)
                    }
                }

            }
            TYPE_REPLY -> {
                val bean = item as CommentsListBean.Data.Row.Reply

                GlideImageUtils.loadCircleAvatarSized(
                    mContext,
                    bean.user_head_img,
                    helper.getView<ImageView>(R.id.iv_user_head_img),
                    R.drawable.user_moren
                )

                helper.setText(R.id.tv_user_name, bean.user_name)
                helper.setText(R.id.tv_create_friendly_time, bean.create_friendly_time)

                val content = helper.getView<TextView>(R.id.tv_content)
                // LinkMovementMethod lets the ClickableSpan on the nickname receive taps; without
                // it the name would be styled but not clickable.
                content.movementMethod = LinkMovementMethod.getInstance()
                if (AppUtils.isNotEmpty(bean.reply_author_nickname)) {
                    // Builds a spanned line of reply prefix, nickname, full-width colon and
                    // content, each with its own color. Tapping the nickname opens
                    // UserInfoActivity with the reply author's id passed as the string extra
                    // user_id.
                    val spannableStringBuilder = SpannableBuilder.from("回复 ")
                        .color(mContext.resources.getColor(R.color.color_ff999999))
                        .append(bean.reply_author_nickname ?: "")
                        .setClickSpan(object : ColorUnderlineSpan(mContext.resources.getColor(R.color.color_select_text), false) {
                            override fun onClick(widget: View) {
                                val bundle = Bundle()
                                bundle.putString("user_id", bean.reply_author_id.toString())
                                ActivityNavigator.startActivity(mContext, UserInfoActivity::class.java, bundle)
                            }
                        })
                        .append("：")
                        .color(mContext.resources.getColor(R.color.color_ff999999))
                        .append(bean.content ?: "")
                        .color(mContext.resources.getColor(R.color.color_333))
                        .build()
                    content.text = spannableStringBuilder
                } else {
                    // When there is no reply-target nickname, the plain content is shown with no
                    // spans.
                    content.text = bean.content
                }

                helper.setText(R.id.tv_praise, PriceFormatter.formatCount(bean.praise_count))
                helper.addOnClickListener(R.id.tv_praise)

                val iv_praise = helper.getView<TextView>(R.id.tv_praise)
                iv_praise?.isSelected = bean.user_praise ?: false

                // only the last reply of a comment shows the collapse button
                val tv_expand = helper.getView<TextView>(R.id.tv_expand)
                // Example: if the parent's replys hold ids 5, 8 and 9, only the reply with id 9
                // shows tv_expand, and 5 and 8 hide it.
                val parentPosition = getParentPosition(item)
                val rows = getItem(parentPosition) as CommentsListBean.Data.Row
                val replysSize = rows.replys?.size ?: 0
                if (replysSize > 0) {
                    if (rows.replys?.get(replysSize - 1)?.id == bean.id) {
                        tv_expand.visibility = View.VISIBLE
                    } else {
                        tv_expand.visibility = View.GONE
                    }
                }

                tv_expand.setOnClickListener {
                    // Collapses the parent comment without animation, removing its replies. The
                    // parent is looked up again at click time because positions may have moved
                    // since binding.
                    collapse(getParentPosition(item), false)
                }
            }
        }
    }


}
