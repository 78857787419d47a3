/*
 * Holds a resource interchange response as three nested immutable value classes: an envelope wraps
 * one Data record, which wraps one UserInfo record. Every property is nullable but has a default,
 * so each class can be built with no arguments. A default envelope builds a default Data, which
 * builds a default UserInfo. ifDoFavoriate is the only property declared var.
 */
package com.selnodex.itop.model

/**
 * Equality covers all five properties. extend defaults to a fresh Any(), which compares by
 * identity, so two envelopes built with defaults are not equal unless they share one extend
 * object.
 */
data class ResourceInterchangeDetailsBean(val code: String?="",
                                          val `data`: Data?= Data(),
                                          val extend: Any?= Any(),
                                          val message: String?="",
                                          val remark: String?="") {
    /**
     * Nested rather than inner, so a Data keeps no reference to its envelope. Because
     * ifDoFavoriate is var, changing it alters hashCode while a Data sits in a hash set or map.
     */
    data class Data(val area: String?="",
                    val check_datetime: String?="",
                    val check_status: Int?=0,
                    val effective_duration: String?="",
                    val exchange_type: Int?=0,
                    val expire_datetime: String?="",
                    val expire_text: String?="",
                    val id: Long?=0,
                    val publish_datetime: String?="",
                    val resource_pictures: String?="",
                    val resource_provide: String?="",
                    val resource_require_subject: String?="",
                    val resource_required_details: String?="",
                    val resource_type_name: String?="",
                    val trade: String?="",
                    val trade_name: String?="",
                    val checkTimeSpan: String?="",
                    val province: String?="",
                    val city: String?="",
                    val share_title: String?="",
                    val share_url: String?="",
                    val share_img: String?="",
                    val share_description: String?="",
                    val user_id: Int?=0,
                    var ifDoFavoriate: Boolean?= false,
                    val user_info: UserInfo?= UserInfo()) {
        /**
         * id is Int and user_id is Long. Both default to 0, while price and total_reward_price
         * default to 0.0.
         */
        data class UserInfo(val age: Int?=0,
                            val city: String?="",
                            val create_datetime: String?="",
                            val head_img: String?="",
                            val ibean_count: Int?=0,
                            val id: Int?=0,
                            val nickname: String?="",
                            val price: Double?=0.0,
                            val province: String?="",
                            val sex: Int?=0,
                            val total_reward_price: Double?=0.0,
                            val unite_nickname: String?="",
                            val update_datetime: String?="",
                            val phone: String?="",
                            val user_id: Long?=0,
                            val user_type: Int?=0,
                            val username: String?="")
    }
}
