/*
 * Connects an EditEnterpriseActivity to its inflated layout. bind looks up each required view in
 * source through the Finder, casts it, and stores it in the activity's fields. It also gives some
 * views debounced click listeners that all call the activity's onclicPow with the clicked view.
 * Each view that gets a listener is also recorded in a Bindings object, which bind returns as the
 * Unbinder. One unbind call clears the activity's view fields and removes those listeners; a
 * second call throws IllegalStateException.
 */
package com.selnodex.itop.activity.custom.enterprise;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

/**
 * The generic bound lets bind write straight into the activity's package-visible view fields and
 * call its onclicPow without casts on the target.
 */
public class EditEnterpriseActivity$$ViewBinder<T extends EditEnterpriseActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The Bindings object exists before any lookup, so each view given a listener can be recorded
    // in it as it is bound. The same object is returned at the end.
    Bindings<T> binding = createBindings(target);

    // Butter Knife's findRequiredView throws when the id is absent from source, so a layout
    // without any of these ids fails here. The quoted text names the field for that error message.
    target.mTvDesigner = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_designer, "field 'mTvDesigner'"), R.id.tv_designer, "field 'mTvDesigner'");
    target.mTvReference = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_reference, "field 'mTvReference'"), R.id.tv_reference, "field 'mTvReference'");
    target.mEtBudget = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_budget, "field 'mEtBudget'"), R.id.et_budget, "field 'mEtBudget'");
    target.mEtActivityName = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_activity_name, "field 'mEtActivityName'"), R.id.et_activity_name, "field 'mEtActivityName'");
    target.mTvIndustry = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_industry, "field 'mTvIndustry'"), R.id.tv_industry, "field 'mTvIndustry'");
    // tv_time both fills a field and takes a click. The found view is kept in a local so the cast,
    // the Bindings record and the listener all use the same instance.
    final View view = (View) finder.findRequiredView(source, R.id.tv_time, "field 'mEtClosingTime' and method 'onclicPow'");
    target.mEtClosingTime = (TextView) finder.castView(view, R.id.tv_time, "field 'mEtClosingTime'");
    binding.closingTimeView = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession before
    // passing the view to doClick. Every listener in this method routes to onclicPow, which then
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclicPow(clickedView);
      }
    });
    target.mEtContacts = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_contacts, "field 'mEtContacts'"), R.id.et_contacts, "field 'mEtContacts'");
    target.mEtPhone = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'"), R.id.et_phone, "field 'mEtPhone'");
    target.mEtDemand = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_demand, "field 'mEtDemand'"), R.id.et_demand, "field 'mEtDemand'");
    final View view1 = (View) finder.findRequiredView(source, R.id.iv_agree, "field 'mIvAgree' and method 'onclicPow'");
    target.mIvAgree = (ImageView) finder.castView(view1, R.id.iv_agree, "field 'mIvAgree'");
    binding.agreeView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclicPow(clickedView);
      }
    });
    target.mLlAgree = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_agree, "field 'mLlAgree'"), R.id.ll_agree, "field 'mLlAgree'");
    final View view2 = (View) finder.findRequiredView(source, R.id.submit_btn, "field 'mSubmitBtn' and method 'onclicPow'");
    target.mSubmitBtn = (TextView) finder.castView(view2, R.id.submit_btn, "field 'mSubmitBtn'");
    binding.submitView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclicPow(clickedView);
      }
    });
    // rl_designer has no field, only a click method. Its view is therefore held only in Bindings,
    // where clearViews can later detach its listener.
    binding.designerView = (View) finder.findRequiredView(source, R.id.rl_designer, "method 'onclicPow'");
    binding.designerView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclicPow(clickedView);
      }
    });
    binding.referenceView = (View) finder.findRequiredView(source, R.id.rl_reference, "method 'onclicPow'");
    binding.referenceView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclicPow(clickedView);
      }
    });
    // onclicPow lists this id next to R.id.ll_industry.
    binding.industryView = (View) finder.findRequiredView(source, R.id.fl_industry_click,
        "method 'onclicPow'");
    binding.industryView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclicPow(clickedView);
      }
    });
    binding.agreeLayoutView = (View) finder.findRequiredView(source, R.id.fl_agree, "method 'onclicPow'");
    binding.agreeLayoutView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclicPow(clickedView);
      }
    });
    binding.agreementView = (View) finder.findRequiredView(source, R.id.tv_agreement, "method 'onclicPow'");
    binding.agreementView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclicPow(clickedView);
      }
    });
    binding.closingRowView = (View) finder.findRequiredView(source, R.id.rl_closing_time, "method 'onclicPow'");
    binding.closingRowView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclicPow(clickedView);
      }
    });

    // Only this returned object can later clear the fields and listeners set above.
    return binding;
  }

  /**
   * Lets a subclass return its own Bindings type. The default just remembers the target so unbind
   * knows which activity to clear.
   */
  protected Bindings<T> createBindings(T target) {
    return new Bindings<T>(target);
  }

  /**
   * Holds the target and every view that bind gave a listener, so unbind can undo exactly what
   * bind set.
   */
  public static class Bindings<T extends EditEnterpriseActivity> implements Unbinder {
    View closingTimeView, agreeView;
    View submitView;
    View designerView;
    View referenceView;
    View industryView;
    View agreeLayoutView;
    View agreementView;
    View closingRowView;
    /**
     * Non-null from construction until unbind; null afterwards marks these bindings as spent.
     */
    private T target;

    protected Bindings(final T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of clearing an activity that was already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      // Drops the activity reference so these bindings no longer hold it.
      target = null;
    }

    /**
     * Nulls each activity field that bind assigned and removes each listener it set, but leaves
     * this object's own view references in place. Every recorded view is dereferenced here, so
     * bind must have completed first.
     */
    protected void clearViews(T target) {
      target.mTvDesigner = null;
      target.mTvReference = null;
      target.mEtBudget = null;
      target.mEtActivityName = null;
      target.mTvIndustry = null;
      closingTimeView.setOnClickListener(null);
      target.mEtClosingTime = null;
      target.mEtContacts = null;
      target.mEtPhone = null;
      target.mEtDemand = null;
      agreeView.setOnClickListener(null);
      target.mIvAgree = null;
      target.mLlAgree = null;
      submitView.setOnClickListener(null);
      target.mSubmitBtn = null;
      designerView.setOnClickListener(null);
      referenceView.setOnClickListener(null);
      industryView.setOnClickListener(null);
      agreeLayoutView.setOnClickListener(null);
      agreementView.setOnClickListener(null);
      closingRowView.setOnClickListener(null);
    }
  }
}
