/*
 * Assigns the twelve view fields of a SearchProductListAdapter.ViewHolder from a view source, and
 * returns an object that later sets them back to null. bind gets the unbinder from createBinding
 * first. Then, for each field, it looks the view up by resource id through the Finder and casts it
 * to the field's type; the quoted label names the field for failure messages. The unbinder keeps
 * the holder only until its single allowed unbind call.
 */
package com.selnodex.itop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Typed on T so that holder subclasses can reuse this binder; only ViewHolder's own fields are
 * touched.
 */
public class SearchProductListAdapter$ViewHolder$$ViewBinder<T extends SearchProductListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ViewHolderUnbinder<T> unbinder = createBinding(target);
    View view;
    // Each lookup is required, so the item layout must contain all twelve ids, or binding fails on
    // the first one that is absent.
    view = (View) finder.findRequiredView(source, R.id.iv_product_img, "field 'ivProductImg'");
    target.ivProductImg = (ImageView) finder.castView(view, R.id.iv_product_img, "field 'ivProductImg'");
    view = (View) finder.findRequiredView(source, R.id.tv_product_title, "field 'tvProductTitle'");
    target.tvProductTitle = (TextView) finder.castView(view, R.id.tv_product_title, "field 'tvProductTitle'");
    view = (View) finder.findRequiredView(source, R.id.tv_product_price, "field 'tvProductPrice'");
    target.tvProductPrice = (TextView) finder.castView(view, R.id.tv_product_price, "field 'tvProductPrice'");
    view = (View) finder.findRequiredView(source, R.id.tv_customized_count, "field 'tvCustomizedCount'");
    target.tvCustomizedCount = (TextView) finder.castView(view, R.id.tv_customized_count, "field 'tvCustomizedCount'");
    view = (View) finder.findRequiredView(source, R.id.ll_product_item, "field 'llProductItem'");
    target.llProductItem = (LinearLayout) finder.castView(view, R.id.ll_product_item, "field 'llProductItem'");
    view = (View) finder.findRequiredView(source, R.id.tv_product_describe, "field 'tvProductDescribe'");
    target.tvProductDescribe = (TextView) finder.castView(view, R.id.tv_product_describe, "field 'tvProductDescribe'");
    view = (View) finder.findRequiredView(source, R.id.tv_product_customer, "field 'tvProductCustomer'");
    target.tvProductCustomer = (TextView) finder.castView(view, R.id.tv_product_customer, "field 'tvProductCustomer'");
    view = (View) finder.findRequiredView(source, R.id.tv_customer, "field 'tvCustomer'");
    target.tvCustomer = (TextView) finder.castView(view, R.id.tv_customer, "field 'tvCustomer'");
    view = (View) finder.findRequiredView(source, R.id.tv_product_designer_name, "field 'tvProductDesignerName'");
    target.tvProductDesignerName = (TextView) finder.castView(view, R.id.tv_product_designer_name, "field 'tvProductDesignerName'");
    // The id iv_user_head fills the field named userHead; the label quotes the field name, not the
    // id.
    view = (View) finder.findRequiredView(source, R.id.iv_user_head, "field 'userHead'");
    target.userHead = (ImageView) finder.castView(view, R.id.iv_user_head, "field 'userHead'");
    view = (View) finder.findRequiredView(source, R.id.tv_product_price_symbol, "field 'tvProductPriceSymbol'");
    target.tvProductPriceSymbol = (TextView) finder.castView(view, R.id.tv_product_price_symbol, "field 'tvProductPriceSymbol'");
    view = (View) finder.findRequiredView(source, R.id.tv_product_price_state, "field 'tvProductPriceState'");
    target.tvProductPriceState = (TextView) finder.castView(view, R.id.tv_product_price_state, "field 'tvProductPriceState'");
    return unbinder;
  }

  /**
   * Protected so a subclass can return an unbinder that also clears fields the subclass adds.
   */
  protected ViewHolderUnbinder<T> createBinding(T target) {
    return new ViewHolderUnbinder<T>(target);
  }

  /**
   * Keeps the bound holder so that unbind can clear its views and then release it.
   */
  public static class ViewHolderUnbinder<T extends SearchProductListAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected ViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled at the end of unbind, so a repeated call reaches this check and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Mirrors the assignments in bind one for one; keep the two lists in step when a view is
     * added.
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
