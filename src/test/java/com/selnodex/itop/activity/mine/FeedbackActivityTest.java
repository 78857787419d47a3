/*
 * Drives the feedback screen from the 我的 list through an empty-content refusal, a picture pick and
 * a successful submit, then checks the server's stored feedback row and uploaded file. The server
 * is started once for the class and stopped after it, so the test reads back the rows its own taps
 * created.
 */
package com.selnodex.itop.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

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

import java.util.List;

import unnamed.StandIn;

/** Job 34: 我的 → 意见反馈, with a picture. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {
    /**
     * Set in startServer before the test runs and read after the submit to inspect the stored rows
     * and files.
     */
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
    public void feedbackIsStoredWithItsPicture() throws Exception {
        StandIn.login(RuntimeEnvironment.getApplication());
        StandIn.click(StandIn.row(StandIn.mine().findViewById(R.id.recyclerView), "意见反馈"));
        FeedbackActivity activity = StandIn.next(FeedbackActivity.class);
        // Submitting with no text must only raise the toast; the later check for exactly one row
        // shows this tap stored nothing.
        StandIn.click(activity.findViewById(R.id.tvbtn_add_feedback));
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());

        RecyclerView pictures = activity.findViewById(R.id.rv);
        // The grid is read through StandIn.laidOut so it has children to index; the first child's
        // fiv view opens the picker that StandIn.pick then answers.
        StandIn.click(StandIn.laidOut(pictures).getChildAt(0).findViewById(R.id.fiv));
        StandIn.pick(activity, StandIn.picture("screen.png"));
        ((EditText) activity.findViewById(R.id.value_ed)).setText("页面加载慢");
        StandIn.awaitLoaded(); // the screen has its upload's answer
        StandIn.click(activity.findViewById(R.id.tvbtn_add_feedback));
        // Finishing is the screen's sign of a successful submit, so waiting on it keeps the row
        // checks from running before the request is done.
        StandIn.await(activity::isFinishing);
        assertTrue(activity.isFinishing());
        List<JsonObject> rows = server.rows("feedback");
        assertEquals(1, rows.size());
        assertEquals("页面加载慢", rows.get(0).get("content").getAsString());
        // The stored file value is a path, and only its last segment is a key of server.files, so
        // a value such as a/b/c.png is looked up as c.png.
        String file = rows.get(0).get("file").getAsString();
        assertTrue(file, server.files.containsKey(file.substring(file.lastIndexOf('/') + 1)));
    }
}
