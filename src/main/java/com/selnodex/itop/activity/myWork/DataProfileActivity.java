/*
 * Shows statistics for one product over a chosen date range, as totals and as a multi-line chart.
 * `initData` fixes the end date to today and reads the product id from the launching intent. On
 * each resume with a logged-in user, `onResume` reads the user type and calls
 * `registerMessageReceiver`, which labels and colors the summary rows and sends request 50.
 * `onResult` parses the reply into per-day count lists and totals, fills in the totals, then calls
 * `initViews` to build the chart over the day labels from `fillDateLabels`. The range buttons
 * reset `startDate` through `selectDateRange` and request again; the user type decides both which
 * counts are shown and how many chart lines are drawn.
 */
package com.selnodex.itop.activity.myWork;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.activity.mine.LoginActivity;
import com.selnodex.itop.base.BaseActivity;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import com.selnodex.itop.model.MyProductBean;
import lecho.lib.hellocharts.model.PointValue;
import com.selnodex.itop.model.ProductCountMenu;
import lecho.lib.hellocharts.model.Viewport;
import com.selnodex.itop.view.LineChartView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiConstants;
import unnamed.ApiErrorHandler;
import unnamed.ClickGuard;
import unnamed.DensityUtils;
import unnamed.GsonUtil;
import unnamed.LoginUtil;
import lecho.lib.hellocharts.model.ValueShape;
import unnamed.RequestCallback2;
import lecho.lib.hellocharts.gesture.ContainerScrollType;
import unnamed.ToastUtils;

public class DataProfileActivity extends BaseActivity implements RequestCallback2 {


    @BindView(R.id.iv_works)
    ImageView mIvWorks;
    @BindView(R.id.ll_select_works)
    LinearLayout mLlSelectWorks;
    @BindView(R.id.opus_data_week)
    TextView mOpusDataWeek;
    @BindView(R.id.opus_data_twoWeek)
    TextView mOpusDataTwoWeek;
    @BindView(R.id.opus_data_month)
    TextView mOpusDataMonth;
    @BindView(R.id.tv_opus_data1)
    TextView mTvOpusData1;
    @BindView(R.id.opus_data_iv1)
    ImageView mOpusDataIv1;
    @BindView(R.id.opus_data_tv1)
    TextView mOpusDataTv1;
    @BindView(R.id.tv_opus_data2)
    TextView mTvOpusData2;
    @BindView(R.id.opus_data_iv2)
    ImageView mOpusDataIv2;
    @BindView(R.id.opus_data_tv2)
    TextView mOpusDataTv2;
    @BindView(R.id.tv_opus_data3)
    TextView mTvOpusData3;
    @BindView(R.id.opus_data_iv3)
    ImageView mOpusDataIv3;
    @BindView(R.id.opus_data_tv3)
    TextView mOpusDataTv3;
    @BindView(R.id.tv_opus_data4)
    TextView mTvOpusData4;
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
    @BindView(R.id.data_profile_chart)
    LineChartView mLineView;
    @BindView(R.id.scrollView)
    ScrollView mScrollView;
    @BindView(R.id.ll_visibility1)
    LinearLayout mLlVisibility1;
    @BindView(R.id.ll_visibility)
    LinearLayout mLlVisibility;

    private int selectedRange;

