/*
 * Connects RuzhuMarketingActivity's view fields to its layout and sends taps on six views to the
 * activity's single onClick. bind looks up each view by id, casts it to its field type and keeps
 * the clickable ones in a BoundViews holder. That holder is the Unbinder that bind returns; its
 * unbind later removes those listeners and nulls every field. bind must run before the fields are
 * read, and unbind may run at most once.
 */
package com.selnodex.itop.activity.mine;

import android.view.View;
import android.widget.EditText;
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

public class RuzhuMarketingActivity$$ViewBinder<T extends RuzhuMarketingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The holder is filled as views are found, then returned so the caller can undo the bindings
    // later.
    BoundViews<T> views = createHolder(target);
    View view;
    // findRequiredView searches source for the id, and the quoted text names the field in the
    // error raised when the id is missing, so every id used here must exist in the layout.
    target.defaultToolbarView = finder.findRequiredView(source, R.id.default_toolbar_view, "field 'defaultToolbarView'");
    // view is reused for each view that also gets a click listener; it is stored in the holder so
    // unbindViews can detach exactly that listener later.
    view = finder.findRequiredView(source, R.id.return_back, "field 'returnBack' and method 'onClick'");
    target.returnBack = finder.castView(view, R.id.return_back, "field 'returnBack'");
    views.returnBackView = view;
    // Every listener forwards to target.onClick, which switches on the view id, so all six
    // clickable views share one handler; the debouncing base class drops repeat taps that arrive
    // too close together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click handler are found and cast in one step and are not kept in the holder,
    // since there is no listener to remove from them.
    target.toolbarRightImg = finder.castView(finder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg'"), R.id.toolbar_right_img, "field 'toolbarRightImg'");
    target.toolbarRightBtn = finder.castView(finder.findRequiredView(source, R.id.toolbar_right_btn, "field 'toolbarRightBtn'"), R.id.toolbar_right_btn, "field 'toolbarRightBtn'");
    target.toolbarRightTv = finder.castView(finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'"), R.id.toolbar_right_tv, "field 'toolbarRightTv'");
    target.toolbarTitle = finder.castView(finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarLayout = finder.castView(finder.findRequiredView(source, R.id.toolbar_layout, "field 'toolbarLayout'"), R.id.toolbar_layout, "field 'toolbarLayout'");
    // The three channel name fields are TextViews whose taps open a picker, so they get a listener
    // like the buttons do.
    view = finder.findRequiredView(source, R.id.markting_name_ed1, "field 'marktingNameEd1' and method 'onClick'");
    target.marktingNameEd1 = finder.castView(view, R.id.markting_name_ed1, "field 'marktingNameEd1'");
    views.marktingName1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.finsCountEd1 = finder.castView(finder.findRequiredView(source, R.id.fins_count_ed1, "field 'finsCountEd1'"), R.id.fins_count_ed1, "field 'finsCountEd1'");
    target.ruzhuNameEd1 = finder.castView(finder.findRequiredView(source, R.id.ruzhu_name_ed1, "field 'ruzhuNameEd1'"), R.id.ruzhu_name_ed1, "field 'ruzhuNameEd1'");
    target.ivMarketingName2 = finder.castView(finder.findRequiredView(source, R.id.iv_marketing_name2, "field 'ivMarketingName2'"), R.id.iv_marketing_name2, "field 'ivMarketingName2'");
    view = finder.findRequiredView(source, R.id.markting_name_ed2, "field 'marktingNameEd2' and method 'onClick'");
    target.marktingNameEd2 = finder.castView(view, R.id.markting_name_ed2, "field 'marktingNameEd2'");
    views.marktingName2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.finsCountEd2 = finder.castView(finder.findRequiredView(source, R.id.fins_count_ed2, "field 'finsCountEd2'"), R.id.fins_count_ed2, "field 'finsCountEd2'");
    target.ruzhuNameEd2 = finder.castView(finder.findRequiredView(source, R.id.ruzhu_name_ed2, "field 'ruzhuNameEd2'"), R.id.ruzhu_name_ed2, "field 'ruzhuNameEd2'");
    target.ll1 = finder.castView(finder.findRequiredView(source, R.id.ll_1, "field 'll1'"), R.id.ll_1, "field 'll1'");
    view = finder.findRequiredView(source, R.id.markting_name_ed3, "field 'marktingNameEd3' and method 'onClick'");
    target.marktingNameEd3 = finder.castView(view, R.id.markting_name_ed3, "field 'marktingNameEd3'");
    views.marktingName3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.finsCountEd3 = finder.castView(finder.findRequiredView(source, R.id.fins_count_ed3, "field 'finsCountEd3'"), R.id.fins_count_ed3, "field 'finsCountEd3'");
    target.ruzhuNameEd3 = finder.castView(finder.findRequiredView(source, R.id.ruzhu_name_ed3, "field 'ruzhuNameEd3'"), R.id.ruzhu_name_ed3, "field 'ruzhuNameEd3'");
    target.ll2 = finder.castView(finder.findRequiredView(source, R.id.ll_2, "field 'll2'"), R.id.ll_2, "field 'll2'");
    view = finder.findRequiredView(source, R.id.add_qudao, "field 'addQudao' and method 'onClick'");
    target.addQudao = finder.castView(view, R.id.add_qudao, "field 'addQudao'");
    views.addQudaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onClick'");
    target.submitBtn = finder.castView(view, R.id.submit_btn, "field 'submitBtn'");
    views.submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    return views;
  }

  /**
   * Supplies the holder that bind fills and returns; it is protected, so a subclass of this binder
   * can return its own BoundViews subclass.
   */
  protected BoundViews<T> createHolder(T target) {
    return new BoundViews<T>(target);
  }

  /**
   * Holds the target and the six clickable views so their listeners can be removed; a null target
   * marks the bindings as already cleared.
   */
  public static class BoundViews<T extends RuzhuMarketingActivity> implements Unbinder {
    private T target;

    View returnBackView;
    View marktingName1View;
    View marktingName2View;
    View marktingName3View;
    View addQudaoView;
    View submitView;

    protected BoundViews(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails here instead of touching the listeners again, because the first
      // call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }

    /**
     * Each stored click listener is detached before its field is nulled, so the released views no
     * longer call back into the activity; fields without listeners are only nulled.
     */
    protected void unbindViews(T target) {
      target.defaultToolbarView = null;
      returnBackView.setOnClickListener(null);
      target.returnBack = null;
      target.toolbarRightImg = null;
      target.toolbarRightBtn = null;
      target.toolbarRightTv = null;
      target.toolbarTitle = null;
      target.toolbarLayout = null;
      marktingName1View.setOnClickListener(null);
      target.marktingNameEd1 = null;
      target.finsCountEd1 = null;
      target.ruzhuNameEd1 = null;
      target.ivMarketingName2 = null;
      marktingName2View.setOnClickListener(null);
      target.marktingNameEd2 = null;
      target.finsCountEd2 = null;
      target.ruzhuNameEd2 = null;
      target.ll1 = null;
      marktingName3View.setOnClickListener(null);
      target.marktingNameEd3 = null;
      target.finsCountEd3 = null;
      target.ruzhuNameEd3 = null;
      target.ll2 = null;
      addQudaoView.setOnClickListener(null);
      target.addQudao = null;
      submitView.setOnClickListener(null);
      target.submitBtn = null;
    }
  }
}
