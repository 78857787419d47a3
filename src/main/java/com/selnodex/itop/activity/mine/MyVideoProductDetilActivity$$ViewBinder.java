/*
 * Binds every view field of MyVideoProductDetilActivity to the layout view with the matching id,
 * and wires the edit, shelves and delete containers to the activity's single onClick method. bind
 * does the lookups in a fixed sequence: findRequiredView fetches each view, and castView checks it
 * against the field's type. The three clickable views are also stored on the returned Binding.
 * Binding.unbind later detaches those listeners and nulls every field bind set. It may be called
 * once per bind; a second call throws IllegalStateException.
 */
package com.selnodex.itop.activity.mine;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

/**
 * Provides Bindings for {@link MyVideoProductDetilActivity}.
 */
public class MyVideoProductDetilActivity$$ViewBinder<T extends MyVideoProductDetilActivity> implements ViewBinder<T> {

    /**
     * Any view that is missing, or has the wrong type, makes Finder fail the whole bind. The
     * description string passed with each id names the field, and the method where there is one,
     * so that failure points at the right member.
     */
    @Override
    public Unbinder bind(final Finder viewFinder, final T target, final Object source) {
        // The binding is created before any lookup so that each clickable view can be recorded on
        // it as soon as it is found.
        final Binding<T> binding = createBinding(target);
        // No castView here, because the field's declared type is plain View.
        target.defaultToolbarView = ((View) viewFinder.findRequiredView(source, R.id.default_toolbar_view, "field 'defaultToolbarView'"));

        target.returnBack = ((ImageView) viewFinder.castView(
            (View) viewFinder.findRequiredView(source, R.id.return_back, "field 'returnBack'"), R.id.return_back,
            "field 'returnBack'"));

        target.toolbarRightImg = ((ImageView) viewFinder.castView(
            (View) viewFinder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg'"), R.id.toolbar_right_img,
            "field 'toolbarRightImg'"));

        target.toolbarRightBtn = ((LinearLayout) viewFinder.castView(
            (View) viewFinder.findRequiredView(source, R.id.toolbar_right_btn, "field 'toolbarRightBtn'"), R.id.toolbar_right_btn,
            "field 'toolbarRightBtn'"));

        target.toolbarRightTv = ((TextView) viewFinder.castView(
            (View) viewFinder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'"), R.id.toolbar_right_tv,
            "field 'toolbarRightTv'"));

        target.toolbarTitle = ((TextView) viewFinder.castView(
            (View) viewFinder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'"));

        target.toolbarLayout = ((RelativeLayout) viewFinder.castView(
            (View) viewFinder.findRequiredView(source, R.id.toolbar_layout, "field 'toolbarLayout'"), R.id.toolbar_layout,
            "field 'toolbarLayout'"));

        target.ivbtnEdit = ((ImageView) viewFinder.castView(
            (View) viewFinder.findRequiredView(source, R.id.ivbtn_edit, "field 'ivbtnEdit'"), R.id.ivbtn_edit,
            "field 'ivbtnEdit'"));

        View editView;
        // The view is held in a local so the same instance can be cast into the field, saved on
        // the binding and given the listener. Its description also names 'onClick', since a
        // missing view breaks the click binding as well.
        editView = ((View) viewFinder.findRequiredView(source, R.id.llbtn_edit, "field 'llbtnEdit' and method 'onClick'"));
        target.llbtnEdit = ((LinearLayout) viewFinder.castView(editView, R.id.llbtn_edit, "field 'llbtnEdit'"));
        // Saved so unbindFields can remove the listener after target.llbtnEdit has already been
        // nulled.
        binding.editView = editView;
        // ButterKnife's DebouncingOnClickListener ignores clicks on any debounced view until its
        // posted re-enable runs on the main thread. A fast double tap, even across two of these
        // buttons, therefore reaches onClick only once.
        editView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three containers call the same target.onClick, which tells them apart by
                // view id.
                target.onClick(p0);
            }
        });
        target.ivbtnShelves = ((ImageView) viewFinder.castView(
            (View) viewFinder.findRequiredView(source, R.id.ivbtn_shelves, "field 'ivbtnShelves'"), R.id.ivbtn_shelves,
            "field 'ivbtnShelves'"));

        target.tvShelves = ((TextView) viewFinder.castView(
            (View) viewFinder.findRequiredView(source, R.id.tv_shelves, "field 'tvShelves'"), R.id.tv_shelves,
            "field 'tvShelves'"));

