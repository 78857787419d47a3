/*
 * Binds six required views of HomeCustomizedRedesignFragment from a layout source by resource id
 * and returns an unbinder that later clears the same six fields. bind looks up each view through
 * the Finder and casts it straight into the matching field on the target. createBinder is the one
 * place the unbinder is built, so a subclass can supply its own. FragmentUnbinder holds the target
 * only until the first unbind call.
 */
package com.selnodex.itop.fragment.home;

import android.view.View;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

/**
 * A {@link ViewBinder} to inject the views and/or listeners of {@link HomeCustomizedRedesignFragment} during injection.
 */
public class HomeCustomizedRedesignFragment$$ViewBinder<T extends HomeCustomizedRedesignFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder,
        final T target, Object source) {
    // The unbinder is made before any lookup. If a required view is missing, the lookup throws and
    // no unbinder is returned.
    FragmentUnbinder<T> unbinder = createBinder(target);
    View view;
      // The quoted field name is passed only so that a failed lookup or cast can report which
      // field it was.
      view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
      target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
      view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
      target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
      view = finder.findRequiredView(source, R.id.page_status_icon_iv, "field 'pageStatusIconIv'");
      target.pageStatusIconIv = finder.castView(view, R.id.page_status_icon_iv, "field 'pageStatusIconIv'");
      view = finder.findRequiredView(source, R.id.page_status_text_tv, "field 'pageStatusTextTv'");
      target.pageStatusTextTv = finder.castView(view, R.id.page_status_text_tv, "field 'pageStatusTextTv'");
      view = finder.findRequiredView(source, R.id.refresh_again_tv, "field 'refreshAgainTv'");
      target.refreshAgainTv = finder.castView(view, R.id.refresh_again_tv, "field 'refreshAgainTv'");
      view = finder.findRequiredView(source, R.id.refresh_again_btn, "field 'refreshAgainBtn'");
      target.refreshAgainBtn = finder.castView(view, R.id.refresh_again_btn, "field 'refreshAgainBtn'");
      return unbinder;
      }

  /**
   * This is an overridable hook. A subclass can return a FragmentUnbinder subclass whose
   * clearBindings also clears its own extra fields.
   */
  protected FragmentUnbinder<T> createBinder(T target) {
    return new FragmentUnbinder<>(target);
  }

  public static class FragmentUnbinder<T extends HomeCustomizedRedesignFragment> implements Unbinder {
    private T target;

    protected FragmentUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is set to null after the first unbind, so a second call fails here instead of
      // touching the fragment again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearBindings(target);
      target = null;
    }

    /**
     * This must mirror the six assignments in bind. A field added there but not here stays pinned
     * to its old view after unbind.
     */
    protected void clearBindings(T target) {
      target.recyclerView = null;
      target.swipeRefreshLayout = null;
      target.pageStatusIconIv = null;
      target.pageStatusTextTv = null;
      target.refreshAgainTv = null;
      target.refreshAgainBtn = null;
    }
  }
}
