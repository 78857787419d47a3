/*
 * Drives the 我的 tab of MainActivity under Robolectric against one ApiServer started for the whole
 * class from a JSON seed. It first checks that a guest tapping the tab is sent to LoginActivity
 * without the dashboard being built. It then checks that a personal account and a media account
 * each see their own balances, counters and menu rows. The one server is shared by the single
 * test, so startServer runs before it and stopServer after it.
 */
package com.selnodex.itop.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.selnodex.itop.R;
import com.selnodex.itop.activity.MainActivity;
import com.selnodex.itop.activity.mine.LoginActivity;

import itopserver.ApiServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.StandIn;

/** Job 26: the 我的 dashboard, for a guest, a personal user and a media user. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandIn.start("src/test/resources/mine.json");
    }

    @AfterClass
    public static void stopServer() {
        StandIn.stop(server);
    }

    /**
     * Casts the found view, so an id missing from the window or naming a non-TextView fails here
     * instead of at the assertion.
     */
    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void guestIsSentToLoginAndUsersSeeTheirOwnFigures() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity guest = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIn.click(guest.findViewById(R.id.tab_mine));
        // getNextStartedActivity removes the intent from the application's queue, so the check at
        // the end sees only starts made after this one.
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Null shows the guest's window never got the dashboard's views.
        assertNull(guest.findViewById(R.id.mTvNickName));

        StandIn.login(app);
        MainActivity main = StandIn.mine();
        // The figures arrive after the server answers, so the test waits for the price before
        // reading any field.
        StandIn.await(() -> text(main, R.id.tvPrice).equals("¥10.5"));
        assertEquals("¥10.5", text(main, R.id.tvPrice));
        assertEquals("¥12.5", text(main, R.id.tvPrice2));
        assertEquals("已累计提现：2", text(main, R.id.tvPriceText));
        assertEquals("小周", text(main, R.id.mTvNickName));
        assertEquals("未实名", text(main, R.id.tvUserName));
        assertEquals("2关注", text(main, R.id.tvFollow));
        assertEquals("0粉丝", text(main, R.id.tvFans));
        assertEquals("1获赞", text(main, R.id.mTvPraised));
        assertEquals(11, ((RecyclerView) main.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        StandIn.login(app, "13800000002");
        MainActivity media = StandIn.mine();
        // The media account's price is ¥0, so its wait uses that value instead of the personal
        // account's ¥10.5.
        StandIn.await(() -> text(media, R.id.tvPrice).equals("¥0"));
        assertEquals("海报坊传媒", text(media, R.id.mTvNickName));
        assertEquals("媒体人", text(media, R.id.tvUserName));
        assertEquals("1粉丝", text(media, R.id.tvFans));
        StandIn.click(StandIn.row(media.findViewById(R.id.recyclerView), "我的资源"));
        assertTrue(shadowOf(app).getNextStartedActivity().getComponent().getClassName().endsWith("MyResourceActivity"));
    }
}
