/*
 * Copies the amount and quantity input boxes from a layout into an OpenRelayFragment's two fields.
 * It returns an Unbinder that later sets both fields to null. Each view is looked up by ID and
 * cast to EditText, and bind fails if either view is absent.
 */
package com.selnodex.itop.fragment.extension;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class OpenRelayFragment$$ViewBinder<T extends OpenRelayFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    OpenRelayUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.et_forwarding_amount, "field 'mEtForwardingAmount'");
    target.mEtForwardingAmount = finder.castView(view, R.id.et_forwarding_amount, "field 'mEtForwardingAmount'");
    view = finder.findRequiredView(source, R.id.et_forwarding_quantity, "field 'mEtForwardingQuantity'");
    target.mEtForwardingQuantity = finder.castView(view, R.id.et_forwarding_quantity, "field 'mEtForwardingQuantity'");
    return unbinder;
  }

  protected OpenRelayUnbinder<T> createUnbinder(T target) {
    return new OpenRelayUnbinder<>(target);
  }

  public static class OpenRelayUnbinder<T extends OpenRelayFragment> implements Unbinder {
    private T target;

    protected OpenRelayUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind works once. It clears the fields and drops the target, so a second call finds a
      // null target and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.mEtForwardingAmount = null;
      target.mEtForwardingQuantity = null;
    }
  }
}
