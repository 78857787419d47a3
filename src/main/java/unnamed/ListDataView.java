package unnamed;

import com.selnodex.itop.model.ArticleHotCommetBean;

/**
 * A screen with an article comment list: paged comments, plus the reply chosen in
 * ArticleHotCommentAdapter.
 */
public interface ListDataView extends DispatchCallback {
    void onItemClick(boolean isReply, int replyType, ArticleHotCommetBean comment);
}
