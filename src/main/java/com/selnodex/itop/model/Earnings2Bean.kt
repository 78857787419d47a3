/*
 * Holds an id and operation type with nested contact details; every field is mutable and defaults
 * to empty or zero.
 */
package com.selnodex.itop.model

data class Earnings2Bean(
    var bookInfo: BookInfo? = BookInfo(),
    var id: Int? = 0,
    var traceOperationType: Int? = 0
) {
    data class BookInfo(
        var email: String? = "",
        var name: String? = "",
        var phone: String? = "",
        var profession: String? = "",
        var sex: Int? = 0,
        var city: String? = "",
        var phoneCode: String? = ""
    )
}
