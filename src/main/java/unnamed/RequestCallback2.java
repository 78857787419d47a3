package unnamed;

/**
 * What a screen hands to ApiErrorHandler: the routed answers of its requests, told apart by
 * apiCode. Screens override what they use.
 */
public interface RequestCallback2 {
    default void onResult(int apiCode, String data) {
    }

    /** The server answered with an error; message is the server's text. */
    default void onError(int apiCode, String message) {
    }

    /** The request got no answer (network). */
    default void onFailure(int apiCode, String message) {
    }

    default void onStatus(int apiCode, boolean loading) {
    }

    /** Sends the request numbered apiCode. */
    default void requestData(int apiCode) {
    }
}
