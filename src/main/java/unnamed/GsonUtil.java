/*
 * Holds one shared Gson and wraps common conversions around it. The static block builds that Gson
 * once, registering a deserializer that returns a JsonObject target as-is and turning off HTML
 * escaping. The fromJson family returns null for empty text or a null type and prints syntax
 * errors instead of throwing, except fromJsonArray, which has no such guards. toMap and convert go
 * through a JSON tree, and getMap, getLong and getLongList read typed values back out of maps like
 * the one toMap returns.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * GsonUtil
 */
public class GsonUtil {

    /**
     * Shared by every method; Gson instances can be used from several threads once built.
     */
    private static Gson gson = null;
    static {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Registered for JsonObject exactly, so asking for a JsonObject yields the parsed tree
        // itself.
        gsonBuilder.registerTypeAdapter(JsonObject.class, new JsonDeserializer<Object>() {
            public Object deserialize(JsonElement json, Type typeOfT,
                                      JsonDeserializationContext context) throws JsonParseException {
                return json.getAsJsonObject();
            }
        });
        // With escaping off, characters such as <, > and = are written as-is instead of as unicode
        // escapes.
        gson = gsonBuilder.disableHtmlEscaping().create();
    }

    /**
     * 将对象转换成json格式
     */
    public static String toJson(Object ts) {
        String jsonStr = null;
        // A null object gives null here rather than the text null that Gson itself would produce.
        if (ts == null) {
            return null;
        } else {
            jsonStr = gson.toJson(ts);
        }
        return jsonStr;
    }

