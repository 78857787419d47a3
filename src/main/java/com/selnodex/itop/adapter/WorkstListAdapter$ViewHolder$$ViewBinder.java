/*
 * Looks up the eight views of a WorkstListAdapter.ViewHolder by id in the row, casts each one to
 * its declared type and stores it on the holder. It then returns an Unbinder that can null those
 * fields again, and that unbinder keeps the holder only until its single allowed unbind call.
 */
package com.selnodex.itop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class WorkstListAdapter$ViewHolder$$ViewBinder<T extends WorkstListAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        ViewHolderUnbinder<T> unbinder = createUnbinder(target);
        // Each lookup is required: if the row layout lacks one of these ids, or holds a view of
        // another type there, bind fails with the quoted field name in the error instead of
        // leaving the field null.
        target.ivProductImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_product_img, "field 'ivProductImg'"), R.id.iv_product_img, "field 'ivProductImg'");
        target.tvProductTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_product_title, "field 'tvProductTitle'"), R.id.tv_product_title, "field 'tvProductTitle'");
        target.tvProductPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_product_price, "field 'tvProductPrice'"), R.id.tv_product_price, "field 'tvProductPrice'");
        target.llProductItem = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_product_item, "field 'llProductItem'"), R.id.ll_product_item, "field 'llProductItem'");
        target.tvProductPriceSymbol = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_product_price_symbol, "field 'tvProductPriceSymbol'"), R.id.tv_product_price_symbol, "field 'tvProductPriceSymbol'");
        target.tv_case = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_case, "field 'tv_case'"), R.id.tv_case, "field 'tv_case'");
        target.tv_template = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_template, "field 'tv_template'"), R.id.tv_template, "field 'tv_template'");
        target.tv_marketing = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_marketing, "field 'tv_marketing'"), R.id.tv_marketing, "field 'tv_marketing'");
        return unbinder;
    }

    /**
     * Protected so a subclass can return a ViewHolderUnbinder that clears more in clearFields.
     */
    protected ViewHolderUnbinder<T> createUnbinder(T target) {
        return new ViewHolderUnbinder<>(target);
    }

    public static class ViewHolderUnbinder<T extends WorkstListAdapter.ViewHolder> implements Unbinder {
        /**
         * Non-null until unbind runs; null marks the bindings as cleared.
         */
        private T target;

        protected ViewHolderUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind throws, because clearFields has nothing left to clear.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearFields(this.target);
            this.target = null;
        }

        /**
         * Releases all eight view references, the three tag views included, so the holder no
         * longer keeps the row's views alive.
         */
        protected void clearFields(T target) {
            target.ivProductImg = null;
            target.tvProductTitle = null;
            target.tvProductPrice = null;
            target.llProductItem = null;
            target.tvProductPriceSymbol = null;
            target.tv_case = null;
            target.tv_template = null;
            target.tv_marketing = null;
        }
    }
}
