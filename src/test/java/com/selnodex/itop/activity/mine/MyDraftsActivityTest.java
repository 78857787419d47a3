package com.selnodex.itop.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selnodex.itop.R;
import com.selnodex.itop.activity.MainActivity;
import com.selnodex.itop.activity.home.DraftsEditActivity;
import com.selnodex.itop.activity.make.MakeDetailActivity;
import com.selnodex.itop.activity.make.MakeDetailActivityTest;
import com.selnodex.itop.activity.mine.opus.PreviewWorkActivity;
import com.selnodex.itop.activity.mine.opus.PreviewWorkWebFragment;
import com.selnodex.itop.activity.myWork.MyWorksActivity;
import com.selnodex.itop.activity.receipt.RedEnvelopePromotionActivity;
import com.selnodex.itop.fragment.mian.MakeFragmentTest;
import com.selnodex.itop.model.ShareBean;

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

import java.util.Arrays;

import unnamed.StandIn;

/** Job 30: 我的 → 草稿 → a draft's menu → 编辑 → publish it to 头条, as a template, and as a case. */
@RunWith(RobolectricTestRunner.class)
public class MyDraftsActivityTest {
    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandIn.start("src/test/resources/mine.json");
    }

    @AfterClass
    public static void stopServer() {
        StandIn.stop(server);
    }

    @Test
    public void aDraftIsEditedAndPublishedFromItsMenu() throws Exception {
        StandIn.login(RuntimeEnvironment.getApplication());
        StandIn.click(StandIn.mine().findViewById(R.id.tvDrafts));
        MyDraftsActivity drafts = StandIn.next(MyDraftsActivity.class);
        StandIn.await(() -> ((RecyclerView) drafts.findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 3);
        StandIn.click(StandIn.row(drafts.findViewById(R.id.recycler_view), "春游草稿"));
        ListView menu = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("编辑", menu.getAdapter().getItem(0));
        assertEquals("复制", menu.getAdapter().getItem(1));
        assertEquals("删除", menu.getAdapter().getItem(2));
        assertEquals(3, menu.getAdapter().getCount());
        // The draft's type is named though the detail answers before the type list (sent a second late here).
        Runnable restore = StandIn.answerLate("/trade/taglist");
        DraftsEditActivity edit;
        try {
            StandIn.clickItem(menu, 0);
            edit = StandIn.next(DraftsEditActivity.class);
            TextView type = edit.findViewById(R.id.tvReleaseType);
            StandIn.await(() -> "教育培训,少儿英语".equals(type.getText().toString()));
            assertEquals("教育培训,少儿英语", type.getText().toString());
        } finally {
            restore.run();
        }
        EditText title = edit.findViewById(R.id.etTitle);
        StandIn.await(() -> "春游草稿".equals(title.getText().toString()));
        assertEquals("踏青报名", ((EditText) edit.findViewById(R.id.etH5Description)).getText().toString());

        title.setText(" ");
        StandIn.click(edit.findViewById(R.id.mTvCommit));
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        title.setText("春游报名开启");
        // 发布类型 opens its picker once the types have come (a tap before that asks for them again), as a user taps until it opens.
        StandIn.awaitTime(() -> {
            StandIn.click(edit.findViewById(R.id.llSelectType));
            Dialog types = ShadowDialog.getLatestDialog();
            return types != null && types.isShowing() && types.findViewById(R.id.select_enter_tv) != null;
        });
        StandIn.click(ShadowDialog.getLatestDialog().findViewById(R.id.select_enter_tv));
        StandIn.later(200); // the picker settles the chosen type 100 ms after 完成
        // 推广 publishes the draft (whose detail names no visibility) and opens the promotion of the new article.
        StandIn.click(edit.findViewById(R.id.tvExtension));
        StandIn.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        RedEnvelopePromotionActivity promotion = StandIn.next(RedEnvelopePromotionActivity.class);
        JsonObject draft = server.rows("product").get(0), other = server.rows("product").get(1);
        assertTrue(draft.get("is_publish").getAsBoolean());
        assertFalse(other.get("is_publish").getAsBoolean());
        JsonObject article = server.rows("article").get(2);
        assertEquals("春游报名开启", article.get("title").getAsString());
        assertEquals(article.get("id").getAsInt(), promotion.getIntent().getIntExtra(RedEnvelopePromotionActivity.PRODUCT_ID_KEY, 0));
        assertEquals("春游报名开启", ((TextView) promotion.findViewById(R.id.tvProduct)).getText().toString());

        // As a designer, 秋游草稿 goes out as a template: 我的作品 shows it under its new title.
        server.rows("user").get(0).addProperty("user_type", 1);
        StandIn.login(RuntimeEnvironment.getApplication());
        DraftsEditActivity template = edit("秋游草稿", 2);
        StandIn.click(template.findViewById(R.id.tvTemplate));
        ((EditText) template.findViewById(R.id.etTitle)).setText("秋游报名模板");
        ((EditText) template.findViewById(R.id.etPrice)).setText("20");
        StandIn.click(StandIn.rowAt(template.findViewById(R.id.recyclerview), 0).findViewById(R.id.fiv));
        StandIn.pick(template, StandIn.picture("autumn.png"));
        ShadowToast.reset();
        StandIn.click(template.findViewById(R.id.mTvCommit));
        StandIn.await(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(20, other.get("price").getAsInt());
        assertEquals(0, other.get("is_free").getAsInt()); // 制作's 价格 lists it under 付费
        assertEquals("秋游报名模板", other.get("share_title").getAsString()); // its 分享 sends the new words
        MyWorksActivity works = StandIn.next(MyWorksActivity.class);
        StandIn.awaitTime(() -> StandIn.shows(works.findViewById(R.id.recycler_view), "秋游报名模板"));
        assertTrue(StandIn.shows(works.findViewById(R.id.recycler_view), "秋游报名模板"));
        assertFalse(StandIn.shows(works.findViewById(R.id.recycler_view), "审核中")); // what is published passed at once
        // 制作, sorted 最新, lists it first, above 阿林's two templates that have no publish time, the newer first as when none had one.
        JsonObject newer = new JsonObject();
        newer.addProperty("id", 5);
        newer.addProperty("user_id", 22);
        newer.addProperty("title", "阿林的新模板");
        newer.addProperty("is_publish", true);
        server.rows("product").add(newer);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIn.click(main.findViewById(R.id.tab_make));
        RecyclerView grid = main.getSupportFragmentManager().findFragmentByTag("tab1").getView().findViewById(R.id.recycler_view);
        StandIn.awaitTime(() -> MakeFragmentTest.titles(grid).size() == 3);
        assertEquals(Arrays.asList("秋游报名模板", "阿林的新模板", "阿林的模板"), MakeFragmentTest.titles(grid));
        MakeDetailActivity shown = MakeDetailActivityTest.openFromGrid("秋游报名模板"); // its 分享 there sends the cover uploaded at 发布
        MakeDetailActivityTest.tap(shown.findViewById(R.id.ivShare));
        StandIn.click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_share_qr));
        assertEquals(other.get("cover_img").getAsString(), StandIn.sharedByQr().getThumbUrlOrPath());

        // 冬游草稿 goes out as a case with its own cover: 我的案例 lists it with the full menu, whose 删除 removes it.
        DraftsEditActivity asCase = edit("冬游草稿", 1);
        StandIn.click(asCase.findViewById(R.id.tvCase));
        ((EditText) asCase.findViewById(R.id.etTitle)).setText("南山滑雪案例");
        ((EditText) asCase.findViewById(R.id.etCustomerName)).setText("南山雪场");
        ShadowToast.reset();
        StandIn.click(asCase.findViewById(R.id.mTvCommit));
        StandIn.await(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("/pages/h5/view.html?appId=4", server.rows("case").get(2).get("url").getAsString()); // 分享 sends the work's page
        assertEquals("/uploads/d.png", server.rows("case").get(2).get("cover_img").getAsString());
        StandIn.next(MyWorksActivity.class);
        StandIn.click(StandIn.row(StandIn.mine().findViewById(R.id.recyclerView), "我的案例"));
        MyCaseActivity cases = StandIn.next(MyCaseActivity.class);
        RecyclerView list = cases.findViewById(R.id.recycler_view);
        StandIn.awaitTime(() -> StandIn.shows(list, "南山滑雪案例"));
        StandIn.click(StandIn.row(list, "南山滑雪案例"));
        StandIn.awaitTime(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_menu_d_7) != null);
        assertEquals("分享", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_menu_d_4)).getText().toString());
        // Its 预览's 分享 opens the share sheet, whose 二维码 shares the case's own title and page.
        StandIn.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_menu_d_3));
        PreviewWorkActivity preview = StandIn.next(PreviewWorkActivity.class);
        View page = null;
        for (Fragment f : preview.getSupportFragmentManager().getFragments()) if (f instanceof PreviewWorkWebFragment) page = f.getView();
        TextView named = page.findViewById(R.id.toolbar_title);
        StandIn.awaitTime(() -> "南山滑雪案例".equals(named.getText().toString())); // the case's detail has come
        Thread.sleep(600); // the screen takes no tap within half a second of the last
        StandIn.click(page.findViewById(R.id.toolbar_right_img));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue("分享 opens no share sheet", sheet.isShowing() && sheet.findViewById(R.id.ll_share_qr) != null);
        StandIn.click(sheet.findViewById(R.id.ll_share_qr));
        ShareBean shared = StandIn.sharedByQr();
        assertEquals("南山滑雪案例 " + server.baseUrl() + "/pages/h5/view.html?appId=4", shared.getTitle() + " " + shared.getTargetUrl());
        preview.finish();
        Thread.sleep(600); // the list takes no tap within half a second of the last
        StandIn.click(StandIn.row(list, "南山滑雪案例"));
        StandIn.awaitTime(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_menu_d_7) != null);
        StandIn.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_menu_d_7));
        StandIn.click(ShadowDialog.getLatestDialog().findViewById(R.id.select_enter_tv));
        StandIn.await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(StandIn.shows(list, "南山滑雪案例"));
        assertEquals(2, server.rows("case").size());
    }

    /** 我的 → 草稿 with this many drafts → this draft's 编辑: its publish settings, filled in. */
    private static DraftsEditActivity edit(String draft, int drafts) throws Exception {
        StandIn.click(StandIn.mine().findViewById(R.id.tvDrafts));
        MyDraftsActivity list = StandIn.next(MyDraftsActivity.class);
        StandIn.await(() -> ((RecyclerView) list.findViewById(R.id.recycler_view)).getAdapter().getItemCount() == drafts);
        StandIn.click(StandIn.row(list.findViewById(R.id.recycler_view), draft));
        StandIn.clickItem(((AlertDialog) ShadowDialog.getLatestDialog()).getListView(), 0);
        DraftsEditActivity edit = StandIn.next(DraftsEditActivity.class);
        StandIn.await(() -> draft.equals(((EditText) edit.findViewById(R.id.etTitle)).getText().toString()));
        return edit;
    }
}
