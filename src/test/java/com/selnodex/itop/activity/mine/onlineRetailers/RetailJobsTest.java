/*
 * Tests the retail screens reached from 我的, against a server reseeded before each test, because
 * the tests change orders, activities and prizes. fromMine taps a 我的 menu entry and builds the
 * screen it started. started turns the last recorded start intent into a built activity and runs
 * the main looper for 500 ms. The other helpers find fragments, rows and texts in the built
 * screens and read order states from the server. The tests cover a shop shipping and refusing
 * orders while its totals follow, adding a spec to an activity, editing my own order under later
 * price changes and deletion, claiming a prize through its form, and verifying a prize by code.
 */
package com.selnodex.itop.activity.mine.onlineRetailers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonObject;
import com.selnodex.itop.R;
import com.selnodex.itop.activity.MainActivity;
import com.selnodex.itop.activity.mine.VerificationPrizeDialogActivity;
import com.selnodex.itop.fragment.mine.VerificationManagementFragment;
import com.selnodex.itop.fragment.mine.onlineRetailers.CommerceActivityFragment;
import com.selnodex.itop.fragment.mine.onlineRetailers.CommerceOrderFragment;
import com.selnodex.itop.fragment.mine.onlineRetailers.MyPrizeFragment;
import com.selnodex.itop.fragment.mine.onlineRetailers.MyRetailersOrderFragment;

import itopserver.ApiServer;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.StandIn;

