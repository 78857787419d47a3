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

import unnamed.StandIn;

/** Job 5: registering with an SMS code. */
@RunWith(RobolectricTestRunner.class)
public class RegActivityTest {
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
    public void smsCodeRegistersTheAccountAndCloses() throws Exception {
        RegActivity activity = Robolectric.buildActivity(RegActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.reg_phone_ed)).setText("13900000009");
        StandIn.click(activity.findViewById(R.id.sms_tv));
        StandIn.await(() -> server.lastCode("13900000009") != null);
        ((EditText) activity.findViewById(R.id.reg_sms_ed)).setText(server.lastCode("13900000009"));
        ((EditText) activity.findViewById(R.id.reg_pwd_ed)).setText("abc12345");
        StandIn.click(activity.findViewById(R.id.round_gray));
        StandIn.click(activity.findViewById(R.id.tvbtn_reg));
        StandIn.await(activity::isFinishing);
        assertTrue(activity.isFinishing());
    }
}
