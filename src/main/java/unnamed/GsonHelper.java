/*
 * Turns JSON text or org.json objects into model instances with Gson, either through static
 * one-shot helpers or through an instance typed to the target class T. The instance methods all
 * end in parseJson: parseListField pulls an array field and passes it to parseList, which turns
 * each element back into text and parses it. parseObject does the same for a single object.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GsonHelper<T> {

    public static <T> List fromJsonList(String json, Class<T> cls){
        Gson gson = new GsonBuilder().create();
        // Building the type List<cls> with TypeToken makes Gson create cls elements instead of
        // generic maps.
        return gson.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
    }

    public static <T> T fromJson2(String json, Class<T> cls){
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(json, cls);
    }
    public List<T> parseListField(JSONObject jsonObject, String fieldName,Class<T> cls) throws JSONException {
        // A null object, a missing key or a JSON null yields an empty list rather than null; a
        // field that is not an array gives a null array, which parseList also turns into an empty
        // list.
        if (jsonObject != null && !jsonObject.isNull(fieldName)) {
            JSONArray jsonArray = jsonObject.optJSONArray(fieldName);
            return parseList(jsonArray, cls);
        }
        return new ArrayList<>();
    }
    /**
     * 将Json中的数据转换为list
     */
    public List<T> parseList(JSONArray jsonArray, Class<T> cls) throws JSONException {
        List<T> list = new ArrayList<>();

        if (jsonArray != null) {
            T obj;
            int size = jsonArray.length();
            for (int i = 0; i < size; i++) {
                obj = parseJson(jsonArray.optJSONObject(i).toString(), cls);
                list.add(obj);
            }
        }

        return list;
    }
    /**
     * 传入JSONObject，返回类实例
     */
    public T parseObject(JSONObject js, Class<T> cls) {
        if (js == null) {
            return null;
        }

        return parseJson(js.toString(), cls);
    }

    @SuppressWarnings("unchecked")
    public T parseJson(String strInfo, Class<T> cls) {
        // Null or empty text returns null without reaching Gson.
        if (TextUtils.isEmpty(strInfo)) {
            return null;
        }
        Gson gson = new Gson();
        return gson.fromJson(strInfo, cls);
    }
}
