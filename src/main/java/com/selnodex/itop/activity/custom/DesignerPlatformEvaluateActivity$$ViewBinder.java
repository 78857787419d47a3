/*
 * Binds the views of DesignerPlatformEvaluateActivity's layout to its fields and wires its submit
 * button in the Butter Knife binder style. bind looks up each required view by id through the
 * Finder and casts it into the target's field. It attaches a debouncing click listener that calls
 * submit, then returns an EvaluateBinding that remembers the target and the submit view. Calling
 * unbind on that binding nulls every bound field and detaches the click listener, and it may be
 * called only once.
 */
package com.selnodex.itop.activity.custom;

import android.view.View;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class DesignerPlatformEvaluateActivity$$ViewBinder<T extends DesignerPlatformEvaluateActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The holder is created before any lookup so the submit view can be stored in it as soon as it
    // is found.
    EvaluateBinding<T> unbinder = createHolder(target);
    View view;
    // findRequiredView fails with the quoted description when the id is missing from the source,
    // so every id listed here must exist in the layout.
    view = (View) finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = (View) finder.findRequiredView(source, R.id.ll_designer, "field 'mLlDesigner'");
    target.mLlDesigner = finder.castView(view, R.id.ll_designer, "field 'mLlDesigner'");
    view = (View) finder.findRequiredView(source, R.id.ll_enterprise, "field 'mLlEnterprise'");
    target.mLlEnterprise = finder.castView(view, R.id.ll_enterprise, "field 'mLlEnterprise'");
    view = (View) finder.findRequiredView(source, R.id.submit_btn, "field 'mSubmitBtn' and method 'submit'");
    target.mSubmitBtn = finder.castView(view, R.id.submit_btn, "field 'mSubmitBtn'");
    // Kept separately because clearFields nulls the target's button field but still needs the view
    // to remove its listener.
    unbinder.submitView = view;
    // The listener filters repeated clicks before forwarding to the activity's submit, and it
    // captures the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submit(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.et_content, "field 'mEtContent'");
    target.mEtContent = finder.castView(view, R.id.et_content, "field 'mEtContent'");
    view = (View) finder.findRequiredView(source, R.id.ratingbar, "field 'mRatingbar'");
    target.mRatingbar = finder.castView(view, R.id.ratingbar, "field 'mRatingbar'");
    view = (View) finder.findRequiredView(source, R.id.ratingbar_frequency, "field 'mRatingbarFrequency'");
    target.mRatingbarFrequency = finder.castView(view, R.id.ratingbar_frequency, "field 'mRatingbarFrequency'");
    view = (View) finder.findRequiredView(source, R.id.ratingbar_attitude, "field 'mRatingbarAttitude'");
    target.mRatingbarAttitude = finder.castView(view, R.id.ratingbar_attitude, "field 'mRatingbarAttitude'");
    view = (View) finder.findRequiredView(source, R.id.et_content1, "field 'mEtContent1'");
    target.mEtContent1 = finder.castView(view, R.id.et_content1, "field 'mEtContent1'");
    view = (View) finder.findRequiredView(source, R.id.ratingbar1, "field 'mRatingbar1'");
    target.mRatingbar1 = finder.castView(view, R.id.ratingbar1, "field 'mRatingbar1'");
    view = (View) finder.findRequiredView(source, R.id.ratingbar2, "field 'mRatingbar2'");
    target.mRatingbar2 = finder.castView(view, R.id.ratingbar2, "field 'mRatingbar2'");
    view = (View) finder.findRequiredView(source, R.id.ratingbar3, "field 'mRatingbar3'");
    target.mRatingbar3 = finder.castView(view, R.id.ratingbar3, "field 'mRatingbar3'");
    return unbinder;
  }

  /**
   * This is the only place the holder is made, so overriding it changes the Unbinder that bind
   * returns.
   */
  protected EvaluateBinding<T> createHolder(T target) {
    return new EvaluateBinding<>(target);
  }

  public static class EvaluateBinding<T extends DesignerPlatformEvaluateActivity> implements Unbinder {
    /**
     * A null target marks the bindings as already cleared.
     */
    private T target;

    View submitView;

    protected EvaluateBinding(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target null and throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.mToolbarTitle = null;
      target.mLlDesigner = null;
      target.mLlEnterprise = null;
      // Removing the listener drops its captured reference to the activity along with the field
      // references.
      submitView.setOnClickListener(null);
      target.mSubmitBtn = null;
      target.mEtContent = null;
      target.mRatingbar = null;
      target.mRatingbarFrequency = null;
      target.mRatingbarAttitude = null;
      target.mEtContent1 = null;
      target.mRatingbar1 = null;
      target.mRatingbar2 = null;
      target.mRatingbar3 = null;
    }
  }
}
