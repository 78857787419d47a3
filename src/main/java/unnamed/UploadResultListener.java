package unnamed;

/**
 * End of a chunked upload, on the main thread; T is the parsed answer of the server.
 */
public interface UploadResultListener<T> {
    void onFailure(Exception error);

    void onSuccess(T result);

    /** The same file was uploaded before; objectKey is the answer kept then. */
    void onAlreadyUploaded(String objectKey, T result);
}