        View shelvesView;
        // Same pattern as the edit container: field, binding slot and listener all use this one
        // view.
        shelvesView = ((View) viewFinder.findRequiredView(source, R.id.llbtn_shelves, "field 'llbtnShelves' and method 'onClick'"));
        target.llbtnShelves = ((LinearLayout) viewFinder.castView(shelvesView, R.id.llbtn_shelves, "field 'llbtnShelves'"));
        binding.shelvesView = shelvesView;
        shelvesView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivbtnDelete = ((ImageView) viewFinder.castView(
            (View) viewFinder.findRequiredView(source, R.id.ivbtn_delete, "field 'ivbtnDelete'"), R.id.ivbtn_delete,
            "field 'ivbtnDelete'"));

        target.tvDelete = ((TextView) viewFinder.castView(
            (View) viewFinder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete'"), R.id.tv_delete,
            "field 'tvDelete'"));

        View deleteView;
        // Third and last clickable view; unbindFields clears its listener in the same place in its
        // sequence.
        deleteView = ((View) viewFinder.findRequiredView(source, R.id.llbtn_delete, "field 'llbtnDelete' and method 'onClick'"));
        target.llbtnDelete = ((LinearLayout) viewFinder.castView(deleteView, R.id.llbtn_delete, "field 'llbtnDelete'"));
        binding.deleteView = deleteView;
        deleteView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llBtn = ((LinearLayout) viewFinder.castView(
            (View) viewFinder.findRequiredView(source, R.id.ll_btn, "field 'llBtn'"), R.id.ll_btn, "field 'llBtn'"));

        target.rlBottom = ((RelativeLayout) viewFinder.castView(
            (View) viewFinder.findRequiredView(source, R.id.rl_bottom, "field 'rlBottom'"), R.id.rl_bottom,
            "field 'rlBottom'"));

