/*
 * Opens 收藏 as a logged-in user and checks two rows. A collected headline starts RecommendActivity
 * with its article_id, and a collected template starts MakeDetailActivity with its id_key. Each
 * tap's intent is taken off the application's started-activity queue right after that tap, so the
 * two checks don't see each other's starts.
 */
package com.selnodex.itop.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.selnodex.itop.R;
import com.selnodex.itop.activity.home.RecommendActivity;
import com.selnodex.itop.activity.make.MakeDetailActivity;

import itopserver.ApiServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.StandIn;

/** Job 29: 我的 → 收藏 → a collected headline and a collected template open their detail. */
@RunWith(RobolectricTestRunner.class)
public class MyCollectionActivityTest {
    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandIn.start("src/test/resources/mine.json");
    }

    @AfterClass
    public static void stopServer() {
        StandIn.stop(server);
    }

    @Test
    public void eachCollectionOpensItsOwnDetail() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StandIn.login(app);
        StandIn.click(StandIn.mine().findViewById(R.id.tvCollection));
        MyCollectionActivity collections = StandIn.next(MyCollectionActivity.class);
        RecyclerView list = collections.findViewById(R.id.recycler_view);
        // At least two rows must be present before either row is looked up by its text.
        StandIn.await(() -> list.getAdapter().getItemCount() >= 2);

        StandIn.click(StandIn.row(list, "阿林的头条"));
        Intent article = shadowOf(app).getNextStartedActivity();
        assertEquals(RecommendActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("2", article.getStringExtra("article_id"));
        StandIn.click(StandIn.row(list, "阿林的模板"));
        Intent template = shadowOf(app).getNextStartedActivity();
        assertEquals(MakeDetailActivity.class.getName(), template.getComponent().getClassName());
        // Headlines and templates carry their id under different extra keys, article_id and
        // id_key, so each is checked under its own key.
        assertEquals("3", template.getStringExtra("id_key"));
    }
}
