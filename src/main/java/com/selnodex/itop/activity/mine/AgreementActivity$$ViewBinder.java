/*
 * Binds the views of an AgreementActivity layout to that activity's fields, and returns an object
 * that clears them again. bind looks up each view by resource id in the source, casts it to its
 * field's type and stores it on the target. The unbinder keeps the target until unbind is called
 * once. That call nulls every field bind set and drops the target, and a second call throws.
 */
package com.selnodex.itop.activity.mine;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class AgreementActivity$$ViewBinder<T extends AgreementActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder only keeps the target, so building it before the lookups is harmless; if a
    // lookup throws, the unbinder is never returned.
    AgreementActivityUnbinder unbinder = createUnbinder(target);
    // The field is a plain View, so no castView step is needed; the other fields go through
    // castView, which fails when the view found has a different type.
    target.defaultToolbarView = (View) finder.findRequiredView(source, R.id.default_toolbar_view, "field 'defaultToolbarView'");
    target.returnBack = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.return_back, "field 'returnBack'"), R.id.return_back, "field 'returnBack'");
    target.toolbarRightImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg'"), R.id.toolbar_right_img, "field 'toolbarRightImg'");
    target.toolbarRightBtn = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_right_ll, "field 'toolbarRightBtn'"), R.id.toolbar_right_ll, "field 'toolbarRightBtn'");
    target.toolbarRightTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'"), R.id.toolbar_right_tv, "field 'toolbarRightTv'");
    target.toolbarTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_layout, "field 'toolbarLayout'"), R.id.toolbar_layout, "field 'toolbarLayout'");
    // The spelling of the id and field name must match the layout and the activity exactly, or the
    // required lookup fails at bind time.
    target.afreementContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.afreement_content, "field 'afreementContent'"), R.id.afreement_content, "field 'afreementContent'");
    target.mWebview = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.webview, "field 'mWebview'"), R.id.webview, "field 'mWebview'");
    return unbinder;
  }

  /**
   * Protected so that a binder for a subclass can return its own unbinder, for example one that
   * clears extra fields too.
   */
  protected AgreementActivityUnbinder<T> createUnbinder(T target) {
    return new AgreementActivityUnbinder(target);
  }

  public static class AgreementActivityUnbinder<T extends AgreementActivity> implements Unbinder {
    private T target;

    protected AgreementActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is null only after a first unbind, so a repeated call fails here instead of nulling
      // fields on nothing.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      this.clearFields(this.target);
      // Dropping the reference lets the activity be garbage collected and marks this unbinder as
      // used.
      this.target = null;
    }

    /**
     * Nulls the same nine fields that bind assigns; a binding added to bind must also be added
     * here, or that view stays referenced.
     */
    protected void clearFields(T target) {
      target.defaultToolbarView = null;
      target.returnBack = null;
      target.toolbarRightImg = null;
      target.toolbarRightBtn = null;
      target.toolbarRightTv = null;
      target.toolbarTitle = null;
      target.toolbarLayout = null;
      target.afreementContent = null;
      target.mWebview = null;
    }
  }
}
