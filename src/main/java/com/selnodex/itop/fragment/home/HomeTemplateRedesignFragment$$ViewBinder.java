/*
 * Binds HomeTemplateRedesignFragment's fields to views found in source and returns an unbinder
 * that undoes the binding. Six views (the switch icon, the filter bar, the head row, the list, the
 * swipe layout and rl) get a debounced click listener that forwards to target.onClick, and the
 * unbinder keeps a reference to each of those six views. The other five views are only assigned to
 * their fields. Unbinding clears the six listeners, sets every bound field on the fragment to
 * null, and can run only once.
 */
package com.selnodex.itop.fragment.home;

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

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

/**
 * Generic over the fragment type, so target may be that fragment or a subclass of it; the Unbinder
 * that bind returns is the only handle for releasing the views.
 */
public class HomeTemplateRedesignFragment$$ViewBinder<T extends com.selnodex.itop.fragment.home.HomeTemplateRedesignFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, so each clickable view can be stored on it right
    // after it is found; createUnbinder is the hook that decides the unbinder's type.
    FragmentUnbinder<T> unbinder = createUnbinder(target);
    View viewSwitches;
    // findRequiredView fails when the id is absent from source, and this text names the field and
    // the method that needed the view; castView then converts the View to the field's declared
    // type.
    viewSwitches = finder.findRequiredView(source, R.id.home_iv_viewSwitches, "field 'homeIvViewSwitches' and method 'onClick'");
    target.homeIvViewSwitches = finder.castView(viewSwitches, R.id.home_iv_viewSwitches, "field 'homeIvViewSwitches'");
    // The unbinder keeps its own reference because unbind detaches the listener through this view,
    // not through the fragment field that it nulls.
    unbinder.viewSwitches = viewSwitches;
    // Butter Knife's DebouncingOnClickListener ignores further clicks until its posted reset runs,
    // so a fast double tap reaches onClick only once.
    viewSwitches.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    View viewScreening;
    viewScreening = finder.findRequiredView(source, R.id.home_iv_viewScreening, "field 'homeIvViewScreening' and method 'onClick'");
    target.homeIvViewScreening = finder.castView(viewScreening, R.id.home_iv_viewScreening, "field 'homeIvViewScreening'");
    unbinder.viewScreening = viewScreening;
    viewScreening.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    View viewHead;
    viewHead = finder.findRequiredView(source, R.id.ll_head, "field 'llHead' and method 'onClick'");
    target.llHead = finder.castView(viewHead, R.id.ll_head, "field 'llHead'");
    unbinder.viewHead = viewHead;
    viewHead.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    View viewList;
    viewList = finder.findRequiredView(source, R.id.rl_home_CustomRequirements, "field 'rlHomeCustomRequirements' and method 'onClick'");
    target.rlHomeCustomRequirements = finder.castView(viewList, R.id.rl_home_CustomRequirements, "field 'rlHomeCustomRequirements'");
    unbinder.viewList = viewList;
    viewList.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    View viewRefresh;
    // The swipe layout also gets the shared handler, but the fragment's onClick switch has no case
    // for this id, so its clicks fall to default and do nothing; the same holds for llHead, the
    // list and rl.
    viewRefresh = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout' and method 'onClick'");
    target.mSwipeRefreshLayout = finder.castView(viewRefresh, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
    unbinder.viewRefresh = viewRefresh;
    viewRefresh.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    View viewRl;
    viewRl = finder.findRequiredView(source, R.id.rl, "field 'rl' and method 'onClick'");
    target.rl = finder.castView(viewRl, R.id.rl, "field 'rl'");
    unbinder.viewRl = viewRl;
    viewRl.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    View viewStatusIcon;
    // From here on, views are bound without listeners, so the unbinder keeps no reference to them
    // and only nulls their fields.
    viewStatusIcon = finder.findRequiredView(source, R.id.page_status_icon_iv, "field 'pageStatusIconIv'");
    target.pageStatusIconIv = finder.castView(viewStatusIcon, R.id.page_status_icon_iv, "field 'pageStatusIconIv'");
    View viewStatusText;
    viewStatusText = finder.findRequiredView(source, R.id.page_status_text_tv, "field 'pageStatusTextTv'");
    target.pageStatusTextTv = finder.castView(viewStatusText, R.id.page_status_text_tv, "field 'pageStatusTextTv'");
    View viewRefreshText;
    viewRefreshText = finder.findRequiredView(source, R.id.refresh_again_tv, "field 'refreshAgainTv'");
    target.refreshAgainTv = finder.castView(viewRefreshText, R.id.refresh_again_tv, "field 'refreshAgainTv'");
    View viewRefreshBtn;
    viewRefreshBtn = finder.findRequiredView(source, R.id.refresh_again_btn, "field 'refreshAgainBtn'");
    target.refreshAgainBtn = finder.castView(viewRefreshBtn, R.id.refresh_again_btn, "field 'refreshAgainBtn'");
    View viewLine;
    viewLine = finder.findRequiredView(source, R.id.home_line, "field 'homeLine'");
    // homeLine is declared as a plain View, so the found view is assigned without castView.
    target.homeLine = viewLine;
    return unbinder;
  }

  protected FragmentUnbinder<T> createUnbinder(T target) {
    return new FragmentUnbinder<T>(target);
  }

  public static class FragmentUnbinder<T extends com.selnodex.itop.fragment.home.HomeTemplateRedesignFragment> implements Unbinder {
    private T target;

    View viewSwitches;

    View viewScreening;

    View viewHead;

    View viewList;

    View viewRefresh;

    View viewRl;

    protected FragmentUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that has already been used, so a second unbind throws
      // instead of touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    protected void unbindFields(T target) {
      // For each clickable view the listener is cleared before the field is nulled, which also
      // drops the anonymous listener's reference to target.
      viewSwitches.setOnClickListener(null);
      target.homeIvViewSwitches = null;

      viewScreening.setOnClickListener(null);
      target.homeIvViewScreening = null;

      viewHead.setOnClickListener(null);
      target.llHead = null;

      viewList.setOnClickListener(null);
      target.rlHomeCustomRequirements = null;

      viewRefresh.setOnClickListener(null);
      target.mSwipeRefreshLayout = null;

      viewRl.setOnClickListener(null);
      target.rl = null;
      target.pageStatusIconIv = null;
      target.pageStatusTextTv = null;
      target.refreshAgainTv = null;
      target.refreshAgainBtn = null;
      target.homeLine = null;
    }
  }
}
