/*
 * Looks up each view that the details activity declares with @BindView and stores it in the
 * matching activity field, then returns an unbinder that sets those same fields back to null. bind
 * does every lookup in one pass and returns the ActivityUnbinder made by createUnbinder. Calling
 * unbind once clears the fields and releases the activity, and calling it a second time throws.
 */
package com.selnodex.itop.activity.custom.enterprise;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class EnterpriseDirectionalDetailsActivity$$ViewBinder<T extends EnterpriseDirectionalDetailsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and keeps the target, so a later unbind clears
    // exactly the object these lookups fill.
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    // The toolbar title and pager use R constants like the other views, so these two lookups
    // follow a change to those R.id values.
    target.mToolbarTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'"), R.id.toolbar_title, "field 'mToolbarTitle'");
    // The quoted field name is used only in the error message when the id is missing from the
    // source or the view has the wrong type; Butter Knife's findRequiredView and castView throw in
    // those cases.
    target.mTabs = (TabLayout) finder.castView((View) finder.findRequiredView(source, R.id.tabs, "field 'mTabs'"), R.id.tabs, "field 'mTabs'");
    target.mViewpager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.viewpager, "field 'mViewpager'"), R.id.viewpager, "field 'mViewpager'");
    target.mIvOrder = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_order, "field 'mIvOrder'"), R.id.iv_order, "field 'mIvOrder'");
    target.mTvOrder = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_order, "field 'mTvOrder'"), R.id.tv_order, "field 'mTvOrder'");
    target.mTvEdit = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_edit, "field 'mTvEdit'"), R.id.tv_edit, "field 'mTvEdit'");
    target.mTvTrusteeship = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_trusteeship, "field 'mTvTrusteeship'"), R.id.tv_trusteeship, "field 'mTvTrusteeship'");
    target.mTvDelete = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete'"), R.id.tv_delete, "field 'mTvDelete'");
    target.mLlBottom = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_bottom, "field 'mLlBottom'"), R.id.ll_bottom, "field 'mLlBottom'");
    target.mTvEdit1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_edit1, "field 'mTvEdit1'"), R.id.tv_edit1, "field 'mTvEdit1'");
    target.mTvShelf = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_shelf, "field 'mTvShelf'"), R.id.tv_shelf, "field 'mTvShelf'");
    target.mTvTrusteeship1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_trusteeship1, "field 'mTvTrusteeship1'"), R.id.tv_trusteeship1, "field 'mTvTrusteeship1'");
    target.mTvDelete1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_delete1, "field 'mTvDelete1'"), R.id.tv_delete1, "field 'mTvDelete1'");
    target.mLlBottom1 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_bottom1, "field 'mLlBottom1'"), R.id.ll_bottom1, "field 'mLlBottom1'");
    // The returned unbinder is the only route back to clearing these fields, so the caller must
    // keep it until the views are released.
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return its own unbinder, one that also clears fields
   * added by a subclass activity.
   */
  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<>(target);
  }

  /**
   * Static, so the unbinder holds only the activity and no reference to the binder that created
   * it.
   */
  public static class ActivityUnbinder<T extends EnterpriseDirectionalDetailsActivity> implements Unbinder {
    /**
     * Becomes null after the first unbind, which is how a repeated call is detected.
     */
    private T target;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind fails loudly instead of clearing an already released activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // Dropping the reference lets the activity be garbage-collected even if this unbinder
      // outlives it.
      target = null;
    }

    /**
     * Must list the same fields that bind assigns; a field bound there but missing here keeps its
     * view after unbind.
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
