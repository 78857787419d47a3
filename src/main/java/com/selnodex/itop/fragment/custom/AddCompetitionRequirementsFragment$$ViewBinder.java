/*
 * Connects the fragment's views to its fields and its click handler. bind looks up each required
 * view in the source by resource id, casts it and stores it in the matching target field. For each
 * clickable view it attaches a listener that forwards to target.onclicPow, and records that view
 * in a ViewBindings holder, which bind returns as the Unbinder. A later unbind call nulls the
 * target's view fields and detaches those listeners; it works once per binding, and a second call
 * throws.
 */
package com.selnodex.itop.fragment.custom;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * The type bound T limits binding to the demand form fragment or its subclasses, so every target
 * field and onclicPow assigned below is available.
 */
public class AddCompetitionRequirementsFragment$$ViewBinder<T extends com.selnodex.itop.fragment.custom.AddCompetitionRequirementsFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The holder is created first so each clickable view can be recorded as soon as it is found;
    // releaseFields depends on every one of these references being set.
    ViewBindings<T> viewBinding = createBinding(target);
    View view;
    // findRequiredView fails when the layout has no view with this id; the description string
    // names the field in that error, and castView uses it again if the view is not of the field's
    // type.
    view = finder.findRequiredView(source, R.id.et_activity_name, "field 'mEtActivityName'");
    target.mEtActivityName = finder.castView(view, R.id.et_activity_name, "field 'mEtActivityName'");
    view = finder.findRequiredView(source, R.id.et_budget, "field 'mEtBudget'");
    target.mEtBudget = finder.castView(view, R.id.et_budget, "field 'mEtBudget'");
    view = finder.findRequiredView(source, R.id.tv_industry, "field 'mTvIndustry'");
    target.mTvIndustry = finder.castView(view, R.id.tv_industry, "field 'mTvIndustry'");
    // One view can be both a field and a click target, so the description names both roles and the
    // same view is stored in the field and in the holder.
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime' and method 'onclicPow'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    // Kept in the holder because releaseFields must reach the view to clear its listener even
    // after the target field has been nulled.
    viewBinding.tvTimeView = view;
    // DebouncingOnClickListener drops a further click that comes before its re-enable step runs,
    // so a quick double tap reaches onclicPow only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclicPow(v);
      }
    });
    view = finder.findRequiredView(source, R.id.et_reference_website, "field 'mEtReferenceWebsite'");
    target.mEtReferenceWebsite = finder.castView(view, R.id.et_reference_website, "field 'mEtReferenceWebsite'");
    view = finder.findRequiredView(source, R.id.iv_product_img, "field 'mIvProductImg' and method 'onclicPow'");
    target.mIvProductImg = finder.castView(view, R.id.iv_product_img, "field 'mIvProductImg'");
    viewBinding.productImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclicPow(v);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_hot_add, "field 'mMineHotAdd' and method 'onclicPow'");
    target.mMineHotAdd = finder.castView(view, R.id.mine_hot_add, "field 'mMineHotAdd'");
    viewBinding.mineHotAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclicPow(v);
      }
    });
    view = finder.findRequiredView(source, R.id.et_contacts, "field 'mEtContacts'");
    target.mEtContacts = finder.castView(view, R.id.et_contacts, "field 'mEtContacts'");
    view = finder.findRequiredView(source, R.id.et_contacts_phone, "field 'mEtContactsPhone'");
    target.mEtContactsPhone = finder.castView(view, R.id.et_contacts_phone, "field 'mEtContactsPhone'");
    view = finder.findRequiredView(source, R.id.et_demand, "field 'mEtDemand'");
    target.mEtDemand = finder.castView(view, R.id.et_demand, "field 'mEtDemand'");
    view = finder.findRequiredView(source, R.id.iv_agree, "field 'mIvAgree' and method 'onclicPow'");
    target.mIvAgree = finder.castView(view, R.id.iv_agree, "field 'mIvAgree'");
    viewBinding.agreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclicPow(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_agree, "field 'mLlAgree' and method 'onclicPow'");
    target.mLlAgree = finder.castView(view, R.id.ll_agree, "field 'mLlAgree'");
    viewBinding.llAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclicPow(v);
      }
    });
    view = finder.findRequiredView(source, R.id.submit_btn, "field 'mSubmitBtn' and method 'onclicPow'");
    target.mSubmitBtn = finder.castView(view, R.id.submit_btn, "field 'mSubmitBtn'");
    viewBinding.submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclicPow(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_region, "field 'mTvRegion'");
    target.mTvRegion = finder.castView(view, R.id.tv_region, "field 'mTvRegion'");
    // This id is bound only for clicks: no target field receives it, so the holder's reference is
    // the only way to detach its listener later.
    view = finder.findRequiredView(source, R.id.fl_industry_click, "method 'onclicPow'");
    viewBinding.industryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclicPow(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_industry, "method 'onclicPow'");
    viewBinding.llIndustryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclicPow(v);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_picture, "method 'onclicPow'");
    viewBinding.picturePickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclicPow(v);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_agree, "method 'onclicPow'");
    viewBinding.flAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclicPow(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_region, "method 'onclicPow'");
    viewBinding.regionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclicPow(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_closing_time, "method 'onclicPow'");
    viewBinding.closingTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclicPow(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_agreement, "method 'onclicPow'");
    viewBinding.agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclicPow(v);
      }
    });
    // The returned holder is what the fragment keeps so it can call unbind when its view is torn
    // down.
    return viewBinding;
  }

  /**
   * Kept separate from bind so a subclass can supply its own ViewBindings subclass, for example
   * one that overrides releaseFields.
   */
  protected ViewBindings<T> createBinding(T target) {
    return new ViewBindings<T>(target);
  }

  /**
   * Holds the target and every view that received a listener, so unbinding can undo exactly what
   * bind set up.
   */
  public static class ViewBindings<T extends com.selnodex.itop.fragment.custom.AddCompetitionRequirementsFragment> implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the binding as already released.
     */
    private T target;

    View tvTimeView;

    View productImgView;

    View mineHotAddView;

    View agreeView;

    View llAgreeView;

    View submitBtnView;

    View industryClickView;

    View llIndustryView;

    View picturePickView;

    View flAgreeView;

    View regionClickView;

    View closingTimeView;

    View agreementView;

    protected ViewBindings(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind fails loudly here instead of touching views that were already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Fields are released before target is cleared, because releaseFields needs the target to
      // null its fields.
      releaseFields(target);
      target = null;
    }

    /**
     * Each clickable view's listener is cleared and its field nulled; the click-only views from
     * fl_industry_click onward have no field, so only their listeners are cleared.
     */
    protected void releaseFields(T target) {
      target.mEtActivityName = null;
      target.mEtBudget = null;
      target.mTvIndustry = null;
      tvTimeView.setOnClickListener(null);
      target.mTvTime = null;
      target.mEtReferenceWebsite = null;
      productImgView.setOnClickListener(null);
      target.mIvProductImg = null;
      mineHotAddView.setOnClickListener(null);
      target.mMineHotAdd = null;
      target.mEtContacts = null;
      target.mEtContactsPhone = null;
      target.mEtDemand = null;
      agreeView.setOnClickListener(null);
      target.mIvAgree = null;
      llAgreeView.setOnClickListener(null);
      target.mLlAgree = null;
      submitBtnView.setOnClickListener(null);
      target.mSubmitBtn = null;
      target.mTvRegion = null;
      industryClickView.setOnClickListener(null);
      llIndustryView.setOnClickListener(null);
      picturePickView.setOnClickListener(null);
      flAgreeView.setOnClickListener(null);
      regionClickView.setOnClickListener(null);
      closingTimeView.setOnClickListener(null);
      agreementView.setOnClickListener(null);
    }
  }
}
