// Stand-in for the JMessage group members request (no IM server).
package cn.zensaro.biz.httptask.task;

public class GetGroupMembersTask extends ImTask {
    public GetGroupMembersTask(long groupId, boolean fromSync, boolean save) {
        super(null);
    }
}
