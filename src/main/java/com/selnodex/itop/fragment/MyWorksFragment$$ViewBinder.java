/*
 * Connects MyWorksFragment's child-fragment container, toolbar layout and guide image to views
 * found by id, each of them required. It returns a Binding that sets those three fields back to
 * null.
 */
package com.selnodex.itop.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class MyWorksFragment$$ViewBinder<T extends MyWorksFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    Binding<T> binding = createBinding(target);
    View view;
    view = finder.findRequiredView(source, R.id.fragment_layout, "field 'mFragmentLayout'");
    target.mFragmentLayout = finder.castView(view, R.id.fragment_layout, "field 'mFragmentLayout'");
    view = finder.findRequiredView(source, R.id.toolbar_layout, "field 'mToolbarLayout'");
    target.mToolbarLayout = finder.castView(view, R.id.toolbar_layout, "field 'mToolbarLayout'");
    view = finder.findRequiredView(source, R.id.guide_iv, "field 'guideIv'");
    target.guideIv = finder.castView(view, R.id.guide_iv, "field 'guideIv'");
    return binding;
  }

  /**
   * A subclass may override this to return a Binding that clears further fields.
   */
  protected Binding<T> createBinding(T target) {
    return new Binding<>(target);
  }

  public static class Binding<T extends MyWorksFragment> implements Unbinder {
    private T target;

    protected Binding(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws IllegalStateException, because the first call sets target to null
      // after clearing the fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This overridable step does the clearing; unbind() calls it only while target is still set.
     */
    protected void unbind(T target) {
      target.mFragmentLayout = null;
      target.mToolbarLayout = null;
      target.guideIv = null;
    }
  }
}
