// Stand-in for the JMessage sync-event record: the ids and times of the events already applied.
package cn.zensaro.biz.conversation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.zensaro.biz.protocol.proto.ProtoMessage;

public class ConversationStore {
    private static final ConversationStore INSTANCE = new ConversationStore();
    private final Map<Long, Long> eventTimes = new HashMap<>();

    public static ConversationStore getInstance() {
        return INSTANCE;
    }

    public synchronized void saveEvents(long ownerId, List<ProtoMessage.Event> events) {
        for (ProtoMessage.Event event : events) {
            eventTimes.put(event.getEventId(), event.getCtime());
        }
    }
}
