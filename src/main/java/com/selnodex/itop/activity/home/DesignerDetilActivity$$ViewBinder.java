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

import unnamed.aa;
import unnamed.ab;
import unnamed.ae;

public class DesignerDetilActivity$$ViewBinder<T extends DesignerDetilActivity> implements ae<T> {
  @Override
  public Unbinder a(final ab finder, final T target, Object source) {
    DesignerBinding unbinder = createBinding(target);
    View view;
    view = finder.a(source, R.id.tv_works_num, "field 'tvWorksNum'");
    target.tvWorksNum = finder.a(view, R.id.tv_works_num, "field 'tvWorksNum'");
    view = finder.a(source, R.id.ll_works, "field 'llWorks'");
    target.llWorks = finder.a(view, R.id.ll_works, "field 'llWorks'");
    view = finder.a(source, R.id.tv_sales_num, "field 'tvSalesNum'");
    target.tvSalesNum = finder.a(view, R.id.tv_sales_num, "field 'tvSalesNum'");
    view = finder.a(source, R.id.ll_sales, "field 'llSales'");
    target.llSales = finder.a(view, R.id.ll_sales, "field 'llSales'");
    view = finder.a(source, R.id.ll_head_img, "field 'llHeadImg'");
    target.llHeadImg = finder.a(view, R.id.ll_head_img, "field 'llHeadImg'");
    view = finder.a(source, R.id.tv_fans_num, "field 'tvFansNum'");
    target.tvFansNum = finder.a(view, R.id.tv_fans_num, "field 'tvFansNum'");
    view = finder.a(source, R.id.ll_fans, "field 'llFans'");
    target.llFans = finder.a(view, R.id.ll_fans, "field 'llFans'");
    view = finder.a(source, R.id.tvbtn_follow, "field 'tvbtnFollow'");
    target.tvbtnFollow = finder.a(view, R.id.tvbtn_follow, "field 'tvbtnFollow'");
    // The description names both the field and the click method, so a missing view is reported
    // against both.
    view = finder.a(source, R.id.tvbtn_sixin, "field 'tvbtnSixin' and method 'onClick'");
    target.tvbtnSixin = finder.a(view, R.id.tvbtn_sixin, "field 'tvbtnSixin'");
    // The view is kept on the binding so unbind can detach its click listener after the field is
    // nulled.
    unbinder.sixinView = view;
    view.setOnClickListener(new aa() {
      @Override
      public void a(View view) {
        target.onClick();
      }
    });
    view = finder.a(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.a(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.a(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.a(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.a(source, R.id.iv_head_img, "field 'ivHeadImg'");
    target.ivHeadImg = finder.a(view, R.id.iv_head_img, "field 'ivHeadImg'");
    view = finder.a(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.a(view, R.id.tv_name, "field 'tvName'");
    view = finder.a(source, R.id.tv_detail, "field 'tvDetail'");
    target.tvDetail = finder.a(view, R.id.tv_detail, "field 'tvDetail'");
    view = finder.a(source, R.id.page_status_icon_iv, "field 'pageStatusIconIv'");
    target.pageStatusIconIv = finder.a(view, R.id.page_status_icon_iv, "field 'pageStatusIconIv'");
    view = finder.a(source, R.id.page_status_text_tv, "field 'pageStatusTextTv'");
    target.pageStatusTextTv = finder.a(view, R.id.page_status_text_tv, "field 'pageStatusTextTv'");
    view = finder.a(source, R.id.refresh_again_tv, "field 'refreshAgainTv'");
    target.refreshAgainTv = finder.a(view, R.id.refresh_again_tv, "field 'refreshAgainTv'");
    view = finder.a(source, R.id.refresh_again_btn, "field 'refreshAgainBtn'");
    target.refreshAgainBtn = finder.a(view, R.id.refresh_again_btn, "field 'refreshAgainBtn'");
    view = finder.a(source, R.id.rl_back, "field 'rlBack' and method 'setRlBack'");
    target.rlBack = finder.a(view, R.id.rl_back, "field 'rlBack'");
    unbinder.backView = view;
    view.setOnClickListener(new aa() {
      @Override
      public void a(View view) {
        target.setRlBack();
      }
    });
    view = finder.a(source, R.id.defult_title, "field 'defultTitle'");
    // defultTitle is declared as a plain View, so the found view is assigned without a second
    // typed lookup.
    target.defultTitle = view;
    view = finder.a(source, R.id.tv_location, "field 'tvLocation'");
    target.tvLocation = finder.a(view, R.id.tv_location, "field 'tvLocation'");
    view = finder.a(source, R.id.city_iv, "field 'cityIv'");
    target.cityIv = finder.a(view, R.id.city_iv, "field 'cityIv'");
    return unbinder;
  }

  protected DesignerBinding<T> createBinding(T target) {
    return new DesignerBinding<>(target);
  }

  public static class DesignerBinding<T extends DesignerDetilActivity> implements Unbinder {
    private T target;

    View sixinView;

    View backView;

    protected DesignerBinding(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind may run only once; a second call throws because target is already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    protected void unbindFields(T target) {
      target.tvWorksNum = null;
      target.llWorks = null;
      target.tvSalesNum = null;
      target.llSales = null;
      target.llHeadImg = null;
      target.tvFansNum = null;
      target.llFans = null;
      target.tvbtnFollow = null;
      // Listeners are removed from the kept views, so clicks after unbinding no longer reach the
      // activity.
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
