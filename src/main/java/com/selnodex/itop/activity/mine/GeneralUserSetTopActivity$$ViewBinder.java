/*
 * Binds the activity's product list, refresh layout and submit button from a view source, and
 * returns an unbinder that later releases them. bind runs first; unbind then clears the fields and
 * the click listener, and a second unbind call throws.
 */
package com.selnodex.itop.activity.mine;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class GeneralUserSetTopActivity$$ViewBinder<T extends GeneralUserSetTopActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookups so the submit view can be stored on it as soon as
    // it is found.
    Unbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    // The submit view is kept on the unbinder because clearViews later needs it to detach this
    // click listener.
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    ((ActivityUnbinder) unbinder).submitView = view;
    // Butter Knife's debouncing listener forwards each tap it accepts to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    return unbinder;
  }
  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<>(target);
  }
  public static class ActivityUnbinder<T extends GeneralUserSetTopActivity> implements Unbinder {
    private T activity;
	
    View submitView;
    protected ActivityUnbinder(T target) {
      this.activity = target;
    }
	@Override
    public final void unbind() {
      // Setting activity to null afterwards marks the bindings as released, so a repeated unbind
      // fails here instead of touching stale views.
      if (activity == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(activity);
      activity = null;
    }
    protected void clearViews(T target) {
      target.mRecyclerView = null;
      target.mSwipeRefreshLayout = null;
      submitView.setOnClickListener(null);
    }
  }
}
