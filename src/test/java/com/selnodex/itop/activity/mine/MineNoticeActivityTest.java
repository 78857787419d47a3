/*
 * Walks the message centre reached by the bell on 我的. It checks the like and system-notice
 * summaries, the likes list opening the liked article, and a system notice that opens real-name
 * verification and turns read. It then checks the empty state for a user with neither. Every step
 * runs against one server started for the class, so the read mark set by the tap is still there
 * when 系统消息 is opened again.
 */
package com.selnodex.itop.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selnodex.itop.R;

import itopserver.ApiServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.StandIn;

/** Job 31: 我的 → the bell → the message centre: likes on my works and my system notices. */
@RunWith(RobolectricTestRunner.class)
public class MineNoticeActivityTest {
    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandIn.start("src/test/resources/mine.json");
    }

    @AfterClass
    public static void stopServer() {
        StandIn.stop(server);
    }

    /**
     * Reads a TextView's current text by id. Inside await lambdas it is evaluated again on each
     * poll.
     */
    private static String text(MineNoticeActivity notice, int id) {
        return ((TextView) notice.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheLikesAndNoticesOfTheUser() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StandIn.login(app);
        StandIn.click(StandIn.mine().findViewById(R.id.mIvNews));
        MineNoticeActivity notice = StandIn.next(MineNoticeActivity.class);
        // Both conditions are required so that neither summary is read before it is filled.
        StandIn.await(() -> text(notice, R.id.unreadNum).equals("2") && text(notice, R.id.likeContent).length() > 0);
        assertEquals("阿林点赞了你的作品", text(notice, R.id.likeContent));
        assertEquals("2026-12-10 12:00:00", text(notice, R.id.like_time));
        assertEquals("2", text(notice, R.id.unreadNum));
        assertEquals("未通过", text(notice, R.id.systemNewsContent));
        StandIn.click(notice.findViewById(R.id.likeContainer));
        GetLikeNewsActivity likes = StandIn.next(GetLikeNewsActivity.class);
        RecyclerView rows = likes.findViewById(R.id.recycler_view);
        // The likes list fills after its request returns, so the count is polled before its exact
        // value is asserted.
        StandIn.await(() -> rows.getAdapter().getItemCount() > 0);
        assertEquals(1, rows.getAdapter().getItemCount());
        StandIn.click(StandIn.row(rows, "阿林 赞了你的作品"));
        // The like row starts an activity whose article_id is the liked work's id; the intent is
        // taken from the application's started-activity queue.
        assertEquals("1", shadowOf(app).getNextStartedActivity().getStringExtra("article_id"));

        // A system notice opens by a tap on its row: the failed real-name check opens 实名认证, and the row is marked read.
        StandIn.click(notice.findViewById(R.id.systemNewsContainer));
        SystemNewsActivity news = StandIn.next(SystemNewsActivity.class);
        RecyclerView notices = news.findViewById(R.id.recycler_view);
        // The adapter may still be null when the screen opens, hence the null check before
        // counting.
        StandIn.await(() -> notices.getAdapter() != null && notices.getAdapter().getItemCount() == 2);
        View failed = StandIn.row(notices, "实名审核");
        assertEquals(View.VISIBLE, failed.findViewById(R.id.readFlag).getVisibility());
        StandIn.click(failed);
        RealNameAuthenticationActivity realName = StandIn.next(RealNameAuthenticationActivity.class);
        // The read mark is written after the tap, so the dot's disappearance is polled rather than
        // asserted at once.
        StandIn.await(() -> StandIn.row(notices, "实名审核").findViewById(R.id.readFlag).getVisibility() == View.GONE);
        // Back to the message centre and into 系统消息 again: both rows, the read one without its dot.
        realName.onBackPressed();
        // Backing out of both screens returns to the message centre, whose container is tapped
        // again to load a fresh 系统消息 list.
        news.onBackPressed();
        StandIn.click(notice.findViewById(R.id.systemNewsContainer));
        RecyclerView again = StandIn.next(SystemNewsActivity.class).findViewById(R.id.recycler_view);
        StandIn.await(() -> again.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, StandIn.row(again, "实名审核").findViewById(R.id.readFlag).getVisibility());
        assertEquals(View.VISIBLE, StandIn.row(again, "欢迎使用").findViewById(R.id.readFlag).getVisibility());

        // Logging in with another phone number switches the account, so the next message centre
        // shows that user's empty state.
        StandIn.login(app, "13800000002");
        StandIn.click(StandIn.mine().findViewById(R.id.mIvNews));
        MineNoticeActivity none = StandIn.next(MineNoticeActivity.class);
        StandIn.await(() -> text(none, R.id.systemNewsContent).length() > 0 && text(none, R.id.likeContent).length() > 0);
        assertEquals("暂无数据", text(none, R.id.likeContent));
        assertEquals("暂无记录", text(none, R.id.systemNewsContent));
        // With no unread notices the count badge is hidden rather than showing zero.
        assertEquals(View.GONE, none.findViewById(R.id.unreadNum).getVisibility());
    }
}
