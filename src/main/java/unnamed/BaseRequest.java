package unnamed;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * A request to url whose answer goes to the callback; subclasses give headers and body and turn
 * the response into a ResponseResult.
 */
public abstract class BaseRequest<T> {
    protected final String url;
    protected final ResponseCallback<T> callback;

    public BaseRequest(String url, ResponseCallback<T> callback) {
        this.url = url;
        this.callback = callback;
    }

    public abstract Map<String, String> getHeaders();

    protected abstract RequestBody getBody();

    public abstract ResponseResult<T> parseResponse(Response response);

    /** Forgets state kept for a send, so the request can be sent again. */
    public void reset() {
    }

    /**
     * The body as T (the callback's type argument, else the raw text); a non-success envelope
     * or an unreadable body throws ApiException.
     */
    @SuppressWarnings("unchecked")
    protected T parseBody(Response response) throws ApiException {
        String body;
        try {
            body = response.body() == null ? "" : response.body().string();
        } catch (IOException e) {
            throw new ApiException(ApiException.ErrorCode.NETWORK_ERROR, String.valueOf(e.getMessage()));
        }
        if (!JsonUtils.isSuccess(body)) {
            throw new ApiException(JsonUtils.getCode(body), JsonUtils.getMessage(body));
        }
        Type type = String.class;
        for (Type t : callback.getClass().getGenericInterfaces()) {
            if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == ResponseCallback.class) {
                type = ((ParameterizedType) t).getActualTypeArguments()[0];
            }
        }
        return type == String.class ? (T) body : (T) new Gson().fromJson(body, type);
    }
}
