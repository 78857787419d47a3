// Stand-in for the JMessage event of chat room messages.
package cn.jpush.im.android.api.event;

import java.util.List;

import cn.jpush.im.android.api.model.Message;

public class ChatRoomMessageEvent extends MessageBaseEvent {
    private final List<Message> messages;

    public ChatRoomMessageEvent(int responseCode, String responseDesc, List<Message> messages) {
        super(responseCode, responseDesc, messages.isEmpty() ? null : messages.get(0));
        this.messages = messages;
    }

    public List<Message> getMessages() {
        return messages;
    }
}
