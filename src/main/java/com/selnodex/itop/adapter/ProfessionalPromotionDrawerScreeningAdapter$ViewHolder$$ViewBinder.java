/*
 * Attaches tv_name and ll_item from an item view to a ProfessionalPromotionDrawerScreeningAdapter
 * view holder, and returns an unbinder that nulls both fields again.
 */
package com.selnodex.itop.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class ProfessionalPromotionDrawerScreeningAdapter$ViewHolder$$ViewBinder<T extends ProfessionalPromotionDrawerScreeningAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ViewHolderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is required, so an item layout without this id makes bind throw rather than
    // leave the field null.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.ll_item, "field 'llItem'");
    target.llItem = finder.castView(view, R.id.ll_item, "field 'llItem'");
    return unbinder;
  }

  protected ViewHolderUnbinder<T> createUnbinder(T target) {
    return new ViewHolderUnbinder<T>(target);
  }

  public static class ViewHolderUnbinder<T extends ProfessionalPromotionDrawerScreeningAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected ViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first unbind the target is gone, so calling unbind again throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    /**
     * Every field assigned in bind is cleared here; a newly bound field needs a matching line.
     */
    protected void clearViews(T target) {
      target.tvName = null;
      target.llItem = null;
    }
  }
}
