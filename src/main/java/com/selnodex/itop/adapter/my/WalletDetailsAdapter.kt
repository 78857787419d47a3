/*
 * Binds each wallet detail row into item_wallet_details. The item name, date-time and amount are
 * copied straight into three text views, with no formatting or default for null values.
 */
package com.selnodex.itop.adapter.my

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selnodex.itop.R
import com.selnodex.itop.model.WalletDetailsBean

/**
 * 我的余额适配器
 */
class WalletDetailsAdapter : BaseQuickAdapter<WalletDetailsBean.Data.Row, BaseViewHolder>(R.layout.item_wallet_details) {
    override fun convert(helper: BaseViewHolder?, item: WalletDetailsBean.Data.Row?) {
        helper?.setText(R.id.tv_name, item?.itemName)
        helper?.setText(R.id.tv_date_time, item?.dateTime)
        helper?.setText(R.id.tv_amount, item?.amount)
    }
}
