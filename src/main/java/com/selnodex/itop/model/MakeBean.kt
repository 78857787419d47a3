package com.selnodex.itop.model

import unnamed.ArrayListUtils
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Every field is nullable with a default, so a parsed response missing any key still builds;
 * callers must still handle explicit nulls.
 */
data class MakeBean(
    val code: String? = "",
    val `data`: Data? = Data(),
    val extend: Any? = Any(),
    val message: String? = "",
    val remark: String? = ""
) {
    data class Data(

        val rows: List<Row>? = ArrayListUtils.emptyList(),

        val total: Int? = 0
    ){

        /**
         * The property accessors are renamed on the JVM so the Kotlin getter does not clash with
         * the getItemType override required by MultiItemEntity.
         */
        data class Row(
        val activity_id: Int? = 0,
        val activity_production_type: Int? = 0,
        val browse_count: Int? = 0,
        val cover_img: String? = "",
        val description: String? = "",
        val head_img: String? = "",
        val nickname: String? = "",
        val user_id: Int? = 0,
        val id: Long? = 0,
        val is_activity: Int? = 0,
        val collection_count: Int? = 0,
        val price: Double? = 0.0,
        val title: String? = "",
        val url: String? = "",
        @set:JvmName("setItemType")
        @get:JvmName("getItemType_2")
        var itemType: Int? = 0
        ) :MultiItemEntity {

            // A missing item type is reported as 0
            override fun getItemType(): Int {
                return itemType ?: 0
            }
        }
    }
}
