/*
 * Models a comment response as nested data classes: an envelope with code, message and remark
 * wraps Data, which wraps one Entity describing a single comment. Every property is nullable, but
 * each default is non-null, so a no-argument instance holds empty strings, zeros, false or fresh
 * empty objects.
 */
package com.selnodex.itop.model

/**
 * The default for extend is a bare Any instance with no fields.
 */
data class CommentBean(
    val code: String? = "",
    val data: Data? = Data(),
    val extend: Any? = Any(),
    val message: String? = "",
    val remark: String? = ""
) {
    data class Data(
        val entity: Entity? = Entity()
    ) {
        /**
         * Replies reuse the Reply type from CommentsListBean, and replys is the only var, so its
         * list can be swapped after construction.
         */
        data class Entity(
            val channel_type: Int? = 0,
            val comment_img: String? = "",
            val content: String? = "",
            val create_datetime: String? = "",
            val create_friendly_time: String? = "",
            val id: Int? = 0,
            val parent_id: Int? = 0,
            val parent_name: Int? = 0,
            val praise_count: Int? = 0,
            val reply_author_head_img: String? = "",
            val reply_author_id: Int? = 0,
            val reply_author_nickname: String? = "",
            val reply_content: String? = "",
            val reply_count: Int? = 0,
            val reply_id: Int? = 0,
            var replys: MutableList<CommentsListBean.Data.Row.Reply>? = ArrayList(),
            val target_id: Int? = 0,
            val target_title: String? = "",
            val user_certification_status: Int? = 0,
            val user_head_img: String? = "",
            val user_id: Int? = 0,
            val user_name: String? = "",
            val user_praise: Boolean? = false
        )
    }
}
