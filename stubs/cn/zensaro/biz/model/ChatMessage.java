// Stand-in for the JMessage internal message record: a message with its target keys, sender details and notification options.
package cn.zensaro.biz.model;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;

public class ChatMessage extends Message {
    private final String targetID;
    private final String targetAppKey;
    private final long serverMessageId;
    private final Options options = new Options();

    public ChatMessage(ConversationType targetType, String targetID, String targetAppKey, Object targetInfo,
                       UserInfo fromUser, MessageContent content, long serverMessageId) {
        super(targetType, targetInfo, fromUser, content, MessageDirect.receive, MessageStatus.receive_success);
        this.targetID = targetID;
        this.targetAppKey = targetAppKey;
        this.serverMessageId = serverMessageId;
    }

    public String getTargetID() {
        return targetID;
    }

    public String getTargetAppKey() {
        return targetAppKey;
    }

    public long getServerMessageId() {
        return serverMessageId;
    }

    public Options getOptions() {
        return options;
    }

    public String getFromName() {
        return getFromUser().getUserName();
    }

    public String getFromID() {
        return getFromUser().getUserName();
    }

    /** 1 when the sender is a user of this app. */
    public Integer getFromType() {
        return 1;
    }

    public boolean isAtMe() {
        return false;
    }

    public boolean isAtAll() {
        return false;
    }

    public long getSenderUserInfoMTime() {
        return getFromUser().getmTime();
    }

    /** Notification options: shown, with the default text. */
    public static class Options {
        public boolean isShowNotification() {
            return true;
        }

        public boolean isCustomNotficationEnabled() {
            return false;
        }

        public String getNotificationTitle() {
            return null;
        }

        public String getNotificationAtPrefix() {
            return null;
        }

        public String getNotificationText() {
            return null;
        }
    }
}
