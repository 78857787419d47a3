/*
 * Turns comment beans into the item list for CommentAdapter. CommentsListBean.Data.Row entries
 * carry type 1, and their CommentsListBean.Data.Row.Reply sub items carry type 2.
 * toExpandableItems copies a whole page of rows, attaching each row's replies as sub items.
 * buildItems turns the single entity of a CommentBean into one item. For a reply it also changes
 * items the adapter already holds: it raises the owning row's reply_count, inserts into that row's
 * sub items and replys, then collapses and refreshes the row. The class keeps no state, so all
 * shared state lives in the adapter's items.
 */
package unnamed

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.selnodex.itop.adapter.CommentAdapter
import com.selnodex.itop.model.CommentBean
import com.selnodex.itop.model.CommentsListBean

class CommentMapper {
    /**
     * 构建大评论列表数据
     */
    fun toExpandableItems(bean: CommentsListBean?): ArrayList<MultiItemEntity> {
        val parentItems = ArrayList<MultiItemEntity>()
        // A null bean, data or rows gives an empty list, and a null row still yields a Row whose
        // fields are all null.
        bean?.data?.rows?.forEach { row ->
            val parentItem =
                CommentsListBean.Data.Row(
                    row?.channel_type,
                    row?.comment_img,
                    row?.content,
                    row?.create_datetime,
                    row?.create_friendly_time,
                    row?.id,
                    row?.parent_id,
                    row?.parent_name,
                    row?.praise_count,
                    row?.reply_author_head_img,
                    row?.reply_author_id,
                    row?.reply_author_nickname,
                    row?.reply_content,
                    row?.reply_count,
                    row?.reply_id,
                    row?.replys,
                    row?.target_id,
                    row?.target_title,
                    row?.user_certification_status,
                    row?.user_head_img,
                    row?.user_id,
                    1, // 父项类型
                    row?.user_name,
                    row?.user_praise
                )

            // 添加子项到父项
            row?.replys?.forEach {
                // Each reply becomes a new Reply built field by field with type 2, added in the
                // order of replys, while the Row's own replys field gets the list as passed.
                parentItem.addSubItem(CommentsListBean.Data.Row.Reply(
                    it?.channel_type,
                    it?.comment_img,
                    it?.content,
                    it?.create_datetime,
                    it?.create_friendly_time,
                    it?.id,
                    it?.parent_id,
                    it?.parent_name,
                    it?.praise_count,
                    it?.reply_author_head_img,
                    it?.reply_author_id,
                    it?.reply_author_nickname,
                    it?.reply_content,
                    it?.reply_count,
                    it?.reply_id,
                    it?.replys,
                    it?.target_id,
                    it?.target_title,
                    it?.user_certification_status,
                    it?.user_head_img,
                    it?.user_id,
                    2, // 子项类型
                    it?.user_name,
                    it?.user_praise
                ))
            }

            // Rows keep their input order.
            parentItems.add(parentItem)
        }

        return parentItems
    }

