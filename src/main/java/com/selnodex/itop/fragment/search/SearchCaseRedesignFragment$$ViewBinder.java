/*
 * Fills the fragment's seven view fields by looking up each required view id in the source and
 * casting it to the field's type, then returns an unbinder that later sets those same fields back
 * to null. Binding must happen before the fields are read, and unbinding may happen only once.
 */
package com.selnodex.itop.fragment.search;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class SearchCaseRedesignFragment$$ViewBinder<T extends SearchCaseRedesignFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup; Butter Knife's findRequiredView throws when an id
    // is absent, so a failed bind returns no unbinder.
    FragmentUnbinder<T> unbinder = createUnbinder(target);
    target.rlHomeCustomRequirements = finder.castView(finder.findRequiredView(source, R.id.rl_home_CustomRequirements, "field 'rlHomeCustomRequirements'"), R.id.rl_home_CustomRequirements, "field 'rlHomeCustomRequirements'");
    target.swipeRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'"), R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.pageStatusIconIv = finder.castView(finder.findRequiredView(source, R.id.page_status_icon_iv, "field 'pageStatusIconIv'"), R.id.page_status_icon_iv, "field 'pageStatusIconIv'");
    target.pageStatusTextTv = finder.castView(finder.findRequiredView(source, R.id.page_status_text_tv, "field 'pageStatusTextTv'"), R.id.page_status_text_tv, "field 'pageStatusTextTv'");
    target.refreshAgainTv = finder.castView(finder.findRequiredView(source, R.id.refresh_again_tv, "field 'refreshAgainTv'"), R.id.refresh_again_tv, "field 'refreshAgainTv'");
    target.refreshAgainBtn = finder.castView(finder.findRequiredView(source, R.id.refresh_again_btn, "field 'refreshAgainBtn'"), R.id.refresh_again_btn, "field 'refreshAgainBtn'");
    target.tipView = finder.castView(finder.findRequiredView(source, R.id.tip_view, "field 'tipView'"), R.id.tip_view, "field 'tipView'");
    return unbinder;
  }

  /**
   * Kept as a protected hook so a subclass binder can return an unbinder that also clears its own
   * extra fields.
   */
  protected FragmentUnbinder<T> createUnbinder(T target) {
    return new FragmentUnbinder<T>(target);
  }

  /**
   * Simple unbinder that is instructed to clear out references
   * to views marked for binding in a target {@link Fragment}.
   */
  public static class FragmentUnbinder<T extends SearchCaseRedesignFragment> implements Unbinder {
    private T target;

    protected FragmentUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The target is set to null below, so a second unbind call lands here and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    /**
     * Clears exactly the seven fields that bind sets; any binding added to bind needs a matching
     * line here.
     */
    protected void clearViews(T target) {
      target.rlHomeCustomRequirements = null;
      target.swipeRefreshLayout = null;
      target.pageStatusIconIv = null;
      target.pageStatusTextTv = null;
      target.refreshAgainTv = null;
      target.refreshAgainBtn = null;
      target.tipView = null;
    }
  }
}
