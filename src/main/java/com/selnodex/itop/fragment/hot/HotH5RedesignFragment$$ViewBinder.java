/*
 * Binds the views of the HotH5RedesignFragment layout to the fragment's fields and returns an
 * Unbinder that clears them again. bind looks up each required id in source, casts the view to the
 * field's type and assigns it. The switch icon also gets a debouncing click listener that calls
 * the fragment's onClick, and its raw view is kept in the unbinder. unbind may be called once per
 * bind, after which the fragment's bound view fields are null.
 */
package com.selnodex.itop.fragment.hot;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;
import com.selnodex.itop.view.TopCountView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class HotH5RedesignFragment$$ViewBinder<T extends HotH5RedesignFragment> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first so the switch view can be stored in it during binding;
        // createUnbinder is a protected hook a subclass can override to return its own
        // FragmentUnbinder.
        FragmentUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails with the given description when the id is absent from source, and
        // castView fails when the view has another type, so the layout must contain every id bound
        // here.
        target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"),
                R.id.recyclerView, "field 'recyclerView'");
        target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id
                .swipeRefreshLayout, "field 'swipeRefreshLayout'"), R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
        target.pageStatusIconIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.page_status_icon_iv,
                "field 'pageStatusIconIv'"), R.id.page_status_icon_iv, "field 'pageStatusIconIv'");
        target.pageStatusTextTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.page_status_text_tv,
                "field 'pageStatusTextTv'"), R.id.page_status_text_tv, "field 'pageStatusTextTv'");
        target.refreshAgainTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.refresh_again_tv,
                "field 'refreshAgainTv'"), R.id.refresh_again_tv, "field 'refreshAgainTv'");
        target.refreshAgainBtn = (CardView) finder.castView((View) finder.findRequiredView(source, R.id.refresh_again_btn,
                "field 'refreshAgainBtn'"), R.id.refresh_again_btn, "field 'refreshAgainBtn'");
        target.iconOrderNoLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.icon_order_no_layout,
                "field 'iconOrderNoLayout'"), R.id.icon_order_no_layout, "field 'iconOrderNoLayout'");
        target.fragmentcontent = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.fragmentcontent,
                "field 'fragmentcontent'"), R.id.fragmentcontent, "field 'fragmentcontent'");
        target.tipView = (TopCountView) finder.castView((View) finder.findRequiredView(source, R.id.tip_view,
                "field 'tipView'"), R.id.tip_view, "field 'tipView'");
        // Fetched once as a plain View because it is used both for the field cast and for
        // attaching the click listener.
        View homeIvViewSwitchesView = (View) finder.findRequiredView(source, R.id.home_iv_viewSwitches,
                "field 'homeIvViewSwitches' and method 'onClick'");
        target.homeIvViewSwitches = (ImageView) finder.castView(homeIvViewSwitchesView,
                R.id.home_iv_viewSwitches, "field 'homeIvViewSwitches'");
        // Kept so clearBindings can detach the listener independently of the fragment's field.
        unbinder.switchView = homeIvViewSwitchesView;
        // doClick forwards to the fragment's onClick, which applies its own layout-manager and
        // click-guard checks.
        homeIvViewSwitchesView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        target.llHead = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_head, "field 'llHead'"), R.id.ll_head, "field 'llHead'");
        return unbinder;
    }

    protected FragmentUnbinder<T> createUnbinder(T target) {
        return new FragmentUnbinder<>(target);
    }

    public static class FragmentUnbinder<T extends HotH5RedesignFragment> implements Unbinder {
        private T target;
        /**
         * Set in bind; clearBindings calls it without a null check, so unbind expects this
         * unbinder to have come from bind.
         */
        View switchView;

        protected FragmentUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Nulling target after clearing makes a second unbind fail here rather than touch the
            // fragment again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearBindings(target);
            target = null;
        }

        protected void clearBindings(T target) {
            target.recyclerView = null;
            target.swipeRefreshLayout = null;
            target.pageStatusIconIv = null;
            target.pageStatusTextTv = null;
            target.refreshAgainTv = null;
            target.refreshAgainBtn = null;
            target.iconOrderNoLayout = null;
            target.fragmentcontent = null;
            target.tipView = null;
            // Removing the listener drops the anonymous listener's reference to the fragment.
            switchView.setOnClickListener(null);
            target.homeIvViewSwitches = null;
            target.llHead = null;
        }
    }
}
