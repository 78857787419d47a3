/*
 * Fills the ten view fields of a designer row holder and clears them again. bind looks up each
 * view id in the source through the Finder, casts it to the field's type and stores it on the
 * target. The quoted field description is what ButterKnife puts in the error it raises when a
 * required view is absent or has another type. The returned unbinder keeps the target until unbind
 * nulls the same ten fields, and a second unbind throws IllegalStateException.
 */
package com.selnodex.itop.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class HomeDesignerRedesignAdapter$ViewHolder$$ViewBinder<T extends HomeDesignerRedesignAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    ViewUnbinder<T> unbinder = createBinding(target);
    target.imDesignerHead = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.im_designer_head, "field 'imDesignerHead'"), R.id.im_designer_head, "field 'imDesignerHead'");
    target.ivDesignerName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.iv_designer_name, "field 'ivDesignerName'"), R.id.iv_designer_name, "field 'ivDesignerName'");
    target.tvDesignerGoodtag = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_designer_goodtag, "field 'tvDesignerGoodtag'"), R.id.tv_designer_goodtag, "field 'tvDesignerGoodtag'");
    target.tvProductCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_product_count, "field 'tvProductCount'"), R.id.tv_product_count, "field 'tvProductCount'");
    target.tvCaseCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_case_count, "field 'tvCaseCount'"), R.id.tv_case_count, "field 'tvCaseCount'");
    target.tvFansCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_fans_count, "field 'tvFansCount'"), R.id.tv_fans_count, "field 'tvFansCount'");
    target.imDesignerFocus = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.im_designer_focus, "field 'imDesignerFocus'"), R.id.im_designer_focus, "field 'imDesignerFocus'");
    target.rvHomeMenu = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_home_menu, "field 'rvHomeMenu'"), R.id.rv_home_menu, "field 'rvHomeMenu'");
    target.tvDesignerAddress = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_designer_address, "field 'tvDesignerAddress'"), R.id.tv_designer_address, "field 'tvDesignerAddress'");
    target.llDesignerItem = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_designer_item, "field 'llDesignerItem'"), R.id.ll_designer_item, "field 'llDesignerItem'");
    return unbinder;
  }

  /**
   * Protected, so a subclass can return an unbinder whose clearFields also nulls extra fields;
   * here it only records the target.
   */
  protected ViewUnbinder<T> createBinding(T target) {
    return new ViewUnbinder<>(target);
  }

  /** Simple unbinder that has a reference to the target view. */
  public static class ViewUnbinder<T extends HomeDesignerRedesignAdapter.ViewHolder> implements Unbinder {
    /**
     * Acts as the bound flag: it is non-null until the first unbind and null afterwards.
     */
    private T target;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second call finds target null and throws rather than clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Must name the same fields that bind assigns; a field set there but missing here would keep
     * its view referenced from the holder after unbind.
     */
    protected void clearFields(T target) {
      target.imDesignerHead = null;
      target.ivDesignerName = null;
      target.tvDesignerGoodtag = null;
      target.tvProductCount = null;
      target.tvCaseCount = null;
      target.tvFansCount = null;
      target.imDesignerFocus = null;
      target.rvHomeMenu = null;
      target.tvDesignerAddress = null;
      target.llDesignerItem = null;
    }
  }
}
