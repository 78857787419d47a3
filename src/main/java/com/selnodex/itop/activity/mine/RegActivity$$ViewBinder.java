/*
 * Binds RegActivity's phone, code and password inputs and icons, and connects seven clickable
 * views to its handlers: sms, look, reg, gotoLogin, and onClick. onClick is shared by the
 * agreement checkbox, the agreement link and the privacy-policy link. bind stores each found view
 * on the matching target field. Each clickable view is also kept on a ViewUnbinder, whose unbind
 * removes every listener and nulls the fields. The login link and privacy-policy link get no
 * field, so the unbinder is their only reference.
 */
package com.selnodex.itop.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class RegActivity$$ViewBinder<T extends RegActivity>
  implements ViewBinder<T>
{
  @Override
  public Unbinder bind(Finder finder, T target, Object source)
  {
    // Created before any lookup so each clickable view can be recorded on it as it is found.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws when the id is absent, so a layout missing any of these views fails
    // at bind time rather than leaving a null field.
    target.ivRegPhone = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_reg_phone, "field 'ivRegPhone'"), R.id.iv_reg_phone, "field 'ivRegPhone'"));
    target.regPhoneEd = ((EditText)finder.castView((View)finder.findRequiredView(source, R.id.reg_phone_ed, "field 'regPhoneEd'"), R.id.reg_phone_ed, "field 'regPhoneEd'"));
    // R.id.sms_tv must match R.id.tv_sms in RegActivity; if the two drift apart, sms() and the
    // field point at different views.
    View view1 = (View)finder.findRequiredView(source, R.id.sms_tv, "field 'smsTv' and method 'sms'");
    target.smsTv = ((TextView)finder.castView(view1, R.id.sms_tv, "field 'smsTv'"));
    unbinder.smsTvView = view1;
    // Debounced, so a rapid double tap cannot request two SMS codes in the same frame.
    view1.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        // sms takes no argument because exactly one view is routed to it.
        target.sms();
      }
    });
    target.ivRegCode = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_reg_code, "field 'ivRegCode'"), R.id.iv_reg_code, "field 'ivRegCode'"));
    target.regSmsEd = ((EditText)finder.castView((View)finder.findRequiredView(source, R.id.reg_sms_ed, "field 'regSmsEd'"), R.id.reg_sms_ed, "field 'regSmsEd'"));
    target.ivRegPwd = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_reg_pwd, "field 'ivRegPwd'"), R.id.iv_reg_pwd, "field 'ivRegPwd'"));
    target.regPwdEd = ((EditText)finder.castView((View)finder.findRequiredView(source, R.id.reg_pwd_ed, "field 'regPwdEd'"), R.id.reg_pwd_ed, "field 'regPwdEd'"));
    View view2 = (View)finder.findRequiredView(source, R.id.look_pwd, "field 'lookPwd' and method 'look'");
    target.lookPwd = ((ImageView)finder.castView(view2, R.id.look_pwd, "field 'lookPwd'"));
    unbinder.lookPwdView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.look();
      }
    });
    View view3 = (View)finder.findRequiredView(source, R.id.tvbtn_reg, "field 'tvbtnReg' and method 'reg'");
    target.tvbtnReg = ((TextView)finder.castView(view3, R.id.tvbtn_reg, "field 'tvbtnReg'"));
    unbinder.tvbtnRegView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.reg();
      }
    });
    View view4 = (View)finder.findRequiredView(source, R.id.round_gray, "field 'roundGray' and method 'onClick'");
    target.roundGray = ((ImageView)finder.castView(view4, R.id.round_gray, "field 'roundGray'"));
    unbinder.roundGrayView = view4;
    view4.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        // round_gray, ruzhu_xieyi and tv_privacy_policy all call the same onClick, which
        // distinguishes them by the clicked view's id.
        target.onClick(v);
      }
    });
    View view5 = (View)finder.findRequiredView(source, R.id.ruzhu_xieyi, "field 'ruzhuXieyi' and method 'onClick'");
    target.ruzhuXieyi = ((TextView)finder.castView(view5, R.id.ruzhu_xieyi, "field 'ruzhuXieyi'"));
    unbinder.ruzhuXieyiView = view5;
    view5.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
    // Only a method is bound for this id. No field is assigned, so the view stays reachable only
    // through llToLoginView for later release.
    View view6 = (View)finder.findRequiredView(source, R.id.ll_to_login, "method 'gotoLogin'");
    unbinder.llToLoginView = view6;
    view6.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.gotoLogin();
      }
    });
    View view7 = (View)finder.findRequiredView(source, R.id.tv_privacy_policy, "method 'onClick'");
    unbinder.privacyPolicyView = view7;
    view7.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
    // The caller keeps this handle to undo every listener and field set above.
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can supply a ViewUnbinder subclass with extra
   * release steps.
   */
  protected ViewUnbinder<T> createUnbinder(T target)
  {
    return new ViewUnbinder<>(target);
  }

  /**
   * Holds the target plus each of the seven views that got a listener. The target is set to null
   * after the first unbind.
   */
  public static class ViewUnbinder<T extends RegActivity>
    implements Unbinder
  {
    View llToLoginView;
    View lookPwdView;
    View privacyPolicyView;
    View roundGrayView;
    View ruzhuXieyiView;
    View smsTvView;
    private T target;
    View tvbtnRegView;

    protected ViewUnbinder(T target)
    {
      this.target = target;
    }

    @Override
    public final void unbind()
    {
      // Calling unbind twice throws instead of touching a target that was already released.
      if (this.target == null)
        throw new IllegalStateException("Bindings already cleared.");
      releaseViews(this.target);
      this.target = null;
    }

    /**
     * Every view that received a listener in bind has it removed here, including the two without
     * fields. Otherwise the anonymous listeners, which capture target, would keep the activity
     * reachable.
     */
    protected void releaseViews(T target)
    {
      target.ivRegPhone = null;
      target.regPhoneEd = null;
      this.smsTvView.setOnClickListener(null);
      target.smsTv = null;
      target.ivRegCode = null;
      target.regSmsEd = null;
      target.ivRegPwd = null;
      target.regPwdEd = null;
      this.lookPwdView.setOnClickListener(null);
      target.lookPwd = null;
      this.tvbtnRegView.setOnClickListener(null);
      target.tvbtnReg = null;
      this.roundGrayView.setOnClickListener(null);
      target.roundGray = null;
      this.ruzhuXieyiView.setOnClickListener(null);
      target.ruzhuXieyi = null;
      this.llToLoginView.setOnClickListener(null);
      this.privacyPolicyView.setOnClickListener(null);
    }
  }
}
