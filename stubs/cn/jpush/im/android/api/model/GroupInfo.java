// Stand-in for the JMessage group: id and name.
package cn.jpush.im.android.api.model;

public class GroupInfo {
    private final long groupID;
    private final String groupName;

    public GroupInfo(long groupID, String groupName) {
        this.groupID = groupID;
        this.groupName = groupName;
    }

    public long getGroupID() {
        return groupID;
    }

    public String getGroupName() {
        return groupName;
    }

    /**
     * Always 0 here; JMessage gives the group's no-disturb state.
     */
    public int getNoDisturb() {
        return 0;
    }
}
