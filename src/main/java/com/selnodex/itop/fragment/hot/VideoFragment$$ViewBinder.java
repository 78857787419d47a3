/*
 * Binds the nine views a VideoFragment needs from its layout onto the fragment's fields, and
 * returns an unbinder that later clears them. bind looks up each id through the Finder, which
 * requires the view to exist, casts it to the field's type and assigns it. The quoted text passed
 * with each id names the field in the failure message. ViewUnbinder keeps a reference to the
 * fragment until unbind() runs. unbind() nulls the same fields and then drops the reference, so
 * the fields stay set only between bind and unbind.
 */
package com.selnodex.itop.fragment.hot;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;
import com.selnodex.itop.view.TopCountView;

import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

@SuppressWarnings("ConstantConditions")
public class VideoFragment$$ViewBinder<T extends VideoFragment> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup, so a subclass that overrides createUnbinder
        // can return an unbinder that also clears its own extra fields.
        ViewUnbinder<T> unbinder = createUnbinder(target);

        View view;

        // Each pair fails if the id is missing from the source, and otherwise casts the view to
        // the declared field type, such as RecyclerView here or CardView for refreshAgainBtn.
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");

        view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");

        view = finder.findRequiredView(source, R.id.page_status_icon_iv, "field 'pageStatusIconIv'");
        target.pageStatusIconIv = finder.castView(view, R.id.page_status_icon_iv, "field 'pageStatusIconIv'");

        view = finder.findRequiredView(source, R.id.page_status_text_tv, "field 'pageStatusTextTv'");
        target.pageStatusTextTv = finder.castView(view, R.id.page_status_text_tv, "field 'pageStatusTextTv'");

        view = finder.findRequiredView(source, R.id.refresh_again_tv, "field 'refreshAgainTv'");
        target.refreshAgainTv = finder.castView(view, R.id.refresh_again_tv, "field 'refreshAgainTv'");

        view = finder.findRequiredView(source, R.id.refresh_again_btn, "field 'refreshAgainBtn'");
        target.refreshAgainBtn = finder.castView(view, R.id.refresh_again_btn, "field 'refreshAgainBtn'");

        view = finder.findRequiredView(source, R.id.icon_order_no_layout, "field 'iconOrderNoLayout'");
        target.iconOrderNoLayout = finder.castView(view, R.id.icon_order_no_layout, "field 'iconOrderNoLayout'");

        view = finder.findRequiredView(source, R.id.fragmentcontent, "field 'fragmentcontent'");
        target.fragmentcontent = finder.castView(view, R.id.fragmentcontent, "field 'fragmentcontent'");

        view = finder.findRequiredView(source, R.id.tip_view, "field 'tipView'");
        target.tipView = finder.castView(view, R.id.tip_view, "field 'tipView'");

        return unbinder;
    }

    /**
     * This is a protected factory, so subclasses can supply a ViewUnbinder subclass with a wider
     * clearFields.
     */
    protected ViewUnbinder<T> createUnbinder(T target) {
        return new ViewUnbinder<T>(target);
    }

    public static class ViewUnbinder<T extends VideoFragment> implements Unbinder {
        private T target;

        protected ViewUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The first unbind sets target to null, so a second call fails here instead of
            // touching a detached fragment.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            target = null;
        }

        /**
         * This must list every field that bind assigns; any field left out keeps its view
         * reference after unbind.
         */
        protected void clearFields(T target) {
            target.recyclerView = null;
            target.swipeRefreshLayout = null;
            target.pageStatusIconIv = null;
            target.pageStatusTextTv = null;
            target.refreshAgainTv = null;
            target.refreshAgainBtn = null;
            target.iconOrderNoLayout = null;
            target.fragmentcontent = null;
            target.tipView = null;
        }
    }
}
