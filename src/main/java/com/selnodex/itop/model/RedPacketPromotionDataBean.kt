/*
 * Holds a promotion response as immutable nested data classes. A top-level envelope with code,
 * message and remark wraps a Data payload, which groups budget figures, per-channel count totals
 * with per-date breakdowns, per-person detail records and an Info record of the promotion's
 * settings. Every property is nullable and has a default, so each class can be built with no
 * arguments, and nested objects default to empty instances rather than null.
 */
package com.selnodex.itop.model

/**
 * Because extend defaults to a fresh Any(), whose equality is identity, two instances built from
 * defaults compare unequal. The same holds for any default Data, because its default Info holds
 * Any() fields too.
 */
data class RedPacketPromotionDataBean(
    val code: String? = "",
    val `data`: Data? = Data(),
    val extend: Any? = Any(),
    val message: String? = "",
    val remark: String? = ""
) {
    /**
     * Money fields are Double, so arithmetic on them is subject to binary floating-point rounding,
     * e.g. 0.1 + 0.2 yields 0.30000000000000004.
     */
    data class Data(
        val budgetAmount: Double? = 0.0,
        val budgetBalance: Double? = 0.0,
        val count_list: CountList? = CountList(),
        val detail_list: DetailList? = DetailList(),
        val planningNumber: Int? = 0,
        val rewardNumber: Int? = 0,
        val info: Info? = Info()
    ) {
        /**
         * Each channel appears as a pair: an Int total and a list of count-and-date entries.
         * Nothing here checks that a total equals the sum of its list's counts.
         */
        data class CountList(
            val anonymous_forward_total: Int? = 0,// 匿名转发总数
            val anonymous_forward_total_list: List<AnonymousForwardTotal>? = listOf(),
            val circleoffriends_total: Int? = 0,// 朋友圈总数
            val circleoffriends_total_list: List<CircleoffriendsTotal>? = listOf(),
            val qqfriend_total: Int? = 0,// QQ好友总数
            val qqfriend_total_list: List<QqfriendTotal>? = listOf(),
            val qzone_total: Int? = 0,//qq空间总数
            val qzone_total_list: List<QzoneTotal>? = listOf(),
            val read_name_forward_total: Int? = 0,//实名转发总数
            val read_name_forward_total_list: List<ReadNameForwardTotal>? = listOf(),
            val read_total: Int? = 0,//阅读总数
            val read_total_list: List<ReadTotal>? = listOf(),
            val wechatfriend_total: Int? = 0,//微信好友总数
            val wechatfriend_total_list: List<WechatfriendTotal>? = listOf(),
            val weibo_total: Int? = 0,//微博总数
            val weibo_total_list: List<WeiboTotal>? = listOf()
        ) {
            /**
             * All eight entry classes below repeat this shape, a count with a date string. They
             * are distinct types, so a list of one cannot be assigned to another channel's field
             * without mapping.
             */
            data class ReadTotal(
                val count: Int? = 0,
                val date: String? = ""
            )

            data class WeiboTotal(
                val count: Int? = 0,
                val date: String? = ""
            )

            data class WechatfriendTotal(
                val count: Int? = 0,
                val date: String? = ""
            )

            data class CircleoffriendsTotal(
                val count: Int? = 0,
                val date: String? = ""
            )

            data class QzoneTotal(
                val count: Int? = 0,
                val date: String? = ""
            )

            data class AnonymousForwardTotal(
                val count: Int? = 0,
                val date: String? = ""
            )

            data class QqfriendTotal(
                val count: Int? = 0,
                val date: String? = ""
            )

            data class ReadNameForwardTotal(
                val count: Int? = 0,
                val date: String? = ""
            )
        }

        /**
         * All three lists reuse AnonymousDetailList as their element type, so read and real-name
         * records carry the same fields as anonymous ones.
         */
        data class DetailList(
            val anonymous_detail_list: List<AnonymousDetailList>? = listOf(),
            val read_detail_list: List<AnonymousDetailList>? = listOf(),
            val real_name_detail_list: List<AnonymousDetailList>? = listOf()
        ) {
            /**
             * Unlike the other classes, string fields here default to null rather than empty.
             * trace_operation is the only non-nullable property in these classes, so it reads 0
             * when not supplied.
             */
            data class AnonymousDetailList(
                val nickname: String? = null,
                val phone: String? = null,
                val trace_operation: Int = 0,
                val trace_operation_name: String? = null,
                val create_datetime: String? = null,
                val one_name: String? = null,
                val one_channl: String? = null,
                val one_time: String? = null
            )
        }

        /**
         * The Any?-typed fields default to a bare Any() with no content, so callers need a runtime
         * type check before treating them as numbers.
         */
        data class Info(
            val anonymous_forward_num: Int? = 0,//匿名转发次数
            val anonymous_forward_planning_num: Any? = Any(),
            val anonymous_forward_price: Double? = 0.0,
            val article_id: Int? = 0,
            val budget_balance: Double? = 0.0,
            val create_datetime: String? = "",
            val id: Int? = 0,
            val is_deleted: Boolean? = false,
            val local_address: String? = "",
            val local_city_code: String? = "",
            val order_no: String? = "",
            val pay_order_no: String? = "",
            val promotion_datetime: String? = "",
            val promotion_type: Int? = 0,
            val public_order_status: Int? = 0,
            val read_duration: Any? = Any(),
            val read_num: Int? = 0,
            val read_planning_num: Any? = Any(),
            val read_price: Double? = 0.0,
            val real_name_forward_num: Int? = 0,
            val real_name_forward_planning_num: Int? = 0,
            val real_name_forward_price: Double? = 0.0,
            val recommended_areas: String? = "",
            val refund_order_no: String? = "",
            val total_price: Double? = 0.0,
            val update_datetime: String? = "",
            val user_id: Int? = 0
        )
    }
}
