/*
 * Opens a template's detail from the 制作 grid and checks its collect button and its use button
 * against an ApiServer the class shares. openFromGrid and tap are public and static, so other
 * tests such as the pay test reach the same screen and pass its tap guard the same way. The test
 * first checks that the visit is counted, and that collecting while logged out leads to login and
 * stores nothing. It then collects and takes back after logging in. Finally it uses the template,
 * which creates a draft product row and hands its id to the editor.
 */
package com.selnodex.itop.activity.make;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selnodex.itop.R;
import com.selnodex.itop.activity.MainActivity;
import com.selnodex.itop.activity.mine.LoginActivity;
import com.selnodex.itop.editWebJs.EditWebActivity;
import com.selnodex.itop.fragment.mian.MakeFragmentTest;

import itopserver.ApiServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import unnamed.StandIn;

/** Job 16: a template's detail, opened from the 制作 grid: collect, take back, 立即使用. */
@RunWith(RobolectricTestRunner.class)
public class MakeDetailActivityTest {
    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandIn.start(MakeFragmentTest.SEED);
    }

    @AfterClass
    public static void stopServer() {
        StandIn.stop(server);
    }

    /** Taps a card of the 制作 grid and opens the screen it starts. */
    public static MakeDetailActivity openFromGrid(String title) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = MakeFragmentTest.makeTab(main).findViewById(R.id.recycler_view);
        // The grid's adapter position is the title's index in the titles list plus one; a missing
        // title gives index -1 and so position 0.
        int i = MakeFragmentTest.titles(grid).indexOf(title) + 1;
        shadowOf(main).clearNextStartedActivities();
        StandIn.click(grid.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.cd_make));
        MakeDetailActivity detail = StandIn.next(MakeDetailActivity.class);
        TextView use = detail.findViewById(R.id.tvProductPrice);
        // The price button gets its text once the detail has loaded, so callers receive a loaded
        // screen.
        StandIn.await(() -> use.getText().length() > 0);
        return detail;
    }

    private static long collections() {
        // Counts collection rows whose target_id is 1; collecting and taking back must move this
        // count between 0 and 1.
        return server.rows("collection").stream().filter(r -> r.get("target_id").getAsLong() == 1).count();
    }

    /** A guarded tap: the screen ignores taps that follow another within half a second. */
    public static void tap(View view) throws InterruptedException {
        Thread.sleep(600);
        StandIn.click(view);
    }

    @Test
    public void collectTakeBackAndUseMakesADraftForTheEditor() throws Exception {
        MakeDetailActivity detail = openFromGrid("年货节海报");
        StandIn.await(() -> server.rows("product").get(0).get("browse_count").getAsLong() == 201); // the view is counted onto the template
        assertEquals(201, server.rows("product").get(0).get("browse_count").getAsLong());
        View collect = detail.findViewById(R.id.mIvCollection);
        tap(collect);
        // While logged out, the tap starts the login screen and stores no collection.
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, collections());

        StandIn.login(RuntimeEnvironment.getApplication());
        tap(collect);
        StandIn.await(() -> collect.isSelected());
        assertEquals(1, collections());
        tap(collect);
        StandIn.await(() -> !collect.isSelected());
        assertEquals(0, collections());

        assertEquals("立即使用", ((TextView) detail.findViewById(R.id.tvProductPrice)).getText().toString());
        tap(detail.findViewById(R.id.tvProductPrice));
        StandIn.await(() -> detail.isFinishing());
        Intent editor = shadowOf(detail).getNextStartedActivity();
        assertEquals(EditWebActivity.class.getName(), editor.getComponent().getClassName());
        List<JsonObject> products = server.rows("product");
        // The newest product row is the draft that 立即使用 created: the editor gets its id, it names
        // product 1 as its parent, and it belongs to user 1.
        JsonObject draft = products.get(products.size() - 1);
        assertEquals(String.valueOf(draft.get("id").getAsLong()), editor.getStringExtra("product_id"));
        assertEquals(1, draft.get("parent_product_id").getAsLong());
        assertEquals(1, draft.get("user_id").getAsLong());
        assertFalse(draft.get("is_publish").getAsBoolean());
        assertFalse(draft.has("browse_count") || draft.has("show") || draft.has("check_status")); // a fresh draft
        assertEquals(5, products.size());
    }
}
