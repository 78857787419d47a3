/*
 * Receives the token that JsBridge gets from page JavaScript.
 */
package unnamed;

public interface RequestView {
    void setOnEditWebJsListener(String token);
}
