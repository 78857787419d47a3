/*
 * Connects the designer-list fragment to its layout. bind looks up eleven views by ID, casts each
 * one to its field's type and stores it on the fragment. Six of these views also get a click
 * listener that forwards to fragment.onClick. Those six are remembered in a FragmentBindings
 * object, and bind returns that object as the Unbinder. A later unbind() detaches those listeners
 * and nulls all eleven fields.
 */
package com.selnodex.itop.fragment.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class HomeDesignerRedesignFragment$$ViewBinder<T extends HomeDesignerRedesignFragment> implements ViewBinder<T> {
  /**
   * Each lookup is required, so a missing ID or a wrong view type stops binding with an error. The
   * description string passed alongside names the field and method for that error. Fields bound
   * before the failure stay set.
   */
  @Override public Unbinder bind(Finder finder, final T fragment, Object source) {
    // Created before any lookup so that each view that gets a listener can be recorded on it as it
    // is bound.
    FragmentBindings<T> bindings = createBindings(fragment);
    View view;
    view = (View) finder.findRequiredView(source, R.id.home_iv_viewSwitches, "field 'homeIvViewSwitches' and method 'onClick'");
    fragment.homeIvViewSwitches = (ImageView) finder.castView(view, R.id.home_iv_viewSwitches, "field 'homeIvViewSwitches'");
    // Kept on the bindings rather than read back from the fragment, because unbind nulls the
    // fragment fields while it still needs the view to clear its listener.
    bindings.switchesView = view;
    // The debouncing listener filters rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // All six listeners share one handler; onClick switches on the view's ID to tell them
        // apart.
        fragment.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.home_iv_viewScreening, "field 'homeIvViewScreening' and method 'onClick'");
    fragment.homeIvViewScreening = (LinearLayout) finder.castView(view, R.id.home_iv_viewScreening, "field 'homeIvViewScreening'");
    bindings.screeningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        fragment.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_head, "field 'llHead' and method 'onClick'");
    fragment.llHead = (LinearLayout) finder.castView(view, R.id.ll_head, "field 'llHead'");
    bindings.headView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        fragment.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_home_CustomRequirements, "field 'rlHomeCustomRequirements' and method 'onClick'");
    fragment.rlHomeCustomRequirements = (RecyclerView) finder.castView(view, R.id.rl_home_CustomRequirements, "field 'rlHomeCustomRequirements'");
    bindings.listView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        fragment.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout' and method 'onClick'");
    fragment.mSwipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    bindings.refreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        fragment.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl, "field 'rl' and method 'onClick'");
    fragment.rl = (RelativeLayout) finder.castView(view, R.id.rl, "field 'rl'");
    bindings.rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        fragment.onClick(p0);
      }
    });
    // The remaining five views are only assigned to fields. They get no listener, so the bindings
    // object does not track them.
    view = (View) finder.findRequiredView(source, R.id.page_status_icon_iv, "field 'pageStatusIconIv'");
    fragment.pageStatusIconIv = (ImageView) finder.castView(view, R.id.page_status_icon_iv, "field 'pageStatusIconIv'");
    view = (View) finder.findRequiredView(source, R.id.page_status_text_tv, "field 'pageStatusTextTv'");
    fragment.pageStatusTextTv = (TextView) finder.castView(view, R.id.page_status_text_tv, "field 'pageStatusTextTv'");
    view = (View) finder.findRequiredView(source, R.id.refresh_again_tv, "field 'refreshAgainTv'");
    fragment.refreshAgainTv = (TextView) finder.castView(view, R.id.refresh_again_tv, "field 'refreshAgainTv'");
    view = (View) finder.findRequiredView(source, R.id.refresh_again_btn, "field 'refreshAgainBtn'");
    fragment.refreshAgainBtn = (CardView) finder.castView(view, R.id.refresh_again_btn, "field 'refreshAgainBtn'");
    view = (View) finder.findRequiredView(source, R.id.iv_viewScreening, "field 'ivViewScreening'");
    fragment.ivViewScreening = (ImageView) finder.castView(view, R.id.iv_viewScreening, "field 'ivViewScreening'");
    return bindings;
  }

  /**
   * Protected factory, so a subclass binder can return its own FragmentBindings subclass.
   */
  protected FragmentBindings<T> createBindings(T target) {
    return new FragmentBindings<T>(target);
  }

  public static class FragmentBindings<T extends HomeDesignerRedesignFragment> implements Unbinder {
    /**
     * Non-null from construction until the first unbind(); it doubles as the "already cleared"
     * flag.
     */
    private T target;

    /**
     * These six views are the ones that received click listeners in bind. They are needed only to
     * remove those listeners again.
     */
    View switchesView;

    View screeningView;

    View headView;

    View listView;

    View refreshView;

    View rootView;

    protected FragmentBindings(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind() throws instead of dereferencing null views and fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after the field-nulling pass, so the overload below still receives the
      // fragment.
      target = null;
    }

    /**
     * For each listener-bearing view, removes the listener through the stored reference, then
     * nulls the fragment's field. The five plain fields are simply nulled.
     */
    protected void unbind(T target) {
      switchesView.setOnClickListener(null);
      target.homeIvViewSwitches = null;
      screeningView.setOnClickListener(null);
      target.homeIvViewScreening = null;
      headView.setOnClickListener(null);
      target.llHead = null;
      listView.setOnClickListener(null);
      target.rlHomeCustomRequirements = null;
      refreshView.setOnClickListener(null);
      target.mSwipeRefreshLayout = null;
      rootView.setOnClickListener(null);
      target.rl = null;
      target.pageStatusIconIv = null;
      target.pageStatusTextTv = null;
      target.refreshAgainTv = null;
      target.refreshAgainBtn = null;
      target.ivViewScreening = null;
    }
  }
}
