/*
 * Nested immutable data classes describe a response: a code, message, remark and an extra value
 * around a data block holding rows and a total. Every property is nullable with a default, but the
 * default applies only when the argument is omitted, so an explicit null stays null.
 */
package com.selnodex.itop.model

/**
 * extend defaults to a new Any(), which compares by identity, so two instances built with all
 * defaults are never equal.
 */
data class CaseBean(
    val code: String? = "",
    val `data`: Data? = Data(),
    val extend: Any? = Any(),
    val message: String? = "",
    val remark: String? = ""
) {
    data class Data(
        val rows: List<Row>? = emptyList(),
        val total: Int? = 0
    ) {
        data class Row(
            val browse_count: Int? = 0,
            val case_type: Int? = 0,
            val check_status: Int? = 0,
            val commend: Int? = 0,
            val commend_check_status: Int? = 0,
            val commend_datetime: String? = "",
            val cover_img: String? = "",
            val create_datetime: String? = "",
            val customer_name: String? = "",
            val demand_count: Int? = 0,
            val description: String? = "",
            val head_img: String? = "",
            val id: Long? = 0,
            val nickname: String? = "",
            val open_sign: Int? = 0,
            val pre_commend_datetime: String? = "",
            val price: Double? = 0.0,
            val product_id: Int? = 0,
            val title: String? = "",
            val url: String? = "",
            val user_id: Int? = 0,
            val user_type: Int? = 0
        )
    }
}
