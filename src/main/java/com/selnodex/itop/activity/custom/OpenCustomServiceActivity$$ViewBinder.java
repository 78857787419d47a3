/*
 * Connects an OpenCustomServiceActivity to the views it uses and returns a holder that can undo
 * that link. bind finds each required view by id in the source through the Finder, casts it and
 * stores it in the matching activity field. The five clickable views each get a listener that
 * calls the activity's setBank method with the tapped view. Those five views are also kept in the
 * holder so their listeners can be removed later. The holder's unbind then clears both the
 * activity fields and the listeners, and it may run only once.
 */
package com.selnodex.itop.activity.custom;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class OpenCustomServiceActivity$$ViewBinder<T extends OpenCustomServiceActivity>
    implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The holder is made before any lookup so that each clickable view can be stored in it as soon
    // as it is found.
    BindingHolder<T> holder = createHolder(target);
    target.mToolbarTitle = finder.castView(finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'"), R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mTvTotalNum = finder.castView(finder.findRequiredView(source, R.id.tv_total_num, "field 'mTvTotalNum'"), R.id.tv_total_num, "field 'mTvTotalNum'");
    target.mBankIconIv1 = finder.castView(finder.findRequiredView(source, R.id.bank_icon_iv1, "field 'mBankIconIv1'"), R.id.bank_icon_iv1, "field 'mBankIconIv1'");
    target.mBankIconIv2 = finder.castView(finder.findRequiredView(source, R.id.bank_icon_iv2, "field 'mBankIconIv2'"), R.id.bank_icon_iv2, "field 'mBankIconIv2'");
    target.mBankIconIv3 = finder.castView(finder.findRequiredView(source, R.id.bank_icon_iv3, "field 'mBankIconIv3'"), R.id.bank_icon_iv3, "field 'mBankIconIv3'");
    View viw;
    // The description names both the field and the click method, so a failed lookup for this id
    // mentions both uses of the view.
    viw = finder.findRequiredView(source, R.id.tvbtn_charge, "field 'mTvbtnCharge' and method 'setBank'");
    target.mTvbtnCharge = finder.castView(viw, R.id.tvbtn_charge, "field 'mTvbtnCharge'");
    // The holder keeps its own reference because unbindViews nulls the activity field but still
    // has to reach this view to remove its listener.
    holder.tvbtnChargeView = viw;
    // Every clickable view calls the same setBank method, and setBank tells the buttons apart by
    // the id of the view it receives.
    viw.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.setBank(view);
      }
    });
    target.mMembershipUpgradeBalance = finder.castView(finder.findRequiredView(source, R.id.membership_upgrade_balance, "field 'mMembershipUpgradeBalance'"), R.id.membership_upgrade_balance, "field 'mMembershipUpgradeBalance'");
    // This view has no activity field, so the holder reference is the only one kept for it.
    viw = finder.findRequiredView(source, R.id.btn_bank_action, "method 'setBank'");
    holder.btnBankActionView = viw;
    viw.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.setBank(view);
      }
    });
    viw = finder.findRequiredView(source, R.id.btn_weixin_action, "method 'setBank'");
    holder.btnWeixinActionView = viw;
    viw.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.setBank(view);
      }
    });
    viw = finder.findRequiredView(source, R.id.btn_alipay_action, "method 'setBank'");
    holder.btnAlipayActionView = viw;
    viw.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.setBank(view);
      }
    });
    viw = finder.findRequiredView(source, R.id.tv_recharge, "method 'setBank'");
    holder.tvRechargeView = viw;
    viw.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.setBank(view);
      }
    });
    return holder;
  }

  /**
   * Subclasses can override this factory to supply their own holder type.
   */
  protected BindingHolder<T> createHolder(T target) {
    return new BindingHolder<T>(target);
  }

  /**
   * Holds the bound target and the views that got click listeners.
   */
  public static class BindingHolder<T extends OpenCustomServiceActivity> implements Unbinder {

    /**
     * A null target marks the bindings as already cleared, and unbind checks it before it does any
     * work.
     */
    private T target;
    View tvbtnChargeView;
    View btnBankActionView;
    View btnWeixinActionView;
    View btnAlipayActionView;
    View tvRechargeView;

    protected BindingHolder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (this.target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbindViews(this.target);
      this.target = null;
    }

    /**
     * This assumes bind has already filled every holder view field, because each stored view has
     * its listener set to null here.
     */
    protected void unbindViews(T target) {
      target.mToolbarTitle = null;

      target.mTvTotalNum = null;

      target.mBankIconIv1 = null;

      target.mBankIconIv2 = null;

      target.mBankIconIv3 = null;

      tvbtnChargeView.setOnClickListener(null);
      target.mTvbtnCharge = null;

      target.mMembershipUpgradeBalance = null;

      btnBankActionView.setOnClickListener(null);
      btnWeixinActionView.setOnClickListener(null);
      btnAlipayActionView.setOnClickListener(null);
      tvRechargeView.setOnClickListener(null);
    }
  }
}
