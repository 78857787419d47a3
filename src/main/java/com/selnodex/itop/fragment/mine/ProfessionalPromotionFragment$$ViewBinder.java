/*
 * Wires the fragment's views to its fields after its layout is inflated, and returns an unbinder
 * that undoes that wiring. bind looks up each required view in source through the Finder, casts it
 * and stores it on the target. The publish button also gets a click listener that forwards to the
 * target's onViewClicked. The returned FragmentUnbinder keeps the target and that button, so
 * clearFields can detach the listener and null every bound field. unbind works once per bind; a
 * second call throws.
 */
package com.selnodex.itop.fragment.mine;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class ProfessionalPromotionFragment$$ViewBinder<T extends ProfessionalPromotionFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so the publish view can be recorded on it during
    // binding, and subclasses can supply their own through createUnbinder.
    FragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.tv_total_promotion_cost, "field 'TvTotalPromotionCost'"), R.id.tv_total_promotion_cost, "field 'TvTotalPromotionCost'");
    target.TvTotalPromotionCost = (TextView) view;
    // This view is kept uncast because the raw View is both cast into the field and given the
    // click listener, and the description names both uses so a missing view reports them together.
    view = finder.findRequiredView(source, R.id.tv_publish_promote, "field 'mTvPublishPromote' and method 'onViewClicked'");
    target.mTvPublishPromote = (TextView) finder.castView(view, R.id.tv_publish_promote, "field 'mTvPublishPromote'");
    unbinder.publishView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before forwarding to the fragment's
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.castView((View) finder.findRequiredView(source, R.id.tv_in_order, "field 'mTvInOrder'"), R.id.tv_in_order, "field 'mTvInOrder'");
    target.mTvInOrder = (TextView) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.tv_pending_payment, "field 'mTvPendingPayment'"), R.id.tv_pending_payment, "field 'mTvPendingPayment'");
    target.mTvPendingPayment = (TextView) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.tv_pending_acceptance, "field 'mTvPendingAcceptance'"), R.id.tv_pending_acceptance, "field 'mTvPendingAcceptance'");
    target.mTvPendingAcceptance = (TextView) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.tv_Completed, "field 'mTvCompleted'"), R.id.tv_Completed, "field 'mTvCompleted'");
    target.mTvCompleted = (TextView) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'"), R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = (SwipeRefreshLayout) view;
    return unbinder;
  }

  protected FragmentUnbinder<T> createUnbinder(T target) {
    return new FragmentUnbinder<T>(target);
  }

  public static class FragmentUnbinder<T extends ProfessionalPromotionFragment> implements Unbinder {
    private T fragment;

    /**
     * Holds the same view as mTvPublishPromote so the unbinder can remove the click listener it
     * set, independent of the target's field.
     */
    View publishView;

    protected FragmentUnbinder(T target) {
      this.fragment = target;
    }

    @Override
    public final void unbind() {
      // fragment is nulled after the first unbind, so calling unbind again reaches this throw.
      if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(fragment);
      fragment = null;
    }

    protected void clearFields(T target) {
      target.TvTotalPromotionCost = null;
      // Removing the listener drops the anonymous listener's reference to the target fragment
      // along with the field references below.
      publishView.setOnClickListener(null);
      publishView = null;
      target.mTvPublishPromote = null;
      target.mTvInOrder = null;
      target.mTvPendingPayment = null;
      target.mTvPendingAcceptance = null;
      target.mTvCompleted = null;
      target.mRecyclerView = null;
      target.mSwipeRefreshLayout = null;
    }
  }
}
