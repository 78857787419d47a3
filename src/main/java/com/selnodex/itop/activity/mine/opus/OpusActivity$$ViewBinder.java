/*
 * Binds the grid and empty-state layout of an OpusActivity to its fields, and returns an Unbinder
 * that clears them again. bind looks up each required view by id in the source, casts it to the
 * field's type and stores it. createBinding builds the returned Binding, so a subclass can supply
 * its own.
 */
package com.selnodex.itop.activity.mine.opus;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class OpusActivity$$ViewBinder<T extends OpusActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    Binding<T> binding = createBinding(target);
    View view;
    // The description string is only used in the error text when the id is not found or the cast
    // fails.
    view = finder.findRequiredView(source, R.id.gv_list, "field 'mGvList'");
    target.mGvList = finder.castView(view, R.id.gv_list, "field 'mGvList'");
    view = finder.findRequiredView(source, R.id.ll_null, "field 'mLlNull'");
    target.mLlNull = finder.castView(view, R.id.ll_null, "field 'mLlNull'");
    return binding;
  }

  protected Binding<T> createBinding(T target) {
    return new Binding<>(target);
  }

  public static class Binding<T extends OpusActivity> implements Unbinder {
    private T target;

    protected Binding(T target) {
      this.target = target;
    }

    /**
     * Only one call may clear the views; a second call throws because target is already null.
     */
    @Override public final void unbind() {
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    protected void clearViews(T target) {
      target.mGvList = null;
      target.mLlNull = null;
    }
  }
}
