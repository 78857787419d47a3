package unnamed;

/** A screen's request callbacks under its own name; see DispatchCallback. */
public interface RequestCallback extends DispatchCallback {
    /** The hosted page reports its order status. */
    default void onStatus(Object status) {
    }
}
