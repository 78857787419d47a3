/*
 * Shows a month calendar in a popup below a view and writes the tapped date into a text view,
 * optionally keeping a begin/end pair of dates in step. A caller sets fields through the nested
 * Builder and calls show(), which parses the configured date, inflates the calendar layout, builds
 * a GridView backed by a CalendarAdapter and opens a PopupWindow. Arrow clicks and horizontal
 * flings both rebuild the grid with a new adapter for the changed month offset, slide it into the
 * ViewFlipper and refresh the title. monthOffset, adapter and gridView are shared state that every
 * rebuild replaces.
 */
package com.selnodex.itop.utils.dialogUtil

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.AdapterView
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.ViewFlipper

import com.orhanobut.logger.Logger
import com.selnodex.itop.R

import unnamed.CalendarAdapter
import unnamed.DateUtil
import unnamed.DensityUtils
import unnamed.ToastUtils

/**
 * 时间弹出窗工具类
 */
class DateTimeUtil(mContext: Context) {

    /**
     * showCalendar and buildGrid cast this to Activity, so the Context given must be an Activity
     * or those casts throw ClassCastException.
     */
    private val context: Context? = mContext


    //日历控件：年-月-日
    private var currentDateTime = DateUtil.today()
    /**
     * Created in showCalendar before the first buildGrid call, because each grid's touch listener
     * dereferences it with !!.
     */
    private var gestureDetector: GestureDetector? = null
    private var flipper: ViewFlipper? = null //翻页器
    private var gridView: GridView? = null
    private var adapter: CalendarAdapter? = null
    /**
     * Months moved away from the parsed date: arrows and flings change it by one, and an accepted
     * grid tap resets it to 0.
     */
    private var monthOffset = 0 //移动的月数
    private var yearOffset = 0 //移动的年数
    /**
     * year, month and day are parsed once in showCalendar and stay fixed while paging, so every
     * adapter counts its offset from the same base date.
     */
    private var year: Int = 0//今天时间
    private var month: Int = 0 //今天时间
    private var day: Int = 0//今天时间
    /**
     * Stays 0, so arrow clicks insert the new grid at index 1 exactly as flings do.
     */
    private var pageOffset = 0
    private var currentMonthText: TextView? = null //日历标题
    private var prevMonthButton: ImageView? = null
    private var nextMonthButton: ImageView? = null

    private var popupWindow: PopupWindow? = null//日历弹窗
    private var showView: View? = null
    private var showTextView: TextView? = null
    private var beginText: TextView? = null
    private var endText: TextView? = null
    private var afterToday: Boolean = false//控制是否只可以选择比今天大的日期
    private var toastMessage = "不能选择过去日期"//弹窗提示信息
    /**
     * Read only when both beginText and endText are set; any other value then makes a tap only
     * reset the offsets and log.
     */
    private var selectionMode = -1//选择模式，1选择开始时间模式，2选择结束时间模式

    /**
     * 建造者模式实现
     */
    class Builder() {
        /**
         * Null only after the no-argument constructor, in which case every setter and show()
         * silently do nothing.
         */
        var util: DateTimeUtil? = null

        constructor(context: Context) : this() {
            util = DateTimeUtil(context)
        }

        fun setShowView(showView: View): Builder {
            util?.showView = showView
            return this
        }

        fun setShowTextView(showTextView: TextView): Builder {
            util?.showTextView = showTextView
            return this
        }

        fun setBeginText(beginText: TextView): Builder {
            util?.beginText = beginText
            return this
        }

        fun setEndText(endText: TextView): Builder {
            util?.endText = endText
            return this
        }

        fun setAfterToday(afterToday: Boolean): Builder {
            util?.afterToday = afterToday
            return this
        }

        /**
         * Must be three dash-separated integers, year first, or the parsing in showCalendar
         * throws.
         */
        fun setCurrentDateTime(currentDateTime: String): Builder {
            util?.currentDateTime = currentDateTime
            return this
        }

        fun setToastMessage(toastMessage: String): Builder {
            util?.toastMessage = toastMessage
            return this
        }


        fun setSelectionMode(selectionMode: Int): Builder {
            util?.selectionMode = selectionMode
            return this
        }

        /**
         * Call last: showCalendar reads the configured fields once, when it opens the popup.
         */
        fun show() {
            util?.showCalendar()
        }

    }


