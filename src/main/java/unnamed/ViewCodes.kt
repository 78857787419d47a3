/*
 * Holds five string codes, "1" to "5", as compile-time constants.
 */
package unnamed

class ViewCodes {

    companion object {
        const val VIEW_1 = "1"
        const val VIEW_2 = "2"
        const val VIEW_3 = "3"
        const val VIEW_4 = "4"
        const val VIEW_5 = "5"
    }
}
