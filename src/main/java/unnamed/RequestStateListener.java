package unnamed;

/** A screen's request callbacks under its own name; see DispatchCallback. */
public interface RequestStateListener extends DispatchCallback {
    default void onProgress(int progress, int max) {
    }
}
