/*
 * Drives the video list reached from the 制作 tab's video icon against an ApiServer that the class
 * shares, started once before all tests and stopped after them. The test waits for the second row
 * to get a title, checks both titles, then opens the second video's player dialog and closes it.
 * Afterwards it reads the server's statistics rows and video rows. The title helper reads a row's
 * text by adapter position. The views helper turns the stored browse rows into one sorted string
 * for comparison.
 */
package com.selnodex.itop.activity.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selnodex.itop.R;
import com.selnodex.itop.activity.MainActivity;
import com.selnodex.itop.fragment.mian.MakeFragmentTest;

import itopserver.ApiServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.stream.Collectors;

import unnamed.StandIn;

/** Job 19: the tutorial videos from the 制作 tab; playing one is counted as a view. */
@RunWith(RobolectricTestRunner.class)
public class InstructionalVideoActivityTest {
    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandIn.start(MakeFragmentTest.SEED);
    }

    @AfterClass
    public static void stopServer() {
        StandIn.stop(server);
    }

    /**
     * Returns an empty string while the row at position i has no view holder yet, so a caller can
     * wait for it to turn non-empty.
     */
    private static String title(RecyclerView list, int i) {
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
        return h == null ? "" : ((TextView) h.itemView.findViewById(R.id.tv_title)).getText().toString();
    }

    /** The view counts the server stored, sorted. */
    private static String views() {
        // Keeps only paths that start with browse/, writes each as path:content_id and sorts them.
        // A start row and an end row for content 2 give [browse/end:2, browse/start:2], with end
        // sorting first.
        return new java.util.ArrayList<>(server.rows("statistics")).stream() // a copy, taken under the list's lock, as the server may add a row meanwhile
                .filter(r -> r.get("path").getAsString().startsWith("browse/"))
                .map(r -> r.get("path").getAsString() + ":" + r.get("content_id").getAsString()).sorted().collect(Collectors.toList()).toString();
    }

    @Test
    public void theTutorialsListAndPlayOne() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = MakeFragmentTest.makeTab(main);
        // Drops activities the main screen started during setup, so the next started one is the
        // screen this click opens.
        shadowOf(main).clearNextStartedActivities();
        StandIn.click(tab.findViewById(R.id.ivVideo));
        InstructionalVideoActivity videos = StandIn.next(InstructionalVideoActivity.class);
        RecyclerView list = videos.findViewById(R.id.recycler_view);
        StandIn.awaitTime(() -> !title(list, 1).isEmpty());
        assertEquals("三分钟做海报", title(list, 0));
        assertEquals("长页入门", title(list, 1));

        StandIn.click(list.findViewHolderForAdapterPosition(1).itemView);
        Dialog player = ShadowDialog.getLatestDialog();
        assertEquals("长页入门", ((TextView) player.findViewById(R.id.tv_title)).getText().toString());
        StandIn.click(player.findViewById(R.id.iv_close));
        // The end row is stored only after the player closes, so the full list is compared only
        // once that row is there.
        StandIn.await(() -> views().contains("browse/end:2"));
        assertEquals("[browse/end:2, browse/start:2]", views());
        assertEquals(6, server.rows("video").get(1).get("browse_count").getAsLong()); // the play is counted onto the video
    }
}
