/*
 * Binds the fragment's views by id into its fields, wires three period tabs to its onClick
 * handler, and returns an unbinder that reverses that wiring. bind looks up each view, casts it to
 * the field's declared type and assigns it directly onto the target, so the fields must stay
 * package-visible and keep the types of the layout views. The three clickable views are also
 * stored on the unbinder, because releasing them later needs the view objects themselves to clear
 * their listeners. unbind may be called once per bind, and a second call throws.
 */
package com.selnodex.itop.fragment.myWorks;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;
import com.selnodex.itop.view.LineChartView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class FansDataFragment$$ViewBinder<T extends FansDataFragment> implements ViewBinder<T> {
  /**
   * Every lookup is required: a missing id or a view of the wrong class fails the whole bind with
   * a message naming the field, so the layout and the fields must change together. The one local
   * view variable is reused for every lookup, which is why each tab view is copied into the
   * unbinder right after its cast.
   */
  @Override public Unbinder bind(Finder viewFinder, final T target, Object source) {
    FansDataUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) viewFinder.findRequiredView(source, R.id.ll_select_works, "field 'mLlSelectWorks'");
    target.mLlSelectWorks = (LinearLayout) viewFinder.castView(view, R.id.ll_select_works, "field 'mLlSelectWorks'");
    view = (View) viewFinder.findRequiredView(source, R.id.opus_data_week, "field 'mOpusDataWeek' and method 'onClick'");
    target.mOpusDataWeek = (TextView) viewFinder.castView(view, R.id.opus_data_week, "field 'mOpusDataWeek'");
    unbinder.weekView = view;
    // The debouncing listener collapses rapid repeated clicks into one, so a fast double tap on a
    // tab reaches onClick once; all three tabs share target.onClick, which tells them apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = (View) viewFinder.findRequiredView(source, R.id.opus_data_twoWeek, "field 'mOpusDataTwoWeek' and method 'onClick'");
    target.mOpusDataTwoWeek = (TextView) viewFinder.castView(view, R.id.opus_data_twoWeek, "field 'mOpusDataTwoWeek'");
    unbinder.twoWeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = (View) viewFinder.findRequiredView(source, R.id.opus_data_month, "field 'mOpusDataMonth' and method 'onClick'");
    target.mOpusDataMonth = (TextView) viewFinder.castView(view, R.id.opus_data_month, "field 'mOpusDataMonth'");
    unbinder.monthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The icon and counter pairs, the chart and the scroll view get no listeners, so only their
    // fields are set and the unbinder keeps no reference to them.
    view = (View) viewFinder.findRequiredView(source, R.id.opus_data_iv1, "field 'mOpusDataIv1'");
    target.mOpusDataIv1 = (ImageView) viewFinder.castView(view, R.id.opus_data_iv1, "field 'mOpusDataIv1'");
    view = (View) viewFinder.findRequiredView(source, R.id.opus_data_tv1, "field 'mOpusDataTv1'");
    target.mOpusDataTv1 = (TextView) viewFinder.castView(view, R.id.opus_data_tv1, "field 'mOpusDataTv1'");
    view = (View) viewFinder.findRequiredView(source, R.id.opus_data_iv2, "field 'mOpusDataIv2'");
    target.mOpusDataIv2 = (ImageView) viewFinder.castView(view, R.id.opus_data_iv2, "field 'mOpusDataIv2'");
    view = (View) viewFinder.findRequiredView(source, R.id.opus_data_tv2, "field 'mOpusDataTv2'");
    target.mOpusDataTv2 = (TextView) viewFinder.castView(view, R.id.opus_data_tv2, "field 'mOpusDataTv2'");
    view = (View) viewFinder.findRequiredView(source, R.id.opus_data_iv3, "field 'mOpusDataIv3'");
    target.mOpusDataIv3 = (ImageView) viewFinder.castView(view, R.id.opus_data_iv3, "field 'mOpusDataIv3'");
    view = (View) viewFinder.findRequiredView(source, R.id.opus_data_tv3, "field 'mOpusDataTv3'");
    target.mOpusDataTv3 = (TextView) viewFinder.castView(view, R.id.opus_data_tv3, "field 'mOpusDataTv3'");
    view = (View) viewFinder.findRequiredView(source, R.id.opus_data_iv4, "field 'mOpusDataIv4'");
    target.mOpusDataIv4 = (ImageView) viewFinder.castView(view, R.id.opus_data_iv4, "field 'mOpusDataIv4'");
    view = (View) viewFinder.findRequiredView(source, R.id.opus_data_tv4, "field 'mOpusDataTv4'");
    target.mOpusDataTv4 = (TextView) viewFinder.castView(view, R.id.opus_data_tv4, "field 'mOpusDataTv4'");
    view = (View) viewFinder.findRequiredView(source, R.id.opus_data_iv5, "field 'mOpusDataIv5'");
    target.mOpusDataIv5 = (ImageView) viewFinder.castView(view, R.id.opus_data_iv5, "field 'mOpusDataIv5'");
    view = (View) viewFinder.findRequiredView(source, R.id.opus_data_tv5, "field 'mOpusDataTv5'");
    target.mOpusDataTv5 = (TextView) viewFinder.castView(view, R.id.opus_data_tv5, "field 'mOpusDataTv5'");
    view = (View) viewFinder.findRequiredView(source, R.id.opus_data_iv6, "field 'mOpusDataIv6'");
    target.mOpusDataIv6 = (ImageView) viewFinder.castView(view, R.id.opus_data_iv6, "field 'mOpusDataIv6'");
    view = (View) viewFinder.findRequiredView(source, R.id.opus_data_tv6, "field 'mOpusDataTv6'");
    target.mOpusDataTv6 = (TextView) viewFinder.castView(view, R.id.opus_data_tv6, "field 'mOpusDataTv6'");
    view = (View) viewFinder.findRequiredView(source, R.id.lineView, "field 'mLineView'");
    target.mLineView = (LineChartView) viewFinder.castView(view, R.id.lineView, "field 'mLineView'");
    view = (View) viewFinder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'");
    target.mScrollView = (ScrollView) viewFinder.castView(view, R.id.scrollView, "field 'mScrollView'");
    return unbinder;
  }

  /**
   * Being protected and overridable, this lets a subclass binder return its own unbinder subtype
   * that releases further views.
   */
  protected FansDataUnbinder<T> createUnbinder(T target) {
    return new FansDataUnbinder<>(target);
  }

  /**
   * Holds the target and the three clickable views between bind and unbind; the target reference
   * is dropped on unbind, so the unbinder stops pointing at the fragment.
   */
  public static class FansDataUnbinder<T extends FansDataFragment> implements Unbinder {
    private T target;
    View weekView;
    View twoWeekView;
    View monthView;
    protected FansDataUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A null target marks bindings that are already released; throwing here keeps releaseViews
      // from running against a null target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /**
     * Each tab's listener is removed so the view no longer holds a callback that references the
     * target, and every bound field is set to null, so fragment code must not touch these fields
     * after unbind.
     */
    protected void releaseViews(T target) {
      target.mLlSelectWorks = null;
      weekView.setOnClickListener(null);
      target.mOpusDataWeek = null;
      twoWeekView.setOnClickListener(null);
      target.mOpusDataTwoWeek = null;
      monthView.setOnClickListener(null);
      target.mOpusDataMonth = null;
      target.mOpusDataIv1 = null;
      target.mOpusDataTv1 = null;
      target.mOpusDataIv2 = null;
      target.mOpusDataTv2 = null;
      target.mOpusDataIv3 = null;
      target.mOpusDataTv3 = null;
      target.mOpusDataIv4 = null;
      target.mOpusDataTv4 = null;
      target.mOpusDataIv5 = null;
      target.mOpusDataTv5 = null;
      target.mOpusDataIv6 = null;
      target.mOpusDataTv6 = null;
      target.mLineView = null;
      target.mScrollView = null;
    }
  }
}
