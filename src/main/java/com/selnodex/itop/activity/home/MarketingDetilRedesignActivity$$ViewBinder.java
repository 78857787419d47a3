/*
 * Wires the detail screen's layout to its activity. bind looks up every required view in the given
 * source by resource id, casts it to the type of the target's field and assigns it. For the five
 * clickable views it also installs a debounced click listener that forwards to one of the
 * activity's two onClick methods. Each of those five views is kept in the bindings object that
 * bind returns, so that unbind can later remove their listeners and null every field on the
 * target. The bindings object allows one unbind; a second call throws.
 */
package com.selnodex.itop.activity.home;

import android.view.View;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Takes any subclass of the activity as its type parameter, which also types the bindings object
 * that bind returns.
 */
public class MarketingDetilRedesignActivity$$ViewBinder<T extends MarketingDetilRedesignActivity> implements ViewBinder<T> {

  /**
   * Each lookup goes through findRequiredView, which fails with the quoted field description if
   * source lacks the id, and castView, which fails if the view is not of the field's type. A
   * layout missing any of these ids therefore stops binding at that point, and the fields before
   * it stay assigned.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup so that each clickable view can be recorded on it as soon as it is
    // found.
    ViewBinderBindings unbinder = createUnbinder(target);
    View view;
    target.viewpager = finder.castView((View) finder.findRequiredView(source, R.id.viewpager, "field \'viewpager\'"), R.id.viewpager, "field \'viewpager\'");
    target.ivHeadImg = finder.castView((View) finder.findRequiredView(source, R.id.iv_head_img, "field \'ivHeadImg\'"), R.id.iv_head_img, "field \'ivHeadImg\'");
    target.llHeadImg = finder.castView((View) finder.findRequiredView(source, R.id.ll_head_img, "field \'llHeadImg\'"), R.id.ll_head_img, "field \'llHeadImg\'");
    target.designerNameTv = finder.castView((View) finder.findRequiredView(source, R.id.designer_name_tv, "field \'designerNameTv\'"), R.id.designer_name_tv, "field \'designerNameTv\'");
    target.designerAddressIv = finder.castView((View) finder.findRequiredView(source, R.id.designer_address_iv, "field \'designerAddressIv\'"), R.id.designer_address_iv, "field \'designerAddressIv\'");
    target.designerAddressTv = finder.castView((View) finder.findRequiredView(source, R.id.designer_address_tv, "field \'designerAddressTv\'"), R.id.designer_address_tv, "field \'designerAddressTv\'");
    target.designerFocusIv = finder.castView((View) finder.findRequiredView(source, R.id.designer_focus_iv, "field \'designerFocusIv\'"), R.id.designer_focus_iv, "field \'designerFocusIv\'");
    // This view fills a field and also gets a listener, so it is held in a local rather than
    // passed inline like the plain fields.
    view = (View) finder.findRequiredView(source, R.id.designer_consulting_tv, "field \'designerConsultingTv\' and method \'onClick\'");
    target.designerConsultingTv = finder.castView(view, R.id.designer_consulting_tv, "field \'designerConsultingTv\'");
    // Stored on the bindings object because releaseTarget nulls the target's field but still needs
    // a reference to remove this listener.
    unbinder.consultingView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // runs the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the no-argument onClick, the consult handler. The four tab containers below call
        // onClick(View) instead, which switches on the clicked view's id.
        target.onClick();
      }
    });
    target.designerProductCountTv = finder.castView((View) finder.findRequiredView(source, R.id.designer_product_count_tv, "field \'designerProductCountTv\'"), R.id.designer_product_count_tv, "field \'designerProductCountTv\'");
    target.designerCaseCountTv = finder.castView((View) finder.findRequiredView(source, R.id.designer_case_count_tv, "field \'designerCaseCountTv\'"), R.id.designer_case_count_tv, "field \'designerCaseCountTv\'");
    target.designerFansCountTv = finder.castView((View) finder.findRequiredView(source, R.id.designer_fans_count_tv, "field \'designerFansCountTv\'"), R.id.designer_fans_count_tv, "field \'designerFansCountTv\'");
    target.viewContainer = finder.castView((View) finder.findRequiredView(source, R.id.view_container, "field \'viewContainer\'"), R.id.view_container, "field \'viewContainer\'");
    target.returnBack = finder.castView((View) finder.findRequiredView(source, R.id.return_back1, "field \'returnBack\'"), R.id.return_back1, "field \'returnBack\'");
    target.toolbarAvatar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar_avatar, "field \'toolbarAvatar\'"), R.id.toolbar_avatar, "field \'toolbarAvatar\'");
    target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field \'tvTitle\'"), R.id.tv_title, "field \'tvTitle\'");
    target.buttonBarLayout = finder.castView((View) finder.findRequiredView(source, R.id.buttonBarLayout, "field \'buttonBarLayout\'"), R.id.buttonBarLayout, "field \'buttonBarLayout\'");
    target.toolbar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field \'toolbar\'"), R.id.toolbar, "field \'toolbar\'");
    target.collapsingLayout = finder.castView((View) finder.findRequiredView(source, R.id.collapsing_layout, "field \'collapsingLayout\'"), R.id.collapsing_layout, "field \'collapsingLayout\'");
    target.appBar = finder.castView((View) finder.findRequiredView(source, R.id.appBar, "field \'appBar\'"), R.id.appBar, "field \'appBar\'");
    target.mReturnBack = finder.castView((View) finder.findRequiredView(source, R.id.iv_return_back, "field \'mReturnBack\'"), R.id.iv_return_back, "field \'mReturnBack\'");
    // These four indicator fields are plain View, so no cast is needed.
    target.mViewCustomized = (View) finder.findRequiredView(source, R.id.view_customized, "field \'mViewCustomized\'");
    target.mViewTemplate = (View) finder.findRequiredView(source, R.id.view_template, "field \'mViewTemplate\'");
    target.mViewCustomized1 = (View) finder.findRequiredView(source, R.id.view_customized1, "field \'mViewCustomized1\'");
    target.mViewTemplate1 = (View) finder.findRequiredView(source, R.id.view_template1, "field \'mViewTemplate1\'");
    target.mLlOne = finder.castView((View) finder.findRequiredView(source, R.id.ll_one, "field \'mLlOne\'"), R.id.ll_one, "field \'mLlOne\'");
    target.mLlTow = finder.castView((View) finder.findRequiredView(source, R.id.ll_tow, "field \'mLlTow\'"), R.id.ll_tow, "field \'mLlTow\'");
    target.enterpriseName = finder.castView((View) finder.findRequiredView(source, R.id.enterprise_name, "field \'enterpriseName\'"), R.id.enterprise_name, "field \'enterpriseName\'");
    view = (View) finder.findRequiredView(source, R.id.ll_customized1, "field \'llCustomized1\' and method \'onClick\'");
    target.llCustomized1 = finder.castView(view, R.id.ll_customized1, "field \'llCustomized1\'");
    unbinder.customized1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing v lets onClick(View) tell this container apart from the other three by its id.
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_template1, "field \'llTemplate1\' and method \'onClick\'");
    target.llTemplate1 = finder.castView(view, R.id.ll_template1, "field \'llTemplate1\'");
    unbinder.template1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_customized, "field \'llCustomized\' and method \'onClick\'");
    target.llCustomized = finder.castView(view, R.id.ll_customized, "field \'llCustomized\'");
    unbinder.customizedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_template, "field \'llTemplate\' and method \'onClick\'");
    target.llTemplate = finder.castView(view, R.id.ll_template, "field \'llTemplate\'");
    unbinder.templateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ratingbarAttitude = finder.castView((View) finder.findRequiredView(source, R.id.ratingbar_attitude, "field \'ratingbarAttitude\'"), R.id.ratingbar_attitude, "field \'ratingbarAttitude\'");
    target.tvCardGrade = finder.castView((View) finder.findRequiredView(source, R.id.tv_card_grade, "field \'tvCardGrade\'"), R.id.tv_card_grade, "field \'tvCardGrade\'");
    target.designerForwardingCountTv = finder.castView((View) finder.findRequiredView(source, R.id.designer_forwarding_count_tv, "field \'designerForwardingCountTv\'"), R.id.designer_forwarding_count_tv, "field \'designerForwardingCountTv\'");
    // The caller must keep this object and call unbind on it once to release the activity's views.
    return unbinder;
  }

  /**
   * Protected so that a binder for a subclass can return a bindings subclass that also releases
   * that subclass's own fields.
   */
  protected ViewBinderBindings<T> createUnbinder(T target) {
    return new ViewBinderBindings(target);
  }

