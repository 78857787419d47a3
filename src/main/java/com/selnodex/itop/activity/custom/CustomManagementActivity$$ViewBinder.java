/*
 * Binds the custom-requirement list screen's views and routes two clickable views to the
 * activity's addCustom. bind assigns six fields and attaches debouncing click listeners to the
 * toolbar right button and the commit view. The returned Unbinding keeps both clickable views so
 * unbind can detach their listeners as well as null the fields.
 */
package com.selnodex.itop.activity.custom;

import android.view.View;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class CustomManagementActivity$$ViewBinder<T extends com.selnodex.itop.activity.custom.CustomManagementActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    Unbinding<T> unbinding = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.return_back, "field 'mReturnBack'");
    target.mReturnBack = finder.castView(view, R.id.return_back, "field 'mReturnBack'");
    // This view is bound both as a field and as a click target, so the description names both.
    view = finder.findRequiredView(source, R.id.toolbar_right_btn, "field 'mToolbarRightBtn' and method 'addCustom'");
    target.mToolbarRightBtn = finder.castView(view, R.id.toolbar_right_btn, "field 'mToolbarRightBtn'");
    // Kept on the unbinder so unbindViews can remove the listener even after the activity's field
    // is nulled.
    unbinding.rightBtnView = view;
    // The DebouncingOnClickListener drops a repeat click that arrives before its posted reset
    // runs, so double taps reach addCustom once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.addCustom(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar_right_img, "field 'mToolbarRightImg'");
    target.mToolbarRightImg = finder.castView(view, R.id.toolbar_right_img, "field 'mToolbarRightImg'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewpager'");
    target.mViewpager = finder.castView(view, R.id.viewpager, "field 'mViewpager'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'mTabs'");
    target.mTabs = finder.castView(view, R.id.tabs, "field 'mTabs'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    // tv_commit has no field on the activity; only its listener is bound, so the unbinder's
    // commitView is the sole reference to it.
    view = finder.findRequiredView(source, R.id.tv_commit, "method 'addCustom'");
    unbinding.commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.addCustom(clickedView);
      }
    });
    return unbinding;
  }

  protected Unbinding<T> createUnbinder(T target) {
    return new Unbinding<T>(target);
  }

  public static class Unbinding<T extends com.selnodex.itop.activity.custom.CustomManagementActivity> implements Unbinder {
    private T target;

    View rightBtnView;

    View commitView;

    protected Unbinding(T target) {
      this.target = target;
    }

    /**
     * Single-use: a second call throws because target has already been cleared.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Listeners are removed because the anonymous listeners capture target; leaving them attached
     * would keep the activity reachable from its views.
     */
    protected void unbindViews(T target) {
      target.mReturnBack = null;
      rightBtnView.setOnClickListener(null);
      target.mToolbarRightBtn = null;
      target.mToolbarRightImg = null;
      target.mViewpager = null;
      target.mTabs = null;
      target.mToolbarTitle = null;
      commitView.setOnClickListener(null);
    }
  }
}
