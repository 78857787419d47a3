/*
 * A mutable data class whose four fields may all be null; equals, hashCode and copy compare or
 * copy all four.
 */
package com.selnodex.itop.model

data class Row (
    var head_img: String?,
    var is_follow: Boolean?,
    var nickname: String?,
    var user_id: String?
)
