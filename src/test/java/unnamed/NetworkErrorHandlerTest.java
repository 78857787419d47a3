/*
 * Checks how NetworkErrorHandler, used through the Dispatcher interface, routes answers from the
 * ApiServer. apiCode 1 lands in onFirstResult and apiCode 2 in onSecondResult, so a list's first
 * page and a following page reach different callbacks. A server error envelope goes to onError,
 * and a path the server does not answer goes to onFailure with a fixed offline text. The answers
 * map is cleared before each dispatch, so every assertion sees only that call's callback.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import itopserver.ApiServer;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Paged lists: NetworkErrorHandler dispatches a page and routes page 1 and page 2 apart. */
@RunWith(RobolectricTestRunner.class)
public class NetworkErrorHandlerTest {
    private static ApiServer server;
    private final Application app = RuntimeEnvironment.getApplication();
    /** What reached the callback, by its name, to its text. */
    private final Map<String, String> answers = new HashMap<>();
    /**
     * Each callback stores under its own name, so toString of the map shows which one fired.
     */
    private final Dispatcher dispatcher = new NetworkErrorHandler(app, new DispatchCallback() {
        @Override
        public void onFirstResult(int apiCode, String data) {
            answers.put("first", data);
        }

        @Override
        public void onSecondResult(int apiCode, String data) {
            answers.put("second", data);
        }

        @Override
        public void onError(int apiCode, String message) {
            answers.put("error", message);
        }

        @Override
        public void onFailure(int apiCode, String message) {
            answers.put("failure", message);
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

    /**
     * form holds key and value in turn; an odd count throws ArrayIndexOutOfBoundsException at
     * form[i + 1].
     */
    private void dispatch(int apiCode, String url, String... form) throws Exception {
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < form.length; i += 2) {
            params.put(form[i], form[i + 1]);
        }
        // Clearing first makes the await below wait for this call's answer rather than return on a
        // leftover one.
        answers.clear();
        dispatcher.dispatch(apiCode, app, url, params);
        StandIn.await(() -> !answers.isEmpty());
    }

    private static JSONArray rows(String body) throws Exception {
        return new JSONObject(body).getJSONObject("data").getJSONArray("rows");
    }

    @Test
    public void firstPageReachesOnFirstResultAndNextPageOnSecondResult() throws Exception {
        // With a page size of 3, the seed's articles fill page one and leave one row for page two.
        dispatch(1, ApiConstants.ApiEndpoints.ARTICLE_LIST, "PageIndex", "1", "PageCount", "3");
        JSONArray first = rows(answers.get("first"));
        dispatch(2, ApiConstants.ApiEndpoints.ARTICLE_LIST, "PageIndex", "2", "PageCount", "3");
        JSONArray second = rows(answers.get("second"));
        assertEquals(3, first.length());
        assertEquals(1, second.length());
    }

    @Test
    public void errorsReachOnErrorAndFailuresGetTheOfflineText() throws Exception {
        dispatch(1, ApiConstants.ApiEndpoints.LOGIN, "username", "13800000000", "password", "wrong");
        assertEquals("{error=账号或密码错误}", answers.toString());
        // An unanswered path counts as a failure rather than an error.
        dispatch(1, ApiConstants.Api.HOST + "/none");
        assertEquals("{failure=暂时木有网络,刷新看看?}", answers.toString());
    }
}
