/*
 * Binds HotFragment's tab strip, pager and search bar by id, casting each to its field type. It
 * returns an unbinder that nulls those three fields. Any missing id makes bind throw.
 */
package com.selnodex.itop.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class HotFragment$$ViewBinder<T extends HotFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    HotFragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field names only appear in the exceptions raised when a view is missing or of the
    // wrong type.
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabs, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.fl_search, "field 'flSearch'");
    target.flSearch = finder.castView(view, R.id.fl_search, "field 'flSearch'");
    return unbinder;
  }

  protected HotFragmentUnbinder<T> createUnbinder(T target) {
    return new HotFragmentUnbinder<T>(target);
  }

  public static class HotFragmentUnbinder<T extends HotFragment> implements Unbinder {
    private T target;

    protected HotFragmentUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is the bound flag: a second unbind throws because the first one set it to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Clears exactly the three fields that bind set.
     */
    protected void clearFields(T target) {
      target.tabLayout = null;
      target.viewPager = null;
      target.flSearch = null;
    }
  }
}
