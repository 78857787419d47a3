/*
 * Posts work to AppContext.mainHandler, or starts a new unpooled thread per background call.
 */
package unnamed;

import com.selnodex.itop.comm.AppContext;

public class ThreadUtils {
    public static void runOnMainThread(Runnable runnable) {
        AppContext.mainHandler.post(runnable);
    }

    public static void runInBackground(Runnable runnable) {
        Thread thread = new Thread(runnable);
        thread.start();
    }
}
