/*
 * Holds five lower-case string keys as compile-time constants shared by callers.
 */
package unnamed

class CardStyles {

    companion object {
        const val SCENE = "scene"
        const val SINGLE = "single"
        const val VIDEO = "video"
        const val POSTER = "poster"
        const val CARD = "card"
    }
}