        target.tvTitle = ((TextView) viewFinder.castView(
            (View) viewFinder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'"));

        target.tvTime = ((TextView) viewFinder.castView(
            (View) viewFinder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'"));

        target.tvRead = ((TextView) viewFinder.castView(
            (View) viewFinder.findRequiredView(source, R.id.tv_read, "field 'tvRead'"), R.id.tv_read, "field 'tvRead'"));

        target.llRead = ((LinearLayout) viewFinder.castView(
            (View) viewFinder.findRequiredView(source, R.id.ll_read, "field 'llRead'"), R.id.ll_read, "field 'llRead'"));

        target.tvLike = ((TextView) viewFinder.castView(
            (View) viewFinder.findRequiredView(source, R.id.tv_like, "field 'tvLike'"), R.id.tv_like, "field 'tvLike'"));

        target.llLike = ((LinearLayout) viewFinder.castView(
            (View) viewFinder.findRequiredView(source, R.id.ll_like, "field 'llLike'"), R.id.ll_like, "field 'llLike'"));

        target.tvWrite = ((TextView) viewFinder.castView(
            (View) viewFinder.findRequiredView(source, R.id.tv_write, "field 'tvWrite'"), R.id.tv_write, "field 'tvWrite'"));

        target.llWrite = ((LinearLayout) viewFinder.castView(
            (View) viewFinder.findRequiredView(source, R.id.ll_write, "field 'llWrite'"), R.id.ll_write, "field 'llWrite'"));

        target.ivAuthorHead = ((ImageView) viewFinder.castView(
            (View) viewFinder.findRequiredView(source, R.id.iv_author_head, "field 'ivAuthorHead'"), R.id.iv_author_head,
            "field 'ivAuthorHead'"));

        target.tvAuthorName = ((TextView) viewFinder.castView(
            (View) viewFinder.findRequiredView(source, R.id.tv_author_name, "field 'tvAuthorName'"), R.id.tv_author_name,
            "field 'tvAuthorName'"));

        target.tvbtnFollow = ((TextView) viewFinder.castView(
            (View) viewFinder.findRequiredView(source, R.id.tvbtn_follow, "field 'tvbtnFollow'"), R.id.tvbtn_follow,
            "field 'tvbtnFollow'"));

        // The layout must declare this id as a JCVideoPlayer, or castView fails the bind.
        target.videocontroller = ((JCVideoPlayer) viewFinder.castView(
            (View) viewFinder.findRequiredView(source, R.id.videocontroller, "field 'videocontroller'"), R.id.videocontroller, "field 'videocontroller'"));

        target.recyclerView = ((RecyclerView) viewFinder.castView(
            (View) viewFinder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view,
            "field 'recyclerView'"));

        target.swipeRefreshLayout = ((SwipeRefreshLayout) viewFinder.castView(
            (View) viewFinder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'"), R.id.swipe_refresh_layout,
            "field 'swipeRefreshLayout'"));

        target.goTop = ((ImageButton) viewFinder.castView(
            (View) viewFinder.findRequiredView(source, R.id.go_top, "field 'goTop'"), R.id.go_top, "field 'goTop'"));

        target.rl = ((RelativeLayout) viewFinder.castView(
            (View) viewFinder.findRequiredView(source, R.id.rl, "field 'rl'"), R.id.rl, "field 'rl'"));

        target.pageStatusIconIv = ((ImageView) viewFinder.castView(
            (View) viewFinder.findRequiredView(source, R.id.page_status_icon_iv, "field 'pageStatusIconIv'"), R.id.page_status_icon_iv,
            "field 'pageStatusIconIv'"));

        target.pageStatusTextTv = ((TextView) viewFinder.castView(
            (View) viewFinder.findRequiredView(source, R.id.page_status_text_tv, "field 'pageStatusTextTv'"), R.id.page_status_text_tv,
            "field 'pageStatusTextTv'"));

        target.refreshAgainTv = ((TextView) viewFinder.castView(
            (View) viewFinder.findRequiredView(source, R.id.refresh_again_tv, "field 'refreshAgainTv'"), R.id.refresh_again_tv,
            "field 'refreshAgainTv'"));

        target.refreshAgainBtn = ((CardView) viewFinder.castView(
            (View) viewFinder.findRequiredView(source, R.id.refresh_again_btn, "field 'refreshAgainBtn'"), R.id.refresh_again_btn,
            "field 'refreshAgainBtn'"));
        // The caller keeps this Unbinder so it can call unbind once the views are no longer
        // needed.
        return binding;
    }

    /**
     * Protected, so a subclass binder can return its own Binding subtype that clears additional
     * fields.
     */
    protected Binding<T> createBinding(T target) {
        return new Binding<T>(target);
    }

    /**
     * Provides unbinding for {@link MyVideoProductDetilActivity}.
     */
    public static class Binding<T extends MyVideoProductDetilActivity> implements Unbinder {
        /**
         * A non-null value means the views are bound; unbind sets it to null so a repeated call is
         * detected.
         */
        private T target;

        /**
         * editView, shelvesView and deleteView are set only by bind, which always assigns all
         * three before returning.
         */
        View editView;

        View shelvesView;

        View deleteView;

        protected Binding(T target) {
            this.target = target;
        }

        /**
         * Final, so the once-only check can't be bypassed; subclasses extend unbindFields instead.
         */
        @Override
        public final void unbind() {
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }

            // Runs while target is still set, because unbindFields writes into target's fields.
            unbindFields(target);
            this.target = null;
        }

        /**
         * Clears the fields in the same sequence bind assigned them, and detaches each listener at
         * the point its container was bound.
         */
        protected void unbindFields(T target) {
            target.defaultToolbarView = null;
            target.returnBack = null;
            target.toolbarRightImg = null;
            target.toolbarRightBtn = null;
            target.toolbarRightTv = null;
            target.toolbarTitle = null;
            target.toolbarLayout = null;
            target.ivbtnEdit = null;
            // The anonymous listener captures target, so leaving it attached would keep the
            // activity reachable through the view.
            editView.setOnClickListener(null);
            target.llbtnEdit = null;
            target.ivbtnShelves = null;
            target.tvShelves = null;
            shelvesView.setOnClickListener(null);
            target.llbtnShelves = null;
            target.ivbtnDelete = null;
            target.tvDelete = null;
            deleteView.setOnClickListener(null);
            target.llbtnDelete = null;
            target.llBtn = null;
            target.rlBottom = null;
            target.tvTitle = null;
            target.tvTime = null;
            target.tvRead = null;
            target.llRead = null;
            target.tvLike = null;
            target.llLike = null;
            target.tvWrite = null;
            target.llWrite = null;
            target.ivAuthorHead = null;
            target.tvAuthorName = null;
            target.tvbtnFollow = null;
            target.videocontroller = null;
            target.recyclerView = null;
            target.swipeRefreshLayout = null;
            target.goTop = null;
            target.rl = null;
            target.pageStatusIconIv = null;
            target.pageStatusTextTv = null;
            target.refreshAgainTv = null;
            target.refreshAgainBtn = null;
        }
    }
}
