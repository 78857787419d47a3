/*
 * Fills the view fields of a HotH5ListAdapter.ViewHolder from its item layout and returns an
 * Unbinder that clears them again. bind looks up twelve views by resource ID through ButterKnife's
 * Finder, casts each one to its field's type and stores it on the target. The ViewHolderBinding it
 * returns keeps the target until unbind nulls those same twelve fields, so bind must come before
 * unbind, and each binding can be unbound once.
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

public class HotH5ListAdapter$ViewHolder$$ViewBinder<T extends HotH5ListAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The binding is made through the overridable createBinding before any lookup, so a
        // subclass can supply a ViewHolderBinding that clears extra fields; if a lookup below
        // throws, this binding is never returned.
        ViewHolderBinding<T> binding = createBinding(target);

        // One View variable is reused for every lookup. findRequiredView fails with the given
        // field description when the ID is absent from source, and castView fails with the same
        // description when the view has the wrong type, so a layout that lacks or mistypes any of
        // these views fails here at bind time.
        View view;
        view = finder.findRequiredView(source, R.id.iv_product_img, "field 'ivProductImg'");
        target.ivProductImg = finder.castView(view, R.id.iv_product_img, "field 'ivProductImg'");
        view = finder.findRequiredView(source, R.id.tv_product_title, "field 'tvProductTitle'");
        target.tvProductTitle = finder.castView(view, R.id.tv_product_title, "field 'tvProductTitle'");
        view = finder.findRequiredView(source, R.id.tv_product_describe, "field 'tvProductDescribe'");
        target.tvProductDescribe = finder.castView(view, R.id.tv_product_describe, "field 'tvProductDescribe'");
        view = finder.findRequiredView(source, R.id.tv_product_price_state, "field 'tvProductPriceState'");
        target.tvProductPriceState = finder.castView(view, R.id.tv_product_price_state, "field 'tvProductPriceState'");
        view = finder.findRequiredView(source, R.id.tv_product_price_symbol, "field 'tvProductPriceSymbol'");
        target.tvProductPriceSymbol = finder.castView(view, R.id.tv_product_price_symbol, "field 'tvProductPriceSymbol'");
        view = finder.findRequiredView(source, R.id.tv_product_price, "field 'tvProductPrice'");
        target.tvProductPrice = finder.castView(view, R.id.tv_product_price, "field 'tvProductPrice'");
        view = finder.findRequiredView(source, R.id.iv_user_head, "field 'ivUserHead'");
        target.ivUserHead = finder.castView(view, R.id.iv_user_head, "field 'ivUserHead'");
        view = finder.findRequiredView(source, R.id.tv_product_designer_name, "field 'tvProductDesignerName'");
        target.tvProductDesignerName = finder.castView(view, R.id.tv_product_designer_name, "field 'tvProductDesignerName'");
        view = finder.findRequiredView(source, R.id.tv_customized_count, "field 'tvCustomizedCount'");
        target.tvCustomizedCount = finder.castView(view, R.id.tv_customized_count, "field 'tvCustomizedCount'");
        view = finder.findRequiredView(source, R.id.ll_product_item, "field 'llProductItem'");
        target.llProductItem = finder.castView(view, R.id.ll_product_item, "field 'llProductItem'");
        view = finder.findRequiredView(source, R.id.tv_customer, "field 'tvCustomer'");
        target.tvCustomer = finder.castView(view, R.id.tv_customer, "field 'tvCustomer'");
        view = finder.findRequiredView(source, R.id.tv_product_customer, "field 'tvProductCustomer'");
        target.tvProductCustomer = finder.castView(view, R.id.tv_product_customer, "field 'tvProductCustomer'");
        // The returned binding is the only handle that can later clear these fields, so a caller
        // that wants to unbind must keep it.
        return binding;

    }

    /**
     * This is a protected hook whose default builds a plain ViewHolderBinding for the target.
     */
    protected ViewHolderBinding<T> createBinding(T target) {
        return new ViewHolderBinding<>(target);
    }
    /**
     * It holds the bound holder between bind and unbind; a null target marks a binding that has
     * already been cleared.
     */
    public static class ViewHolderBinding<T extends HotH5ListAdapter.ViewHolder> implements Unbinder {
        private T target;

        protected ViewHolderBinding(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind finds target already null and throws, so each binding clears its
            // holder only once.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // The fields are cleared before the reference is dropped, because clearFields needs
            // the target.
            clearFields(target);

            target = null;
        }

        /**
         * It nulls exactly the fields that bind assigned. A field added to bind needs a matching
         * line here, or the holder keeps that view after unbind.
         */
        protected void clearFields(T target) {
            target.ivProductImg = null;
            target.tvProductTitle = null;
            target.tvProductDescribe = null;
            target.tvProductPriceState = null;
            target.tvProductPriceSymbol = null;
            target.tvProductPrice = null;
            target.ivUserHead = null;
            target.tvProductDesignerName = null;
            target.tvCustomizedCount = null;
            target.llProductItem = null;
            target.tvCustomer = null;
            target.tvProductCustomer = null;

        }
    }
}
