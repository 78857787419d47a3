package com.selnodex.itop.activity.hot;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.selnodex.itop.R;
import com.selnodex.itop.fragment.mian.MakeFragmentTest;

import itopserver.ApiServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import unnamed.StandIn;

/**
 * Job 21: upgrading the membership by balance; it ends unpaid. No current screen starts the upgrade screen:
 * the older material detail (HomeMaterialDetailsActivity) that does is started by none, the case preview
 * offers it only with its 会员 button, which every current route hides, and the editor's openMembership
 * opens 增值服务 (ValueAddedServiceActivity) instead; so it is opened as the material detail opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class MembershipUpgradeActivityTest {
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
    public void upgradingByBalanceEndsUnpaid() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StandIn.login(app);
        MembershipUpgradeActivity upgrade = Robolectric.buildActivity(MembershipUpgradeActivity.class,
                new Intent(app, MembershipUpgradeActivity.class).putExtra("product_id", "")).setup().get();
        StandIn.click(upgrade.findViewById(R.id.tvbtn_charge));
        assertEquals("请选择版本", ShadowToast.getTextOfLatestToast());
        StandIn.click(upgrade.findViewById(R.id.ll_3));
        StandIn.click(upgrade.findViewById(R.id.tvbtn_charge));
        assertEquals("余额不足，请选择其他的支付方式", ShadowToast.getTextOfLatestToast());

        StandIn.click(upgrade.findViewById(R.id.ll_1));
        StandIn.click(upgrade.findViewById(R.id.tvbtn_charge));
        ConfirmPaymentActivity confirm = StandIn.next(ConfirmPaymentActivity.class);
        StandIn.await(() -> "短信验证码已发送".equals(ShadowToast.getTextOfLatestToast())); // the screen has its code's answer
        ((EditText) confirm.findViewById(R.id.pwd_sms_ed)).setText(server.lastCode("13800000000"));
        StandIn.click(confirm.findViewById(R.id.submit_btn));
        StandIn.await(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        List<JsonObject> orders = server.rows("order");
        JsonObject order = orders.get(orders.size() - 1);
        assertEquals("设计师会员", order.get("title").getAsString()); // the tier chosen, from the catalogue
        assertEquals(588, order.get("price").getAsDouble(), 0);
        assertEquals("4", order.get("pay_scene").getAsString());
        assertEquals(0, order.get("pay_status").getAsInt());
        assertEquals(3, orders.size());
    }
}
