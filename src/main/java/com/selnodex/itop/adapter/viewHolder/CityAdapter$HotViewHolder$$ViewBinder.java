/*
 * Fills the four city text views of a CityAdapter.HotViewHolder from its item view and returns an
 * unbinder that nulls them again. Each field comes from findRequiredView with its own id, cast to
 * the field's type. The unbinder holds the target only until unbind, which may run once.
 */
package com.selnodex.itop.adapter.viewHolder;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class CityAdapter$HotViewHolder$$ViewBinder<T extends CityAdapter.HotViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        HotViewHolderUnbinder<T>unbinder=createUnbinder(target);
        target.tvCity1 = finder.castView(finder.findRequiredView(source, R.id.tv_city1, "field 'tvCity1'"), R.id.tv_city1, "field 'tvCity1'");
        target.tvCity2 = finder.castView(finder.findRequiredView(source, R.id.tv_city2, "field 'tvCity2'"), R.id.tv_city2, "field 'tvCity2'");
        target.tvCity3 = finder.castView(finder.findRequiredView(source, R.id.tv_city3, "field 'tvCity3'"), R.id.tv_city3, "field 'tvCity3'");
        target.tvCity4 = finder.castView(finder.findRequiredView(source, R.id.tv_city4, "field 'tvCity4'"), R.id.tv_city4, "field 'tvCity4'");
        return unbinder;
    }
/**
 * Protected factory so a subclass can supply an unbinder that clears more fields.
 */
protected HotViewHolderUnbinder<T>createUnbinder(T target){
        return new HotViewHolderUnbinder<>(target);
    }
    public static class HotViewHolderUnbinder<T extends CityAdapter.HotViewHolder> implements Unbinder {

        private T target;

        protected HotViewHolderUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is nulled after the first unbind, so this check rejects repeat calls.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);

            this.target = null;
        }

        /**
         * Nulling the fields drops the holder's references to the item views.
         */
        protected void clearFields(T target) {
            target.tvCity1 = null;
            target.tvCity2 = null;
            target.tvCity3 = null;
            target.tvCity4 = null;
        }
    }
}
