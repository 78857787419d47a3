/*
 * Binds the views of a HotNewsFragment layout to the fragment's fields, and returns an object that
 * later undoes that binding. bind first creates a Bindings holder for the target. It then looks up
 * each id in source, casts the view and stores it in the matching field. A single later unbind
 * call nulls those same fields. unbind may be called only once, because it clears the stored
 * target and a second call then throws.
 */
package com.selnodex.itop.fragment.hot;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class HotNewsFragment$$ViewBinder<T extends HotNewsFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The holder is made before any lookup through a protected factory method, so a subclass of
    // this binder can supply its own Bindings.
    Bindings<T> bindings = createBinding(target);
    // The quoted 'field …' text is the description Finder uses in its message when the required
    // view is absent or the cast fails.
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    target.swipeRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'"), R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.pageStatusIconIv = finder.castView(finder.findRequiredView(source, R.id.page_status_icon_iv, "field 'pageStatusIconIv'"), R.id.page_status_icon_iv, "field 'pageStatusIconIv'");
    target.pageStatusTextTv = finder.castView(finder.findRequiredView(source, R.id.page_status_text_tv, "field 'pageStatusTextTv'"), R.id.page_status_text_tv, "field 'pageStatusTextTv'");
    target.refreshAgainTv = finder.castView(finder.findRequiredView(source, R.id.refresh_again_tv, "field 'refreshAgainTv'"), R.id.refresh_again_tv, "field 'refreshAgainTv'");
    target.refreshAgainBtn = finder.castView(finder.findRequiredView(source, R.id.refresh_again_btn, "field 'refreshAgainBtn'"), R.id.refresh_again_btn, "field 'refreshAgainBtn'");
    target.iconOrderNoLayout = finder.castView(finder.findRequiredView(source, R.id.icon_order_no_layout, "field 'iconOrderNoLayout'"), R.id.icon_order_no_layout, "field 'iconOrderNoLayout'");
    target.fragmentcontent = finder.castView(finder.findRequiredView(source, R.id.fragmentcontent, "field 'fragmentcontent'"), R.id.fragmentcontent, "field 'fragmentcontent'");
    target.tipView = finder.castView(finder.findRequiredView(source, R.id.tip_view, "field 'tipView'"), R.id.tip_view, "field 'tipView'");
    // Bindings implements Unbinder, so this cast always succeeds.
    return (Unbinder) bindings;
  }

  protected Bindings<T> createBinding(T target) {
    return new Bindings<T>(target);
  }

  public static class Bindings<T extends HotNewsFragment> implements Unbinder {
    private T target;

    protected Bindings(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A null target means unbind already ran, so calling it twice is rejected.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // Dropping the reference releases the fragment and arms the guard above for any repeat call.
      this.target = null;
    }

    /**
     * Must null exactly the fields that bind assigns, so that no view outlives the unbind.
     */
    protected void clearFields(T target) {
      target.recyclerView = null;
      target.swipeRefreshLayout = null;
      target.pageStatusIconIv = null;
      target.pageStatusTextTv = null;
      target.refreshAgainTv = null;
      target.refreshAgainBtn = null;
      target.iconOrderNoLayout = null;
      target.fragmentcontent = null;
      target.tipView = null;
    }
  }
}
