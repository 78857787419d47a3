/*
 * Holds a response for a list of business cards: code, message and remark wrap a Data holding Row
 * entries and a total. Every field is nullable, so each level needs a null check.
 */
package com.selnodex.itop.model

/***
 * 名片列表
 * **/
data class MyBusinessCardBean(
    var code: String?,
    var `data`: Data?,
    var message: String?,
    var remark: String?
) {
    /**
     * The list and its entries may both be null, and total is stored separately rather than
     * computed from rows.
     */
    data class Data(
        var rows: List<Row?>?,
        var total: Int?
    ) {
        /**
         * One card; its ids are nullable Ints, and its timestamps stay as unparsed strings.
         */
        data class Row(
            var address: String?,
            var audio: String?,
            var create_datetime: String?,
            var email: String?,
            var head_img: String?,
            var id: Int?,
            var phone: String?,
            var position: String?,
            var product_id: Int?,
            var real_name: String?,
            var remark: String?,
            var update_datetime: String?,
            var user_id: Int?,
            var website: String?,
            var company: String?,
            var url: String?
        )
    }
}