    public static <T> T fromJson(String json, Class<T> type) {
        T t = null;
        if (StringUtil.isEmpty(json) || type == null) {
            return null;
        }
        try {
            // Only JsonSyntaxException is caught; other Gson failures, such as JsonIOException,
            // reach the caller.
            t = gson.fromJson(json, type);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return t;
    }

    public static <T> T fromJsonToken(String json, TypeToken<T> typeToken) {
        T t = null;
        if (StringUtil.isEmpty(json) || typeToken == null) {
            return null;
        }
        try {
            t = gson.fromJson(json, typeToken.getType());
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return t;
    }

    /**
     * Builds the List<type> target with TypeToken.getParameterized, so each element is read as
     * type rather than as a generic map.
     */
    public static <T> List<T> fromJsonList(String json, Class<T> type) {
        List<T> list = new ArrayList<>();
        if (StringUtil.isEmpty(json) || type == null) {
            return null;
        }
        try {
            // Note the inconsistent contract: empty input returns null, not an empty list.
            list = gson.fromJson(json, TypeToken.getParameterized(List.class, type).getType());
        } catch (Exception e) {
            list = null;
        }
        return list;
    }

    /**
     * Unlike the other readers there is no empty check or catch, so errors reach the caller; the
     * list is a fixed-size view of the array, and add or remove throw
     * UnsupportedOperationException.
     */
    public static <T> List<T> fromJsonArray(String json, Class<T[]> type) {
        T[] t = gson.fromJson(json, type);
        return Arrays.asList(t);
    }


    /**
     * Same guards as fromJson, for a full Type such as one from a TypeToken; AddressData uses it
     * to read code-to-name maps.
     */
    public static <T> T fromJsonType(String json, Type type) {
        T t = null;
        if (StringUtil.isEmpty(json) || type == null) {
            return null;
        }
        try {
            t = gson.fromJson(json, type);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return t;
    }

    /** 把Java bean转换成一个Map
     * 可将需要更新的项装进java bean，然后转换为map去更新
     * @param obj Java Bean
     * @return Map
     */
    public static Map<String, Object> toMap(Object obj) {
        // Deserializing into a raw Map turns every JSON number into a Double, e.g. a field 5 comes
        // back as 5.0, which is why getLong accepts any Number.
        JsonElement jsonElement = gson.toJsonTree(obj);
        return gson.fromJson(jsonElement, Map.class);
    }

    /**
     * <p>Title: convert</p>
     * <p>Description: 将source bean转换成target bean</p>
     *
     * @param sou_obj       source bean
     * @param target_clazz  target bean
     */
    public static <T> T convert(Object sou_obj, Class<T> target_clazz) {
        // Fields are matched by their JSON names; target fields with no matching source field keep
        // their default values.
        JsonElement jsonElement = gson.toJsonTree(sou_obj);
        return gson.fromJson(jsonElement, target_clazz);
    }

    /**
     * <p>Title: convertToken</p>
     * <p>Description: 将source bean转换成target bean</p>
     * @param sou_obj       source bean
     * @param target_clazz  target bean
     */
    public static <T> T convertToken(Object sou_obj, TypeToken<T> target_clazz) {
        JsonElement jsonElement = gson.toJsonTree(sou_obj);
        return gson.fromJson(jsonElement, target_clazz.getType());
    }

    /**
     * <p>Title: getMap</p>
     * <p>Description: 如果map是Map<String, Object>类型，则可以使用此方法获取Map<String, Object>的子类型值</p>
     * @param map   Map<String, Object>
     * @param key     需要获取的Key
     * @return 获取key的值，并转换为Map<String, Object>
     */

    @SuppressWarnings("unchecked")
    public static Map<String, Object> getMap(Map<String, Object> map, String key) {
        Map<String, Object> sub = null;
        if (null != map && null != key) {
            // Returns the nested map itself, or null when the map or key is null, the key is
            // absent, or its value is not a map.
            Object subObject = map.get(key);
            if (subObject instanceof Map<?, ?>) {
                sub = (Map<String, Object>) subObject;
            }
        }
        return sub;
    }

    /**
     * <p>Title: getLong</p>
     * <p>Description: 如果map是Map<String, Object>类型，则可以使用此方法获取Map<String, Object>的long型值</p>
     *
     * @return long
     */
    public static Long getLong(Map<String, Object> map, String key) {
        // Numbers are truncated by longValue, so 5.9 gives 5; other values are parsed from their
        // text, and "5.0" gives null because parseLong rejects a decimal point.
        Long ret = null;
        if (null != map && null != key) {
            Object subObject = map.get(key);
            if (null == subObject) {
                ret = null;
            } else if (subObject instanceof Number) {
                ret = ((Number) subObject).longValue();
            } else {
                try {
                    ret = Long.parseLong(subObject.toString());
                } catch (NumberFormatException e) {
                    ret = null;
                }
            }
        }
        return ret;
    }

    /**
     * <p>Title: getLongList</p>
     * <p>Description: 如果map是Map<String, Object>类型，则可以使用此方法获取Map<String, Object>的子类型值,
     * 并且获取的子类型应该为List 且内部类型String，Float, Double, Long, Integer等</p>
     *
     * @return List<Long>
     */
    @SuppressWarnings("unchecked")
    public static List<Long> getLongList(Map<String, Object> map, String key) {
        // Never returns null: a null map or key, a missing key or a non-list value gives an
        // immutable empty list. List elements that are not numbers, numeric strings included, are
        // dropped, and numbers are truncated as in getLong.
        List<Long> ret = null;
        if (null != map && null != key) {
            Object l = map.get(key);
            if (null == l) {
                ret = Collections.emptyList();
            } else if (l instanceof List) {
                List<?> listResult = (List<?>) l;
                ret = new ArrayList<Long>();
                for (Object o : listResult) {
                    if (o instanceof Number) {
                        ret.add(((Number) o).longValue());
                    }
                }
            } else {
                ret = Collections.emptyList();
            }
        } else {
            ret = Collections.emptyList();
        }
        return ret;
    }

    /**
     * 获取指定属性值
     * @return : 如果json不包含则返回null.
     */
    public static Object getJsonValue(String jsonStr,String targetKey){
        // Returns the raw org.json value, which may be a String, a number, a Boolean, a
        // JSONObject, a JSONArray or JSONObject.NULL; null for empty inputs, a missing key or text
        // that is not a JSON object.
        Object targetObj = null;
        if(StringUtil.isEmpty(jsonStr)||StringUtil.isEmpty(targetKey)){
            return targetObj;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if(jsonObject.has(targetKey))
                targetObj = jsonObject.get(targetKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
 return targetObj;
    }


}
