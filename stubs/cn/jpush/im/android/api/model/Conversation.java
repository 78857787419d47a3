// Stand-in for the JMessage conversation: its messages, unread count and extra, kept in memory.
package cn.jpush.im.android.api.model;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.enums.MessageStatus;

public class Conversation {
    private final ConversationType type;
    private final Object targetInfo;
    private final UserInfo owner;
    private final List<Message> messages = new ArrayList<>();
    private String extra = "";
    private int unReadMsgCnt;

    /** A conversation of owner with targetInfo (a UserInfo or GroupInfo); JMessageClient makes them. */
    public Conversation(ConversationType type, Object targetInfo, UserInfo owner) {
        this.type = type;
        this.targetInfo = targetInfo;
        this.owner = owner;
    }

    /** Finds or makes the signed-in user's single conversation with userName; null when nobody is signed in. */
    public static Conversation createSingleConversation(String userName, String appKey) {
        return JMessageClient.openSingleConversation(userName, appKey, true);
    }

    public String getId() {
        return type + "_" + getTargetId() + "_" + owner.getUserName();
    }

    public ConversationType getType() {
        return type;
    }

    public Object getTargetInfo() {
        return targetInfo;
    }

    public String getTargetId() {
        return targetInfo instanceof GroupInfo ? String.valueOf(((GroupInfo) targetInfo).getGroupID())
                : ((UserInfo) targetInfo).getUserName();
    }

    public String getTargetAppKey() {
        return targetInfo instanceof UserInfo ? ((UserInfo) targetInfo).getAppKey() : null;
    }

    public String getTitle() {
        return targetInfo instanceof GroupInfo ? ((GroupInfo) targetInfo).getGroupName() : getTargetId();
    }

    public synchronized String getExtra() {
        return extra;
    }

    public synchronized boolean updateConversationExtra(String extra) {
        this.extra = extra == null ? "" : extra;
        return true;
    }

    public synchronized int getUnReadMsgCnt() {
        return unReadMsgCnt;
    }

    public synchronized boolean resetUnreadCount() {
        unReadMsgCnt = 0;
        return true;
    }

    public synchronized List<Message> getAllMessage() {
        return new ArrayList<>(messages);
    }

    public synchronized Message getLatestMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public synchronized long getLastMsgDate() {
        return messages.isEmpty() ? 0 : messages.get(messages.size() - 1).getCreateTime();
    }

    /** A text message from the owner, kept in this conversation; JMessageClient.sendMessage sends it. */
    public synchronized Message createSendTextMessage(String text) {
        Message message = new Message(type, targetInfo, owner, new TextContent(text), MessageDirect.send,
                MessageStatus.created);
        messages.add(message);
        return message;
    }

    /** Keeps a received message and counts it unread; JMessageClient delivers them. */
    public synchronized Message addReceived(UserInfo from, Message sent) {
        Message message = new Message(type, targetInfo, from, sent.getContent(), MessageDirect.receive,
                MessageStatus.receive_success);
        messages.add(message);
        unReadMsgCnt++;
        return message;
    }
}
