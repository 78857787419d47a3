/*
 * Binds each MenuBean to a menu row that shows its name and icon, plus a trailing text that
 * depends on the row's name.
 */
package com.selnodex.itop.adapter.my

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selnodex.itop.R
import com.selnodex.itop.model.MenuBean

/**
 * 个人中心分类列表adapter
 */
class MineAdapter(data: List<MenuBean>) : BaseQuickAdapter<MenuBean, BaseViewHolder>(R.layout.item_mine, data) {

    override fun convert(holder: BaseViewHolder?, bean: MenuBean?) {
        holder?.setText(R.id.tv_name, bean?.name)

        val ivIcon = holder?.getView<ImageView>(R.id.iv_menu)
        ivIcon?.setImageResource(bean?.iconId ?: -1)

        val tvMore = holder?.getView<TextView>(R.id.tv_other)
        // Both branches set the text and the right drawable, because a recycled row may have shown
        // the other case; only the row named 客服电话 gets a fixed number and no arrow.
        if (bean?.name == "客服电话") {
            tvMore?.text = "000-00000000"
            tvMore?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        } else {
            tvMore?.text = ""
            tvMore?.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.resources.getDrawable(R.drawable.icon_more), null)
        }
    }
}
