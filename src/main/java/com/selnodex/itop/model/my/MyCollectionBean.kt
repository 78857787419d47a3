/*
 * Models a response envelope whose Data holds a list of Row entries plus a total count. Every
 * property is nullable with a default, so each class can be built with no arguments.
 */
package com.selnodex.itop.model.my

/**
 * extend defaults to a new Any() instance rather than null.
 */
data class MyCollectionBean(
    val code: String? = "",
    val data: Data? = Data(),
    val extend: Any? = Any(),
    val message: String? = "",
    val remark: String? = ""
) {
    /**
     * Both the rows list and its elements may be null, so callers must check each level; total is
     * stored apart from rows and need not match its size.
     */
    data class Data(
        val rows: List<Row?>? = emptyList(),
        val total: Int? = 0
    ) {
        /**
         * As a data class, equality and copy cover all twenty-one properties.
         */
        data class Row(
            val author_head_img: String? = "",
            val author_id: Int? = 0,
            val author_nickname: String? = "",
            val browse_count: Int? = 0,
            val collection_count: Int? = 0,
            val article_type: Int? = 0,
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
