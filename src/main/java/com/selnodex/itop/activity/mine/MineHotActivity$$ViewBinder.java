/*
 * Binds MineHotActivity's views by id into its fields and wires click listeners that forward to
 * the activity's goods or onClick methods. bind looks up each required view and casts it to the
 * field's type. For every view that gets a listener, it also records the view in a ViewBindings
 * object, which it returns as the Unbinder. Calling unbind on that object once removes those
 * listeners and nulls every field bind set; a second call throws.
 */
package com.selnodex.itop.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;
import com.selnodex.itop.view.NoScrollViewpager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

/**
 * T may be MineHotActivity or a subclass; the binder writes the activity's fields directly, so
 * those fields cannot be private.
 */
public class MineHotActivity$$ViewBinder<T extends MineHotActivity>
  implements ViewBinder<T> {
  /**
   * 
   * @param  finder         Helper class for generated code to simplify type casting.
   * @param  target         The target object.
   * @param  source         The source object specified by the developer.
   * @return Unbinder              The Unbinder implementation for given target and source.
   */

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup so each view that receives a listener can be stored for unbind to
    // detach later.
    ViewBindings<T> viewBindings = createBindings(target);
    View view;
    // findRequiredView fails with an error built from the description string when the id is absent
    // from source, so a layout missing any of these ids stops binding at that view.
    view = finder.findRequiredView(source, R.id.h5_list_tv, "field 'h5ListTv' and method 'goods'");
    target.h5ListTv = (TextView) finder.castView(view, R.id.h5_list_tv, "field 'h5ListTv'");
    viewBindings.h5ListView = view;
    // The debouncing listener drops clicks that arrive before it re-enables, then passes the
    // clicked view to goods, which tells the three tabs apart by its id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View p0) {
          target.goods(p0);
        }
      }
    );
    view = finder.findRequiredView(source, R.id.zixun_tv, "field 'zixunTv' and method 'goods'");
    target.zixunTv = (TextView) finder.castView(view, R.id.zixun_tv, "field 'zixunTv'");
    viewBindings.zixunView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View p0) {
          target.goods(p0);
        }
      }
    );
    view = finder.findRequiredView(source, R.id.vedio_tv, "field 'vedioTv' and method 'goods'");
    target.vedioTv = (TextView) finder.castView(view, R.id.vedio_tv, "field 'vedioTv'");
    viewBindings.vedioView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View p0) {
          target.goods(p0);
        }
      }
    );
    // Unlike the three tabs above, this view forwards to onClick.
    view = finder.findRequiredView(source, R.id.hot_issue_tv, "field 'hotIssueTv' and method 'onClick'");
    target.hotIssueTv = (TextView) finder.castView(view, R.id.hot_issue_tv, "field 'hotIssueTv'");
    viewBindings.hotIssueView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View p0) {
          target.onClick(p0);
        }
      }
    );
    // Views bound without a listener are not kept in viewBindings; unbind only has to null their
    // fields.
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = (NoScrollViewpager) finder.castView(view, R.id.viewpager,
       "field 'viewpager'");
    // The field is typed View, so the found view is assigned with a plain cast and no castView
    // check.
    target.defaultToolbarView = (View) finder.findRequiredView(source, R.id.default_toolbar_view,
       "field 'defaultToolbarView'");
    view = finder.findRequiredView(source, R.id.return_back, "field 'returnBack'");
    target.returnBack = (ImageView) finder.castView(view, R.id.return_back, "field 'returnBack'");
    view = finder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg'");
    target.toolbarRightImg = (ImageView) finder.castView(view, R.id.toolbar_right_img,
       "field 'toolbarRightImg'");
    // The toolbar's right button and right text both forward to onClick, which switches on the
    // clicked view's id.
    view = finder.findRequiredView(source, R.id.toolbar_right_btn, "field 'toolbarRightBtn' and method 'onClick'");
    target.toolbarRightBtn = (LinearLayout) finder.castView(view, R.id.toolbar_right_btn,
       "field 'toolbarRightBtn'");
    viewBindings.toolbarRightBtnView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View p0) {
          target.onClick(p0);
        }
      }
    );
    view = finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv' and method 'onClick'");
    target.toolbarRightTv = (TextView) finder.castView(view, R.id.toolbar_right_tv,
       "field 'toolbarRightTv'");
    viewBindings.toolbarRightTvView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View p0) {
          target.onClick(p0);
        }
      }
    );
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = (TextView) finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar_layout, "field 'toolbarLayout'");
    target.toolbarLayout = (RelativeLayout) finder.castView(view, R.id.toolbar_layout,
       "field 'toolbarLayout'");
    view = finder.findRequiredView(source, R.id.list_head, "field 'listHead'");
    target.listHead = (RelativeLayout) finder.castView(view, R.id.list_head, "field 'listHead'");
    // The returned object is the only handle to undo this binding.
    return viewBindings;
  }

  /**
   * Protected so a subclass binder can supply its own ViewBindings subclass.
   */
  protected ViewBindings<T> createBindings(T target) {
    return new ViewBindings<T>(target);
  }

  /**
   * Keeps the target and each view given a click listener so clearViews can detach the listeners.
   */
  public static class ViewBindings<T extends MineHotActivity>
    implements Unbinder  {
    private T target;

    View h5ListView;

    View zixunView;

    View vedioView;

    View hotIssueView;

    View toolbarRightBtnView;

    View toolbarRightTvView;

    protected ViewBindings(T target) {
      this.target = target;
    }

    /**
     * A second call throws, since the first sets target to null after clearing.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    // Detaches the click listeners and clears the bound fields.
    protected void clearViews(T target) {
      h5ListView.setOnClickListener(null);
      target.h5ListTv = null;
      zixunView.setOnClickListener(null);
      target.zixunTv = null;
      vedioView.setOnClickListener(null);
      target.vedioTv = null;
      hotIssueView.setOnClickListener(null);
      target.hotIssueTv = null;
      // Fields whose views carry no listener are only nulled.
      target.viewpager = null;
      target.defaultToolbarView = null;
      target.returnBack = null;
      target.toolbarRightImg = null;
      toolbarRightBtnView.setOnClickListener(null);
      target.toolbarRightBtn = null;
      toolbarRightTvView.setOnClickListener(null);
      target.toolbarRightTv = null;
      target.toolbarTitle = null;
      target.toolbarLayout = null;
      target.listHead = null;
    }
  }
}
