/*
 * Lets the user pick a promotion type, a work of that type and a future date, then returns all
 * three with their ids to the calling screen. Taps arrive through onViewClicked. The type field
 * opens a fixed three-item popup. The works field fetches page 1 of an article list for the chosen
 * type and shows it in a popup that pages further on scroll. The time field opens a calendar popup
 * whose month pages are CalendarAdapter grids in a ViewFlipper. Selections live in the three
 * TextViews plus mPromotionTypeId and mPromotionWorkId, and picking a new type clears the work.
 * Save validates all three and finishes with a five-slot string array, which initViews reads back
 * when the screen is reopened with it.
 */
package com.selnodex.itop.activity.extension;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.activity.home.SearchRedesignActivity;
import com.selnodex.itop.adapter.PromotionSelectionWorksAdapter;
import com.selnodex.itop.base.BaseActivity;
import com.selnodex.itop.listener.MyScrollListener;
import com.selnodex.itop.model.PromotionWorksBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ActivityNavigator;
import unnamed.ApiConstants;
import unnamed.ApiErrorHandler;
import unnamed.CalendarAdapter;
import unnamed.DateUtil;
import unnamed.Dispatcher;
import unnamed.DensityUtils;
import unnamed.GsonUtil;
import unnamed.ListCallback;
import unnamed.NetworkErrorHandler;
import unnamed.NetworkUtils;
import unnamed.RequestCallback2;
import unnamed.StringListAdapter;
import unnamed.ToastUtils;

/**
 * The activity is the callback handed to both request helpers in initData; list responses come
 * back through onFirstResult and onSecondResult, errors through onError and onFailure, and
 * progress through onStatus.
 */
public class PromotionSelectionActivity extends BaseActivity implements RequestCallback2, ListCallback {

    /**
     * Created anew each time the calendar opens; the grid's touch listener feeds it events so
     * FlingListener can turn horizontal swipes into month changes.
     */
    private GestureDetector mGestureDetector = null;
    private CalendarAdapter mCalendarAdapter = null;
    private ViewFlipper mFlipper = null;
    /**
     * Replaced by a new GridView on every call to detachAppContext, so it always refers to the
     * page most recently built for the flipper.
     */
    private GridView mCalendarGrid = null;
    /**
     * Static, so both offsets are shared by every instance. Opening the calendar or picking a date
     * resets them to 0.
     */
    private static int monthOffset = 0;
    private static int yearOffset = 0;

    /**
     * Parsed from mSelectedDate in restartActivity and passed unchanged to every CalendarAdapter,
     * so month navigation is expressed only through the static offsets.
     */
    private int mYear = 0;
    private int mMonth = 0;
    private int mDay = 0;
    private String mSelectedDate = "";
    /**
     * Base index used by the arrow buttons; the new month page is inserted into the flipper at
     * monthIndex + 1.
     */
    private int monthIndex = 0;

    private TextView mCurrentMonthView;
    private ImageView mPrevMonthView, mNextMonthView;

