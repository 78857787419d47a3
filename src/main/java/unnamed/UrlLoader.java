package unnamed;

import android.webkit.WebView;

/**
 * Loads pages into web views, skipping empty addresses.
 */
public class UrlLoader {

    private static final UrlLoader INSTANCE = new UrlLoader();

    public static UrlLoader getInstance() {
        return INSTANCE;
    }

    public void load(WebView webView, String url) {
        if (url != null && url.length() > 0) {
            webView.loadUrl(url);
        }
    }
}
