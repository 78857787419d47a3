/*
 * Connects the enterprise-registration activity to its layout. `bind` looks up each required view
 * by id from `source` and stores it in the matching field of the target. For ten clickable views
 * it also installs a debounced click listener that forwards to the target's single `onClick`, and
 * it records those ten views on an `ActivityUnbinder`. The returned unbinder must be called at
 * most once: it detaches those listeners and nulls every bound field, and a second call throws.
 */
package com.selnodex.itop.activity.mine;

import android.view.View;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Typed on `T` so a subclass of the activity can be bound with the same field assignments; every
 * field it writes must exist and be reachable on `RuzhuEnterpriseActivity`.
 */
public class RuzhuEnterpriseActivity$$ViewBinder<T extends RuzhuEnterpriseActivity> implements ViewBinder<T> {
  /**
   * Creates the unbinder before any lookup so each clickable view can be stored on it as soon as
   * it is found. The quoted description passed to every `Finder` call names the field, and the
   * method for clickable views, so a missing or wrongly typed view is reported against the right
   * member.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    target.returnBack = finder.castView((View) finder.findRequiredView(source, R.id.return_back, "field 'returnBack'"), R.id.return_back, "field 'returnBack'");
    target.toolbarRightImg = finder.castView((View) finder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg'"), R.id.toolbar_right_img, "field 'toolbarRightImg'");
    target.toolbarRightBtn = finder.castView((View) finder.findRequiredView(source, R.id.toolbar_right_btn, "field 'toolbarRightBtn'"), R.id.toolbar_right_btn, "field 'toolbarRightBtn'");
    target.toolbarRightTv = finder.castView((View) finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'"), R.id.toolbar_right_tv, "field 'toolbarRightTv'");
    target.toolbarTitle = finder.castView((View) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarLayout = finder.castView((View) finder.findRequiredView(source, R.id.toolbar_layout, "field 'toolbarLayout'"), R.id.toolbar_layout, "field 'toolbarLayout'");
    // `barGrayline` is declared as a plain `View`, so the found view is assigned without a
    // `castView` step.
    target.barGrayline = finder.findRequiredView(source, R.id.bar_grayline, "field 'barGrayline'");
    target.ivRuzhuName = finder.castView((View) finder.findRequiredView(source, R.id.iv_ruzhu_name, "field 'ivRuzhuName'"), R.id.iv_ruzhu_name, "field 'ivRuzhuName'");
    target.ruzhuNameEd = finder.castView((View) finder.findRequiredView(source, R.id.ruzhu_name_ed, "field 'ruzhuNameEd'"), R.id.ruzhu_name_ed, "field 'ruzhuNameEd'");
    target.ivRuzhuPhone = finder.castView((View) finder.findRequiredView(source, R.id.iv_ruzhu_phone, "field 'ivRuzhuPhone'"), R.id.iv_ruzhu_phone, "field 'ivRuzhuPhone'");
    target.ruzhuPhoneEd = finder.castView((View) finder.findRequiredView(source, R.id.ruzhu_phone_ed, "field 'ruzhuPhoneEd'"), R.id.ruzhu_phone_ed, "field 'ruzhuPhoneEd'");
    // One local is reused for the ten clickable views; each one is cast into its field, kept on
    // the unbinder and given a listener before the variable moves on to the next id.
    View view;
    view = (View) finder.findRequiredView(source, R.id.ruzhu_qiye_hangye, "field 'ruzhuQiyeHangye' and method 'onClick'");
    target.ruzhuQiyeHangye = finder.castView(view, R.id.ruzhu_qiye_hangye, "field 'ruzhuQiyeHangye'");
    unbinder.ruzhuQiyeHangyeView = view;
    // Butter Knife's debouncing listener ignores clicks that arrive too quickly after one it has
    // just handled. All ten listeners call the same `target.onClick`, which tells them apart by
    // `getId()`, so a new clickable id also needs a case there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view10) {
        target.onClick(view10);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.qiye_good_layout, "field 'qiyeGoodLayout' and method 'onClick'");
    target.qiyeGoodLayout = finder.castView(view, R.id.qiye_good_layout, "field 'qiyeGoodLayout'");
    unbinder.qiyeGoodLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view10) {
        target.onClick(view10);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_qiye_guimo, "field 'ivQiyeGuimo' and method 'onClick'");
    target.ivQiyeGuimo = finder.castView(view, R.id.iv_qiye_guimo, "field 'ivQiyeGuimo'");
    unbinder.ivQiyeGuimoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view10) {
        target.onClick(view10);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ruzhu_city_hangye, "field 'ruzhuCityHangye' and method 'onClick'");
    target.ruzhuCityHangye = finder.castView(view, R.id.ruzhu_city_hangye, "field 'ruzhuCityHangye'");
    unbinder.ruzhuCityHangyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view10) {
        target.onClick(view10);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.qiye_city_layout, "field 'qiyeCityLayout' and method 'onClick'");
    target.qiyeCityLayout = finder.castView(view, R.id.qiye_city_layout, "field 'qiyeCityLayout'");
    unbinder.qiyeCityLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view10) {
        target.onClick(view10);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ruzhu_qiye_type, "field 'ruzhuQiyeType' and method 'onClick'");
    target.ruzhuQiyeType = finder.castView(view, R.id.ruzhu_qiye_type, "field 'ruzhuQiyeType'");
    unbinder.ruzhuQiyeTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view10) {
        target.onClick(view10);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ruzhu_qiye_type1, "field 'ruzhuQiyeType1' and method 'onClick'");
    target.ruzhuQiyeType1 = finder.castView(view, R.id.ruzhu_qiye_type1, "field 'ruzhuQiyeType1'");
    unbinder.ruzhuQiyeType1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view10) {
        target.onClick(view10);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_product_img, "field 'ivProductImg' and method 'onClick'");
    target.ivProductImg = finder.castView(view, R.id.iv_product_img, "field 'ivProductImg'");
    unbinder.ivProductImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view10) {
        target.onClick(view10);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onClick'");
    target.submitBtn = finder.castView(view, R.id.submit_btn, "field 'submitBtn'");
    unbinder.submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view10) {
        target.onClick(view10);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.qiye_guimo_layout, "field 'qiyeGuimoLayout' and method 'onClick'");
    target.qiyeGuimoLayout = finder.castView(view, R.id.qiye_guimo_layout, "field 'qiyeGuimoLayout'");
    unbinder.qiyeGuimoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view10) {
        target.onClick(view10);
      }
    });
    // The two image views are bound last and without listeners; the activity's `takeSuccess` hides
    // one and loads the chosen picture into the other.
    target.ivImgBg = finder.castView((View) finder.findRequiredView(source, R.id.iv_img_bg, "field 'ivImgBg'"), R.id.iv_img_bg, "field 'ivImgBg'");
    target.ivImgIcon = finder.castView((View) finder.findRequiredView(source, R.id.iv_img_icon, "field 'ivImgIcon'"), R.id.iv_img_icon, "field 'ivImgIcon'");
    return unbinder;
  }

  /**
   * Protected hook, so a subclass binder can return its own unbinder type while reusing this
   * `bind`.
   */
  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<T>(target);
  }

  /**
   * Holds the clickable views separately from the activity's fields, because `releaseViews` nulls
   * those fields but still needs the views to clear their listeners.
   */
  public static class ActivityUnbinder<T extends RuzhuEnterpriseActivity> implements Unbinder {
    /**
     * Package-private and written only by `bind`; each is null until `bind` has reached that view.
     */
    View ruzhuQiyeHangyeView;

    View qiyeGoodLayoutView;

    View ivQiyeGuimoView;

    View ruzhuCityHangyeView;

    View qiyeCityLayoutView;

    View ruzhuQiyeTypeView;

    View ruzhuQiyeType1View;

    View ivProductImgView;

    View submitBtnView;

    View qiyeGuimoLayoutView;

    /**
     * Doubles as the "already unbound" flag: non-null from construction until the first `unbind`.
     */
    private T target;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the once-only check cannot be skipped. `releaseViews` runs before `target` is
     * cleared, and the second call hits the null check and throws `IllegalStateException`.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /**
     * Nulls every bound field in the same order `bind` set them. The activity instance is passed
     * in rather than read from the field, so subclasses can override this and still get it.
     */
    protected void releaseViews(T target) {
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
      // Each anonymous listener captures `target`, so removing it from the view breaks the view's
      // reference to the activity; the field is nulled only after its listener is gone.
      ruzhuQiyeHangyeView.setOnClickListener(null);
      target.ruzhuQiyeHangye = null;
      qiyeGoodLayoutView.setOnClickListener(null);
      target.qiyeGoodLayout = null;
      ivQiyeGuimoView.setOnClickListener(null);
      target.ivQiyeGuimo = null;
      ruzhuCityHangyeView.setOnClickListener(null);
      target.ruzhuCityHangye = null;
      qiyeCityLayoutView.setOnClickListener(null);
      target.qiyeCityLayout = null;
      ruzhuQiyeTypeView.setOnClickListener(null);
      target.ruzhuQiyeType = null;
      ruzhuQiyeType1View.setOnClickListener(null);
      target.ruzhuQiyeType1 = null;
      ivProductImgView.setOnClickListener(null);
      target.ivProductImg = null;
      submitBtnView.setOnClickListener(null);
      target.submitBtn = null;
      qiyeGuimoLayoutView.setOnClickListener(null);
      target.qiyeGuimoLayout = null;
      target.ivImgBg = null;
      target.ivImgIcon = null;
    }
  }
}
