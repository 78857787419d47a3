/*
 * Binds the designer sign-up screen's views into the activity's fields and routes taps on seven of
 * them to the activity's onClick. bind looks up each required view by id and casts it to the
 * field's type. For each clickable view it also keeps the view in a BindingHolder and attaches a
 * debouncing click listener. The holder is returned as the Unbinder. Its unbind removes those
 * listeners from the kept views and nulls every bound field, and it may run only once.
 */
package com.selnodex.itop.activity.mine;

import android.view.View;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

/**
 * Type-bound to RuzhuDesignerActivity so bind can write the activity's package-private view fields
 * directly and call its onClick.
 */
public class RuzhuDesignerActivity$$ViewBinder<T extends RuzhuDesignerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The holder is created first so that each clickable view can be stored in it as it is found;
    // unbind later needs these views to take the listeners off again.
    BindingHolder<T> viewBinding = createHolder(target);
    View view;
    // findRequiredView fails with this description when the id is absent from the source, so a
    // layout without the view stops binding at this point.
    view = finder.findRequiredView(source, R.id.return_back, "field 'returnBack' and method 'onClick'");
    target.returnBack = finder.castView(view, R.id.return_back, "field 'returnBack'");
    // The view is kept in the holder as well as in the target, because releaseViews clears the
    // listener through the holder's reference.
    viewBinding.returnBackView = view;
    // ButterKnife's DebouncingOnClickListener drops repeat clicks that arrive too quickly, so one
    // fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same onClick, which tells the views apart by id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg'");
    target.toolbarRightImg = finder.castView(view, R.id.toolbar_right_img, "field 'toolbarRightImg'");
    view = finder.findRequiredView(source, R.id.toolbar_right_btn, "field 'toolbarRightBtn'");
    target.toolbarRightBtn = finder.castView(view, R.id.toolbar_right_btn, "field 'toolbarRightBtn'");
    view = finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
    target.toolbarRightTv = finder.castView(view, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar_layout, "field 'toolbarLayout'");
    target.toolbarLayout = finder.castView(view, R.id.toolbar_layout, "field 'toolbarLayout'");
    // This view is stored without castView because the target field is declared as a plain View.
    view = finder.findRequiredView(source, R.id.bar_grayline, "field 'barGrayline'");
    target.barGrayline = view;
    view = finder.findRequiredView(source, R.id.iv_ruzhu_name, "field 'ivRuzhuName'");
    target.ivRuzhuName = finder.castView(view, R.id.iv_ruzhu_name, "field 'ivRuzhuName'");
    view = finder.findRequiredView(source, R.id.ruzhu_name_ed, "field 'ruzhuNameEd'");
    target.ruzhuNameEd = finder.castView(view, R.id.ruzhu_name_ed, "field 'ruzhuNameEd'");
    view = finder.findRequiredView(source, R.id.iv_ruzhu_phone, "field 'ivRuzhuPhone'");
    target.ivRuzhuPhone = finder.castView(view, R.id.iv_ruzhu_phone, "field 'ivRuzhuPhone'");
    view = finder.findRequiredView(source, R.id.ruzhu_phone_ed, "field 'ruzhuPhoneEd'");
    target.ruzhuPhoneEd = finder.castView(view, R.id.ruzhu_phone_ed, "field 'ruzhuPhoneEd'");
    view = finder.findRequiredView(source, R.id.sms_tv, "field 'smsTv' and method 'onClick'");
    target.smsTv = finder.castView(view, R.id.sms_tv, "field 'smsTv'");
    viewBinding.smsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_ruzhu_code, "field 'ivRuzhuCode' and method 'onClick'");
    target.ivRuzhuCode = finder.castView(view, R.id.iv_ruzhu_code, "field 'ivRuzhuCode'");
    viewBinding.codeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ruzhu_sms_ed, "field 'ruzhuSmsEd' and method 'onClick'");
    target.ruzhuSmsEd = finder.castView(view, R.id.ruzhu_sms_ed, "field 'ruzhuSmsEd'");
    viewBinding.smsEdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ruzhu_city_hangye, "field 'ruzhuCityHangye' and method 'onClick'");
    target.ruzhuCityHangye = finder.castView(view, R.id.ruzhu_city_hangye, "field 'ruzhuCityHangye'");
    viewBinding.cityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.qiye_city_layout, "field 'qiyeCityLayout' and method 'onClick'");
    target.qiyeCityLayout = finder.castView(view, R.id.qiye_city_layout, "field 'qiyeCityLayout'");
    viewBinding.cityLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_best, "field 'tvBest'");
    target.tvBest = finder.castView(view, R.id.tv_best, "field 'tvBest'");
    view = finder.findRequiredView(source, R.id.search_tagFlow, "field 'searchTagFlow'");
    target.searchTagFlow = finder.castView(view, R.id.search_tagFlow, "field 'searchTagFlow'");
    view = finder.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onClick'");
    target.submitBtn = finder.castView(view, R.id.submit_btn, "field 'submitBtn'");
    viewBinding.submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The holder is the Unbinder, so the caller must keep it in order to release the bindings.
    return viewBinding;
  }

  /**
   * Overridable factory. bind uses whatever it returns both as the Unbinder and as the store for
   * the views whose listeners are released.
   */
  protected BindingHolder<T> createHolder(T target) {
    return new BindingHolder(target);
  }

  /**
   * Holds the seven views that got click listeners, plus the bound activity; a null target marks
   * bindings already cleared.
   */
  public static class BindingHolder<T extends RuzhuDesignerActivity> implements Unbinder {
    View smsView;

    View codeView;

    View smsEdView;

    View cityView;

    View cityLayoutView;

    View submitView;

    View returnBackView;

    private T target;

    protected BindingHolder(T target) {
      this.target = target;

    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of touching views that were already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Release runs before target is cleared because releaseViews needs the target to null its
      // fields.
      releaseViews(target);
      target = null;
    }

    /**
     * Each listener is removed through the holder's stored view, and then the matching target
     * field is nulled; fields without listeners are only nulled.
     */
    protected void releaseViews(T target) {
      returnBackView.setOnClickListener(null);
      target.returnBack = null;
      target.toolbarRightImg = null;
      target.toolbarRightBtn = null;
      target.toolbarRightTv = null;
      target.toolbarTitle = null;
      target.toolbarLayout = null;
      target.barGrayline = null;
      target.ivRuzhuName = null;
      target.ruzhuNameEd = null;
      target.ivRuzhuPhone = null;
      target.ruzhuPhoneEd = null;
      smsView.setOnClickListener(null);
      target.smsTv = null;
      codeView.setOnClickListener(null);
      target.ivRuzhuCode = null;
      smsEdView.setOnClickListener(null);
      target.ruzhuSmsEd = null;
      cityView.setOnClickListener(null);
      target.ruzhuCityHangye = null;
      cityLayoutView.setOnClickListener(null);
      target.qiyeCityLayout = null;
      target.tvBest = null;
      target.searchTagFlow = null;
      submitView.setOnClickListener(null);
      target.submitBtn = null;
    }
  }
}
