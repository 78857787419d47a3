/*
 * Fills the view fields of the personal article row holder from its row view, and clears them on
 * unbind. bind looks up eight views by resource id, casts each one to its field's widget type and
 * stores it on the target, then returns an unbinder for that target. unbind nulls those same eight
 * fields, drops the target, and throws if it is called again.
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

public class PersonalVideoActicleAdapter$ViewHolder$$ViewBinder<T extends PersonalVideoActicleAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first and returned only after all eight lookups succeed; a missing
    // or mistyped view aborts binding with an exception.
    ViewHolderUnbinder<T> viewHolderUnbinder = createUnbinder(target);
    target.ivProductImg = (ImageView) finder.castView((View)finder.findRequiredView(source, R.id.iv_product_img, "field 'ivProductImg'"), R.id.iv_product_img, "field 'ivProductImg'");
    target.tvRead = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.tv_read, "field 'tvRead'"), R.id.tv_read, "field 'tvRead'");
    target.llRead = (LinearLayout) finder.castView((View)finder.findRequiredView(source, R.id.ll_read, "field 'llRead'"), R.id.ll_read, "field 'llRead'");
    target.tvWrite = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.tv_write, "field 'tvWrite'"), R.id.tv_write, "field 'tvWrite'");
    target.llWrite = (LinearLayout) finder.castView((View)finder.findRequiredView(source, R.id.ll_write, "field 'llWrite'"), R.id.ll_write, "field 'llWrite'");
    target.tvProductTitle = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.tv_product_title, "field 'tvProductTitle'"), R.id.tv_product_title, "field 'tvProductTitle'");
    target.llProductItem = (LinearLayout) finder.castView((View)finder.findRequiredView(source, R.id.ll_product_item, "field 'llProductItem'"), R.id.ll_product_item, "field 'llProductItem'");
    target.tvCheckStatus = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.tv_check_status, "field 'tvCheckStatus'"), R.id.tv_check_status, "field 'tvCheckStatus'");
    return viewHolderUnbinder;
  }

  /**
   * Protected, so a subclass binder can supply its own unbinder.
   */
  protected ViewHolderUnbinder<T> createUnbinder(T target) {
    return new ViewHolderUnbinder<T>(target);
  }

  public static class ViewHolderUnbinder<T extends PersonalVideoActicleAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected ViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after release, so this guard rejects any second unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /**
     * Keep in step with bind: every field assigned there must be nulled here, so no view stays
     * referenced.
     */
    protected void releaseViews(T target) {
      target.ivProductImg = null;
      target.tvRead = null;
      target.llRead = null;
      target.tvWrite = null;
      target.llWrite = null;
      target.tvProductTitle = null;
      target.llProductItem = null;
      target.tvCheckStatus = null;
    }
  }
}
