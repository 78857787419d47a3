/*
 * Holds five string codes, "1" to "5", as compile-time constants.
 */
package unnamed

class SortCodes {

    companion object {
        const val SORT_1 = "1"
        const val SORT_2 = "2"
        const val SORT_3 = "3"
        const val SORT_4 = "4"
        const val SORT_5 = "5"
    }
}
