// Stand-in for the JMessage friend list request (no IM server).
package cn.zensaro.biz.httptask.task;

import cn.jpush.im.api.BasicCallback;

public class GetFriendListTask extends ImTask {
    public GetFriendListTask(BasicCallback callback, boolean fromSync) {
        super(callback);
    }
}
