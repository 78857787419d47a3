package unnamed;

/**
 * Told by the DefaultLoadMoreView footer that the user asked for more.
 */
public interface LoadMoreListener {
    void onLoadMore();
}
