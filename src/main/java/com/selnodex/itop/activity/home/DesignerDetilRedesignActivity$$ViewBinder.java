/*
 * Binds the designer detail activity's layout views to its fields and sends their clicks to its
 * two onClick handlers, following ButterKnife's ViewBinder contract. bind looks up each view by id
 * in source and stores it on the target. It also attaches debouncing listeners to the consulting
 * button and the six tab containers, and records those seven views on an ActivityBinding. That
 * binding is returned as the Unbinder. Calling unbind once nulls every bound field and detaches
 * those listeners; a second call throws.
 */
package com.selnodex.itop.activity.home;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.ButtonBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class DesignerDetilRedesignActivity$$ViewBinder<T extends DesignerDetilRedesignActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The binding is created before any lookup so that each listener view can be recorded on it as
    // soon as its listener is attached.
    ActivityBinding<T> binding = createBinding(target);

    // findRequiredView throws an exception that names the field when the id is absent from source,
    // so binding stops at the first missing view. castView then converts the found View to the
    // field's declared type, and it also fails if the layout element is of an incompatible class.
    target.viewpager = finder.castView(finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'"), R.id.viewpager, "field 'viewpager'");
    target.ivHeadImg = finder.castView(finder.findRequiredView(source, R.id.ivHeadImg, "field 'ivHeadImg'"), R.id.ivHeadImg, "field 'ivHeadImg'");
    target.llHeadImg = finder.castView(finder.findRequiredView(source, R.id.ll_head_img, "field 'llHeadImg'"), R.id.ll_head_img, "field 'llHeadImg'");
    target.designerNameTv = finder.castView(finder.findRequiredView(source, R.id.designer_name_tv, "field 'designerNameTv'"), R.id.designer_name_tv, "field 'designerNameTv'");
    target.designerAddressIv = finder.castView(finder.findRequiredView(source, R.id.designer_address_iv, "field 'designerAddressIv'"), R.id.designer_address_iv, "field 'designerAddressIv'");
    target.designerAddressTv = finder.castView(finder.findRequiredView(source, R.id.designer_address_tv, "field 'designerAddressTv'"), R.id.designer_address_tv, "field 'designerAddressTv'");
    target.designerFocusIv = finder.castView(finder.findRequiredView(source, R.id.designer_focus_iv, "field 'designerFocusIv'"), R.id.designer_focus_iv, "field 'designerFocusIv'");
    View view;
    // One lookup serves both the field and the click handler, which is why the description names
    // both. The same view is cast for the field and then given the listener.
    view = finder.findRequiredView(source, R.id.designer_consulting_tv, "field 'designerConsultingTv' and method 'onClick'");
    target.designerConsultingTv = finder.castView(view, R.id.designer_consulting_tv, "field 'designerConsultingTv'");
    // The view is kept on the binding only so unbindViews can detach its listener later.
    binding.consultingView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives while an earlier one is
    // still being dispatched, so a quick double tap reaches the handler once. This view calls the
    // no-argument onClick; the tab containers below call onClick(View).
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    target.designerProductCountTv = finder.castView(finder.findRequiredView(source, R.id.designer_product_count_tv, "field 'designerProductCountTv'"), R.id.designer_product_count_tv, "field 'designerProductCountTv'");
    target.designerCaseCountTv = finder.castView(finder.findRequiredView(source, R.id.designer_case_count_tv, "field 'designerCaseCountTv'"), R.id.designer_case_count_tv, "field 'designerCaseCountTv'");
    target.designerFansCountTv = finder.castView(finder.findRequiredView(source, R.id.designer_fans_count_tv, "field 'designerFansCountTv'"), R.id.designer_fans_count_tv, "field 'designerFansCountTv'");
    target.viewContainer = finder.castView(finder.findRequiredView(source, R.id.view_container, "field 'viewContainer'"), R.id.view_container, "field 'viewContainer'");
    target.returnBack = finder.castView(finder.findRequiredView(source, R.id.return_back1, "field 'returnBack'"), R.id.return_back1, "field 'returnBack'");
    target.toolbarAvatar = finder.castView(finder.findRequiredView(source, R.id.toolbar_avatar, "field 'toolbarAvatar'"), R.id.toolbar_avatar, "field 'toolbarAvatar'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.buttonBarLayout = finder.castView(finder.findRequiredView(source, R.id.buttonBarLayout, "field 'buttonBarLayout'"), R.id.buttonBarLayout, "field 'buttonBarLayout'");
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.collapsingLayout = finder.castView(finder.findRequiredView(source, R.id.collapsing_layout, "field 'collapsingLayout'"), R.id.collapsing_layout, "field 'collapsingLayout'");
    target.appBar = finder.castView(finder.findRequiredView(source, R.id.appBar, "field 'appBar'"), R.id.appBar, "field 'appBar'");
    target.mReturnBack = finder.castView(finder.findRequiredView(source, R.id.mReturnBack, "field 'mReturnBack'"), R.id.mReturnBack, "field 'mReturnBack'");
    // These four indicator fields, and the two material ones below, are declared as plain View, so
    // the found view is assigned without a cast.
    target.mViewCustomized = finder.findRequiredView(source, R.id.view_customized, "field 'mViewCustomized'");
    target.mViewTemplate = finder.findRequiredView(source, R.id.view_template, "field 'mViewTemplate'");
    target.mViewCustomized1 = finder.findRequiredView(source, R.id.view_customized1, "field 'mViewCustomized1'");
    target.mViewTemplate1 = finder.findRequiredView(source, R.id.view_template1, "field 'mViewTemplate1'");
    target.mLlOne = finder.castView(finder.findRequiredView(source, R.id.ll_one, "field 'mLlOne'"), R.id.ll_one, "field 'mLlOne'");
    target.mLlTow = finder.castView(finder.findRequiredView(source, R.id.ll_tow, "field 'mLlTow'"), R.id.ll_tow, "field 'mLlTow'");
    target.designerMaterialCountTv = finder.castView(finder.findRequiredView(source, R.id.designer_material_count_tv, "field 'designerMaterialCountTv'"), R.id.designer_material_count_tv, "field 'designerMaterialCountTv'");
    target.viewMaterial1 = finder.findRequiredView(source, R.id.view_material1, "field 'viewMaterial1'");
    target.viewMaterial = finder.findRequiredView(source, R.id.view_material, "field 'viewMaterial'");
    // The six tab containers get no field of their own, only a listener. Each passes the clicked
    // view to onClick(View), which switches on its id, so both rows of tabs share one handler.
    view = finder.findRequiredView(source, R.id.ll_customized, "method 'onClick'");
    binding.customizedTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_template, "method 'onClick'");
    binding.templateTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_customized1, "method 'onClick'");
    binding.customizedTabView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_template1, "method 'onClick'");
    binding.templateTabView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_material, "method 'onClick'");
    binding.materialTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_material1, "method 'onClick'");
    binding.materialTabView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return binding;
  }

  /**
   * A subclass can override this hook to supply its own binding type; bind returns whatever object
   * it creates as the Unbinder.
   */
  protected ActivityBinding<T> createBinding(T target) {
    return new ActivityBinding<>(target);
  }

  /** Holds the click-bound views so their listeners can be released on unbind. */
  public static class ActivityBinding<T extends DesignerDetilRedesignActivity> implements Unbinder {
    /**
     * These fields hold exactly the seven views that received click listeners. bind sets them, and
     * only unbindViews reads them.
     */
    View consultingView;
    View customizedTabView;
    View templateTabView;
    View customizedTabView1;
    View templateTabView1;
    View materialTabView;
    View materialTabView1;

    /**
     * Non-null from construction until unbind runs; null marks the binding as already cleared.
     */
    private T target;

    protected ActivityBinding(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind reaches this check because the first call nulled target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // Cleared only after unbindViews has run, because unbindViews needs the target to null its
      // fields.
      this.target = null;
    }

    /**
     * Depends on bind having set all seven listener views. If bind threw partway, no binding was
     * returned, so this never runs on a half-built binding.
     */
    protected void unbindViews(T target) {
      target.viewpager = null;
      target.ivHeadImg = null;
      target.llHeadImg = null;
      target.designerNameTv = null;
      target.designerAddressIv = null;
      target.designerAddressTv = null;
      target.designerFocusIv = null;
      // Each anonymous listener captures target. Detaching the listeners stops a view that
      // outlives the activity from keeping the activity reachable through them.
      consultingView.setOnClickListener(null);
      target.designerConsultingTv = null;
      target.designerProductCountTv = null;
      target.designerCaseCountTv = null;
      target.designerFansCountTv = null;
      target.viewContainer = null;
      target.returnBack = null;
      target.toolbarAvatar = null;
      target.tvTitle = null;
      target.buttonBarLayout = null;
      target.toolbar = null;
      target.collapsingLayout = null;
      target.appBar = null;
      target.mReturnBack = null;
      target.mViewCustomized = null;
      target.mViewTemplate = null;
      target.mViewCustomized1 = null;
      target.mViewTemplate1 = null;
      target.mLlOne = null;
      target.mLlTow = null;
      target.designerMaterialCountTv = null;
      target.viewMaterial1 = null;
      target.viewMaterial = null;
      customizedTabView.setOnClickListener(null);
      templateTabView.setOnClickListener(null);
      customizedTabView1.setOnClickListener(null);
      templateTabView1.setOnClickListener(null);
      materialTabView.setOnClickListener(null);
      materialTabView1.setOnClickListener(null);
    }
  }
}
