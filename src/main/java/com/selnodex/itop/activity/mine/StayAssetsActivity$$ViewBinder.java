/*
 * Binds the asset screen's toolbar views and content container onto StayAssetsActivity fields, in
 * the same binder pattern as the settings screen. bind casts each required view to its field type.
 * The three right-hand toolbar views also get a debouncing listener that forwards to the
 * activity's single onClick. Those three are remembered in StayAssetsBindings so that unbind can
 * remove their listeners and null all eight fields.
 */
package com.selnodex.itop.activity.mine;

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

public class StayAssetsActivity$$ViewBinder<T extends StayAssetsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    StayAssetsBindings<T> bindings = createBindings(target);
    View view;
    // The toolbar background view is stored as a plain View, so it needs no cast. Every other
    // field goes through castView, which fails with the quoted description if the view's type does
    // not match the field.
    view = finder.findRequiredView(source, R.id.default_toolbar_view, "field 'defaultToolbarView'");
    target.defaultToolbarView = view;
    view = finder.findRequiredView(source, R.id.returnBack, "field 'returnBack'");
    target.returnBack = finder.castView(view, R.id.returnBack, "field 'returnBack'");
    // All three right-hand toolbar views forward to the same onClick with the clicked view, so the
    // activity has to switch on the view id.
    view = finder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg' and method 'onClick'");
    target.toolbarRightImg = finder.castView(view, R.id.toolbar_right_img, "field 'toolbarRightImg'");
    bindings.toolbarRightImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar_right_btn, "field 'toolbarRightBtn' and method 'onClick'");
    target.toolbarRightBtn = finder.castView(view, R.id.toolbar_right_btn, "field 'toolbarRightBtn'");
    bindings.toolbarRightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv' and method 'onClick'");
    target.toolbarRightTv = finder.castView(view, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
    bindings.toolbarRightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar_layout, "field 'toolbarLayout'");
    target.toolbarLayout = finder.castView(view, R.id.toolbar_layout, "field 'toolbarLayout'");
    // The field named content is bound to R.id.assets_content, the container into which the
    // activity adds its fragments.
    view = finder.findRequiredView(source, R.id.assets_content, "field 'content'");
    target.content = finder.castView(view, R.id.assets_content, "field 'content'");
    return bindings;
  }

  protected StayAssetsBindings<T> createBindings(T target) {
    return new StayAssetsBindings<T>(target);
  }

  public static class StayAssetsBindings<T extends StayAssetsActivity> implements Unbinder {
    View toolbarRightImgView;

    View toolbarRightBtnView;

    View toolbarRightTvView;

    private T target;

    protected StayAssetsBindings(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // As in the settings binder, a repeat unbind throws because target is already null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      this.target = null;
    }

    /**
     * Each listener is detached just before its field is nulled, following the order in which the
     * views were bound.
     */
    protected void unbindViews(T target) {
      target.defaultToolbarView = null;
      target.returnBack = null;
      toolbarRightImgView.setOnClickListener(null);
      target.toolbarRightImg = null;
      toolbarRightBtnView.setOnClickListener(null);
      target.toolbarRightBtn = null;
      toolbarRightTvView.setOnClickListener(null);
      target.toolbarRightTv = null;
      target.toolbarTitle = null;
      target.toolbarLayout = null;
      target.content = null;
    }
  }
}
