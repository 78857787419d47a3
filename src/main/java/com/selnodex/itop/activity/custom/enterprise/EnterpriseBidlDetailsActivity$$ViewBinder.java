/*
 * Wires the views of EnterpriseBidlDetailsActivity's layout into that activity's fields and
 * returns an Unbinder that releases them again. bind looks up each view by resource ID in source,
 * casts it to the field's declared type and stores it on the target. The returned Binding keeps a
 * reference to the target so that unbind can null those same fields later. unbind may be called
 * only once per binding.
 */
package com.selnodex.itop.activity.custom.enterprise;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class EnterpriseBidlDetailsActivity$$ViewBinder<T extends EnterpriseBidlDetailsActivity> implements ViewBinder<T> {
  /**
   * The Binding is created before any lookup, so the Unbinder exists first. Each lookup uses
   * findRequiredView, which throws when the ID is absent from source. A missing view therefore
   * stops binding partway, with the fields bound before it already assigned. The quoted field name
   * is only used as the description in that error message.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    Binding<T> binding = createBinding(target);
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    // castView converts the found view to the field's type; a view of a different class fails
    // here, and the error carries the same field description.
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'mTabs'");
    target.mTabs = finder.castView(view, R.id.tabs, "field 'mTabs'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewpager'");
    target.mViewpager = finder.castView(view, R.id.viewpager, "field 'mViewpager'");
    view = finder.findRequiredView(source, R.id.iv_order, "field 'mIvOrder'");
    target.mIvOrder = finder.castView(view, R.id.iv_order, "field 'mIvOrder'");
    view = finder.findRequiredView(source, R.id.tv_order, "field 'mTvOrder'");
    target.mTvOrder = finder.castView(view, R.id.tv_order, "field 'mTvOrder'");
    view = finder.findRequiredView(source, R.id.default_toolbar_view, "field 'mDefaultToolbarView'");
    // mDefaultToolbarView is declared as a plain View, so the found view is stored directly
    // without a cast.
    target.mDefaultToolbarView = view;
    view = finder.findRequiredView(source, R.id.return_back, "field 'mReturnBack'");
    target.mReturnBack = finder.castView(view, R.id.return_back, "field 'mReturnBack'");
    view = finder.findRequiredView(source, R.id.toolbar_right_img, "field 'mToolbarRightImg'");
    target.mToolbarRightImg = finder.castView(view, R.id.toolbar_right_img, "field 'mToolbarRightImg'");
    view = finder.findRequiredView(source, R.id.toolbar_right_btn, "field 'mToolbarRightBtn'");
    target.mToolbarRightBtn = finder.castView(view, R.id.toolbar_right_btn, "field 'mToolbarRightBtn'");
    view = finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'mToolbarRightTv'");
    target.mToolbarRightTv = finder.castView(view, R.id.toolbar_right_tv, "field 'mToolbarRightTv'");
    view = finder.findRequiredView(source, R.id.toolbar_layout, "field 'mToolbarLayout'");
    target.mToolbarLayout = finder.castView(view, R.id.toolbar_layout, "field 'mToolbarLayout'");
    view = finder.findRequiredView(source, R.id.ll_order, "field 'mLlOrder'");
    target.mLlOrder = finder.castView(view, R.id.ll_order, "field 'mLlOrder'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'mLlBottom'");
    target.mLlBottom = finder.castView(view, R.id.ll_bottom, "field 'mLlBottom'");
    view = finder.findRequiredView(source, R.id.tv_edit, "field 'mTvEdit'");
    target.mTvEdit = finder.castView(view, R.id.tv_edit, "field 'mTvEdit'");
    view = finder.findRequiredView(source, R.id.tv_trusteeship, "field 'mTvTrusteeship'");
    target.mTvTrusteeship = finder.castView(view, R.id.tv_trusteeship, "field 'mTvTrusteeship'");
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete'");
    target.mTvDelete = finder.castView(view, R.id.tv_delete, "field 'mTvDelete'");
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
    return binding;
  }

  /**
   * Protected so that a subclass binder can return a Binding subclass whose clearFields also nulls
   * its own extra fields.
   */
  protected Binding<T> createBinding(T target) {
    return new Binding<>(target);
  }

  /**
   * Holds the bound activity until unbind; a null target doubles as the marker that this binding
   * was already released.
   */
  public static class Binding<T extends EnterpriseBidlDetailsActivity> implements Unbinder {
    private T target;

    protected Binding(T target) {
      this.target = target;
    }

    /**
     * A second call finds target null and throws IllegalStateException instead of clearing again.
     * clearFields runs before target is dropped because it needs the reference.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Nulls every field that bind assigns, 21 in all, so the activity no longer holds the views.
     * When a view is added to bind, it must be added here too.
     */
    protected void clearFields(T target) {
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
