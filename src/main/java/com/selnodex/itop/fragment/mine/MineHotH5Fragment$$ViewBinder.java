/*
 * Wires the fragment's layout views into its fields and sends their clicks back to it. bind looks
 * up each view by id through the Finder, stores it on the target, and gives each clickable view a
 * DebouncingOnClickListener that calls the fragment's onClick, or goTop for the go_top button.
 * Every view that gets a listener is also kept on a Binding, which bind returns as the Unbinder. A
 * single unbind call removes those listeners and nulls each target field that bind set. A second
 * unbind call throws.
 */
package com.selnodex.itop.fragment.mine;

import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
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
 * T is bounded by MineHotH5Fragment, so this binder can fill the same fields on that fragment or
 * on any subclass of it.
 */
public class MineHotH5Fragment$$ViewBinder<T extends MineHotH5Fragment>
  implements ViewBinder<T>
{
  /**
   * The Binding is created before any view is looked up, so each clickable view can be recorded on
   * it as soon as it is found.
   */
  @Override
  public Unbinder bind(Finder finder, T target, Object source)
  {
    Binding<T> binding = createBinding(target);
    // findRequiredView is given the field description to use in its error text, and castView
    // checks the view against the declared type. A layout that lacks tv_test, or holds some other
    // type under that id, therefore fails during binding rather than at first use.
    target.tvTest = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_test, "field 'tvTest'"), R.id.tv_test, "field 'tvTest'"));
    target.fragmentcontent = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.fragmentcontent, "field 'fragmentcontent'"), R.id.fragmentcontent, "field 'fragmentcontent'"));
    // A view that has a click handler is held in a local first. That one instance then goes to the
    // fragment field, to the Binding for later listener removal, and to setOnClickListener.
    EditText etProductTitle = (EditText)finder.castView((View)finder.findRequiredView(source, R.id.et_product_title, "field 'etProductTitle' and method 'onClick'"), R.id.et_product_title, "field 'etProductTitle'");
    target.etProductTitle = etProductTitle;
    binding.etProductTitleView = etProductTitle;
    // This debouncing listener suppresses repeated clicks that come in quick succession. All ten
    // clickable form views route to the same target.onClick, which tells them apart by view id.
    etProductTitle.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
    TextView titleNumTv = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.title_num_tv, "field 'titleNumTv' and method 'onClick'"), R.id.title_num_tv, "field 'titleNumTv'");
    target.titleNumTv = titleNumTv;
    binding.titleNumView = titleNumTv;
    titleNumTv.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
    LinearLayout commentBtn = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.comment_btn, "field 'commentBtn' and method 'onClick'"), R.id.comment_btn, "field 'commentBtn'");
    target.commentBtn = commentBtn;
    binding.commentBtnView = commentBtn;
    commentBtn.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
    ImageView ivProductImg = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_product_img, "field 'ivProductImg' and method 'onClick'"), R.id.iv_product_img, "field 'ivProductImg'");
    target.ivProductImg = ivProductImg;
    binding.productImgView = ivProductImg;
    ivProductImg.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
    ImageView mineHotAdd = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.mine_hot_add, "field 'mineHotAdd' and method 'onClick'"), R.id.mine_hot_add, "field 'mineHotAdd'");
    target.mineHotAdd = mineHotAdd;
    binding.mineHotAddView = mineHotAdd;
    mineHotAdd.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
    EditText etProductMsg = (EditText)finder.castView((View)finder.findRequiredView(source, R.id.et_product_msg, "field 'etProductMsg' and method 'onClick'"), R.id.et_product_msg, "field 'etProductMsg'");
    target.etProductMsg = etProductMsg;
    binding.productMsgView = etProductMsg;
    etProductMsg.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
    // msg_num_tv and the scroll view get no listener, so they are not kept on the Binding, and
    // unbinding only nulls their fields.
    target.msgNumTv = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.msg_num_tv, "field 'msgNumTv'"), R.id.msg_num_tv, "field 'msgNumTv'"));
    target.mineHotH5Scrollview = ((NestedScrollView)finder.castView((View)finder.findRequiredView(source, R.id.mine_hot_h5_scrollview, "field 'mineHotH5Scrollview'"), R.id.mine_hot_h5_scrollview, "field 'mineHotH5Scrollview'"));
    RelativeLayout hotH5RecyclerList = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.hot_h5_recycler_list, "field 'hotH5RecyclerList' and method 'onClick'"), R.id.hot_h5_recycler_list, "field 'hotH5RecyclerList'");
    target.hotH5RecyclerList = hotH5RecyclerList;
    binding.hotRecyclerView = hotH5RecyclerList;
    hotH5RecyclerList.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
    TextView submitBtn = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onClick'"), R.id.submit_btn, "field 'submitBtn'");
    target.submitBtn = submitBtn;
    binding.submitView = submitBtn;
    submitBtn.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
    TextView ruzhuCityHangye = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.ruzhu_city_hangye, "field 'ruzhuCityHangye' and method 'onClick'"), R.id.ruzhu_city_hangye, "field 'ruzhuCityHangye'");
    target.ruzhuCityHangye = ruzhuCityHangye;
    binding.ruzhuView = ruzhuCityHangye;
    ruzhuCityHangye.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
    LinearLayout qiyeCityLayout = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.qiye_city_layout, "field 'qiyeCityLayout' and method 'onClick'"), R.id.qiye_city_layout, "field 'qiyeCityLayout'");
    target.qiyeCityLayout = qiyeCityLayout;
    binding.qiyeView = qiyeCityLayout;
    qiyeCityLayout.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
    // The list, refresh and page-status views from here through refresh_again_btn are only
    // assigned. None of them gets a listener.
    target.recyclerView = ((RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'"));
    target.swipeRefreshLayout = ((SwipeRefreshLayout)finder.castView((View)finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'"), R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'"));
    target.pageStatusIconIv = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.page_status_icon_iv, "field 'pageStatusIconIv'"), R.id.page_status_icon_iv, "field 'pageStatusIconIv'"));
    target.pageStatusTextTv = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.page_status_text_tv, "field 'pageStatusTextTv'"), R.id.page_status_text_tv, "field 'pageStatusTextTv'"));
    target.refreshAgainTv = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.refresh_again_tv, "field 'refreshAgainTv'"), R.id.refresh_again_tv, "field 'refreshAgainTv'"));
    target.refreshAgainBtn = ((CardView)finder.castView((View)finder.findRequiredView(source, R.id.refresh_again_btn, "field 'refreshAgainBtn'"), R.id.refresh_again_btn, "field 'refreshAgainBtn'"));
    // go_top is the one clickable view whose click goes to goTop() instead of onClick, so the
    // fragment's onClick switch has no case for it.
    ImageButton goTop = (ImageButton)finder.castView((View)finder.findRequiredView(source, R.id.go_top, "field 'goTop' and method 'goTop'"), R.id.go_top, "field 'goTop'");
    target.goTop = goTop;
    binding.goTopView = goTop;
    goTop.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.goTop();
      }
    });
    // The caller owns the returned Binding. Unless unbind is called on it, the listeners stay
    // attached to the views and the fragment fields stay set.
    return binding;
  }

  /**
   * Protected hook: a subclass of this binder can return a Binding subclass with its own
   * clearFields.
   */
  protected Binding<T> createBinding(T target)
  {
    return new Binding<>(target);
  }

  /**
   * Keeps its own references to every view that received a listener, so it can detach those
   * listeners no matter what the fragment has since done with its fields.
   */
  public static class Binding<T extends MineHotH5Fragment>
    implements Unbinder
  {
    View commentBtnView;
    View etProductTitleView;
    View goTopView;
    View hotRecyclerView;
    View mineHotAddView;
    View productImgView;
    View productMsgView;
    View qiyeView;
    View ruzhuView;
    /**
     * Set until unbind runs. Nulling it is what lets a second unbind be detected.
     */
    private T target;
    View titleNumView;
    View submitView;

    protected Binding(T target)
    {
      this.target = target;
    }

    /**
     * Valid once per bind. The null check turns a repeat call into IllegalStateException. target
     * is nulled only after clearFields has run on it.
     */
    @Override
    public final void unbind()
    {
      if (this.target == null)
        throw new IllegalStateException("Bindings already cleared.");
      clearFields(this.target);
      this.target = null;
    }

    /**
     * Works through the fields in the same order as bind, removing a view's listener before
     * nulling the matching field. The Binding's own view fields are left set, so those views stay
     * referenced until the Binding itself is dropped.
     */
    protected void clearFields(T target)
    {
      target.tvTest = null;
      target.fragmentcontent = null;
      this.etProductTitleView.setOnClickListener(null);
      target.etProductTitle = null;
      this.titleNumView.setOnClickListener(null);
      target.titleNumTv = null;
      this.commentBtnView.setOnClickListener(null);
      target.commentBtn = null;
      this.productImgView.setOnClickListener(null);
      target.ivProductImg = null;
      this.mineHotAddView.setOnClickListener(null);
      target.mineHotAdd = null;
      this.productMsgView.setOnClickListener(null);
      target.etProductMsg = null;
      target.msgNumTv = null;
      target.mineHotH5Scrollview = null;
      this.hotRecyclerView.setOnClickListener(null);
      target.hotH5RecyclerList = null;
      this.submitView.setOnClickListener(null);
      target.submitBtn = null;
      this.ruzhuView.setOnClickListener(null);
      target.ruzhuCityHangye = null;
      this.qiyeView.setOnClickListener(null);
      target.qiyeCityLayout = null;
      target.recyclerView = null;
      target.swipeRefreshLayout = null;
      target.pageStatusIconIv = null;
      target.pageStatusTextTv = null;
      target.refreshAgainTv = null;
      target.refreshAgainBtn = null;
      this.goTopView.setOnClickListener(null);
      target.goTop = null;
    }
  }
}
