package unnamed;

/** A screen's request callbacks under its own name; see DispatchCallback. */
public interface RequestStatusListener extends DispatchCallback {
    default void onRequestProgress(int apiCode, int progress) {
    }
}
