// Stand-in for the JMessage client state: the app context (set by JMessageClient.init), pause flag and open chat.
package cn.zensaro.biz;

import android.content.Context;

public class GlobalUnread {
    public static Context context;
    /** True while chat notifications are held back. */
    public static volatile boolean paused;
    /** The chat on screen (target id + app key, or group id); it gets no notifications. */
    public static volatile String currentConversationKey;
}
