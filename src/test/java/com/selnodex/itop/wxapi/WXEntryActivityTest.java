/*
 * Signs in through WeChat with an auth code that no seeded user holds. WXEntryActivity is built
 * from the intent StandIn.weChatAnswers yields and routes to BindPhoneActivity with the code as
 * cache key. A wrong SMS code is refused and creates no user. The code the server issued creates
 * the user with the wechat field set, after which industry choice stops at three tags and saves
 * their ids before MainActivity opens. Once login data is cleared, the same code goes straight to
 * MainActivity, and the stored login_message names the new user.
 */
package com.selnodex.itop.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selnodex.itop.R;
import com.selnodex.itop.activity.MainActivity;
import com.selnodex.itop.activity.mine.BindPhoneActivity;
import com.selnodex.itop.activity.welcome.SelectIndustryActivity;

import itopserver.ApiServer;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.LoginUtil;
import unnamed.PreferenceHelper;
import unnamed.StandIn;

/**
 * Jobs 4 and 2: WeChat login; an identity no user holds binds a phone first, and this first login picks up
 * to three interest industries (the bind screen is the only current one that starts that choice), saved
 * before the main screen; then it logs in straight away.
 */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The helper user() returning null at the wrong-code step relies on this seed having no
        // user with 13900000001.
        server = StandIn.start("src/test/resources/itopserver/account-seed.json");
    }

    @AfterClass
    public static void stopServer() {
        StandIn.stop(server);
    }

    private static WXEntryActivity fromWeChat(String code) {
        // setup() runs the activity through create, start and resume, so it handles the WeChat
        // answer as it would on launch.
        return Robolectric.buildActivity(WXEntryActivity.class, StandIn.weChatAnswers(RuntimeEnvironment.getApplication(), code)).setup().get();
    }

    private static JsonObject user(String phone) {
        // Linear scan over the server's user rows. It returns null when no row has the phone,
        // which is how the test proves that no user was made.
        for (JsonObject u : server.rows("user")) if (phone.equals(u.get("phone").getAsString())) return u;
        return null;
    }

    private static int colour(ViewGroup tags, int i) {
        // Reads the text colour of the tag's tv_content, the only sign here of whether a tag is
        // picked.
        return ((TextView) tags.getChildAt(i).findViewById(R.id.tv_content)).getCurrentTextColor();
    }

    @Test
    public void newIdentityBindsAPhoneThenLogsInStraightAway() throws Exception {
        WXEntryActivity wx = fromWeChat("wx-new");
        // The next screen starts only after the activity's request is answered, hence the wait.
        StandIn.await(() -> shadowOf(wx).peekNextStartedActivity() != null);
        Intent next = shadowOf(wx).peekNextStartedActivity();
        assertEquals(BindPhoneActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("wx-new", next.getStringExtra(BindPhoneActivity.EXTRA_CACHE_KEY));

        BindPhoneActivity bind = StandIn.next(BindPhoneActivity.class);
        ((EditText) bind.findViewById(R.id.pwd_phone_ed)).setText("13900000001");
        StandIn.click(bind.findViewById(R.id.sms_tv));
        StandIn.await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast())); // the screen has the answer, so its toast comes before the next
        ((EditText) bind.findViewById(R.id.pwd_sms_ed)).setText("000000x");
        // Without this reset the await below would see the earlier 验证码已发送 toast and return before
        // the submit's own toast.
        ShadowToast.reset();
        StandIn.click(bind.findViewById(R.id.tvbtn_submit));
        StandIn.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // A refused code writes no user row.
        assertEquals(null, user("13900000001"));

        ((EditText) bind.findViewById(R.id.pwd_sms_ed)).setText(server.lastCode("13900000001"));
        // The code entered here is the one the server last issued for this phone.
        StandIn.click(bind.findViewById(R.id.tvbtn_submit));
        StandIn.await(() -> shadowOf(bind).peekNextStartedActivity() != null);
        assertEquals("wx-new", user("13900000001").get("wechat").getAsString());
        SelectIndustryActivity industries = StandIn.next(SelectIndustryActivity.class);
        ViewGroup tags = industries.findViewById(R.id.tagFlowLayout);
        // Tags arrive asynchronously; this seed supplies four.
        StandIn.await(() -> tags.getChildCount() == 4);
        // The first three taps pick tags; the fourth exceeds the cap of three and only brings the
        // toast.
        for (int i = 0; i < 3; i++) StandIn.click(tags.getChildAt(i));
        StandIn.click(tags.getChildAt(3));
        assertEquals("最多选择3个", ShadowToast.getTextOfLatestToast());
        // A picked tag is drawn otherwise than one left unpicked.
        assertNotEquals(colour(tags, 3), colour(tags, 0));
        StandIn.click(industries.findViewById(R.id.tv_next));
        StandIn.await(() -> shadowOf(industries).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(industries).getNextStartedActivity().getComponent().getClassName());
        // The ids of the three picked tags, joined with commas, are stored on the user.
        assertEquals("10,20,30", user("13900000001").get("interest_tag_id").getAsString());

        // With login data cleared, the second WeChat answer is a fresh login rather than a live
        // session.
        LoginUtil.clearLoginData(RuntimeEnvironment.getApplication());
        WXEntryActivity again = fromWeChat("wx-new");
        StandIn.await(() -> shadowOf(again).peekNextStartedActivity() != null);
        // This time no bind screen comes between WeChat and the main screen.
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        JSONObject login = new JSONObject(PreferenceHelper.getString2(RuntimeEnvironment.getApplication(), "login_message", null));
        assertEquals(user("13900000001").get("id").getAsLong(), login.getJSONObject("user_info").getLong("user_id"));
    }
}
