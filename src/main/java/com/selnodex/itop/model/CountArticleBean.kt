/*
 * Holds article statistics as nested immutable data classes: a wrapper with code, message and
 * remark strings around a Data object of totals and per-date lists. Every property is nullable yet
 * defaulted, so each class can be built with no arguments, and readers must still handle null.
 */
package com.selnodex.itop.model

/**
 * Because extend defaults to a new Any() instance, which compares by identity, two beans built
 * with all defaults are not equal.
 */
data class CountArticleBean(
    val code: String? = "",
    val `data`: Data? = Data(),
    val extend: Any? = Any(),
    val message: String? = "",
    val remark: String? = ""
) {
    /**
     * Each of the nine metrics appears twice, as one overall value and as a list of dated entries.
     */
    data class Data(
        val article_count_list: List<ArticleCount>? = listOf(),
        val article_count_total: Int? = 0,
        val avg_stay_time: String? = "",
        val avg_stay_time_count_list: List<AvgStayTimeCount>? = listOf(),
        val bounce_rate: Double? = 0.0,
        val bounce_rate_count_list: List<BounceRateCount>? = listOf(),
        val commend_count_list: List<CommendCount>? = listOf(),
        val commend_count_total: Int? = 0,
        val comment_count_list: List<CommentCount>? = listOf(),
        val comment_count_total: Int? = 0,
        val fans_visit_count_list: List<FansVisitCount>? = listOf(),
        val fans_visit_count_total: Int? = 0,
        val forward_count_list: List<ForwardCount>? = listOf(),
        val forward_count_total: Int? = 0,
        val unique_visit_count_total: Int? = 0,
        val visit_count_list: List<VisitCount>? = listOf(),
        val unique_visit_count_list: List<UniqueVisitCoun>? = listOf(),
        val visit_count_total: Int? = 0
    ) {
        /**
         * Each entry pairs one count with its date string.
         */
        data class ArticleCount(
            val count: Int? = 0,
            val date: String? = ""
        )

        /**
         * Here count is a String, matching avg_stay_time.
         */
        data class AvgStayTimeCount(
            val count: String? = "",
            val date: String? = ""
        )

        /**
         * Count is a Double here, matching bounce_rate.
         */
        data class BounceRateCount(
            val count: Double? = 0.0,
            val date: String? = ""
        )

        data class CommendCount(
            val count: Int? = 0,
            val date: String? = ""
        )

        data class CommentCount(
            val count: Int? = 0,
            val date: String? = ""
        )

        data class FansVisitCount(
            val count: Int? = 0,
            val date: String? = ""
        )

        data class ForwardCount(
            val count: Int? = 0,
            val date: String? = ""
        )

        data class VisitCount(
            val count: Int? = 0,
            val date: String? = ""
        )

        data class UniqueVisitCoun(
            val count: Int? = 0,
            val date: String? = ""
        )
    }
}
