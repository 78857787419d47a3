package com.selnodex.itop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.selnodex.itop.R;
import com.selnodex.itop.activity.custom.CustomManagementActivity;
import com.selnodex.itop.activity.home.DesignerDetilRedesignActivity;
import com.selnodex.itop.activity.hot.HotProductDetilActivity;
import com.selnodex.itop.fragment.custom.CustomRequirementsFragment;
import com.selnodex.itop.push.MyReceiver;

import itopserver.ApiServer;


import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ActivityNavigator;
import unnamed.StandIn;

/** Older screens that current screens start: the article detail from a push, a user's page header, the custom demands after an SMS payment. */
@RunWith(RobolectricTestRunner.class)
public class OlderScreensTest {
    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandIn.start("src/test/resources/seeds/older-screens.json");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void articleOpenedFromPushShowsTitleAndAuthor() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent push = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .putExtra("cn.jpush.android.EXTRA", "{\"iTOPExtras\":\"{\\\"JPushType\\\":0,\\\"articleType\\\":0,\\\"contentId\\\":1}\"}");
        new MyReceiver().onReceive(app, push);
        HotProductDetilActivity detail = StandIn.next(HotProductDetilActivity.class);
        TextView title = detail.findViewById(R.id.tv_title), author = detail.findViewById(R.id.tv_author_name);
        StandIn.await(() -> title.getText().toString().equals("春茶品鉴会"));
        assertEquals("春茶品鉴会", title.getText().toString());
        assertEquals("设计师乙", author.getText().toString());
        RecyclerView comments = detail.findViewById(R.id.recyclerView);
        StandIn.await(() -> shows(comments, "我报名了"));
        assertTrue(shows(comments, "欢迎来品茶"));
    }

    @Test
    public void userPageHeaderShowsTheUser() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Bundle avatar = new Bundle(); // as the work preview's avatar opens the author's page
        avatar.putString(DesignerDetilRedesignActivity.EXTRA_ID_KEY, "2");
        ActivityNavigator.startActivity(app, DesignerDetilRedesignActivity.class, avatar);
        DesignerDetilRedesignActivity page = StandIn.next(DesignerDetilRedesignActivity.class);
        TextView name = page.findViewById(R.id.designer_name_tv);
        StandIn.await(() -> name.getText().toString().equals("设计师乙"));
        assertEquals("设计师乙", name.getText().toString());
        assertEquals("1", ((TextView) page.findViewById(R.id.designer_product_count_tv)).getText().toString()); // one paid sale
    }

    @Test
    public void customManagementListsMyTwoDirectedDemands() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StandIn.login(app); // 茶园甲, an enterprise
        ActivityNavigator.startActivity(app, CustomManagementActivity.class, null); // as after an SMS payment
        CustomManagementActivity screen = StandIn.next(CustomManagementActivity.class);
        RecyclerView list = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments())
            if (f instanceof CustomRequirementsFragment && f.getArguments().getInt("type") == 0) list = f.getView().findViewById(R.id.rv);
        RecyclerView directed = list;
        StandIn.await(() -> directed.getAdapter() != null && shows(directed, "门店海报"));
        assertTrue(shows(directed, "茶包设计"));
        assertTrue(shows(directed, "门店海报"));
        assertTrue(!shows(directed, "别家需求") && !shows(directed, "竞标标志"));
    }

    private static boolean shows(RecyclerView list, String text) {
        return StandIn.shows(list, text);
    }
}
