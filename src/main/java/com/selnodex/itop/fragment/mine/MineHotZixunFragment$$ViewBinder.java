/*
 * Connects a MineHotZixunFragment to its inflated layout through ButterKnife's Finder. bind looks
 * up each required view id in the source, casts it to the field's type and stores it on the
 * target. It also attaches a DebouncingOnClickListener to fifteen clickable views: fourteen
 * forward to target.onClick(View) and the go_top one calls target.goTop(). Each clickable view is
 * kept in the returned ViewUnbinder, so unbind can clear those listeners and null every field that
 * bind set. bind must run before the fragment touches a bound field, and the unbinder it returns
 * can be used once.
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
import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

/**
 * The T bound lets the same binder fill a subclass instance, whose inherited fields are bound the
 * same way.
 */
public class MineHotZixunFragment$$ViewBinder<T extends MineHotZixunFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded in it as its
    // listener is attached. If a view is missing or has the wrong type, Finder throws at that
    // lookup, and the fields already assigned stay set.
    ViewUnbinder unbinder = createUnbinder(target);
    // The string passed with each id only names the field in Finder's error when the view is
    // missing or is not a TextView. It has no effect on a successful lookup.
    target.tvTest = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_test, "field 'tvTest'"), R.id.tv_test, "field 'tvTest'");
    target.etProductTitle = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_product_title, "field 'etProductTitle'"), R.id.et_product_title, "field 'etProductTitle'");
    target.titleNumTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title_num_tv, "field 'titleNumTv'"), R.id.title_num_tv, "field 'titleNumTv'");
    target.commentBtn = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.comment_btn, "field 'commentBtn'"), R.id.comment_btn, "field 'commentBtn'");
    // One lookup serves both the field and the listener. The ImageView stored on the target, the
    // view kept in the unbinder and the view that receives clicks are therefore one object.
    View view = (View) finder.findRequiredView(source, R.id.iv_product_img, "field 'ivProductImg' and method 'onClick'");
    target.ivProductImg = (ImageView) finder.castView(view, R.id.iv_product_img, "field 'ivProductImg'");
    unbinder.ivProductImgView = view;
    // The debouncing listener drops a further click that arrives while the previous one is still
    // pending, so a quick double tap reaches target.onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The local view variable is reused for each clickable view. Its current value is copied into
    // the unbinder before the next reassignment, which is what lets every listener be removed
    // later.
    view = (View) finder.findRequiredView(source, R.id.mine_hot_add, "field 'mineHotAdd' and method 'onClick'");
    target.mineHotAdd = (ImageView) finder.castView(view, R.id.mine_hot_add, "field 'mineHotAdd'");
    unbinder.mineHotAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.et_product_msg, "field 'etProductMsg' and method 'onClick'");
    target.etProductMsg = (EditText) finder.castView(view, R.id.et_product_msg, "field 'etProductMsg'");
    unbinder.etProductMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // msg_num_tv has no listener, so it uses the one-line form and leaves nothing for the unbinder
    // to track.
    target.msgNumTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.msg_num_tv, "field 'msgNumTv'"), R.id.msg_num_tv, "field 'msgNumTv'");
    view = (View) finder.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onClick'");
    target.submitBtn = (TextView) finder.castView(view, R.id.submit_btn, "field 'submitBtn'");
    unbinder.submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mineHotH5Scrollview = (NestedScrollView) finder.castView((View) finder.findRequiredView(source, R.id.mine_hot_h5_scrollview, "field 'mineHotH5Scrollview'"), R.id.mine_hot_h5_scrollview, "field 'mineHotH5Scrollview'");
    target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
    target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'"), R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.pageStatusIconIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.page_status_icon_iv, "field 'pageStatusIconIv'"), R.id.page_status_icon_iv, "field 'pageStatusIconIv'");
    target.pageStatusTextTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.page_status_text_tv, "field 'pageStatusTextTv'"), R.id.page_status_text_tv, "field 'pageStatusTextTv'");
    target.refreshAgainTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.refresh_again_tv, "field 'refreshAgainTv'"), R.id.refresh_again_tv, "field 'refreshAgainTv'");
    target.refreshAgainBtn = (CardView) finder.castView((View) finder.findRequiredView(source, R.id.refresh_again_btn, "field 'refreshAgainBtn'"), R.id.refresh_again_btn, "field 'refreshAgainBtn'");
    // go_top is the only binding whose listener ignores the clicked view and calls goTop() instead
    // of onClick(View).
    view = (View) finder.findRequiredView(source, R.id.go_top, "field 'goTop' and method 'goTop'");
    target.goTop = (ImageButton) finder.castView(view, R.id.go_top, "field 'goTop'");
    unbinder.goTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goTop();
      }
    });
    target.hotH5RecyclerList = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.hot_h5_recycler_list, "field 'hotH5RecyclerList'"), R.id.hot_h5_recycler_list, "field 'hotH5RecyclerList'");
    target.fragmentcontent = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.fragmentcontent, "field 'fragmentcontent'"), R.id.fragmentcontent, "field 'fragmentcontent'");
    // The view for ruzhu_city_hangye is stored in the unbinder field ruzhuCityView, and
    // qiye_city_layout in qiyeCityView. unbindFields clears the listeners through those same
    // names.
    view = (View) finder.findRequiredView(source, R.id.ruzhu_city_hangye, "field 'ruzhuCityHangye' and method 'onClick'");
    target.ruzhuCityHangye = (TextView) finder.castView(view, R.id.ruzhu_city_hangye, "field 'ruzhuCityHangye'");
    unbinder.ruzhuCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.qiye_city_layout, "field 'qiyeCityLayout' and method 'onClick'");
    target.qiyeCityLayout = (LinearLayout) finder.castView(view, R.id.qiye_city_layout, "field 'qiyeCityLayout'");
    unbinder.qiyeCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivSingerPicture = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_singer_picture, "field 'ivSingerPicture'"), R.id.iv_singer_picture, "field 'ivSingerPicture'");
    view = (View) finder.findRequiredView(source, R.id.singer_picture, "field 'singerPicture' and method 'onClick'");
    target.singerPicture = (LinearLayout) finder.castView(view, R.id.singer_picture, "field 'singerPicture'");
    unbinder.singerPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivMostPicture = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_most_picture, "field 'ivMostPicture'"), R.id.iv_most_picture, "field 'ivMostPicture'");
    view = (View) finder.findRequiredView(source, R.id.most_picture, "field 'mostPicture' and method 'onClick'");
    target.mostPicture = (LinearLayout) finder.castView(view, R.id.most_picture, "field 'mostPicture'");
    unbinder.mostPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llSingerPictureSelect = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_singer_picture_select, "field 'llSingerPictureSelect'"), R.id.ll_singer_picture_select, "field 'llSingerPictureSelect'");
    target.llMostPictureSelect = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_most_picture_select, "field 'llMostPictureSelect'"), R.id.ll_most_picture_select, "field 'llMostPictureSelect'");
    view = (View) finder.findRequiredView(source, R.id.iv_product_img1, "field 'mIvProductImg1' and method 'onClick'");
    target.mIvProductImg1 = (ImageView) finder.castView(view, R.id.iv_product_img1, "field 'mIvProductImg1'");
    unbinder.ivProductImg1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.mine_hot_add1, "field 'mMineHotAdd1' and method 'onClick'");
    target.mMineHotAdd1 = (ImageView) finder.castView(view, R.id.mine_hot_add1, "field 'mMineHotAdd1'");
    unbinder.mineHotAdd1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_product_img2, "field 'mIvProductImg2' and method 'onClick'");
    target.mIvProductImg2 = (ImageView) finder.castView(view, R.id.iv_product_img2, "field 'mIvProductImg2'");
    unbinder.ivProductImg2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.mine_hot_add2, "field 'mMineHotAdd2' and method 'onClick'");
    target.mMineHotAdd2 = (ImageView) finder.castView(view, R.id.mine_hot_add2, "field 'mMineHotAdd2'");
    unbinder.mineHotAdd2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_product_img3, "field 'mIvProductImg3' and method 'onClick'");
    target.mIvProductImg3 = (ImageView) finder.castView(view, R.id.iv_product_img3, "field 'mIvProductImg3'");
    unbinder.ivProductImg3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.mine_hot_add3, "field 'mMineHotAdd3' and method 'onClick'");
    target.mMineHotAdd3 = (ImageView) finder.castView(view, R.id.mine_hot_add3, "field 'mMineHotAdd3'");
    unbinder.mineHotAdd3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The caller must keep this object to release the bindings. Without it, the listeners stay
    // attached to the views.
    return unbinder;
  }

  /**
   * This factory can be overridden, so a binder for a subclass can return its own ViewUnbinder
   * subtype with extra fields to clear.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  /**
   * Holds the bound target plus every view that received a click listener. The View fields are
   * package-private so that bind can fill them directly.
   */
  public static class ViewUnbinder<T extends MineHotZixunFragment> implements Unbinder {
    private T target;

    /**
     * unbindFields does not null these fifteen references. They stay on this object after unbind;
     * only target is dropped.
     */
    View ivProductImgView;
    View mineHotAddView;
    View etProductMsgView;
    View submitBtnView;
    View goTopView;
    View ruzhuCityView;
    View qiyeCityView;
    View singerPictureView;
    View mostPictureView;
    View ivProductImg1View;
    View mineHotAdd1View;
    View ivProductImg2View;
    View mineHotAdd2View;
    View ivProductImg3View;
    View mineHotAdd3View;
    /**
     * The constructor is protected so that instances are made through createUnbinder or a
     * subclass.
     */
    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind has already run, so a second call throws instead of touching
      // the fragment again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    /**
     * Walks the bindings in the order bind made them. For each clickable one, the listener is
     * removed from the stored view before the target field is nulled, so a later click no longer
     * reaches the fragment.
     */
    protected void unbindFields(T target) {
      target.tvTest = null;
      target.etProductTitle = null;
      target.titleNumTv = null;
      target.commentBtn = null;
      ivProductImgView.setOnClickListener(null);
      target.ivProductImg = null;
      mineHotAddView.setOnClickListener(null);
      target.mineHotAdd = null;
      etProductMsgView.setOnClickListener(null);
      target.etProductMsg = null;
      target.msgNumTv = null;
      submitBtnView.setOnClickListener(null);
      target.submitBtn = null;
      target.mineHotH5Scrollview = null;
      target.recyclerView = null;
      target.swipeRefreshLayout = null;
      target.pageStatusIconIv = null;
      target.pageStatusTextTv = null;
      target.refreshAgainTv = null;
      target.refreshAgainBtn = null;
      goTopView.setOnClickListener(null);
      target.goTop = null;
      target.hotH5RecyclerList = null;
      target.fragmentcontent = null;
      ruzhuCityView.setOnClickListener(null);
      target.ruzhuCityHangye = null;
      qiyeCityView.setOnClickListener(null);
      target.qiyeCityLayout = null;
      target.ivSingerPicture = null;
      singerPictureView.setOnClickListener(null);
      target.singerPicture = null;
      target.ivMostPicture = null;
      mostPictureView.setOnClickListener(null);
      target.mostPicture = null;
      target.llSingerPictureSelect = null;
      target.llMostPictureSelect = null;
      ivProductImg1View.setOnClickListener(null);
      target.mIvProductImg1 = null;
      mineHotAdd1View.setOnClickListener(null);
      target.mMineHotAdd1 = null;
      ivProductImg2View.setOnClickListener(null);
      target.mIvProductImg2 = null;
      mineHotAdd2View.setOnClickListener(null);
      target.mMineHotAdd2 = null;
      ivProductImg3View.setOnClickListener(null);
      target.mIvProductImg3 = null;
      mineHotAdd3View.setOnClickListener(null);
      target.mMineHotAdd3 = null;
    }
  }
}
