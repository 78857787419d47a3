/*
 * Drives MainActivity's 制作 tab against the ApiServer that StandIn starts from the make seed,
 * checking which templates the grid lists, how the type popup and the popularity sort change them,
 * and that adding a poster while logged out opens LoginActivity. makeTab clicks the tab and waits
 * for three titles, so a test starts from the loaded grid, and titles reads back what the grid has
 * bound.
 */
package com.selnodex.itop.fragment.mian;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.StandIn;

/** Job 15: the template market under 制作, on two posters and one long page of the test's own seed (and a headline's long page). */
@RunWith(RobolectricTestRunner.class)
public class MakeFragmentTest {
    /**
     * A relative path, so it resolves against the working directory the tests run in.
     */
    public static final String SEED = "src/test/resources/itopserver/make-seed.json";
    private static ApiServer server;

    /**
     * The server starts once for the class, so every test in it shares the same server and its
     * stored rows.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        server = StandIn.start(SEED);
    }

    @AfterClass
    public static void stopServer() {
        StandIn.stop(server);
    }

    /** The titles the grid shows, in its order. */
    public static List<String> titles(RecyclerView grid) {
        List<String> out = new ArrayList<>();
        // A grid with no adapter yet gives an empty list instead of throwing.
        for (int i = 0; grid.getAdapter() != null && i < grid.getAdapter().getItemCount(); i++) {
            // Rows not laid out have no holder and are skipped, so the list can be shorter than
            // the item count.
            RecyclerView.ViewHolder h = grid.findViewHolderForAdapterPosition(i);
            TextView title = h == null ? null : h.itemView.findViewById(R.id.title);
            if (title != null && title.getText().length() > 0) out.add(title.getText().toString());
        }
        return out;
    }

    /** MainActivity on its 制作 tab, and the tab's view. */
    public static View makeTab(MainActivity main) throws InterruptedException {
        StandIn.click(main.findViewById(R.id.tab_make));
        View tab = main.getSupportFragmentManager().findFragmentByTag("tab1").getView();
        RecyclerView grid = tab.findViewById(R.id.recycler_view);
        // Three is the seed's template count: two posters and one long page.
        StandIn.awaitTime(() -> titles(grid).size() == 3);
        return tab;
    }

    @Test
    public void theGridListsTheChosenTypeInTheChosenOrder() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = makeTab(main);
        RecyclerView grid = tab.findViewById(R.id.recycler_view);
        assertEquals(Arrays.asList("招生长页", "开业海报", "年货节海报"), titles(grid)); // 开业头条长页, published as a headline, is no template

        StandIn.click(tab.findViewById(R.id.tvTitle));
        // The popup's 海报 choice filters the grid down to the two posters.
        StandIn.click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_poster));
        StandIn.awaitTime(() -> titles(grid).size() == 2);
        assertEquals(Arrays.asList("开业海报", "年货节海报"), titles(grid));

        StandIn.click(tab.findViewById(R.id.tvPopular));
        // The count stays at two after sorting, so the wait is on the new order, not the size.
        StandIn.awaitTime(() -> titles(grid).indexOf("年货节海报") == 0);
        assertEquals(Arrays.asList("年货节海报", "开业海报"), titles(grid));

        // Creating a poster needs a login.
        shadowOf(main).clearNextStartedActivities();
        // After the sort, position 0 is 年货节海报.
        StandIn.click(grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cv_add_make));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
