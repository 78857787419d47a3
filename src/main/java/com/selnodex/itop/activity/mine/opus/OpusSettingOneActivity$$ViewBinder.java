/*
 * Binds each view of OpusSettingOneActivity's layout to its fields through ButterKnife's Finder,
 * and fails with the given description if a required id is missing. It also wires click handlers
 * on the toolbar text view and the product image to nextStep and changeProductImg. bind returns an
 * ActivityUnbinder that keeps those two clickable views so their listeners can be detached later.
 * unbind may run only once per bind, because a second call throws.
 */
package com.selnodex.itop.activity.mine.opus;

import android.view.View;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife finds this class by the target activity's name and calls bind with the activity as
 * both target and source.
 */
public class OpusSettingOneActivity$$ViewBinder<T extends com.selnodex.itop.activity.mine.opus.OpusSettingOneActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so the clickable views can be stored in it as they
    // are found.
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    target.defaultToolbarView = finder.findRequiredView(source, R.id.default_toolbar_view, "field 'defaultToolbarView'");
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg'");
    target.toolbarRightImg = finder.castView(view, R.id.toolbar_right_img, "field 'toolbarRightImg'");
    view = finder.findRequiredView(source, R.id.toolbar_right_btn, "field 'toolbarRightBtn'");
    target.toolbarRightBtn = finder.castView(view, R.id.toolbar_right_btn, "field 'toolbarRightBtn'");
    // The description names both the field and the click method, so an error for a missing
    // toolbar_right_tv mentions both.
    view = finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv' and method 'nextStep'");
    target.toolbarRightTv = finder.castView(view, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
    // The view is kept in the unbinder because clearViews later nulls the target's fields and
    // still needs this reference to remove the listener.
    unbinder.nextStepView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on the toolbar
    // text calls nextStep only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.nextStep();
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar_layout, "field 'toolbarLayout'");
    target.toolbarLayout = finder.castView(view, R.id.toolbar_layout, "field 'toolbarLayout'");
    view = finder.findRequiredView(source, R.id.iv_product_img, "field 'ivProductImg' and method 'changeProductImg'");
    target.ivProductImg = finder.castView(view, R.id.iv_product_img, "field 'ivProductImg'");
    unbinder.photoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.changeProductImg();
      }
    });
    view = finder.findRequiredView(source, R.id.msg_num_tv, "field 'msgNumTv'");
    target.msgNumTv = finder.castView(view, R.id.msg_num_tv, "field 'msgNumTv'");
    view = finder.findRequiredView(source, R.id.title_num_tv, "field 'titleNumTv'");
    target.titleNumTv = finder.castView(view, R.id.title_num_tv, "field 'titleNumTv'");
    view = finder.findRequiredView(source, R.id.et_product_title, "field 'etProductTitle'");
    target.etProductTitle = finder.castView(view, R.id.et_product_title, "field 'etProductTitle'");
    view = finder.findRequiredView(source, R.id.et_product_price, "field 'etProductPrice'");
    target.etProductPrice = finder.castView(view, R.id.et_product_price, "field 'etProductPrice'");
    view = finder.findRequiredView(source, R.id.et_product_msg, "field 'etProductMsg'");
    target.etProductMsg = finder.castView(view, R.id.et_product_msg, "field 'etProductMsg'");
    view = finder.findRequiredView(source, R.id.ll_price, "field 'mLlPrice'");
    target.mLlPrice = finder.castView(view, R.id.ll_price, "field 'mLlPrice'");
    return unbinder;
  }

  /**
   * Subclasses can override this hook to return their own ActivityUnbinder subclass with extra
   * cleanup.
   */
  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<T>(target);
  }

  /**
   * Clears the bound views and their click listeners.
   */
  public static class ActivityUnbinder<T extends com.selnodex.itop.activity.mine.opus.OpusSettingOneActivity> implements Unbinder {
    /**
     * A null target marks the bindings as already cleared.
     */
    private T target;
    View nextStepView;

    View photoView;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    protected void clearViews(T target) {
      target.defaultToolbarView = null;
      target.toolbarRightImg = null;
      target.toolbarRightBtn = null;
      // The listener is removed through the stored view, so detaching does not depend on the field
      // that is nulled next.
      nextStepView.setOnClickListener(null);
      target.toolbarRightTv = null;
      target.toolbarTitle = null;
      target.toolbarLayout = null;
      photoView.setOnClickListener(null);
      target.ivProductImg = null;
      target.msgNumTv = null;
      target.titleNumTv = null;
      target.etProductTitle = null;
      target.etProductPrice = null;
      target.etProductMsg = null;
      target.mLlPrice = null;
    }
  }
}
