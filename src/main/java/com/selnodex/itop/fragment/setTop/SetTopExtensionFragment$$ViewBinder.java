/*
 * Binds the fragment's recycler view, swipe-refresh layout, toolbar and submit text view by id
 * from the given source, each one required, and sends clicks on the submit view to the fragment's
 * onClick through a debouncing listener. bind returns a FragmentUnbinder whose unbind nulls those
 * fields and drops the click listener, and it may be called only once.
 */
package com.selnodex.itop.fragment.setTop;

import android.view.View;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class SetTopExtensionFragment$$ViewBinder<T extends SetTopExtensionFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // createUnbinder is protected, so a subclass can override it to supply its own
    // FragmentUnbinder.
    SetTopExtensionFragment$$ViewBinder.FragmentUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.ll_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.ll_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onClick'");
    target.mTvSubmit = finder.castView(view, R.id.tv_submit, "field 'mTvSubmit'");
    // The submit view is kept on the unbinder so clearFields can still detach its listener after
    // the target's field has been nulled.
    unbinder.submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    return unbinder;
  }

  protected FragmentUnbinder<T> createUnbinder(T target) {
    return new FragmentUnbinder<T>(target);
  }

  public static class FragmentUnbinder<T extends SetTopExtensionFragment> implements Unbinder {
    private T target;

    View submitView;

    protected FragmentUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target is set to null at the end of the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.mRecyclerView = null;
      target.mSwipeRefreshLayout = null;
      target.mToolbar = null;
      target.mTvSubmit = null;

      submitView.setOnClickListener(null);
    }
  }
}
