// Stand-in for the JMessage blacklist request (no IM server).
package cn.zensaro.biz.httptask.task;

import cn.jpush.im.api.BasicCallback;

public class GetBlackListTask extends ImTask {
    public GetBlackListTask(BasicCallback callback, boolean fromSync) {
        super(callback);
    }
}
