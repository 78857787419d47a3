/*
 * Wires the home fragment's layout to its fields. `bind` looks up each required view by resource
 * id through the Finder, casts it to the field's declared type and stores it on the target. For
 * the eleven views that take clicks, it also keeps the view in the returned BoundViews and
 * installs a debouncing listener that forwards the tap to `target.onViewClicked`. BoundViews is
 * the Unbinder handed back to the fragment. Its `unbind` removes those listeners and nulls every
 * field that `bind` set, and it may be called only once per binding.
 */
package com.selnodex.itop.fragment.home;

import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import vip.devkit.view.common.banner.BannerV;

/**
 * The bound fields are package-private, so this binder has to stay in the fragment's package to
 * assign them directly; T is bounded by the fragment type for the same field access.
 */
public class HomeTemplateFragment$$ViewBinder<T extends HomeTemplateFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The binding object is created first so that each clickable view can be recorded into it as
    // soon as it is found.
    BoundViews<T> views = createBinding(target);
    View view;
    view = finder.findRequiredView(source, R.id.banner_view, "field 'bannerView'");
    target.bannerView = finder.castView(view, R.id.banner_view, "field 'bannerView'");
    view = finder.findRequiredView(source, R.id.rv_home_menu, "field 'rvHomeMenu'");
    target.rvHomeMenu = finder.castView(view, R.id.rv_home_menu, "field 'rvHomeMenu'");
    // The description names both the field and `onViewClicked` because this view is bound twice.
    // The same View object is kept in `moreH5View` so its listener can still be removed after the
    // fragment's field has been nulled.
    view = finder.findRequiredView(source, R.id.rl_more_h5, "field 'rlMoreH5' and method 'onViewClicked'");
    target.rlMoreH5 = finder.castView(view, R.id.rl_more_h5, "field 'rlMoreH5'");
    views.moreH5View = view;
    // ButterKnife's DebouncingOnClickListener drops a tap that arrives before its shared debounce
    // re-enables clicks. The anonymous listener captures `target`, which is why `releaseViews`
    // must detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_home_hot, "field 'rlHomeHot'");
    target.rlHomeHot = finder.castView(view, R.id.rl_home_hot, "field 'rlHomeHot'");
    view = finder.findRequiredView(source, R.id.rl_more_designer, "field 'rlMoreDesigner' and method 'onViewClicked'");
    target.rlMoreDesigner = finder.castView(view, R.id.rl_more_designer, "field 'rlMoreDesigner'");
    views.moreDesignerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_designer, "field 'rlDesigner'");
    target.rlDesigner = finder.castView(view, R.id.rl_designer, "field 'rlDesigner'");
    view = finder.findRequiredView(source, R.id.rl_more_scenario_h5, "field 'rlMoreScenarioH5' and method 'onViewClicked'");
    target.rlMoreScenarioH5 = finder.castView(view, R.id.rl_more_scenario_h5, "field 'rlMoreScenarioH5'");
    views.moreScenarioH5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_scenario, "field 'rlScenario'");
    target.rlScenario = finder.castView(view, R.id.rl_scenario, "field 'rlScenario'");
    view = finder.findRequiredView(source, R.id.rl_more_onepage, "field 'rlMoreOnepage' and method 'onViewClicked'");
    target.rlMoreOnepage = finder.castView(view, R.id.rl_more_onepage, "field 'rlMoreOnepage'");
    views.moreOnepageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_onepage, "field 'rlOnepage'");
    target.rlOnepage = finder.castView(view, R.id.rl_onepage, "field 'rlOnepage'");
    view = finder.findRequiredView(source, R.id.rl_more_video, "field 'rlMoreVideo' and method 'onViewClicked'");
    target.rlMoreVideo = finder.castView(view, R.id.rl_more_video, "field 'rlMoreVideo'");
    views.moreVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_video, "field 'rlVideo'");
    target.rlVideo = finder.castView(view, R.id.rl_video, "field 'rlVideo'");
    view = finder.findRequiredView(source, R.id.sc_view, "field 'scView'");
    target.scView = finder.castView(view, R.id.sc_view, "field 'scView'");
    view = finder.findRequiredView(source, R.id.img_language, "field 'imgLanguage'");
    target.imgLanguage = finder.castView(view, R.id.img_language, "field 'imgLanguage'");
    view = finder.findRequiredView(source, R.id.search_Rl, "field 'searchRl'");
    target.searchRl = finder.castView(view, R.id.search_Rl, "field 'searchRl'");
    // The search entry is bound as a TextView and routed through the same `onViewClicked` path as
    // the "more" headers.
    view = finder.findRequiredView(source, R.id.search_et, "field 'searchEt' and method 'onViewClicked'");
    target.searchEt = finder.castView(view, R.id.search_et, "field 'searchEt'");
    views.searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_layout, "field 'rlLayout'");
    target.rlLayout = finder.castView(view, R.id.rl_layout, "field 'rlLayout'");
    // A tap on this view reaches the `iv_toTop` case of `onViewClicked`, which scrolls `scView`
    // back to the top.
    view = finder.findRequiredView(source, R.id.iv_toTop, "field 'ivToTop' and method 'onViewClicked'");
    target.ivToTop = finder.castView(view, R.id.iv_toTop, "field 'ivToTop'");
    views.toTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_location, "field 'tvLocation'");
    target.tvLocation = finder.castView(view, R.id.tv_location, "field 'tvLocation'");
    view = finder.findRequiredView(source, R.id.ll_location, "field 'llLocation' and method 'onViewClicked'");
    target.llLocation = finder.castView(view, R.id.ll_location, "field 'llLocation'");
    views.locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_search, "field 'rlSearch'");
    target.rlSearch = finder.castView(view, R.id.rl_search, "field 'rlSearch'");
    view = finder.findRequiredView(source, R.id.remind_icon, "field 'remindIcon'");
    target.remindIcon = finder.castView(view, R.id.remind_icon, "field 'remindIcon'");
    view = finder.findRequiredView(source, R.id.tv_remind_num, "field 'tvRemindNum'");
    target.tvRemindNum = finder.castView(view, R.id.tv_remind_num, "field 'tvRemindNum'");
    // Only the field is bound here; the refresh listener for this layout is set by the fragment in
    // `initViews`.
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.rl_remind, "field 'rlRemind' and method 'onViewClicked'");
    target.rlRemind = finder.castView(view, R.id.rl_remind, "field 'rlRemind'");
    views.remindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.icon_address, "field 'iconAddress'");
    target.iconAddress = finder.castView(view, R.id.icon_address, "field 'iconAddress'");
    view = finder.findRequiredView(source, R.id.rl_more_highQuality, "field 'rlMoreHighQuality' and method 'onViewClicked'");
    target.rlMoreHighQuality = finder.castView(view, R.id.rl_more_highQuality, "field 'rlMoreHighQuality'");
    views.highQualityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_home_highQualityGoods, "field 'rlHomeHighQualityGoods'");
    target.rlHomeHighQualityGoods = finder.castView(view, R.id.rl_home_highQualityGoods, "field 'rlHomeHighQualityGoods'");
    view = finder.findRequiredView(source, R.id.rl_more_CustomRequirements, "field 'rlMoreCustomRequirements' and method 'onViewClicked'");
    target.rlMoreCustomRequirements = finder.castView(view, R.id.rl_more_CustomRequirements, "field 'rlMoreCustomRequirements'");
        views.customRequirementsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_home_CustomRequirements, "field 'rlHomeCustomRequirements'");
    target.rlHomeCustomRequirements = finder.castView(view, R.id.rl_home_CustomRequirements, "field 'rlHomeCustomRequirements'");
    view = finder.findRequiredView(source, R.id.ll_home_template, "field 'mLlHomeTemplate'");
    target.mLlHomeTemplate = finder.castView(view, R.id.ll_home_template, "field 'mLlHomeTemplate'");
    // The returned BoundViews is the only handle that can undo this binding, and the fragment
    // keeps it in `unbinder`.
    return views;
  }

  /**
   * Protected hook so that a binder for a subclass can return its own BoundViews subclass that
   * releases extra fields.
   */
  protected BoundViews<T> createBinding(T target) {
    return new BoundViews<>(target);
  }

  /**
   * Holds the fragment plus the eleven click-bound views. The views are kept here rather than read
   * back from the fragment because `releaseViews` nulls the fragment's fields as it goes.
   */
  public static class BoundViews<T extends HomeTemplateFragment> implements Unbinder {
    /**
     * Cleared by the first `unbind`, after which it serves as the already-unbound marker.
     */
    private T fragment;
    View moreH5View;
    View moreDesignerView;
    View moreScenarioH5View;
    View moreOnepageView;
    View moreVideoView;
    View searchView;
    View toTopView;
    View locationView;
    View remindView;
    View highQualityView;
    View customRequirementsView;

    protected BoundViews(T target) {
      this.fragment = target;
    }

    @Override
    public final void unbind() {
      // A second `unbind` throws instead of doing nothing, so callers must unbind exactly once.
      if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
      // Release runs before the reference is cleared because `releaseViews` needs the target to
      // null its fields.
      releaseViews(fragment);
      fragment = null;
    }

    /**
     * For each click-bound view, the listener is removed through the saved View reference and then
     * the matching fragment field is nulled. Removing the listeners breaks the path from those
     * views back to the fragment that each anonymous listener holds through `target`.
     */
    protected void releaseViews(T target) {
      target.bannerView = null;
      target.rvHomeMenu = null;
      moreH5View.setOnClickListener(null);
      target.rlMoreH5 = null;
      target.rlHomeHot = null;
      moreDesignerView.setOnClickListener(null);
      target.rlMoreDesigner = null;
      target.rlDesigner = null;
      moreScenarioH5View.setOnClickListener(null);
      target.rlMoreScenarioH5 = null;
      target.rlScenario = null;
      moreOnepageView.setOnClickListener(null);
      target.rlMoreOnepage = null;
      target.rlOnepage = null;
      moreVideoView.setOnClickListener(null);
      target.rlMoreVideo = null;
      target.rlVideo = null;
      target.scView = null;
      target.imgLanguage = null;
      target.searchRl = null;
      searchView.setOnClickListener(null);
      target.searchEt = null;
      target.rlLayout = null;
      toTopView.setOnClickListener(null);
      target.ivToTop = null;
      target.tvLocation = null;
      locationView.setOnClickListener(null);
      target.llLocation = null;
      target.rlSearch = null;
      target.remindIcon = null;
      target.tvRemindNum = null;
      target.swipeRefreshLayout = null;
      remindView.setOnClickListener(null);
      target.rlRemind = null;
      target.iconAddress = null;
      highQualityView.setOnClickListener(null);
      target.rlMoreHighQuality = null;
      target.rlHomeHighQualityGoods = null;
      customRequirementsView.setOnClickListener(null);
      target.rlMoreCustomRequirements = null;
      target.rlHomeCustomRequirements = null;
      target.mLlHomeTemplate = null;
    }
  }
}
