/*
 * Shows statistics for one order over a chosen day range: five totals as text and five daily
 * series in a horizontally scrollable line chart. dispatchInvisible creates the request handler,
 * reads the order id, loads the line colours and draws an empty chart. onLazyLoad and the range
 * buttons call selectRange, which sets startDate and endDate and sends request 51. The handler
 * reports back through onStatus, which toggles the loading dialog, and through onResult, which
 * stores the parsed data in statData and calls recreateActivity to refill the totals and rebuild
 * the chart. The x axis is built from the same startDate and endDate, so response list element j
 * is drawn at date label j.
 */
package com.selnodex.itop.fragment.myWorks

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.selnodex.itop.R
import com.selnodex.itop.base.BaseFragment
import lecho.lib.hellocharts.model.Axis
import lecho.lib.hellocharts.model.AxisValue
import com.selnodex.itop.model.CountArticleBean
import lecho.lib.hellocharts.model.Line
import lecho.lib.hellocharts.model.LineChartData
import lecho.lib.hellocharts.model.PointValue
import lecho.lib.hellocharts.model.Viewport
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlin.math.min
import kotlinx.android.synthetic.main.fragment_work_data.*
import unnamed.ApiConstants
import unnamed.ApiErrorHandler
import unnamed.DateUtil
import unnamed.DensityUtils
import unnamed.GsonUtil
import lecho.lib.hellocharts.model.ValueShape
import unnamed.RequestCallback2
import unnamed.ResultListener
import lecho.lib.hellocharts.gesture.ContainerScrollType
import unnamed.ToastUtils

