/*
 * Models a response whose data holds one url string; every field, extend and remark included,
 * defaults to empty.
 */
package com.selnodex.itop.model

data class GetPreviewUrlBean(
    val code: String? = "",
    val `data`: Data? = Data(),
    val extend: String? = "",
    val message: String? = "",
    val remark: String? = ""
) {
    data class Data(
        val url: String? = ""
    )
}
