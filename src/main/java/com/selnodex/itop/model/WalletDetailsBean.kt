/*
 * Holds a response whose Data carries Double amount, profit and ratio figures, all defaulting to
 * zero, beside a list of Row entries and a total count.
 */
package com.selnodex.itop.model

data class WalletDetailsBean(
        val code: String? = "",
        val `data`: Data? = Data(),
        val extend: String? = "",
        val message: String? = "",
        val remark: String? = ""
) {
    data class Data(
            val amount: Double? = 0.00,
            val forwardProfit: Double? = 0.00,
            val readProfit: Double? = 0.00,
            val forwardRatio: Double? = 0.00,
            val rows: List<Row>? = emptyList(),
            val total: Int? = 0
    ) {
        /**
         * Each Row holds amount as a String rather than a Double, so it must be parsed before any
         * arithmetic.
         */
        data class Row(
                val amount: String? = "",
                val dateTime: String? = "",
                val itemName: String? = ""
        )
    }
}
