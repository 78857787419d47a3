/*
 * Binds the detail fragment's eleven text and layout fields to their views by id, and wires the
 * accept and refuse buttons to the fragment's order method through debounced click listeners. bind
 * fills the fields, stores both button views on a holder, and returns that holder as the Unbinder.
 * Calling unbind on it once nulls the same fields and detaches both listeners; a second call
 * throws.
 */
package com.selnodex.itop.fragment.custom;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class PendingDetailsFragment$$ViewBinder<T extends com.selnodex.itop.fragment.custom.PendingDetailsFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The holder is made before any lookup so each button view can be stored on it as it is found,
    // because releaseViews later needs those views to remove their listeners.
    PendingDetailsFragment$$ViewBinder.PendingDetailsViewBinding<T> viewBinding = createHolder(target);
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from the
    // source, and castView fails the same way when the view is not the field's type, so a layout
    // change shows up here at bind time.
    view = finder.findRequiredView(source, R.id.tv_order_number, "field 'mTvOrderNumber'");
    target.mTvOrderNumber = finder.castView(view, R.id.tv_order_number, "field 'mTvOrderNumber'");
    view = finder.findRequiredView(source, R.id.tv_order_type, "field 'mTvOrderType'");
    target.mTvOrderType = finder.castView(view, R.id.tv_order_type, "field 'mTvOrderType'");
    view = finder.findRequiredView(source, R.id.tv_activity_name, "field 'mTvActivityName'");
    target.mTvActivityName = finder.castView(view, R.id.tv_activity_name, "field 'mTvActivityName'");
    view = finder.findRequiredView(source, R.id.tv_customer_name, "field 'mTvCustomerName'");
    target.mTvCustomerName = finder.castView(view, R.id.tv_customer_name, "field 'mTvCustomerName'");
    view = finder.findRequiredView(source, R.id.tv_designer, "field 'mTvDesigner'");
    target.mTvDesigner = finder.castView(view, R.id.tv_designer, "field 'mTvDesigner'");
    view = finder.findRequiredView(source, R.id.tv_reference_case, "field 'mTvReferenceCase'");
    target.mTvReferenceCase = finder.castView(view, R.id.tv_reference_case, "field 'mTvReferenceCase'");
    view = finder.findRequiredView(source, R.id.ll_reference_case, "field 'mLlReferenceCase'");
    target.mLlReferenceCase = finder.castView(view, R.id.ll_reference_case, "field 'mLlReferenceCase'");
    view = finder.findRequiredView(source, R.id.tv_budget, "field 'mTvBudget'");
    target.mTvBudget = finder.castView(view, R.id.tv_budget, "field 'mTvBudget'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_description, "field 'mTvDescription'");
    target.mTvDescription = finder.castView(view, R.id.tv_description, "field 'mTvDescription'");
    view = finder.findRequiredView(source, R.id.ll_description, "field 'mLlDescription'");
    target.mLlDescription = finder.castView(view, R.id.ll_description, "field 'mLlDescription'");
    // Both buttons dispatch to the same target.order, which tells them apart by view id. The
    // description names the method rather than a field because no field receives this view.
    view = finder.findRequiredView(source, R.id.tv_orders, "method 'order'");
    viewBinding.orderButton = view;
    // The debouncing listener drops further clicks that arrive right after one is handled, so a
    // quick double tap on accept does not call order twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.order(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_refuse, "method 'order'");
    viewBinding.refuseButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.order(view);
      }
    });
    // The caller must keep this holder and unbind it when the fragment's views go away; until then
    // both listeners keep the fragment reachable through the captured target.
    return viewBinding;
  }

  /**
   * Protected so a subclass binder can return its own holder type with extra views to release.
   */
  protected PendingDetailsViewBinding<T> createHolder(T target) {
    return new PendingDetailsViewBinding<T>(target);
  }

  public static class PendingDetailsViewBinding<T extends com.selnodex.itop.fragment.custom.PendingDetailsFragment> implements Unbinder {
    private T target;

    View orderButton;

    View refuseButton;

    protected PendingDetailsViewBinding(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled only after the release, so a null here means unbind already ran once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }

    /**
     * Clearing the fields keeps the fragment from holding destroyed views, and clearing the
     * listeners keeps the views from holding the fragment.
     */
    protected void releaseViews(T target) {
      target.mTvOrderNumber = null;
      target.mTvOrderType = null;
      target.mTvActivityName = null;
      target.mTvCustomerName = null;
      target.mTvDesigner = null;
      target.mTvReferenceCase = null;
      target.mLlReferenceCase = null;
      target.mTvBudget = null;
      target.mTvTime = null;
      target.mTvDescription = null;
      target.mLlDescription = null;

      orderButton.setOnClickListener(null);

      refuseButton.setOnClickListener(null);
    }
  }
}
