/*
 * Holds a response's code, message, remark, extend value and nested data; every field is nullable
 * and defaulted.
 */
package com.selnodex.itop.model

data class RedEnvelopesSucceed(
    val code: String? = "",
    val data: Data? = Data(),
    val extend: Any? = Any(),
    val message: String? = "",
    val remark: String? = ""
) {
    /**
     * Nested payload pairing a result string with reward_price, which defaults to 0.0.
     */
    data class Data(
        val result: String? = "",
        val reward_price: Double? = 0.0
    )
}
