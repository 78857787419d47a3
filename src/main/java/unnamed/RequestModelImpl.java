/*
 * Sends form POSTs, GETs with query parameters and multipart file uploads through
 * OkHttpClientUtil's client. It reports each result to one ResponseListener on the main thread.
 * Every path ends in execute or deliverFailure, and both post to the same main-thread Handler. The
 * listener therefore sees onStatus(true), then handleError with the raw body or onFailure, then
 * onStatus(false). Early failures, such as a bad URL or a missing file, skip onStatus(true).
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends requests with the shared OkHttpClientUtil client (cookie session) and hands every answer
 * back to the listener on the main thread: onStatus(true) first, then handleError with the raw
 * body or onFailure with the network error, then onStatus(false).
 */
public class RequestModelImpl implements RequestModel {
    /**
     * Shared by all instances; posting here moves OkHttp's background-thread callbacks onto the
     * main thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final ResponseListener listener;

    public RequestModelImpl(ResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void sendParams(int apiCode, Context context, String url, Map<String, String> params) {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                // FormBody.Builder.add needs a non-null value, so null values are sent as empty
                // fields.
                form.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
        }
        execute(apiCode, new Request.Builder().url(url).post(form.build()).build());
    }

    @Override
    public void sendRequest(int apiCode, Context context, String url, Map<String, String> params) {
        HttpUrl parsed = HttpUrl.parse(url);
        // HttpUrl.parse returns null for text it cannot read as an http or https URL.
        if (parsed == null) {
            deliverFailure(apiCode, "bad url: " + url);
            return;
        }
        HttpUrl.Builder builder = parsed.newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                // addQueryParameter encodes the key and the value itself.
                builder.addQueryParameter(e.getKey(), e.getValue());
            }
        }
        execute(apiCode, new Request.Builder().url(builder.build()).get().build());
    }

    /**
     * Uploads the file at filePath as the multipart part "file".
     */
    @Override
    public void sendText(int apiCode, Context context, String url, String filePath) {
        // A null path becomes "", which isFile rejects, so no upload starts without an existing
        // file.
        File file = new File(filePath == null ? "" : filePath);
        if (!file.isFile()) {
            deliverFailure(apiCode, "文件不存在");
            return;
        }
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        execute(apiCode, new Request.Builder().url(url).post(body).build());
    }

    protected void execute(final int apiCode, Request request) {
        // Posted before enqueue, so on the main queue this status runs before any result that is
        // posted later.
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                listener.onStatus(apiCode, true);
            }
        });
        OkHttpClientUtil.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverFailure(apiCode, e.getMessage() == null ? e.toString() : e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    // A status outside 2xx counts as a failure, and the response is closed because
                    // its body is never read.
                    deliverFailure(apiCode, "HTTP " + response.code());
                    response.close();
                    return;
                }
                final String body;
                try {
                    // string reads the whole body and closes it.
                    body = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    deliverFailure(apiCode, e.getMessage() == null ? e.toString() : e.getMessage());
                    return;
                }
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        // Every 2xx answer goes to handleError as raw text; telling server errors
                        // apart from data is left to the listener.
                        listener.handleError(apiCode, body);
                        listener.onStatus(apiCode, false);
                    }
                });
            }
        });
    }

    private void deliverFailure(final int apiCode, final String message) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                listener.onFailure(apiCode, message);
                listener.onStatus(apiCode, false);
            }
        });
    }
}
