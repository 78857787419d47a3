/*
 * Binds the consumption screen's tab layout and view pager from the inflated views into the
 * activity's fields, and returns an unbinder that later clears them. bind must run before the
 * activity touches either field, and unbind may run only once per bind.
 */
package com.selnodex.itop.activity.mine;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class ConsumptionActivity$$ViewBinder<T extends ConsumptionActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created first, holding the same target whose fields are filled below, so unbind later clears
    // exactly these fields.
    ConsumptionUnbinder<T> unbinder = createUnbinder(target);
    target.mTabs = finder.castView(finder.findRequiredView(source, R.id.tabs, "field 'mTabs'"), R.id.tabs, "field 'mTabs'");
    target.mViewpager = finder.castView(finder.findRequiredView(source, R.id.viewpager, "field 'mViewpager'"), R.id.viewpager, "field 'mViewpager'");
    return unbinder;
  }

  protected ConsumptionUnbinder<T> createUnbinder(T target) {
    return new ConsumptionUnbinder<T>(target);
  }

  public static class ConsumptionUnbinder<T extends ConsumptionActivity> implements Unbinder {
    private T target;

    protected ConsumptionUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind call fails here because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    protected void unbindFields(T target) {
      target.mTabs = null;
      target.mViewpager = null;
    }
  }
}
