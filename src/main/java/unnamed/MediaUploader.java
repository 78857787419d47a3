/*
 * Each start spawns its own thread that copies the chosen file to OUTPUT_PATH, then posts the
 * outcome to a handler on the main looper; nothing but the fixed output file is shared between
 * runs.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Prepares a chosen video for upload: it is written to the fixed output file OUTPUT_PATH that the
 * upload sends (no re-encoding is done), then VideoCallback.uploadVideo runs on the main thread,
 * or onCompressFailed with the reason.
 */
public class MediaUploader {
    /**
     * Fixed path: each run overwrites the previous output.
     */
    public static final String OUTPUT_PATH = "/mnt/sdcard/i-TOP/out.mp4";

    private final String videoPath;
    private final VideoCallback callback;
    private final Handler main = new Handler(Looper.getMainLooper());

    public MediaUploader(Activity activity, String videoPath, VideoCallback callback) {
        this.videoPath = videoPath;
        this.callback = callback;
    }

    public void start() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    copy(new File(videoPath), new File(OUTPUT_PATH));
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.uploadVideo();
                        }
                    });
                } catch (final IOException e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            // String.valueOf turns a null exception message into the text "null".
                            callback.onCompressFailed(String.valueOf(e.getMessage()));
                        }
                    });
                }
            }
        }).start();
    }

    private static void copy(File from, File to) throws IOException {
        // When the source already is the output file, there is nothing to copy and the upload
        // still proceeds.
        if (from.getCanonicalPath().equals(to.getCanonicalPath())) {
            return;
        }
        File dir = to.getParentFile();
        // Creates missing parent folders; if that fails, the IOException ends in onCompressFailed.
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        InputStream in = new FileInputStream(from);
        OutputStream out;
        try {
            out = new FileOutputStream(to);
        } catch (IOException e) {
            // Closes the already opened input before passing the error on, since the finally below
            // is not reached yet.
            in.close();
            throw e;
        }
        try {
            byte[] buffer = new byte[64 * 1024];
            // Copies 64 KiB at a time until read returns -1 at the end of the file.
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
            out.close();
        }
    }
}
