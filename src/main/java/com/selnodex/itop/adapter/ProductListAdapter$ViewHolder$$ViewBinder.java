/*
 * Wires the row views of a ProductListAdapter.ViewHolder to its fields through ButterKnife and
 * returns an Unbinder that later clears them. bind looks up each of twelve views by resource id,
 * casts it to the field's type and stores it on the holder. It then returns the unbinder made by
 * createUnbinder. That unbinder holds the holder only until its first unbind call, which nulls all
 * twelve fields; a second call throws.
 */
package com.selnodex.itop.adapter;

import android.view.View;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class ProductListAdapter$ViewHolder$$ViewBinder<T extends ProductListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, so it refers to the same target whose fields are
    // filled below.
    ViewHolderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails instead of returning null when the id is missing from source, and the
    // quoted field name goes into that failure message. castView then converts the view to the
    // field's declared type.
    view = finder.findRequiredView(source, R.id.iv_product_img, "field 'ivProductImg'");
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
    view = finder.findRequiredView(source, R.id.tv_product_price_symbol, "field 'tvProductPriceSymbol'");
    target.tvProductPriceSymbol = finder.castView(view, R.id.tv_product_price_symbol, "field 'tvProductPriceSymbol'");
    view = finder.findRequiredView(source, R.id.tv_product_price_state, "field 'tvProductPriceState'");
    target.tvProductPriceState = finder.castView(view, R.id.tv_product_price_state, "field 'tvProductPriceState'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own ViewHolderUnbinder subtype that clears
   * further fields.
   */
  protected ViewHolderUnbinder<T> createUnbinder(T target) {
    return new ViewHolderUnbinder<T>(target);
  }

  public static class ViewHolderUnbinder<T extends ProductListAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected ViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A null target means unbind has already run, so a repeated call is rejected instead of
      // silently passing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference after clearing lets the holder be collected and marks this unbinder
      // as spent.
      target = null;
    }

    /**
     * Nulls the same twelve fields that bind assigns; any field added to bind has to be added here
     * as well.
     */
    protected void unbind(T target) {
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
      target.tvProductPriceSymbol = null;
      target.tvProductPriceState = null;
    }
  }
}
