/*
 * Fills the fourteen view fields of CustomRequirementsAdapter.ViewHolder from a row layout, and
 * clears them again later. bind first creates the unbinder around the target. It then looks up
 * each id in the source, casts the found view to the field's type and assigns it straight into the
 * holder's package-visible field. The returned ViewHolderUnbinder keeps the target until unbind
 * runs. unbind nulls the same fields and drops its own reference, so a second unbind is rejected.
 */
package com.selnodex.itop.adapter.custom;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class CustomRequirementsAdapter$ViewHolder$$ViewBinder<T extends CustomRequirementsAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is built before any lookup. If a required view is missing, the exception
    // escapes, no unbinder reaches the caller, and any fields already assigned stay assigned.
    ViewHolderUnbinder<T> unbinder = createUnbinder(target);
    // Each line pairs findRequiredView with castView on the same id. The quoted field name is the
    // description the Finder puts in its error when the id is absent from the source or the view
    // has another type.
    target.mTvProductName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_product_name, "field 'mTvProductName'"), R.id.tv_product_name, "field 'mTvProductName'");
    target.mTvState = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_state, "field 'mTvState'"), R.id.tv_state, "field 'mTvState'");
    target.mRvDesigner = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.rv_designer, "field 'mRvDesigner'"), R.id.rv_designer, "field 'mRvDesigner'");
    target.mRvBudget = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.rv_budget, "field 'mRvBudget'"), R.id.rv_budget, "field 'mRvBudget'");
    target.mRvTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.rv_time, "field 'mRvTime'"), R.id.rv_time, "field 'mRvTime'");
    target.mTvOne = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_one, "field 'mTvOne'"), R.id.tv_one, "field 'mTvOne'");
    target.mRlOne = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_one, "field 'mRlOne'"), R.id.rl_one, "field 'mRlOne'");
    target.mTvTow = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tow, "field 'mTvTow'"), R.id.tv_tow, "field 'mTvTow'");
    target.mRlTow = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_tow, "field 'mRlTow'"), R.id.rl_tow, "field 'mRlTow'");
    target.mTvThree = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_three, "field 'mTvThree'"), R.id.tv_three, "field 'mTvThree'");
    target.mRlThree = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_three, "field 'mRlThree'"), R.id.rl_three, "field 'mRlThree'");
    target.mTvFour = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_four, "field 'mTvFour'"), R.id.tv_four, "field 'mTvFour'");
    target.mRlFour = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_four, "field 'mRlFour'"), R.id.rl_four, "field 'mRlFour'");
    target.mLlPromotion = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_promotion, "field 'mLlPromotion'"), R.id.ll_promotion, "field 'mLlPromotion'");
    return unbinder;
  }

  /**
   * This factory is protected so a subclass binder can return its own ViewHolderUnbinder subclass,
   * for example one whose unbindFields also clears extra fields.
   */
  protected ViewHolderUnbinder<T> createUnbinder(T target) {
    return new ViewHolderUnbinder<>(target);
  }

  public static class ViewHolderUnbinder<T extends CustomRequirementsAdapter.ViewHolder> implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value marks an unbinder that has already
     * run.
     */
    private T target;

    protected ViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target null and throws instead of touching the holder again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    /**
     * Clears every field that bind assigned, in the same order, so the holder keeps no view
     * references after unbinding.
     */
    protected void unbindFields(T target) {
      target.mTvProductName = null;
      target.mTvState = null;
      target.mRvDesigner = null;
      target.mRvBudget = null;
      target.mRvTime = null;
      target.mTvOne = null;
      target.mRlOne = null;
      target.mTvTow = null;
      target.mRlTow = null;
      target.mTvThree = null;
      target.mRlThree = null;
      target.mTvFour = null;
      target.mRlFour = null;
      target.mLlPromotion = null;
    }
  }
}
