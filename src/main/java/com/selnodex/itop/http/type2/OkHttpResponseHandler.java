package com.selnodex.itop.http.type2;

/**
 * Result of an OkHttpClientUtil call, delivered on the main thread.
 */
public interface OkHttpResponseHandler {
    void onSuccess(int statusCode, String body);

    void onFailure(int statusCode, String message);
}
