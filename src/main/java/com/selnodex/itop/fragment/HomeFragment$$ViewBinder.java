/*
 * Binds the home fragment's location label, two tab indicators and pager to fields, and routes
 * clicks on four views to the fragment's onClick. The Unbinder also stores each click view,
 * because unbind must remove their listeners after clearing the fields. unbind works once per
 * binding and throws on a repeat call.
 */
package com.selnodex.itop.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;
import com.selnodex.itop.view.NoScrollViewpager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    HomeFragmentUnbinder unbinder = createUnbinder(target);
    View view;
    // Required lookup with a cast: a missing id or a wrong view type fails with an error naming
    // the field.
    view = finder.castView((View) finder.findRequiredView(source, R.id.tv_location, "field 'mTvLocation'"), R.id.tv_location, "field 'mTvLocation'");
    target.mTvLocation = (TextView) view;
    // The indicator fields are plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.view_customized, "field 'mViewCustomized'");
    target.mViewCustomized = view;
    view = finder.findRequiredView(source, R.id.view_template, "field 'mViewTemplate'");
    target.mViewTemplate = view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.viewpager, "field 'mViewpager'"), R.id.viewpager, "field 'mViewpager'");
    target.mViewpager = (NoScrollViewpager) view;
    // The description names the bound method, so a missing id is reported against onClick instead
    // of a field.
    view = finder.findRequiredView(source, R.id.ll_location, "method 'onClick'");
    unbinder.locationView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks and passes the clicked view to
    // onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_customized, "method 'onClick'");
    unbinder.customizedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_template, "method 'onClick'");
    unbinder.templateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_search, "method 'onClick'");
    unbinder.searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    return unbinder;
  }

  protected HomeFragmentUnbinder<T> createUnbinder(T target) {
    return new HomeFragmentUnbinder<>(target);
  }

  public static class HomeFragmentUnbinder<T extends HomeFragment> implements Unbinder {
    private T target;

    /**
     * The four click views, held only so clearFields can detach their listeners; the fragment has
     * no fields for them.
     */
    View locationView;
    View customizedView;
    View templateView;
    View searchView;

    protected HomeFragmentUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.mTvLocation = null;
      target.mViewCustomized = null;
      target.mViewTemplate = null;
      target.mViewpager = null;

      // Removing the listeners drops the anonymous listeners' references to target, which would
      // otherwise keep the fragment reachable for as long as the views live.
      locationView.setOnClickListener(null);
      customizedView.setOnClickListener(null);
      templateView.setOnClickListener(null);
      searchView.setOnClickListener(null);
    }
  }
}
