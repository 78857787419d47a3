/*
 * Turns an OkHttp response into T and may fail with IOException while reading it.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Response;

public interface ResponseParser<T> {
    T parseResponse(Response response) throws IOException;
}
