/*
 * Holds a list of X entries for a multi-type list adapter, where each entry picks its view type
 * from item_type.
 */
package com.selnodex.itop.model

import com.chad.library.adapter.base.entity.MultiItemEntity

data class ReceivePrizeJsonBean(
    val list: List<X>? = ArrayList()
) {
    data class X(
        var title: String? = "",
        var checkState: Boolean? = false,
        var value: String? = "",
        var item_type: Int? = 0
    ) : MultiItemEntity {
        /**
         * A null item_type falls back to view type 0.
         */
        override fun getItemType(): Int
            = item_type ?: 0
    }
}
