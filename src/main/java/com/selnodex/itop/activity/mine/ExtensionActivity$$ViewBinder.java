/*
 * Wires the promotion management screen's toolbar views, tab layout and view pager into the
 * activity's fields, and sends clicks on the toolbar's right button to the activity's onClick.
 * bind looks up every view as required, so a layout missing any of these ids fails when bind runs
 * rather than later. The returned unbinder keeps the target and the clicked view, so unbind can
 * remove the listener and null each field exactly once.
 */
package com.selnodex.itop.activity.mine;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class ExtensionActivity$$ViewBinder<T extends ExtensionActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    ExtensionUnbinder<T> unbinder = createUnbinder(target);
    target.returnBack = finder.castView(finder.findRequiredView(source, R.id.return_back, "field 'returnBack'"), R.id.return_back, "field 'returnBack'");
    target.mToolbarRightTv = finder.castView(finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'mToolbarRightTv'"), R.id.toolbar_right_tv, "field 'mToolbarRightTv'");
    target.toolbarRightImg = finder.castView(finder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg'"), R.id.toolbar_right_img, "field 'toolbarRightImg'");
    View view;
    // Looked up once into a local because the same view is both stored as a field and given the
    // click listener.
    view = finder.findRequiredView(source, R.id.toolbar_right_btn, "field 'mToolbarRightBtn' and method 'onClick'");
    target.mToolbarRightBtn = finder.castView(view, R.id.toolbar_right_btn, "field 'mToolbarRightBtn'");
    // Kept on the unbinder so unbindFields can remove the listener, which holds the final target
    // reference.
    unbinder.rightButtonView = view;
    // The debouncing listener ignores clicks that arrive while an earlier click is still pending,
    // so a fast double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.toolbarTitle = finder.castView(finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarLayout = finder.castView(finder.findRequiredView(source, R.id.toolbar_layout, "field 'toolbarLayout'"), R.id.toolbar_layout, "field 'toolbarLayout'");
    target.mTabs = finder.castView(finder.findRequiredView(source, R.id.tabs, "field 'mTabs'"), R.id.tabs, "field 'mTabs'");
    target.mViewpager = finder.castView(finder.findRequiredView(source, R.id.viewpager, "field 'mViewpager'"), R.id.viewpager, "field 'mViewpager'");
    return unbinder;
  }

  protected ExtensionUnbinder<T> createUnbinder(T target) {
    return new ExtensionUnbinder<T>(target);
  }

  public static class ExtensionUnbinder<T extends ExtensionActivity> implements Unbinder {
    private T target;

    View rightButtonView;

    protected ExtensionUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    protected void unbindFields(T target) {
      target.returnBack = null;
      target.mToolbarRightTv = null;
      target.toolbarRightImg = null;
      // Clearing the listener drops the target it captured, so the view no longer refers to the
      // activity after unbinding.
      rightButtonView.setOnClickListener(null);
      target.mToolbarRightBtn = null;
      target.toolbarTitle = null;
      target.toolbarLayout = null;
      target.mTabs = null;
      target.mViewpager = null;
    }
  }
}
