/*
 * Copies six views from a layout into the matching fields of an EnterpriseWorksDetailsFragment and
 * hands back an Unbinder that later sets those same fields to null. bind looks up each view by ID,
 * casts it to the field's type and stores it. The Unbinder keeps the target until unbind is
 * called. unbind may be called only once.
 */
package com.selnodex.itop.fragment.custom.enterprise;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class EnterpriseWorksDetailsFragment$$ViewBinder<T extends EnterpriseWorksDetailsFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup. It holds only the target, so it does not
        // depend on which views were found.
        EnterpriseWorksDetailsUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The quoted field description is used only to name the field in the error raised when a
        // required view is missing or has the wrong type.
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
        target.mSwipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.tv_buttom_1, "field 'mTvButtom1'");
        target.mTvButtom1 = finder.castView(view, R.id.tv_buttom_1, "field 'mTvButtom1'");
        view = finder.findRequiredView(source, R.id.tv_buttom_2, "field 'mTvButtom2'");
        target.mTvButtom2 = finder.castView(view, R.id.tv_buttom_2, "field 'mTvButtom2'");
        view = finder.findRequiredView(source, R.id.tv_buttom_3, "field 'mTvButtom3'");
        target.mTvButtom3 = finder.castView(view, R.id.tv_buttom_3, "field 'mTvButtom3'");
        view = finder.findRequiredView(source, R.id.ll_bottom, "field 'mLlBottom'");
        target.mLlBottom = finder.castView(view, R.id.ll_bottom, "field 'mLlBottom'");
        return unbinder;
    }

    /**
     * Protected so that a subclass can return its own Unbinder subtype that clears extra fields.
     */
    protected EnterpriseWorksDetailsUnbinder<T> createUnbinder(T target) {
        return new EnterpriseWorksDetailsUnbinder<>(target);
    }

    public static class EnterpriseWorksDetailsUnbinder<T extends EnterpriseWorksDetailsFragment> implements Unbinder {
        private T target;

        protected EnterpriseWorksDetailsUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind already ran. A second call therefore throws instead of
            // silently doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindViews(target);

            // Dropping the reference lets the fragment be collected and arms the guard above for
            // any repeat call.
            target = null;
        }

        protected void unbindViews(T target) {
            target.mRecyclerView = null;
            target.mSwipeRefreshLayout = null;
            target.mTvButtom1 = null;
            target.mTvButtom2 = null;
            target.mTvButtom3 = null;
            target.mLlBottom = null;
        }
    }
}
