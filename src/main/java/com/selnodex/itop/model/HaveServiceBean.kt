/*
 * Mutable response holder whose data is one nullable Boolean, without defaults.
 */
package com.selnodex.itop.model

data class HaveServiceBean(
    var code: String?,
    var data: Boolean?,
    var message: String?,
    var remark: String?
)
