/*
 * Parses an HTTP response body as JSON into T, with the target type found by reflection on the
 * concrete subclass.
 */
package unnamed;

import com.google.gson.Gson;

import java.lang.reflect.Type;

import okhttp3.Response;

public abstract class JsonResponseParser<T> implements ResponseParser<T> {
    public Type type;
    private Gson gson = new Gson();

    public JsonResponseParser() {
        // Works only when a subclass fixes T, e.g. new JsonResponseParser<User>() {}; otherwise
        // construction throws.
        type = GsonUtils.getTypeArgument(getClass());
    }

    @Override
    public T parseResponse(Response response) {
        try {
            return parseString(response.body().string());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public T parseString(String json) {
        try {
            return GsonUtils.fromJson(gson, json, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
