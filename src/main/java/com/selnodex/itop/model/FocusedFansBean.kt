/*
 * Holds a response's code, message, remark and data; all four must be given.
 */
package com.selnodex.itop.model

data class FocusedFansBean(
    var code: String?,
    var `data`: Data?,
    var message: String?,
    var remark: String?
)
