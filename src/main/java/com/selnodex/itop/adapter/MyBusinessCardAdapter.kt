/*
 * Binds business-card rows. Each row shows the owner's avatar, name, position, company, phone,
 * address, website, email and formatted creation date. The type given at construction decides for
 * all rows whether the edit action is visible. Edit, share and delete taps go to the adapter's
 * item-child click listener.
 */
package com.selnodex.itop.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selnodex.itop.R
import com.selnodex.itop.model.MyBusinessCardBean
import unnamed.GlideImageUtils
import unnamed.PriceFormatter

/*0：删除分享  1：编辑删除分享*/
class MyBusinessCardAdapter(val type: Int) : BaseQuickAdapter<MyBusinessCardBean.Data.Row, BaseViewHolder>(R.layout.item_my_business) {
    override fun convert(holder: BaseViewHolder?, item: MyBusinessCardBean.Data.Row?) {
        val iv_head = holder?.getView(R.id.iv_head) as ImageView?
        GlideImageUtils.loadCircleAvatarSized(mContext, item?.head_img, iv_head, R.drawable.user_moren)
        holder?.setText(R.id.tv_name, item?.real_name)
        holder?.setText(R.id.tv_post, item?.position)
        holder?.setText(R.id.tv_corporate_name, item?.company)
        holder?.setText(R.id.tv_phone, item?.phone)
        holder?.setText(R.id.tv_address, item?.address)
        holder?.setText(R.id.tv_website, item?.website)
        holder?.setText(R.id.tv_mailbox, item?.email)
        holder?.setText(R.id.tv_time, PriceFormatter.formatDate(item?.create_datetime))
        val tv_edit = holder?.getView(R.id.tv_edit) as TextView?
        when (type) {
            0 -> {
                tv_edit?.visibility = View.GONE
            }
            1 -> {
                tv_edit?.visibility = View.VISIBLE
            }
        }
        // The edit view is registered even when it is hidden. A gone view gets no taps, so with
        // type 0 only share and delete clicks arrive.
        holder?.addOnClickListener(R.id.tv_edit)
        holder?.addOnClickListener(R.id.tv_share)
        holder?.addOnClickListener(R.id.tv_delete)
    }
}
