/*
 * Binds the views of the H5ProductDetilActivity layout to the activity's fields. It also wires the
 * click listeners for that activity's clickable views. bind looks up each id in order, casts it to
 * the field's declared type, and stores it on the target. For the seven clickable views, bind also
 * records the view in a Bindings object and installs a debounced listener. That listener forwards
 * to doClick, onclcikBack or onclickRight. The returned Bindings is the matching Unbinder: its
 * unbind removes those seven listeners and nulls every field, and it may be called only once.
 */
package com.selnodex.itop.activity.hot;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;
import com.selnodex.itop.view.CustomWebView;
import com.selnodex.itop.view.MyScrollView;
import com.selnodex.itop.view.PercentageRing;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class H5ProductDetilActivity$$ViewBinder<T extends H5ProductDetilActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The Bindings object is created before any lookup so that each clickable view can be recorded
    // in it as soon as it is found; the same object is returned at the end as the Unbinder.
    Bindings<T> unbinder = createBindings(target);
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted description names
    // the field in that error. Every view here is therefore mandatory, and a layout missing any
    // one id aborts the whole bind.
    view = finder.findRequiredView(source, R.id.browser_progress_bar, "field 'progressBar'");
    // castView converts the found view to the field's declared type, here ProgressBar. A view of
    // another class fails with the same field description instead of assigning a wrong type.
    target.progressBar = finder.castView(view, R.id.browser_progress_bar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_read, "field 'tvRead'");
    target.tvRead = finder.castView(view, R.id.tv_read, "field 'tvRead'");
    view = finder.findRequiredView(source, R.id.ll_read, "field 'llRead'");
    target.llRead = finder.castView(view, R.id.ll_read, "field 'llRead'");
    view = finder.findRequiredView(source, R.id.tv_like, "field 'tvLike'");
    target.tvLike = finder.castView(view, R.id.tv_like, "field 'tvLike'");
    // The description names both the field and the method because this one view backs the llLike
    // field and a click handler.
    view = finder.findRequiredView(source, R.id.ll_like, "field 'llLike' and method 'doClick'");
    target.llLike = finder.castView(view, R.id.ll_like, "field 'llLike'");
    // The view is kept in Bindings so that clearFields can remove its listener later,
    // independently of the target field, which is nulled.
    unbinder.likeClickView = view;
    // Butter Knife's DebouncingOnClickListener ignores further clicks on any debounced view until
    // the main thread has processed the first click's re-enable post, so a rapid double tap runs
    // the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Five ids share this one doClick; the activity tells them apart by switching on
        // v.getId().
        target.doClick(v);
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
    view = finder.findRequiredView(source, R.id.tvbtn_follow, "field 'tvbtnFollow' and method 'doClick'");
    target.tvbtnFollow = finder.castView(view, R.id.tvbtn_follow, "field 'tvbtnFollow'");
    // Kept for clearFields, like the other recorded click views.
    unbinder.followClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.iv_collection_status, "field 'ivCollectionStatus'");
    target.ivCollectionStatus = finder.castView(view, R.id.iv_collection_status, "field 'ivCollectionStatus'");
    view = finder.findRequiredView(source, R.id.tv_collection_status, "field 'tvCollectionStatus'");
    target.tvCollectionStatus = finder.castView(view, R.id.tv_collection_status, "field 'tvCollectionStatus'");
    view = finder.findRequiredView(source, R.id.ll_collection, "field 'llCollection' and method 'doClick'");
    target.llCollection = finder.castView(view, R.id.ll_collection, "field 'llCollection'");
    // Recorded so its listener can be cleared on unbind.
    unbinder.collectionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'doClick'");
    target.llShare = finder.castView(view, R.id.ll_share, "field 'llShare'");
    // Recorded so its listener can be cleared on unbind.
    unbinder.shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_two, "field 'llTwo'");
    target.llTwo = finder.castView(view, R.id.ll_two, "field 'llTwo'");
    view = finder.findRequiredView(source, R.id.llbtn_send_comment, "field 'llbtnSendComment' and method 'doClick'");
    target.llbtnSendComment = finder.castView(view, R.id.llbtn_send_comment, "field 'llbtnSendComment'");
    // Recorded for unbind; this view sends the typed reply through doClick.
    unbinder.sendCommentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_btn, "field 'llBtn'");
    target.llBtn = finder.castView(view, R.id.ll_btn, "field 'llBtn'");
    view = finder.findRequiredView(source, R.id.et_reply, "field 'etReply'");
    target.etReply = finder.castView(view, R.id.et_reply, "field 'etReply'");
    view = finder.findRequiredView(source, R.id.comment_btn, "field 'commentBtn'");
    target.commentBtn = finder.castView(view, R.id.comment_btn, "field 'commentBtn'");
    view = finder.findRequiredView(source, R.id.rl_bottom, "field 'rlBottom'");
    target.rlBottom = finder.castView(view, R.id.rl_bottom, "field 'rlBottom'");
    view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
    target.rl = finder.castView(view, R.id.rl, "field 'rl'");
    view = finder.findRequiredView(source, R.id.default_toolbar_view, "field 'defaultToolbarView'");
    // The field is declared as plain View, so the found view is assigned without castView.
    target.defaultToolbarView = view;
    // This description names onclcikBack, the handler the listener below calls instead of doClick.
    view = finder.findRequiredView(source, R.id.returnBack, "field 'returnBack' and method 'onclcikBack'");
    target.returnBack = finder.castView(view, R.id.returnBack, "field 'returnBack'");
    unbinder.backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The back handler takes no argument, so the clicked View is not passed on.
        target.onclcikBack();
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg'");
    target.toolbarRightImg = finder.castView(view, R.id.toolbar_right_img, "field 'toolbarRightImg'");
    view = finder.findRequiredView(source, R.id.toolbar_right_btn, "field 'toolbarRightBtn'");
    target.toolbarRightBtn = finder.castView(view, R.id.toolbar_right_btn, "field 'toolbarRightBtn'");
    view = finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv' and method 'onclickRight'");
    target.toolbarRightTv = finder.castView(view, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
    // Recorded so clearFields can detach the onclickRight listener.
    unbinder.rightTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Like the back handler, onclickRight is called without the View.
        target.onclickRight();
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar_layout, "field 'toolbarLayout'");
    target.toolbarLayout = finder.castView(view, R.id.toolbar_layout, "field 'toolbarLayout'");
    view = finder.findRequiredView(source, R.id.mNestedScrollView, "field 'mNestedScrollView'");
    target.mNestedScrollView = finder.castView(view, R.id.mNestedScrollView, "field 'mNestedScrollView'");
    view = finder.findRequiredView(source, R.id.tv_article_txt, "field 'tvArticleTxt'");
    target.tvArticleTxt = finder.castView(view, R.id.tv_article_txt, "field 'tvArticleTxt'");
    view = finder.findRequiredView(source, R.id.circular_progress_bar, "field 'circularProgressBar'");
    target.circularProgressBar = finder.castView(view, R.id.circular_progress_bar, "field 'circularProgressBar'");
    view = finder.findRequiredView(source, R.id.iv_xiaoli, "field 'ivXiaoli'");
    target.ivXiaoli = finder.castView(view, R.id.iv_xiaoli, "field 'ivXiaoli'");
    view = finder.findRequiredView(source, R.id.ll_xiaoli, "field 'llXiaoli'");
    target.llXiaoli = finder.castView(view, R.id.ll_xiaoli, "field 'llXiaoli'");
    view = finder.findRequiredView(source, R.id.mLl, "field 'mLl'");
    target.mLl = finder.castView(view, R.id.mLl, "field 'mLl'");
    // By now all forty fields are assigned and all seven listeners installed; a failed lookup
    // earlier would have thrown before reaching this return.
    return unbinder;
  }

  /**
   * Protected factory: a subclass binder can override it to return its own Bindings subclass,
   * whose clearFields can clear extra fields.
   */
  protected Bindings<T> createBindings(T target) {
    return new Bindings<T>(target);
  }

  /**
   * Bindings holds the bound activity plus the seven clickable views, so their listeners can be
   * detached on unbind.
   */
  public static class Bindings<T extends H5ProductDetilActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind; a null value marks the bindings as already cleared.
     */
    private T target;

    View likeClickView;

    View followClickView;

    View collectionClickView;

    View shareClickView;

    View sendCommentClickView;

    View backClickView;

    View rightTextClickView;

    protected Bindings(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind, or any unbind after the first, throws instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Fields are cleared before target is nulled because clearFields needs the activity
      // reference.
      clearFields(target);
      target = null;
    }

    /**
     * Each recorded click view gets its listener set to null before the matching field is nulled.
     * This drops the listener closures, which hold the activity, while every bound field on the
     * activity is released.
     */
    protected void clearFields(T target) {
      target.progressBar = null;
      target.tvTime = null;
      target.tvRead = null;
      target.llRead = null;
      target.tvLike = null;
      likeClickView.setOnClickListener(null);
      target.llLike = null;
      target.ivLike = null;
      target.tvWrite = null;
      target.llWrite = null;
      target.ivAuthorHead = null;
      target.tvAuthorName = null;
      followClickView.setOnClickListener(null);
      target.tvbtnFollow = null;
      target.recyclerView = null;
      target.swipeRefreshLayout = null;
      target.ivCollectionStatus = null;
      target.tvCollectionStatus = null;
      collectionClickView.setOnClickListener(null);
      target.llCollection = null;
      shareClickView.setOnClickListener(null);
      target.llShare = null;
      target.llTwo = null;
      sendCommentClickView.setOnClickListener(null);
      target.llbtnSendComment = null;
      target.llBtn = null;
      target.etReply = null;
      target.commentBtn = null;
      target.rlBottom = null;
      target.rl = null;
      target.defaultToolbarView = null;
      backClickView.setOnClickListener(null);
      target.returnBack = null;
      target.toolbarRightImg = null;
      target.toolbarRightBtn = null;
      rightTextClickView.setOnClickListener(null);
      target.toolbarRightTv = null;
      target.toolbarTitle = null;
      target.toolbarLayout = null;
      target.mNestedScrollView = null;
      target.tvArticleTxt = null;
      target.circularProgressBar = null;
      target.ivXiaoli = null;
      target.llXiaoli = null;
      target.mLl = null;
    }
  }
}
