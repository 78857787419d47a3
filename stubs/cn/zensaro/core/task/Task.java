// Stand-in for the JMessage task: a result now or from background work.
package cn.zensaro.core.task;

import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class Task<TResult> {
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool();
    private final Future<TResult> future;

    private Task(Future<TResult> future) {
        this.future = future;
    }

    public static <TResult> Task<TResult> forResult(TResult result) {
        return new Task<>(CompletableFuture.completedFuture(result));
    }

    public static <TResult> Task<TResult> callInBackground(Callable<TResult> callable) {
        return new Task<>(BACKGROUND.submit(callable));
    }

    /** The result, waiting for the work to finish; null when it failed. */
    public TResult getResult() {
        try {
            return future.get();
        } catch (Exception e) {
            return null;
        }
    }

    /** Runs the continuation with this task once it is done; its return value is the new task's result. */
    public Task<Object> continueWith(Continuation continuation) {
        try {
            return forResult(continuation.then(this));
        } catch (Exception e) {
            return forResult(null);
        }
    }
}
