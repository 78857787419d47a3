/*
 * Logs in, opens the priced template's detail from the 制作 grid through MakeDetailActivityTest's
 * helpers, and follows its buy button to the payment summary and then to the confirmation screen.
 * There a wrong SMS code is tried first and rejected. Then the code the server last sent to the
 * test number is entered, and the payment reports itself unfinished. The server's newest order
 * holds the template's id, its price and an unpaid status. Submitting once more must leave the
 * order count unchanged.
 */
package com.selnodex.itop.activity.hot;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selnodex.itop.R;
import com.selnodex.itop.activity.make.MakeDetailActivity;
import com.selnodex.itop.activity.make.MakeDetailActivityTest;
import com.selnodex.itop.fragment.mian.MakeFragmentTest;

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

/** Job 18: buying the priced template from its detail, by balance with the SMS code; it ends unpaid. */
@RunWith(RobolectricTestRunner.class)
public class PreviewWorkPayActivityTest {
    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandIn.start(MakeFragmentTest.SEED);
    }

    @AfterClass
    public static void stopServer() {
        StandIn.stop(server);
    }

    @Test
    public void buyingByBalanceEndsUnpaid() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StandIn.login(app);
        MakeDetailActivity detail = MakeDetailActivityTest.openFromGrid("招生长页");
        TextView buy = detail.findViewById(R.id.tvProductPrice);
        assertEquals("¥9.9元购买", buy.getText().toString());
        MakeDetailActivityTest.tap(buy);
        PreviewWorkPayActivity pay = StandIn.next(PreviewWorkPayActivity.class);
        TextView total = pay.findViewById(R.id.tv_total_num);
        // The total is filled in after the screen loads, so it is read only once it has text.
        StandIn.await(() -> total.getText().length() > 0);
        assertEquals("¥ 9.9", total.getText().toString());
        StandIn.click(pay.findViewById(R.id.tvbtn_charge));

        ConfirmPaymentActivity confirm = StandIn.next(ConfirmPaymentActivity.class);
        StandIn.await(() -> "短信验证码已发送".equals(ShadowToast.getTextOfLatestToast())); // the screen has its code's answer
        EditText code = confirm.findViewById(R.id.pwd_sms_ed);
        // Chooses a code that cannot match the one just sent: if the last code is 000000 the wrong
        // one is 111111, otherwise it is 000000.
        code.setText("000000".equals(server.lastCode("13800000000")) ? "111111" : "000000");
        StandIn.click(confirm.findViewById(R.id.submit_btn));
        StandIn.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());

        code.setText(server.lastCode("13800000000"));
        StandIn.click(confirm.findViewById(R.id.submit_btn));
        StandIn.await(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        // The newest order is the last row, the one this purchase created.
        List<JsonObject> orders = server.rows("order");
        JsonObject order = orders.get(orders.size() - 1);
        assertEquals("3", order.get("target_id").getAsString());
        assertEquals(9.9, order.get("price").getAsDouble(), 0);
        assertEquals(0, order.get("pay_status").getAsInt());
        assertEquals(3, orders.size());
        // Paying again settles the same unpaid order of the template.
        ShadowToast.reset();
        // tap first waits 600 ms, longer than the half second in which the button ignores a repeat
        // tap.
        MakeDetailActivityTest.tap(confirm.findViewById(R.id.submit_btn));
        StandIn.await(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, server.rows("order").size());
    }
}
