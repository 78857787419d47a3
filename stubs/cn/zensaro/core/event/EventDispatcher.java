// Stand-in for the JMessage internal event bus: events go to the receivers registered with JMessageClient.
package cn.zensaro.core.event;

import cn.jpush.im.android.api.JMessageClient;

public class EventDispatcher {
    private static final EventDispatcher INSTANCE = new EventDispatcher();

    public static EventDispatcher getInstance() {
        return INSTANCE;
    }

    public void post(Object event) {
        JMessageClient.postEvent(event);
    }
}
