/*
 * Binds each prize record into item_winning_prize. It shows the counts, title, type label and time
 * range, and routes taps on tv_detail to the adapter's child click listener.
 */
package com.selnodex.itop.adapter.my

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selnodex.itop.R
import com.selnodex.itop.model.my.WinningPrizeBean

/**
 * 中奖记录适配器
 */
class WinningPrizeAdapter : BaseQuickAdapter<WinningPrizeBean.Data.Row, BaseViewHolder>(R.layout.item_winning_prize) {
    override fun convert(helper: BaseViewHolder?, item: WinningPrizeBean.Data.Row?) {
        helper?.addOnClickListener(R.id.tv_detail)
        // A null count is shown as "0" rather than left empty.
        helper?.setText(R.id.tv_sum, (item?.sum ?: 0).toString())
        helper?.setText(R.id.tv_sum_person, (item?.sumPerson ?: 0).toString())
        helper?.setText(R.id.tv_title, item?.title)
        // A null type defaults to 1, which falls to the else branch. Only type 0 gets the "抽奖"
        // label, and every other value clears the view.
        when (item?.type ?: 1) {
            0 -> helper?.setText(R.id.tv_type, "抽奖")
            else -> helper?.setText(R.id.tv_type, "")
        }
        helper?.setText(R.id.tv_begin_datetime, item?.begin_datetime)
        helper?.setText(R.id.tv_end_datetime, item?.end_datetime)
    }
}
