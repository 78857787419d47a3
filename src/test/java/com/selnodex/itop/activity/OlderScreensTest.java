package com.selnodex.itop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import com.liucanwen.app.headerfooterrecyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.selnodex.itop.R;
import com.selnodex.itop.activity.custom.CustomManagementActivity;
import com.selnodex.itop.activity.custom.designer.DesignerBidlDetailsActivity;
import com.selnodex.itop.activity.custom.designer.UploadingWorksActivity;
import com.selnodex.itop.activity.custom.designer.WorksPageActivity;
import com.selnodex.itop.activity.custom.enterprise.EditEnterpriseActivity;
import com.selnodex.itop.activity.custom.enterprise.EnterpriseBidlDetailsActivity;
import com.selnodex.itop.activity.custom.enterprise.EnterpriseDirectionalDetailsActivity;
import com.selnodex.itop.activity.home.DesignerDetilRedesignActivity;
import com.selnodex.itop.activity.home.TagListActivity;
import com.selnodex.itop.activity.home.UserInfoActivity;
import com.selnodex.itop.activity.hot.H5ProductDetilActivity;
import com.selnodex.itop.activity.hot.HotProductDetilActivity;
import com.selnodex.itop.activity.hot.PlayerActivity;
import com.selnodex.itop.activity.make.MakeDetailActivity;
import com.selnodex.itop.activity.mine.MyZiXunProductDetilActivity;
import com.selnodex.itop.activity.mine.RuzhuApplyForActivity;
import com.selnodex.itop.activity.mine.RuzhuEnterpriseActivity;
import com.selnodex.itop.activity.mine.RuzhuEnterpriseInfoActivity;
import com.selnodex.itop.activity.mine.UserMessageDetailActivityTest;
import com.selnodex.itop.activity.mine.opus.OpusActivity;
import com.selnodex.itop.activity.mine.opus.OpusPreviewActivity;
import com.selnodex.itop.activity.mine.opus.PreviewWorkActivity;
import com.selnodex.itop.activity.welcome.SplashActivity;
import com.selnodex.itop.fragment.HomeTemplateFragment;
import com.selnodex.itop.fragment.custom.CustomRequirementsFragment;
import com.selnodex.itop.fragment.custom.DesignerEvaluationFragment;
import com.selnodex.itop.fragment.custom.EnterpriseEvaluationFragment;
import com.selnodex.itop.fragment.custom.enterprise.EnterprisePendingDetailsFragment;
import com.selnodex.itop.fragment.home.DesignerProductRedesignFragment;
import com.selnodex.itop.fragment.search.SearchMaterialFragment;
import com.selnodex.itop.fragment.user.UserTemplateFragment;
import com.selnodex.itop.model.MyProductBean;
import com.selnodex.itop.push.MyReceiver;
import com.selnodex.itop.view.WheelView;

import itopserver.ApiServer;

import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ActivityNavigator;
import unnamed.ClickGuard;
import unnamed.GsonUtil;
import unnamed.OkHttpClientUtil;
import unnamed.PreferenceHelper;
import unnamed.StandIn;

