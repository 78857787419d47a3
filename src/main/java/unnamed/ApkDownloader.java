/*
 * Fetches the APK on a worker thread with the shared OkHttp client and streams it to
 * "update_<versionName>.apk". Each new whole percent goes to the main thread through report, which
 * moves the bar and sends the broadcast. Progress stops at 99 while bytes are still arriving, and
 * 100 is reported only after the file is closed and apkPath is set. Success or failure, the dialog
 * is dismissed afterwards unless the update is forced.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.selnodex.itop.updateAppUtils.util.UpdateAppReceiver;
import com.selnodex.itop.view.CBProgressBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a new APK into the app's external files folder, showing the progress on the bar
 * and in UpdateAppReceiver's broadcasts ("progress" 0-100, "title"); at 100 the receiver installs
 * apkPath.
 */
public class ApkDownloader {
    /** The downloaded APK, set once a download is complete. */
    public static String apkPath;

    public static void downloadApk(final Activity activity, final String url, final String versionName,
                                   final boolean forceUpdate, final CBProgressBar progressBar, final Dialog dialog) {
        // Only the application context is used on the worker thread.
        final Context context = activity.getApplicationContext();
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                File dir = context.getExternalFilesDir(null);
                // getExternalFilesDir returns null when external storage is unavailable, so the
                // app's internal files folder is used instead.
                File file = new File(dir == null ? context.getFilesDir() : dir, "update_" + versionName + ".apk");
                // Starting at -1 lets the first chunk report 0.
                int last = -1;
                try {
                    Response response = OkHttpClientUtil.getClient().newCall(new Request.Builder().url(url).build()).execute();
                    ResponseBody body = response.body();
                    // A failed status or a missing body goes through the IOException path, which
                    // shows the failure toast.
                    if (!response.isSuccessful() || body == null) {
                        response.close();
                        throw new IOException("HTTP " + response.code());
                    }
                    long total = body.contentLength();
                    long done = 0;
                    InputStream in = body.byteStream();
                    OutputStream out = new FileOutputStream(file);
                    try {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                            done += n;
                            // Scaled to 99 so that 100 only comes from the finished download. For
                            // example, 500 of 1000 bytes gives 49; an unknown length (-1) stays at
                            // 0.
                            int percent = total > 0 ? (int) (done * 99 / total) : 0;
                            if (percent != last) {
                                last = percent;
                                report(context, main, progressBar, percent, versionName);
                            }
                        }
                    } finally {
                        out.close();
                        in.close();
                    }
                    // Set before the 100 report, because the receiver installs apkPath at 100.
                    apkPath = file.getAbsolutePath();
                    report(context, main, progressBar, 100, versionName);
                } catch (IOException e) {
                    ToastUtils.show("下载失败");
                }
                // Runs after both success and failure; a forced update keeps its dialog open.
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (dialog != null && !forceUpdate) {
                            dialog.dismiss();
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * The intent is built on the calling thread; the bar update and the broadcast are posted to
     * the main thread.
     */
    private static void report(final Context context, Handler main, final CBProgressBar bar, final int percent, String versionName) {
        final Intent intent = new Intent(context, UpdateAppReceiver.class);
        intent.putExtra("progress", percent);
        intent.putExtra("title", versionName);
        main.post(new Runnable() {
            @Override
            public void run() {
                if (bar != null) {
                    bar.setProgress(percent);
                }
                context.sendBroadcast(intent);
            }
        });
    }

    public static void downloadByBrowser(Activity activity, String url) {
        // Opens the URL in whatever app handles ACTION_VIEW for it.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
