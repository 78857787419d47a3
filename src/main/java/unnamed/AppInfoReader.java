/*
 * Reads the channel from the manifest meta-data through PackageManager with GET_META_DATA and
 * wraps it in Info. A missing bundle, a missing "CHANNEL" key or an unknown package all give null.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * The distribution channel written into the app's manifest meta-data ("CHANNEL", with optional
 * "CHANNEL_EXTRA"); null when the build carries none.
 */
public class AppInfoReader {

    public static class Info {
        private final String value;
        private final String extra;

        Info(String value, String extra) {
            this.value = value;
            this.extra = extra;
        }

        public String value() {
            return value;
        }

        public String extra() {
            return extra;
        }
    }

    public static Info read(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            if (meta == null || meta.get("CHANNEL") == null) {
                return null;
            }
            // String.valueOf also keeps a channel the manifest stored as a number. getString gives
            // null when "CHANNEL_EXTRA" is missing or is not a string.
            return new Info(String.valueOf(meta.get("CHANNEL")), meta.getString("CHANNEL_EXTRA"));
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
