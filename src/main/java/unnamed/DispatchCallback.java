package unnamed;

/**
 * What a paged-list screen hands to NetworkErrorHandler: first page (apiCode 1) and next page
 * (apiCode 2) answers; errors and loading state as in RequestCallback2. Screens override what
 * they use.
 */
public interface DispatchCallback extends RequestCallback2 {
    default void onFirstResult(int apiCode, String data) {
    }

    default void onSecondResult(int apiCode, String data) {
    }

    /** Requests the first page again. */
    default void loadFirstPage() {
    }

    /** Requests the next page. */
    default void loadNextPage() {
    }

    /** The list was scrolled to its end. */
    default void onReachBottom() {
    }
}
