/*
 * Connects the RuzhuApplyForActivity view fields to their layout views, and later clears them.
 * bind looks up each of the twelve ids in the source through the Finder, casts each view to its
 * field's type and stores it on the target. It then returns an ActivityUnbinder that holds the
 * same target, whose unbind nulls every field set here.
 */
package com.selnodex.itop.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

/**
 * Fields are written directly on the target, so each one must be visible to this class and not
 * private.
 */
public class RuzhuApplyForActivity$$ViewBinder<T extends RuzhuApplyForActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first but returned only after every lookup succeeds. A failing
    // lookup throws out of bind, and the fields assigned before it stay set.
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent, and the quoted field name goes into that
    // error. defaultToolbarView is a plain View, so it skips the castView step the other fields
    // use.
    view = (View) finder.findRequiredView(source, R.id.default_toolbar_view, "field 'defaultToolbarView'");
    target.defaultToolbarView = view;
    view = (View) finder.findRequiredView(source, R.id.return_back, "field 'returnBack'");
    target.returnBack = (ImageView) finder.castView(view, R.id.return_back, "field 'returnBack'");
    view = (View) finder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg'");
    target.toolbarRightImg = (ImageView) finder.castView(view, R.id.toolbar_right_img, "field 'toolbarRightImg'");
    view = (View) finder.findRequiredView(source, R.id.toolbar_right_btn, "field 'toolbarRightBtn'");
    target.toolbarRightBtn = (LinearLayout) finder.castView(view, R.id.toolbar_right_btn, "field 'toolbarRightBtn'");
    view = (View) finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
    target.toolbarRightTv = (TextView) finder.castView(view, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
    view = (View) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = (TextView) finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = (View) finder.findRequiredView(source, R.id.toolbar_layout, "field 'toolbarLayout'");
    target.toolbarLayout = (RelativeLayout) finder.castView(view, R.id.toolbar_layout, "field 'toolbarLayout'");
    view = (View) finder.findRequiredView(source, R.id.submit_btn, "field 'submitBtn'");
    target.submitBtn = (TextView) finder.castView(view, R.id.submit_btn, "field 'submitBtn'");
    view = (View) finder.findRequiredView(source, R.id.iv_status, "field 'ivStatus'");
    target.ivStatus = (ImageView) finder.castView(view, R.id.iv_status, "field 'ivStatus'");
    view = (View) finder.findRequiredView(source, R.id.tv_status_name, "field 'tvStatusName'");
    target.tvStatusName = (TextView) finder.castView(view, R.id.tv_status_name, "field 'tvStatusName'");
    view = (View) finder.findRequiredView(source, R.id.tv_message, "field 'tvMessage'");
    target.tvMessage = (TextView) finder.castView(view, R.id.tv_message, "field 'tvMessage'");
    view = (View) finder.findRequiredView(source, R.id.tv_message_view, "field 'tvMessageView'");
    target.tvMessageView = (TextView) finder.castView(view, R.id.tv_message_view, "field 'tvMessageView'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own unbinder that clears extra fields.
   */
  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<T>(target);
  }

  /**
   * Holds the target only until unbind, then drops the reference.
   */
  public static class ActivityUnbinder<T extends RuzhuApplyForActivity> implements Unbinder {
    private T target;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws instead of doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      // Set to null after clearViews, so the check above catches any repeat call.
      target = null;
    }

    /**
     * Must null exactly the fields that bind sets; a view added to bind but not here stays
     * referenced after unbinding.
     */
    protected void clearViews(T target) {
      target.defaultToolbarView = null;
      target.returnBack = null;
      target.toolbarRightImg = null;
      target.toolbarRightBtn = null;
      target.toolbarRightTv = null;
      target.toolbarTitle = null;
      target.toolbarLayout = null;
      target.submitBtn = null;
      target.ivStatus = null;
      target.tvStatusName = null;
      target.tvMessage = null;
      target.tvMessageView = null;
    }
  }
}
