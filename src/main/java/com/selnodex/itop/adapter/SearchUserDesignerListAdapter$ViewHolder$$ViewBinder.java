/*
 * Fills the ten view fields of a designer-row ViewHolder by looking each one up by resource id in
 * the given source and casting it to the field's type. It returns an unbinder that later nulls the
 * same fields. bind has to run before anything reads those fields. The returned unbinder can be
 * used once, because a second unbind call throws. createUnbinder is the hook a subclass can
 * override to supply its own unbinder.
 */
package com.selnodex.itop.adapter;

import android.view.View;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class SearchUserDesignerListAdapter$ViewHolder$$ViewBinder<T extends SearchUserDesignerListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, but if a lookup throws partway through, it is
    // never returned to the caller.
    ViewHolderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The third argument only names the target field, for the error raised when the id cannot be
    // found in source.
    view = finder.findRequiredView(source, R.id.im_designer_head, "field 'imDesignerHead'");
    // castView converts the found View to the declared type of the field it is assigned to.
    target.imDesignerHead = finder.castView(view, R.id.im_designer_head, "field 'imDesignerHead'");
    view = finder.findRequiredView(source, R.id.iv_designer_name, "field 'ivDesignerName'");
    target.ivDesignerName = finder.castView(view, R.id.iv_designer_name, "field 'ivDesignerName'");
    view = finder.findRequiredView(source, R.id.tv_designer_goodtag, "field 'tvDesignerGoodtag'");
    target.tvDesignerGoodtag = finder.castView(view, R.id.tv_designer_goodtag, "field 'tvDesignerGoodtag'");
    view = finder.findRequiredView(source, R.id.tv_product_count, "field 'tvProductCount'");
    target.tvProductCount = finder.castView(view, R.id.tv_product_count, "field 'tvProductCount'");
    view = finder.findRequiredView(source, R.id.tv_case_count, "field 'tvCaseCount'");
    target.tvCaseCount = finder.castView(view, R.id.tv_case_count, "field 'tvCaseCount'");
    view = finder.findRequiredView(source, R.id.tv_fans_count, "field 'tvFansCount'");
    target.tvFansCount = finder.castView(view, R.id.tv_fans_count, "field 'tvFansCount'");
    view = finder.findRequiredView(source, R.id.im_designer_focus, "field 'imDesignerFocus'");
    target.imDesignerFocus = finder.castView(view, R.id.im_designer_focus, "field 'imDesignerFocus'");
    view = finder.findRequiredView(source, R.id.rv_home_menu, "field 'rvHomeMenu'");
    target.rvHomeMenu = finder.castView(view, R.id.rv_home_menu, "field 'rvHomeMenu'");
    view = finder.findRequiredView(source, R.id.tv_designer_address, "field 'tvDesignerAddress'");
    target.tvDesignerAddress = finder.castView(view, R.id.tv_designer_address, "field 'tvDesignerAddress'");
    view = finder.findRequiredView(source, R.id.ll_designer_item, "field 'llDesignerItem'");
    target.llDesignerItem = finder.castView(view, R.id.ll_designer_item, "field 'llDesignerItem'");
    return unbinder;
  }

  /**
   * Protected so that a subclass can return a ViewHolderUnbinder subclass with a different
   * clearFields.
   */
  protected ViewHolderUnbinder<T> createUnbinder(T target) {
    return new ViewHolderUnbinder<>(target);
  }

  /** ViewHolder unbinder. */
  public static class ViewHolderUnbinder<T extends SearchUserDesignerListAdapter.ViewHolder> implements Unbinder {
    /**
     * A null target marks the bindings as already released.
     */
    private T target;

    protected ViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // The fields are cleared before target is dropped, because clearFields needs the reference.
      clearFields(target);
      // Nulling target here is what makes a second unbind call throw.
      target = null;
    }

    /**
     * Must name exactly the fields that bind assigns, so a view field added to bind also has to be
     * added here.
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
