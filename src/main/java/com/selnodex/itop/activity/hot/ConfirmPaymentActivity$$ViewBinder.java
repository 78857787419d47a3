/*
 * Binds the views of the payment confirmation screen onto a ConfirmPaymentActivity and undoes that
 * binding later. bind looks up each required view in the source by its resource id, casts it and
 * stores it in the matching field of the target. It also wires four clickable views to the
 * activity's onClick through debouncing listeners. The unbinder it returns keeps those four views,
 * so unbind can detach their listeners and then null every bound field, and unbind may run only
 * once per bind.
 */
package com.selnodex.itop.activity.hot;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class ConfirmPaymentActivity$$ViewBinder<T extends ConfirmPaymentActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source
  ) {
    // The unbinder is created first so each clickable view can be stored on it as it is found. The
    // listeners must later be removed through these references, because the target's own fields
    // are cleared as well.
    ConfirmPaymentViewUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with an error naming the quoted field when the layout has no view
    // with this id, so every id bound here must exist in the inflated layout.
    target.defaultToolbarView = finder.findRequiredView(source, R.id.default_toolbar_view, "field 'defaultToolbarView'");
    unbinder.returnBackView = finder.findRequiredView(source, R.id.return_back, "field 'returnBack' and method 'onClick'");
    target.returnBack = (ImageView) finder.castView(unbinder.returnBackView, R.id.return_back, "field 'returnBack'");
    // The listener only forwards the tapped view, and onClick tells the views apart by id, so one
    // handler serves all four clickable views.
    unbinder.returnBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }

    });
    target.toolbarRightImg = (ImageView) finder.castView(finder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg'"), R.id.toolbar_right_img, "field 'toolbarRightImg'");
    target.toolbarRightBtn = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.toolbar_right_btn, "field 'toolbarRightBtn'"), R.id.toolbar_right_btn, "field 'toolbarRightBtn'");
    target.toolbarRightTv = (TextView) finder.castView(finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'"), R.id.toolbar_right_tv, "field 'toolbarRightTv'");
    target.toolbarTitle = (TextView) finder.castView(finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarLayout = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.toolbar_layout, "field 'toolbarLayout'"), R.id.toolbar_layout, "field 'toolbarLayout'");
    target.confirmPaymentContent = (TextView) finder.castView(finder.findRequiredView(source, R.id.confirm_payment_content, "field 'confirmPaymentContent'"), R.id.confirm_payment_content, "field 'confirmPaymentContent'");
    unbinder.smsTvView = finder.findRequiredView(source, R.id.sms_tv, "field 'smsTv' and method 'onClick'");
    target.smsTv = (TextView) finder.castView(unbinder.smsTvView, R.id.sms_tv, "field 'smsTv'");
    unbinder.smsTvView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }

    });
    unbinder.pwdSmsEdView = finder.findRequiredView(source, R.id.pwd_sms_ed, "field 'pwdSmsEd' and method 'onClick'");
    target.pwdSmsEd = (EditText) finder.castView(unbinder.pwdSmsEdView, R.id.pwd_sms_ed, "field 'pwdSmsEd'");
    unbinder.pwdSmsEdView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }

    });
    unbinder.submitBtnView = finder.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onClick'");
    target.submitBtn = (TextView) finder.castView(unbinder.submitBtnView, R.id.submit_btn, "field 'submitBtn'");
    unbinder.submitBtnView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }

    });
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can supply its own unbinder subclass, for example one
   * that overrides unbindViews.
   */
  protected ConfirmPaymentViewUnbinder<T> createUnbinder(T target
  ) {
    return new ConfirmPaymentViewUnbinder<T>(target);
  }

  /**
   * Holds the target and the clickable views between bind and unbind; a null target marks the
   * bindings as already cleared.
   */
  public static class ConfirmPaymentViewUnbinder<T extends ConfirmPaymentActivity> implements Unbinder {
    private T target;
    View returnBackView;

    View smsTvView;

    View pwdSmsEdView;

    View submitBtnView;

    protected ConfirmPaymentViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call finds target null and throws instead of touching the views again.
      if (target == ((T) null)) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;

    }

    /**
     * Each click listener is detached before its field is dropped, so the views no longer reach
     * the activity through the anonymous listeners.
     */
    protected void unbindViews(T target) {
      target.defaultToolbarView = null;
      returnBackView.setOnClickListener(null);
      target.returnBack = null;
      target.toolbarRightImg = null;
      target.toolbarRightBtn = null;
      target.toolbarRightTv = null;
      target.toolbarTitle = null;
      target.toolbarLayout = null;
      target.confirmPaymentContent = null;
      smsTvView.setOnClickListener(null);
      target.smsTv = null;
      pwdSmsEdView.setOnClickListener(null);
      target.pwdSmsEd = null;
      submitBtnView.setOnClickListener(null);
      target.submitBtn = null;
    
    }
  }
}
