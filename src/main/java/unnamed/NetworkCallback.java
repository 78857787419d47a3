package unnamed;

/** A screen's request callbacks under its own name; see DispatchCallback. */
public interface NetworkCallback extends DispatchCallback {
    default void onPageStart(int page) {
    }
}
