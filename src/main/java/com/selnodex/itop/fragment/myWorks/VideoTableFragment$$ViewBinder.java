/*
 * Binds the views and click handlers of VideoTableFragment with Butter Knife and undoes that
 * binding later. bind looks up each required view in source through the Finder, casts it and
 * stores it in the matching fragment field. It also attaches a debounced click listener to each of
 * the four LinearLayout rows, and each listener forwards to the fragment's switchTable. Those four
 * row views are kept in a BindingUnbinder, so unbind can later detach their listeners, clear every
 * bound field and stop a second unbind.
 */
package com.selnodex.itop.fragment.myWorks;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class VideoTableFragment$$ViewBinder<T extends VideoTableFragment> implements ViewBinder<T> {
  /**
   * Each lookup is required, so binding stops with an error when a layout lacks one of the ids;
   * the quoted text names the field and is used only in that error.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable row can be recorded in it
    // as soon as it is bound.
    BindingUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_purpose, "field 'mTvPurpose'");
    target.mTvPurpose = finder.castView(view, R.id.tv_purpose, "field 'mTvPurpose'");
    view = finder.findRequiredView(source, R.id.iv_works, "field 'mIvWorks'");
    target.mIvWorks = finder.castView(view, R.id.iv_works, "field 'mIvWorks'");
    view = finder.findRequiredView(source, R.id.ll_purpose, "field 'mLlPurpose' and method 'switchTable'");
    target.mLlPurpose = finder.castView(view, R.id.ll_purpose, "field 'mLlPurpose'");
    // The row view is kept apart from the fragment field because clearFields nulls that field and
    // still needs the view to remove the listener.
    unbinder.purposeView = view;
    // The debouncing listener drops a repeated click that arrives before the previous one has been
    // handled, so one tap opens at most one popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.switchTable(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_select_1, "field 'mTvSelect1'");
    target.mTvSelect1 = finder.castView(view, R.id.tv_select_1, "field 'mTvSelect1'");
    view = finder.findRequiredView(source, R.id.tv_industry, "field 'mTvIndustry'");
    target.mTvIndustry = finder.castView(view, R.id.tv_industry, "field 'mTvIndustry'");
    view = finder.findRequiredView(source, R.id.ll_industry, "field 'mLlIndustry' and method 'switchTable'");
    target.mLlIndustry = finder.castView(view, R.id.ll_industry, "field 'mLlIndustry'");
    unbinder.industryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.switchTable(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_select_2, "field 'mTvSelect2'");
    target.mTvSelect2 = finder.castView(view, R.id.tv_select_2, "field 'mTvSelect2'");
    view = finder.findRequiredView(source, R.id.tv_technology, "field 'mTvTechnology'");
    target.mTvTechnology = finder.castView(view, R.id.tv_technology, "field 'mTvTechnology'");
    view = finder.findRequiredView(source, R.id.ll_technology, "field 'mLlTechnology' and method 'switchTable'");
    target.mLlTechnology = finder.castView(view, R.id.ll_technology, "field 'mLlTechnology'");
    unbinder.technologyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.switchTable(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_style, "field 'mTvStyle'");
    target.mTvStyle = finder.castView(view, R.id.tv_style, "field 'mTvStyle'");
    view = finder.findRequiredView(source, R.id.ll_style, "field 'mLlStyle' and method 'switchTable'");
    target.mLlStyle = finder.castView(view, R.id.ll_style, "field 'mLlStyle'");
    unbinder.styleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.switchTable(p0);
      }
    });
    // The returned unbinder is the only handle that can reverse this binding.
    return unbinder;
  }

  /**
   * This is an overridable hook, so a subclass of the binder can supply its own unbinder type.
   */
  protected BindingUnbinder<T> createUnbinder(T target) {
    return new BindingUnbinder<T>(target);
  }

  /**
   * Holds the target only until unbind runs, plus the four row views whose listeners it must
   * remove.
   */
  public static class BindingUnbinder<T extends VideoTableFragment> implements Unbinder {
    private T target;

    View purposeView;

    View industryView;

    View technologyView;

    View styleView;

    protected BindingUnbinder(T target) {
      this.target = target;
    }

    /**
     * The null check makes a second call fail instead of clearing an already cleared fragment
     * twice.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Each listener is removed through the stored view before the fragment field is nulled, and
     * views without listeners are simply nulled.
     */
    protected void clearFields(T target) {
      target.mTvPurpose = null;
      target.mIvWorks = null;
      purposeView.setOnClickListener(null);
      target.mLlPurpose = null;
      target.mTvSelect1 = null;
      target.mTvIndustry = null;
      industryView.setOnClickListener(null);
      target.mLlIndustry = null;
      target.mTvSelect2 = null;
      target.mTvTechnology = null;
      technologyView.setOnClickListener(null);
      target.mLlTechnology = null;
      target.mTvStyle = null;
      styleView.setOnClickListener(null);
      target.mLlStyle = null;
    }
  }
}
