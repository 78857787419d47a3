// Stand-in for the JMessage contact store: friends with their notes, blacklist and do-not-disturb ids.
package cn.zensaro.biz.conversation;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import cn.zensaro.biz.httptask.task.JsonModels;

public class ContactStore {
    private static final ContactStore INSTANCE = new ContactStore();
    private final Map<Long, JsonModels.ContactInfoEntity> friends = new HashMap<>();
    private final Set<Long> blacklist = new HashSet<>();
    private final Set<Long> noDisturb = new HashSet<>();

    public static ContactStore getInstance() {
        return INSTANCE;
    }

    public synchronized void updateFriendInfos(Map<Long, JsonModels.ContactInfoEntity> infos) {
        friends.putAll(infos);
    }

    public synchronized void removeFriends(Set<Long> uids) {
        friends.keySet().removeAll(uids);
    }

    public synchronized void setBlacklisted(Set<Long> uids, boolean blacklisted) {
        if (blacklisted) {
            blacklist.addAll(uids);
        } else {
            blacklist.removeAll(uids);
        }
    }

    public synchronized void setNoDisturb(Set<Long> uids, boolean on) {
        if (on) {
            noDisturb.addAll(uids);
        } else {
            noDisturb.removeAll(uids);
        }
    }
}
