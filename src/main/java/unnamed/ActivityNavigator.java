package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * Starts activities: with or without extras, for a result, and optionally finishing the caller.
 * A start within 500 ms of the previous one is refused by canStartActivity until reset() is called.
 */
public class ActivityNavigator {

    private static final long MIN_INTERVAL_MS = 500;
    private static long lastStart;

    public static void startActivity(Context context, Class<?> cls) {
        startActivity(context, cls, null, -1, false);
    }

    public static void startActivity(Context context, Class<?> cls, Bundle extras) {
        startActivity(context, cls, extras, -1, false);
    }

    /** Starts cls with the extras and, when finish is true, finishes the calling activity. */
    public static void startActivity(Context context, Class<?> cls, Bundle extras, boolean finish) {
        startActivity(context, cls, extras, -1, finish);
    }

    /** Starts cls with the extras and, unless empty, the given intent action. */
    public static void startActivity(Context context, Class<?> cls, Bundle extras, String action) {
        Intent intent = new Intent(context, cls);
        if (!TextUtils.isEmpty(action)) {
            intent.setAction(action);
        }
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        lastStart = SystemClock.elapsedRealtime();
        context.startActivity(intent);
    }

    /** A requestCode of 0 or more starts for a result when the context is an activity. */
    public static void startActivity(Context context, Class<?> cls, Bundle extras, int requestCode, boolean finish) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        lastStart = SystemClock.elapsedRealtime();
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (requestCode >= 0) {
                activity.startActivityForResult(intent, requestCode);
            } else {
                activity.startActivity(intent);
            }
            if (finish) {
                activity.finish();
            }
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /** Sets RESULT data from the extras and finishes the activity. */
    public static void finishWithResult(Activity activity, Bundle extras, int resultCode) {
        Intent data = new Intent();
        if (extras != null) {
            data.putExtras(extras);
        }
        activity.setResult(resultCode, data);
        activity.finish();
    }

    public static boolean canStartActivity(Context context) {
        return context != null && SystemClock.elapsedRealtime() - lastStart >= MIN_INTERVAL_MS;
    }

    public static void reset() {
        lastStart = 0;
    }

    public static void copyLink(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("link", text == null ? "" : text));
            ToastUtils.show("复制成功");
        }
    }

    public static void openUrl(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            ToastUtils.show("无法打开链接");
        }
    }

    public static String getStoragePath() {
        return Environment.getExternalStorageDirectory().getPath();
    }

    /** File path behind a file: or content: uri, or null. */
    public static String getRealPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception ignored) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /** The image file scaled to at most 1280 px on its longer side, as JPEG in Base64; null if unreadable. */
    public static String compressImage(String path) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > 1280) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return AppUtils.bitmapToBase64(BitmapFactory.decodeFile(path, options));
    }

    /** Lossless PNG in Base64 without line breaks; null for a null bitmap. */
    public static String encodeBase64Alt(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
