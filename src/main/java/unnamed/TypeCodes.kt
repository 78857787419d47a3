/*
 * Holds six string codes, "1" to "6", as compile-time constants.
 */
package unnamed

class TypeCodes {

    companion object {
        const val TYPE_1 = "1"
        const val TYPE_2 = "2"
        const val TYPE_3 = "3"
        const val TYPE_4 = "4"
        const val TYPE_5 = "5"
        const val TYPE_6 = "6"
    }
}