    /**
     * Static, so every instance shares it. It is written and read only inside `formatDaysAgo`.
     */
    private static int dayOffset;
    /**
     * Starts empty so `registerMessageReceiver` can detect the first resume. After that it holds a
     * yyyy-MM-dd string from `formatDaysAgo`.
     */
    private String startDate = "";
    /**
     * Set once in `initData` to today's date and not refreshed on later resumes, so every range
     * ends on the day the screen was opened.
     */
    private String endDate;
    private ApiErrorHandler requestHelper;
    private ProductCountMenu productCountMenu;
    /**
     * Filled from the latest response. `initViews` reads these lists by day position, one entry
     * per x label.
     */
    private List<ProductCountMenu.DataBean.BrowseCountListBean> browseCountList;
    private List<ProductCountMenu.DataBean.UseCountListBean> useCountList;
    private List<ProductCountMenu.DataBean.ForwardCountListBean> forwardCountList;
    private List<ProductCountMenu.DataBean.CommentCountListBean> commentCountList;
    private List<ProductCountMenu.DataBean.PriceCountListBean> priceCountList;
    private int browseCountTotal;
    private int usedCountTotal;
    private int commentCountTotal;
    private int forwardCountTotal;
    private int priceCountTotal;
    /**
     * Only values 1 and 2 are handled. Any other value leaves the labels as inflated and draws no
     * chart lines.
     */
    private int userType;
    private int productId;
    /**
     * One color per chart line, indexed the same way as the rows of the chart value table. It is
     * assigned in `initViews` only for user types 1 and 2.
     */
    private int[] chartColors;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_data_profile;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void initData() {
        DensityUtils.setupChartScroll(mLineView, mScrollView);
        setTitleText("数据概况");
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        // The same yyyy-MM-dd pattern is used for `startDate`, so `fillDateLabels` can parse both
        // ends of the range with one format.
        endDate = sdf.format(date);
        requestHelper = new ApiErrorHandler(activityContext, this);
        Intent intent = getIntent();
        // The intent must carry a `MyProductBean` under this key. `getParcelableExtra` returns
        // null when the key is absent, and the next line would then throw.
        MyProductBean productBuilder = intent.getParcelableExtra("MyProductBean");
        productId = productBuilder.getId();
        Logger.d("initData-->:" + productBuilder.toString());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Login is checked on every resume so the user type is current. Without a login the user
        // is sent to `LoginActivity` and no request is made.
        if (LoginUtil.isLoggedIn(activityContext)) {
            userType = LoginUtil.getLoginMessage(activityContext).getUser_type();
            registerMessageReceiver();
            Logger.d("onResume-->:");
        } else {
            startActivityTo(LoginActivity.class);
            ToastUtils.show("请先登录");
        }
    }

    @Override
    protected void initWidgets() {

        mLlSelectWorks.setVisibility(View.GONE);
    }

    @Override
    protected void initListeners() {
    }


    // 按用户类型设置统计项并请求数据
    private void registerMessageReceiver() {

        // This defaults to the 7-day range on the first resume, after login is confirmed. Later
        // resumes keep the selected range. The highlighted range button is not reset.
        if (startDate.isEmpty()) startDate = formatDaysAgo(1);
        Logger.d("mUserType-->" + userType);
        // Each indicator image must have a `GradientDrawable` background for these casts to
        // succeed. Recoloring it recolors the dot beside a summary row.
        GradientDrawable mGradientDrawable1 = (GradientDrawable) mOpusDataIv1.getBackground();
        GradientDrawable mGradientDrawable2 = (GradientDrawable) mOpusDataIv2.getBackground();
        GradientDrawable mGradientDrawable3 = (GradientDrawable) mOpusDataIv3.getBackground();
        GradientDrawable mGradientDrawable4 = (GradientDrawable) mOpusDataIv4.getBackground();

        // Type 1 shows browse, use and comment counts and hides both extra containers. Type 2
        // shows forward instead of use, adds a fourth consumption row and shows `mLlVisibility1`.
        // The colors match those `initViews` gives the chart lines, so each row pairs with its
        // line.
        switch (userType) {
            case 1:
                mTvOpusData1.setText("浏览量");
                mGradientDrawable1.setColor(getResources().getColor(R.color.color_FFC58C));
                mTvOpusData2.setText("使用量");
                mGradientDrawable2.setColor(getResources().getColor(R.color.color_90E0FF));
                mTvOpusData3.setText("评论量");
                mGradientDrawable3.setColor(getResources().getColor(R.color.color_7EE794));
                mLlVisibility1.setVisibility(View.GONE);
                mLlVisibility.setVisibility(View.GONE);
                break;
            case 2:
                mTvOpusData1.setText("浏览量");
                mGradientDrawable1.setColor(getResources().getColor(R.color.color_FFC58C));
                mTvOpusData2.setText("转发量");
                mGradientDrawable2.setColor(getResources().getColor(R.color.color_ACBBFC));
                mTvOpusData3.setText("评论量");
                mGradientDrawable3.setColor(getResources().getColor(R.color.color_7EE794));
                mTvOpusData4.setText("消费量");
                mGradientDrawable4.setColor(getResources().getColor(R.color.color_FD91BD));
                mLlVisibility1.setVisibility(View.VISIBLE);
                mLlVisibility.setVisibility(View.GONE);
                break;
            default:
                break;
        }

        // Code 50 is the only request code that `requestData`, `onResult` and `onStatus` act on.
        requestData(50);

    }

