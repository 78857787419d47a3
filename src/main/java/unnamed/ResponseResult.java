package unnamed;

/**
 * Outcome of a BaseRequest: the parsed value or the error.
 */
public class ResponseResult<T> {
    private final T value;
    private final ApiException error;

    public ResponseResult(T value) {
        this.value = value;
        this.error = null;
    }

    public ResponseResult(ApiException error) {
        this.value = null;
        this.error = error;
    }
}
