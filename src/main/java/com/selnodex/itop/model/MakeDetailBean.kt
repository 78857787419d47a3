/*
 * Holds a response with a status wrapper (code, message, remark, extend) around a nested Data
 * record, which holds a FriendlyCount pair; every property is nullable and has a default.
 */
package com.selnodex.itop.model

/**
 * Calling it with no arguments gives a non-null Data() and a plain Any() for extend, but an
 * explicit null still passes through.
 */
data class MakeDetailBean(
    val code: String? = "",
    val data: Data? = Data(),
    val extend: Any? = Any(),
    val message: String? = "",
    val remark: String? = ""
) {
  data class Data(
      val browse_count: Int? = 0,
      val collection_count: Int? = 0,
      val trade_tag_id: Int? = 0,
      val scene_tag_id: Int? = 0,
      val check_status: Int? = 0,
      val cover_img: String? = "",
      val description: String? = "",
      val friendly_count: FriendlyCount? = FriendlyCount(),
      val head_img: String? = "",
      val id: Long? = 0,
      val is_collection: Boolean? = false,
      val is_follow: Boolean? = false,
      val is_payment: Boolean? = false,
      val is_praise: Boolean? = false,
      val nickname: String? = "",
      val price: Double? = 0.0,
      val product_type: Int? = 0,
      val share_description: String? = "",
      val share_img: String? = "",
      val share_title: String? = "",
      val share_url: String? = "",
      val title: String? = "",
      val url: String? = "",
      val user_id: Long? = 0
  ) {
    /**
     * These counts are Strings, while Data's counts of the same names are Ints.
     */
    data class FriendlyCount(
        val browse_count: String? = "",
        val collection_count: String? = ""
    )
  }
}
