/*
 * Fills the tv_whole_country view of a CityAdapter.WholeCountryViewHolder from its item view and
 * returns an unbinder that nulls it again. findRequiredView requires that id in the bound view.
 * The unbinder may run once only.
 */
package com.selnodex.itop.adapter.viewHolder;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class CityAdapter$WholeCountryViewHolder$$ViewBinder<T extends CityAdapter.WholeCountryViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        WholeCountryViewHolderUnbinder<T>unbinder=createUnbinder(target);
        target.tv_whole_country = finder.castView(finder.findRequiredView(source, R.id.tv_whole_country, "field 'tv_whole_country'"), R.id.tv_whole_country, "field 'tv_whole_country'");
        return unbinder;
    }
/**
 * Protected factory so a subclass can return an unbinder that clears more fields.
 */
protected WholeCountryViewHolderUnbinder<T>createUnbinder(T target){
        return new WholeCountryViewHolderUnbinder<>(target);
    }
    public static class WholeCountryViewHolderUnbinder<T extends CityAdapter.WholeCountryViewHolder> implements Unbinder {

        private T target;

        protected WholeCountryViewHolderUnbinder(T target) {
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
            target.tv_whole_country = null;
        }
    }
}
