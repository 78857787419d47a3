// Stand-in for the JMessage event of changed read receipts in a conversation.
package cn.jpush.im.android.api.event;

import cn.jpush.im.android.api.model.Conversation;

public class MessageReceiptStatusChangeEvent {
    private final Conversation conversation;

    public MessageReceiptStatusChangeEvent(Conversation conversation) {
        this.conversation = conversation;
    }

    public Conversation getConversation() {
        return conversation;
    }
}
