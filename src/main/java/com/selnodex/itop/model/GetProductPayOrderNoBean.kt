/*
 * Nested immutable data classes describe a response envelope with a status code, message, remark
 * and an untyped extend value, plus a data part that wraps one entity record. Every property at
 * every level is nullable, so any absent value shows up as null rather than failing construction.
 */
package com.selnodex.itop.model

/**
 * With no default values, all five arguments must be passed explicitly, even if null; equality and
 * copy work on all five by value.
 */
data class GetProductPayOrderNoBean(
    val code: String?,
    val data: Data?,
    val extend: Any?,
    val message: String?,
    val remark: String?
) {
    /**
     * Reading a field takes a safe call at each level, so bean.data?.entity?.price gives null if
     * data or entity is null.
     */
    data class Data(
        val entity: Entity?
    ) {
        /**
         * Properties typed Any? need a cast before use. price is a Double? and original_price an
         * Int?, so comparing 100 with 99.5 first needs a conversion to 100.0.
         */
        data class Entity(
            val activity_id: Int?,
            val activity_production_type: Int?,
            val animation_area: Int?,
            val articleH5_city_code: Any?,
            val articleH5_cover_img: Any?,
            val articleH5_description: Any?,
            val articleH5_province_code: Any?,
            val articleH5_title: Any?,
            val browse_count: Int?,
            val buy_user_id: Int?,
            val case_cover_img: Any?,
            val case_customer_name: Any?,
            val case_description: Any?,
            val case_title: Any?,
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
            val id: Long?,
            val image_area: Int?,
            val importance: Int?,
            val is_activity: Int?,
            val is_lock: Boolean?,
            val logo_off: Int?,
            val operational_content: String?,
            val original_price: Int?,
            val other_area: Int?,
            val parent_product_id: Int?,
            val platformcommend: Boolean?,
            val platformcommend_datetime: String?,
            val praise_count: Int?,
            val pre_commend_datetime: String?,
            val price: Double?,
            val product_cover_img: Any?,
            val product_description: Any?,
            val product_json: String?,
            val product_price: Any?,
            val product_smartcard: Any?,
            val product_tags: String?,
            val product_title: Any?,
            val product_type: Int?,
            val publish_datetime: String?,
            val publish_type: String?,
            val sale_count: Int?,
            val share_description: String?,
            val share_img: String?,
            val share_title: String?,
            val share_url: String?,
            val show: Boolean?,
            val title: String?,
            val update_datetime: String?,
            val url: String?,
            val user_id: Int?,
            val video_area: Int?
        )
    }
}
