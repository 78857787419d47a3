package com.selnodex.itop.editWebJs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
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
        StandIn.stop(server);
    }

    /** Logged in with a balance of 1000, the services screen as the 制作 tab opens it. */
    private static ValueAddedServiceActivity openServices() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StandIn.login(app);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View vip = MakeFragmentTest.makeTab(main).findViewById(R.id.mLlcVip);
        // Clears what the main screen started during setup, so the next started activity is the
        // one the tap opens.
        shadowOf(main).clearNextStartedActivities();
        StandIn.click(vip);
        return StandIn.next(ValueAddedServiceActivity.class);
    }

    /** Orders a package and opens its payment screen once the balance is shown. */
    private static ConsumptionPayActivity order(ValueAddedServiceActivity services, int button) throws Exception {
        StandIn.click(services.findViewById(button));
        // Waits for the services screen to start an activity before taking the payment screen.
        StandIn.await(() -> shadowOf(services).peekNextStartedActivity() != null);
        ConsumptionPayActivity pay = StandIn.next(ConsumptionPayActivity.class);
        TextView balance = pay.findViewById(R.id.membership_upgrade_balance);
        // Waits for the balance to load before returning, so clicks on the payment screen act on a
        // filled screen.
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
        // The tv_ultimate package is recorded at 16800, above the 1000 balance, so the charge
        // click below is refused with a toast.
        assertEquals(16800, lastOrder().get("price").getAsDouble(), 0);
        StandIn.click(pay.findViewById(R.id.tvbtn_charge));
        assertEquals("余额不足，请选择其他的支付方式或者选择充值", ShadowToast.getTextOfLatestToast());

        // The tv_experience_purchase package at 888 fits within the 1000 balance, so its charge
        // leads to the SMS screen.
        pay = order(services, R.id.tv_experience_purchase);
        String orderNo = ((TextView) pay.findViewById(R.id.tv_pay_order_no)).getText().toString();
        assertEquals(orderNo, lastOrder().get("order_no").getAsString());
        assertEquals(888, lastOrder().get("price").getAsDouble(), 0);
        StandIn.click(pay.findViewById(R.id.tvbtn_charge));
        SmsPaymentActivity sms = StandIn.next(SmsPaymentActivity.class);
        StandIn.await(() -> "短信验证码已发送".equals(ShadowToast.getTextOfLatestToast())); // the screen has its code's answer
        ((EditText) sms.findViewById(R.id.pwd_sms_ed)).setText(server.lastCode("13800000000"));
        // Counts rows before submitting, to show that settling adds none.
        int orders = server.rows("order").size();
        MakeDetailActivityTest.tap(sms.findViewById(R.id.submit_btn));
        StandIn.await(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        assertEquals(orders, server.rows("order").size()); // it settled the 888 order, making none
        // Every non-income row of user 1, the 16800 and 888 orders among them, must still be
        // unpaid.
        for (JsonObject o : server.rows("order")) {
            if (o.get("user_id").getAsInt() == 1 && !"income".equals(o.get("kind").getAsString())) {
                assertEquals(o.toString(), 0, o.get("pay_status").getAsInt());
            }
        }
    }

    @Test
    public void aSecondPackageTappedBeforeTheOrderAnswersLeavesThePaymentAtTheFirst() throws Exception {
        ValueAddedServiceActivity services = openServices();
        StandIn.click(services.findViewById(R.id.tv_experience_purchase));
        // tv_experience_purchase is tapped without waiting, and tv_ultimate is tapped through
        // order right after it.
        ConsumptionPayActivity pay = order(services, R.id.tv_ultimate);
        // Both the newest row and the screen's total read 888, the first package.
        assertEquals(888, lastOrder().get("price").getAsDouble(), 0);
        assertEquals("888", ((TextView) pay.findViewById(R.id.tv_total_num)).getText().toString());
    }

    @Test
    public void aTrialAccountApplicationCarriesTheRegionAndIndustryPicked() throws Exception {
        ValueAddedServiceActivity services = openServices();
        StandIn.click(services.findViewById(R.id.tv_free_experience));
        StandIn.await(() -> shadowOf(services).peekNextStartedActivity() != null);
        ApplicationExperienceActivity form = StandIn.next(ApplicationExperienceActivity.class);

        // With every field empty, the first check made is the company name.
        StandIn.click(form.findViewById(R.id.tv_next));
        assertEquals("请输入公司名称", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.tvCorporateName)).setText("星河传媒");
        ((EditText) form.findViewById(R.id.etName)).setText("李四");
        ((EditText) form.findViewById(R.id.etPhone)).setText("13800000009");

        StandIn.click(form.findViewById(R.id.rl_address));
        Dialog region = ShadowDialog.getLatestDialog();
        // Runs 300 ms of pending main-thread work for the dialog before its wheels are rolled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // Rolling province 1, city 1 and area 2 picks 广东省, 深圳市 and 南山区, which are saved as codes
        // 440000, 440300 and 440305.
        StandIn.roll(region.findViewById(R.id.select_province_et), 1);
        StandIn.roll(region.findViewById(R.id.select_city_et), 1);
        StandIn.roll(region.findViewById(R.id.select_area), 2);
        StandIn.click(region.findViewById(R.id.select_enter_tv));
        assertEquals("广东省,深圳市,南山区", ((TextView) form.findViewById(R.id.tvAddress)).getText().toString());

        StandIn.click(form.findViewById(R.id.rl_industry));
        // The industry dialog is used only once its select_left_et view exists.
        StandIn.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.select_left_et) != null);
        Dialog industries = ShadowDialog.getLatestDialog();
        // Rolling the left wheel by 1 gives 餐饮美食,火锅, which is saved as trade "20,21".
        StandIn.roll(industries.findViewById(R.id.select_left_et), 1);
        MakeDetailActivityTest.tap(industries.findViewById(R.id.select_enter_tv));
        // Lets the tap's pending main-thread work run for 300 ms before the form is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals("餐饮美食,火锅", ((TextView) form.findViewById(R.id.tvIndustry)).getText().toString());

        MakeDetailActivityTest.tap(form.findViewById(R.id.tv_next));
        StandIn.await(() -> form.isFinishing());
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
        // The first designer row holds the application, joined with | in field order for a single
        // comparison.
        JsonObject applied = server.rows("designer").get(0);
        assertEquals("星河传媒|440000|440300|440305|20,21|李四|13800000009", String.join("|", applied.get("company").getAsString(),
                applied.get("province_code").getAsString(), applied.get("city_code").getAsString(), applied.get("area_code").getAsString(),
                applied.get("trade").getAsString(), applied.get("username").getAsString(), applied.get("phone").getAsString()));
    }
}
