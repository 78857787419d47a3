/*
 * Binds seven views of the search results fragment's layout to its fields, and returns an unbinder
 * that clears them again. bind looks up each view by resource id through the Finder and casts it
 * to the field's type. The FragmentUnbinder keeps the target until unbind nulls every bound field.
 */
package com.selnodex.itop.fragment.search;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;
import com.selnodex.itop.view.TopCountView;

import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class SearchCompanyRedesignFragment$$ViewBinder<T extends com.selnodex.itop.fragment.search.SearchCompanyRedesignFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and holds the same target whose fields are filled
    // below.
    FragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails for a missing id and castView for a wrong type, and the quoted field
    // description names the field in that error; the returned View is reused for each lookup.
    view = (View) finder.findRequiredView(source, R.id.tip_view, "field 'tipView'");
    target.tipView = (TopCountView) finder.castView(view, R.id.tip_view, "field 'tipView'");
    view = (View) finder.findRequiredView(source, R.id.rl_home_CustomRequirements, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.rl_home_CustomRequirements, "field 'recyclerView'");
    view = (View) finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    view = (View) finder.findRequiredView(source, R.id.page_status_icon_iv, "field 'pageStatusIconIv'");
    target.pageStatusIconIv = (ImageView) finder.castView(view, R.id.page_status_icon_iv, "field 'pageStatusIconIv'");
    view = (View) finder.findRequiredView(source, R.id.page_status_text_tv, "field 'pageStatusTextTv'");
    target.pageStatusTextTv = (TextView) finder.castView(view, R.id.page_status_text_tv, "field 'pageStatusTextTv'");
    view = (View) finder.findRequiredView(source, R.id.refresh_again_tv, "field 'refreshAgainTv'");
    target.refreshAgainTv = (TextView) finder.castView(view, R.id.refresh_again_tv, "field 'refreshAgainTv'");
    view = (View) finder.findRequiredView(source, R.id.refresh_again_btn, "field 'refreshAgainBtn'");
    target.refreshAgainBtn = (CardView) finder.castView(view, R.id.refresh_again_btn, "field 'refreshAgainBtn'");
    return unbinder;
  }

  /**
   * This is a protected hook, so a subclass binder can return its own FragmentUnbinder subclass.
   */
  protected FragmentUnbinder<T> createUnbinder(T target) {
    return new FragmentUnbinder<T>(target);
  }

  /**
   * It holds the bound fragment only until the first unbind, which marks the bindings as cleared.
   */
  public static class FragmentUnbinder<T extends com.selnodex.itop.fragment.search.SearchCompanyRedesignFragment> implements Unbinder {
    private T target;

    protected FragmentUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target was set to null by the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * It nulls exactly the seven fields that bind assigned, so the fragment holds no views after
     * unbind.
     */
    protected void clearFields(T target) {
      target.tipView = null;
      target.recyclerView = null;
      target.swipeRefreshLayout = null;
      target.pageStatusIconIv = null;
      target.pageStatusTextTv = null;
      target.refreshAgainTv = null;
      target.refreshAgainBtn = null;
    }
  }
}
