/*
 * Binds the ten view fields of the product-list row holder to views found by id in the row, then
 * returns an unbinder that later sets those same fields back to null. For each field, bind looks
 * up the view as required, casts it to the field's declared type and assigns it. It then returns
 * the unbinder built by createUnbinder. That unbinder works only once, because unbind drops its
 * target reference and any second call finds it null.
 */
package com.selnodex.itop.adapter;

import android.view.View;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class DesignerProductRedesignAdapter$ViewHolder$$ViewBinder<T extends DesignerProductRedesignAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and keeps a reference to the holder, so it can
    // clear the same object later.
    ViewHolderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field description is passed along so that the error from a missing id names the
    // field that could not be bound.
    view = finder.findRequiredView(source, R.id.iv_product_img, "field 'ivProductImg'");
    // castView casts the found view to the type of the field being assigned, so the layout's view
    // at this id must match the field's declared type.
    target.ivProductImg = finder.castView(view, R.id.iv_product_img, "field 'ivProductImg'");
    view = finder.findRequiredView(source, R.id.tv_product_title, "field 'tvProductTitle'");
    target.tvProductTitle = finder.castView(view, R.id.tv_product_title, "field 'tvProductTitle'");
    view = finder.findRequiredView(source, R.id.tv_product_price, "field 'tvProductPrice'");
    target.tvProductPrice = finder.castView(view, R.id.tv_product_price, "field 'tvProductPrice'");
    view = finder.findRequiredView(source, R.id.tv_customized_count, "field 'tvCustomizedCount'");
    target.tvCustomizedCount = finder.castView(view, R.id.tv_customized_count, "field 'tvCustomizedCount'");
    view = finder.findRequiredView(source, R.id.ll_product_item, "field 'llProductItem'");
    target.llProductItem = finder.castView(view, R.id.ll_product_item, "field 'llProductItem'");
    view = finder.findRequiredView(source, R.id.tv_product_describe, "field 'tvProductDescribe'");
    target.tvProductDescribe = finder.castView(view, R.id.tv_product_describe, "field 'tvProductDescribe'");
    view = finder.findRequiredView(source, R.id.tv_product_customer, "field 'tvProductCustomer'");
    target.tvProductCustomer = finder.castView(view, R.id.tv_product_customer, "field 'tvProductCustomer'");
    view = finder.findRequiredView(source, R.id.tv_customer, "field 'tvCustomer'");
    target.tvCustomer = finder.castView(view, R.id.tv_customer, "field 'tvCustomer'");
    view = finder.findRequiredView(source, R.id.tv_product_designer_name, "field 'tvProductDesignerName'");
    target.tvProductDesignerName = finder.castView(view, R.id.tv_product_designer_name, "field 'tvProductDesignerName'");
    view = finder.findRequiredView(source, R.id.iv_user_head, "field 'userHead'");
    target.userHead = finder.castView(view, R.id.iv_user_head, "field 'userHead'");
    return unbinder;
  }

  /**
   * This is an overridable hook, so a subclass binder can return an unbinder whose clearFields
   * also clears its own extra fields.
   */
  protected ViewHolderUnbinder<T> createUnbinder(T target) {
    return new ViewHolderUnbinder<T>(target);
  }

  public static class ViewHolderUnbinder<T extends DesignerProductRedesignAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected ViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is set to null after the first unbind, a second call reaches this check and
      // throws instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // Dropping the reference means the unbinder no longer keeps the holder reachable once its
      // fields are cleared.
      target = null;
    }

    /**
     * This list must name the same fields that bind assigns. A field bound above but left out here
     * stays referenced after unbind.
     */
    protected void clearFields(T target) {
      target.ivProductImg = null;
      target.tvProductTitle = null;
      target.tvProductPrice = null;
      target.tvCustomizedCount = null;
      target.llProductItem = null;
      target.tvProductDescribe = null;
      target.tvProductCustomer = null;
      target.tvCustomer = null;
      target.tvProductDesignerName = null;
      target.userHead = null;
    }
  }
}
