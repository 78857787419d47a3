package unnamed;

/** Told by MediaUploader how preparing the chosen video ended. */
public interface VideoCallback {
    void uploadVideo();

    void onCompressFailed(String errorMsg);
}
