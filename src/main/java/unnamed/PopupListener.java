package unnamed;

/** A screen's request callbacks under its own name (see DispatchCallback), told the value picked in a popup. */
public interface PopupListener extends DispatchCallback {
    void onSelected(String value);

    default void onLoadStart() {
    }

    default void onFinish() {
    }
}