class WorkDataFragment : BaseFragment(), View.OnClickListener,
    RequestCallback2 {

    /**
     * Null until dispatchInvisible runs; the safe call in requestData sends nothing before then.
     */
    private var presenter: ResultListener? = null
    //网络请求的标志loading
    private var loading: Boolean = false

    // 自定义图表
    private var lineColors: IntArray? = null
    /**
     * Holds the day-of-month value handed to the Calendar, which can be zero or negative; it is
     * written here but never read.
     */
    private var dayOffset = 0
    /**
     * Null until the first result arrives; every reader falls back to 0 for missing data.
     */
    private var statData: CountArticleBean.Data? = null

    /**
     * Set from the arguments bundle or by setOrderId, and sent as publicOrderId.
     */
    private var orderId: String? = ""
    private var startDate = DateUtil.today()
    private var endDate: String = DateUtil.today()

    override fun tryLoadData(): Boolean = true
    override fun getLayoutId(): Int {
        return R.layout.fragment_work_data
    }

    override fun dispatchInvisible() {
        //创建 presenter ,传入上下文。
        presenter = ApiErrorHandler(context, this)
        orderId = arguments!!.getString(ID_KEY)
        // Colour index i is used for chart series i: visits, unique visits, fan visits, comments,
        // forwards.
        lineColors = intArrayOf(
            context.resources.getColor(R.color.color_598EF1),
            context.resources.getColor(R.color.color_12C699),
            context.resources.getColor(R.color.COLOR_FFCC00),
            context.resources.getColor(R.color.color_000000),
            context.resources.getColor(R.color.color_ff2e04)// 红色
        )
        // Runs before any data exists, so with statData null and both dates today the chart gets
        // one date label and five zero points.
        updateChart()
    }

    override fun onLazyLoad() {
        // The first load shows today's range.
        selectRange(2, tvToday)
    }

    override fun onPostViewCreated() {
        tvYesterday.setOnClickListener(this)
        tvToday.setOnClickListener(this)
        tv7Today.setOnClickListener(this)
        tv15Today.setOnClickListener(this)
        tv30Today.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // 设置日期范围
        when (v?.id) {
            // Range codes: 1 yesterday, 2 today, 3 last 7 days, 4 last 15 days, 5 last 30 days.
            R.id.tvYesterday -> selectRange(1, tvYesterday)
            R.id.tvToday -> selectRange(2, tvToday)
            R.id.tv7Today -> selectRange(3, tv7Today)
            R.id.tv15Today -> selectRange(4, tv15Today)
            R.id.tv30Today -> selectRange(5, tv30Today)
        }
    }

    /**
     * 选择日期范围
     * @param type 1:昨天 2:今天 3:最近7天 4:最近15天 5:最近30天
     * @param tvSelect
     */
    private fun selectRange(type: Int, tvSelect: TextView?) {
        val sf = SimpleDateFormat("yyyy-MM-dd")
        val nowDate = Calendar.getInstance()
        val todayDate = sf.format(nowDate.time)
        tvYesterday.isSelected = false
        tvToday.isSelected = false
        tv7Today.isSelected = false
        tv15Today.isSelected = false
        tv30Today.isSelected = false
        tvSelect?.isSelected = true
        // Calendar.getInstance is lenient, so a zero or negative day rolls back into the previous
        // month. For example, on the 3rd with a 30-day previous month, the 7-day range sets day 3
        // - 6 = -3, which resolves to the 27th of the previous month, six days earlier.
        when (type) {
            1 -> { //昨天
                dayOffset = nowDate[Calendar.DAY_OF_MONTH] - 1
                nowDate[Calendar.DAY_OF_MONTH] = dayOffset
            }
            2 -> { //今天
                dayOffset = nowDate[Calendar.DAY_OF_MONTH] + 0
                nowDate[Calendar.DAY_OF_MONTH] = dayOffset
            }
            3 -> { //最近7天
                dayOffset = nowDate[Calendar.DAY_OF_MONTH] - 6
                nowDate[Calendar.DAY_OF_MONTH] = dayOffset
            }
            4 -> { //最近15天
                dayOffset = nowDate[Calendar.DAY_OF_MONTH] - 14
                nowDate[Calendar.DAY_OF_MONTH] = dayOffset
            }
            5 -> { //最近30天
                dayOffset = (nowDate[Calendar.DAY_OF_MONTH] - 29)
                nowDate[Calendar.DAY_OF_MONTH] = dayOffset
            }
            else -> {
                dayOffset = nowDate[Calendar.DAY_OF_MONTH] + 0
                nowDate[Calendar.DAY_OF_MONTH] = dayOffset
                // The only callers, onLazyLoad and onClick, pass codes 1 to 5, so this branch is
                // not reached from them.
                tvSelect?.isSelected = true
            }
        }

        // startDate moves with the chosen range; endDate is yesterday for the yesterday range and
        // today otherwise.
        startDate = sf.format(nowDate.time)
        // The yesterday range covers that single day, so its end equals its start.
        endDate = if (type == 1) startDate else todayDate
        ///注意：  时间标签先取集合的size  ,request的结果是异步的。
        /// 发起请求,所有请求都应该在此方法中实现
        requestData(51)
    }

    override fun requestData(requestId: Int) {
        when (requestId) {
            51 -> {
                val paramsMap = HashMap<String, String>()
                // A null orderId is sent as the text "null".
                paramsMap["publicOrderId"] = orderId.toString()
                paramsMap["startDate"] = startDate
                paramsMap["endDate"] = endDate
                presenter?.sendParams(requestId, mContext, ApiConstants.ApiEndpoints.COUNT_ARTICLE,
                    paramsMap)

            }
        }
    }

    override fun onResult(requestId: Int, data: String?) {
        when (requestId) {
            51 -> {
                // If parsing yields no object, statData becomes null and the totals and chart show
                // zeros.
                val countArticleBean = GsonUtil.fromJson(data, CountArticleBean::class.java)
                statData = countArticleBean?.data
                recreateActivity()
            }

        }
    }

    override fun onError(requestId: Int, message: String?) {
        ToastUtils.show(message)
    }

    override fun onFailure(requestId: Int, message: String?) {
        ToastUtils.show(message)
    }

    /**
     * The handler reports true when a request starts and false when it ends, so the dialog stays
     * up only while a request is in flight.
     */
    override fun onStatus(requestId: Int, requesting: Boolean) {
        loading = requesting
        if (loading) {
            showLoadingDialog(false)
        } else {
            dismissLoadingDialog()
        }
    }


    /**
     * Writes the five totals, showing 0 for missing values, then redraws the chart from the same
     * statData.
     */
    @SuppressLint("SetTextI18n")
    private fun recreateActivity() {
        /**
         * tvVisitCountTotal ;   总访问量
         *
         * tvUniqueVisitCountTota    总点击量
         *
         * tvFansVisitCountTotal     总粉丝访问量
         *
         * tvCommentCountTotal  总评论
         *
         *  tvForwardCountTotal  总转发量
         */
        tvVisitCountTotal.text = (statData?.visit_count_total ?: 0).toString()
        tvUniqueVisitCountTota.text = (statData?.unique_visit_count_total ?: 0).toString()
        tvFansVisitCountTotal.text = (statData?.fans_visit_count_total ?: 0).toString()
        tvCommentCountTotal.text = (statData?.commend_count_total ?: 0).toString()
        tvForwardCountTotal.text = (statData?.forward_count_total ?: 0).toString()

        updateChart()
    }

    private fun updateChart() {
        // One label per day from startDate to endDate inclusive, so the 7-day range gives seven
        // labels and seven points per series.
        val nValues = ArrayList<String>()
        fillDateLabels(nValues)
        val valuesSize = nValues.size
        val pointShape = ValueShape.CIRCLE
        //总访问量
        //总点击量
        //总粉丝访问量
        //总评论
        //总转发量
        val values = Array(5) { FloatArray(valuesSize) }
        // Row i holds series i in the colour order of lineColors, and column j takes element j of
        // the matching response list. A null statData or null list gives 0.
        for (i in 0..4) {
            for (j in 0 until valuesSize) {
                values[0][j] = (statData?.visit_count_list?.get(j)?.count?.toFloat() ?: 0f)
                values[1][j] = (statData?.unique_visit_count_list?.get(j)?.count?.toFloat() ?: 0f)
                values[2][j] = (statData?.fans_visit_count_list?.get(j)?.count?.toFloat() ?: 0f)
                tvCommentCountTotal.text = (statData?.commend_count_total ?: 0).toString()
                values[3][j] = (statData?.commend_count_list?.get(j)?.count?.toFloat() ?: 0f)
                values[4][j] = (statData?.forward_count_list?.get(j)?.count?.toFloat() ?: 0f)
            }
        }
        val lineData: MutableList<Line> = ArrayList()
        val axisValues = ArrayList<AxisValue>()
        for (i in 0..4) {
            val pointValues = ArrayList<PointValue>()
            for (j in 0 until valuesSize) {
                pointValues.add(
                    PointValue(j.toFloat(), values[i][j])
                )
            }
            // Points sit at x = 0, 1, 2 … so each point lines up with the axis label at the same
            // x.
            val line = Line(pointValues)
            line.setColor(lineColors?.get(i) ?: 0)
            line.setShape(pointShape)
            line.setPointRadius(3)
            line.setStrokeWidth(1)
            line.setCubic(false)
            line.setFilled(false)
            line.setHasLabels(false)
            line.setHasLabelsOnlyForSelected(true)
            line.setHasLines(true)
            line.setHasPoints(true)
            lineData.add(line)
        }
        val data = LineChartData(lineData)
        data.setValueLabelsTextColor(resources.getColor(R.color.color_333))
        data.setValueLabelTextSize(15)
        // Axis value i carries the MM-dd label of day i.
        for (i in 0 until valuesSize) {
            axisValues.add(AxisValue(i.toFloat()).setLabel(nValues[i]))
        }
        val axisX =
            Axis(axisValues).setMaxLabelChars(5)//x轴底部坐标轴字体大小和字体图片
                .setTextColor(resources.getColor(R.color.color_e0e3e6)).setTextSize(10)//设置字体颜色
                .setLineColor(resources.getColor(R.color.color_FFC58C)).setHasSeparationLine(
                    true
                ).setHasTiltedLabels(true)//X坐标轴字体是斜的显示还是直的，true是斜的显示
        data.axisXBottom = axisX
        val axisY =
            Axis().setHasLines(true).setHasSeparationLine(false).setMaxLabelChars(5)//y轴左轴坐标
        axisY.setTextColor(resources.getColor(R.color.color_333))
        axisY.setTextSize(10)
        data.axisYLeft = axisY
        data.setBaseValue(Float.NEGATIVE_INFINITY) // 从最下方开始
        lineView.isZoomEnabled = false
        lineView.isScrollEnabled = true
        lineView.setContainerScrollEnabled(true, ContainerScrollType.HORIZONTAL)
        lineView.isValueSelectionEnabled = true
        lineView.lineChartData = data
        // Automatic viewport calculation is off, so the maximum and current viewports set below
        // fix the visible ranges.
        lineView.isViewportCalculationEnabled = false
        // 设置当前显示视窗
        // 获取数据集中的最大值 (counts are never negative; no date label leaves it 0)
        var yMax = 0f
        for (i in 0..4) {
            for (j in 0 until valuesSize) {
                if (yMax < values[i][j]) {
                    yMax = values[i][j]
                }
            }
        }
        // 当全部数据为0时首先设置最大值
        if (yMax == 0f) {
            // When every value is zero, the y range is kept at 0 to 105 so the axis does not
            // collapse.
            yMax = 100f
        }
        // 设置最大可视视窗范围
        val v = Viewport(lineView.maximumViewport)
        v.bottom = 0f
        v.top = yMax + 5f
        v.left = 0f
        // The extra 0.5 keeps the last point off the right edge. For 30 labels the maximum
        // viewport spans x from 0 to 29.5.
        v.right = 0.5f + (valuesSize - 1)
        lineView.maximumViewport = v
        // 设置初始可视视窗范围
        v.left = 0f
        // The initial window is at most 6 x units wide. For 30 days it shows x 0 to 6, about seven
        // points, and the rest is reached by horizontal scrolling. For a single day it shows 0 to
        // 0.5.
        v.right = min(6f, 0.5f + (valuesSize - 1))
        lineView.currentViewport = v
    }

    //构建X轴 日期。
    private fun fillDateLabels(labels: MutableList<String>) {
        val sf = SimpleDateFormat("yyyy-MM-dd")
        val tempDate = Calendar.getInstance()
        try {
            // If either date fails to parse, the catch below leaves the labels collected so far,
            // possibly none.
            tempDate.time = sf.parse(startDate)
            var startDateTimestamp = tempDate.timeInMillis //开始日期的毫秒数
            // Both dates parse to midnight and the loop uses <=, so endDate itself gets a label.
            // endDate is parsed again on every pass.
            while (startDateTimestamp <= sf.parse(endDate).time) { //结束日期的毫秒数
                //X轴日期标签
                val label = sf.format(startDateTimestamp)
                // Keeps the last five characters of yyyy-MM-dd, which is the MM-dd part.
                labels.add(label.substring(label.length - 5, label.length))
                startDateTimestamp = nextDay(tempDate) //开始日期的毫秒数下一天
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
    }

    private fun nextDay(cal: Calendar): Long {
        // Lenient rollover moves day 31 + 1 to the 1st of the next month. The calendar is changed
        // in place, which advances the loop in fillDateLabels.
        cal[Calendar.DAY_OF_MONTH] = cal[Calendar.DAY_OF_MONTH] + 1
        return cal.timeInMillis
    }

    /**
     * Builds a new fragment whose bundle carries orderId under ID_KEY, the key that
     * dispatchInvisible reads back.
     */
    fun newInstance(orderId: String?): WorkDataFragment {
        val fragment = WorkDataFragment()
        val bundle = Bundle()
        bundle.putString(ID_KEY, orderId)
        fragment.arguments = bundle
        return fragment
    }

    /**
     * Stores the id as text, where null becomes "null", and requests data again for the current
     * startDate and endDate.
     */
    fun setOrderId(orderId: Long?) {
        this.orderId = orderId.toString()
        requestData(51)

    }

    companion object {
        /**
         * Bundle key shared by newInstance and dispatchInvisible.
         */
        const val ID_KEY = "id_key"
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
