/*
 * Connects a DesignerMaterialResesignFragment to seven views in its layout: the total label, the
 * list, the pull-to-refresh container, the status icon and text, and the retry label and button.
 * bind looks up each view by id, casts it to the type of the fragment field and stores it. No
 * listeners are attached here. The unbinder holds the fragment until unbind, which nulls all seven
 * fields and then the target, so any later unbind throws.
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

public class DesignerMaterialResesignFragment$$ViewBinder<T extends com.selnodex.itop.fragment.home.DesignerMaterialResesignFragment> implements butterknife.internal.ViewBinder<T> {
  @Override
  public Unbinder bind(butterknife.internal.Finder finder, T target, Object source) {
    // createBinding is protected, so a subclass can supply an unbinder that clears more fields.
    com.selnodex.itop.fragment.home.DesignerMaterialResesignFragment$$ViewBinder.DesignerMaterialResesignFragmentUnbinder<T> unbinder = createBinding(target);

    // Every lookup is required. If the layout lacks one of these ids, bind fails and the message
    // names the field.
    target.productTotal = finder.castView(finder.<View>findRequiredView(source, R.id.product_total, "field 'productTotal'"), R.id.product_total, "field 'productTotal'");
    target.recyclerView = finder.castView(finder.<View>findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    target.swipeRefreshLayout = finder.castView(finder.<View>findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'"), R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.pageStatusIconIv = finder.castView(finder.<View>findRequiredView(source, R.id.page_status_icon_iv, "field 'pageStatusIconIv'"), R.id.page_status_icon_iv, "field 'pageStatusIconIv'");
    target.pageStatusTextTv = finder.castView(finder.<View>findRequiredView(source, R.id.page_status_text_tv, "field 'pageStatusTextTv'"), R.id.page_status_text_tv, "field 'pageStatusTextTv'");
    target.refreshAgainTv = finder.castView(finder.<View>findRequiredView(source, R.id.refresh_again_tv, "field 'refreshAgainTv'"), R.id.refresh_again_tv, "field 'refreshAgainTv'");
    target.refreshAgainBtn = finder.castView(finder.<View>findRequiredView(source, R.id.refresh_again_btn, "field 'refreshAgainBtn'"), R.id.refresh_again_btn, "field 'refreshAgainBtn'");

    return unbinder;
  }

  protected com.selnodex.itop.fragment.home.DesignerMaterialResesignFragment$$ViewBinder.DesignerMaterialResesignFragmentUnbinder<T> createBinding(T target) {
    return new DesignerMaterialResesignFragmentUnbinder<>(target);
  }

  public static class DesignerMaterialResesignFragmentUnbinder<T extends com.selnodex.itop.fragment.home.DesignerMaterialResesignFragment> implements Unbinder {
    private T target;

    protected DesignerMaterialResesignFragmentUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind, because the first one sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Only the fragment's references are cleared. The views themselves are left unchanged and keep
     * no listener from this binder.
     */
    protected void clearFields(T target) {
      target.productTotal = null;
      target.recyclerView = null;
      target.swipeRefreshLayout = null;
      target.pageStatusIconIv = null;
      target.pageStatusTextTv = null;
      target.refreshAgainTv = null;
      target.refreshAgainBtn = null;

    }
  }
}
