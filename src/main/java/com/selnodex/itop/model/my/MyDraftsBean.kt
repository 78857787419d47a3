/*
 * A nested, read-only value model: a top-level envelope with code, message, remark and extend
 * wraps a Data page, which pairs a list of Row records with a separate total. Every property is
 * nullable but has a non-null default, so each class can be built with no arguments. An explicit
 * null can still be passed, though, so readers must null-check each field.
 */
package com.selnodex.itop.model.my

import unnamed.ArrayListUtils

/**
 * Because every parameter has a default, Kotlin on the JVM also generates a no-argument
 * constructor. extend defaults to a fresh Any(), which compares by identity, so MyDraftsBean() ==
 * MyDraftsBean() is false and their hash codes differ.
 */
data class MyDraftsBean(
        val code: String? = "",
        val data: Data? = Data(),
        val extend: Any? = Any(),
        val message: String? = "",
        val remark: String? = ""
) {
    /**
     * total is stored on its own and not computed from rows, so the two can disagree, for example
     * a page holding 10 rows with total 37.
     */
    data class Data(
            val rows: List<Row>? = ArrayListUtils.emptyList<Row>(),
            val total: Int? = 0
    ) {
        /**
         * Each draft_ field, such as draft_title, is a separate property from its unprefixed
         * counterpart, and nothing here links them. The Any? fields each default to a new Any(),
         * so two Row() instances are unequal, and copy() shares those same references. id is Long
         * while the other *_id fields are Int.
         */
        data class Row(
                val activity_id: Int? = 0,
                val activity_production_type: Int? = 0,
                val animation_area: Int? = 0,
                val browse_count: Int? = 0,
                val buy_user_id: Int? = 0,
                val check_status: Int? = 0,
                val collection_count: Int? = 0,
                val commend: Boolean? = false,
                val commend_check_status: Int? = 0,
                val commend_datetime: String? = "",
                val comment_count: Int? = 0,
                val cover_img: String? = "",
                val create_datetime: String? = "",
                val description: String? = "",
                val draft_cover_img: Any? = Any(),
                val draft_operational_content: Any? = Any(),
                val draft_product_functions: Any? = Any(),
                val draft_product_json: Any? = Any(),
                val draft_title: Any? = Any(),
                val draft_video_area: Int? = 0,
                val font_area: Int? = 0,
                val id: Long? = 0,
                val image_area: Int? = 0,
                val importance: Int? = 0,
                val is_activity: Int? = 0,
                val is_delete: Boolean? = false,
                val is_draft_delete: Boolean? = false,
                val is_lock: Boolean? = false,
                val is_publish: Boolean? = false,
                val is_template_delete: Boolean? = false,
                val link_status: Int? = 0,
                val logo_off: Int? = 0,
                val operational_content: Any? = Any(),
                val original_price: Double? = 0.0,
                val other_area: Int? = 0,
                val parent_product_id: Int? = 0,
                val platformcommend: Boolean? = false,
                val platformcommend_datetime: String? = "",
                val praise_count: Int? = 0,
                val pre_commend_datetime: String? = "",
                val price: Double? = 0.0,
                val product_functions: Any? = Any(),
                val product_json: String? = "",
                val product_smartcard: Any? = Any(),
                val product_tags: String? = "",
                val product_type: Int? = 0,
                val publish_datetime: String? = "",
                val publish_type: String? = "",
                val sale_count: Int? = 0,
                val scene_tag_id: Int? = 0,
                val share_description: String? = "",
                val share_img: String? = "",
                val share_title: String? = "",
                val share_url: String? = "",
                val show: Boolean? = false,
                val title: String? = "",
                val trade_tag_id: Int? = 0,
                val update_datetime: String? = "",
                val url: String? = "",
                val user_id: Int? = 0,
                val video_area: Int? = 0
        )
    }
}
