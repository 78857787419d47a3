/*
 * Holds thirteen string codes, "0" through "12", as compile-time constants on the companion. Each
 * name ends in the same digits as its value, and the values are text, not integers.
 */
package unnamed

class ResultCodes {

    companion object {
        const val CODE_0 = "0"
        const val CODE_1 = "1"
        const val CODE_2 = "2"
        const val CODE_3 = "3"
        const val CODE_4 = "4"
        const val CODE_5 = "5"
        const val CODE_6 = "6"
        const val CODE_7 = "7"
        const val CODE_8 = "8"
        const val CODE_9 = "9"
        const val CODE_10 = "10"
        const val CODE_11 = "11"
        const val CODE_12 = "12"
    }
}
