/*
 * Wires the views of UserRuzhuActivity to its fields and click handlers, and later undoes that
 * wiring. bind looks up each required view in source by id, casts it to the field's type and
 * stores it on target. The three type rows and the apply button also get debounced click listeners
 * that forward to chooseType or ruzhu. The returned Bindings object remembers those four clickable
 * views, so that unbind can detach their listeners and null every field. unbind may be called at
 * most once, and only after bind has returned.
 */
package com.selnodex.itop.activity.mine;

import android.view.View;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class UserRuzhuActivity$$ViewBinder<T extends UserRuzhuActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The binding is created first so each clickable view can be recorded on it as it is wired. If
    // a required view is missing, the lookup throws before bind returns, and the caller gets no
    // Unbinder.
    Bindings<T> unbinder = createBinding(target);
    View view;
    // findRequiredView throws when the id is absent from source, and the quoted text names the
    // field in that error. This field is a plain View, so it needs no cast.
    view = finder.findRequiredView(source, R.id.default_toolbar_view, "field 'defaultToolbarView'");
    target.defaultToolbarView = view;
    view = finder.findRequiredView(source, R.id.return_back, "field 'returnBack'");
    target.returnBack = finder.castView(view, R.id.return_back, "field 'returnBack'");
    view = finder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg'");
    target.toolbarRightImg = finder.castView(view, R.id.toolbar_right_img, "field 'toolbarRightImg'");
    view = finder.findRequiredView(source, R.id.toolbar_right_btn, "field 'toolbarRightBtn'");
    target.toolbarRightBtn = finder.castView(view, R.id.toolbar_right_btn, "field 'toolbarRightBtn'");
    view = finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
    target.toolbarRightTv = finder.castView(view, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar_layout, "field 'toolbarLayout'");
    target.toolbarLayout = finder.castView(view, R.id.toolbar_layout, "field 'toolbarLayout'");
    view = finder.findRequiredView(source, R.id.iv_designer, "field 'ivDesigner'");
    target.ivDesigner = finder.castView(view, R.id.iv_designer, "field 'ivDesigner'");
    // The description names both the field and the handler because one view serves both roles. The
    // same view is cast into rlDesigner and also receives the click listener.
    view = finder.findRequiredView(source, R.id.rl_designer, "field 'rlDesigner' and method 'chooseType'");
    target.rlDesigner = finder.castView(view, R.id.rl_designer, "field 'rlDesigner'");
    // Kept on the binding so clearFields can remove this listener later.
    unbinder.designerView = view;
    // All three type rows share chooseType, which tells them apart by the id of the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.chooseType(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_enterprise, "field 'ivEnterprise'");
    target.ivEnterprise = finder.castView(view, R.id.iv_enterprise, "field 'ivEnterprise'");
    view = finder.findRequiredView(source, R.id.rl_enterprise, "field 'rlEnterprise' and method 'chooseType'");
    target.rlEnterprise = finder.castView(view, R.id.rl_enterprise, "field 'rlEnterprise'");
    unbinder.enterpriseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.chooseType(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_marketing, "field 'ivMarketing'");
    target.ivMarketing = finder.castView(view, R.id.iv_marketing, "field 'ivMarketing'");
    view = finder.findRequiredView(source, R.id.rl_marketing, "field 'rlMarketing' and method 'chooseType'");
    target.rlMarketing = finder.castView(view, R.id.rl_marketing, "field 'rlMarketing'");
    unbinder.marketingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.chooseType(clicked);
      }
    });
    // The apply button calls ruzhu with no argument, so the clicked view is not passed on.
    view = finder.findRequiredView(source, R.id.tvbtn_ruzhu, "field 'tvbtnRuzhu' and method 'ruzhu'");
    target.tvbtnRuzhu = finder.castView(view, R.id.tvbtn_ruzhu, "field 'tvbtnRuzhu'");
    unbinder.ruzhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.ruzhu();
      }
    });
    return unbinder;
  }

  /**
   * Protected hook that lets a subclass return its own Bindings subtype with extra fields to
   * clear.
   */
  protected Bindings<T> createBinding(T target) {
    return new Bindings<T>(target);
  }

  /**
   * Holds the target until unbind, plus the clickable views whose listeners must be removed.
   * target also serves as the flag that shows whether unbind has already run.
   */
  public static class Bindings<T extends UserRuzhuActivity> implements Unbinder {
    private T target;

    View designerView;

    View enterpriseView;

    View marketingView;

    View ruzhuView;

    protected Bindings(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind fails here because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.defaultToolbarView = null;
      target.returnBack = null;
      target.toolbarRightImg = null;
      target.toolbarRightBtn = null;
      target.toolbarRightTv = null;
      target.toolbarTitle = null;
      target.toolbarLayout = null;
      target.ivDesigner = null;
      // Each listener is cleared before its field is nulled. The four view fields are used without
      // null checks, so a completed bind must have set them.
      designerView.setOnClickListener(null);
      target.rlDesigner = null;
      target.ivEnterprise = null;
      enterpriseView.setOnClickListener(null);
      target.rlEnterprise = null;
      target.ivMarketing = null;
      marketingView.setOnClickListener(null);
      target.rlMarketing = null;
      ruzhuView.setOnClickListener(null);
      target.tvbtnRuzhu = null;
    }
  }
}
