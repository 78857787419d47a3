/*
 * Models a response envelope that wraps a paged list of work rows together with a code, message
 * and remark. Every property is nullable and defaulted, so each class can be built with no
 * arguments. Row implements MultiItemEntity, so a multi-type list adapter can ask each row for its
 * view type.
 */
package com.selnodex.itop.model.my

import com.chad.library.adapter.base.entity.MultiItemEntity

data class MyWorkBean(
    val code: String? = "",
    val `data`: Data? = Data(),
    val `extend`: Any? = Any(),
    val message: String? = "",
    val remark: String? = ""
) {
    /**
     * The total count is stored apart from rows, and nothing here requires it to equal rows.size.
     */
    data class Data(
        val rows: List<Row>? = listOf(),
        val total: Int? = 0
    ) {
        data class Row(
            val browse_count: Int? = 0,
            val check_status: Int? = 0,
            val collection_count: Int? =0,
            val commend: Boolean? = false,
            val commend_datetime: String? = "",
            val cover_img: String? = "",
            val create_datetime: String? = "",
            val description: String? = "",
            val friendly_count: FriendlyCount? = FriendlyCount(),
            val id: Long? = 0L,
            val is_h5_video: Boolean? = false,
            val product_id: Int? = 0,
            val product_type: Int? = 0,
            val publish_datetime: String? = "",
            val publish_type: Int? = 0,
            val share_description: String? = "",
            val share_img: String? = "",
            val share_title: String? = "",
            val url: String? = "",
            val share_url: String? = "",
            val show: Boolean? = false,
            val is_public_order: Boolean? = false,
            val title: String? = "",
            val update_datetime: String? = "",
            val user_id: Long? = 0L,
            val data_last_public_order_id:Long=0,
            var last_public_order_id:Long?=0,
            // The getter is renamed so it does not clash with getItemType() below
            @get:JvmName("getItemTypeValue")
            var itemType: Int? = 0
        ): MultiItemEntity {
            /**
             * Returns itemType when set and 0 when it is null, so every row yields a view type,
             * for example itemType = null gives 0.
             */
            override fun getItemType(): Int {
                return itemType ?: 0
            }

            /**
             * These counts are held as strings, unlike the Int counts on Row.
             */
            data class FriendlyCount(
                val browse_count: String? = "",
                val collection_count: String? = ""
            )
        }
    }
}
