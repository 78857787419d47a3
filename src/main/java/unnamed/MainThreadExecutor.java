/*
 * Executor that posts each runnable to the main thread's looper, so it runs later on the UI
 * thread, even when called from there.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import java.util.concurrent.Executor;

public class MainThreadExecutor implements Executor {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(@NonNull Runnable runnable) {
        mainHandler.post(runnable);
    }
}
