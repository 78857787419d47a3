/*
 * Wires the three TextViews of a PromotionDataParticularsListAdapter row holder to views found by
 * id, and returns an unbinder that sets them back to null. bind looks up tv_name and tv_name2 as
 * required views and tv_name1 as optional, so a layout without tv_name1 leaves that field null
 * instead of failing. The returned unbinder may then be called exactly once to clear all three
 * fields.
 */
package com.selnodex.itop.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class PromotionDataParticularsListAdapter$ViewHolder$$ViewBinder<T extends PromotionDataParticularsListAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        PromotionDataParticularsListAdapter$ViewHolder$$ViewBinder.PromotionDataUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        // Optional lookup: no description is passed because a missing view is not an error here,
        // which matches the @Nullable tvName1 field in the holder.
        view = finder.findOptionalView(source, R.id.tv_name1, null);
        target.tvName1 = finder.castView(view, R.id.tv_name1, "field 'tvName1'");
        view = finder.findRequiredView(source, R.id.tv_name2, "field 'tvName2'");
        target.tvName2 = finder.castView(view, R.id.tv_name2, "field 'tvName2'");
        return unbinder;
    }

    protected PromotionDataParticularsListAdapter$ViewHolder$$ViewBinder.PromotionDataUnbinder<T> createUnbinder(final T target) {
        return new PromotionDataParticularsListAdapter$ViewHolder$$ViewBinder.PromotionDataUnbinder<T>(target);
    }

    public static class PromotionDataUnbinder<T extends PromotionDataParticularsListAdapter.ViewHolder> implements Unbinder {
        private T target;

        protected PromotionDataUnbinder(final T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind call lands here because the first call set target to null.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearViews(this.target);
            this.target = null;
        }

        protected void clearViews(final T target) {
            target.tvName = null;
            target.tvName1 = null;
            target.tvName2 = null;
        }
    }
}
