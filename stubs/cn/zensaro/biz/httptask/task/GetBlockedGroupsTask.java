// Stand-in for the JMessage blocked groups request (no IM server).
package cn.zensaro.biz.httptask.task;

import cn.jpush.im.api.BasicCallback;

public class GetBlockedGroupsTask extends ImTask {
    public GetBlockedGroupsTask(BasicCallback callback, boolean fromSync) {
        super(callback);
    }
}
