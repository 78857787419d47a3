/*
 * Binds the views of MineFocusOnActivity1 by ID and later releases them. bind looks up nine
 * required views in source through the Finder, casts each to its field's type and stores it on the
 * target, then returns a BindingUnbinder holding that target. Calling unbind nulls the same nine
 * fields and drops the target, so each unbinder works only once.
 */
package com.selnodex.itop.activity.mine;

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

public class MineFocusOnActivity1$$ViewBinder<T extends MineFocusOnActivity1> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup; createUnbinder is a protected hook, so a subclass
    // can return its own BindingUnbinder, for example one whose clearFields also clears extra
    // fields.
    BindingUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // defaultToolbarView needs no cast because its field is a plain View; the other eight go
    // through castView, whose description string names the field if the found view has the wrong
    // type.
    target.defaultToolbarView = (View) finder.findRequiredView(source, R.id.default_toolbar_view, "field 'defaultToolbarView'");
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
    view = (View) finder.findRequiredView(source, R.id.tabs, "field 'tabLayout'");
    target.tabLayout = (TabLayout) finder.castView(view, R.id.tabs, "field 'tabLayout'");
    view = (View) finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = (ViewPager) finder.castView(view, R.id.viewPager, "field 'viewPager'");
    return unbinder;
  }

  protected BindingUnbinder<T> createUnbinder(T target) {
    return new BindingUnbinder<>(target);
  }

  public static class BindingUnbinder<T extends MineFocusOnActivity1> implements Unbinder {
    /**
     * Holds the bound activity until unbind; null here also marks the bindings as already cleared.
     */
    private T activity;

    protected BindingUnbinder(T activity) {
      this.activity = activity;
    }

    @Override
    public final void unbind() {
      // A second unbind finds activity null and throws instead of silently doing nothing.
      if (activity == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(activity);
      activity = null;
    }

    /**
     * Must null every field that bind assigns; a binding added in bind without a line here keeps
     * that view referenced after unbind.
     */
    protected void clearFields(T activity) {
      activity.defaultToolbarView = null;
      activity.returnBack = null;
      activity.toolbarRightImg = null;
      activity.toolbarRightBtn = null;
      activity.toolbarRightTv = null;
      activity.toolbarTitle = null;
      activity.toolbarLayout = null;
      activity.tabLayout = null;
      activity.viewPager = null;
    }
  }
}
