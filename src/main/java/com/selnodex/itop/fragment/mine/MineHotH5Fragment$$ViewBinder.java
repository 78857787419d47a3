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
 * Binds each field with findRequiredView, so a missing id in fragment_mine_hot_h5 fails at bind
 * time rather than later on use. Clickable views forward to onClick, except go_top, which calls
 * goTop().
 */
public class MineHotH5Fragment$$ViewBinder<T extends MineHotH5Fragment>
  implements ViewBinder<T>
{
  @Override
  public Unbinder bind(Finder paramFinder, T paramT, Object paramObject)
  {
    // The Binding is created first so that each view given a listener can be recorded for later
    // release in unbind.
    Binding<T> localBinding = createBinding(paramT);
    paramT.tvTest = ((TextView)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.tv_test, "field 'tvTest'"), R.id.tv_test, "field 'tvTest'"));
    paramT.fragmentcontent = ((LinearLayout)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.fragmentcontent, "field 'fragmentcontent'"), R.id.fragmentcontent, "field 'fragmentcontent'"));
    // The description string names both the field and the click method, so a missing-view error
    // says which binding needs it.
    EditText etProductTitle = (EditText)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.et_product_title, "field 'etProductTitle' and method 'onClick'"), R.id.et_product_title, "field 'etProductTitle'");
    paramT.etProductTitle = etProductTitle;
    // The view is kept in the Binding as well as on the fragment, so clearFields can remove the
    // listener even after the fragment's own field is set to null.
    localBinding.etProductTitleView = etProductTitle;
    etProductTitle.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View paramView)
      {
        paramT.onClick(paramView);
      }
    });
    TextView titleNumTv = (TextView)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.title_num_tv, "field 'titleNumTv' and method 'onClick'"), R.id.title_num_tv, "field 'titleNumTv'");
    paramT.titleNumTv = titleNumTv;
    localBinding.titleNumView = titleNumTv;
    titleNumTv.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View paramView)
      {
        paramT.onClick(paramView);
      }
    });
    LinearLayout commentBtn = (LinearLayout)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.comment_btn, "field 'commentBtn' and method 'onClick'"), R.id.comment_btn, "field 'commentBtn'");
    paramT.commentBtn = commentBtn;
    localBinding.commentBtnView = commentBtn;
    commentBtn.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View paramView)
      {
        paramT.onClick(paramView);
      }
    });
    ImageView ivProductImg = (ImageView)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.iv_product_img, "field 'ivProductImg' and method 'onClick'"), R.id.iv_product_img, "field 'ivProductImg'");
    paramT.ivProductImg = ivProductImg;
    localBinding.productImgView = ivProductImg;
    ivProductImg.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View paramView)
      {
        paramT.onClick(paramView);
      }
    });
    ImageView mineHotAdd = (ImageView)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.mine_hot_add, "field 'mineHotAdd' and method 'onClick'"), R.id.mine_hot_add, "field 'mineHotAdd'");
    paramT.mineHotAdd = mineHotAdd;
    localBinding.mineHotAddView = mineHotAdd;
    mineHotAdd.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View paramView)
      {
        paramT.onClick(paramView);
      }
    });
    EditText etProductMsg = (EditText)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.et_product_msg, "field 'etProductMsg' and method 'onClick'"), R.id.et_product_msg, "field 'etProductMsg'");
    paramT.etProductMsg = etProductMsg;
    localBinding.productMsgView = etProductMsg;
    etProductMsg.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View paramView)
      {
        paramT.onClick(paramView);
      }
    });
    paramT.msgNumTv = ((TextView)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.msg_num_tv, "field 'msgNumTv'"), R.id.msg_num_tv, "field 'msgNumTv'"));
    paramT.mineHotH5Scrollview = ((NestedScrollView)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.mine_hot_h5_scrollview, "field 'mineHotH5Scrollview'"), R.id.mine_hot_h5_scrollview, "field 'mineHotH5Scrollview'"));
    RelativeLayout hotH5RecyclerList = (RelativeLayout)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.hot_h5_recycler_list, "field 'hotH5RecyclerList' and method 'onClick'"), R.id.hot_h5_recycler_list, "field 'hotH5RecyclerList'");
    paramT.hotH5RecyclerList = hotH5RecyclerList;
    localBinding.hotRecyclerView = hotH5RecyclerList;
    hotH5RecyclerList.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View paramView)
      {
        paramT.onClick(paramView);
      }
    });
    TextView submitBtn = (TextView)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.submit_btn, "field 'submitBtn' and method 'onClick'"), R.id.submit_btn, "field 'submitBtn'");
    paramT.submitBtn = submitBtn;
    localBinding.submitView = submitBtn;
    submitBtn.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View paramView)
      {
        paramT.onClick(paramView);
      }
    });
    TextView ruzhuCityHangye = (TextView)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.ruzhu_city_hangye, "field 'ruzhuCityHangye' and method 'onClick'"), R.id.ruzhu_city_hangye, "field 'ruzhuCityHangye'");
    paramT.ruzhuCityHangye = ruzhuCityHangye;
    localBinding.ruzhuView = ruzhuCityHangye;
    ruzhuCityHangye.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View paramView)
      {
        paramT.onClick(paramView);
      }
    });
    LinearLayout qiyeCityLayout = (LinearLayout)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.qiye_city_layout, "field 'qiyeCityLayout' and method 'onClick'"), R.id.qiye_city_layout, "field 'qiyeCityLayout'");
    paramT.qiyeCityLayout = qiyeCityLayout;
    localBinding.qiyeView = qiyeCityLayout;
    qiyeCityLayout.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View paramView)
      {
        paramT.onClick(paramView);
      }
    });
    paramT.recyclerView = ((RecyclerView)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'"));
    paramT.swipeRefreshLayout = ((SwipeRefreshLayout)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'"), R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'"));
    paramT.pageStatusIconIv = ((ImageView)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.page_status_icon_iv, "field 'pageStatusIconIv'"), R.id.page_status_icon_iv, "field 'pageStatusIconIv'"));
    paramT.pageStatusTextTv = ((TextView)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.page_status_text_tv, "field 'pageStatusTextTv'"), R.id.page_status_text_tv, "field 'pageStatusTextTv'"));
    paramT.refreshAgainTv = ((TextView)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.refresh_again_tv, "field 'refreshAgainTv'"), R.id.refresh_again_tv, "field 'refreshAgainTv'"));
    paramT.refreshAgainBtn = ((CardView)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.refresh_again_btn, "field 'refreshAgainBtn'"), R.id.refresh_again_btn, "field 'refreshAgainBtn'"));
    ImageButton goTop = (ImageButton)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.go_top, "field 'goTop' and method 'goTop'"), R.id.go_top, "field 'goTop'");
    paramT.goTop = goTop;
    localBinding.goTopView = goTop;
    // This is the only view whose click goes to goTop() instead of the shared onClick.
    goTop.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View paramView)
      {
        paramT.goTop();
      }
    });
    return localBinding;
  }

  protected Binding<T> createBinding(T paramT)
  {
    return new Binding<>(paramT);
  }

  /**
   * Holds the fragment and the views that received click listeners, so unbind can detach them.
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
    private T target;
    View titleNumView;
    View submitView;

    protected Binding(T paramT)
    {
      this.target = paramT;
    }

    @Override
    public final void unbind()
    {
      // Unbinding twice throws, because target is cleared after the first call.
      if (this.target == null)
        throw new IllegalStateException("Bindings already cleared.");
      clearFields(this.target);
      this.target = null;
    }

    /**
     * Each listener is removed before the matching field is set to null, so a cleared view no
     * longer calls back into the fragment. Fields without listeners are only set to null.
     */
    protected void clearFields(T paramT)
    {
      paramT.tvTest = null;
      paramT.fragmentcontent = null;
      this.etProductTitleView.setOnClickListener(null);
      paramT.etProductTitle = null;
      this.titleNumView.setOnClickListener(null);
      paramT.titleNumTv = null;
      this.commentBtnView.setOnClickListener(null);
      paramT.commentBtn = null;
      this.productImgView.setOnClickListener(null);
      paramT.ivProductImg = null;
      this.mineHotAddView.setOnClickListener(null);
      paramT.mineHotAdd = null;
      this.productMsgView.setOnClickListener(null);
      paramT.etProductMsg = null;
      paramT.msgNumTv = null;
      paramT.mineHotH5Scrollview = null;
      this.hotRecyclerView.setOnClickListener(null);
      paramT.hotH5RecyclerList = null;
      this.submitView.setOnClickListener(null);
      paramT.submitBtn = null;
      this.ruzhuView.setOnClickListener(null);
      paramT.ruzhuCityHangye = null;
      this.qiyeView.setOnClickListener(null);
      paramT.qiyeCityLayout = null;
      paramT.recyclerView = null;
      paramT.swipeRefreshLayout = null;
      paramT.pageStatusIconIv = null;
      paramT.pageStatusTextTv = null;
      paramT.refreshAgainTv = null;
      paramT.refreshAgainBtn = null;
      this.goTopView.setOnClickListener(null);
      paramT.goTop = null;
    }
  }
}
