/*
 * Populates the view fields of SearchHotRecyclerViewAdapter.ProductViewHolder from the holder's
 * item layout and returns an unbinder that can later null those fields out. bind looks up all
 * thirteen ids in a fixed order and casts each view it finds to the field's widget type. The
 * nested ViewHolderUnbinder keeps the one target it was made for. The unbinder is one-shot: its
 * first unbind call clears the fields and forgets the target, and any later call fails.
 */
package com.selnodex.itop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

/**
 * Binds each ProductViewHolder field to its view and returns an unbinder that clears them.
 */
public class SearchHotRecyclerViewAdapter$ProductViewHolder$$ViewBinder<T extends SearchHotRecyclerViewAdapter.ProductViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup. If findRequiredView or castView throws for a
        // missing id or a wrong widget type, bind exits and the unbinder is never returned. The
        // quoted field name in each call is the text those errors report.
        ViewHolderUnbinder<T> unbinder = createUnbinder(target);
        target.ivProductImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_product_img, "field 'ivProductImg'"), R.id.iv_product_img, "field 'ivProductImg'");
        target.tvProductTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_product_title, "field 'tvProductTitle'"), R.id.tv_product_title, "field 'tvProductTitle'");
        target.tvRead = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_read, "field 'tvRead'"), R.id.tv_read, "field 'tvRead'");
        target.llRead = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_read, "field 'llRead'"), R.id.ll_read, "field 'llRead'");
        target.tvLike = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_like, "field 'tvLike'"), R.id.tv_like, "field 'tvLike'");
        target.llLike = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_like, "field 'llLike'"), R.id.ll_like, "field 'llLike'");
        target.tvWrite = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_write, "field 'tvWrite'"), R.id.tv_write, "field 'tvWrite'");
        target.llWrite = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_write, "field 'llWrite'"), R.id.ll_write, "field 'llWrite'");
        target.ivUserHead = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_user_head, "field 'ivUserHead'"), R.id.iv_user_head, "field 'ivUserHead'");
        target.tvProductDesignerName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_product_designer_name, "field 'tvProductDesignerName'"), R.id.tv_product_designer_name, "field 'tvProductDesignerName'");
        target.tvCustomizedCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_customized_count, "field 'tvCustomizedCount'"), R.id.tv_customized_count, "field 'tvCustomizedCount'");
        target.tvTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
        target.llProductItem = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_product_item, "field 'llProductItem'"), R.id.ll_product_item, "field 'llProductItem'");
        return unbinder;
    }

    /**
     * Protected hook so a subclass binder can return its own ViewHolderUnbinder subtype; bind
     * calls it once per bind.
     */
    protected ViewHolderUnbinder<T> createUnbinder(T target) {
        return new ViewHolderUnbinder<>(target);
    }

    public static class ViewHolderUnbinder<T extends SearchHotRecyclerViewAdapter.ProductViewHolder> implements Unbinder {
        private T target;

        protected ViewHolderUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind already ran, so a second call throws instead of doing
            // nothing.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            // The fields are cleared through the target before the reference is dropped; swapping
            // these two steps would pass null to unbindFields.
            unbindFields(this.target);
            this.target = null;
        }

        /**
         * Nulls exactly the thirteen fields that bind assigned, so a field added to bind must also
         * be cleared here. An override that skips super leaves these view references set.
         */
        protected void unbindFields(T target) {
            target.ivProductImg = null;
            target.tvProductTitle = null;
            target.tvRead = null;
            target.llRead = null;
            target.tvLike = null;
            target.llLike = null;
            target.tvWrite = null;
            target.llWrite = null;
            target.ivUserHead = null;
            target.tvProductDesignerName = null;
            target.tvCustomizedCount = null;
            target.tvTime = null;
            target.llProductItem = null;
        }
    }
}