/** Older screens: the article detail from a push, the video player on an article, the designer page from a case's avatar, a designer's own page, 企业入驻 from a case, the custom demands and their editor, my article's comments, search's 素材 tab. */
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
        StandIn.stop(server);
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

    /** The video player screen on the article 春茶品鉴会 with its video: once its detail has come, its player shows the article's title. */
    @Test
    public void playerShowsItsArticlesTitle() throws Exception {
        server.rows("article").get(0).addProperty("url", "http://localhost/tea.mp4");
        Bundle extras = new Bundle();
        extras.putString(PlayerActivity.EXTRA_ID, "1");
        ActivityNavigator.startActivity(RuntimeEnvironment.getApplication(), PlayerActivity.class, extras);
        View player = StandIn.next(PlayerActivity.class).findViewById(R.id.videocontroller1);
        ArrayList<View> titled = new ArrayList<>();
        StandIn.awaitTime(() -> {
            player.findViewsWithText(titled, "春茶品鉴会", View.FIND_VIEWS_WITH_TEXT);
            return !titled.isEmpty();
        });
        assertFalse(titled.isEmpty());
    }

    /** 制作 → the template → its author's page → 案例 → the case → its details' avatar: the older designer page. */
    @Test
    @Config(qualifiers = "h2000dp") // the designer page's lists lie below its header
    public void userPageHeaderShowsTheUser() throws Exception {
        PreviewWorkActivity preview = caseFromMake();
        ((ViewPager) preview.findViewById(R.id.viewPager)).setCurrentItem(1);
        TextView designer = preview.findViewById(R.id.tv_perview_workDetail_name);
        StandIn.awaitTime(() -> "设计师乙".equals(designer.getText().toString()));
        // 详情 writes 关注 by the case's mark and 分享 by its picture, and hides the template's 关注.
        View caseMark = preview.findViewById(R.id.ll_case), details = (View) caseMark.getParent();
        assertTrue(shows(caseMark, "关注") && shows(details.findViewById(R.id.toolbar_right_btn), "分享") && !details.findViewById(R.id.ll_template).isShown());
        Thread.sleep(600); // the avatar takes no tap within half a second of the author's
        StandIn.click(preview.findViewById(R.id.iv_perview_workDetail_headImg));
        DesignerDetilRedesignActivity page = StandIn.next(DesignerDetilRedesignActivity.class);
        TextView name = page.findViewById(R.id.designer_name_tv);
        StandIn.await(() -> name.getText().toString().equals("设计师乙"));
        assertEquals("设计师乙", name.getText().toString());
        assertEquals("1", ((TextView) page.findViewById(R.id.designer_product_count_tv)).getText().toString()); // one paid sale
        // Its 模板 and 案例 tabs list the designer's published templates (not a headline) and the designer's cases.
        RecyclerView templates = tab(page, 0);
        StandIn.awaitTime(() -> StandIn.shows(templates, "茶礼长页"));
        assertTrue(StandIn.shows(templates, "品鉴会长页") && !StandIn.shows(templates, "茶礼草稿") && !StandIn.shows(templates, "null")
                && !StandIn.shows(templates, "茶礼头条长页"));
        RecyclerView cases = tab(page, 1);
        StandIn.awaitTime(() -> StandIn.shows(cases, "茶礼案例"));
        assertTrue(StandIn.shows(cases, "茶包案例") && !StandIn.shows(cases, "别家案例"));
        // A template's row (priced 9.9) opens its preview, whose 详情 names it.
        Thread.sleep(600); // the list takes no tap within half a second of the last
        StandIn.click(StandIn.row(tab(page, 0), "品鉴会长页").findViewById(R.id.ll_product_item));
        PreviewWorkActivity template = StandIn.next(PreviewWorkActivity.class);
        ((ViewPager) template.findViewById(R.id.viewPager)).setCurrentItem(1);
        TextView title = template.findViewById(R.id.perview_workDetail_title);
        StandIn.awaitTime(() -> "品鉴会长页".equals(title.getText().toString()));
        assertEquals("品鉴会长页", title.getText().toString());
        // Its figures: its one paid sale, and 0 where it has none (no comment, no areas).
        assertEquals("1", ((TextView) template.findViewById(R.id.perview_workDetail_good)).getText().toString());
        for (int figure : new int[]{R.id.perview_workDetail_comment, R.id.perview_workDetail_content, R.id.perview_workDetail_text, R.id.perview_workDetail_logo, R.id.perview_workDetail_orther})
            assertEquals("0", ((TextView) template.findViewById(figure)).getText().toString());
        // Its mark shows that I follow its designer: a tap asks 取消关注, whose 确定 takes the follow back, and the mark follows.
        ImageView mark = template.findViewById(R.id.perview_workDetail_Focus);
        assertEquals(R.drawable.icon_is_focus_slices, shadowOf(mark.getDrawable()).getCreatedFromResId());
        assertTrue(shows(template.findViewById(R.id.ll_template), "关注") && !template.findViewById(R.id.ll_case).isShown());
        // 分享's picture is of a colour far from either 关注 mark's (red, green).
        int share = ImageIO.read(template.getResources().openRawResource(R.drawable.round_sclices)).getRGB(0, 0);
        for (int art : new int[]{R.drawable.icon_focus_slices, R.drawable.icon_is_focus_slices}) {
            int focus = ImageIO.read(template.getResources().openRawResource(art)).getRGB(0, 0), apart = 0;
            for (int shift = 0; shift < 24; shift += 8) apart += Math.abs((share >> shift & 255) - (focus >> shift & 255));
            assertTrue("分享 looks like 关注: " + apart, apart > 96);
        }
        Thread.sleep(600); // the mark takes no tap within half a second of the last
        StandIn.click(mark);
        StandIn.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        StandIn.awaitTime(() -> server.rows("follow").isEmpty() && shadowOf(mark.getDrawable()).getCreatedFromResId() == R.drawable.icon_focus_slices);
        assertTrue(server.rows("follow").isEmpty());
        assertEquals(R.drawable.icon_focus_slices, shadowOf(mark.getDrawable()).getCreatedFromResId());
    }

    /** 制作 → the template 品鉴会长页 → its author's page, as its author: 模板 lists his published templates, not his draft. */
    @Test
    public void myOwnPageListsMyPublishedTemplatesOnly() throws Exception {
        StandIn.login(RuntimeEnvironment.getApplication(), "13800000001"); // 设计师乙
        UserInfoActivity page = authorFromMake();
        ((ViewPager) page.findViewById(R.id.view_pager)).setCurrentItem(2);
        StandIn.awaitTime(() -> templates(page) != null && StandIn.shows(templates(page), "茶礼长页"));
        assertTrue(StandIn.shows(templates(page), "品鉴会长页") && !StandIn.shows(templates(page), "茶礼草稿"));
    }

    /** An H5 article's detail gives its own page the bridge; a link to another site opens in the browser, not in the page. */
    @Test
    public void bridgedPagesSendLinksElsewhereToTheBrowser() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        server.rows("article").get(0).addProperty("url", "/pages/h5/view.html?appId=1");
        Bundle extras = new Bundle();
        extras.putString("", "1");
        extras.putString("user_id", "2");
        extras.putInt("article_promote_type", 8);
        ActivityNavigator.startActivity(app, H5ProductDetilActivity.class, extras);
        H5ProductDetilActivity h5 = StandIn.next(H5ProductDetilActivity.class);
        StandIn.awaitTime(() -> web(h5, server.baseUrl()) != null);
        WebView page = web(h5, server.baseUrl());
        String own = shadowOf(page).getLastLoadedUrl();
        assertTrue(shadowOf(page).getJavascriptInterface("iTop") != null);
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://elsewhere.example/page.html"));
        assertEquals(own, shadowOf(page).getLastLoadedUrl());
        assertEquals("http://elsewhere.example/page.html", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }

    /** A designer's bid in 竞标中: 取消竞标, confirmed, takes the designer off the demand's bidders. */
    @Test
    public void aDesignerCancelsTheirBid() throws Exception {
        JsonObject demand = server.rows("demand").get(3); // 竞标标志
        JsonObject bidder = new JsonObject();
        bidder.addProperty("designer_id", 2);
        demand.add("designer_list", new com.google.gson.JsonArray());
        demand.getAsJsonArray("designer_list").add(bidder);
        StandIn.login(RuntimeEnvironment.getApplication(), "13800000001"); // 设计师乙
        DesignerBidlDetailsActivity screen = bidDemand(DesignerBidlDetailsActivity.class, 3);
        StandIn.click(screen.findViewById(R.id.tv_trusteeship));
        StandIn.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        StandIn.await(screen::isFinishing);
        assertEquals("取消竞标成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, demand.getAsJsonArray("designer_list").size());
    }

    /** A designer's won bid (竞标成功): 作品上传 opens the works page alone, and a tap the click guard refuses opens nothing; the page's 上传作品 opens the upload. */
    @Test
    public void aWonBidsWorksUploadOpensTheWorksPageOnce() throws Exception {
        StandIn.login(RuntimeEnvironment.getApplication(), "13800000001"); // 设计师乙
        DesignerBidlDetailsActivity screen = bidDemand(DesignerBidlDetailsActivity.class, 4);
        Thread.sleep(600); // the guard takes no tap within half a second of the last
        StandIn.click(screen.findViewById(R.id.tv_edit));
        Intent works = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ClickGuard.allowClick(); // a tap elsewhere just now, so the guard refuses the next
        StandIn.click(screen.findViewById(R.id.tv_edit));
        assertEquals(WorksPageActivity.class.getName(), works.getComponent().getClassName());
        assertEquals("54", works.getStringExtra("demand_id"));
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        WorksPageActivity page = Robolectric.buildActivity(WorksPageActivity.class, works).setup().get();
        StandIn.later(300); // no works yet: 您还没有上传任何作品～, and a finger still reaches 上传作品
        StandIn.touch(page.findViewById(R.id.tv_add_works));
        StandIn.next(UploadingWorksActivity.class);
    }

    /** My completed bid demand (已完成), its screen made again as after a turn of the phone: the order tab still shows the demand, and the two evaluation tabs their ratings. */
    @Test
    public void aRecreatedBidDemandKeepsItsTabsDemand() throws Exception {
        server.rows("demand").get(3).addProperty("designer_user_id", 2); // 竞标标志, done by 设计师乙
        Intent open = new Intent(RuntimeEnvironment.getApplication(), EnterpriseBidlDetailsActivity.class) // as 定制管理's list opens it
                .putExtra("id", "54").putExtra("message", "").putExtra("orderstatus", 9);
        ActivityController<EnterpriseBidlDetailsActivity> controller = Robolectric.buildActivity(EnterpriseBidlDetailsActivity.class, open).setup();
        StandIn.awaitTime(() -> tabText(controller.get(), EnterpriseEvaluationFragment.class, R.id.et_content) != null // all five tabs have come, and their answers
                && "竞标标志".equals(tabText(controller.get(), EnterprisePendingDetailsFragment.class, R.id.tv_activity_name)));
        JsonObject evaluation = new JsonObject(); // the two evaluations come now, so only the tabs made again can show them
        evaluation.addProperty("id", 1);
        evaluation.addProperty("demand_id", 54);
        evaluation.addProperty("user_id", 2);
        evaluation.addProperty("specific", 4);
        evaluation.addProperty("content", "标志很好");
        server.rows("evaluation").add(evaluation);
        JsonObject mine = evaluation.deepCopy(); // and mine, 茶园甲's
        mine.addProperty("id", 2);
        mine.addProperty("user_id", 1);
        mine.addProperty("content", "付款爽快");
        server.rows("evaluation").add(mine);
        controller.recreate();
        EnterpriseBidlDetailsActivity screen = controller.get();
        StandIn.awaitTime(() -> "竞标标志".equals(tabText(screen, EnterprisePendingDetailsFragment.class, R.id.tv_activity_name))
                && "标志很好".equals(tabText(screen, DesignerEvaluationFragment.class, R.id.et_content))
                && "付款爽快".equals(tabText(screen, EnterpriseEvaluationFragment.class, R.id.et_content)));
        assertEquals("竞标标志", tabText(screen, EnterprisePendingDetailsFragment.class, R.id.tv_activity_name));
        assertEquals("竞标需求", tabText(screen, EnterprisePendingDetailsFragment.class, R.id.tv_order_type));
        assertEquals("标志很好", tabText(screen, DesignerEvaluationFragment.class, R.id.et_content));
        assertEquals("付款爽快", tabText(screen, EnterpriseEvaluationFragment.class, R.id.et_content));
    }

    /** My taken-down bid demand (已下架): 上架 puts it back and closes the screen. */
    @Test
    public void aTakenDownBidDemandIsPutBackOnShelf() throws Exception {
        JsonObject demand = server.rows("demand").get(3); // 竞标标志
        demand.addProperty("show", 0);
        EnterpriseBidlDetailsActivity screen = bidDemand(EnterpriseBidlDetailsActivity.class, 13);
        StandIn.click(screen.findViewById(R.id.tv_edit));
        StandIn.await(screen::isFinishing);
        assertEquals("上架成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", demand.get("show").getAsString());
    }

    /** 我的作品 (OpusActivity) shows my four works, and a work's preview (OpusPreviewActivity) loads that work's page. */
    @Test
    public void myWorksShowMyWorksAndThePreviewLoadsTheWorksPage() throws Exception {
        StandIn.login(RuntimeEnvironment.getApplication(), "13800000001"); // 设计师乙, whose are the seed's works
        OpusActivity works = Robolectric.buildActivity(OpusActivity.class).setup().get();
        GridView grid = works.findViewById(R.id.gv_list);
        StandIn.await(() -> grid.getAdapter().getCount() == 4);
        assertEquals(4, grid.getAdapter().getCount());
        OpusPreviewActivity preview = work(OpusPreviewActivity.class, 12);
        StandIn.awaitTime(() -> web(preview, server.baseUrl() + "/pages/h5/view.html?appId=12") != null);
        assertTrue(web(preview, server.baseUrl() + "/pages/h5/view.html?appId=12") != null);
    }

    /** A home menu's tag list pages on by one page per reach of its end, however often that fires while it loads. */
    @Test
    public void tagListAddsTheNextPageOnce() throws Exception {
        for (int i = server.rows("product").size(); i < 45; i++) {
            JsonObject work = server.rows("product").get(0).deepCopy();
            work.addProperty("id", 100 + i);
            work.addProperty("title", "模板" + i);
            server.rows("product").add(work);
        }
        Bundle extras = new Bundle();
        extras.putString("tag", "31");
        extras.putString("name", "汽车");
        ActivityNavigator.startActivity(RuntimeEnvironment.getApplication(), TagListActivity.class, extras);
        TagListActivity list = StandIn.next(TagListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        StandIn.awaitTime(() -> rows.getAdapter() != null && count(rows) == 20);
        list.onLoadMore();
        list.onLoadMore();
        StandIn.awaitTime(() -> count(rows) > 20);
        StandIn.later(500);
        assertEquals(40, count(rows));
    }

    /** The older 模板 list (fragment.HomeTemplateFragment, which nothing hosts now) shows its rows, and its refreshing ends. */
    @Test
    public void olderTemplateListShowsItsRowsAndStopsRefreshing() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeTemplateFragment()).commitNow();
        SwipeRefreshLayout refresh = host.findViewById(R.id.swipeRefreshLayout);
        RecyclerView templates = host.findViewById(R.id.recyclerView);
        StandIn.awaitTime(() -> StandIn.shows(templates, "茶礼长页") && !refresh.isRefreshing());
        assertFalse(refresh.isRefreshing());
    }

    /** Opens my bid demand 竞标标志 in this status, as 定制管理's list does. */
    private static <T extends Activity> T bidDemand(Class<T> screen, int status) {
        Bundle extras = new Bundle();
        extras.putString("id", "54");
        extras.putString("message", "");
        extras.putInt("orderstatus", status);
        ActivityNavigator.startActivity(RuntimeEnvironment.getApplication(), screen, extras);
        return StandIn.next(screen);
    }

    /** Opens this screen on the seed's work with this id (11 or 12), whose page is on the server, as 我的作品's menu opens it. */
    private <T extends Activity> T work(Class<T> screen, int id) {
        server.rows("product").get(id - 11).addProperty("url", "/pages/h5/view.html?appId=" + id);
        Bundle extras = new Bundle();
        extras.putParcelable("MyProductBean", GsonUtil.fromJson(server.rows("product").get(id - 11).toString(), MyProductBean.class));
        extras.putString("price", "9.9");
        ActivityNavigator.startActivity(RuntimeEnvironment.getApplication(), screen, extras);
        return StandIn.next(screen);
    }

    /** The text of the view with this id in the screen's tab of this fragment class, null while that tab has no view. */
    private static String tabText(FragmentActivity screen, Class<? extends Fragment> tab, int id) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments())
            if (tab.isInstance(f) && f.getView() != null) return ((TextView) f.getView().findViewById(id)).getText().toString();
        return null;
    }

    private static int count(RecyclerView list) {
        return ((HeaderAndFooterRecyclerViewAdapter) list.getAdapter()).getInnerAdapter().getItemCount();
    }

    /** The screen's web view whose last page starts so, if any. */
    private static WebView web(Activity screen, String page) {
        List<WebView> found = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), found);
        for (WebView w : found) if (shadowOf(w).getLastLoadedUrl() != null && shadowOf(w).getLastLoadedUrl().startsWith(page)) return w;
        return null;
    }

    private static void collect(View v, List<WebView> out) {
        if (v instanceof WebView) out.add((WebView) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    /** Whether the view shows this word in one of its children. */
    private static boolean shows(View group, String word) {
        ArrayList<View> found = new ArrayList<>();
        group.findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty() && found.get(0).isShown();
    }

    private static RecyclerView templates(UserInfoActivity page) {
        for (Fragment f : page.getSupportFragmentManager().getFragments())
            if (f instanceof UserTemplateFragment && f.getView() != null) return f.getView().findViewById(R.id.recycler_view);
        return null;
    }

    /** 制作 → the template 品鉴会长页 → its author's page → 案例 → the case 茶包案例: its preview. */
    private static PreviewWorkActivity caseFromMake() throws Exception {
        UserInfoActivity author = authorFromMake();
        ViewPager tabs = author.findViewById(R.id.view_pager);
        tabs.setCurrentItem(3);
        StandIn.awaitTime(() -> UserMessageDetailActivityTest.cases(author) != null && StandIn.shows(UserMessageDetailActivityTest.cases(author), "茶包案例"));
        StandIn.click(StandIn.row(UserMessageDetailActivityTest.cases(author), "茶包案例"));
        return StandIn.next(PreviewWorkActivity.class);
    }

    /** 制作 → the template 品鉴会长页 → its author's page, with its tabs. */
    private static UserInfoActivity authorFromMake() throws Exception {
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
        return author;
    }

    /** The list of the designer page's tab (0 模板, 1 案例), tapped in the tab row under its header. */
    private static RecyclerView tab(DesignerDetilRedesignActivity page, int position) {
        StandIn.click(page.findViewById(position == 0 ? R.id.ll_customized1 : R.id.ll_template1));
        for (Fragment f : page.getSupportFragmentManager().getFragments())
            if (f instanceof DesignerProductRedesignFragment && f.getArguments().getInt("position") == position) return f.getView().findViewById(R.id.recycler_view);
        throw new AssertionError("no tab " + position);
    }

    /** The case's 立即定制 as a type-0 user → 确定 → 企业入驻 (an industry with its child) → the next step: a wrong code stores nothing, the code sent stores the entry. */
    @Test
    @Config(qualifiers = "h2000dp") // the pickers' wheels leave their 确定 below a shorter screen
    public void enterpriseEntryFromACaseIsStoredWithTheChildIndustryAndTheCodeSent() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StandIn.login(app, "13800000003"); // 访客丁, type 0
        Robolectric.buildActivity(SplashActivity.class).setup(); // the launcher keeps the industries
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        StandIn.await(() -> PreferenceHelper.getString2(app, "industry", null) != null);
        PreviewWorkActivity preview = caseFromMake();
        StandIn.awaitTime(() -> PreferenceHelper.getString2(app, "demandcaseget", null) != null); // the case's detail has come
        StandIn.click(preview.findViewById(R.id.previewMembersTv));
        StandIn.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        RuzhuEnterpriseActivity form = StandIn.next(RuzhuEnterpriseActivity.class);
        ((EditText) form.findViewById(R.id.ruzhu_name_ed)).setText("丁记车行");
        ((EditText) form.findViewById(R.id.ruzhu_phone_ed)).setText("新能源车");
        for (int field : new int[]{R.id.ruzhu_qiye_hangye, R.id.iv_qiye_guimo, R.id.ruzhu_city_hangye}) {
            StandIn.click(form.findViewById(field));
            Thread.sleep(600); // the picker takes no tap within half a second of the last
            StandIn.click(ShadowDialog.getLatestDialog().findViewById(R.id.select_enter_tv));
            StandIn.later(300);
        }
        assertEquals("汽车,新能源", ((TextView) form.findViewById(R.id.ruzhu_qiye_hangye)).getText().toString());
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        StandIn.click(form.findViewById(R.id.iv_product_img));
        ArrayList<View> fromGallery = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(fromGallery, "从相册选择", View.FIND_VIEWS_WITH_TEXT);
        StandIn.click(fromGallery.get(0));
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(StandIn.picture("licence.png"))));
        StandIn.click(form.findViewById(R.id.submit_btn));
        StandIn.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        RuzhuEnterpriseInfoActivity info = StandIn.next(RuzhuEnterpriseInfoActivity.class);
        ((EditText) info.findViewById(R.id.ruzhu_name_ed)).setText("丁一");
        ((EditText) info.findViewById(R.id.iv_zhiwei_name)).setText("店长");
        ((EditText) info.findViewById(R.id.iv_zhiwei_phone)).setText("13800000003");
        StandIn.click(info.findViewById(R.id.mSmsTv));
        StandIn.await(() -> "短信验证已发送".equals(ShadowToast.getTextOfLatestToast())); // the screen has its code's answer
        StandIn.click(info.findViewById(R.id.round_gray));
        ((EditText) info.findViewById(R.id.reg_sms_ed)).setText("000000");
        StandIn.click(info.findViewById(R.id.submit_btn));
        StandIn.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(server.rows("designer").isEmpty());
        ((EditText) info.findViewById(R.id.reg_sms_ed)).setText(server.lastCode("13800000003"));
        StandIn.click(info.findViewById(R.id.submit_btn));
        StandIn.await(info::isFinishing);
        StandIn.next(RuzhuApplyForActivity.class);
        JsonObject entry = server.rows("designer").get(0);
        assertEquals("丁记车行", entry.get("enterprise_name").getAsString());
        assertEquals("31,32", entry.get("trade").getAsString());
        assertEquals(4, entry.get("user_id").getAsInt());
    }

    /** Search's 素材 tab: 茶杯 finds 25 materials, and the first page of 20 ends in the footer that loads the next. */
    @Test
    public void searchedMaterialsEndInTheLoadMoreFooter() throws Exception {
        for (int i = 1; i <= 25; i++) {
            JsonObject material = new JsonObject();
            material.addProperty("id", 300 + i);
            material.addProperty("user_id", 2);
            material.addProperty("title", "茶杯" + i);
            server.rows("material").add(material);
        }
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, SearchMaterialFragment.newInstance("茶杯")).commitNow();
        RecyclerView list = host.findViewById(R.id.rl_home_CustomRequirements);
        StandIn.awaitTime(() -> list.getAdapter().getItemCount() >= 20);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        StandIn.later(100);
        View last = list.getLayoutManager().findViewByPosition(list.getAdapter().getItemCount() - 1);
        assertTrue("the rows are followed by the footer", last != null && last.findViewById(R.id.tip_text_layout) != null);
    }

    /** My article 春茶品鉴会 with 27 comments, one a reply: scrolled to the end of the first 20, its list adds the next page, 26 comments with their reply. */
    @Test
    @Config(qualifiers = "w360dp-h800dp") // a phone's screen, which the 20 comments overflow
    public void myArticlesCommentsLoadTheirNextPageAtTheEnd() throws Exception {
        for (int i = 1; i <= 25; i++) {
            JsonObject comment = server.rows("comment").get(0).deepCopy();
            comment.addProperty("id", 400 + i);
            comment.addProperty("content", "评论" + i);
            server.rows("comment").add(comment);
        }
        Bundle extras = new Bundle();
        extras.putString(MyZiXunProductDetilActivity.EXTRA_ID, "1");
        ActivityNavigator.startActivity(RuntimeEnvironment.getApplication(), MyZiXunProductDetilActivity.class, extras);
        RecyclerView comments = StandIn.next(MyZiXunProductDetilActivity.class).findViewById(R.id.recyclerView);
        StandIn.awaitTime(() -> comments.getAdapter() != null && comments.getAdapter().getItemCount() >= 20);
        comments.smoothScrollToPosition(comments.getAdapter().getItemCount() - 1);
        StandIn.awaitTime(() -> ((HeaderAndFooterRecyclerViewAdapter) comments.getAdapter()).getInnerAdapter().getItemCount() > 20);
        assertEquals(26, ((HeaderAndFooterRecyclerViewAdapter) comments.getAdapter()).getInnerAdapter().getItemCount());
    }

    /** My taken-down bid demand, its industry saved without its child (31): the order tab names no "null". */
    @Test
    public void aDemandsIndustryWithoutItsChildShowsNoNull() throws Exception {
        server.rows("demand").get(3).addProperty("trade", "31"); // 竞标标志
        EnterpriseBidlDetailsActivity screen = bidDemand(EnterpriseBidlDetailsActivity.class, 13);
        StandIn.awaitTime(() -> "竞标标志".equals(tabText(screen, EnterprisePendingDetailsFragment.class, R.id.tv_activity_name)));
        StandIn.later(500); // both industry answers have come
        assertFalse(tabText(screen, EnterprisePendingDetailsFragment.class, R.id.tv_industry).contains("null"));
    }

    /** My directed demand 茶包设计, with no designer and no case yet: in its editor I pick 设计师乙, then his case 茶礼案例 as the reference. */
    @Test
    public void editingADemandPicksADesignerThenHisCase() throws Exception {
        EditEnterpriseActivity editor = editor();
        StandIn.click(editor.findViewById(R.id.rl_designer));
        Thread.sleep(600); // the picker takes no tap within half a second of the last
        StandIn.click(ShadowDialog.getLatestDialog().findViewById(R.id.select_enter_tv));
        assertEquals("设计师乙", ((TextView) editor.findViewById(R.id.tv_designer)).getText().toString());
        Thread.sleep(600);
        StandIn.click(editor.findViewById(R.id.rl_reference)); // asks for his cases
        StandIn.awaitTime(() -> OkHttpClientUtil.getClient().dispatcher().runningCallsCount() == 0);
        StandIn.later(300);
        Thread.sleep(600);
        StandIn.click(editor.findViewById(R.id.rl_reference));
        Thread.sleep(600);
        StandIn.click(ShadowDialog.getLatestDialog().findViewById(R.id.select_enter_tv));
        assertEquals("茶礼案例", ((TextView) editor.findViewById(R.id.tv_reference)).getText().toString());
    }

    /** My directed demand 茶包设计 for 设计师乙 with his case 茶包案例: saved again unchanged in its editor, it keeps that case. */
    @Test
    public void editingADemandKeepsItsSavedCase() throws Exception {
        JsonObject demand = server.rows("demand").get(0);
        demand.addProperty("designer_user_id", 2);
        demand.addProperty("demand_case_id", 21);
        demand.addProperty("trade", "31,32");
        demand.addProperty("contact_name", "甲");
        demand.addProperty("contact_phone", "13800000000");
        EditEnterpriseActivity editor = editor();
        StandIn.awaitTime(() -> "茶包案例".equals(((TextView) editor.findViewById(R.id.tv_reference)).getText().toString())
                && "汽车--新能源".equals(((TextView) editor.findViewById(R.id.tv_industry)).getText().toString()));
        StandIn.click(editor.findViewById(R.id.fl_agree));
        Thread.sleep(600);
        StandIn.click(editor.findViewById(R.id.submit_btn));
        StandIn.await(editor::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("21", demand.get("demand_case_id").getAsString());
    }

    /** My directed demand 茶包设计 in 汽车--新能源: its editor's industry picker lists 新能源 once under 汽车, though the industries came twice. */
    @Test
    public void editingADemandListsEachChildIndustryOnce() throws Exception {
        server.rows("demand").get(0).addProperty("trade", "31,32");
        EditEnterpriseActivity editor = editor(); // both industry answers have come
        StandIn.click(editor.findViewById(R.id.fl_industry_click));
        assertEquals(1, ((WheelView) ShadowDialog.getLatestDialog().findViewById(R.id.select_right_et)).getListSize());
    }

    /** My directed demand 茶包设计, saved with no industry: its editor names none, and 提交 asks for one and saves nothing. */
    @Test
    public void editingADemandWithoutAnIndustryAsksForOne() throws Exception {
        JsonObject demand = server.rows("demand").get(0);
        demand.addProperty("contact_name", "甲");
        demand.addProperty("contact_phone", "13800000000");
        EditEnterpriseActivity editor = editor();
        assertEquals("", ((TextView) editor.findViewById(R.id.tv_industry)).getText().toString());
        StandIn.click(editor.findViewById(R.id.fl_agree));
        Thread.sleep(600);
        StandIn.click(editor.findViewById(R.id.submit_btn));
        StandIn.awaitTime(() -> OkHttpClientUtil.getClient().dispatcher().runningCallsCount() == 0);
        assertEquals("请选择行业", ShadowToast.getTextOfLatestToast());
        assertFalse(demand.has("trade"));
    }

    /** My directed demand 茶包设计 in 汽车--新能源: in its editor I pick 房产家居, which has no child industry; the picker opens again, and 提交 saves 房产家居 alone. */
    @Test
    public void editingADemandTakesAnIndustryWithoutAChild() throws Exception {
        JsonObject demand = server.rows("demand").get(0), house = new JsonObject();
        demand.addProperty("trade", "31,32");
        demand.addProperty("contact_name", "甲");
        demand.addProperty("contact_phone", "13800000000");
        house.addProperty("id", 61);
        house.addProperty("name", "房产家居");
        house.addProperty("tag_type", 3);
        house.addProperty("parent_id", 0);
        server.rows("tag").add(house);
        EditEnterpriseActivity editor = editor();
        StandIn.click(editor.findViewById(R.id.fl_industry_click));
        Dialog picker = ShadowDialog.getLatestDialog();
        StandIn.roll(picker.findViewById(R.id.select_left_et), 2); // to its last row
        StandIn.click(picker.findViewById(R.id.select_enter_tv));
        assertEquals("房产家居--", ((TextView) editor.findViewById(R.id.tv_industry)).getText().toString());
        Thread.sleep(600);
        StandIn.click(editor.findViewById(R.id.fl_industry_click));
        Thread.sleep(600);
        StandIn.click(ShadowDialog.getLatestDialog().findViewById(R.id.select_cancel_tv));
        Thread.sleep(600);
        StandIn.click(editor.findViewById(R.id.fl_agree));
        Thread.sleep(600);
        StandIn.click(editor.findViewById(R.id.submit_btn));
        StandIn.await(editor::isFinishing);
        assertEquals("61,0", demand.get("trade").getAsString());
    }

    /** 定制管理's 茶包设计 (待接单), due 2027-01-10, with 设计师乙 among the designers: its 编辑 opens the editor on it. */
    private EditEnterpriseActivity editor() throws Exception {
        server.rows("demand").get(0).addProperty("finish_datetime", "2027-01-10 00:00:00");
        JsonObject designer = new JsonObject();
        designer.addProperty("id", 2);
        designer.addProperty("user_id", 2);
        designer.addProperty("nickname", "设计师乙");
        server.rows("designer").add(designer);
        Bundle extras = new Bundle();
        extras.putString("id", "51");
        extras.putString("message", "");
        extras.putInt("orderstatus", 0);
        ActivityNavigator.startActivity(RuntimeEnvironment.getApplication(), EnterpriseDirectionalDetailsActivity.class, extras);
        EnterpriseDirectionalDetailsActivity details = StandIn.next(EnterpriseDirectionalDetailsActivity.class);
        StandIn.awaitTime(() -> "茶包设计".equals(tabText(details, EnterprisePendingDetailsFragment.class, R.id.tv_activity_name)));
        Thread.sleep(600);
        StandIn.click(details.findViewById(R.id.tv_edit1));
        EditEnterpriseActivity editor = StandIn.next(EditEnterpriseActivity.class);
        StandIn.awaitTime(() -> OkHttpClientUtil.getClient().dispatcher().runningCallsCount() == 0);
        StandIn.later(300);
        Thread.sleep(600);
        return editor;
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