  /**
   * Holds the bound target and the five views whose listeners it must clear. A null target also
   * marks that unbind has already run.
   */
  public static class ViewBinderBindings<T extends MarketingDetilRedesignActivity> implements Unbinder {
    private T target;

    View consultingView;

    View customized1View;

    View template1View;

    View customizedView;

    View templateView;

    protected ViewBinderBindings(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call throws instead of touching views
      // that were released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The target is released before the reference is cleared, so releaseTarget still gets the
      // live activity.
      releaseTarget(target);
      this.target = null;
    }

    /**
     * Mirrors bind field for field. For each clickable view, the listener is removed through the
     * stored view before the matching target field is nulled. Any binding added to bind needs a
     * matching line here.
     */
    protected void releaseTarget(T target) {
      target.viewpager = null;
      target.ivHeadImg = null;
      target.llHeadImg = null;
      target.designerNameTv = null;
      target.designerAddressIv = null;
      target.designerAddressTv = null;
      target.designerFocusIv = null;
      // Removing the listener drops the anonymous listener's captured reference to the target, so
      // the view no longer holds the activity.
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
      target.enterpriseName = null;
      customized1View.setOnClickListener(null);
      target.llCustomized1 = null;
      template1View.setOnClickListener(null);
      target.llTemplate1 = null;
      customizedView.setOnClickListener(null);
      target.llCustomized = null;
      templateView.setOnClickListener(null);
      target.llTemplate = null;
      target.ratingbarAttitude = null;
      target.tvCardGrade = null;
      target.designerForwardingCountTv = null;
    }
  }
}
