/*
 * Static wrappers over the app's default SharedPreferences for strings and primitives, plus two
 * ways to store composite values as strings. putObject Java-serializes an object and stores it as
 * Base64, and getObject reverses that. putList and getList store a list as Gson JSON. Objects,
 * lists and plain strings share one key space through putString2 and getString2. Writes use
 * commit(), which persists synchronously and blocks the calling thread until the write finishes.
 * Every accessor except clearAll fetches the default preferences again from the context it is
 * given.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PreferenceHelper
{

	/**
	 * getString
	 *
	 * @param key
	 *            key
	 * @param defaultValue
	 *            defaultValue
	 * @return the stored value, or defaultValue
	 */
	public static String getString2(Context mContext, String key,
									String defaultValue)
	{
		SharedPreferences defaultSharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(mContext);
		// Returns defaultValue when the key is absent. SharedPreferences throws ClassCastException
		// if the key holds a value of another type.
		return defaultSharedPreferences.getString(key, defaultValue);
	}

	/**
	 * putString
	 *
	 * @param key
	 *            key
	 * @param value
	 *            value
	 */
	public static void putString2(Context mContext, String key, String value)
	{
		SharedPreferences defaultSharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(mContext);
		// commit() returns whether the write succeeded, but that result is discarded here.
		defaultSharedPreferences.edit().putString(key, value).commit();
	}

	/**
	 * getBoolean
	 *
	 * @param key
	 *            key
	 * @param defaultValue
	 *            defaultValue
	 * @return the stored value, or defaultValue
	 */
	public static boolean getBoolean2(Context mContext, String key,
									  boolean defaultValue)
	{
		SharedPreferences defaultSharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(mContext);
		return defaultSharedPreferences.getBoolean(key, defaultValue);
	}

	public static boolean containsKey(Context mContext, String key)
	{
		SharedPreferences defaultSharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(mContext);
		// True for a value of any type stored under the key.
		return defaultSharedPreferences.contains(key);
	}

	/**
	 * putBoolean
	 *
	 * @param key
	 *            key
	 * @param value
	 *            value
	 */
	public static void putBoolean2(Context mContext, String key, boolean value)
	{
		SharedPreferences defaultSharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(mContext);
		defaultSharedPreferences.edit().putBoolean(key, value).commit();
	}

	/**
	 * putInt
	 *
	 * @param key
	 *            key
	 * @param value
	 *            value
	 */
	public static void putInt2(Context mContext, String key, int value)
	{
		SharedPreferences defaultSharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(mContext);
		defaultSharedPreferences.edit().putInt(key, value).commit();
	}

	/**
	 * getInt
	 *
	 * @param key
	 *            key
	 * @param defaultValue
	 *            defaultValue
	 * @return the stored value, or defaultValue
	 */
	public static int getInt2(Context mContext, String key, int defaultValue)
	{
		SharedPreferences defaultSharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(mContext);
		return defaultSharedPreferences.getInt(key, defaultValue);
	}

	/**
	 * putFloat
	 *
	 * @param key
	 *            key
	 * @param value
	 *            value
	 */
	public static void putFloat2(Context mContext, String key, float value)
	{
		SharedPreferences defaultSharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(mContext);
		defaultSharedPreferences.edit().putFloat(key, value).commit();
	}

	/**
	 * getFloat
	 *
	 * @param key
	 *            key
	 * @param defaultValue
	 *            defaultValue
	 * @return the stored value, or defaultValue
	 */
	public static float getFloat2(Context mContext, String key,
								  float defaultValue)
	{
		SharedPreferences defaultSharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(mContext);
		return defaultSharedPreferences.getFloat(key, defaultValue);
	}

	/**
	 * putLong
	 *
	 * @param key
	 *            key
	 * @param value
	 *            value
	 */
	public static void putLong2(Context mContext, String key, long value)
	{
		SharedPreferences defaultSharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(mContext);
		defaultSharedPreferences.edit().putLong(key, value).commit();
	}

	/**
	 * getLong
	 */
	public static long getLong2(Context mContext, String key, long defaultValue)
	{
		SharedPreferences defaultSharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(mContext);
		return defaultSharedPreferences.getLong(key, defaultValue);
	}

	/**
	 * 全部清除
	 *
	 */
	public static void clearAll(Context mContext, SharedPreferences preferences)
	{
		// Clears every entry of the SharedPreferences object passed in, which need not be the
		// default file the other methods use.
		SharedPreferences.Editor editor = preferences.edit();
		editor.clear();
		editor.commit();
	}

	/**
	 * 根据key删除存储数据
	 *
	 */
	public static void removeKey(Context mContext, String key)
	{
		SharedPreferences defaultSharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(mContext);
		// Writes only when the key exists, so removing a missing key triggers no commit.
		if (defaultSharedPreferences.contains(key))
		{
			defaultSharedPreferences.edit().remove(key).commit();
		}
	}

	/**
	 * 存储一个对象
	 *
	 */
	public static void putObject(Context context, String key, Object object) {
		// This check only covers the top-level object. A non-serializable field inside it still
		// fails in writeObject with NotSerializableException, an IOException, which is then
		// wrapped below.
		if (!(object instanceof Serializable)) {
			throw new IllegalArgumentException("the obj must implement Serializble");
		}
		try {
			// 用于将对象序列化为字节数组,并将字节数组写入到底层流的类
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			// 用于把 object对象序列化为字节数组
			ObjectOutputStream oos = new ObjectOutputStream(baos);
			oos.writeObject(object);
			// 将 字节数组进行编码后存入到 SharedPreferences中
			putString2(context, key, new String(Base64.encode(baos.toByteArray(),
					Base64.DEFAULT)));
		} catch (IOException e) {
			// Serialization failures reach the caller unchecked, wrapped in a RuntimeException.
			throw new RuntimeException(e);
		}
	}

	/**
	 * 得到一个对象
	 *
	 */
	public static Object getObject(Context context, String key) {
		Object obj = null;
		try {
			// The "" default makes a missing key and a stored empty string behave alike, and both
			// produce null.
			String base64_2 = getString2(context, key, "");
			if (!base64_2.equals("")) { // 判断编码不为空
				// 获得SharedPreferences里的数据并转换成字节型数组
				byte[] base64_1 = Base64.decode(base64_2.getBytes(), Base64.NO_PADDING);
				// 用于从 InputStream 中读取字节的 ByteArrayInputStream
				ByteArrayInputStream bais = new ByteArrayInputStream(base64_1);
				// 用于将通过ObjectInputStream读取字节序列转换回Java对象
				ObjectInputStream ois = new ObjectInputStream(bais);
				// 读取对象
				obj = ois.readObject();
			}
		} catch (Exception e) {
			// Any failure, such as malformed Base64, an unknown class or a class changed since it
			// was stored, is only printed. The caller then gets null and cannot tell a corrupt
			// value from a missing one.
			e.printStackTrace();
		}
		return obj;
	}

	/**
	 * 单项，多项数据的储存
	 */
	public static <T> void putList(Context context, String key, List<T> traces) {
		// A null or empty list writes nothing, so the value already under the key stays and
		// getList keeps returning it. For example, after putList(k, [a]) and then putList(k, []),
		// getList(k) still returns [a].
		if (traces != null && traces.size() > 0) {
			Gson gson = new Gson();
			String json = gson.toJson(traces);
			putString2(context, key, json);
		}
	}

	/**
	 * 单项，多项数据的获取
	 */
	public static <T> List<T> getList(Context context, String key, Class<T> cls) {

		List<T> datalist = new ArrayList<T>();
		// The null default separates a missing key from a stored string. A missing key yields the
		// empty list below rather than null.
		String strJson = getString2(context, key, (String) null);
		if (strJson == null)
			return datalist;
		Gson gson = new Gson();
		// The element class is passed in, as the type of T is erased at runtime.
		datalist = gson.fromJson(strJson, TypeToken.getParameterized(List.class, cls).getType());
		// The stored text must be a JSON array whose elements fit cls. Other content makes
		// fromJson throw, and nothing here catches it.
		return datalist;
	}
}
