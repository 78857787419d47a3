// Stand-in for the JMessage sync base: a batch of events is collected, then applied and reported.
package cn.zensaro.biz.sync;

import java.util.List;

import cn.jpush.im.api.BasicCallback;
import cn.zensaro.biz.protocol.proto.ProtoMessage;

public abstract class BaseSync {
    /** True when the batch answers a fetch (the fetch key names it) rather than carrying changes. */
    protected boolean fetchMode;

    public void sync(String fetchKey, List<ProtoMessage.Event> events, int nextSyncKey, BasicCallback callback) {
        fetchMode = fetchKey != null;
        processEvents(fetchKey, events, nextSyncKey);
        handleEvents(events, callback);
    }

    protected abstract void processEvents(String fetchKey, List<ProtoMessage.Event> events, int nextSyncKey);

    protected abstract void handleEvents(List<ProtoMessage.Event> events, BasicCallback callback);
}
