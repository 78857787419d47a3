/*
 * Covers two screens, each in its own test against a fresh ApiServer built from the shop seed
 * before every test and stopped after it. The first test taps the second page of the 制作 tab's
 * banner and checks the web screen it opens. It checks the loaded address and the bridge object,
 * and that an outside link is passed to another activity while the web view stays on its page. The
 * second test opens the city picker alone, finds the 杭州市 row, and checks that choosing it stores
 * the city and its code and closes the picker. Two recursive helpers search view trees, one by
 * text and one by type.
 */
package com.selnodex.itop.activity.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.liucanwen.app.headerfooterrecyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.selnodex.itop.R;
import com.selnodex.itop.activity.MainActivity;
import com.selnodex.itop.activity.loading.WebViewActivity;

import itopserver.ApiServer;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppPrefs;
import unnamed.StandIn;

/** Job 53, a web page from the 制作 banner, and job 54, picking a city. */
@RunWith(RobolectricTestRunner.class)
public class CityAndPageJobsTest {
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = StandIn.start("src/test/resources/seeds/shop.json");
    }

    @After
    public void stopServer() {
        StandIn.stop(server);
    }

    @Test
    public void theSecondBannerOpensItsPage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIn.click(main.findViewById(R.id.tab_make));
        // The banner's first child is its ViewPager, whose adapter exists and holds two pages only
        // once the banner data arrive, hence the wait.
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        StandIn.await(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == 2);
        StandIn.click(banner.getChildAt(1));
        WebViewActivity page = StandIn.next(WebViewActivity.class);
        WebView web = find(page.getWindow().getDecorView(), WebView.class);
        assertEquals(server.baseUrl() + "/pages/h5/view.html?appId=2", shadowOf(web).getLastLoadedUrl());
        // The page is the app's own and has the bridge; a link to another site opens in the browser, not in it.
        assertTrue(shadowOf(web).getJavascriptInterface("iTop") != null);
        // A true result means the web view does not load the link itself; the next two checks
        // confirm that its page is unchanged and that the link went out as the data of a started
        // intent.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://elsewhere.example/page.html"));
        assertEquals(server.baseUrl() + "/pages/h5/view.html?appId=2", shadowOf(web).getLastLoadedUrl());
        assertEquals("http://elsewhere.example/page.html", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }

    /** No current screen starts the city picker (only the older home tabs, which nothing hosts, do), so it is opened by itself. */
    @Test
    public void aPickedCityIsKept() throws Exception {
        SelectCityActivity picker = Robolectric.buildActivity(SelectCityActivity.class).setup().get();
        // Advances the main looper by 300 ms, so work the picker posts with a delay runs before
        // the list is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        RecyclerView list = picker.findViewById(R.id.recycleView);
        StandIn.await(() -> list.getAdapter() != null);
        // The fixed rows (here, hot, whole country) and the three seeded cities.
        assertEquals(6, ((HeaderAndFooterRecyclerViewAdapter) list.getAdapter()).getInnerAdapter().getItemCount());
        TextView hangzhou = null;
        // Walks adapter positions until the 杭州市 name row is found; rows without that view give
        // null and are skipped.
        for (int position = 0; position < list.getAdapter().getItemCount() && hangzhou == null; position++) {
            TextView name = StandIn.rowAt(list, position).findViewById(R.id.name_all_city);
            if (name != null && "杭州市".equals(name.getText().toString())) hangzhou = name;
        }
        StandIn.click(hangzhou);
        assertEquals("杭州市", AppPrefs.getString(RuntimeEnvironment.getApplication(), "city"));
        assertEquals("330100", AppPrefs.getString(RuntimeEnvironment.getApplication(), "ad_code"));
        assertTrue(picker.isFinishing());
    }

    private static TextView text(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
            if (v instanceof ViewGroup && text((ViewGroup) v, text) != null) return text((ViewGroup) v, text);
        }
        return null;
    }

    /**
     * Searches depth-first, checking a view before its children, and returns the first match, so
     * the root itself wins if it has the type; returns null when nothing matches.
     */
    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }
}
