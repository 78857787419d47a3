/*
 * Butter Knife view binder for LeaveInformationIActivity. bind looks up each required view in the
 * source by resource id, casts it to the field's declared type and assigns it to the activity. The
 * RecyclerView, NestedScrollView and SwipeRefreshLayout also get a debouncing click listener that
 * forwards to target.onClick. Those three views are kept in the returned Bindings so their
 * listeners can be cleared later. Calling unbind on that Bindings detaches those listeners and
 * nulls every bound field, so bind must run first and unbind at most once.
 */
package com.selnodex.itop.activity.mine.opus;

import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

// Generated code from Butter Knife. Do not modify!
public class LeaveInformationIActivity$$ViewBinder<T extends LeaveInformationIActivity> implements ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description when an id is absent from the source,
   * so every view bound here must exist in the inflated layout.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    Bindings<T> viewBinding = createBinding(target);
    View view;
    // default_toolbar_view is stored as a plain View, so no cast step is needed.
    view = finder.findRequiredView(source, R.id.default_toolbar_view, "field 'defaultToolbarView'");
    target.defaultToolbarView = view;
    view = finder.findRequiredView(source, R.id.return_back, "field 'returnBack'");
    target.returnBack = finder.castView(view, R.id.return_back, "field 'returnBack'");
    view = finder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg'");
    target.toolbarRightImg = finder.castView(view, R.id.toolbar_right_img, "field 'toolbarRightImg'");
    view = finder.findRequiredView(source, R.id.toolbar_right_btn, "field 'toolbarRightBtn'");
    target.toolbarRightBtn = finder.castView(view, R.id.toolbar_right_btn, "field 'toolbarRightBtn'");
    view = finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
    target.toolbarRightTv = finder.castView(view, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar_layout, "field 'toolbarLayout'");
    target.toolbarLayout = finder.castView(view, R.id.toolbar_layout, "field 'toolbarLayout'");
    view = finder.findRequiredView(source, R.id.sp_view, "field 'spView'");
    target.spView = finder.castView(view, R.id.sp_view, "field 'spView'");
    view = finder.findRequiredView(source, R.id.rv_assets, "field 'rvAssets' and method 'onClick'");
    target.rvAssets = finder.castView(view, R.id.rv_assets, "field 'rvAssets'");
    // The raw view is kept in the Bindings so releaseViews can still remove this listener after
    // the activity field has been nulled.
    viewBinding.recyclerView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables itself, so
    // a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sc_view, "field 'scView' and method 'onClick'");
    target.scView = finder.castView(view, R.id.sc_view, "field 'scView'");
    viewBinding.scrollView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.grab_main_refresh, "field 'swipeRefreshLayout' and method 'onClick'");
    target.swipeRefreshLayout = finder.castView(view, R.id.grab_main_refresh, "field 'swipeRefreshLayout'");
    viewBinding.refreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_select_works, "field 'mLlLewView'");
    target.mLlLewView = finder.castView(view, R.id.ll_select_works, "field 'mLlLewView'");
    return viewBinding;
  }

  /**
   * Protected hook so a subclass binder can return its own Bindings subtype.
   */
  protected Bindings<T> createBinding(T target) {
    return new Bindings<T>(target);
  }

  /** Simple unbinding by setting all view references to null. */
  public static class Bindings<T extends LeaveInformationIActivity> implements Unbinder {
    /**
     * Set to null by the first unbind, which is how a second unbind is detected and rejected.
     */
    private T target;

    /**
     * Holds the rv_assets view so its click listener can be removed in releaseViews.
     */
    View recyclerView;

    View scrollView;

    View refreshView;

    protected Bindings(T target) {
      this.target = target;
    }

    /**
     * Being final, this keeps the single-use guard fixed while subclasses may still change what
     * releaseViews clears.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    protected void releaseViews(T target) {
      target.defaultToolbarView = null;
      target.returnBack = null;
      target.toolbarRightImg = null;
      target.toolbarRightBtn = null;
      target.toolbarRightTv = null;
      target.toolbarTitle = null;
      target.toolbarLayout = null;
      target.spView = null;
      // Listeners are removed through the stored views, which are never nulled here, so these
      // calls do not depend on the target fields' state.
      recyclerView.setOnClickListener(null);
      target.rvAssets = null;
      scrollView.setOnClickListener(null);
      target.scView = null;
      refreshView.setOnClickListener(null);
      target.swipeRefreshLayout = null;
      target.mLlLewView = null;
    }
  }
}
