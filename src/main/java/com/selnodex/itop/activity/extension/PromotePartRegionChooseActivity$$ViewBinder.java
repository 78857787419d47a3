/*
 * Connects a PromotePartRegionChooseActivity to its layout: it looks up eight views by id, casts
 * each to the type of its activity field and assigns it. It then binds submit_btn both to the
 * submitBtn field and to a click handler that calls the activity's no-argument onClick. The
 * returned BindingHolder keeps the submit view and the activity so unbind can null those fields
 * and remove the listener, once only.
 */
package com.selnodex.itop.activity.extension;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class PromotePartRegionChooseActivity$$ViewBinder<T extends PromotePartRegionChooseActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    BindingHolder holder = createHolder(target);
    //noinspection unchecked
    target.defaultToolbarView = (View)finder.findRequiredView(source, R.id.default_toolbar_view, "field 'defaultToolbarView'");
    //noinspection unchecked,ResourceType
    target.returnBack = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.return_back, "field 'returnBack'"), R.id.return_back, "field 'returnBack'"));
    //noinspection unchecked,ResourceType
    target.toolbarRightImg = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg'"), R.id.toolbar_right_img, "field 'toolbarRightImg'"));
    //noinspection unchecked,ResourceType
    target.toolbarRightBtn = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.toolbar_right_btn, "field 'toolbarRightBtn'"), R.id.toolbar_right_btn, "field 'toolbarRightBtn'"));
    //noinspection unchecked,ResourceType
    target.toolbarRightTv = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'"), R.id.toolbar_right_tv, "field 'toolbarRightTv'"));
    //noinspection unchecked,ResourceType
    target.toolbarTitle = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'"));
    //noinspection unchecked
    target.toolbarLayout = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.toolbar_layout, "field 'toolbarLayout'"), R.id.toolbar_layout, "field 'toolbarLayout'"));
    //noinspection unchecked
    target.eList = ((ExpandableListView)finder.castView((View)finder.findRequiredView(source, R.id.eList, "field 'eList'"), R.id.eList, "field 'eList'"));
    // submit_btn is looked up once into this local, so the same view serves both the field and the
    // listener.
    View view;
    //noinspection unchecked
    view = (View)finder.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onClick'");
    target.submitBtn = ((TextView)finder.castView(view, R.id.submit_btn, "field 'submitBtn'"));
    // The holder keeps the raw view so clearFields can remove the listener without going through
    // the activity's field.
    holder.submitView = view;
    // The debouncing listener drops rapid repeat taps, so one tap triggers a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    return holder;
  }

  protected BindingHolder<T> createHolder(T target) {
    return new BindingHolder<T>(target);
  }

  public static class BindingHolder<T extends PromotePartRegionChooseActivity> implements Unbinder {
    private T target;

    View submitView;

    protected BindingHolder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind runs once; a second call throws, and target is nulled afterwards so the holder no
      // longer holds the activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    protected void clearFields(T target) {
      target.defaultToolbarView = null;
      target.returnBack = null;
      target.toolbarRightImg = null;
      target.toolbarRightBtn = null;
      target.toolbarRightTv = null;
      target.toolbarTitle = null;
      target.toolbarLayout = null;
      target.eList = null;
      // Every field nulled here matches one assigned in bind, so a field added there must also be
      // cleared here.
      submitView.setOnClickListener(null);
      target.submitBtn = null;
    }
  }
}
