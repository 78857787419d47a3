/*
 * Holds a response envelope whose data payload carries an order number and one product record, as
 * three nested immutable data classes. The outer class keeps code, message, extend and remark as
 * strings beside the Data payload, and Data nests a single Product. Every constructor parameter
 * has a default, so each class can be built with no arguments. A default outer instance builds a
 * Data, which in turn builds a Product. All properties are nullable even though their defaults are
 * non-null, so readers must still allow for null on any field.
 */
package com.selnodex.itop.model

/**
 * As a data class, its equals, hashCode, toString and copy cover all five properties, including
 * the nested Data. The code and message values are kept as plain strings, with no parsing or
 * checks on their contents.
 */
data class UpdateReleaseBean(
    val code: String? = "",
    val `data`: Data? = Data(),
    val extend: String? = "",
    val message: String? = "",
    val remark: String? = ""
) {
    /**
     * A default Data holds an empty orderNo and a fresh Product, so two Data values compare equal
     * only when their orderNo and Product values are both equal.
     */
    data class Data(
        val orderNo: String? = "",
        val product: Product? = Product()
    ) {
        /**
         * Flat record of product fields whose snake_case names are kept as they stand. Dates are
         * plain strings and the three prices are Doubles, with no conversion in this class. The
         * case_title default is a new Any() for each instance, and Any compares by identity. So
         * two Products that both keep the default case_title are never equal under the generated
         * equals unless that field is given equal values.
         */
        data class Product(
            val activity_id: Int? = 0,
            val activity_production_type: Int? = 0,
            val animation_area: Int? = 0,
            val articleh5_child_tag_id: Int? = 0,
            val articleh5_city_code: String? = "",
            val articleh5_commend: Boolean? = false,
            val articleh5_cover_img: String? = "",
            val articleh5_description: String? = "",
            val articleh5_group_id_list: String? = "",
            val articleh5_id: Int? = 0,
            val articleh5_parent_tag_id: Int? = 0,
            val articleh5_province_code: String? = "",
            val articleh5_public_order: Boolean? = false,
            val articleh5_public_order_id: Int? = 0,
            val articleh5_title: String? = "",
            val articleh5_visible_type: Int? = 0,
            val browse_count: Int? = 0,
            val buy_user_id: Int? = 0,
            val case_cover_img: String? = "",
            val case_customer_name: String? = "",
            val case_description: String? = "",
            val case_id: Int? = 0,
            val case_title: Any? = Any(),
            val check_status: Int? = 0,
            val collection_count: Int? = 0,
            val commend: Boolean? = false,
            val commend_check_status: Int? = 0,
            val commend_datetime: String? = "",
            val comment_count: Int? = 0,
            val cover_img: String? = "",
            val create_datetime: String? = "",
            val description: String? = "",
            val draft_Share_description: String? = "",
            val draft_Share_img: String? = "",
            val draft_Share_title: String? = "",
            val draft_cover_img: String? = "",
            val draft_description: String? = "",
            val draft_operational_content: String? = "",
            val draft_product_functions: String? = "",
            val draft_product_json: String? = "",
            val draft_title: String? = "",
            val draft_video_area: Int? = 0,
            val font_area: Int? = 0,
            val id: Int? = 0,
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
            val operational_content: String? = "",
            val original_price: Double? = 0.0,
            val other_area: Int? = 0,
            val parent_product_id: Int? = 0,
            val platformcommend: Boolean? = false,
            val platformcommend_datetime: String? = "",
            val praise_count: Int? = 0,
            val pre_commend_datetime: String? = "",
            val price: Double? = 0.0,
            val product_Scene_tag_id: Int? = 0,
            val product_Trade_tag_id: Int? = 0,
            val product_cover_img: String? = "",
            val product_description: String? = "",
            val product_functions: String? = "",
            val product_json: String? = "",
            val product_price: Double? = 0.0,
            val product_smartcard: String? = "",
            val product_tags: String? = "",
            val product_title: String? = "",
            val product_type: Int? = 0,
            val publish_check_status: Int? = 0,
            val publish_datetime: String? = "",
            val publish_link_status: Int? = 0,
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
