/*
 * Connects NoticeSettingActivity's views to its fields with ButterKnife and routes every click to
 * the activity's single onClick. bind looks up each required view in source, casts it to the
 * field's type when the field is not a plain View, and attaches a debouncing click listener. Each
 * view is also recorded in a Bindings holder. That holder is returned as the Unbinder, and its
 * unbind removes each listener and nulls each activity field. unbind works once; a second call
 * throws.
 */
package com.selnodex.itop.activity.mine;

import android.view.View;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class NoticeSettingActivity$$ViewBinder<T extends com.selnodex.itop.activity.mine.NoticeSettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The holder is created before any lookup and records each view as it is found, so that unbind
    // later detaches exactly the views that were wired; if a lookup throws partway through, views
    // already wired keep their listeners.
    Bindings<T> bindings = createBindings(target);
    View view;
    // findRequiredView fails with an error that includes the description string when the id is not
    // found in source; defaultToolbarView is declared as a plain View, so it is stored without
    // castView.
    view = finder.findRequiredView(source, R.id.default_toolbar_view, "field 'defaultToolbarView' and method 'onClick'");
    target.defaultToolbarView = view;
    bindings.defaultToolbarView = view;
    // Each listener captures target and forwards to its one onClick, which branches on the view
    // id; the debouncing base ignores further clicks until the main thread has processed the first
    // one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.return_back, "field 'returnBack' and method 'onClick'");
    // castView casts to the field's declared type, here ImageView, and reports the field name if
    // the view is of another type.
    target.returnBack = finder.castView(view, R.id.return_back, "field 'returnBack'");
    // The uncast view is kept separately so clearFields can still remove its listener after the
    // activity field has been nulled.
    bindings.returnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg' and method 'onClick'");
    target.toolbarRightImg = finder.castView(view, R.id.toolbar_right_img, "field 'toolbarRightImg'");
    bindings.toolbarRightImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar_right_btn, "field 'toolbarRightBtn' and method 'onClick'");
    target.toolbarRightBtn = finder.castView(view, R.id.toolbar_right_btn, "field 'toolbarRightBtn'");
    bindings.toolbarRightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv' and method 'onClick'");
    target.toolbarRightTv = finder.castView(view, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
    bindings.toolbarRightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle' and method 'onClick'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    bindings.toolbarTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar_layout, "field 'toolbarLayout' and method 'onClick'");
    target.toolbarLayout = finder.castView(view, R.id.toolbar_layout, "field 'toolbarLayout'");
    bindings.toolbarLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.notice_data_iv, "field 'noticeDataIv' and method 'onClick'");
    target.noticeDataIv = finder.castView(view, R.id.notice_data_iv, "field 'noticeDataIv'");
    bindings.noticeDataIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.notice_data_tv, "field 'noticeDataTv' and method 'onClick'");
    target.noticeDataTv = finder.castView(view, R.id.notice_data_tv, "field 'noticeDataTv'");
    bindings.noticeDataTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.notice_data_iv1, "field 'noticeDataIv1' and method 'onClick'");
    target.noticeDataIv1 = finder.castView(view, R.id.notice_data_iv1, "field 'noticeDataIv1'");
    bindings.noticeDataIv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.notice_data_tv2, "field 'noticeDataTv2' and method 'onClick'");
    target.noticeDataTv2 = finder.castView(view, R.id.notice_data_tv2, "field 'noticeDataTv2'");
    bindings.noticeDataTv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ll1_notice and ll_notice have no field on the activity; they are looked up only to attach
    // the listener, and the holder keeps the only reference to them.
    view = finder.findRequiredView(source, R.id.ll1_notice, "method 'onClick'");
    bindings.ll1NoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_notice, "method 'onClick'");
    bindings.llNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ButterKnife returns this holder as the Unbinder that later releases these views.
    return bindings;
  }

  /**
   * Protected factory, so a subclass binder can supply its own Bindings subclass with extra fields
   * to clear.
   */
  protected Bindings<T> createBindings(T target) {
    return new Bindings<T>(target);
  }

  public static class Bindings<T extends com.selnodex.itop.activity.mine.NoticeSettingActivity> implements Unbinder {
    /**
     * Non-null from construction until the first unbind; null afterwards marks the bindings as
     * already cleared.
     */
    private T target;

    View defaultToolbarView;

    View returnBackView;

    View toolbarRightImgView;

    View toolbarRightBtnView;

    View toolbarRightTvView;

    View toolbarTitleView;

    View toolbarLayoutView;

    View noticeDataIvView;

    View noticeDataTvView;

    View noticeDataIv1View;

    View noticeDataTv2View;

    View ll1NoticeView;

    View llNoticeView;

    protected Bindings(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Fields are cleared before target is dropped, because clearFields needs the target to null
      // its fields.
      clearFields(target);
      target = null;
    }

    /**
     * Removing each listener drops that anonymous listener's captured reference to the activity,
     * and nulling each field drops the activity's reference to the view.
     */
    protected void clearFields(T target) {
      defaultToolbarView.setOnClickListener(null);
      target.defaultToolbarView = null;

      returnBackView.setOnClickListener(null);
      target.returnBack = null;

      toolbarRightImgView.setOnClickListener(null);
      target.toolbarRightImg = null;

      toolbarRightBtnView.setOnClickListener(null);
      target.toolbarRightBtn = null;

      toolbarRightTvView.setOnClickListener(null);
      target.toolbarRightTv = null;

      toolbarTitleView.setOnClickListener(null);
      target.toolbarTitle = null;

      toolbarLayoutView.setOnClickListener(null);
      target.toolbarLayout = null;

      noticeDataIvView.setOnClickListener(null);
      target.noticeDataIv = null;

      noticeDataTvView.setOnClickListener(null);
      target.noticeDataTv = null;

      noticeDataIv1View.setOnClickListener(null);
      target.noticeDataIv1 = null;

      noticeDataTv2View.setOnClickListener(null);
      target.noticeDataTv2 = null;

      // For these two, only the listener is removed, because the activity has no field for them.
      ll1NoticeView.setOnClickListener(null);

      llNoticeView.setOnClickListener(null);
    }
  }
}
