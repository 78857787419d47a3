/*
 * Connects the business-circle settings screen to its toolbar views. bind looks up seven required
 * views by id in source, casts each one to its field's type and stores it on the target. No
 * listeners are attached. The SetUnbinder from createUnbinder nulls those fields on unbind, and a
 * second unbind throws IllegalStateException.
 */
package com.selnodex.itop.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class MineBusinessCircleSet$$ViewBinder<T extends MineBusinessCircleSet> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder holds only the target, as no views need listeners removed later.
    SetUnbinder<T> unbinder = createUnbinder(target);
    // Stored as a plain View, so there is no cast step.
    target.defaultToolbarView = finder.findRequiredView(source, R.id.default_toolbar_view, "field 'defaultToolbarView'");
    target.returnBack = finder.castView(finder.findRequiredView(source, R.id.return_back, "field 'returnBack'"),R.id.return_back, "field 'returnBack'");
    target.toolbarRightImg = finder.castView(finder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg'"),R.id.toolbar_right_img, "field 'toolbarRightImg'");
    target.toolbarRightBtn = finder.castView(finder.findRequiredView(source, R.id.toolbar_right_btn, "field 'toolbarRightBtn'"),R.id.toolbar_right_btn, "field 'toolbarRightBtn'");
    target.toolbarRightTv = finder.castView(finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'"),R.id.toolbar_right_tv, "field 'toolbarRightTv'");
    target.toolbarTitle = finder.castView(finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"),R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarLayout = finder.castView(finder.findRequiredView(source, R.id.toolbar_layout, "field 'toolbarLayout'"), R.id.toolbar_layout, "field 'toolbarLayout'");
    return unbinder;
  }

  protected SetUnbinder<T> createUnbinder(T target) {
    return new SetUnbinder<>(target);
  }

  /**
   * Keeps the target until unbind; null afterwards.
   */
  public static class SetUnbinder<T extends MineBusinessCircleSet> implements Unbinder {
    private T target;
    protected SetUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against clearing twice.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      clearFields(target);
      target = null;
    }

    /**
     * Sets each of the seven fields bound in bind back to null.
     */
    protected void clearFields(T target) {
      target.defaultToolbarView = null;
      target.returnBack = null;
      target.toolbarRightImg = null;
      target.toolbarRightBtn = null;
      target.toolbarRightTv = null;
      target.toolbarTitle = null;
      target.toolbarLayout = null;
    }
  }
}
