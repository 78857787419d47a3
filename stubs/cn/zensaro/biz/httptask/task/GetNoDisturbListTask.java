// Stand-in for the JMessage do-not-disturb list request (no IM server).
package cn.zensaro.biz.httptask.task;

public class GetNoDisturbListTask extends ImTask {
    public GetNoDisturbListTask(boolean fromSync) {
        super(null);
    }
}
