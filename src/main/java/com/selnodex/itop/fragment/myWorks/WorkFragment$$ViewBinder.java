/*
 * Binds four view fields of a WorkFragment: bind looks up each id in the source through the
 * Finder, casts the view to the field's type and returns a Binding that can clear them later. The
 * Binding holds the fragment until unbind runs once: unbind nulls the fields and drops the target,
 * so a second call throws IllegalStateException.
 */
package com.selnodex.itop.fragment.myWorks;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class WorkFragment$$ViewBinder<T extends WorkFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The Binding is made before any lookup, so a subclass that overrides createBinding supplies
    // the Unbinder that is returned.
    Binding<T> binding = createBinding(target);
    View view;
    // Each view is found as required and then cast; the quoted text names the field in the error
    // raised when the view is missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.return_back, "field 'mIvreturnBack'");
    target.mIvreturnBack = finder.castView(view, R.id.return_back, "field 'mIvreturnBack'");
    return binding;
  }

  protected Binding<T> createBinding(T target) {
    return new Binding<T>(target);
  }

  public static class Binding<T extends WorkFragment> implements Unbinder {
    private T target;

    protected Binding(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so this guard makes a repeated call fail
      // instead of clearing a released fragment.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    /**
     * Nulls every field that bind set, so the fragment keeps no views after unbind; a subclass can
     * override this to clear more.
     */
    protected void unbindFields(T target) {
      target.recyclerView = null;
      target.swipeRefreshLayout = null;
      target.mToolbarTitle = null;
      target.mIvreturnBack = null;
    }
  }
}
