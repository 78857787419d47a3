/*
 * Checks the cookie session in two ways. Against the ApiServer, a login stores a session cookie,
 * so GET_USER_INFO answers with code 200, and after LoginUtil.clearCookies the same request
 * answers with 401. Directly on a PersistentCookieJar over a MemoryCookieStore, a cookie from a
 * path that is not a login is dropped, and each login's cookie replaces the one before.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import itopserver.ApiServer;

import java.util.Collections;
import java.util.HashMap;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The cookie session: the login answer's cookie is kept and sent until logout clears it. */
@RunWith(RobolectricTestRunner.class)
public class PersistentCookieJarTest {
    private static ApiServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandIn.start();
    }

    @AfterClass
    public static void stopServer() {
        StandIn.stop(server);
    }

    /** The server's code for a request; apiCode 1 routes every answer to onResult. */
    private int code(String url) throws Exception {
        // A one-element array lets the anonymous callback hand the body back to this method.
        final String[] body = new String[1];
        new ApiErrorHandler(app, new RequestCallback2() {
            @Override
            public void onResult(int apiCode, String data) {
                body[0] = data;
            }
        }).sendParams(1, app, url, new HashMap<String, String>());
        StandIn.await(() -> body[0] != null);
        // This is the envelope's code field, not the HTTP status.
        return new JSONObject(body[0]).getInt("code");
    }

    @Test
    public void loginCookieCarriesTheSessionUntilLogout() throws Exception {
        StandIn.login(app);
        assertEquals(200, code(ApiConstants.ApiEndpoints.GET_USER_INFO));
        LoginUtil.clearCookies();
        assertEquals(401, code(ApiConstants.ApiEndpoints.GET_USER_INFO));
    }

    @Test
    public void onlyLoginPathsSaveCookiesAndEachLoginReplacesTheSession() {
        PersistentCookieJar jar = new PersistentCookieJar(new MemoryCookieStore());
        HttpUrl list = HttpUrl.parse("http://127.0.0.1/api/article/list");
        jar.saveFromResponse(list, Collections.singletonList(Cookie.parse(list, "a=1")));
        // article/list is not a login path, so a=1 is never kept.
        assertEquals("[]", jar.loadForRequest(list).toString());
        HttpUrl codeLogin = HttpUrl.parse("http://127.0.0.1/api/user/phonecodelogin");
        jar.saveFromResponse(codeLogin, Collections.singletonList(Cookie.parse(codeLogin, "s=1")));
        HttpUrl login = HttpUrl.parse("http://127.0.0.1/api/user/login");
        jar.saveFromResponse(login, Collections.singletonList(Cookie.parse(login, "t=2")));
        // s=1 from phonecodelogin is gone, replaced by t=2 from the later login; the jar returns
        // it for the list URL even though its path, taken from the login URL's directory, is
        // /api/user.
        assertEquals("[t=2; path=/api/user]", jar.loadForRequest(list).toString());
    }
}
