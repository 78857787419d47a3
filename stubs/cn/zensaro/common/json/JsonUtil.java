// Stand-in for the JMessage JSON helper, over Gson.
package cn.zensaro.common.json;

import com.google.gson.Gson;

public class JsonUtil {
    private static final Gson GSON = new Gson();

    public static <T> T parseJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }
}
