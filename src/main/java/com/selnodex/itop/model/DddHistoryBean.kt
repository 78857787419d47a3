/*
 * Response envelope around a single check status flag.
 */
package com.selnodex.itop.model

data class DddHistoryBean(
    val code: String? = "",
    val data: Data? = Data(),
    val extend: String? = "",
    val message: String? = "",
    val remark: String? = ""
) {
    /**
     * Inside this class, the name Data means this nested type, not the package-level Data.
     */
    data class Data(
        val check_status: Boolean? = false
    )
}
