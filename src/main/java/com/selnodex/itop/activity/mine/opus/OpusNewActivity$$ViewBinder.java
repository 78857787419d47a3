/*
 * Binds the activity's list, refresh layout and toolbar button views into its fields and wires the
 * button to the activity's onClick, returning a holder that can undo this. bind looks each view up
 * as required, casts it to the field's type and keeps the button view in the holder. unbind later
 * nulls the fields and detaches the listener, and works only once per holder.
 */
package com.selnodex.itop.activity.mine.opus;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class OpusNewActivity$$ViewBinder<T extends OpusNewActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        OpusNewActivity$$ViewBinder.ViewBindingHolder<T> viewBindingHolder = createHolder(target);
        View view;
        view = (View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = (View) finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
        view = (View) finder.findRequiredView(source, R.id.toolbar_right_btn, "field 'mToolbarRightBtn' and method 'onClick'");
        target.mToolbarRightBtn = (LinearLayout) finder.castView(view, R.id.toolbar_right_btn, "field 'mToolbarRightBtn'");
        // The holder keeps the raw button view so clearFields can remove its click listener
        // without going through the target's field.
        viewBindingHolder.rightButtonView = view;
        // ButterKnife's debouncing listener filters rapid repeated clicks before doClick forwards
        // one to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });

        return viewBindingHolder;
    }

    /**
     * Overridable, so a subclass binder can supply a holder that clears further fields.
     */
    protected OpusNewActivity$$ViewBinder.ViewBindingHolder<T> createHolder(T target) {
        return new OpusNewActivity$$ViewBinder.ViewBindingHolder<>(target);
    }

    public static class ViewBindingHolder<T extends OpusNewActivity> implements Unbinder {
        private T target;
        View rightButtonView;

        protected ViewBindingHolder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target marks a holder that was already unbound, so a second unbind throws
            // instead of doing nothing.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                clearFields(this.target);
                this.target = null;
            }
        }

        protected void clearFields(T target) {
            target.recyclerView = null;
            target.swipeRefreshLayout = null;
            // Detaching the listener stops the view from keeping a reference to the target after
            // unbind.
            rightButtonView.setOnClickListener(null);
            target.mToolbarRightBtn = null;
        }
    }
}
