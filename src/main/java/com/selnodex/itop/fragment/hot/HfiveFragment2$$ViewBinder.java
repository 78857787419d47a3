/*
 * Connects the nine annotated view fields of an HfiveFragment2, including its NestedScrollView, to
 * views in an inflated layout, and clears them again later. bind looks up each id through the
 * Finder on the given source, casts the view to the field's type and stores it on the target. It
 * then returns a Binding wrapping the target, and unbind on that Binding sets the same nine fields
 * back to null.
 */
package com.selnodex.itop.fragment.hot;

import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class HfiveFragment2$$ViewBinder<T extends HfiveFragment2> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Returned only after every view was found. The quoted field name passed with each id is the
    // text used in the error when a required view is missing or has the wrong type.
    Binding<T> binding = createBinding(target);

    View view;
    view = finder.findRequiredView(source, R.id.sc_view, "field 'scView'");
    target.scView = finder.castView(view, R.id.sc_view, "field 'scView'");
    view = finder.findRequiredView(source, R.id.icon_order_no_layout, "field 'iconOrderNoLayout'");
    target.iconOrderNoLayout = finder.castView(view, R.id.icon_order_no_layout, "field 'iconOrderNoLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.page_status_icon_iv, "field 'pageStatusIconIv'");
    target.pageStatusIconIv = finder.castView(view, R.id.page_status_icon_iv, "field 'pageStatusIconIv'");
    view = finder.findRequiredView(source, R.id.page_status_text_tv, "field 'pageStatusTextTv'");
    target.pageStatusTextTv = finder.castView(view, R.id.page_status_text_tv, "field 'pageStatusTextTv'");
    view = finder.findRequiredView(source, R.id.refresh_again_tv, "field 'refreshAgainTv'");
    target.refreshAgainTv = finder.castView(view, R.id.refresh_again_tv, "field 'refreshAgainTv'");
    view = finder.findRequiredView(source, R.id.refresh_again_btn, "field 'refreshAgainBtn'");
    target.refreshAgainBtn = finder.castView(view, R.id.refresh_again_btn, "field 'refreshAgainBtn'");
    view = finder.findRequiredView(source, R.id.fragmentcontent, "field 'fragmentcontent'");
    target.fragmentcontent = finder.castView(view, R.id.fragmentcontent, "field 'fragmentcontent'");
    return binding;
  }

  /**
   * Kept as a separate protected step so a subclass binder can return its own Binding that clears
   * extra fields.
   */
  protected Binding<T> createBinding(final T target) {
    return new Binding<T>(target);
  }

  public static class Binding<T extends HfiveFragment2> implements Unbinder {
    private T target;

    protected Binding(final T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the first one drops the target reference.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    /**
     * Must name every field set in bind, since a field left out would keep its view after unbind.
     */
    protected void unbindFields(final T target) {
      target.scView = null;
      target.iconOrderNoLayout = null;
      target.recyclerView = null;
      target.swipeRefreshLayout = null;
      target.pageStatusIconIv = null;
      target.pageStatusTextTv = null;
      target.refreshAgainTv = null;
      target.refreshAgainBtn = null;
      target.fragmentcontent = null;
    }
  }
}
