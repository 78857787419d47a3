/*
 * Shows a short toast, first reposting to the main thread when called from another thread, and
 * cancels the toast still showing before making the next.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.selnodex.itop.comm.AppContext;

/**
 * Short toasts on the application context, from any thread; a new message replaces the one showing.
 */
public class ToastUtils {

    /**
     * Last toast made; read and replaced only on the main thread, since calls from other threads
     * repost first.
     */
    private static Toast toast;

    public static void show(final String message) {
        if (TextUtils.isEmpty(message) || AppContext.appContext == null) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    show(message);
                }
            });
            return;
        }
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(AppContext.appContext, message, Toast.LENGTH_SHORT);
        toast.show();
    }
}
