/*
 * Resets a password through the screen opened from the login screen, against an ApiServer seeded
 * once for the class. The test asks for an SMS code and submits first with a wrong code, expecting
 * the server's error toast, an open screen and the seeded password unchanged. It then resubmits on
 * the same screen with the code the server issued, expecting the stored password to change and the
 * screen to close.
 */
package com.selnodex.itop.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.selnodex.itop.R;

import itopserver.ApiServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.StandIn;

/** Job 6: resetting the password with an SMS code, opened from the login screen. */
@RunWith(RobolectricTestRunner.class)
public class ResetPwdActivityTest {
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
    public void smsCodeResetsTheStoredPasswordAndCloses() throws Exception {
        StandIn.mine(); // a guest's 我的 opens the login screen
        // The login screen's reset link opens the reset screen, which next() builds.
        StandIn.click(StandIn.next(LoginActivity.class).findViewById(R.id.tvbtn_to_resetpwd));
        ResetPwdActivity activity = StandIn.next(ResetPwdActivity.class);
        ((EditText) activity.findViewById(R.id.pwd_phone_ed)).setText("13800000001");
        StandIn.click(activity.findViewById(R.id.tv_sms));
        StandIn.await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast())); // the screen has the answer, so its toast comes before the next
        ((EditText) activity.findViewById(R.id.pwd_sms_ed)).setText("000000x");
        ((EditText) activity.findViewById(R.id.pwd_ed)).setText("abc12345");
        // Clears the sent-code toast so the following wait sees only the submit's response.
        ShadowToast.reset();
        StandIn.click(activity.findViewById(R.id.tvbtn_submit));
        StandIn.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // User row 1 holds this phone; after the refused submit it still has its seeded password
        // "123456".
        assertEquals("123456", server.rows("user").get(1).get("password").getAsString());
        ((EditText) activity.findViewById(R.id.pwd_sms_ed)).setText(server.lastCode("13800000001"));
        // No new SMS request is made: the retry uses the code already issued, read back from the
        // server.
        StandIn.click(activity.findViewById(R.id.tvbtn_submit));
        StandIn.await(activity::isFinishing);
        // The stored password is now the one typed into pwd_ed.
        assertEquals("abc12345", server.rows("user").get(1).get("password").getAsString());
        assertTrue(activity.isFinishing());
    }
}
