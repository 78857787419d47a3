/*
 * Models a banner response whose status strings wrap a list of entries, each entry carrying media
 * URLs, target identifiers and creation details.
 */
package com.selnodex.itop.model

/**
 * Every property has a default, so the class can be built with any subset of arguments, but each
 * value can still be null.
 */
data class BannerAvdBean(
    val code: String? = "",
    val data: List<Data>? = emptyList(),
    val extend: String? = "",
    val message: String? = "",
    val remark: String? = ""
) {
    /**
     * Text fields default to an empty string and numeric fields to 0 when not passed.
     */
    data class Data(
        val ads_type: String? = "",
        val ads_url: String? = "",
        val cover_url: String? = "",
        val create_datetime: String? = "",
        val id: Long? = 0,
        val link: String? = "",
        val nickname: String? = "",
        val redirection_url: String? = "",
        val source_type: String? = "",
        val target_id: Int? = 0,
        val target_type: Int? = 0,
        val target_url: String? = "",
        val title: String? = "",
        val user_id: Int? = 0
    )
}
