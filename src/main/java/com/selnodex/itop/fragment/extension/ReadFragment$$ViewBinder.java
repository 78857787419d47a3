/*
 * Wires a ReadFragment to its inflated views and routes clicks on the promotion-time label to the
 * fragment. bind looks up the amount field, the quantity field and the label by id, casts each one
 * and stores it in the fragment, and sends debounced clicks on the label to onViewClicked. The
 * returned unbinder remembers the fragment and the label view, so unbind can detach the click
 * listener and null the fields. unbind may be called only once.
 */
package com.selnodex.itop.fragment.extension;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.DebouncingOnClickListener;

public class ReadFragment$$ViewBinder<T extends com.selnodex.itop.fragment.extension.ReadFragment> implements butterknife.internal.ViewBinder<T> {
  @Override
  public Unbinder bind(final butterknife.internal.Finder finder, final T target, Object source) {
    // The unbinder is created first so that the label view can be stored on it before the method
    // returns.
    com.selnodex.itop.fragment.extension.ReadFragment$$ViewBinder.ReadFragmentUnbinder<T> unbinder = createBinding(target);

    target.mEtForwardingAmount = finder.castView(finder.findRequiredView(source, R.id.et_forwarding_amount, "field 'mEtForwardingAmount'"), R.id.et_forwarding_amount, "field 'mEtForwardingAmount'");
    target.mEtForwardingQuantity = finder.castView(finder.findRequiredView(source, R.id.et_forwarding_quantity, "field 'mEtForwardingQuantity'"), R.id.et_forwarding_quantity, "field 'mEtForwardingQuantity'");
    // The description names both the field and the click method, so an error for a missing view
    // reports both uses.
    View view = finder.findRequiredView(source, R.id.tv_promotion_time, "field 'mTvPromotionTime' and method 'onViewClicked'");
    target.mTvPromotionTime = finder.castView(view, R.id.tv_promotion_time, "field 'mTvPromotionTime'");
    unbinder.promotionTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });

    return unbinder;
  }

  protected com.selnodex.itop.fragment.extension.ReadFragment$$ViewBinder.ReadFragmentUnbinder<T> createBinding(T target) {
    return new ReadFragmentUnbinder<>(target);
  }

  public static class ReadFragmentUnbinder<T extends com.selnodex.itop.fragment.extension.ReadFragment> implements Unbinder {
    private T target;

    View promotionTimeView;

    protected ReadFragmentUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws instead of clearing again, because target is set to null after the
      // first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.mEtForwardingAmount = null;
      target.mEtForwardingQuantity = null;

      // This relies on bind having run, because promotionTimeView is only assigned there.
      promotionTimeView.setOnClickListener(null);
      target.mTvPromotionTime = null;

    }
  }
}