/** Jobs 48-51: a shop's commerce orders and activity settings, my retail orders, my prizes, verifying prizes; from 我的. */
@RunWith(RobolectricTestRunner.class)
public class RetailJobsTest {
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = StandIn.start("src/test/resources/seeds/shop.json");
        // Each test runs logged in with the default account, set right after the server starts.
        StandIn.login(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopServer() {
        StandIn.stop(server);
    }

    @Test
    public void shopDeliversOneOfTwoOrdersAndTheTotalsFollow() throws Exception {
        // This entry opens the shop-side screen, whose rlCommerceActivities row starts the shop's
        // order screen.
        Activity create = fromMine("我创建的活动");
        StandIn.click(create.findViewById(R.id.rlCommerceActivities));
        FragmentActivity shop = (FragmentActivity) started(create);
        // Index 0 is the first CommerceOrderFragment found, the tab listing all of the shop's
        // orders.
        CommerceOrderFragment all = fragment(shop, CommerceOrderFragment.class, 0);
        RecyclerView list = all.getView().findViewById(R.id.recycler_view);
        TextView waiting = shop.findViewById(R.id.tvAwaitDeliveryCount);
        TextView waitingMoney = shop.findViewById(R.id.tvAwaitPayMoney);
        // The list and both header totals are awaited together, so none of them is read before it
        // is filled.
        StandIn.await(() -> list.getAdapter().getItemCount() == 2 && "2".equals(waiting.getText().toString())
                && "265.5元".equals(waitingMoney.getText().toString()));
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("2", waiting.getText().toString());
        // Amounts with cents: 88.5 and 2 x 88.5, with no needless ".0".
        assertEquals("265.5元", waitingMoney.getText().toString());
        // Nothing has been delivered yet, so the paid total reads 0元.
        assertEquals("0元", ((TextView) shop.findViewById(R.id.tvPayMoney)).getText().toString());

        // Row 0 is the order for 2 x 88.5, shown as ¥177 with no ".0"; row 1 is the single 88.5
        // order.
        BaseViewHolder first = holder(list, 0);
        assertEquals("¥177", text(first, R.id.tv_amount));
        assertEquals("¥88.5", text(holder(list, 1), R.id.tv_amount));
        // An order awaiting delivery offers 发货 in tv_3.
        assertEquals("发货", text(first, R.id.tv_3));
        // The order number ties the row to its server row, since state() searches by number and
        // not by position.
        String orderNo = text(first, R.id.tv_order_no);
        // Shipping row 0 sets its server state to 2. Waiting goes from 2 to 1 and delivered to 1,
        // waiting money goes from 265.5 to 265.5 - 177 = 88.5, and paid money goes from 0 to 177.
        childClick(list, 0, R.id.tv_3);
        StandIn.await(() -> "1".equals(waiting.getText().toString()));
        assertEquals(2, state(orderNo));
        assertEquals("1", waiting.getText().toString());
        assertEquals("1", ((TextView) shop.findViewById(R.id.tvDeliveredCount)).getText().toString());
        assertEquals("88.5元", waitingMoney.getText().toString());
        assertEquals("177元", ((TextView) shop.findViewById(R.id.tvPayMoney)).getText().toString());
        assertEquals("已发货", text(holder(list, 0), R.id.tv_order_state));

        // The other order is refused: cancelled on the server, offered for deletion in the list.
        String other = text(holder(list, 1), R.id.tv_order_no);
        // The remaining undelivered row offers 拒绝 in tv_2.
        assertEquals("拒绝", text(holder(list, 1), R.id.tv_2));
        childClick(list, 1, R.id.tv_2);
        // After the refusal no order awaits delivery, so the waiting count drops to 0.
        StandIn.await(() -> "0".equals(waiting.getText().toString()));
        // The refused order is stored with state 3, its row now offers 删除, and the shipped order
        // keeps state 2.
        assertEquals(3, state(other));
        assertEquals("删除", text(holder(list, 1), R.id.tv_2));
        assertEquals(2, state(orderNo));
    }

    @Test
    public void aNewSpecIsSavedOnceItHasAnOption() throws Exception {
        Activity create = fromMine("我创建的活动");
        StandIn.click(create.findViewById(R.id.rlCommerceActivities));
        FragmentActivity shop = (FragmentActivity) started(create);
        // The second tab title (index 1) shows the shop's activities in a
        // CommerceActivityFragment.
        StandIn.click(((SlidingTabLayout) shop.findViewById(R.id.tabLayout)).getTitleView(1));
        RecyclerView list = fragment(shop, CommerceActivityFragment.class, 0).getView().findViewById(R.id.recycler_view);
        StandIn.await(() -> list.getAdapter().getItemCount() > 0);
        Thread.sleep(600); // the list's taps are dropped within half a second of another (ClickGuard)
        // tv_2 on the activity's row opens its settings screen, which started() then builds.
        StandIn.click(StandIn.row(list, "玫瑰花束预售").findViewById(R.id.tv_2));
        Activity settings = started(shop);
        EditText title = settings.findViewById(R.id.etTitle);
        // Waits for the title to be loaded from the server before editing the specs.
        StandIn.await(() -> "玫瑰花束预售".equals(title.getText().toString()));

        // A new 规格 with no option yet is refused on 保存; its row's add control gives it one, and 保存 stores it.
        ((EditText) settings.findViewById(R.id.etProperty)).setText("尺寸");
        // tvProperty adds the name typed in etProperty as a new spec row that has no option yet.
        StandIn.click(settings.findViewById(R.id.tvProperty));
        // Saving is refused while a spec has no option, with a message that names that spec.
        StandIn.click(settings.findViewById(R.id.tvSave));
        assertEquals("请添加尺寸商品规格", ShadowToast.getTextOfLatestToast());
        // The flow list is laid out first so the new spec's row exists as a child that row() can
        // find by its text.
        View spec = StandIn.row(StandIn.laidOut(settings.findViewById(R.id.rvFlowCommodityAttributes)), "尺寸");
        ((EditText) spec.findViewById(R.id.et_property)).setText("大号");
        // iv_property adds the option typed in that row's et_property to the spec.
        StandIn.click(spec.findViewById(R.id.iv_property));
        StandIn.click(settings.findViewById(R.id.tvSave));
        StandIn.await(() -> "更新成功".equals(ShadowToast.getTextOfLatestToast()));
        // The stored JSON keeps the seeded 颜色 spec with its two options and appends 尺寸 with its
        // single option, in that order.
        assertEquals("{\"list\":[{\"title\":\"颜色\",\"options\":[\"红\",\"白\"]},{\"title\":\"尺寸\",\"options\":[\"大号\"]}]}",
                server.rows("activity").get(0).get("product_property_json").getAsString());
    }

    @Test
    public void myRetailOrdersListMineWithTheirCounts() throws Exception {
        Activity attended = fromMine("我参加的活动");
        StandIn.click(attended.findViewById(R.id.rlMyOrder));
        FragmentActivity orders = (FragmentActivity) started(attended);
        MyRetailersOrderFragment all = fragment(orders, MyRetailersOrderFragment.class, 0);
        RecyclerView list = all.getView().findViewById(R.id.recycler_view);
        TextView waiting = orders.findViewById(R.id.tvAwaitDeliveryCount);
        // rows() counts the adapter's data, so the count covers every loaded order and not only
        // the laid-out views.
        StandIn.await(() -> list.getAdapter() != null && rows(list) == 2 && "1".equals(waiting.getText().toString()));
        assertEquals(2, rows(list));
        assertEquals("1", waiting.getText().toString());
        assertEquals("1", ((TextView) orders.findViewById(R.id.tvDeliveredCount)).getText().toString());

        // My order of 12.5 awaits delivery; the delivered one of 2 x 12.5 shows 25, not 25.0.
        int open = "待发货".equals(text(holder(list, 0), R.id.tv_order_state)) ? 0 : 1;
        // open is picked by state text rather than by position, since the shown order of the two
        // rows is not assumed.
        assertEquals("¥12.5", text(holder(list, open), R.id.tv_amount));
        assertEquals("¥25", text(holder(list, 1 - open), R.id.tv_amount));
        // 修改 it: its price keeps the cents, and 加 counts two of it.
        Thread.sleep(600); // the list's taps are dropped within half a second of another (ClickGuard)
        // tv_3 on the open order is 修改, which starts the modify screen.
        childClick(list, open, R.id.tv_3);
        Activity modify = started(orders);
        TextView amount = modify.findViewById(R.id.tvAmount);
        // Waits for one unit at the order's price, 12.5元, before changing anything.
        StandIn.await(() -> "12.5元".equals(amount.getText().toString()));
        assertEquals("12.5元", ((TextView) modify.findViewById(R.id.tvPrice)).getText().toString());
        // 加 raises the number from 1 to 2, so the amount becomes 2 x 12.5 = 25元.
        StandIn.click(modify.findViewById(R.id.tvAddNumber));
        assertEquals("2", ((TextView) modify.findViewById(R.id.tvNumber)).getText().toString());
        assertEquals("25元", amount.getText().toString());
        // Its spec row offers the activity's options with the one chosen; 保存 keeps that choice and stores the new amount.
        RecyclerView specs = StandIn.laidOut(modify.findViewById(R.id.rvRecyclerView));
        // The order has exactly one spec row.
        assertEquals(1, specs.getAdapter().getItemCount());
        // Looks up the row showing 全新, one of the activity's options; the result is unused, so the
        // lookup itself is the check.
        StandIn.row(specs, "全新");
        StandIn.click(modify.findViewById(R.id.tvSave));
        StandIn.await(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // Row index 2 of commerceorder is my open order, and it is kept for the checks below.
        JsonObject order = server.rows("commerceorder").get(2);
        assertEquals(2, order.get("number").getAsInt());
        assertEquals(25, order.get("amount").getAsDouble(), 0);
        // The stored choice is still 九成新, the option chosen before, even though the row also
        // offers 全新.
        assertTrue(order.get("product_property_json").getAsString().contains("九成新"));
        // Back in the list, the row shows the new number and the new total.
        StandIn.await(() -> "2".equals(text(holder(list, open), R.id.tv_number)));
        assertEquals("¥25", text(holder(list, open), R.id.tv_amount));
        // 修改 to one more stores the amount shown, at the order's own price: once its shop has raised the activity's
        // price to 15, and once it has deleted the activity, after which the order keeps its 品相.
        Runnable[] changes = {() -> server.rows("activity").get(2).addProperty("price", 15), () -> server.rows("activity").remove(2)};
        // shown[i] is the total on opening and shown[i + 1] the total after 加. From 2 to 3 units
        // gives 25 to 37.5, and from 3 to 4 gives 37.5 to 50, all at 12.5 each and not at 15.
        String[] shown = {"25元", "37.5元", "50元"};
        // The amounts the server must store: 3 x 12.5 = 37.5, then 4 x 12.5 = 50.
        double[] stored = {37.5, 50};
        for (int i = 0; i < changes.length; i++) {
            changes[i].run();
            // Same half-second tap guard as above, before tapping the list again.
            Thread.sleep(600);
            childClick(list, open, R.id.tv_3);
            Activity again = started(orders);
            TextView total = again.findViewById(R.id.tvAmount);
            // A local copy, because the lambda below cannot capture the changing loop index i.
            String was = shown[i];
            StandIn.await(() -> was.equals(total.getText().toString()));
            StandIn.click(again.findViewById(R.id.tvAddNumber));
            assertEquals(shown[i + 1], total.getText().toString());
            // Clears the previous round's 修改成功 toast so the wait sees this save's answer.
            ShadowToast.reset();
            StandIn.click(again.findViewById(R.id.tvSave));
            StandIn.await(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
            // order was fetched before the loop, so this passes only if the server updates that
            // same row object in place.
            assertEquals(stored[i], order.get("amount").getAsDouble(), 0);
        }
        // Even after its activity was deleted, the order keeps the option it had.
        assertTrue(order.get("product_property_json").getAsString().contains("九成新"));
    }

    @Test
    public void claimingAPrizeNeedsTheFormAndMovesItOn() throws Exception {
        JsonObject bag = server.rows("winning").get(3); // the 帆布袋 won, whose form (receive_prize_json) asks for a name
        Activity attended = fromMine("我参加的活动");
        StandIn.click(attended.findViewById(R.id.rlMyPrize));
        FragmentActivity prizes = (FragmentActivity) started(attended);
        // Index 0 is the first MyPrizeFragment found, the unclaimed tab, which lists two prizes.
        MyPrizeFragment unclaimed = fragment(prizes, MyPrizeFragment.class, 0);
        RecyclerView list = unclaimed.getView().findViewById(R.id.recycler_view);
        StandIn.await(() -> list.getAdapter() != null && rows(list) == 2);
        assertEquals(2, rows(list));

        int position = "帆布袋".equals(text(holder(list, 0), R.id.tv_prize_name)) ? 0 : 1;
        // The form ignores back and outside touches: its close button leaves it unclaimed.
        childClick(list, position, R.id.tv_operation);
        // The dialog opened by tv_operation is the claim form.
        Dialog receive = ShadowDialog.getLatestDialog();
        // The close button dismisses the form without claiming.
        StandIn.click(receive.findViewById(R.id.iv_close));
        assertFalse(receive.isShowing());
        childClick(list, position, R.id.tv_operation);
        // The root view of tv_receive holds the whole form, so its children are searched from
        // there.
        View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.tv_receive).getRootView();
        StandIn.click(dialog.findViewById(R.id.tv_receive));
        // With the name field empty the claim is refused with a toast, and the server status of
        // the bag stays 0.
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        assertEquals(0, (int) bag.get("status").getAsDouble());

        // The form list is laid out so its first row, the name field, exists as child 0.
        RecyclerView form = StandIn.laidOut(dialog.findViewById(R.id.rv_receive));
        EditText name = form.getChildAt(0).findViewById(R.id.et_title);
        name.requestFocus();
        name.setText("李雷");
        // With the name filled, the claim is sent and the test waits for the server's success
        // toast.
        StandIn.click(dialog.findViewById(R.id.tv_receive));
        StandIn.await(() -> "领奖成功".equals(ShadowToast.getTextOfLatestToast()));
        // The server marks the prize claimed with status 3, and it leaves the unclaimed list,
        // which drops to one row.
        assertEquals(3, (int) bag.get("status").getAsDouble());
        assertEquals(1, rows(list));
    }

    @Test
    public void verifyingFindsThePrizeByCodeOnly() throws Exception {
        // 核销管理 opens the verification screen directly, without a further row to tap.
        FragmentActivity verification = (FragmentActivity) fromMine("核销管理");
        VerificationManagementFragment search = fragment(verification, VerificationManagementFragment.class, 0);
        EditText code = search.getView().findViewById(R.id.search_et);
        RecyclerView list = search.getView().findViewById(R.id.recycler_view);
        // HX9999 matches no prize, so the search shows the error toast and leaves the list empty.
        code.setText("HX9999");
        // The search runs on the keyboard's search action, not on typing.
        code.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        StandIn.await(() -> "请输入正确的核销码或手机号码!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("请输入正确的核销码或手机号码!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, rows(list));

        // HX0002 matches a single prize, which becomes the list's only row.
        code.setText("HX0002");
        code.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        StandIn.await(() -> rows(list) == 1);
        assertEquals(1, rows(list));
        // verification_btn starts VerificationPrizeDialogActivity, which started() builds.
        childClick(list, 0, R.id.verification_btn);
        Activity confirm = started(verification);
        assertEquals(VerificationPrizeDialogActivity.class, confirm.getClass());
        StandIn.click(confirm.findViewById(R.id.sure_btn));
        StandIn.await(confirm::isFinishing);
        assertEquals("核销成功", ShadowToast.getTextOfLatestToast());
        // Only the prize found by the code moves to status 4; winning row 0 keeps its status 3.
        assertEquals(4, (int) server.rows("winning").get(1).get("status").getAsDouble());
        assertEquals(3, (int) server.rows("winning").get(0).get("status").getAsDouble());
    }

    /** Opens 我的 on the main screen, taps the menu entry, and builds the screen it starts. */
    private static Activity fromMine(String entry) throws Exception {
        // Builds a fresh main screen on each call, so activities started from an earlier one are
        // never read here.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIn.click(main.findViewById(R.id.tab_mine));
        RecyclerView menu = main.findViewById(R.id.recyclerView);
        // The menu fills after the tab is shown, so the wait ends once the adapter has items.
        StandIn.await(() -> menu.getAdapter() != null && menu.getAdapter().getItemCount() > 0);
        // Every row whose name matches is clicked; if none matches, nothing starts and started()
        // fails its assertNotNull.
        for (int i = 0; i < menu.getAdapter().getItemCount(); i++) {
            BaseViewHolder holder = holder(menu, i);
            if (entry.equals(text(holder, R.id.tv_name))) StandIn.click(holder.itemView);
        }
        return started(main);
    }

    private static Activity started(Activity from) throws Exception {
        // getNextStartedActivity removes the intent from the shadow's queue, so each start can be
        // picked up once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        // The screen class comes from the intent's component name; a class that is not an Activity
        // makes asSubclass throw.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // The activity is built with the start intent so it gets the extras it was started with.
        Activity next = Robolectric.buildActivity(screen, intent).setup().get();
        // Lists that load a moment after they show (postDelayed) start then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return next;
    }

    /**
     * Fragments are counted in collect's order, each before its own children, so index picks among
     * all matches in that order; too few matches makes get throw.
     */
    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type, int index) {
        java.util.List<T> found = new java.util.ArrayList<>();
        collect(activity.getSupportFragmentManager().getFragments(), type, found);
        return found.get(index);
    }

    private static <T extends Fragment> void collect(java.util.List<Fragment> fragments, Class<T> type, java.util.List<T> found) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) found.add(type.cast(f));
            // Recursing into child fragment managers finds fragments nested inside pager or tab
            // fragments.
            collect(f.getChildFragmentManager().getFragments(), type, found);
        }
    }

    /** The holder of the row at this position, as the list shows it. */
    private static BaseViewHolder holder(RecyclerView list, int position) {
        // rowAt gives the row's view; the cast assumes the list's adapter is a BaseQuickAdapter,
        // whose holders are BaseViewHolder.
        return (BaseViewHolder) list.getChildViewHolder(StandIn.rowAt(list, position));
    }

    /** Taps a child view of a row, as the list shows it. */
    private static void childClick(RecyclerView list, int position, int id) {
        StandIn.click(StandIn.rowAt(list, position).findViewById(id));
    }

    private static int rows(RecyclerView list) {
        // Reads the adapter's data list, so the count does not depend on which rows are laid out.
        return ((BaseQuickAdapter) list.getAdapter()).getData().size();
    }

    private static String text(BaseViewHolder holder, int id) {
        View v = holder.itemView.findViewById(id);
        // A missing or non-text view yields "", so a failed lookup shows up as an unequal text
        // rather than a NullPointerException.
        return v instanceof TextView ? ((TextView) v).getText().toString() : "";
    }

    /**
     * Reads the live server rows on each call and returns -1 if no order has that number.
     */
    private int state(String orderNo) {
        for (JsonObject o : server.rows("commerceorder")) if (orderNo.equals(o.get("order_no").getAsString())) return o.get("order_state").getAsInt();
        return -1;
    }
}
