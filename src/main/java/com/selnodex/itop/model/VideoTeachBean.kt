/*
 * Holds a response of code, message, remark and extend values wrapping a Data object, which
 * carries a list of Row records and a total count.
 */
package com.selnodex.itop.model

data class VideoTeachBean(
        val code: String? = "",
        val `data`: Data? = Data(),
        val extend: Any? = Any(),
        val message: String? = "",
        val remark: String? = ""
) {
    data class Data(
            val rows: List<Row>? = emptyList(),
            val total: Int? = 0
    ) {
        /**
         * Every field is nullable but defaults to an empty string or zero, so callers must still
         * handle a null that is passed in explicitly.
         */
        data class Row(
                val browse_count: Int? = 0,
                val cover_img: String? = "",
                val create_datetime: String? = "",
                val create_user_id: Int? = 0,
                val head_img: String? = "",
                val id: Int? = 0,
                val nickname: String? = "",
                val parent_id: Int? = 0,
                val title: String? = "",
                val url: String? = "",
                val user_id: Int? = 0
        )
    }
}
