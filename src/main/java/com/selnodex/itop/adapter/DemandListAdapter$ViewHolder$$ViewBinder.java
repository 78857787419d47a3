/*
 * Binds each view of a demand list row to its field on a DemandListAdapter.ViewHolder and returns
 * an Unbinder that later sets those fields back to null. For each field, bind asks the Finder for
 * the view by id as a required view, which Butter Knife reports as an error when the id is
 * missing. castView then checks the view's type, and a plain Java cast assigns it. The Unbinder
 * keeps the target from bind until a single unbind call. A second unbind call throws.
 */
package com.selnodex.itop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class DemandListAdapter$ViewHolder$$ViewBinder<T extends DemandListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup and holds the target, so it can clear these same
    // fields later; createUnbinder is protected, so a subclass can supply its own.
    DemandListAdapter$ViewHolder$$ViewBinder.DemandViewHolderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.user_img, "field 'userImg'");
    // The value castView returns is not used: the call is there for its type check, which names
    // the field in any error, and the Java cast below makes the assignment.
    finder.castView(view, R.id.user_img, "field 'userImg'");
    target.userImg = (ImageView) view;

    view = finder.findRequiredView(source, R.id.iv_location, "field 'ivLocation'");
    finder.castView(view, R.id.iv_location, "field 'ivLocation'");
    target.ivLocation = (ImageView) view;

    view = finder.findRequiredView(source, R.id.username, "field 'username'");
    finder.castView(view, R.id.username, "field 'username'");
    target.username = (TextView) view;

    // The id and the field name differ here; the description string names the field, so an error
    // reports llUserMsg.
    view = finder.findRequiredView(source, R.id.rl_user_msg, "field 'llUserMsg'");
    finder.castView(view, R.id.rl_user_msg, "field 'llUserMsg'");
    target.llUserMsg = (RelativeLayout) view;

    view = finder.findRequiredView(source, R.id.demand_name, "field 'demandName'");
    finder.castView(view, R.id.demand_name, "field 'demandName'");
    target.demandName = (TextView) view;

    view = finder.findRequiredView(source, R.id.demand_price, "field 'demandPrice'");
    finder.castView(view, R.id.demand_price, "field 'demandPrice'");
    target.demandPrice = (TextView) view;

    view = finder.findRequiredView(source, R.id.demand_count, "field 'demandCount'");
    finder.castView(view, R.id.demand_count, "field 'demandCount'");
    target.demandCount = (TextView) view;

    view = finder.findRequiredView(source, R.id.demand_location, "field 'demandLocation'");
    finder.castView(view, R.id.demand_location, "field 'demandLocation'");
    target.demandLocation = (TextView) view;

    view = finder.findRequiredView(source, R.id.demand_tender, "field 'demandTender'");
    finder.castView(view, R.id.demand_tender, "field 'demandTender'");
    target.demandTender = (TextView) view;

    view = finder.findRequiredView(source, R.id.ll, "field 'mLl'");
    finder.castView(view, R.id.ll, "field 'mLl'");
    target.mLl = (LinearLayout) view;

    // divider is stored as a plain View, so it skips castView and any view class under this id is
    // accepted.
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    target.divider = view;

    return unbinder;
  }

  /**
   * Called once per bind; gives a new unbinder that holds this target.
   */
  protected DemandViewHolderUnbinder<T> createUnbinder(T target) {
    return new DemandViewHolderUnbinder<>(target);
  }

  public static class DemandViewHolderUnbinder<T extends DemandListAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected DemandViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is null after the first unbind, so this guard allows unbind only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      // Dropping the reference lets the holder be collected and arms the guard above for any later
      // call.
      target = null;
    }

    /**
     * Nulls the same eleven fields that bind assigned, so a new binding in bind needs a matching
     * line here.
     */
    protected void clearViews(T target) {
      target.userImg = null;
      target.ivLocation = null;
      target.username = null;
      target.llUserMsg = null;
      target.demandName = null;
      target.demandPrice = null;
      target.demandCount = null;
      target.demandLocation = null;
      target.demandTender = null;
      target.mLl = null;
      target.divider = null;
    }
  }
}
