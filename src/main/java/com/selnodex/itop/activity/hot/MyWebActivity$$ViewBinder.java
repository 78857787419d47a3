/*
 * Binds the toolbar views, progress bar and WebView of the web page screen onto a MyWebActivity
 * and clears them again on unbind. bind looks up each required view by resource id, casts it to
 * the field's type and assigns it. No listeners are attached, so the returned unbinder keeps only
 * the target. A second call to unbind throws, because the first call nulls the target.
 */
package com.selnodex.itop.activity.hot;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class MyWebActivity$$ViewBinder<T extends MyWebActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source
  ) {
    MyWebViewUnbinder<T> unbinder = createUnbinder(target);
    target.defaultToolbarView = finder.findRequiredView(source, R.id.default_toolbar_view, "field 'defaultToolbarView'");
    target.returnBack = (ImageView) finder.castView(finder.findRequiredView(source, R.id.return_back, "field 'returnBack'"), R.id.return_back, "field 'returnBack'");
    target.toolbarRightImg = (ImageView) finder.castView(finder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg'"), R.id.toolbar_right_img, "field 'toolbarRightImg'");
    target.toolbarRightBtn = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.toolbar_right_btn, "field 'toolbarRightBtn'"), R.id.toolbar_right_btn, "field 'toolbarRightBtn'");
    target.toolbarRightTv = (TextView) finder.castView(finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'"), R.id.toolbar_right_tv, "field 'toolbarRightTv'");
    target.toolbarTitle = (TextView) finder.castView(finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarLayout = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.toolbar_layout, "field 'toolbarLayout'"), R.id.toolbar_layout, "field 'toolbarLayout'");
    target.browserProgressBar = (ProgressBar) finder.castView(finder.findRequiredView(source, R.id.browser_progress_bar, "field 'browserProgressBar'"), R.id.browser_progress_bar, "field 'browserProgressBar'");
    // The layout must contain a WebView with this id; otherwise findRequiredView fails with an
    // error naming the quoted field.
    target.webView = (WebView) finder.castView(finder.findRequiredView(source, R.id.webView, "field 'webView'"), R.id.webView, "field 'webView'");
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can return its own unbinder, such as one that extends
   * unbindViews.
   */
  protected MyWebViewUnbinder<T> createUnbinder(T target
  ) {
    return new MyWebViewUnbinder<T>(target);
  }

  public static class MyWebViewUnbinder<T extends MyWebActivity> implements Unbinder {
    private T target;

    protected MyWebViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == ((T) null)) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;

    }

    /**
     * Only nulls the fields. The WebView itself is not stopped or destroyed here;
     * MyWebActivity.onDestroy does that separately.
     */
    protected void unbindViews(T target) {
      target.defaultToolbarView = null;
      target.returnBack = null;
      target.toolbarRightImg = null;
      target.toolbarRightBtn = null;
      target.toolbarRightTv = null;
      target.toolbarTitle = null;
      target.toolbarLayout = null;
      target.browserProgressBar = null;
      target.webView = null;
    
    }
  }
}
