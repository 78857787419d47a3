/*
 * Robolectric tests drive the app's receipt, promotion and resource screens against an ApiServer
 * that is started from a seed file before each test and stopped after it. Each test taps views,
 * waits by pumping the main looper, then checks both what the screens show and the server's stored
 * rows. The helpers find views by their exact visible text and climb to the list row or dialog
 * that holds them. waitFor, texts and withText are shared by every test, and mainAs must run
 * before a MainActivity-based test, because the user type it writes has to be in place before the
 * login. Geocoder lookups are answered by the PlacesNearby shadow declared on the class.
 */
package com.selnodex.itop.activity.receipt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selnodex.itop.R;
import com.selnodex.itop.activity.MainActivity;
import com.selnodex.itop.activity.custom.SmsPaymentActivity;
import com.selnodex.itop.activity.extension.ExtensionAreaActivity;
import com.selnodex.itop.activity.extension.ExtensionCheckActivity;
import com.selnodex.itop.activity.extension.ExtensionPaymentActivity;
import com.selnodex.itop.activity.extension.LocaActivity;
import com.selnodex.itop.activity.extension.PictureViewPagerActivity;
import com.selnodex.itop.activity.extension.ProfessionalPromotionActivity;
import com.selnodex.itop.activity.extension.PromotePartRegionChooseActivity;
import com.selnodex.itop.activity.extension.PublishPopularPromotionActivity;
import com.selnodex.itop.activity.extension.SelectionProfessionanPromotionActivity;
import com.selnodex.itop.activity.extension.UploadPromotionResultsActivity;
import com.selnodex.itop.activity.mine.MineOrderManagementActivity;
import com.selnodex.itop.activity.mine.MyResourceActivity;
import com.selnodex.itop.activity.mine.RedEnvelopeExtensionActivity;
import com.selnodex.itop.activity.mine.RedEnvelopeExtensionDetailActivity;
import com.selnodex.itop.fragment.mine.ProfessionalPromotionFragment;
import com.selnodex.itop.model.MassPromotionBean;
import com.selnodex.itop.view.WheelView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import itopserver.ApiServer;
import unnamed.ActivityNavigator;
import unnamed.GsonUtil;
import unnamed.PreferenceHelper;
import unnamed.StandIn;

