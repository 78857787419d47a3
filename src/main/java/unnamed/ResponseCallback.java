package unnamed;

/**
 * Receives the result of a LocalStore operation or of a FormRequest.
 */
public interface ResponseCallback<T> {
    void onResult(T result);
}
