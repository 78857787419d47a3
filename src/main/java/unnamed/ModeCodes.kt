/*
 * Holds nine string codes, "1" through "9", as compile-time constants, so compare them with text
 * rather than integers.
 */
package unnamed

class ModeCodes {

    companion object {
        const val MODE_1 = "1"
        const val MODE_2 = "2"
        const val MODE_3 = "3"
        const val MODE_4 = "4"
        const val MODE_5 = "5"
        const val MODE_6 = "6"
        const val MODE_7 = "7"
        const val MODE_8 = "8"
        const val MODE_9 = "9"
    }
}
