/*
 * Fills the ten view fields of SearchHotRecyclerViewAdapter.ViewHolder from the home-hot item
 * layout and returns a one-shot unbinder that clears them again. bind resolves each id in turn and
 * casts the view it finds to the field's type. ViewHolderUnbinder remembers the single target,
 * nulls its fields on the first unbind and rejects any later call.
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

public class SearchHotRecyclerViewAdapter$ViewHolder$$ViewBinder<T extends SearchHotRecyclerViewAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Created before the lookups. A missing id or a mismatched widget type makes
        // findRequiredView or castView throw an error naming the quoted field, and bind then
        // returns nothing.
        ViewHolderUnbinder<T> unbinder = createUnbinder(target);
        // Every lookup uses R.id, so the ids stay correct
        // when resources are regenerated.
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.ivHomeMall = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_home_mall, "field 'ivHomeMall'"), R.id.iv_home_mall, "field 'ivHomeMall'");
        target.tvRead = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_read, "field 'tvRead'"), R.id.tv_read, "field 'tvRead'");
        target.llRead = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_read, "field 'llRead'"), R.id.ll_read, "field 'llRead'");
        target.tvLike = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_like, "field 'tvLike'"), R.id.tv_like, "field 'tvLike'");
        target.llLike = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_like, "field 'llLike'"), R.id.ll_like, "field 'llLike'");
        target.tvWrite = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_write, "field 'tvWrite'"), R.id.tv_write, "field 'tvWrite'");
        target.llWrite = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_write, "field 'llWrite'"), R.id.ll_write, "field 'llWrite'");
        target.tvTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
        target.llItem = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_item, "field 'llItem'"), R.id.ll_item, "field 'llItem'");
        return unbinder;
    }

    /**
     * Overridable so a subclass binder can supply its own unbinder subtype.
     */
    protected ViewHolderUnbinder<T> createUnbinder(T target) {
        return new ViewHolderUnbinder<>(target);
    }

    public static class ViewHolderUnbinder<T extends SearchHotRecyclerViewAdapter.ViewHolder> implements Unbinder {
        private T target;

        protected ViewHolderUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Null here means the fields were already cleared, so a repeated unbind becomes an
            // IllegalStateException.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            // Runs while target is still set; nulling target first would hand null to
            // unbindFields.
            unbindFields(this.target);
            this.target = null;
        }

        /**
         * Mirrors bind field for field, so the two lists must change together or a view reference
         * outlives unbind.
         */
        protected void unbindFields(T target) {
            target.tvTitle = null;
            target.ivHomeMall = null;
            target.tvRead = null;
            target.llRead = null;
            target.tvLike = null;
            target.llLike = null;
            target.tvWrite = null;
            target.llWrite = null;
            target.tvTime = null;
            target.llItem = null;
        }
    }
}
