/*
 * Fills the five view fields of a HotPageAdapter.ViewHolder by resource ID through ButterKnife's
 * Finder, and returns a ViewHolderBinding that nulls the same five fields on unbind. A missing
 * view or one of the wrong type fails during bind, and unbinding the same binding twice throws.
 */
package com.selnodex.itop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;
import com.selnodex.itop.view.SquareLayout;

import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class HotPageAdapter$ViewHolder$$ViewBinder<T extends HotPageAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The binding comes from the overridable createBinding before any lookup, so it is never
        // returned if a lookup throws.
        ViewHolderBinding<T> binding = createBinding(target);

        View view;
        // Each findRequiredView result is cast at once by castView. The field description is what
        // either call reports when the ID is missing or the type does not match, such as a
        // squareLayout view that is not a SquareLayout.
        view = finder.findRequiredView(source, R.id.designer_img, "field 'designerImg'");
        target.designerImg = finder.castView(view, R.id.designer_img, "field 'designerImg'");
        view = finder.findRequiredView(source, R.id.squareLayout, "field 'squareLayout'");
        target.squareLayout = finder.castView(view, R.id.squareLayout, "field 'squareLayout'");
        view = finder.findRequiredView(source, R.id.designer_name_tv, "field 'designerNameTv'");
        target.designerNameTv = finder.castView(view, R.id.designer_name_tv, "field 'designerNameTv'");
        view = finder.findRequiredView(source, R.id.tvbtn_follow, "field 'tvbtnFollow'");
        target.tvbtnFollow = finder.castView(view, R.id.tvbtn_follow, "field 'tvbtnFollow'");
        view = finder.findRequiredView(source, R.id.designer_item, "field 'designerItem'");
        target.designerItem = finder.castView(view, R.id.designer_item, "field 'designerItem'");
        return binding;

    }

    protected ViewHolderBinding<T> createBinding(T target) {
        return new ViewHolderBinding<>(target);
    }
    public static class ViewHolderBinding<T extends HotPageAdapter.ViewHolder> implements Unbinder {
        private T target;

        protected ViewHolderBinding(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means this binding was already cleared, so a second call throws
            // instead of silently doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            clearFields(target);

            target = null;
        }

        /**
         * Every field assigned in bind must be nulled here, or the holder keeps that view after
         * unbind.
         */
        protected void clearFields(T target) {
            target.designerImg = null;
            target.squareLayout = null;
            target.designerNameTv = null;
            target.tvbtnFollow = null;
            target.designerItem = null;

        }
    }
}
