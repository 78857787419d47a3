package com.selnodex.itop.activity.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import com.selnodex.itop.R;
import com.selnodex.itop.activity.make.MakeDetailActivity;
import com.selnodex.itop.activity.make.MakeDetailActivityTest;

import itopserver.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.StandIn;

/** Job 52: sharing a template from its detail: WeChat (not installed here), copy link, QR code. */
@RunWith(RobolectricTestRunner.class)
public class ShareMenuDialogTest {
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        // The clipboard link is checked against this server's baseUrl, so each test needs its own
        // started server.
        server = StandIn.start("src/test/resources/seeds/share.json");
    }

    @After
    public void stopServer() {
        StandIn.stop(server);
    }

    @Test
    public void theShareSheetCopiesTheLinkAndOpensTheQrCode() throws Exception {
        MakeDetailActivity detail = MakeDetailActivityTest.openFromGrid("元旦花篮海报");
        MakeDetailActivityTest.tap(detail.findViewById(R.id.ivShare));
        StandIn.click(ShadowDialog.getLatestDialog().findViewById(R.id.iv_wx));
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());

        // The sheet is opened again and the newest dialog taken, so the clicks below act on this
        // sheet and not the first one.
        MakeDetailActivityTest.tap(detail.findViewById(R.id.ivShare));
        Dialog sheet = ShadowDialog.getLatestDialog();
        Drawable under = ((ViewGroup) sheet.findViewById(android.R.id.content)).getChildAt(0).getBackground(); // the window is transparent
        // Child 0 of the content view is the sheet's root layout, and its background must be
        // non-null and opaque.
        assertTrue("the sheet's words lie on no background of their own", under != null && under.getOpacity() == PixelFormat.OPAQUE);
        StandIn.click(sheet.findViewById(R.id.ll_share_copy));
        // The expected link is the server's base URL plus the view page, with appId=2 and share=1.
        assertEquals(server.baseUrl() + "/pages/h5/view.html?appId=2&share=1", StandIn.clipboard());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        MakeDetailActivityTest.tap(detail.findViewById(R.id.ivShare));
        StandIn.click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_share_qr));
        // getNextStartedActivity removes the intent it returns, so the next check would see a
        // later start.
        Intent qr = shadowOf(detail).getNextStartedActivity();
        assertEquals(ShareQRActivity.class.getName(), qr.getComponent().getClassName());
        // The extra under key QR is read as a ShareBean, and its title is compared with a string
        // shorter than the grid label that opened the detail.
        assertEquals("元旦花篮", ((com.selnodex.itop.model.ShareBean) qr.getParcelableExtra("QR")).getTitle());
    }
}
