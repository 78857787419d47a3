/*
 * Holds a product detail response as three nested immutable data classes: an outer envelope with
 * string status fields, a Data holder, and a flat Product record. Every property is nullable and
 * has a default, so each class can be built with no arguments. A default envelope builds a default
 * Data, which in turn builds a default Product. Nothing is computed here, so callers read through
 * the chain data?.product?.field and must handle null at each step. Defaults apply only when an
 * argument is omitted, not when null is passed explicitly.
 */
package com.selnodex.itop.model

/**
 * Equality, hashCode, toString and copy come from the data class and cover all five properties.
 * copy(data = ...) replaces the whole nested Data rather than merging fields into it.
 */
data class ProductDetailBean(
    val code: String? = "",
    val `data`: Data? = Data(),
    val extend: String? = "",
    val message: String? = "",
    val remark: String? = ""
) {
    /**
     * Wraps a single product. The default expression runs on each construction, so every Data
     * built without arguments gets its own new Product instead of sharing one.
     */
    data class Data(
        val product: Product? = Product()
    ) {
        /**
         * Flat record of product, article, case and sharing fields whose defaults are zero, false,
         * 0.0 or the empty string. The five Any-typed fields default to separate new Any()
         * objects, which compare by identity. As a result Product() == Product() is false, and two
         * default-built envelopes are never equal. Here id is a Long, while the other id fields
         * are Int.
         */
        data class Product(
            val activity_id: Int? = 0,
            val activity_production_type: Int? = 0,
            val animation_area: Int? = 0,
            val articleh5_child_tag_id: Int? = 0,
            val articleh5_city_code: Any? = Any(),
            val articleh5_commend: Boolean? = false,
            val articleh5_cover_img: String? = "",
            val articleh5_description: Any? = Any(),
            val articleh5_group_id_list: Any? = Any(),
            val articleh5_parent_tag_id: Int? = 0,
            val articleh5_province_code: Any? = Any(),
            val articleh5_public_order: Boolean? = false,
            val articleh5_public_order_id: Int? = 0,
            val articleh5_title: String? = "",
            val articleh5_visible_type: Int? = 0,
            val browse_count: Int? = 0,
            val buy_user_id: Int? = 0,
            val case_cover_img: String? = "",
            val case_customer_name: String? = "",
            val case_description: String? = "",
            val case_title: String? = "",
            val check_status: Int? = 0,
            val collection_count: Int? = 0,
            val commend: Boolean? = false,
            val commend_check_status: Int? = 0,
            val commend_datetime: String? = "",
            val comment_count: Int? = 0,
            val cover_img: String? = "",
            val create_datetime: String? = "",
            val description: String? = "",
            val font_area: Int? = 0,
            val id: Long? = 0,
            val image_area: Int? = 0,
            val importance: Int? = 0,
            val is_activity: Int? = 0,
            val is_delete: Boolean? = false,
            val is_draft_delete: Boolean? = false,
            val is_h5_video: Boolean? = false,
            val is_lock: Boolean? = false,
            val is_publish: Boolean? = false,
            val is_template_delete: Boolean? = false,
            val logo_off: Int? = 0,
            val operational_content: String? = "",
            val original_price: Double? = 0.0,
            val other_area: Int? = 0,
            val parent_product_id: Int? = 0,
            val platformcommend: Boolean? = false,
            val platformcommend_datetime: String? = "",
            val praise_count: Int? = 0,
            val pre_commend_datetime: String? = "",
            val price: Double? = 0.0,
            val product_cover_img: String? = "",
            val product_description: String? = "",
            val product_json: String? = "",
            val product_price: Double? = 0.0,
            val product_smartcard: Any? = Any(),
            val product_tags: String? = "",
            val product_title: String? = "",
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
