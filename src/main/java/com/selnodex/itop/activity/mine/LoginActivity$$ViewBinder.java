/*
 * Binds the login screen's views and click handlers to a LoginActivity and undoes that binding
 * later. bind looks up each view id in source through the Finder, casts it to the field's type and
 * assigns it to the activity. For views that take clicks it attaches a debouncing listener that
 * calls the activity's method. Those clicked views are also kept in a ViewUnbinder, which bind
 * returns. Calling unbind on it once detaches every listener and nulls the activity's view fields.
 */
package com.selnodex.itop.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
  /**
   * The returned unbinder is filled with each clicked view as binding goes on, so the views it
   * later detaches match the ones given listeners here. A lookup or cast that fails throws before
   * later views are bound.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findOptionalView returns null when the layout lacks the id, so mTvCode, mViewCode and
    // mTvAccont may stay null, which the @Nullable marks on those fields allow.
    view = finder.findOptionalView(source, R.id.tv_code, null);
    target.mTvCode = finder.castView(view, R.id.tv_code, "field 'mTvCode'");
    target.mViewCode = finder.findOptionalView(source, R.id.view_code, null);
    view = finder.findOptionalView(source, R.id.tv_accont, null);
    target.mTvAccont = finder.castView(view, R.id.tv_accont, "field 'mTvAccont'");
    // A required lookup throws when the id is missing, using the quoted description in its
    // message. castView likewise fails when the view is not of the field's type.
    target.mViewAccont = finder.findRequiredView(source, R.id.view_accont, "field 'mViewAccont'");
    target.ivLoginPhone = finder.castView(finder.findRequiredView(source, R.id.iv_login_phone, "field 'ivLoginPhone'"), R.id.iv_login_phone, "field 'ivLoginPhone'");
    target.loginPhoneEd = finder.castView(finder.findRequiredView(source, R.id.login_phone_ed, "field 'loginPhoneEd'"), R.id.login_phone_ed, "field 'loginPhoneEd'");
    target.mRlCode = finder.castView(finder.findRequiredView(source, R.id.rl_code, "field 'mRlCode'"), R.id.rl_code, "field 'mRlCode'");
    target.mIvCode = finder.castView(finder.findRequiredView(source, R.id.iv_code, "field 'mIvCode'"), R.id.iv_code, "field 'mIvCode'");
    target.etCode = finder.castView(finder.findRequiredView(source, R.id.et_code, "field 'etCode'"), R.id.et_code, "field 'etCode'");
    // One lookup serves both the field and the click handler, so the description names both for
    // the error message.
    view = finder.findRequiredView(source, R.id.tv_send_code, "field 'mTvSendCode' and method 'onClick'");
    target.mTvSendCode = finder.castView(view, R.id.tv_send_code, "field 'mTvSendCode'");
    // Kept on the unbinder so clearFields can remove the listener after the activity's field has
    // been nulled.
    unbinder.sendCodeView = view;
    // The debouncing listener drops a click that arrives before its reset has run, so a fast
    // double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRlPwd = finder.castView(finder.findRequiredView(source, R.id.rl_pwd, "field 'mRlPwd'"), R.id.rl_pwd, "field 'mRlPwd'");
    view = finder.findRequiredView(source, R.id.look_pwd, "field 'lookPwd' and method 'look'");
    target.lookPwd = finder.castView(view, R.id.look_pwd, "field 'lookPwd'");
    unbinder.lookPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.look();
      }
    });
    target.loginPwdEd = finder.castView(finder.findRequiredView(source, R.id.login_pwd_ed, "field 'loginPwdEd'"), R.id.login_pwd_ed, "field 'loginPwdEd'");
    target.ivLoginPwd = finder.castView(finder.findRequiredView(source, R.id.iv_login_pwd, "field 'ivLoginPwd'"), R.id.iv_login_pwd, "field 'ivLoginPwd'");
    target.mIvFinish = finder.castView(finder.findRequiredView(source, R.id.iv_finish, "field 'mIvFinish'"), R.id.iv_finish, "field 'mIvFinish'");
    target.mRlAccount = finder.castView(finder.findRequiredView(source, R.id.rl_account, "field 'mRlAccount'"), R.id.rl_account, "field 'mRlAccount'");
    view = finder.findRequiredView(source, R.id.tvbtn_login, "field 'mTvbtnLogin' and method 'login'");
    target.mTvbtnLogin = finder.castView(view, R.id.tvbtn_login, "field 'mTvbtnLogin'");
    unbinder.loginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.login();
      }
    });
    // These views are bound only for clicks and have no field on the activity; the unbinder is
    // their only reference.
    view = finder.findRequiredView(source, R.id.tvbtn_to_reg, "method 'reg'");
    unbinder.regView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.reg();
      }
    });
    view = finder.findRequiredView(source, R.id.tvbtn_to_resetpwd, "method 'forget'");
    unbinder.forgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.forget();
      }
    });
    view = finder.findRequiredView(source, R.id.WXlogin, "method 'wx'");
    unbinder.wxLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.wx();
      }
    });
    // ll_code, ll_accont, tv_user_agreement, tv_privacy_policy and tv_send_code all route to the
    // shared onClick, which dispatches on the view id.
    view = finder.findRequiredView(source, R.id.ll_code, "method 'onClick'");
    unbinder.codeTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_accont, "method 'onClick'");
    unbinder.accountTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_user_agreement, "method 'onClick'");
    unbinder.agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_privacy_policy, "method 'onClick'");
    unbinder.privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Separate method so a subclass binder can return its own unbinder type carrying extra views.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<T>(target);
  }

  /**
   * Holds the target and the views that received listeners, so the binding can be undone without
   * looking views up again.
   */
  public static class ViewUnbinder<T extends LoginActivity> implements Unbinder {
    private T target;

    View sendCodeView;

    View lookPwdView;

    View loginButtonView;

    View regView;

    View forgetView;

    View wxLoginView;

    View codeTabView;

    View accountTabView;

    View agreementView;

    View privacyView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The binding is single-use: a second unbind finds target null and throws instead of
      // clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Nulls every field bind set and removes every listener it attached, which lets the views stop
     * referring to the activity through the listeners.
     */
    protected void clearFields(T target) {
      target.mTvCode = null;
      target.mViewCode = null;
      target.mTvAccont = null;
      target.mViewAccont = null;
      target.ivLoginPhone = null;
      target.loginPhoneEd = null;
      target.mRlCode = null;
      target.mIvCode = null;
      target.etCode = null;
      sendCodeView.setOnClickListener(null);
      target.mTvSendCode = null;
      target.mRlPwd = null;
      lookPwdView.setOnClickListener(null);
      target.lookPwd = null;
      target.loginPwdEd = null;
      target.ivLoginPwd = null;
      target.mIvFinish = null;
      target.mRlAccount = null;
      loginButtonView.setOnClickListener(null);
      target.mTvbtnLogin = null;
      regView.setOnClickListener(null);
      forgetView.setOnClickListener(null);
      wxLoginView.setOnClickListener(null);
      codeTabView.setOnClickListener(null);
      accountTabView.setOnClickListener(null);
      agreementView.setOnClickListener(null);
      privacyView.setOnClickListener(null);
    }
  }
}
