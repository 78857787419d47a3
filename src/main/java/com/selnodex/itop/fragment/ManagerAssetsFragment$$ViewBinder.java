/*
 * Connects ManagerAssetsFragment's spinner, list, scroll container and swipe-refresh layout to
 * views found by id in the given source, and returns a Binding that later clears them. Every view
 * is required: findRequiredView reports a missing id using the quoted field name, and castView
 * converts the found view to the field's type.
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

public class ManagerAssetsFragment$$ViewBinder<T extends ManagerAssetsFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    Binding<T> binding = createBinding(target);
    View view;
    view = finder.findRequiredView(source, R.id.sp_view, "field 'spView'");
    target.spView = finder.castView(view, R.id.sp_view, "field 'spView'");
    view = finder.findRequiredView(source, R.id.rv_assets, "field 'rvAssets'");
    target.rvAssets = finder.castView(view, R.id.rv_assets, "field 'rvAssets'");
    view = finder.findRequiredView(source, R.id.sc_view, "field 'scView'");
    target.scView = finder.castView(view, R.id.sc_view, "field 'scView'");
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh, "field 'swipeRefreshLayout'");
    return binding;
  }

  /**
   * A subclass can override this to return a Binding subclass that clears more fields.
   */
  protected Binding<T> createBinding(T target) {
    return new Binding<>(target);
  }

  public static class Binding<T extends ManagerAssetsFragment> implements Unbinder {
    private T target;

    protected Binding(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the first call sets target to null after the four fields
      // are cleared through the overridable unbind(T) below.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.spView = null;
      target.rvAssets = null;
      target.scView = null;
      target.swipeRefreshLayout = null;
    }
  }
}
