/*
 * Binds SetTopCardFragment's annotated view fields to views found in the inflated source, and
 * sends clicks on three of them to target.onClick. bind looks up each required id, casts the view
 * into its field and keeps the three clickable views in a FragmentUnbinder. unbind later nulls
 * every bound field and removes those click listeners. An unbinder works once, and a second unbind
 * throws.
 */
package com.selnodex.itop.fragment.setTop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.hedgehog.ratingbar.RatingBar;
import com.selnodex.itop.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class SetTopCardFragment$$ViewBinder<T extends com.selnodex.itop.fragment.setTop.SetTopCardFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made first so each clickable view can be stored in it as soon as it is
    // bound.
    FragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is missing from the source, and its message names the
    // field given in this description.
    view = finder.findRequiredView(source, R.id.im_designer_head, "field 'imDesignerHead'");
    target.imDesignerHead = finder.castView(view, R.id.im_designer_head, "field 'imDesignerHead'");
    view = finder.findRequiredView(source, R.id.iv_designer_name, "field 'ivDesignerName'");
    target.ivDesignerName = finder.castView(view, R.id.iv_designer_name, "field 'ivDesignerName'");
    view = finder.findRequiredView(source, R.id.tv_designer_address, "field 'tvDesignerAddress'");
    target.tvDesignerAddress = finder.castView(view, R.id.tv_designer_address, "field 'tvDesignerAddress'");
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
    // This view is both a bound field and a click target, so it is also kept in the unbinder,
    // which removes its listener later.
    view = finder.findRequiredView(source, R.id.ll_designer_item, "field 'llDesignerItem' and method 'onClick'");
    target.llDesignerItem = finder.castView(view, R.id.ll_designer_item, "field 'llDesignerItem'");
    unbinder.llDesignerItemView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, then passes the clicked view to
    // target.onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ratingbar_attitude, "field 'ratingbarAttitude'");
    target.ratingbarAttitude = finder.castView(view, R.id.ratingbar_attitude, "field 'ratingbarAttitude'");
    view = finder.findRequiredView(source, R.id.tv_card_grade, "field 'tvCardGrade'");
    target.tvCardGrade = finder.castView(view, R.id.tv_card_grade, "field 'tvCardGrade'");
    view = finder.findRequiredView(source, R.id.tv_card_trad, "field 'tvCardTrad'");
    target.tvCardTrad = finder.castView(view, R.id.tv_card_trad, "field 'tvCardTrad'");
    view = finder.findRequiredView(source, R.id.card_why, "field 'cardWhy' and method 'onClick'");
    target.cardWhy = finder.castView(view, R.id.card_why, "field 'cardWhy'");
    unbinder.cardWhyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onClick'");
    target.submitBtn = finder.castView(view, R.id.submit_btn, "field 'submitBtn'");
    unbinder.submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_bg, "field 'llBg'");
    target.llBg = finder.castView(view, R.id.ll_bg, "field 'llBg'");
    return unbinder;
  }
  
  /**
   * A protected hook, so a subclass binder can return its own unbinder.
   */
  protected FragmentUnbinder<T> createUnbinder(T target) {
    return new FragmentUnbinder(target);
  }
  
  /**
   * Keeps the target and the three views that got click listeners.
   */
  public static class FragmentUnbinder<T extends com.selnodex.itop.fragment.setTop.SetTopCardFragment> implements Unbinder {
    private T target;
    
    View llDesignerItemView;
    
    View cardWhyView;
    
    View submitBtnView;
    
    protected FragmentUnbinder(T target) {
      this.target = target;
    }
    
    @Override
    public final void unbind() {
      // The target is nulled after clearing, which makes the null check reject any second unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }
    
    /**
     * The click listeners are removed through the views stored here, because the matching target
     * fields are nulled in the same pass.
     */
    protected void clearFields(T target) {
      target.imDesignerHead = null;
      target.ivDesignerName = null;
      target.tvDesignerAddress = null;
      target.tvDesignerGoodtag = null;
      target.tvProductCount = null;
      target.tvCaseCount = null;
      target.tvFansCount = null;
      target.imDesignerFocus = null;
      llDesignerItemView.setOnClickListener(null);
      target.llDesignerItem = null;
      target.ratingbarAttitude = null;
      target.tvCardGrade = null;
      target.tvCardTrad = null;
      cardWhyView.setOnClickListener(null);
      target.cardWhy = null;
      submitBtnView.setOnClickListener(null);
      target.submitBtn = null;
      target.llBg = null;
    }
  }
}
