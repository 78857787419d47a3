package unnamed;

/** A screen's request callbacks under its own name; see DispatchCallback. */
public interface DataCallback extends DispatchCallback {
}
