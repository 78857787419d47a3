/*
 * Holds four string codes, "1" to "4", as compile-time constants.
 */
package unnamed

class LayoutCodes {

    companion object {
        const val LAYOUT_1 = "1"
        const val LAYOUT_2 = "2"
        const val LAYOUT_3 = "3"
        const val LAYOUT_4 = "4"
    }
}
