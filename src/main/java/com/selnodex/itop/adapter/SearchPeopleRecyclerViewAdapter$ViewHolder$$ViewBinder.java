/*
 * Fills the twelve view fields of a SearchPeopleRecyclerViewAdapter.ViewHolder from a view source,
 * and returns an object that sets those same twelve fields back to null later. bind first gets the
 * unbinder from createBinding. Then, for each field, it asks the Finder for the required view by
 * resource id and casts it to the field's type, passing a label that names the field. The unbinder
 * holds the holder until its one allowed unbind call, and clearFields clears exactly the fields
 * that bind sets.
 */
package com.selnodex.itop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.hedgehog.ratingbar.RatingBar;
import com.selnodex.itop.R;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Typed on T so that subclasses of ViewHolder can reuse this binder; only the fields declared on
 * ViewHolder itself are touched.
 */
public class SearchPeopleRecyclerViewAdapter$ViewHolder$$ViewBinder<T extends SearchPeopleRecyclerViewAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // createBinding is protected so a subclass can supply an unbinder that clears extra fields;
    // the unbinder keeps target until unbind runs.
    ViewHolderUnbinder<T> unbinder = createBinding(target);
    View view;
    // findRequiredView is the ButterKnife lookup that fails when the id is absent, so every layout
    // given to this holder must contain all twelve ids; the quoted field name goes into that
    // failure's message.
    view = (View) finder.findRequiredView(source, R.id.im_designer_head, "field 'imDesignerHead'");
    target.imDesignerHead = (ImageView) finder.castView(view, R.id.im_designer_head, "field 'imDesignerHead'");
    view = (View) finder.findRequiredView(source, R.id.iv_designer_name, "field 'ivDesignerName'");
    target.ivDesignerName = (TextView) finder.castView(view, R.id.iv_designer_name, "field 'ivDesignerName'");
    view = (View) finder.findRequiredView(source, R.id.ratingbar_attitude, "field 'ratingbarAttitude'");
    target.ratingbarAttitude = (RatingBar) finder.castView(view, R.id.ratingbar_attitude, "field 'ratingbarAttitude'");
    view = (View) finder.findRequiredView(source, R.id.tv_card_grade, "field 'tvCardGrade'");
    target.tvCardGrade = (TextView) finder.castView(view, R.id.tv_card_grade, "field 'tvCardGrade'");
    view = (View) finder.findRequiredView(source, R.id.tv_card_trad, "field 'tvCardTrad'");
    target.tvCardTrad = (TextView) finder.castView(view, R.id.tv_card_trad, "field 'tvCardTrad'");
    view = (View) finder.findRequiredView(source, R.id.im_designer_focus, "field 'imDesignerFocus'");
    target.imDesignerFocus = (ImageView) finder.castView(view, R.id.im_designer_focus, "field 'imDesignerFocus'");
    view = (View) finder.findRequiredView(source, R.id.tv_designer_address, "field 'tvDesignerAddress'");
    target.tvDesignerAddress = (TextView) finder.castView(view, R.id.tv_designer_address, "field 'tvDesignerAddress'");
    view = (View) finder.findRequiredView(source, R.id.tv_designer_goodtag, "field 'tvDesignerGoodtag'");
    target.tvDesignerGoodtag = (TextView) finder.castView(view, R.id.tv_designer_goodtag, "field 'tvDesignerGoodtag'");
    view = (View) finder.findRequiredView(source, R.id.tv_product_count, "field 'tvProductCount'");
    target.tvProductCount = (TextView) finder.castView(view, R.id.tv_product_count, "field 'tvProductCount'");
    view = (View) finder.findRequiredView(source, R.id.tv_case_count, "field 'tvCaseCount'");
    target.tvCaseCount = (TextView) finder.castView(view, R.id.tv_case_count, "field 'tvCaseCount'");
    view = (View) finder.findRequiredView(source, R.id.tv_fans_count, "field 'tvFansCount'");
    target.tvFansCount = (TextView) finder.castView(view, R.id.tv_fans_count, "field 'tvFansCount'");
    view = (View) finder.findRequiredView(source, R.id.ll_designer_item, "field 'llDesignerItem'");
    target.llDesignerItem = (LinearLayout) finder.castView(view, R.id.ll_designer_item, "field 'llDesignerItem'");
    return unbinder;
  }

  protected ViewHolderUnbinder<T> createBinding(T target) {
    return new ViewHolderUnbinder<T>(target);
  }

  /**
   * Keeps the bound holder so that unbind can null its view fields and then drop the reference to
   * the holder.
   */
  public static class ViewHolderUnbinder<T extends SearchPeopleRecyclerViewAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected ViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks a finished unbind, so a second call throws instead of silently
      // clearing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // Dropping the reference after clearing is what makes the check above trip on any later
      // call.
      target = null;
    }

    /**
     * Must name every field that bind sets; a field added to bind but not here would keep its view
     * after unbind.
     */
    protected void clearFields(T target) {
      target.imDesignerHead = null;
      target.ivDesignerName = null;
      target.ratingbarAttitude = null;
      target.tvCardGrade = null;
      target.tvCardTrad = null;
      target.imDesignerFocus = null;
      target.tvDesignerAddress = null;
      target.tvDesignerGoodtag = null;
      target.tvProductCount = null;
      target.tvCaseCount = null;
      target.tvFansCount = null;
      target.llDesignerItem = null;
    }
  }
}
