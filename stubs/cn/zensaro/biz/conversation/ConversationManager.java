// Stand-in for the JMessage internal conversation store: one record per target, made when first loaded.
package cn.zensaro.biz.conversation;

import java.util.HashMap;
import java.util.Map;

import cn.jpush.im.android.api.enums.ConversationType;
import cn.zensaro.biz.model.Conversation2;

public class ConversationManager {
    private static final ConversationManager INSTANCE = new ConversationManager();
    private final Map<String, Conversation2> conversations = new HashMap<>();

    public static ConversationManager getInstance() {
        return INSTANCE;
    }

    public synchronized Conversation2 loadConversation(ConversationType type, String targetId, String appKey) {
        if (type == null || targetId == null) {
            return null;
        }
        String key = type + "|" + targetId + "|" + appKey;
        Conversation2 conversation = conversations.get(key);
        if (conversation == null) {
            Object targetInfo = type == ConversationType.group
                    ? GroupManager.getInstance().getGroupInfo(Long.parseLong(targetId))
                    : UserManager.getInstance().getUserInfo(targetId, appKey);
            conversation = new Conversation2(type, targetId, appKey, targetInfo);
            conversations.put(key, conversation);
        }
        return conversation;
    }
}
