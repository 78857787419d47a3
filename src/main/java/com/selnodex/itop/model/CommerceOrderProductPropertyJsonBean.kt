/*
 * Wraps a nullable, mutable list of title/value pairs whose values stay reassignable.
 */
package com.selnodex.itop.model

data class CommerceOrderProductPropertyJsonBean(
    val list: MutableList<X>?
) {
    data class X(
        val title: String?,
        var value: String?
    )
}
