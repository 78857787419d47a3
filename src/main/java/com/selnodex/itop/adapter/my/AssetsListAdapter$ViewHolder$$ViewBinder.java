/*
 * Binds the asset-list row holder's name text, time text, image and row container by resource id.
 * The Finder looks up each view, casts it to the field's type and assigns it. The returned
 * ViewHolderBinding keeps the target so that unbind can null the same four fields. createBinding
 * runs before any lookup and is protected, so a subclass can supply a binding that clears more
 * fields.
 */
package com.selnodex.itop.adapter.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class AssetsListAdapter$ViewHolder$$ViewBinder<T extends AssetsListAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        ViewHolderBinding<T> unbinder = createBinding(target);
        // Lookup fails with an error naming the field when the id is missing or the view's type
        // does not match the cast.
        View view = (View) finder.findRequiredView(source, R.id.assets_name, "field 'assetsName'");
        T t = target;
        t.assetsName = (TextView) finder.castView(view, R.id.assets_name, "field 'assetsName'");
        view = (View) finder.findRequiredView(source, R.id.tv_assets_time, "field 'tvAssetsTime'");
        t = target;
        t.tvAssetsTime = (TextView) finder.castView(view, R.id.tv_assets_time, "field 'tvAssetsTime'");
        view = (View) finder.findRequiredView(source, R.id.iv_assets, "field 'ivAssets'");
        t = target;
        t.ivAssets = (ImageView) finder.castView(view, R.id.iv_assets, "field 'ivAssets'");
        view = (View) finder.findRequiredView(source, R.id.ll_product_item, "field 'llProductItem'");
        t = target;
        t.llProductItem = (LinearLayout) finder.castView(view, R.id.ll_product_item, "field 'llProductItem'");
        return unbinder;
    }

    protected ViewHolderBinding<T> createBinding(T target) {
        return new ViewHolderBinding<>(target);
    }

    public static class ViewHolderBinding<T extends AssetsListAdapter.ViewHolder> implements Unbinder {
        private T target;

        protected ViewHolderBinding(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target is cleared after use, so this check turns a repeated unbind into an
            // exception.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearFields(this.target);
            this.target = null;
        }

        protected void clearFields(T target) {
            target.assetsName = null;
            target.tvAssetsTime = null;
            target.ivAssets = null;
            target.llProductItem = null;
        }
    }
}
