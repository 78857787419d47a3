/*
 * Holds a response of status strings, an untyped extend value and a Data page whose rows each
 * describe one item with author, counts, price and the current user's browse, collection and
 * praise flags. Every property has a default, so each class can be built with no arguments.
 */
package com.selnodex.itop.model

/**
 * Because extend defaults to a new Any(), whose equals compares identity, two beans built with all
 * defaults are not equal.
 */
data class UserLikeBean(
    val code: String? = "",
    val data: Data? = Data(),
    val extend: Any? = Any(),
    val message: String? = "",
    val remark: String? = ""
) {
    /**
     * total is stored apart from rows, so nothing here makes it match rows.size.
     */
    data class Data(
        val rows: List<Row>? = emptyList(),
        val total: Int? = 0
    ) {
        /**
         * id is Long while the other counts are Int, so its default 0 is taken as a Long literal.
         */
        data class Row(
            val author_head_img: String? = "",
            val author_id: Int? = 0,
            val author_nickname: String? = "",
            val browse_count: Int? = 0,
            val collection_count: Int? = 0,
            val collection_type: Int? = 0,
            val comment_count: Int? = 0,
            val cover_img: String? = "",
            val create_datetime: String? = "",
            val description: String? = "",
            val id: Long? = 0,
            val praise_count: Int? = 0,
            val price: Double? = 0.0,
            val sale_count: Int? = 0,
            val title: String? = "",
            val type: Int? = 0,
            val url: String? = "",
            val user_browse: Boolean? = false,
            val user_collection: Boolean? = false,
            val user_praise: Boolean? = false
        )
    }
}
