/*
 * Wires a WalletChargeActivity to its layout. bind looks up each required view by resource id and
 * casts it into the matching activity field. For the toolbar button, the six amount tiles and the
 * pay button, it also attaches a debounced listener that forwards the click to the activity's
 * onClick. Those eight views are kept in a ViewUnbinder, which bind returns. Calling its unbind
 * clears their listeners and the activity's view fields, and a second call throws because the
 * target has already been set to null.
 */
package com.selnodex.itop.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Generic over T so a subclass of the activity can reuse these lookups; createUnbinder is the hook
 * such a binder can override to supply its own ViewUnbinder.
 */
public class WalletChargeActivity$$ViewBinder<T extends WalletChargeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each listener-bearing view can be recorded on
    // it as soon as it is found.
    ViewUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // findRequiredView fails instead of returning null when the id is absent from source; the
    // quoted description names the field in that failure message.
    view = finder.findRequiredView(source, R.id.return_back, "field 'returnBack'");
    target.returnBack = finder.castView(view, R.id.return_back, "field 'returnBack'");
    view = finder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg'");
    target.toolbarRightImg = finder.castView(view, R.id.toolbar_right_img, "field 'toolbarRightImg'");
    // This view both fills a field and gets a click handler, so its description names both uses.
    view = finder.findRequiredView(source, R.id.toolbar_right_btn, "field 'toolbarRightBtn' and method 'onClick'");
    target.toolbarRightBtn = finder.castView(view, R.id.toolbar_right_btn, "field 'toolbarRightBtn'");
    // Kept on the unbinder so releaseViews can remove this listener later without going through
    // the activity field, which it also clears.
    viewBinding.toolbarRightBtnView = view;
    // DebouncingOnClickListener calls doClick, which hands the tapped view to the activity's
    // onClick; that method's switch on the view id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
    target.toolbarRightTv = finder.castView(view, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar_layout, "field 'toolbarLayout'");
    target.toolbarLayout = finder.castView(view, R.id.toolbar_layout, "field 'toolbarLayout'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    // The six amount tiles repeat the same pattern: set the field, record the view on the
    // unbinder, and route its clicks to the shared onClick.
    view = finder.findRequiredView(source, R.id.item_100, "field 'item100' and method 'onClick'");
    target.item100 = finder.castView(view, R.id.item_100, "field 'item100'");
    viewBinding.item100View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_500, "field 'item500' and method 'onClick'");
    target.item500 = finder.castView(view, R.id.item_500, "field 'item500'");
    viewBinding.item500View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_1000, "field 'item1000' and method 'onClick'");
    target.item1000 = finder.castView(view, R.id.item_1000, "field 'item1000'");
    viewBinding.item1000View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_3000, "field 'item3000' and method 'onClick'");
    target.item3000 = finder.castView(view, R.id.item_3000, "field 'item3000'");
    viewBinding.item3000View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_5000, "field 'item5000' and method 'onClick'");
    target.item5000 = finder.castView(view, R.id.item_5000, "field 'item5000'");
    viewBinding.item5000View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_10000, "field 'item10000' and method 'onClick'");
    target.item10000 = finder.castView(view, R.id.item_10000, "field 'item10000'");
    viewBinding.item10000View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.add_bank_code_ed, "field 'addBankCodeEd'");
    target.addBankCodeEd = finder.castView(view, R.id.add_bank_code_ed, "field 'addBankCodeEd'");
    view = finder.findRequiredView(source, R.id.tv_total_num, "field 'tvTotalNum'");
    target.tvTotalNum = finder.castView(view, R.id.tv_total_num, "field 'tvTotalNum'");
    // The pay button is bound only for its click, so no activity field is set and the unbinder's
    // alipayView is the only reference kept here.
    view = finder.findRequiredView(source, R.id.tv_alipay, "method 'onClick'");
    viewBinding.alipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The caller must hold this and call unbind once when the views are torn down.
    return viewBinding;
  }

  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<T>(target);
  }

  /**
   * Holds the bound activity plus the eight views that carry listeners; a non-null target is what
   * marks the bindings as still live.
   */
  public static class ViewUnbinder<T extends WalletChargeActivity> implements Unbinder {
    private T target;

    View toolbarRightBtnView;

    View item100View;

    View item500View;

    View item1000View;

    View item3000View;

    View item5000View;

    View item10000View;

    View alipayView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Because target is nulled only after releaseViews returns, a repeat call reaches this
      // exception instead of touching views twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }

    /**
     * Expects every stored view field to have been filled by bind, since each one is dereferenced
     * without a null check.
     */
    protected void releaseViews(T target) {
      target.returnBack = null;
      target.toolbarRightImg = null;

      // The listener is removed before the field is cleared so the view no longer holds a callback
      // into the activity.
      toolbarRightBtnView.setOnClickListener(null);
      target.toolbarRightBtn = null;
      target.toolbarRightTv = null;
      target.toolbarTitle = null;
      target.toolbarLayout = null;
      target.tvPrice = null;

      item100View.setOnClickListener(null);
      target.item100 = null;

      item500View.setOnClickListener(null);
      target.item500 = null;

      item1000View.setOnClickListener(null);
      target.item1000 = null;

      item3000View.setOnClickListener(null);
      target.item3000 = null;

      item5000View.setOnClickListener(null);
      target.item5000 = null;

      item10000View.setOnClickListener(null);
      target.item10000 = null;
      target.addBankCodeEd = null;
      target.tvTotalNum = null;

      // The pay button has no activity field, so removing its listener is the only step for it.
      alipayView.setOnClickListener(null);
    }
  }
}
