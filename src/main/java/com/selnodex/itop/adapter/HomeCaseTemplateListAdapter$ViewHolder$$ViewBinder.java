/*
 * Fills a HomeCaseTemplateListAdapter.ViewHolder with the views from its item layout and returns
 * an Unbinder that can clear them later. bind looks up each of the twelve ids in source through
 * the ButterKnife Finder, casts each found view to its field's type and stores it on the target.
 * ProductViewBinding keeps that same target and nulls the same twelve fields when unbind is
 * called, then drops its reference. bind must run before any holder field is read, and unbind may
 * run only once.
 */
package com.selnodex.itop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class HomeCaseTemplateListAdapter$ViewHolder$$ViewBinder<T extends HomeCaseTemplateListAdapter.ViewHolder> implements ViewBinder<T> {
  /**
   * findRequiredView fails when an id is absent, so every layout passed here must contain all
   * twelve ids; the quoted string names the field in that failure. The binding object is created
   * before any lookup and is returned whether or not the caller ever unbinds.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    ProductViewBinding<T> unbinder = createBinding(target);
    View view;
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
   * Protected so a subclass can return its own ProductViewBinding that clears extra fields.
   */
  protected ProductViewBinding<T> createBinding(T target) {
    return new ProductViewBinding<>(target);
  }

  public static class ProductViewBinding<T extends HomeCaseTemplateListAdapter.ViewHolder> implements Unbinder {
    /**
     * Nulled by unbind; a null value marks the bindings as already cleared.
     */
    private T target;

    protected ProductViewBinding(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Must null exactly the fields bind assigns, so a field added to bind needs a matching line
     * here.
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
      target.tvProductPriceSymbol = null;
      target.tvProductPriceState = null;
    }
  }
}
