// Stand-in for the JMessage group info request (no IM server).
package cn.zensaro.biz.httptask.task;

import cn.jpush.im.api.BasicCallback;

public class GetGroupInfoTask extends ImTask {
    public GetGroupInfoTask(long groupId, BasicCallback callback, boolean fromSync, boolean withMembers) {
        super(callback);
    }
}
