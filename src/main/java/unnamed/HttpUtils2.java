/*
 * Static helpers around OkHttp. createClient builds a client from a ClientConfig, the buildRequest
 * methods all funnel into buildRequestInternal, and newCall, enqueueCall and executeCall run the
 * result. A typical path is createClient, then a buildRequest variant, then newCall, then
 * enqueueCall or executeCall.
 */
package unnamed;

import android.util.Log;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class HttpUtils2 {
    /**
     * 只使用clientConfig来获取配置参数
     */
    public static OkHttpClient createClient(ClientConfig clientConfig) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // With a null config the client gets only 60-second connect, read and write timeouts; with
        // a config it gets interceptors but keeps OkHttp's default timeouts.
        if (clientConfig != null) {

            if (clientConfig.isEnabled()) {
                Log.d("HttpLog", "createOkHttpClient:");

                HttpLoggingInterceptor loggingInterceptor = createLoggingInterceptor();
                // Interceptors run in the order added, so logging sees the request before
                // CommonInterceptor and the header interceptors change it.
                builder.addInterceptor(loggingInterceptor);
                CommonInterceptor commonInterceptor = new CommonInterceptor();
                builder.addInterceptor(commonInterceptor);
            }

            // 从config.getCommonHeaders()中读取client的header设置
            if (clientConfig.getParams().size() > 0) {
                Log.d("HttpLog", "getCommonHeaders:");
                HeaderInterceptor headerInterceptor = createHeaderInterceptor(clientConfig.getParams());
                builder.addInterceptor(headerInterceptor);
            }
            HeaderInterceptor headerInterceptor = createHeaderInterceptor(clientConfig.getParams());
            builder.addInterceptor(headerInterceptor);

        } else {
            applyTimeouts(builder);
        }

        return builder.build();
    }

    private static void applyTimeouts(OkHttpClient.Builder builder) {
        builder.connectTimeout(60, TimeUnit.SECONDS);
        builder.readTimeout(60, TimeUnit.SECONDS);
        builder.writeTimeout(60, TimeUnit.SECONDS);
    }

    private static HeaderInterceptor createHeaderInterceptor(Map<String, String> headers) {
        return new HeaderInterceptor(headers);
    }

    private static HttpLoggingInterceptor createLoggingInterceptor() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String s) {
                // Every logged line goes to Log.e under the HttpLog tag, at the HEADERS level:
                // request and response lines and headers, but no bodies.
                Log.e("HttpLog", "" + s);
            }
        });
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);
        return loggingInterceptor;
    }

    public static MediaType formMediaType() {
        return MediaType.parse("application/x-www-form-urlencoded");
    }

    public static Request buildRequest(String url) {
        return buildRequestWithHeaders(url, null);
    }

    public static Request buildRequestWithHeaders(String url, Map<String, String> headers) {
        return buildRequestInternal(url, null, headers);
    }

    public static Request buildRequestWithBody(String url, RequestBody body) {
        return buildRequestInternal(url, body, null);
    }

    public static Request buildRequestWithBodyAndHeaders(String url, RequestBody body, Map<String, String> headers) {
        return buildRequestInternal(url, body, headers);
    }

    private static Request buildRequestInternal(
            String url, RequestBody body, Map<String, String> headers) {

        Request.Builder builder = new Request.Builder();

        builder.url(url);

        // Without a body the builder keeps OkHttp's default GET; with one the request becomes a
        // POST.
        if (body != null) {
            builder.post(body);
        }

        if (headers != null) {
            Iterator<Map.Entry<String, String>> iterator =
                    headers.entrySet().iterator();

            Map.Entry<String, String> entry;
            while (iterator.hasNext()) {
                entry = iterator.next();
                // header() replaces any earlier value for the same name, so names that differ only
                // in case keep the last one seen.
                builder.header(entry.getKey(), entry.getValue());
            }
        }

        return builder.build();
    }

    public static Call newCall(OkHttpClient client, Request request) {
        return client.newCall(request);
    }

    /**
     * Asynchronous: the callback runs on an OkHttp worker thread, not the main thread.
     */
    public static void enqueueCall(Call call, Callback callback) {
        call.enqueue(callback);
    }

    /**
     * Blocks the calling thread until the response arrives, so on Android it must not be called
     * from the main thread.
     */
    public static Response executeCall(Call call) throws IOException {
        return call.execute();
    }
}
