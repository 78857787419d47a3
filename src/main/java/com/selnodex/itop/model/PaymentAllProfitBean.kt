/*
 * Holds an envelope of code, message and a nested Data of balance, income and withdrawal totals;
 * any omitted constructor argument defaults to an empty string, zero or a fresh Data.
 */
package com.selnodex.itop.model

data class PaymentAllProfitBean(
    val code: String? = "",
    val data: Data? = Data(),
    val extend: String? = "",
    val message: String? = "",
    val remark: String? = ""
) {
    data class Data(
        val balance: Double? = 0.0,
        val totalIncoming: Double? = 0.0,
        val totalWithdraw: Double? = 0.0,
        val yesterdayIncoming: Double? = 0.0,

        val totalSubsidyRedPacket: Double? = 0.0,
        val subsidyRedPacket: Double? = 0.0,
        val totalPublicOrderPrice: Double? = 0.0,
        val totalRecharged: Double? = 0.0
    )
}
