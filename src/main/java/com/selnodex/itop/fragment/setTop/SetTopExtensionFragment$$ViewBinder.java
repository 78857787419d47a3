package com.selnodex.itop.fragment.setTop;

import android.view.View;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import unnamed.aa;
import unnamed.ab;
import unnamed.ae;

public class SetTopExtensionFragment$$ViewBinder<T extends SetTopExtensionFragment> implements ae<T> {
  @Override
  public Unbinder a(ab finder, T target, Object source) {
    SetTopExtensionFragment$$ViewBinder.FragmentUnbinder unbinder = createUnbinder(target);
    View view;
    // Resource ids are inlined as numbers for the first two views; they must match
    // R.id.recyclerView and R.id.swipe_refresh_layout.
    view = finder.a(source, 2131689957, "field 'mRecyclerView'");
    target.mRecyclerView = finder.a(view, 2131689957, "field 'mRecyclerView'");
    view = finder.a(source, 2131690031, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.a(view, 2131690031, "field 'mSwipeRefreshLayout'");
    view = finder.a(source, R.id.ll_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.a(view, R.id.ll_toolbar, "field 'mToolbar'");
    // The submit view is kept in the unbinder so its click listener can be removed on unbind.
    view = finder.a(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onClick'");
    target.mTvSubmit = finder.a(view, R.id.tv_submit, "field 'mTvSubmit'");
    unbinder.submitView = view;
    view.setOnClickListener(new aa() {
      @Override
      public void a(View clickedView) {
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
      // Unbinding twice throws, since target is cleared after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.mRecyclerView = null;
      target.mSwipeRefreshLayout = null;
      target.mToolbar = null;
      target.mTvSubmit = null;

      // Clears the submit listener so the view no longer calls back into the fragment after
      // unbind.
      submitView.setOnClickListener(null);
    }
  }
}
