/*
 * Looks up every view field of OpusDataFragment by id in the inflated layout, assigns each one
 * with a checked cast, and attaches debounced click listeners to the works selector and the three
 * range tabs. bind returns a FragmentUnbinder that records those four clickable views, so unbind
 * can later remove their listeners and null every field it set.
 */
package com.selnodex.itop.fragment.mine;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;
import com.selnodex.itop.view.LineChartView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

/**
 * Each field bound here is declared in OpusDataFragment, and every click handler calls back into
 * one of the fragment's two onClick overloads.
 */
public class OpusDataFragment$$ViewBinder<T extends OpusDataFragment> implements ViewBinder<T> {

    /**
     * Runs once per view creation. It creates the unbinder before any lookup so that each
     * clickable view can be stored in it as soon as that view is found.
     */
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        FragmentUnbinder unbinder = createUnbinder(target);
        // findRequiredView fails with the quoted description if the id is absent from the layout,
        // and castView fails with it if the view has a different type. A layout that drops or
        // retypes a view therefore breaks binding at once rather than later.
        target.mTvProduct = (TextView) finder.castView(finder.findRequiredView(source, R.id.mTvProduct, "field 'mTvProduct'"), R.id.mTvProduct, "field 'mTvProduct'");
        target.ivWorks = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_works, "field 'ivWorks'"), R.id.iv_works, "field 'ivWorks'");
        // The looked-up view is kept in a local because three things must use that same instance:
        // the field, the unbinder's record, and the listener.
        View view1 = finder.findRequiredView(source, R.id.ll_select_works, "field 'mLlSelectWorks' and method 'onClick'");
        target.mLlSelectWorks = (LinearLayout) finder.castView(view1, R.id.ll_select_works, "field 'mLlSelectWorks'");
        unbinder.selectWorksView = view1;
        // DebouncingOnClickListener filters rapid repeat clicks before it calls doClick. A quick
        // double tap on the selector therefore starts one works-list request, not two.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // This is the no-argument overload, which takes no view because the selector has
                // only one action: requesting the works list.
                target.onClick();
            }
        });
        View view2 = finder.findRequiredView(source, R.id.opus_data_week, "field 'opusDataWeek' and method 'onClick'");
        target.opusDataWeek = (TextView) finder.castView(view2, R.id.opus_data_week, "field 'opusDataWeek'");
        unbinder.weekView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The three range tabs share the one-argument overload, and the clicked view is
                // passed so that the fragment can switch on its id.
                target.onClick(v);
            }
        });
        View view3 = finder.findRequiredView(source, R.id.opus_data_twoWeek, "field 'opusDataTwoWeek' and method 'onClick'");
        target.opusDataTwoWeek = (TextView) finder.castView(view3, R.id.opus_data_twoWeek, "field 'opusDataTwoWeek'");
        unbinder.twoWeekView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view4 = finder.findRequiredView(source, R.id.opus_data_month, "field 'opusDataMonth' and method 'onClick'");
        target.opusDataMonth = (TextView) finder.castView(view4, R.id.opus_data_month, "field 'opusDataMonth'");
        unbinder.monthView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // From here on, views get plain field assignments with no listener, so the unbinder only
        // has to null them.
        target.opusDataDate = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.opus_data_date, "field 'opusDataDate'"), R.id.opus_data_date, "field 'opusDataDate'");
        target.opusDataIv1 = (ImageView) finder.castView(finder.findRequiredView(source, R.id.opus_data_iv1, "field 'opusDataIv1'"), R.id.opus_data_iv1, "field 'opusDataIv1'");
        target.name1 = (TextView) finder.castView(finder.findRequiredView(source, R.id.name_1, "field 'name1'"), R.id.name_1, "field 'name1'");
        target.opusDataTv1 = (TextView) finder.castView(finder.findRequiredView(source, R.id.opus_data_tv1, "field 'opusDataTv1'"), R.id.opus_data_tv1, "field 'opusDataTv1'");
        target.ll1 = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_1, "field 'll1'"), R.id.ll_1, "field 'll1'");
        target.opusDataIv2 = (ImageView) finder.castView(finder.findRequiredView(source, R.id.opus_data_iv2, "field 'opusDataIv2'"), R.id.opus_data_iv2, "field 'opusDataIv2'");
        target.name2 = (TextView) finder.castView(finder.findRequiredView(source, R.id.name_2, "field 'name2'"), R.id.name_2, "field 'name2'");
        target.opusDataTv2 = (TextView) finder.castView(finder.findRequiredView(source, R.id.opus_data_tv2, "field 'opusDataTv2'"), R.id.opus_data_tv2, "field 'opusDataTv2'");
        target.ll2 = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_2, "field 'll2'"), R.id.ll_2, "field 'll2'");
        target.opusDataIv3 = (ImageView) finder.castView(finder.findRequiredView(source, R.id.opus_data_iv3, "field 'opusDataIv3'"), R.id.opus_data_iv3, "field 'opusDataIv3'");
        target.name3 = (TextView) finder.castView(finder.findRequiredView(source, R.id.name_3, "field 'name3'"), R.id.name_3, "field 'name3'");
        target.opusDataTv3 = (TextView) finder.castView(finder.findRequiredView(source, R.id.opus_data_tv3, "field 'opusDataTv3'"), R.id.opus_data_tv3, "field 'opusDataTv3'");
        target.ll3 = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_3, "field 'll3'"), R.id.ll_3, "field 'll3'");
        target.opusDataIv4 = (ImageView) finder.castView(finder.findRequiredView(source, R.id.opus_data_iv4, "field 'opusDataIv4'"), R.id.opus_data_iv4, "field 'opusDataIv4'");
        target.name4 = (TextView) finder.castView(finder.findRequiredView(source, R.id.name_4, "field 'name4'"), R.id.name_4, "field 'name4'");
        target.opusDataTv4 = (TextView) finder.castView(finder.findRequiredView(source, R.id.opus_data_tv4, "field 'opusDataTv4'"), R.id.opus_data_tv4, "field 'opusDataTv4'");
        target.ll4 = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_4, "field 'll4'"), R.id.ll_4, "field 'll4'");
        target.opusDataIv5 = (ImageView) finder.castView(finder.findRequiredView(source, R.id.opus_data_iv5, "field 'opusDataIv5'"), R.id.opus_data_iv5, "field 'opusDataIv5'");
        target.name5 = (TextView) finder.castView(finder.findRequiredView(source, R.id.name_5, "field 'name5'"), R.id.name_5, "field 'name5'");
        target.opusDataTv5 = (TextView) finder.castView(finder.findRequiredView(source, R.id.opus_data_tv5, "field 'opusDataTv5'"), R.id.opus_data_tv5, "field 'opusDataTv5'");
        target.opusDataIv6 = (ImageView) finder.castView(finder.findRequiredView(source, R.id.opus_data_iv6, "field 'opusDataIv6'"), R.id.opus_data_iv6, "field 'opusDataIv6'");
        target.name6 = (TextView) finder.castView(finder.findRequiredView(source, R.id.name_6, "field 'name6'"), R.id.name_6, "field 'name6'");
        target.opusDataTv6 = (TextView) finder.castView(finder.findRequiredView(source, R.id.opus_data_tv6, "field 'opusDataTv6'"), R.id.opus_data_tv6, "field 'opusDataTv6'");
        // ll6 is bound before ll5. Every lookup is independent, so this order has no effect.
        target.ll6 = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_6, "field 'll6'"), R.id.ll_6, "field 'll6'");
        target.ll5 = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_5, "field 'll5'"), R.id.ll_5, "field 'll5'");
        target.opusDataIv7 = (ImageView) finder.castView(finder.findRequiredView(source, R.id.opus_data_iv7, "field 'opusDataIv7'"), R.id.opus_data_iv7, "field 'opusDataIv7'");
        target.name7 = (TextView) finder.castView(finder.findRequiredView(source, R.id.name_7, "field 'name7'"), R.id.name_7, "field 'name7'");
        target.opusDataTv7 = (TextView) finder.castView(finder.findRequiredView(source, R.id.opus_data_tv7, "field 'opusDataTv7'"), R.id.opus_data_tv7, "field 'opusDataTv7'");
        target.ll7 = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_7, "field 'll7'"), R.id.ll_7, "field 'll7'");
        target.lineChartView = (LineChartView) finder.castView(finder.findRequiredView(source, R.id.lineChartView, "field 'lineChartView'"), R.id.lineChartView, "field 'lineChartView'");
        target.scrollView = (NestedScrollView) finder.castView(finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'"), R.id.scrollView, "field 'scrollView'");
        // The caller keeps this handle and must call unbind once, when the fragment's view goes
        // away.
        return unbinder;
    }

    /**
     * Acts as a hook so that a subclass binder can return its own FragmentUnbinder subclass. bind
     * depends only on the four package-private view fields being present.
     */
    protected FragmentUnbinder<T> createUnbinder(T target) {
        return new FragmentUnbinder<T>(target);
    }

    /**
     * Holds the bound fragment until unbind runs, together with the four views that carry click
     * listeners. The fragment reference doubles as the "still bound" flag.
     */
    public static class FragmentUnbinder<T extends OpusDataFragment> implements Unbinder {
        private T fragment;
        /**
         * These are filled by bind right after each view is found. They are package-private so
         * that bind can set them without setters.
         */
        View selectWorksView;
        View weekView;
        View twoWeekView;
        View monthView;

        protected FragmentUnbinder(T fragment) {
            this.fragment = fragment;
        }

        /**
         * Can run only once. A second call finds fragment already null and throws instead of
         * touching fields of a view that has been destroyed.
         */
        @Override
        public final void unbind() {
            if (fragment == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbindViews(fragment);

            // Dropping the reference releases the fragment and marks this unbinder as used.
            fragment = null;
        }

        /**
         * Clears each listener before nulling the matching field. The anonymous listeners capture
         * target, so removing them stops the views from keeping the fragment reachable.
         */
        protected void unbindViews(T target) {
            selectWorksView.setOnClickListener(null);
            target.mLlSelectWorks = null;
            target.mTvProduct = null;
            target.ivWorks = null;
            weekView.setOnClickListener(null);
            target.opusDataWeek = null;
            twoWeekView.setOnClickListener(null);
            target.opusDataTwoWeek = null;
            monthView.setOnClickListener(null);
            target.opusDataMonth = null;
            target.opusDataDate = null;
            target.opusDataIv1 = null;
            target.name1 = null;
            target.opusDataTv1 = null;
            target.ll1 = null;
            target.opusDataIv2 = null;
            target.name2 = null;
            target.opusDataTv2 = null;
            target.ll2 = null;
            target.opusDataIv3 = null;
            target.name3 = null;
            target.opusDataTv3 = null;
            target.ll3 = null;
            target.opusDataIv4 = null;
            target.name4 = null;
            target.opusDataTv4 = null;
            target.ll4 = null;
            target.opusDataIv5 = null;
            target.name5 = null;
            target.opusDataTv5 = null;
            target.opusDataIv6 = null;
            target.name6 = null;
            target.opusDataTv6 = null;
            target.ll6 = null;
            target.ll5 = null;
            target.opusDataIv7 = null;
            target.name7 = null;
            target.opusDataTv7 = null;
            target.ll7 = null;
            target.lineChartView = null;
            target.scrollView = null;
        }
    }

}
