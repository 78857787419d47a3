/*
 * Looks up the five views of a MarketingCaseListAdapter.ViewHolder by id and stores them in the
 * holder's fields, then returns an unbinder that can null those fields once.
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

public class MarketingCaseListAdapter$ViewHolder$$ViewBinder<T extends MarketingCaseListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ViewHolderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws an exception naming the field when the id is missing from the row
    // layout, so every bound id must exist there.
    view = finder.findRequiredView(source, R.id.iv_product_img, "field 'ivProductImg'");
    target.ivProductImg = finder.castView(view, R.id.iv_product_img, "field 'ivProductImg'");
    view = finder.findRequiredView(source, R.id.tv_product_title, "field 'tvProductTitle'");
    target.tvProductTitle = finder.castView(view, R.id.tv_product_title, "field 'tvProductTitle'");
    view = finder.findRequiredView(source, R.id.tv_browse_count, "field 'tvBrowseCount'");
    target.tvBrowseCount = finder.castView(view, R.id.tv_browse_count, "field 'tvBrowseCount'");
    view = finder.findRequiredView(source, R.id.tv_share_count, "field 'tvShareCount'");
    target.tvShareCount = finder.castView(view, R.id.tv_share_count, "field 'tvShareCount'");
    view = finder.findRequiredView(source, R.id.ll_product_item, "field 'llProductItem'");
    target.llProductItem = finder.castView(view, R.id.ll_product_item, "field 'llProductItem'");
    return unbinder;
  }

  /**
   * Kept as a separate method so a subclass can return its own unbinder type.
   */
  protected ViewHolderUnbinder<T> createUnbinder(T target) {
    return new ViewHolderUnbinder<T>(target);
  }

  public static class ViewHolderUnbinder<T extends MarketingCaseListAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected ViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target reference is the only state; clearing it after unbindFields makes a second
      // unbind throw instead of running twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    /**
     * Must list the same fields that bind sets, so no field keeps a view after unbinding.
     */
    protected void unbindFields(T target) {
      target.ivProductImg = null;
      target.tvProductTitle = null;
      target.tvBrowseCount = null;
      target.tvShareCount = null;
      target.llProductItem = null;
    }
  }
}
