/*
 * Binds the add-bank-card screen's views and click handlers onto an AddBankCarActivity through
 * ButterKnife's Finder, and returns an unbinder that later undoes that work. bind fills every view
 * field of the target. For the three clickable views (bank chooser, SMS button, submit button) it
 * also keeps the view on the unbinder and attaches a debounced listener that calls the matching
 * activity method. ActivityUnbinder shares those three views with bind so that unbind can detach
 * the listeners and null every field, and it may run only once per bind.
 */
package com.selnodex.itop.activity.mine;

import android.view.View;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class AddBankCarActivity$$ViewBinder<T extends com.selnodex.itop.activity.mine.AddBankCarActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created first so each clickable view can be stored on it as soon as that view is looked up.
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails if the id is absent from source, and the quoted description names the
    // field in that failure; castView then converts the view to the field's declared type.
    target.returnBack = finder.castView(finder.findRequiredView(source, R.id.return_back, "field 'returnBack'"), R.id.return_back, "field 'returnBack'");
    target.toolbarRightImg = finder.castView(finder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg'"), R.id.toolbar_right_img, "field 'toolbarRightImg'");
    target.toolbarRightBtn = finder.castView(finder.findRequiredView(source, R.id.toolbar_right_btn, "field 'toolbarRightBtn'"), R.id.toolbar_right_btn, "field 'toolbarRightBtn'");
    target.toolbarRightTv = finder.castView(finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'"), R.id.toolbar_right_tv, "field 'toolbarRightTv'");
    target.toolbarTitle = finder.castView(finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarLayout = finder.castView(finder.findRequiredView(source, R.id.toolbar_layout, "field 'toolbarLayout'"), R.id.toolbar_layout, "field 'toolbarLayout'");
    // No castView here because barGrayline is declared as a plain View.
    target.barGrayline = finder.findRequiredView(source, R.id.bar_grayline, "field 'barGrayline'");
    target.ivAddBankcarBank = finder.castView(finder.findRequiredView(source, R.id.iv_add_bankcar_bank, "field 'ivAddBankcarBank'"), R.id.iv_add_bankcar_bank, "field 'ivAddBankcarBank'");
    target.tvBankname = finder.castView(finder.findRequiredView(source, R.id.tv_bankname, "field 'tvBankname'"), R.id.tv_bankname, "field 'tvBankname'");
    View view;
    // The same view serves both a field and a click handler, so it is looked up once and reused
    // for both.
    view = finder.findRequiredView(source, R.id.ll_choose_banktype, "field 'llChooseBanktype' and method 'chooseBankType'");
    target.llChooseBanktype = finder.castView(view, R.id.ll_choose_banktype, "field 'llChooseBanktype'");
    // Kept so clearFields can still reach this view to remove its listener after the target's
    // field has been nulled.
    unbinder.bankTypeView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a fast double tap calls chooseBankType once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.chooseBankType();
      }
    });
    target.addBankNameEd = finder.castView(finder.findRequiredView(source, R.id.add_bank_name_ed, "field 'addBankNameEd'"), R.id.add_bank_name_ed, "field 'addBankNameEd'");
    target.addBankPhoneEd = finder.castView(finder.findRequiredView(source, R.id.add_bank_phone_ed, "field 'addBankPhoneEd'"), R.id.add_bank_phone_ed, "field 'addBankPhoneEd'");
    target.addBankCodeEd = finder.castView(finder.findRequiredView(source, R.id.add_bank_code_ed, "field 'addBankCodeEd'"), R.id.add_bank_code_ed, "field 'addBankCodeEd'");
    target.addBankcarIdEd = finder.castView(finder.findRequiredView(source, R.id.add_bankcar_id_ed, "field 'addBankcarIdEd'"), R.id.add_bankcar_id_ed, "field 'addBankcarIdEd'");
    View view1;
    view1 = finder.findRequiredView(source, R.id.sms_tv, "field 'smsTv' and method 'sms'");
    target.smsTv = finder.castView(view1, R.id.sms_tv, "field 'smsTv'");
    unbinder.smsView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.sms();
      }
    });
    target.addBankSmsEd = finder.castView(finder.findRequiredView(source, R.id.add_bank_sms_ed, "field 'addBankSmsEd'"), R.id.add_bank_sms_ed, "field 'addBankSmsEd'");
    View view2;
    view2 = finder.findRequiredView(source, R.id.commit_tv, "field 'commitTv' and method 'commit'");
    target.commitTv = finder.castView(view2, R.id.commit_tv, "field 'commitTv'");
    unbinder.commitView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.commit();
      }
    });
    target.addBankSubBranchEd = finder.castView(finder.findRequiredView(source, R.id.add_bank_sub_branch_ed, "field 'addBankSubBranchEd'"), R.id.add_bank_sub_branch_ed, "field 'addBankSubBranchEd'");
    return unbinder;
  }

  /**
   * Protected hook so a subclass binder can return its own ActivityUnbinder subclass.
   */
  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<T>(target);
  }

  /**
   * Holds the target only until unbind, plus the three views whose listeners bind attached.
   */
  public static class ActivityUnbinder<T extends com.selnodex.itop.activity.mine.AddBankCarActivity> implements Unbinder {
    private T target;

    View bankTypeView;

    View smsView;

    View commitView;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call fails instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // Dropped after clearing so the unbinder no longer keeps the activity reachable.
      target = null;
    }

    protected void clearFields(T target) {
      target.returnBack = null;
      target.toolbarRightImg = null;
      target.toolbarRightBtn = null;
      target.toolbarRightTv = null;
      target.toolbarTitle = null;
      target.toolbarLayout = null;
      target.barGrayline = null;
      target.ivAddBankcarBank = null;
      target.tvBankname = null;

      // Each listener is removed before its field is nulled; the anonymous listeners capture
      // target, so a listener left on the view would keep the activity referenced.
      bankTypeView.setOnClickListener(null);
      target.llChooseBanktype = null;
      target.addBankNameEd = null;
      target.addBankPhoneEd = null;
      target.addBankCodeEd = null;
      target.addBankcarIdEd = null;

      smsView.setOnClickListener(null);
      target.smsTv = null;
      target.addBankSmsEd = null;

      commitView.setOnClickListener(null);
      target.commitTv = null;
      target.addBankSubBranchEd = null;
    }
  }
}
