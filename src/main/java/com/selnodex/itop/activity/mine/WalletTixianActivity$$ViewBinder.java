/*
 * Binds the withdrawal screen's views to WalletTixianActivity. bind looks up each required view by
 * resource id through Finder, casts it to the field's type and stores it on the activity. For
 * three views it also installs debounced click listeners that call walletGetAll, subimt and
 * choseBank. It returns a ViewBindings holder that keeps those three views so unbind can detach
 * their listeners and then null every bound field. The holder's target is set once in bind and
 * cleared by unbind, so a holder can be unbound only once.
 */
package com.selnodex.itop.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;
import com.selnodex.itop.view.step.VerticalStepView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class WalletTixianActivity$$ViewBinder<T extends WalletTixianActivity> implements ViewBinder<T> {
  /**
   * Holds the view bindings and clears them on unbind.
   */
  public static class ViewBindings<T extends WalletTixianActivity> implements Unbinder {
    /**
     * Set from bind through createHolder; null afterwards means the bindings were already cleared,
     * which is what the guard in unbind checks.
     */
    private T target;

    /**
     * Kept in the holder so clearFields can remove the click listener from this view; the activity
     * field is nulled in the same pass.
     */
    View tvGetAllView;

    View submitView;

    View chooseBankView;

    protected ViewBindings(T target) {
      this.target = target;
    }

    /**
     * A second call throws instead of failing later on nulled fields. clearFields runs before
     * target is cleared because it writes through target.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * For each clickable view the listener is removed from the stored view before the matching
     * activity field is nulled. Being protected, a subclass holder returned from an overridden
     * createHolder can extend this clearing.
     */
    protected void clearFields(T target) {
      target.returnBack = null;
      target.toolbarRightImg = null;
      target.toolbarRightBtn = null;
      target.toolbarRightTv = null;
      target.toolbarTitle = null;
      target.toolbarLayout = null;
      target.barGrayline = null;
      target.etWithdrawalAmount = null;
      target.tvReminder = null;
      target.tvAllAccount = null;
      tvGetAllView.setOnClickListener(null);
      target.tvGetAll = null;
      target.ivMore = null;
      submitView.setOnClickListener(null);
      target.submitBtn = null;
      target.tvCannotWithdrawal = null;
      target.tvBankname = null;
      target.tvBankcode = null;
      chooseBankView.setOnClickListener(null);
      target.rlChoseBank = null;
      target.walletTv = null;
      target.bankLl = null;
      target.stepView0 = null;
      target.bankType = null;
      target.bankIdCard = null;
      target.bankName = null;
      target.time = null;
      target.timeNo = null;
      target.scrollView = null;
    }
  }

  /**
   * Each lookup passes a description such as "field 'returnBack'"; Finder uses it in the error
   * when the id is missing from source or the view has the wrong type. Fields are written in
   * order, so a failure partway leaves the earlier ones assigned and returns no holder.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    ViewBindings<T> bindings = createHolder(target);
    View view;
    target.returnBack = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.return_back, "field 'returnBack'"), R.id.return_back, "field 'returnBack'");
    target.toolbarRightImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg'"), R.id.toolbar_right_img, "field 'toolbarRightImg'");
    target.toolbarRightBtn = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_right_btn, "field 'toolbarRightBtn'"), R.id.toolbar_right_btn, "field 'toolbarRightBtn'");
    target.toolbarRightTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'"), R.id.toolbar_right_tv, "field 'toolbarRightTv'");
    target.toolbarTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_layout, "field 'toolbarLayout'"), R.id.toolbar_layout, "field 'toolbarLayout'");
    // The field is a plain View, so no cast check is needed and findRequiredView alone is used.
    target.barGrayline = (View) finder.findRequiredView(source, R.id.bar_grayline, "field 'barGrayline'");
    target.etWithdrawalAmount = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_withdrawal_amount, "field 'etWithdrawalAmount'"), R.id.et_withdrawal_amount, "field 'etWithdrawalAmount'");
    target.tvReminder = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_reminder, "field 'tvReminder'"), R.id.tv_reminder, "field 'tvReminder'");
    target.tvAllAccount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_all_account, "field 'tvAllAccount'"), R.id.tv_all_account, "field 'tvAllAccount'");
    // One lookup serves both the field and the click handler, so its description names both the
    // field and walletGetAll.
    view = (View) finder.findRequiredView(source, R.id.tv_get_all, "field 'tvGetAll' and method 'walletGetAll'");
    target.tvGetAll = (TextView) finder.castView(view, R.id.tv_get_all, "field 'tvGetAll'");
    bindings.tvGetAllView = view;
    // ButterKnife's debouncing listener collapses rapid repeat taps into a single doClick, so
    // walletGetAll is not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.walletGetAll();
      }
    });
    target.ivMore = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_more, "field 'ivMore'"), R.id.iv_more, "field 'ivMore'");
    // Same pattern as tvGetAll: the view is stored in the holder for unbinding and its clicks
    // drive subimt.
    view = (View) finder.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'subimt'");
    target.submitBtn = (TextView) finder.castView(view, R.id.submit_btn, "field 'submitBtn'");
    bindings.submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.subimt();
      }
    });
    target.tvCannotWithdrawal = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_cannot_withdrawal, "field 'tvCannotWithdrawal'"), R.id.tv_cannot_withdrawal, "field 'tvCannotWithdrawal'");
    target.tvBankname = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_bankname, "field 'tvBankname'"), R.id.tv_bankname, "field 'tvBankname'");
    target.tvBankcode = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_bankcode, "field 'tvBankcode'"), R.id.tv_bankcode, "field 'tvBankcode'");
    // Clicks on the bank row open card selection through choseBank; the view is kept so
    // clearFields can detach this listener.
    view = (View) finder.findRequiredView(source, R.id.rl_chose_bank, "field 'rlChoseBank' and method 'choseBank'");
    target.rlChoseBank = (RelativeLayout) finder.castView(view, R.id.rl_chose_bank, "field 'rlChoseBank'");
    bindings.chooseBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.choseBank();
      }
    });
    target.walletTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.wallet_tv, "field 'walletTv'"), R.id.wallet_tv, "field 'walletTv'");
    target.bankLl = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.bank_ll, "field 'bankLl'"), R.id.bank_ll, "field 'bankLl'");
    target.stepView0 = (VerticalStepView) finder.castView((View) finder.findRequiredView(source, R.id.step_view0, "field 'stepView0'"), R.id.step_view0, "field 'stepView0'");
    target.bankType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.bank_type, "field 'bankType'"), R.id.bank_type, "field 'bankType'");
    target.bankIdCard = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.bank_idCard, "field 'bankIdCard'"), R.id.bank_idCard, "field 'bankIdCard'");
    target.bankName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.bank_name, "field 'bankName'"), R.id.bank_name, "field 'bankName'");
    target.time = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.time, "field 'time'"), R.id.time, "field 'time'");
    target.timeNo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.time_no, "field 'timeNo'"), R.id.time_no, "field 'timeNo'");
    target.scrollView = (ScrollView) finder.castView((View) finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'"), R.id.scrollView, "field 'scrollView'");
    // The returned holder is the only handle the caller has to undo these bindings.
    return bindings;
  }

  /**
   * Overridable factory, so bind can return a holder subclass with extra clearing.
   */
  protected ViewBindings<T> createHolder(T target) {
    return new ViewBindings<>(target);
  }
}
