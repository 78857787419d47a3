/*
 * Binds EnterpriseEvaluationFragment's three rating bars and its text field from the inflated
 * layout, and gives back an Unbinder to release them. bind creates the unbinder up front. It then
 * finds each view by id, failing with the quoted field name when the id is absent, and casts it
 * into its fragment field. unbind sets those four fields to null and forgets the fragment.
 */
package com.selnodex.itop.fragment.custom;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;

import com.hedgehog.ratingbar.RatingBar;
import com.selnodex.itop.R;

import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class EnterpriseEvaluationFragment$$ViewBinder<T extends EnterpriseEvaluationFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        ViewUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.ratingbar, "field 'mRatingbar'");
        target.mRatingbar = finder.castView(view, R.id.ratingbar, "field 'mRatingbar'");
        view = finder.findRequiredView(source, R.id.ratingbar_frequency, "field 'mRatingbarFrequency'");
        target.mRatingbarFrequency = finder.castView(view, R.id.ratingbar_frequency, "field 'mRatingbarFrequency'");
        view = finder.findRequiredView(source, R.id.ratingbar_attitude, "field 'mRatingbarAttitude'");
        target.mRatingbarAttitude = finder.castView(view, R.id.ratingbar_attitude, "field 'mRatingbarAttitude'");
        view = finder.findRequiredView(source, R.id.et_content, "field 'mEtContent'");
        target.mEtContent = finder.castView(view, R.id.et_content, "field 'mEtContent'");
        return unbinder;
    }

    /**
     * Protected, so a subclass binder can hand back a ViewUnbinder subclass whose clearFields also
     * nulls its own extra fields.
     */
    protected ViewUnbinder<T> createUnbinder(T target) {
        return new ViewUnbinder<>(target);
    }

    public static class ViewUnbinder<T extends EnterpriseEvaluationFragment> implements Unbinder {
        private T target;

        protected ViewUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Once cleared, the target is null, so calling unbind a second time throws
            // IllegalStateException.
            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            this.target = null;
        }

        protected void clearFields(T target) {
            target.mRatingbar = null;
            target.mRatingbarFrequency = null;
            target.mRatingbarAttitude = null;
            target.mEtContent = null;
        }
    }
}
