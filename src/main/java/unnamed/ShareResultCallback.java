package unnamed;

/** Told by EditWbJsShareMenuDialog how a share ended ("success", "error", "cancel") and on which channel. */
public interface ShareResultCallback {
    void onShareResult(String situation, String shareType);
}
