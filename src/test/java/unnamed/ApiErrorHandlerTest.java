/*
 * Checks how ApiErrorHandler routes answers from the ApiServer that StandIn.start runs. A real
 * login answer reaches onResult as the raw body, and an error envelope reaches onError with the
 * server's message. handleError, called directly with a body, passes some pairs of apiCode and
 * code to onResult untouched. A 401 clears the stored login data and token, starts LoginActivity
 * and calls neither callback; with the logged-in-elsewhere flag set it also shows a toast and
 * still starts only one login screen.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.selnodex.itop.activity.mine.LoginActivity;

import itopserver.ApiServer;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Single requests: ApiErrorHandler sends them and routes each answer to a callback or to logout. */
@RunWith(RobolectricTestRunner.class)
public class ApiErrorHandlerTest {
    private static ApiServer server;
    private final Application app = RuntimeEnvironment.getApplication();
    /** What reached the callback: "result" or "error", to its text. */
    private final Map<String, String> answers = new HashMap<>();
    /**
     * Each callback writes under its own key, so asserting on the whole map's toString proves that
     * only one callback ran.
     */
    private final ApiErrorHandler handler = new ApiErrorHandler(app, new RequestCallback2() {
        @Override
        public void onResult(int apiCode, String data) {
            answers.put("result", data);
        }

        @Override
        public void onError(int apiCode, String message) {
            answers.put("error", message);
        }
    });

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandIn.start();
    }

    @AfterClass
    public static void stopServer() {
        StandIn.stop(server);
    }

    private void login(String password) throws Exception {
        Map<String, String> form = new HashMap<>();
        form.put("username", "13800000000");
        form.put("password", password);
        form.put("clientType", "MOBILE");
        // apiCode 13 is the code StandIn.login also uses for the login request.
        handler.sendParams(13, app, ApiConstants.ApiEndpoints.LOGIN, form);
        // The callback runs on the main looper, which await idles until an answer lands.
        StandIn.await(() -> !answers.isEmpty());
    }

    @Test
    public void answerReachesOnResult() throws Exception {
        login("123456");
        // onResult gets the whole envelope; the user data sits under its data field.
        JSONObject data = new JSONObject(answers.get("result")).getJSONObject("data");
        assertEquals("测试用户", data.getJSONObject("user_info").getString("nickname"));
    }

    @Test
    public void errorEnvelopeReachesOnErrorWithTheServersMessage() throws Exception {
        login("wrong");
        // The map holding only error proves onResult was not called.
        assertEquals("{error=账号或密码错误}", answers.toString());
    }

    @Test
    public void passThroughCodesReachOnResult() {
        handler.handleError(1, "{\"code\":500,\"message\":\"x\"}");
        // remove leaves the map empty, so the next check sees only the next call's entry.
        assertEquals("{\"code\":500,\"message\":\"x\"}", answers.remove("result"));
        handler.handleError(131, "{\"code\":201,\"message\":\"bind\"}");
        assertEquals("{\"code\":201,\"message\":\"bind\"}", answers.remove("result"));
        // The same body with apiCode 7 goes to onError, so passing through depends on the apiCode
        // and code together, not on the code alone.
        handler.handleError(7, "{\"code\":201,\"message\":\"bind\"}");
        assertEquals("{error=bind}", answers.toString());
    }

    @Test
    public void unauthorizedLogsOutAndOpensLogin() throws Exception {
        StandIn.login(app);
        handler.handleError(5, "{\"code\":401,\"message\":\"您未登录不能使用该接口\"}");
        assertNull(PreferenceHelper.getString2(app, "login_message", null));
        assertNull(PreferenceHelper.getString2(app, "token", null));
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // An empty map means the 401 reached neither callback.
        assertEquals("{}", answers.toString());
        // Signed in on another device, the same answer says so and opens one login screen, not two.
        StandIn.login(app);
        PreferenceHelper.putBoolean2(app, PrefKeys.Account.LOGGED_IN_ELSEWHERE, true);
        handler.handleError(5, "{\"code\":401,\"message\":\"您未登录不能使用该接口\"}");
        assertEquals("您的账号在其他设备上登录", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The first 401's login screen was consumed earlier and this one just above, so null here
        // means this 401 started only one.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
