/*
 * Binds the views of the add-requirement screen onto its fields and clears them again. bind fills
 * five fields from the source, and the Unbinding it returns nulls the same five fields when unbind
 * is called. The activity must declare each bound field with at least package access, because this
 * class assigns them directly.
 */
package com.selnodex.itop.activity.custom;

import android.view.View;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class AddCustomManagementActivity$$ViewBinder<T extends com.selnodex.itop.activity.custom.AddCustomManagementActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup. A missing view makes findRequiredView throw, and
    // then no Unbinder is returned.
    Unbinding<T> unbinding = createUnbinder(target);
    View view;
    // The quoted description only appears in the exception message when the id is absent or the
    // view has the wrong type; castView casts to the field's declared type.
    view = finder.findRequiredView(source, R.id.return_back, "field 'mReturnBack'");
    target.mReturnBack = finder.castView(view, R.id.return_back, "field 'mReturnBack'");
    view = finder.findRequiredView(source, R.id.toolbar_right_img, "field 'mToolbarRightImg'");
    target.mToolbarRightImg = finder.castView(view, R.id.toolbar_right_img, "field 'mToolbarRightImg'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewpager'");
    target.mViewpager = finder.castView(view, R.id.viewpager, "field 'mViewpager'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'mTabs'");
    target.mTabs = finder.castView(view, R.id.tabs, "field 'mTabs'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    return unbinding;
  }

  /**
   * Protected so a binder for a subclass can return an Unbinding that also clears its own extra
   * fields.
   */
  protected Unbinding<T> createUnbinder(T target) {
    return new Unbinding<T>(target);
  }

  public static class Unbinding<T extends com.selnodex.itop.activity.custom.AddCustomManagementActivity> implements Unbinder {
    private T target;

    protected Unbinding(T target) {
      this.target = target;
    }

    /**
     * Single-use: target is nulled after clearing, so a second call throws instead of silently
     * doing nothing.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Must null exactly the fields that bind assigned, so the activity does not hold its views
     * after unbinding.
     */
    protected void unbindViews(T target) {
      target.mReturnBack = null;
      target.mToolbarRightImg = null;
      target.mViewpager = null;
      target.mTabs = null;
      target.mToolbarTitle = null;
    }
  }
}
