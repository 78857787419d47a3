/*
 * Binds the activity's toolbar, message, code-input and button views by resource id into its
 * fields, casting each to the field's type. Four of them (back arrow, resend text, code field,
 * submit button) also get debounced click listeners that all call the activity's single onClick,
 * which tells them apart by id. Those four views are kept in the returned Bindings object, whose
 * unbind nulls every bound field and detaches the listeners; unbind works once, and a second call
 * throws.
 */
package com.selnodex.itop.activity.custom;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class SmsPaymentActivity$$ViewBinder<T extends SmsPaymentActivity> implements ViewBinder<T> {
  /**
   * Each required lookup fails when the id is absent from the source, and the quoted description
   * names the field and method in that error, so a layout lacking any of these ids stops the
   * binding at that view.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    Bindings<T> unbinder = createBindings(target);
    View view;
    view = finder.findRequiredView(source, R.id.default_toolbar_view, "field 'defaultToolbarView'");
    // The field is declared as a plain View, so no cast is needed here.
    target.defaultToolbarView = view;
    view = finder.findRequiredView(source, R.id.return_back, "field 'returnBack' and method 'onClick'");
    target.returnBack = finder.castView(view, R.id.return_back, "field 'returnBack'");
    // Kept on the unbinder because clear must remove this listener after the target's own field
    // has been nulled.
    unbinder.returnBackView = view;
    // Clicks pass through the library's debouncing listener before reaching the activity, which
    // applies its own click guard on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    view = finder.findRequiredView(source, R.id.confirm_payment_content, "field 'confirmPaymentContent'");
    target.confirmPaymentContent = finder.castView(view, R.id.confirm_payment_content, "field 'confirmPaymentContent'");
    view = finder.findRequiredView(source, R.id.sms_tv, "field 'smsTv' and method 'onClick'");
    target.smsTv = finder.castView(view, R.id.sms_tv, "field 'smsTv'");
    unbinder.smsTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pwd_sms_ed, "field 'pwdSmsEd' and method 'onClick'");
    target.pwdSmsEd = finder.castView(view, R.id.pwd_sms_ed, "field 'pwdSmsEd'");
    unbinder.pwdSmsEdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onClick'");
    target.submitBtn = finder.castView(view, R.id.submit_btn, "field 'submitBtn'");
    unbinder.submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected factory, so a subclass can return its own Bindings subtype holding more views.
   */
  protected Bindings<T> createBindings(T target) {
    return new Bindings<T>(target);
  }

  /**
   * Simple unbinder that holds references to the views which have been bound by
   * {@link SmsPaymentActivity$$ViewBinder}. This class clears the views from the target
   * when its {@link Unbinder#unbind()} method is called.
   */
  public static class Bindings<T extends SmsPaymentActivity> implements Unbinder {
    /**
     * Nulled by unbind, which makes it the marker for whether this unbinder has already been used.
     */
    private T target;

    View returnBackView;
    View smsTvView;
    View pwdSmsEdView;
    View submitBtnView;

    protected Bindings(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target null and throws instead of clearing fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clear(target);
      target = null;
    }

    /**
     * Detaches listeners through the views stored at bind time, then nulls the matching target
     * fields, following the same order as bind.
     */
    protected void clear(T target) {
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
