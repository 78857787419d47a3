/*
 * Binds the table fragment's views for ButterKnife. bind looks up each required view in source by
 * its resource id, casts it and stores it in the matching field of the target. It also wires the
 * four row layouts so that a click calls switchTable. The holder created at the start records
 * those four clickable views and is returned as the Unbinder. Calling unbind once later clears
 * every field and listener, so the target's fields hold views only between bind and unbind.
 */
package com.selnodex.itop.fragment.myWorks;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;
import butterknife.internal.DebouncingOnClickListener;

public class TableFragment$$ViewBinder<T extends TableFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The holder is created before any lookup so each clickable view can be recorded in it as
        // soon as it is found.
        ViewBindingHolder<T> viewBindingHolder = createBinding(target);
        // findRequiredView fails with the given description in its message when the id is absent,
        // so a layout missing any of these views stops binding at that point.
        target.mTvPurpose = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_purpose, "field 'mTvPurpose'"), R.id.tv_purpose, "field 'mTvPurpose'");
        target.mIvWorks = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_works, "field 'mIvWorks'"), R.id.iv_works, "field 'mIvWorks'");
        // One lookup serves both the field and the click handler, which is why the description
        // names both and the same view is reused on the next lines.
        View view = (View) finder.findRequiredView(source, R.id.ll_purpose, "field 'mLlPurpose' and method 'switchTable'");
        target.mLlPurpose = (LinearLayout) finder.castView(view, R.id.ll_purpose, "field 'mLlPurpose'");
        // Kept so unbindViews can remove this listener later; the target's field alone would be
        // nulled without reaching the listener.
        viewBindingHolder.purposeClick = view;
        // The debouncing listener filters rapid repeated clicks before forwarding to switchTable,
        // which picks the row by the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.switchTable(view);
            }
        });
        target.mTvSelect1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_select_1, "field 'mTvSelect1'"), R.id.tv_select_1, "field 'mTvSelect1'");
        target.mTvIndustry = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_industry, "field 'mTvIndustry'"), R.id.tv_industry, "field 'mTvIndustry'");
        // The local view variable is reused for each clickable row; each listener is attached
        // before the variable is reassigned.
        view = (View) finder.findRequiredView(source, R.id.ll_industry, "field 'mLlIndustry' and method 'switchTable'");
        target.mLlIndustry = (LinearLayout) finder.castView(view, R.id.ll_industry, "field 'mLlIndustry'");
        viewBindingHolder.industryClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.switchTable(view);
            }
        });
        target.mTvSelect2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_select_2, "field 'mTvSelect2'"), R.id.tv_select_2, "field 'mTvSelect2'");
        target.mTvTechnology = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_technology, "field 'mTvTechnology'"), R.id.tv_technology, "field 'mTvTechnology'");
        view = (View) finder.findRequiredView(source, R.id.ll_technology, "field 'mLlTechnology' and method 'switchTable'");
        target.mLlTechnology = (LinearLayout) finder.castView(view, R.id.ll_technology, "field 'mLlTechnology'");
        viewBindingHolder.technologyClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.switchTable(view);
            }
        });
        target.mTvStyle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_style, "field 'mTvStyle'"), R.id.tv_style, "field 'mTvStyle'");
        view = (View) finder.findRequiredView(source, R.id.ll_style, "field 'mLlStyle' and method 'switchTable'");
        target.mLlStyle = (LinearLayout) finder.castView(view, R.id.ll_style, "field 'mLlStyle'");
        viewBindingHolder.styleClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.switchTable(view);
            }
        });
        return viewBindingHolder;
    }

    /**
     * Returns the holder that bind fills in and hands back as the Unbinder.
     */
    protected ViewBindingHolder<T> createBinding(T target) {
        return new ViewBindingHolder<>(target);
    }

    /**
     * Holds the target and its four click views between bind and unbind; a null target marks the
     * holder as already unbound.
     */
    public static class ViewBindingHolder<T extends TableFragment> implements Unbinder {
        View industryClick;
        private T target;
        View purposeClick;
        View styleClick;
        View technologyClick;

        protected ViewBindingHolder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind reaches this check, since the first one set target to null.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbindViews(this.target);
            // Cleared only after unbindViews returns, so fields and listeners are reset before the
            // holder becomes unusable.
            this.target = null;
        }

        /**
         * Each click view's listener is removed just before the matching field is nulled, so no
         * row can still call switchTable on a target whose fields are null.
         */
        protected void unbindViews(T target) {
            target.mTvPurpose = null;
            target.mIvWorks = null;
            this.purposeClick.setOnClickListener(null);
            target.mLlPurpose = null;
            target.mTvSelect1 = null;
            target.mTvIndustry = null;
            this.industryClick.setOnClickListener(null);
            target.mLlIndustry = null;
            target.mTvSelect2 = null;
            target.mTvTechnology = null;
            this.technologyClick.setOnClickListener(null);
            target.mLlTechnology = null;
            target.mTvStyle = null;
            this.styleClick.setOnClickListener(null);
            target.mLlStyle = null;
        }
    }
}
