package unnamed;

/** A screen's request callbacks under its own name; see DispatchCallback. */
public interface SelectionListener extends DispatchCallback {
    default void onSelected(String value) {
    }
}
