// Stand-in for the JMessage state checks: set up and signed in; and a null-safe callback call.
package cn.zensaro.biz.util;

import android.util.Log;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;
import cn.zensaro.biz.GlobalUnread;

public class ConfigChecker {
    /** The code of requests that need the IM server, which the stand-in does not have. */
    public static final int NO_SERVER = 1;

    /** True when JMessageClient is set up and a user is signed in; the operation is logged otherwise. */
    public static boolean check(String operation) {
        boolean ready = GlobalUnread.context != null && JMessageClient.getMyInfo() != null;
        if (!ready) {
            Log.w("ConfigChecker", "not set up or signed in: " + operation);
        }
        return ready;
    }

    public static void invokeCallback(BasicCallback callback, int code, String description) {
        if (callback != null) {
            callback.gotResult(code, description);
        }
    }
}
