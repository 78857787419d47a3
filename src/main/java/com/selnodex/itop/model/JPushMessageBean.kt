/*
 * Push message payload pairing a type code with a follow-article count.
 */
package com.selnodex.itop.model

/**
 * 极光推送消息数据
 */
data class JPushMessageBean(
    val data: Data? = Data(0),
    val type: Int? = 0
) {
    data class Data(
        val follow_article_count: Int? = 0
    )
}
