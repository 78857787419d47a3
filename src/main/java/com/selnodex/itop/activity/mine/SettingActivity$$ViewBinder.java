/*
 * Wires the settings screen's views to SettingActivity using the ButterKnife binder pattern. bind
 * looks up each required view in the source, stores the two field views on the activity, and
 * attaches a debouncing click listener that forwards each tap to the matching activity method.
 * Every view that gets a listener is also kept in a SettingBindings object, which bind returns, so
 * that unbind can later detach exactly those listeners and null the activity's fields. bind must
 * run before any of the target's bound fields are read, and the returned Unbinder can be unbound
 * only once.
 */
package com.selnodex.itop.activity.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    SettingBindings<T> bindings = createBindings(target);
    View view;
    // The account-security row is both a field and a click target, so the same view is cast into
    // the activity field and also kept in the bindings for unbinding.
    view = finder.findRequiredView(source, R.id.rl_account_security, "field 'rlAccountSecurity' and method 'accountSecurity'");
    target.rlAccountSecurity = finder.castView(view, R.id.rl_account_security, "field 'rlAccountSecurity'");
    bindings.accountSecurityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.accountSecurity();
      }
    });
    // The cache-size text view is only a field with no click handler, so it is not recorded in
    // bindings, and unbind clears it straight from the target.
    view = finder.findRequiredView(source, R.id.tv_gc_clear, "field 'mTvGcClear'");
    target.mTvGcClear = finder.castView(view, R.id.tv_gc_clear, "field 'mTvGcClear'");
    view = finder.findRequiredView(source, R.id.rl_sign_out, "method 'exit'");
    bindings.signOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.exit();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_business_cooperation, "method 'business_cooperation'");
    bindings.businessCooperationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.business_cooperation();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_notice_setting, "method 'noticeSetting'");
    bindings.noticeSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.noticeSetting();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_gc_clear, "method 'gcClear'");
    bindings.gcClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gcClear();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_itop, "method 'aboutItop'");
    bindings.aboutItopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.aboutItop();
      }
    });
    // Five rows (user agreement, help, privacy, version, score) share target.onClick and pass the
    // clicked view on, so the activity must tell them apart by the view's id.
    view = finder.findRequiredView(source, R.id.rl_user_agreement, "method 'onClick'");
    bindings.userAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_help, "method 'onClick'");
    bindings.helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_privacy, "method 'onClick'");
    bindings.privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_version, "method 'onClick'");
    bindings.versionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_score, "method 'onClick'");
    bindings.scoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    return bindings;
  }

  /**
   * This method is protected, so a subclass of this binder can supply a SettingBindings subclass
   * that overrides unbindViews.
   */
  protected SettingBindings<T> createBindings(T target) {
    return new SettingBindings<T>(target);
  }

  /**
   * Holds every view that received a click listener, together with the target; target also serves
   * as the "still bound" flag and stays non-null until unbind.
   */
  public static class SettingBindings<T extends SettingActivity> implements Unbinder {
    View accountSecurityView;

    View signOutView;

    View businessCooperationView;

    View noticeSettingView;

    View gcClearView;

    View aboutItopView;

    View userAgreementView;

    View helpView;

    View privacyView;

    View versionView;

    View scoreView;

    private T target;

    protected SettingBindings(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws rather than clearing the views twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      this.target = null;
    }

    /**
     * Removing each listener drops the anonymous listener's reference to the target, and nulling
     * the two fields releases the activity's references to its views.
     */
    protected void unbindViews(T target) {
      accountSecurityView.setOnClickListener(null);
      target.rlAccountSecurity = null;
      target.mTvGcClear = null;
      signOutView.setOnClickListener(null);
      businessCooperationView.setOnClickListener(null);
      noticeSettingView.setOnClickListener(null);
      gcClearView.setOnClickListener(null);
      aboutItopView.setOnClickListener(null);
      userAgreementView.setOnClickListener(null);
      helpView.setOnClickListener(null);
      privacyView.setOnClickListener(null);
      versionView.setOnClickListener(null);
      scoreView.setOnClickListener(null);
    }
  }
}
