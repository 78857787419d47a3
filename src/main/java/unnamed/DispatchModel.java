package unnamed;

/**
 * Transport behind NetworkErrorHandler (paged lists).
 */
public interface DispatchModel extends Dispatcher {
}
