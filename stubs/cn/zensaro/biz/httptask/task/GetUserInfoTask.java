// Stand-in for the JMessage user info request (no IM server).
package cn.zensaro.biz.httptask.task;

import cn.jpush.im.api.BasicCallback;

public class GetUserInfoTask extends ImTask {
    public GetUserInfoTask(String userName, String appKey, BasicCallback callback, boolean fromSync,
                           boolean force, boolean save) {
        super(callback);
    }

    public GetUserInfoTask(long userId, BasicCallback callback, boolean fromSync, boolean force, boolean save) {
        super(callback);
    }
}
