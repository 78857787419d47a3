/*
 * Unfollows one of the user's two followed accounts from the 关注 list and follows it again. It
 * checks the toasts, the row's button text and the follow rows on the server. followed reads those
 * rows straight from the server state the app writes to.
 */
package com.selnodex.itop.activity.mine;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selnodex.itop.R;

import itopserver.ApiServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import unnamed.StandIn;

/** Job 28: 我的 → 关注 → unfollow one of two followed users, and follow again. */
@RunWith(RobolectricTestRunner.class)
public class MyFollowFansActivityTest {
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
     * Collects the target ids of follow rows whose user_id is 21, the follower the assertions
     * treat as the logged-in user, in the server's row order.
     */
    private static List<Long> followed() {
        List<Long> ids = new ArrayList<>();
        for (JsonObject r : server.rows("follow")) if (r.get("user_id").getAsLong() == 21) ids.add(r.get("target_id").getAsLong());
        return ids;
    }

    @Test
    public void unfollowsAndFollowsAgainTheTappedUser() throws Exception {
        StandIn.login(RuntimeEnvironment.getApplication());
        StandIn.click(StandIn.mine().findViewById(R.id.tvFollow));
        MyFollowFansActivity follows = StandIn.next(MyFollowFansActivity.class);
        // The list lives in the activity's first fragment, so its view is reached through the
        // fragment manager.
        RecyclerView list = follows.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recycler_view);
        StandIn.await(() -> list.getAdapter().getItemCount() >= 2);
        assertEquals(2, list.getAdapter().getItemCount());
        View lin = StandIn.row(list, "阿林");
        assertEquals("已关注", ((TextView) lin.findViewById(R.id.tv_follow)).getText().toString());

        StandIn.click(lin.findViewById(R.id.tv_follow));
        StandIn.await(() -> "已取消关注".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已取消关注", ShadowToast.getTextOfLatestToast());
        // After the unfollow only target 23 remains, so the tapped user was the other followed
        // account.
        assertEquals(java.util.Collections.singletonList(23L), followed());
        // The button text changes after the request returns; the row is looked up again on each
        // poll because the list may rebind it.
        StandIn.awaitTime(() -> "关注".equals(((TextView) StandIn.row(list, "阿林").findViewById(R.id.tv_follow)).getText().toString()));
        assertEquals("关注", ((TextView) StandIn.row(list, "阿林").findViewById(R.id.tv_follow)).getText().toString());
        Thread.sleep(600); // ClickGuard lets a tap through 500 ms after the last one

        StandIn.click(StandIn.row(list, "阿林").findViewById(R.id.tv_follow));
        StandIn.await(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        // Following again brings the count back to two. Only the size is checked, since the new
        // row's position in the list isn't fixed by this test.
        assertEquals(2, followed().size());
    }
}
