/*
 * Binds the single product image view of HomeDesignerProductAdapter's row holder and returns an
 * unbinder that nulls it again. The Finder fails if the view is missing or is not an ImageView;
 * unbind may run only once, since a second call finds the target already dropped and throws.
 */
package com.selnodex.itop.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class HomeDesignerProductAdapter$ViewHolder$$ViewBinder<T extends HomeDesignerProductAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    DesignerProductUnbinder<T> unbinder = createUnbinder(target);
    target.imDesignerProduct = (ImageView) finder.castView((View) finder.findRequiredView(
        source, R.id.iv_designer_product, "field 'imDesignerProduct'"),
        R.id.iv_designer_product, "field 'imDesignerProduct'");
    return unbinder;
  }

  /**
   * Overridable so a subclass binder can supply its own unbinder.
   */
  protected DesignerProductUnbinder<T> createUnbinder(T target) {
    return new DesignerProductUnbinder<>(target);
  }

  public static class DesignerProductUnbinder<T extends HomeDesignerProductAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected DesignerProductUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    /**
     * Must stay in step with bind: each field assigned there is nulled here.
     */
    protected void clearFields(T target) {
      target.imDesignerProduct = null;
    }
  }
}
