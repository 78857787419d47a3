/*
 * Binds the fragment's list, pull-to-refresh layout, toolbar and submit text to views found by ID
 * in the given source. Each required view is looked up and cast before it is assigned to its
 * target field. The submit view also gets a debouncing click listener that forwards to the
 * target's onClick. The returned unbinder keeps that view, so it can later remove the listener and
 * null every bound field; it can be used once only.
 */
package com.selnodex.itop.fragment.setTop;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class SetTopCustomizeFragment$$ViewBinder<T extends SetTopCustomizeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = (View) finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
    view = (View) finder.findRequiredView(source, R.id.ll_toolbar, "field 'mToolbar'");
    target.mToolbar = (LinearLayout) finder.castView(view, R.id.ll_toolbar, "field 'mToolbar'");
    view = (View) finder.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onClick'");
    target.mTvSubmit = (TextView) finder.castView(view, R.id.tv_submit, "field 'mTvSubmit'");
    // Kept here because clearFields nulls target.mTvSubmit, and the listener still has to be
    // detached from the view after that.
    unbinder.submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    return unbinder;
  }

  /**
   * Protected hook, so a subclass can return its own ViewUnbinder with extra clearing.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<T>(target);
  }

  public static class ViewUnbinder<T extends SetTopCustomizeFragment> implements Unbinder {
    private T fragment;

    View submitView;

    protected ViewUnbinder(T target) {
      this.fragment = target;
    }

    @Override
    public final void unbind() {
      // A null fragment means unbind already ran; a second call throws instead of touching
      // released fields.
      if (this.fragment == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }

      T target = this.fragment;

      clearFields(target);
      this.fragment = null;
    }

    protected void clearFields(T target) {
      target.mRecyclerView = null;
      target.mSwipeRefreshLayout = null;
      target.mToolbar = null;
      // The listener is removed before the field is cleared so the view no longer holds a
      // reference back to the fragment.
      submitView.setOnClickListener(null);
      target.mTvSubmit = null;
    }
  }
}
