/*
 * Binds the six views of a followed-user row to fields on a DesignerFocusListAdapter.ViewHolder
 * and returns an Unbinder that nulls them again. Each id is looked up as required through the
 * Finder, type-checked by castView, and assigned with a Java cast. The Unbinder keeps the target
 * until its one allowed unbind call.
 */
package com.selnodex.itop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;
import com.selnodex.itop.view.SquareLayout;

import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class DesignerFocusListAdapter$ViewHolder$$ViewBinder<T extends DesignerFocusListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    DesignerFocusListAdapter$ViewHolder$$ViewBinder.DesignerViewHolderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.designer_img, "field 'designerImg'");
    finder.castView(view, R.id.designer_img, "field 'designerImg'");
    target.designerImg = (ImageView) view;

    // The view under this id must be the custom SquareLayout class, or the type check and the cast
    // fail.
    view = finder.findRequiredView(source, R.id.squareLayout, "field 'squareLayout'");
    finder.castView(view, R.id.squareLayout, "field 'squareLayout'");
    target.squareLayout = (SquareLayout) view;

    view = finder.findRequiredView(source, R.id.designer_name_tv, "field 'designerNameTv'");
    finder.castView(view, R.id.designer_name_tv, "field 'designerNameTv'");
    target.designerNameTv = (TextView) view;

    view = finder.findRequiredView(source, R.id.designer_type_tv, "field 'designerTypeTv'");
    finder.castView(view, R.id.designer_type_tv, "field 'designerTypeTv'");
    target.designerTypeTv = (TextView) view;

    // Bound as an ImageView; the adapter sets both its image and its click handler on each bind.
    view = finder.findRequiredView(source, R.id.tvbtn_follow, "field 'tvbtnFollow'");
    finder.castView(view, R.id.tvbtn_follow, "field 'tvbtnFollow'");
    target.tvbtnFollow = (ImageView) view;

    view = finder.findRequiredView(source, R.id.designer_item, "field 'designerItem'");
    finder.castView(view, R.id.designer_item, "field 'designerItem'");
    target.designerItem = (RelativeLayout) view;

    return unbinder;
  }

  protected DesignerViewHolderUnbinder<T> createUnbinder(T target) {
    return new DesignerViewHolderUnbinder<>(target);
  }

  public static class DesignerViewHolderUnbinder<T extends DesignerFocusListAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected DesignerViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind finds target null and throws, so callers must unbind exactly once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    /**
     * Clears exactly the six fields that bind assigned; the two lists must stay in step.
     */
    protected void clearViews(T target) {
      target.designerImg = null;
      target.squareLayout = null;
      target.designerNameTv = null;
      target.designerTypeTv = null;
      target.tvbtnFollow = null;
      target.designerItem = null;
    }
  }
}
