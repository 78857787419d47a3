/*
 * Runs the app under Robolectric against an ApiServer started once for the class. One test clears
 * the guide's saved tag lists and waits until they are written again. The other starts at
 * SplashActivity and keeps pumping the main looper, agreeing to consent, tapping the guide's start
 * and building each started activity until MainActivity appears; it then checks that nothing
 * further opens, lists the visible texts and saves a screenshot.
 */
package com.selnodex.itop;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnodex.itop.activity.MainActivity;
import com.selnodex.itop.activity.welcome.GuideActivity;
import com.selnodex.itop.activity.welcome.SplashActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import itopserver.ApiServer;
import okhttp3.HttpUrl;
import unnamed.PreferenceHelper;
import unnamed.StandIn;

/**
 * The start: the app from its launcher, against the server stand-in seeded from {@code itop.seed},
 * through consent, guide or advert into MainActivity; prints the screens it passes and the texts of
 * the first tab, and saves a screenshot to {@code itop.screenshot}. README's start command runs it alone.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {
    /**
     * Shared by both tests; started in startServer and stopped after the last test.
     */
    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        String host = System.getProperty("itop.host");
        // The port comes from itop.host when that property is set, otherwise 0 is passed; the seed
        // file defaults to the stubs path.
        server = new ApiServer(host == null ? 0 : HttpUrl.parse(host).port(),
                System.getProperty("itop.seed", "stubs/itopserver/seed.json")).start();
        // Rewritten to the running server's base URL, so later reads of itop.host get its actual
        // address.
        System.setProperty("itop.host", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        StandIn.stop(server);
    }

    /** Runs the main looper for a while, letting the network threads answer. */
    static void pump(long millis) throws InterruptedException {
        // Each pass sleeps 20 ms of real time, giving network threads a chance to answer, then
        // advances the looper clock by 50 ms; pump(200) makes 4 passes.
        for (long t = 0; t < millis; t += 50) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    static void texts(View v, List<String> out) {
        // An invisible view hides its whole subtree; empty texts are not collected.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
    }

    /** The guide, shown on a first run, keeps the good-at fields and the industries that the tag lists give. */
    @Test
    public void guideKeepsTheTagLists() throws Exception {
        // Emptied first, so the wait below ends only once the guide has written both lists again.
        PreferenceHelper.putString2(RuntimeEnvironment.getApplication(), "GoodField", "");
        PreferenceHelper.putString2(RuntimeEnvironment.getApplication(), "industry", "");
        Activity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // At most 100 pumps of 100 ms, that is 10 s of looper time, after which the asserts
        // decide.
        for (int i = 0; i < 100 && (PreferenceHelper.getString2(guide, "GoodField", "").isEmpty()
                || PreferenceHelper.getString2(guide, "industry", "").isEmpty()); i++) pump(100);
        assertTrue(PreferenceHelper.getString2(guide, "GoodField", "").startsWith("["));
        assertTrue(PreferenceHelper.getString2(guide, "industry", "").startsWith("["));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void launcherReachesMainActivityWithTheFeed() throws Exception {
        Activity current = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // A device sends the sticky connectivity broadcast when the receiver registers; Robolectric doesn't.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        System.out.println("screen: " + current.getClass().getSimpleName());
        // At most 200 steps of 200 ms looper time each before the assert gives up.
        for (int step = 0; step < 200 && !(current instanceof MainActivity); step++) {
            pump(200);
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The consent dialog is recognised by its agree view, and it is tapped on each step it
            // is still showing.
            if (dialog != null && dialog.isShowing() && dialog.findViewById(R.id.tv_agree) != null) {
                System.out.println("consent: agree");
                StandIn.click(dialog.findViewById(R.id.tv_agree));
            }
            View start = current.findViewById(R.id.btn_start_jump);
            // The guide's start is tapped only on every tenth step (9, 19, ...), about every 2 s
            // of looper time.
            if (start != null && step % 10 == 9) {
                System.out.println("guide: start");
                StandIn.click(start);
            }
            // Robolectric records started activities without launching them, so the next screen is
            // built here from the recorded intent.
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next != null) {
                Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                current = Robolectric.buildActivity(cls, next).setup().get();
                System.out.println("screen: " + cls.getSimpleName());
            }
        }
        assertTrue("MainActivity reached", current instanceof MainActivity);
        // Three more seconds of pumping let pending work run before checking that MainActivity
        // started nothing else.
        pump(3000);
        Intent after = shadowOf(current).getNextStartedActivity();
        assertNull("a guest stays on the feed", after == null ? null : after.getComponent().getClassName());
        View root = current.getWindow().getDecorView();
        List<String> shown = new ArrayList<>();
        texts(root, shown);
        System.out.println("first tab shows: " + shown);
        File file = StandIn.screenshot(root, new File(System.getProperty("itop.screenshot", "target/start.png")));
        System.out.println("screenshot: " + file.getAbsolutePath());
    }
}
