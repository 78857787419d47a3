/*
 * Fills the nowCity text view of a CityAdapter.NowViewHolder from its item view and returns an
 * unbinder that nulls it again. The unbinder keeps the target until unbind, which may run only
 * once.
 */
package com.selnodex.itop.adapter.viewHolder;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class CityAdapter$NowViewHolder$$ViewBinder<T extends CityAdapter.NowViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        NowViewHolderUnbinder<T>unbinder=createUnbinder(target);
        target.nowCity = finder.castView(finder.findRequiredView(source, R.id.now_city, "field 'nowCity'"), R.id.now_city, "field 'nowCity'");
        return unbinder;
    }
/**
 * Protected so a subclass can return its own unbinder.
 */
protected NowViewHolderUnbinder<T>createUnbinder(T target){
        return new NowViewHolderUnbinder<>(target);
    }
    public static class NowViewHolderUnbinder<T extends CityAdapter.NowViewHolder> implements Unbinder {

        private T target;

        protected NowViewHolderUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is nulled after the first unbind, so this check rejects repeat calls.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);

            this.target = null;
        }

        protected void clearFields(T target) {
            target.nowCity = null;
        }
    }
}
