/*
 * Reads the QR code shown on one user's 我的iTOP码 card and decodes it with ZXing. It then logs in as
 * another user, whose empty 扫一扫 entry is refused with a toast. Typing the decoded text into the
 * manual entry opens the code owner's page.
 */
package com.selnodex.itop.activity.mine;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.selnodex.itop.R;
import com.selnodex.itop.activity.home.UserInfoActivity;
import com.selnodex.itop.activity.qrc.ScanActivity;

import itopserver.ApiServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.StandIn;

/** Job 33: 我的 → 我的iTOP码 shows the user's code; another user's 扫一扫 of it opens that user's page. */
@RunWith(RobolectricTestRunner.class)
public class MyiTOPCodeActivityTest {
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
    public void aScannedCodeOpensItsOwnersPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Logging in with this number makes the card show 阿林, whose code is decoded below.
        StandIn.login(app, "13800000001");
        StandIn.click(StandIn.row(StandIn.mine().findViewById(R.id.recyclerView), "我的iTOP码"));
        MyiTOPCodeActivity card = StandIn.next(MyiTOPCodeActivity.class);
        assertEquals("阿林", ((TextView) card.findViewById(R.id.mTvNickName)).getText().toString());
        // The ImageView must hold a BitmapDrawable. Its pixels are copied row by row into an ARGB
        // int array, one entry per pixel, with the width as stride.
        Bitmap code = ((BitmapDrawable) ((ImageView) card.findViewById(R.id.mIvCode)).getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        // RGBLuminanceSource turns the ARGB pixels into luminance, HybridBinarizer turns that into
        // black and white, and QRCodeReader reads the encoded text.
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText();
        // The code carries JSON with type and user_id as strings; this same text is typed into the
        // scanner below.
        assertEquals("{\"type\":\"3\",\"user_id\":\"22\"}", text);

        // Switches back to StandIn.login's default account, so the scan is done by someone other
        // than the code's owner.
        StandIn.login(app);
        StandIn.click(StandIn.row(StandIn.mine().findViewById(R.id.recyclerView), "扫一扫"));
        ScanActivity scan = StandIn.next(ScanActivity.class);
        // Confirming with an empty code field gives the invalid-code toast and opens nothing.
        StandIn.click(scan.findViewById(R.id.tv_confirm));
        assertEquals("无效的二维码", ShadowToast.getTextOfLatestToast());
        ((EditText) scan.findViewById(R.id.et_code)).setText(text);
        StandIn.click(scan.findViewById(R.id.tv_confirm));
        UserInfoActivity page = StandIn.next(UserInfoActivity.class);
        TextView nickname = page.findViewById(R.id.tv_nickname);
        // The nickname is filled after the page's request returns, so it is polled first.
        StandIn.await(() -> nickname.getText().length() > 0);
        assertEquals("阿林", nickname.getText().toString());
    }
}
