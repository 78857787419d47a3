/*
 * Binds the four views of the deleted-assets layout to the fragment's fields and returns an
 * Unbinder that clears them again. bind looks up each id in the source, casts the view to the
 * field's type and assigns it. The Unbinder holds the target until unbind, which nulls the same
 * four fields.
 */
package com.selnodex.itop.fragment;

import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class DeletedAssetsFragment$$ViewBinder<T extends DeletedAssetsFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    DeletedAssetsFragmentUnbinder unbinder = createUnbinder(target);
    View view;
    // Required lookup: a missing id, or a view of another type in castView, fails with an error
    // that names the quoted field.
    view = finder.castView((View) finder.findRequiredView(source, R.id.sp_view, "field 'spView'"), R.id.sp_view, "field 'spView'");
    target.spView = (Spinner) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.rv_assets, "field 'rvAssets'"), R.id.rv_assets, "field 'rvAssets'");
    target.rvAssets = (RecyclerView) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.sc_view, "field 'scView'"), R.id.sc_view, "field 'scView'");
    target.scView = (NestedScrollView) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'"), R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = (SwipeRefreshLayout) view;
    return unbinder;
  }

  protected DeletedAssetsFragmentUnbinder<T> createUnbinder(T target) {
    return new DeletedAssetsFragmentUnbinder<>(target);
  }

  public static class DeletedAssetsFragmentUnbinder<T extends DeletedAssetsFragment> implements Unbinder {
    private T target;

    protected DeletedAssetsFragmentUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind throws because the first one set target to null, so clearFields runs at
      // most once for each binding.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.spView = null;
      target.rvAssets = null;
      target.scView = null;
      target.swipeRefreshLayout = null;
    }
  }
}
