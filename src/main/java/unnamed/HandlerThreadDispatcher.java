/*
 * Runs posted tasks one after another, in posting order, on its own background thread started at
 * construction. quit stops that thread's looper, after which posted tasks no longer run.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public class HandlerThreadDispatcher implements TaskDispatcher {
    private static final String TAG = HandlerThreadDispatcher.class.getName();
    private HandlerThread handlerThread = new HandlerThread(TAG);
    private final Handler handler;
    private Looper looper;

    public HandlerThreadDispatcher() {
        handlerThread.start();
        // getLooper waits until the started thread has its looper ready.
        looper = handlerThread.getLooper();
        handler = new Handler(looper);
    }

    @Override
    public void post(Runnable r) {
        if (handler != null) {
            handler.post(r);
        }
    }

    @Override
    public void quit() {
        try {
            looper.quit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
