/*
 * Walks the internal and external cache directories recursively, either summing file lengths to
 * report a size or deleting their contents. A null or missing directory counts as zero bytes and
 * is skipped when clearing. Clearing empties each directory but keeps the directory itself.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Size and clearing of the app's internal and external cache folders.
 */
public class FileSizeUtils {

    /** Total cache size, e.g. "0K", "12.5KB", "3.20MB". */
    public static String getTotalCacheSize(Context context) {
        long bytes = size(context.getCacheDir()) + size(context.getExternalCacheDir());
        if (bytes < 1024) {
            // Sizes under 1024 bytes print as whole bytes, e.g. 512B, except zero, which prints
            // 0K.
            return bytes == 0 ? "0K" : bytes + "B";
        }
        if (bytes < 1024 * 1024) {
            // Two decimals, rounded half up: 1536 bytes / 1024 gives 1.50KB.
            return new BigDecimal(bytes).divide(new BigDecimal(1024), 2, RoundingMode.HALF_UP) + "KB";
        }
        return new BigDecimal(bytes).divide(new BigDecimal(1024 * 1024), 2, RoundingMode.HALF_UP) + "MB";
    }

    public static void clearAllCache(Context context) {
        delete(context.getCacheDir(), false);
        delete(context.getExternalCacheDir(), false);
    }

    private static long size(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long total = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                total += size(child);
            }
        }
        return total;
    }

    private static void delete(File file, boolean self) {
        if (file == null) {
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child, true);
            }
        }
        // Top-level calls pass false, so the cache directory itself survives; children pass true.
        if (self) {
            file.delete();
        }
    }
}
