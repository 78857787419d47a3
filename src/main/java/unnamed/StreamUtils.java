package unnamed;

import java.io.Closeable;
import java.io.IOException;

/** Stream helpers. */
public class StreamUtils {

    /** Closes quietly; a null stream is ignored. */
    public static void close(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
