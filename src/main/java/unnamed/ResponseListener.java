package unnamed;

/**
 * Receives what a RequestModel/DispatchModel got back, on the main thread: the raw body of every
 * answer, network failures, and the loading state around each request.
 */
public interface ResponseListener {
    void handleError(int apiCode, String rawData);

    void onFailure(int apiCode, String errorMessage);

    void onStatus(int apiCode, boolean status);
}
