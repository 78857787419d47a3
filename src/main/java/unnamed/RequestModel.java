package unnamed;

import android.content.Context;

import java.util.Map;

/**
 * Transport behind ApiErrorHandler: form POST, GET with query, and file upload.
 */
public interface RequestModel {
    void sendParams(int apiCode, Context context, String url, Map<String, String> params);

    void sendRequest(int apiCode, Context context, String url, Map<String, String> params);

    void sendText(int apiCode, Context context, String url, String filePath);
}
