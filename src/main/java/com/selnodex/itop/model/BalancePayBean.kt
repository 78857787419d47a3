/*
 * Holds a nested, read-only result in three levels: an outer envelope with a status code and
 * message text, an inner Data with an order number, and a Product describing one item with its
 * prices, counts, flags and sharing details.
 */
package com.selnodex.itop.model

/**
 * Every property is a nullable val, so an instance cannot change and any absent value shows as
 * null. Callers must null-check each step, e.g. data?.product?.price.
 */
data class BalancePayBean(
    val code: String?,
    val data: Data?,
    val extend: String?,
    val message: String?,
    val remark: String?
) {
    /**
     * Nested inside the envelope, so it is named BalancePayBean.Data. order_no is a String, not a
     * number.
     */
    data class Data(
        val order_no: String?,
        val product: Product?
    ) {
        /**
         * Counts and status values are Int?, flags Boolean?, prices Double?. The Any? fields
         * (operational_content, publish_type, share_url) have no fixed type, so reading them needs
         * a type check or cast.
         */
        data class Product(
            val activity_id: Int?,
            val activity_production_type: Int?,
            val animation_area: Int?,
            val browse_count: Int?,
            val buy_user_id: Int?,
            val check_status: Int?,
            val collection_count: Int?,
            val commend: Boolean?,
            val commend_check_status: Int?,
            val commend_datetime: String?,
            val comment_count: Int?,
            val cover_img: String?,
            val create_datetime: String?,
            val description: String?,
            val font_area: Int?,
            val id: Int?,
            val image_area: Int?,
            val importance: Int?,
            val is_activity: Int?,
            val is_lock: Boolean?,
            val logo_off: Int?,
            val operational_content: Any?,
            val original_price: Double?,
            val other_area: Int?,
            val parent_product_id: Int?,
            val platformcommend: Boolean?,
            val platformcommend_datetime: String?,
            val praise_count: Int?,
            val pre_commend_datetime: String?,
            val price: Double?,
            val product_json: String?,
            val product_tags: String?,
            val product_type: Int?,
            val publish_datetime: String?,
            val publish_type: Any?,
            val sale_count: Int?,
            val share_description: String?,
            val share_img: String?,
            val share_title: String?,
            val share_url: Any?,
            val show: Boolean?,
            val title: String?,
            val update_datetime: String?,
            val url: String?,
            val user_id: Int?,
            val video_area: Int?
        )
    }
}
