/*
 * Binds the views of WebViewActivity's toolbar and root layout to the activity's fields, and
 * routes clicks on the clickable ones to the activity's single onClick method. bind looks up each
 * view by id, casts it to the field type and stores it. For each view that gets a listener, it
 * also records the raw view in a ViewBindings object. That object is returned as the Unbinder, and
 * unbind later removes those listeners and clears the fields again.
 */
package com.selnodex.itop.activity.loading;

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

public class WebViewActivity$$ViewBinder<T extends com.selnodex.itop.activity.loading.WebViewActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The bindings object is created before any lookup so that each raw view can be recorded in it
    // as soon as it is bound.
    ViewBindings<T> viewBinding = createBindings(target);
    View view;
    // The field type here is plain View, so no castView call is needed.
    view = finder.findRequiredView(source, R.id.default_toolbar_view, "field 'defaultToolbarView' and method 'onClick'");
    target.defaultToolbarView = view;
    viewBinding.defaultToolbarViewRef = view;
    // The debouncing wrapper drops rapid repeat clicks, and every wrapper in this method calls
    // target.onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.return_back, "field 'returnBack' and method 'onClick'");
    target.returnBack = finder.castView(view, R.id.return_back, "field 'returnBack'");
    viewBinding.returnBackViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg' and method 'onClick'");
    target.toolbarRightImg = finder.castView(view, R.id.toolbar_right_img, "field 'toolbarRightImg'");
    viewBinding.toolbarRightImgRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar_right_btn, "field 'toolbarRightBtn' and method 'onClick'");
    target.toolbarRightBtn = finder.castView(view, R.id.toolbar_right_btn, "field 'toolbarRightBtn'");
    viewBinding.toolbarRightBtnRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llRoot only gets a field and no click listener, so ViewBindings keeps no reference to it,
    // and releaseViews only nulls the field.
    view = finder.findRequiredView(source, R.id.ll_root, "field 'llRoot'");
    target.llRoot = finder.castView(view, R.id.ll_root, "field 'llRoot'");
    view = finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv' and method 'onClick'");
    target.toolbarRightTv = finder.castView(view, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
    viewBinding.toolbarRightTvRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle' and method 'onClick'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    viewBinding.toolbarTitleRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar_layout, "field 'toolbarLayout' and method 'onClick'");
    target.toolbarLayout = finder.castView(view, R.id.toolbar_layout, "field 'toolbarLayout'");
    viewBinding.toolbarLayoutRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return viewBinding;
  }

  /**
   * This is a protected hook, so a subclass of this binder can return its own ViewBindings
   * subclass.
   */
  protected ViewBindings<T> createBindings(T target) {
    return new ViewBindings<>(target);
  }

  /**
   * Holds the bound target and the raw views that received click listeners, so unbinding can
   * detach exactly those listeners.
   */
  public static class ViewBindings<T extends com.selnodex.itop.activity.loading.WebViewActivity> implements Unbinder {
    private T target;

    View defaultToolbarViewRef;
    View returnBackViewRef;
    View toolbarRightImgRef;
    View toolbarRightBtnRef;
    View toolbarRightTvRef;
    View toolbarTitleRef;
    View toolbarLayoutRef;

    protected ViewBindings(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings that were already released, so a second unbind call throws
      // instead of running again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }

    /**
     * Each listener is removed before its field is nulled, so the views stop holding listener
     * objects that capture the activity.
     */
    protected void releaseViews(T target) {
      defaultToolbarViewRef.setOnClickListener(null);
      target.defaultToolbarView = null;
      returnBackViewRef.setOnClickListener(null);
      target.returnBack = null;
      toolbarRightImgRef.setOnClickListener(null);
      target.toolbarRightImg = null;
      toolbarRightBtnRef.setOnClickListener(null);
      target.toolbarRightBtn = null;
      target.llRoot = null;
      toolbarRightTvRef.setOnClickListener(null);
      target.toolbarRightTv = null;
      toolbarTitleRef.setOnClickListener(null);
      target.toolbarTitle = null;
      toolbarLayoutRef.setOnClickListener(null);
      target.toolbarLayout = null;
    }
  }
}
