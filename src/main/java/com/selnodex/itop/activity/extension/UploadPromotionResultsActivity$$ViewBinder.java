/*
 * Binds an UploadPromotionResultsActivity to its views. bind finds the promotion URL field, the
 * RecyclerView and the save button by id and stores them in the activity's fields. It also sends
 * save clicks to onViewClicked through a debouncing listener. The returned unbinder keeps the save
 * button view, so unbind can drop its click listener before clearing the three fields; a second
 * unbind call throws IllegalStateException.
 */
package com.selnodex.itop.activity.extension;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class UploadPromotionResultsActivity$$ViewBinder<T extends UploadPromotionResultsActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        UploadPromotionResultsUnbinder<T> unbinder = createUnbinder(target);


        target.mTvPromotionUrl = finder.castView((View) finder.findRequiredView(source, R.id.tv_promotion_url, "field 'mTvPromotionUrl'"), R.id.tv_promotion_url, "field 'mTvPromotionUrl'");
        target.mRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'"), R.id.mRecyclerView, "field 'mRecyclerView'");
        View view;
        // The save button is looked up once and kept in view because it is used three times: as
        // the mTvSave field, as the click target and inside the unbinder.
        view = (View) finder.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
        target.mTvSave = finder.castView(view, R.id.tv_save, "field 'mTvSave'");
        unbinder.saveButtonView = view;
        // ButterKnife's DebouncingOnClickListener holds back rapid repeat clicks, so a quick
        // double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        return unbinder;
    }

    protected UploadPromotionResultsUnbinder<T> createUnbinder(T target) {
        return new UploadPromotionResultsUnbinder<>(target);
    }

    public static class UploadPromotionResultsUnbinder<T extends UploadPromotionResultsActivity> implements Unbinder {

        private T target;
        /**
         * Set only by bind. unbindFields uses it to remove the listener, because the activity's
         * mTvSave field is cleared in the same step.
         */
        View saveButtonView;

        protected UploadPromotionResultsUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindFields(target);
            target = null;
        }

        protected void unbindFields(T target) {
            target.mTvPromotionUrl = null;
            target.mRecyclerView = null;
            // Removing the listener keeps a later click from calling onViewClicked on an activity
            // whose bound fields are already null.
            saveButtonView.setOnClickListener(null);
            target.mTvSave = null;
        }
    }
}
