/*
 * Uses Gson to turn JSON text into instances of the class passed to the constructor, and turns
 * several bean lists into org.json arrays. The parse methods walk the input with org.json,
 * re-serialize each object and hand it to a Gson that skips only values of type Field or Method.
 * The two list parsers reset and return the shared results field, so a list from an earlier call
 * is left untouched by the next. The static helpers use neither clazz nor results and can run
 * without an instance.
 */
package unnamed;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import com.selnodex.itop.model.AvdBean;
import com.selnodex.itop.model.LoginMsg;
import com.selnodex.itop.model.MarketQudaoBean;
import com.selnodex.itop.model.MostPictureBean;
import com.selnodex.itop.model.ProductGetDetailBean;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 反射原理的json数据解析
 */

public class GenericJsonParser<T> {
    /**
     * results is replaced with a new list at the start of each list parse call.
     */
    private List<T> results;
    /**
     * Raw target class handed to Gson; each result is cast to T without a check.
     */
    private Class clazz;

    private static volatile GenericJsonParser instance = null;

    public GenericJsonParser(Class<T> clazz) {
        this.clazz = clazz;
        results = new ArrayList<T>();
    }

    /**
     * Parses the array held under key in a root object; e.g. {"list":[{...},{...}]} with key
     * "list" gives two items. A JSONException from a bad root, a missing or non-array key or a
     * non-object element is printed, and the items parsed before it are returned.
     */
    public List<T> parseListByKey(String string, String key) {
        results = new ArrayList<T>();
        try {
            JSONObject jsonObject = new JSONObject(string);
            JSONArray array = jsonObject.getJSONArray(key);
            for (int i = 0; i < array.length(); i++) {
                // The strategy and Gson are rebuilt for every element; they keep every field and
                // skip only values whose class is Field or Method.
                ExclusionStrategy strategy = new ExclusionStrategy() {

                    @Override
                    public boolean shouldSkipField(FieldAttributes f) {
                        return false;
                    }

                    @Override
                    public boolean shouldSkipClass(Class<?> clazz) {
                        return clazz == Field.class || clazz == Method.class;
                    }
                };
                Gson gson = new GsonBuilder().addSerializationExclusionStrategy(strategy)
                        .addDeserializationExclusionStrategy(strategy).create();

                JSONObject jso = array.getJSONObject(i);
                // Gson's own exceptions, such as JsonSyntaxException when a value does not fit the
                // target's field types, are not JSONException and propagate to the caller.
                T t = (T) gson.fromJson(jso.toString(), clazz);
                results.add(t);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return results;
    }

    /**
     * Same as parseListByKey, except that the root itself must be a JSON array.
     */
    public List<T> parseList(String string) {
        results = new ArrayList<T>();
        try {
            JSONArray array = new JSONArray(string);
            for (int i = 0; i < array.length(); i++) {
                ExclusionStrategy strategy = new ExclusionStrategy() {

                    @Override
                    public boolean shouldSkipField(FieldAttributes f) {
                        return false;
                    }

                    @Override
                    public boolean shouldSkipClass(Class<?> clazz) {
                        return clazz == Field.class || clazz == Method.class;
                    }
                };
                Gson gson = new GsonBuilder().addSerializationExclusionStrategy(strategy)
                        .addDeserializationExclusionStrategy(strategy).create();
                JSONObject jso = array.getJSONObject(i);
                T t = (T) gson.fromJson(jso.toString(), clazz);
                results.add(t);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return results;
    }

    /**
     * An empty or null key parses the root object; otherwise the object nested under key is
     * parsed. Any exception, including from Gson, is printed and null is returned.
     */
    public T parseObject(String string, String key) {
        T t = null;
        try {
            JSONObject jsonObject = new JSONObject(string);
            if (!StringUtil.isEmpty(key)) {
                jsonObject = jsonObject.getJSONObject(key);
            }

            ExclusionStrategy strategy = new ExclusionStrategy() {
                @Override
                public boolean shouldSkipField(FieldAttributes f) {
                    return false;
                }

                @Override
                public boolean shouldSkipClass(Class<?> clazz) {
                    return clazz == Field.class || clazz == Method.class;
                }
            };
            Gson gson = new GsonBuilder().addSerializationExclusionStrategy(strategy)
                    .addDeserializationExclusionStrategy(strategy).create();
            t = (T) gson.fromJson(jsonObject.toString(), clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    /**
     * Builds a Gson whose adapter for ProductGetDetailBean and its subtypes deserializes JSON
     * objects with a plain Gson and turns any other element, such as a string or array, into null.
     */
    public void createProductGson() {
        Gson gson = new GsonBuilder()
                .registerTypeHierarchyAdapter(ProductGetDetailBean.class, new JsonDeserializer() {
                    @Override
                    public Object deserialize(JsonElement je, Type type, JsonDeserializationContext ctx) throws JsonParseException {
                        return parseProduct(je, type, ctx);
                    }

                    public ProductGetDetailBean parseProduct(JsonElement je, Type type, JsonDeserializationContext ctx) throws JsonParseException {
                        if (je.isJsonObject()) {
                            Gson gson = new Gson();
                            return gson.fromJson(je, type);
                        }
                        return null;
                    }
                }).create();
    }


    /**
     * Uses a default Gson, so HTML characters are escaped and a null object becomes the text null;
     * GsonUtil.toJson differs on both points.
     */
    public static String toJson2(Object object){
        Gson gson = new Gson();
        return gson.toJson(object);
    }

    /**
     * 将渠道以json格式返回
     */
    public static JSONArray toChannelJson(List<MarketQudaoBean> channels) {
        // Writes four fields per channel; if a put throws, the error is printed and the partly
        // filled object is still added, so the array always has one entry per channel.
        JSONArray jsonArray = new JSONArray();
        for (MarketQudaoBean channel : channels) {
            JSONObject channelJson = new JSONObject();
            try {
                channelJson.put("channel_id", channel.getChannel_id());
                channelJson.put("name", channel.getName());
                channelJson.put("fans_count", channel.getFans_count());
                channelJson.put("index_url", channel.getIndex_url());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsonArray.put(channelJson);
        }
        return jsonArray;
    }

    /**
     * 将渠道以json数组形式返回，作为登录信息返回的渠道
     */
    public static JSONArray toLoginChannelJson(List<LoginMsg.Channel> channels) {
        // Same pattern as toChannelJson with the seven fields of a login channel.
        JSONArray jsonArray = new JSONArray();
        for (LoginMsg.Channel channel : channels) {
            JSONObject channelJson = new JSONObject();
            try {
                channelJson.put("id", channel.getId());
                channelJson.put("channel_id", channel.getChannel_id());
                channelJson.put("user_id", channel.getUser_id());
                channelJson.put("name", channel.getName());
                channelJson.put("fans_count", channel.getFans_count());
                channelJson.put("index_url", channel.getIndex_url());
                channelJson.put("create_datetime", channel.getCreate_datetime());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsonArray.put(channelJson);
        }
        return jsonArray;
    }


    /**
     * Only columns 0 to 2 are filled, so extra columns stay null; e.g. a first element whose
     * toString is "a,b,c,d" gives 4 columns with column 3 null. Every element must be a
     * MarketQudaoBean, or the cast throws ClassCastException.
     */
    public static <T> Object[][] toTable(List<T> list) {
        // The column count comes from splitting the first element's toString on commas, and is
        // never less than the 3 columns written below.
        int objLength = list.isEmpty() ? 3 : Math.max(3, list.get(0).toString().split(",").length);
        int[] dims = {list.size(), objLength};
        //构造table对象，并赋值
        Object[][] table = (Object[][]) Array.newInstance(Object.class, dims);

        for (int i = 0; i < list.size(); i++) {
            MarketQudaoBean bean = (MarketQudaoBean) list.get(i);
            table[i][0] = bean.getName();
            table[i][1] = bean.getFans_count();
            table[i][2] = bean.getIndex_url();
        }
        return table;
    }

    public static JSONArray toPictureJson(List<MostPictureBean> pictures) {
        // One object per picture with its Base64 data, file name and compress flag, built the same
        // way as toChannelJson.
        JSONArray jsonArray = new JSONArray();
        for (MostPictureBean picture : pictures) {
            JSONObject pictureJson = new JSONObject();
            try {
                pictureJson.put("imageBase64", picture.getImageBase64());
                pictureJson.put("fileName", picture.getFileName());
                pictureJson.put("isCompress", picture.isCompress());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsonArray.put(pictureJson);
        }
        return jsonArray;
    }

    public static JSONArray toAdsJson(List<AvdBean> avds) {
        // One object per ad with its id, type and counting field; a failed put still adds the
        // partial object.
        JSONArray jsonArray = new JSONArray();
        for (AvdBean avd : avds) {
            JSONObject channelJson = new JSONObject();
            try {
                channelJson.put("adsId", avd.getAdsId());
                channelJson.put("adsType", avd.getAdsType());
                channelJson.put("tongJiOperation", avd.getTongJiOperation());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsonArray.put(channelJson);
        }
        return jsonArray;
    }
}
