/*
 * Connects the thirteen view fields of a ProductViewHolder to views in its item layout, and later
 * clears them. bind looks up each id in source through the Finder, casts the view to the field's
 * declared type and stores it on the target. It then returns a ProductViewHolderUnbinder that
 * holds that target. Calling unbind on that object nulls the same thirteen fields and drops the
 * target, so only the first call succeeds and a second call throws IllegalStateException.
 */
package com.selnodex.itop.adapter;

import android.view.View;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Binds each ProductViewHolder field to its view by id. Every id is required, so removing a view from
 * the product layout makes binding fail unless its field goes too.
 */
public class SearchRecomentRecyclerViewAdapter$ProductViewHolder$$ViewBinder<T extends SearchRecomentRecyclerViewAdapter.ProductViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup. If a required lookup throws, bind exits without
    // returning it, and any fields assigned so far stay set.
    ProductViewHolderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each pair of calls can fail for one of two reasons. findRequiredView fails when the id is
    // not under source. castView fails when the found view is not the field's type, for example an
    // ImageView id paired with a TextView field.
    view = finder.findRequiredView(source, R.id.iv_product_img, "field 'ivProductImg'");
    target.ivProductImg = finder.castView(view, R.id.iv_product_img, "field 'ivProductImg'");
    view = finder.findRequiredView(source, R.id.tv_product_title, "field 'tvProductTitle'");
    target.tvProductTitle = finder.castView(view, R.id.tv_product_title, "field 'tvProductTitle'");
    view = finder.findRequiredView(source, R.id.tv_read, "field 'tvRead'");
    target.tvRead = finder.castView(view, R.id.tv_read, "field 'tvRead'");
    view = finder.findRequiredView(source, R.id.ll_read, "field 'llRead'");
    target.llRead = finder.castView(view, R.id.ll_read, "field 'llRead'");
    view = finder.findRequiredView(source, R.id.tv_like, "field 'tvLike'");
    target.tvLike = finder.castView(view, R.id.tv_like, "field 'tvLike'");
    view = finder.findRequiredView(source, R.id.ll_like, "field 'llLike'");
    target.llLike = finder.castView(view, R.id.ll_like, "field 'llLike'");
    view = finder.findRequiredView(source, R.id.tv_write, "field 'tvWrite'");
    target.tvWrite = finder.castView(view, R.id.tv_write, "field 'tvWrite'");
    view = finder.findRequiredView(source, R.id.ll_write, "field 'llWrite'");
    target.llWrite = finder.castView(view, R.id.ll_write, "field 'llWrite'");
    view = finder.findRequiredView(source, R.id.iv_user_head, "field 'ivUserHead'");
    target.ivUserHead = finder.castView(view, R.id.iv_user_head, "field 'ivUserHead'");
    view = finder.findRequiredView(source, R.id.tv_product_designer_name, "field 'tvProductDesignerName'");
    target.tvProductDesignerName = finder.castView(view, R.id.tv_product_designer_name, "field 'tvProductDesignerName'");
    view = finder.findRequiredView(source, R.id.tv_customized_count, "field 'tvCustomizedCount'");
    target.tvCustomizedCount = finder.castView(view, R.id.tv_customized_count, "field 'tvCustomizedCount'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.ll_product_item, "field 'llProductItem'");
    target.llProductItem = finder.castView(view, R.id.ll_product_item, "field 'llProductItem'");
    return unbinder;
  }

  /**
   * This is an overridable hook, and bind always goes through it. A subclass binder can return an
   * unbinder that also clears its own extra fields.
   */
  protected ProductViewHolderUnbinder<T> createUnbinder(T target) {
    return new ProductViewHolderUnbinder<T>(target);
  }

  /**
   * Keeps the bound holder until unbind is called. It is the only code in this file that nulls the
   * holder's view fields.
   */
  public static class ProductViewHolderUnbinder<T extends SearchRecomentRecyclerViewAdapter.ProductViewHolder> implements Unbinder {
    private T target;

    protected ProductViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is nulled after the first unbind, a repeated call fails here instead of
      // clearing a holder twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    /**
     * An override must still clear every field that bind assigns, so that the holder keeps no view
     * references after unbind.
     */
    protected void unbindFields(T target) {
      target.ivProductImg = null;
      target.tvProductTitle = null;
      target.tvRead = null;
      target.llRead = null;
      target.tvLike = null;
      target.llLike = null;
      target.tvWrite = null;
      target.llWrite = null;
      target.ivUserHead = null;
      target.tvProductDesignerName = null;
      target.tvCustomizedCount = null;
      target.tvTime = null;
      target.llProductItem = null;
    }
  }
}
