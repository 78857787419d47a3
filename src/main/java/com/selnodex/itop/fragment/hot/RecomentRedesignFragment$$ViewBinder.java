/*
 * Binds the fragment's view fields from a layout source and returns an unbinder that clears them
 * again. bind first creates the unbinder through the overridable createUnbinder hook. It then
 * looks up each id with findRequiredView and casts the result to the field's type. The unbinder
 * keeps the target only until unbind, which nulls every bound field through unbindViews and then
 * drops the target, so a second unbind call throws.
 */
package com.selnodex.itop.fragment.hot;

import android.view.View;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public class RecomentRedesignFragment$$ViewBinder<T extends com.selnodex.itop.fragment.hot.RecomentRedesignFragment> implements ViewBinder<T> {
  /**
   * Binds each required view; findRequiredView fails if the layout lacks the id.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, through a protected hook that a subclass can
    // override to return its own FragmentUnbinder subtype.
    FragmentUnbinder<T> unbinder = createUnbinder(target);
    // Each assignment finds the view by id in source, failing with the quoted field description if
    // the layout lacks it, then casts it to the field's declared type.
    target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    target.swipeRefreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'"), R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.pageStatusIconIv = finder.castView((View) finder.findRequiredView(source, R.id.page_status_icon_iv, "field 'pageStatusIconIv'"), R.id.page_status_icon_iv, "field 'pageStatusIconIv'");
    target.pageStatusTextTv = finder.castView((View) finder.findRequiredView(source, R.id.page_status_text_tv, "field 'pageStatusTextTv'"), R.id.page_status_text_tv, "field 'pageStatusTextTv'");
    target.refreshAgainTv = finder.castView((View) finder.findRequiredView(source, R.id.refresh_again_tv, "field 'refreshAgainTv'"), R.id.refresh_again_tv, "field 'refreshAgainTv'");
    target.refreshAgainBtn = finder.castView((View) finder.findRequiredView(source, R.id.refresh_again_btn, "field 'refreshAgainBtn'"), R.id.refresh_again_btn, "field 'refreshAgainBtn'");
    target.iconOrderNoLayout = finder.castView((View) finder.findRequiredView(source, R.id.icon_order_no_layout, "field 'iconOrderNoLayout'"), R.id.icon_order_no_layout, "field 'iconOrderNoLayout'");
    target.fragmentcontent = finder.castView((View) finder.findRequiredView(source, R.id.fragmentcontent, "field 'fragmentcontent'"), R.id.fragmentcontent, "field 'fragmentcontent'");
    target.tipView = finder.castView((View) finder.findRequiredView(source, R.id.tip_view, "field 'tipView'"), R.id.tip_view, "field 'tipView'");
    return unbinder;
  }

  protected FragmentUnbinder<T> createUnbinder(T target) {
    return new FragmentUnbinder<T>(target);
  }

  /**
   * Owns the only reference to the target that the binding keeps; a null target marks the bindings
   * as already cleared.
   */
  public static class FragmentUnbinder<T extends com.selnodex.itop.fragment.hot.RecomentRedesignFragment> implements Unbinder {
    private T target;

    protected FragmentUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A repeated unbind call lands here, because the first call set target to null below.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // Dropping the reference releases the fragment and makes any later unbind call detectable.
      target = null;
    }

    /**
     * Nulls each field that bind set, so the fragment holds no views once unbinding is done.
     */
    protected void unbindViews(T target) {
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
