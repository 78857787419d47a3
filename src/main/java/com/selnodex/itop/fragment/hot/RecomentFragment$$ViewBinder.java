/*
 * Connects the nine view fields of a RecomentFragment to views found by id under a given source,
 * and returns an Unbinder that clears them later. bind asks the Finder for each required view,
 * casts it to the field's declared type and assigns it. The Bindings it returns holds the target
 * until unbind nulls those same nine fields.
 */
package com.selnodex.itop.fragment.hot;

import android.view.View;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class RecomentFragment$$ViewBinder<T extends RecomentFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The Bindings is made before any lookup, but it is only returned after every field is
    // assigned. If a required view is missing, the lookup throws and nothing is returned.
    Bindings<T> unbinder = createBindings(target);
    // The description string names the field in the error the Finder raises when the id is absent
    // or the view has another type. Every line below follows the same pattern.
    target.recyclerView = finder.castView((View)finder.findRequiredView(source, R.id.content_recycler_view, "field 'recyclerView'"), R.id.content_recycler_view, "field 'recyclerView'");
    target.swipeRefreshLayout = finder.castView((View)finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'"), R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.pageStatusIconIv = finder.castView((View)finder.findRequiredView(source, R.id.page_status_icon_iv, "field 'pageStatusIconIv'"), R.id.page_status_icon_iv, "field 'pageStatusIconIv'");
    target.pageStatusTextTv = finder.castView((View)finder.findRequiredView(source, R.id.page_status_text_tv, "field 'pageStatusTextTv'"), R.id.page_status_text_tv, "field 'pageStatusTextTv'");
    target.refreshAgainTv = finder.castView((View)finder.findRequiredView(source, R.id.refresh_again_tv, "field 'refreshAgainTv'"), R.id.refresh_again_tv, "field 'refreshAgainTv'");
    target.refreshAgainBtn = finder.castView((View)finder.findRequiredView(source, R.id.refresh_again_btn, "field 'refreshAgainBtn'"), R.id.refresh_again_btn, "field 'refreshAgainBtn'");
    target.iconOrderNoLayout = finder.castView((View)finder.findRequiredView(source, R.id.icon_order_no_layout, "field 'iconOrderNoLayout'"), R.id.icon_order_no_layout, "field 'iconOrderNoLayout'");
    target.fragmentcontent = finder.castView((View)finder.findRequiredView(source, R.id.fragmentcontent, "field 'fragmentcontent'"), R.id.fragmentcontent, "field 'fragmentcontent'");
    target.tipView = finder.castView((View)finder.findRequiredView(source, R.id.tip_view, "field 'tipView'"), R.id.tip_view, "field 'tipView'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own Bindings subclass, for example one whose
   * clearFields nulls extra fields.
   */
  protected Bindings<T> createBindings(T target) {
    return new Bindings<>(target);
  }

  public static class Bindings<T extends RecomentFragment> implements Unbinder {
   private T target;

    protected Bindings(T target) {this.target = target;}

    @Override public final void unbind() {
      // unbind works only once. After the first call target is null, so a second call fails here
      // instead of doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Must null exactly the fields bind assigned, so the fragment holds no view references after
     * unbinding.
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
