/*
 * Shows totals and a multi-line chart for a chosen period, in a fragment whose views ButterKnife
 * binds. During view setup it checks the login state: user type 2 sees a works selector, and a
 * user who is not logged in is sent to LoginActivity. After view creation it tints the six legend
 * squares. Tapping the week, two-week or month button highlights that button, stores a start date
 * from formatDaysAgo and calls requestData with code 51, which here only logs. When onResult gets
 * code 51, it parses the JSON into ArticleCountMenu, writes six totals into the text views and
 * redraws the chart from random values.
 */
package com.selnodex.itop.fragment.myWorks;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.activity.mine.LoginActivity;
import com.selnodex.itop.base.BaseFragment;
import com.selnodex.itop.model.ArticleCountMenu;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import com.selnodex.itop.model.FansattrCountMenu;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.Viewport;
import com.selnodex.itop.view.LineChartView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import unnamed.DensityUtils;
import unnamed.LoginUtil;
import lecho.lib.hellocharts.model.ValueShape;
import unnamed.RequestCallback2;
import lecho.lib.hellocharts.gesture.ContainerScrollType;
import unnamed.ToastUtils;

/**
 * Request outcomes arrive through the RequestCallback2 methods below. onResult acts on codes 51
 * and 52, and 51 is the code that the range buttons pass to requestData.
 */
public class HotDataFragment extends BaseFragment implements RequestCallback2 {
    @BindView(R.id.opus_data_week)
    TextView mOpusDataWeek;
    @BindView(R.id.opus_data_twoWeek)
    TextView mOpusDataTwoWeek;
    @BindView(R.id.opus_data_month)
    TextView mOpusDataMonth;
    @BindView(R.id.opus_data_iv1)
    ImageView mOpusDataIv1;
    @BindView(R.id.opus_data_tv1)
    TextView mOpusDataTv1;
    @BindView(R.id.opus_data_iv2)
    ImageView mOpusDataIv2;
    @BindView(R.id.opus_data_tv2)
    TextView mOpusDataTv2;
    @BindView(R.id.opus_data_iv3)
    ImageView mOpusDataIv3;
    @BindView(R.id.opus_data_tv3)
    TextView mOpusDataTv3;
    @BindView(R.id.opus_data_iv4)
    ImageView mOpusDataIv4;
    @BindView(R.id.opus_data_tv4)
    TextView mOpusDataTv4;
    @BindView(R.id.opus_data_iv5)
    ImageView mOpusDataIv5;
    @BindView(R.id.opus_data_tv5)
    TextView mOpusDataTv5;
    @BindView(R.id.opus_data_iv6)
    ImageView mOpusDataIv6;
    @BindView(R.id.opus_data_tv6)
    TextView mOpusDataTv6;
    @BindView(R.id.ll_select_works)
    LinearLayout mLlSelectWorks;
    @BindView(R.id.scrollView)
    ScrollView mScrollView;
    @BindView(R.id.mLineView)
    LineChartView mLineView;
    /**
     * Set by selectDateRange to the formatted start of the chosen range, for example seven days
     * before today in the yyyy年MM月dd日 pattern.
     */
    private String startDate;
    /**
     * Holds 7, 14 or 30 to match the last tapped button, and stays 0 until a button is tapped.
     */
    private int selectedDays;

    /**
     * Static, so every instance shares it and each formatDaysAgo call overwrites it. It holds the
     * raw day-of-month before Calendar normalises it, so it can be zero or negative.
     */
    private static int dayOffset = 0;
    /**
     * The user type read from the login data. The value 2 makes the works selector visible.
     */
    private int userType;

