/*
 * Connects a BindPhoneActivity to its inflated views: each required view is looked up by id in the
 * source, cast to the field's type and stored on the activity. Three of these views, the SMS
 * button, the submit button and the account link, also get click listeners that call sms, submit
 * and goLogin. Those three views are kept in a Bindings object, which is returned as the Unbinder.
 * A later unbind can then detach the listeners and null every field this method set, and it works
 * only once.
 */
package com.selnodex.itop.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class BindPhoneActivity$$ViewBinder<T extends BindPhoneActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created before any lookup, so each clickable view can be recorded in it as soon as it is
    // found.
    Bindings<T> unbinder = createBinding(target);
    target.ivPwdPhone = finder.castView((View) finder.findRequiredView(source, R.id.iv_pwd_phone, "field 'ivPwdPhone'"), R.id.iv_pwd_phone, "field 'ivPwdPhone'");
    target.pwdPhoneEd = finder.castView((View) finder.findRequiredView(source, R.id.pwd_phone_ed, "field 'pwdPhoneEd'"), R.id.pwd_phone_ed, "field 'pwdPhoneEd'");
    View view;
    // A view that is both a field and a click target is looked up once and reused for the cast,
    // the stored reference and the listener.
    view = finder.findRequiredView(source,  R.id.sms_tv, "field 'smsTv' and method 'sms'");
    target.smsTv = finder.castView(view,  R.id.sms_tv, "field 'smsTv'");
    // Stored so clearViews can remove this listener later.
    unbinder.smsView = view;
    // The debouncing listener drops taps that arrive in the same main-thread frame as an accepted
    // one, so a fast double tap triggers one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sms();
      }
    });
    target.ivPwdCode = finder.castView((View) finder.findRequiredView(source, R.id.iv_pwd_code, "field 'ivPwdCode'"), R.id.iv_pwd_code, "field 'ivPwdCode'");
    target.pwdSmsEd = finder.castView((View) finder.findRequiredView(source, R.id.pwd_sms_ed, "field 'pwdSmsEd'"), R.id.pwd_sms_ed, "field 'pwdSmsEd'");
    View view1;
    view1 = finder.findRequiredView(source,  R.id.tvbtn_submit, "field 'tvbtnSubmit' and method 'submit'");
    target.tvbtnSubmit = finder.castView(view1,  R.id.tvbtn_submit, "field 'tvbtnSubmit'");
    unbinder.submitView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    target.mTvTitle = finder.castView((View) finder.findRequiredView(source,  R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    View view2;
    view2 = finder.findRequiredView(source,  R.id.tv_accont, "field 'mTvAccont' and method 'goLogin'");
    target.mTvAccont = finder.castView(view2,  R.id.tv_accont, "field 'mTvAccont'");
    unbinder.goLoginView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goLogin();
      }
    });
    target.mLlToolbar6 = finder.castView((View) finder.findRequiredView(source, R.id.ll_toolbar6, "field 'mLlToolbar6'"), R.id.ll_toolbar6, "field 'mLlToolbar6'");
    return unbinder;
  }

  protected Bindings<T> createBinding(T target) {
    return new Bindings<T>(target);
  }

  public static class Bindings<T extends BindPhoneActivity> implements Unbinder {
    private T target;

    View goLoginView;

    View submitView;

    View smsView;

    protected Bindings(T target) {
      this.target = target;
    }

    /**
     * A second call throws, because the first one sets target to null after clearing.
     */
    @Override public final void unbind() {
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      clearViews(target);
      target = null;
    }

    /**
     * Listeners are removed through the stored views, while the activity's fields are nulled in
     * the same pass.
     */
    protected void clearViews(T target) {
      target.ivPwdPhone = null;
      target.pwdPhoneEd = null;
      smsView.setOnClickListener(null);
      target.smsTv = null;
      target.ivPwdCode = null;
      target.pwdSmsEd = null;
      submitView.setOnClickListener(null);
      target.tvbtnSubmit = null;
      target.mTvTitle = null;
      goLoginView.setOnClickListener(null);
      target.mTvAccont = null;
      target.mLlToolbar6 = null;
    }
  }
}
