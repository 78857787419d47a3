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

/**
 * Binds RegActivity's fields and click targets; each click is forwarded to the named method on the
 * activity, and every lookup is required, so a missing id fails the bind.
 */
public class RegActivity$$ViewBinder<T extends RegActivity>
  implements ViewBinder<T>
{
  @Override
  public Unbinder bind(Finder paramViewFinder, T paramT, Object paramObject)
  {
    ViewUnbinder<T> localViewUnbinder = createUnbinder(paramT);
    paramT.ivRegPhone = ((ImageView)paramViewFinder.castView((View)paramViewFinder.findRequiredView(paramObject, R.id.iv_reg_phone, "field 'ivRegPhone'"), R.id.iv_reg_phone, "field 'ivRegPhone'"));
    paramT.regPhoneEd = ((EditText)paramViewFinder.castView((View)paramViewFinder.findRequiredView(paramObject, R.id.reg_phone_ed, "field 'regPhoneEd'"), R.id.reg_phone_ed, "field 'regPhoneEd'"));
    // R.id.sms_tv must match R.id.tv_sms in RegActivity; if the two drift apart, sms() and the
    // field point at different views.
    View localView1 = (View)paramViewFinder.findRequiredView(paramObject, R.id.sms_tv, "field 'smsTv' and method 'sms'");
    paramT.smsTv = ((TextView)paramViewFinder.castView(localView1, R.id.sms_tv, "field 'smsTv'"));
    localViewUnbinder.smsTvView = localView1;
    localView1.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View paramAnonymousView)
      {
        paramT.sms();
      }
    });
    paramT.ivRegCode = ((ImageView)paramViewFinder.castView((View)paramViewFinder.findRequiredView(paramObject, R.id.iv_reg_code, "field 'ivRegCode'"), R.id.iv_reg_code, "field 'ivRegCode'"));
    paramT.regSmsEd = ((EditText)paramViewFinder.castView((View)paramViewFinder.findRequiredView(paramObject, R.id.reg_sms_ed, "field 'regSmsEd'"), R.id.reg_sms_ed, "field 'regSmsEd'"));
    paramT.ivRegPwd = ((ImageView)paramViewFinder.castView((View)paramViewFinder.findRequiredView(paramObject, R.id.iv_reg_pwd, "field 'ivRegPwd'"), R.id.iv_reg_pwd, "field 'ivRegPwd'"));
    paramT.regPwdEd = ((EditText)paramViewFinder.castView((View)paramViewFinder.findRequiredView(paramObject, R.id.reg_pwd_ed, "field 'regPwdEd'"), R.id.reg_pwd_ed, "field 'regPwdEd'"));
    View localView2 = (View)paramViewFinder.findRequiredView(paramObject, R.id.look_pwd, "field 'lookPwd' and method 'look'");
    paramT.lookPwd = ((ImageView)paramViewFinder.castView(localView2, R.id.look_pwd, "field 'lookPwd'"));
    localViewUnbinder.lookPwdView = localView2;
    localView2.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View paramAnonymousView)
      {
        paramT.look();
      }
    });
    View localView3 = (View)paramViewFinder.findRequiredView(paramObject, R.id.tvbtn_reg, "field 'tvbtnReg' and method 'reg'");
    paramT.tvbtnReg = ((TextView)paramViewFinder.castView(localView3, R.id.tvbtn_reg, "field 'tvbtnReg'"));
    localViewUnbinder.tvbtnRegView = localView3;
    localView3.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View paramAnonymousView)
      {
        paramT.reg();
      }
    });
    View localView4 = (View)paramViewFinder.findRequiredView(paramObject, R.id.round_gray, "field 'roundGray' and method 'onClick'");
    paramT.roundGray = ((ImageView)paramViewFinder.castView(localView4, R.id.round_gray, "field 'roundGray'"));
    localViewUnbinder.roundGrayView = localView4;
    localView4.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View paramAnonymousView)
      {
        paramT.onClick(paramAnonymousView);
      }
    });
    View localView5 = (View)paramViewFinder.findRequiredView(paramObject, R.id.ruzhu_xieyi, "field 'ruzhuXieyi' and method 'onClick'");
    paramT.ruzhuXieyi = ((TextView)paramViewFinder.castView(localView5, R.id.ruzhu_xieyi, "field 'ruzhuXieyi'"));
    localViewUnbinder.ruzhuXieyiView = localView5;
    localView5.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View paramAnonymousView)
      {
        paramT.onClick(paramAnonymousView);
      }
    });
    // Looked up only to attach a listener; the activity has no field for it, so releaseViews
    // clears only its listener.
    View localView6 = (View)paramViewFinder.findRequiredView(paramObject, R.id.ll_to_login, "method 'gotoLogin'");
    localViewUnbinder.llToLoginView = localView6;
    localView6.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View paramAnonymousView)
      {
        paramT.gotoLogin();
      }
    });
    // The privacy link shares onClick with the agreement views, and onClick tells them apart by
    // id.
    View localView7 = (View)paramViewFinder.findRequiredView(paramObject, R.id.tv_privacy_policy, "method 'onClick'");
    localViewUnbinder.privacyPolicyView = localView7;
    localView7.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View paramAnonymousView)
      {
        paramT.onClick(paramAnonymousView);
      }
    });
    return localViewUnbinder;
  }

  protected ViewUnbinder<T> createUnbinder(T paramT)
  {
    return new ViewUnbinder<>(paramT);
  }

  /**
   * Holds the target and each clickable view so unbind can detach every listener this binder set.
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

    protected ViewUnbinder(T paramT)
    {
      this.target = paramT;
    }

    /**
     * Can run only once: target is set to null afterward, so a second call throws.
     */
    @Override
    public final void unbind()
    {
      if (this.target == null)
        throw new IllegalStateException("Bindings already cleared.");
      releaseViews(this.target);
      this.target = null;
    }

    /**
     * Clears listeners and fields together. The login and privacy views have only listeners to
     * clear, because the activity holds no field for them.
     */
    protected void releaseViews(T paramT)
    {
      paramT.ivRegPhone = null;
      paramT.regPhoneEd = null;
      this.smsTvView.setOnClickListener(null);
      paramT.smsTv = null;
      paramT.ivRegCode = null;
      paramT.regSmsEd = null;
      paramT.ivRegPwd = null;
      paramT.regPwdEd = null;
      this.lookPwdView.setOnClickListener(null);
      paramT.lookPwd = null;
      this.tvbtnRegView.setOnClickListener(null);
      paramT.tvbtnReg = null;
      this.roundGrayView.setOnClickListener(null);
      paramT.roundGray = null;
      this.ruzhuXieyiView.setOnClickListener(null);
      paramT.ruzhuXieyi = null;
      this.llToLoginView.setOnClickListener(null);
      this.privacyPolicyView.setOnClickListener(null);
    }
  }
}
