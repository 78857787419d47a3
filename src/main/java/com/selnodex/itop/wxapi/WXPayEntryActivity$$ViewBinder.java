/*
 * Looks up each of the eleven views that WXPayEntryActivity binds, stores each one in the
 * activity's matching field, and sends every click to the activity's single onClick method through
 * a debouncing listener. bind also records each view in a ViewUnbinder, so that unbind can later
 * detach the listeners and null the activity's fields. bind must run before unbind. unbind works
 * once per binding; a second call throws. createUnbinder supplies the unbinder object, so a
 * subclass can return its own ViewUnbinder.
 */
package com.selnodex.itop.wxapi;

import android.view.View;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class WXPayEntryActivity$$ViewBinder<T extends WXPayEntryActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each view can be recorded in it as soon as it is
    // found.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from source, and the text names the field and
    // method in that error. The field is typed View, so unlike the other fields it is assigned
    // without castView.
    view = finder.findRequiredView(source, R.id.default_toolbar_view, "field 'defaultToolbarView' and method 'onClick'");
    target.defaultToolbarView = view;
    // Keeping the view here lets clearViews remove its listener after the activity's field has
    // been nulled.
    unbinder.defaultToolbarViewRef = view;
    // All eleven listeners forward to the same target.onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.return_back, "field 'returnBack' and method 'onClick'");
    // castView converts the found view to the field's declared type, and the text names the field
    // if that conversion fails.
    target.returnBack = finder.castView(view, R.id.return_back, "field 'returnBack'");
    unbinder.returnBackViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg' and method 'onClick'");
    target.toolbarRightImg = finder.castView(view, R.id.toolbar_right_img, "field 'toolbarRightImg'");
    unbinder.toolbarRightImgViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar_right_btn, "field 'toolbarRightBtn' and method 'onClick'");
    target.toolbarRightBtn = finder.castView(view, R.id.toolbar_right_btn, "field 'toolbarRightBtn'");
    unbinder.toolbarRightBtnViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv' and method 'onClick'");
    target.toolbarRightTv = finder.castView(view, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
    unbinder.toolbarRightTvViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle' and method 'onClick'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    unbinder.toolbarTitleViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar_layout, "field 'toolbarLayout' and method 'onClick'");
    target.toolbarLayout = finder.castView(view, R.id.toolbar_layout, "field 'toolbarLayout'");
    unbinder.toolbarLayoutViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon' and method 'onClick'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    unbinder.ivIconViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_result, "field 'tvResult' and method 'onClick'");
    target.tvResult = finder.castView(view, R.id.tv_result, "field 'tvResult'");
    unbinder.tvResultViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    unbinder.ivBackViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc' and method 'onClick'");
    target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
    unbinder.tvDescViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The returned unbinder is the only handle for undoing these bindings, so the caller must keep
    // it.
    return unbinder;
  }

  /**
   * Protected factory used once per bind; overriding it changes which unbinder records the views.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<T>(target);
  }

  public static class ViewUnbinder<T extends WXPayEntryActivity> implements Unbinder {
    /**
     * One reference per bound view, set by bind; clearViews expects all of them to be non-null.
     */
    View defaultToolbarViewRef;
    View returnBackViewRef;
    View toolbarRightImgViewRef;
    View toolbarRightBtnViewRef;
    View toolbarRightTvViewRef;
    View toolbarTitleViewRef;
    View toolbarLayoutViewRef;
    View ivIconViewRef;
    View tvResultViewRef;
    View ivBackViewRef;
    View tvDescViewRef;
    /**
     * Non-null while bindings are live; unbind sets it to null to mark them cleared.
     */
    private T target;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind on the same unbinder lands here and throws instead of clearing again.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      // clearViews runs before target is nulled because it writes to the target's fields.
      clearViews(target);
      target = null;
    }

    /**
     * For each view, the listener is detached through the saved reference first, and then the
     * activity's field is set to null.
     */
    protected void clearViews(T target) {
      defaultToolbarViewRef.setOnClickListener(null);
      target.defaultToolbarView = null;
      returnBackViewRef.setOnClickListener(null);
      target.returnBack = null;
      toolbarRightImgViewRef.setOnClickListener(null);
      target.toolbarRightImg = null;
      toolbarRightBtnViewRef.setOnClickListener(null);
      target.toolbarRightBtn = null;
      toolbarRightTvViewRef.setOnClickListener(null);
      target.toolbarRightTv = null;
      toolbarTitleViewRef.setOnClickListener(null);
      target.toolbarTitle = null;
      toolbarLayoutViewRef.setOnClickListener(null);
      target.toolbarLayout = null;
      ivIconViewRef.setOnClickListener(null);
      target.ivIcon = null;
      tvResultViewRef.setOnClickListener(null);
      target.tvResult = null;
      ivBackViewRef.setOnClickListener(null);
      target.ivBack = null;
      tvDescViewRef.setOnClickListener(null);
      target.tvDesc = null;
    }
  }
}
