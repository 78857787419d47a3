/*
 * Binds the payment screen's seven display views into ConsumptionPayActivity fields and hooks five
 * clickable views to the single setBank method. Those five are the three payment-method rows, the
 * pay button and the recharge link. Each clickable view is kept on the Holder as it is found,
 * because unbind needs it to detach the listener. unbind nulls the seven fields, removes the five
 * listeners and drops the target; calling it a second time throws IllegalStateException.
 */
package com.selnodex.itop.activity.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class ConsumptionPayActivity$$ViewBinder<T extends ConsumptionPayActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    Holder<T> viewHolder = createHolder(target);
    View view;
      // findRequiredView throws when the id is missing from the layout, naming the field or method
      // given in the description string.
      view = finder.findRequiredView(source, R.id.tv_total_num, "field 'mTvTotalNum'");
    target.mTvTotalNum = finder.castView(view, R.id.tv_total_num, "field 'mTvTotalNum'");
    target.mBankIconIv1 = finder.castView(finder.findRequiredView(source, R.id.bank_icon_iv1, "field 'mBankIconIv1'"), R.id.bank_icon_iv1, "field 'mBankIconIv1'");
    target.mBankIconIv2 = finder.castView(finder.findRequiredView(source, R.id.bank_icon_iv2, "field 'mBankIconIv2'"), R.id.bank_icon_iv2, "field 'mBankIconIv2'");
    target.mBankIconIv3 = finder.castView(finder.findRequiredView(source, R.id.bank_icon_iv3, "field 'mBankIconIv3'"), R.id.bank_icon_iv3, "field 'mBankIconIv3'");
      view = finder.findRequiredView(source, R.id.membership_upgrade_balance, "field 'mMembershipUpgradeBalance'");
    target.mMembershipUpgradeBalance = finder.castView(view, R.id.membership_upgrade_balance, "field 'mMembershipUpgradeBalance'");
    target.mTvPayOrderNo = finder.castView(finder.findRequiredView(source, R.id.tv_pay_order_no, "field 'mTvPayOrderNo'"), R.id.tv_pay_order_no, "field 'mTvPayOrderNo'");
    target.mTvWorkType = finder.castView(finder.findRequiredView(source, R.id.tv_work_type, "field 'mTvWorkType'"), R.id.tv_work_type, "field 'mTvWorkType'");
      // All five listeners forward the clicked view to setBank, whose switch on the view id tells
      // a method choice apart from a pay or recharge tap.
      view = finder.findRequiredView(source, R.id.btn_bank_action, "method 'setBank'");
    viewHolder.bankActionButton = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.setBank(view);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_weixin_action, "method 'setBank'");
    viewHolder.weixinActionButton = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.setBank(view);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_alipay_action, "method 'setBank'");
    viewHolder.alipayActionButton = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.setBank(view);
        }
      });
      // Per setBank, this is the pay button that starts the payment.
      view = finder.findRequiredView(source, R.id.tvbtn_charge, "method 'setBank'");
    viewHolder.chargeButton = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.setBank(view);
        }
      });
      // Per setBank, this one opens the wallet recharge screen.
      view = finder.findRequiredView(source, R.id.tv_recharge, "method 'setBank'");
    viewHolder.rechargeButton = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.setBank(view);
        }
      });
    return viewHolder;
  }

  /**
   * Protected so a subclass of the binder can return its own Holder type.
   */
  protected Holder<T> createHolder(T target) {
    return new Holder<>(target);
  }

  public static class Holder<T extends ConsumptionPayActivity> implements Unbinder {
    private T target;

    /**
     * These five references exist only so unbindViews can remove their listeners.
     */
    View bankActionButton;

    View weixinActionButton;

    View alipayActionButton;

    View chargeButton;

    View rechargeButton;

    protected Holder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled at the end of the first unbind, so this guard makes a repeat call fail.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }

      unbindViews(target);

      this.target = null;
    }

    protected void unbindViews(T target) {
      target.mTvTotalNum = null;
      target.mBankIconIv1 = null;
      target.mBankIconIv2 = null;
      target.mBankIconIv3 = null;
      target.mMembershipUpgradeBalance = null;
      target.mTvPayOrderNo = null;
      target.mTvWorkType = null;

      // The anonymous listeners capture the activity, so removing them stops clicks reaching it
      // after unbinding.
      bankActionButton.setOnClickListener(null);
      weixinActionButton.setOnClickListener(null);
      alipayActionButton.setOnClickListener(null);
      chargeButton.setOnClickListener(null);
      rechargeButton.setOnClickListener(null);
    }
  }
}
