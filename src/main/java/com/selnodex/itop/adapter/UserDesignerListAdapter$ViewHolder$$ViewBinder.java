/*
 * Fills the six view fields of UserDesignerListAdapter.ViewHolder from its row view and returns an
 * Unbinder that nulls them again. bind looks up each id in source through the ButterKnife Finder,
 * casts the view to the field's type and stores it on the holder. The returned ViewHolderUnbinder
 * keeps the holder only until unbind clears every field, which it can do once.
 */
package com.selnodex.itop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;
import com.selnodex.itop.view.SquareLayout;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class UserDesignerListAdapter$ViewHolder$$ViewBinder<T extends UserDesignerListAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        ViewHolderUnbinder<T> unbinder = createUnbinder(target);
        // The quoted description is what the library reports if the id is absent from the row or
        // the view there has another type, so a layout missing any of these six ids fails at bind
        // time.
        View view = (View) finder.findRequiredView(source, R.id.designer_img, "field 'designerImg'");
        target.designerImg = (ImageView) finder.castView(view, R.id.designer_img, "field 'designerImg'");
        target.squareLayout = (SquareLayout) finder.castView((View) finder.findRequiredView(source, R.id.squareLayout, "field 'squareLayout'"), R.id.squareLayout, "field 'squareLayout'");
        target.designerNameTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.designer_name_tv, "field 'designerNameTv'"), R.id.designer_name_tv, "field 'designerNameTv'");
        target.designerTypeTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.designer_type_tv, "field 'designerTypeTv'"), R.id.designer_type_tv, "field 'designerTypeTv'");
        target.tvbtnFollow = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.tvbtn_follow, "field 'tvbtnFollow'"), R.id.tvbtn_follow, "field 'tvbtnFollow'");
        target.designerItem = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.designer_item, "field 'designerItem'"), R.id.designer_item, "field 'designerItem'");
        return unbinder;
    }

    /**
     * Protected so a subclass can supply its own unbinder.
     */
    protected ViewHolderUnbinder<T> createUnbinder(T target) {
        return new ViewHolderUnbinder<>(target);
    }

    public static class ViewHolderUnbinder<T extends UserDesignerListAdapter.ViewHolder> implements Unbinder {
        private T target;

        protected ViewHolderUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target doubles as the cleared flag: once it is null, a second unbind throws instead
            // of touching the holder.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearFields(this.target);
            this.target = null;
        }

        /**
         * Drops the holder's references to its views so it no longer keeps the row's views alive.
         */
        protected void clearFields(T target) {
            target.designerImg = null;
            target.squareLayout = null;
            target.designerNameTv = null;
            target.designerTypeTv = null;
            target.tvbtnFollow = null;
            target.designerItem = null;
        }
    }
}
