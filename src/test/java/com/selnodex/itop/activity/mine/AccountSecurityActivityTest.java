/*
 * Runs one long test against an ApiServer seeded from an account seed, checking both what each
 * screen shows and what the server's user rows hold after each step. The security screen is built
 * from the intent the settings screen started. Its controller is kept so the screen can be paused
 * and resumed to reread the account. Each phase that sends an SMS code waits for the sent toast
 * before typing, and toasts are reset before a submit so the awaited toast is that submit's
 * answer. The user helper looks users up by id in the server rows.
 */
package com.selnodex.itop.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selnodex.itop.R;
import com.selnodex.itop.wxapi.WXEntryActivity;

import itopserver.ApiServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.LoginUtil;
import unnamed.StandIn;

/** Job 7: account security, from 我的 → 设置: bind and change the Alipay account, take over a WeChat identity, unbind it, change the mobile number. */
@RunWith(RobolectricTestRunner.class)
public class AccountSecurityActivityTest {
    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandIn.start("src/test/resources/itopserver/account-seed.json");
    }

    @AfterClass
    public static void stopServer() {
        StandIn.stop(server);
    }

    private static JsonObject user(long id) {
        // Searches the user rows in order and returns null when no row has the id.
        for (JsonObject u : server.rows("user")) if (u.get("id").getAsLong() == id) return u;
        return null;
    }

    @Test
    public void alipayAndWeChatBindingsAreStoredAndShown() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StandIn.login(app);
        StandIn.click(StandIn.mine().findViewById(R.id.ivSetting));
        SettingActivity setting = StandIn.next(SettingActivity.class);
        StandIn.click(setting.findViewById(R.id.rl_account_security));
        // The controller is kept, not just the activity, for the pause and resume further down.
        ActivityController<AccountSecurityActivity> controller =
                Robolectric.buildActivity(AccountSecurityActivity.class, shadowOf(setting).getNextStartedActivity()).setup();
        AccountSecurityActivity activity = controller.get();
        TextView ali = activity.findViewById(R.id.tv_ali_phone);
        TextView wechat = activity.findViewById(R.id.tv_wechat_account);

        Thread.sleep(600); // the tap that opened this screen was less than half a second ago
        StandIn.click(ali);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etRefundingAmount)).setText("alice@example.com");
        StandIn.click(dialog.findViewById(R.id.tv_commit));
        StandIn.await(() -> ali.getText().toString().equals("ali****.com"));
        assertEquals("ali****.com", ali.getText().toString());
        assertEquals("alice@example.com", user(1).get("alipay_account").getAsString());

        Thread.sleep(600); // the screen takes no second tap within half a second
        // With an account bound, the same tap opens the update screen rather than the entry
        // dialog.
        StandIn.click(ali);
        UpdateAliPayActivity update = StandIn.next(UpdateAliPayActivity.class);
        ((EditText) update.findViewById(R.id.mEtCodeAliPayAccount)).setText("bob@example.com");
        StandIn.click(update.findViewById(R.id.mTvCommit));
        StandIn.click(update.findViewById(R.id.mTvCode));
        StandIn.await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast())); // the screen has the answer, so its toast comes before the next
        ((EditText) update.findViewById(R.id.mEtCode)).setText("000000x");
        // Clears the sent-code toast so the await below sees only the answer to this commit.
        ShadowToast.reset();
        StandIn.click(update.findViewById(R.id.mTvCommit));
        StandIn.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("alice@example.com", user(1).get("alipay_account").getAsString());
        ((EditText) update.findViewById(R.id.mEtCode)).setText(server.lastCode("13800000000"));
        StandIn.click(update.findViewById(R.id.mTvCommit));
        StandIn.await(update::isFinishing);
        assertEquals("bob@example.com", user(1).get("alipay_account").getAsString());
        // Pausing and resuming makes the screen show the account that was changed on the update
        // screen.
        controller.pause().resume();
        StandIn.await(() -> ali.getText().toString().equals("bob****.com"));
        assertEquals("bob****.com", ali.getText().toString());

        // WeChat answers with an identity that user 2 holds: the screen asks, and the bind takes it over.
        assertEquals("未绑定", wechat.getText().toString());
        // Building WXEntryActivity with this intent plays a WeChat answer carrying the identity
        // wx-held.
        Robolectric.buildActivity(WXEntryActivity.class, StandIn.weChatAnswers(app, "wx-held")).setup();
        // The takeover question is an AlertDialog; the wait is for it to be shown, and its
        // positive button accepts.
        StandIn.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        StandIn.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        StandIn.await(() -> wechat.getText().toString().equals("wx-held"));
        assertEquals("wx-held", wechat.getText().toString());
        assertEquals("wx-held", user(1).get("wechat").getAsString());
        // User 2 no longer holds the identity after the takeover.
        assertFalse(user(2).has("wechat"));

        Thread.sleep(600);
        StandIn.click(wechat);
        // Tapping a bound WeChat asks for confirmation, and the positive button unbinds it.
        StandIn.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        StandIn.await(() -> wechat.getText().toString().equals("未绑定"));
        assertEquals("未绑定", wechat.getText().toString());
        assertFalse(user(1).has("wechat"));
        // Opened again, the screen still tells the identity is unbound.
        AccountSecurityActivity again = Robolectric.buildActivity(AccountSecurityActivity.class).setup().get();
        assertEquals("未绑定", ((TextView) again.findViewById(R.id.tv_wechat_account)).getText().toString());

        // Change the mobile number: the old number's code (a wrong one first), then the new number's; the login ends.
        StandIn.click(activity.findViewById(R.id.rl_bind_phone));
        ModifyMobileActivity modify = StandIn.next(ModifyMobileActivity.class);
        TextView commit = modify.findViewById(R.id.mTvCommit);
        // Keeps the code last sent to the old number before a new one is requested, so typing it
        // below gives a stale, wrong code.
        String used = server.lastCode("13800000000");
        ShadowToast.reset();
        StandIn.click(modify.findViewById(R.id.mTvOldCode));
        StandIn.await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) modify.findViewById(R.id.mEtOldCode)).setText(used);
        ShadowToast.reset();
        StandIn.click(commit);
        StandIn.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        ((EditText) modify.findViewById(R.id.mEtOldCode)).setText(server.lastCode("13800000000"));
        StandIn.click(commit);
        // The commit button's label turns to 确认 once the old number's code is accepted, which is
        // the signal to fill in the new number.
        StandIn.await(() -> commit.getText().toString().equals("确认"));
        ((EditText) modify.findViewById(R.id.mEtNewPhone)).setText("13900000005");
        ShadowToast.reset();
        StandIn.click(modify.findViewById(R.id.mTvNewCode));
        StandIn.await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) modify.findViewById(R.id.mEtNewCode)).setText(server.lastCode("13900000005"));
        StandIn.click(commit);
        StandIn.await(() -> shadowOf(modify).peekNextStartedActivity() != null);
        // The change ends by starting the login screen; the stored phone is the new number and the
        // app is logged out.
        assertEquals(LoginActivity.class.getName(), shadowOf(modify).getNextStartedActivity().getComponent().getClassName());
        assertEquals("13900000005", user(1).get("phone").getAsString());
        assertFalse(LoginUtil.isLoggedIn(app));
    }
}
