/*
 * Models a comment-list response: an envelope with status text fields wraps a Data object that
 * holds the comment rows and a total. Each Row is a top-level comment that a list adapter can
 * expand, with Reply as its child type. Both Row and Reply report a view type through getItemType.
 * A Row defaults to type 1 and a Reply to type 2, so the two render differently unless item_type
 * is changed.
 */
package com.selnodex.itop.model

import unnamed.ArrayListUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.entity.AbstractExpandableItem

/**
 *  @des 评论列表
 */
data class CommentsListBean(
    val code: String? = "",
    val data: Data? = Data(),
    val extend: String? = "",
    val message: String? = "",
    val remark: String? = ""
){
    /**
     * rows defaults to an empty list from ArrayListUtils, and total is stored apart from it, so
     * rows.size need not equal total.
     */
    data class Data(
        val rows: List<Row>? = ArrayListUtils.emptyList(),
        val total: Int? = 0
    ){
        /**
         * Row is both an expandable item whose children are typed as Reply and a multi-item
         * entity. Its replys field is an ordinary mutable list, and nothing in this class copies
         * it into the expandable children.
         */
        data class Row(
            var channel_type: Int? = 0,
            var comment_img: String? = "",
            var content: String? = "",
            var create_datetime: String? = "",
            var create_friendly_time: String? = "",
            var id: Int? = 0,
            var parent_id: Int? = 0,
            var parent_name: Int? = 0,
            var praise_count: Int? = 0,
            var reply_author_head_img: String? = "",
            var reply_author_id: Int? = 0,
            var reply_author_nickname: String? = "",
            var reply_content: String? = "",
            var reply_count: Int? = 0,
            var reply_id: Int? = 0,
            var replys: MutableList<Reply>? = arrayListOf(),
            var target_id: Int? = 0,
            var target_title: String? = "",
            var user_certification_status: Int? = 0,
            var user_head_img: String? = "",
            var user_id: Int? = 0,
            var item_type: Int? = 1,
            var user_name: String? = "",
            var user_praise: Boolean? = false
        ) : AbstractExpandableItem<Row.Reply>(),MultiItemEntity{
            /**
             * Top-level comments are always level 0; Reply does not override getLevel, so nesting
             * depth comes only from the AbstractExpandableItem parent and child relation.
             */
            override fun getLevel(): Int {
                return 0
            }

            override fun getItemType(): Int {
                // A null item_type falls back to 1, the same as the default, so a Row built with
                // item_type = null still reports type 1.
                return item_type ?: 1
            }
            /**
             * Reply is not expandable itself, though it has its own nested replys list; its
             * reply_author_head_img is typed Any?, unlike the String in Row.
             */
            data class Reply(
                var channel_type: Int? = 0,
                var comment_img: String? = "",
                var content: String? = "",
                var create_datetime: String? = "",
                var create_friendly_time: String? = "",
                var id: Int? = 0,
                var parent_id: Int? = 0,
                var parent_name: Int? = 0,
                var praise_count: Int? = 0,
                var reply_author_head_img: Any? = Any(),
                var reply_author_id: Int? = 0,
                var reply_author_nickname: String? = "",
                var reply_content: String? = "",
                var reply_count: Int? = 0,
                var reply_id: Int? = 0,
                var replys: MutableList<Reply>? = arrayListOf(),
                var target_id: Int? = 0,
                var target_title: String? = "",
                var user_certification_status: Int? = 0,
                var user_head_img: String? = "",
                var user_id: Int? = 0,
                var item_type: Int? = 2,
                var user_name: String? = "",
                var user_praise: Boolean? = false
            ):MultiItemEntity{
                override fun getItemType(): Int {
                    // A null item_type yields 2, which keeps replies apart from top-level rows
                    // (type 1) unless the field is set to another value.
                    return item_type ?: 2
                }
            }
        }
    }
}
