package com.selnodex.itop.activity.mine;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.selnodex.itop.R;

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
        server.stop();
    }

    private static RecyclerView list(View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView found = list(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void showsAndSendsTheMessagesOfTheTwoUsers() throws Exception {
        StandIn.login(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserMessageDetailActivity.class)
                .putExtra("user_name", "阿林").putExtra("user_id", "22");
        UserMessageDetailActivity chat = Robolectric.buildActivity(UserMessageDetailActivity.class, intent).setup().get();
        View root = chat.findViewById(R.id.container);
        StandIn.await(() -> list(root) != null && list(root).getAdapter() != null && list(root).getAdapter().getItemCount() > 0);
        assertEquals(1, list(root).getAdapter().getItemCount());

        StandIn.click(chat.findViewById(R.id.llbtn_send_comment));
        assertEquals("请输入回复内容", ShadowToast.getTextOfLatestToast());
        ((EditText) chat.findViewById(R.id.et_reply)).setText("好的");
        StandIn.click(chat.findViewById(R.id.llbtn_send_comment));
        StandIn.await(() -> list(root).getAdapter().getItemCount() == 2);
        assertEquals(2, list(root).getAdapter().getItemCount());
        JsonObject sent = server.rows("chat").get(2);
        assertEquals("好的", sent.get("message").getAsString());
        assertEquals(21, sent.get("user_id").getAsInt());
        assertEquals(22, sent.get("receive_user_id").getAsInt());
    }
}
