/*
 * Binds the views of the opus settings layout to the activity's fields and attaches click handlers
 * to three of them. The click handlers call the activity's nextStep, changeProductImg and save.
 * bind returns a ViewUnbinder that keeps those three clickable views so it can remove their
 * listeners later. Calling unbind clears every bound field on the target and can only be done
 * once.
 */
package com.selnodex.itop.activity.mine.opus;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Binds by view id in a fixed order; each lookup is "required", so ButterKnife throws if the
 * layout lacks that id, and the message string names the field or method for that error.
 */
public class OpusSettingActivity$$ViewBinder<T extends OpusSettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so each clickable view can be recorded on it while binding proceeds; the
    // protected factory lets a subclass supply its own unbinder.
    ViewUnbinder<T> unbinder = createViewUnbinder(target);
    View view;
    // The field is declared as a plain View, so the found view is assigned without a castView
    // check.
    target.defaultToolbarView = (View) finder.findRequiredView(source, R.id.default_toolbar_view, "field 'defaultToolbarView'");

    view = (View) finder.findRequiredView(source, R.id.return_back, "field 'returnBack'");
    target.returnBack = (ImageView) finder.castView(view, R.id.return_back, "field 'returnBack'");

    view = (View) finder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg'");
    target.toolbarRightImg = (ImageView) finder.castView(view, R.id.toolbar_right_img, "field 'toolbarRightImg'");

    view = (View) finder.findRequiredView(source, R.id.toolbar_right_btn, "field 'toolbarRightBtn'");
    target.toolbarRightBtn = (LinearLayout) finder.castView(view, R.id.toolbar_right_btn, "field 'toolbarRightBtn'");

    view = (View) finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv' and method 'nextStep'");
    target.toolbarRightTv = (TextView) finder.castView(view, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
    // Kept on the unbinder because the activity field is nulled on unbind, yet the listener still
    // has to be detached from this exact view.
    unbinder.nextStepView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been handled, so a double tap triggers nextStep once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.nextStep();
      }
    });

    view = (View) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = (TextView) finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");

    view = (View) finder.findRequiredView(source, R.id.toolbar_layout, "field 'toolbarLayout'");
    target.toolbarLayout = (RelativeLayout) finder.castView(view, R.id.toolbar_layout, "field 'toolbarLayout'");

    view = (View) finder.findRequiredView(source, R.id.iv_product_img, "field 'ivProductImg' and method 'changeProductImg'");
    target.ivProductImg = (ImageView) finder.castView(view, R.id.iv_product_img, "field 'ivProductImg'");
    unbinder.changeImgView = view;
    // Tapping the product image starts the thumbnail picker in the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.changeProductImg();
      }
    });

    view = (View) finder.findRequiredView(source, R.id.et_product_title, "field 'etProductTitle'");
    target.etProductTitle = (EditText) finder.castView(view, R.id.et_product_title, "field 'etProductTitle'");

    view = (View) finder.findRequiredView(source, R.id.title_num_tv, "field 'titleNumTv'");
    target.titleNumTv = (TextView) finder.castView(view, R.id.title_num_tv, "field 'titleNumTv'");

    view = (View) finder.findRequiredView(source, R.id.comment_btn, "field 'commentBtn'");
    target.commentBtn = (LinearLayout) finder.castView(view, R.id.comment_btn, "field 'commentBtn'");

    view = (View) finder.findRequiredView(source, R.id.et_product_msg, "field 'etProductMsg'");
    target.etProductMsg = (EditText) finder.castView(view, R.id.et_product_msg, "field 'etProductMsg'");

    view = (View) finder.findRequiredView(source, R.id.msg_num_tv, "field 'msgNumTv'");
    target.msgNumTv = (TextView) finder.castView(view, R.id.msg_num_tv, "field 'msgNumTv'");

    view = (View) finder.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'save'");
    target.mTvSave = (TextView) finder.castView(view, R.id.tv_save, "field 'mTvSave'");
    unbinder.saveView = view;
    // Save runs through the same debounced path, so a quick double tap sends one submit rather
    // than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.save();
      }
    });
    return unbinder;
  }

  protected ViewUnbinder<T> createViewUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  /**
   * Holds the target until unbind, plus the three views whose click listeners must be cleared.
   */
  public static class ViewUnbinder<T extends OpusSettingActivity> implements Unbinder {
    private T target;

    View nextStepView;

    View changeImgView;

    View saveView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws, so callers must unbind exactly once.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(this.target);
      // Dropping the target reference is what marks the bindings as cleared for the check above.
      this.target = null;
    }

    /**
     * Nulls every field set in bind and removes the three click listeners, so the views stop
     * calling into a finished activity.
     */
    protected void clearViews(T target) {
      target.defaultToolbarView = null;
      target.returnBack = null;
      target.toolbarRightImg = null;
      target.toolbarRightBtn = null;
      nextStepView.setOnClickListener(null);
      target.toolbarRightTv = null;
      target.toolbarTitle = null;
      target.toolbarLayout = null;
      changeImgView.setOnClickListener(null);
      target.ivProductImg = null;
      target.etProductTitle = null;
      target.titleNumTv = null;
      target.commentBtn = null;
      target.etProductMsg = null;
      target.msgNumTv = null;
      saveView.setOnClickListener(null);
      target.mTvSave = null;
    }
  }
}