    @BindView(R.id.tv_promotion_type)
    TextView mTvPromotionType;
    @BindView(R.id.tv_promotion_works)
    TextView mTvPromotionWorks;
    @BindView(R.id.tv_promotion_time)
    TextView mTvPromotionTime;
    /**
     * -1 means nothing chosen yet. The type id becomes 0, 1 or 2 in showTypePopup, and the work id
     * is taken from the tapped row in showWorksPopup.
     */
    private int mPromotionTypeId = -1;
    private int mPromotionWorkId = -1;
    private ApiErrorHandler mPromotionPresenter;
    /**
     * Sends the article list requests, with request id 1 for the first page and 2 for each further
     * page.
     */
    private Dispatcher mWorksPresenter;
    /**
     * One-based page number: loadFirstPage sets it to 1 and loadNextPage increments it before each
     * request.
     */
    private int pageIndex;
    /**
     * Mirrors the loading flag from onStatus for request ids other than 30; while true,
     * loadNextPage sends nothing, which stops scroll events from stacking page requests.
     */
    private boolean mLoading;
    private PromotionSelectionWorksAdapter mWorksAdapter;
    /**
     * Backing list shared with the works adapter; onFirstResult replaces its contents and
     * onSecondResult appends, and item taps index into it directly.
     */
    private List<PromotionWorksBean.DataBean.RowsBean> mWorks = new ArrayList<>();
    /**
     * Held in a field because the grid's item click handler, built separately in detachAppContext,
     * must dismiss it after a valid date is chosen.
     */
    private PopupWindow mCalendarPopup;

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_promotion_selection;
    }

    @Override
    protected void initData() {
        // Both helpers take this activity as callback and must exist before any click can reach
        // loadFirstPage.
        mPromotionPresenter = new ApiErrorHandler(activityContext, this);
        mWorksPresenter = new NetworkErrorHandler(activityContext, this);
        initViews();
    }

    private void initViews() {
        Intent intent = getIntent();
        // The array uses the same slot order initBehaviors writes: type label, type id, work
        // title, work id, time. The id slots go through Integer.valueOf, so a non-numeric value
        // there throws NumberFormatException.
        if (intent.getStringArrayExtra("promotion_selection_result") != null) {
            String[] result = intent.getStringArrayExtra("promotion_selection_result");
            mTvPromotionType.setText(result[0]);
            mPromotionTypeId = Integer.valueOf(result[1]);
            mTvPromotionWorks.setText(result[2]);
            mPromotionWorkId = Integer.valueOf(result[3]);
            mTvPromotionTime.setText(result[4]);
        }
    }

    @Override
    protected void initWidgets() {
        setTitleText("推广选择");
    }

    @Override
    protected void initListeners() {

    }

    /**
     * Returns the date text that last opened the calendar, either the time field or today; a
     * tapped date updates only the time field, not this value.
     */
    public String getSelectedDate() {
        return mSelectedDate;
    }

    @OnClick({R.id.tv_save, R.id.tv_promotion_type, R.id.tv_promotion_works, R.id.tv_promotion_time, R.id.iv_title_search})
    @Nullable
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_promotion_type:
                // These labels are the only values showTypePopup maps to type ids.
                List<String> types = new ArrayList<>();
                types.add("H5");
                types.add("资讯");
                types.add("视频");
                showTypePopup(types, mTvPromotionType);
                break;
            case R.id.tv_promotion_works:
                // The works request sends mPromotionTypeId, so a type must be chosen first; an
                // empty type field only shows a toast.
                String type = mTvPromotionType.getText().toString().trim();
                if (!TextUtils.isEmpty(type)) {
                    loadFirstPage();
                } else {
                    ToastUtils.show("请选择推广类型");
                }
                break;
            case R.id.tv_promotion_time:
                // Opens the calendar popup anchored under the time field.
                restartActivity();
                break;
            case R.id.tv_save:
                // Validates and, if complete, returns the selection to the caller.
                initBehaviors();
                break;
            case R.id.iv_title_search:
                ActivityNavigator.startActivity(PromotionSelectionActivity.this, SearchRedesignActivity.class, null);
                break;
            default:
                break;
        }
    }

    /**
     * Checks type, then work, then time, and toasts for the first empty one. Only the visible
     * texts are checked, not the ids. When all three are filled, the activity finishes with result
     * code 2 and a bundle holding the array initViews expects.
     */
    private void initBehaviors() {
        String promotionType = mTvPromotionType.getText().toString().trim();
        String workTitle = mTvPromotionWorks.getText().toString().trim();
        String time = mTvPromotionTime.getText().toString().trim();
        if (TextUtils.isEmpty(promotionType)) {
            ToastUtils.show("请选择推广类型");
        } else if (TextUtils.isEmpty(workTitle)) {
            ToastUtils.show("请选择推广作品");
        } else if (TextUtils.isEmpty(time)) {
            ToastUtils.show("请选择推广时间");
        } else {
            Bundle bundle = new Bundle();
            bundle.putStringArray("promotion_selection_result", new String[]{
                    promotionType,
                    String.valueOf(mPromotionTypeId),
                    workTitle,
                    String.valueOf(mPromotionWorkId),
                    time});
            ActivityNavigator.finishWithResult(this, bundle, 2);
        }
    }

    /**
     * Shows the given labels in a 230 by 105 dp popup under the anchor. Tapping an item sets the
     * type text and id, clears the chosen work, and closes the popup.
     */
    public void showTypePopup(final List<String> items, View anchor) {
        // 加载弹出框的布局
        View popupView = getLayoutInflater().inflate(R.layout.select_promotion_popupwindow, null);
        ListView listView = (ListView) popupView.findViewById(R.id.list_view);
        /** 设置适配器 */
        listView.setAdapter(new StringListAdapter(PromotionSelectionActivity.this, items));

        // 创建PopupWindow对象，其中：
        // 第一个参数是用于PopupWindow中的View，第二和第三个参数分别是PopupWindow的宽度和高度
        final PopupWindow popupWindow = new PopupWindow(popupView, DensityUtils.dp2px(PromotionSelectionActivity.this, 230.0F), DensityUtils.dp2px(PromotionSelectionActivity.this, 105.0F));

        // 设置PopupWindow的背景
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F8F8F8")));
        // 设置PopupWindow能否获得焦点
        popupWindow.setFocusable(true);
        // 设置点击PopupWindow外部时可关闭
        popupWindow.setOutsideTouchable(true);
        // 刷新状态
        popupWindow.update();
        // 在锚点下方显示PopupWindow
        popupWindow.showAsDropDown(anchor);
        /** 处理item的点击事件 */
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Logger.d("" + items.get(position));
                String tableTitle = items.get(position);
                mTvPromotionType.setText(tableTitle);
                // The work was chosen for the previous type, so its title and id are cleared
                // together and must be picked again.
                mTvPromotionWorks.setText("");
                mPromotionWorkId = -1;
                // Label to id mapping: "H5" gives 1, "资讯" gives 0, "视频" gives 2. Any other label
                // leaves the previous id in place.
                if (tableTitle.equals("H5")) mPromotionTypeId = 1;
                if (tableTitle.equals("资讯")) mPromotionTypeId = 0;
                if (tableTitle.equals("视频")) mPromotionTypeId = 2;
                popupWindow.dismiss();
            }
        });

    }

    /**
     * Builds a new popup and adapter over the shared mWorks list on each call. When
     * MyScrollListener reports onLoadMore, loadNextPage appends rows to mWorks, and onSecondResult
     * refreshes this adapter.
     */
    public void showWorksPopup(final TextView anchor) {
        // 加载弹出框的布局
        View popupView = getLayoutInflater().inflate(R.layout.select_promotion_works_popupwindow, null);
        RecyclerView mRecyclerView = (RecyclerView) popupView.findViewById(R.id.rv_promotion_works);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Stored in the field so onSecondResult can notify this adapter of appended rows.
        mWorksAdapter = new PromotionSelectionWorksAdapter(mWorks);
        mRecyclerView.setAdapter(mWorksAdapter);
        mRecyclerView.addOnScrollListener(new MyScrollListener() {
            @Override
            public void onLoadMore() {
                loadNextPage();
            }
        });
        // 第二和第三个参数分别是PopupWindow的宽度和高度
        final PopupWindow popupWindow = new PopupWindow(popupView, DensityUtils.dp2px(PromotionSelectionActivity.this, 230.0F), DensityUtils.dp2px(PromotionSelectionActivity.this, 105.0F));
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F8F8F8")));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // 刷新状态
        popupWindow.update();
        // 在锚点下方显示PopupWindow
        popupWindow.showAsDropDown(anchor);
        /** 处理item的点击事件 */
        mWorksAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The adapter was built on mWorks, so the tapped position indexes the same list.
                mPromotionWorkId = mWorks.get(position).getId();
                anchor.setText(mWorks.get(position).getTitle());
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Opens the calendar popup. The start date is the time field's text if set, otherwise today
     * formatted as "yyyy-M-d", the same unpadded year-month-day form that grid taps write back.
     * That keeps split("-") yielding year, month and day in slots 0 to 2; text in another shape
     * would make parseInt throw.
     */
    private void restartActivity() {

        String time = mTvPromotionTime.getText().toString();
        if (TextUtils.isEmpty(time) || time.equals("")) {
            Date date = new Date();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-M-d");
            mSelectedDate = simpleDateFormat.format(date);
        } else {
            mSelectedDate = time;
        }

        mYear = Integer.parseInt(mSelectedDate.split("-")[0]);
        mMonth = Integer.parseInt(mSelectedDate.split("-")[1]);
        mDay = Integer.parseInt(mSelectedDate.split("-")[2]);

        View contentView = getLayoutInflater().inflate(R.layout.calendar, null);
        mCurrentMonthView = (TextView) contentView.findViewById(R.id.currentMonth);
        mPrevMonthView = (ImageView) contentView.findViewById(R.id.prevMonth);
        mNextMonthView = (ImageView) contentView.findViewById(R.id.nextMonth);

        mPrevMonthView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPrevMonth(monthIndex);
            }
        });

        mNextMonthView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNextMonth(monthIndex);
            }
        });

        // A new detector per opening, bound to a new FlingListener, so swipes on this popup's
        // grids change its month.
        mGestureDetector = new GestureDetector(this, new FlingListener());
        mFlipper = (ViewFlipper) contentView.findViewById(R.id.flipper);
        mFlipper.removeAllViews();
        // The offsets are static and can still hold values from an earlier browse, so they are
        // zeroed before the first page is built.
        monthOffset = 0;
        yearOffset = 0;
        mCalendarAdapter = new CalendarAdapter(this, mSelectedDate, getResources(), monthOffset, yearOffset, mYear, mMonth, mDay);
        // Must run before setAdapter because it assigns the fresh GridView to mCalendarGrid.
        detachAppContext();
        mCalendarGrid.setAdapter(mCalendarAdapter);
        mFlipper.addView(mCalendarGrid, 0);
        bindMonthTitle(mCurrentMonthView);
        // Width is fixed at 230 dp and height wraps the grid, so the popup fits the month's rows.
        mCalendarPopup = new PopupWindow(contentView, DensityUtils.dp2px(PromotionSelectionActivity.this, 230.0F), WindowManager.LayoutParams.WRAP_CONTENT);
        mCalendarPopup.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F8F8F8")));
        mCalendarPopup.setFocusable(true);
        mCalendarPopup.setOutsideTouchable(true);
        // 刷新状态
        mCalendarPopup.update();
        // 在锚点下方显示PopupWindow
        mCalendarPopup.showAsDropDown(mTvPromotionTime);
    }

    /**
     * Moves one month forward. It increments monthOffset, builds a new grid and adapter, inserts
     * the grid after the current page, slides left to it, then removes the old page at index 0.
     * Called from a fling with index 0: the new grid goes to position 1, showNext displays it, and
     * the removal leaves one child in the flipper.
     */
    private void showNextMonth(int index) {
        detachAppContext();
        monthOffset++;
        mCalendarAdapter = new CalendarAdapter(this, mSelectedDate, getResources(), monthOffset, yearOffset, mYear, mMonth, mDay);
        mCalendarGrid.setAdapter(mCalendarAdapter);
        bindMonthTitle(mCurrentMonthView);
        mFlipper.addView(mCalendarGrid, index + 1);
        mFlipper.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.push_left_in));
        mFlipper.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.push_left_out));
        mFlipper.showNext();
        // Dropping the old page keeps the flipper at a single child, so the next insert at index +
        // 1 works the same way.
        mFlipper.removeViewAt(0);
    }

    /**
     * Mirror of showNextMonth. It decrements monthOffset and slides right. With two children and
     * child 0 displayed, showPrevious wraps around to the new page at index 1, and removing child
     * 0 again leaves one page.
     */
    private void showPrevMonth(int index) {
        detachAppContext();
        monthOffset--;
        mCalendarAdapter = new CalendarAdapter(this, mSelectedDate, getResources(), monthOffset, yearOffset, mYear, mMonth, mDay);
        mCalendarGrid.setAdapter(mCalendarAdapter);
        bindMonthTitle(mCurrentMonthView);
        mFlipper.addView(mCalendarGrid, index + 1);
        mFlipper.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.push_right_in));
        mFlipper.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.push_right_out));
        mFlipper.showPrevious();
        mFlipper.removeViewAt(0);
    }

    class FlingListener extends GestureDetector.SimpleOnGestureListener {

        private FlingListener() {
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            boolean result = true;
            // Only horizontal travel counts, compared with 120 px; velocity is ignored. For a
            // start x of 400 and an end x of 250 the difference is 150, which is over 120, so the
            // next month is shown. A difference below -120 shows the previous month, and anything
            // between returns false so the touch stays a tap.
            if (e1.getX() - e2.getX() > 120) {
                showNextMonth(0);
            } else if (e1.getX() - e2.getX() < -120) {
                showPrevMonth(0);
            } else {
                result = false;
            }
            return result;
        }
    }

    /**
     * The title is the adapter's current year, "年", its current month, "月" and a tab, so it
     * follows the offset month rather than mMonth.
     */
    public void bindMonthTitle(TextView currentMonth) {
        StringBuffer textDate = new StringBuffer();
        textDate.append(mCalendarAdapter.getCurrentYear())
                .append("年")
                .append(mCalendarAdapter.getCurrentMonth())
                .append("月").append("\t");
        currentMonth.setText(textDate);
    }

    /**
     * Builds a new 7-column GridView into mCalendarGrid. Its touch events are routed to
     * mGestureDetector and its item taps pick a date. mGestureDetector must already be set, which
     * restartActivity does before its first call here.
     */
    private void detachAppContext() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Display display = getWindowManager().getDefaultDisplay();
        int displayWidth = display.getWidth();
        int displayHeight = display.getHeight();
        mCalendarGrid = new GridView(this);
        mCalendarGrid.setNumColumns(7);
        mCalendarGrid.setColumnWidth(40);
        if (displayWidth == 720 && displayHeight == 1280) {
            mCalendarGrid.setColumnWidth(40);
        }
        mCalendarGrid.setGravity(Gravity.CENTER_VERTICAL);
        mCalendarGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
        mCalendarGrid.setVerticalSpacing(1);
        mCalendarGrid.setHorizontalSpacing(1);
        mCalendarGrid.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning the detector's result lets a recognised fling consume the touch.
                return mGestureDetector.onTouchEvent(event);
            }
        });
        mCalendarGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int startPosition = mCalendarAdapter.getStartPosition();
                int endPosition = mCalendarAdapter.getEndPosition();
                // A tap counts only if position + 7 is at least the adapter's start position and
                // position is at most its end position minus 7. With a start of 10 and an end of
                // 40, positions 3 through 33 are accepted and the rest are ignored.
                if (startPosition <= (position + 7) && position <= (endPosition - 7)) {
                    // The cell text is split on the first "." and the part before it is used as
                    // the day number.
                    String scheduleDay = mCalendarAdapter.getDateAt(position).split("\\.")[0];
                    String scheduleYear = mCalendarAdapter.getCurrentYear();
                    String scheduleMonth = mCalendarAdapter.getCurrentMonth();
                    // Offsets reset only when the tapped date is accepted.
                    String selectedDate = scheduleYear + "-" + scheduleMonth + "-" + scheduleDay;
                    // DateUtil.isNotPast decides. A past date shows a toast and leaves the popup
                    // open, with the offsets unchanged.
                    if (DateUtil.isNotPast(selectedDate)) {
                        monthOffset = 0;
                        yearOffset = 0;
                        mTvPromotionTime.setText(selectedDate);
                        mCalendarPopup.dismiss();
                    } else ToastUtils.show("不能选择过去日期");
                    Logger.d("onItemClick---->:" + scheduleYear + "-" + scheduleMonth + "-" + scheduleDay);
                }
            }
        });
        mCalendarGrid.setLayoutParams(params);
    }

    @Override
    public void requestData(int requestId) {

    }

    @Override
    public void onResult(int requestId, String errorMessage) {

    }

    @Override
    public void loadFirstPage() {
        if (!NetworkUtils.isNetworkAvailable(activityContext)) {
            ToastUtils.show("网络不给力");
        } else {
            pageIndex = 1;
            Map<String, String> params = new HashMap<>();
            params.put("Title", "");//标题
            params.put("Article_type", String.valueOf(mPromotionTypeId));//文章类别ID
            params.put("Check_status", "");//审核状态
            params.put("Show", "");//主页显示
            params.put("Commend", "");//推荐
            params.put("PageIndex", String.valueOf(pageIndex));//页码
            params.put("PageCount", "20");//每页数量
            params.put("OrderByValue", "create_datetime");//排序字段
            params.put("OrderBy", "desc");//排序
            mWorksPresenter.dispatch(1, activityContext, ApiConstants.ApiEndpoints.ARTICLE_LIST, params);
        }
    }

    @Override
    public void onFirstResult(int requestId, String responseStr) {
        Logger.d("得到刷新的结果---->:" + responseStr);
        PromotionWorksBean promotionWorksBean = GsonUtil.fromJson(responseStr, PromotionWorksBean.class);
        PromotionWorksBean.DataBean data = promotionWorksBean.getData();
        mWorks.clear();
        if (data != null && data.getRows() != null && data.getRows().size() > 0) {
            int workSize = data.getRows().size();
            for (int i = 0; i < workSize; i++) {
                PromotionWorksBean.DataBean.RowsBean rowsBean = data.getRows().get(i);
                mWorks.add(rowsBean);
            }
            showWorksPopup(mTvPromotionWorks);
            if (mWorksAdapter != null) mWorksAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void loadNextPage() {
        if (!mLoading) {
            if (!NetworkUtils.isNetworkAvailable(activityContext)) {
                ToastUtils.show("网络不给力");
            } else {
                pageIndex++;
                Map<String, String> params = new HashMap<>();
                params.put("Title", "");//标题
                params.put("Article_type", String.valueOf(mPromotionTypeId));//文章类别ID
                params.put("Check_status", "");//审核状态
                params.put("Show", "");//主页显示
                params.put("Commend", "");//推荐
                params.put("PageIndex", String.valueOf(pageIndex));//页码
                params.put("PageCount", "20");//每页数量
                params.put("OrderByValue", "create_datetime");//排序字段
                params.put("OrderBy", "desc");//排序
                mWorksPresenter.dispatch(2, activityContext, ApiConstants.ApiEndpoints.ARTICLE_LIST, params);
            }

        }
    }

    @Override
    public void onSecondResult(int requestId, String responseStr) {
        Logger.d("得到加载更多的结果---->:" + responseStr);
        PromotionWorksBean promotionWorksBean = GsonUtil.fromJson(responseStr, PromotionWorksBean.class);
        PromotionWorksBean.DataBean data = promotionWorksBean.getData();
        if (data != null && data.getRows() != null && data.getRows().size() > 0) {
            int workSize = data.getRows().size();
            for (int i = 0; i < workSize; i++) {
                PromotionWorksBean.DataBean.RowsBean rowsBean = data.getRows().get(i);
                mWorks.add(rowsBean);
            }
            if (mWorksAdapter != null) mWorksAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(int requestId, String errorMessage) {
        ToastUtils.show(errorMessage);
    }

    @Override
    public void onFailure(int requestId, String errorMessage) {
        ToastUtils.show(errorMessage);
    }

    @Override
    public void onStatus(int requestId, boolean isLoading) {
        if (30 != requestId) {
            mLoading = isLoading;
        }
        if (isLoading) {
            showLoading("数据请求中...", true);
        } else {
            dismissLoading();
        }
    }
}