    @Override
    protected boolean tryLoadData() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.opus_data_fragment;
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        // The login check runs again each time the views are initialised.
        recreateActivity();
    }

    @Override
    public void requestData(int requestCode) {
        // Only logs: no request is sent here, so nothing in this method leads to the callbacks.
        Logger.d("去请求数据");
    }

    @Override
    public void onResult(int requestCode, String response) {


        switch (requestCode) {

            case 51://文章总统计
                // Gson leaves fields that are missing from the JSON as null. A response without a
                // data object therefore makes getData() return null, and the setText calls below
                // throw.
                ArticleCountMenu articleCountMenu = new Gson().fromJson(response, ArticleCountMenu.class);
                // Appending "" turns the value into a String. If the value is an int, passing it
                // alone would select the setText(int) overload, which treats it as a resource id.
                mOpusDataTv1.setText(articleCountMenu.getData().getVisit_count_total() + "");
                mOpusDataTv2.setText(articleCountMenu.getData().getArticle_count_total() + "");
                mOpusDataTv3.setText(articleCountMenu.getData().getFans_visit_count_total() + "");
                mOpusDataTv4.setText(articleCountMenu.getData().getFans_visit_count_total() + "");
                mOpusDataTv5.setText(articleCountMenu.getData().getComment_count_total() + "");
                mOpusDataTv6.setText(articleCountMenu.getData().getArticle_count_total() + "");

                // The chart is redrawn after the totals, but its points come from random numbers,
                // not from this response.
                onUnReadMsgUpdate();

                break;
            case 52://粉丝属性统计
                FansattrCountMenu fansattrCountMenu = new Gson().fromJson(response, FansattrCountMenu.class);
                break;
        }

    }

    @Override
    public void onError(int requestCode, String successMsg) {

    }

    @Override
    public void onFailure(int requestCode, String failureMsg) {

    }

    @Override
    public void onStatus(int requestCode, boolean loadState) {

    }

    @Override
    protected void onPostViewCreated() {
        // Each legend background must be a GradientDrawable, or these casts throw
        // ClassCastException. Each square gets the colour of its matching total.
        super.onPostViewCreated();
        //给正方形上色
        ((GradientDrawable) mOpusDataIv1.getBackground()).setColor(getResources().getColor(R.color.color_90E0FF));
        ((GradientDrawable) mOpusDataIv2.getBackground()).setColor(getResources().getColor(R.color.color_FD91BD));
        ((GradientDrawable) mOpusDataIv3.getBackground()).setColor(getResources().getColor(R.color.color_FFC58C));
        ((GradientDrawable) mOpusDataIv4.getBackground()).setColor(getResources().getColor(R.color.color_FFA0A0));
        ((GradientDrawable) mOpusDataIv5.getBackground()).setColor(getResources().getColor(R.color.color_ACBBFC));
        ((GradientDrawable) mOpusDataIv6.getBackground()).setColor(getResources().getColor(R.color.color_7EE794));


    }


    /**
     * 格式化时间
     *
     * @param day 1-7天 2-14天 3-30天
     */
    public static String formatDaysAgo(int day) {

        // A new formatter is built on each call with the default locale, so calls do not share
        // formatter state.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
        Calendar ca1 = Calendar.getInstance();

        // Any day value other than 1, 2 or 3 leaves the calendar at the current time, so the
        // method returns today's date.
        switch (day) {
            case 1:
                // On the 5th of March, 5 - 7 = -2. The lenient Calendar treats day 0 as the last
                // day of February and day -2 as two days before that, which gives 26 February in a
                // non-leap year, exactly seven days back.
                dayOffset = ca1.get(Calendar.DAY_OF_MONTH) - 7;
                ca1.set(Calendar.DAY_OF_MONTH, dayOffset);
                break;
            case 2:
                dayOffset = ca1.get(Calendar.DAY_OF_MONTH) - 14;

                ca1.set(Calendar.DAY_OF_MONTH, dayOffset);
                break;
            case 3:
                dayOffset = ca1.get(Calendar.DAY_OF_MONTH) - 30;
                ca1.set(Calendar.DAY_OF_MONTH, dayOffset);
                break;
        }
        //当前时间
        Date nowDate = new Date(System.currentTimeMillis());
        // The time of day is kept in the calendar, but the pattern formats only year, month and
        // day.
        return format.format(ca1.getTime());
    }

    @OnClick({R.id.opus_data_week, R.id.opus_data_twoWeek, R.id.opus_data_month})
    public void onClick(View view) {
        // The switch matches the three ids listed in @OnClick; other views do nothing.
        switch (view.getId()) {
            case R.id.opus_data_week:
                // The selected button turns grey and the other two are reset to white, so exactly
                // one range looks selected at a time.
                selectedDays = 7;
                mOpusDataWeek.setBackgroundColor(getResources().getColor(R.color.color_e0e3e6));
                mOpusDataTwoWeek.setBackgroundColor(getResources().getColor(R.color.white));
                mOpusDataMonth.setBackgroundColor(getResources().getColor(R.color.white));
                // The argument 1, 2 or 3 maps to 7, 14 or 30 days in formatDaysAgo.
                selectDateRange(1);
                break;
            case R.id.opus_data_twoWeek:
                selectedDays = 14;
                mOpusDataTwoWeek.setBackgroundColor(getResources().getColor(R.color.color_e0e3e6));
                mOpusDataWeek.setBackgroundColor(getResources().getColor(R.color.white));
                mOpusDataMonth.setBackgroundColor(getResources().getColor(R.color.white));
                selectDateRange(2);
                break;
            case R.id.opus_data_month:
                selectedDays = 30;
                mOpusDataMonth.setBackgroundColor(getResources().getColor(R.color.color_e0e3e6));
                mOpusDataTwoWeek.setBackgroundColor(getResources().getColor(R.color.white));
                mOpusDataWeek.setBackgroundColor(getResources().getColor(R.color.white));
                selectDateRange(3);
                break;
        }


    }

    /**
     * 选择时间调用接口
     *
     * @param i 1 7天前的今天 2 14天前的今天 3 30天前的今天
     */
    private void selectDateRange(int i) {
        // The cases differ only in the start date, and the request code is 51 each time. Any other
        // i leaves startDate unchanged and sends nothing.
        switch (i) {
            case 1:
                startDate = formatDaysAgo(1);
                requestData(51);
                break;
            case 2:
                startDate = formatDaysAgo(2);
                requestData(51);
                break;
            case 3:
                startDate = formatDaysAgo(3);
                requestData(51);
                break;
        }
    }


    //用随机数据绘制折线图
    private void onUnReadMsgUpdate() {
        // numberOfLines must not exceed 6, because both randomNumbersTab rows and the colour array
        // have six entries and are indexed by line.
        int numberOfLines = 6;
        int maxNumberOfLines = 6;
        // 11 points per line must match the 11 labels in each axisXValues row, which are indexed
        // with the same counter.
        int numberOfPoints = 11;

        String[][] axisXValues = {
                {"09-12", "09-11", "09-10", "09-09", "09-08", "09-07", "09-06", "09-09", "09-08", "09-07", "09-06"},
                {"09-12", "09-11", "09-10", "09-09", "09-08", "09-07", "09-06", "09-09", "09-08", "09-07", "09-06"},
                {"09-12", "09-11", "09-10", "09-09", "09-08", "09-07", "09-06", "09-09", "09-08", "09-07", "09-06"},

                {"09-12", "09-11", "09-10", "09-09", "09-08", "09-07", "09-06", "09-09", "09-08", "09-07", "09-06"},
                {"09-12", "09-11", "09-10", "09-09", "09-08", "09-07", "09-06", "09-09", "09-08", "09-07", "09-06"},
                {"09-12", "09-11", "09-10", "09-09", "09-08", "09-07", "09-06", "09-09", "09-08", "09-07", "09-06"}};
        // Despite its name, this array holds one colour per line, and index i colours line i.
        int[] numberOfBarPoints = new int[]{getResources().getColor(R.color.color_ACBBFC),
                getResources().getColor(R.color.color_7EE794),
                getResources().getColor(R.color.color_FFA0A0),
                getResources().getColor(R.color.color_90E0FF),
                getResources().getColor(R.color.color_FFC58C),
                getResources().getColor(R.color.color_FD91BD)};

        ValueShape shape = ValueShape.CIRCLE;

        // The values fall in [0, 100), which is why the viewport top below is set a little above
        // 100.
        float[][] randomNumbersTab = new float[maxNumberOfLines][numberOfPoints];
        for (int i = 0; i < maxNumberOfLines; ++i) {
            for (int j = 0; j < numberOfPoints; ++j) {
                randomNumbersTab[i][j] = (float) Math.random() * 100f;
            }
        }

        List<Line> lines = new ArrayList<>();
        for (int i = 0; i < numberOfLines; ++i) {

            List<PointValue> values = new ArrayList<>();
            for (int j = 0; j < numberOfPoints; ++j) {
                // The x value is the point index 0..10, which is the same value the axis labels
                // use, so point j lines up with label j.
                values.add(new PointValue(j, randomNumbersTab[i][j]));
            }

            Line line = new Line(values);
            line.setColor(numberOfBarPoints[i]);
            line.setShape(shape);
            line.setPointRadius(3);

            line.setStrokeWidth(1);
            line.setCubic(false);
            line.setFilled(false);
            line.setHasLabels(false);
            // Labels stay hidden until the user selects a point, which value selection on the
            // chart view allows.
            line.setHasLabelsOnlyForSelected(true);
            line.setHasLines(true);
            line.setHasPoints(true);

            lines.add(line);
        }

        LineChartData data = new LineChartData(lines);
        data.setValueLabelsTextColor(getResources().getColor(R.color.color_7EE794));
        data.setValueLabelTextSize(15);

        List<AxisValue> axisValues = new ArrayList<>();
        for (int i = 0; i < numberOfPoints; ++i) {
            // Only row 0 of axisXValues is used, since all lines share one x axis.
            axisValues.add(new AxisValue(i).setLabel(axisXValues[0][i]));
        }

        //x轴
        Axis axisX = new Axis(axisValues).setMaxLabelChars(5);
        // Separation line and tilted labels keep the five-character date labels readable at size
        // 10.
        axisX.setTextColor(getResources().getColor(R.color.color_e0e3e6)).setTextSize(10).setLineColor(getResources().getColor(R.color.color_FFC58C)).setHasSeparationLine(true);
        axisX.setHasTiltedLabels(true);
        data.setAxisXBottom(axisX);

        //y轴
        Axis axisY = new Axis().setHasLines(true).setHasSeparationLine(false).setMaxLabelChars(3);
        axisY.setTextColor(getResources().getColor(R.color.color_7EE794));
        axisY.setTextSize(10);

        data.setAxisYLeft(axisY);
        data.setBaseValue(Float.NEGATIVE_INFINITY);

        mLineView.setZoomEnabled(false);
        mLineView.setScrollEnabled(true);
        // Horizontal container scrolling lets the chart scroll sideways inside the vertical
        // ScrollView.
        mLineView.setContainerScrollEnabled(true, ContainerScrollType.HORIZONTAL);
        mLineView.setValueSelectionEnabled(true);
        mLineView.setLineChartData(data);
        // Automatic viewport calculation is switched off after the data is set, so that the manual
        // viewports below are the ones that apply.
        mLineView.setViewportCalculationEnabled(false);

        // set max viewport, then show at most the first 6 points
        Viewport port = new Viewport(mLineView.getMaximumViewport());
        // The range 0 to 105 covers the random values below 100, with headroom for the top points.
        port.bottom = 0;
        port.top = 105f;
        port.left = 0;
        // With 11 points, right = 11 - 1 + 0.5 = 10.5, which leaves half a unit of space after the
        // last point.
        port.right = axisValues.size() - 1 + 0.5f;
        mLineView.setMaximumViewport(port);

        port.left = 0;
        // The current window is min(6, 10.5) = 6, so points 0 to 6 show first and the rest are
        // reached by scrolling.
        port.right = Math.min(6f, axisValues.size() - 1 + 0.5f);
        mLineView.setCurrentViewport(port);
    }

    private void recreateActivity() {
        //判断是否登录
        if (LoginUtil.isLoggedIn(getContext())) {
            // getLoginMessage is called only after isLoggedIn returns true, so the login data is
            // read only while a user is logged in.
            userType = LoginUtil.getLoginMessage(getContext()).getUser_type();
            Logger.d("mUserType-->" + userType);
            //用户类型为2时显示作品选择
            if (userType == 2) {
                // Only user type 2 sees the works selector; every other type has it removed from
                // the layout with GONE.
                mLlSelectWorks.setVisibility(View.VISIBLE);
            } else {
                mLlSelectWorks.setVisibility(View.GONE);

            }
        } else {
            //跳转到登录页面
            openActivity(LoginActivity.class);
            // The fragment keeps running after opening the login screen, so its views still get
            // set up after this.
            ToastUtils.show("请先登录");
        }
    }
}
