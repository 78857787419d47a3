package unnamed;

/** A screen's request callbacks under its own name; see DispatchCallback. */
public interface PopupListener extends DispatchCallback {
    default void onLoadStart() {
    }

    default void onFinish() {
    }
}
