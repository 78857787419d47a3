/*
 * Binds the activity's views and click handling. bind looks up each view id in the source through
 * the Finder, casts it and stores it in the matching activity field, then routes both submit
 * buttons to the activity's onViewClicked. It returns an unbinder that keeps the two button views,
 * so unbind can later remove their listeners and null every field. Call bind before unbind, and
 * unbind only once.
 */
package com.selnodex.itop.activity.extension;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class ExtensionCheckActivity$$ViewBinder<T extends ExtensionCheckActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    ViewUnbinder<T> unbinder = createUnbinder(target);
    // mTvPromoteName uses findOptionalView, so a layout without tv_promote_name leaves the field
    // null instead of failing; every other lookup is required and reports its field description if
    // the view is missing.
    target.mTvPromoteName = (TextView) finder.castView((View) finder.findOptionalView(source, R.id.tv_promote_name, null), R.id.tv_promote_name, "field 'mTvPromoteName'");
    target.mTvPromoteTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_promote_time, "field 'mTvPromoteTime'"), R.id.tv_promote_time, "field 'mTvPromoteTime'");
    target.mTvPromoteSubmitTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_promote_submit_time, "field 'mTvPromoteSubmitTime'"), R.id.tv_promote_submit_time, "field 'mTvPromoteSubmitTime'");
    target.mTvPromoteAddress = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_promote_address, "field 'mTvPromoteAddress'"), R.id.tv_promote_address, "field 'mTvPromoteAddress'");
    target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_submit_qualified, "field 'mTvSubmitQualified' and method 'onViewClicked'");
    target.mTvSubmitQualified = (TextView) finder.castView(view, R.id.tv_submit_qualified, "field 'mTvSubmitQualified'");
    // The unbinder keeps the raw view so it can remove the click listener in clearViews, even
    // though it also nulls the target's fields.
    unbinder.qualifiedView = view;
    // The debouncing listener turns rapid repeated taps into a single call to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both buttons share onViewClicked, which tells them apart by view id.
    view = (View) finder.findRequiredView(source, R.id.tv_submit_disqualification, "field 'mTvSubmitDisqualification' and method 'onViewClicked'");
    target.mTvSubmitDisqualification = (TextView) finder.castView(view, R.id.tv_submit_disqualification, "field 'mTvSubmitDisqualification'");
    unbinder.disqualifiedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can return its own unbinder.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  /**
   * Holds the target until unbind; a null target marks the bindings as cleared.
   */
  public static class ViewUnbinder<T extends ExtensionCheckActivity> implements Unbinder {
    private T target;

    View qualifiedView;

    View disqualifiedView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      // Clearing the target makes a second unbind hit the IllegalStateException above.
      target = null;
    }

    protected void clearViews(T target) {
      target.mTvPromoteName = null;
      target.mTvPromoteTime = null;
      target.mTvPromoteSubmitTime = null;
      target.mTvPromoteAddress = null;
      target.mRecyclerView = null;
      // Removing the listener drops the anonymous click listener, which refers to the activity.
      qualifiedView.setOnClickListener(null);
      target.mTvSubmitQualified = null;
      disqualifiedView.setOnClickListener(null);
      target.mTvSubmitDisqualification = null;
    }
  }
}
