/*
 * Holds an article list result as three nested data classes: the outer bean carries code, message
 * and remark strings beside a Data page, and Data holds a list of Row entries plus a total count.
 * Every property is nullable but has a non-null default, so a no-argument constructor yields empty
 * strings, zeros, false and an empty list.
 */
package com.selnodex.itop.model

/**
 * Because extend defaults to a fresh Any(), which equals only itself, two default-built beans
 * never compare equal under the generated equals; Row behaves the same through nesting_url.
 */
data class UserArticleBean(
    val code: String? = "",
    val data: Data? = Data(),
    val extend: Any? = Any(),
    val message: String? = "",
    val remark: String? = ""
) {
    /**
     * Nothing ties total to rows.size, and both still need null checks despite their defaults.
     */
    data class Data(
        val rows: List<Row>? = emptyList(),
        val total: Int? = 0
    ) {
        /**
         * Flags are Boolean for commend, platformcommend and show but Int for is_activity, so
         * checks must match each field's type.
         */
        data class Row(
            val activity_id: Int? = 0,
            val activity_production_type: Int? = 0,
            val article_type: Int? = 0,
            val browse_count: Int? = 0,
            val check_status: Int? = 0,
            val child_tag_id: Int? = 0,
            val city_code: String? = "",
            val collection_count: Int? = 0,
            val commend: Boolean? = false,
            val commend_check_status: Int? = 0,
            val commend_datetime: String? = "",
            val comment_count: Int? = 0,
            val content: String? = "",
            val cover_img: String? = "",
            val create_datetime: String? = "",
            val description: String? = "",
            val duration: Int? = 0,
            val group_id_list: String? = "",
            val id: Long? = 0,
            val public_order_id: Long? = 0,
            val importance: Int? = 0,
            val is_activity: Int? = 0,
            val link_status: Int? = 0,
            val nesting_url: Any? = Any(),
            val parent_tag_id: Int? = 0,
            val platformcommend: Boolean? = false,
            val platformcommend_datetime: String? = "",
            val praise_count: Int? = 0,
            val pre_commend_datetime: String? = "",
            val price: Double? = 0.0,
            val product_id: Long? = 0,
            val province_code: String? = "",
            val publish_datetime: String? = "",
            val publish_product_json: String? = "",
            val sale_count: Int? = 0,
            val share_description: String? = "",
            val share_img: String? = "",
            val share_title: String? = "",
            val share_url: String? = "",
            val show: Boolean? = false,
            val title: String? = "",
            val update_datetime: String? = "",
            val url: String? = "",
            val user_id: Long? = 0,
            val visible_type: Int? = 0
        )
    }
}