    /**
     * 显示日历信息
     */
    @SuppressLint("SimpleDateFormat")
    private fun showCalendar() {
        // Each part is split out again; fewer than three parts throws an index exception and a
        // non-numeric part throws NumberFormatException.
        year = Integer.parseInt(currentDateTime.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]) //今天时间
        month = Integer.parseInt(currentDateTime.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1]) //今天时间
        day = Integer.parseInt(currentDateTime.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[2]) //今天时间

        val view = (context as Activity).layoutInflater.inflate(R.layout.calendar, null)

        //日历标题栏
        currentMonthText = view.findViewById(R.id.currentMonth) as TextView
        prevMonthButton = view.findViewById(R.id.prevMonth) as ImageView
        nextMonthButton = view.findViewById(R.id.nextMonth) as ImageView
        //上一个月
        prevMonthButton?.setOnClickListener { showPreviousMonth(pageOffset) }
        //下一个月
        nextMonthButton?.setOnClickListener { showNextMonth(pageOffset) }

        //日历控件
        gestureDetector = GestureDetector(context, FlingListener())
        flipper = view.findViewById(R.id.flipper) as ViewFlipper
        // Leaves the grid as the flipper's only child at index 0, which the paging methods rely on
        // when they add at index 1 and then remove index 0.
        flipper?.removeAllViews()
        adapter = CalendarAdapter(context, currentDateTime, context.resources, monthOffset, yearOffset, year, month, day)
        buildGrid()
        gridView?.adapter = adapter
        flipper?.addView(gridView, 0)
        updateTitle(currentMonthText)

        // Fixed width of 230 dp converted to pixels, height wrapping the calendar; focusable plus
        // outside-touchable lets a touch outside close it.
        popupWindow = PopupWindow(view, DensityUtils.dp2px(context, 230.0f), ViewGroup.LayoutParams.WRAP_CONTENT)
        popupWindow?.setBackgroundDrawable(ColorDrawable(Color.parseColor("#F8F8F8")))
        popupWindow?.isFocusable = true
        popupWindow?.isOutsideTouchable = true
        popupWindow?.update()
        popupWindow?.showAsDropDown(showView)//相对于某个view的位置
    }

    /**
     * 滑动切换月份
     */
    internal inner class FlingListener : GestureDetector.SimpleOnGestureListener() {

        /**
         * Needs more than 120 px of horizontal travel: starting at x=400 and ending at x=250 gives
         * 150, so the next month shows; shorter flings return false and leave the event
         * unconsumed.
         */
        override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            var bool = true
            when {
                e1.x - e2.x > 120 -> showNextMonth(0) //向左滑动
                e1.x - e2.x < -120 -> showPreviousMonth(0) //向右滑动
                else -> bool = false
            }
            return bool
        }
    }

    /**
     * 上一个月
     */
    private fun showPreviousMonth(index: Int) {
        // The new grid is built before the offset changes, then gets its adapter and the title is
        // refreshed from it; with two children, showPrevious from index 0 wraps to index 1 (the
        // new grid), so removing index 0 drops the old grid.
        buildGrid()
        --monthOffset // 减一个月
        adapter = CalendarAdapter(context, currentDateTime, context?.resources, monthOffset, yearOffset, year, month, day)
        gridView?.adapter = adapter
        updateTitle(currentMonthText)
        flipper?.addView(gridView, index + 1)
        flipper?.inAnimation = AnimationUtils.loadAnimation(context, R.anim.push_right_in)
        flipper?.outAnimation = AnimationUtils.loadAnimation(context, R.anim.push_right_out)
        flipper?.showPrevious()
        flipper?.removeViewAt(0)//翻页器
    }

    /**
     * 下一个月
     */
    private fun showNextMonth(index: Int) {
        // Same sequence as the previous-month path, but showNext moves straight from the old grid
        // at 0 to the new grid at 1 before the old one is removed.
        buildGrid()
        ++monthOffset //加一个月
        adapter = CalendarAdapter(context, currentDateTime, context?.resources, monthOffset, yearOffset, year, month, day)
        gridView?.adapter = adapter
        updateTitle(currentMonthText)
        flipper?.addView(gridView, index + 1)
        flipper?.inAnimation = AnimationUtils.loadAnimation(context, R.anim.push_left_in)
        flipper?.outAnimation = AnimationUtils.loadAnimation(context, R.anim.push_left_out)
        flipper?.showNext()
        flipper?.removeViewAt(0)
    }

    /**
     * 日历标题栏
     */
    private fun updateTitle(currentMonth: TextView?) {
        // Year and month come from the adapter rather than from monthOffset, so the title matches
        // whatever month the adapter worked out; a tab is appended.
        val sb = StringBuffer()
        sb.append(adapter?.currentYear).append("年")
        sb.append(adapter?.currentMonth).append("月").append("\t")
        currentMonth?.text = sb
    }

    /**
     * 绘制日历表格
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun buildGrid() {
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT)
        val localWindowManager = (context as Activity).windowManager
        val localDisplay = localWindowManager.defaultDisplay
        val width = localDisplay.width
        val height = localDisplay.height
        gridView = GridView(context)
        // Seven columns give one row per week; column width ends up 40 px on every screen.
        gridView?.numColumns = 7
        gridView?.columnWidth = 40
        if (width == 720 && height == 1280) {
            gridView?.columnWidth = 40
        }
        gridView?.gravity = Gravity.CENTER_VERTICAL
        // A transparent selector hides the press highlight on cells.
        gridView?.selector = ColorDrawable(0x00000000)
        gridView?.verticalSpacing = 1
        gridView?.horizontalSpacing = 1
        // The detector's result is returned, so a recognized fling consumes the touch and a plain
        // tap still reaches the item click listener.
        gridView?.setOnTouchListener { v, event -> gestureDetector!!.onTouchEvent(event) }
        gridView?.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->// 移动日期点击事件
            val startPosition = adapter?.startPosition
            val endPosition = adapter?.endPosition
            // Only cells inside this window are handled: with startPosition 10 and endPosition 40,
            // positions 3 through 33 are accepted and others ignored.
            if (startPosition!! <= position + 7 && position <= endPosition!! - 7) {
                // The adapter's date text is split on '.', and its first part is used as the day
                // number.
                val scheduleDay = adapter?.getDateAt(position)?.split("\\.".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()
                val day = scheduleDay!![0]
                val scheduleYear = adapter?.currentYear
                val scheduleMonth = adapter?.currentMonth

                // Offsets reset on every accepted tap, even when the date is later rejected and
                // the popup stays open.
                monthOffset = 0
                yearOffset = monthOffset
                val clickDateTime = if (afterToday) {//只可以选择比今天大的日期
                    // Tapping day 12 checks "...-11" but shows "...-12"; day 1 becomes 0.
                    val dayInt = day.toInt() - 1//今天显示为今天，需要比较，所以减1
                    "$scheduleYear-$scheduleMonth-$dayInt"
                } else {
                    "$scheduleYear-$scheduleMonth-$day"
                }
                // Built from the unshifted day, with month and day exactly as the adapter returns
                // them.
                val showClickDateTime = "$scheduleYear-$scheduleMonth-$day"//用于结果展示
                // Range mode needs both bounds; otherwise the single-date path below runs.
                if (beginText != null && endText != null) {//两个展示信息（显示前后时间交界）
                    if (selectionMode == 1) {//设置开始时间
                        if (DateUtil.isNotPast(clickDateTime)) {//当前点击日期不早于当前日期（今天），符合条件
                            // The result goes to showTextView, not beginText.
                            showTextView?.text = showClickDateTime//点击后开始时间
                            val endDateTime = endText?.text.toString().trim()//获取控件设置的结束时间
                            // The end text is replaced by the tapped date whenever isAfter(shifted
                            // tapped date, end) is false.
                            if (!DateUtil.isAfter(clickDateTime, endDateTime)) {
                                endText?.text = showClickDateTime
                            }
                            popupWindow?.dismiss()
                        } else {
                            if (afterToday) {
                                ToastUtils.show("必须选择大于今天日期")
                            } else {
                                ToastUtils.show("不能选择过去日期")
                            }
                        }
                    } else if (selectionMode == 2) {//设置结束时间
                        if (DateUtil.isNotPast(clickDateTime)) {//当前点击日期不早于当前日期（今天），符合条件
                            val beginDateTime = beginText?.text.toString().trim()//开始时间
                            // Compares the unshifted date with the begin text; when isAfter is
                            // true the toast shows and the popup stays open.
                            if (DateUtil.isAfter(showClickDateTime, beginDateTime)) {
                                ToastUtils.show("必须选择大于开始日期")
                            } else {
                                showTextView?.text = showClickDateTime//点击后结束时间
                                popupWindow?.dismiss()
                            }
                        } else {
                            if (afterToday) {
                                ToastUtils.show("必须选择大于今天日期")
                            } else {
                                ToastUtils.show("不能选择过去日期")
                            }
                        }
                    }
                } else {
                    if (DateUtil.isNotPast(clickDateTime)) {//如果点击的日期大于等于今天，日期符合
                        showTextView?.text = showClickDateTime
                        popupWindow?.dismiss()
                    } else {
                        if (afterToday) {
                            ToastUtils.show("必须选择大于今天日期")
                        } else {
                            ToastUtils.show("不能选择过去日期")
                        }
                    }
                }
                // Logged for every tap inside the accepted window, whether or not the date was
                // taken.
                Logger.d("onItemClick---->:$showClickDateTime")
            }
        }
        gridView?.layoutParams = params
    }
}
