/*
 * Binds the fragment's view fields from the inflated layout and sends clicks on nine views to the
 * fragment's onclicPow. The returned FragmentUnbinder keeps every view that got a listener, so
 * unbind can detach those listeners and null the fragment's view fields. bind must run before any
 * bound field is read, and unbind can run only once per bind.
 */
package com.selnodex.itop.fragment.custom;

import android.view.View;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class AddOrienteerRequirementsFragment$$ViewBinder<T extends AddOrienteerRequirementsFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The holder is made first so each view that gets a click listener can be stored on it as soon
    // as it is found.
    FragmentUnbinder<T> unbinder = createHolder(target);

    // findRequiredView throws when the id is missing from the layout, using the quoted text to
    // name the field. castView then casts the view to the declared field type, so a layout that
    // uses another widget class fails here rather than later.
    target.mTvDesigner = finder.castView((View) finder.findRequiredView(source, R.id.tv_designer, "field 'mTvDesigner'"), R.id.tv_designer, "field 'mTvDesigner'");
    target.mTvReference = finder.castView((View) finder.findRequiredView(source, R.id.tv_reference, "field 'mTvReference'"), R.id.tv_reference, "field 'mTvReference'");
    target.mEtBudget = finder.castView((View) finder.findRequiredView(source, R.id.et_budget, "field 'mEtBudget'"), R.id.et_budget, "field 'mEtBudget'");
    target.mEtActivityName = finder.castView((View) finder.findRequiredView(source, R.id.et_activity_name, "field 'mEtActivityName'"), R.id.et_activity_name, "field 'mEtActivityName'");
    target.mTvIndustry = finder.castView((View) finder.findRequiredView(source, R.id.tv_industry, "field 'mTvIndustry'"), R.id.tv_industry, "field 'mTvIndustry'");
    // tv_time is both a field and a click target, so one lookup feeds the cast, the unbinder
    // reference and the listener.
    View view = (View) finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime' and method 'onclicPow'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    unbinder.timeView = view;
    // ButterKnife's debouncing listener filters rapid repeat taps before doClick runs, so
    // onclicPow sees at most one of a burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onclicPow(view);
      }
    });

    target.mEtContacts = finder.castView((View) finder.findRequiredView(source, R.id.et_contacts, "field 'mEtContacts'"), R.id.et_contacts, "field 'mEtContacts'");
    target.mEtPhone = finder.castView((View) finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'"), R.id.et_phone, "field 'mEtPhone'");
    target.mEtDemand = finder.castView((View) finder.findRequiredView(source, R.id.et_demand, "field 'mEtDemand'"), R.id.et_demand, "field 'mEtDemand'");
    View view2 = (View) finder.findRequiredView(source, R.id.iv_agree, "field 'mIvAgree' and method 'onclicPow'");
    target.mIvAgree = finder.castView(view2, R.id.iv_agree, "field 'mIvAgree'");
    unbinder.agreeView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onclicPow(view);
      }
    });

    target.mLlAgree = finder.castView((View) finder.findRequiredView(source, R.id.ll_agree, "field 'mLlAgree'"), R.id.ll_agree, "field 'mLlAgree'");
    View view3 = (View) finder.findRequiredView(source, R.id.submit_btn, "field 'mSubmitBtn' and method 'onclicPow'");
    target.mSubmitBtn = finder.castView(view3, R.id.submit_btn, "field 'mSubmitBtn'");
    unbinder.submitView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onclicPow(view);
      }
    });

    // view2 is reused for the views that only take clicks and have no field; the unbinder
    // reference is the only handle kept for them.
    view2 = (View) finder.findRequiredView(source, R.id.rl_designer, "method 'onclicPow'");
    unbinder.designerView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onclicPow(view);
      }
    });

    view2 = (View) finder.findRequiredView(source, R.id.rl_reference, "method 'onclicPow'");
    unbinder.referenceView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onclicPow(view);
      }
    });

    // Same id as in the fragment's click annotation; it is this view, not ll_industry, that
    // opens the industry picker.
    view2 = (View) finder.findRequiredView(source, R.id.fl_industry_click, "method 'onclicPow'");
    unbinder.industryView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onclicPow(view);
      }
    });

    view2 = (View) finder.findRequiredView(source, R.id.fl_agree, "method 'onclicPow'");
    unbinder.agreeLayoutView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onclicPow(view);
      }
    });

    view2 = (View) finder.findRequiredView(source, R.id.ll_closing_time, "method 'onclicPow'");
    unbinder.closingTimeView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onclicPow(view);
      }
    });

    view2 = (View) finder.findRequiredView(source, R.id.tv_agreement, "method 'onclicPow'");
    unbinder.agreementView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onclicPow(view);
      }
    });

    return unbinder;
  }

  /**
   * Protected so a binder for a subclass can return its own unbinder that clears extra fields.
   */
  protected FragmentUnbinder<T> createHolder(T target) {
    return new FragmentUnbinder<>(target);
  }

  /**
   * Holds the bound fragment plus each view that got a listener. The fragment reference doubles as
   * the "still bound" flag.
   */
  public static class FragmentUnbinder<T extends AddOrienteerRequirementsFragment> implements Unbinder {
    private T fragment;

    View timeView;
    View agreeView;
    View submitView;
    View designerView;
    View referenceView;
    View industryView;
    View agreeLayoutView;
    View closingTimeView;
    View agreementView;

    protected FragmentUnbinder(T target) {
      this.fragment = target;
    }

    @Override
    public final void unbind() {
      T target = fragment;
      // A second unbind finds fragment already null and fails, which keeps listeners from being
      // cleared twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);

      // Nulling the reference only after unbindFields lets the fields be cleared on the live
      // target and marks the holder as used.
      this.fragment = null;
    }

    /**
     * Views with listeners get them removed before their field is nulled. mLlAgree and the text
     * fields only lose the reference, because no listener was set on them.
     */
    protected void unbindFields(T target) {
      target.mTvDesigner = null;
      target.mTvReference = null;
      target.mEtBudget = null;
      target.mEtActivityName = null;
      target.mTvIndustry = null;
      timeView.setOnClickListener(null);
      target.mTvTime = null;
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
      closingTimeView.setOnClickListener(null);
      agreementView.setOnClickListener(null);
    }
  }
}
