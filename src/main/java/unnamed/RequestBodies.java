package unnamed;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Bodies of the app's uploads: raw file blocks, and ready-encoded form strings.
 */
public class RequestBodies {
    public static final MediaType MEDIA_TYPE = MediaType.parse("application/octet-stream");
    private static final MediaType FORM = MediaType.parse("application/x-www-form-urlencoded");

    public static RequestBody create(String form) {
        return RequestBody.create(FORM, form);
    }
}
