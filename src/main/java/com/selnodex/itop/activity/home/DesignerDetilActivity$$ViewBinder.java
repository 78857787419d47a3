/*
 * Connects DesignerDetilActivity to its layout: bind looks up each required view by id in the
 * source, casts it to the type of the matching field and stores it on the target, and attaches
 * debounced click handlers that forward to the activity's onClick and setRlBack. The returned
 * DesignerBinding keeps the target and the two views that carry handlers, so that unbind can later
 * null every field and detach those handlers. bind must run after the layout exists and before the
 * fields are used, and unbind may run once.
 */
package com.selnodex.itop.activity.home;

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

/**
 * The binder is generic over any DesignerDetilActivity subtype, so a subclass still gets the same
 * fields filled.
 */
public class DesignerDetilActivity$$ViewBinder<T extends DesignerDetilActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The binding is created first so that each view carrying a handler can be recorded on it as
    // it is bound.
    DesignerBinding unbinder = createBinding(target);
    View view;
    // Each findRequiredView call fails if the id is absent from source, and the failure names the
    // field through its description string; castView checks the view against the field's declared
    // type.
    view = finder.findRequiredView(source, R.id.tv_works_num, "field 'tvWorksNum'");
    target.tvWorksNum = finder.castView(view, R.id.tv_works_num, "field 'tvWorksNum'");
    view = finder.findRequiredView(source, R.id.ll_works, "field 'llWorks'");
    target.llWorks = finder.castView(view, R.id.ll_works, "field 'llWorks'");
    view = finder.findRequiredView(source, R.id.tv_sales_num, "field 'tvSalesNum'");
    target.tvSalesNum = finder.castView(view, R.id.tv_sales_num, "field 'tvSalesNum'");
    view = finder.findRequiredView(source, R.id.ll_sales, "field 'llSales'");
    target.llSales = finder.castView(view, R.id.ll_sales, "field 'llSales'");
    view = finder.findRequiredView(source, R.id.ll_head_img, "field 'llHeadImg'");
    target.llHeadImg = finder.castView(view, R.id.ll_head_img, "field 'llHeadImg'");
    view = finder.findRequiredView(source, R.id.tv_fans_num, "field 'tvFansNum'");
    target.tvFansNum = finder.castView(view, R.id.tv_fans_num, "field 'tvFansNum'");
    view = finder.findRequiredView(source, R.id.ll_fans, "field 'llFans'");
    target.llFans = finder.castView(view, R.id.ll_fans, "field 'llFans'");
    view = finder.findRequiredView(source, R.id.tvbtn_follow, "field 'tvbtnFollow'");
    target.tvbtnFollow = finder.castView(view, R.id.tvbtn_follow, "field 'tvbtnFollow'");
    // The description names both the field and the onClick method because this one view serves
    // both; the same view object is kept in sixinView for unbind.
    view = finder.findRequiredView(source, R.id.tvbtn_sixin, "field 'tvbtnSixin' and method 'onClick'");
    target.tvbtnSixin = finder.castView(view, R.id.tvbtn_sixin, "field 'tvbtnSixin'");
    unbinder.sixinView = view;
    // DebouncingOnClickListener suppresses back-to-back taps before doClick forwards the tap to
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.iv_head_img, "field 'ivHeadImg'");
    target.ivHeadImg = finder.castView(view, R.id.iv_head_img, "field 'ivHeadImg'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_detail, "field 'tvDetail'");
    target.tvDetail = finder.castView(view, R.id.tv_detail, "field 'tvDetail'");
    view = finder.findRequiredView(source, R.id.page_status_icon_iv, "field 'pageStatusIconIv'");
    target.pageStatusIconIv = finder.castView(view, R.id.page_status_icon_iv, "field 'pageStatusIconIv'");
    view = finder.findRequiredView(source, R.id.page_status_text_tv, "field 'pageStatusTextTv'");
    target.pageStatusTextTv = finder.castView(view, R.id.page_status_text_tv, "field 'pageStatusTextTv'");
    view = finder.findRequiredView(source, R.id.refresh_again_tv, "field 'refreshAgainTv'");
    target.refreshAgainTv = finder.castView(view, R.id.refresh_again_tv, "field 'refreshAgainTv'");
    view = finder.findRequiredView(source, R.id.refresh_again_btn, "field 'refreshAgainBtn'");
    target.refreshAgainBtn = finder.castView(view, R.id.refresh_again_btn, "field 'refreshAgainBtn'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'setRlBack'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.setRlBack();
      }
    });
    view = finder.findRequiredView(source, R.id.defult_title, "field 'defultTitle'");
    // The field is declared as a plain View, so the found view is stored without castView.
    target.defultTitle = view;
    view = finder.findRequiredView(source, R.id.tv_location, "field 'tvLocation'");
    target.tvLocation = finder.castView(view, R.id.tv_location, "field 'tvLocation'");
    view = finder.findRequiredView(source, R.id.city_iv, "field 'cityIv'");
    target.cityIv = finder.castView(view, R.id.city_iv, "field 'cityIv'");
    // The caller must keep this binding to unbind later, because it holds the references to the
    // two listener-carrying views that unbind needs.
    return unbinder;
  }

  /**
   * This factory can be overridden, and bind calls it before any lookup, so a subclass can return
   * a DesignerBinding subtype.
   */
  protected DesignerBinding<T> createBinding(T target) {
    return new DesignerBinding<>(target);
  }

  /**
   * Holds the bound target until unbind; sixinView and backView are set during bind and are used
   * only to remove their click listeners.
   */
  public static class DesignerBinding<T extends DesignerDetilActivity> implements Unbinder {
    private T target;

    View sixinView;

    View backView;

    protected DesignerBinding(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws instead of touching the
      // activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    /**
     * Clears every field that bind set so the activity stops holding views; the two
     * setOnClickListener(null) calls drop the debounced handlers that reference the target.
     */
    protected void unbindFields(T target) {
      target.tvWorksNum = null;
      target.llWorks = null;
      target.tvSalesNum = null;
      target.llSales = null;
      target.llHeadImg = null;
      target.tvFansNum = null;
      target.llFans = null;
      target.tvbtnFollow = null;
      sixinView.setOnClickListener(null);
      target.tvbtnSixin = null;
      target.recyclerView = null;
      target.swipeRefreshLayout = null;
      target.ivHeadImg = null;
      target.tvName = null;
      target.tvDetail = null;
      target.pageStatusIconIv = null;
      target.pageStatusTextTv = null;
      target.refreshAgainTv = null;
      target.refreshAgainBtn = null;
      backView.setOnClickListener(null);
      target.rlBack = null;
      target.defultTitle = null;
      target.tvLocation = null;
      target.cityIv = null;
    }
  }
}
