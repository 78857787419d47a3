/*
 * Binds ten views of the demand-detail layout to the fragment's fields and returns an Unbinder
 * that clears them. bind resolves each id through the Finder in a fixed order and assigns the
 * result to the target. unbind nulls all ten fields once and refuses a second call.
 */
package com.selnodex.itop.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class DemandDetilFragment$$ViewBinder<T extends DemandDetilFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    DemandDetilFragmentUnbinder unbinder = createUnbinder(target);
    View view;
    // Each lookup fails with an error naming the field when the id is absent. castView fails the
    // same way when the view is not of the field's type.
    view = finder.castView((View) finder.findRequiredView(source, R.id.user_img, "field 'userImg'"), R.id.user_img, "field 'userImg'");
    target.userImg = (ImageView) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.username, "field 'username'"), R.id.username, "field 'username'");
    target.username = (TextView) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.ll_user_msg, "field 'llUserMsg'"), R.id.ll_user_msg, "field 'llUserMsg'");
    target.llUserMsg = (LinearLayout) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.demand_name, "field 'demandName'"), R.id.demand_name, "field 'demandName'");
    target.demandName = (TextView) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.demand_price, "field 'demandPrice'"), R.id.demand_price, "field 'demandPrice'");
    target.demandPrice = (TextView) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.demand_count, "field 'demandCount'"), R.id.demand_count, "field 'demandCount'");
    target.demandCount = (TextView) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.demand_location, "field 'demandLocation'"), R.id.demand_location, "field 'demandLocation'");
    target.demandLocation = (TextView) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.demand_tender, "field 'demandTender'"), R.id.demand_tender, "field 'demandTender'");
    target.demandTender = (TextView) view;
    // divider is a plain View field, so it is assigned without castView and any view type with
    // that id is accepted.
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    target.divider = view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.ll, "field 'll'"), R.id.ll, "field 'll'");
    target.ll = (LinearLayout) view;
    return unbinder;
  }

  /**
   * Kept as a separate protected step, so a subclass can return an Unbinder whose clearFields is
   * overridden.
   */
  protected DemandDetilFragmentUnbinder<T> createUnbinder(T target) {
    return new DemandDetilFragmentUnbinder<>(target);
  }

  public static class DemandDetilFragmentUnbinder<T extends DemandDetilFragment> implements Unbinder {
    private T target;

    protected DemandDetilFragmentUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is nulled after clearing. That is how a repeated unbind is detected and rejected
      // with IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Must cover every field that bind assigns, so the fragment keeps no views from a layout that
     * has been torn down.
     */
    protected void clearFields(T target) {
      target.userImg = null;
      target.username = null;
      target.llUserMsg = null;
      target.demandName = null;
      target.demandPrice = null;
      target.demandCount = null;
      target.demandLocation = null;
      target.demandTender = null;
      target.divider = null;
      target.ll = null;
    }
  }
}
