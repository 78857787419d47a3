/*
 * Callback contract that takes either a request or a configured OkHttp client.
 */
package unnamed;

import okhttp3.OkHttpClient;

public interface RequestHandler {
    void handleRequest(BaseRequest req);

    void handleClient(OkHttpClient client);
}
