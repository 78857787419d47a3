/*
 * Fills a SetTopCaseFramget's view fields from a layout source through Butter Knife's Finder and
 * returns an unbinder that clears them again. bind looks up each required view by id, casts it
 * into the matching target field, and gives the submit view a debouncing click listener that
 * forwards to the target's onClick. The unbinder keeps the submit view so that unbind can detach
 * that listener. unbind nulls its target, so only the first call succeeds and any later call
 * throws.
 */
package com.selnodex.itop.fragment.setTop;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class SetTopCaseFramget$$ViewBinder<T extends SetTopCaseFramget> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Created before any lookup so it can take the submit view as soon as that view is found.
        CaseUnbinder<T> unbinder = createUnbinder(target);
        target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'"), R.id.recyclerView, "field 'mRecyclerView'");
        target.mSwipeRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'"), R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
        target.mToolbar = finder.castView(finder.findRequiredView(source, R.id.ll_toolbar, "field 'mToolbar'"), R.id.ll_toolbar, "field 'mToolbar'");
        // A single lookup serves both the field and the click binding; the description text names
        // what the lookup was for if the id is missing.
        View view = finder.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onClick'");
        target.mTvSubmit = finder.castView(view, R.id.tv_submit, "field 'mTvSubmit'");
        // Kept on the unbinder so clearFields can still remove the listener after the target's
        // field is nulled.
        unbinder.submitView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View clickedView) {
                        target.onClick(clickedView);
                    }
                }
        );
        return unbinder;
    }

    /**
     * A subclass can override this to supply its own unbinder.
     */
    protected CaseUnbinder<T> createUnbinder(T target) {
        return new CaseUnbinder<>(target);
    }

    public static class CaseUnbinder<T extends SetTopCaseFramget> implements Unbinder {
        private T target;

        View submitView;

        protected CaseUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind finds target already null and fails here.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }

            clearFields(target);

            target = null;
        }

        protected void clearFields(T target) {
            target.mRecyclerView = null;
            target.mSwipeRefreshLayout = null;
            target.mToolbar = null;
            // bind sets submitView before it returns this unbinder, so it is non-null here.
            submitView.setOnClickListener(null);
            target.mTvSubmit = null;
        }
    }
}
