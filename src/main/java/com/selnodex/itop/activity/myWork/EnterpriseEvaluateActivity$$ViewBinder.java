/*
 * Wires the evaluation screen's views into the activity. bind looks up each required view by
 * resource id, casts it to the field's type and stores it on the target. It then attaches a
 * debounced click listener to the submit button, which calls the activity's submit. It returns a
 * Binding that keeps the target and the submit view; the first unbind call nulls every injected
 * field and detaches that listener, and a second call throws.
 */
package com.selnodex.itop.activity.myWork;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.hedgehog.ratingbar.RatingBar;
import com.selnodex.itop.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class EnterpriseEvaluateActivity$$ViewBinder<T extends EnterpriseEvaluateActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // Created first so the submit view can be recorded on it while the views are being looked
        // up.
        Binding<T> binding = createBinding(target);
        View view;
        // findRequiredView throws an exception naming the field in the description string if the
        // layout lacks this id, so a missing view shows up at bind time rather than as a later
        // null.
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
        // castView checks the found view against the field's declared type and reports the same
        // description when they do not match.
        target.mToolbarTitle = (TextView) finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
        view = finder.findRequiredView(source, R.id.default_toolbar_view, "field 'mDefaultToolbarView'");
        // The field is a plain View, so no cast step is needed.
        target.mDefaultToolbarView = view;
        view = finder.findRequiredView(source, R.id.return_back, "field 'mReturnBack'");
        target.mReturnBack = (ImageView) finder.castView(view, R.id.return_back, "field 'mReturnBack'");
        view = finder.findRequiredView(source, R.id.toolbar_right_img, "field 'mToolbarRightImg'");
        target.mToolbarRightImg = (ImageView) finder.castView(view, R.id.toolbar_right_img, "field 'mToolbarRightImg'");
        view = finder.findRequiredView(source, R.id.toolbar_right_btn, "field 'mToolbarRightBtn'");
        target.mToolbarRightBtn = (LinearLayout) finder.castView(view, R.id.toolbar_right_btn, "field 'mToolbarRightBtn'");
        view = finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'mToolbarRightTv'");
        target.mToolbarRightTv = (TextView) finder.castView(view, R.id.toolbar_right_tv, "field 'mToolbarRightTv'");
        view = finder.findRequiredView(source, R.id.toolbar_layout, "field 'mToolbarLayout'");
        target.mToolbarLayout = (RelativeLayout) finder.castView(view, R.id.toolbar_layout, "field 'mToolbarLayout'");
        view = finder.findRequiredView(source, R.id.ratingbar, "field 'mRatingbar'");
        target.mRatingbar = (RatingBar) finder.castView(view, R.id.ratingbar, "field 'mRatingbar'");
        view = finder.findRequiredView(source, R.id.ratingbar_frequency, "field 'mRatingbarFrequency'");
        target.mRatingbarFrequency = (RatingBar) finder.castView(view, R.id.ratingbar_frequency, "field 'mRatingbarFrequency'");
        view = finder.findRequiredView(source, R.id.ratingbar_attitude, "field 'mRatingbarAttitude'");
        target.mRatingbarAttitude = (RatingBar) finder.castView(view, R.id.ratingbar_attitude, "field 'mRatingbarAttitude'");
        view = finder.findRequiredView(source, R.id.et_content, "field 'mEtContent'");
        target.mEtContent = (EditText) finder.castView(view, R.id.et_content, "field 'mEtContent'");
        // The activity has no field for the submit button; its view is kept only on the Binding so
        // clearFields can remove the listener.
        view = finder.findRequiredView(source, R.id.submit_btn, "method 'submit'");
        binding.submitView = view;
        // The debouncing listener drops a second click that arrives before the first has been
        // handled, so a fast double tap does not call submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.submit(v);
            }

        });
        return binding;
    }

    /**
     * Protected hook, so a subclass binder can return a Binding subclass that clears extra fields.
     */
    protected Binding<T> createBinding(T target) {
        return new Binding<>(target);
    }

    public static class Binding<T extends EnterpriseEvaluateActivity> implements Unbinder {

        /**
         * Set to null by unbind; a null target is how a repeated unbind is detected.
         */
        private T target;

        View submitView;

        protected Binding(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {

            // Stops a second clearing pass from running on a target that was already released.
            if (target == null)
                throw new IllegalStateException("Bindings already cleared.");

            clearFields(target);
            target = null;
        }

        protected void clearFields(T target) {
            target.mToolbarTitle = null;
            target.mDefaultToolbarView = null;
            target.mReturnBack = null;
            target.mToolbarRightImg = null;
            target.mToolbarRightBtn = null;
            target.mToolbarRightTv = null;
            target.mToolbarLayout = null;
            target.mRatingbar = null;
            target.mRatingbarFrequency = null;
            target.mRatingbarAttitude = null;
            target.mEtContent = null;

            // Removes the listener so the button no longer reaches the activity through the
            // anonymous class.
            submitView.setOnClickListener(null);
        }

    }

}
