/*
 * Binds the home material fragment's views for Butter Knife. bind looks up each required view by
 * id in the source and casts it into the matching fragment field. Six of those views get a
 * debounced click listener that forwards to the fragment's single onClick handler. Those six views
 * are also recorded on a BindingUnbinder, so that unbind can remove their listeners and null every
 * bound field.
 */
package com.selnodex.itop.fragment.home;

import android.view.View;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class HomeMaterialRedesignFragment$$ViewBinder<T extends HomeMaterialRedesignFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The holder is created first so each clickable view can be recorded on it as soon as it is
    // bound; unbind needs those references later to remove the listeners.
    BindingUnbinder<T> unbinder = createHolder(target);
    View view;
    // findRequiredView fails with a message built from the description string when the id is
    // absent, so the layout must contain every id bound here; castView then converts the view to
    // the field's declared type.
    view = finder.findRequiredView(source, R.id.home_iv_viewSwitches, "field 'homeIvViewSwitches' and method 'onClick'");
    target.homeIvViewSwitches = finder.castView(view, R.id.home_iv_viewSwitches, "field 'homeIvViewSwitches'");
    unbinder.switchesView = view;
    // DebouncingOnClickListener calls doClick, which passes the view to the fragment's onClick;
    // the fragment tells the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.home_iv_viewScreening, "field 'homeIvViewScreening' and method 'onClick'");
    target.homeIvViewScreening = finder.castView(view, R.id.home_iv_viewScreening, "field 'homeIvViewScreening'");
    unbinder.screeningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_head, "field 'llHead' and method 'onClick'");
    target.llHead = finder.castView(view, R.id.ll_head, "field 'llHead'");
    unbinder.headView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_home_CustomRequirements, "field 'rlHomeCustomRequirements' and method 'onClick'");
    target.rlHomeCustomRequirements = finder.castView(view, R.id.rl_home_CustomRequirements, "field 'rlHomeCustomRequirements'");
    unbinder.customRequirementsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout' and method 'onClick'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    unbinder.refreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rl, "field 'rl' and method 'onClick'");
    target.rl = finder.castView(view, R.id.rl, "field 'rl'");
    unbinder.rlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // These four views, and homeLine below, get only a field and no listener, so the holder keeps
    // no reference to them.
    target.pageStatusIconIv = finder.castView(finder.findRequiredView(source, R.id.page_status_icon_iv, "field 'pageStatusIconIv'"), R.id.page_status_icon_iv, "field 'pageStatusIconIv'");
    target.pageStatusTextTv = finder.castView(finder.findRequiredView(source, R.id.page_status_text_tv, "field 'pageStatusTextTv'"), R.id.page_status_text_tv, "field 'pageStatusTextTv'");
    target.refreshAgainTv = finder.castView(finder.findRequiredView(source, R.id.refresh_again_tv, "field 'refreshAgainTv'"), R.id.refresh_again_tv, "field 'refreshAgainTv'");
    target.refreshAgainBtn = finder.castView(finder.findRequiredView(source, R.id.refresh_again_btn, "field 'refreshAgainBtn'"), R.id.refresh_again_btn, "field 'refreshAgainBtn'");
    // homeLine is declared as a plain View, so it needs no castView step.
    target.homeLine = finder.findRequiredView(source, R.id.home_line, "field 'homeLine'");
    return unbinder;
  }

  /**
   * Protected factory, so that a subclass of this binder can supply its own holder type.
   */
  protected BindingUnbinder<T> createHolder(T target) {
    return new BindingUnbinder<>(target);
  }

  /**
   * Holds the target and the six views that received click listeners; target stays set until the
   * first unbind.
   */
  public static class BindingUnbinder<T extends HomeMaterialRedesignFragment> implements Unbinder {
    private T target;

    View switchesView;

    View screeningView;

    View headView;

    View customRequirementsView;

    View refreshView;

    View rlView;

    protected BindingUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of clearing twice, because the first unbind sets target to
      // null at its end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Listeners are removed through the stored view references rather than through the fragment
     * fields, since those fields are nulled in the same pass.
     */
    protected void clearFields(T target) {
      switchesView.setOnClickListener(null);
      target.homeIvViewSwitches = null;

      screeningView.setOnClickListener(null);
      target.homeIvViewScreening = null;

      headView.setOnClickListener(null);
      target.llHead = null;

      customRequirementsView.setOnClickListener(null);
      target.rlHomeCustomRequirements = null;

      refreshView.setOnClickListener(null);
      target.swipeRefreshLayout = null;

      rlView.setOnClickListener(null);
      target.rl = null;

      target.pageStatusIconIv = null;
      target.pageStatusTextTv = null;
      target.refreshAgainTv = null;
      target.refreshAgainBtn = null;
      target.homeLine = null;
    }
  }
}
