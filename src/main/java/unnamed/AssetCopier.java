/*
 * Copies a single asset or a whole asset folder tree to a path under external storage on a
 * background thread, then reports the outcome on the main thread. copyAssets starts the thread,
 * which recurses through copyAssetsTo. Failures there clear the shared success flag and record
 * errorMessage, and the thread then posts a message to a main-looper Handler that calls the
 * current Listener. The instance is a lazily created singleton that keeps the first Context it was
 * given.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.RandomAccessFile;

public class AssetCopier {

    public static final int ONE_MEGABYTE = 1 << 20;
    private static final int SUCCESS_WHAT = 1;
    private static final int FAILURE_WHAT = 0;

    private static AssetCopier instance;
    private Context            context;
    private String             errorMessage;
    private volatile boolean   success;
    /**
     * Bound to the main looper, so onSuccess and onFailure always run on the main thread,
     * whichever thread posted the message.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The listener is read when the message is handled, not when the copy starts, so one
            // set right after copyAssets can still get the result; with no listener the result is
            // dropped.
            if (listener != null) {
                if (msg.what == SUCCESS_WHAT) {
                    listener.onSuccess();
                }

                if (msg.what == FAILURE_WHAT) {
                    listener.onFailure(msg.obj.toString());
                }

            }
        }
    };
    private Listener           listener;

    /**
     * Only the first call's Context is kept; later calls return the same instance and ignore their
     * argument.
     */
    public static AssetCopier getInstance(Context context) {
        if (instance == null) {
            instance = new AssetCopier(context);
        }

        return instance;
    }

    private AssetCopier(Context context) {
        this.context = context;
    }

    /**
     * Returns this at once so setListener can be chained; each call copies on its own new thread,
     * e.g. copyAssets("", "out") copies every root asset into out on external storage.
     */
    public AssetCopier copyAssets(final String assetPath, final String destName) {
        new Thread(new Runnable() {

            @Override
            public void run() {
                // Set once here; a file that fails to copy sets it false, and a later one leaves it so.
                success = true;
                copyAssetsTo(context, assetPath, destName);
                if (success) {
                    handler.obtainMessage(SUCCESS_WHAT).sendToTarget();
                } else {
                    handler.obtainMessage(FAILURE_WHAT, errorMessage).sendToTarget();
                }
            }
        }).start();

        return this;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    private void copyAssetsTo(Context context, String oldPath, String newPath) {
        try {
            String fileNames[] = context.getAssets().list(oldPath);
            // AssetManager.list gives the entries of a folder and an empty array for a plain file,
            // so a non-empty result is treated as a folder and recursed into.
            if (fileNames.length > 0) { // directory
                File file = new File(Environment.getExternalStorageDirectory(), newPath);
                if (!file.exists()) {
                    file.mkdirs();
                }
                for (String fileName : fileNames) {
                    // An empty oldPath is the asset root, where joining with the separator would
                    // add a leading slash, so the bare name is used instead.
                    if (!oldPath.equals("")) {
                        copyAssetsTo(context, oldPath + File.separator + fileName, newPath + File.separator + fileName);
                    } else { // root path
                        copyAssetsTo(context, fileName, newPath + File.separator + fileName);
                    }
                }
            } else { // file
                // The folder branch creates each destination folder before recursing, so a file
                // reached through recursion finds its folder already made.
                File file = new File(Environment.getExternalStorageDirectory(), newPath);
                InputStream is = context.getAssets().open(oldPath);
                FileOutputStream fos = new FileOutputStream(file);
                byte[] buffer = new byte[1024];
                int byteCount;
                while ((byteCount = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, byteCount);
                }
                fos.flush(); // flush the cache of the OutputStream
                is.close();
                fos.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Each call catches its own exception, so one failing entry does not stop its
            // siblings; errorMessage ends up holding the last failure's message.
            errorMessage = e.getMessage();
            success = false;
        }
    }

    public interface Listener {

        void onSuccess();

        void onFailure(String message);
    }

    /**
     * Returns the text after the last '/', or the whole string when there is none: "a/b/c.png"
     * gives "c.png".
     */
    public static String fileName(String url) {
        int start = url.lastIndexOf("/");
        return url.substring(start + 1, url.length());
    }

    /**
     * Makes a single read of at most length bytes from startIndex and returns null at end of file
     * or on any error; a short read returns a trimmed copy, e.g. a 100-byte file read from 90 with
     * length 20 yields 10 bytes.
     */
    public static byte[] readBytes(long startIndex, File file, int length) {
        byte[] buffer = new byte[length];
        RandomAccessFile raf = null;
        try {
            raf = new RandomAccessFile(file, "r");
            raf.seek(startIndex);

            int size = raf.read(buffer);
            if (size == -1) { //已经读取完毕
                return null;
            }
            if (size != length) {
                byte[] temp = new byte[size];
                System.arraycopy(buffer, 0, temp, 0, size);
                return temp;
            } else {
                return buffer;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (raf != null) {
                try {
                    raf.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

}
