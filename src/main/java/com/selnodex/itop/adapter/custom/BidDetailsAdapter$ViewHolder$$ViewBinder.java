/*
 * Binds the three TextView fields of BidDetailsAdapter.ViewHolder to the views with ids tv_title,
 * tv_describe and tv_delete, and hands back an unbinder that clears them again. bind creates the
 * unbinder first, then resolves each id and casts the view. The field-name strings only feed the
 * error messages those lookups raise when a view is missing or of the wrong type.
 */
package com.selnodex.itop.adapter.custom;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class BidDetailsAdapter$ViewHolder$$ViewBinder<T extends BidDetailsAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        BidDetailsViewHolderUnbinder unbinder = createUnbinder(target);
        View view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        view = (View) finder.findRequiredView(source, R.id.tv_describe, "field 'mTvDescribe'");
        target.mTvDescribe = (TextView) finder.castView(view, R.id.tv_describe, "field 'mTvDescribe'");
        view = (View) finder.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete'");
        target.mTvDelete = (TextView) finder.castView(view, R.id.tv_delete, "field 'mTvDelete'");
        return unbinder;
    }

    protected BidDetailsAdapter$ViewHolder$$ViewBinder.BidDetailsViewHolderUnbinder<T> createUnbinder(T target) {
        return new BidDetailsAdapter$ViewHolder$$ViewBinder.BidDetailsViewHolderUnbinder<T>(target);
    }

    /**
     * Holds the target until unbind. A second unbind throws because target is already null.
     */
    public static class BidDetailsViewHolderUnbinder<T extends BidDetailsAdapter.ViewHolder> implements Unbinder {
        private T target;

        protected BidDetailsViewHolderUnbinder(T target) {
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
         * Protected so a subclass can null further fields. It is called only from unbind, before
         * target is dropped.
         */
        protected void releaseFields(T target) {
            target.mTvTitle = null;
            target.mTvDescribe = null;
            target.mTvDelete = null;
        }
    }
}
