/*
 * Binds the title, description and delete TextViews of EnterpriseBidWorksDetailsAdapter.ViewHolder
 * to the ids tv_title, tv_describe and tv_delete, and returns an unbinder that nulls them again.
 * Each field is found with findRequiredView and cast with castView, which throw if the view is
 * absent or is not a TextView. The quoted field names only shape those error messages.
 */
package com.selnodex.itop.adapter.custom;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class EnterpriseBidWorksDetailsAdapter$ViewHolder$$ViewBinder<T extends EnterpriseBidWorksDetailsAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        EnterpriseBidWorksViewHolderUnbinder unbinder = createUnbinder(target);
        View view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        view = (View) finder.findRequiredView(source, R.id.tv_describe, "field 'mTvDescribe'");
        target.mTvDescribe = (TextView) finder.castView(view, R.id.tv_describe, "field 'mTvDescribe'");
        view = (View) finder.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete'");
        target.mTvDelete = (TextView) finder.castView(view, R.id.tv_delete, "field 'mTvDelete'");
        return unbinder;
    }

    protected EnterpriseBidWorksDetailsAdapter$ViewHolder$$ViewBinder.EnterpriseBidWorksViewHolderUnbinder<T> createUnbinder(T target) {
        return new EnterpriseBidWorksDetailsAdapter$ViewHolder$$ViewBinder.EnterpriseBidWorksViewHolderUnbinder<T>(target);
    }

    /**
     * Stores the holder until unbind; the null check makes a repeat unbind throw instead of
     * clearing twice.
     */
    public static class EnterpriseBidWorksViewHolderUnbinder<T extends EnterpriseBidWorksDetailsAdapter.ViewHolder> implements Unbinder {
        private T target;

        protected EnterpriseBidWorksViewHolderUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.releaseFields(this.target);
                this.target = null;
            }
        }

        /**
         * Nulls exactly the three fields that bind assigned; a subclass may override it to clear
         * more.
         */
        protected void releaseFields(T target) {
            target.mTvTitle = null;
            target.mTvDescribe = null;
            target.mTvDelete = null;
        }
    }
}
