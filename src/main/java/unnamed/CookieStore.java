/*
 * Contract for keeping OkHttp cookies grouped by request URL, with removal of single cookies or
 * all of them.
 */
package unnamed;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public interface CookieStore {
    void saveCookies(HttpUrl url, List<Cookie> cookies);

    List<Cookie> getCookies(HttpUrl url);

    boolean removeCookie(HttpUrl url, Cookie cookie);

    boolean removeAll();

    List<Cookie> getAllCookies();
}
