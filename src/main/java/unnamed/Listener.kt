/*
 * Callback with a no-argument action hook and a result hook that takes any non-null object.
 */
package unnamed

interface Listener {

    fun onAction()

    fun onResult(bean: Any)
}
