/*
 * Connects a RealNameForwardingFragment to its amount and quantity fields. bind looks up each
 * field by id, casts it and stores it in the fragment. No click listeners are attached. The
 * unbinder keeps the fragment and clears both fields on unbind. A second unbind throws, because
 * the target has already been set to null.
 */
package com.selnodex.itop.fragment.extension;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;

import com.selnodex.itop.R;

public class RealNameForwardingFragment$$ViewBinder<T extends com.selnodex.itop.fragment.extension.RealNameForwardingFragment> implements butterknife.internal.ViewBinder<T> {
  @Override
  public Unbinder bind(final butterknife.internal.Finder finder, final T target, Object source) {
    com.selnodex.itop.fragment.extension.RealNameForwardingFragment$$ViewBinder.RealNameForwardingFragmentUnbinder<T> unbinder = createBinding(target);

    // findRequiredView names the field in its message when the id is absent from source.
    target.mEtForwardingAmount = finder.castView(finder.<View>findRequiredView(source, R.id.et_forwarding_amount, "field 'mEtForwardingAmount'"), R.id.et_forwarding_amount, "field 'mEtForwardingAmount'");
    target.mEtForwardingQuantity = finder.castView(finder.<View>findRequiredView(source, R.id.et_forwarding_quantity, "field 'mEtForwardingQuantity'"), R.id.et_forwarding_quantity, "field 'mEtForwardingQuantity'");

    return unbinder;
  }

  /**
   * This method is protected, so a subclass can return its own unbinder with extra fields to
   * clear.
   */
  protected com.selnodex.itop.fragment.extension.RealNameForwardingFragment$$ViewBinder.RealNameForwardingFragmentUnbinder<T> createBinding(T target) {
    return new RealNameForwardingFragmentUnbinder<>(target);
  }

  public static class RealNameForwardingFragmentUnbinder<T extends com.selnodex.itop.fragment.extension.RealNameForwardingFragment> implements Unbinder {
    private T target;

    protected RealNameForwardingFragmentUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // Setting target to null marks the bindings as cleared, and the check above relies on that.
      target = null;
    }

    protected void clearFields(T target) {
      target.mEtForwardingAmount = null;
      target.mEtForwardingQuantity = null;

    }
  }
}
