/*
 * Unchecked exception that carries an int error code, such as one of the ErrorCode constants, plus
 * a message. Instances come either from the public constructor or from Builder, which fills the
 * private fields of an exception it creates up front.
 */
package unnamed;

public class ApiException extends RuntimeException {
    private String message;
    private int code;

    private ApiException() {
        super();
    }

    public ApiException(int code, String message) {
        super(message);
        // The message is kept both here and in the superclass. setDetailMessage and the Builder
        // change only this field, so getMessage() keeps the constructor's text, or returns null
        // for a Builder-made exception.
        this.message = message;
        this.code = code;
    }

    public String getDetailMessage() {
        return message;
    }

    public void setDetailMessage(String message) {
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Each error kind has its own distinct code value.
     */
    public static final class ErrorCode {
        public static final int NETWORK_ERROR = 1;
        public static final int TIMEOUT = 2;
        public static final int JSON_PARSE = 3;
        public static final int SERVER_ERROR = 4;
        public static final int CANCELLED = 5;
        public static final int OTHER = 6;
    }

    public static class Builder {
        private ApiException exception;

        public Builder() {
            exception = new ApiException();
        }

        public Builder setMessage(String message) {
            exception.message = message;
            return this;
        }

        public Builder setCode(int code) {
            exception.code = code;
            return this;
        }

        public ApiException build() {
            return exception;
        }
    }
}
