/*
 * Keeps cookies in memory, grouped by URL host, so every path and scheme on one host shares a
 * single list. Saving replaces stored cookies whose names match incoming ones. Reading an unknown
 * host creates an empty list for it. Nothing is synchronized here, so concurrent use relies on the
 * caller; PersistentCookieJar synchronizes its calls.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class MemoryCookieStore implements CookieStore {
    /**
     * Key is HttpUrl.host(). Each value is the live list that getCookies hands out.
     */
    private final HashMap<String, List<Cookie>> cookieMap = new HashMap<>();

    @Override
    public void saveCookies(HttpUrl url, List<Cookie> cookies) {
        // Before appending, every stored cookie whose name equals an incoming cookie's name is
        // removed. For example, stored [a=1, b=2] plus incoming [b=3] becomes [a=1, b=3].
        List<Cookie> urlCookies = cookieMap.get(url.host());
        if (urlCookies != null) {
            Iterator<Cookie> downloadCookieIterator = cookies.iterator();
            while (downloadCookieIterator.hasNext()) {
                Cookie cookie = downloadCookieIterator.next();
                String downloadName = cookie.name();
                Iterator<Cookie> cookieIterator = urlCookies.iterator();
                while (downloadName != null && cookieIterator.hasNext()) {
                    Cookie tempCookie = cookieIterator.next();
                    String name = tempCookie.name();
                    if (name != null && downloadName.equals(name)) {
                        cookieIterator.remove();
                    }
                }
            }
            urlCookies.addAll(cookies);
        } else {
            // For a host seen for the first time, the caller's list itself becomes the stored
            // list, so later saves and removals for that host change that same list object.
            cookieMap.put(url.host(), cookies);
        }
    }

    @Override
    public List<Cookie> getCookies(HttpUrl url) {
        // Even a plain lookup inserts an empty list for an unknown host. That means getCookies
        // never returns null and afterwards the host shows up in the map.
        List<Cookie> cookies = cookieMap.get(url.host());
        if (cookies == null) {
            cookies = new ArrayList<>();
            this.cookieMap.put(url.host(), cookies);
        }
        return cookies;
    }

    @Override
    public boolean removeAll() {
        cookieMap.clear();
        return true;
    }

    @Override
    public List<Cookie> getAllCookies() {
        // Builds a new flat list across all hosts, so changing the result does not touch the
        // stored lists.
        List<Cookie> cookies = new ArrayList<>();
        for (String key : cookieMap.keySet()) {
            cookies.addAll(cookieMap.get(key));
        }
        return cookies;
    }

    @Override
    public boolean removeCookie(HttpUrl url, Cookie cookie) {
        // This relies on the host already having an entry, for example from an earlier save or
        // getCookies. A null cookie returns false before the list is touched.
        List<Cookie> cookies = cookieMap.get(url.host());
        return cookie != null && cookies.remove(cookie);
    }
}
