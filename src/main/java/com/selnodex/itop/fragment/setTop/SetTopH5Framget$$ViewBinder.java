/*
 * Binds a SetTopH5Framget's view fields to views found in the source by id, and sends taps on the
 * submit view to the fragment's onClick through a debouncing listener. bind returns a
 * ViewBindingHolder that keeps the target and the submit view. Its unbind clears those fields and
 * the listener once, and a second call throws.
 */
package com.selnodex.itop.fragment.setTop;

import android.view.View;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class SetTopH5Framget$$ViewBinder<T extends SetTopH5Framget>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target,
                         Object source) {
        // The holder is made first so it can record the submit view, which unbind needs later to
        // detach the click listener.
        ViewBindingHolder<T> unbinder = createUnbinder(target);
        target.mRecyclerView = finder.castView(
                (View) finder.findRequiredView(source, R.id.recyclerView,
                        "field \'mRecyclerView\'"), R.id.recyclerView,
                "field \'mRecyclerView\'");
        target.mSwipeRefreshLayout = finder.castView(
                (View) finder.findRequiredView(source, R.id.swipe_refresh_layout,
                        "field \'mSwipeRefreshLayout\'"), R.id.swipe_refresh_layout,
                "field \'mSwipeRefreshLayout\'");
        target.mToolbar = finder.castView(
                (View) finder.findRequiredView(source, R.id.ll_toolbar,
                        "field \'mToolbar\'"), R.id.ll_toolbar, "field \'mToolbar\'");
        // The submit view is looked up once and serves both the field and the click listener,
        // which is why the lookup message names both.
        View view = finder.findRequiredView(source, R.id.tv_submit,
                "field \'mTvSubmit\' and method \'onClick\'");
        target.mTvSubmit = finder.castView(view, R.id.tv_submit,
                "field \'mTvSubmit\'");
        unbinder.submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        return unbinder;
    }

    /**
     * Overridable factory for the holder, so a subclass binder can return its own holder type.
     */
    protected ViewBindingHolder<T> createUnbinder(T target) {
        return new ViewBindingHolder<>(target);
    }

    public static class ViewBindingHolder<T extends SetTopH5Framget>
            implements Unbinder {
        private T target;
        View submitView;

        protected ViewBindingHolder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target doubles as the bound flag. It is null after the first unbind, so a repeated
            // unbind fails fast instead of touching released views.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.releaseViews(this.target);
                this.target = null;
            }
        }

        protected void releaseViews(T target) {
            target.mRecyclerView = null;
            target.mSwipeRefreshLayout = null;
            target.mToolbar = null;
            // Detaching the listener drops the anonymous listener, which captures the target.
            this.submitView.setOnClickListener(null);
            target.mTvSubmit = null;
        }
    }
}
