/*
 * Looks up each view the detail activity's fields need by its resource id, casts it to the field's
 * declared type and assigns it straight into the activity. The edit, shelves and delete containers
 * also get a debouncing click listener that forwards to the activity's single onClick. bind
 * returns an ActivityUnbinder that holds the activity and those three clickable views. Its unbind
 * nulls every bound field and detaches the three listeners, and it can run only once. Each quoted
 * description names the field in the error ButterKnife raises when a required id is absent from
 * the layout.
 */
package com.selnodex.itop.activity.mine;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class MyZiXunProductDetilActivity$$ViewBinder<T extends MyZiXunProductDetilActivity>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded on it as
    // soon as it is wired. createUnbinder is the hook that lets a subclass of this binder supply
    // its own unbinder type.
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    // The field is declared as a plain View, so the found view is assigned with a direct cast and
    // needs no castView.
    target.defaultToolbarView = (View) finder.findRequiredView(source, R.id.default_toolbar_view,"field 'defaultToolbarView'");
    // castView converts the found view to the field's type, here an ImageView. The id and
    // description are passed again so a type mismatch reports which field failed.
    target.returnBack = finder.castView(finder.findRequiredView(source, R.id.return_back, "field 'returnBack'"), R.id.return_back, "field 'returnBack'");
    target.toolbarRightImg = finder.castView(finder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg'"), R.id.toolbar_right_img, "field 'toolbarRightImg'");
    target.toolbarRightBtn = finder.castView(finder.findRequiredView(source, R.id.toolbar_right_btn, "field 'toolbarRightBtn'"), R.id.toolbar_right_btn, "field 'toolbarRightBtn'");
    target.toolbarRightTv = finder.castView(finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'"), R.id.toolbar_right_tv, "field 'toolbarRightTv'");
    target.toolbarTitle = finder.castView(finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarLayout = finder.castView(finder.findRequiredView(source, R.id.toolbar_layout, "field 'toolbarLayout'"), R.id.toolbar_layout, "field 'toolbarLayout'");
    target.ivbtnEdit = finder.castView(finder.findRequiredView(source, R.id.ivbtn_edit, "field 'ivbtnEdit'"), R.id.ivbtn_edit, "field 'ivbtnEdit'");
    View view;
    // The same view instance is needed three times: as the field, as the unbinder's record and as
    // the listener owner. Holding it in a local avoids a second lookup.
    view = finder.findRequiredView(source, R.id.llbtn_edit, "field 'llbtnEdit' and method 'onClick'");
    target.llbtnEdit = finder.castView(view, R.id.llbtn_edit, "field 'llbtnEdit'");
    // Stored on the unbinder because unbind nulls target.llbtnEdit, yet must still reach this view
    // afterwards to remove its listener.
    unbinder.editView = view;
    // DebouncingOnClickListener ignores further taps until it re-enables itself on the main
    // thread, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable containers forward to the one onClick, which tells them apart by
        // view id.
        target.onClick(p0);
      }
    });
    target.ivbtnShelves = finder.castView(finder.findRequiredView(source, R.id.ivbtn_shelves, "field 'ivbtnShelves'"), R.id.ivbtn_shelves, "field 'ivbtnShelves'");
    target.tvShelves = finder.castView(finder.findRequiredView(source, R.id.tv_shelves, "field 'tvShelves'"), R.id.tv_shelves, "field 'tvShelves'");
    View view1;
    view1 = finder.findRequiredView(source, R.id.llbtn_shelves, "field 'llbtnShelves' and method 'onClick'");
    target.llbtnShelves = finder.castView(view1, R.id.llbtn_shelves, "field 'llbtnShelves'");
    // Kept for the same reason as editView: the listener must be detachable after the field is
    // cleared.
    unbinder.shelvesView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBtn = finder.castView(finder.findRequiredView(source, R.id.ll_btn, "field 'llBtn'"), R.id.ll_btn, "field 'llBtn'");
    target.rlBottom = finder.castView(finder.findRequiredView(source, R.id.rl_bottom, "field 'rlBottom'"), R.id.rl_bottom, "field 'rlBottom'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.tvTime = finder.castView(finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
    target.tvRead = finder.castView(finder.findRequiredView(source, R.id.tv_read, "field 'tvRead'"), R.id.tv_read, "field 'tvRead'");
    target.llRead = finder.castView(finder.findRequiredView(source, R.id.ll_read, "field 'llRead'"), R.id.ll_read, "field 'llRead'");
    target.tvLike = finder.castView(finder.findRequiredView(source, R.id.tv_like, "field 'tvLike'"), R.id.tv_like, "field 'tvLike'");
    target.llLike = finder.castView(finder.findRequiredView(source, R.id.ll_like, "field 'llLike'"), R.id.ll_like, "field 'llLike'");
    target.tvWrite = finder.castView(finder.findRequiredView(source, R.id.tv_write, "field 'tvWrite'"), R.id.tv_write, "field 'tvWrite'");
    target.llWrite = finder.castView(finder.findRequiredView(source, R.id.ll_write, "field 'llWrite'"), R.id.ll_write, "field 'llWrite'");
    target.tvbtnFollow = finder.castView(finder.findRequiredView(source, R.id.tvbtn_follow, "field 'tvbtnFollow'"), R.id.tvbtn_follow, "field 'tvbtnFollow'");
    target.ivAuthorHead = finder.castView(finder.findRequiredView(source, R.id.iv_author_head, "field 'ivAuthorHead'"), R.id.iv_author_head, "field 'ivAuthorHead'");
    target.tvAuthorName = finder.castView(finder.findRequiredView(source, R.id.tv_author_name, "field 'tvAuthorName'"), R.id.tv_author_name, "field 'tvAuthorName'");
    target.tvArticleTxt = finder.castView(finder.findRequiredView(source, R.id.tv_article_txt, "field 'tvArticleTxt'"), R.id.tv_article_txt, "field 'tvArticleTxt'");
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    target.swipeRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'"), R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.pageStatusIconIv = finder.castView(finder.findRequiredView(source, R.id.page_status_icon_iv, "field 'pageStatusIconIv'"), R.id.page_status_icon_iv, "field 'pageStatusIconIv'");
    target.pageStatusTextTv = finder.castView(finder.findRequiredView(source, R.id.page_status_text_tv, "field 'pageStatusTextTv'"), R.id.page_status_text_tv, "field 'pageStatusTextTv'");
    target.refreshAgainTv = finder.castView(finder.findRequiredView(source, R.id.refresh_again_tv, "field 'refreshAgainTv'"), R.id.refresh_again_tv, "field 'refreshAgainTv'");
    target.refreshAgainBtn = finder.castView(finder.findRequiredView(source, R.id.refresh_again_btn, "field 'refreshAgainBtn'"), R.id.refresh_again_btn, "field 'refreshAgainBtn'");
    target.goTop = finder.castView(finder.findRequiredView(source, R.id.go_top, "field 'goTop'"), R.id.go_top, "field 'goTop'");
    target.rl = finder.castView(finder.findRequiredView(source, R.id.rl, "field 'rl'"), R.id.rl, "field 'rl'");
    target.ivbtnDelete = finder.castView(finder.findRequiredView(source, R.id.ivbtn_delete, "field 'ivbtnDelete'"), R.id.ivbtn_delete, "field 'ivbtnDelete'");
    target.tvDelete = finder.castView(finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete'"), R.id.tv_delete, "field 'tvDelete'");
    View view2;
    // The description mentions both the field and the method because this one lookup serves the
    // llbtnDelete field and the onClick binding.
    view2 = finder.findRequiredView(source, R.id.llbtn_delete, "field 'llbtnDelete' and method 'onClick'");
    target.llbtnDelete = finder.castView(view2, R.id.llbtn_delete, "field 'llbtnDelete'");
    unbinder.deleteView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The caller owns this unbinder and must call unbind at most once to release the activity's
    // views.
    return unbinder;
  }

  /**
   * Always returns a fresh unbinder tied to this one target. It is never shared between bind
   * calls.
   */
  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<T>(target);
  }

  /**
   * Records which activity was bound and which views carry click listeners, so that unbinding can
   * undo exactly what bind set up.
   */
  public static class ActivityUnbinder<T extends MyZiXunProductDetilActivity> implements Unbinder {
    /**
     * Non-null while bindings are live. unbind sets it to null, and that is what makes a second
     * unbind detectable.
     */
    private T activity;

    /**
     * Each of these three views receives its listener in bind and has it cleared in unbindViews.
     * They are the only views the unbinder touches directly.
     */
    View editView;

    View shelvesView;

    View deleteView;

    protected ActivityUnbinder(T activity) {
      this.activity = activity;
    }

    @Override
    public final void unbind() {
      // A second call finds activity already null and throws rather than clearing twice.
      if (activity == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(activity);

      // Dropping the reference means the unbinder no longer keeps the activity reachable once its
      // views are released.
      this.activity = null;
    }

    /**
     * Walks the same fields as bind and sets each to null. For the three clickable views, the
     * listener is removed before the field is cleared.
     */
    protected void unbindViews(T target) {
      target.defaultToolbarView = null;
      target.returnBack = null;
      target.toolbarRightImg = null;
      target.toolbarRightBtn = null;
      target.toolbarRightTv = null;
      target.toolbarTitle = null;
      target.toolbarLayout = null;
      target.ivbtnEdit = null;
      // Removing the anonymous listener matters because it captures target, so a view that
      // outlived the activity would otherwise keep it reachable.
      editView.setOnClickListener(null);
      target.llbtnEdit = null;
      target.ivbtnShelves = null;
      target.tvShelves = null;
      shelvesView.setOnClickListener(null);
      target.llbtnShelves = null;
      target.llBtn = null;
      target.rlBottom = null;
      target.tvTitle = null;
      target.tvTime = null;
      target.tvRead = null;
      target.llRead = null;
      target.tvLike = null;
      target.llLike = null;
      target.tvWrite = null;
      target.llWrite = null;
      target.tvbtnFollow = null;
      target.ivAuthorHead = null;
      target.tvAuthorName = null;
      target.tvArticleTxt = null;
      target.recyclerView = null;
      target.swipeRefreshLayout = null;
      target.pageStatusIconIv = null;
      target.pageStatusTextTv = null;
      target.refreshAgainTv = null;
      target.refreshAgainBtn = null;
      target.goTop = null;
      target.rl = null;
      target.ivbtnDelete = null;
      target.tvDelete = null;
      deleteView.setOnClickListener(null);
      target.llbtnDelete = null;
    }
  }
}
