/*
 * Exposes a linking method to page JavaScript through @JavascriptInterface, which hands the token
 * it receives straight to the RequestView given at construction. The listener must be non-null,
 * since linking dereferences it with no check.
 */
package unnamed;

import android.webkit.JavascriptInterface;

public class JsBridge {
    private RequestView listener;

    public JsBridge(RequestView listener) {
        this.listener = listener;
    }

    @JavascriptInterface
    public void linking(String token) {

        listener.setOnEditWebJsListener(token);
    }
}
