/*
 * Binds PromotionSelectionActivity to its layout. bind looks up five required views by id, stores
 * three of them in the activity's TextView fields, and gives each of the five a click listener
 * that forwards to the activity's onViewClicked. The returned BindingHolder keeps the same five
 * views so that unbind can later remove the listeners and null the fields. bind must run before
 * unbind, and a holder can be unbound once.
 */
package com.selnodex.itop.activity.extension;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class PromotionSelectionActivity$$ViewBinder<T extends PromotionSelectionActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The holder is created first so each view can be recorded in it as soon as it is found;
        // unbindViews later reads exactly these fields.
        BindingHolder<T> holder = createHolder(target);
        View view;
        // findRequiredView fails instead of returning null when the id is absent, and the
        // description string names the field and method for that failure message.
        view = (View) finder.findRequiredView(source, R.id.tv_promotion_type, "field 'mTvPromotionType' and method 'onViewClicked'");
        target.mTvPromotionType = (TextView) finder.castView(view, R.id.tv_promotion_type, "field 'mTvPromotionType'");
        holder.typeView = view;
        // The debouncing listener filters rapid repeat clicks, so a quick double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_promotion_works, "field 'mTvPromotionWorks' and method 'onViewClicked'");
        target.mTvPromotionWorks = (TextView) finder.castView(view, R.id.tv_promotion_works, "field 'mTvPromotionWorks'");
        holder.worksView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_promotion_time, "field 'mTvPromotionTime' and method 'onViewClicked'");
        target.mTvPromotionTime = (TextView) finder.castView(view, R.id.tv_promotion_time, "field 'mTvPromotionTime'");
        holder.timeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.onViewClicked(v);
            }
        });
        // Save and search are bound only for their click handler, so no activity field is assigned
        // for them.
        view = (View) finder.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
        holder.saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_title_search, "method 'onViewClicked'");
        holder.searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.onViewClicked(v);
            }
        });
        return holder;
    }

    /**
     * Protected factory, so a subclass binder can supply its own holder type.
     */
    protected BindingHolder<T> createHolder(T target) {
        return new BindingHolder<T>(target);
    }

    /**
     * target is non-null while bindings are live; unbind sets it to null, and that null is the
     * "already cleared" marker.
     */
    public static class BindingHolder<T extends PromotionSelectionActivity> implements Unbinder {
        private T target;

        View typeView;

        View worksView;

        View timeView;

        View saveView;

        View searchView;

        protected BindingHolder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind finds target already null and throws instead of touching views whose
            // listeners were already removed.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindViews(target);
            target = null;
        }

        /**
         * Reverses bind: clears the click listener on all five stored views and nulls the three
         * activity fields, so the activity no longer holds these views.
         */
        protected void unbindViews(T target) {
            typeView.setOnClickListener(null);
            target.mTvPromotionType = null;
            worksView.setOnClickListener(null);
            target.mTvPromotionWorks = null;
            timeView.setOnClickListener(null);
            target.mTvPromotionTime = null;
            saveView.setOnClickListener(null);
            searchView.setOnClickListener(null);
        }
    }
}
