/*
 * Tests two settings paths reached from 我的 after a login. Logging out and confirming the dialog
 * must clear the app's login and start MainActivity, both normally and after the chat client has
 * been logged out on its own. On the about screen, the version check must toast that the app is up
 * to date when the server offers V4.2.0, and must show the update dialog with the offered version
 * when it offers V9.9.9. The server is seeded once per class, and its version row is edited in
 * place between the two checks.
 */
package com.selnodex.itop.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.TextView;

import com.selnodex.itop.R;
import com.selnodex.itop.activity.MainActivity;

import cn.jpush.im.android.api.JMessageClient;

import itopserver.ApiServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.LoginUtil;
import unnamed.StandIn;

/** Job 8: logging out in the settings. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandIn.start("src/test/resources/itopserver/account-seed.json");
    }

    @AfterClass
    public static void stopServer() {
        StandIn.stop(server);
    }

    /** 我的 → 设置. */
    private static SettingActivity settings() {
        // mine() yields the main screen showing 我的, whose settings icon starts SettingActivity;
        // next() then builds it.
        StandIn.click(StandIn.mine().findViewById(R.id.ivSetting));
        return StandIn.next(SettingActivity.class);
    }

    @Test
    public void confirmedLogoutClearsTheLoginAndOpensMain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Logging in first makes 我的 show the user's page with the settings icon instead of sending
        // a guest to the login screen.
        StandIn.login(app);
        SettingActivity activity = settings();
        StandIn.click(activity.findViewById(R.id.rl_sign_out));
        // The positive button confirms the logout; the assertions follow at once, so the logout
        // and the start of MainActivity happen within the click.
        StandIn.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(LoginUtil.isLoggedIn(app));
        // getNextStartedActivity takes the intent the settings screen started, which must name
        // MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The same with the chat client logged out already: the app's own login is still cleared.
        StandIn.login(app);
        // A fresh settings screen is built after logging in again, so the second round does not
        // read the first screen's started intents.
        activity = settings();
        // The chat client is logged out before the tap, so the logout runs with it already signed
        // out.
        JMessageClient.logout();
        StandIn.click(activity.findViewById(R.id.rl_sign_out));
        StandIn.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(LoginUtil.isLoggedIn(app));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aboutOffersTheUpdateOnlyForANewerVersion() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        StandIn.login(app);
        StandIn.click(settings().findViewById(R.id.rl_itop));
        AboutItopActivity about = StandIn.next(AboutItopActivity.class);
        // Edits the served version row in place, and the next check reads it; V4.2.0 is expected
        // to count as not newer than the app.
        server.rows("version").get(0).addProperty("androidVersion", "V4.2.0");
        // Clears earlier toasts so the wait below sees only this check's answer.
        ShadowToast.reset();
        StandIn.click(about.findViewById(R.id.tv_check_version));
        StandIn.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("已经是最新版本", ShadowToast.getTextOfLatestToast());

        // A higher version than the app's, so the same button now leads to the update dialog
        // instead of a toast.
        server.rows("version").get(0).addProperty("androidVersion", "V9.9.9");
        StandIn.click(about.findViewById(R.id.tv_check_version));
        // The latest dialog is checked for tv_version, so the wait ends only once the update
        // dialog itself is showing.
        StandIn.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_version) != null);
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("新版本", ((TextView) update.findViewById(R.id.dialog_confirm_title)).getText().toString());
        assertEquals("最新版本(V9.9.9)", ((TextView) update.findViewById(R.id.tv_version)).getText().toString());
    }
}
