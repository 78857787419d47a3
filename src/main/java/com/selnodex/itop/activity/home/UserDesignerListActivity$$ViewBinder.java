/*
 * Connects UserDesignerListActivity's view fields to the views of its layout and clears them
 * again. bind looks up each view id in source through the Finder, casts it to the field's declared
 * type and stores it on the target, then returns an UnbinderImpl that remembers that target.
 * Calling unbind on that object nulls the same fourteen fields, so bind must run before the
 * activity touches these views and unbind only once it no longer needs them.
 */
package com.selnodex.itop.activity.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class UserDesignerListActivity$$ViewBinder<T extends UserDesignerListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is made first so that it holds the target, but it is returned only after every
    // lookup below has succeeded.
    UnbinderImpl<T> unbinder = createUnbinder(target);
    View view;
    // Every lookup is required, and the string names the field so that a missing id fails with a
    // message pointing at it. This view is stored as a plain View, so no cast step follows.
    view = finder.findRequiredView(source, R.id.default_toolbar_view, "field 'defaultToolbarView'");
    target.defaultToolbarView = view;
    view = finder.findRequiredView(source, R.id.return_back, "field 'returnBack'");
    // castView checks the found view against the field's type, so a layout whose view has another
    // class fails here rather than later inside the activity.
    target.returnBack = (ImageView) finder.castView(view, R.id.return_back, "field 'returnBack'");
    view = finder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg'");
    target.toolbarRightImg = (ImageView) finder.castView(view, R.id.toolbar_right_img, "field 'toolbarRightImg'");
    view = finder.findRequiredView(source, R.id.toolbar_right_btn, "field 'toolbarRightBtn'");
    target.toolbarRightBtn = (LinearLayout) finder.castView(view, R.id.toolbar_right_btn, "field 'toolbarRightBtn'");
    view = finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
    target.toolbarRightTv = (TextView) finder.castView(view, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = (TextView) finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar_layout, "field 'toolbarLayout'");
    target.toolbarLayout = (RelativeLayout) finder.castView(view, R.id.toolbar_layout, "field 'toolbarLayout'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.page_status_icon_iv, "field 'pageStatusIconIv'");
    target.pageStatusIconIv = (ImageView) finder.castView(view, R.id.page_status_icon_iv, "field 'pageStatusIconIv'");
    view = finder.findRequiredView(source, R.id.page_status_text_tv, "field 'pageStatusTextTv'");
    target.pageStatusTextTv = (TextView) finder.castView(view, R.id.page_status_text_tv, "field 'pageStatusTextTv'");
    view = finder.findRequiredView(source, R.id.refresh_again_tv, "field 'refreshAgainTv'");
    target.refreshAgainTv = (TextView) finder.castView(view, R.id.refresh_again_tv, "field 'refreshAgainTv'");
    view = finder.findRequiredView(source, R.id.refresh_again_btn, "field 'refreshAgainBtn'");
    target.refreshAgainBtn = (CardView) finder.castView(view, R.id.refresh_again_btn, "field 'refreshAgainBtn'");
    view = finder.findRequiredView(source, R.id.go_top, "field 'goTop'");
    target.goTop = (ImageButton) finder.castView(view, R.id.go_top, "field 'goTop'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return an UnbinderImpl subclass that clears extra fields.
   */
  protected UnbinderImpl<T> createUnbinder(T target) {
    return new UnbinderImpl<>(target);
  }

  public static class UnbinderImpl<T extends UserDesignerListActivity> implements Unbinder {
    /**
     * Non-null until the first unbind; null marks the bindings as cleared.
     */
    private T target;

    protected UnbinderImpl(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws rather than silently doing nothing, because the first call set
      // target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference means this unbinder no longer keeps the activity reachable.
      target = null;
    }

    /**
     * Resets every field that bind assigned, in the same order; a field added to bind must also be
     * cleared here.
     */
    protected void unbind(T target) {
      target.defaultToolbarView = null;
      target.returnBack = null;
      target.toolbarRightImg = null;
      target.toolbarRightBtn = null;
      target.toolbarRightTv = null;
      target.toolbarTitle = null;
      target.toolbarLayout = null;
      target.recyclerView = null;
      target.swipeRefreshLayout = null;
      target.pageStatusIconIv = null;
      target.pageStatusTextTv = null;
      target.refreshAgainTv = null;
      target.refreshAgainBtn = null;
      target.goTop = null;
    }
  }
}
