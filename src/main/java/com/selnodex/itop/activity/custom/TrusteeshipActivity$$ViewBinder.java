/*
 * Binds the trusteeship screen's views to fields of the activity and sends clicks from five views
 * to its setBank method. bind finds each view by id through the Finder and casts it when a field
 * takes it. It also puts a debouncing click listener on each clickable view, and every listener
 * calls setBank with the clicked view. The returned Bindings keeps those clickable views so that
 * unbind can remove their listeners and null the target's fields. unbind works once, and a second
 * call throws.
 */
package com.selnodex.itop.activity.custom;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class TrusteeshipActivity$$ViewBinder<T extends TrusteeshipActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The Bindings are made before any lookup so each clickable view can be stored as soon as it
    // is found; createBindings is the overridable hook for this.
    Bindings<T> bindings = createBindings(target);
    View view;
    // The quoted description names the member in the error raised when the id is missing from the
    // layout or the view has the wrong type.
    target.mEtPrice = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_price, "field 'mEtPrice'"), R.id.et_price, "field 'mEtPrice'");
    target.mTvTotalNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_total_num, "field 'mTvTotalNum'"), R.id.tv_total_num, "field 'mTvTotalNum'");
    target.mBankIconIv1 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.bank_icon_iv1, "field 'mBankIconIv1'"), R.id.bank_icon_iv1, "field 'mBankIconIv1'");
    target.mBankIconIv2 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.bank_icon_iv2, "field 'mBankIconIv2'"), R.id.bank_icon_iv2, "field 'mBankIconIv2'");
    target.mBankIconIv3 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.bank_icon_iv3, "field 'mBankIconIv3'"), R.id.bank_icon_iv3, "field 'mBankIconIv3'");
    // tvbtn_charge is both a field and a click target, so it is looked up once, cast for the
    // field, and kept uncast for the listener and for unbind.
    view = (View) finder.findRequiredView(source, R.id.tvbtn_charge, "field 'mTvbtnCharge' and method 'setBank'");
    target.mTvbtnCharge = (TextView) finder.castView(view, R.id.tvbtn_charge, "field 'mTvbtnCharge'");
    bindings.chargeButton = view;
    // The debouncing listener drops a click that comes right after one it has just handled, so a
    // fast double tap does not call setBank twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setBank(clicked);
      }
    });
    target.mMembershipUpgradeBalance = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_membership_upgrade_balance, "field 'mMembershipUpgradeBalance'"), R.id.tv_membership_upgrade_balance, "field 'mMembershipUpgradeBalance'");
    // This view gets no field, only the click route, so it is not cast; the same local variable is
    // reused for each clickable view below.
    view = (View) finder.findRequiredView(source, R.id.btn_bank_action, "method 'setBank'");
    bindings.bankActionButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setBank(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_weixin_action, "method 'setBank'");
    bindings.weixinButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setBank(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_alipay_action, "method 'setBank'");
    bindings.alipayButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setBank(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_recharge, "method 'setBank'");
    bindings.rechargeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setBank(clicked);
      }
    });
    // The returned Unbinder holds the target until unbind is called.
    return bindings;
  }

  protected Bindings<T> createBindings(T target) {
    return new Bindings<>(target);
  }

  /**
   * Holds the target and the views that got listeners, so unbinding can undo exactly what bind set
   * up.
   */
  public static class Bindings<T extends TrusteeshipActivity> implements Unbinder {
    private T target;

    /**
     * These fields are package-private so bind can fill them; they are set only after the view
     * lookup succeeds.
     */
    View chargeButton;

    View bankActionButton;

    View weixinButton;

    View alipayButton;

    View rechargeButton;

    protected Bindings(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings that were already cleared, so a second unbind fails loudly
      // instead of touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * This expects bind to have finished, because each stored view is dereferenced without a null
     * check.
     */
    protected void clearFields(T target) {
      target.mEtPrice = null;
      target.mTvTotalNum = null;
      target.mBankIconIv1 = null;
      target.mBankIconIv2 = null;
      target.mBankIconIv3 = null;
      chargeButton.setOnClickListener(null);
      target.mTvbtnCharge = null;
      target.mMembershipUpgradeBalance = null;
      bankActionButton.setOnClickListener(null);
      weixinButton.setOnClickListener(null);
      alipayButton.setOnClickListener(null);
      rechargeButton.setOnClickListener(null);
    }
  }
}
