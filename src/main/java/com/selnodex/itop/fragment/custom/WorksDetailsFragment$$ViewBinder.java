package com.selnodex.itop.fragment.custom;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

/**
 * Binds the recycler view and the swipe refresh layout of WorksDetailsFragment; there are no click
 * bindings.
 */
public class WorksDetailsFragment$$ViewBinder<T extends com.selnodex.itop.fragment.custom.WorksDetailsFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    WorksDetailsFragment$$ViewBinder.WorksDetailsViewBinding<T> viewBinding = createHolder(target);
    View view;
    // The ids are given as raw resource numbers and must match the fragment's layout.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
    return viewBinding;
  }

  protected WorksDetailsViewBinding<T> createHolder(T target) {
    return new WorksDetailsViewBinding<T>(target);
  }

  public static class WorksDetailsViewBinding<T extends com.selnodex.itop.fragment.custom.WorksDetailsFragment> implements Unbinder {
    private T target;

    protected WorksDetailsViewBinding(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind may be called only once; a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }

    /**
     * Nulls the two view fields so the fragment holds no views after its view is destroyed.
     */
    protected void releaseViews(T target) {
      target.mRecyclerView = null;
      target.mSwipeRefreshLayout = null;
    }
  }
}
