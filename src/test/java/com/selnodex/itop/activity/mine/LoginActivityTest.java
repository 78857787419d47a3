/*
 * Checks password login against the server. A wrong password shows the error toast and saves
 * nothing; the right one saves the login JSON in preferences and starts MainActivity.
 */
package com.selnodex.itop.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.EditText;

import com.selnodex.itop.R;
import com.selnodex.itop.activity.MainActivity;

import itopserver.ApiServer;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.PreferenceHelper;
import unnamed.StandIn;

/** Job 3: logging in on the login screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandIn.start("src/test/resources/itopserver/account-seed.json");
    }

    @AfterClass
    public static void stopServer() {
        StandIn.stop(server);
    }

    @Test
    public void passwordLoginSavesTheLoginAndOpensMain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StandIn.mine(); // a guest's 我的 opens the login screen
        LoginActivity activity = StandIn.next(LoginActivity.class);
        StandIn.click(activity.findViewById(R.id.ll_accont));
        ((EditText) activity.findViewById(R.id.login_phone_ed)).setText("13800000000");
        ((EditText) activity.findViewById(R.id.login_pwd_ed)).setText("654321");
        // Clearing the toast history makes the wait below end only on a toast from this attempt,
        // not on an earlier one.
        ShadowToast.reset();
        StandIn.click(activity.findViewById(R.id.tvbtn_login));
        StandIn.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        // The failed attempt must leave login_message unset, because the success branch uses its
        // appearance as the signal to go on.
        assertNull(PreferenceHelper.getString2(app, "login_message", null));
        ((EditText) activity.findViewById(R.id.login_pwd_ed)).setText("123456");
        StandIn.click(activity.findViewById(R.id.tvbtn_login));
        // The answer comes asynchronously, so the test polls until login_message is written before
        // parsing it.
        StandIn.await(() -> PreferenceHelper.getString2(app, "login_message", null) != null);
        JSONObject login = new JSONObject(PreferenceHelper.getString2(app, "login_message", null));
        // The saved value is the login JSON; user_info.user_id shows which account the server
        // accepted, here 1.
        assertEquals(1, login.getJSONObject("user_info").getInt("user_id"));
        // getNextStartedActivity takes the first start recorded on the login screen, which must be
        // MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
