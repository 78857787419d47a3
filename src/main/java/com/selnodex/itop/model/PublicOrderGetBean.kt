/*
 * Models a nested response: an envelope with a code, a message and two untyped extras wraps a Data
 * record, which holds an Article and a UserArticle. Every property is nullable but has a default,
 * so building any class with no arguments gives a full tree of empty strings, zeros, false and new
 * nested objects. Callers must still check for null, because any property can be set to null
 * explicitly. The classes have no logic beyond what Kotlin generates for data classes.
 */
package com.selnodex.itop.model

/**
 * The backticks let the word data serve as a property name. extend and remark default to a new
 * bare Any() on each construction, and Any compares by identity, so two envelopes built with
 * defaults are never equal under the generated equals.
 */
data class PublicOrderGetBean(
    val code: String? = "",
    val `data`: Data? = Data(),
    val extend: Any? = Any(),
    val message: String? = "",
    val remark: Any? = Any()
) {
    /**
     * is_follow and realname_forward_enabled are the only var properties. Because the generated
     * equals and hashCode include them, changing one on an instance held in a hash set or used as
     * a map key can leave it in the wrong bucket.
     */
    data class Data(
        val anonymous_forward_enabled: Boolean? = false,
        val anonymous_forward_price: Double? = 0.0,
        val article: Article? = Article(),
        val article_title: String? = "",
        val balance_price: Double? = 0.0,
        val forward_enabled: Boolean? = false,
        val head_img: String? = "",
        val id: Int? = 0,
        var is_follow: Boolean? = false,
        val nickname: String? = "",
        val public_order_enabled: Boolean? = false,
        val read_duration: Int? = 0,
        val read_enabled: Boolean? = false,
        val recommended_areas: String? = "",
        val read_price: Double? = 0.0,
        val location_lng: Double? = 0.0,
        val location_lat: Double? = 0.0,
        val location_range: Int? = 0,
        val real_name_forward_price: Double? = 0.0,
        val real_name_options: String? = "",
        var realname_forward_enabled: Boolean? = false,
        val title: String? = "",
        val total_price: Double? = 0.0,
        val total_price_percent: Int? = 0,
        val user_article: UserArticle? = UserArticle(),
        val user_id: Int? = 0,
        val max_reward_price: Double? = 0.0,
        val max_reward_price_forward: Double? = 0.0
    ) {

        /**
         * The date-time fields stay raw strings, and nothing here parses or checks them.
         */
        data class UserArticle(
            val article_id: Int? = 0,
            val browse: Boolean? = false,
            val collection: Boolean? = false,
            val create_datetime: String? = "",
            val id: Int? = 0,
            val payment: Boolean? = false,
            val praise: Boolean? = false,
            val update_datetime: String? = "",
            val user_id: Int? = 0
        )

        /**
         * product_id is the only Long, and its default literal 0 is widened to Long. The
         * JSON-named and date fields stay plain strings, and nothing here parses them.
         */
        data class Article(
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
            val id: Int? = 0,
            val importance: Int? = 0,
            val is_activity: Int? = 0,
            val nesting_url: String? = "",
            val parent_tag_id: Int? = 0,
            val platformcommend: Boolean? = false,
            val platformcommend_datetime: String? = "",
            val praise_count: Int? = 0,
            val pre_commend_datetime: String? = "",
            val price: Double? = 0.0,
            val product_id: Long? = 0,
            val product_json: String? = "",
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
            val user_id: Int? = 0,
            val visible_type: Int? = 0
        )
    }
}
