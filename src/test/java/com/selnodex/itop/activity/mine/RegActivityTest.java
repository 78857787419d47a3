/*
 * Drives the registration screen under Robolectric against an ApiServer started from an account
 * seed file once for the class and stopped after both tests. The register helper walks from 我的
 * through the login screen to the form, asks for the SMS code, waits for the sent toast, fills
 * code and password, taps round_gray, clears old toasts and submits. The tests then wait for the
 * outcome and check the screen and the server's user rows. One test expects success. The other
 * expects two server refusals, a wrong code and a phone already registered.
 */
package com.selnodex.itop.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.selnodex.itop.R;

import itopserver.ApiServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.StandIn;

/** Job 5: registering with an SMS code, from the login screen that a guest's 我的 opens. */
@RunWith(RobolectricTestRunner.class)
public class RegActivityTest {
    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandIn.start("src/test/resources/itopserver/account-seed.json");
    }

    @AfterClass
    public static void stopServer() {
        StandIn.stop(server);
    }

    /** Fills the form for phone with the given code and taps register; the SMS code is asked for first. */
    private static RegActivity register(String phone, String code) throws Exception {
        // No login is made in this class, so 我的 leads to the login screen, which next() builds
        // before its register link is tapped.
        StandIn.mine();
        StandIn.click(StandIn.next(LoginActivity.class).findViewById(R.id.tvbtn_to_reg));
        RegActivity activity = StandIn.next(RegActivity.class);
        ((EditText) activity.findViewById(R.id.reg_phone_ed)).setText(phone);
        StandIn.click(activity.findViewById(R.id.sms_tv));
        StandIn.await(() -> "短信验证已发送".equals(ShadowToast.getTextOfLatestToast())); // the screen has the answer, so its toast comes before the next
        ((EditText) activity.findViewById(R.id.reg_sms_ed)).setText(code != null ? code : server.lastCode(phone));
        ((EditText) activity.findViewById(R.id.reg_pwd_ed)).setText("abc12345");
        // round_gray is tapped after the fields are filled and before submitting, as part of the
        // form both tests send.
        StandIn.click(activity.findViewById(R.id.round_gray));
        // Clearing toasts here means the callers' waits on a non-null toast see only the register
        // response, not the earlier sent-code toast.
        ShadowToast.reset();
        StandIn.click(activity.findViewById(R.id.tvbtn_reg));
        return activity;
    }

    @Test
    public void smsCodeRegistersTheAccountAndCloses() throws Exception {
        // A null code makes the helper type the code the server last issued for this phone, so the
        // submission is valid.
        RegActivity activity = register("13900000009", null);
        // The activity finishes only when registration succeeds, so waiting on isFinishing waits
        // for the server's answer.
        StandIn.await(activity::isFinishing);
        assertTrue(activity.isFinishing());
        // The new account is expected to be appended, so the newest user row is read from the end
        // of the list (size - 1).
        JsonObject stored = server.rows("user").get(server.rows("user").size() - 1);
        assertEquals("13900000009", stored.get("phone").getAsString());
        assertEquals("abc12345", stored.get("password").getAsString());
    }

    @Test
    public void wrongCodeOrTakenPhoneShowsTheServersMessage() throws Exception {
        // A code other than the one the server issued: the server's code-error text is shown, no
        // row with this phone is stored, and the screen stays open.
        RegActivity activity = register("13900000008", "000000x");
        StandIn.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertTrue(server.rows("user").stream().noneMatch(u -> u.get("phone").getAsString().equals("13900000008")));

        // This phone is expected to exist in the seed already, so even with the correct issued
        // code the server refuses it as taken.
        activity = register("13800000000", null);
        StandIn.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
