/*
 * Connects the material share screen to its layout: each required view is looked up by id in
 * source, cast to the field's type and stored on the target, and three of them get click listeners
 * that call target.onClick. The unbinder from createUnbinder is made first so that each clickable
 * view can be recorded on it as soon as it is found. unbind later uses those stored views to
 * remove the listeners and nulls the target fields. A second unbind throws IllegalStateException.
 * createUnbinder is protected so a subclass can supply its own unbinder.
 */
package com.selnodex.itop.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class MaterialShareActivity$$ViewBinder<T extends MaterialShareActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    ShareUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.mToolbarTitle = finder.castView(finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'"),R.id.toolbar_title, "field 'mToolbarTitle'");
    // The description names both the field and the onClick method because this one view serves
    // both; it is the text the lookup reports if the view is absent.
    view = finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'mToolbarRightTv' and method 'onClick'");
    target.mToolbarRightTv = finder.castView(view, R.id.toolbar_right_tv, "field 'mToolbarRightTv'");
    // The view is kept on the unbinder, not just the target, so clearFields can still detach its
    // listener after the field itself is set to null.
    unbinder.toolbarRightView = view;
    // The debouncing listener drops a click that follows another in quick succession, so a double
    // tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.mEtShareTitle = finder.castView(finder.findRequiredView(source, R.id.et_share_title, "field 'mEtShareTitle'"),R.id.et_share_title, "field 'mEtShareTitle'");
    target.mEtProductMsg = finder.castView(finder.findRequiredView(source, R.id.et_share_msg, "field 'mEtProductMsg'"),R.id.et_share_msg, "field 'mEtProductMsg'");
    target.mMsgNumTv = finder.castView(finder.findRequiredView(source, R.id.msg_num_tv, "field 'mMsgNumTv'"),R.id.msg_num_tv, "field 'mMsgNumTv'");
    view = finder.findRequiredView(source, R.id.iv_share, "field 'mIvShare' and method 'onClick'");
    target.mIvShare = finder.castView(view, R.id.iv_share, "field 'mIvShare'");
    unbinder.ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // This view has no field on the target; the unbinder's reference is the only way to clear its
    // listener later.
    view = finder.findRequiredView(source, R.id.tv_click_share_picture, "method 'onClick'");
    unbinder.pictureButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    return unbinder;
  }

  protected ShareUnbinder<T> createUnbinder(T target) {
    return new ShareUnbinder<>(target);
  }

  /**
   * Holds the target until unbind. The null target field marks the bindings as already cleared.
   */
  public static class ShareUnbinder<T extends MaterialShareActivity> implements Unbinder {
    private T target;
    View toolbarRightView;
    View ivShareView;
    View pictureButtonView;

    protected ShareUnbinder(T target) {  this.target = target;  }

    @Override
    public final void unbind() {
      if (target == null)  throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // Dropping the reference lets the activity be collected and makes a repeated unbind fail at
      // the check above.
      target = null;
    }

    /**
     * The listeners are removed as well as the fields cleared, so a late click on a retained view
     * cannot call onClick on a released activity.
     */
    protected void clearFields(T target) {
      target.mToolbarTitle = null;
      toolbarRightView.setOnClickListener(null);
      target.mToolbarRightTv = null;
      target.mEtShareTitle = null;
      target.mEtProductMsg = null;
      target.mMsgNumTv = null;
      ivShareView.setOnClickListener(null);
      target.mIvShare = null;
      pictureButtonView.setOnClickListener(null);
    }
  }
}
