/*
 * Binds the four views of a FocusedH5ListAdapter holder and returns an unbinder that clears them
 * again. bind looks up each view by id through the Butter Knife Finder, casts it and stores it in
 * the matching holder field. createUnbinder lets a subclass supply its own unbinder. The unbinder
 * keeps the holder until unbind, which nulls the fields and then drops the holder, so unbind can
 * run only once.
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

public class FocusedH5ListAdapter$ViewHolder$$ViewBinder<T extends FocusedH5ListAdapter.ViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is made first but returned only after all four lookups. If findRequiredView
        // fails on a missing id, bind throws and no unbinder reaches the caller.
        ViewHolderUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.iv_product_img, "field 'ivProductImg'");
        target.ivProductImg = finder.castView(view, R.id.iv_product_img, "field 'ivProductImg'");
        view = finder.findRequiredView(source, R.id.tv_product_title, "field 'tvProductTitle'");
        target.tvProductTitle = finder.castView(view, R.id.tv_product_title, "field 'tvProductTitle'");
        view = finder.findRequiredView(source, R.id.tv_product_price, "field 'tvProductPrice'");
        target.tvProductPrice = finder.castView(view, R.id.tv_product_price, "field 'tvProductPrice'");
        view = finder.findRequiredView(source, R.id.ll_product_item, "field 'llProductItem'");
        target.llProductItem = finder.castView(view, R.id.ll_product_item, "field 'llProductItem'");
        return unbinder;
    }

    /**
     * Hook for subclasses to return a ViewHolderUnbinder whose clearFields is overridden.
     */
    protected ViewHolderUnbinder<T> createUnbinder(T target) {
        return new ViewHolderUnbinder<>(target);
    }

    /**
     * Simple Unbinder implementation that clears all field references. Subclass and override
     * {@code clearFields} to customize.
     */
    public static class ViewHolderUnbinder<T extends FocusedH5ListAdapter.ViewHolder> implements Unbinder {
        private T target;

        protected ViewHolderUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind already ran once.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearFields(target);
            // Dropping the holder releases it, and makes a second unbind hit the check above.
            target = null;
        }

        protected void clearFields(T target) {
            target.ivProductImg = null;
            target.tvProductTitle = null;
            target.tvProductPrice = null;
            target.llProductItem = null;
        }
    }
}
