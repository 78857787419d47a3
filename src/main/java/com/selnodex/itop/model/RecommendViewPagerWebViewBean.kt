/*
 * Nested data classes model a response envelope with status text fields and a Data block holding a
 * list of article rows plus a total. Every property is nullable with a default, so an instance can
 * be built with no arguments. Each Row is a MultiItemEntity whose item type is its article_type,
 * which a multi-type list adapter can use to tell rows apart.
 */
package com.selnodex.itop.model

import unnamed.ArrayListUtils
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * extend is typed Any, so its default is a fresh plain Any() that carries no data of its own.
 */
data class RecommendViewPagerWebViewBean(
    val code: String? = "",
    val `data`: Data? = Data(),
    val extend: Any? = Any(),
    val message: String? = "",
    val remark: String? = ""
) {
    /**
     * total is stored separately and is not derived from the size of rows.
     */
    data class Data(
        val rows: List<Row>? = ArrayListUtils.emptyList(),
        val total: Int? = 0
    ) {
        /**
         * The var properties (counts, is_* flags, location and type fields) can be changed in
         * place; as data class properties they count in equals and hashCode, so changing one also
         * changes equality.
         */
        data class Row(
            val activity_id: Int? = 0,
            val activity_production_type: Int? = 0,
            var article_type: Int? = 0,
            val browse_count: Int? = 0,
            var collection_count: Int? = 0,
            var comment_count: Int? = 0,
            val cover_img: String? = "",
            val create_datetime: String? = "",
            val description: String? = "",
            val friendly_count: FriendlyCount? = FriendlyCount(),
            val head_img: String? = "",
            val id: Long? = 0,
            val is_activity: Int? = 0,
            var is_collection: Boolean? = false,
            var is_follow: Boolean? = false,
            var is_praise: Boolean? = false,
            val nesting_url: String? = "",
            val nickname: String? = "",
            var praise_count: Int? = 0,
            val price: Double? = 0.0,
            val public_order_max_reward_price: Double? = 0.0,
            val product_id: Int? = 0,
            val public_order: Boolean? = false,
            val public_order_enabled: Boolean? = false,
            val public_order_forward_enabled: Boolean? = false,
            val public_order_id: Int? = 0,
            val public_order_read_duration: Int? = 0,
            var public_order_read_enabled: Boolean? = false,
            val publish_datetime: String? = "",
            val share_description: String? = "",
            val share_title: String? = "",
            val share_url: String? = "",
            val title: String? = "",
            val recommended_areas: String? = "",
            var transmit_count: Int? = 0,
            var public_order_location_lng: Double? = 0.0,
            var public_order_location_lat: Double? = 0.0,
            var public_order_location_range: Int? = 0,
            var recommend_article_type: Int? = 0,
            val url: String? = "",
            val share_img: String? = "",
            val user_id: Int? = 0
        ):MultiItemEntity{
            // Holds the same five counters as Row, but as Strings, not Ints.
            data class FriendlyCount(
                val browse_count: String? = "",
                val collection_count: String? = "",
                val comment_count: String? = "",
                val praise_count: String? = "",
                val transmit_count: String? = ""
            )
            // A null article_type gives type 0; article_type 3 gives 3, and since it is a var,
            // reassigning it changes the reported type.
            override fun getItemType(): Int {
                return article_type ?: 0
            }
        }


    }
}
