// Stand-in for the JMessage media download callback: onComplete(code, description, file).
package cn.jpush.im.android.api.callback;

import java.io.File;

public abstract class DownloadCompletionCallback {
    private final boolean onMainThread;

    public DownloadCompletionCallback(boolean onMainThread) {
        this.onMainThread = onMainThread;
    }

    public boolean isOnMainThread() {
        return onMainThread;
    }

    public abstract void onComplete(int responseCode, String responseMessage, File file);
}
