/*
 * Holds a response envelope whose Data carries order rows and a total count. Every property is
 * nullable with a default, so each class can be built with no arguments, and any absent value
 * falls back to empty text, zero, false or an empty list.
 */
package com.selnodex.itop.model

/**
 * code, message and remark default to empty strings, while extend defaults to a new plain Any
 * instance rather than null.
 */
data class PublicOrderListBean(
    val code: String? = "",
    val `data`: Data? = Data(),
    val extend: Any? = Any(),
    val message: String? = "",
    val remark: String? = ""
) {
    /**
     * total is a separate value and is not derived from rows.size.
     */
    data class Data(
        val rows: List<Row>? = emptyList(),
        val total: Int? = 0
    ) {
        /**
         * Property names keep snake_case as written. is_follow is the only var, so it is the one
         * field that can change after a row is built.
         */
        data class Row(
            val anonymous_forward_num: Int? = 0,
            val anonymous_forward_planning_num: Int? = 0,
            val anonymous_forward_price: Double? = 0.0,
            val article_id: Long? = 0,
            val article_title: String? = "",
            val balance_price: Double? = 0.0,
            val budget_balance: Double? = 0.0,
            val create_datetime: String? = "",
            val head_img: String? = "",
            val id: Long? = 0,
            val is_deleted: Boolean? = false,
            var is_follow: Boolean? = false,
            val local_address: String? = "",
            val local_city_code: String? = "",
            val nickname: String? = "",
            val order_no: String? = "",
            val pay_order_no: String? = "",
            val pay_type: Int? = 0,
            val promotion_datetime: String? = "",
            val promotion_type: Int? = 0,
            val public_order_status: Int? = 0,
            val read_duration: Int? = 0,
            val read_num: Int? = 0,//阅读量
            val article_type: Int? = 0,
            val read_planning_num: Int? = 0,
            val read_price: Double? = 0.0,
            val real_name_forward_num: Int? = 0,
            val real_name_forward_planning_num: Int? = 0,
            val real_name_forward_price: Double? = 0.0,
            val real_name_options: String? = "",
            val recommended_areas: String? = "",
            val recommended_areas_code: String? = "",
            val refund_order_no: String? = "",
            val title: String? = "",
            val total_price: Double? = 0.0,
            val total_price_percent: Int? = 0,
            val update_datetime: String? = "",
            val user_id: Long? = 0,
            val max_reward_price: Double? = 0.0
        )
    }
}
