/*
 * Models a response whose data holds one alipay_account string; every field has a default, so it
 * needs no arguments.
 */
package com.selnodex.itop.model

data class GetAliAccountBean(
    val code: String? = "",
    val `data`: Data? = Data(),
    val extend: Any? = Any(),
    val message: String? = "",
    val remark: Any? = Any()
) {
    data class Data(
        val alipay_account: String? = ""
    )
}
