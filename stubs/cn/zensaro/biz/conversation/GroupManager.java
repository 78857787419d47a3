// Stand-in for the JMessage internal group cache: groups by id.
package cn.zensaro.biz.conversation;

import java.util.HashMap;
import java.util.Map;

import cn.zensaro.biz.model.GroupInfo2;

public class GroupManager {
    private static final GroupManager INSTANCE = new GroupManager();
    private final Map<Long, GroupInfo2> groups = new HashMap<>();

    public static GroupManager getInstance() {
        return INSTANCE;
    }

    public synchronized GroupInfo2 getGroupInfo(long groupId) {
        return groups.get(groupId);
    }
}
