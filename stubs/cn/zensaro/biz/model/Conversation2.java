// Stand-in for the JMessage internal conversation record: target, unread count and latest message.
package cn.zensaro.biz.model;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageStatus;

public class Conversation2 {
    private final ConversationType type;
    private final String targetId;
    private final String targetAppKey;
    private final Object targetInfo;
    private int unReadMsgCnt;
    private long latestMessageId;
    private long latestTime;

    public Conversation2(ConversationType type, String targetId, String targetAppKey, Object targetInfo) {
        this.type = type;
        this.targetId = targetId;
        this.targetAppKey = targetAppKey;
        this.targetInfo = targetInfo;
    }

    public ConversationType getType() {
        return type;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getTargetAppKey() {
        return targetAppKey;
    }

    /** A GroupInfo2 for groups, a UserInfo2 for single chats, or null when not loaded. */
    public Object getTargetInfo() {
        return targetInfo;
    }

    public String getTitle() {
        return targetId;
    }

    public synchronized int getUnReadMsgCnt() {
        return unReadMsgCnt;
    }

    /** A stored received message: it becomes the latest and counts unread. */
    public synchronized void updateLatestMessage(long serverMessageId, long createTime) {
        latestMessageId = serverMessageId;
        latestTime = createTime;
        unReadMsgCnt++;
    }

    /** The content object is the message's own, already changed in place; nothing else holds a copy. */
    public void updateMessageContent(ChatMessage message, MessageContent content) {
    }

    public void updateMessageStatus(ChatMessage message, MessageStatus status) {
        message.setStatus(status);
    }
}
