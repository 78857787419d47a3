package com.selnodex.itop.fragment.mian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.selnodex.itop.R;
import com.selnodex.itop.activity.MainActivity;
import com.selnodex.itop.activity.home.HeadLinesSearchActivity;
import com.selnodex.itop.activity.home.IssueHeadlinesActivity;
import com.selnodex.itop.activity.home.RecommendActivity;
import com.selnodex.itop.activity.home.SearchResultActivity;
import com.selnodex.itop.activity.home.UserInfoActivity;
import com.selnodex.itop.activity.home.UserInfoListActivity;
import com.selnodex.itop.activity.mine.LoginActivity;
import com.selnodex.itop.activity.myWork.MyWorksActivity;
import com.selnodex.itop.activity.pay.MaterialPayActivity;
import com.selnodex.itop.fragment.user.UserMaterialFragment;
import com.selnodex.itop.fragment.user.UserRedEnvelopesFragment;
import com.selnodex.itop.view.WheelView;

import itopserver.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowViewRootImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.StandIn;

/** Jobs 9-14, each from MainActivity's 头条 tab, on a seed of two articles (and another's 不公开 one), two works, two comments, two follows. */
@RunWith(RobolectricTestRunner.class)
public class HeadlinesJobsTest {
    private static final String FIRST = "新茶上市，产地直发", SECOND = "春茶品鉴会报名";
    private ApiServer server;
    private Application app;

