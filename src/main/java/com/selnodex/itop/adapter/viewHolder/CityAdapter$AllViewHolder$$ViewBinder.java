/*
 * Fills the two text views of a CityAdapter.AllViewHolder from its item view and returns an
 * unbinder that nulls them again. bind looks up each id with findRequiredView, casts it to the
 * field's type and stores it on the target. unbind works once and throws on a second call.
 */
package com.selnodex.itop.adapter.viewHolder;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class CityAdapter$AllViewHolder$$ViewBinder<T extends CityAdapter.AllViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        AllViewHolderUnbinder<T>unbinder=createUnbinder(target);
        target.inittalAllCity = finder.castView(finder.findRequiredView(source, R.id.inittal_all_city, "field 'inittalAllCity'"), R.id.inittal_all_city, "field 'inittalAllCity'");
        target.nameAllCity = finder.castView(finder.findRequiredView(source, R.id.name_all_city, "field 'nameAllCity'"), R.id.name_all_city, "field 'nameAllCity'");
        return unbinder;
    }
/**
 * Protected so a subclass can return its own unbinder that clears extra fields.
 */
protected AllViewHolderUnbinder<T>createUnbinder(T target){
        return new AllViewHolderUnbinder<>(target);
    }
    public static class AllViewHolderUnbinder<T extends CityAdapter.AllViewHolder> implements Unbinder {

        private T target;

        protected AllViewHolderUnbinder(T target) {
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
            target.inittalAllCity = null;
            target.nameAllCity = null;
        }
    }
}
