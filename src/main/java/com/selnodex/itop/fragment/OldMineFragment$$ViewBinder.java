/*
 * Connects an OldMineFragment's view fields and click handlers to views found in a layout source,
 * and later undoes that connection. bind looks up each required view by resource id through the
 * Finder and casts it into the matching field on the target. For nine clickable rows it also
 * attaches a debouncing listener that forwards the click to ruzhu, onClick or userMsg, and records
 * the clicked view in a BindingHolder. That holder is returned as the Unbinder, and its single
 * allowed unbind call nulls the bound fields and detaches those nine listeners.
 */
package com.selnodex.itop.fragment;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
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
 * The type bound on T lets bind assign the target's view fields and call its handlers directly.
 */
public class OldMineFragment$$ViewBinder<T extends com.selnodex.itop.fragment.OldMineFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The holder is created before any lookup so that each clickable view can be stored in it as
    // soon as its listener is attached.
    BindingHolder<T> holder = createHolder(target);
    // findRequiredView fails with an error when the id is absent from source, and the description
    // string names the field in that error; castView then converts the view to the field's
    // declared type.
    target.userBgImg = finder.castView(finder.findRequiredView(source, R.id.user_bg_img, "field 'userBgImg'"), R.id.user_bg_img, "field 'userBgImg'");
    target.userImg = finder.castView(finder.findRequiredView(source, R.id.user_img, "field 'userImg'"), R.id.user_img, "field 'userImg'");
    target.username = finder.castView(finder.findRequiredView(source, R.id.username, "field 'username'"), R.id.username, "field 'username'");
    target.workIcon = finder.castView(finder.findRequiredView(source, R.id.work_icon, "field 'workIcon'"), R.id.work_icon, "field 'workIcon'");
    // A single lookup serves both the field and the click handler, which is why the description
    // names both of them.
    View view = finder.findRequiredView(source, R.id.mine_work_layout, "field 'mineWorkLayout' and method 'ruzhu'");
    target.mineWorkLayout = finder.castView(view, R.id.mine_work_layout, "field 'mineWorkLayout'");
    // The holder keeps its own reference so that clearFields can still reach this view to remove
    // its listener.
    holder.workLayoutView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous click has been
    // handled, so a quick double tap reaches ruzhu once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view9) {
        // The clicked view is passed on, so ruzhu can tell apart the several rows that share it by
        // checking the view's id.
        target.ruzhu(view9);
      }
    });

    target.ivWallet = finder.castView(finder.findRequiredView(source, R.id.iv_wallet, "field 'ivWallet'"), R.id.iv_wallet, "field 'ivWallet'");
    // The local view variable is reused for each clickable row; only the holder field keeps each
    // row's view once the next lookup overwrites it.
    view = finder.findRequiredView(source, R.id.mine_wallet_layout, "field 'mineWalletLayout' and method 'ruzhu'");
    target.mineWalletLayout = finder.castView(view, R.id.mine_wallet_layout, "field 'mineWalletLayout'");
    holder.walletLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view9) {
        target.ruzhu(view9);
      }
    });

    // groupTextView2 is bound as a plain field with no listener, next to the liuzi row's icon.
    target.ivLiuzi = finder.castView(finder.findRequiredView(source, R.id.iv_liuzi, "field 'ivLiuzi'"), R.id.iv_liuzi, "field 'ivLiuzi'");
    target.groupTextView2 = finder.castView(finder.findRequiredView(source, R.id.group_textView2, "field 'groupTextView2'"), R.id.group_textView2, "field 'groupTextView2'");
    view = finder.findRequiredView(source, R.id.mine_liuzi_layout, "field 'mineLiuziLayout' and method 'ruzhu'");
    target.mineLiuziLayout = finder.castView(view, R.id.mine_liuzi_layout, "field 'mineLiuziLayout'");
    holder.liuziLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view9) {
        target.ruzhu(view9);
      }
    });

    target.ivFocuson = finder.castView(finder.findRequiredView(source, R.id.iv_focuson, "field 'ivFocuson'"), R.id.iv_focuson, "field 'ivFocuson'");
    target.groupTextView = finder.castView(finder.findRequiredView(source, R.id.group_textView, "field 'groupTextView'"), R.id.group_textView, "field 'groupTextView'");
    view = finder.findRequiredView(source, R.id.mine_focuson_layout, "field 'mineFocusonLayout' and method 'ruzhu'");
    target.mineFocusonLayout = finder.castView(view, R.id.mine_focuson_layout, "field 'mineFocusonLayout'");
    holder.focusonLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view9) {
        target.ruzhu(view9);
      }
    });

    target.ivShare = finder.castView(finder.findRequiredView(source, R.id.iv_share, "field 'ivShare'"), R.id.iv_share, "field 'ivShare'");
    // The share row goes to onClick rather than ruzhu; onClick also receives the settings row, so
    // it too must branch on the view passed in.
    view = finder.findRequiredView(source, R.id.mine_share_layout, "field 'mineShareLayout' and method 'onClick'");
    target.mineShareLayout = finder.castView(view, R.id.mine_share_layout, "field 'mineShareLayout'");
    holder.shareLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view9) {
        target.onClick(view9);
      }
    });

    target.ivRuzhu = finder.castView(finder.findRequiredView(source, R.id.iv_ruzhu, "field 'ivRuzhu'"), R.id.iv_ruzhu, "field 'ivRuzhu'");
    view = finder.findRequiredView(source, R.id.mine_ruzhu_layout, "field 'mineRuzhuLayout' and method 'ruzhu'");
    target.mineRuzhuLayout = finder.castView(view, R.id.mine_ruzhu_layout, "field 'mineRuzhuLayout'");
    holder.ruzhuLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view9) {
        target.ruzhu(view9);
      }
    });

    target.ivFeedback = finder.castView(finder.findRequiredView(source, R.id.iv_feedback, "field 'ivFeedback'"), R.id.iv_feedback, "field 'ivFeedback'");
    view = finder.findRequiredView(source, R.id.mine_feedback_layout, "field 'mineFeedbackLayout' and method 'ruzhu'");
    target.mineFeedbackLayout = finder.castView(view, R.id.mine_feedback_layout, "field 'mineFeedbackLayout'");
    holder.feedbackLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view9) {
        target.ruzhu(view9);
      }
    });

    target.ivSetting = finder.castView(finder.findRequiredView(source, R.id.iv_setting, "field 'ivSetting'"), R.id.iv_setting, "field 'ivSetting'");
    target.textView2 = finder.castView(finder.findRequiredView(source, R.id.textView2, "field 'textView2'"), R.id.textView2, "field 'textView2'");
    // The settings row shares the onClick handler with the share row.
    view = finder.findRequiredView(source, R.id.mine_setting_layout, "field 'mineSettingLayout' and method 'onClick'");
    target.mineSettingLayout = finder.castView(view, R.id.mine_setting_layout, "field 'mineSettingLayout'");
    holder.settingLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view9) {
        target.onClick(view9);
      }
    });

    // This group of fields, through llDefault, is bound without listeners except for llUserMsg.
    target.svMainContent = finder.castView(finder.findRequiredView(source, R.id.sv_main_content, "field 'svMainContent'"), R.id.sv_main_content, "field 'svMainContent'");
    target.ivHeaderLeft = finder.castView(finder.findRequiredView(source, R.id.iv_header_left, "field 'ivHeaderLeft'"), R.id.iv_header_left, "field 'ivHeaderLeft'");
    target.ivHeaderImg = finder.castView(finder.findRequiredView(source, R.id.iv_header_img, "field 'ivHeaderImg'"), R.id.iv_header_img, "field 'ivHeaderImg'");
    target.fragmentcontent = finder.castView(finder.findRequiredView(source, R.id.fragmentcontent, "field 'fragmentcontent'"), R.id.fragmentcontent, "field 'fragmentcontent'");
    // This row is the only one wired to userMsg.
    view = finder.findRequiredView(source, R.id.ll_user_msg, "field 'llUserMsg' and method 'userMsg'");
    target.llUserMsg = finder.castView(view, R.id.ll_user_msg, "field 'llUserMsg'");
    holder.msgLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view9) {
        // userMsg takes no argument, so the clicked view is dropped here.
        target.userMsg();
      }
    });

    target.tvMainTopContent = finder.castView(finder.findRequiredView(source, R.id.tv_main_topContent, "field 'tvMainTopContent'"), R.id.tv_main_topContent, "field 'tvMainTopContent'");
    target.rvMine = finder.castView(finder.findRequiredView(source, R.id.rv_mine, "field 'rvMine'"), R.id.rv_mine, "field 'rvMine'");
    target.llDefault = finder.castView(finder.findRequiredView(source, R.id.ll_default, "field 'llDefault'"), R.id.ll_default, "field 'llDefault'");
    // The caller must keep this holder and call unbind on it to release the views and listeners.
    return holder;
  }

  /**
   * createHolder is protected so a subclass can return a different BindingHolder while bind still
   * fills the holder's view fields.
   */
  protected BindingHolder<T> createHolder(T target) {
    return new BindingHolder<>(target);
  }

  /**
   * BindingHolder holds the target and the nine clickable views until unbind clears the bindings.
   */
  public static class BindingHolder<T extends com.selnodex.itop.fragment.OldMineFragment> implements Unbinder {
    /**
     * A non-null target means the bindings are still live; unbind sets it to null, and that value
     * is what turns a second call into an error.
     */
    private T target;

    /**
     * These nine views are the only ones whose listeners clearFields removes; the other bound
     * views have no listener set by bind.
     */
    View workLayoutView;
    View walletLayoutView;
    View liuziLayoutView;
    View focusonLayoutView;
    View shareLayoutView;
    View ruzhuLayoutView;
    View feedbackLayoutView;
    View settingLayoutView;
    View msgLayoutView;

    protected BindingHolder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of repeating the clearing on a target that has already been
      // released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The clearing runs before target is set to null, because clearFields reads the target it is
      // given.
      clearFields(target);
      target = null;
    }

    /**
     * Each listener is removed just before its matching field on the target is nulled, following
     * the same order as bind.
     */
    protected void clearFields(T target) {
      target.userBgImg = null;
      target.userImg = null;
      target.username = null;
      target.workIcon = null;
      // The listener is removed through the holder's stored view, so the row no longer calls into
      // the fragment after unbind.
      workLayoutView.setOnClickListener(null);
      target.mineWorkLayout = null;
      target.ivWallet = null;
      walletLayoutView.setOnClickListener(null);
      target.mineWalletLayout = null;
      target.ivLiuzi = null;
      target.groupTextView2 = null;
      liuziLayoutView.setOnClickListener(null);
      target.mineLiuziLayout = null;
      target.ivFocuson = null;
      target.groupTextView = null;
      focusonLayoutView.setOnClickListener(null);
      target.mineFocusonLayout = null;
      target.ivShare = null;
      shareLayoutView.setOnClickListener(null);
      target.mineShareLayout = null;
      target.ivRuzhu = null;
      ruzhuLayoutView.setOnClickListener(null);
      target.mineRuzhuLayout = null;
      target.ivFeedback = null;
      feedbackLayoutView.setOnClickListener(null);
      target.mineFeedbackLayout = null;
      target.ivSetting = null;
      target.textView2 = null;
      settingLayoutView.setOnClickListener(null);
      target.mineSettingLayout = null;
      target.svMainContent = null;
      target.ivHeaderLeft = null;
      target.ivHeaderImg = null;
      target.fragmentcontent = null;
      // Removing this listener stops later clicks on the user message row from calling userMsg on
      // a fragment whose fields are now null.
      msgLayoutView.setOnClickListener(null);
      target.llUserMsg = null;
      target.tvMainTopContent = null;
      target.rvMine = null;
      // After this point every field that bind assigned is null on the target.
      target.llDefault = null;
    }
  }
}
