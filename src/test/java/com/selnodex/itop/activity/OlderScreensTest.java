package com.selnodex.itop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.selnodex.itop.R;
import com.selnodex.itop.activity.custom.CustomManagementActivity;
import com.selnodex.itop.activity.home.DesignerDetilRedesignActivity;
import com.selnodex.itop.activity.home.UserInfoActivity;
import com.selnodex.itop.activity.hot.HotProductDetilActivity;
import com.selnodex.itop.activity.make.MakeDetailActivity;
import com.selnodex.itop.activity.mine.UserMessageDetailActivityTest;
import com.selnodex.itop.activity.mine.opus.PreviewWorkActivity;
import com.selnodex.itop.fragment.custom.CustomRequirementsFragment;
import com.selnodex.itop.fragment.home.DesignerProductRedesignFragment;
import com.selnodex.itop.push.MyReceiver;

import itopserver.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.ActivityNavigator;
import unnamed.StandIn;

/** Older screens: the article detail from a push, the designer page from a case's avatar, the custom demands. */
@RunWith(RobolectricTestRunner.class)
public class OlderScreensTest {
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = StandIn.start("src/test/resources/seeds/older-screens.json");
        StandIn.login(RuntimeEnvironment.getApplication()); // 茶园甲, an enterprise
    }

    @After
    public void stopServer() {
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
        StandIn.await(() -> StandIn.shows(comments, "我报名了"));
        assertTrue(StandIn.shows(comments, "欢迎来品茶"));
    }

    /** 制作 → the template → its author's page → 案例 → the case → its details' avatar: the older designer page. */
    @Test
    @Config(qualifiers = "h2000dp") // the designer page's lists lie below its header
    public void userPageHeaderShowsTheUser() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIn.click(main.findViewById(R.id.tab_make));
        RecyclerView grid = main.getSupportFragmentManager().findFragmentByTag("tab1").getView().findViewById(R.id.recycler_view);
        StandIn.awaitTime(() -> StandIn.shows(grid, "品鉴会长页"));
        StandIn.click(StandIn.row(grid, "品鉴会长页").findViewById(R.id.cd_make));
        MakeDetailActivity template = StandIn.next(MakeDetailActivity.class);
        StandIn.await(() -> ((TextView) template.findViewById(R.id.tvProductPrice)).getText().length() > 0); // the template, with its author, has come
        Thread.sleep(600); // the screen takes no tap within half a second of the last
        StandIn.click(template.findViewById(R.id.ivHeadImg));
        UserInfoActivity author = StandIn.next(UserInfoActivity.class);
        ViewPager tabs = author.findViewById(R.id.view_pager);
        StandIn.awaitTime(() -> tabs.getAdapter() != null); // the page's tabs come with the user's header
        tabs.setCurrentItem(3);
        StandIn.awaitTime(() -> UserMessageDetailActivityTest.cases(author) != null && StandIn.shows(UserMessageDetailActivityTest.cases(author), "茶包案例"));
        StandIn.click(StandIn.row(UserMessageDetailActivityTest.cases(author), "茶包案例"));
        PreviewWorkActivity preview = StandIn.next(PreviewWorkActivity.class);
        ((ViewPager) preview.findViewById(R.id.viewPager)).setCurrentItem(1);
        TextView designer = preview.findViewById(R.id.tv_perview_workDetail_name);
        StandIn.awaitTime(() -> "设计师乙".equals(designer.getText().toString()));
        Thread.sleep(600); // the avatar takes no tap within half a second of the author's
        StandIn.click(preview.findViewById(R.id.iv_perview_workDetail_headImg));
        DesignerDetilRedesignActivity page = StandIn.next(DesignerDetilRedesignActivity.class);
        TextView name = page.findViewById(R.id.designer_name_tv);
        StandIn.await(() -> name.getText().toString().equals("设计师乙"));
        assertEquals("设计师乙", name.getText().toString());
        assertEquals("1", ((TextView) page.findViewById(R.id.designer_product_count_tv)).getText().toString()); // one paid sale
        // Its 模板 and 案例 tabs list the designer's published templates and the designer's cases.
        RecyclerView templates = tab(page, 0);
        StandIn.awaitTime(() -> StandIn.shows(templates, "茶礼长页"));
        assertTrue(StandIn.shows(templates, "品鉴会长页") && !StandIn.shows(templates, "茶礼草稿") && !StandIn.shows(templates, "null"));
        RecyclerView cases = tab(page, 1);
        StandIn.awaitTime(() -> StandIn.shows(cases, "茶礼案例"));
        assertTrue(StandIn.shows(cases, "茶包案例") && !StandIn.shows(cases, "别家案例"));
    }

    /** The list of the designer page's tab (0 模板, 1 案例), tapped in the tab row under its header. */
    private static RecyclerView tab(DesignerDetilRedesignActivity page, int position) {
        StandIn.click(page.findViewById(position == 0 ? R.id.ll_customized1 : R.id.ll_template1));
        for (Fragment f : page.getSupportFragmentManager().getFragments())
            if (f instanceof DesignerProductRedesignFragment && f.getArguments().getInt("position") == position) return f.getView().findViewById(R.id.recycler_view);
        throw new AssertionError("no tab " + position);
    }

    @Test
    public void customManagementListsMyTwoDirectedDemands() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // No current screen starts it: only a custom-service payment that ends paid does (here every payment ends unpaid),
        // and 我的 never sends the enterprise check whose answer would open it. So it is opened as after that payment.
        ActivityNavigator.startActivity(app, CustomManagementActivity.class, null);
        CustomManagementActivity screen = StandIn.next(CustomManagementActivity.class);
        RecyclerView list = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments())
            if (f instanceof CustomRequirementsFragment && f.getArguments().getInt("type") == 0) list = f.getView().findViewById(R.id.rv);
        RecyclerView directed = list;
        StandIn.await(() -> directed.getAdapter() != null && StandIn.shows(directed, "门店海报"));
        assertTrue(StandIn.shows(directed, "茶包设计"));
        assertTrue(StandIn.shows(directed, "门店海报"));
        assertTrue(!StandIn.shows(directed, "别家需求") && !StandIn.shows(directed, "竞标标志"));
    }
}