/**
 * Jobs 22-25 and 41 from the 接单 tab and the 我的 menu, on a seed of their own: user 1 (小李) with a
 * balance of 100, user 2 (夜市老板); promotions running, paused, not started, rejected and unpaid;
 * three resources, one collected and one contacted by user 1; three cities in two regions.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ReceiptJobsTest.PlacesNearby.class, qualifiers = "w360dp-h2000dp")
public class ReceiptJobsTest {
    /**
     * The server for the running test; one test replaces it with a server started from another
     * seed, and the After method stops whichever one this field holds then.
     */
    private ApiServer server;
    /**
     * The Robolectric application, used for shadows (started activities, popups, permissions),
     * system services and preferences.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** The platform geocoder of the test's device: two places wherever it stands. */
    @Implements(Geocoder.class)
    public static class PlacesNearby {
        /**
         * Reporting the geocoder as present lets code that checks isPresent go on to call
         * getFromLocation.
         */
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        /**
         * The latitude, longitude and max arguments are ignored: each call returns the same two
         * 深圳市 addresses, 科技园 then 海岸城, whatever fix the device reports.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            List<Address> places = new ArrayList<>();
            for (String name : new String[]{"科技园", "海岸城"}) {
                Address a = new Address(Locale.CHINA);
                a.setLocality("深圳市");
                a.setPostalCode("518057");
                a.setFeatureName(name);
                a.setAddressLine(0, "南山区" + name);
                places.add(a);
            }
            return places;
        }
    }

    /**
     * A new server is started from the receipt seed before every test, so each test begins from
     * the seed's rows.
     */
    @Before
    public void start() throws Exception {
        server = StandIn.start("src/test/resources/itopserver/receipt-seed.json");
    }

    @After
    public void stop() {
        // Runs after each test, including failed ones, on the server the field holds at that
        // point.
        StandIn.stop(server);
    }

    /** Runs the main looper with its clock until done holds, for at most fifteen seconds. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Each pass advances the main looper's clock by 50 ms, running the tasks that fall due,
        // then sleeps 20 ms of real time so work on other threads can post its answers; the loop
        // ends as soon as done holds or fifteen real seconds have passed.
        for (long end = System.currentTimeMillis() + 15000; !done.getAsBoolean() && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // The condition is checked once more after the loop, so a condition that is already true
        // needs no pass at all, and one still false at the deadline fails with "timed out".
        assertTrue("timed out", done.getAsBoolean());
    }

    /**
     * Returns the non-empty texts of visible text views in depth-first child order; that order is
     * what the assertEquals on region and channel lists compare against.
     */
    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // A view that is not VISIBLE (INVISIBLE or GONE) cuts off its whole subtree, so text under
        // a hidden parent is never collected.
        if (v == null || v.getVisibility() != View.VISIBLE) return;
        // EditText is a TextView, so typed field contents are collected as well; empty texts are
        // skipped.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    /**
     * Depth-first search for the first visible TextView whose whole text equals the given text; a
     * partial match does not count, and null comes back when nothing matches.
     */
    static TextView withText(View v, String text) {
        if (v == null || v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            TextView found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Taps the list row that shows the text. */
    static void tapRow(View root, String text) {
        // Climbs from the matching text to the view whose parent is the RecyclerView, that is, the
        // row item itself, and clicks that row.
        View v = withText(root, text);
        // Names the missing text in the failure message.
        assertNotNull(text, v);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        StandIn.click(v);
    }

    /** Taps the view of that id in the list row that shows the text. */
    static void tapIn(View root, String text, int id) {
        // The climb also stops when the parent is no longer a View, so text outside any
        // RecyclerView ends at the root and the id is then searched in the whole tree.
        View row = withText(root, text);
        assertNotNull(text, row);
        while (row.getParent() instanceof View && !(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        // Searching inside the row means the same id in other rows, such as each row's tv_receipt
        // or tv_1, is not the one clicked.
        StandIn.click(row.findViewById(id));
    }

    /** Taps the day in the month of that title, as the calendar shows them. */
    static void tapDay(View calendar, String month, String day) {
        // later(100) is called before the lookup; the month title's parent holds that month's day
        // grid, so the day is looked for in that month alone and not in an earlier month that also
        // shows a "10".
        StandIn.later(100);
        tapIn(((View) withText(calendar, month).getParent()).findViewById(R.id.plan_time_recycler_content), day, R.id.select_ly_day);
    }

    /** Opens the calendar from the field and picks the 10th to the 12th of next month. */
    void nextMonthTenToTwelve(View field) {
        // Clicking the field opens the calendar as a popup window, whose content view is then
        // searched.
        StandIn.click(field);
        View calendar = shadowOf(app).getLatestPopupWindow().getContentView();
        // Calendar.add rolls the year over, so from the last month of a year the title built below
        // carries the next year and month 1.
        Calendar month = Calendar.getInstance();
        month.add(Calendar.MONTH, 1);
        // Calendar months count from 0, hence the +1; the title is unpadded "year-month". Tapping
        // 10 then 12 sets the start and end of the range, which forms then show joined by " 至 ".
        tapDay(calendar, month.get(Calendar.YEAR) + "-" + (month.get(Calendar.MONTH) + 1), "10");
        tapDay(calendar, month.get(Calendar.YEAR) + "-" + (month.get(Calendar.MONTH) + 1), "12");
    }

    static View root(Activity a) {
        // The activity's decor view; dialogs and popup windows have windows of their own and are
        // searched through dialogView or the popup's content view.
        return a.getWindow().getDecorView();
    }

    /**
     * Writes the user type onto the first user row before logging in, so the app reads that type
     * at login; the tests use 0 and 2, and type 2 is the one whose 我的 shows the ¥18 subsidy.
     */
    MainActivity mainAs(int userType) throws Exception {
        server.rows("user").get(0).addProperty("user_type", userType);
        StandIn.login(app);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static View dialogView() {
        // The latest dialog's decor view; it fails if no dialog has been shown yet, which is why
        // tests wait for isShowing before reading it.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    static JsonObject row(ApiServer server, String table, int id) {
        // Linear scan of the table's rows by id. The object returned is the row itself, so later
        // changes to it are seen by the server and the server's changes are seen through it; null
        // comes back when no row has that id.
        for (JsonObject r : server.rows(table)) if (r.get("id").getAsInt() == id) return r;
        return null;
    }

    @Test
    public void welfareSquareListsRunningTasksAndTheKeywordNarrowsThem() throws Exception {
        // User type 0 sees the welfare square list on 接单.
        MainActivity main = mainAs(0);
        StandIn.click(main.findViewById(R.id.tab_receipt));
        // The balance of 100 comes from the seed; waiting on it and on a list title shows that
        // both loads have answered.
        waitFor(() -> texts(root(main)).contains("城南夜市红包") && "100".equals(((TextView) main.findViewById(R.id.tvMoney)).getText().toString()));
        List<String> shown = texts(root(main));
        assertTrue(shown.toString(), shown.contains("火锅店开业红包"));
        // Only the running task is listed: the paused, not started, rejected and unpaid ones are
        // all filtered out.
        for (String hidden : new String[]{"暂停的红包", "未开始的红包", "未通过的红包", "待付款的红包"}) assertFalse(hidden, shown.contains(hidden));

        // 领取 of another's task asks to follow its author first, with what it pays; following opens the article, as 领取 does for a follower.
        tapIn(root(main), "城南夜市红包", R.id.tv_receipt);
        // The follow dialog is shown after the server answers, so it is waited for.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("最高可领0.1元红包", ((TextView) dialogView().findViewById(R.id.tv_amount)).getText().toString());
        StandIn.click(dialogView().findViewById(R.id.tv_follow));
        // Following starts the article screen; the intent is consumed so the next wait sees only a
        // new start.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals("2", StandIn.next(com.selnodex.itop.activity.home.RecommendActivity.class).getIntent().getStringExtra("article_id"));
        // The follow is stored as exactly one row.
        assertEquals(1, server.rows("follow").size());
        // Waits past the 500 ms in which a repeated tap is dropped, as the marketer test also
        // does, so the second 领取 counts.
        Thread.sleep(600);
        // Now a follower, 领取 opens the same article (id 2) straight away, with no dialog.
        tapIn(root(main), "城南夜市红包", R.id.tv_receipt);
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals("2", StandIn.next(com.selnodex.itop.activity.home.RecommendActivity.class).getIntent().getStringExtra("article_id"));

        StandIn.click(main.findViewById(R.id.ivSearch));
        // The search bar lives in a popup window, so its fields are found in the popup's content
        // view.
        View search = shadowOf(app).getLatestPopupWindow().getContentView();
        ((EditText) search.findViewById(R.id.et_search)).setText("火锅");
        StandIn.click(search.findViewById(R.id.tv_search));
        // Waiting for the other task to disappear shows the filtered answer has replaced the list.
        waitFor(() -> !texts(root(main)).contains("城南夜市红包"));
        assertTrue(texts(root(main)).contains("火锅店开业红包"));

        // A keyword that no task holds.
        StandIn.click(main.findViewById(R.id.ivSearch));
        ((EditText) search.findViewById(R.id.et_search)).setText("没有的");
        // The same popup is reused, with the field set to a keyword that no task holds.
        StandIn.click(search.findViewById(R.id.tv_search));
        // An empty result shows the empty-list text in place of the rows.
        waitFor(() -> texts(root(main)).contains("暂无福利哦～"));
        assertFalse(texts(root(main)).contains("火锅店开业红包"));

        // Made again while 接单 shows (the device turned), the main screen shows its first tab alone.
        ActivityController<MainActivity> turned = Robolectric.buildActivity(MainActivity.class).setup();
        // The first tab's feed must have answered before switching tabs, or its late answer would
        // arrive in the middle of the later steps.
        waitFor(() -> turned.get().findViewById(R.id.mTvTitle) != null && ((TextView) turned.get().findViewById(R.id.mTvTitle)).length() > 0); // the feed has its answer
        StandIn.click(turned.get().findViewById(R.id.tab_receipt));
        waitFor(() -> texts(root(turned.get())).contains("城南夜市红包"));
        // recreate rebuilds the activity and restores its fragments by tag, so the check below
        // looks for the receipt fragment by its tag, tab2.
        turned.recreate();
        assertTrue(turned.get().getSupportFragmentManager().findFragmentByTag("tab2").isHidden());

        // Left while its list still loads, 接单 takes the late answer quietly.
        Runnable restore = StandIn.answerLate("/public/orderlist");
        try {
            ActivityController<MainActivity> left = Robolectric.buildActivity(MainActivity.class).setup();
            waitFor(() -> left.get().findViewById(R.id.mTvTitle) != null && ((TextView) left.get().findViewById(R.id.mTvTitle)).length() > 0);
            StandIn.click(left.get().findViewById(R.id.tab_receipt));
            // The balance shows that the tab's other requests have answered while the order list
            // is still being held.
            waitFor(() -> "100".equals(((TextView) left.get().findViewById(R.id.tvMoney)).getText().toString()));
            StandIn.later(300);
            // The activity is destroyed while the order list request is still outstanding.
            left.pause().stop().destroy();
            // One and a half real seconds let the held answer arrive; the looper pump that follows
            // delivers it to the destroyed screen, and the test passes when nothing throws.
            Thread.sleep(1500);
            StandIn.later(300);
        } finally {
            restore.run();
        }
    }

    @Test
    public void promotionPublishedWithTwoPricesIsStoredUnpaidAndPayingEndsUnpaid() throws Exception {
        // With location permission granted and the GPS provider enabled, the screen's 当前位置 choice
        // can read the simulated fix.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(22.54);
        here.setLongitude(113.95);
        // The fix is stamped with the current time, so it is recent.
        here.setTime(System.currentTimeMillis());
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).simulateLocation(here);

        MainActivity main = mainAs(0);
        StandIn.click(main.findViewById(R.id.tab_receipt));
        // The add button exists only once the receipt tab's view has been created.
        waitFor(() -> main.findViewById(R.id.ivAddOrder) != null);
        StandIn.click(main.findViewById(R.id.ivAddOrder));
        // The add menu opens as a dialog; its 红包推广 entry starts the promotion form.
        StandIn.click(dialogView().findViewById(R.id.ll_red_envelope_promotion));
        RedEnvelopePromotionActivity form = StandIn.next(RedEnvelopePromotionActivity.class);

        StandIn.click(form.findViewById(R.id.mRlProduct));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Confirming the product wheel without moving it takes its first entry, 火锅店开业优惠.
        StandIn.click(dialogView().findViewById(R.id.select_enter_tv));
        assertEquals("火锅店开业优惠", ((TextView) form.findViewById(R.id.tvProduct)).getText().toString());

        // 当前位置: the position from the device, the places near it from the geocoder.
        StandIn.click(form.findViewById(R.id.mRlRegion));
        ((WheelView) dialogView().findViewById(R.id.select_et)).setDefault(1);
        // Wheel entry 1 of the region picker starts LocaActivity.
        StandIn.click(dialogView().findViewById(R.id.select_enter_tv));
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        // The starting intent is kept because receiveResult needs it to deliver the result back to
        // the form.
        Intent locate = shadowOf(app).peekNextStartedActivity();
        LocaActivity loca = StandIn.next(LocaActivity.class);
        // 海岸城 showing means the geocoder's list has been loaded; 深圳市 is its locality.
        waitFor(() -> withText(root(loca), "海岸城") != null);
        assertNotNull(withText(root(loca), "深圳市"));
        tapIn(root(loca), "科技园", R.id.ll_address);
        // Robolectric does not route results between activities, so the picker's result is handed
        // to the form by hand.
        shadowOf(form).receiveResult(locate, shadowOf(loca).getResultCode(), shadowOf(loca).getResultIntent());
        // The region reads as locality then place, taken from the first geocoder entry.
        assertEquals("深圳市 科技园", ((TextView) form.findViewById(R.id.mTvRegion)).getText().toString());

        // The dates: two days of next month in the calendar.
        nextMonthTenToTwelve(form.findViewById(R.id.mRlDate));
        assertTrue(((TextView) form.findViewById(R.id.mTvDate)).getText().toString().contains(" 至 "));

        // A budget over 200 is refused, then two prices: quick forward 0.5 × 20 and reading 0.2 × 50.
        StandIn.click(form.findViewById(R.id.tvFastForwarding));
        ((EditText) form.findViewById(R.id.mEtFastForwardingPrice)).setText("5");
        ((EditText) form.findViewById(R.id.mEtFastForwardingNum)).setText("50");
        // 5 × 50 gives a budget of 250, over the 200 limit, so it is refused and the amount stays
        // 0.
        assertEquals("预算金额不能超过200元", ShadowToast.getTextOfLatestToast());
        assertEquals("0", ((TextView) form.findViewById(R.id.mTvFastForwardingAmount)).getText().toString());
        ((EditText) form.findViewById(R.id.mEtFastForwardingPrice)).setText("0.5");
        ((EditText) form.findViewById(R.id.mEtFastForwardingNum)).setText("20");
        StandIn.click(form.findViewById(R.id.mTvRead));
        ((EditText) form.findViewById(R.id.mEtReadPrice)).setText("0.2");
        ((EditText) form.findViewById(R.id.mEtReadNum)).setText("50");
        ((EditText) form.findViewById(R.id.mEtReadPrice)).setText(".");  // a lone point is taken as 0.
        // The field keeps "0." for a lone point, so the entry remains a number.
        assertEquals("0.", ((EditText) form.findViewById(R.id.mEtReadPrice)).getText().toString());
        ((EditText) form.findViewById(R.id.mEtReadPrice)).setText("0.2");
        // The read time is confirmed at the wheel's default.
        StandIn.click(form.findViewById(R.id.mTvReadTime));
        StandIn.click(dialogView().findViewById(R.id.select_enter_tv));
        assertEquals("¥20.00", ((TextView) form.findViewById(R.id.tvTotalPrice)).getText().toString());

        // The order count before submitting, to check that exactly one payment order is added.
        int orders = server.rows("order").size();
        StandIn.click(form.findViewById(R.id.mTvCommit));
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        // The new promotion is expected at id 8, stored with status 1 and not yet paid.
        JsonObject stored = row(server, "publicorder", 8);
        assertEquals(1, stored.get("public_order_status").getAsInt());
        assertEquals(0, stored.get("pay_status").getAsInt());
        assertEquals("深圳市 科技园", stored.get("local_address").getAsString());
        assertEquals(20.0, stored.get("total_price").getAsDouble(), 0.001);
        // It is paid through one order of its number, which the pay screen is given.
        assertEquals(orders + 1, server.rows("order").size());
        JsonObject payOrder = server.rows("order").get(orders);
        assertEquals(stored.get("pay_order_no").getAsString(), payOrder.get("order_no").getAsString());
        assertEquals(20.0, payOrder.get("price").getAsDouble(), 0.001);

        ExtensionPaymentActivity pay = StandIn.next(ExtensionPaymentActivity.class);
        // The pay screen shows the total without decimals.
        assertEquals("20", ((TextView) pay.findViewById(R.id.tv_total_num)).getText().toString());
        waitFor(() -> ((TextView) pay.findViewById(R.id.tv_membership_upgrade_balance)).getText().toString().contains("可用余额100元"));
        StandIn.click(pay.findViewById(R.id.tvbtn_charge));
        SmsPaymentActivity sms = StandIn.next(SmsPaymentActivity.class);
        // The code toast shows that the SMS screen's request has been answered, so lastCode now
        // has a code for the user's phone.
        waitFor(() -> "短信验证码已发送".equals(ShadowToast.getTextOfLatestToast())); // the screen has its code's answer
        ((EditText) sms.findViewById(R.id.pwd_sms_ed)).setText(server.lastCode("13800000000"));
        StandIn.click(sms.findViewById(R.id.submit_btn));
        // Submitting ends with 支付未完成: the promotion stays unpaid and no further order is created.
        waitFor(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, row(server, "publicorder", 8).get("pay_status").getAsInt());
        assertEquals(orders + 1, server.rows("order").size());
    }

    @Test
    public void myPromotionsListUnpaidOnesAndDelistingPausesOne() throws Exception {
        MainActivity main = mainAs(0);
        StandIn.click(main.findViewById(R.id.tab_mine));
        // The 我的 menu is built after the tab opens, so its row is waited for.
        waitFor(() -> withText(root(main), "我的推广") != null);
        tapRow(root(main), "我的推广");
        RedEnvelopeExtensionActivity list = StandIn.next(RedEnvelopeExtensionActivity.class);
        // The list has loaded once the unpaid entry shows; the running one is listed beside it.
        waitFor(() -> texts(root(list)).contains("待付款"));
        assertTrue(texts(root(list)).contains("进行中"));

        // The running entry is publicorder 2 in the seed.
        tapRow(root(list), "进行中");
        RedEnvelopeExtensionDetailActivity detail = StandIn.next(RedEnvelopeExtensionDetailActivity.class);
        TextView status = detail.findViewById(R.id.tvPublicOrderStatus);
        waitFor(() -> "进行中".equals(status.getText().toString()));
        assertEquals("下架", ((TextView) detail.findViewById(R.id.tvOperation1)).getText().toString());
        StandIn.click(detail.findViewById(R.id.tvOperation1));
        // Confirms the AlertDialog through its positive button.
        StandIn.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // Delisting stores status 7 and show false, and the screen then offers 上架 as its third
        // action.
        waitFor(() -> "暂停".equals(status.getText().toString()));
        assertEquals(7, row(server, "publicorder", 2).get("public_order_status").getAsInt());
        assertFalse(row(server, "publicorder", 2).get("show").getAsBoolean());
        assertEquals("上架", ((TextView) detail.findViewById(R.id.tvOperation3)).getText().toString());

        // 立即支付 of the unpaid one, by balance: the SMS screen names it by its article's id (1, another's promotion's id).
        tapRow(root(list), "待付款");
        // The unpaid entry is publicorder 6; its detail offers 立即支付 once loaded.
        RedEnvelopeExtensionDetailActivity unpaid = StandIn.next(RedEnvelopeExtensionDetailActivity.class);
        waitFor(() -> "立即支付".equals(((TextView) unpaid.findViewById(R.id.tvOperation1)).getText().toString()));
        StandIn.click(unpaid.findViewById(R.id.tvOperation1));
        ExtensionPaymentActivity pay = StandIn.next(ExtensionPaymentActivity.class);
        waitFor(() -> ((TextView) pay.findViewById(R.id.tv_membership_upgrade_balance)).getText().toString().contains("可用余额100元"));
        StandIn.click(pay.findViewById(R.id.tvbtn_charge));
        SmsPaymentActivity sms = StandIn.next(SmsPaymentActivity.class);
        waitFor(() -> "短信验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) sms.findViewById(R.id.pwd_sms_ed)).setText(server.lastCode("13800000000"));
        StandIn.click(sms.findViewById(R.id.submit_btn));
        waitFor(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        // Paying by balance leaves promotion 6 and its order 2 unpaid and adds no order, so there
        // are still two.
        assertEquals(0, row(server, "publicorder", 6).get("pay_status").getAsInt());
        assertEquals(0, row(server, "order", 2).get("pay_status").getAsInt());
        assertEquals(2, server.rows("order").size());

        // 取消计划 of the unpaid one cancels it (已取消).
        waitFor(() -> "取消计划".equals(((TextView) unpaid.findViewById(R.id.tvOperation2)).getText().toString()));
        // Cancelling after confirmation stores status 2, shown as 已取消.
        StandIn.click(unpaid.findViewById(R.id.tvOperation2));
        StandIn.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> "已取消".equals(((TextView) unpaid.findViewById(R.id.tvPublicOrderStatus)).getText().toString()));
        assertEquals(2, row(server, "publicorder", 6).get("public_order_status").getAsInt());

        // 编辑 of a 未开始 order opens the form filled from it.
        tapRow(root(list), "未开始");
        // The not-started entry's detail offers 编辑 first.
        RedEnvelopeExtensionDetailActivity notStarted = StandIn.next(RedEnvelopeExtensionDetailActivity.class);
        waitFor(() -> "编辑".equals(((TextView) notStarted.findViewById(R.id.tvOperation1)).getText().toString()));
        StandIn.click(notStarted.findViewById(R.id.tvOperation1));
        // The edit form fills from the order: its region 城南步行街, its product, and a commit button
        // reading 确定修改.
        RedEnvelopePromotionActivity edit = StandIn.next(RedEnvelopePromotionActivity.class);
        waitFor(() -> "城南步行街".equals(((TextView) edit.findViewById(R.id.mTvRegion)).getText().toString()));
        assertEquals("火锅店开业优惠", ((TextView) edit.findViewById(R.id.tvProduct)).getText().toString());
        assertEquals("确定修改", ((TextView) edit.findViewById(R.id.mTvCommit)).getText().toString());
    }

    /** An enterprise's subsidy (18) shows on 我的 and is offered for the unpaid promotion (15) as 红包抵扣 (pay_type 22); the SMS step after it is the balance payment's, above. */
    @Test
    public void anUnpaidPromotionIsOfferedTheSubsidyAsRedEnvelopePayment() throws Exception {
        // User type 2 is the one shown the 18 subsidy on 我的.
        MainActivity main = mainAs(2);
        StandIn.click(main.findViewById(R.id.tab_mine));
        waitFor(() -> "¥18".equals(((TextView) main.findViewById(R.id.tvPrice2)).getText().toString()));
        tapRow(root(main), "我的推广");
        RedEnvelopeExtensionActivity list = StandIn.next(RedEnvelopeExtensionActivity.class);
        waitFor(() -> texts(root(list)).contains("待付款"));
        tapRow(root(list), "待付款");
        RedEnvelopeExtensionDetailActivity unpaid = StandIn.next(RedEnvelopeExtensionDetailActivity.class);
        waitFor(() -> "立即支付".equals(((TextView) unpaid.findViewById(R.id.tvOperation1)).getText().toString()));
        StandIn.click(unpaid.findViewById(R.id.tvOperation1));
        ExtensionPaymentActivity pay = StandIn.next(ExtensionPaymentActivity.class);
        // On the pay screen the subsidy balance shows as 18 and its row is visible.
        waitFor(() -> "18".equals(((TextView) pay.findViewById(R.id.tv_red_envelopes_balance)).getText().toString()));
        assertTrue(pay.findViewById(R.id.rl_red_envelopes).isShown());
        // Choosing the subsidy row before paying makes the SMS screen receive pay_type 22.
        StandIn.click(pay.findViewById(R.id.rl_red_envelopes));
        StandIn.click(pay.findViewById(R.id.tvbtn_charge));
        assertEquals("22", StandIn.next(SmsPaymentActivity.class).getIntent().getStringExtra("pay_type"));
    }

    /**
     * 编辑 of my rejected promotion with a read item, opened as 大众推广's row opens it: 确认提交 keeps its read
     * duration (10 seconds, not 1); and the picture viewer, opened with no pictures, opens empty.
     */
    @Test
    public void editingARejectedPromotionKeepsItsReadDuration() throws Exception {
        // Rewrites promotion 6 in place as rejected (4), with a read item of 10-second duration
        // and every area recommended.
        JsonObject order = row(server, "publicorder", 6);
        order.addProperty("public_order_status", 4);
        order.addProperty("read_price", 0.5);
        order.addProperty("read_planning_num", 30);
        order.addProperty("read_duration", 10);
        order.addProperty("recommended_areas", "all");
        // Only the login matters here; the main screen is not used.
        mainAs(0);
        Bundle edit = new Bundle();
        // The row's JSON becomes the bean passed as the edit extra, as the list screen's row would
        // pass it.
        edit.putParcelable(PublishPopularPromotionActivity.EXTRA_EDIT_DATA, GsonUtil.fromJson(order.toString(), MassPromotionBean.DataBean.RowsBean.class));
        ActivityNavigator.startActivity(app, PublishPopularPromotionActivity.class, edit);
        PublishPopularPromotionActivity form = StandIn.next(PublishPopularPromotionActivity.class);
        // tv_payment submits the edit; the server reply shows as 修改成功.
        StandIn.click(form.findViewById(R.id.tv_payment));
        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // Read through the same row object, so it shows what the edit stored: 10, not 1.
        assertEquals(10, order.get("read_duration").getAsInt());

        Bundle noPictures = new Bundle();
        // Only a position is passed and no picture list, so the pager's adapter must end up with
        // zero pages.
        noPictures.putInt(PictureViewPagerActivity.POSITION_KEY, 0);
        ActivityNavigator.startActivity(app, PictureViewPagerActivity.class, noPictures);
        PictureViewPagerActivity viewer = StandIn.next(PictureViewPagerActivity.class);
        assertEquals(0, ((ViewPager) viewer.findViewById(R.id.viewpager)).getAdapter().getCount());
    }

    /**
     * Job 42, the older promotion management (declared, though no screen starts it): 大众推广's header sums my paid promotions;
     * 发布推广's 推广区域 → 部分地区 lists the seed's cities under their region and province, and the two ticked reach the form.
     */
    @Test
    public void olderPromotionManagementSumsMyPaidPromotions() throws Exception {
        mainAs(0);
        // ExtensionActivity is built directly, since no screen starts it.
        com.selnodex.itop.activity.mine.ExtensionActivity screen = Robolectric.buildActivity(com.selnodex.itop.activity.mine.ExtensionActivity.class).setup().get();
        TextView budget = screen.findViewById(R.id.tv_extension_budget_amount);
        // awaitTime is used here before the header's sum is asserted; the failure message lists
        // every text on the screen.
        StandIn.awaitTime(() -> "¥ 35".equals(budget.getText().toString()));
        assertEquals(texts(root(screen)).toString(), "¥ 35", budget.getText().toString());
        // The header also shows the budget balance (30) and the reading volume (25).
        assertEquals("30", ((TextView) screen.findViewById(R.id.tv_budget_balance)).getText().toString());
        assertEquals("25", ((TextView) screen.findViewById(R.id.tv_reading_volume)).getText().toString());
        waitFor(() -> texts(root(screen)).contains("预算金额：¥ 20"));
        // The list shows a row budgeted at ¥ 20 and not the 城南夜市本周末开市 promotion.
        assertFalse(texts(root(screen)).contains("城南夜市本周末开市"));

        StandIn.click(screen.findViewById(R.id.tv_publish_promote));
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        PublishPopularPromotionActivity form = StandIn.next(PublishPopularPromotionActivity.class);
        StandIn.click(form.findViewById(R.id.rl_extension_area));
        // Each starting intent is kept so results can be handed back up the chain by hand.
        Intent toAreas = shadowOf(app).peekNextStartedActivity();
        ExtensionAreaActivity areas = StandIn.next(ExtensionAreaActivity.class);
        StandIn.click(areas.findViewById(R.id.tv_some_areas));
        Intent toCities = shadowOf(app).peekNextStartedActivity();
        PromotePartRegionChooseActivity cities = StandIn.next(PromotePartRegionChooseActivity.class);
        android.widget.ExpandableListView regions = cities.findViewById(R.id.eList);
        // Two region groups means the city list has loaded.
        waitFor(() -> regions.getChildCount() == 2);
        // The regions come in the order 华南, 华东.
        assertEquals(Arrays.asList("华南", "华东"), texts(regions));
        for (String[] pick : new String[][]{{"华南", "广东省", "深圳市"}, {"华东", "浙江省", "杭州市"}}) {
            // Clicking a region expands it, showing its provinces.
            StandIn.clickItem(regions, regions.getPositionForView(withText(regions, pick[0])));
            // Each province is a nested ExpandableListView two parents above its title.
            android.widget.ExpandableListView province = (android.widget.ExpandableListView) withText(regions, pick[1]).getParent().getParent();
            // Expanding the first province shows its cities.
            StandIn.clickItem(province, 0);
            // Ticks the city through the icon in the city's row.
            StandIn.click(((View) withText(province, pick[2]).getParent()).findViewById(R.id.iv_some_areas));
            StandIn.later(100); // the picked city's province stays open
            // The picked city stays on screen, so its province did not collapse.
            assertTrue(pick[2], withText(regions, pick[2]) != null && withText(regions, pick[2]).isShown());
        }
        StandIn.click(cities.findViewById(R.id.submit_btn));
        // The ticked cities' codes are joined by commas in the order they were picked.
        assertEquals("440300,330100", shadowOf(cities).getResultIntent().getStringExtra("part_area"));
        // Results pass from cities to areas, then, after 保存, from areas to the form.
        shadowOf(areas).receiveResult(toCities, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        StandIn.click(areas.findViewById(R.id.tv_save));
        shadowOf(form).receiveResult(toAreas, shadowOf(areas).getResultCode(), shadowOf(areas).getResultIntent());
        assertEquals("440300,330100", shadowOf(areas).getResultIntent().getStringExtra("part_area"));
        // The form shows 部分区域 once part areas are chosen.
        assertEquals("部分区域", ((TextView) form.findViewById(R.id.tv_recommended_areas)).getText().toString());
    }

    /**
     * Job 42's 专业推广, on the start seed: the buyer publishes one with the seed's marketer 星河传媒 chosen, who takes it in 订单管理;
     * once paid and its result uploaded (set here, as the stand-in's payment ends unpaid) 验收 shows it and stores 合格 (8).
     */
    @Test
    public void olderPromotionManagementHiresAMarketerWhoTakesTheOrder() throws Exception {
        // The receipt seed is replaced by the start seed; logging in again applies to the new
        // server.
        server.stop();
        server = StandIn.start();
        StandIn.login(app);
        View pro = professionalTab();
        StandIn.click(pro.findViewById(R.id.tv_publish_promote));
        ProfessionalPromotionActivity form = StandIn.next(ProfessionalPromotionActivity.class);
        // The agreement is ticked before the work is chosen.
        StandIn.click(form.findViewById(R.id.ll_agree1));
        StandIn.click(form.findViewById(R.id.tv_promotion_works));
        // The works popup is waited for until the chosen work shows in it.
        waitFor(() -> shadowOf(app).getLatestPopupWindow() != null && withText(shadowOf(app).getLatestPopupWindow().getContentView(), "少儿英语冬令营招生") != null);
        tapRow(shadowOf(app).getLatestPopupWindow().getContentView(), "少儿英语冬令营招生");
        ((EditText) form.findViewById(R.id.et_forwarding_quantity)).setText("100");
        ((EditText) form.findViewById(R.id.et_read_number)).setText("500");
        nextMonthTenToTwelve(form.findViewById(R.id.tv_promotion_time));
        // The channel popup lists six channels in this order; item 1 is 新浪微博.
        StandIn.click(form.findViewById(R.id.tv_promotion_channel));
        waitFor(() -> withText(shadowOf(app).getLatestPopupWindow().getContentView(), "新浪微博") != null);
        android.widget.ListView channels = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.list_view);
        assertEquals(Arrays.asList("微信公众号", "新浪微博", "抖音", "今日头条", "小红书", "快手"), texts(channels));
        StandIn.clickItem(channels, 1);
        StandIn.click(form.findViewById(R.id.btn_submit));
        // Submitting opens the marketer selection, which lists 星河传媒 and its industry.
        SelectionProfessionanPromotionActivity marketers = StandIn.next(SelectionProfessionanPromotionActivity.class);
        waitFor(() -> withText(root(marketers), "星河传媒") != null);
        assertNotNull(withText(root(marketers), "餐饮美食/火锅"));
        // A filter that keeps no one (抖音) shows 暂无记录哦～; 筛选 opens its drawer over that, and 重置, 确定 bring 星河传媒 back.
        filter(marketers, "抖音");
        // A filter keeping no one shows the empty text.
        waitFor(() -> withText(root(marketers), "暂无记录哦～") != null);
        filter(marketers, "重置");
        waitFor(() -> withText(root(marketers), "星河传媒") != null);
        // Tapping the row selects the marketer before submitting.
        tapRow(root(marketers), "星河传媒");
        Thread.sleep(600); // as a finger waits: 提交 passes the click guard, which drops a tap within 500 ms of 筛选's
        StandIn.click(marketers.findViewById(R.id.tv_submit));
        waitFor(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        // The stored order carries the title, the chosen marketer (3) and channel 61 with its
        // name.
        JsonObject order = row(server, "proorder", 1);
        assertEquals("少儿英语冬令营招生", order.get("title").getAsString());
        assertEquals(3, order.get("markting_id").getAsInt());
        assertEquals(61, order.get("channel_id").getAsInt());
        assertEquals("新浪微博", order.get("channel_name").getAsString());

        // The marketer's 订单管理 lists it, 待接单; 接单 takes it (1, 商家付款中).
        StandIn.login(app, "13800000002");
        // The marketer's order management, built directly, lists the order as 待接单.
        MineOrderManagementActivity orders = Robolectric.buildActivity(MineOrderManagementActivity.class).setup().get();
        waitFor(() -> texts(root(orders)).contains("待接单"));
        // tv_1 is the row's action; for a waiting order it is 接单, which is confirmed in a dialog.
        tapIn(root(orders), "少儿英语冬令营招生", R.id.tv_1);
        StandIn.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> texts(root(orders)).contains("商家付款中"));
        // Taking the order stores status 1, shown as 商家付款中.
        assertEquals(1, order.get("pro_order_status").getAsInt());

        // Paid (payment ends unpaid here), it runs (5): the marketer's 上传推广结果 puts it to 验收 (7); 合格 completes it.
        order.addProperty("pro_order_status", 5);
        // A new screen is built so the list reloads with status 5, shown as 推广中.
        MineOrderManagementActivity running = Robolectric.buildActivity(MineOrderManagementActivity.class).setup().get();
        waitFor(() -> texts(root(running)).contains("推广中"));
        // In the running state tv_1 opens the result upload.
        tapIn(root(running), "少儿英语冬令营招生", R.id.tv_1);
        UploadPromotionResultsActivity upload = StandIn.next(UploadPromotionResultsActivity.class);
        ((EditText) upload.findViewById(R.id.tv_promotion_url)).setText("https://weibo.example/p/1");
        // The first picture slot is tapped and the picture is picked for it.
        StandIn.click(StandIn.rowAt(upload.findViewById(R.id.mRecyclerView), 0));
        StandIn.pick(upload, StandIn.picture("result.png"));
        StandIn.click(upload.findViewById(R.id.tv_save));
        // Uploading stores status 7, awaiting acceptance.
        waitFor(() -> "上传结果成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(7, order.get("pro_order_status").getAsInt());
        // Back as the buyer, the 专业推广 tab lists the order as 待验收; tv_1 opens the check screen.
        StandIn.login(app);
        View paid = professionalTab();
        waitFor(() -> texts(paid).contains("待验收"));
        tapIn(paid, "少儿英语冬令营招生", R.id.tv_1);
        ExtensionCheckActivity check = StandIn.next(ExtensionCheckActivity.class);
        waitFor(() -> withText(root(check), "少儿英语冬令营招生") != null);
        assertNotNull(withText(root(check), "https://weibo.example/p/1"));
        // The promotion period ends on the 12th picked in the calendar.
        assertTrue(((TextView) check.findViewById(R.id.tv_promote_time)).getText().toString().endsWith("-12"));
        // 合格, once confirmed, stores status 8 and shows 已完成.
        StandIn.click(check.findViewById(R.id.tv_submit_qualified));
        StandIn.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> "已完成".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(8, order.get("pro_order_status").getAsInt());
    }

    /** 选择自营销人's 筛选: its drawer slides in as the screen draws it, and a finger taps this choice, then 确定. */
    private static void filter(Activity screen, String choice) throws InterruptedException {
        // Sleeps past the 500 ms in which a repeated tap is dropped, so the open-drawer tap is not
        // lost.
        Thread.sleep(600);
        StandIn.click(screen.findViewById(R.id.toolbar_right_btn));
        // An offscreen canvas the size of the screen, drawn on so the drawer's slide advances as
        // it would on a device.
        Canvas frame = new Canvas(Bitmap.createBitmap(root(screen).getWidth(), root(screen).getHeight(), Bitmap.Config.ARGB_8888));
        // Forty 16 ms frames, about 640 ms, each followed by a draw, bring the drawer fully open
        // before it is touched.
        for (int i = 0; i < 40; i++) {
            StandIn.later(16);
            root(screen).draw(frame);
        }
        // The choice is touched first and 确定 after it, both inside the drawer.
        for (String word : new String[]{choice, "确定"}) {
            StandIn.touch(withText(screen.findViewById(R.id.drawer_navigation), word));
        }
    }

    /** 推广管理 opened on its 专业推广 tab, as a user taps it: the tab's view. */
    private View professionalTab() {
        // A new ExtensionActivity each call, so the tab's list is loaded afresh for whoever is
        // logged in.
        com.selnodex.itop.activity.mine.ExtensionActivity screen = Robolectric.buildActivity(com.selnodex.itop.activity.mine.ExtensionActivity.class).setup().get();
        // The tab is clicked through the parent of its title.
        StandIn.click((View) withText(screen.findViewById(R.id.tabs), "专业推广").getParent());
        // Returns the view of the first ProfessionalPromotionFragment among the activity's
        // fragments; the AssertionError below is reached only if there is none.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) if (f instanceof ProfessionalPromotionFragment) return f.getView();
        throw new AssertionError("no 专业推广 tab");
    }

    @Test
    public void resourceExchangeSearchesByPartOfTheSubjectAndPublishesOne() throws Exception {
        // User type 2 sees the resource exchange list on 接单.
        MainActivity main = mainAs(2);
        StandIn.click(main.findViewById(R.id.tab_receipt));
        waitFor(() -> texts(root(main)).contains("夜市流量合作"));
        List<String> shown = texts(root(main));
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("火锅店广告位互换", "我的内容转载", "广告互换", "1个月", "夜市老板")));
        // No row of the public list offers 编辑, not even one of the current user's own.
        assertFalse("no row of the public list offers 编辑, 夜市老板's neither", shown.contains("编辑"));

        StandIn.click(main.findViewById(R.id.ivSearch));
        View search = shadowOf(app).getLatestPopupWindow().getContentView();
        ((EditText) search.findViewById(R.id.et_search)).setText("火锅");
        StandIn.click(search.findViewById(R.id.tv_search));
        // 夜市流量合作 disappearing shows that the part-subject search has answered.
        waitFor(() -> !texts(root(main)).contains("夜市流量合作"));
        assertTrue(texts(root(main)).contains("火锅店广告位互换"));

        StandIn.click(main.findViewById(R.id.ivAddOrder));
        // 资源互换发布 in the add menu opens the form.
        StandIn.click(dialogView().findViewById(R.id.ll_resource_interchange_release));
        ResourceInterchangeActivity form = StandIn.next(ResourceInterchangeActivity.class);
        // Submitting empty names the missing resource type first.
        StandIn.click(form.findViewById(R.id.mTvCommit));
        assertEquals("请选择资源互换类型", ShadowToast.getTextOfLatestToast());
        StandIn.click(form.findViewById(R.id.rlResourceTypes));
        // The type wheel is confirmed at its default.
        StandIn.click(dialogView().findViewById(R.id.select_enter_tv));
        ((EditText) form.findViewById(R.id.etTitle)).setText("火锅节联合推广");
        ((EditText) form.findViewById(R.id.etNeedHelp)).setText("客流");
        ((EditText) form.findViewById(R.id.etOfferHelp)).setText("海报位");
        ((EditText) form.findViewById(R.id.etRegion)).setText("深圳");
        // The industry list must be cached in preferences before the industry picker can be
        // opened.
        waitFor(() -> PreferenceHelper.getString2(app, "industry", null) != null);
        StandIn.click(form.findViewById(R.id.rlIndustry));
        // The child wheel moved first, on the first industry (parent 133 in the code): 烧烤.
        WheelView children = dialogView().findViewById(R.id.select_right_et);
        // Only the child wheel moves, to index 1 under the first parent, 烧烤; it is stored as
        // parent then child, 133,12.
        StandIn.roll(children, 1);
        assertEquals("烧烤", children.getSelectedText());
        StandIn.click(dialogView().findViewById(R.id.select_enter_tv));
        StandIn.click(form.findViewById(R.id.mRlDate));
        // The validity wheel is confirmed at its default.
        StandIn.click(dialogView().findViewById(R.id.select_enter_tv));
        StandIn.click(form.findViewById(R.id.mTvCommit));
        waitFor(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        // The new resource is expected at id 4, owned by user 1.
        JsonObject stored = row(server, "resource", 4);
        assertEquals("火锅节联合推广", stored.get("resource_require_subject").getAsString());
        assertEquals("133,12", stored.get("trade").getAsString());
        assertEquals(1, stored.get("user_id").getAsInt());

        // Refreshing lists the new resource on the public list.
        StandIn.click(main.findViewById(R.id.ivRefresh));
        waitFor(() -> texts(root(main)).contains("火锅节联合推广"));
        // 我的资源 lists it under review, with 编辑, beside my earlier one.
        StandIn.click(main.findViewById(R.id.tab_mine));
        waitFor(() -> withText(root(main), "我的资源") != null);
        tapRow(root(main), "我的资源");
        // The first fragment is the one listing the user's own resources.
        View published = StandIn.next(MyResourceActivity.class).getSupportFragmentManager().getFragments().get(0).getView();
        waitFor(() -> texts(published).contains("火锅节联合推广"));
        // Exactly two 编辑 show: on the new resource and on the earlier one.
        assertEquals(texts(published).toString(), 2, java.util.Collections.frequency(texts(published), "编辑"));
    }

    /** 接单's resource exchange, left within the 200 ms before its first load starts, loads nothing and does not crash. */
    @Test
    public void resourceExchangeLeftBeforeItsFirstLoadStaysQuiet() throws Exception {
        // User type 2 makes 接单 show the resource exchange; login comes before the activity is
        // built.
        server.rows("user").get(0).addProperty("user_type", 2);
        StandIn.login(app);
        ActivityController<MainActivity> left = Robolectric.buildActivity(MainActivity.class).setup();
        StandIn.click(left.get().findViewById(R.id.tab_receipt));
        // The activity is destroyed right after the tab is opened.
        left.pause().stop().destroy();
        // Pumping the looper past the 200 ms lets any delayed first load fall due after
        // destruction; the test passes when nothing throws.
        StandIn.later(300);
    }

    @Test
    public void myResourcesTabsListOwnContactedAndCollectedOnes() throws Exception {
        MainActivity main = mainAs(2);
        StandIn.click(main.findViewById(R.id.tab_mine));
        waitFor(() -> withText(root(main), "我的资源") != null);
        tapRow(root(main), "我的资源");
        MyResourceActivity mine = StandIn.next(MyResourceActivity.class);
        // The fragments in tab order: own, contacted, collected.
        List<Fragment> tabs = mine.getSupportFragmentManager().getFragments();
        ViewPager pager = mine.findViewById(R.id.viewPager);
        String[] expected = {"我的内容转载", "夜市流量合作", "火锅店广告位互换"};
        // Each tab shows its own title alone, and shows the owner 夜市老板 only on the contacted and
        // collected tabs, since the user's own resource has no other owner.
        for (int i = 0; i < 3; i++) {
            pager.setCurrentItem(i);
            View tab = tabs.get(i).getView();
            // More than one text means the tab's list has answered.
            waitFor(() -> texts(tab).size() > 1);
            assertTrue(texts(tab).toString(), texts(tab).contains(expected[i]) && texts(tab).contains("夜市老板") == (i > 0));
            for (int j = 0; j < 3; j++) if (j != i) assertFalse(texts(tab).contains(expected[j]));
        }
        // The first tab is selected again for the edit below.
        pager.setCurrentItem(0);

        // 编辑 of my resource keeps its validity (1周), its industry and its two pictures when only the title changes,
        // though the detail answers before the industry list (sent a second late here).
        String pictures = server.baseUrl() + "/uploads/a.png," + server.baseUrl() + "/uploads/b.png";
        // Two pictures are set on resource 3, so the edit form must send them back unchanged.
        row(server, "resource", 3).addProperty("resource_pictures", pictures);
        // The industry list answers late and the cached list is cleared, so the form has to fetch
        // it while the detail comes first.
        Runnable restore = StandIn.answerLate("/industry/list");
        PreferenceHelper.putString2(app, "industry", null);
        try {
            tapIn(tabs.get(0).getView(), "我的内容转载", R.id.tv_edit);
            ResourceInterchangeActivity edit = StandIn.next(ResourceInterchangeActivity.class);
            // 1周 is shown from the detail while the industry cache is still empty.
            waitFor(() -> "1周".equals(((TextView) edit.findViewById(R.id.mTvDate)).getText().toString()));
            assertEquals("the detail came first", null, PreferenceHelper.getString2(app, "industry", null));
            waitFor(() -> PreferenceHelper.getString2(app, "industry", null) != null);
            ((EditText) edit.findViewById(R.id.etTitle)).setText("我的内容转载合作");
            // Only the title changes before submitting.
            StandIn.click(edit.findViewById(R.id.mTvCommit));
            waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // Answers go back to normal whether or not the edit succeeded.
            restore.run();
        }
        assertEquals("我的内容转载合作", row(server, "resource", 3).get("resource_require_subject").getAsString());
        // Validity 1, industry 133,11 and both pictures are kept as they were.
        assertEquals(1, row(server, "resource", 3).get("resource_valid_time").getAsInt());
        assertEquals("133,11", row(server, "resource", 3).get("trade").getAsString());
        assertEquals(pictures, row(server, "resource", 3).get("resource_pictures").getAsString());

        // A keyword that none of my resources holds.
        StandIn.click(mine.findViewById(R.id.iv_right2));
        // The search popup's background must be opaque because its window is transparent.
        View search = shadowOf(app).getLatestPopupWindow().getContentView();
        assertTrue("the search field and 搜索 lie on no background of their own", search.getBackground() != null
                && search.getBackground().getOpacity() == android.graphics.PixelFormat.OPAQUE); // the window is transparent
        ((EditText) search.findViewById(R.id.et_search)).setText("没有的");
        StandIn.click(search.findViewById(R.id.tv_search));
        // With no match the own tab shows the empty-list text and loses its row.
        waitFor(() -> texts(tabs.get(0).getView()).toString().contains("暂无记录哦～"));
        assertFalse(texts(tabs.get(0).getView()).contains("我的内容转载"));
    }
}
