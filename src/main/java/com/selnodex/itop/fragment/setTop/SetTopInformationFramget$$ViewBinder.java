/*
 * Binds the fragment's view fields by resource id and routes clicks on the submit view to the
 * fragment's onClick, returning an Unbinder that later clears them. bind looks up each required
 * view in the source, casts it into the matching target field, and keeps the submit view in the
 * ViewBinding so that unbind can detach its listener. unbind may run only once, because a second
 * call finds the target already nulled and throws.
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

public class SetTopInformationFramget$$ViewBinder<T extends com.selnodex.itop.fragment.setTop.SetTopInformationFramget > implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    ViewBinding<T> viewBinding = createBinding(target);
    // A required lookup fails at bind time instead of leaving the field null when the id is absent
    // from the layout.
    target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'"), R.id.recyclerView, "field 'mRecyclerView'");
    target.mSwipeRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'"), R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
    target.mToolbar = finder.castView(finder.findRequiredView(source, R.id.ll_toolbar, "field 'mToolbar'"), R.id.ll_toolbar, "field 'mToolbar'");
    View submitView;
    submitView = finder.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onClick'");
    target.mTvSubmit = finder.castView(submitView, R.id.tv_submit, "field 'mTvSubmit'");
    // The submit view is kept separately because unbind nulls target.mTvSubmit and still needs a
    // reference to remove the listener.
    viewBinding.targetView = submitView;
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // been handled.
    submitView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return viewBinding;
  }

  protected ViewBinding<T> createBinding(T target) {
    return new ViewBinding(target);
  }

  public static class ViewBinding<T extends com.selnodex.itop.fragment.setTop.SetTopInformationFramget > implements Unbinder {
    private T target;

    View targetView;

    protected ViewBinding(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Nulling target after the first unbind is what makes this guard reject a repeated call.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(this.target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.mRecyclerView = null;
      target.mSwipeRefreshLayout = null;
      target.mToolbar = null;
      // The listener is removed before the field is cleared so the view no longer holds the
      // anonymous listener that references the fragment.
      targetView.setOnClickListener(null);
      target.mTvSubmit = null;
    }
  }
}
