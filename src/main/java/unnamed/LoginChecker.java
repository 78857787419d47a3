package unnamed;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.selnodex.itop.http.cookie.store.PersistentCookieStore;

import okhttp3.Cookie;

/**
 * Shares the app's login with its web pages: the session cookies go into the WebView cookie
 * store (cookies ignore ports, so the web host beside the API host gets them too).
 */
public class LoginChecker {

    public static void attachSession(WebView webView, Context context) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setAcceptThirdPartyCookies(webView, true);
        for (Cookie cookie : new PersistentCookieStore(context).getAllCookies()) {
            cookieManager.setCookie("http://" + cookie.domain(), cookie.toString());
        }
        cookieManager.flush();
    }

    /** Whether the user is logged in; a logged-in session is handed to the page first. */
    public static boolean isLogin(WebView webView, Context context) {
        boolean loggedIn = LoginUtil.isLoggedIn(context);
        if (loggedIn && webView != null) {
            attachSession(webView, context);
        }
        return loggedIn;
    }
}
