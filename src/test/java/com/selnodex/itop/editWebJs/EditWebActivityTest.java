package com.selnodex.itop.editWebJs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.selnodex.itop.R;
import com.selnodex.itop.activity.custom.SmsPaymentActivity;
import com.selnodex.itop.activity.make.MakeDetailActivity;
import com.selnodex.itop.activity.make.MakeDetailActivityTest;
import com.selnodex.itop.fragment.mian.MakeFragmentTest;

import itopserver.ApiServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import unnamed.JsBridge;
import unnamed.StandIn;
import vip.devkit.view.common.ImgPicker.bean.ImageItem;
import vip.devkit.view.common.ImgPicker.ui.ImageGridActivity;

/** Job 17: the editor, opened by a template's 立即使用 under 制作; its page asks for a picture, or starts the payment of its order. */
@RunWith(RobolectricTestRunner.class)
public class EditWebActivityTest {
    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandIn.start(MakeFragmentTest.SEED);
    }

    @AfterClass
    public static void stopServer() {
        StandIn.stop(server);
    }

    /** 制作 → the free template → 立即使用, logged in: the editor on the draft made of it. */
    private static EditWebActivity openEditor() throws Exception {
        // Logs in on the application before the detail is opened, so the use button acts for a
        // logged-in user.
        StandIn.login(RuntimeEnvironment.getApplication());
        MakeDetailActivity detail = MakeDetailActivityTest.openFromGrid("年货节海报");
        TextView use = detail.findViewById(R.id.tvProductPrice);
        // The button reads 立即使用 here rather than showing a price, which marks the template opened
        // as the free one.
        assertEquals("立即使用", use.getText().toString());
        MakeDetailActivityTest.tap(use);
        // Waits until the detail finishes before taking the editor it started.
        StandIn.await(detail::isFinishing);
        EditWebActivity editor = StandIn.next(EditWebActivity.class);
        shadowOf(editor).clearNextStartedActivities(); // what was started before the editor is behind it
        return editor;
    }

    /** Picks the file in the album the page opened, and waits for the page to be answered. */
    private static String pick(EditWebActivity editor, WebView page, File picture) throws Exception {
        ((JsBridge) shadowOf(page).getJavascriptInterface("iTop")).linking("{\"method\":\"openAlbumCamera\",\"callback\":\"onPicked\","
                + "\"param\":{\"cropWidth\":0,\"cropHeight\":0,\"limitSize\":2,\"extensions\":\"PNG,JPG\",\"albumOnly\":true}}");
        // The request asks for openAlbumCamera with no crop, limitSize 2, PNG and JPG only, and
        // the album only. The editor answers by starting an activity for a result, which is
        // awaited here.
        StandIn.await(() -> shadowOf(editor).peekNextStartedActivityForResult() != null);
        // This removes the started intent, so a later pick waits for a fresh album start.
        Intent album = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(ImageGridActivity.class.getName(), album.getComponent().getClassName());
        ImageItem item = new ImageItem();
        item.path = picture.getPath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        // Answers with result code 1004 and a list, under extra_result_items, that holds one
        // ImageItem with only its path set.
        shadowOf(editor).receiveResult(album, 1004, new Intent().putExtra("extra_result_items", items));
        // Waits until the page is sent a call to onPicked, the callback the request named.
        // String.valueOf turns a missing URL into "null" instead of failing.
        StandIn.await(() -> String.valueOf(shadowOf(page).getLastLoadedUrl()).startsWith("javascript:onPicked("));
        return shadowOf(page).getLastLoadedUrl();
    }

    @Test
    public void aPickedPictureReachesThePageAsAnUploadedUrl() throws Exception {
        EditWebActivity editor = openEditor();
        WebView page = (WebView) ((ViewGroup) editor.findViewById(R.id.rl_web)).getChildAt(0);

        File png = File.createTempFile("picked", ".png");
        // Writes a 40 by 30 black RGB image to a temporary .png file.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
        String answer = pick(editor, page, png);
        assertTrue(answer, answer.contains("\"situation\":\"success\"") && answer.contains("\"type\":\"selected\""));
        // Escaped slashes are unescaped first, so the first url value can be compared with the
        // server's base URL.
        Matcher url = Pattern.compile("\"url\":\"([^\"]+)\"").matcher(answer.replace("\\/", "/"));
        assertTrue(answer, url.find() && url.group(1).startsWith(server.baseUrl() + "/uploads/"));
        // Reading one byte from the URL shows that the server serves the upload; read returns -1
        // on an empty stream.
        try (InputStream in = new URL(url.group(1)).openStream()) {
            assertTrue(in.read() >= 0);
        }

        // A kind of picture the page doesn't take is refused before any upload.
        File bmp = File.createTempFile("picked", ".bmp");
        // The same image is written as .bmp, a suffix outside PNG,JPG.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "bmp", bmp);
        answer = pick(editor, page, bmp);
        // The refusal reaches the page as an error with an empty url, and the toast lists the
        // allowed extensions as [PNG, JPG].
        assertTrue(answer, answer.contains("\"situation\":\"error\"") && answer.contains("\"url\":\"\""));
        assertEquals("请选择[PNG, JPG]后缀图片", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPaymentWithCentsReachesTheSmsScreenWithItsCents() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        EditWebActivity editor = openEditor();
        WebView page = (WebView) ((ViewGroup) editor.findViewById(R.id.rl_web)).getChildAt(0);
        JsBridge bridge = (JsBridge) shadowOf(page).getJavascriptInterface("iTop");
        // %s takes the price, so the same scene-16 order ED1001 is sent with different amounts.
        String pay = "{\"method\":\"openNativePayment\",\"callback\":\"onPaid\",\"param\":{\"payType\":0,\"payScene\":16,\"orderNo\":\"ED1001\",\"price\":%s}}";

        // Half a yuan more than the balance of 1000 is more than the balance.
        bridge.linking(String.format(pay, "1000.5"));
        StandIn.await(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        // Nothing is started when the price exceeds the balance.
        assertNull(shadowOf(app).peekNextStartedActivity());

        bridge.linking(String.format(pay, "9.9"));
        StandIn.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).peekNextStartedActivity();
        // The SMS screen receives the price as the string "9.9", cents kept.
        assertEquals("9.9", next.getStringExtra("price"));
        SmsPaymentActivity sms = StandIn.next(SmsPaymentActivity.class);
        StandIn.await(() -> "短信验证码已发送".equals(ShadowToast.getTextOfLatestToast())); // the screen has its code's answer
        ((EditText) sms.findViewById(R.id.pwd_sms_ed)).setText(server.lastCode("13800000000"));
        MakeDetailActivityTest.tap(sms.findViewById(R.id.submit_btn));
        // Even with the right code, the payment ends with the 支付未完成 toast.
        StandIn.await(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        List<JsonObject> orders = server.rows("order");
        // The last row is taken as the newest order.
        JsonObject order = orders.get(orders.size() - 1);
        assertEquals("ED1001", order.get("order_no").getAsString()); // the page's order, settled
        assertEquals(9.9, order.get("price").getAsDouble(), 0);
        assertEquals(0, order.get("pay_status").getAsInt());

        // In scene 2 the SMS screen sends no order number and no Id: my newest unpaid order of the scene is settled.
        int count = orders.size() + 2;
        // Adds two unpaid scene-2 rows, ED2001 and ED2002, dated the 1st and 2nd, to the list rows
        // returned. Each id is the list size plus one at that moment: with 5 rows, they get 6 and
        // 7, and count is 7.
        for (int day = 1; day <= 2; day++)
            orders.add(new Gson().fromJson(String.format("{id:%d,user_id:1,order_no:'ED200%d',kind:'spend',price:5,pay_scene:'2',pay_status:0,"
                    + "create_datetime:'2026-12-0%d 10:00:00'}", orders.size() + 1, day, day), JsonObject.class));
        // The earlier 短信验证码已发送 toast is cleared, so the await below waits for the new screen's own
        // toast.
        ShadowToast.reset();
        bridge.linking("{\"method\":\"openNativePayment\",\"callback\":\"onPaid\",\"param\":{\"payType\":0,\"payScene\":2,\"orderNo\":\"ED2002\",\"price\":5}}");
        StandIn.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        SmsPaymentActivity scene2 = StandIn.next(SmsPaymentActivity.class);
        StandIn.await(() -> "短信验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) scene2.findViewById(R.id.pwd_sms_ed)).setText(server.lastCode("13800000000"));
        MakeDetailActivityTest.tap(scene2.findViewById(R.id.submit_btn));
        StandIn.await(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        // Paying in scene 2 adds no row, and both added orders are still unpaid.
        assertEquals(count, orders.size());
        for (JsonObject o : orders.subList(count - 2, count)) assertEquals(0, o.get("pay_status").getAsInt());
    }
}
