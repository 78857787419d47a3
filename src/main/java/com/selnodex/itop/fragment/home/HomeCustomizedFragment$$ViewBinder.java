/*
 * Uses ButterKnife to connect HomeCustomizedFragment's view fields to the views in its layout, and
 * sends the clicks of three "more" headers to onViewClicked. bind looks up each required view
 * through the Finder, casts it to the field's type and writes it into the target. It then returns
 * a Bindings object that remembers the three clickable views. Calling unbind on that object nulls
 * every field bind set and removes the three listeners, and it may be called only once per bind.
 */
package com.selnodex.itop.fragment.home;

import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import vip.devkit.view.common.banner.BannerV;

/**
 * T is the fragment or any subclass of it, so one binder serves both; each assignment writes
 * directly into the target's package-visible fields.
 */
public class HomeCustomizedFragment$$ViewBinder<T extends HomeCustomizedFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Bindings is created first so each clickable view can be recorded on it as soon as it is
    // found; createBindings is the overridable hook for that.
    Bindings<T> bindings = createBindings(target);

    // findRequiredView fails with the quoted description if the id is missing, and castView fails
    // if the view has the wrong type, so a layout without any of these ids stops binding at that
    // view.
    target.mBannerView = (BannerV)finder.castView((View) finder.findRequiredView(source, R.id.banner_view, "field 'mBannerView'"),
        R.id.banner_view, "field 'mBannerView'");
    // Kept in a local because it is used three times: cast into the field, stored on bindings for
    // unbind, and given the click listener.
    final View moreCustomRequirementsView = (View) finder.findRequiredView(source, R.id.rl_more_CustomRequirements, "field 'mRlMoreCustomRequirements' and method 'onViewClicked'");
    target.mRlMoreCustomRequirements = (RelativeLayout) finder.castView(moreCustomRequirementsView, R.id.rl_more_CustomRequirements, "field 'mRlMoreCustomRequirements'");
    bindings.moreCustomRequirementsView = moreCustomRequirementsView;
    // All three headers share one handler, and onViewClicked tells them apart by view id; the
    // debouncing wrapper drops a click that follows too closely on the previous one.
    moreCustomRequirementsView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onViewClicked(clickView);
      }
    });
    target.mRlHomeCustomRequirements = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rl_home_CustomRequirements, "field 'mRlHomeCustomRequirements'"),
        R.id.rl_home_CustomRequirements, "field 'mRlHomeCustomRequirements'");
    final View moreHighQualityView = (View) finder.findRequiredView(source, R.id.rl_more_highQuality, "field 'mRlMoreHighQuality' and method 'onViewClicked'");
    target.mRlMoreHighQuality = (RelativeLayout) finder.castView(moreHighQualityView, R.id.rl_more_highQuality, "field 'mRlMoreHighQuality'");
    bindings.moreHighQualityView = moreHighQualityView;
    moreHighQualityView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onViewClicked(clickView);
      }
    });
    target.mRlHomeHighQualityGoods = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rl_home_highQualityGoods, "field 'mRlHomeHighQualityGoods'"),
        R.id.rl_home_highQualityGoods, "field 'mRlHomeHighQualityGoods'");
    final View moreDesignerView = (View) finder.findRequiredView(source, R.id.rl_more_designer, "field 'mRlMoreDesigner' and method 'onViewClicked'");
    target.mRlMoreDesigner = (RelativeLayout) finder.castView(moreDesignerView, R.id.rl_more_designer, "field 'mRlMoreDesigner'");
    bindings.moreDesignerView = moreDesignerView;
    moreDesignerView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onViewClicked(clickView);
      }
    });
    target.mRlDesigner = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rl_designer, "field 'mRlDesigner'"),
        R.id.rl_designer, "field 'mRlDesigner'");
    target.mScView = (NestedScrollView) finder.castView((View) finder.findRequiredView(source, R.id.sc_view, "field 'mScView'"),
        R.id.sc_view, "field 'mScView'");
    target.mSwipeRefreshLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipeRefresh, "field 'mSwipeRefreshLayout'"),
        R.id.swipeRefresh, "field 'mSwipeRefreshLayout'");
    target.mLlHomeCustomize = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_home_customize, "field 'mLlHomeCustomize'"),
        R.id.ll_home_customize, "field 'mLlHomeCustomize'");

    // The caller must keep this to call unbind once the fragment's views are torn down.
    return bindings;
  }

  protected Bindings<T> createBindings(T target) {
    return new Bindings<T>(target);
  }

  /**
   * Holds the target and the three clickable views so unbind can undo exactly what bind did.
   */
  public static class Bindings<T extends HomeCustomizedFragment> implements Unbinder {
    private T target;

    View moreCustomRequirementsView;
    View moreHighQualityView;
    View moreDesignerView;

    protected Bindings(final T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: it is null after the first unbind, so a second call
      // throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.mBannerView = null;
      // The listener is removed, not just the field nulled, because each anonymous listener
      // captures the target and would keep the fragment reachable from the view.
      moreCustomRequirementsView.setOnClickListener(null);
      target.mRlMoreCustomRequirements = null;
      target.mRlHomeCustomRequirements = null;
      moreHighQualityView.setOnClickListener(null);
      target.mRlMoreHighQuality = null;
      target.mRlHomeHighQualityGoods = null;
      moreDesignerView.setOnClickListener(null);
      target.mRlMoreDesigner = null;
      target.mRlDesigner = null;
      target.mScView = null;
      target.mSwipeRefreshLayout = null;
      target.mLlHomeCustomize = null;
    }
  }
}
