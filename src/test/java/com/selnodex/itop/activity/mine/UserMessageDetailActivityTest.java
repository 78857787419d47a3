/*
 * Follows the path to the server chat in two logins. First the seeded author adds a case through
 * 我的案例, and the server must store it as user 22's with price 0. Then, with the default login, the
 * test goes 头条, the author's page, its 案例 tab, the new case's preview, and the consult control,
 * which opens the chat with user_id "22". The chat must list the one seeded message, refuse an
 * empty reply with a toast, and on a reply show a second row and store a chat row from user 21 to
 * user 22. The two helpers locate the chat's list anywhere in its view tree and the case list
 * inside the user page's fragments.
 */
package com.selnodex.itop.activity.mine;

import static org.junit.Assert.assertEquals;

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
import com.selnodex.itop.activity.custom.designer.AddCaseActivity;
import com.selnodex.itop.activity.home.UserInfoActivity;
import com.selnodex.itop.activity.mine.opus.PreviewWorkActivity;
import com.selnodex.itop.fragment.user.UserCaseFragment;

import itopserver.ApiServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.StandIn;

/** Job 32, the server chat: a designer's 私信 opens the conversation of the two users. */
@RunWith(RobolectricTestRunner.class)
public class UserMessageDetailActivityTest {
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
     * Depth-first search that returns v itself if it is a RecyclerView, else the first one found
     * among its descendants, or null; for a view that is not a ViewGroup the loop does not run.
     */
    private static RecyclerView list(View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView found = list(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** The list of the user page's 案例 tab, once the pager has made it. */
    public static RecyclerView cases(UserInfoActivity page) {
        // Returns null until the case fragment exists and has created its view, so callers poll it
        // instead of reading it once.
        for (Fragment f : page.getSupportFragmentManager().getFragments())
            if (f instanceof UserCaseFragment && f.getView() != null) return f.getView().findViewById(R.id.recycler_view);
        return null;
    }

    /** 阿林 adds a case with 我的案例's add icon; then, from 头条: the author's page → 案例 → that case → 在线咨询. */
    @Test
    public void showsAndSendsTheMessagesOfTheTwoUsers() throws Exception {
        // Logs in with this phone, the case's author, whom the server is expected to store as
        // user_id 22.
        StandIn.login(RuntimeEnvironment.getApplication(), "13800000001");
        StandIn.click(StandIn.row(StandIn.mine().findViewById(R.id.recyclerView), "我的案例"));
        MyCaseActivity myCases = StandIn.next(MyCaseActivity.class);
        StandIn.click(myCases.findViewById(R.id.toolbar_right_btn));
        AddCaseActivity add = StandIn.next(AddCaseActivity.class);
        ((EditText) add.findViewById(R.id.et_title)).setText("阿林的新案例");
        ((EditText) add.findViewById(R.id.et_content)).setText("三款杯套");
        StandIn.click(add.findViewById(R.id.tv_submit));
        StandIn.await(add::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The seed holds two cases, so the added one is the third row, index 2.
        JsonObject added = server.rows("case").get(2);
        assertEquals(22, added.get("user_id").getAsInt());
        // No price field is filled on the add screen, and the stored price is 0.
        assertEquals(0, added.get("price").getAsInt());

        // Switches to the default login, the account that later sends the reply as user_id 21.
        StandIn.login(RuntimeEnvironment.getApplication());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIn.click(main.findViewById(R.id.tab_headlines));
        // Waits until the headline tab shows the author's title, so tapping mFlHead opens that
        // author's page.
        StandIn.await(() -> main.findViewById(R.id.mTvTitle) != null && "阿林的头条".equals(((TextView) main.findViewById(R.id.mTvTitle)).getText().toString()));
        StandIn.click(main.findViewById(R.id.mFlHead));
        UserInfoActivity page = StandIn.next(UserInfoActivity.class);
        ViewPager tabs = page.findViewById(R.id.view_pager);
        StandIn.awaitTime(() -> tabs.getAdapter() != null); // the page's tabs come with the user's header
        // Pager positions start at 0, so index 3 is the fourth tab, the 案例 tab.
        tabs.setCurrentItem(3);
        // More than one row means the list holds both the seeded case and the new one.
        StandIn.awaitTime(() -> cases(page) != null && cases(page).getAdapter().getItemCount() > 1);
        StandIn.click(StandIn.row(cases(page), "阿林的新案例"));
        PreviewWorkActivity preview = StandIn.next(PreviewWorkActivity.class);
        StandIn.awaitTime(() -> "阿林的新案例".equals(((TextView) preview.findViewById(R.id.toolbar_title)).getText().toString()));
        TextView price = preview.findViewById(R.id.perview_word_detail_price);
        StandIn.awaitTime(() -> "￥0".equals(price.getText().toString()));
        assertEquals("￥0", price.getText().toString()); // the case's details, at the price the new case was given
        StandIn.click(preview.findViewById(R.id.previewPriceTv));
        UserMessageDetailActivity chat = StandIn.next(UserMessageDetailActivity.class);
        // The chat is opened for the case's author, id 22, carried as a String extra.
        assertEquals("22", chat.getIntent().getStringExtra("user_id"));
        View root = chat.findViewById(R.id.container);
        // Waits for the loaded message list, then expects exactly the one seeded message between
        // the two users.
        StandIn.await(() -> list(root) != null && list(root).getAdapter() != null && list(root).getAdapter().getItemCount() > 0);
        assertEquals(1, list(root).getAdapter().getItemCount());

        // With the reply box empty, the send is refused on the screen: the toast is checked right
        // after the click, with no wait.
        StandIn.click(chat.findViewById(R.id.llbtn_send_comment));
        assertEquals("请输入回复内容", ShadowToast.getTextOfLatestToast());
        ((EditText) chat.findViewById(R.id.et_reply)).setText("好的");
        StandIn.click(chat.findViewById(R.id.llbtn_send_comment));
        // The sent reply appears as the second row once the server has answered.
        StandIn.await(() -> list(root).getAdapter().getItemCount() == 2);
        assertEquals(2, list(root).getAdapter().getItemCount());
        // Two chat rows are seeded, so the new one is index 2, sent from 21 to 22.
        JsonObject sent = server.rows("chat").get(2);
        assertEquals("好的", sent.get("message").getAsString());
        assertEquals(21, sent.get("user_id").getAsInt());
        assertEquals(22, sent.get("receive_user_id").getAsInt());
    }
}
