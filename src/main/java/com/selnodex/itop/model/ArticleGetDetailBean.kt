/*
 * Models the details of one article as nested data classes: an outer record of strings wrapping a
 * Data record of article fields, which wraps a FriendlyCount of count strings. Every property is
 * nullable with a default, so each class can be built with no arguments.
 */
package com.selnodex.itop.model

/**
 * ArticleGetDetailBean() yields empty strings and a fresh Data(); a property is null only when
 * null is passed explicitly.
 */
data class ArticleGetDetailBean(
	val code: String? = "",
	val data: Data? = Data(),
	val extend: String? = "",
	val message: String? = "",
	val remark: String? = ""
) {
	/**
	 * The var properties (follow, praise and collection flags, their counts, last_public_order_id,
	 * public_order_read_enabled) can change on an existing instance. check_status defaults to 1,
	 * every other number to zero.
	 */
	data class Data(
		val activity_id: Long? = 0,
		val data_last_public_order_id: Long? = 0,
		var last_public_order_id: Long? = 0,
		val activity_production_type: Int? = 0,
		val article_type: Int? = 0,
		val browse_count: Int? = 0,
		val certification_status: Int? = 0,
		var collection_count: Int? = 0,
		var comment_count: Int? = 0,
		val cover_img: String? = "",
		val create_datetime: String? = "",
		val description: String? = "",
		val friendly_count: FriendlyCount? = FriendlyCount(),
		val head_img: String? = "",
		val id: Long? = 0,
		val is_activity: Int? = 0,
		var is_collection: Boolean? = false,
		var is_follow: Boolean? = false,
		var is_praise: Boolean? = false,
		val nesting_url: String? = "",
		val nickname: String? = "",
		var praise_count: Int? = 0,
		val price: Double? = 0.0,
		val product_id: Long? = 0,
		val commend: Boolean? = false,
		val public_order: Boolean? = false,
		val recommended_areas: String? = "",
		val public_order_enabled: Boolean? = false,
		val public_order_forward_enabled: Boolean? = false,
		val check_status: Int? = 1,
		val public_order_id: Int? = 0,
		val public_order_max_reward_price: Double? = 0.0,
		val public_order_read_duration: Int? = 0,
		var public_order_read_enabled: Boolean? = false,
		val publish_datetime: String? = "",
		val parent_tag_id:String?="",
		val child_tag_id:String?="",
		val share_description: String? = "",
		val share_img: String? = "",
		val share_title: String? = "",
		val share_url: String? = "",
		val title: String? = "",
		val visible_type: Int? = 0,
		val transmit_count: Int? = 0,
		val location_range: Int?=0,
		val location_lng: Double?=0.0,
		val location_lat: Double?=0.0,
		val url: String? = "",
		val user_id: Long? = 0,
		val user_type: Int? = 0
	) {
		// Holds Data's five counts typed as String, each defaulting to empty.
		data class FriendlyCount(
			val browse_count: String? = "",
			val collection_count: String? = "",
			val comment_count: String? = "",
			val praise_count: String? = "",
			val transmit_count: String? = ""
		)
	}
}
