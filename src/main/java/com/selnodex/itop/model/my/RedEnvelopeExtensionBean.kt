/*
 * Holds a response made of code, message, remark, an untyped extend value and a nested Data
 * payload. Data carries budget and forward or read counters plus a list of Row records. Every
 * property is nullable but defaults to a zero, empty or fresh value, so a constructor called with
 * no arguments yields a fully filled object.
 */
package com.selnodex.itop.model.my

import unnamed.ArrayListUtils

/**
 * Equality covers all five properties, and extend defaults to a new Any() that compares by
 * identity, so two beans built with no arguments are never equal.
 */
data class RedEnvelopeExtensionBean(
    val code: String? = "",
    val `data`: Data? = Data(),
    val extend: Any? = Any(),
    val message: String? = "",
    val remark: String? = ""
) {
    data class Data(
        val anonymousForward: Int? = 0,
        val budgetAmount: Double? = 0.0,
        val budgetBalance: Double? = 0.0,
        val read: Int? = 0,
        val realNameForward: Int? = 0,
        val rows: List<Row>? = ArrayListUtils.emptyList(),
        val total: Int? = 0
    ) {
        /**
         * Row properties are var, unlike the outer classes. Changing one also changes hashCode, so
         * a Row changed while stored in a hash set cannot be found again.
         */
        data class Row(
            var anonymous_forward_num: Int? = 0,
            var anonymous_forward_planning_num: Int? = 0,
            var anonymous_forward_price: Double? = 0.0,
            var article_id: Int? = 0,
            var article_title: String? = "",
            var balance_price: Double? = 0.0,
            var budget_balance: Double? = 0.0,
            var create_datetime: String? = "",
            var head_img: String? = "",
            var id: Long? = 0,
            var is_deleted: Boolean? = false,
            var is_follow: Boolean? = false,
            var local_address: String? = "",
            var local_city_code: String? = "",
            var max_reward_price: Double? = 0.0,
            var nickname: String? = "",
            var order_no: String? = "",
            var pay_order_no: String? = "",
            var pay_type: Int? = 0,
            var promotion_datetime: String? = "",
            var promotion_end_datetime: String? = "",
            var promotion_type: Int? = 0,
            var public_order_status: Int? = 0,
            var read_duration: Int? = 0,
            var read_num: Int? = 0,
            var read_planning_num: Int? = 0,
            var read_price: Double? = 0.0,
            var real_name_forward_num: Int? = 0,
            var real_name_forward_planning_num: Int? = 0,
            var real_name_forward_price: Double? = 0.0,
            var real_name_options: String? = "",
            var recommended_areas: String? = "",
            var recommended_areas_code: String? = "",
            var refund_order_no: String? = "",
            var title: String? = "",
            var total_price: Double? = 0.0,
            var total_price_percent: Int? = 0,
            var update_datetime: String? = "",
            var user_id: Long? = 0
        )
    }
}
