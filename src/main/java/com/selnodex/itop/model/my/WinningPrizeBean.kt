/*
 * Holds a response envelope whose data carries a list of prize rows and a total. Every field is
 * nullable with a default, so omitted values start as an empty string, zero or an empty list.
 */
package com.selnodex.itop.model.my

data class WinningPrizeBean(
    val code: String? = "",
    val data: Data? = Data(),
    val extend: String? = "",
    val message: String? = "",
    val remark: String? = ""
) {
    /**
     * The rows list is typed to allow null entries, so readers must skip them.
     */
    data class Data(
        val rows: List<Row?>? = emptyList(),
        val total: Int? = 0
    ) {
        data class Row(
            val begin_datetime: String? = "",
            val end_datetime: String? = "",
            val url: String? = "",
            val id: Int? = 0,
            val status: Int? = 0,
            val sum: Int? = 0,
            val sumPerson: Int? = 0,
            val title: String? = "",
            val type: Int? = 0
        )
    }
}
