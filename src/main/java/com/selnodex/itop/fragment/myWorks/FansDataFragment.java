/*
 * Shows a creator statistics screen: six counters, each beside a colored marker, a scrollable line
 * chart, and three tabs that choose a 7, 14 or 30 day period. initViews checks login and shows the
 * works selector only for user type 2, and onPostViewCreated tints the markers. A tab click
 * highlights that tab, has selectPeriod compute startDate through formatDate, and calls
 * requestData with code 51. onResult parses a code 51 response with Gson into the counters and
 * then rebuilds the chart through onUnReadMsgUpdate.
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

import unnamed.LoginUtil;
import lecho.lib.hellocharts.model.ValueShape;
import unnamed.RequestCallback2;
import lecho.lib.hellocharts.gesture.ContainerScrollType;
import unnamed.DensityUtils;
import unnamed.ToastUtils;

public class FansDataFragment extends BaseFragment implements RequestCallback2 {
    /**
     * Field names and types must match the binder's assignments: each view is set by id when the
     * fragment's view is bound and reset to null on unbind.
     */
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
    @BindView(R.id.lineView)
    LineChartView mLineView;
    @BindView(R.id.scrollView)
    ScrollView mScrollView;
    /**
     * Set from the login record in recreateActivity; only the value 2 shows the works selector.
     */
    private int userType;
    /**
     * Day count of the selected tab (7, 14 or 30), written by onClick together with the matching
     * formatDate offset.
     */
    private int dayRange;
    /**
     * Text of the chosen period's first day, in the year, month and day pattern of formatDate.
     */
    private String startDate;
    /**
     * Static, so it is shared by every instance and overwritten by each formatDate call; it holds
     * only the last computed day of month, which can be zero or negative.
     */
    private static int day;

    @Override
    protected int getLayoutId() {
        return R.layout.opus_data_fragment;
    }

    @Override
    protected void initViews(View mView) {
        super.initViews(mView);
        recreateActivity();
    }

    @Override
    protected boolean tryLoadData() {
        return false;
    }

    @Override
    public void requestData(int type) {
        Logger.d("去请求数据");
    }


    @Override
    public void onStatus(int requestCode, boolean isLoading) {

    }

    @Override
    public void onResult(int requestCode, String response) {
        // Only code 51 updates the screen. The parsed object and its data must be non-null, or the
        // getter chain throws before any counter is set.
        switch (requestCode) {
            case 51:
                ArticleCountMenu articleCountMenu = new Gson().fromJson(response, ArticleCountMenu.class);
                // The + "" turns each total into text; if a getter returns an int, passing it
                // straight to setText would be taken as a string resource id.
                mOpusDataTv1.setText(articleCountMenu.getData().getVisit_count_total() + "");
                mOpusDataTv2.setText(articleCountMenu.getData().getArticle_count_total() + "");
                mOpusDataTv3.setText(articleCountMenu.getData().getFans_visit_count_total()+"");
                mOpusDataTv4.setText(articleCountMenu.getData().getCommend_count_total() + "");
                mOpusDataTv5.setText(articleCountMenu.getData().getComment_count_total() + "");
                mOpusDataTv6.setText(articleCountMenu.getData().getArticle_count_total() + "");
                onUnReadMsgUpdate();
                break;
            case 52:
                FansattrCountMenu attrCountMenu = new Gson().fromJson(response, FansattrCountMenu.class);
                break;
        }
    }

    @Override
    public void onError(int requestCode, String error) {

    }

    @Override
    public void onFailure(int requestCode, String msg) {

    }

    public static FansDataFragment newInstance(int orderId, boolean isFromNews, Object reservedData) {
        return new FansDataFragment();
    }

    @Override
    protected void onPostViewCreated() {
        // Each cast requires the marker's background to be a GradientDrawable, such as a shape
        // drawable, or it throws ClassCastException; the six colors go to the six markers in
        // counter order.
        super.onPostViewCreated();
        ((GradientDrawable) mOpusDataIv1.getBackground()).setColor(getResources().getColor(R.color.color_90E0FF));
        ((GradientDrawable) mOpusDataIv2.getBackground()).setColor(getResources().getColor(R.color.color_FD91BD));
        ((GradientDrawable) mOpusDataIv3.getBackground()).setColor(getResources().getColor(R.color.color_FFC58C));
        ((GradientDrawable) mOpusDataIv4.getBackground()).setColor(getResources().getColor(R.color.color_FFA0A0));
        ((GradientDrawable) mOpusDataIv5.getBackground()).setColor(getResources().getColor(R.color.color_ACBBFC));
        ((GradientDrawable) mOpusDataIv6.getBackground()).setColor(getResources().getColor(R.color.color_7EE794));
    }

    /**
     * Returns today's date minus 7, 14 or 30 days for value 1, 2 or 3, and today for any other
     * value, formatted as year, month and day. The day of month is set to a number that can drop
     * to zero or below, and the lenient Calendar rolls it back into earlier months: on the 3rd of
     * a month, case 1 sets day to -4, and since day 0 is the previous month's last day, -4 lands
     * seven days before the 3rd.
     */
    public static String formatDate(int value) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        Calendar calendar = Calendar.getInstance();
        switch (value) {
            case 1:
                day = calendar.get(calendar.DATE) - 7;
                calendar.set(calendar.DATE, day);
                break;
            case 2:
                day = calendar.get(calendar.DATE)-14;
                calendar.set(calendar.DATE,day);
                break;
            case 3:
                day = calendar.get(calendar.DATE)-30;
                calendar.set(calendar.DATE,day);
                break;
        }
        Date date = new Date(System.currentTimeMillis());
        return sdf.format(calendar.getTime());
    }


    @OnClick({R.id.opus_data_week, R.id.opus_data_twoWeek, R.id.opus_data_month})
    public void onClick(View view) {
        // For each tab, exactly that tab turns gray and the other two turn white, so the highlight
        // marks the last tab pressed; dayRange and the selectPeriod value are chosen together for
        // each tab.
        switch (view.getId()) {
            case R.id.opus_data_week:
                dayRange = 7;
                mOpusDataWeek.setBackgroundColor(getResources().getColor(R.color.color_e0e3e6));
                mOpusDataTwoWeek.setBackgroundColor(getResources().getColor(R.color.white));
                mOpusDataMonth.setBackgroundColor(getResources().getColor(R.color.white));
                selectPeriod(1);
                break;
            case R.id.opus_data_twoWeek:
                dayRange = 14;
                mOpusDataTwoWeek.setBackgroundColor(getResources().getColor(R.color.color_e0e3e6));
                mOpusDataWeek.setBackgroundColor(getResources().getColor(R.color.white));
                mOpusDataMonth.setBackgroundColor(getResources().getColor(R.color.white));
                selectPeriod(2);
                break;
            case R.id.opus_data_month:
                dayRange = 30;
                mOpusDataMonth.setBackgroundColor(getResources().getColor(R.color.color_e0e3e6));
                mOpusDataTwoWeek.setBackgroundColor(getResources().getColor(R.color.white));
                mOpusDataWeek.setBackgroundColor(getResources().getColor(R.color.white));
                selectPeriod(3);
                break;
        }
    }

    /**
     * Maps 1, 2 and 3 to the matching formatDate offset, stores the result in startDate and issues
     * request 51 for every period; any other value does nothing.
     */
    private void selectPeriod(int value) {
        switch (value) {
            case 1:
                startDate = formatDate(1);
                requestData(51);   //文章基础数据
                break;
            case 2:
                startDate = formatDate(2);
                requestData(51);
                break;
            case 3:
                startDate = formatDate(3);
                requestData(51);
                break;
        }
    }

    /**
     * 更新图表
     */
    private void onUnReadMsgUpdate() {
        // Six lines of eleven points. numberOfLines must not exceed the color array length and
        // numberOfPoints must not exceed the day label array, or the indexing below throws.
        int numberOfLines = 6;
        int numberOfPoints = 11;
        // This local array shadows the static day field inside this method; the labels are fixed
        // text, not derived from startDate.
        String[] day = {"09-12", "09-11", "09-10", "09-09", "09-08", "09-07", "09-06", "09-09", "09-08", "09-07", "09-06"};

        float[][] randomNumbersTab = new float[numberOfLines][numberOfPoints];//点的值
        int[] color = {getResources().getColor(R.color.color_ACBBFC), getResources().getColor(R.color.color_7EE794), getResources().getColor(R.color.color_ACBBFC), getResources().getColor(R.color.color_90E0FF), getResources().getColor(R.color.color_FFC58C), getResources().getColor(R.color.color_FD91BD)};
        boolean isFilled = false;//是否填充区域
        boolean isCubic = false;//是否圆滑
        boolean isHasLabelsOnlyForSelected = true;//是否只有选中状态显示数字
        boolean isHasLabels = false;//是否显示数字
        ValueShape shape = ValueShape.CIRCLE;//点绘制形状--圆形
        for (int i = 0; i < numberOfLines; i++) {
            for (int j = 0; j < numberOfPoints; j++) {
                // Math.random() gives values in [0, 1), so every point lies in [0, 100), inside
                // the 0 to 105 vertical range set at the end.
                randomNumbersTab[i][j] = (float) Math.random() * 100;
            }
        }

        List<Line> lines = new ArrayList<Line>();//线的集合
        List<AxisValue> xAxisValues = new ArrayList<AxisValue>();//设置X轴的标签

        for (int i = 0; i < numberOfLines; i++) {
            List<PointValue> values = new ArrayList<PointValue>();//点的位置


            for (int j = 0; j < numberOfPoints; j++) {
                // The x coordinate is the point index j, which is also the AxisValue index below,
                // so label i sits under the i-th point of every line.
                PointValue pointValue = new PointValue(j, randomNumbersTab[i][j]);
                values.add(pointValue);
            }

            Line line = new Line(values);
            line.setColor(color[i]);
            line.setShape(shape);
            line.setPointRadius(3);
            line.setStrokeWidth(1);
            line.setCubic(isCubic);
            line.setFilled(isFilled);
            line.setHasLabels(isHasLabels);
            line.setHasLabelsOnlyForSelected(isHasLabelsOnlyForSelected);
            line.setHasLines(true);
            line.setHasPoints(true);
            lines.add(line);
        }
        LineChartData data = new LineChartData(lines);
        data.setValueLabelsTextColor(getResources().getColor(R.color.color_7EE794));
        data.setValueLabelTextSize(15);

        for (int i = 0; i < numberOfPoints; i++) {
            xAxisValues.add(new AxisValue(i).setLabel("" + day[i]));
        }
        Axis axisX = new Axis(xAxisValues).setMaxLabelChars(5);
        axisX.setTextColor(getResources().getColor(R.color.color_e0e3e6)).setTextSize(10).setLineColor(getResources().getColor(R.color.color_FFC58C)).setHasSeparationLine(true).setHasTiltedLabels(true);//设置X轴字体颜色、字体大小、轴线颜色，标签倾斜显示
        data.setAxisXBottom(axisX);   //x横坐标

        Axis axisY = new Axis().setHasLines(true).setHasSeparationLine(false).setMaxLabelChars(3);
        axisY.setTextColor(getResources().getColor(R.color.color_7EE794));
        axisY.setTextSize(10);
        data.setAxisYLeft(axisY);  //y轴
        data.setBaseValue(Float.NEGATIVE_INFINITY);//设置数字图表的起点 从下到上
        mLineView.setZoomEnabled(false);//不支持缩放
        mLineView.setScrollEnabled(true);  //支持滑动
        // Letting the chart claim horizontal drags keeps the enclosing ScrollView from taking them
        // while the chart scrolls sideways.
        mLineView.setContainerScrollEnabled(true, ContainerScrollType.HORIZONTAL);//横向滑动
        mLineView.setValueSelectionEnabled(true);
        mLineView.setLineChartData(data);  //设置数据集
        // With viewport calculation off, the chart keeps the bounds set below instead of
        // recomputing them from the data. This comes after setLineChartData, so the maximum
        // viewport copied next is the one computed for this data.
        mLineView.setViewportCalculationEnabled(false);
        Viewport v = new Viewport(mLineView.getMaximumViewport());

        // The maximum viewport spans y from 0 to 105 and x from 0 to 10.5 for eleven points, which
        // is half a unit of margin past the last index, 10.
        v.bottom = 0;
        v.top = 105;
        v.left = 0;
        v.right = numberOfPoints - 1 + 0.5f;
        mLineView.setMaximumViewport(v);
        //当前视图最多显示到X轴第6个位置
        v.left = 0;
        // min(6, 10.5) gives 6, so points 0 to 6 are visible at first and the remaining four are
        // reached by scrolling.
        v.right = Math.min(6, numberOfPoints - 1 + 0.5f);
        mLineView.setCurrentViewport(v);
    }

    /**
     * 检查登录状态，并根据用户类型显示作品选择栏
     */
    private void recreateActivity() {
        // When logged out, this opens LoginActivity and shows a toast but leaves the fragment in
        // place, with userType at its default 0 and the selector's visibility as the layout sets
        // it.
        if (LoginUtil.isLoggedIn(getContext())) {
            userType = LoginUtil.getLoginMessage(getContext()).getUser_type();
            Logger.d("mUserType-->" + userType);
            if (userType == 2) {
                mLlSelectWorks.setVisibility(View.VISIBLE);
            } else {
                mLlSelectWorks.setVisibility(View.GONE);
            }
        } else {
            openActivity(LoginActivity.class);
            ToastUtils.show("请先登录");
            return;
        }
    }
}
