/*
 * Models a response envelope that holds resource rows, and each row carries its poster's user
 * details in nested data classes. Every property is nullable and has a default, so each level can
 * be built with no arguments. A default envelope already holds an empty Data with no rows and a
 * total of 0.
 */
package com.selnodex.itop.model

data class ResourceInterchangeBean(
    val code: String? = "",
    val `data`: Data? = Data(),
    val extend: String? = "",
    val message: String? = "",
    val remark: String? = ""
) {
    /**
     * Nothing here ties total to rows, so total need not equal rows.size.
     */
    data class Data(
        val rows: List<Row>? = emptyList(),
        val total: Int? = 0
    ) {
        /**
         * check_status is the only var, so it can change in place; data class equals and hashCode
         * include it, so changing it alters how a row compares or hashes.
         */
        data class Row(
            val area: String? = "",
            val checkTimeSpan: String? = "",
            val check_datetime: String? = "",
            var check_status: Int? = 0,
            val city: String? = "",
            val effective_duration: String? = "",
            val exchange_type: Int? = 0,
            val expire_datetime: String? = "",
            val expire_text: String? = "",
            val id: Int? = 0,
            val ifDoFavoriate: Boolean? = false,
            val province: String? = "",
            val publish_datetime: String? = "",
            val resource_pictures: String? = "",
            val resource_provide: String? = "",
            val resource_require_subject: String? = "",
            val resource_required_details: String? = "",
            val resource_type_name: String? = "",
            val share_description: String? = "",
            val share_img: String? = "",
            val share_title: String? = "",
            val share_url: String? = "",
            val trade: String? = "",
            val trade_name: String? = "",
            val user_id: Int? = 0,
            val user_info: UserInfo? = UserInfo()
        ) {
            /**
             * A default Row builds its own default UserInfo, with every number 0 and every string
             * empty.
             */
            data class UserInfo(
                val city: String? = "",
                val head_img: String? = "",
                val id: Int? = 0,
                val nickname: String? = "",
                val phone: String? = "",
                val province: String? = "",
                val unite_nickname: String? = "",
                val update_datetime: String? = "",
                val user_id: Int? = 0,
                val user_type: Int? = 0
            )
        }
    }
}
