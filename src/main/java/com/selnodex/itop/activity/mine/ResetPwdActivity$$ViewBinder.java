/*
 * Wires a ResetPwdActivity's views and click handlers: bind looks up each view by id in source,
 * casts it into the matching field of the target and attaches debounced click listeners that call
 * sms, look and submit. It returns a ViewUnbinder that keeps the three clickable views, so unbind
 * can later detach their listeners and null every bound field on the target. unbind may be called
 * only once.
 */
package com.selnodex.itop.activity.mine;

import android.view.View;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class ResetPwdActivity$$ViewBinder<T extends com.selnodex.itop.activity.mine.ResetPwdActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as it is
    // found.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A required lookup: the quoted text names the field in the error raised when source has no
    // view with this id.
    view = finder.findRequiredView(source, R.id.iv_pwd_phone, "field 'ivPwdPhone'");
    target.ivPwdPhone = finder.castView(view, R.id.iv_pwd_phone, "field 'ivPwdPhone'");
    view = finder.findRequiredView(source, R.id.pwd_phone_ed, "field 'pwdPhoneEd'");
    target.pwdPhoneEd = finder.castView(view, R.id.pwd_phone_ed, "field 'pwdPhoneEd'");
    view = finder.findRequiredView(source, R.id.tv_sms, "field 'smsTv' and method 'sms'");
    target.smsTv = finder.castView(view, R.id.tv_sms, "field 'smsTv'");
    // Kept on the unbinder so unbindViews can remove this listener after target.smsTv has been set
    // to null.
    unbinder.smsView = view;
    // Clicks go through the debouncing listener, which filters rapid repeat clicks before calling
    // the target method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sms();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_pwd_code, "field 'ivPwdCode'");
    target.ivPwdCode = finder.castView(view, R.id.iv_pwd_code, "field 'ivPwdCode'");
    view = finder.findRequiredView(source, R.id.pwd_sms_ed, "field 'pwdSmsEd'");
    target.pwdSmsEd = finder.castView(view, R.id.pwd_sms_ed, "field 'pwdSmsEd'");
    view = finder.findRequiredView(source, R.id.iv_pwd, "field 'ivPwd'");
    target.ivPwd = finder.castView(view, R.id.iv_pwd, "field 'ivPwd'");
    view = finder.findRequiredView(source, R.id.pwd_ed, "field 'pwdEd'");
    target.pwdEd = finder.castView(view, R.id.pwd_ed, "field 'pwdEd'");
    view = finder.findRequiredView(source, R.id.look_pwd, "field 'lookPwd' and method 'look'");
    target.lookPwd = finder.castView(view, R.id.look_pwd, "field 'lookPwd'");
    unbinder.lookPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.look();
      }
    });
    view = finder.findRequiredView(source, R.id.tvbtn_submit, "field 'tvbtnSubmit' and method 'submit'");
    target.tvbtnSubmit = finder.castView(view, R.id.tvbtn_submit, "field 'tvbtnSubmit'");
    unbinder.submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    return unbinder;
  }

  /**
   * Protected hook, so a subclass binder can supply its own ViewUnbinder subclass.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  public static class ViewUnbinder<T extends com.selnodex.itop.activity.mine.ResetPwdActivity> implements Unbinder {
    private T target;

    View smsView;

    View lookPwdView;

    View submitView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag. It is null after the first unbind, so a second call
      // throws here instead of touching the views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Listeners are cleared through the stored views rather than the target fields, and every
     * field is set to null so the activity stops holding its views.
     */
    protected void unbindViews(T target) {
      target.ivPwdPhone = null;
      target.pwdPhoneEd = null;
      smsView.setOnClickListener(null);
      target.smsTv = null;
      target.ivPwdCode = null;
      target.pwdSmsEd = null;
      target.ivPwd = null;
      target.pwdEd = null;
      lookPwdView.setOnClickListener(null);
      target.lookPwd = null;
      submitView.setOnClickListener(null);
      target.tvbtnSubmit = null;
    }
  }
}
