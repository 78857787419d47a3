/*
 * Connects the fragment's layout views to its fields and click handlers, and later disconnects
 * them. bind looks up each required view by id in source through the Finder and casts it into the
 * matching field on the target. For ten clickable views it installs a debouncing listener that
 * forwards to one of the fragment's onClick methods, and it records those views on the returned
 * ViewUnbinder. unbind must run once after bind: it nulls the bound fields, removes the ten
 * listeners and drops the target, so a second call throws IllegalStateException.
 */
package com.selnodex.itop.fragment.mine;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;
import com.selnodex.itop.view.CustomViewPager;
import com.selnodex.itop.view.LineChartView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

/**
 * Generic over any subclass of PromotionDataOverviewFragment, so the field writes and onClick
 * calls resolve against that fragment's package-private members. It keeps no state of its own; all
 * per-binding state lives in the ViewUnbinder it returns.
 */
public class PromotionDataOverviewFragment$$ViewBinder<T extends PromotionDataOverviewFragment>
        implements ViewBinder<T> {
    /**
     * Runs straight through a fixed sequence of lookups against source, one per bound field, then
     * returns the unbinder. Every lookup uses findRequiredView, so an id missing from the inflated
     * layout stops binding with an exception rather than leaving a null field. The quoted
     * description names the field, and for clickable views the method too, in that error. castView
     * converts the view to the field's declared type and fails with the same description when the
     * class does not match.
     */
    @Override
    public Unbinder bind(final Finder finder, final T target,
            Object source) {
        // Created before any lookup because the clickable views are recorded on it as they are
        // bound. Going through createUnbinder lets a subclass supply its own ViewUnbinder.
        PromotionDataOverviewFragment$$ViewBinder.ViewUnbinder<T> viewBinding = createUnbinder(
                target);
        // Scratch reference reused for every lookup; only its current value matters at the moment
        // it is copied to a field or to the unbinder.
        View view;
        view = finder.findRequiredView(source, R.id.iv_agree1, "field 'ivAgree1'");
        target.ivAgree1 = finder.castView(view, R.id.iv_agree1, "field 'ivAgree1'");
        view = finder.findRequiredView(source, R.id.ll_agree1, "field 'llAgree1' and method 'onClick'");
        target.llAgree1 = finder.castView(view, R.id.ll_agree1, "field 'llAgree1'");
        // Kept on the unbinder so clearFields can detach the listener from this view even after
        // target.llAgree1 has been set to null.
        viewBinding.agreeOneView = view;
        // ButterKnife's debouncing listener drops further clicks until the one being handled has
        // passed, so a double tap reaches the fragment once. Each anonymous listener captures
        // target, which is why clearFields has to remove it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes the clicked view through, so the fragment's onClick(View) picks its
                // branch from the view's id.
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_agree2, "field 'ivAgree2'");
        target.ivAgree2 = finder.castView(view, R.id.iv_agree2, "field 'ivAgree2'");
        view = finder.findRequiredView(source, R.id.ll_agree2, "field 'llAgree2' and method 'onClick'");
        target.llAgree2 = finder.castView(view, R.id.ll_agree2, "field 'llAgree2'");
        // Same pattern as the first toggle: the view is stored for listener removal, and its
        // clicks reach onClick(View) under the ll_agree2 id.
        viewBinding.agreeTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Plain bindings like this one only assign the field. No reference is kept on the unbinder
        // because nothing has to be detached later.
        view = finder.findRequiredView(source, R.id.ll_promote_type, "field 'llPromoteType'");
        target.llPromoteType = finder.castView(view, R.id.ll_promote_type, "field 'llPromoteType'");
        view = finder.findRequiredView(source, R.id.mTvProduct, "field 'mTvProduct'");
        target.mTvProduct = finder.castView(view, R.id.mTvProduct, "field 'mTvProduct'");
        view = finder.findRequiredView(source, R.id.iv_works, "field 'ivWorks'");
        target.ivWorks = finder.castView(view, R.id.iv_works, "field 'ivWorks'");
        // The description names both the field and the method, because this view is bound to a
        // field and also given a click handler.
        view = finder.findRequiredView(source, R.id.ll_select_works, "field 'mLlSelectWorks' and method 'onClick'");
        target.mLlSelectWorks = finder.castView(view, R.id.ll_select_works, "field 'mLlSelectWorks'");
        viewBinding.selectWorksView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Unlike the other nine listeners, this one calls the no-argument onClick, which
                // loads the works list or opens its popup instead of switching on a view id.
                target.onClick();
            }
        });
        // name8 through ll13 are bound in groups of three per row (label, value text, container)
        // with no listeners. The fragment's fillPromotionInfo writes the value texts opusDataTv8
        // to opusDataTv13.
        view = finder.findRequiredView(source, R.id.name_8, "field 'name8'");
        target.name8 = finder.castView(view, R.id.name_8, "field 'name8'");
        view = finder.findRequiredView(source, R.id.opus_data_tv8, "field 'opusDataTv8'");
        target.opusDataTv8 = finder.castView(view, R.id.opus_data_tv8, "field 'opusDataTv8'");
        view = finder.findRequiredView(source, R.id.ll_8, "field 'll8'");
        target.ll8 = finder.castView(view, R.id.ll_8, "field 'll8'");
        view = finder.findRequiredView(source, R.id.name_9, "field 'name9'");
        target.name9 = finder.castView(view, R.id.name_9, "field 'name9'");
        view = finder.findRequiredView(source, R.id.opus_data_tv9, "field 'opusDataTv9'");
        target.opusDataTv9 = finder.castView(view, R.id.opus_data_tv9, "field 'opusDataTv9'");
        view = finder.findRequiredView(source, R.id.ll_9, "field 'll9'");
        target.ll9 = finder.castView(view, R.id.ll_9, "field 'll9'");
        view = finder.findRequiredView(source, R.id.name_10, "field 'name10'");
        target.name10 = finder.castView(view, R.id.name_10, "field 'name10'");
        view = finder.findRequiredView(source, R.id.opus_data_tv10, "field 'opusDataTv10'");
        target.opusDataTv10 = finder.castView(view, R.id.opus_data_tv10, "field 'opusDataTv10'");
        view = finder.findRequiredView(source, R.id.ll_10, "field 'll10'");
        target.ll10 = finder.castView(view, R.id.ll_10, "field 'll10'");
        view = finder.findRequiredView(source, R.id.name_11, "field 'name11'");
        target.name11 = finder.castView(view, R.id.name_11, "field 'name11'");
        view = finder.findRequiredView(source, R.id.opus_data_tv11, "field 'opusDataTv11'");
        target.opusDataTv11 = finder.castView(view, R.id.opus_data_tv11, "field 'opusDataTv11'");
        view = finder.findRequiredView(source, R.id.ll_11, "field 'll11'");
        target.ll11 = finder.castView(view, R.id.ll_11, "field 'll11'");
        view = finder.findRequiredView(source, R.id.name_12, "field 'name12'");
        target.name12 = finder.castView(view, R.id.name_12, "field 'name12'");
        view = finder.findRequiredView(source, R.id.opus_data_tv12, "field 'opusDataTv12'");
        target.opusDataTv12 = finder.castView(view, R.id.opus_data_tv12, "field 'opusDataTv12'");
        view = finder.findRequiredView(source, R.id.ll_12, "field 'll12'");
        target.ll12 = finder.castView(view, R.id.ll_12, "field 'll12'");
        view = finder.findRequiredView(source, R.id.name_13, "field 'name13'");
        target.name13 = finder.castView(view, R.id.name_13, "field 'name13'");
        view = finder.findRequiredView(source, R.id.opus_data_tv13, "field 'opusDataTv13'");
        target.opusDataTv13 = finder.castView(view, R.id.opus_data_tv13, "field 'opusDataTv13'");
        view = finder.findRequiredView(source, R.id.ll_13, "field 'll13'");
        target.ll13 = finder.castView(view, R.id.ll_13, "field 'll13'");
        view = finder.findRequiredView(source, R.id.ll_promote_stage, "field 'llPromoteStage'");
        target.llPromoteStage = finder.castView(view, R.id.ll_promote_stage, "field 'llPromoteStage'");
        // The week, two-week and month tabs share one listener shape. The fragment restyles all
        // three and calls onDateRangeChanged with 1, 2 or 3, depending on which id was clicked.
        view = finder.findRequiredView(source, R.id.opus_data_week,"field 'opusDataWeek' and method 'onClick'");
        target.opusDataWeek = finder.castView(view, R.id.opus_data_week,"field 'opusDataWeek'");
        viewBinding.weekView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.opus_data_twoWeek,"field 'opusDataTwoWeek' and method 'onClick'");
        target.opusDataTwoWeek = finder.castView(view, R.id.opus_data_twoWeek,"field 'opusDataTwoWeek'");
        viewBinding.twoWeekView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.opus_data_month,"field 'opusDataMonth' and method 'onClick'");
        target.opusDataMonth = finder.castView(view, R.id.opus_data_month,"field 'opusDataMonth'");
        viewBinding.monthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // From here the totals grid is bound without listeners: icon, label, value and container
        // for each statistic, plus grouping containers such as llType1 and llBorder1.
        view = finder.findRequiredView(source, R.id.opus_data_date, "field 'opusDataDate'");
        target.opusDataDate = finder.castView(view, R.id.opus_data_date, "field 'opusDataDate'");
        view = finder.findRequiredView(source, R.id.opus_data_iv1, "field 'opusDataIv1'");
        target.opusDataIv1 = finder.castView(view, R.id.opus_data_iv1, "field 'opusDataIv1'");
        view = finder.findRequiredView(source, R.id.name_1, "field 'name1'");
        target.name1 = finder.castView(view, R.id.name_1, "field 'name1'");
        view = finder.findRequiredView(source, R.id.opus_data_tv1, "field 'opusDataTv1'");
        target.opusDataTv1 = finder.castView(view, R.id.opus_data_tv1, "field 'opusDataTv1'");
        view = finder.findRequiredView(source, R.id.ll_1, "field 'll1'");
        target.ll1 = finder.castView(view, R.id.ll_1, "field 'll1'");
        view = finder.findRequiredView(source, R.id.opus_data_iv2, "field 'opusDataIv2'");
        target.opusDataIv2 = finder.castView(view, R.id.opus_data_iv2, "field 'opusDataIv2'");
        view = finder.findRequiredView(source, R.id.name_2, "field 'name2'");
        target.name2 = finder.castView(view, R.id.name_2, "field 'name2'");
        view = finder.findRequiredView(source, R.id.opus_data_tv2, "field 'opusDataTv2'");
        target.opusDataTv2 = finder.castView(view, R.id.opus_data_tv2, "field 'opusDataTv2'");
        view = finder.findRequiredView(source, R.id.ll_2, "field 'll2'");
        target.ll2 = finder.castView(view, R.id.ll_2, "field 'll2'");
        view = finder.findRequiredView(source, R.id.ll_type_1, "field 'llType1'");
        target.llType1 = finder.castView(view, R.id.ll_type_1, "field 'llType1'");
        view = finder.findRequiredView(source, R.id.opus_data_iv3, "field 'opusDataIv3'");
        target.opusDataIv3 = finder.castView(view, R.id.opus_data_iv3, "field 'opusDataIv3'");
        view = finder.findRequiredView(source, R.id.name_3, "field 'name3'");
        target.name3 = finder.castView(view, R.id.name_3, "field 'name3'");
        view = finder.findRequiredView(source, R.id.opus_data_tv3, "field 'opusDataTv3'");
        target.opusDataTv3 = finder.castView(view, R.id.opus_data_tv3, "field 'opusDataTv3'");
        view = finder.findRequiredView(source, R.id.ll_3, "field 'll3'");
        target.ll3 = finder.castView(view, R.id.ll_3, "field 'll3'");
        view = finder.findRequiredView(source, R.id.opus_data_iv4, "field 'opusDataIv4'");
        target.opusDataIv4 = finder.castView(view, R.id.opus_data_iv4, "field 'opusDataIv4'");
        view = finder.findRequiredView(source, R.id.name_4, "field 'name4'");
        target.name4 = finder.castView(view, R.id.name_4, "field 'name4'");
        view = finder.findRequiredView(source, R.id.opus_data_tv4, "field 'opusDataTv4'");
        target.opusDataTv4 = finder.castView(view, R.id.opus_data_tv4, "field 'opusDataTv4'");
        view = finder.findRequiredView(source, R.id.ll_4, "field 'll4'");
        target.ll4 = finder.castView(view, R.id.ll_4, "field 'll4'");
        view = finder.findRequiredView(source, R.id.ll_type_2, "field 'llType2'");
        target.llType2 = finder.castView(view, R.id.ll_type_2, "field 'llType2'");
        view = finder.findRequiredView(source, R.id.ll_border_1, "field 'llBorder1'");
        target.llBorder1 = finder.castView(view, R.id.ll_border_1, "field 'llBorder1'");
        view = finder.findRequiredView(source, R.id.opus_data_iv5, "field 'opusDataIv5'");
        target.opusDataIv5 = finder.castView(view, R.id.opus_data_iv5, "field 'opusDataIv5'");
        view = finder.findRequiredView(source, R.id.name_5, "field 'name5'");
        target.name5 = finder.castView(view, R.id.name_5, "field 'name5'");
        view = finder.findRequiredView(source, R.id.opus_data_tv5, "field 'opusDataTv5'");
        target.opusDataTv5 = finder.castView(view, R.id.opus_data_tv5, "field 'opusDataTv5'");
        view = finder.findRequiredView(source, R.id.opus_data_iv6, "field 'opusDataIv6'");
        target.opusDataIv6 = finder.castView(view, R.id.opus_data_iv6, "field 'opusDataIv6'");
        view = finder.findRequiredView(source, R.id.name_6, "field 'name6'");
        target.name6 = finder.castView(view, R.id.name_6, "field 'name6'");
        view = finder.findRequiredView(source, R.id.opus_data_tv6, "field 'opusDataTv6'");
        target.opusDataTv6 = finder.castView(view, R.id.opus_data_tv6, "field 'opusDataTv6'");
        view = finder.findRequiredView(source, R.id.ll_6, "field 'll6'");
        target.ll6 = finder.castView(view, R.id.ll_6, "field 'll6'");
        view = finder.findRequiredView(source, R.id.opus_data_iv7, "field 'opusDataIv7'");
        target.opusDataIv7 = finder.castView(view, R.id.opus_data_iv7, "field 'opusDataIv7'");
        view = finder.findRequiredView(source, R.id.name_7, "field 'name7'");
        target.name7 = finder.castView(view, R.id.name_7, "field 'name7'");
        view = finder.findRequiredView(source, R.id.opus_data_tv7, "field 'opusDataTv7'");
        target.opusDataTv7 = finder.castView(view, R.id.opus_data_tv7, "field 'opusDataTv7'");
        // Ids with child or type in their names map onto fields whose names do not always follow
        // the id pattern, for example name_child_tv4 to nameChildTv4. The id, not the field name,
        // decides which view is found.
        view = finder.findRequiredView(source, R.id.opus_data_child_iv6, "field 'opusDataChildIv6'");
        target.opusDataChildIv6 = finder.castView(view, R.id.opus_data_child_iv6, "field 'opusDataChildIv6'");
        view = finder.findRequiredView(source, R.id.name_child_6, "field 'nameChild6'");
        target.nameChild6 = finder.castView(view, R.id.name_child_6, "field 'nameChild6'");
        view = finder.findRequiredView(source, R.id.opus_data_child_tv6, "field 'opusDataChildTv6'");
        target.opusDataChildTv6 = finder.castView(view, R.id.opus_data_child_tv6, "field 'opusDataChildTv6'");
        view = finder.findRequiredView(source, R.id.ll_child_6, "field 'llChild6'");
        target.llChild6 = finder.castView(view, R.id.ll_child_6, "field 'llChild6'");
        view = finder.findRequiredView(source, R.id.ll_7, "field 'll7'");
        target.ll7 = finder.castView(view, R.id.ll_7, "field 'll7'");
        view = finder.findRequiredView(source, R.id.opus_data_type_iv3, "field 'opusDataTypeIv3'");
        target.opusDataTypeIv3 = finder.castView(view, R.id.opus_data_type_iv3, "field 'opusDataTypeIv3'");
        view = finder.findRequiredView(source, R.id.name_type_3, "field 'nameType3'");
        target.nameType3 = finder.castView(view, R.id.name_type_3, "field 'nameType3'");
        view = finder.findRequiredView(source, R.id.opus_data_type_tv3, "field 'opusDataTypeTv3'");
        target.opusDataTypeTv3 = finder.castView(view, R.id.opus_data_type_tv3, "field 'opusDataTypeTv3'");
        view = finder.findRequiredView(source, R.id.opus_data_child_iv4, "field 'opusDataChildIv4'");
        target.opusDataChildIv4 = finder.castView(view, R.id.opus_data_child_iv4, "field 'opusDataChildIv4'");
        view = finder.findRequiredView(source, R.id.name_child_tv4, "field 'nameChildTv4'");
        target.nameChildTv4 = finder.castView(view, R.id.name_child_tv4, "field 'nameChildTv4'");
        view = finder.findRequiredView(source, R.id.opus_data_child_tv4, "field 'opusDataChildTv4'");
        target.opusDataChildTv4 = finder.castView(view, R.id.opus_data_child_tv4, "field 'opusDataChildTv4'");
        view = finder.findRequiredView(source, R.id.ll_type_4, "field 'llType4'");
        target.llType4 = finder.castView(view, R.id.ll_type_4, "field 'llType4'");
        view = finder.findRequiredView(source, R.id.ll_type_3, "field 'llType3'");
        target.llType3 = finder.castView(view, R.id.ll_type_3, "field 'llType3'");
        view = finder.findRequiredView(source, R.id.ll_5, "field 'll5'");
        target.ll5 = finder.castView(view, R.id.ll_5, "field 'll5'");
        // The chart id binds to lineChartView, declared as the app's own LineChartView. castView
        // fails if the layout holds a different class under that id.
        view = finder.findRequiredView(source, R.id.chart, "field 'lineChartView'");
        target.lineChartView = finder.castView(view, R.id.chart, "field 'lineChartView'");
        view = finder.findRequiredView(source, R.id.ll_massMarketing, "field 'llMassMarketing'");
        target.llMassMarketing = finder.castView(view, R.id.ll_massMarketing, "field 'llMassMarketing'");
        // The three data tabs make the fragment's onClick(View) select pager page 0, 1 or 2.
        view = finder.findRequiredView(source, R.id.tv_data_1,"field 'tvData1' and method 'onClick'");
        target.tvData1 = finder.castView(view, R.id.tv_data_1,"field 'tvData1'");
        viewBinding.dataOneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_data_2,"field 'tvData2' and method 'onClick'");
        target.tvData2 = finder.castView(view, R.id.tv_data_2,"field 'tvData2'");
        viewBinding.dataTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_data_3,"field 'tvData3' and method 'onClick'");
        target.tvData3 = finder.castView(view, R.id.tv_data_3,"field 'tvData3'");
        viewBinding.dataThreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
        target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
        // Cast to CustomViewPager, the type that provides the setScroll switch the fragment uses
        // to turn off swiping.
        view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
        target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
        // A click on the promotion-works text either requests the order list or reshows the order
        // popup; onClick(View) decides which.
        view = finder.findRequiredView(source, R.id.tv_promotion_works,"field 'tvPromotionWorks' and method 'onClick'");
        target.tvPromotionWorks = finder.castView(view, R.id.tv_promotion_works,"field 'tvPromotionWorks'");
        viewBinding.worksView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_promotion_channel, "field 'tvPromotionChannel'");
        target.tvPromotionChannel = finder.castView(view, R.id.tv_promotion_channel, "field 'tvPromotionChannel'");
        view = finder.findRequiredView(source, R.id.tv_promote_name, "field 'tvPromoteName'");
        target.tvPromoteName = finder.castView(view, R.id.tv_promote_name, "field 'tvPromoteName'");
        view = finder.findRequiredView(source, R.id.tv_promote_time, "field 'tvPromoteTime'");
        target.tvPromoteTime = finder.castView(view, R.id.tv_promote_time, "field 'tvPromoteTime'");
        view = finder.findRequiredView(source, R.id.tv_promote_address, "field 'tvPromoteAddress'");
        target.tvPromoteAddress = finder.castView(view, R.id.tv_promote_address, "field 'tvPromoteAddress'");
        // The last group binds the recycler for the professional-network details and the two
        // NestedScrollViews that the mode toggles show and hide.
        view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
        target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
        view = finder.findRequiredView(source, R.id.ll_pro, "field 'llPro'");
        target.llPro = finder.castView(view, R.id.ll_pro, "field 'llPro'");
        view = finder.findRequiredView(source, R.id.public_net_scroll, "field 'mPublicNetScroll'");
        target.mPublicNetScroll = finder.castView(view, R.id.public_net_scroll, "field 'mPublicNetScroll'");
        view = finder.findRequiredView(source, R.id.professional_net_scroll, "field 'mProfessionalNetScroll'");
        target.mProfessionalNetScroll = finder.castView(view, R.id.professional_net_scroll, "field 'mProfessionalNetScroll'");
        // Returned to the caller, which has to keep it so the binding can be undone.
        return viewBinding;
    }

    /**
     * Factory hook called once per bind. The unbinder it returns starts with target set and all
     * ten view slots null until bind fills them.
     */
    protected PromotionDataOverviewFragment$$ViewBinder.ViewUnbinder<T> createUnbinder(T target) {
        return new PromotionDataOverviewFragment$$ViewBinder.ViewUnbinder<>(target);
    }

    /**
     * Holds the bound target plus the ten views that received listeners. The view slots are
     * package-private so bind can write them directly.
     */
    public static class ViewUnbinder<T extends PromotionDataOverviewFragment>
            implements Unbinder {
        /**
         * Non-null from construction until unbind succeeds; null marks the bindings as already
         * cleared.
         */
        private T target;
        /**
         * Each slot pairs with one setOnClickListener call in bind and one removal in clearFields,
         * so a new clickable binding needs all three.
         */
        View agreeOneView;
        View agreeTwoView;
        View selectWorksView;
        View weekView;
        View twoWeekView;
        View monthView;
        View dataOneView;
        View dataTwoView;
        View dataThreeView;
        View worksView;

        protected ViewUnbinder(T target) {
            this.target = target;
        }

        /**
         * Declared final so subclasses change clearFields, not the once-only guard. A second call
         * finds target null and throws instead of touching fields that are already cleared.
         */
        @Override
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                // Fields are cleared while target is still set. Nulling target afterwards is what
                // makes the next call throw.
                this.clearFields(this.target);
                this.target = null;
            }
        }

        /**
         * Walks the same order as bind. It nulls each field on target and, through the stored
         * references, sets the listener of each of the ten clickable views to null, so the views
         * no longer hold listeners that capture target. The stored view references themselves stay
         * set. It requires bind to have filled the ten slots first.
         */
        protected void clearFields(T target) {
            target.ivAgree1 = null;
            this.agreeOneView.setOnClickListener((View.OnClickListener)null);
            target.llAgree1 = null;
            target.ivAgree2 = null;
            this.agreeTwoView.setOnClickListener((View.OnClickListener)null);
            target.llAgree2 = null;
            target.llPromoteType = null;
            target.mTvProduct = null;
            target.ivWorks = null;
            this.selectWorksView.setOnClickListener((View.OnClickListener)null);
            target.mLlSelectWorks = null;
            target.name8 = null;
            target.opusDataTv8 = null;
            target.ll8 = null;
            target.name9 = null;
            target.opusDataTv9 = null;
            target.ll9 = null;
            target.name10 = null;
            target.opusDataTv10 = null;
            target.ll10 = null;
            target.name11 = null;
            target.opusDataTv11 = null;
            target.ll11 = null;
            target.name12 = null;
            target.opusDataTv12 = null;
            target.ll12 = null;
            target.name13 = null;
            target.opusDataTv13 = null;
            target.ll13 = null;
            target.llPromoteStage = null;
            this.weekView.setOnClickListener((View.OnClickListener)null);
            target.opusDataWeek = null;
            this.twoWeekView.setOnClickListener((View.OnClickListener)null);
            target.opusDataTwoWeek = null;
            this.monthView.setOnClickListener((View.OnClickListener)null);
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
            target.llType1 = null;
            target.opusDataIv3 = null;
            target.name3 = null;
            target.opusDataTv3 = null;
            target.ll3 = null;
            target.opusDataIv4 = null;
            target.name4 = null;
            target.opusDataTv4 = null;
            target.ll4 = null;
            target.llType2 = null;
            target.llBorder1 = null;
            target.opusDataIv5 = null;
            target.name5 = null;
            target.opusDataTv5 = null;
            target.opusDataIv6 = null;
            target.name6 = null;
            target.opusDataTv6 = null;
            target.ll6 = null;
            target.opusDataIv7 = null;
            target.name7 = null;
            target.opusDataTv7 = null;
            target.opusDataChildIv6 = null;
            target.nameChild6 = null;
            target.opusDataChildTv6 = null;
            target.llChild6 = null;
            target.ll7 = null;
            target.opusDataTypeIv3 = null;
            target.nameType3 = null;
            target.opusDataTypeTv3 = null;
            target.opusDataChildIv4 = null;
            target.nameChildTv4 = null;
            target.opusDataChildTv4 = null;
            target.llType4 = null;
            target.llType3 = null;
            target.ll5 = null;
            target.lineChartView = null;
            target.llMassMarketing = null;
            this.dataOneView.setOnClickListener((View.OnClickListener)null);
            target.tvData1 = null;
            this.dataTwoView.setOnClickListener((View.OnClickListener)null);
            target.tvData2 = null;
            this.dataThreeView.setOnClickListener((View.OnClickListener)null);
            target.tvData3 = null;
            target.llBottom = null;
            target.viewpager = null;
            this.worksView.setOnClickListener((View.OnClickListener)null);
            target.tvPromotionWorks = null;
            target.tvPromotionChannel = null;
            target.tvPromoteName = null;
            target.tvPromoteTime = null;
            target.tvPromoteAddress = null;
            target.recyclerview = null;
            target.llPro = null;
            target.mPublicNetScroll = null;
            target.mProfessionalNetScroll = null;
        }
    }
}
