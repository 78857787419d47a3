/*
 * Bridges OkHttp's CookieJar to a CookieStore. Only responses from four login-related API paths
 * are stored. Each one wipes every stored cookie before saving the new set and records the login
 * host in preferences. All other responses leave the store unchanged. Requests read the cookies
 * stored for their host, and both calls are synchronized on this jar.
 */
package unnamed;

import com.orhanobut.logger.Logger;
import com.selnodex.itop.comm.AppContext;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class PersistentCookieJar implements CookieJar {
    private CookieStore cookieStore;

    public PersistentCookieJar(CookieStore cookieStore) {
        if (cookieStore == null) {
            // Preconditions.fail throws IllegalArgumentException, so a null store stops
            // construction here.
            Preconditions.fail("cookieStore can not be null.");
        }
        this.cookieStore = cookieStore;
    }

    @Override
    synchronized public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        if (!StringUtil.isEmpty(url.toString())) {
            Logger.e("saveFromResponse---->:" + cookies.toString());
            Logger.e("saveFromResponse---->:" + url.toString());
            // A URL counts as a login only if it contains one of these path fragments anywhere in
            // its text. Cookies from any other URL are logged and dropped.
            if (url.toString().contains("/api/user/login")
                    || url.toString().contains("/api/user/wechatlogin")
                    || url.toString().contains("/api/user/bindphone")
                    || url.toString().contains("/api/user/phonecodelogin")) {
                // Clearing first leaves only the cookies from the newest login, for any host. The
                // host is then saved under PrefKeys2.KEY_URL_HOST.
                cookieStore.removeAll();
                cookieStore.saveCookies(url, cookies);
                Logger.e("saveFromResponse---->:" + cookies.toString());
                AppPrefs.putString(AppContext.getInstance().getApplicationContext(), PrefKeys2.KEY_URL_HOST, url.host());
            }
        }
    }

    @Override
    synchronized public List<Cookie> loadForRequest(HttpUrl url) {
        return cookieStore.getCookies(url);
    }

    public CookieStore getCookieStore() {
        return cookieStore;
    }
}
