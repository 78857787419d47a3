/*
 * Wires CostSettingActivity's views for ButterKnife: bind looks up the tab strip, pager and money
 * label by id and stores them in the activity's fields. It then gives the save button a debounced
 * click listener that forwards to onViewClicked. The returned unbinder keeps the save button so
 * that unbind can detach its listener and null the three fields, and unbind may run only once per
 * bind.
 */
package com.selnodex.itop.activity.extension;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class CostSettingActivity$$ViewBinder<T extends CostSettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created before any lookup so the save button can be stored on it; subclasses may override
    // createBindings to supply their own unbinder.
    CostSettingViewUnbinder<T> unbinder = createBindings(target);
    View view;
    target.mTabs = finder.castView(view = finder.findRequiredView(source, R.id.tabs, "field 'mTabs'"), R.id.tabs, "field 'mTabs'");
    target.mViewpager = finder.castView(view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewpager'"), R.id.viewpager, "field 'mViewpager'");
    target.mTvMoney = finder.castView(view = finder.findRequiredView(source, R.id.tv_money, "field 'mTvMoney'"), R.id.tv_money, "field 'mTvMoney'");
    // The save button is only clicked and never stored in a field, so the unbinder is its sole
    // holder.
    view = finder.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    unbinder.saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    return unbinder;
  }

  protected CostSettingViewUnbinder<T> createBindings(T target) {
    return new CostSettingViewUnbinder(target);
  }

  public static class CostSettingViewUnbinder<T extends CostSettingActivity> implements Unbinder {
    private T target;

    View saveView;

    protected CostSettingViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);

      target = null;
    }

    protected void clearViews(T target) {
      target.mTabs = null;
      target.mViewpager = null;
      target.mTvMoney = null;

      saveView.setOnClickListener(null);
    }
  }
}
