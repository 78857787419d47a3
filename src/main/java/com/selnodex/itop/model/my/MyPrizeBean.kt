/*
 * Models a prize-list response: an envelope wrapping a Data page of Row records with a total
 * count.
 */
package com.selnodex.itop.model.my

data class MyPrizeBean(
    val code: String? = "",
    val data: Data? = Data(),
    val extend: String? = "",
    val message: String? = "",
    val remark: String? = ""
) {
    /**
     * Data() defaults to no rows and total 0, yet both types allow null, so callers must check.
     */
    data class Data(
        val rows: List<Row>? = emptyList(),
        val total: Int? = 0
    ) {
        /**
         * timeLeft is the only var, so it alone can change after a Row is built.
         */
        data class Row(
            val code: String? = "",
            val create_datetime: String? = "",
            val id: Int? = 0,
            val is_need_receive_info: Boolean? = false,
            val lotteryName: String? = "",
            val prizeName: String? = "",
            val prizeType: Int? = 0,
            val prize_img: String? = "",
            val receive_prize_json: String? = "",
            val prompt: String? = "",
            val begin_datetime: String? = "",
            val end_datetime: String? = "",
            val rule: String? = "",
            val timeLeft_milliscond: Long? = 0,
            val status: Int? = 0,
            var timeLeft: Int? = 0
        )
    }
}
