/*
 * getClient builds the client lazily on first use and reuses it afterwards; post, get and upload
 * only build a Request and hand it to enqueue. enqueue runs the call on OkHttp's threads, reads
 * the whole response there, and posts the outcome to MAIN: onSuccess for a 2xx status, onFailure
 * with the status and body otherwise, or onFailure with 0 and the exception text when no response
 * arrived.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.selnodex.itop.comm.AppContext;
import com.selnodex.itop.http.cookie.store.PersistentCookieStore;
import com.selnodex.itop.http.type2.OkHttpResponseHandler;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The app's one OkHttpClient (session cookies in PersistentCookieStore through
 * PersistentCookieJar) and plain post/get/upload calls answering on the main thread.
 */
public class OkHttpClientUtil {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static OkHttpClient client;

    /**
     * Synchronized so concurrent first calls cannot build two clients, each with its own cookie
     * jar.
     */
    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .cookieJar(new PersistentCookieJar(new PersistentCookieStore(AppContext.getInstance())))
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    public static void post(String url, Map<String, String> params, OkHttpResponseHandler handler) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            // A null value is sent as an empty field; the map itself must not be null.
            form.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
        }
        enqueue(new Request.Builder().url(url).post(form.build()).build(), handler);
    }

    public static void get(String url, OkHttpResponseHandler handler) {
        enqueue(new Request.Builder().url(url).get().build(), handler);
    }

    public static void upload(String url, File file, OkHttpResponseHandler handler) throws IOException {
        // Checked up front, so an unreadable file throws to the caller synchronously and the
        // handler is never called.
        if (!file.canRead()) {
            throw new IOException("cannot read " + file);
        }
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        enqueue(new Request.Builder().url(url).post(body).build(), handler);
    }

    private static void enqueue(Request request, final OkHttpResponseHandler handler) {
        getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        // Status 0 marks that no HTTP response arrived; a null message becomes
                        // "null".
                        handler.onFailure(0, String.valueOf(e.getMessage()));
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final int code = response.code();
                // Read here, off the main thread, because string() does network I/O and the body
                // can be consumed only once; it also closes the body.
                final String body = response.body() == null ? "" : response.body().string();
                final boolean ok = response.isSuccessful();
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (ok) {
                            handler.onSuccess(code, body);
                        } else {
                            // A 404 with an error page, for example, reaches onFailure(404, page
                            // text).
                            handler.onFailure(code, body);
                        }
                    }
                });
            }
        });
    }
}
