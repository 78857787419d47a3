/*
 * Models an order-list response as three nested levels: an envelope with code, message and remark,
 * a Data summary of counts, money totals and rows, and one Row per order. Every field is nullable,
 * so callers must null-check each level.
 */
package com.selnodex.itop.model

data class CommerceOrderBean(
    val code: String?,
    val `data`: Data?,
    val message: String?,
    val remark: String?
) {
    data class Data(
        val awaitDeliveryCount: Long?,
        val awaitPayMoney: Double?,
        val deliveredCount: Long?,
        val payMoney: Double?,
        val rows: List<Row?>?,
        val total: Long?
    ) {
        /**
         * Both rows and each element in it may be null. orderState is the only var in this file,
         * so a parsed row's state can be updated in place.
         */
        data class Row(
            val address: String?,
            val amount: Double?,
            val area_code: String?,
            val city_code: String?,
            val id: Long?,
            val merchantAddress: String?,
            val merchantName: String?,
            val merchantTel: String?,
            val number: Int?,
            val orderNo: String?,
            var orderState: Int?,
            val paymentType: Int?,
            val price: Double?,
            val productPropertyJson: String?,
            val province_code: String?,
            val receive_user: String?,
            val tel: String?,
            val title: String?
        )
    }
}
