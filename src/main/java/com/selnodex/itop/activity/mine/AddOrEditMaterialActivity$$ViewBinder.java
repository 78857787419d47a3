/*
 * Connects the material add/edit screen's views to the activity's fields and sends their clicks to
 * the activity's single onClick handler, then undoes both on unbind. bind looks up each required
 * view in the source and casts it into the matching field. For each clickable view it also records
 * the view in an ActivityBindings holder and attaches a debouncing listener. The holder keeps the
 * target until unbind, which clears the fields and detaches the recorded listeners. A second
 * unbind throws, because by then the target is null.
 */
package com.selnodex.itop.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;
import com.zhy.view.flowlayout.TagFlowLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

/**
 * T is bounded by the activity type, so a subclass of the activity can be bound with the same
 * wiring and the same field names.
 */
public class AddOrEditMaterialActivity$$ViewBinder<T extends AddOrEditMaterialActivity> implements ViewBinder<T> {
  /**
   * The description strings passed to findRequiredView and castView are what the finder reports
   * when a view id is absent from the source or the view has the wrong type.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The holder is created before any lookup so that each clickable view can be recorded as soon
    // as it is found.
    ActivityBindings<T> bindings = createBindings(target);
    View view;
    target.mToolbarTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'"), R.id.toolbar_title, "field 'mToolbarTitle'");
    // One lookup serves both the field cast and the listener, because the same view is both a
    // field and a click target.
    view = (View) finder.findRequiredView(source, R.id.toolbar_rightTv, "field 'mToolbarRightTv' and method 'onClick'");
    target.mToolbarRightTv = (TextView) finder.castView(view, R.id.toolbar_rightTv, "field 'mToolbarRightTv'");
    // Recording the view here is what lets clearFields remove its listener later. A clickable view
    // wired here without a matching holder field would keep its listener after unbind.
    bindings.toolbarRightView = view;
    // Every listener forwards to the same target.onClick, where the view id selects the action.
    // The debouncing base class calls doClick instead of onClick directly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.mEtName = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_name, "field 'mEtName'"), R.id.et_name, "field 'mEtName'");
    view = (View) finder.findRequiredView(source, R.id.tv_type, "field 'mTvType' and method 'onClick'");
    target.mTvType = (TextView) finder.castView(view, R.id.tv_type, "field 'mTvType'");
    bindings.typeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_style, "field 'mTvStyle' and method 'onClick'");
    target.mTvStyle = (TextView) finder.castView(view, R.id.tv_style, "field 'mTvStyle'");
    bindings.styleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.mEtPrice = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_price, "field 'mEtPrice'"), R.id.et_price, "field 'mEtPrice'");
    target.mEtTable = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_table, "field 'mEtTable'"), R.id.et_table, "field 'mEtTable'");
    target.mTvTableCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_table_count, "field 'mTvTableCount'"), R.id.tv_table_count, "field 'mTvTableCount'");
    view = (View) finder.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onClick'");
    target.mTvConfirm = (TextView) finder.castView(view, R.id.tv_confirm, "field 'mTvConfirm'");
    bindings.confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.mIvCoverImg = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fl_cover_img, "field 'mIvCoverImg'"), R.id.fl_cover_img, "field 'mIvCoverImg'");
    view = (View) finder.findRequiredView(source, R.id.iv_img_bg, "field 'mIvImgBg' and method 'onClick'");
    target.mIvImgBg = (ImageView) finder.castView(view, R.id.iv_img_bg, "field 'mIvImgBg'");
    bindings.coverBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_img_icon, "field 'mIvImgIcon' and method 'onClick'");
    target.mIvImgIcon = (ImageView) finder.castView(view, R.id.iv_img_icon, "field 'mIvImgIcon'");
    bindings.coverIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.fl_material, "field 'mFlMaterial' and method 'onClick'");
    target.mFlMaterial = (FrameLayout) finder.castView(view, R.id.fl_material, "field 'mFlMaterial'");
    bindings.materialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_material_img_bg, "field 'mIvMaterialImgBg' and method 'onClick'");
    target.mIvMaterialImgBg = (ImageView) finder.castView(view, R.id.iv_material_img_bg, "field 'mIvMaterialImgBg'");
    bindings.materialBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_material_img_icon, "field 'mIvMaterialImgIcon' and method 'onClick'");
    target.mIvMaterialImgIcon = (ImageView) finder.castView(view, R.id.iv_material_img_icon, "field 'mIvMaterialImgIcon'");
    bindings.materialIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.mTagFlowLayout = (TagFlowLayout) finder.castView((View) finder.findRequiredView(source, R.id.tagFlow, "field 'mTagFlowLayout'"), R.id.tagFlow, "field 'mTagFlowLayout'");
    // iv_type, iv_style and tv_cover are bound only for clicks and get no activity field, so only
    // their listeners are recorded in the holder.
    view = (View) finder.findRequiredView(source, R.id.iv_type, "method 'onClick'");
    bindings.typeIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_style, "method 'onClick'");
    bindings.styleIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_cover, "method 'onClick'");
    bindings.coverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The caller must keep this holder, because it is the only way to detach these listeners and
    // clear the fields later.
    return bindings;
  }


  /**
   * This is a protected factory so a subclass binder can return its own holder type.
   */
  protected ActivityBindings<T> createBindings(final T target) {
    return new ActivityBindings<T>(target);
  }

  /**
   * Holds the clickable views so their listeners can be cleared on unbind.
   */
  public static class ActivityBindings<T extends AddOrEditMaterialActivity> implements Unbinder {
    /**
     * Each of these twelve fields holds one clickable view set during bind. clearFields
     * dereferences all of them, so it assumes bind completed.
     */
    View toolbarRightView;
    View typeView;
    View styleView;
    View confirmView;
    View coverBgView;
    View coverIconView;
    View materialView;
    View materialBgView;
    View materialIconView;
    View typeIconView;
    View styleIconView;
    View coverView;

    /**
     * The target stays non-null from construction until unbind, and its null value doubles as the
     * "already unbound" marker.
     */
    private T target;

    protected ActivityBindings(final T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice is reported as an error rather than ignored.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // The target is cleared only after clearFields succeeds, so a failure inside clearFields
      // leaves the holder still bound.
      target = null;
    }

    /**
     * Listeners are detached from the recorded views, and the activity's fields are set to null.
     * Views bound only for clicks have just their listener removed.
     */
    protected void clearFields(final T activity) {
      activity.mToolbarTitle = null;
      toolbarRightView.setOnClickListener(null);
      activity.mToolbarRightTv = null;
      activity.mEtName = null;
      typeView.setOnClickListener(null);
      activity.mTvType = null;
      styleView.setOnClickListener(null);
      activity.mTvStyle = null;
      activity.mEtPrice = null;
      activity.mEtTable = null;
      activity.mTvTableCount = null;
      confirmView.setOnClickListener(null);
      activity.mTvConfirm = null;
      activity.mIvCoverImg = null;
      coverBgView.setOnClickListener(null);
      activity.mIvImgBg = null;
      coverIconView.setOnClickListener(null);
      activity.mIvImgIcon = null;
      materialView.setOnClickListener(null);
      activity.mFlMaterial = null;
      materialBgView.setOnClickListener(null);
      activity.mIvMaterialImgBg = null;
      materialIconView.setOnClickListener(null);
      activity.mIvMaterialImgIcon = null;
      activity.mTagFlowLayout = null;
      typeIconView.setOnClickListener(null);
      styleIconView.setOnClickListener(null);
      coverView.setOnClickListener(null);
    }
  }
}
