package com.selnodex.itop.activity.mine;

import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.selnodex.itop.R;

import itopserver.ApiServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.StandIn;

/** Job 34: sending feedback while logged in. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {
    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandIn.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void feedbackIsSentAndTheScreenCloses() throws Exception {
        StandIn.login(RuntimeEnvironment.getApplication());
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.value_ed)).setText("页面加载慢");
        StandIn.click(activity.findViewById(R.id.tvbtn_add_feedback));
        StandIn.await(activity::isFinishing);
        assertTrue(activity.isFinishing());
    }
}
