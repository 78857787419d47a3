/*
 * Wires the views of the DataProfileActivity layout into its fields, and later releases them.
 * `bind` looks up each required view by resource id through the `Finder`, casts it to the field's
 * type and stores it on the target. The three range buttons also get a debouncing click listener
 * that forwards to `target.onClick`. These buttons are recorded on the `Binding` that `bind`
 * returns, so `unbind` can detach their listeners before nulling every field. `bind` needs the
 * inflated layout as `source`, and `unbind` works only once per binding.
 */
package com.selnodex.itop.activity.myWork;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;
import com.selnodex.itop.view.LineChartView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class DataProfileActivity$$ViewBinder<T extends DataProfileActivity> implements ViewBinder<T>{
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The binding is created first so each clickable view can be recorded on it as soon as it is
    // found. `createBinding` is protected, so a subclass can supply its own `Binding`.
    Binding<T> unbinder = createBinding(target);
    // `findRequiredView` fails with the quoted description when the id is absent from `source`. A
    // layout missing any of these ids therefore stops binding at that view instead of leaving a
    // null field behind.
    target.mIvWorks = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_works, "field 'mIvWorks'"), R.id.iv_works, "field 'mIvWorks'");
    target.mLlSelectWorks = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_select_works, "field 'mLlSelectWorks'"), R.id.ll_select_works, "field 'mLlSelectWorks'");
    // One reused local holds each clickable view just long enough to cast it, record it on the
    // binding and attach its listener.
    View view;
    view = (View) finder.findRequiredView(source, R.id.opus_data_week, "field 'mOpusDataWeek' and method 'onClick'");
    target.mOpusDataWeek = (TextView) finder.castView(view, R.id.opus_data_week, "field 'mOpusDataWeek'");
    // Recorded so `releaseViews` can later clear the listener on this exact view. Nulling the
    // target's field alone would leave the listener attached.
    unbinder.weekView = view;
    // `DebouncingOnClickListener` drops clicks that follow each other too closely. All three
    // buttons call the same `onClick`, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.opus_data_twoWeek, "field 'mOpusDataTwoWeek' and method 'onClick'");
    target.mOpusDataTwoWeek = (TextView) finder.castView(view, R.id.opus_data_twoWeek, "field 'mOpusDataTwoWeek'");
    unbinder.twoWeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.opus_data_month, "field 'mOpusDataMonth' and method 'onClick'");
    target.mOpusDataMonth = (TextView) finder.castView(view, R.id.opus_data_month, "field 'mOpusDataMonth'");
    unbinder.monthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvOpusData1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_opus_data1, "field 'mTvOpusData1'"), R.id.tv_opus_data1, "field 'mTvOpusData1'");
    target.mOpusDataIv1 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.opus_data_iv1, "field 'mOpusDataIv1'"), R.id.opus_data_iv1, "field 'mOpusDataIv1'");
    target.mOpusDataTv1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.opus_data_tv1, "field 'mOpusDataTv1'"), R.id.opus_data_tv1, "field 'mOpusDataTv1'");
    target.mTvOpusData2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_opus_data2, "field 'mTvOpusData2'"), R.id.tv_opus_data2, "field 'mTvOpusData2'");
    target.mOpusDataIv2 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.opus_data_iv2, "field 'mOpusDataIv2'"), R.id.opus_data_iv2, "field 'mOpusDataIv2'");
    target.mOpusDataTv2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.opus_data_tv2, "field 'mOpusDataTv2'"), R.id.opus_data_tv2, "field 'mOpusDataTv2'");
    target.mTvOpusData3 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_opus_data3, "field 'mTvOpusData3'"), R.id.tv_opus_data3, "field 'mTvOpusData3'");
    target.mOpusDataIv3 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.opus_data_iv3, "field 'mOpusDataIv3'"), R.id.opus_data_iv3, "field 'mOpusDataIv3'");
    target.mOpusDataTv3 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.opus_data_tv3, "field 'mOpusDataTv3'"), R.id.opus_data_tv3, "field 'mOpusDataTv3'");
    target.mTvOpusData4 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_opus_data4, "field 'mTvOpusData4'"), R.id.tv_opus_data4, "field 'mTvOpusData4'");
    target.mOpusDataIv4 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.opus_data_iv4, "field 'mOpusDataIv4'"), R.id.opus_data_iv4, "field 'mOpusDataIv4'");
    target.mOpusDataTv4 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.opus_data_tv4, "field 'mOpusDataTv4'"), R.id.opus_data_tv4, "field 'mOpusDataTv4'");
    target.mOpusDataIv5 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.opus_data_iv5, "field 'mOpusDataIv5'"), R.id.opus_data_iv5, "field 'mOpusDataIv5'");
    target.mOpusDataTv5 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.opus_data_tv5, "field 'mOpusDataTv5'"), R.id.opus_data_tv5, "field 'mOpusDataTv5'");
    target.mOpusDataIv6 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.opus_data_iv6, "field 'mOpusDataIv6'"), R.id.opus_data_iv6, "field 'mOpusDataIv6'");
    target.mOpusDataTv6 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.opus_data_tv6, "field 'mOpusDataTv6'"), R.id.opus_data_tv6, "field 'mOpusDataTv6'");
    // The chart field uses the app's own `LineChartView` type and is cast the same way as the
    // platform views.
    target.mLineView = (LineChartView) finder.castView((View) finder.findRequiredView(source, R.id.data_profile_chart, "field 'mLineView'"), R.id.data_profile_chart, "field 'mLineView'");
    target.mScrollView = (ScrollView) finder.castView((View) finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'"), R.id.scrollView, "field 'mScrollView'");
    target.mLlVisibility1 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_visibility1, "field 'mLlVisibility1'"), R.id.ll_visibility1, "field 'mLlVisibility1'");
    target.mLlVisibility = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_visibility, "field 'mLlVisibility'"), R.id.ll_visibility, "field 'mLlVisibility'");
    // The caller must keep this `Unbinder` to release the fields and listeners later.
    return unbinder;
  }

  protected Binding<T> createBinding(final T target) {
    return new Binding<T>(target);
  }

  /**
   * Holds the target and the three clickable views between `bind` and `unbind`, which is the only
   * state shared between the two calls.
   */
  public static class Binding<T extends DataProfileActivity> implements Unbinder {
    /**
     * Non-null from construction until `unbind`; null marks the binding as already released.
     */
    private T target;

    View weekView;

    View twoWeekView;

    View monthView;

    protected Binding(final T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second `unbind` throws rather than silently doing nothing, because the first call
      // already cleared `target`.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The target is passed in as an argument because the field holding it is nulled right after
      // this call.
      releaseViews(target);
      target = null;
    }

    protected void releaseViews(final T target) {
      target.mIvWorks = null;
      target.mLlSelectWorks = null;
      // Each anonymous listener captures the final `target`. Removing it stops the button from
      // keeping the activity reachable after its fields are cleared.
      weekView.setOnClickListener(null);
      target.mOpusDataWeek = null;
      twoWeekView.setOnClickListener(null);
      target.mOpusDataTwoWeek = null;
      monthView.setOnClickListener(null);
      target.mOpusDataMonth = null;
      target.mTvOpusData1 = null;
      target.mOpusDataIv1 = null;
      target.mOpusDataTv1 = null;
      target.mTvOpusData2 = null;
      target.mOpusDataIv2 = null;
      target.mOpusDataTv2 = null;
      target.mTvOpusData3 = null;
      target.mOpusDataIv3 = null;
      target.mOpusDataTv3 = null;
      target.mTvOpusData4 = null;
      target.mOpusDataIv4 = null;
      target.mOpusDataTv4 = null;
      target.mOpusDataIv5 = null;
      target.mOpusDataTv5 = null;
      target.mOpusDataIv6 = null;
      target.mOpusDataTv6 = null;
      target.mLineView = null;
      target.mScrollView = null;
      target.mLlVisibility1 = null;
      target.mLlVisibility = null;
    }
  }
}
