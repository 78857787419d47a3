/*
 * Binds the fourteen view fields of DesignerPendingDetailsActivity to views found by resource id,
 * and later clears them. bind looks up each view in the source, casts it to the field's type and
 * assigns it. It then returns an ActivityUnbinder that holds the target, and one call to unbind on
 * it sets the same fields back to null.
 */
package com.selnodex.itop.activity.custom.designer;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

/**
 * Works for the activity and any subclass of it, so bound fields are reached through the declared
 * activity type.
 */
public class DesignerPendingDetailsActivity$$ViewBinder<T extends DesignerPendingDetailsActivity> implements ViewBinder<T> {
  /**
   * Every lookup is required: Butter Knife's Finder fails with the quoted field description when
   * the id is missing from the source or the view has another type. Binding stops at that field,
   * and the fields after it stay unassigned.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, through an overridable factory, so a subclass
    // binder can supply its own ActivityUnbinder.
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'mTabs'");
    target.mTabs = finder.castView(view, R.id.tabs, "field 'mTabs'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewpager'");
    target.mViewpager = finder.castView(view, R.id.viewpager, "field 'mViewpager'");
    view = finder.findRequiredView(source, R.id.iv_order, "field 'mIvOrder'");
    target.mIvOrder = finder.castView(view, R.id.iv_order, "field 'mIvOrder'");
    view = finder.findRequiredView(source, R.id.tv_order, "field 'mTvOrder'");
    target.mTvOrder = finder.castView(view, R.id.tv_order, "field 'mTvOrder'");
    view = finder.findRequiredView(source, R.id.tv_edit, "field 'mTvEdit'");
    target.mTvEdit = finder.castView(view, R.id.tv_edit, "field 'mTvEdit'");
    view = finder.findRequiredView(source, R.id.tv_trusteeship, "field 'mTvTrusteeship'");
    target.mTvTrusteeship = finder.castView(view, R.id.tv_trusteeship, "field 'mTvTrusteeship'");
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete'");
    target.mTvDelete = finder.castView(view, R.id.tv_delete, "field 'mTvDelete'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'mLlBottom'");
    target.mLlBottom = finder.castView(view, R.id.ll_bottom, "field 'mLlBottom'");
    view = finder.findRequiredView(source, R.id.tv_edit1, "field 'mTvEdit1'");
    target.mTvEdit1 = finder.castView(view, R.id.tv_edit1, "field 'mTvEdit1'");
    view = finder.findRequiredView(source, R.id.tv_shelf, "field 'mTvShelf'");
    target.mTvShelf = finder.castView(view, R.id.tv_shelf, "field 'mTvShelf'");
    view = finder.findRequiredView(source, R.id.tv_trusteeship1, "field 'mTvTrusteeship1'");
    target.mTvTrusteeship1 = finder.castView(view, R.id.tv_trusteeship1, "field 'mTvTrusteeship1'");
    view = finder.findRequiredView(source, R.id.tv_delete1, "field 'mTvDelete1'");
    target.mTvDelete1 = finder.castView(view, R.id.tv_delete1, "field 'mTvDelete1'");
    view = finder.findRequiredView(source, R.id.ll_bottom1, "field 'mLlBottom1'");
    target.mLlBottom1 = finder.castView(view, R.id.ll_bottom1, "field 'mLlBottom1'");
    return unbinder;
  }

  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<T>(target);
  }

  /**
   * Holds the bound activity until unbind runs; this field is its only link to the activity, and
   * unbind drops it.
   */
  public static class ActivityUnbinder<T extends DesignerPendingDetailsActivity> implements Unbinder {
    private T target;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A null target means unbind already ran, so a second call throws instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    /**
     * Must list the same fields that bind assigns; a field added to bind but not here keeps its
     * view after unbinding.
     */
    protected void clearFields(T target) {
      target.mToolbarTitle = null;
      target.mTabs = null;
      target.mViewpager = null;
      target.mIvOrder = null;
      target.mTvOrder = null;
      target.mTvEdit = null;
      target.mTvTrusteeship = null;
      target.mTvDelete = null;
      target.mLlBottom = null;
      target.mTvEdit1 = null;
      target.mTvShelf = null;
      target.mTvTrusteeship1 = null;
      target.mTvDelete1 = null;
      target.mLlBottom1 = null;
    }
  }
}
