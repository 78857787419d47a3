/*
 * Error envelope whose data and extend default to a plain Any, not null.
 */
package com.selnodex.itop.model

data class ErrorBean(
    val code: String? = "",
    val data: Any? = Any(),
    val extend: Any? = Any(),
    val message: String? = "",
    val remark: String? = ""
)
