package com.selnodex.itop.editWebJs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selnodex.itop.R;
import com.selnodex.itop.activity.MainActivity;
import com.selnodex.itop.activity.custom.SmsPaymentActivity;
import com.selnodex.itop.activity.make.MakeDetailActivityTest;
import com.selnodex.itop.activity.mine.ApplicationExperienceActivity;
import com.selnodex.itop.activity.pay.ConsumptionPayActivity;
import com.selnodex.itop.fragment.mian.MakeFragmentTest;

import itopserver.ApiServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import unnamed.PreferenceHelper;
import unnamed.StandIn;

/** Job 20: the service packages from the 制作 tab: buying one ends unpaid; applying for a trial account. */
@RunWith(RobolectricTestRunner.class)
public class ValueAddedServiceActivityTest {
    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandIn.start(MakeFragmentTest.SEED);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Logged in with a balance of 1000, the services screen as the 制作 tab opens it. */
    private static ValueAddedServiceActivity openServices() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StandIn.login(app);
        PreferenceHelper.putString2(app, "phone", "13800000000");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View vip = MakeFragmentTest.makeTab(main).findViewById(R.id.mLlcVip);
        shadowOf(main).clearNextStartedActivities();
        StandIn.click(vip);
        return Robolectric.buildActivity(ValueAddedServiceActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** Orders a package and opens its payment screen once the balance is shown. */
    private static ConsumptionPayActivity order(ValueAddedServiceActivity services, int button) throws Exception {
        StandIn.click(services.findViewById(button));
        StandIn.await(() -> shadowOf(services).peekNextStartedActivity() != null);
        ConsumptionPayActivity pay = Robolectric.buildActivity(ConsumptionPayActivity.class,
                shadowOf(services).getNextStartedActivity()).setup().get();
        TextView balance = pay.findViewById(R.id.membership_upgrade_balance);
        StandIn.await(() -> balance.getText().toString().contains("1000"));
        return pay;
    }

    private static JsonObject lastOrder() {
        List<JsonObject> orders = server.rows("order");
        return orders.get(orders.size() - 1);
    }

    @Test
    public void buyingAPackageEndsUnpaidAtItsCataloguePrice() throws Exception {
        ValueAddedServiceActivity services = openServices();
        ConsumptionPayActivity pay = order(services, R.id.tv_ultimate);
        assertEquals(16800, lastOrder().get("price").getAsDouble(), 0);
        StandIn.click(pay.findViewById(R.id.tvbtn_charge));
        assertEquals("余额不足，请选择其他的支付方式或者选择充值", ShadowToast.getTextOfLatestToast());

        pay = order(services, R.id.tv_experience_purchase);
        String orderNo = ((TextView) pay.findViewById(R.id.tv_pay_order_no)).getText().toString();
        assertEquals(orderNo, lastOrder().get("order_no").getAsString());
        assertEquals(888, lastOrder().get("price").getAsDouble(), 0);
        StandIn.click(pay.findViewById(R.id.tvbtn_charge));
        Intent next = shadowOf(pay).getNextStartedActivity();
        SmsPaymentActivity sms = Robolectric.buildActivity(SmsPaymentActivity.class, next).setup().get();
        StandIn.await(() -> server.lastCode("13800000000") != null);
        ((EditText) sms.findViewById(R.id.pwd_sms_ed)).setText(server.lastCode("13800000000"));
        MakeDetailActivityTest.tap(sms.findViewById(R.id.submit_btn));
        StandIn.await(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        for (JsonObject o : server.rows("order")) {
            if (o.get("user_id").getAsInt() == 1 && !"income".equals(o.get("kind").getAsString())) {
                assertEquals(o.toString(), 0, o.get("pay_status").getAsInt());
            }
        }
    }
}
