/*
 * Fills the thirteen view fields of a HotVideoRecyclerViewAdapter.ViewHolder: title, cover image,
 * duration, read, like and comment counts with their rows, time, and the item and card containers.
 * bind resolves each ID through ButterKnife's Finder and stores the cast view on the target. The
 * returned ViewHolderBinding nulls the same thirteen fields on unbind, and it can be unbound once.
 */
package com.selnodex.itop.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class HotVideoRecyclerViewAdapter$ViewHolder$$ViewBinder<T extends HotVideoRecyclerViewAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The binding is created first through the overridable createBinding so a subclass can
        // extend clearing; if any lookup throws, it is never handed back.
        ViewHolderBinding<T> binding = createBinding(target);

        View view;
        // Each lookup pairs findRequiredView with castView under the same ID and field
        // description. A layout without the ID, or with a view of the wrong type, such as a
        // cv_material view that is not a CardView, fails during bind with that description.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.iv_home_mall, "field 'ivHomeMall'");
        target.ivHomeMall = finder.castView(view, R.id.iv_home_mall, "field 'ivHomeMall'");
        view = finder.findRequiredView(source, R.id.tv_video_time, "field 'tvVideoTime'");
        target.tvVideoTime = finder.castView(view, R.id.tv_video_time, "field 'tvVideoTime'");
        view = finder.findRequiredView(source, R.id.tv_read, "field 'tvRead'");
        target.tvRead = finder.castView(view, R.id.tv_read, "field 'tvRead'");
        view = finder.findRequiredView(source, R.id.ll_read, "field 'llRead'");
        target.llRead = finder.castView(view, R.id.ll_read, "field 'llRead'");
        view = finder.findRequiredView(source, R.id.tv_like, "field 'tvLike'");
        target.tvLike = finder.castView(view, R.id.tv_like, "field 'tvLike'");
        view = finder.findRequiredView(source, R.id.ll_like, "field 'llLike'");
        target.llLike = finder.castView(view, R.id.ll_like, "field 'llLike'");
        view = finder.findRequiredView(source, R.id.tv_write, "field 'tvWrite'");
        target.tvWrite = finder.castView(view, R.id.tv_write, "field 'tvWrite'");
        view = finder.findRequiredView(source, R.id.ll_write, "field 'llWrite'");
        target.llWrite = finder.castView(view, R.id.ll_write, "field 'llWrite'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.hot_ll_de, "field 'hotLlDe'");
        target.hotLlDe = finder.castView(view, R.id.hot_ll_de, "field 'hotLlDe'");
        view = finder.findRequiredView(source, R.id.ll_item, "field 'llItem'");
        target.llItem = finder.castView(view, R.id.ll_item, "field 'llItem'");
        // The cv_material ID is stored in mCardViewVideo, so the field name and the ID name
        // differ; both the lookup and the clearing use this field.
        view = finder.findRequiredView(source, R.id.cv_material, "field 'mCardViewVideo'");
        target.mCardViewVideo = finder.castView(view, R.id.cv_material, "field 'mCardViewVideo'");
        // The caller needs this binding to clear the thirteen fields later.
        return binding;

    }

    protected ViewHolderBinding<T> createBinding(T target) {
        return new ViewHolderBinding<>(target);
    }
    public static class ViewHolderBinding<T extends HotVideoRecyclerViewAdapter.ViewHolder> implements Unbinder {
        private T target;

        protected ViewHolderBinding(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is nulled after the first unbind, so calling it again throws
            // IllegalStateException.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // Clearing comes before dropping the reference because clearFields works through
            // target.
            clearFields(target);

            target = null;
        }

        /**
         * The fields are cleared in the same order bind set them. Any field added to bind needs a
         * line here, or it stays referenced after unbind.
         */
        protected void clearFields(T target) {
            target.tvTitle = null;
            target.ivHomeMall = null;
            target.tvVideoTime = null;
            target.tvRead = null;
            target.llRead = null;
            target.tvLike = null;
            target.llLike = null;
            target.tvWrite = null;
            target.llWrite = null;
            target.tvTime = null;
            target.hotLlDe = null;
            target.llItem = null;
            target.mCardViewVideo = null;

        }
    }
}
