/*
 * Shows a paged list of verification records, filtered either by a code or phone number typed or
 * scanned into search_et (pagerType 0) or by a start/end date range with Status 4 (pagerType 1). A
 * new search goes through mainPresenter with code 269 and is handled in onResult. Pull-to-refresh
 * goes through loadFirstPage on dateCalendarPresenter with code 1 and lands in onFirstResult.
 * Scrolling goes through loadNextPage with code 2 and lands in onSecondResult. All three paths
 * share pageNumber and the loading flag. Dates are chosen in a popup calendar built from a
 * ViewFlipper holding one GridView backed by CalendarAdapter.
 */
package com.selnodex.itop.fragment.mine

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.GestureDetector
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.ViewFlipper

import com.chad.library.adapter.base.BaseQuickAdapter
import com.orhanobut.logger.Logger
import com.selnodex.itop.R
import com.selnodex.itop.activity.mine.VerificationPrizeDialogActivity
import com.selnodex.itop.activity.qrc.ScanActivity
import com.selnodex.itop.adapter.my.VerificationManagementAdapter
import com.selnodex.itop.base.BaseFragment
import com.selnodex.itop.listener.MyScrollListener
import com.selnodex.itop.model.PostResult
import com.selnodex.itop.model.VerificationManagementBean

import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.LinkedHashMap

import kotlinx.android.synthetic.main.fragment_verification_management.*

import unnamed.ActivityNavigator
import unnamed.ApiConstants
import unnamed.ApiErrorHandler
import unnamed.AppUtils
import unnamed.CalendarAdapter
import unnamed.DateUtil
import unnamed.DefaultLoadMoreView
import unnamed.DensityUtils
import unnamed.ErrorCallback
import unnamed.GsonUtil
import unnamed.KeyboardUtils
import unnamed.LoadMoreListener
import unnamed.LoginUtil
import unnamed.NetworkErrorHandler
import unnamed.NetworkUtils
import unnamed.RequestCallback2
import unnamed.ResultListener
import unnamed.StringUtil
import unnamed.ToastUtils

/**
 * Acts as its own callback for the editor, refresh, load-more, network result, error and
 * row-child-click events, so every response arrives back in this class keyed by request code.
 */
class VerificationManagementFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener, TextView.OnEditorActionListener, LoadMoreListener,
    RequestCallback2, ErrorCallback, BaseQuickAdapter.OnItemChildClickListener {


    /**
     * Months shifted from the base month the calendar opened on; it is passed to every new
     * CalendarAdapter and reset to 0 whenever the popup is built or a day is picked.
     */
    private var monthOffset = 0
    /**
     * Every assignment in this class sets it to 0, so CalendarAdapter always receives 0 here.
     */
    private var yearOffset = 0
    /**
     * year, month and day are parsed from the selected date text when the popup is built and stay
     * fixed while the user flips months.
     */
    private var year = 0
    private var month = 0
    private var day = 0
    /**
     * Never reassigned, so the arrow buttons always pass 0 as the flipper index.
     */
    private var selectedIndex = 0
    private var currentMonthView: TextView? = null
    private var prevMonthView: ImageView? = null
    private var nextMonthView: ImageView? = null
    private var calendarPopup: PopupWindow? = null
    /**
     * Points at either dateStart_tv or dateEnd_tv; the grid click handler compares it by reference
     * to decide which date rules apply.
     */
    private var selectedDateView: TextView? = null
    /**
     * Handles the search request (code 269).
     */
    private var mainPresenter: ResultListener? = null
    /**
     * Handles both the refresh request (code 1) and the load-more request (code 2).
     */
    private var dateCalendarPresenter: NetworkErrorHandler? = null
    private var loadMorePresenter: DefaultLoadMoreView? = null
    /**
     * Footer created by loadMorePresenter; it is attached only when the first refreshed page is
     * full.
     */
    private var footerView: View? = null
    private var adapter: VerificationManagementAdapter? = null

    /**
     * Mirrors onStatus so that loadNextPage does not start a second page while a request is
     * running.
     */
    private var loading = false
    /**
     * One-based page index. loadNextPage raises it before sending; it is lowered again when a
     * code-2 request fails or its response cannot be parsed.
     */
    private var pageNumber = 1

    /**
     * Row whose child view was clicked last; -1 until any click. The "verification_success" event
     * updates this row.
     */
    private var clickedPosition = -1

    private val scrollListener = object : MyScrollListener() {
        override fun onLoadMore() {
            loadNextPage()
        }
    }

    /**
     * Read from the arguments in initData; 0 selects search mode and 1 selects date mode.
     */
    private var pagerType: Int? = 0


    override fun tryLoadData(): Boolean = true


    /**
     * Reacts to two event tags: a scanned code, which fills the search box and runs a new search,
     * and a successful verification, which patches the clicked row in place without reloading.
     */
    override fun onEvent(postResult: PostResult?) {
        when (postResult?.tag) {
            "scan_verification_code" -> {
                val verificationCode = postResult!!.result.toString()

                if (!StringUtil.isEmpty(verificationCode)) {
                    search_et.setText(verificationCode)
                    requestData(269)
                } else {
                    ToastUtils.show("无效核销码!")
                }
            }
            "verification_success" -> {

                adapter?.getItem(clickedPosition)?.verificationName = LoginUtil.getNickname(activity)

                // Sets status 4 locally, the same status value that date mode filters on, then
                // redraws only that row.
                adapter?.getItem(clickedPosition)?.status = 4

                adapter?.notifyItemChanged(clickedPosition)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_verification_management
    }

    /**
     * 创建实例
     * @param pagerType
     * @return
     */
    fun newInstance(pagerType: Int): Fragment {

        // Stores pagerType under PAGER_TYPE_KEY, which initData reads back. It is an instance
        // method, so a fragment must already exist before it can be called.
        val fragment = VerificationManagementFragment()
        val args = Bundle()
        args.putInt(PAGER_TYPE_KEY, pagerType)
        fragment.arguments = args

        return fragment
    }

    override fun initViews(view: View?) {}

    override fun onPostViewCreated() {

        btn_scan.setOnClickListener {

            //扫描界面
            val intent = Intent(mContext, ScanActivity::class.java)
            startActivityForResult(intent, 7)
        }

        rl_dateStartContainer.setOnClickListener {

            // The start field can always open the calendar.
            selectedDateView = dateStart_tv
            buildCalendarPopup()
        }

        rl_dateEndContainer.setOnClickListener {

            val dateStartTv = dateStart_tv
            // The end date requires a start date first, because choosing an end day compares it
            // against dateStart_tv's text.
            if (StringUtil.isEmpty(dateStartTv.text.toString())) {
                ToastUtils.show("请先选择开始日期")
            } else {

                selectedDateView = dateEnd_tv
                buildCalendarPopup()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 7 matches the ScanActivity launch above. The scanned value is read from the
        // "code" extra, and resultCode is not checked.
        when (requestCode) {
            7 -> {
                val code = data?.getStringExtra("code")

                if (!StringUtil.isEmpty(code)) {
                    search_et.setText(code)
                    requestData(269)
                } else {
                    ToastUtils.show("无效核销码!")
                }
            }
        }
    }

    override fun initData() {

        // Requires arguments to be set, as newInstance does; without them the !! throws.
        pagerType = arguments!!.getInt(PAGER_TYPE_KEY, 0)

        // Any value other than 0 shows the date picker row. requestData and loadFirstPage,
        // however, add filters only for 0 and 1.
        when (pagerType) {
            0 -> {
                ll_search.visibility = View.VISIBLE
                ll_select_data.visibility = View.GONE
            }
            else -> {
                ll_search.visibility = View.GONE
                ll_select_data.visibility = View.VISIBLE
            }
        }

        mainPresenter = ApiErrorHandler(mContext, this)
        dateCalendarPresenter = NetworkErrorHandler(mContext, this)
        loadMorePresenter = DefaultLoadMoreView(mContext, this)
        footerView = loadMorePresenter?.createView()
        search_et.setOnEditorActionListener(this)
        swipe_refresh_layout.setOnRefreshListener(this)
        recycler_view.addOnScrollListener(scrollListener)

        // Must run after loadMorePresenter and footerView exist, because it sets the footer to its
        // no-more state.
        setupRecyclerView()

        //下拉刷新关闭
        swipe_refresh_layout.isEnabled = false

        // The empty-state icon stays visible until a search returns rows. Pull-to-refresh stays
        // disabled until onResult enables it, so a refresh cannot run before a first search.
        showStatusIcon(R.drawable.icon_default_template, "暂无记录哦～")
    }


    /**
     * Acts only on the keyboard's search action. It returns false for blank input, so the action
     * is not consumed and the keyboard stays open.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {

        var handled = false

        if (actionId == EditorInfo.IME_ACTION_SEARCH) {

            val code = search_et
            val verificationCode = code.text.toString()

            if (StringUtil.isEmpty(verificationCode.trim())) {
                ToastUtils.show("请输入手机号码或核销码")

                handled = false

            } else {
                requestData(269)

                //隐藏软键盘

                KeyboardUtils.hideSoftInput(mActivity)
                handled = true
            }
        }
        return handled
    }

    /**
     * The first search always asks for page 1 with 20 rows and resets pageNumber, as
     * refreshData does.
     */
    override fun requestData(code: Int) {
        // Only code 269 builds a request; any other code does nothing.
        when (code) {
            269 -> {

                val params = HashMap<String, String>()

                when (pagerType) {
                    0 -> {
                        val searchEt = search_et
                        val verificationCode = searchEt.text.toString()
                        params.put("CodeOrPhoNum", verificationCode)
                    }
                    1 -> {
                        val dateStartTv = dateStart_tv
                        // Dates are sent exactly as shown in the text views, in the unpadded
                        // year-month-day form written by the calendar click handler.
                        val dateStart = dateStartTv?.text.toString()
                        params.put("Create_datetimeBegin", dateStart)

                        val dateEnd = dateEnd_tv?.text.toString()
                        params.put("Create_datetimeEnd", dateEnd)

                        params.put("Status", 4.toString())

                    }
                }

                pageNumber = 1
                params.put("PageIndex", "1")
                params.put("PageCount", 20.toString())

                mainPresenter?.sendParams(code, context, ApiConstants.ApiEndpoints.VERIFICATION_MANAGEMENT, params)

            }
        }
    }


    /**
     * Only code 269 is handled. Unlike onFirstResult, this path neither adds nor removes the
     * load-more footer.
     */
    override fun onResult(code: Int, result: String?) {
        when (code) {
            269 -> {

                //下拉刷新开启
                swipe_refresh_layout.isEnabled = true

                val modalVerificationManagement = GsonUtil.fromJson(result, VerificationManagementBean::class.java)

                // If parsing fails or rows is null, the adapter keeps its earlier rows, and the
                // size checks below then judge those old rows.
                modalVerificationManagement?.data?.rows?.let { adapter?.setNewData(it) }

                // Mode 0 and mode 1 differ only in the toast text shown when no rows come back.
                when (pagerType) {
                    0 ->
                        //判断size
                        if (adapter?.getData()?.size == 0) {

                            ToastUtils.show("请输入正确的核销码或手机号码!")
                            showStatusIcon(R.drawable.icon_default_template, "暂无记录哦～")
                        } else {
                            //第一页切换回正常状态
                            resetStatus()
                        }
                    1 ->
                        //判断size
                        if (adapter?.getData()?.size == 0) {

                            ToastUtils.show("暂无记录!")
                            showStatusIcon(R.drawable.icon_default_template, "暂无记录哦～")
                        } else {
                            //第一页切换回正常状态
                            resetStatus()
                        }
                }
            }
        }
    }


    override fun onError(code: Int, message: String?) {

        // Code 2 is the load-more request. Undoing its increment makes the next attempt ask for
        // the same page again.
        if (code == 2) pageNumber--
        ToastUtils.show(message)
    }

    override fun onFailure(code: Int, message: String?) {

        // Same page rollback as onError, for transport failures.
        if (code == 2) pageNumber--
        ToastUtils.show(message)
    }

    override fun onStatus(code: Int, show: Boolean) {

        // Hiding the status also stops the refresh spinner, so pull-to-refresh ends whether or not
        // the request succeeded.
        loading = show
        if (!show) swipe_refresh_layout.isRefreshing = false
    }

    override fun loadFirstPage() {

        // When offline, the spinner is stopped and no request is sent, so pageNumber is left
        // unchanged.
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            ToastUtils.show("网络不给力")

            swipe_refresh_layout.isRefreshing = false
            return
        }

        pageNumber = 1

        val params = LinkedHashMap<String, String>()

        when (pagerType) {
            0 -> {
                val code = search_et
                val verificationCode = code.text.toString()
                params.put("CodeOrPhoNum", verificationCode)

            }
            1 -> {
                params.put("Create_datetimeBegin", dateStart_tv?.text.toString())
                params.put("Create_datetimeEnd", dateEnd_tv?.text.toString())
                params.put("Status", 4.toString())
            }
        }


        params.put("PageIndex", pageNumber.toString())
        params.put("PageCount", 20.toString())

        // Code 1 routes the response to onFirstResult.
        dateCalendarPresenter?.dispatch(1, mContext, ApiConstants.ApiEndpoints.VERIFICATION_MANAGEMENT, params)

    }

    /**
     * Replaces the list with page 1 and then decides whether paging is possible.
     */
    override fun onFirstResult(code: Int, result: String?) {

        swipe_refresh_layout?.isRefreshing = false


        GsonUtil.fromJson(result, VerificationManagementBean::class.java)?.data?.rows?.let { adapter?.setNewData(it) }

        when (pagerType) {
            0 ->
                //判断size
                if (adapter?.getData()?.size == 0) {

                    ToastUtils.show("请输入正确的核销码或手机号码!")
                    showStatusIcon(R.drawable.icon_default_template, "暂无记录哦～")
                } else {
                    //第一页切换回正常状态
                    resetStatus()
                }
            1 ->
                //判断size
                if (adapter?.getData()?.size == 0) {

                    ToastUtils.show("暂无记录!")
                    showStatusIcon(R.drawable.icon_default_template, "暂无记录哦～")
                } else {
                    //第一页切换回正常状态
                    resetStatus()

                }

        }

        val list = adapter?.getData()?.size ?: 0

        // The footer appears only for a full page. For example, 20 rows attaches it, while 13 rows
        // removes it because no further page is expected.
        if (list >= 20) {
            adapter?.removeAllFooterView()
            adapter?.addFooterView(footerView)
        } else {
            adapter?.removeAllFooterView()
        }
    }

    override fun loadNextPage() {

        // The scroll listener and onLoadMore both end up here, so this guard keeps them from
        // requesting the same page twice.
        if (loading) return

        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            ToastUtils.show("网络不给力")

            // Offline: the footer switches to click-to-load before pageNumber is raised, so a
            // later click asks for the same page.
            loadMorePresenter?.showClickToLoad(footerView)
            return
        }

        // After page 1, this makes the request carry PageIndex 2; a failure lowers it back to 1.
        pageNumber++

        loadMorePresenter?.showLoading(footerView)


        val params = LinkedHashMap<String, String>()

        when (pagerType) {
            0 -> {
                val code = search_et
                val verificationCode = code.text.toString()
                params.put("CodeOrPhoNum", verificationCode)

            }
            1 -> {
                params.put("Create_datetimeBegin", dateStart_tv?.text.toString())
                params.put("Create_datetimeEnd", dateEnd_tv?.text.toString())
                params.put("Status", 4.toString())
            }
        }

        params.put("PageIndex", pageNumber.toString())
        params.put("PageCount", 20.toString())

        // Code 2 is the value onError and onFailure check to roll pageNumber back.
        dateCalendarPresenter?.dispatch(2, mContext, ApiConstants.ApiEndpoints.VERIFICATION_MANAGEMENT, params)
    }

    override fun onSecondResult(code: Int, result: String?) {

        val modalVerificationManagement = GsonUtil.fromJson(result, VerificationManagementBean::class.java)

        // An unparseable response rolls the page back so the same index is requested next time.
        if (modalVerificationManagement == null) pageNumber--

        if (modalVerificationManagement != null) {
            val data = modalVerificationManagement.data?.rows

            if (data != null) {
                // Rows are appended to the list. A null or empty rows list switches the footer to
                // no-more, while a short but non-empty page leaves the footer as it is.
                adapter?.addData(data)
            } else {
                loadMorePresenter?.showNoMore(footerView)
            }

            if (modalVerificationManagement.data?.rows?.size == 0) {
                loadMorePresenter?.showNoMore(footerView)
            }
        }
    }


    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {

        // Saved so the "verification_success" event can find the row later.
        clickedPosition = position

        val clickData = Bundle()

        // Requires the clicked item and its id to be non-null; otherwise the !! throws before the
        // dialog opens.
        clickData.putInt("prizeId", this.adapter?.getItem(position)?.id!!)
        clickData.putString("code", this.adapter?.getItem(position)?.code)

        ActivityNavigator.startActivity(mContext, VerificationPrizeDialogActivity::class.java, clickData)
    }


    private fun setupRecyclerView() {

        adapter = VerificationManagementAdapter()

        // The lazy delegate here is local, so the layout manager is created at its first use on
        // the next line.
        val linearLayoutManager by lazy {
            LinearLayoutManager(context)
        }

        recycler_view.layoutManager = linearLayoutManager
        recycler_view.adapter = adapter

        // The footer starts in its no-more state; loadNextPage switches it to loading.
        loadMorePresenter?.showNoMore(footerView)

        adapter?.setOnItemChildClickListener(this)

    }

    /**
     * In search mode, a refresh with a blank box just stops the spinner. Date mode always reloads
     * page 1.
     */
    override fun onRefresh() {

        when (pagerType) {
            0 -> {
                val code = search_et
                val verificationCode = code.text.toString()

                if (AppUtils.isBlank(verificationCode.trim())) {

                    swipe_refresh_layout.isRefreshing = false

                } else {
                    loadFirstPage()
                }
            }
            1 -> {
                loadFirstPage()

            }
        }


    }

    /**
     * Same entry point as the scroll listener, so both share the loading guard.
     */
    override fun onLoadMore() {
        loadNextPage()
    }


    /**
     * Builds a new popup each time a date field is tapped. It starts at the month of that field's
     * date, or today's date in unpadded year-month-day form when the field is empty.
     */
    private fun buildCalendarPopup() {
        val view = layoutInflater.inflate(R.layout.calendar, null)
        currentMonthView = view.findViewById<View>(R.id.currentMonth) as TextView
        prevMonthView = view.findViewById<View>(R.id.prevMonth) as ImageView
        nextMonthView = view.findViewById<View>(R.id.nextMonth) as ImageView
        prevMonthView?.setOnClickListener { showPrevMonth(selectedIndex) }
        nextMonthView?.setOnClickListener { showNextMonth(selectedIndex) }

        // Assigned before any grid exists, because each grid's touch listener dereferences it with
        // !!.
        gestureDetector = GestureDetector(mContext, SwipeGestureListener())
        calendarFlipper = view.findViewById<View>(R.id.flipper) as ViewFlipper
        // Clears the flipper so it holds exactly one grid; the month-switch methods rely on that
        // single child.
        calendarFlipper?.removeAllViews()

        selectedDate = selectedDateView?.text.toString()
        if (!TextUtils.isEmpty(selectedDate) && selectedDate != "") {
            selectedDate = selectedDate
        } else {
            val curDate = Date()   //要格式化的日期
            val sdf2 = SimpleDateFormat("yyyy-M-d") //自定义格式化样式
            selectedDate = sdf2.format(curDate)
        }
        // Expects exactly three numeric parts separated by "-"; any other text makes parsing or
        // indexing throw.
        val strArry = selectedDate.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        year = Integer.parseInt(strArry[0])
        month = Integer.parseInt(strArry[1])
        day = Integer.parseInt(strArry[2])
        monthOffset = 0
        yearOffset = 0

        // With both offsets at 0, the adapter shows the month of the parsed date.
        calendarAdapter = CalendarAdapter(mContext, selectedDate, resources, monthOffset, yearOffset, year, month, day)
        //设置GridView属性
        setupGridView()
        calendarGrid?.adapter = calendarAdapter
        calendarFlipper?.addView(calendarGrid, 0)
        // Reads the year and month from the adapter just created, so it must follow the adapter
        // assignment.
        updateMonthTitle(currentMonthView!!)

        // The popup is 230dp wide and is placed 180dp below the top of the window, centred
        // horizontally. Being focusable and outside-touchable, it closes when the user taps
        // outside it.
        calendarPopup = PopupWindow(view, DensityUtils.dp2px(mContext, 230.0f), ViewGroup.LayoutParams.WRAP_CONTENT)
        calendarPopup?.setBackgroundDrawable(ColorDrawable(Color.parseColor("#F8F8F8")))
        calendarPopup?.setFocusable(true)
        calendarPopup?.setOutsideTouchable(true)
        calendarPopup?.update()
        calendarPopup?.showAtLocation(ll_select_data, Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0, DensityUtils.dp2px(mContext, 180.0f))
    }

    //显示下一月日历
    private fun showNextMonth(index: Int) {
        // Builds a new grid for the next month. With index 0 it is added as child 1, showNext
        // moves to it, and removeViewAt(0) drops the old grid, leaving one child again.
        setupGridView()
        monthOffset++
        calendarAdapter = CalendarAdapter(mContext, selectedDate, resources, monthOffset, yearOffset, year, month, day)
        calendarGrid?.adapter = calendarAdapter
        updateMonthTitle(currentMonthView!!)
        calendarFlipper?.addView(calendarGrid, index + 1)
        calendarFlipper?.inAnimation = AnimationUtils.loadAnimation(mContext, R.anim.push_left_in)
        calendarFlipper?.outAnimation = AnimationUtils.loadAnimation(mContext, R.anim.push_left_out)
        calendarFlipper?.showNext()
        calendarFlipper?.removeViewAt(0)
    }

    //显示上一月日历
    private fun showPrevMonth(index: Int) {
        // With index 0 the new grid is also added as child 1. showPrevious from child 0 wraps
        // around to the last child, which is that new grid; the old grid is then removed at
        // position 0.
        setupGridView()
        monthOffset--
        calendarAdapter = CalendarAdapter(mContext, selectedDate, resources, monthOffset, yearOffset, year, month, day)
        calendarGrid?.adapter = calendarAdapter
        updateMonthTitle(currentMonthView!!)
        calendarFlipper?.addView(calendarGrid, index + 1)
        calendarFlipper?.inAnimation = AnimationUtils.loadAnimation(mContext, R.anim.push_right_in)
        calendarFlipper?.outAnimation = AnimationUtils.loadAnimation(mContext, R.anim.push_right_out)
        calendarFlipper?.showPrevious()
        calendarFlipper?.removeViewAt(0)
    }

    //显示月份

    private fun updateMonthTitle(textView: TextView) {
        // Produces the year, "年", the month, "月" and a trailing tab, all taken from the adapter's
        // current month.
        val date = StringBuffer()
        date.append(calendarAdapter?.getCurrentYear()).append("年").append(calendarAdapter?.getCurrentMonth()).append("月").append(
            "\t"
        )
        textView.text = date
    }


    //设置GridView

    private var gestureDetector: GestureDetector? = null
    /**
     * Replaced on every month change; the click handler reads the displayed month from it.
     */
    private var calendarAdapter: CalendarAdapter? = null
    private var calendarFlipper: ViewFlipper? = null
    private var calendarGrid: GridView? = null
    /**
     * Holds the date the popup opened on, in the same year-month-day form, and is passed to each
     * CalendarAdapter.
     */
    private var selectedDate = ""

    @SuppressLint("ClickableViewAccessibility")
    private fun setupGridView() {
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.FILL_PARENT,
            ViewGroup.LayoutParams.FILL_PARENT)
        val windowManager = mActivity.windowManager
        val display = windowManager.defaultDisplay
        val screenWidth = display.width
        val screenHeight = display.height
        calendarGrid = GridView(mContext)
        calendarGrid?.numColumns = DAYS_IN_WEEK
        calendarGrid?.columnWidth = 40
        //720*1280 屏幕
        if (screenWidth == 720 && screenHeight == 1280) {
            calendarGrid?.columnWidth = 40
        }
        calendarGrid?.gravity = Gravity.CENTER_VERTICAL
        calendarGrid?.setSelector(ColorDrawable(Color.TRANSPARENT))
        calendarGrid?.verticalSpacing = 1
        calendarGrid?.horizontalSpacing = 1

        // Touches are fed to gestureDetector so that horizontal flings switch months.
        calendarGrid?.setOnTouchListener { _, event -> gestureDetector!!.onTouchEvent(event) }

        //日期选择
        calendarGrid?.setOnItemClickListener { _, _, position, _ ->
            val startPosition = calendarAdapter?.getStartPosition()
            val endPosition = calendarAdapter?.getEndPosition()

            // Accepts positions from startPosition − 7 through endPosition − 7. For example, with
            // start 10 and end 40, positions 3 to 33 react and the rest are ignored.
            if (startPosition!! <= position + DAYS_IN_WEEK && position <= endPosition!! - DAYS_IN_WEEK) {

                // The cell text is split on "." and its first part is used as the day; the year
                // and month come from the adapter, not from the cell.
                val scheduleDay = calendarAdapter?.getDateAt(position)?.split("\\.".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()
                val scheduleYear = calendarAdapter?.getCurrentYear()
                val scheduleMonth = calendarAdapter?.getCurrentMonth()

                // Resets the offsets so the next popup opens on the picked date's month.
                monthOffset = 0
                yearOffset = 0

                // Written in the same unpadded year-month-day form that buildCalendarPopup parses
                // back.
                val allTime = "$scheduleYear-$scheduleMonth-${scheduleDay?.get(0)}"

                // An end date is accepted only if it is on or after the start date, and only then
                // is a search run.
                if (selectedDateView == dateEnd_tv) {
                    if (DateUtil.isBeforeOrSame(dateStart_tv.text.toString(), allTime)) {
                        selectedDateView?.text = allTime
                        calendarPopup?.dismiss()
                        requestData(269)
                    } else {
                        ToastUtils.show("开始日期不能大于结束日期")
                    }
                } else if (selectedDateView == dateStart_tv) {

                    if (AppUtils.isNotEmpty(dateEnd_tv.text.toString())) {

                        // If the new start is after the existing end, both fields are set to the
                        // new date, so the range collapses to a single day and is still searched.
                        if (DateUtil.isBeforeOrSame(
                                allTime,
                                dateEnd_tv.text.toString()
                            )) {
                            selectedDateView?.text = allTime
                            calendarPopup?.dismiss()
                            requestData(269)
                        } else {
                            dateStart_tv?.text = allTime
                            dateEnd_tv?.text = allTime
                            calendarPopup?.dismiss()
                            requestData(269)
                        }

                    } else {
                        // With no end date yet, the start is only stored and no request is sent.
                        selectedDateView?.text = allTime
                        calendarPopup?.dismiss()
                    }
                }
                Logger.d("onItemClick---->:$scheduleYear-$scheduleMonth-${scheduleDay?.get(0)}")
            }
        }
        calendarGrid?.layoutParams = params
    }

    //触碰日历之后的改变
    internal inner class SwipeGestureListener : GestureDetector.SimpleOnGestureListener() {

        /**
         * A fling counts only when it travels more than 120 px horizontally. For example, e1.x 400
         * and e2.x 250 give 150, which shows the next month; a reverse swipe of the same length
         * shows the previous month.
         */
        override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            val gestureResult: Boolean
            if (e1.x - e2.x > 120) {
                showNextMonth(0)
                gestureResult = true
            } else if (e1.x - e2.x < -120) {
                showPrevMonth(0)
                gestureResult = true
            } else {
                gestureResult = false
            }
            return gestureResult
        }
    }

    companion object {

        /**
         * Bundle key shared by newInstance and initData.
         */
        internal const val PAGER_TYPE_KEY = "pager_type"

        /**
         * Sets the grid's column count and the offset used in the tap-range check.
         */
        const val DAYS_IN_WEEK = 7
    }
}
