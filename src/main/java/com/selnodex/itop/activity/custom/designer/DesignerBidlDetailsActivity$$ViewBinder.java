/*
 * Binds every view field of the order details activity from its layout and returns an unbinder
 * that clears those fields again. bind looks each view up by id in the source with
 * findRequiredView, casts it to the field's type where needed, and assigns it to the target. The
 * returned ViewUnbinder holds the target until unbind nulls the same set of fields. bind has to
 * run before the activity reads any of these fields, and unbind can succeed only once.
 */
package com.selnodex.itop.activity.custom.designer;

import android.view.View;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

/**
 * Works for any subclass of the details activity, since the bounded type parameter gives direct
 * access to its package-visible fields.
 */
public class DesignerBidlDetailsActivity$$ViewBinder<T extends DesignerBidlDetailsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made through an overridable factory, so a subclass can return its own
    // ViewUnbinder that also clears extra fields.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView treats the id as mandatory, so a layout without it fails the whole bind
    // with a message naming the field. castView then checks the view against the field's declared
    // type, so a changed widget type fails here rather than at first use.
    target.mToolbarTitle = finder.castView((View) finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'"), R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mTabs = finder.castView((View) finder.findRequiredView(source, R.id.tabs, "field 'mTabs'"), R.id.tabs, "field 'mTabs'");
    target.mViewpager = finder.castView((View) finder.findRequiredView(source, R.id.viewpager, "field 'mViewpager'"), R.id.viewpager, "field 'mViewpager'");
    target.mIvOrder = finder.castView((View) finder.findRequiredView(source, R.id.iv_order, "field 'mIvOrder'"), R.id.iv_order, "field 'mIvOrder'");
    target.mTvOrder = finder.castView((View) finder.findRequiredView(source, R.id.tv_order, "field 'mTvOrder'"), R.id.tv_order, "field 'mTvOrder'");
    // The field is a plain View, so the lookup result is assigned without a castView check.
    target.mDefaultToolbarView = (View) finder.findRequiredView(source, R.id.default_toolbar_view, "field 'mDefaultToolbarView'");
    target.mReturnBack = finder.castView((View) finder.findRequiredView(source, R.id.return_back, "field 'mReturnBack'"), R.id.return_back, "field 'mReturnBack'");
    target.mToolbarRightImg = finder.castView((View) finder.findRequiredView(source, R.id.toolbar_right_img, "field 'mToolbarRightImg'"), R.id.toolbar_right_img, "field 'mToolbarRightImg'");
    target.mToolbarRightBtn = finder.castView((View) finder.findRequiredView(source, R.id.toolbar_right_btn, "field 'mToolbarRightBtn'"), R.id.toolbar_right_btn, "field 'mToolbarRightBtn'");
    target.mToolbarRightTv = finder.castView((View) finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'mToolbarRightTv'"), R.id.toolbar_right_tv, "field 'mToolbarRightTv'");
    target.mToolbarLayout = finder.castView((View) finder.findRequiredView(source, R.id.toolbar_layout, "field 'mToolbarLayout'"), R.id.toolbar_layout, "field 'mToolbarLayout'");
    target.mLlOrder = finder.castView((View) finder.findRequiredView(source, R.id.ll_order, "field 'mLlOrder'"), R.id.ll_order, "field 'mLlOrder'");
    target.mLlBottom = finder.castView((View) finder.findRequiredView(source, R.id.ll_bottom, "field 'mLlBottom'"), R.id.ll_bottom, "field 'mLlBottom'");
    target.mTvEdit = finder.castView((View) finder.findRequiredView(source, R.id.tv_edit, "field 'mTvEdit'"), R.id.tv_edit, "field 'mTvEdit'");
    target.mTvTrusteeship = finder.castView((View) finder.findRequiredView(source, R.id.tv_trusteeship, "field 'mTvTrusteeship'"), R.id.tv_trusteeship, "field 'mTvTrusteeship'");
    target.mTvDelete = finder.castView((View) finder.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete'"), R.id.tv_delete, "field 'mTvDelete'");
    target.mTvEdit1 = finder.castView((View) finder.findRequiredView(source, R.id.tv_edit1, "field 'mTvEdit1'"), R.id.tv_edit1, "field 'mTvEdit1'");
    target.mTvShelf = finder.castView((View) finder.findRequiredView(source, R.id.tv_shelf, "field 'mTvShelf'"), R.id.tv_shelf, "field 'mTvShelf'");
    target.mTvTrusteeship1 = finder.castView((View) finder.findRequiredView(source, R.id.tv_trusteeship1, "field 'mTvTrusteeship1'"), R.id.tv_trusteeship1, "field 'mTvTrusteeship1'");
    target.mTvDelete1 = finder.castView((View) finder.findRequiredView(source, R.id.tv_delete1, "field 'mTvDelete1'"), R.id.tv_delete1, "field 'mTvDelete1'");
    target.mLlBottom1 = finder.castView((View) finder.findRequiredView(source, R.id.ll_bottom1, "field 'mLlBottom1'"), R.id.ll_bottom1, "field 'mLlBottom1'");
    // The caller keeps this object and calls unbind once, when the bound views must no longer be
    // held.
    return unbinder;
  }

  /**
   * Every bind call gets a fresh unbinder tied to that one target.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<T>(target);
  }

  /**
   * Owns the only reference to the target that the binder keeps after bind returns.
   */
  public static class ViewUnbinder<T extends DesignerBidlDetailsActivity> implements Unbinder {
    /**
     * A null target means the bindings have already been cleared.
     */
    private T target;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of silently doing nothing, which exposes a double release.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      // Dropping the reference lets the activity be collected even while the unbinder is still
      // held.
      target = null;
    }

    /**
     * Must null exactly the fields that bind assigns: a new bound field needs a line both here and
     * in bind.
     */
    protected void unbindFields(T target) {
      target.mToolbarTitle = null;
      target.mTabs = null;
      target.mViewpager = null;
      target.mIvOrder = null;
      target.mTvOrder = null;
      target.mDefaultToolbarView = null;
      target.mReturnBack = null;
      target.mToolbarRightImg = null;
      target.mToolbarRightBtn = null;
      target.mToolbarRightTv = null;
      target.mToolbarLayout = null;
      target.mLlOrder = null;
      target.mLlBottom = null;
      target.mTvEdit = null;
      target.mTvTrusteeship = null;
      target.mTvDelete = null;
      target.mTvEdit1 = null;
      target.mTvShelf = null;
      target.mTvTrusteeship1 = null;
      target.mTvDelete1 = null;
      target.mLlBottom1 = null;
    }
  }
}
