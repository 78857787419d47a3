/*
 * Binds the preview fragment's views and click handlers to its fields, and undoes the binding
 * later. bind looks up each view in source by resource id, casts it to the field's type, and
 * stores it on the target. Clickable views are also recorded on a ViewUnbinder, and each gets a
 * debouncing listener that forwards to the fragment's single onClick(View). bind must run before
 * the fragment touches any bound field. Calling unbind on the returned ViewUnbinder clears those
 * fields and detaches every listener, and it may be called only once.
 */
package com.selnodex.itop.activity.mine.opus;

import android.view.View;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class PreviewWorkDetailFragment$$ViewBinder<T extends PreviewWorkDetailFragment> implements ViewBinder<T> {
  /**
   * Fills every bound field on target from source, wires clicks, and returns the Unbinder that
   * reverses this. A view missing from source makes findRequiredView throw, so binding stops
   * partway and no Unbinder is returned.
   */
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is made before any view is found, so each clickable view can be stored on it as
    // soon as its listener is set.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    // The description string only names the field in the error thrown when the id is absent.
    // castView then casts the found view to the field's declared type.
    target.perviewWorkDetailHeadImg = finder.castView(finder.findRequiredView(source, R.id.perview_workDetail_headImg, "field 'perviewWorkDetailHeadImg'"), R.id.perview_workDetail_headImg, "field 'perviewWorkDetailHeadImg'");
    target.perviewWorkDetailText = finder.castView(finder.findRequiredView(source, R.id.perview_workDetail_text, "field 'perviewWorkDetailText'"), R.id.perview_workDetail_text, "field 'perviewWorkDetailText'");
    target.perviewWorkDetailLogo = finder.castView(finder.findRequiredView(source, R.id.perview_workDetail_logo, "field 'perviewWorkDetailLogo'"), R.id.perview_workDetail_logo, "field 'perviewWorkDetailLogo'");
    target.perviewWorkDetailOrther = finder.castView(finder.findRequiredView(source, R.id.perview_workDetail_orther, "field 'perviewWorkDetailOrther'"), R.id.perview_workDetail_orther, "field 'perviewWorkDetailOrther'");
    target.perviewWordDetailLl1 = finder.castView(finder.findRequiredView(source, R.id.perview_word_detail_ll1, "field 'perviewWordDetailLl1'"), R.id.perview_word_detail_ll1, "field 'perviewWordDetailLl1'");
    target.perviewWorkDetailDemandName = finder.castView(finder.findRequiredView(source, R.id.perview_workDetail_demandName, "field 'perviewWorkDetailDemandName'"), R.id.perview_workDetail_demandName, "field 'perviewWorkDetailDemandName'");
    target.perviewWordDetailLl2 = finder.castView(finder.findRequiredView(source, R.id.perview_word_detail_ll2, "field 'perviewWordDetailLl2'"), R.id.perview_word_detail_ll2, "field 'perviewWordDetailLl2'");
    target.perviewWordDetailName1 = finder.castView(finder.findRequiredView(source, R.id.perview_word_detail_name1, "field 'perviewWordDetailName1'"), R.id.perview_word_detail_name1, "field 'perviewWordDetailName1'");
    target.perviewWordDetailName2 = finder.castView(finder.findRequiredView(source, R.id.perview_word_detail_name2, "field 'perviewWordDetailName2'"), R.id.perview_word_detail_name2, "field 'perviewWordDetailName2'");
    target.perviewWordDetailLl3 = finder.castView(finder.findRequiredView(source, R.id.perview_word_detail_ll3, "field 'perviewWordDetailLl3'"), R.id.perview_word_detail_ll3, "field 'perviewWordDetailLl3'");
    target.perviewWordDetailPrice = finder.castView(finder.findRequiredView(source, R.id.perview_word_detail_price, "field 'perviewWordDetailPrice'"), R.id.perview_word_detail_price, "field 'perviewWordDetailPrice'");
    target.mLlCase = finder.castView(finder.findRequiredView(source, R.id.ll_case, "field 'mLlCase'"), R.id.ll_case, "field 'mLlCase'");
    target.mIvPerviewWorkDetailHeadImg = finder.castView(finder.findRequiredView(source, R.id.iv_perview_workDetail_headImg, "field 'mIvPerviewWorkDetailHeadImg'"), R.id.iv_perview_workDetail_headImg, "field 'mIvPerviewWorkDetailHeadImg'");
    target.mTvPerviewWorkDetailFocus = finder.castView(finder.findRequiredView(source, R.id.iv_perview_workdetail_focus, "field 'mTvPerviewWorkDetailFocus'"), R.id.iv_perview_workdetail_focus, "field 'mTvPerviewWorkDetailFocus'");
    target.mTvPerviewWorkDetailName = finder.castView(finder.findRequiredView(source, R.id.tv_perview_workDetail_name, "field 'mTvPerviewWorkDetailName'"), R.id.tv_perview_workDetail_name, "field 'mTvPerviewWorkDetailName'");
    target.mTvPerviewWorkDetailIntroduce = finder.castView(finder.findRequiredView(source, R.id.tv_perview_workDetail_introduce, "field 'mTvPerviewWorkDetailIntroduce'"), R.id.tv_perview_workDetail_introduce, "field 'mTvPerviewWorkDetailIntroduce'");
    target.mLlTemplate = finder.castView(finder.findRequiredView(source, R.id.ll_template, "field 'mLlTemplate'"), R.id.ll_template, "field 'mLlTemplate'");

    // Views with both a field and a click method are found once into view. That one reference is
    // then used for the field, the unbinder slot and the listener.
    View view = finder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg' and method 'onClick'");
    target.toolbarRightImg = finder.castView(view, R.id.toolbar_right_img, "field 'toolbarRightImg'");
    // Kept on the unbinder so releaseViews can remove this listener after the fragment's field has
    // been cleared.
    unbinder.rightImgView = view;
    // The Butter Knife debouncing listener ignores a second click that arrives before the main
    // thread has processed the first, so two fast taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // Every clickable view forwards to the same target.onClick. The fragment tells them apart
        // by view id, so a view whose id it does not handle does nothing.
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar_right_btn, "field 'toolbarRightBtn' and method 'onClick'");
    target.toolbarRightBtn = finder.castView(view, R.id.toolbar_right_btn, "field 'toolbarRightBtn'");
    unbinder.rightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle' and method 'onClick'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    unbinder.titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.perview_workDetail_good, "field 'perviewWorkDetailGood' and method 'onClick'");
    target.perviewWorkDetailGood = finder.castView(view, R.id.perview_workDetail_good, "field 'perviewWorkDetailGood'");
    unbinder.goodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.perview_workDetail_scan, "field 'perviewWorkDetailScan' and method 'onClick'");
    target.perviewWorkDetailScan = finder.castView(view, R.id.perview_workDetail_scan, "field 'perviewWorkDetailScan'");
    unbinder.scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.perview_workDetail_comment, "field 'perviewWorkDetailComment' and method 'onClick'");
    target.perviewWorkDetailComment = finder.castView(view, R.id.perview_workDetail_comment, "field 'perviewWorkDetailComment'");
    unbinder.commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.perview_workDetail_H5, "field 'perviewWorkDetailH5' and method 'onClick'");
    target.perviewWorkDetailH5 = finder.castView(view, R.id.perview_workDetail_H5, "field 'perviewWorkDetailH5'");
    unbinder.h5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.perview_workDetail_content, "field 'perviewWorkDetailContent' and method 'onClick'");
    target.perviewWorkDetailContent = finder.castView(view, R.id.perview_workDetail_content, "field 'perviewWorkDetailContent'");
    unbinder.contentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.perview_workDetail_name, "field 'perviewWorkDetailName' and method 'onClick'");
    target.perviewWorkDetailName = finder.castView(view, R.id.perview_workDetail_name, "field 'perviewWorkDetailName'");
    unbinder.nameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The follow icon gets no listener here. The fragment sets its listener itself each time
    // product detail arrives, and that listener replaces nothing bound by this class.
    target.perviewWorkDetailFocus = finder.castView(finder.findRequiredView(source, R.id.perview_workDetail_Focus, "field 'perviewWorkDetailFocus'"), R.id.perview_workDetail_Focus, "field 'perviewWorkDetailFocus'");
    view = finder.findRequiredView(source, R.id.perview_workDetail_introduce, "field 'perviewWorkDetailIntroduce' and method 'onClick'");
    target.perviewWorkDetailIntroduce = finder.castView(view, R.id.perview_workDetail_introduce, "field 'perviewWorkDetailIntroduce'");
    unbinder.introduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // Bound as a field only. The fragment sets its text from both product and demand-case
    // responses.
    target.perviewWorkDetailTitle = finder.castView(finder.findRequiredView(source, R.id.perview_workDetail_title, "field 'perviewWorkDetailTitle'"), R.id.perview_workDetail_title, "field 'perviewWorkDetailTitle'");

    // This view and the three after it have a click method but no field. Only the unbinder keeps a
    // reference, and only so the listener can be removed.
    view = finder.findRequiredView(source, R.id.default_toolbar_view, "method 'onClick'");
    unbinder.defaultToolbarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar_back_btn, "method 'onClick'");
    unbinder.backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar_menu_btn, "method 'onClick'");
    unbinder.menuButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar_layout, "method 'onClick'");
    unbinder.toolbarLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The caller must keep this object and call unbind when the fragment's views go away, or the
    // fields keep pointing at the old views.
    return unbinder;
  }

  /**
   * Protected factory, so a binder for a subclass of the fragment can return its own ViewUnbinder
   * that also clears the subclass's fields.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  /**
   * Holds the target and the clickable views until unbind, so the bindings can be reversed without
   * searching the view tree again.
   */
  public static class ViewUnbinder<T extends PreviewWorkDetailFragment> implements Unbinder {
    /**
     * Null once unbind has run. That null is the only sign the bindings were already cleared.
     */
    private T target;

    /**
     * Package-private slots that bind fills in. releaseViews expects each one to be set, which
     * holds whenever bind returned normally.
     */
    View rightImgView;
    View rightBtnView;
    View titleView;
    View goodView;
    View scanView;
    View commentView;
    View h5View;
    View contentView;
    View nameView;
    View introduceView;
    View defaultToolbarView;
    View backButtonView;
    View menuButtonView;
    View toolbarLayoutView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of clearing fields on a target that is no longer held.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Fields are cleared through the target before the reference is dropped, because
      // releaseViews needs it.
      releaseViews(target);
      target = null;
    }

    /**
     * Protected so an unbinder subclass can extend it, calling this to clear the base fields and
     * then clearing its own.
     */
    protected void releaseViews(T t) {
      t.perviewWorkDetailHeadImg = null;
      t.perviewWorkDetailText = null;
      t.perviewWorkDetailLogo = null;
      t.perviewWorkDetailOrther = null;
      t.perviewWordDetailLl1 = null;
      t.perviewWorkDetailDemandName = null;
      t.perviewWordDetailLl2 = null;
      t.perviewWordDetailName1 = null;
      t.perviewWordDetailName2 = null;
      t.perviewWordDetailLl3 = null;
      t.perviewWordDetailPrice = null;
      t.mLlCase = null;
      t.mIvPerviewWorkDetailHeadImg = null;
      t.mTvPerviewWorkDetailFocus = null;
      t.mTvPerviewWorkDetailName = null;
      t.mTvPerviewWorkDetailIntroduce = null;
      t.mLlTemplate = null;

      // Removing the listener drops the view's reference to the anonymous listener, which captures
      // target. This must happen before the view could be clicked with the fragment's fields
      // already nulled.
      rightImgView.setOnClickListener(null);
      t.toolbarRightImg = null;

      rightBtnView.setOnClickListener(null);
      t.toolbarRightBtn = null;

      titleView.setOnClickListener(null);
      t.toolbarTitle = null;

      goodView.setOnClickListener(null);
      t.perviewWorkDetailGood = null;

      scanView.setOnClickListener(null);
      t.perviewWorkDetailScan = null;

      commentView.setOnClickListener(null);
      t.perviewWorkDetailComment = null;

      h5View.setOnClickListener(null);
      t.perviewWorkDetailH5 = null;

      contentView.setOnClickListener(null);
      t.perviewWorkDetailContent = null;

      nameView.setOnClickListener(null);
      t.perviewWorkDetailName = null;
      t.perviewWorkDetailFocus = null;

      introduceView.setOnClickListener(null);
      t.perviewWorkDetailIntroduce = null;
      t.perviewWorkDetailTitle = null;


      // Views bound only for clicks have no field on the target, so only their listeners are
      // removed.
      defaultToolbarView.setOnClickListener(null);

      backButtonView.setOnClickListener(null);

      menuButtonView.setOnClickListener(null);

      toolbarLayoutView.setOnClickListener(null);

    }
  }
}
