/*
 * Binds the fragment's recycler view, refresh layout, toolbar row and submit text view from a view
 * source. It also wires the submit view to the fragment's onClick through a debouncing listener.
 * bind returns a Binding that keeps the target and the submit view. Calling unbind on that Binding
 * nulls those fields and removes the click listener, and a second unbind throws.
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

public class SetTopTemplateFramget$$ViewBinder<T extends SetTopTemplateFramget> implements ViewBinder<T>{

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The binding is created before any lookup so the submit view can be stored on it, which
        // lets the listener be removed later.
        Binding<T> binding = createBinding(target);
        View view;
        // Each required lookup is cast to the field's type, and the quoted field name is passed in
        // for error messages.
        target.mRecyclerView = (RecyclerView) finder.castView(
                (View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
        target.mSwipeRefreshLayout = (SwipeRefreshLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.refresh_layout, "field 'mSwipeRefreshLayout'"), R.id.refresh_layout, "field 'mSwipeRefreshLayout'");
        target.mToolbar = (LinearLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.ll_toolbar, "field 'mToolbar'"), R.id.ll_toolbar, "field 'mToolbar'");
        // The submit view is looked up once and serves as both the field and the click source,
        // since both are bound to the same id.
        view = (View) finder.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onClick'");
        target.mTvSubmit = (TextView) finder.castView(view, R.id.tv_submit, "field 'mTvSubmit'");
        binding.submitView = view;
        // The debouncing listener drops rapid repeat clicks before doClick forwards to the
        // fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        return binding;
    }

    /**
     * This factory is protected so a subclass can supply its own Binding.
     */
    protected Binding<T> createBinding(T target) {
        return new Binding<>(target);
    }

    public static class Binding<T extends SetTopTemplateFramget> implements Unbinder {
        private T target;
        View submitView;

        protected Binding(T targetp){
            this.target = targetp;
        }
        @Override
        public final void unbind() {
            // target doubles as the bound flag: it is nulled after the first unbind, so a second
            // call throws.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                unbindFields(target);
            }
            target = null;
        }

        /**
         * Removing the listener from submitView also drops the anonymous listener's reference to
         * the target.
         */
        protected void unbindFields(T target) {
            target.mRecyclerView = null;
            target.mSwipeRefreshLayout = null;
            target.mToolbar = null;
            submitView.setOnClickListener(null);
            target.mTvSubmit = null;
        }
    }
}
