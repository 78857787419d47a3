// Stand-in for the JMessage notification settings: no global do-not-disturb, sound, vibration and light on.
package cn.zensaro.biz;

import android.content.Context;

public class BizSettings {
    private static volatile int globalNoDisturb;
    private static volatile int notifyFlags = 0x07;

    public static int getGlobalNoDisturb() {
        return globalNoDisturb;
    }

    public static void setGlobalFlag(int noDisturb) {
        globalNoDisturb = noDisturb;
    }

    /** 0x01 sound, 0x02 vibration, 0x04 light; the top bit hides all notifications. */
    public static int getNotifyFlags() {
        return notifyFlags;
    }

    public static int getNotifyId() {
        return 1;
    }

    public static Context getContext() {
        return GlobalUnread.context;
    }
}
