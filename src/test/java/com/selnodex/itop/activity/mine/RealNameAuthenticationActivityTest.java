/*
 * Opens 实名认证 from the profile edit screen and uploads the ID card's front. A submit is then
 * stopped for the missing reverse side, which is uploaded before submitting again. The test checks
 * the user row and stored file on the server, then the status shown on the edit screen. The edit
 * screen learns of the submission only through the activity result, which the test delivers by
 * hand.
 */
package com.selnodex.itop.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selnodex.itop.R;

import itopserver.ApiServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.StandIn;

/** Job 27: 我的 → 编辑 → 实名认证 with both sides of the ID card. */
@RunWith(RobolectricTestRunner.class)
public class RealNameAuthenticationActivityTest {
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
    public void theSubmissionIsStoredForReview() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StandIn.login(app);
        StandIn.click(StandIn.mine().findViewById(R.id.tvEdit));
        EditDataActivity edit = StandIn.next(EditDataActivity.class);
        TextView status = edit.findViewById(R.id.tvRealName);
        // Before submitting, the user's certification status reads 未实名 on the edit screen.
        assertEquals("未实名", status.getText().toString());
        assertEquals("iTOP创意号：100021", ((TextView) edit.findViewById(R.id.tvNumber)).getText().toString());
        StandIn.click(status);
        // Peeks without popping, so StandIn.next can still take this intent and it can later be
        // matched when the result is delivered.
        Intent opened = shadowOf(app).peekNextStartedActivity();
        RealNameAuthenticationActivity realName = StandIn.next(RealNameAuthenticationActivity.class);

        StandIn.click(realName.findViewById(R.id.ivFrontCard));
        StandIn.pick(realName, StandIn.picture("front.png"));
        StandIn.awaitLoaded(); // the screen has its upload's answer
        // With only the front uploaded, the commit is refused with the reverse-side toast.
        StandIn.click(realName.findViewById(R.id.mTvCommit));
        assertEquals("请上传身份证反面", ShadowToast.getTextOfLatestToast());
        StandIn.click(realName.findViewById(R.id.ivReverseCard));
        StandIn.pick(realName, StandIn.picture("reverse.png"));
        StandIn.awaitLoaded();
        StandIn.click(realName.findViewById(R.id.mTvCommit));
        // The screen finishing marks a successful submit; its toast is read only after that.
        StandIn.await(realName::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        JsonObject me = server.rows("user").get(0);
        // The server stores status 1 for this submission, which the edit screen later shows as
        // 审核中.
        assertEquals(1, me.get("certification_status").getAsInt());
        assertEquals("周一", me.get("name").getAsString());
        String front = me.get("id_card_front").getAsString();
        // As with the front, only the path's last segment after '/' is a key of server.files.
        assertTrue(front, server.files.containsKey(front.substring(front.lastIndexOf('/') + 1)));
        // receiveResult hands realName's result code and intent to the edit screen as the answer
        // to the peeked request; the status text changes only after this step.
        shadowOf(edit).receiveResult(opened, shadowOf(realName).getResultCode(), shadowOf(realName).getResultIntent());
        assertEquals(Activity.RESULT_OK, shadowOf(realName).getResultCode());
        // The same TextView read before the submit now shows 审核中, updated from the delivered
        // result.
        assertEquals("审核中", status.getText().toString());
    }
}
