/*
 * Binds the six fields of EnterpriseBidDetailsAdapter.ViewHolder, the row used for view type 3, to
 * views by id: the head ImageView and the title, order, score, dispute and cooperation TextViews.
 * bind builds the unbinder before any lookup, then for each id finds the required view and casts
 * it to the field's type. A missing id or a view of another type stops binding with an exception
 * naming the field. The returned unbinder later sets the same six fields back to null.
 */
package com.selnodex.itop.adapter.custom;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class EnterpriseBidDetailsAdapter$ViewHolder$$ViewBinder<T extends EnterpriseBidDetailsAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        EnterpriseBidViewHolderUnbinder unbinder = createUnbinder(target);
        // Lookups run in field order; the quoted field names appear only in error messages.
        View view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        view = (View) finder.findRequiredView(source, R.id.iv_head, "field 'mIvHead'");
        target.mIvHead = (ImageView) finder.castView(view, R.id.iv_head, "field 'mIvHead'");
        view = (View) finder.findRequiredView(source, R.id.tv_order, "field 'mTvOrder'");
        target.mTvOrder = (TextView) finder.castView(view, R.id.tv_order, "field 'mTvOrder'");
        view = (View) finder.findRequiredView(source, R.id.tv_score, "field 'mTvScore'");
        target.mTvScore = (TextView) finder.castView(view, R.id.tv_score, "field 'mTvScore'");
        view = (View) finder.findRequiredView(source, R.id.tv_dispute, "field 'mTvDispute'");
        target.mTvDispute = (TextView) finder.castView(view, R.id.tv_dispute, "field 'mTvDispute'");
        view = (View) finder.findRequiredView(source, R.id.tv_cooperation, "field 'mTvCooperation'");
        target.mTvCooperation = (TextView) finder.castView(view, R.id.tv_cooperation, "field 'mTvCooperation'");
        return unbinder;
    }

    protected EnterpriseBidDetailsAdapter$ViewHolder$$ViewBinder.EnterpriseBidViewHolderUnbinder<T> createUnbinder(T target) {
        return new EnterpriseBidDetailsAdapter$ViewHolder$$ViewBinder.EnterpriseBidViewHolderUnbinder<T>(target);
    }

    /**
     * Keeps a reference to the bound holder until unbind, which may run once; calling it again
     * throws IllegalStateException.
     */
    public static class EnterpriseBidViewHolderUnbinder<T extends EnterpriseBidDetailsAdapter.ViewHolder> implements Unbinder {
        private T target;

        protected EnterpriseBidViewHolderUnbinder(T target) {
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
         * Must null every field bound above, or the holder keeps references to the row's views
         * after unbinding.
         */
        protected void releaseFields(T target) {
            target.mTvTitle = null;
            target.mIvHead = null;
            target.mTvOrder = null;
            target.mTvScore = null;
            target.mTvDispute = null;
            target.mTvCooperation = null;
        }
    }
}
