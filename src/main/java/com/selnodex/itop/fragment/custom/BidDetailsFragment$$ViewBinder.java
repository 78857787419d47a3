/*
 * Binds BidDetailsFragment's list and pull-to-refresh views from the inflated layout and returns
 * an Unbinder that clears them again. bind creates the unbinder first. It then finds each view by
 * id, failing with the quoted field name when the id is absent, and casts the view into the
 * fragment field. unbind later sets those same two fields to null.
 */
package com.selnodex.itop.fragment.custom;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class BidDetailsFragment$$ViewBinder<T extends BidDetailsFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        ViewUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
        target.mSwipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
        return unbinder;
    }

    /**
     * Protected so a subclass binder can return its own ViewUnbinder whose clearFields also clears
     * further fields.
     */
    protected ViewUnbinder<T> createUnbinder(T target) {
        return new ViewUnbinder<>(target);
    }

    public static class ViewUnbinder<T extends BidDetailsFragment> implements Unbinder {
        private T target;

        protected ViewUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means the bindings are already cleared, so a second unbind throws
            // instead of passing.
            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            this.target = null;
        }

        protected void clearFields(T target) {
            target.mRecyclerView = null;
            target.mSwipeRefreshLayout = null;
        }
    }
}
