/*
 * Thin wrappers around Gson that turn JSON into objects and back. Every parse or serialize method
 * prints the exception and returns null on failure, so callers must check for null rather than
 * catch. getTypeArgument supplies the reflected type that JsonResponseParser passes to the Type
 * overload.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class GsonUtils {
    public static <T> T fromJson(String json, Class<T> clz) {
        // A new Gson is built on each call; pass one in through the other overload to reuse it.
        return fromJson(new Gson(), json, clz);
    }

    public static <T> T fromJson(Gson gson, String json, Class<T> clz) {
        try {
            return gson.fromJson(json, clz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static <T> T fromJson(Gson gson, String json, final Type type) {
        try {
            return gson.fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static <T> T fromJson(Gson gson, String json) {
        try {
            return gson.fromJson(json, new TypeToken<T>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The element class is handed to Gson, so the elements come back as T.
     */
    public static <T> List<T> fromJsonList(Gson gson, String json, Class<T> clz) {
        try {
            return gson.fromJson(json, TypeToken.getParameterized(List.class, clz).getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static <T> Map<String, T> fromJsonMap(Gson gson, String json) {
        try {
            return gson.fromJson(json,
                    new TypeToken<Map<String, T>>() {
                    }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String toJson(Object object) {
        return toJson(new Gson(), object);
    }

    public static String toJson(Gson gson, Object object) {
        try {
            return gson.toJson(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reads the first type argument of the class's direct superclass: for an anonymous subclass of
     * Foo<List<User>> it returns List<User>, while a non-parameterized superclass throws.
     */
    public static Type getTypeArgument(Class<?> clz) {
        Type superClass = clz.getGenericSuperclass();
        if (superClass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }
        ParameterizedType pt = (ParameterizedType) superClass;
        // canonicalize turns the reflected type into Gson's own Type implementations, which
        // compare equal to equivalent types.
        return $Gson$Types.canonicalize(pt.getActualTypeArguments()[0]);
    }
}
