/*
 * Holds eight string codes, "0" through "7", as compile-time constants whose names end in their
 * values.
 */
package unnamed

class StateCodes {

    companion object {
        const val STATE_0 = "0"
        const val STATE_1 = "1"
        const val STATE_2 = "2"
        const val STATE_3 = "3"
        const val STATE_4 = "4"
        const val STATE_5 = "5"
        const val STATE_6 = "6"
        const val STATE_7 = "7"
    }
}
