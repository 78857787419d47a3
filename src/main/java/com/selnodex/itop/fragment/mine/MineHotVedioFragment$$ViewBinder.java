/*
 * Connects a MineHotVedioFragment to the views in its layout and returns an Unbinder that undoes
 * that work. bind finds each required view by id through the Finder, casts it to the type of the
 * matching target field, and stores it there. For each view that takes clicks, bind also keeps the
 * raw View in the unbinder and attaches a debouncing listener that calls target.onClick, or
 * target.goTop for the go-top button. Later, clearFields removes those listeners and sets the
 * target fields to null. unbind can run only once, because the first call clears target and a
 * second call throws.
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
 * Generic over T, so a subclass of the fragment can reuse this binder. createHolder is the one
 * hook for supplying a different unbinder.
 */
public class MineHotVedioFragment$$ViewBinder<T extends MineHotVedioFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder exists before any lookup so that bind can record each clickable view in it as
    // soon as that view is found.
    FragmentUnbinder<T> unbinder = createHolder(target);

    View view;
    // findRequiredView fails if source has no view with this id. The description string names the
    // field and the method that depend on the view, so the Finder can report which binding was
    // missing.
    view = finder.findRequiredView(source, R.id.mRecyclerview, "field 'mRecyclerview' and method 'onClick'");
    // castView converts the view to the declared field type. A layout view of an incompatible type
    // fails here, during binding, rather than at first use.
    target.mRecyclerview = finder.castView(view, R.id.mRecyclerview, "field 'mRecyclerview'");
    // The unbinder keeps its own reference to the view, so clearFields can detach the listener
    // even though it sets the target field to null in the same step.
    unbinder.recyclerListView = view;
    // A DebouncingOnClickListener ignores repeated clicks that arrive in quick succession and only
    // passes accepted clicks to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view except go_top calls the same target.onClick, which chooses its
        // action from the view id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_test, "field 'tvTest' and method 'onClick'");
    target.tvTest = finder.castView(view, R.id.tv_test, "field 'tvTest'");
    unbinder.tvTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_product_title, "field 'etProductTitle' and method 'onClick'");
    target.etProductTitle = finder.castView(view, R.id.et_product_title, "field 'etProductTitle'");
    unbinder.productTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_num_tv, "field 'titleNumTv' and method 'onClick'");
    target.titleNumTv = finder.castView(view, R.id.title_num_tv, "field 'titleNumTv'");
    unbinder.titleNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.comment_btn, "field 'commentBtn' and method 'onClick'");
    target.commentBtn = finder.castView(view, R.id.comment_btn, "field 'commentBtn'");
    unbinder.commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_product_img, "field 'ivProductImg' and method 'onClick'");
    target.ivProductImg = finder.castView(view, R.id.iv_product_img, "field 'ivProductImg'");
    unbinder.productImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_hot_add, "field 'mineHotAdd' and method 'onClick'");
    target.mineHotAdd = finder.castView(view, R.id.mine_hot_add, "field 'mineHotAdd'");
    unbinder.addButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_action_1, "field 'btnAction1' and method 'onClick'");
    target.btnAction1 = finder.castView(view, R.id.btn_action_1, "field 'btnAction1'");
    unbinder.action1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_action_2, "field 'btnAction2' and method 'onClick'");
    target.btnAction2 = finder.castView(view, R.id.btn_action_2, "field 'btnAction2'");
    unbinder.action2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_action_3, "field 'btnAction3' and method 'onClick'");
    target.btnAction3 = finder.castView(view, R.id.btn_action_3, "field 'btnAction3'");
    unbinder.action3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_action_4, "field 'btnAction4' and method 'onClick'");
    target.btnAction4 = finder.castView(view, R.id.btn_action_4, "field 'btnAction4'");
    unbinder.action4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onClick'");
    target.submitBtn = finder.castView(view, R.id.submit_btn, "field 'submitBtn'");
    unbinder.submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_hot_h5_scrollview, "field 'mineHotH5Scrollview' and method 'onClick'");
    target.mineHotH5Scrollview = finder.castView(view, R.id.mine_hot_h5_scrollview, "field 'mineHotH5Scrollview'");
    unbinder.h5ScrollView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // hotH5RecyclerList and fragmentcontent are bound to fields only. They get no listener, so the
    // unbinder keeps no reference to them.
    target.hotH5RecyclerList = finder.castView(finder.findRequiredView(source, R.id.hot_h5_recycler_list, "field 'hotH5RecyclerList'"), R.id.hot_h5_recycler_list, "field 'hotH5RecyclerList'");
    target.fragmentcontent = finder.castView(finder.findRequiredView(source, R.id.fragmentcontent, "field 'fragmentcontent'"), R.id.fragmentcontent, "field 'fragmentcontent'");
    view = finder.findRequiredView(source, R.id.ruzhu_city_hangye, "field 'ruzhuCityHangye' and method 'onClick'");
    target.ruzhuCityHangye = finder.castView(view, R.id.ruzhu_city_hangye, "field 'ruzhuCityHangye'");
    unbinder.cityHangyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.qiye_city_layout, "field 'qiyeCityLayout' and method 'onClick'");
    target.qiyeCityLayout = finder.castView(view, R.id.qiye_city_layout, "field 'qiyeCityLayout'");
    unbinder.cityLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These eight views (status icon, text, refresh controls and the list) are also field-only
    // bindings with no click handler.
    target.hotVedioTv = finder.castView(finder.findRequiredView(source, R.id.hot_vedio_tv, "field 'hotVedioTv'"), R.id.hot_vedio_tv, "field 'hotVedioTv'");
    target.hotVedioLl = finder.castView(finder.findRequiredView(source, R.id.hot_vedio_ll, "field 'hotVedioLl'"), R.id.hot_vedio_ll, "field 'hotVedioLl'");
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    target.swipeRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'"), R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.pageStatusIconIv = finder.castView(finder.findRequiredView(source, R.id.page_status_icon_iv, "field 'pageStatusIconIv'"), R.id.page_status_icon_iv, "field 'pageStatusIconIv'");
    target.pageStatusTextTv = finder.castView(finder.findRequiredView(source, R.id.page_status_text_tv, "field 'pageStatusTextTv'"), R.id.page_status_text_tv, "field 'pageStatusTextTv'");
    target.refreshAgainTv = finder.castView(finder.findRequiredView(source, R.id.refresh_again_tv, "field 'refreshAgainTv'"), R.id.refresh_again_tv, "field 'refreshAgainTv'");
    target.refreshAgainBtn = finder.castView(finder.findRequiredView(source, R.id.refresh_again_btn, "field 'refreshAgainBtn'"), R.id.refresh_again_btn, "field 'refreshAgainBtn'");
    // go_top is the only binding whose click calls target.goTop instead of onClick.
    view = finder.findRequiredView(source, R.id.go_top, "field 'goTop' and method 'goTop'");
    target.goTop = finder.castView(view, R.id.go_top, "field 'goTop'");
    unbinder.goTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goTop();
      }
    });
    // The caller must keep the returned unbinder, because it holds the only references needed to
    // undo this binding.
    return unbinder;
  }

  /**
   * The default holder takes only the target. A subclass can override this to return a
   * FragmentUnbinder subclass with its own clearFields.
   */
  protected FragmentUnbinder<T> createHolder(T target) {
    return new FragmentUnbinder<T>(target);
  }

  /**
   * Records the bound target and the sixteen views that received click listeners, so unbind can
   * release both.
   */
  public static class FragmentUnbinder<T extends MineHotVedioFragment> implements Unbinder {
    /**
     * Non-null from construction until unbind runs. A null value means the bindings have already
     * been cleared.
     */
    private T target;

    /**
     * Each View field below mirrors one clickable binding in bind. Its only use is to set that
     * view's listener back to null.
     */
    View recyclerListView;

    View tvTestView;

    View productTitleView;

    View titleNumView;

    View commentView;

    View productImgView;

    View addButtonView;

    View action1View;

    View action2View;

    View action3View;

    View action4View;

    View submitView;

    View h5ScrollView;

    View cityHangyeView;

    View cityLayoutView;

    View goTopView;

    protected FragmentUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The null check makes a second unbind fail loudly instead of running clearFields against a
      // cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // clearFields runs before target is set to null, because it needs the target to null out the
      // fragment's fields.
      clearFields(target);
      target = null;
    }

    /**
     * Walks the bindings in the same order as bind. Each clickable view first has its listener
     * removed, so it no longer holds the target through the anonymous listener, and then its field
     * is set to null.
     */
    protected void clearFields(T target) {
      recyclerListView.setOnClickListener(null);
      target.mRecyclerview = null;

      tvTestView.setOnClickListener(null);
      target.tvTest = null;

      productTitleView.setOnClickListener(null);
      target.etProductTitle = null;

      titleNumView.setOnClickListener(null);
      target.titleNumTv = null;

      commentView.setOnClickListener(null);
      target.commentBtn = null;

      productImgView.setOnClickListener(null);
      target.ivProductImg = null;

      addButtonView.setOnClickListener(null);
      target.mineHotAdd = null;

      action1View.setOnClickListener(null);
      target.btnAction1 = null;

      action2View.setOnClickListener(null);
      target.btnAction2 = null;

      action3View.setOnClickListener(null);
      target.btnAction3 = null;

      action4View.setOnClickListener(null);
      target.btnAction4 = null;

      submitView.setOnClickListener(null);
      target.submitBtn = null;

      h5ScrollView.setOnClickListener(null);
      target.mineHotH5Scrollview = null;

      // These two views never had a listener, so only their fields are cleared.
      target.hotH5RecyclerList = null;
      target.fragmentcontent = null;

      cityHangyeView.setOnClickListener(null);
      target.ruzhuCityHangye = null;

      cityLayoutView.setOnClickListener(null);
      target.qiyeCityLayout = null;

      // The remaining field-only views are nulled in a group. go_top follows because it has its
      // own listener to remove.
      target.hotVedioTv = null;
      target.hotVedioLl = null;
      target.recyclerView = null;
      target.swipeRefreshLayout = null;
      target.pageStatusIconIv = null;
      target.pageStatusTextTv = null;
      target.refreshAgainTv = null;
      target.refreshAgainBtn = null;

      goTopView.setOnClickListener(null);
      target.goTop = null;
    }
  }
}
