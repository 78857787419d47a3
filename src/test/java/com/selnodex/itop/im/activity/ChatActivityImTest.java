/*
 * Drives a chat from one account to another under Robolectric. One seed user logs in and sends a
 * text over JMessage, then the other logs in on the same device, opens the notice list from the
 * bell on the 我的 tab, taps the only conversation and checks the extras of the intent that starts
 * the chat. The chat screen is built from that intent, and its views are reached by their position
 * in the layout, so a change to that layout shifts these indexes. A tap on send with an empty
 * field adds no row, while a typed reply appears as a second row and becomes the conversation's
 * latest message.
 */
package com.selnodex.itop.im.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.selnodex.itop.R;
import com.selnodex.itop.activity.mine.MineNoticeActivity;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.model.Conversation;

import itopserver.ApiServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.StandIn;

/** Job 32: 我的 → the bell → a conversation → IM chat with that user. */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityImTest {
    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // StandIn.login throws "no login" unless this seed holds both phones used below.
        server = StandIn.start("src/test/resources/mine.json");
    }

    @AfterClass
    public static void stopServer() {
        StandIn.stop(server);
    }

    @Test
    public void aConversationOpensTheChatWithThatUser() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Order matters: this login signs the chat client in as the sender, so the message below
        // goes out from itop22; the second login then switches the device to the receiver.
        StandIn.login(app, "13800000001"); // 阿林 (itop22), whose login signs the chat in, writes first
        // The conversation object is kept so that the reply can be checked at the end through
        // getLatestMessage.
        Conversation linToZhou = Conversation.createSingleConversation("itop21", null);
        JMessageClient.sendMessage(linToZhou.createSendTextMessage("你好"));
        StandIn.login(app); // then 小周 (itop21) logs in on this phone

        StandIn.click(StandIn.mine().findViewById(R.id.mIvNews));
        MineNoticeActivity notice = StandIn.next(MineNoticeActivity.class);
        ListView conversations = notice.findViewById(R.id.conv_list_view);
        // Exactly one row, from the single message sent above.
        assertEquals(1, conversations.getAdapter().getCount());
        StandIn.clickItem(conversations, 0);
        // The row tap starts the chat asynchronously; peek leaves the intent queued so that
        // StandIn.next can consume it below.
        StandIn.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent started = shadowOf(app).peekNextStartedActivity();
        assertEquals("itop22", started.getStringExtra("targetId"));
        assertTrue(started.getBooleanExtra("follow_flag", false));
        // The default here is true, so an intent that lacks fans_flag fails this check.
        assertFalse(started.getBooleanExtra("fans_flag", true));

        ChatActivityIm chat = StandIn.next(ChatActivityIm.class);
        // The first child of the content frame is the layout root; its child 1 is the message list
        // and child 2 the input bar, with the EditText at bar child 0 and the send button at child
        // 1.
        ViewGroup root = (ViewGroup) ((ViewGroup) chat.findViewById(android.R.id.content)).getChildAt(0);
        ListView messages = (ListView) root.getChildAt(1);
        ViewGroup bar = (ViewGroup) root.getChildAt(2);
        assertEquals("itop22: 你好", messages.getAdapter().getItem(0));
        StandIn.click(bar.getChildAt(1));
        // The count is still 1 after the empty send.
        assertEquals(1, messages.getAdapter().getCount());
        ((EditText) bar.getChildAt(0)).setText("收到");
        StandIn.click(bar.getChildAt(1));
        assertEquals("我: 收到", messages.getAdapter().getItem(1));
        assertEquals("收到", ((TextContent) linToZhou.getLatestMessage().getContent()).getText());
    }
}
