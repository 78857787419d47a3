package unnamed;

/** A screen's request callbacks under its own name; see DispatchCallback. */
public interface RefreshLoadView extends DispatchCallback {
    default void onPageStart(int page) {
    }
}
