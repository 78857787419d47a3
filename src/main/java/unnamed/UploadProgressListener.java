package unnamed;

/** Percent (0-100) of a chunked upload sent so far, on the main thread. */
public interface UploadProgressListener {
    void onProgress(int percent);
}
