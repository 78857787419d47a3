/*
 * Single-method callback that passes its receiver one non-null string, the parameter named
 * access_token.
 */
package unnamed

interface TextListener {

    fun onText(access_token: String)
}