    @Before
    public void startServer() throws Exception {
        server = StandIn.start("src/test/resources/itopserver/headlines-seed.json");
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopServer() {
        StandIn.stop(server);
    }

    /** Job 9: the feed shows the articles one by one; a like is stored; a guest's like opens the login. */
    @Test
    public void feedShowsBothArticlesAndStoresALike() throws Exception {
        MainActivity guest = headlines();
        drain(guest);
        tap(guest.findViewById(R.id.mLlFabulous));
        assertEquals(LoginActivity.class.getName(), next(guest).getComponent().getClassName());
        assertTrue(server.rows("praise").isEmpty());

        StandIn.login(app);
        MainActivity main = headlines();
        assertEquals(FIRST, text(main, R.id.mTvTitle));
        tap(main.findViewById(R.id.mLlFabulous));
        StandIn.await(() -> "1".equals(text(main, R.id.tvPraiseCount)));
        assertEquals("1", text(main, R.id.tvPraiseCount));
        assertEquals(1, server.rows("praise").size());
        assertEquals(2, num(server.rows("praise").get(0), "target_id"));
        assertEquals(1, num(row("article", 2), "praise_count"));
        tap(main.findViewById(R.id.mLlForward)); // 转发 → 复制链接 copies the headline's own page
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ll_share_copy));
        assertEquals(server.baseUrl() + "/pages/h5/view.html?appId=12", StandIn.clipboard());
        tap(main.findViewById(R.id.mIvNextPage));
        // Its running promotion shows the envelope; once I follow the author it opens with what the order pays.
        StandIn.await(() -> SECOND.equals(text(main, R.id.mTvTitle)) && main.findViewById(R.id.rlReadRedEnvelopes).isShown());
        assertEquals(SECOND, text(main, R.id.mTvTitle));
        StandIn.await(() -> num(row("article", 1), "browse_count") > 10);
        assertTrue("the shown article's view is counted", num(row("article", 1), "browse_count") > 10);
        tap(main.findViewById(R.id.mIvFollow));
        StandIn.await(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        tap(main.findViewById(R.id.ivReadRedEnvelopes));
        StandIn.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_fastred_envelopes) != null);
        Dialog envelope = ShadowDialog.getLatestDialog();
        assertEquals("最高可领0.5元红包", texts(envelope.findViewById(R.id.tv_read)).get(0));
        assertEquals("快速转发红包(¥0.5)", texts(envelope.findViewById(R.id.tv_fastred_envelopes)).get(0));
        assertTrue(envelope.findViewById(R.id.tv_fastred_envelopes).isEnabled());
        assertFalse(envelope.findViewById(R.id.tv_leaving_redenvelopes).isEnabled());
        tap(envelope.findViewById(R.id.tv_fastred_envelopes)); // its 二维码 shares the headline's own words, page and cover
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ll_share_qr));
        com.selnodex.itop.model.ShareBean shared = StandIn.sharedByQr();
        assertEquals(SECOND + " 周六下午，十人小班。 " + server.baseUrl() + "/pages/h5/view.html?appId=11 " + server.baseUrl() + "/uploads/tea1.png",
                shared.getTitle() + " " + shared.getSummary() + " " + shared.getTargetUrl() + " " + shared.getThumbUrlOrPath());
        tap(main.findViewById(R.id.mIvForwadRedEnvelopes)); // the card's 转发红包 opens the envelope again
        StandIn.await(envelope::isShowing);
        assertTrue(envelope.isShowing());
    }

    /** Job 10: the first comment on an article with none is listed; the sheet lists the two comments; a comment sent with the keyboard's Send is stored once and listed; a blank one is refused. */
    @Test
    public void commentIsStoredAndListed() throws Exception {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true); // as on a phone
        StandIn.login(app);
        MainActivity main = headlines();
        tap(main.findViewById(R.id.mLlComment));
        Dialog none = ShadowDialog.getLatestDialog();
        tap(none.findViewById(R.id.tv_content));
        EditText first = ShadowDialog.getLatestDialog().findViewById(R.id.et_content);
        first.setText("好茶");
        actionKey(first);
        StandIn.await(() -> StandIn.shows(none.findViewById(R.id.recycler), "好茶"));
        assertTrue(StandIn.shows(none.findViewById(R.id.recycler), "好茶"));
        assertEquals("评论成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(none.findViewById(R.id.tv_comment_count)).contains("1条评论"));
        assertEquals(2, num(server.rows("comment").get(2), "target_id"));
        none.dismiss();
        tap(main.findViewById(R.id.mIvNextPage));
        StandIn.await(() -> SECOND.equals(text(main, R.id.mTvTitle)));
        tap(main.findViewById(R.id.mLlComment));
        Dialog sheet = ShadowDialog.getLatestDialog();
        StandIn.await(() -> StandIn.shows(sheet.findViewById(R.id.recycler), "欢迎大家"));
        assertTrue(StandIn.shows(sheet.findViewById(R.id.recycler), "我报名了"));

        tap(sheet.findViewById(R.id.tv_content));
        EditText input = ShadowDialog.getLatestDialog().findViewById(R.id.et_content);
        input.setText("   ");
        actionKey(input);
        assertEquals("请输入回复内容！", ShadowToast.getTextOfLatestToast());
        input.setText("我也想去");
        actionKey(input);
        StandIn.await(() -> StandIn.shows(sheet.findViewById(R.id.recycler), "我也想去"));
        assertTrue(StandIn.shows(sheet.findViewById(R.id.recycler), "我也想去"));
        assertEquals(4, server.rows("comment").size());
        JsonObject posted = server.rows("comment").get(3);
        assertEquals("我也想去", posted.get("content").getAsString());
        assertEquals(1, num(posted, "target_id"));
        assertEquals(0, num(posted, "parent_id"));
        assertTrue(texts(sheet.findViewById(R.id.tv_comment_count)).contains("3条评论"));
    }

    /** Job 11: a guest opens each search result's detail, which records the view; a guest's like opens the login; logged in, 快速转发 copies the headline's page. */
    @Test
    public void guestOpensArticleDetailFromSearch() throws Exception {
        MainActivity main = headlines();
        SearchResultActivity results = search(main, "茶");
        RecommendActivity detail = null;
        for (String title : new String[]{FIRST, SECOND}) {
            RecyclerView list = results.findViewById(R.id.rv_news);
            tap(StandIn.rowAt(list, title.equals(FIRST) ? 0 : 1));
            RecommendActivity shown = StandIn.next(RecommendActivity.class);
            StandIn.await(() -> title.equals(text(shown, R.id.mTvTitle)) && (title.equals(FIRST) || shown.findViewById(R.id.mIvForwadRedEnvelopes).isShown()));
            assertEquals(title, text(shown, R.id.mTvTitle));
            detail = shown;
        }
        StandIn.await(() -> views() == 2);
        assertEquals(2, views());
        // The second article's running promotion shows its read and forward envelopes; a guest is told to log in to claim.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rlReadRedEnvelopes).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.mIvForwadRedEnvelopes).getVisibility());
        tap(detail.findViewById(R.id.mIvForwadRedEnvelopes));
        assertEquals("注册登录才可领取红包哦", ShadowToast.getTextOfLatestToast());

        drain(detail);
        tap(detail.findViewById(R.id.mLlFabulous));
        assertEquals(LoginActivity.class.getName(), next(detail).getComponent().getClassName());
        assertTrue(server.rows("praise").isEmpty());

        // Logged in, 转发红包 asks to follow the author first, then opens the envelope, whose 快速转发 → 复制链接 copies the headline's own page.
        StandIn.login(app);
        tap(detail.findViewById(R.id.mIvForwadRedEnvelopes));
        assertEquals("the offer names the promotion's most", "最高可领0.5元红包", texts(ShadowDialog.getLatestDialog().findViewById(R.id.tv_price)).get(0));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_follow));
        StandIn.await(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        tap(detail.findViewById(R.id.mIvForwadRedEnvelopes));
        StandIn.await(() -> ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.tv_fastred_envelopes) != null);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_fastred_envelopes));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ll_share_copy));
        assertEquals(server.baseUrl() + "/pages/h5/view.html?appId=11", StandIn.clipboard());
    }

    /** Job 12: publishing the second of my two works makes an article of it; without a title nothing is sent. */
    @Test
    public void publishedWorkBecomesAnArticle() throws Exception {
        StandIn.login(app);
        MainActivity main = headlines();
        tap(main.findViewById(R.id.ivRelease));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_1));
        IssueHeadlinesActivity issue = StandIn.next(IssueHeadlinesActivity.class);

        StandIn.awaitTime(() -> { // 作品 opens the picker of my works once they have come (a tap before that asks for them again)
            StandIn.click(issue.findViewById(R.id.mRlProduct));
            return picker("选择作品") != null;
        });
        Dialog works = picker("选择作品");
        WheelView wheel = works.findViewById(R.id.select_et);
        wheel.setDefault(1);
        assertEquals(2, wheel.getListSize());
        assertEquals("我的茶会海报", wheel.getSelectedText());
        tap(works.findViewById(R.id.select_enter_tv));
        assertEquals("我的茶会海报", text(issue, R.id.tvProduct));
        tap(issue.findViewById(R.id.mTvCommit));
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());

        ((EditText) issue.findViewById(R.id.etTitle)).setText("茶会邀请");
        ((EditText) issue.findViewById(R.id.etH5Description)).setText("欢迎来品茶");
        StandIn.awaitTime(() -> { // 发布类型 opens its picker once the types have come (a tap before that asks for them again)
            StandIn.click(issue.findViewById(R.id.llSelectType));
            return picker("发布类型") != null;
        });
        tap(picker("发布类型").findViewById(R.id.select_enter_tv));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        RecyclerView grid = issue.findViewById(R.id.recyclerview);
        tap(StandIn.rowAt(grid, 0).findViewById(R.id.fiv));
        Intent pick = shadowOf(issue).getNextStartedActivityForResult().intent;
        File png = File.createTempFile("cover", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia cover = new LocalMedia(png.getPath(), 0, 1, "image/png");
        cover.setCompressPath(png.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(cover);
        shadowOf(issue).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
        assertEquals(3, server.rows("article").size());

        tap(issue.findViewById(R.id.mTvCommit));
        StandIn.await(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject article = server.rows("article").get(3);
        assertEquals("茶会邀请", article.get("title").getAsString());
        assertEquals(13, num(article, "product_id"));
        assertEquals("false", String.valueOf(article.get("public_order"))); // its author's 红包 lists it once its promotion is paid
        assertEquals(11, num(article, "child_tag_id"));
        assertTrue(row("product", 13).get("is_publish").getAsBoolean());
        assertFalse(row("product", 14).get("is_publish").getAsBoolean());
        assertEquals(MyWorksActivity.class.getName(), next(issue).getComponent().getClassName());
    }

    /** Job 13: a word that fits two articles and two users lists both of each, logged in; a blank word is refused. */
    @Test
    public void searchListsBothArticlesAndBothUsers() throws Exception {
        StandIn.login(app);
        MainActivity main = headlines();
        tap(main.findViewById(R.id.btn_search));
        HeadLinesSearchActivity search = StandIn.next(HeadLinesSearchActivity.class);
        EditText word = search.findViewById(R.id.et_search);
        word.setText("  ");
        actionKey(word);
        assertEquals("请输入关键词", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(search).getNextStartedActivity());

        SearchResultActivity results = search(main, "茶");
        assertTrue(StandIn.shows(results.findViewById(R.id.rv_news), SECOND));
        assertFalse(StandIn.shows(results.findViewById(R.id.rv_news), "茶园私享会")); // another's 不公开 headline
        // 制作模板 lists the template 新茶长页 (not the headline 品鉴会长页) as the article made of it, which its row opens.
        ((ViewPager) results.findViewById(R.id.vp_headlines_viewpager)).setCurrentItem(1);
        Class<com.selnodex.itop.fragment.search.MakeFormWorkFragment> tab = com.selnodex.itop.fragment.search.MakeFormWorkFragment.class;
        StandIn.awaitTime(() -> fragment(results, tab) != null && fragment(results, tab).getView() != null
                && StandIn.shows(fragment(results, tab).getView().findViewById(R.id.rv_news), FIRST));
        RecyclerView templates = fragment(results, tab).getView().findViewById(R.id.rv_news);
        assertEquals(1, templates.getAdapter().getItemCount());
        tap(StandIn.rowAt(templates, 0));
        RecommendActivity template = StandIn.next(RecommendActivity.class);
        StandIn.await(() -> FIRST.equals(text(template, R.id.mTvTitle)));
        assertEquals(FIRST, text(template, R.id.mTvTitle));
        ((ViewPager) results.findViewById(R.id.vp_headlines_viewpager)).setCurrentItem(3);
        StandIn.awaitTime(() -> StandIn.shows(results.findViewById(R.id.rv), "茶园丙"));
        assertTrue(StandIn.shows(results.findViewById(R.id.rv), "茶艺师乙"));
        assertFalse(StandIn.shows(results.findViewById(R.id.rv), "读者甲"));
    }

    /**
     * Job 14: the author's page shows them and whom they follow; its 喜欢 tab lists what they liked, its 红包 tab
     * their red-envelope article, whose follow offer opens the article, not its order; following one is stored; following myself is refused.
     */
    @Test
    public void userPageFollowsListFollowsAUser() throws Exception {
        StandIn.login(app);
        MainActivity main = headlines();
        tap(main.findViewById(R.id.mIvNextPage));
        StandIn.await(() -> SECOND.equals(text(main, R.id.mTvTitle)));
        tap(main.findViewById(R.id.mFlHead));
        UserInfoActivity page = StandIn.next(UserInfoActivity.class);
        StandIn.await(() -> "茶艺师乙".equals(text(page, R.id.tv_nickname)));
        assertEquals("茶艺师乙", text(page, R.id.tv_nickname));
        assertEquals("2", text(page, R.id.tv_follow_total));
        // The 喜欢 tab lists what they liked, not what I did, nor their 不公开 headline that they liked.
        for (long[] like : new long[][]{{2, 2}, {1, 1}, {2, 3}}) {
            JsonObject praise = new JsonObject();
            praise.addProperty("user_id", like[0]);
            praise.addProperty("target", "article");
            praise.addProperty("target_id", like[1]);
            server.rows("praise").add(praise);
        }
        ((ViewPager) page.findViewById(R.id.view_pager)).setCurrentItem(7);
        Class<com.selnodex.itop.fragment.user.UserLikeFragment> tab = com.selnodex.itop.fragment.user.UserLikeFragment.class;
        StandIn.awaitTime(() -> fragment(page, tab) != null && fragment(page, tab).getView() != null
                && StandIn.shows(fragment(page, tab).getView().findViewById(R.id.recycler_view), FIRST));
        assertFalse(StandIn.shows(fragment(page, tab).getView().findViewById(R.id.recycler_view), SECOND));
        assertFalse(StandIn.shows(fragment(page, tab).getView().findViewById(R.id.recycler_view), "茶园私享会"));
        ((ViewPager) page.findViewById(R.id.view_pager)).setCurrentItem(5);
        StandIn.awaitTime(() -> fragment(page, UserRedEnvelopesFragment.class) != null && fragment(page, UserRedEnvelopesFragment.class).getView() != null
                && StandIn.shows(fragment(page, UserRedEnvelopesFragment.class).getView().findViewById(R.id.recycler_view), SECOND));
        RecyclerView envelopes = fragment(page, UserRedEnvelopesFragment.class).getView().findViewById(R.id.recycler_view);
        assertEquals(1, envelopes.getAdapter().getItemCount());
        tap(StandIn.rowAt(envelopes, 0));
        // Not yet following them, the tap offers the envelope for a follow; 关注 opens the article.
        StandIn.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_follow) != null);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_follow));
        StandIn.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent article = next(page);
        assertEquals(RecommendActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("1", article.getStringExtra("article_id"));
        // Its 素材 tab shows their material by its price; a tap offers it to buy with its views, 支付 opens its pay
        // screen with an unpaid order, and the offer's close button leaves it.
        JsonObject material = new JsonObject();
        material.addProperty("id", 31);
        material.addProperty("user_id", 2);
        material.addProperty("title", "茶席插画");
        material.addProperty("price", 9.9);
        material.addProperty("material_type", 1);
        material.addProperty("guid", "mat-31");
        material.addProperty("browse_count", 23);
        server.rows("material").add(material);
        ((ViewPager) page.findViewById(R.id.view_pager)).setCurrentItem(6);
        StandIn.awaitTime(() -> fragment(page, UserMaterialFragment.class) != null && fragment(page, UserMaterialFragment.class).getView() != null
                && StandIn.shows(fragment(page, UserMaterialFragment.class).getView().findViewById(R.id.recycler_view), "¥ 9.9"));
        tap(StandIn.rowAt(fragment(page, UserMaterialFragment.class).getView().findViewById(R.id.recycler_view), 0));
        StandIn.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_payment) != null);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("支付9.9元", ((TextView) offer.findViewById(R.id.tv_payment)).getText().toString());
        assertEquals("23", ((TextView) offer.findViewById(R.id.tv_browse_count)).getText().toString());
        tap(offer.findViewById(R.id.tv_payment));
        StandIn.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        MaterialPayActivity pay = StandIn.next(MaterialPayActivity.class);
        assertEquals("茶席插画", text(pay, R.id.tv_title));
        assertEquals("¥ 9.9", text(pay, R.id.tv_price));
        JsonObject order = server.rows("order").get(server.rows("order").size() - 1);
        assertEquals("31", order.get("target_id").getAsString());
        assertEquals(0, num(order, "pay_status"));
        tap(offer.findViewById(R.id.iv_close));
        assertFalse(offer.isShowing());
        ((ViewPager) page.findViewById(R.id.view_pager)).setCurrentItem(0);

        tap(page.findViewById(R.id.ll_follow));
        UserInfoListActivity lists = StandIn.next(UserInfoListActivity.class);
        RecyclerView follows = lists.findViewById(R.id.recycler_view);
        StandIn.await(() -> StandIn.shows(follows, "茶园丙"));
        assertTrue(StandIn.shows(follows, "读者甲"));
        for (int i = 0; i < 2; i++) {
            View row = StandIn.rowAt(follows, i);
            boolean me = texts(row).contains("读者甲");
            ShadowToast.reset();
            tap(row.findViewById(R.id.tv_follow));
            StandIn.await(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals(me ? "不能关注自己" : "关注成功", ShadowToast.getTextOfLatestToast());
        }
        List<Long> mine = new ArrayList<>();
        for (JsonObject f : server.rows("follow")) if (num(f, "user_id") == 1) mine.add(num(f, "target_id"));
        assertEquals("[2, 3]", mine.toString());
        assertTrue(StandIn.shows(follows, "已关注"));
    }

    // ---- as a user: open, tap, type, read

    private MainActivity headlines() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIn.click(main.findViewById(R.id.tab_headlines));
        StandIn.await(() -> main.findViewById(R.id.mTvTitle) != null && FIRST.equals(text(main, R.id.mTvTitle)));
        return main;
    }

    private SearchResultActivity search(MainActivity main, String word) throws InterruptedException {
        tap(main.findViewById(R.id.btn_search));
        HeadLinesSearchActivity search = StandIn.next(HeadLinesSearchActivity.class);
        ((EditText) search.findViewById(R.id.et_search)).setText(word);
        actionKey(search.findViewById(R.id.et_search));
        SearchResultActivity results = StandIn.next(SearchResultActivity.class);
        StandIn.await(() -> StandIn.shows(results.findViewById(R.id.rv_news), FIRST));
        return results;
    }

    /** The picker dialog on top with this title, if it shows. */
    private static Dialog picker(String title) {
        Dialog d = ShadowDialog.getLatestDialog();
        TextView shown = d == null || !d.isShowing() ? null : d.findViewById(R.id.tv_pop_title);
        return shown != null && title.equals(shown.getText().toString()) ? d : null;
    }

    /**
     * The keyboard's action key (search, send), as a soft keyboard presses it on the field it was opened for, its window
     * focused: the field's action, which the field sends on as an Enter (on a multi-line field the key types a new line).
     */
    private static void actionKey(EditText edit) {
        ((ShadowViewRootImpl) Shadow.extract(edit.getRootView().getParent())).callWindowFocusChanged(true);
        shadowOf(Looper.getMainLooper()).idle();
        edit.requestFocus();
        EditorInfo field = new EditorInfo();
        InputConnection keyboard = edit.onCreateInputConnection(field);
        if ((field.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) != 0) keyboard.commitText("\n", 1);
        else keyboard.performEditorAction(field.imeOptions & EditorInfo.IME_MASK_ACTION);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap after the half second that the app's click guard asks between taps. */
    private static void tap(View view) throws InterruptedException {
        Thread.sleep(600);
        StandIn.click(view);
    }

    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    private Intent next(Activity from) {
        Intent i = shadowOf(from).getNextStartedActivity();
        return i != null ? i : shadowOf(app).getNextStartedActivity();
    }

    /** Forgets the screens started so far, so that the next one read is the one a tap starts. */
    private void drain(Activity from) {
        while (next(from) != null) {
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    // ---- what the server stored

    private JsonObject row(String table, long id) {
        for (JsonObject r : server.rows(table)) if (num(r, "id") == id) return r;
        return null;
    }

    private static long num(JsonObject r, String key) {
        return r.has(key) ? (long) r.get(key).getAsDouble() : 0;
    }

    private int views() {
        int n = 0;
        for (JsonObject r : server.rows("statistics")) if (r.get("path").getAsString().equals("viewer/view")) n++;
        return n;
    }
}