    /**
     * 构建评论列表数据
     */
    fun buildItems(
        adapter: CommentAdapter?,
        position: Int,
        bean: CommentBean?,
        itemType: Int,
    ): ArrayList<MultiItemEntity> {
        // With a null bean or data, contributes is null and every field passed below becomes null,
        // but an item is still built.
        val contributes = bean?.data?.entity
        val items = ArrayList<MultiItemEntity>()
        // Only itemType 1 and 2 are handled, and any other value returns an empty list.
        when (itemType) {
            // A new top-level comment needs no adapter lookup, so this branch reads neither
            // adapter nor position and returns just the new Row.
            1 -> {
                // 构建父项数据
                items.add(
                    CommentsListBean.Data.Row(
                        contributes?.channel_type,
                        contributes?.comment_img,
                        contributes?.content,
                        contributes?.create_datetime,
                        contributes?.create_friendly_time,
                        contributes?.id,
                        contributes?.parent_id,
                        contributes?.parent_name,
                        contributes?.praise_count,
                        contributes?.reply_author_head_img,
                        contributes?.reply_author_id,
                        contributes?.reply_author_nickname,
                        contributes?.reply_content,
                        contributes?.reply_count,
                        contributes?.reply_id,
                        contributes?.replys,
                        contributes?.target_id,
                        contributes?.target_title,
                        contributes?.user_certification_status,
                        contributes?.user_head_img,
                        contributes?.user_id,
                        itemType,
                        contributes?.user_name,
                        contributes?.user_praise
                    )
                )
            }
            // Where a reply goes depends on what sits at position. A Row (view type 1) gets it as
            // its first sub item, and a Reply (view type 2) gets it right after itself. A null
            // adapter or any other view type returns an empty list and changes nothing.
            2 -> {
                val tmpItemType = adapter?.getItemViewType(position)
                if (tmpItemType != null && tmpItemType == 1) {
                    val parentItem = adapter.getItem(position) as CommentsListBean.Data.Row
                    // 回复数加一
                    parentItem.reply_count = (parentItem.reply_count ?: 0) + 1

                    // The new Reply copies the entity's fields with type 2. It is then inserted at
                    // index 0 of both the sub items and replys, so it shows first and the two stay
                    // in the same order. replys is changed only when it is not null.
                    val subItem =
                        CommentsListBean.Data.Row.Reply(
                            contributes?.channel_type,
                            contributes?.comment_img,
                            contributes?.content,
                            contributes?.create_datetime,
                            contributes?.create_friendly_time,
                            contributes?.id,
                            contributes?.parent_id,
                            contributes?.parent_name,
                            contributes?.praise_count,
                            contributes?.reply_author_head_img,
                            contributes?.reply_author_id,
                            contributes?.reply_author_nickname,
                            contributes?.reply_content,
                            contributes?.reply_count,
                            contributes?.reply_id,
                            contributes?.replys,
                            contributes?.target_id,
                            contributes?.target_title,
                            contributes?.user_certification_status,
                            contributes?.user_head_img,
                            contributes?.user_id,
                            itemType,
                            contributes?.user_name,
                            contributes?.user_praise
                        )
                    // 添加子项数据到父项
                    parentItem.addSubItem(0, subItem)
                    // 将数据也添加到子项列表中
                    parentItem.replys?.add(0, subItem)
                    // 更新item
                    items.add(parentItem)

                    // An expanded row is collapsed first, so in both cases the row ends collapsed
                    // and is then redrawn at position.
                    if (parentItem.isExpanded) {
                        // 展开状态，先收起再刷新
                        adapter.collapse(position)
                        adapter.refreshNotifyItemChanged(position)
                    } else {
                        // 收起状态，执行更新动作
                        adapter.refreshNotifyItemChanged(position)
                    }
                } else if (tmpItemType != null && tmpItemType == 2) {
                    // The item at position is a Reply. getParentPosition gives the index of the
                    // Row whose sub items hold it, and that Row's count is raised the same
                    // null-as-zero way.
                    val parentItem = adapter.getItem(position) as CommentsListBean.Data.Row.Reply
                    // 获取当前item的父item位置
                    val parentPosition = adapter.getParentPosition(parentItem)
                    val topItem = adapter.getItem(parentPosition) as CommentsListBean.Data.Row
                    topItem.reply_count = (topItem.reply_count ?: 0) + 1

                    // 构建子项数据
                    val subItem =
                        CommentsListBean.Data.Row.Reply(
                            contributes?.channel_type,
                            contributes?.comment_img,
                            contributes?.content,
                            contributes?.create_datetime,
                            contributes?.create_friendly_time,
                            contributes?.id,
                            contributes?.parent_id,
                            contributes?.parent_name,
                            contributes?.praise_count,
                            contributes?.reply_author_head_img,
                            contributes?.reply_author_id,
                            contributes?.reply_author_nickname,
                            contributes?.reply_content,
                            contributes?.reply_count,
                            contributes?.reply_id,
                            contributes?.replys,
                            contributes?.target_id,
                            contributes?.target_title,
                            contributes?.user_certification_status,
                            contributes?.user_head_img,
                            contributes?.user_id,
                            itemType,
                            contributes?.user_name,
                            contributes?.user_praise
                        )
                    // 找到当前二级回复在一级评论中的位置，将回复的内容插入到该回复之后
                    val size = topItem.replys?.size ?: 0
                    // Replies are matched by id in replys, and the new one is inserted just after
                    // the match at the same index in the sub items, which assumes both lists share
                    // one order. For example, with replys [A, B] and A at position, the reply
                    // lands at index 1, giving [A, new, B].
                    for (res in 0 until size) {
                        if (parentItem.id == topItem.replys?.get(res)?.id) {
                            // 添加子项数据到父项
                            topItem.addSubItem(res + 1, subItem)
                            // 将数据也添加到子项列表中
                            topItem.replys?.add(res + 1, subItem)
                        }
                    }
                    // 更新item
                    items.add(parentItem)

                    // Collapse and refresh target parentPosition, the owning Row, since its count
                    // and sub items changed rather than the item at position.
                    if (topItem.isExpanded) {
                        // 展开状态，先收起再刷新
                        adapter.collapse(parentPosition)
                        adapter.refreshNotifyItemChanged(parentPosition)
                    } else {
                        // 收起状态，执行更新动作
                        adapter.refreshNotifyItemChanged(parentPosition)
                    }
                }
            }
        }

        // Type 1 returns exactly one new Row, while type 2 returns at most one item, the one found
        // at position.
        return items
    }
}
