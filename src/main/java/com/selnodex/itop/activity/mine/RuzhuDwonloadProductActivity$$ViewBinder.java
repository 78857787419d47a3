/*
 * Binds the annotated view fields of a RuzhuDwonloadProductActivity to views found by id in a
 * source, and sends clicks on four of those views to the activity's onClick. bind looks up each
 * required view through the Finder and casts it to the field's type. For each clickable view it
 * also stores the view in a Bindings object, so its listener can be removed later. The returned
 * Bindings keeps the target until unbind, which nulls every bound field and detaches the four
 * listeners; unbind works once, and a second call throws.
 */
package com.selnodex.itop.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

/**
 * The bound type T may be the activity or a subclass of it, and each field it assigns must be
 * reachable from this package.
 */
public class RuzhuDwonloadProductActivity$$ViewBinder<T extends RuzhuDwonloadProductActivity> implements ViewBinder<T> {
  /**
   * findRequiredView fails with an error whose text names the field when the id is absent from the
   * source, so binding stops at the first missing view.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The Bindings is created first so that each clickable view can be recorded in it as soon as
    // that view is bound.
    Bindings<T> unbinder = createBindings(target);
    target.defaultToolbarView = finder.findRequiredView(source, R.id.default_toolbar_view, "field 'defaultToolbarView'");
    target.returnBack = finder.castView(finder.findRequiredView(source, R.id.return_back, "field 'returnBack'"), R.id.return_back, "field 'returnBack'");
    target.toolbarRightImg = finder.castView(finder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg'"), R.id.toolbar_right_img, "field 'toolbarRightImg'");
    target.toolbarRightBtn = finder.castView(finder.findRequiredView(source, R.id.toolbar_right_btn, "field 'toolbarRightBtn'"), R.id.toolbar_right_btn, "field 'toolbarRightBtn'");
    target.toolbarRightTv = finder.castView(finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'"), R.id.toolbar_right_tv, "field 'toolbarRightTv'");
    target.toolbarTitle = finder.castView(finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarLayout = finder.castView(finder.findRequiredView(source, R.id.toolbar_layout, "field 'toolbarLayout'"), R.id.toolbar_layout, "field 'toolbarLayout'");
    View view;
    // A clickable view is held in a local because the same instance is cast into the field, stored
    // in the Bindings and given a listener.
    view = finder.findRequiredView(source, R.id.iv_product_img, "field 'ivProductImg' and method 'onClick'");
    target.ivProductImg = finder.castView(view, R.id.iv_product_img, "field 'ivProductImg'");
    unbinder.productImgView = view;
    // DebouncingOnClickListener drops a click that arrives right after one already handled. All
    // four listeners forward the clicked view, so the activity tells them apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.regPwdEd = finder.castView(finder.findRequiredView(source, R.id.reg_pwd_ed, "field 'regPwdEd'"), R.id.reg_pwd_ed, "field 'regPwdEd'");
    View view4;
    view4 = finder.findRequiredView(source, R.id.round_gray, "field 'roundGray' and method 'onClick'");
    target.roundGray = finder.castView(view4, R.id.round_gray, "field 'roundGray'");
    unbinder.roundGrayView = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    View view3;
    view3 = finder.findRequiredView(source, R.id.ruzhu_xieyi, "field 'ruzhuXieyi' and method 'onClick'");
    target.ruzhuXieyi = finder.castView(view3, R.id.ruzhu_xieyi, "field 'ruzhuXieyi'");
    unbinder.xieyiView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    View view2;
    view2 = finder.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onClick'");
    target.submitBtn = finder.castView(view2, R.id.submit_btn, "field 'submitBtn'");
    unbinder.submitView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // These two views take no clicks, so nothing is recorded for them in the Bindings.
    target.ivProductAdd = finder.castView(finder.findRequiredView(source, R.id.iv_product_add, "field 'ivProductAdd'"), R.id.iv_product_add, "field 'ivProductAdd'");
    target.ivProductCover = finder.castView(finder.findRequiredView(source, R.id.iv_product_cover, "field 'ivProductCover'"), R.id.iv_product_cover, "field 'ivProductCover'");
    return unbinder;
  }

  /**
   * Kept as a protected factory so a subclass binder can return its own Bindings subclass.
   */
  protected Bindings<T> createBindings(T target) {
    return new Bindings<>(target);
  }

  public static class Bindings<T extends RuzhuDwonloadProductActivity> implements Unbinder {
    /**
     * Nulled by unbind, and a null value here also marks the bindings as already cleared.
     */
    private T target;

    /**
     * This and the next three views are kept only so clearFields can detach the click listeners
     * set in bind.
     */
    View productImgView;

    View roundGrayView;

    View xieyiView;

    View submitView;

    protected Bindings(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind throws here instead of clearing fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Expects bind to have completed, because it calls methods on the four stored views with no
     * null check.
     */
    protected void clearFields(T target) {
      target.defaultToolbarView = null;
      target.returnBack = null;
      target.toolbarRightImg = null;
      target.toolbarRightBtn = null;
      target.toolbarRightTv = null;
      target.toolbarTitle = null;
      target.toolbarLayout = null;
      // The listener is removed before the field is nulled, so the view can no longer call back
      // into the activity.
      productImgView.setOnClickListener(null);
      target.ivProductImg = null;
      target.regPwdEd = null;
      roundGrayView.setOnClickListener(null);
      target.roundGray = null;
      xieyiView.setOnClickListener(null);
      target.ruzhuXieyi = null;
      submitView.setOnClickListener(null);
      target.submitBtn = null;
      target.ivProductAdd = null;
      target.ivProductCover = null;
    }
  }
}
