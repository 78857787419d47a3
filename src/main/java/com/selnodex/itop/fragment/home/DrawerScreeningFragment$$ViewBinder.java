/*
 * Connects each view field of DrawerScreeningFragment to its layout view by id, and sends clicks
 * on fourteen of those views to the fragment's single onClick method. bind looks up every view
 * through the Finder and stores each clickable view on a BindingUnbinder, which it returns. A
 * later unbind call removes those click listeners and nulls every bound field on the fragment. A
 * given unbinder can be unbound once.
 */
package com.selnodex.itop.fragment.home;

import android.view.View;

import butterknife.Unbinder;
import com.selnodex.itop.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Generic over T so the same binder serves any subclass of DrawerScreeningFragment. Every field it
 * writes must exist on T with a view type that the found view can be cast to.
 */
public class DrawerScreeningFragment$$ViewBinder<T extends DrawerScreeningFragment>
    implements ViewBinder<T> {
  /**
   * source is the object the Finder searches. The description string passed with each lookup
   * appears only in the exception thrown when the id is missing or the view has the wrong type, so
   * a layout without one of these ids fails here.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded on it
    // as soon as it is found.
    BindingUnbinder<T> unbinder = createUnbinder(target);
    // A scratch slot: the assignment inside each findRequiredView call keeps the raw view, so a
    // listener can be attached to it after castView returns.
    View view;

    //案例布局
    target.llCase = finder.castView(view = finder.findRequiredView(source, R.id.ll_case, "field 'llCase'"), R.id.ll_case, "field 'llCase'");

    //案例最多（设计师）
    target.drawerMediumTv = finder.castView(view = finder.findRequiredView(source, R.id.drawer_medium_tv, "field 'drawerMediumTv' and method 'onClick'"), R.id.drawer_medium_tv, "field 'drawerMediumTv'");
    // Kept so that clearFields can detach this listener later. The matching field on target is
    // nulled separately.
    unbinder.mediumView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick. Every bound
    // button forwards to the same target.onClick, which tells the buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    //热度
    target.drawerHeatTv = finder.castView(view = finder.findRequiredView(source, R.id.drawer_heat_tv, "field 'drawerHeatTv'"), R.id.drawer_heat_tv, "field 'drawerHeatTv'");

    //热度
    target.drawerHeatLl = finder.castView(view = finder.findRequiredView(source, R.id.drawer_heat_ll, "field 'drawerHeatLl'"), R.id.drawer_heat_ll, "field 'drawerHeatLl'");

    //标签流式布局
    target.searchTagFlow = finder.castView(view = finder.findRequiredView(source, R.id.search_tagFlow, "field 'searchTagFlow'"), R.id.search_tagFlow, "field 'searchTagFlow'");

    //海报H5(视频H5)
    target.drawerPostersTv = finder.castView(view = finder.findRequiredView(source, R.id.drawer_posters_tv, "field 'drawerPostersTv' and method 'onClick'"), R.id.drawer_posters_tv, "field 'drawerPostersTv'");
    unbinder.postersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    //分割线
    target.drawerPriceLine = finder.findRequiredView(source, R.id.drawer_price_line, "field 'drawerPriceLine'");

    //分割线
    target.drawerStyleLine = finder.findRequiredView(source, R.id.drawer_style_line, "field 'drawerStyleLine'");

    //风格
    target.drawerStyle = finder.castView(view = finder.findRequiredView(source, R.id.drawer_style, "field 'drawerStyle'"), R.id.drawer_style, "field 'drawerStyle'");

    //风格标签流式布局
    target.searchTagFlowStyle = finder.castView(view = finder.findRequiredView(source, R.id.search_tagFlow_style, "field 'searchTagFlowStyle'"), R.id.search_tagFlow_style, "field 'searchTagFlowStyle'");

    //全部
    target.drawerAllTv = finder.castView(view = finder.findRequiredView(source, R.id.drawer_all_tv, "field 'drawerAllTv' and method 'onClick'"), R.id.drawer_all_tv, "field 'drawerAllTv'");
    // Recorded like every other clickable view. If a new clickable id is added, it needs both a
    // field here and a matching clear in clearFields.
    unbinder.allView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    //推荐H5
    target.drawerRecommendedTv = finder.castView(view = finder.findRequiredView(source, R.id.drawer_recommended_tv, "field 'drawerRecommendedTv' and method 'onClick'"), R.id.drawer_recommended_tv, "field 'drawerRecommendedTv'");
    unbinder.recommendedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    //微场景H5(图片素材)
    target.drawerH5Tv = finder.castView(view = finder.findRequiredView(source, R.id.drawer_h5_tv, "field 'drawerH5Tv' and method 'onClick'"), R.id.drawer_h5_tv, "field 'drawerH5Tv'");
    unbinder.h5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    //单屏H5(插画)
    target.drawerIkonTv = finder.castView(view = finder.findRequiredView(source, R.id.drawer_ikon_tv, "field 'drawerIkonTv' and method 'onClick'"), R.id.drawer_ikon_tv, "field 'drawerIkonTv'");
    unbinder.ikonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    //小视频H5
    target.drawerVideoTv = finder.castView(view = finder.findRequiredView(source, R.id.drawer_video_tv, "field 'drawerVideoTv' and method 'onClick'"), R.id.drawer_video_tv, "field 'drawerVideoTv'");
    unbinder.videoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    //从高到低
    target.drawerHighlowTv = finder.castView(view = finder.findRequiredView(source, R.id.drawer_highlow_tv, "field 'drawerHighlowTv' and method 'onClick'"), R.id.drawer_highlow_tv, "field 'drawerHighlowTv'");
    unbinder.highlowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    //从低到高
    target.drawerLowhighTv = finder.castView(view = finder.findRequiredView(source, R.id.drawer_lowhigh_tv, "field 'drawerLowhighTv' and method 'onClick'"), R.id.drawer_lowhigh_tv, "field 'drawerLowhighTv'");
    unbinder.lowhighView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    //最新
    target.drawerNewTv = finder.castView(view = finder.findRequiredView(source, R.id.drawer_new_tv, "field 'drawerNewTv' and method 'onClick'"), R.id.drawer_new_tv, "field 'drawerNewTv'");
    unbinder.newView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    //浏览最多
    target.drawerBrowseTv = finder.castView(view = finder.findRequiredView(source, R.id.drawer_browse_tv, "field 'drawerBrowseTv' and method 'onClick'"), R.id.drawer_browse_tv, "field 'drawerBrowseTv'");
    unbinder.browseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    //定制最多(销量最多)
    target.drawerCustomizationTv = finder.castView(view = finder.findRequiredView(source, R.id.drawer_customization_tv, "field 'drawerCustomizationTv' and method 'onClick'"), R.id.drawer_customization_tv, "field 'drawerCustomizationTv'");
    unbinder.customizationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    //重置
    target.drawerResetTv = finder.castView(view = finder.findRequiredView(source, R.id.drawer_reset_tv, "field 'drawerResetTv' and method 'onClick'"), R.id.drawer_reset_tv, "field 'drawerResetTv'");
    unbinder.resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    //确定
    target.drawerConfirmTv = finder.castView(view = finder.findRequiredView(source, R.id.drawer_confirm_tv, "field 'drawerConfirmTv' and method 'onClick'"), R.id.drawer_confirm_tv, "field 'drawerConfirmTv'");
    unbinder.confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    //案例,模板
    target.drawerCase = finder.castView(view = finder.findRequiredView(source, R.id.drawer_case, "field 'drawerCase'"), R.id.drawer_case, "field 'drawerCase'");

    //价格
    target.drawerPrice = finder.castView(view = finder.findRequiredView(source, R.id.drawer_price, "field 'drawerPrice'"), R.id.drawer_price, "field 'drawerPrice'");

    //价格布局
    target.drawerLlPrice = finder.castView(view = finder.findRequiredView(source, R.id.drawer_ll_price, "field 'drawerLlPrice'"), R.id.drawer_ll_price, "field 'drawerLlPrice'");
    // The caller keeps this object and uses it to release the bindings when the fragment's views
    // go away.
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can return its own BindingUnbinder that also clears
   * extra fields.
   */
  protected BindingUnbinder<T> createUnbinder(T target) {
    return new BindingUnbinder<T>(target);
  }

  /**
   * Holds the fragment and each view that received a click listener. The view fields are
   * package-private because bind fills them in directly.
   */
  public static class BindingUnbinder<T extends DrawerScreeningFragment> implements Unbinder {
    View mediumView;

    View postersView;

    View allView;

    View recommendedView;

    View h5View;

    View ikonView;

    View videoView;

    View highlowView;

    View lowhighView;

    View newView;

    View browseView;

    View customizationView;

    View resetView;

    View confirmView;

    /**
     * Nulled by unbind, and that null also marks the bindings as already released.
     */
    private T target;

    protected BindingUnbinder(T target) {
      this.target = target;
    }

    /**
     * Declared final so the once-only check cannot be skipped. A second call throws
     * IllegalStateException instead of touching the fields again.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Fields are cleared before target is dropped, because clearFields needs the fragment
      // reference.
      clearFields(target);

      this.target = null;
    }

    /**
     * Removes each listener before nulling the matching field, so the views stop holding the
     * anonymous listeners that refer to target. It relies on bind having completed, since every
     * stored view is dereferenced without a null check.
     */
    protected void clearFields(T target) {
      target.llCase = null;
      mediumView.setOnClickListener(null);
      target.drawerMediumTv = null;
      target.drawerHeatTv = null;
      target.drawerHeatLl = null;
      target.searchTagFlow = null;
      postersView.setOnClickListener(null);
      target.drawerPostersTv = null;
      target.drawerPriceLine = null;
      target.drawerStyleLine = null;
      target.drawerStyle = null;
      target.searchTagFlowStyle = null;
      allView.setOnClickListener(null);
      target.drawerAllTv = null;
      recommendedView.setOnClickListener(null);
      target.drawerRecommendedTv = null;
      h5View.setOnClickListener(null);
      target.drawerH5Tv = null;
      ikonView.setOnClickListener(null);
      target.drawerIkonTv = null;
      videoView.setOnClickListener(null);
      target.drawerVideoTv = null;
      highlowView.setOnClickListener(null);
      target.drawerHighlowTv = null;
      lowhighView.setOnClickListener(null);
      target.drawerLowhighTv = null;
      newView.setOnClickListener(null);
      target.drawerNewTv = null;
      browseView.setOnClickListener(null);
      target.drawerBrowseTv = null;
      customizationView.setOnClickListener(null);
      target.drawerCustomizationTv = null;
      resetView.setOnClickListener(null);
      target.drawerResetTv = null;
      confirmView.setOnClickListener(null);
      target.drawerConfirmTv = null;
      target.drawerCase = null;
      target.drawerPrice = null;
      target.drawerLlPrice = null;
    }
  }
}
