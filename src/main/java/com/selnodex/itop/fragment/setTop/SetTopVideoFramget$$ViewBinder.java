/*
 * Binds the fragment's recycler view, swipe-refresh layout, toolbar and submit text view by their
 * layout ids, and sends submit taps to the fragment's onClick. bind fills the target's fields and
 * returns a ViewUnbinder that keeps the submit view. A later unbind removes that view's click
 * listener, nulls the fields, and may run only once.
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
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class SetTopVideoFramget$$ViewBinder<T extends SetTopVideoFramget> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.ll_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.ll_toolbar, "field 'mToolbar'");
    // The submit view is both a field and a click source, so it is also stored in the unbinder,
    // which needs it to detach the listener when the fields are cleared.
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onClick'");
    target.mTvSubmit = finder.castView(view, R.id.tv_submit, "field 'mTvSubmit'");
    unbinder.submitView = view;
    // DebouncingOnClickListener drops clicks that arrive too close together before forwarding the
    // rest to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    return unbinder;
  }

  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<T>(target);
  }

  public static class ViewUnbinder<T extends SetTopVideoFramget> implements Unbinder {
    private T target;

    View submitView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.mRecyclerView = null;
      target.mSwipeRefreshLayout = null;
      target.mToolbar = null;
      submitView.setOnClickListener(null);
      target.mTvSubmit = null;
    }
  }
}
