/*
 * Binds the hot-search result screen's views to their fields. bind looks up each required id in
 * source through the Finder, casts the view to the field's type and assigns it on target. The back
 * button view also gets a debouncing click listener that calls target.onClick. The returned
 * ViewUnbinder keeps that view so unbind can detach the listener and null every bound field; it
 * can be used only once.
 */
package com.selnodex.itop.activity.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class HotSearchResultActivity$$ViewBinder<T extends HotSearchResultActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so the back button view can be stored on it as
    // soon as it is found.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    target.defaultToolbarView = (View) finder.findRequiredView(source, R.id.default_toolbar_view, "field 'defaultToolbarView'");
    // One lookup serves both the field and the click handler, so the description names both; this
    // text is what gets reported if the id is missing from the layout.
    View view = (View) finder.findRequiredView(source, R.id.return_back, "field 'returnBack' and method 'onClick'");
    target.returnBack = (ImageView) finder.castView(view, R.id.return_back, "field 'returnBack'");
    // Stored so clearFields can remove the listener later, even after target.returnBack has been
    // nulled.
    unbinder.returnBackView = view;
    // Butter Knife's debouncing listener drops repeated clicks that arrive in quick succession, so
    // a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.toolbarRightImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg'"), R.id.toolbar_right_img,
        "field 'toolbarRightImg'");
    target.toolbarRightBtn = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_right_btn, "field 'toolbarRightBtn'"), R.id.toolbar_right_btn,
        "field 'toolbarRightBtn'");
    target.toolbarRightTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'"), R.id.toolbar_right_tv,
        "field 'toolbarRightTv'");
    target.toolbarTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title,
        "field 'toolbarTitle'");
    target.toolbarLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_layout, "field 'toolbarLayout'"),
        R.id.toolbar_layout, "field 'toolbarLayout'");
    target.container = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.container, "field 'container'"), R.id.container,
        "field 'container'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own unbinder type with extra fields to clear.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  public static class ViewUnbinder<T extends HotSearchResultActivity> implements Unbinder {
    /**
     * Package-private so bind can assign it directly.
     */
    View returnBackView;

    private T target;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Nulling target after clearing marks the unbinder as spent, so a second unbind call throws
      // here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Removes the click listener through the saved view rather than through the field, then nulls
     * each field that bind assigned.
     */
    protected void clearFields(T target) {
      target.defaultToolbarView = null;
      returnBackView.setOnClickListener(null);
      target.returnBack = null;
      target.toolbarRightImg = null;
      target.toolbarRightBtn = null;
      target.toolbarRightTv = null;
      target.toolbarTitle = null;
      target.toolbarLayout = null;
      target.container = null;
    }
  }
}
