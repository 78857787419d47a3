package com.selnodex.itop.wxapi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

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

/** Job 4: WeChat login; an identity no user holds binds a phone first, then logs in straight away. */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandIn.start("src/test/resources/itopserver/account-seed.json");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static WXEntryActivity fromWeChat(String code) {
        return Robolectric.buildActivity(WXEntryActivity.class, StandIn.weChatAnswers(RuntimeEnvironment.getApplication(), code)).setup().get();
    }

    private static JsonObject user(String phone) {
        for (JsonObject u : server.rows("user")) if (phone.equals(u.get("phone").getAsString())) return u;
        return null;
    }

    @Test
    public void newIdentityBindsAPhoneThenLogsInStraightAway() throws Exception {
        WXEntryActivity wx = fromWeChat("wx-new");
        StandIn.await(() -> shadowOf(wx).peekNextStartedActivity() != null);
        Intent next = shadowOf(wx).getNextStartedActivity();
        assertEquals(BindPhoneActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("wx-new", next.getStringExtra(BindPhoneActivity.EXTRA_CACHE_KEY));

        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, next).setup().get();
        ((EditText) bind.findViewById(R.id.pwd_phone_ed)).setText("13900000001");
        StandIn.click(bind.findViewById(R.id.sms_tv));
        StandIn.await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast())); // the screen has the answer, so its toast comes before the next
        ((EditText) bind.findViewById(R.id.pwd_sms_ed)).setText("000000x");
        ShadowToast.reset();
        StandIn.click(bind.findViewById(R.id.tvbtn_submit));
        StandIn.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(null, user("13900000001"));

        ((EditText) bind.findViewById(R.id.pwd_sms_ed)).setText(server.lastCode("13900000001"));
        StandIn.click(bind.findViewById(R.id.tvbtn_submit));
        StandIn.await(() -> shadowOf(bind).peekNextStartedActivity() != null);
        assertEquals(SelectIndustryActivity.class.getName(), shadowOf(bind).getNextStartedActivity().getComponent().getClassName());
        assertEquals("wx-new", user("13900000001").get("wechat").getAsString());

        LoginUtil.clearLoginData(RuntimeEnvironment.getApplication());
        WXEntryActivity again = fromWeChat("wx-new");
        StandIn.await(() -> shadowOf(again).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        JSONObject login = new JSONObject(PreferenceHelper.getString2(RuntimeEnvironment.getApplication(), "login_message", null));
        assertEquals(user("13900000001").get("id").getAsLong(), login.getJSONObject("user_info").getLong("user_id"));
    }
}
