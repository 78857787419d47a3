/*
 * Binds the preview screen's views by resource id into the fields of a PreviewWorkActivity and
 * sends tv_immediate clicks to target.onClick through a debouncing listener. It returns an
 * unbinder that later sets those fields to null and removes that click listener.
 */
package com.selnodex.itop.activity.mine.opus;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class PreviewWorkActivity$$ViewBinder<T extends PreviewWorkActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any view is looked up, so the clickable view can be stored on
    // it while binding. createUnbinder is protected, so a subclass can supply its own
    // ViewUnbinder.
    PreviewWorkActivity$$ViewBinder.ViewUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.viewGroup, "field 'viewGroup'");
    target.viewGroup = finder.castView(view, R.id.viewGroup, "field 'viewGroup'");
    view = finder.findRequiredView(source, R.id.previewMembersTv, "field 'previewMembersTv'");
    target.previewMembersTv = finder.castView(view, R.id.previewMembersTv, "field 'previewMembersTv'");
    view = finder.findRequiredView(source, R.id.previewPriceTv, "field 'previewPriceTv'");
    target.previewPriceTv = finder.castView(view, R.id.previewPriceTv, "field 'previewPriceTv'");
    view = finder.findRequiredView(source, R.id.ll_btn, "field 'llBtn'");
    target.llBtn = finder.castView(view, R.id.ll_btn, "field 'llBtn'");
    // The description string is what findRequiredView reports if the id is missing. It names both
    // the field and onClick because this one view serves both.
    view = finder.findRequiredView(source, R.id.tv_immediate, "field 'tvImmediate' and method 'onClick'");
    target.tvImmediate = finder.castView(view, R.id.tv_immediate, "field 'tvImmediate'");
    // Kept here because clearFields still needs the view to detach the listener after
    // target.tvImmediate is cleared.
    viewBinding.clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_null, "field 'llNull'");
    target.llNull = finder.castView(view, R.id.ll_null, "field 'llNull'");
    return viewBinding;
  }

  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  public static class ViewUnbinder<T extends PreviewWorkActivity> implements Unbinder {
    View clickView;

    private T target;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because target is set to null below after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.viewPager = null;
      target.viewGroup = null;
      target.previewMembersTv = null;
      target.previewPriceTv = null;
      target.llBtn = null;
      clickView.setOnClickListener(null);
      target.tvImmediate = null;
      target.llNull = null;
    }
  }
}
