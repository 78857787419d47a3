/*
 * Wires the views of a DesignerProductRedesignFragment to its fields and later detaches them. bind
 * looks up each required view by resource id through the Finder, casts it to the field's type and
 * assigns it, then returns a FragmentBinding that holds the target. Calling unbind on that binding
 * nulls the same seven fields and drops the target, so a second unbind throws. createBinding
 * decides which Unbinder bind returns.
 */
package com.selnodex.itop.fragment.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class DesignerProductRedesignFragment$$ViewBinder<T extends DesignerProductRedesignFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    FragmentBinding<T> binding = createBinding(target);
    View view;
    // The quoted field description is what the Finder reports if the id is missing or the view has
    // the wrong type, so layout changes must keep these ids and view types.
    view = (View) finder.findRequiredView(source, R.id.page_status_icon_iv, "field 'pageStatusIconIv'");
    target.pageStatusIconIv = (ImageView) finder.castView(view, R.id.page_status_icon_iv, "field 'pageStatusIconIv'");
    view = (View) finder.findRequiredView(source, R.id.page_status_text_tv, "field 'pageStatusTextTv'");
    target.pageStatusTextTv = (TextView) finder.castView(view, R.id.page_status_text_tv, "field 'pageStatusTextTv'");
    view = (View) finder.findRequiredView(source, R.id.refresh_again_tv, "field 'refreshAgainTv'");
    target.refreshAgainTv = (TextView) finder.castView(view, R.id.refresh_again_tv, "field 'refreshAgainTv'");
    view = (View) finder.findRequiredView(source, R.id.refresh_again_btn, "field 'refreshAgainBtn'");
    target.refreshAgainBtn = (CardView) finder.castView(view, R.id.refresh_again_btn, "field 'refreshAgainBtn'");
    view = (View) finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    view = (View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = (View) finder.findRequiredView(source, R.id.product_total, "field 'productTotal'");
    target.productTotal = (TextView) finder.castView(view, R.id.product_total, "field 'productTotal'");
    return binding;
  }

  /**
   * Subclasses can override this to return a binding that clears more fields, since bind returns
   * whatever it gives.
   */
  protected FragmentBinding<T> createBinding(T target) {
    return new FragmentBinding<T>(target);
  }

  public static class FragmentBinding<T extends DesignerProductRedesignFragment> implements Unbinder {
    private T target;

    protected FragmentBinding(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks a binding that is already unbound, so each binding can be unbound only
      // once.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(this.target);
      this.target = null;
    }

    /**
     * Must null the same fields that bind assigns, or the views stay reachable after unbind.
     */
    protected void clearFields(T target) {
      target.pageStatusIconIv = null;
      target.pageStatusTextTv = null;
      target.refreshAgainTv = null;
      target.refreshAgainBtn = null;
      target.swipeRefreshLayout = null;
      target.recyclerView = null;
      target.productTotal = null;
    }
  }
}
