/*
 * Binds resource-exchange rows into item_user_resource cells as three text fields: the required
 * subject as the title, what is provided, and the trade name.
 */
package com.selnodex.itop.adapter.user

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selnodex.itop.R
import com.selnodex.itop.model.ResourceInterchangeBean

class UserResourceAdapter : BaseQuickAdapter<ResourceInterchangeBean.Data.Row, BaseViewHolder> {

    constructor() : super(R.layout.item_user_resource)

    override fun convert(helper: BaseViewHolder?, item: ResourceInterchangeBean.Data.Row?) {

        // The values go to setText as they are, without the empty-string fallback for null that
        // the other user adapters apply.
        helper?.setText(R.id.tv_title, item?.resource_require_subject)
        helper?.setText(R.id.tv_resource_provide, item?.resource_provide)
        helper?.setText(R.id.tv_trade_name, item?.trade_name)

    }
}
