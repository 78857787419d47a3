package com.selnodex.itop.activity.welcome;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.ViewGroup;

import com.selnodex.itop.R;
import com.selnodex.itop.activity.MainActivity;

import itopserver.ApiServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.StandIn;

/** Job 2: a first login picks up to three interest industries, which are saved before the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SelectIndustryActivityTest {
    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandIn.start("src/test/resources/itopserver/account-seed.json");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void threeChosenIndustriesAreSavedThenMainOpens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StandIn.login(app);
        SelectIndustryActivity activity = Robolectric.buildActivity(SelectIndustryActivity.class).setup().get();
        ViewGroup tags = activity.findViewById(R.id.tagFlowLayout);
        StandIn.await(() -> tags.getChildCount() == 4);
        for (int i = 0; i < 3; i++) StandIn.click(tags.getChildAt(i));
        StandIn.click(tags.getChildAt(3));
        assertEquals("最多选择3个", ShadowToast.getTextOfLatestToast());
        StandIn.click(activity.findViewById(R.id.tv_next));
        StandIn.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("10,20,30", server.rows("user").get(0).get("interest_tag_id").getAsString());
    }
}
