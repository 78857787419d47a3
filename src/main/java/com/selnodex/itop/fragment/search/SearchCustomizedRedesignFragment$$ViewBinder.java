/*
 * Binds the seven view fields of SearchCustomizedRedesignFragment from a layout, and clears them
 * again later. bind creates the unbinder first. It then looks up each required view by resource ID
 * through the Finder, casts it to the field's declared widget type and assigns it. The returned
 * unbinder's unbind nulls the same seven fields.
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

public class SearchCustomizedRedesignFragment$$ViewBinder
    <T extends SearchCustomizedRedesignFragment>
    implements ViewBinder<T> {
  /**
   * Every view is looked up as required and cast to its field's concrete type. The layout must
   * therefore contain all seven IDs, each with a matching class. The description string names the
   * target field for the Finder.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.tip_view, "field 'tipView'"), R.id.tip_view, "field 'tipView'");
    target.tipView = (TopCountView)view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.rl_home_CustomRequirements, "field 'recyclerView'"), R.id.rl_home_CustomRequirements, "field 'recyclerView'");
    target.recyclerView = (RecyclerView)view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'"), R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = (SwipeRefreshLayout)view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.page_status_icon_iv, "field 'pageStatusIconIv'"), R.id.page_status_icon_iv, "field 'pageStatusIconIv'");
    target.pageStatusIconIv = (ImageView)view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.page_status_text_tv, "field 'pageStatusTextTv'"), R.id.page_status_text_tv, "field 'pageStatusTextTv'");
    target.pageStatusTextTv = (TextView)view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.refresh_again_tv, "field 'refreshAgainTv'"), R.id.refresh_again_tv, "field 'refreshAgainTv'");
    target.refreshAgainTv = (TextView)view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.refresh_again_btn, "field 'refreshAgainBtn'"), R.id.refresh_again_btn, "field 'refreshAgainBtn'");
    target.refreshAgainBtn = (CardView)view;
    return unbinder;
  }

  /**
   * This protected factory lets a subclass binder supply its own ViewUnbinder subtype. bind calls
   * it before assigning any field.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  public static class ViewUnbinder<T extends SearchCustomizedRedesignFragment> implements Unbinder {
    private T target;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    /**
     * The target is nulled after clearing, so a second call throws IllegalStateException rather
     * than clearing again.
     */
    @Override public final void unbind() {
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(this.target);
      this.target = null;
    }

    /**
     * Nulls exactly the fields that bind assigned, in the same order.
     */
    protected void clearViews(T target) {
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
