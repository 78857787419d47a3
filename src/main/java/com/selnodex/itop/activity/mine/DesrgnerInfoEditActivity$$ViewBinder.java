/*
 * Connects each view field of the activity to the view with the matching id in the bound source,
 * casting it to the field's declared type. Seven of those views also get a click listener that
 * calls the activity's right, img or editText method. bind does all the lookups in one pass and
 * returns a Binding that remembers the seven clickable views. Calling unbind on that Binding
 * removes those listeners and nulls every field it set. The second argument of each Finder call is
 * only a description of the field or method, used when a lookup or cast fails.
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
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Binds a DesrgnerInfoEditActivity or subclass; bind must run after the layout containing all the
 * listed ids is in place, because every lookup is a required one.
 */
public class DesrgnerInfoEditActivity$$ViewBinder<T extends DesrgnerInfoEditActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The Binding is created first so that each clickable view can be stored on it as soon as it
    // is found, ready for unbind to detach its listener.
    Binding<T> binding = createBinding(target);
    View view;
    // findRequiredView fails instead of returning null when the id is absent, so a layout missing
    // any of these ids stops binding at that point with the description in the error.
    view = finder.findRequiredView(source, R.id.default_toolbar_view, "field 'defaultToolbarView'");
    // This field is declared as a plain View, so the found view is assigned without a castView
    // call.
    target.defaultToolbarView = view;
    view = finder.findRequiredView(source, R.id.return_back, "field 'returnBack'");
    target.returnBack = finder.castView(view, R.id.return_back, "field 'returnBack'");
    view = finder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg'");
    target.toolbarRightImg = finder.castView(view, R.id.toolbar_right_img, "field 'toolbarRightImg'");
    view = finder.findRequiredView(source, R.id.toolbar_right_btn, "field 'toolbarRightBtn'");
    target.toolbarRightBtn = finder.castView(view, R.id.toolbar_right_btn, "field 'toolbarRightBtn'");
    // The description names both the field and the click method because this single lookup serves
    // both the cast below and the listener.
    view = finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv' and method 'right'");
    target.toolbarRightTv = finder.castView(view, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
    // Kept on the Binding because clearFields detaches the listener through this reference after
    // the activity field has been nulled.
    binding.rightTextView = view;
    // The debouncing listener swallows rapid repeat taps, so right() is not invoked twice for one
    // quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View val) {
        target.right();
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar_layout, "field 'toolbarLayout'");
    target.toolbarLayout = finder.castView(view, R.id.toolbar_layout, "field 'toolbarLayout'");
    view = finder.findRequiredView(source, R.id.t2, "field 't2'");
    target.t2 = finder.castView(view, R.id.t2, "field 't2'");
    view = finder.findRequiredView(source, R.id.user_img, "field 'userImg'");
    target.userImg = finder.castView(view, R.id.user_img, "field 'userImg'");
    view = finder.findRequiredView(source, R.id.user_img_layout, "field 'userImgLayout' and method 'img'");
    target.userImgLayout = finder.castView(view, R.id.user_img_layout, "field 'userImgLayout'");
    binding.imgLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View val) {
        target.img();
      }
    });
    view = finder.findRequiredView(source, R.id.user_type_tv, "field 'userTypeTv'");
    target.userTypeTv = finder.castView(view, R.id.user_type_tv, "field 'userTypeTv'");
    view = finder.findRequiredView(source, R.id.user_type_layout, "field 'userTypeLayout'");
    target.userTypeLayout = finder.castView(view, R.id.user_type_layout, "field 'userTypeLayout'");
    view = finder.findRequiredView(source, R.id.user_type2_tv, "field 'userType2Tv'");
    target.userType2Tv = finder.castView(view, R.id.user_type2_tv, "field 'userType2Tv'");
    view = finder.findRequiredView(source, R.id.user_type2_layout, "field 'userType2Layout'");
    target.userType2Layout = finder.castView(view, R.id.user_type2_layout, "field 'userType2Layout'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.user_name_ed, "field 'userNameEd'");
    target.userNameEd = finder.castView(view, R.id.user_name_ed, "field 'userNameEd'");
    view = finder.findRequiredView(source, R.id.arrow_name, "field 'arrowName'");
    target.arrowName = finder.castView(view, R.id.arrow_name, "field 'arrowName'");
    view = finder.findRequiredView(source, R.id.user_name_layout, "field 'userNameLayout' and method 'editText'");
    target.userNameLayout = finder.castView(view, R.id.user_name_layout, "field 'userNameLayout'");
    binding.nameLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View val) {
        // The clicked view is passed on so that editText can switch on its id; the same method
        // serves the name, name2, good, age and city rows.
        target.editText(val);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_name2, "field 'tvName2'");
    target.tvName2 = finder.castView(view, R.id.tv_name2, "field 'tvName2'");
    view = finder.findRequiredView(source, R.id.user_name2_ed, "field 'userName2Ed'");
    target.userName2Ed = finder.castView(view, R.id.user_name2_ed, "field 'userName2Ed'");
    view = finder.findRequiredView(source, R.id.arrow_name2, "field 'arrowName2'");
    target.arrowName2 = finder.castView(view, R.id.arrow_name2, "field 'arrowName2'");
    view = finder.findRequiredView(source, R.id.user_name2_layout, "field 'userName2Layout' and method 'editText'");
    target.userName2Layout = finder.castView(view, R.id.user_name2_layout, "field 'userName2Layout'");
    binding.name2LayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View val) {
        target.editText(val);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_good, "field 'tvGood'");
    target.tvGood = finder.castView(view, R.id.tv_good, "field 'tvGood'");
    view = finder.findRequiredView(source, R.id.user_good_ed, "field 'userGoodEd'");
    target.userGoodEd = finder.castView(view, R.id.user_good_ed, "field 'userGoodEd'");
    view = finder.findRequiredView(source, R.id.user_good_layout, "field 'userGoodLayout' and method 'editText'");
    target.userGoodLayout = finder.castView(view, R.id.user_good_layout, "field 'userGoodLayout'");
    binding.goodLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View val) {
        target.editText(val);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_age, "field 'tvAge'");
    target.tvAge = finder.castView(view, R.id.tv_age, "field 'tvAge'");
    view = finder.findRequiredView(source, R.id.user_age_ed, "field 'userAgeEd'");
    target.userAgeEd = finder.castView(view, R.id.user_age_ed, "field 'userAgeEd'");
    view = finder.findRequiredView(source, R.id.arrow, "field 'arrow'");
    target.arrow = finder.castView(view, R.id.arrow, "field 'arrow'");
    view = finder.findRequiredView(source, R.id.user_age_layout, "field 'userAgeLayout' and method 'editText'");
    target.userAgeLayout = finder.castView(view, R.id.user_age_layout, "field 'userAgeLayout'");
    binding.ageLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View val) {
        target.editText(val);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tvCity'");
    target.tvCity = finder.castView(view, R.id.tv_city, "field 'tvCity'");
    view = finder.findRequiredView(source, R.id.user_city_ed, "field 'userCityEd'");
    target.userCityEd = finder.castView(view, R.id.user_city_ed, "field 'userCityEd'");
    view = finder.findRequiredView(source, R.id.arrow_city, "field 'arrowCity'");
    target.arrowCity = finder.castView(view, R.id.arrow_city, "field 'arrowCity'");
    view = finder.findRequiredView(source, R.id.user_city_layout, "field 'userCityLayout' and method 'editText'");
    target.userCityLayout = finder.castView(view, R.id.user_city_layout, "field 'userCityLayout'");
    binding.cityLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View val) {
        target.editText(val);
      }
    });
    // The returned Binding is the only handle that can undo this binding; losing it leaves the
    // listeners attached.
    return binding;
  }

  /**
   * Protected so that a binder for a subclass can return its own Binding subtype with extra fields
   * to clear.
   */
  protected Binding<T> createBinding(T target) {
    return new Binding<T>(target);
  }

  /**
   * Holds the target and the seven views that received listeners until unbind is called.
   */
  public static class Binding<T extends DesrgnerInfoEditActivity> implements Unbinder {
    /**
     * Non-null from construction until the first unbind; null marks the binding as already
     * cleared.
     */
    private T target;

    /**
     * Each of these seven fields holds the view that got a click listener in bind, in the same
     * order the listeners were set.
     */
    View rightTextView;

    View imgLayoutView;

    View nameLayoutView;

    View name2LayoutView;

    View goodLayoutView;

    View ageLayoutView;

    View cityLayoutView;

    protected Binding(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of running clearFields again on a null target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Fields are cleared while target is still set; only afterwards is the reference dropped.
      clearFields(target);
      this.target = null;
    }

    /**
     * For each clickable view the listener is removed through the stored reference before the
     * activity field is nulled. The stored view references themselves are left in place on the
     * Binding.
     */
    protected void clearFields(T target) {
      target.defaultToolbarView = null;
      target.returnBack = null;
      target.toolbarRightImg = null;
      target.toolbarRightBtn = null;
      rightTextView.setOnClickListener(null);
      target.toolbarRightTv = null;
      target.toolbarTitle = null;
      target.toolbarLayout = null;
      target.t2 = null;
      target.userImg = null;
      imgLayoutView.setOnClickListener(null);
      target.userImgLayout = null;
      target.userTypeTv = null;
      target.userTypeLayout = null;
      target.userType2Tv = null;
      target.userType2Layout = null;
      target.tvName = null;
      target.userNameEd = null;
      target.arrowName = null;
      nameLayoutView.setOnClickListener(null);
      target.userNameLayout = null;
      target.tvName2 = null;
      target.userName2Ed = null;
      target.arrowName2 = null;
      name2LayoutView.setOnClickListener(null);
      target.userName2Layout = null;
      target.tvGood = null;
      target.userGoodEd = null;
      goodLayoutView.setOnClickListener(null);
      target.userGoodLayout = null;
      target.tvAge = null;
      target.userAgeEd = null;
      target.arrow = null;
      ageLayoutView.setOnClickListener(null);
      target.userAgeLayout = null;
      target.tvCity = null;
      target.userCityEd = null;
      target.arrowCity = null;
      cityLayoutView.setOnClickListener(null);
      target.userCityLayout = null;
    }
  }
}
