/*
 * Pairs a nullable list of Row items with a nullable total.
 */
package com.selnodex.itop.model

data class Data(
    var rows: List<Row>?,
    var total: Int?
)
