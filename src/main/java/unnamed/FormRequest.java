/*
 * Request that sends its parameters as a URL-encoded form body and turns the response into a
 * ResponseResult holding either the parsed value or an ApiException. The body is built on first
 * use and cached until reset, which also drops the parameters, so any body built afterwards is
 * null.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;

import java.util.Map;
import java.util.Set;

import okhttp3.RequestBody;
import okhttp3.Response;

public class FormRequest<T> extends BaseRequest<T> {
    private JsonResponseParser<T> parser;
    private Map<String, String> formParams;
    private Map<String, String> headers;

    private RequestBody cachedBody;

    public FormRequest(String url, Map<String, String> params, Map<String, String> headers,
                       ResponseCallback<T> callback) {
        super(url, callback);
        this.formParams = params;
        this.parser = parser;
        this.headers = headers;
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    protected RequestBody getBody() {
        return buildBody();
    }

    private RequestBody buildBody() {
        // When the params are null or empty, the encoded string is null or empty, so no body is
        // cached and encoding is redone on each call.
        if (cachedBody == null) {
            String encodedFormString = encodeForm();
            if (!TextUtils.isEmpty(encodedFormString)) {
                cachedBody = RequestBodies.create(encodedFormString);
            }
        }
        return cachedBody;
    }

    /**
     * Joins pairs as key=value separated by '&'; keys and values are URL-encoded as UTF-8.
     */
    private String encodeForm() {
        String formString = null;
        if (formParams != null) {
            Set<Map.Entry<String, String>> entries = formParams.entrySet();
            StringBuffer stringBuffer = new StringBuffer();
            int pos = 0;
            for (Map.Entry<String, String> entry : entries) {
                // Puts '&' only between pairs, so {a=1, b=x y} becomes a=1&b=x%20y, in the map's
                // iteration order.
                if (pos != 0) {
                    stringBuffer.append("&");
                }
                pos++;
                stringBuffer.append(Uri.encode(entry.getKey()));
                stringBuffer.append("=");
                stringBuffer.append(Uri.encode(entry.getValue()));
            }
            formString = stringBuffer.toString();
        }
        return formString;
    }

    @Override
    public void reset() {
        super.reset();
        // Cleared along with the params so the next getBody re-encodes instead of reusing the old
        // body.
        cachedBody = null;
        formParams = null;
    }

    @Override
    public ResponseResult<T> parseResponse(Response response) {
        // JSON syntax errors become a JSON_PARSE ApiException; any other exception from parseBody
        // propagates to the caller.
        try {
            T t = parseBody(response);
            return new ResponseResult(t);
        } catch (ApiException apiException) {
            return new ResponseResult(apiException);
        } catch (JsonSyntaxException jsonSyntaxException) {
            return new ResponseResult(new ApiException(ApiException.ErrorCode.JSON_PARSE,
                    "Json解析异常 ," + jsonSyntaxException.getMessage()));
        }
    }
}
