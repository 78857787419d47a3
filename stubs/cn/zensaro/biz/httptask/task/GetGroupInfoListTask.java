// Stand-in for the JMessage batch group info request (no IM server): the entries come back unfilled.
package cn.zensaro.biz.httptask.task;

import android.content.Context;

import java.util.Map;

import cn.zensaro.biz.util.ConfigChecker;

public class GetGroupInfoListTask {
    private final Map<Long, GetGroupInfoListTaskMng.GroupEntity> groups;
    private final GetGroupInfoInBatchCallback callback;

    public interface GetGroupInfoInBatchCallback {
        void gotResult(int result, String desc, Map<Long, GetGroupInfoListTaskMng.GroupEntity> groups);
    }

    public GetGroupInfoListTask(Context context, Map<Long, GetGroupInfoListTaskMng.GroupEntity> groups,
                                GetGroupInfoInBatchCallback callback, boolean fromSync) {
        this.groups = groups;
        this.callback = callback;
    }

    public void execute() {
        callback.gotResult(ConfigChecker.NO_SERVER, "no IM server", groups);
    }
}
