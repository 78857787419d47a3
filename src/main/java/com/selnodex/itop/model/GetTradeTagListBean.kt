/*
 * Holds a response with a code, messages and a list of category tags, where each tag nests child
 * tags. Every field is nullable with a default, so any level can be built with no arguments.
 */
package com.selnodex.itop.model

/**
 * 类目标签列表数据
 */
data class GetTradeTagListBean(
    val code: String? = "",
    val data: List<Data>? = emptyList(),
    val extend: Any? = Any(),
    val message: String? = "",
    val remark: String? = ""
) {
    /**
     * A top-level tag, with the same fields as Children but its own type.
     */
    data class Data(
        val childrenList: List<Children>? = emptyList(),
        val icon: String? = "",
        val id: Int? = 0,
        val index: Int? = 0,
        val is_enabled: Int? = 0,
        val name: String? = "",
        val parent_id: Int? = 0,
        val tag_type: Int? = 0
    ) {
        /**
         * Children refers to itself through childrenList, so tags can nest to any depth.
         */
        data class Children(
            val childrenList: List<Children>? = emptyList(),
            val icon: String? = "",
            val id: Int? = 0,
            val index: Int? = 0,
            val is_enabled: Int? = 0,
            val name: String? = "",
            val parent_id: Int? = 0,
            val tag_type: Int? = 0
        )
    }
}
