/*
 * Looks up seven required views in the fragment's layout by resource id, casts each to its field's
 * type and stores it on the target fragment. It then returns a holder whose unbind nulls those
 * same fields. The holder keeps the target only until unbind, so a second unbind call fails
 * instead of clearing again.
 */
package com.selnodex.itop.fragment.search;

import android.view.View;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class SearchDesignerRedesignFragment$$ViewBinder<T extends SearchDesignerRedesignFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ViewBinderHolder<T> viewBinderHolder = createHolder(target);
    View view;
    // Each pair finds the view with findRequiredView, passing a description string that names the
    // field, then casts it to the field's declared type.
    view = finder.findRequiredView(source, R.id.tip_view, "field 'tipView'");
    target.tipView = finder.castView(view, R.id.tip_view, "field 'tipView'");
    view = finder.findRequiredView(source, R.id.rl_home_CustomRequirements, "field 'rlHomeCustomRequirements'");
    target.rlHomeCustomRequirements = finder.castView(view, R.id.rl_home_CustomRequirements, "field 'rlHomeCustomRequirements'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_widget, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_widget, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.page_status_icon_iv, "field 'pageStatusIconIv'");
    target.pageStatusIconIv = finder.castView(view, R.id.page_status_icon_iv, "field 'pageStatusIconIv'");
    view = finder.findRequiredView(source, R.id.page_status_text_tv, "field 'pageStatusTextTv'");
    target.pageStatusTextTv = finder.castView(view, R.id.page_status_text_tv, "field 'pageStatusTextTv'");
    view = finder.findRequiredView(source, R.id.refresh_again_tv, "field 'refreshAgainTv'");
    target.refreshAgainTv = finder.castView(view, R.id.refresh_again_tv, "field 'refreshAgainTv'");
    view = finder.findRequiredView(source, R.id.refresh_again_btn, "field 'refreshAgainBtn'");
    target.refreshAgainBtn = finder.castView(view, R.id.refresh_again_btn, "field 'refreshAgainBtn'");
    return viewBinderHolder;
  }

  /**
   * A protected factory, so a subclass binder can return a holder that clears more fields.
   */
  protected ViewBinderHolder<T> createHolder(T target) {
    return new ViewBinderHolder<T>(target);
  }

  public static class ViewBinderHolder<T extends SearchDesignerRedesignFragment> implements Unbinder {
    private T target;

    protected ViewBinderHolder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks a holder that is already unbound; because the field is cleared after
      // clearFields, a repeat call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    /**
     * Must null the same seven fields that bind assigns, so the fragment no longer holds the views
     * after unbinding.
     */
    protected void clearFields(T target) {
      target.tipView = null;
      target.rlHomeCustomRequirements = null;
      target.swipeRefreshLayout = null;
      target.pageStatusIconIv = null;
      target.pageStatusTextTv = null;
      target.refreshAgainTv = null;
      target.refreshAgainBtn = null;
    }
  }
}
