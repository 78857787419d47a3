// Stand-in base of the JMessage server requests: there is no IM server, so each one says so to its callback.
package cn.zensaro.biz.httptask.task;

import cn.jpush.im.api.BasicCallback;
import cn.zensaro.biz.util.ConfigChecker;

public abstract class ImTask {
    private final BasicCallback callback;

    protected ImTask(BasicCallback callback) {
        this.callback = callback;
    }

    public void execute() {
        ConfigChecker.invokeCallback(callback, ConfigChecker.NO_SERVER, "no IM server");
    }
}
