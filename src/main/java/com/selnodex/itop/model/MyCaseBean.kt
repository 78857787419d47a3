/*
 * Models a response envelope that carries a list of case records. The outer bean holds code,
 * message and remark strings plus a Data holder, which pairs the rows with a total count; each Row
 * is one record. Every property is nullable but has a default, so a bean built with no arguments
 * holds empty strings, zeros, false and empty lists rather than null.
 */
package com.selnodex.itop.model

/**
 * extend defaults to a fresh Any() per instance, and Any compares by identity, so two beans built
 * with all defaults are not equal under the generated equals.
 */
data class MyCaseBean(
    val code: String? = "",
    val data: Data? = Data(),
    val extend: Any? = Any(),
    val message: String? = "",
    val remark: String? = ""
) {
    /**
     * total is stored apart from rows; nothing here keeps it equal to rows.size.
     */
    data class Data(
        val rows: List<Row>? = emptyList(),
        val total: Int? = 0
    ) {
        /**
         * message again defaults to a new Any(), so two default Rows also compare unequal, even
         * though every other field matches.
         */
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
            val id: Int? = 0,
            val link_status: Int? = 0,
            val message: Any? = Any(),
            val nickname: String? = "",
            val open_sign: Int? = 0,
            val platformcommend: Boolean? = false,
            val platformcommend_datetime: String? = "",
            val pre_commend_datetime: String? = "",
            val price: Double? = 0.0,
            val product_id: Int? = 0,
            val show: Boolean? = false,
            val title: String? = "",
            val url: String? = "",
            val user_id: Int? = 0,
            val user_type: Int? = 0
        )
    }
}
