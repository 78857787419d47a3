/*
 * Wires the views of a MarketInfoEditActivity into its fields, routes clicks to its handler
 * methods, and undoes that wiring on request. bind looks up each required view in the source
 * through the Finder, casts it to the field's type and stores it on the target. For each clickable
 * row it also keeps the view in a BindingHolder and installs a DebouncingOnClickListener that
 * calls the target's right, img or onClick method. The holder that bind returns is the Unbinder:
 * its unbind clears every field bind set and removes every listener bind added, and it may run
 * only once per bind.
 */
package com.selnodex.itop.activity.mine;

import android.view.View;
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
 * The type bound lets T be the activity or any subclass of it, so the same binding covers
 * subclasses that inherit these fields.
 */
public class MarketInfoEditActivity$$ViewBinder<T extends MarketInfoEditActivity> implements ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView, so a layout that lacks one of these ids fails the
   * bind at the first absent view instead of leaving a null field. The quoted description names
   * the field, and the method where there is one, so the failure identifies what was expected.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The holder is created before any lookup so each clickable view can be recorded on it as soon
    // as its listener is attached.
    BindingHolder<T> holder = createBindingHolder(target);
    // Reused for every clickable row: it holds the raw View just long enough to cast it, record it
    // on the holder and attach the listener.
    View view;
    // The field is a plain View, so this lookup needs no castView step.
    target.defaultToolbarView = finder.findRequiredView(source, R.id.default_toolbar_view, "field 'defaultToolbarView'");
    // castView converts the found View to the field's declared type, so an id that points at a
    // view of another type fails here rather than later, when the field is used.
    target.returnBack = finder.castView((View) finder.findRequiredView(source, R.id.return_back, "field 'returnBack'"), R.id.return_back, "field 'returnBack'");
    target.toolbarRightImg = finder.castView((View) finder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg'"), R.id.toolbar_right_img, "field 'toolbarRightImg'");
    target.toolbarRightBtn = finder.castView((View) finder.findRequiredView(source, R.id.toolbar_right_btn, "field 'toolbarRightBtn'"), R.id.toolbar_right_btn, "field 'toolbarRightBtn'");
    // The description names both the field and the right handler because this one view serves both
    // bindings.
    view = (View) finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv' and method 'right'");
    target.toolbarRightTv = finder.castView(view, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
    // The holder keeps its own reference to the view so unbind can still detach the listener after
    // the target's field has been set to null.
    holder.view2131691238 = view;
    // The debouncing listener filters out rapid repeat clicks before doClick runs, so a quick
    // double tap on the save text reaches right once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.right();
      }
    });
    target.toolbarTitle = finder.castView((View) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarLayout = finder.castView((View) finder.findRequiredView(source, R.id.toolbar_layout, "field 'toolbarLayout'"), R.id.toolbar_layout, "field 'toolbarLayout'");
    target.t2 = finder.castView((View) finder.findRequiredView(source, R.id.t2, "field 't2'"), R.id.t2, "field 't2'");
    target.userImg = finder.castView((View) finder.findRequiredView(source, R.id.user_img, "field 'userImg'"), R.id.user_img, "field 'userImg'");
    // This row is bound to two handlers, so a single tap runs img and then onClick.
    view = (View) finder.findRequiredView(source, R.id.user_img_layout, "field 'userImgLayout', method 'img', and method 'onClick'");
    target.userImgLayout = finder.castView(view, R.id.user_img_layout, "field 'userImgLayout'");
    holder.view2131690992 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        // img opens the photo dialog. onClick runs as well, but its switch has no branch for this
        // row's id.
        target.img();
        target.onClick(v);
      }
    });
    target.userTypeTv = finder.castView((View) finder.findRequiredView(source, R.id.user_type_tv, "field 'userTypeTv'"), R.id.user_type_tv, "field 'userTypeTv'");
    // From here on each clickable row follows the same steps: find the view, cast it into its
    // layout field, record it on the holder, and send clicks to the shared onClick, which picks
    // the action by view id.
    view = (View) finder.findRequiredView(source, R.id.user_type_layout, "field 'userTypeLayout' and method 'onClick'");
    target.userTypeLayout = finder.castView(view, R.id.user_type_layout, "field 'userTypeLayout'");
    holder.view2131690995 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.userType2Tv = finder.castView((View) finder.findRequiredView(source, R.id.user_type2_tv, "field 'userType2Tv'"), R.id.user_type2_tv, "field 'userType2Tv'");
    view = (View) finder.findRequiredView(source, R.id.user_type2_layout, "field 'userType2Layout' and method 'onClick'");
    target.userType2Layout = finder.castView(view, R.id.user_type2_layout, "field 'userType2Layout'");
    holder.view2131690997 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvName = finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    target.userNameEd = finder.castView((View) finder.findRequiredView(source, R.id.user_name_ed, "field 'userNameEd'"), R.id.user_name_ed, "field 'userNameEd'");
    target.arrowName = finder.castView((View) finder.findRequiredView(source, R.id.arrow_name, "field 'arrowName'"), R.id.arrow_name, "field 'arrowName'");
    view = (View) finder.findRequiredView(source, R.id.user_name_layout, "field 'userNameLayout' and method 'onClick'");
    target.userNameLayout = finder.castView(view, R.id.user_name_layout, "field 'userNameLayout'");
    holder.view2131690999 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvName2 = finder.castView((View) finder.findRequiredView(source, R.id.tv_name2, "field 'tvName2'"), R.id.tv_name2, "field 'tvName2'");
    target.userName2Ed = finder.castView((View) finder.findRequiredView(source, R.id.user_name2_ed, "field 'userName2Ed'"), R.id.user_name2_ed, "field 'userName2Ed'");
    target.arrowName2 = finder.castView((View) finder.findRequiredView(source, R.id.arrow_name2, "field 'arrowName2'"), R.id.arrow_name2, "field 'arrowName2'");
    view = (View) finder.findRequiredView(source, R.id.user_name2_layout, "field 'userName2Layout' and method 'onClick'");
    target.userName2Layout = finder.castView(view, R.id.user_name2_layout, "field 'userName2Layout'");
    holder.view2131691002 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvGood = finder.castView((View) finder.findRequiredView(source, R.id.tv_good, "field 'tvGood'"), R.id.tv_good, "field 'tvGood'");
    target.userGoodEd = finder.castView((View) finder.findRequiredView(source, R.id.user_good_ed, "field 'userGoodEd'"), R.id.user_good_ed, "field 'userGoodEd'");
    view = (View) finder.findRequiredView(source, R.id.user_good_layout, "field 'userGoodLayout' and method 'onClick'");
    target.userGoodLayout = finder.castView(view, R.id.user_good_layout, "field 'userGoodLayout'");
    holder.view2131691006 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvAge = finder.castView((View) finder.findRequiredView(source, R.id.tv_age, "field 'tvAge'"), R.id.tv_age, "field 'tvAge'");
    target.userAgeEd = finder.castView((View) finder.findRequiredView(source, R.id.user_age_ed, "field 'userAgeEd'"), R.id.user_age_ed, "field 'userAgeEd'");
    target.arrow = finder.castView((View) finder.findRequiredView(source, R.id.arrow, "field 'arrow'"), R.id.arrow, "field 'arrow'");
    view = (View) finder.findRequiredView(source, R.id.user_age_layout, "field 'userAgeLayout' and method 'onClick'");
    target.userAgeLayout = finder.castView(view, R.id.user_age_layout, "field 'userAgeLayout'");
    holder.view2131691010 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCity = finder.castView((View) finder.findRequiredView(source, R.id.tv_city, "field 'tvCity'"), R.id.tv_city, "field 'tvCity'");
    target.userCityEd = finder.castView((View) finder.findRequiredView(source, R.id.user_city_ed, "field 'userCityEd'"), R.id.user_city_ed, "field 'userCityEd'");
    target.arrowCity = finder.castView((View) finder.findRequiredView(source, R.id.arrow_city, "field 'arrowCity'"), R.id.arrow_city, "field 'arrowCity'");
    view = (View) finder.findRequiredView(source, R.id.user_city_layout, "field 'userCityLayout' and method 'onClick'");
    target.userCityLayout = finder.castView(view, R.id.user_city_layout, "field 'userCityLayout'");
    holder.view2131691014 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.arrowGood = finder.castView((View) finder.findRequiredView(source, R.id.arrow_good, "field 'arrowGood'"), R.id.arrow_good, "field 'arrowGood'");
    target.tvResources = finder.castView((View) finder.findRequiredView(source, R.id.tv_resources, "field 'tvResources'"), R.id.tv_resources, "field 'tvResources'");
    target.userResourcesEd = finder.castView((View) finder.findRequiredView(source, R.id.user_resources_ed, "field 'userResourcesEd'"), R.id.user_resources_ed, "field 'userResourcesEd'");
    target.arrowResources = finder.castView((View) finder.findRequiredView(source, R.id.arrow_resources, "field 'arrowResources'"), R.id.arrow_resources, "field 'arrowResources'");
    view = (View) finder.findRequiredView(source, R.id.user_resources_layout, "field 'userResourcesLayout' and method 'onClick'");
    target.userResourcesLayout = finder.castView(view, R.id.user_resources_layout, "field 'userResourcesLayout'");
    holder.view2131691017 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvIntroduction = finder.castView((View) finder.findRequiredView(source, R.id.tv_introduction, "field 'tvIntroduction'"), R.id.tv_introduction, "field 'tvIntroduction'");
    target.userIntroductionEd = finder.castView((View) finder.findRequiredView(source, R.id.user_introduction_ed, "field 'userIntroductionEd'"), R.id.user_introduction_ed, "field 'userIntroductionEd'");
    target.arrowIntroduction = finder.castView((View) finder.findRequiredView(source, R.id.arrow_introduction, "field 'arrowIntroduction'"), R.id.arrow_introduction, "field 'arrowIntroduction'");
    view = (View) finder.findRequiredView(source, R.id.user_introduction_layout, "field 'userIntroductionLayout' and method 'onClick'");
    target.userIntroductionLayout = finder.castView(view, R.id.user_introduction_layout, "field 'userIntroductionLayout'");
    holder.view2131691021 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The returned holder is the only handle for undoing these bindings, so the caller must keep
    // it in order to call unbind later.
    return holder;
  }

  /**
   * Protected factory, so a subclass binder can supply its own holder subtype.
   */
  protected BindingHolder<T> createBindingHolder(T target) {
    return new BindingHolder<>(target);
  }

  /**
   * Holds the target plus one View per clickable row. unbind uses these saved views to remove the
   * listeners, because the target's own fields are set to null in the same pass.
   */
  public static class BindingHolder<T extends MarketInfoEditActivity> implements Unbinder {
    /**
     * There is one such field per row that received a click listener, eleven in all, and each is
     * set in bind just before its listener is attached.
     */
    View view2131691238;

    View view2131690992;

    View view2131690995;

    View view2131690997;

    View view2131690999;

    View view2131691002;

    View view2131691006;

    View view2131691010;

    View view2131691014;

    View view2131691017;

    View view2131691021;

    /**
     * Set to null after the first unbind; that null is how a second call detects that the bindings
     * are already cleared.
     */
    private T target;

    protected BindingHolder(T target) {
      this.target = target;
    }

    /**
     * Declared final so subclasses cannot skip the once-only check; they override unbind(T)
     * instead. A second call throws IllegalStateException because target is already null.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing target also drops the holder's reference to the activity.
      target = null;
    }

    /**
     * Undoes bind in the order bind ran. Each field is set to null, and for clickable rows the
     * listener is removed through the holder's saved view before the matching field is cleared.
     */
    protected void unbind(T target) {
      target.defaultToolbarView = null;
      target.returnBack = null;
      target.toolbarRightImg = null;
      target.toolbarRightBtn = null;
      // Removing the listener also removes the anonymous listener that captured target, so the
      // view no longer reaches the activity through it.
      view2131691238.setOnClickListener(null);
      target.toolbarRightTv = null;
      target.toolbarTitle = null;
      target.toolbarLayout = null;
      target.t2 = null;
      target.userImg = null;
      view2131690992.setOnClickListener(null);
      target.userImgLayout = null;
      target.userTypeTv = null;
      view2131690995.setOnClickListener(null);
      target.userTypeLayout = null;
      target.userType2Tv = null;
      view2131690997.setOnClickListener(null);
      target.userType2Layout = null;
      target.tvName = null;
      target.userNameEd = null;
      target.arrowName = null;
      view2131690999.setOnClickListener(null);
      target.userNameLayout = null;
      target.tvName2 = null;
      target.userName2Ed = null;
      target.arrowName2 = null;
      view2131691002.setOnClickListener(null);
      target.userName2Layout = null;
      target.tvGood = null;
      target.userGoodEd = null;
      view2131691006.setOnClickListener(null);
      target.userGoodLayout = null;
      target.tvAge = null;
      target.userAgeEd = null;
      target.arrow = null;
      view2131691010.setOnClickListener(null);
      target.userAgeLayout = null;
      target.tvCity = null;
      target.userCityEd = null;
      target.arrowCity = null;
      view2131691014.setOnClickListener(null);
      target.userCityLayout = null;
      target.arrowGood = null;
      target.tvResources = null;
      target.userResourcesEd = null;
      target.arrowResources = null;
      view2131691017.setOnClickListener(null);
      target.userResourcesLayout = null;
      target.tvIntroduction = null;
      target.userIntroductionEd = null;
      target.arrowIntroduction = null;
      view2131691021.setOnClickListener(null);
      target.userIntroductionLayout = null;
    }
  }
}
