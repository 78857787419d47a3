/*
 * Models a paged response with status strings, a Data part holding rows and a total, and rows that
 * describe a traced user operation with booking and content details. Every field is nullable with
 * a default, so each class can be built with no arguments. Row implements MultiItemEntity so that
 * a multi-type list adapter can take its view type from item_type.
 */
package com.selnodex.itop.model

import com.chad.library.adapter.base.entity.MultiItemEntity

data class RedPacketPromotionDataLeavingBean(
    val code: String? = "",
    val `data`: Data? = Data(),
    val extend: String? = "",
    val message: String? = "",
    val remark: String? = ""
) {
    data class Data(
        val rows: List<Row>? = emptyList(),
        val total: Int? = 0
    ) {
        data class   Row(
            val book_city: String? = "",
            val book_name: String? = "",
            val book_phone: String? = "",
            val book_profession: String? = "",
            val book_sex: Int? = 0,
            val content_id: Int? = 0,
            val content_num_value: Int? = 0,
            val content_price: Int? = 0,
            val content_type: Int? = 0,
            val create_datetime: String? = "",
            val head_img: String? = "",
            val id: Int? = 0,
            val nickname: String? = "",
            val operation_category_name: String? = "",
            val operation_name: String? = "",
            val phone: String? = "",
            val trace_date: String? = "",
            val trace_date_string: String? = "",
            val trace_num_value: Int? = 0,
            val trace_operation: Int? = 0,
            var item_type: Int? = 0,
            val user_id: Int? = 0,
            val username: String? = ""
        ): MultiItemEntity {
            /**
             * A null item_type maps to 0, the same value as the default, so a row with no type set
             * still reports view type 0.
             */
            override fun getItemType(): Int {
                return item_type ?: 0
            }
        }
    }
}
