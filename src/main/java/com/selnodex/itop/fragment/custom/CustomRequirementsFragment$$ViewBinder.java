/*
 * Binds the fragment's RecyclerView and SwipeRefreshLayout fields from a view source through
 * ButterKnife's Finder, and returns an unbinder that later sets both fields back to null. bind
 * creates the unbinder first, through the overridable createUnbinder, and then looks up each
 * required view by id and casts it to the field's type.
 */
package com.selnodex.itop.fragment.custom;

import android.view.View;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class CustomRequirementsFragment$$ViewBinder<T extends com.selnodex.itop.fragment.custom.CustomRequirementsFragment> implements butterknife.internal.ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        FragmentUnbinder<T> unbinder = createUnbinder(target);

        View view;

        view = finder.findRequiredView(source, R.id.rv, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.rv, "field 'mRecyclerView'");

        view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
        target.mSwipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'");

        return unbinder;
    }

    /**
     * Subclasses can override this to return an unbinder that also clears extra fields.
     */
    protected FragmentUnbinder<T> createUnbinder(T target) {
        return new FragmentUnbinder<>(target);
    }

    public static class FragmentUnbinder<T extends com.selnodex.itop.fragment.custom.CustomRequirementsFragment> implements Unbinder {
        private T fragment;


        protected FragmentUnbinder(T fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void unbind() {
            // An unbinder works only once: after clearing the views it drops its fragment
            // reference, so a second call throws instead of touching the fragment again.
            if (fragment == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }

            unbindViews(fragment);

            fragment = null;
        }

        protected void unbindViews(T fragment) {
            fragment.mRecyclerView = null;
            fragment.mSwipeRefreshLayout = null;
        }
    }
}
