/*
 * Fills the fragment's eight view fields by finding each required view by resource id in the given
 * source and casting it to the field's type, then returns an Unbinder that nulls those same
 * fields. bind must run before the fields are used. unbind works once only: a second call finds
 * the target already cleared and throws IllegalStateException. createBinding lets a subclass
 * supply its own FieldClearingBinder.
 */
package com.selnodex.itop.fragment.mine;

import android.view.View;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class FocusedDesignerFragment$$ViewBinder<T extends FocusedDesignerFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup and holds the target, so unbind clears exactly the
    // fragment whose fields are assigned below.
    FieldClearingBinder<T> unbinder = createBinding(target);

    View view;
    // findRequiredView uses the description string in its error when the id is absent, and
    // castView converts the found view to the field's declared type. Each field below repeats this
    // pair.
    view = finder.findRequiredView(source, R.id.icon_order_no_layout, "field 'iconOrderNoLayout'");
    target.iconOrderNoLayout = finder.castView(view, R.id.icon_order_no_layout, "field 'iconOrderNoLayout'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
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

    return unbinder;
  }

  /**
   * A subclass can override this to return a FieldClearingBinder subclass whose clearFields also
   * clears its own extra fields.
   */
  protected FieldClearingBinder<T> createBinding(T target) {
    return new FieldClearingBinder<T>(target);
  }

  public static class FieldClearingBinder<T extends FocusedDesignerFragment> implements Unbinder {
    private T target;

    protected FieldClearingBinder(T target) {
      this.target = target;
    }

    /**
     * Final, so the single-use check cannot be skipped. Nulling target after clearFields is what
     * makes a second call throw.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      clearFields(target);
      this.target = null;
    }

    /**
     * Nulls the same eight fields that bind assigned, so the fragment keeps no view references
     * after unbinding.
     */
    protected void clearFields(T target) {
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
