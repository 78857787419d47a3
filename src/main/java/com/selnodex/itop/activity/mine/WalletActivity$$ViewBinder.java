/*
 * Attaches WalletActivity's view fields to the views found by id in source, and adds click
 * listeners that forward to the activity's charge, tixian and onClick methods. findRequiredView
 * takes the quoted field description for its error when an id is not found. bind returns a
 * ViewBinderBindings that keeps the four clickable views. Its unbind removes their listeners and
 * nulls every bound field, and throws if called a second time.
 */
package com.selnodex.itop.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

// Generated code from Butter Knife. Do not modify!
@SuppressWarnings("unchecked")
public class WalletActivity$$ViewBinder<T extends com.selnodex.itop.activity.mine.WalletActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so that each clickable view can be stored in it as soon as it is found.
    // createBindings is protected, so a subclass binder can supply its own ViewBinderBindings
    // subclass.
    ViewBinderBindings<T> viewBinderBindings = createBindings(target);
    // The field is a plain View, so no castView is needed here.
    target.defaultToolbarView = finder.findRequiredView(source, R.id.default_toolbar_view, "field 'defaultToolbarView'");
    // castView casts the found view to the field's declared type. The id and description are
    // passed only for the error raised when the types do not match.
    target.returnBack = finder.castView(finder.findRequiredView(source, R.id.return_back, "field 'returnBack'"), R.id.return_back, "field 'returnBack'");
    target.toolbarRightImg = finder.castView(finder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg'"), R.id.toolbar_right_img, "field 'toolbarRightImg'");
    target.toolbarRightBtn = finder.castView(finder.findRequiredView(source, R.id.toolbar_right_btn, "field 'toolbarRightBtn'"), R.id.toolbar_right_btn, "field 'toolbarRightBtn'");
    target.toolbarRightTv = finder.castView(finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'"), R.id.toolbar_right_tv, "field 'toolbarRightTv'");
    target.toolbarTitle = finder.castView(finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarLayout = finder.castView(finder.findRequiredView(source, R.id.toolbar_layout, "field 'toolbarLayout'"), R.id.toolbar_layout, "field 'toolbarLayout'");
    target.tvShuoyi = finder.castView(finder.findRequiredView(source, R.id.tv_shuoyi, "field 'tvShuoyi'"), R.id.tv_shuoyi, "field 'tvShuoyi'");
    target.tvTotalI = finder.castView(finder.findRequiredView(source, R.id.tv_total_i, "field 'tvTotalI'"), R.id.tv_total_i, "field 'tvTotalI'");
    target.tvBalance = finder.castView(finder.findRequiredView(source, R.id.tv_balance, "field 'tvBalance'"), R.id.tv_balance, "field 'tvBalance'");
    // One local is reused for each of the four clickable views. Each is found once, then assigned
    // to the field, stored in the bindings and given a listener.
    View view;
    view = finder.findRequiredView(source, R.id.tvbtn_charge, "field 'tvbtnCharge' and method 'charge'");
    target.tvbtnCharge = finder.castView(view, R.id.tvbtn_charge, "field 'tvbtnCharge'");
    // Kept in the bindings rather than read back from the target, so clearBindings can still
    // remove the listener after the target's fields are nulled.
    viewBinderBindings.chargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.charge();
      }
    });
    view = finder.findRequiredView(source, R.id.tvbtn_tixian, "field 'tvbtnTixian' and method 'tixian'");
    target.tvbtnTixian = finder.castView(view, R.id.tvbtn_tixian, "field 'tvbtnTixian'");
    viewBinderBindings.tixianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.tixian();
      }
    });
    // Both this row and the earnings row call the same onClick(View). That method switches on the
    // view's id, so passing the clicked view through is required.
    view = finder.findRequiredView(source, R.id.ll_transaction_notes, "field 'llTransactionNotes' and method 'onClick'");
    target.llTransactionNotes = finder.castView(view, R.id.ll_transaction_notes, "field 'llTransactionNotes'");
    viewBinderBindings.transactionNotesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_earning_notes, "field 'rlEarningNotes' and method 'onClick'");
    target.rlEarningNotes = finder.castView(view, R.id.rl_earning_notes, "field 'rlEarningNotes'");
    viewBinderBindings.earningNotesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.llShouyi = finder.castView(finder.findRequiredView(source, R.id.ll_shouyi, "field 'llShouyi'"), R.id.ll_shouyi, "field 'llShouyi'");
    target.llTotalI = finder.castView(finder.findRequiredView(source, R.id.ll_total_i, "field 'llTotalI'"), R.id.ll_total_i, "field 'llTotalI'");
    target.llBalance = finder.castView(finder.findRequiredView(source, R.id.ll_balance, "field 'llBalance'"), R.id.ll_balance, "field 'llBalance'");
    // Returned as the Unbinder whose unbind undoes everything set above.
    return viewBinderBindings;
  }

  protected ViewBinderBindings<T> createBindings(T target) {
    return new ViewBinderBindings(target);
  }

  /**
   * Holds the bound activity and the four views that received listeners. A null target marks the
   * bindings as already cleared.
   */
  public static class ViewBinderBindings<T extends com.selnodex.itop.activity.mine.WalletActivity> implements Unbinder {
    private T target;

    View chargeView;

    View tixianView;

    View transactionNotesView;

    View earningNotesView;

    protected ViewBinderBindings(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target null and throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearBindings(target);
      // Cleared only after clearBindings has used it, which makes later unbind calls fail fast.
      target = null;
    }

    protected void clearBindings(T target) {
      target.defaultToolbarView = null;
      target.returnBack = null;
      target.toolbarRightImg = null;
      target.toolbarRightBtn = null;
      target.toolbarRightTv = null;
      target.toolbarTitle = null;
      target.toolbarLayout = null;
      target.tvShuoyi = null;
      target.tvTotalI = null;
      target.tvBalance = null;
      // Each listener is detached through the stored view just before the matching target field is
      // nulled, so the activity keeps no click path to its methods.
      chargeView.setOnClickListener(null);
      target.tvbtnCharge = null;
      tixianView.setOnClickListener(null);
      target.tvbtnTixian = null;
      transactionNotesView.setOnClickListener(null);
      target.llTransactionNotes = null;
      earningNotesView.setOnClickListener(null);
      target.rlEarningNotes = null;
      target.llShouyi = null;
      target.llTotalI = null;
      target.llBalance = null;
    }
  }
}
