/*
 * Binds the demand detail activity's views and click handling. bind looks up each view id in
 * source through Finder, casts it to the field's type and assigns it to the target. The two button
 * views also get debounced click listeners that forward to startActivityClick. bind returns the
 * ViewUnbinder made by createBinding, which keeps the target and both button views so unbind can
 * later null every field and detach both listeners. Unbinding works once: a second unbind throws,
 * because the stored target is then null.
 */
package com.selnodex.itop.activity.home;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;
import com.selnodex.itop.view.StepView;
import com.selnodex.itop.view.step.HorizontalStepView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class DemandDetilActivity$$ViewBinder<T extends DemandDetilActivity> implements ViewBinder<T> {
  /**
   * findRequiredView fails when source has no view with the id, and the description string names
   * the field in that error. castView checks the view against the field's declared type.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so the two clickable views can be recorded on it
    // as they are found.
    ViewUnbinder<T> unbinder = createBinding(target);
    // The field is declared as plain View, so the found view is assigned without castView.
    target.defaultToolbarView = (View) finder.findRequiredView(source, R.id.default_toolbar_view, "field 'defaultToolbarView'");
    target.returnBack = finder.castView((View) finder.findRequiredView(source, R.id.return_back, "field 'returnBack'"), R.id.return_back, "field 'returnBack'");
    target.toolbarRightImg = finder.castView((View) finder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg'"), R.id.toolbar_right_img, "field 'toolbarRightImg'");
    target.toolbarRightBtn = finder.castView((View) finder.findRequiredView(source, R.id.toolbar_right_btn, "field 'toolbarRightBtn'"), R.id.toolbar_right_btn, "field 'toolbarRightBtn'");
    target.toolbarRightTv = finder.castView((View) finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'"), R.id.toolbar_right_tv, "field 'toolbarRightTv'");
    target.toolbarTitle = finder.castView((View) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarLayout = finder.castView((View) finder.findRequiredView(source, R.id.toolbar_layout, "field 'toolbarLayout'"), R.id.toolbar_layout, "field 'toolbarLayout'");
    target.tvDemandDetilTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_demand_detil_title, "field 'tvDemandDetilTitle'"), R.id.tv_demand_detil_title, "field 'tvDemandDetilTitle'");
    target.userHead = finder.castView((View) finder.findRequiredView(source, R.id.user_head, "field 'userHead'"), R.id.user_head, "field 'userHead'");
    target.tvDemandDetilName = finder.castView((View) finder.findRequiredView(source, R.id.tv_demand_detil_name, "field 'tvDemandDetilName'"), R.id.tv_demand_detil_name, "field 'tvDemandDetilName'");
    target.demandDetilTime = finder.castView((View) finder.findRequiredView(source, R.id.demand_detil_time, "field 'demandDetilTime'"), R.id.demand_detil_time, "field 'demandDetilTime'");
    target.demandDetilLock = finder.castView((View) finder.findRequiredView(source, R.id.demand_detil_lock, "field 'demandDetilLock'"), R.id.demand_detil_lock, "field 'demandDetilLock'");
    target.demandDetilTenter = finder.castView((View) finder.findRequiredView(source, R.id.demand_detil_tenter, "field 'demandDetilTenter'"), R.id.demand_detil_tenter, "field 'demandDetilTenter'");
    target.demandDetilMoney = finder.castView((View) finder.findRequiredView(source, R.id.demand_detil_money, "field 'demandDetilMoney'"), R.id.demand_detil_money, "field 'demandDetilMoney'");
    target.stepView0 = finder.castView((View) finder.findRequiredView(source, R.id.step_view0, "field 'stepView0'"), R.id.step_view0, "field 'stepView0'");
    target.collapsingLayout = finder.castView((View) finder.findRequiredView(source, R.id.collapsing_layout, "field 'collapsingLayout'"), R.id.collapsing_layout, "field 'collapsingLayout'");
    target.tabs = finder.castView((View) finder.findRequiredView(source, R.id.tabs, "field 'tabs'"), R.id.tabs, "field 'tabs'");
    target.appBar = finder.castView((View) finder.findRequiredView(source, R.id.app_bar, "field 'appBar'"), R.id.app_bar, "field 'appBar'");
    target.viewpager = finder.castView((View) finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'"), R.id.viewpager, "field 'viewpager'");
    View view;
    // One lookup serves three uses: the field, the unbinder's listener record and the listener
    // itself. Its description names both the field and the click method, so a missing view reports
    // both.
    view = (View) finder.findRequiredView(source, R.id.tv_demand_detil_btn2, "field 'tvDemandDetilBtn2' and method 'startActivityClick'");
    target.tvDemandDetilBtn2 = finder.castView(view, R.id.tv_demand_detil_btn2, "field 'tvDemandDetilBtn2'");
    // Kept on the unbinder rather than read back from the target, because unbindFields nulls the
    // target field in the same pass that detaches this listener.
    unbinder.btn2View = view;
    // The debouncing base class drops rapid repeat clicks before doClick runs. The activity adds
    // its own ClickGuard check on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.startActivityClick(view);
      }
    });
    // This step view is separate from stepView0; the activity drives this one through setStep and
    // updateStep.
    target.mStepView = finder.castView((View) finder.findRequiredView(source, R.id.stepView, "field 'mStepView'"), R.id.stepView, "field 'mStepView'");
    view = (View) finder.findRequiredView(source, R.id.tv_demand_detil_btn1, "field 'mTvDemandDetilBtn1' and method 'startActivityClick'");
    target.mTvDemandDetilBtn1 = finder.castView(view, R.id.tv_demand_detil_btn1, "field 'mTvDemandDetilBtn1'");
    unbinder.btn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.startActivityClick(view);
      }
    });
    return unbinder;
  }

  /** Creates the unbinder for the activity. */
  protected ViewUnbinder<T> createBinding(T target) {
    return new ViewUnbinder<T>(target);
  }

  /** Clears the activity's bound views and click listeners. */
  public static class ViewUnbinder<T extends DemandDetilActivity> implements Unbinder {
    /**
     * Set to null by unbind, so a null value marks bindings as already cleared.
     */
    private T activity;

    View btn2View;

    View btn1View;

    protected ViewUnbinder(T activity) {
      this.activity = activity;
    }

    /**
     * Final, so the single-use check and the clearing of activity cannot be skipped by a subclass;
     * subclasses extend unbindFields instead.
     */
    @Override public final void unbind() {
      if (activity == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(activity);

      this.activity = null;
    }

    /**
     * Assumes bind ran to completion. Both stored button views must be non-null, which holds only
     * when bind found every view.
     */
    protected void unbindFields(T target) {
      target.defaultToolbarView = null;
      target.returnBack = null;
      target.toolbarRightImg = null;
      target.toolbarRightBtn = null;
      target.toolbarRightTv = null;
      target.toolbarTitle = null;
      target.toolbarLayout = null;
      target.tvDemandDetilTitle = null;
      target.userHead = null;
      target.tvDemandDetilName = null;
      target.demandDetilTime = null;
      target.demandDetilLock = null;
      target.demandDetilTenter = null;
      target.demandDetilMoney = null;
      target.stepView0 = null;
      target.collapsingLayout = null;
      target.tabs = null;
      target.appBar = null;
      target.viewpager = null;
      btn2View.setOnClickListener(null);
      target.tvDemandDetilBtn2 = null;
      target.mStepView = null;
      btn1View.setOnClickListener(null);
      target.mTvDemandDetilBtn1 = null;
    }
  }
}
