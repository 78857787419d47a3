/*
 * Binds the evaluation screen's views into fields of the target activity and routes taps on the
 * submit button to its submit method. It returns a Holder that undoes the binding. bind looks up
 * each required view in the source, casts it to the field's type and assigns it. It also records
 * the submit view on the Holder so that its listener can be detached later. unbind works once: it
 * nulls the five fields, removes the click listener and drops the target, and a second call throws
 * IllegalStateException.
 */
package com.selnodex.itop.activity.myWork;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.hedgehog.ratingbar.RatingBar;
import com.selnodex.itop.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class SelfEvaluateActivity$$ViewBinder<T extends SelfEvaluateActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The holder is created before any lookup so the submit view can be stored on it as soon as it
    // is found.
    Holder<T> viewHolder = createHolder(target);
    View view;
      view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mRatingbar = finder.castView(finder.findRequiredView(source, R.id.ratingbar, "field 'mRatingbar'"), R.id.ratingbar, "field 'mRatingbar'");
    target.mRatingbarFrequency = finder.castView(finder.findRequiredView(source, R.id.ratingbar_frequency, "field 'mRatingbarFrequency'"), R.id.ratingbar_frequency, "field 'mRatingbarFrequency'");
    target.mRatingbarAttitude = finder.castView(finder.findRequiredView(source, R.id.ratingbar_attitude, "field 'mRatingbarAttitude'"), R.id.ratingbar_attitude, "field 'mRatingbarAttitude'");
    target.mEtContent = finder.castView(finder.findRequiredView(source, R.id.et_content, "field 'mEtContent'"), R.id.et_content, "field 'mEtContent'");
      view = finder.findRequiredView(source, R.id.submit_btn, "method 'submit'");
    viewHolder.submitButton = view;
    // The listener captures target, which is why unbindViews must clear it to stop clicks reaching
    // the activity after unbinding.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.submit(view);
        }
      });
    return viewHolder;
  }

  protected Holder<T> createHolder(T target) {
    return new Holder<>(target);
  }

  public static class Holder<T extends SelfEvaluateActivity> implements Unbinder {
    private T target;

    View submitButton;

    protected Holder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }

      unbindViews(target);

      this.target = null;
    }

    protected void unbindViews(T target) {
      target.mToolbarTitle = null;
      target.mRatingbar = null;
      target.mRatingbarFrequency = null;
      target.mRatingbarAttitude = null;
      target.mEtContent = null;

      submitButton.setOnClickListener(null);
    }
  }
}