    @Override
    public void requestData(int requestCode) {
        switch (requestCode) {
            case 50:
                Map map50 = new HashMap();
                // These are the same two strings `fillDateLabels` later walks, so the chart labels
                // and the requested period cover the same days.
                map50.put("startDate", startDate + "");
                map50.put("endDate", endDate);
                map50.put("productId", String.valueOf(productId));
                Logger.d("toRequest-->:" + productId);
                requestHelper.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.PRODUCT_COUNT_MENU, map50);
                break;

            default:
                break;
        }
    }

    @Override
    public void onResult(int requestCode, String response) {
        // The chart is made visible for any result, before the request code is checked.
        mLineView.setVisibility(View.VISIBLE);
        switch (requestCode) {
            case 50:
                Logger.d("getRequestData-->:" + response.toString());
                productCountMenu = GsonUtil.fromJson(response, ProductCountMenu.class);
                ProductCountMenu.DataBean data = productCountMenu.getData();
                browseCountList = data.getBrowse_count_list();       //浏览量
                useCountList = data.getUse_count_list();              //使用量
                forwardCountList = data.getForward_count_list();        //转发量
                commentCountList = data.getComment_count_list();        //评论量
                priceCountList = data.getPrice_count_list();            //消费量

                browseCountTotal = data.getBrowse_count_total();
                usedCountTotal = data.getUsed_count_total();
                commentCountTotal = data.getComment_count_total();
                forwardCountTotal = data.getForward_count_total();
                priceCountTotal = data.getPrice_count_total();
                // Each total goes to the value field in the same row order that
                // `registerMessageReceiver` labeled for this user type. This keeps each number
                // beside its label.
                switch (userType){
                    case 1:
                        mOpusDataTv1.setText(String.valueOf(browseCountTotal));  //浏览量
                        mOpusDataTv2.setText(String.valueOf(usedCountTotal));       //使用量
                        mOpusDataTv3.setText(String.valueOf(commentCountTotal)); //评论量
                        break;
                    case 2:
                        mOpusDataTv1.setText(String.valueOf(browseCountTotal));      //浏览量
                        mOpusDataTv2.setText(String.valueOf(forwardCountTotal));             //转发量
                        mOpusDataTv3.setText(String.valueOf(commentCountTotal));              //评论量
                        mOpusDataTv4.setText(String.valueOf(priceCountTotal));                  //消费量
                        break;
                    default:
                        break;
                }
                // Must follow the list assignments above, because `initViews` reads those lists.
                initViews();
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(int requestCode, String response) {
        // Only the message is shown. The totals and chart keep whatever the previous successful
        // response produced.
        ToastUtils.show(response);
    }

    @Override
    public void onFailure(int requestCode, String response) {
        ToastUtils.show(response);
    }

    @Override
    public void onStatus(int requestCode, boolean loading) {
        // A loading indicator is shown only for code 50, but the end of any request dismisses it
        // regardless of code.
        if (loading) {
            switch (requestCode) {
                case 50:
                    showLoading(true);
                    break;
                default:
                    break;
            }
        } else {
            dismissLoading();
        }
    }

    /**
     * Positions 1 to 3 map directly to the `formatDaysAgo` sign, and each one resets `startDate`
     * before requesting. `endDate` stays at the day from `initData`, so a range always ends there.
     * Any other position does nothing.
     */
    private void selectDateRange(int position) {

        switch (position) {
            case 1:
                startDate = formatDaysAgo(1);
                requestData(50);
                break;
            case 2:
                startDate = formatDaysAgo(2);
                requestData(50);
                break;
            case 3:
                startDate = formatDaysAgo(3);
                requestData(50);
                break;
            default:
                break;
        }

    }

    /**
     * @param sign 1: 7,    2: 14,     3: 30
     */
    public static String formatDaysAgo(int sign) {
        // Moves today's date back 6, 13 or 29 days, so the range including today spans 7, 14 or 30
        // days. On a March 3 in a non-leap year, sign 1 sets DATE to 3 − 6 = −3. The lenient
        // default `Calendar` rolls this back into February, giving Feb 25. Any other sign returns
        // today's date.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar ca = Calendar.getInstance();
        switch (sign) {
            case 1: /* 当前日期的前6天 */
                // The day offset may be zero or negative early in a month; `Calendar.set`
                // normalizes it into the previous month, as in the example above.
                dayOffset = ca.get(Calendar.DATE) - 6;/* 获取当前日期前6天的位置 */
                ca.set(Calendar.DATE, dayOffset);
                break;
            case 2: /* 当前日期的前13天 */
                dayOffset = ca.get(Calendar.DATE) - 13;
                ca.set(Calendar.DATE, dayOffset);
                break;
            case 3: /* 当前日期的前29天 */
                dayOffset = ca.get(Calendar.DATE) - 29;
                ca.set(Calendar.DATE, dayOffset);
                break;
            default:
                break;
        }
        // The time of day carried over from `getInstance` is dropped by the date-only pattern.
        return sdf.format(ca.getTime());
    }


    @OnClick({R.id.opus_data_week, R.id.opus_data_twoWeek, R.id.opus_data_month})
    public void onClick(View v) {
        // The highlight change and the new request both happen only when the guard allows the
        // click.
        if (ClickGuard.allowClickWithToast()) {
            switch (v.getId()) {
                case R.id.opus_data_week:
                    // The chosen button gets the `color_e0e3e6` background and the other two go
                    // white. This happens before the request is sent, so the highlight changes
                    // even if the request later fails.
                    mOpusDataWeek.setBackgroundColor(getResources().getColor(R.color.color_e0e3e6));
                    mOpusDataTwoWeek.setBackgroundColor(getResources().getColor(R.color.white));
                    mOpusDataMonth.setBackgroundColor(getResources().getColor(R.color.white));
                    selectDateRange(1);
                    break;
                case R.id.opus_data_twoWeek:
                    mOpusDataTwoWeek.setBackgroundColor(getResources().getColor(R.color.color_e0e3e6));
                    mOpusDataWeek.setBackgroundColor(getResources().getColor(R.color.white));
                    mOpusDataMonth.setBackgroundColor(getResources().getColor(R.color.white));
                    selectDateRange(2);
                    break;
                case R.id.opus_data_month:
                    mOpusDataMonth.setBackgroundColor(getResources().getColor(R.color.color_e0e3e6));
                    mOpusDataTwoWeek.setBackgroundColor(getResources().getColor(R.color.white));
                    mOpusDataWeek.setBackgroundColor(getResources().getColor(R.color.white));
                    selectDateRange(3);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 绘制折线图
     */
    private void initViews() {
        // Stays 0 for user types other than 1 and 2, so the loops below build no lines and
        // `chartColors` is never read.
        int numLines = 0;
        List<String> times = new ArrayList<>();
        // The number of labels fixes `numValues`, one per day from `startDate` to `endDate`
        // inclusive. A 7-day range gives 7 labels.
        fillDateLabels(times);
        switch (userType){
            case 1:
                numLines = 3;
                chartColors = new int[]{
                        getResources().getColor(R.color.color_FFC58C),
                        getResources().getColor(R.color.color_90E0FF),
                        getResources().getColor(R.color.color_7EE794)};
                break;
            case 2:
                numLines = 4;
                chartColors = new int[]{
                        getResources().getColor(R.color.color_FFC58C),
                        getResources().getColor(R.color.color_ACBBFC),
                        getResources().getColor(R.color.color_7EE794),
                        getResources().getColor(R.color.color_FD91BD)};
                break;
            default:
                break;
        }
        int numValues = times.size();
        // Indexed by line number, so these five entries cover the at most four lines built here.
        ValueShape[] pointShapes = {ValueShape.CIRCLE, ValueShape.CIRCLE, ValueShape.CIRCLE, ValueShape.CIRCLE, ValueShape.CIRCLE};
        // Rows are chart lines and columns are days. The row order matches `chartColors` and the
        // summary rows.
        final float[][] randomNumbersTab = new float[numLines][numValues];

        if (numValues != 0) {
            for (int i = 0; i < numLines; ++i) {
                for (int j = 0; j < numValues; ++j) {
                    switch (userType){
                        case 1:
                            // `get(j)` requires each list to hold at least as many entries as
                            // there are date labels. A shorter list throws here.
                            randomNumbersTab[0][j] = browseCountList.get(j).getCount();
                            randomNumbersTab[1][j] = useCountList.get(j).getCount();
                            randomNumbersTab[2][j] = commentCountList.get(j).getCount();
                            break;
                        case 2:
                            randomNumbersTab[0][j] = browseCountList.get(j).getCount();
                            randomNumbersTab[1][j] = forwardCountList.get(j).getCount();
                            randomNumbersTab[2][j] = commentCountList.get(j).getCount();
                            randomNumbersTab[3][j] = priceCountList.get(j).getCount();
                            break;
                        default:
                            break;
                    }
                }
            }
        }

        List<Line> lines = new ArrayList<Line>();
        List<AxisValue> axisValuesX = new ArrayList<AxisValue>();
        for (int i = 0; i < numLines; ++i) {

            List<PointValue> values = new ArrayList<PointValue>();
            for (int j = 0; j < numValues; ++j) {
                // The x coordinate is the day index `j`, matching `AxisValue(j)` below, so each
                // point sits above its date label.
                values.add(new PointValue(j, randomNumbersTab[i][j]));
            }

            Line line = new Line(values);
            line.setColor(chartColors[i]);
            line.setShape(pointShapes[i]);
            line.setPointRadius(3);//设置点的大小
            line.setStrokeWidth(1);//设置线的大小
            line.setCubic(false);
            line.setFilled(false);
            line.setHasLabels(false);
            line.setHasLabelsOnlyForSelected(true);
            line.setHasLines(true);
            line.setHasPoints(true);
            lines.add(line);
        }

        LineChartData data = new LineChartData(lines);
        data.setValueLabelsTextColor(getResources().getColor(R.color.color_7EE794));
        data.setValueLabelTextSize(15);

        for (int j = 0; j < numValues; ++j) {
            axisValuesX.add(new AxisValue(j).setLabel(times.get(j)));
        }

        // Five characters fits the MM-dd labels produced by `fillDateLabels`.
        Axis axisX = new Axis(axisValuesX).setMaxLabelChars(5);

        axisX.setTextColor(getResources().getColor(R.color.color_e0e3e6));//设置X轴文字的颜色
        axisX.setTextSize(10);
        axisX.setLineColor(getResources().getColor(R.color.color_FFC58C));
        axisX.setHasSeparationLine(true);//设置分割线的颜色
        axisX.setHasTiltedLabels(true);//设置x轴的斜的名称
        data.setAxisXBottom(axisX);

        Axis axisY = new Axis().setHasLines(true).setHasSeparationLine(false).setMaxLabelChars(5);
        axisY.setTextColor(getResources().getColor(R.color.color_7EE794));//设置Y轴文字的颜色
        axisY.setTextSize(10);
        data.setAxisYLeft(axisY);

        data.setBaseValue(Float.NEGATIVE_INFINITY);

        mLineView.setZoomEnabled(false);
        mLineView.setScrollEnabled(true);
        mLineView.setContainerScrollEnabled(true, ContainerScrollType.HORIZONTAL);
        mLineView.setValueSelectionEnabled(true);
        mLineView.setLineChartData(data);
        // Automatic viewport calculation is turned off so the viewports set below are kept as
        // given.
        mLineView.setViewportCalculationEnabled(false);

        //计算y轴的最大值
        int maxY = 1;
        for (int i = 0; i < numLines; ++i) {
            for (int j = 0; j < numValues; ++j) {
                if (randomNumbersTab[i][j] > maxY) {
                    maxY = (int) Math.ceil(randomNumbersTab[i][j]);
                }
            }
        }

        Viewport v = new Viewport(mLineView.getMaximumViewport());
        v.bottom = 0;
        v.top = maxY+0.5f;

        v.left = 0;
        // Half a unit past the last index keeps the last point off the edge. For 7 days the
        // indexes run 0 to 6, so `right` = 6.5.
        v.right = numValues - 1 + 0.5f;

        mLineView.setMaximumViewport(v); // determine max 更新最大视图的范围
        v.left = 0;
        // The first visible window is at most 6 units wide. For 30 days, `right` = min(6, 29.5) =
        // 6, so indexes 0 to 6 show and the rest are reached by horizontal scrolling.
        v.right = Math.min(6, numValues-1+0.5f); //define default zoom 设置初始视图的范围
        mLineView.setCurrentViewport(v);
        Logger.d("drawLine--->:"+maxY);
    }

    /**
     * 填充日期数据
     */
    private void fillDateLabels(List<String> list) {
        String start_date = startDate;
        String end_date = endDate;

        // Both ends are parsed with the same pattern, so both land at midnight of their day. The
        // `<=` test below therefore includes the end day.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        Date date;
        try {
            date = sdf.parse(start_date);
            calendar.setTime(date);
            long startTime = calendar.getTimeInMillis();
            Date endDate = sdf.parse(end_date);
            long endTime = endDate.getTime();
            while (startTime <= endTime) {
                String temp = sdf.format(startTime);
                // Keeps the last five characters of yyyy-MM-dd, which are the month and day used
                // as the x-axis label.
                list.add(temp.substring(temp.length() - 5, temp.length()));
                // Advances the shared calendar in place. The loop ends once it passes midnight of
                // the end date.
                startTime = addOneDay(calendar);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Mutates the caller's calendar by one day, rolling over month and year ends through lenient
     * `set`, and returns the new time in milliseconds.
     */
    public static long addOneDay(Calendar calendar) {
        calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) + 1);
        return calendar.getTimeInMillis();
    }
}
