/*
 * Wires HomeRedesignFragment's view fields to its inflated layout and later tears that wiring
 * down. bind looks up each id in the source through the finder, casts the view and assigns the
 * matching target field. The location row and the search box also get click listeners that forward
 * to target.onClick, and those two views are kept on the returned FragmentUnbinder. That unbinder
 * is meant to be used once, after bind: unbind nulls every field bind set, detaches both listeners
 * and then refuses a second call.
 */
package com.selnodex.itop.fragment;

import android.view.View;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class HomeRedesignFragment$$ViewBinder<T extends HomeRedesignFragment> implements ViewBinder<T> {
  /**
   * Every lookup here is required, so a layout missing any of these ids makes the bind fail
   * instead of leaving a field null; the quoted description names the field in that failure.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    FragmentUnbinder<T> unbinder = createUnbinder(target);
    target.iconAddress = finder.castView(finder.findRequiredView(source, R.id.icon_address, "field 'iconAddress'"), R.id.icon_address, "field 'iconAddress'");
    target.tvLocation = finder.castView(finder.findRequiredView(source, R.id.tv_location, "field 'tvLocation'"), R.id.tv_location, "field 'tvLocation'");
    // One local is reused for both clickable views because each is needed three times: for the
    // field, for the unbinder and for the listener.
    View view;
    view = finder.findRequiredView(source, R.id.ll_location, "field 'llLocation' and method 'onClick'");
    target.llLocation = finder.castView(view, R.id.ll_location, "field 'llLocation'");
    // Kept on the unbinder so clearFields can remove this listener later.
    unbinder.locationView = view;
    // The debouncing listener drops a click that arrives too soon after the previous one, so a
    // rapid double tap opens the city picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The view_* ids are bound as plain View, so they need no cast.
    target.viewCase = finder.findRequiredView(source, R.id.view_case, "field 'viewCase'");
    target.llCase = finder.castView(finder.findRequiredView(source, R.id.ll_case, "field 'llCase'"), R.id.ll_case, "field 'llCase'");
    target.viewTemplate = finder.findRequiredView(source, R.id.view_template, "field 'viewTemplate'");
    target.llTemplate = finder.castView(finder.findRequiredView(source, R.id.ll_template, "field 'llTemplate'"), R.id.ll_template, "field 'llTemplate'");
    target.viewCustomized = finder.findRequiredView(source, R.id.view_customized, "field 'viewCustomized'");
    target.llCustomized = finder.castView(finder.findRequiredView(source, R.id.ll_customized, "field 'llCustomized'"), R.id.ll_customized, "field 'llCustomized'");
    target.viewDesigner = finder.findRequiredView(source, R.id.view_designer, "field 'viewDesigner'");
    target.llDesigner = finder.castView(finder.findRequiredView(source, R.id.ll_designer, "field 'llDesigner'"), R.id.ll_designer, "field 'llDesigner'");
    view = finder.findRequiredView(source, R.id.fl_search, "field 'flSearch' and method 'onClick'");
    target.flSearch = finder.castView(view, R.id.fl_search, "field 'flSearch'");
    unbinder.searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rlHead = finder.castView(finder.findRequiredView(source, R.id.rl_head, "field 'rlHead'"), R.id.rl_head, "field 'rlHead'");
    // This id is taken from the R constant, so it always equals the layout's viewpager id at bind
    // time.
    target.viewpager = finder.castView(finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'"), R.id.viewpager, "field 'viewpager'");
    target.tabs = finder.castView(finder.findRequiredView(source, R.id.tabs, "field 'tabs'"), R.id.tabs, "field 'tabs'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own unbinder that clears extra fields.
   */
  protected FragmentUnbinder<T> createUnbinder(T target) {
    return new FragmentUnbinder<T>(target);
  }

  public static class FragmentUnbinder<T extends HomeRedesignFragment> implements Unbinder {
    private T target;

    View locationView;

    View searchView;

    protected FragmentUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A null target marks an unbinder that was already used, so a second unbind fails loudly
      // rather than touching the fragment again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    protected void clearFields(T target) {
      target.iconAddress = null;
      target.tvLocation = null;
      // Detaching the listener also drops the anonymous listener that still references the
      // fragment.
      locationView.setOnClickListener(null);
      target.llLocation = null;
      target.viewCase = null;
      target.llCase = null;
      target.viewTemplate = null;
      target.llTemplate = null;
      target.viewCustomized = null;
      target.llCustomized = null;
      target.viewDesigner = null;
      target.llDesigner = null;
      searchView.setOnClickListener(null);
      target.flSearch = null;
      target.rlHead = null;
      target.viewpager = null;
      target.tabs = null;
    }
  }
}
