/*
 * Opens a one-to-one chat screen whose layout is built entirely in code. onCreate reuses or
 * creates the conversation, shows its messages and registers for message events. Both sending and
 * a matching incoming event rebuild the whole message list from conversation.getAllMessage.
 * onPause stores the input text as a draft. onDestroy unregisters and deletes the conversation
 * when it still has no messages.
 */
package com.selnodex.itop.im.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.selnodex.itop.im.application.JGApplication;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;

import unnamed.ConversationAdapter;
import unnamed.ToastUtils;

/**
 * Chat with one user: shows the conversation's messages and sends text. Extras: targetId,
 * targetAppKey, conv_title and draft (the unsent text, put back in the input). A conversation
 * left without any message is removed again and noted in JGApplication.removedConversation.
 */
public class ChatActivityIm extends Activity {
    private Conversation conversation;
    private ArrayAdapter<String> messageAdapter;
    private EditText input;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String targetId = getIntent().getStringExtra("targetId");
        String appKey = getIntent().getStringExtra("targetAppKey");
        // An existing conversation with this target and app key is reused, and a new one is
        // created only when none is found.
        conversation = JMessageClient.getSingleConversation(targetId, appKey);
        if (conversation == null) {
            conversation = Conversation.createSingleConversation(targetId, appKey);
        }
        // If the conversation still cannot be made, the screen closes before any view or event
        // receiver is set up. That is why onPause, onDestroy and the event handler all check
        // conversation for null.
        if (conversation == null) {
            ToastUtils.show("聊天未登录");
            finish();
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra("conv_title"));
        title.setPadding(32, 24, 32, 24);
        root.addView(title);
        ListView messageList = new ListView(this);
        messageAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        messageList.setAdapter(messageAdapter);
        // A zero height with weight 1 lets the list take all the space between the title and the
        // input bar.
        root.addView(messageList, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout inputBar = new LinearLayout(this);
        input = new EditText(this);
        input.setText(getIntent().getStringExtra("draft"));
        // A zero width with weight 1 gives the input field all the width not taken by the send
        // button.
        inputBar.addView(input, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(this);
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendText();
            }
        });
        inputBar.addView(send);
        root.addView(inputBar);
        setContentView(root);
        showMessages();
        JMessageClient.registerEventReceiver(this);
    }

    private void sendText() {
        String text = input.getText().toString().trim();
        // Input that is blank or only whitespace sends nothing. Other text is trimmed before it is
        // sent.
        if (text.isEmpty()) {
            return;
        }
        JMessageClient.sendMessage(conversation.createSendTextMessage(text));
        input.setText("");
        showMessages();
    }

    private void showMessages() {
        // Each redraw also resets the conversation's unread count, so viewing the chat marks it as
        // read.
        conversation.resetUnreadCount();
        // The list is cleared and refilled on every call instead of appended to, so nothing is
        // shown twice.
        messageAdapter.clear();
        for (Message message : conversation.getAllMessage()) {
            // Only text messages are listed. Other content types are skipped.
            if (message.getContent() instanceof TextContent) {
                // Messages sent from this side get a fixed label, and received ones show the
                // sender's user name.
                String from = message.getDirect() == MessageDirect.send ? "我" : message.getFromUser().getUserName();
                messageAdapter.add(from + ": " + ((TextContent) message.getContent()).getText());
            }
        }
    }

    /** A message from this chat's partner shows at once. */
    public void onEventMainThread(MessageEvent event) {
        Object target = event.getMessage().getTargetInfo();
        // Only events whose target is a UserInfo with the same user name as this conversation's
        // target id cause a redraw. Messages to other chats are ignored.
        if (conversation != null && target instanceof UserInfo
                && ((UserInfo) target).getUserName().equals(conversation.getTargetId())) {
            showMessages();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (conversation != null) {
            // The draft is saved on every pause, even when the text is empty, under the
            // conversation's id.
            ConversationAdapter.putDraft(conversation.getId(), input.getText().toString());
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering first stops events from arriving while the conversation may be deleted.
        JMessageClient.unRegisterEventReceiver(this);
        // An empty message list means nothing was sent or received, so the conversation is deleted
        // by its target id.
        if (conversation != null && conversation.getAllMessage().isEmpty()) {
            JMessageClient.deleteSingleConversation(conversation.getTargetId());
            JGApplication.removedConversation = conversation;
        }
        super.onDestroy();
    }
}
