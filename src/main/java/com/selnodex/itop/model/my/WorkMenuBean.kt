/*
 * Holds one menu entry whose properties are all mutable and nullable, defaulting to zero, an empty
 * string or false.
 */
package com.selnodex.itop.model.my

data class WorkMenuBean(
    var id: Long? = 0,

    var product_id: Int? = 0,

    var data_last_public_order_id: Long? = 0,

    var last_public_order_id: Long? = 0,

    var publish_type: Int? = 0,

    var title: String? = "",

    var url: String? = "",

    var cover_img: String? = "",

    var description: String? = "",

    var is_public_order: Boolean? = false
        ) {

}
