/*
 * Keeps the user's token, username and real name plus an exit flag in SharedPrefsUtil's file,
 * writing each with a synchronous commit. Login state is derived only from whether the stored
 * token is non-empty.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

public class UserPrefs {
    public static void clearSession(Context context) {
        // Overwrites the fields with empty strings instead of removing them, so the keys still
        // exist but isLoggedIn turns false.
        setToken(context, "");
        setUsername(context, "");
        setRealname(context, "");
    }

    public static boolean isLoggedIn(Context context) {
        return !TextUtils.isEmpty(getToken(context));
    }

    public static String getToken(Context context) {
        // The empty-string default selects getString and is returned when the key is missing, so
        // these getters yield "" rather than null.
        return (String) SharedPrefsUtil.getValue(context, "token", "");
    }

    public static String getUsername(Context context) {
        return (String) SharedPrefsUtil.getValue(context, "username", "");
    }

    public static String getRealname(Context context) {
        return (String) SharedPrefsUtil.getValue(context, "realname", "");
    }

    public static boolean isExit(Context context) {
        // The Boolean default selects getBoolean, and the result unboxes back to boolean.
        return (boolean) SharedPrefsUtil.getValue(context, "sp_key_exit", false);
    }

    public static void setToken(Context context, String token) {
        SharedPrefsUtil.saveValue(context, "token", token, false);
    }

    public static void setUsername(Context context, String username) {
        SharedPrefsUtil.saveValue(context, "username", username, false);
    }

    public static void setRealname(Context context, String name) {
        SharedPrefsUtil.saveValue(context, "realname", name, false);
    }

    public static void setExit(Context context, boolean exit) {
        SharedPrefsUtil.saveValue(context, "sp_key_exit", exit, false);
    }
}
