/*
 * Binds the activity's views and click handlers. bind looks up each required view in source by id,
 * casts it and assigns six TextView fields on the target. It also attaches click listeners to five
 * ids, and every one of them forwards to target.onViewClicked. The views that carry listeners are
 * kept on the ViewUnbinder that bind returns, so unbind can later detach those listeners and null
 * the target's fields.
 */
package com.selnodex.itop.activity.extension;

import android.view.View;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class PublishPopularPromotionActivity$$ViewBinder<T extends PublishPopularPromotionActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be stored on it as soon as it is
    // found; createUnbinder is protected so a subclass can supply its own ViewUnbinder.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is not found in source, and the description string names
    // the binding in that error.
    target.mTvTotal = finder.castView(view = finder.findRequiredView(source, R.id.tv_total, "field 'mTvTotal'"), R.id.tv_total, "field 'mTvTotal'");
    target.mTvPromotionSelection = finder.castView(view = finder.findRequiredView(source, R.id.tv_promotion_selection, "field 'mTvPromotionSelection'"), R.id.tv_promotion_selection, "field 'mTvPromotionSelection'");
    target.mTvLocation = finder.castView(view = finder.findRequiredView(source, R.id.tv_location, "field 'mTvLocation'"), R.id.tv_location, "field 'mTvLocation'");
    target.mCostSetting = finder.castView(view = finder.findRequiredView(source, R.id.tv_cost_setting, "field 'mCostSetting'"), R.id.tv_cost_setting, "field 'mCostSetting'");
    target.mTvRecommendedAreas = finder.castView(view = finder.findRequiredView(source, R.id.tv_recommended_areas, "field 'mTvRecommendedAreas'"), R.id.tv_recommended_areas, "field 'mTvRecommendedAreas'");
    // tv_payment is both a field and a click target, so it is looked up once, kept on the unbinder
    // for listener removal, and then cast into mTvPayment.
    unbinder.paymentView = view = finder.findRequiredView(source, R.id.tv_payment, "field 'mTvPayment' and method 'onViewClicked'");
    target.mTvPayment = finder.castView(view, R.id.tv_payment, "field 'mTvPayment'");
    // DebouncingOnClickListener filters rapid repeated clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The layout rows below have no field on the activity, so the unbinder holds the only
    // reference used to remove their listeners.
    unbinder.positionView = view = finder.findRequiredView(source, R.id.rl_position, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    unbinder.promotionView = view = finder.findRequiredView(source, R.id.rl_promotion_selection, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    unbinder.costView = view = finder.findRequiredView(source, R.id.rl_cost_setting, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    unbinder.areaView = view = finder.findRequiredView(source, R.id.rl_extension_area, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    return unbinder;
  }

  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<T>(target);
  }

  /** Simple implementation of {@link Unbinder} that just implements the {@code unbind} method. */
  public static class ViewUnbinder<T extends PublishPopularPromotionActivity> implements Unbinder {
    /**
     * Set to null by unbind, which also makes it the already-unbound flag.
     */
    private T target;

    View paymentView;
    View positionView;
    View promotionView;
    View costView;
    View areaView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails here instead of clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Expects bind to have filled all five view fields, because it calls setOnClickListener(null)
     * on each of them.
     */
    protected void unbindViews(T target) {

      target.mTvTotal = null;
      target.mTvPromotionSelection = null;
      target.mTvLocation = null;
      target.mCostSetting = null;
      target.mTvRecommendedAreas = null;
      paymentView.setOnClickListener(null);
      target.mTvPayment = null;
      positionView.setOnClickListener(null);

      promotionView.setOnClickListener(null);

      costView.setOnClickListener(null);

      areaView.setOnClickListener(null);

    }
  }
}
