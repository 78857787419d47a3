// Stand-in for the JMessage message: target, sender, content, direction, state and time.
package cn.jpush.im.android.api.model;

import java.util.concurrent.atomic.AtomicInteger;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.enums.MessageStatus;

public class Message {
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);
    private final int id = NEXT_ID.getAndIncrement();
    private final ConversationType targetType;
    private final Object targetInfo;
    private final UserInfo fromUser;
    private final MessageContent content;
    private final MessageDirect direct;
    private MessageStatus status;
    /**
     * The time this object was built, in milliseconds, unlike JMessage, where a received message
     * keeps the time it was sent.
     */
    private final long createTime = System.currentTimeMillis();

    protected Message(ConversationType targetType, Object targetInfo, UserInfo fromUser,
                      MessageContent content, MessageDirect direct, MessageStatus status) {
        this.targetType = targetType;
        this.targetInfo = targetInfo;
        this.fromUser = fromUser;
        this.content = content;
        this.direct = direct;
        this.status = status;
    }

    public int getId() {
        return id;
    }

    public ConversationType getTargetType() {
        return targetType;
    }

    /** The other side of the conversation: a UserInfo for single chats, a GroupInfo for groups. */
    public Object getTargetInfo() {
        return targetInfo;
    }

    public UserInfo getFromUser() {
        return fromUser;
    }

    public MessageContent getContent() {
        return content;
    }

    public ContentType getContentType() {
        return content.getContentType();
    }

    public MessageDirect getDirect() {
        return direct;
    }

    public MessageStatus getStatus() {
        return status;
    }

    public void setStatus(MessageStatus status) {
        this.status = status;
    }

    public long getCreateTime() {
        return createTime;
    }
}
