/*
 * Binds the views of HotProductDetilActivity's layout to the activity's fields and routes taps on
 * five of them to its doClick method. bind looks up each view by resource id in the given source
 * through the Finder and casts it to the type of the field it fills. For each clickable view, bind
 * also records the view on the returned unbinder and attaches a debouncing listener. The unbinder
 * keeps the target until unbind clears every field and detaches those five listeners; after that,
 * a second unbind throws. Every lookup is required, so bind can only run once the layout exists in
 * the source.
 */
package com.selnodex.itop.activity.hot;

import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;
import com.selnodex.itop.view.PercentageRing;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife ViewBinder for HotProductDetilActivity. The type bound T extends the activity, so
 * the same code can bind a subclass, and every field it writes must be reachable from this
 * package.
 */
public class HotProductDetilActivity$$ViewBinder<T extends HotProductDetilActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each click-bound view can be recorded on it as soon as it
    // is found.
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // defaultToolbarView is declared as a plain View, so the found view is stored directly without
    // a castView step.
    target.defaultToolbarView = finder.findRequiredView(source, R.id.default_toolbar_view, "field 'defaultToolbarView'");
    view = finder.findRequiredView(source, R.id.return_iv, "field 'returnBack'");
    // castView returns the view as the field's declared type, here an ImageView. The id and
    // description are passed again so that a type mismatch names this field.
    target.returnBack = finder.castView(view, R.id.return_iv, "field 'returnBack'");
    view = finder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg'");
    target.toolbarRightImg = finder.castView(view, R.id.toolbar_right_img, "field 'toolbarRightImg'");
    view = finder.findRequiredView(source, R.id.toolbar_right_btn, "field 'toolbarRightBtn'");
    target.toolbarRightBtn = finder.castView(view, R.id.toolbar_right_btn, "field 'toolbarRightBtn'");
    view = finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
    target.toolbarRightTv = finder.castView(view, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
    view = finder.findRequiredView(source, R.id.toolbar_title_tv, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title_tv, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar_layout, "field 'toolbarLayout'");
    target.toolbarLayout = finder.castView(view, R.id.toolbar_layout, "field 'toolbarLayout'");
    view = finder.findRequiredView(source, R.id.comment_btn, "field 'commentBtn'");
    target.commentBtn = finder.castView(view, R.id.comment_btn, "field 'commentBtn'");
    // This view both fills a field and triggers doClick, so the description names both. The same
    // pattern repeats for ll_share, ll_like, tvbtn_follow and llbtn_send_comment.
    view = finder.findRequiredView(source, R.id.ll_collection, "field 'llCollection' and method 'doClick'");
    target.llCollection = finder.castView(view, R.id.ll_collection, "field 'llCollection'");
    // The raw view is kept on the unbinder so clearFields can detach its listener without going
    // through the target's field.
    unbinder.collectionView = view;
    // ButterKnife's debouncing listener ignores further clicks until it re-enables itself on the
    // main thread, so a quick double tap reaches doClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so doClick can switch on its id. target is final so this
        // anonymous listener can capture it.
        target.doClick(p0);
      }
    });
    // Share button: bound to a field and routed to doClick like the collection view above.
    view = finder.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'doClick'");
    target.llShare = finder.castView(view, R.id.ll_share, "field 'llShare'");
    unbinder.shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_bottom, "field 'rlBottom'");
    target.rlBottom = finder.castView(view, R.id.rl_bottom, "field 'rlBottom'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_read, "field 'tvRead'");
    target.tvRead = finder.castView(view, R.id.tv_read, "field 'tvRead'");
    view = finder.findRequiredView(source, R.id.ll_read, "field 'llRead'");
    target.llRead = finder.castView(view, R.id.ll_read, "field 'llRead'");
    view = finder.findRequiredView(source, R.id.tv_like, "field 'tvLike'");
    target.tvLike = finder.castView(view, R.id.tv_like, "field 'tvLike'");
    // Like button: its view is also kept on the unbinder and routed to doClick.
    view = finder.findRequiredView(source, R.id.ll_like, "field 'llLike' and method 'doClick'");
    target.llLike = finder.castView(view, R.id.ll_like, "field 'llLike'");
    unbinder.likeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_like, "field 'ivLike'");
    target.ivLike = finder.castView(view, R.id.iv_like, "field 'ivLike'");
    view = finder.findRequiredView(source, R.id.tv_write, "field 'tvWrite'");
    target.tvWrite = finder.castView(view, R.id.tv_write, "field 'tvWrite'");
    view = finder.findRequiredView(source, R.id.ll_write, "field 'llWrite'");
    target.llWrite = finder.castView(view, R.id.ll_write, "field 'llWrite'");
    view = finder.findRequiredView(source, R.id.iv_author_head, "field 'ivAuthorHead'");
    target.ivAuthorHead = finder.castView(view, R.id.iv_author_head, "field 'ivAuthorHead'");
    view = finder.findRequiredView(source, R.id.tv_author_name, "field 'tvAuthorName'");
    target.tvAuthorName = finder.castView(view, R.id.tv_author_name, "field 'tvAuthorName'");
    // Follow button: the field is an ImageView in the activity, and the view is also routed to
    // doClick.
    view = finder.findRequiredView(source, R.id.tvbtn_follow, "field 'tvbtnFollow' and method 'doClick'");
    target.tvbtnFollow = finder.castView(view, R.id.tvbtn_follow, "field 'tvbtnFollow'");
    unbinder.followView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    // castView returns the type declared on the activity field, which is a WebView for this id.
    view = finder.findRequiredView(source, R.id.tv_article_txt, "field 'tvArticleTxt'");
    target.tvArticleTxt = finder.castView(view, R.id.tv_article_txt, "field 'tvArticleTxt'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.page_status_icon_iv, "field 'pageStatusIconIv'");
    target.pageStatusIconIv = finder.castView(view, R.id.page_status_icon_iv, "field 'pageStatusIconIv'");
    view = finder.findRequiredView(source, R.id.page_status_text_tv, "field 'pageStatusTextTv'");
    target.pageStatusTextTv = finder.castView(view, R.id.page_status_text_tv, "field 'pageStatusTextTv'");
    view = finder.findRequiredView(source, R.id.refresh_again_tv, "field 'refreshAgainTv'");
    target.refreshAgainTv = finder.castView(view, R.id.refresh_again_tv, "field 'refreshAgainTv'");
    view = finder.findRequiredView(source, R.id.refresh_again_btn, "field 'refreshAgainBtn'");
    target.refreshAgainBtn = finder.castView(view, R.id.refresh_again_btn, "field 'refreshAgainBtn'");
    view = finder.findRequiredView(source, R.id.go_top, "field 'goTop'");
    target.goTop = finder.castView(view, R.id.go_top, "field 'goTop'");
    view = finder.findRequiredView(source, R.id.et_reply, "field 'etReply'");
    target.etReply = finder.castView(view, R.id.et_reply, "field 'etReply'");
    view = finder.findRequiredView(source, R.id.ll_two, "field 'llTwo'");
    target.llTwo = finder.castView(view, R.id.ll_two, "field 'llTwo'");
    // Send-comment button: the last of the five click-bound views recorded on the unbinder.
    view = finder.findRequiredView(source, R.id.llbtn_send_comment, "field 'llbtnSendComment' and method 'doClick'");
    target.llbtnSendComment = finder.castView(view, R.id.llbtn_send_comment, "field 'llbtnSendComment'");
    unbinder.sendCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_collection_status, "field 'ivCollectionStatus'");
    target.ivCollectionStatus = finder.castView(view, R.id.iv_collection_status, "field 'ivCollectionStatus'");
    view = finder.findRequiredView(source, R.id.ll_btn, "field 'llBtn'");
    target.llBtn = finder.castView(view, R.id.ll_btn, "field 'llBtn'");
    view = finder.findRequiredView(source, R.id.tv_collection_status, "field 'tvCollectionStatus'");
    target.tvCollectionStatus = finder.castView(view, R.id.tv_collection_status, "field 'tvCollectionStatus'");
    view = finder.findRequiredView(source, R.id.mNestedScrollView, "field 'mNestedScrollView'");
    target.mNestedScrollView = finder.castView(view, R.id.mNestedScrollView, "field 'mNestedScrollView'");
    // The view is cast to the video player type declared on mVideocontroller.
    view = finder.findRequiredView(source, R.id.videocontroller, "field 'mVideocontroller'");
    target.mVideocontroller = finder.castView(view, R.id.videocontroller, "field 'mVideocontroller'");
    view = finder.findRequiredView(source, R.id.fl_webView, "field 'flWebView'");
    target.flWebView = finder.castView(view, R.id.fl_webView, "field 'flWebView'");
    view = finder.findRequiredView(source, R.id.rl_hot_product_detail, "field 'rlHotProductDetail'");
    target.rlHotProductDetail = finder.castView(view, R.id.rl_hot_product_detail, "field 'rlHotProductDetail'");
    // The view is cast to the app's PercentageRing, whose completion callback the activity uses to
    // report read earnings.
    view = finder.findRequiredView(source, R.id.circular_progress_bar, "field 'circularProgressBar'");
    target.circularProgressBar = finder.castView(view, R.id.circular_progress_bar, "field 'circularProgressBar'");
    view = finder.findRequiredView(source, R.id.iv_xiaoli, "field 'ivXiaoli'");
    target.ivXiaoli = finder.castView(view, R.id.iv_xiaoli, "field 'ivXiaoli'");
    view = finder.findRequiredView(source, R.id.ll_xiaoli, "field 'llXiaoli'");
    target.llXiaoli = finder.castView(view, R.id.ll_xiaoli, "field 'llXiaoli'");
    // The caller keeps this unbinder and calls unbind once the activity's views are no longer
    // used.
    return unbinder;
  }

  /**
   * This method is protected, so a subclass binder can return its own ActivityUnbinder that clears
   * extra fields.
   */
  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<T>(target);
  }

  /**
   * Holds the bound activity and the five views that got click listeners, so the bindings can be
   * undone once.
   */
  public static class ActivityUnbinder<T extends HotProductDetilActivity> implements Unbinder {
    /**
     * A null target means unbind has already run.
     */
    private T target;

    /**
     * The views below are set by bind and read by clearFields. They are package-private so the
     * enclosing binder can assign them directly.
     */
    View collectionView;

    View shareView;

    View likeView;

    View followView;

    View sendCommentView;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    /**
     * final, so subclasses can change what is cleared but not the one-shot check.
     */
    @Override
    public final void unbind() {
      // The second and any later call throws, because target is nulled at the end of the first
      // call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // clearFields must run before target is nulled, because it writes through that reference.
      clearFields(target);
      target = null;
    }

    /**
     * Nulls every bound field on the target. Each click-bound view gets setOnClickListener(null)
     * just before its field is cleared, because the listener captures the activity and a view that
     * outlives it would otherwise keep it reachable.
     */
    protected void clearFields(T target) {
      target.defaultToolbarView = null;
      target.returnBack = null;
      target.toolbarRightImg = null;
      target.toolbarRightBtn = null;
      target.toolbarRightTv = null;
      target.toolbarTitle = null;
      target.toolbarLayout = null;
      target.commentBtn = null;
      collectionView.setOnClickListener(null);
      target.llCollection = null;
      shareView.setOnClickListener(null);
      target.llShare = null;
      target.rlBottom = null;
      target.tvTitle = null;
      target.tvTime = null;
      target.tvRead = null;
      target.llRead = null;
      target.tvLike = null;
      likeView.setOnClickListener(null);
      target.llLike = null;
      target.ivLike = null;
      target.tvWrite = null;
      target.llWrite = null;
      target.ivAuthorHead = null;
      target.tvAuthorName = null;
      followView.setOnClickListener(null);
      target.tvbtnFollow = null;
      target.tvArticleTxt = null;
      target.recyclerView = null;
      target.mSwipeRefreshLayout = null;
      target.pageStatusIconIv = null;
      target.pageStatusTextTv = null;
      target.refreshAgainTv = null;
      target.refreshAgainBtn = null;
      target.goTop = null;
      target.etReply = null;
      target.llTwo = null;
      sendCommentView.setOnClickListener(null);
      target.llbtnSendComment = null;
      target.ivCollectionStatus = null;
      target.llBtn = null;
      target.tvCollectionStatus = null;
      target.mNestedScrollView = null;
      target.mVideocontroller = null;
      target.flWebView = null;
      target.rlHotProductDetail = null;
      target.circularProgressBar = null;
      target.ivXiaoli = null;
      target.llXiaoli = null;
    }
  }
}
