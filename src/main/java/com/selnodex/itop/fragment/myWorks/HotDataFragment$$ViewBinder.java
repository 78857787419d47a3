/*
 * Binds the views of HotDataFragment for ButterKnife. bind looks up each required id in the source
 * view, casts it and stores it in the fragment's field, and gives the three range buttons a
 * debounced click listener that forwards to onClick. It returns a FragmentBindings holder that
 * keeps those three button views, so that unbind can later detach their listeners and null every
 * field that bind set. bind must finish before code reads those fields, and each holder can be
 * unbound only once.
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
import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

/**
 * The type bound lets a subclass of HotDataFragment reuse these bindings; each bind call works on
 * the one target it is given.
 */
public class HotDataFragment$$ViewBinder<T extends HotDataFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The holder is created first so that each clickable view can be recorded in it as it is
    // bound. createHolder is the hook a subclass can override to return its own FragmentBindings.
    FragmentBindings<T> result = createHolder(target);
    // findRequiredView fails, with the field name from this message, when the id is absent from
    // source, so a layout without any of these ids stops binding here and leaves no field silently
    // null.
    target.mLlSelectWorks = finder.castView((View) finder.findRequiredView(source, R.id.ll_select_works, "field 'mLlSelectWorks'"), R.id.ll_select_works, "field 'mLlSelectWorks'");
    // One local is reused for the three clickable views, because each needs both a field and a
    // listener.
    View view;
    view = (View) finder.findRequiredView(source, R.id.opus_data_week, "field 'mOpusDataWeek' and method 'onClick'");
    target.mOpusDataWeek = finder.castView(view, R.id.opus_data_week, "field 'mOpusDataWeek'");
    // The holder keeps this View because clearFields must remove its listener after the fragment
    // field may already be null.
    result.weekView = view;
    // The debouncing listener ignores clicks that arrive right after one it has just handled, so a
    // fast double tap runs onClick once. All three buttons share target.onClick, which tells them
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.opus_data_twoWeek, "field 'mOpusDataTwoWeek' and method 'onClick'");
    target.mOpusDataTwoWeek = finder.castView(view, R.id.opus_data_twoWeek, "field 'mOpusDataTwoWeek'");
    result.twoWeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.opus_data_month, "field 'mOpusDataMonth' and method 'onClick'");
    target.mOpusDataMonth = finder.castView(view, R.id.opus_data_month, "field 'mOpusDataMonth'");
    result.monthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mOpusDataIv1 = finder.castView((View) finder.findRequiredView(source, R.id.opus_data_iv1, "field 'mOpusDataIv1'"), R.id.opus_data_iv1, "field 'mOpusDataIv1'");
    target.mOpusDataTv1 = finder.castView((View) finder.findRequiredView(source, R.id.opus_data_tv1, "field 'mOpusDataTv1'"), R.id.opus_data_tv1, "field 'mOpusDataTv1'");
    target.mOpusDataIv2 = finder.castView((View) finder.findRequiredView(source, R.id.opus_data_iv2, "field 'mOpusDataIv2'"), R.id.opus_data_iv2, "field 'mOpusDataIv2'");
    target.mOpusDataTv2 = finder.castView((View) finder.findRequiredView(source, R.id.opus_data_tv2, "field 'mOpusDataTv2'"), R.id.opus_data_tv2, "field 'mOpusDataTv2'");
    target.mOpusDataIv3 = finder.castView((View) finder.findRequiredView(source, R.id.opus_data_iv3, "field 'mOpusDataIv3'"), R.id.opus_data_iv3, "field 'mOpusDataIv3'");
    target.mOpusDataTv3 = finder.castView((View) finder.findRequiredView(source, R.id.opus_data_tv3, "field 'mOpusDataTv3'"), R.id.opus_data_tv3, "field 'mOpusDataTv3'");
    target.mOpusDataIv4 = finder.castView((View) finder.findRequiredView(source, R.id.opus_data_iv4, "field 'mOpusDataIv4'"), R.id.opus_data_iv4, "field 'mOpusDataIv4'");
    target.mOpusDataTv4 = finder.castView((View) finder.findRequiredView(source, R.id.opus_data_tv4, "field 'mOpusDataTv4'"), R.id.opus_data_tv4, "field 'mOpusDataTv4'");
    target.mOpusDataIv5 = finder.castView((View) finder.findRequiredView(source, R.id.opus_data_iv5, "field 'mOpusDataIv5'"), R.id.opus_data_iv5, "field 'mOpusDataIv5'");
    target.mOpusDataTv5 = finder.castView((View) finder.findRequiredView(source, R.id.opus_data_tv5, "field 'mOpusDataTv5'"), R.id.opus_data_tv5, "field 'mOpusDataTv5'");
    target.mOpusDataIv6 = finder.castView((View) finder.findRequiredView(source, R.id.opus_data_iv6, "field 'mOpusDataIv6'"), R.id.opus_data_iv6, "field 'mOpusDataIv6'");
    target.mOpusDataTv6 = finder.castView((View) finder.findRequiredView(source, R.id.opus_data_tv6, "field 'mOpusDataTv6'"), R.id.opus_data_tv6, "field 'mOpusDataTv6'");
    // The cast targets the app's own LineChartView, so the layout element with this id must be of
    // that type.
    target.mLineView = finder.castView((View) finder.findRequiredView(source, R.id.mLineView, "field 'mLineView'"), R.id.mLineView, "field 'mLineView'");
    target.mScrollView = finder.castView((View) finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'"), R.id.scrollView, "field 'mScrollView'");
    return result;
  }

  /**
   * Overridable factory. The default wraps the target in a plain FragmentBindings.
   */
  protected FragmentBindings<T> createHolder(T target) {
    return new FragmentBindings<T>(target);
  }

  /**
   * Simplified {@link Unbinder} implementation that unbinds the field bindings for
   * {@link HotDataFragment} when {@link #unbind()} is called. Subclasses can extend this class to
   * supply custom binding types for fields and methods as well.
   */
  public static class FragmentBindings<T extends HotDataFragment> implements Unbinder {
    /**
     * Non-null from construction until unbind runs; unbind sets it to null to mark the bindings as
     * cleared.
     */
    private T target;

    /**
     * Package-private so that bind can assign it directly; it is the week button view.
     */
    View weekView;

    View twoWeekView;

    View monthView;

    protected FragmentBindings(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because target is already null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * This assumes bind completed, since it calls setOnClickListener on all three stored views
     * without a null check.
     */
    protected void clearFields(T target) {
      target.mLlSelectWorks = null;

      // The listener is detached before the field is nulled, because the anonymous listener
      // captures the fragment and would otherwise stay reachable from the view.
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
