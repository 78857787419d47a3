/*
 * Binds the case fragment's seven view fields to views found by resource id in the source and
 * returns an unbinder that later sets them back to null. createUnbinder runs first, so the
 * returned object already holds the target. Each field is then filled through findRequiredView and
 * castView, so a view that is absent or of another type is reported by the finder during bind
 * instead of leaving the field unset. The unbinder clears the fields once and then drops its
 * target.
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

public class MarketingPromotionCaseRedesignFragment$$ViewBinder<T extends MarketingPromotionCaseRedesignFragment> implements ViewBinder<T> {
     @Override
     public Unbinder bind(Finder finder, final T target, Object source) {
               // Created before any field is set, so it points at the same target that the lines
               // below fill in.
               CaseFragmentUnbinder<T> unbinder = createUnbinder(target);
               // The quoted field name is used only in the finder's error text when this id is
               // missing or the view has another type.
               target.pageStatusIconIv = finder.castView(finder.findRequiredView(source, R.id.page_status_icon_iv, "field 'pageStatusIconIv'"), R.id.page_status_icon_iv, "field 'pageStatusIconIv'");
               target.pageStatusTextTv = finder.castView(finder.findRequiredView(source, R.id.page_status_text_tv, "field 'pageStatusTextTv'"), R.id.page_status_text_tv, "field 'pageStatusTextTv'");
               target.refreshAgainTv = finder.castView(finder.findRequiredView(source, R.id.refresh_again_tv, "field 'refreshAgainTv'"), R.id.refresh_again_tv, "field 'refreshAgainTv'");
               target.refreshAgainBtn = finder.castView(finder.findRequiredView(source, R.id.refresh_again_btn, "field 'refreshAgainBtn'"), R.id.refresh_again_btn, "field 'refreshAgainBtn'");
               target.swipeRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'"), R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
               target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
               target.productTotal = finder.castView(finder.findRequiredView(source, R.id.product_total, "field 'productTotal'"), R.id.product_total, "field 'productTotal'");
               return unbinder;
     }

     /**
      * Protected hook: a subclass can return its own unbinder subclass, for example one that
      * overrides clearFields to reset extra fields.
      */
     protected CaseFragmentUnbinder<T> createUnbinder(T target) {
               return new CaseFragmentUnbinder<T>(target);
     }

     public static class CaseFragmentUnbinder<T extends MarketingPromotionCaseRedesignFragment> implements Unbinder {
               private T target;

               protected CaseFragmentUnbinder(T target) {
                         this.target = target;
               }

               @Override
               public final void unbind() {
                         // A second unbind finds target already nulled below and throws, so the
                         // bindings can be cleared only once.
                         if (target == null) throw new IllegalStateException("Bindings already cleared.");
                         clearFields(target);
                         // Dropping the reference stops the unbinder from keeping the fragment
                         // reachable after unbind.
                         target = null;
               }

               /**
                * Must list the same seven fields that bind sets; a field bound above but left out
                * here keeps its view after unbind.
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
