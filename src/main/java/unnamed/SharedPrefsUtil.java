/*
 * Saves and reads values of mixed types in the private preferences file named by PREFS_NAME,
 * choosing the typed SharedPreferences call from the runtime type of the value being saved or of
 * the default being read. Writers may commit synchronously or apply in the background, while
 * removeValue and clearAll use apply. Reads depend on callers passing a default of the same type
 * that was stored.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public class SharedPrefsUtil {
    public static final String PREFS_NAME = "utrips_config";


    /**
     * 保存值
     *
     * @param context
     */
    public static void putValue(Context context, String key, Object value) {
        // Takes the asynchronous apply() path, so the write may not be on disk when this returns.
        saveValue(context, key, value, true);
    }

    /**
     * 保存值
     *
     * @param context
     */
    public static void saveValue(Context context, String key, Object value, boolean isCommitAsync) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // A null value fails every instanceof test and reaches value.toString(), which throws
        // NullPointerException.
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (int) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (long) value);
        } else {
            // Other types, such as a Double 1.5, are stored as their toString() text "1.5" and
            // must be read back with a String default.
            editor.putString(key, value.toString());
        }
        // apply() updates memory at once and writes to disk later; commit() blocks, and its
        // success result is discarded here.
        if (isCommitAsync) {
            editor.apply();
        } else {
            editor.commit();
        }
    }

    /**
     * 取出值
     *
     * @param context
     * @param key
     * @param defValue
     * @return
     */
    public static Object getValue(Context context, String key, Object defValue) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // The default's type picks the getter: getValue(ctx, "token", "") calls getString. A null
        // default, or one of an unlisted type such as Double, returns null without reading the
        // file.
        if (defValue instanceof String) {
            return sharedPreferences.getString(key, (java.lang.String) defValue);
        } else if (defValue instanceof Integer) {
            return sharedPreferences.getInt(key, (int) defValue);
        } else if (defValue instanceof Boolean) {
            return sharedPreferences.getBoolean(key, (boolean) defValue);
        } else if (defValue instanceof Float) {
            return sharedPreferences.getFloat(key, (float) defValue);
        } else if (defValue instanceof Long) {
            return sharedPreferences.getLong(key, (long) defValue);
        } else {
            return null;
        }
    }

    /**
     * 移除某个键
     *
     * @param context
     * @param key
     */
    public static void removeValue(Context context, String key) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.remove(key);
        editor.apply();
    }

    /**
     * 清空所有
     */
    public static void clearAll(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.clear();
        editor.apply();
    }



    /**
     * 判断SharedPreferences中是否存在指定的键。
     * @param context 上下文
     * @param key SharedPreferences的键名
     * @return 如果存在返回 true ,否则为false
     */
    public static boolean containsKey(Context context, String key) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return preferences.contains(key);
    }

    /**
     * 得到一个保存的值中所有的键值对
     *
     * @param context
     * @return
     */
    public static Map<String, ?> getAll2(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Values in the map keep the types they were stored with, so Integer, Boolean and String
        // entries may be mixed.
        return preferences.getAll();
    }

}
