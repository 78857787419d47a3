/*
 * Reads and writes single typed values (String, int, long, float, boolean) in one private
 * SharedPreferences file whose name comes from the static prefsFileName. Every writer opens an
 * editor, puts one value and calls commit(), so it blocks until the write finishes and returns
 * whether it succeeded. Each plain getter delegates to its matching "Or" variant with a fixed
 * fallback. Every call reopens the preferences through the Context it is given, so no other state
 * is kept between calls.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPrefs {

    /**
     * Static and mutable: assigning a new name makes every later call in this class use a
     * different preferences file, so keys written under the old name are no longer seen.
     */
    public static String prefsFileName = "App";

    public Context context;
    public static void init(Context context, String key) {

    }



    /**
     * 保存String类型值
     */
    public static boolean putString(Context context, String key, String value) {
        // A null value makes SharedPreferences drop the key rather than store null, so a later
        // getString returns the caller's fallback.
        SharedPreferences preferences = context.getSharedPreferences(prefsFileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        // commit() writes to disk on the calling thread and returns false if the write fails, so a
        // caller on the main thread waits for it.
        return editor.commit();
    }

    /**
     * 移除某个键
     *
     * @param context
     * @param key
     */
    public static boolean removeKey(Context context, String key) {
        SharedPreferences.Editor editor = context.getSharedPreferences(prefsFileName,
                Context.MODE_PRIVATE).edit();
        editor.remove(key);
        return editor.commit();
    }

    /**
     * 清空所有
     */
    public static boolean clearAll(Context context) {
        // Clears only the file named by prefsFileName; other preferences files are untouched.
        SharedPreferences.Editor editor = context.getSharedPreferences(prefsFileName,
                Context.MODE_PRIVATE).edit();
        editor.clear();
        return editor.commit();
    }

    /**
     * 取出String类型值
     *
     * @param context    Context
     * @param defaultKey 存储Key
     * @return String
     */
    public static String getString(Context context, String defaultKey) {
        // Returns null, not an empty string, when the key is absent.
        return getStringOr(context, defaultKey, null);
    }

    /**
     * 取出String类型值
     *
     * @param context    Context
     * @param defaultKey 存储Key
     * @param value      默认值
     * @return String
     */
    public static String getStringOr(Context context, String defaultKey, String value) {
        SharedPreferences preferences = context.getSharedPreferences(prefsFileName,
                Context.MODE_PRIVATE);
        // If the key holds a non-String value, SharedPreferences throws ClassCastException instead
        // of returning the fallback.
        return preferences.getString(defaultKey, value);
    }

    /**
     * 保存int
     *
     * @param context
     * @param key
     * @param value
     */
    public static boolean putInt(Context context, String key, int value) {
        // Mode 0 is the value of Context.MODE_PRIVATE, so the int, long, float and boolean helpers
        // open the same file as the String ones.
        SharedPreferences preferences = context.getSharedPreferences(
                prefsFileName, 0);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        return editor.commit();
    }

    /**
     * 取出int
     */
    public static int getInt(Context context, String key) {
        // A stored -1 and a missing key both return -1; call getIntOr with another fallback when
        // -1 is a valid value.
        return getIntOr(context, key, -1);
    }

    /**
     * 取出int
     */
    public static int getIntOr(Context context, String key, int defaultValue) {
        SharedPreferences preferences = context.getSharedPreferences(
                prefsFileName, 0);
        return preferences.getInt(key, defaultValue);
    }

    /**
     * 保存long
     *
     * @param context
     * @param key
     * @param value
     */
    public static boolean putLong(Context context, String key, long value) {
        SharedPreferences preferences = context.getSharedPreferences(
                prefsFileName, 0);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putLong(key, value);
        return edit.commit();
    }

    /**
     * 获取long
     */
    public static long getLong(Context context, String key) {
        // Same -1 fallback as getInt; the int literal widens to -1L.
        return getLongOr(context, key, -1);
    }


    /**
     * 获取long
     */
    public static long getLongOr(Context context, String key, long defaultValue) {
        SharedPreferences preferences = context.getSharedPreferences(
                prefsFileName, 0);
        return preferences.getLong(key, defaultValue);
    }


    /**
     * 保存float
     *
     * @param context
     * @param key
     * @param value
     */
    public static boolean putFloat(Context context, String key, float value) {
        SharedPreferences preferences = context.getSharedPreferences(
                prefsFileName, 0);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putFloat(key, value);
        return edit.commit();
    }

    /**
     * 获取float
     */
    public static float getFloat(Context context, String key) {
        // Missing keys give -1f, the same as a stored -1f.
        return getFloatOr(context, key, -1f);
    }


    /**
     * 获取float
     */
    public static float getFloatOr(Context context, String key, float defaultValue) {
        SharedPreferences preferences = context.getSharedPreferences(
                prefsFileName, 0);
        return preferences.getFloat(key, defaultValue);
    }


    /**
     * 保存 boolean
     *
     * @param context
     * @param key
     * @param value
     */
    public static boolean putBoolean(Context context, String key, boolean value) {
        SharedPreferences preferences = context.getSharedPreferences(
                prefsFileName, 0);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putBoolean(key, value);
        return edit.commit();
    }

    /**
     * 获取 boolean
     */
    public static boolean getBoolean(Context context, String key) {
        // Missing keys read as false, so this cannot tell an absent key from a stored false.
        return getBooleanOr(context, key, false);
    }


    /**
     * 获取 boolean
     */
    public static boolean getBooleanOr(Context context, String key, boolean defaultValue) {
        SharedPreferences preferences = context.getSharedPreferences(
                prefsFileName, 0);
        return preferences.getBoolean(key, defaultValue);
    }
}
