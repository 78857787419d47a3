/*
 * Wires the payment screen's views into ExtensionPaymentActivity and sends its taps to one
 * handler. bind looks up each required view in source, casts it into the matching activity field,
 * and puts a click listener on six views that all call activity.setBank with the tapped view. The
 * views that carry listeners are also kept in an ExtensionBindings object, which bind returns.
 * Calling unbind on that object nulls the activity fields and removes the listeners, and it may be
 * called only once.
 */
package com.selnodex.itop.activity.extension;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class ExtensionPaymentActivity$$ViewBinder<T extends ExtensionPaymentActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T activity, Object source) {
    // The holder is created first so that each view with a listener can be stored in it as soon as
    // it is found; unbindViews later relies on all six of them being set.
    ExtensionPaymentActivity$$ViewBinder.ExtensionBindings<T> extensionBindings = createBindings(activity);
    activity.mTvTotalNum = finder.castView(finder.findRequiredView(source, R.id.tv_total_num, "field 'mTvTotalNum'"), R.id.tv_total_num, "field 'mTvTotalNum'");
    // This layout is both a field and a click target, so it is looked up once and the same view is
    // cast into mRlRedEnvelopes and given a listener. The description names both uses and goes
    // into the error thrown when the id is absent.
    extensionBindings.redEnvelopeView = finder.findRequiredView(source, R.id.rl_red_envelopes, "field 'mRlRedEnvelopes' and method 'setBank'");
    activity.mRlRedEnvelopes = finder.castView(extensionBindings.redEnvelopeView, R.id.rl_red_envelopes, "field 'mRlRedEnvelopes'");
    // Every listener calls the same setBank, which tells the taps apart by view id;
    // DebouncingOnClickListener drops a tap that arrives right after another one.
    extensionBindings.redEnvelopeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.setBank(view);
      }
    });
    activity.mIvRedEnvelopes = finder.castView(finder.findRequiredView(source, R.id.iv_red_envelopes, "field 'mIvRedEnvelopes'"), R.id.iv_red_envelopes, "field 'mIvRedEnvelopes'");
    activity.mTvRedEnvelopesBalance = finder.castView(finder.findRequiredView(source, R.id.tv_red_envelopes_balance, "field 'mTvRedEnvelopesBalance'"), R.id.tv_red_envelopes_balance, "field 'mTvRedEnvelopesBalance'");
    activity.mBankIconIv1 = finder.castView(finder.findRequiredView(source, R.id.bank_icon_iv1, "field 'mBankIconIv1'"), R.id.bank_icon_iv1, "field 'mBankIconIv1'");
    activity.mBankIconIv2 = finder.castView(finder.findRequiredView(source, R.id.bank_icon_iv2, "field 'mBankIconIv2'"), R.id.bank_icon_iv2, "field 'mBankIconIv2'");
    activity.mBankIconIv3 = finder.castView(finder.findRequiredView(source, R.id.bank_icon_iv3, "field 'mBankIconIv3'"), R.id.bank_icon_iv3, "field 'mBankIconIv3'");
    activity.mMembershipUpgradeBalance = finder.castView(finder.findRequiredView(source, R.id.tv_membership_upgrade_balance, "field 'mMembershipUpgradeBalance'"), R.id.tv_membership_upgrade_balance, "field 'mMembershipUpgradeBalance'");
    activity.mTvWorkType = finder.castView(finder.findRequiredView(source, R.id.tv_work_type, "field 'mTvWorkType'"), R.id.tv_work_type, "field 'mTvWorkType'");
    activity.mTvWorkName = finder.castView(finder.findRequiredView(source, R.id.tv_work_name, "field 'mTvWorkName'"), R.id.tv_work_name, "field 'mTvWorkName'");
    activity.mTvWorkTime = finder.castView(finder.findRequiredView(source, R.id.tv_work_time, "field 'mTvWorkTime'"), R.id.tv_work_time, "field 'mTvWorkTime'");
    // These buttons are only click targets and have no activity field, so they are found without a
    // cast and kept only in the holder.
    extensionBindings.bankActionView = finder.findRequiredView(source, R.id.btn_bank_action, "method 'setBank'");
    extensionBindings.bankActionView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.setBank(view);
      }
    });
    extensionBindings.weixinActionView = finder.findRequiredView(source, R.id.btn_weixin_action, "method 'setBank'");
    extensionBindings.weixinActionView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.setBank(view);
      }
    });
    extensionBindings.alipayActionView = finder.findRequiredView(source, R.id.btn_alipay_action, "method 'setBank'");
    extensionBindings.alipayActionView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.setBank(view);
      }
    });
    extensionBindings.chargeView = finder.findRequiredView(source, R.id.tvbtn_charge, "method 'setBank'");
    extensionBindings.chargeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.setBank(view);
      }
    });
    extensionBindings.rechargeView = finder.findRequiredView(source, R.id.tv_recharge, "method 'setBank'");
    extensionBindings.rechargeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.setBank(view);
      }
    });
    return extensionBindings;
  }

  /**
   * Being protected, this can be overridden to return a subclass of ExtensionBindings for a
   * subclass of the activity.
   */
  protected ExtensionBindings<T> createBindings(T target) {
    return new ExtensionBindings<>(target);
  }

  /**
   * Holds the bound activity and the six views that have listeners. target also marks whether
   * unbind has run: it is non-null until then.
   */
  public static class ExtensionBindings<T extends ExtensionPaymentActivity> implements Unbinder {
    private T target;

    View redEnvelopeView;

    View bankActionView;

    View weixinActionView;

    View alipayActionView;

    View chargeView;

    View rechargeView;

    protected ExtensionBindings(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws instead of touching the views again.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }

      unbindViews(target);

      // Clearing target is what makes a repeated unbind fail at the check above.
      target = null;
    }

    protected void unbindViews(T target) {
      target.mTvTotalNum = null;

      // Each listener captured the activity, so removing them means the views no longer keep it
      // reachable.
      redEnvelopeView.setOnClickListener(null);
      target.mRlRedEnvelopes = null;
      target.mIvRedEnvelopes = null;
      target.mTvRedEnvelopesBalance = null;
      target.mBankIconIv1 = null;
      target.mBankIconIv2 = null;
      target.mBankIconIv3 = null;
      target.mMembershipUpgradeBalance = null;
      target.mTvWorkType = null;
      target.mTvWorkName = null;
      target.mTvWorkTime = null;

      bankActionView.setOnClickListener(null);
      weixinActionView.setOnClickListener(null);
      alipayActionView.setOnClickListener(null);
      chargeView.setOnClickListener(null);
      rechargeView.setOnClickListener(null);
    }
  }
}
