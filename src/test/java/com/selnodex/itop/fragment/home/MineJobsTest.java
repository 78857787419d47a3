/*
 * Exercises the screens reached from 我的 under Robolectric, each test against a fresh ApiServer
 * seeded from mine-seed.json with the user logged in, checking both what is shown and the rows the
 * server holds afterwards. Tests open a screen with menu or mine and then call next(), which
 * builds whichever Activity the app last asked to start, because Robolectric only records such
 * starts. Views are located by their shown text through find and texts, both of which skip
 * anything not VISIBLE. Answers from the server come after a tap returns, so assertions follow an
 * await or awaitTime on the expected state.
 */
package com.selnodex.itop.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selnodex.itop.R;
import com.selnodex.itop.activity.MainActivity;

import itopserver.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import unnamed.StandIn;

/** Jobs 35-40 and 43-47, each from 我的 of a creator (user type 1) on a seed of the test's own. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class MineJobsTest {
    private ApiServer server;
    /**
     * The shadow of this application keeps the queue of started intents that next() and the login
     * checks read.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        // The server is started before login is called, so the login runs against this test's
        // seed.
        server = StandIn.start("src/test/resources/mine-seed.json");
        StandIn.login(app);
    }

    @After
    public void stopServer() {
        StandIn.stop(server);
    }

    // ---- job 35: my works

    @Test
    public void deletingOneOfTwoWorksLeavesTheOtherListed() throws Exception {
        Activity works = menu("我的作品");
        await(works, "招生海报");
        assertTrue(texts(works).contains("夜市本周末开市"));
        assertTrue(texts(works).contains("红包推广")); // the promoted article's tag
        assertFalse(texts(works).contains("别家的作品"));
        tapIn(works, "夜市本周末开市", R.id.tv_share); // the published work's 分享 copies its page
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ll_share_copy));
        // The copied link is the server's base URL followed by the view page for appId=1, the id
        // of the published work whose row is read at the end.
        assertEquals(server.baseUrl() + "/pages/h5/view.html?appId=1", StandIn.clipboard());
        tapIn(works, "夜市本周末开市", R.id.tv_share); // its 二维码 shares the headline's own words and cover
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ll_share_qr));
        com.selnodex.itop.model.ShareBean shared = StandIn.sharedByQr();
        assertEquals("夜市本周末开市 夜市推广 " + server.baseUrl() + "/uploads/a1.png", shared.getTitle() + " " + shared.getSummary() + " " + shared.getThumbUrlOrPath());
        tapIn(works, "招生海报", R.id.tv_administration);
        // The first 删除 in the menu opens a confirmation; answering 取消 leaves the seed's six
        // product rows in place.
        tapDialog("删除");
        tapDialog("取消");
        assertEquals(6, server.rows("product").size());
        tapIn(works, "招生海报", R.id.tv_administration);
        tapDialog("删除");
        tapDialog("删除");
        // The list changes only after the server answers, so the toast and row checks wait for the
        // row to leave the list.
        StandIn.awaitTime(() -> !texts(works).contains("招生海报"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // A missing row with id 2 proves the server deleted the work, not just the list.
        assertEquals(null, row("product", 2));
        assertFalse(texts(works).contains("招生海报"));
        assertTrue(texts(works).contains("夜市本周末开市"));
        // The promoted article's menu leads to its promotion and its data, not to a second promotion.
        tapIn(works, "夜市本周末开市", R.id.tv_administration);
        // The promoted work's menu depends on a server answer, so the wait lasts until a dialog
        // offering 数据分析 is showing.
        StandIn.awaitTime(() -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "数据分析") != null);
        List<String> menu = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(menu.toString(), menu.contains("推广详情") && menu.contains("数据分析"));
        assertFalse(menu.contains("红包推广"));
        // Its 删除 takes the headline away, and its work is no longer published (发布头条 offers it again).
        tapDialog("删除");
        tapDialog("删除");
        StandIn.awaitTime(() -> row("article", 1) == null);
        // Deleting article 1 flips is_publish on its product row 1 to false.
        assertFalse(row("product", 1).get("is_publish").getAsBoolean());
    }


    @Test
    public void workSettingsSaveTheNewTitleOntoTheWork() throws Exception {
        Activity works = menu("我的作品");
        tapIn(works, "招生海报", R.id.tv_administration);
        tapDialog("设置");
        Activity settings = next();
        StandIn.awaitTime(() -> "招生海报".equals(text(settings, R.id.etTitle)));
        // A single space is refused with 请输入标题, so the screen judges the title after trimming.
        type(settings, R.id.etTitle, " ");
        tap(settings.findViewById(R.id.mTvCommit));
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        type(settings, R.id.etTitle, "秋季招生海报");
        type(settings, R.id.etH5Description, "秋季招生作品");
        tap(settings.findViewById(R.id.mTvCommit));
        StandIn.awaitTime(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("秋季招生海报", row("product", 2).get("title").getAsString());
        assertEquals("秋季招生作品", row("product", 2).get("description").getAsString()); // the words typed are stored too
        // No product_title key means the new title went into title only.
        assertFalse(row("product", 2).has("product_title"));
        // Product 1 still has its seed title, so only the edited row changed.
        assertEquals("夜市活动长页", row("product", 1).get("title").getAsString());
        Activity again = menu("我的作品"); // the row's 分享 sends the new name, as 管理 → 分享 does
        tapIn(again, "秋季招生海报", R.id.tv_share);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ll_share_qr));
        assertEquals("秋季招生海报", StandIn.sharedByQr().getTitle());
    }

    // ---- job 36: a work's data, from 我的推广 → the promotion → 点击查看 → 作品数据

    @Test
    public void workDataCountsTheStoredViewsPraisesAndForwardsOfTheWork() throws Exception {
        // Formatted with Locale.ROOT so the digits and layout stay the same under any default
        // locale.
        String now = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ROOT).format(new java.util.Date());
        // Each triple is path, user id and content id; an empty third entry stores article_id 1
        // instead of content_id. Traced against the totals below: three rows carry content 1 (two
        // from user 2, one from user 3), giving 3 visits and 2 unique visitors, the forward row
        // gives 1 forward, and the click on content 3 counts nowhere.
        for (String[] s : new String[][]{{"article/click", "2", "1"}, {"viewer/view", "2", "1"}, {"article/click", "3", "1"}, {"article/forward", "2", ""}, {"article/click", "3", "3"}}) {
            JsonObject r = new JsonObject();
            r.addProperty("path", s[0]);
            r.addProperty("user_id", Long.parseLong(s[1]));
            if (s[2].isEmpty()) r.addProperty("article_id", 1); else r.addProperty("content_id", Long.parseLong(s[2]));
            r.addProperty("create_datetime", now);
            server.rows("statistics").add(r);
        }
        // One praise of article 1 by user 2, which the screen shows as the 1 in
        // tvCommentCountTotal.
        JsonObject praise = new JsonObject();
        praise.addProperty("user_id", 2);
        praise.addProperty("target", "article");
        praise.addProperty("target_id", 1);
        praise.addProperty("create_datetime", now);
        server.rows("praise").add(praise);
        // A lead on public order 1 gives the data screen a reader to list for this promotion.
        JsonObject lead = new JsonObject();
        lead.addProperty("public_order_id", 1);
        lead.addProperty("category_type", 1);
        lead.addProperty("book_name", "读者丁");
        server.rows("lead").add(lead);
        Activity promotions = menu("我的推广");
        tap(promotions, "夜市本周末开市");
        Activity detail = next();
        await(detail, "夜市本周末开市");
        tap(detail.findViewById(R.id.mTvClickToView));
        Activity data = next();
        titleBarShows(data, "选择作品");
        // 选择作品 picks the article again: its promotion's readers stay listed.
        await(data, "读者丁");
        // Reopens the picker from the title bar and confirms the current choice, so the readers
        // list must survive a reselection.
        tap(data.findViewById(R.id.toolbar_right_tv));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.select_enter_tv));
        await(data, "读者丁");
        tap(data, "作品数据");
        // The totals fill in after loading; waiting on the visit total covers the others read with
        // it.
        StandIn.awaitTime(() -> "3".equals(text(data, R.id.tvVisitCountTotal)));
        assertEquals("3", text(data, R.id.tvVisitCountTotal));
        assertEquals("2", text(data, R.id.tvUniqueVisitCountTota));
        assertEquals("2", text(data, R.id.tvFansVisitCountTotal));
        assertEquals("1", text(data, R.id.tvCommentCountTotal));
        assertEquals("1", text(data, R.id.tvForwardCountTotal));
    }

    // ---- job 37: my cards

    @Test
    public void myCardsListMyCardTypeProductsAndDeleteOne() throws Exception {
        Activity cards = menu("我的名片");
        tap(cards, "我的名片");
        await(cards, "林二");
        assertTrue(texts(cards).contains("林一"));
        assertFalse(texts(cards).contains("王二"));
        assertFalse(texts(cards).contains("招生海报"));
        tapIn(cards, "林二", R.id.tv_delete);
        // Answering 否 keeps the card, so the seed's six product rows remain.
        tapDialog("否");
        assertEquals(6, server.rows("product").size());
        tapIn(cards, "林二", R.id.tv_delete);
        tapDialog("是");
        // The share tap on the other card comes before the delete's answer, checking that the
        // delete still removes the card it was asked for.
        tapIn(cards, "林一", R.id.tv_share); // touched before the delete answers: 林二 still goes, not 林一
        StandIn.awaitTime(() -> !texts(cards).contains("林二"));
        // The card with product id 5 is gone from the server's rows.
        assertEquals(null, row("product", 5));
        assertFalse(texts(cards).contains("林二"));
        assertTrue(texts(cards).contains("林一"));
        tap(cards, "林一");
        Activity editor = next();
        // The editor fills its title after loading, so the wait is for any text at all.
        StandIn.awaitTime(() -> text(editor, R.id.toolbar_title).length() > 0);
        assertEquals("林一的名片", text(editor, R.id.toolbar_title)); // the editor's title bar names the card it opened
    }

    // ---- job 38: my cases

    @Test
    public void editingACaseUpdatesItsRow() throws Exception {
        Activity cases = menu("我的案例");
        await(cases, "火锅店案例");
        // Passing null asks for an icon action in the title bar, not a word.
        titleBarShows(cases, null);
        tap(cases.findViewById(R.id.toolbar_right_btn));
        Activity add = next();
        assertEquals(com.selnodex.itop.activity.custom.designer.AddCaseActivity.class, add.getClass());
        // The add screen receives type 1 as an extra; 0 is only the default of getIntExtra.
        assertEquals(1, add.getIntent().getIntExtra("type", 0));
        tap(cases, "火锅店案例");
        StandIn.awaitTime(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_menu_d_2) != null); // the menu comes with the case's review state
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_menu_d_2));
        Activity edit = next();
        // The edit form is filled from the server, so the wait is for the old title to appear.
        StandIn.awaitTime(() -> "火锅店案例".equals(text(edit, R.id.et_title)));
        assertEquals("门店海报", text(edit, R.id.et_content));
        // A single space is refused with 请输入案例名称, so blank titles are judged after trimming.
        type(edit, R.id.et_title, " ");
        tap(edit.findViewById(R.id.tv_submit));
        assertEquals("请输入案例名称", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.et_title, "老街火锅案例");
        tap(edit.findViewById(R.id.tv_submit));
        StandIn.awaitTime(edit::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("老街火锅案例", row("case", 2).get("title").getAsString());
        // Still three case rows, so saving updated case 2 instead of adding one.
        assertEquals(3, server.rows("case").size());
        assertEquals("夜市品牌案例", row("case", 1).get("title").getAsString());
        // 夜市品牌案例, still under review, has the short menu, whose third entry deletes the case.
        tap(cases, "夜市品牌案例");
        // A missing tv_menu_d_4 marks the short menu, in which tv_menu_d_3 holds 删除.
        StandIn.awaitTime(() -> ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.tv_menu_d_4) == null);
        assertEquals("删除", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_menu_d_3)).getText().toString());
    }

    @Test
    public void offlineTheCasesPanelLiesBelowTheTitleBarAndATapReloadsOnceOnline() throws Exception {
        tap(mine(), "我的案例");
        android.net.ConnectivityManager network = (android.net.ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = network.getActiveNetworkInfo();
        // The network is cleared before next() builds the screen, so its first load runs offline;
        // the earlier info is kept in online to be restored later.
        shadowOf(network).setActiveNetworkInfo(null);
        Activity cases = next();
        View bar = cases.findViewById(R.id.toolbar_layout);
        // Positions and heights are meaningful only after layout, so the wait is for a non-zero
        // bar height.
        StandIn.awaitTime(() -> bar.getHeight() > 0);
        View panel = find(cases.getWindow().getDecorView(), "暂时木有网络,刷新看看?");
        int[] panelAt = new int[2], barAt = new int[2];
        ((View) panel.getParent()).getLocationOnScreen(panelAt);
        bar.getLocationOnScreen(barAt);
        // The panel's top must be at or below the bar's bottom edge, in screen coordinates.
        assertTrue("the panel covers the title bar", panelAt[1] >= barAt[1] + bar.getHeight());
        assertTrue(cases.findViewById(R.id.toolbar_right_img).isShown());
        shadowOf(network).setActiveNetworkInfo(online);
        // With the network restored, tapping the panel reloads the list and hides the panel.
        tap(panel);
        await(cases, "火锅店案例");
        assertFalse(panel.isShown());
    }

    // ---- job 39: my materials

    @Test
    public void materialTabsListMyImagesAndAnimationsAndTheTypesCanBeChosen() throws Exception {
        Activity materials = menu("我的素材");
        // titles returns the list's toString, so matching "[灯笼插画]" exactly also proves the tab
        // holds just that one item.
        StandIn.awaitTime(() -> "[灯笼插画]".equals(titles(materials, 0)));
        assertEquals("[灯笼插画]", titles(materials, 0));
        tap(materials.findViewById(R.id.ll_animation));
        StandIn.awaitTime(() -> "[烟花动画]".equals(titles(materials, 1)));
        assertEquals("[烟花动画]", titles(materials, 1));
        // 我的素材 hides its + (initWidgets sets toolbar_right_btn gone), so the add form opens as that button's listener would open it.
        assertFalse(materials.findViewById(R.id.toolbar_right_btn).isShown());
        materials.startActivity(new Intent(materials, com.selnodex.itop.activity.mine.AddOrEditMaterialActivity.class));
        Activity add = next();
        type(add, R.id.et_name, "新素材");
        // Submitting with only a name yields 请选择类型, the first check the form makes.
        tap(add.findViewById(R.id.toolbar_rightTv));
        assertEquals("请选择类型", ShadowToast.getTextOfLatestToast());
        // The type field is tapped again on every check until a dialog with tv_pop_title shows.
        StandIn.awaitTime(() -> {
            tap(add.findViewById(R.id.tv_type));
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_pop_title) != null;
        });
        assertEquals("选择类型", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_pop_title)).getText().toString());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.select_enter_tv));
        // Either type is accepted, whichever the picker shows as its current choice.
        assertTrue(text(add, R.id.tv_type).matches("图片|动画"));
        tap(add.findViewById(R.id.toolbar_rightTv));
        assertEquals("请选择风格", ShadowToast.getTextOfLatestToast());
        // An animation style (粒子) makes the added material an animation, whichever type was picked.
        tap(add.findViewById(R.id.tv_style));
        ((com.selnodex.itop.view.WheelView) ShadowDialog.getLatestDialog().findViewById(R.id.select_et)).setDefault(1);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.select_enter_tv));
        assertEquals("粒子", text(add, R.id.tv_style));
        type(add, R.id.et_price, "5");
        // Storage permissions are granted up front so tapping an image slot starts the picker
        // instead of a permission request.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Each slot is tapped, its started-for-result intent is answered with a local picture's
        // file Uri, and the test waits for the upload to finish before the next slot.
        for (int slot : new int[]{R.id.iv_img_bg, R.id.fl_material}) {
            tap(add.findViewById(slot));
            shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                    new Intent().setData(android.net.Uri.fromFile(StandIn.picture("m" + slot + ".png"))));
            StandIn.awaitLoaded(); // the screen has its upload's answer
        }
        tap(add.findViewById(R.id.toolbar_rightTv));
        StandIn.awaitTime(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject added = row("material", 5);
        assertEquals("新素材", added.get("title").getAsString());
        // material_type holds the style-driven value 2 whatever type was chosen in the picker.
        assertEquals(2, added.get("material_type").getAsInt());
    }

    // ---- job 40: a material's detail and purchase

    @Test
    public void buyingAMaterialMakesAnUnpaidOrderPricedFromTheMaterial() throws Exception {
        Activity mine = material(1);
        // Material 1 shows 立即使用 instead of a price; tapping it closes the screen and opens
        // EditWebActivity without adding an order, so there are still 7.
        StandIn.awaitTime(() -> "立即使用".equals(text(mine, R.id.preview_price_tv)));
        tap(mine.findViewById(R.id.preview_price_tv));
        StandIn.awaitTime(() -> mine.isFinishing());
        assertEquals(com.selnodex.itop.editWebJs.EditWebActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(7, server.rows("order").size());
        Activity detail = material(4);
        // Material 4 shows its price with two decimals, and the pay screen shows the same 8
        // without them.
        StandIn.awaitTime(() -> "¥ 8.00 购买".equals(text(detail, R.id.preview_price_tv)));
        tap(detail.findViewById(R.id.preview_price_tv));
        Activity pay = next();
        assertEquals("星空动画", text(pay, R.id.tv_title));
        assertEquals("¥ 8 元", text(pay, R.id.tv_total_num));
        // Order 8 is the new row: price 8.0 copied from the material, pay_status 0, and target_id
        // holding the material's id as a string.
        JsonObject order = row("order", 8);
        assertEquals(8.0, order.get("price").getAsDouble(), 0);
        assertEquals(0, order.get("pay_status").getAsInt());
        assertEquals("4", order.get("target_id").getAsString());
        // By balance (the choice it starts with) through the SMS screen, which names neither the order nor the material.
        StandIn.awaitTime(() -> text(pay, R.id.membership_upgrade_balance).contains("62.50"));
        tap(pay.findViewById(R.id.tv_charge));
        paysBySmsCodeUnpaid();
        assertEquals(0, row("order", 8).get("pay_status").getAsInt());
        // Still 8 orders, so paying reused the order instead of creating another.
        assertEquals(8, server.rows("order").size());
    }

    /**
     * The material's screen as the older search's material list opens it, with the row the list holds: no current
     * screen starts it (我的素材's rows open the other, own-material detail; that search is reached from no current screen).
     */
    private Activity material(long id) {
        // The server row is written back to JSON and parsed into the list's bean type, so the
        // screen receives the fields a list row would pass under typeKey.
        Intent intent = new Intent(app, com.selnodex.itop.activity.home.MaterialDetailsActivity.class);
        intent.putExtra(com.selnodex.itop.activity.home.MaterialDetailsActivity.typeKey,
                unnamed.GsonUtil.fromJson(row("material", id).toString(), com.selnodex.itop.model.MaterialGetPageListBean.DataBean.RowsBean.class));
        return Robolectric.buildActivity(com.selnodex.itop.activity.home.MaterialDetailsActivity.class, intent).setup().get();
    }

    // ---- job 43: wallet details

    @Test
    public void walletDetailsShowTheEntriesTheWalletCounts() throws Exception {
        Activity main = mine();
        tap(main.findViewById(R.id.tvWalletDetails));
        Activity details = next();
        await(details, "阅读红包收益");
        assertTrue(texts(details).contains("+12.50"));
        assertTrue(texts(details).contains("余额充值"));
        // indexOf of the first match per entry gives the order in which the screen lists them.
        assertTrue("newest first", texts(details).indexOf("阅读红包收益") < texts(details).indexOf("余额充值"));
        assertTrue(texts(details).contains("+50.00"));
        // Seed rows from other users, unpaid recharges and purchases must not be listed as wallet
        // entries.
        assertFalse(texts(details).contains("别家的充值"));
        assertFalse(texts(details).contains("未付的充值"));
        assertFalse(texts(details).contains("火锅店促销海报"));
    }

    // ---- job 44: recharge

    @Test
    public void rechargeCreatesAnUnpaidRechargeOrder() throws Exception {
        Activity main = mine();
        tap(main.findViewById(R.id.tvRecharge));
        Activity charge = next();
        tap(charge.findViewById(R.id.tv_alipay));
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        type(charge, R.id.add_bank_code_ed, ".");  // a lone point is no amount either
        // Clearing the toasts makes the next assertion see a new toast and not the identical one
        // from the empty-amount tap.
        ShadowToast.reset();
        tap(charge.findViewById(R.id.tv_alipay));
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        // The preset 500 button fills the amount, which becomes the order's price.
        tap(charge.findViewById(R.id.item_500));
        tap(charge.findViewById(R.id.tv_alipay));
        StandIn.awaitTime(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast())); // Alipay, not installed here, answers unpaid
        JsonObject order = row("order", 8);
        assertEquals("recharge", order.get("kind").getAsString());
        assertEquals(500, order.get("price").getAsDouble(), 0);
        assertEquals(0, order.get("pay_status").getAsInt());
    }

    // ---- job 45: withdraw

    @Test
    public void aWithdrawalAboveTheBalanceIsRefusedAndOneBelowIsRecorded() throws Exception {
        Activity main = mine();
        tap(main.findViewById(R.id.tvCashWithdrawal));
        Activity cash = next();
        StandIn.awaitTime(() -> "62.50".equals(text(cash, R.id.tvBalance)));
        titleBarShows(cash, "提现记录");
        tap(cash, "点击绑定");
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.etRefundingAmount)).setText("linyi@example.com");
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_commit));
        // After binding, the account is shown masked, starting with its first three characters and
        // asterisks.
        StandIn.awaitTime(() -> text(cash, R.id.mTvPhone).startsWith("lin****"));
        // A lone point is refused as no amount, like an empty field.
        type(cash, R.id.etAllCashWithdrawal, ".");
        tap(cash.findViewById(R.id.tvCashWithdrawal));
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        type(cash, R.id.etAllCashWithdrawal, "100");
        tap(cash.findViewById(R.id.tvCashWithdrawal));
        StandIn.awaitTime(() -> "提现金额超过可提现余额".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("提现金额超过可提现余额", ShadowToast.getTextOfLatestToast());
        // The refused request adds no order, so the seed's 7 remain.
        assertEquals(7, server.rows("order").size());
        type(cash, R.id.etAllCashWithdrawal, "20");
        tap(cash.findViewById(R.id.tvCashWithdrawal));
        // 62.50 minus the 20 withdrawn leaves 42.50, which the screen shows once the server
        // accepts.
        StandIn.awaitTime(() -> "42.50".equals(text(cash, R.id.tvBalance)));
        assertEquals("已申请提现,请等候处理", ShadowToast.getTextOfLatestToast());
        // Order 8 records the accepted withdrawal at price 20.
        assertEquals(20, row("order", 8).get("price").getAsDouble(), 0);
        tap(cash, "提现记录");
        assertEquals(com.selnodex.itop.activity.pay.WalletDetailsActivity.class, next().getClass());
    }

    // ---- job 46: my orders

    @Test
    public void aCancelledOrderShowsUnderEnded() throws Exception {
        Activity orders = menu("我的订单");
        await(orders, "名称：火锅店促销海报");
        assertTrue(texts(orders).contains("名称：雪景插画"));
        // 年度会员's row (type 3) shows its icon as a thumbnail, its words and buttons with it.
        View row = find(orders.getWindow().getDecorView(), "名称：年度会员");
        while (!(row.getParent() instanceof android.support.v7.widget.RecyclerView)) row = (View) row.getParent();
        View icon = row.findViewById(R.id.iv_cover_img);
        float dp = orders.getResources().getDisplayMetrics().density;
        // Widths are in pixels, so the 90 dp limit is scaled by density; at density 2 the icon may
        // be at most 180 px on a side.
        assertTrue("the icon is " + icon.getWidth() + "x" + icon.getHeight(), icon.getWidth() <= 90 * dp && icon.getHeight() <= 90 * dp);
        assertFalse(texts(orders).contains("名称：阅读红包收益"));
        assertFalse(texts(orders).contains("名称：余额充值"));
        tapIn(orders, "名称：火锅店促销海报", R.id.tv_2);
        tapDialog("取消");
        assertEquals(0, row("order", 3).get("pay_status").getAsInt());
        tapIn(orders, "名称：火锅店促销海报", R.id.tv_2);
        tapDialog("确定");
        StandIn.awaitTime(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));
        // Only order 3 changes, from pay_status 0 to 7; order 4 keeps 0.
        assertEquals(7, row("order", 3).get("pay_status").getAsInt());
        assertEquals(0, row("order", 4).get("pay_status").getAsInt());
        Activity again = menu("我的订单");
        tap(again, "已结束");
        // After tapping 已结束 the test reads the pager page whose pager_key argument is 3.
        StandIn.awaitTime(() -> texts(page(again, "pager_key", 3)).contains("已取消"));
        assertTrue(texts(page(again, "pager_key", 3)).contains("名称：火锅店促销海报"));
        assertFalse(texts(page(again, "pager_key", 3)).contains("名称：雪景插画"));
    }

    // ---- job 47: pay an order

    @Test
    public void payingAnOrderByBalanceEndsUnpaid() throws Exception {
        Activity orders = menu("我的订单");
        tapIn(orders, "名称：年度会员", R.id.tv_1);
        Activity pay = next();
        tap(pay.findViewById(R.id.btn_bank_action));
        tap(pay.findViewById(R.id.tvbtn_charge));
        // The first order costs more than the balance, so paying by balance is refused with a
        // toast and no SMS screen opens.
        StandIn.awaitTime(() -> "余额不足，请选择其他的支付方式或者选择充值".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("余额不足，请选择其他的支付方式或者选择充值", ShadowToast.getTextOfLatestToast());
        // The orders screen is still live, so its next row can be tapped and next() builds a new
        // pay screen.
        tapIn(orders, "名称：火锅店促销海报", R.id.tv_1);
        pay = next();
        tap(pay.findViewById(R.id.btn_bank_action));
        // The lambda below needs an effectively final variable, and pay is reassigned above.
        Activity second = pay;
        StandIn.awaitTime(() -> text(second, R.id.membership_upgrade_balance).contains("62.50"));
        tap(pay.findViewById(R.id.tvbtn_charge));
        paysBySmsCodeUnpaid();
        assertEquals(0, row("order", 3).get("pay_status").getAsInt());
        // Paying order 3 adds no order, so the count stays at the seed's 7.
        assertEquals(7, server.rows("order").size()); // it settled order 3, making none
    }

    // ---- helpers: the screens as a user sees and taps them

    /** On the SMS screen just opened: the code sent is typed and submitted, and the payment ends unpaid. */
    private void paysBySmsCodeUnpaid() throws Exception {
        // The SMS screen is built from the last started intent; the sent-code toast shows the
        // server has issued a code.
        Activity sms = next();
        StandIn.awaitTime(() -> "短信验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // The code is the one the server last issued for the logged-in account's number, as a user
        // would read it from the SMS.
        type(sms, R.id.pwd_sms_ed, server.lastCode("13800000000"));
        tap(sms.findViewById(R.id.submit_btn));
        StandIn.awaitTime(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
    }

    private Activity mine() throws Exception {
        // A fresh MainActivity each call, so each menu call starts from an unscrolled 我的 tab.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIn.click(main.findViewById(R.id.tab_mine));
        // 我的作品 appearing is taken as the sign that the tab's menu has loaded.
        await(main, "我的作品");
        return main;
    }

    /** Opens 我的, taps a menu entry or control with this text, and returns the screen it starts. */
    private Activity menu(String entry) throws Exception {
        // The entry is located by text on a freshly built 我的 tab, and next() builds the screen
        // that tap started.
        tap(mine(), entry);
        return next();
    }

    private Activity next() throws Exception {
        // peek leaves the intent queued; getNextStartedActivity then removes it, so each start is
        // built once.
        StandIn.awaitTime(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(type, intent).setup().get();
        return screen;
    }

    /** The title bar shows this word (null: an icon) as its right-hand action, and no status panel lies over the screen. */
    private static void titleBarShows(Activity screen, String word) {
        // The word decides which view is checked: toolbar_right_img for an icon, toolbar_right_tv
        // for text.
        View action = screen.findViewById(word == null ? R.id.toolbar_right_img : R.id.toolbar_right_tv);
        assertTrue("no action in the title bar", action.isShown() && action.getWidth() > 0
                && (word == null ? ((android.widget.ImageView) action).getDrawable() != null : word.equals(((TextView) action).getText().toString())));
        ViewGroup content = screen.findViewById(android.R.id.content);
        // Any shown direct child of the content view whose class is named StatusView fails the
        // check.
        for (int i = 0; i < content.getChildCount(); i++)
            assertFalse("a status panel lies over the screen", content.getChildAt(i).isShown() && content.getChildAt(i).getClass().getSimpleName().equals("StatusView"));
    }

    private JsonObject row(String table, long id) {
        // Linear scan by id; null when no row matches, which the tests use to prove deletions.
        for (JsonObject r : server.rows(table)) if (r.get("id").getAsLong() == id) return r;
        return null;
    }

    private static void await(Activity screen, String text) throws InterruptedException {
        // Waits for the text, then asserts, so a timeout reports every text the screen shows.
        StandIn.awaitTime(() -> find(screen.getWindow().getDecorView(), text) != null);
        assertNotNull("not shown: " + text + " in " + texts(screen), find(screen.getWindow().getDecorView(), text));
    }

    /** Taps the view showing this text, or the nearest parent that takes taps. */
    private static void tap(Activity screen, String text) throws InterruptedException {
        await(screen, text);
        // find returns the first visible match in depth-first order, which the one-view tap then
        // climbs from to a clickable parent.
        tap(find(screen.getWindow().getDecorView(), text));
    }

    /** Taps a view after a pause, as a user does (the app's click guard drops taps within 500 ms). */
    private static void tap(View view) {
        // The 600 ms pause clears the app's 500 ms guard between taps, so a test with many taps
        // takes at least that long per tap.
        try {
            Thread.sleep(600);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        StandIn.click(view);
    }

    /** Taps the control with this id in the list row that shows this text. */
    private static void tapIn(Activity screen, String text, int id) throws InterruptedException {
        await(screen, text);
        View v = find(screen.getWindow().getDecorView(), text);
        while (v.findViewById(id) == null) v = (View) v.getParent();
        StandIn.click(v.findViewById(id));
    }

    private static void tapDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View v = find(dialog.getWindow().getDecorView(), text);
        assertNotNull("no " + text + " in the dialog", v);
        // Rows of a list dialog answer through item clicks, not view clicks, so they are clicked
        // by their position in the AdapterView.
        if (v.getParent() instanceof android.widget.AdapterView) {
            android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) v.getParent();
            StandIn.clickItem(list, list.getPositionForView(v));
        } else {
            tap(v);
        }
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static View find(View v, String text) {
        // GONE and INVISIBLE views, and everything under them, never match.
        if (v.getVisibility() != View.VISIBLE) return null;
        // Shown text is trimmed and then compared exactly, so a longer text containing the word
        // never matches.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString().trim())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View hit = find(((ViewGroup) v).getChildAt(i), text);
            if (hit != null) return hit;
        }
        return null;
    }

    private static List<String> texts(Activity screen) {
        return texts(screen.getWindow().getDecorView());
    }

    private static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        texts(root, out);
        return out;
    }

    /** The view of a pager's page: the fragment whose argument key holds this index. */
    private static View page(Activity screen, String key, int index) {
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) screen).getSupportFragmentManager().getFragments())
            if (f.getArguments() != null && f.getArguments().getInt(key, -1) == index) return f.getView();
        throw new AssertionError("no page " + index);
    }

    /** The titles of the materials a tab of 我的素材 lists (0 图片素材, 1 动画素材). */
    private static String titles(Activity materials, int tab) {
        android.support.v7.widget.RecyclerView list = page(materials, "start_type", tab).findViewById(R.id.recyclerview_fragment);
        List<String> titles = new ArrayList<>();
        // A list with no adapter yet yields "[]", which the callers' waits keep polling past.
        if (list.getAdapter() != null) for (Object row : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData())
            titles.add(((com.selnodex.itop.model.MaterialBean.DataBean.RowsBean) row).getTitle());
        return titles.toString();
    }

    private static void texts(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        // Empty texts are skipped and the rest trimmed, in the same depth-first order find uses.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString().trim());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
    }
}
