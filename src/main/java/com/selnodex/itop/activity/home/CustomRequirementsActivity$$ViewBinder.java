/*
 * Binds ten layout views of CustomRequirementsActivity into its fields by resource id and returns
 * an unbinder that nulls those fields again. bind looks each view up through the Finder against
 * the given source, casts it to the field's type, and returns the ActivityUnbinder from
 * createUnbinder. The unbinder keeps the activity until unbind runs, so unbind works once per
 * bind.
 */
package com.selnodex.itop.activity.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class CustomRequirementsActivity$$ViewBinder<T extends CustomRequirementsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, and it only holds the target, so the field
    // assignments below may run in any order.
    ActivityUnbinder<T> unbinder = createUnbinder(target);
        // This field is declared as a plain View, so the found view is assigned without castView.
        target.defaultToolbarView = (View) finder.findRequiredView(source, R.id.default_toolbar_view, "field 'defaultToolbarView'");
        // findRequiredView fails with the quoted field description if the id is absent, and
        // castView reports the same description if the view is not of the field's type.
        target.returnBack = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.return_back, "field 'returnBack'"), R.id.return_back, "field 'returnBack'");
        target.toolbarRightImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg'"), R.id.toolbar_right_img, "field 'toolbarRightImg'");
        target.toolbarRightBtn = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_right_btn, "field 'toolbarRightBtn'"), R.id.toolbar_right_btn, "field 'toolbarRightBtn'");
        target.toolbarRightTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'"), R.id.toolbar_right_tv, "field 'toolbarRightTv'");
        target.toolbarTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'");
        target.toolbarLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_layout, "field 'toolbarLayout'"), R.id.toolbar_layout, "field 'toolbarLayout'");
        target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
        target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'"), R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
        target.fragmentcontent = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.fragmentcontent, "field 'fragmentcontent'"), R.id.fragmentcontent, "field 'fragmentcontent'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply its own unbinder while bind stays unchanged.
   */
  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<T>(target);
  }

  public static class ActivityUnbinder<T extends CustomRequirementsActivity> implements Unbinder {
    /**
     * Set to null after the first unbind, which is how a repeated unbind is detected.
     */
    private T target;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws instead of clearing fields on
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearBindings(target);
      // Dropping the reference lets the activity be released even if the unbinder object itself
      // stays alive.
      target = null;
    }

    /**
     * Nulls exactly the ten fields that bind assigned, so views from a destroyed layout are not
     * held through the activity.
     */
    protected void clearBindings(T target) {
        target.defaultToolbarView = null;
        target.returnBack = null;
        target.toolbarRightImg = null;
        target.toolbarRightBtn = null;
        target.toolbarRightTv = null;
        target.toolbarTitle = null;
        target.toolbarLayout = null;
        target.recyclerView = null;
        target.swipeRefreshLayout = null;
        target.fragmentcontent = null;
    }
  }
}
