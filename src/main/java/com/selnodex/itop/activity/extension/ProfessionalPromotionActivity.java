/*
 * Collects a promotion request (type, work, fee, forward and read counts, date range, channel)
 * and, once every required value is present, hands them in a Bundle to
 * SelectionProfessionanPromotionActivity. An edit extra in the intent prefills every field and the
 * numeric date parts. Works are paged: loadFirstPage and loadNextPage request article pages,
 * onFirstResult replaces the shared works list, and onSecondResult appends to it. The channel list
 * is requested and handled under code 137, and the date range comes from a calendar popup whose
 * outcome arrives as an event tagged "professional_promotion_calendar". A type must be chosen
 * before works can load, and changing the type clears the chosen work.
 */
package com.selnodex.itop.activity.extension;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.adapter.PromotionSelectionWorksAdapter;
import com.selnodex.itop.base.BaseActivity;
import com.selnodex.itop.listener.MyScrollListener;
import com.selnodex.itop.model.GetChannelTagListBean;
import com.selnodex.itop.model.PostResult;
import com.selnodex.itop.model.PromotionWorksBean;
import com.selnodex.itop.model.ProorderGetPageListBean;
import com.selnodex.itop.utils.calendar.MonthTimeAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiConstants;
import unnamed.ApiErrorHandler;
import unnamed.CalendarDate;
import unnamed.CalendarMonth;
import unnamed.CalendarSelector;
import unnamed.DensityUtils;
import unnamed.DensityUtils;
import unnamed.Dispatcher;
import unnamed.ActivityNavigator;
import unnamed.NetworkErrorHandler;
import unnamed.NetworkUtils;
import unnamed.PageLoader;
import unnamed.PriceFormatter;
import unnamed.SimpleStringAdapter;
import unnamed.GsonUtil;
import unnamed.RequestCallback2;
import unnamed.SimpleTextWatcher;
import unnamed.StringUtil;
import unnamed.ToastUtils;

/**
 * 专业推广
 */
public class ProfessionalPromotionActivity extends BaseActivity implements RequestCallback2,
        PageLoader {
    @BindView(R.id.iv_agree1) ImageView mIvAgree1;
    @BindView(R.id.ll_agree1) LinearLayout mLlAgree1;
    @BindView(R.id.iv_agree2) ImageView mIvAgree2;
    @BindView(R.id.ll_agree2) LinearLayout mLlAgree2;
    @BindView(R.id.iv_agree3) ImageView mIvAgree3;
    @BindView(R.id.ll_agree3) LinearLayout mLlAgree3;
    /**
     * Submit checks this text, not worksId, to decide whether a work has been chosen.
     */
    @BindView(R.id.tv_promotion_works) TextView mTvPromotionWorks;
    @BindView(R.id.et_forwarding_quantity) EditText mEtForwardingQuantity;
    @BindView(R.id.et_forwarding_number) EditText mEtForwardingNumber;
    @BindView(R.id.et_read_number) EditText mEtReadNumber;
    @BindView(R.id.tv_promotion_time) TextView mTvPromotionTime;

    @BindView(R.id.tv_promotion_channel) TextView mTvPromotionChannel;

    /**
     * Set from CalendarSelector in initBehaviors and read in onEvent, so a calendar event is only
     * handled after initBehaviors has created calendarAdapter.
     */
    private CalendarDate startDate;
    private CalendarDate endDate;
    private MonthTimeAdapter calendarAdapter;
    private PopupWindow calendarPopup;

    private Dispatcher requestPresenter;
    private ApiErrorHandler channelPresenter;
    private PromotionSelectionWorksAdapter worksAdapter;
    /**
     * loadFirstPage resets it to 1, and loadNextPage increments it before each request.
     */
    private int pageIndex; //当前加载的数据是第几页

    /**
     * loadNextPage sends a request only while this is false.
     */
    private boolean noMoreData;//是否没有更多的数据
    /**
     * Handed to every PromotionSelectionWorksAdapter by reference, so clearing or appending here
     * followed by notifyDataSetChanged updates the open popup.
     */
    private List<PromotionWorksBean.DataBean.RowsBean> works = new ArrayList<>();

    /**
     * -1 means no type chosen yet, and both the works button and submit refuse to go on in that
     * state.
     */
    private int promotionType = -1;//推广类型 0自媒体账号，1公众号文章，2转发附近蜂群
    private int worksId = -1;//作品Id
    private String startDateText;//开始时间
    private String endDateText;//结束时间

    public static final int REQUEST_SELECTION = 1;
    /**
     * In each of these declarations only the second variable is initialised to -1; the start parts
     * begin at 0, which is the same pair of defaults onEvent restores when only a start day has
     * been picked.
     */
    private int startYear, endYear = -1;
    private int startMonth, endMonth = -1;
    private int startDay, endDay = -1;
    private int startWeek, endWeek = -1;
    private int marketingId = -1;//自媒体营销号id
    /**
     * Stays -1 unless the screen was opened with edit data, and is sent as order_Id either way.
     */
    private int orderId = -1;//专业推广订单id 编辑时用到
    public static final String EXTRA_EDIT_DATA_KEY = "edit_data_key";

    //渠道标签字段
    private Integer channelId = -1;
    @Override protected boolean isEventBusEnabled() {
        return true;
    }

    @Override public void onEvent(PostResult result) {
        super.onEvent(result);
        // Only the calendar tag is handled here; every other event is left to the base class.
        if (result.getTag().equals("professional_promotion_calendar")) {
            //从日历界面选择了时间
            if (calendarAdapter != null) {
                calendarAdapter.notifyDataSetChanged();
                Logger.d(
                        "onEvent---->:" + "推广开始:" + startDate.getMonth() + "月" + startDate.getDay() + "日\n");
                // An end day of -1 means only the start has been picked so far: the text is
                // cleared and all parts return to their defaults, and the popup stays open for the
                // second pick.
                if (endDate.getDay() == -1) {
                    mTvPromotionTime.setText("");
                    startYear = 0;
                    startMonth = 0;
                    startDay = 0;
                    startWeek = 0;
                    endYear=-1;
                     endMonth=-1;
                     endDay=-1;
                     endWeek=-1;
                } else {
                    startYear = startDate.getYear();
                    startMonth = startDate.getMonth();
                    startDay = startDate.getDay();
                    startWeek = startDate.getWeek();

                    endYear = endDate.getYear();
                    endMonth = endDate.getMonth();
                    endDay = endDate.getDay();
                    endWeek = endDate.getWeek();


                    // Parts are joined without zero padding, so a single-digit month or day
                    // appears as one digit; initViews later splits this form back on "-".
                    startDateText = startDate.getYear() + "-" + startDate.getMonth() + "-" + startDate.getDay();
                    endDateText = endDate.getYear() + "-" + endDate.getMonth() + "-" + endDate.getDay();
                    mTvPromotionTime.setText(startDateText + " 至 " + endDateText);
                    // The popup closes and the window brightness is restored only once both ends
                    // of the range are set.
                    if (calendarPopup != null) {
                        calendarPopup.dismiss();
                        setWindowAlpha(1f);
                    }
                }
            }
        }
    }

    @Override protected void initData() {
        // Both handlers are created before initViews so they exist before any click can trigger a
        // request.
        requestPresenter = new NetworkErrorHandler(this, this);
        channelPresenter = new ApiErrorHandler(this, this);
        setTitleText("发布推广需求");
        initViews();
    }

    private void initViews() {
        Intent intent = getIntent();
        // Present only when editing an existing order; without it every field keeps its default
        // and the form starts empty.
        ProorderGetPageListBean.DataBean.RowsBean currentData = intent.getParcelableExtra(
                EXTRA_EDIT_DATA_KEY);
        if (currentData != null) {
            promotionType = currentData.getOrder_type();
            orderId = currentData.getId();
            // Type codes map to icons as 0 to the second icon, 1 to the first and 2 to the third,
            // matching the cases in onViewClicked.
            if (promotionType == 0) {
                //自媒体账号
                setAgreeSelected(mIvAgree2);
            } else if (promotionType == 1) {
                //公众号文章
                setAgreeSelected(mIvAgree1);
            } else if (promotionType == 2) {
                //转发附近蜂群
                setAgreeSelected(mIvAgree3);
            }
            //营销id
            marketingId = currentData.getMarkting_id();
            //文章id
            worksId = currentData.getArticle_id();
            mTvPromotionWorks.setText(currentData.getTitle());
            // The stored amount passes through PriceFormatter.formatPrice before it is shown as
            // the fee.
            mEtForwardingQuantity.setText(PriceFormatter.formatPrice(currentData.getAmount()));
            mEtForwardingNumber.setText(String.valueOf(currentData.getForward_number()));
            mEtReadNumber.setText(String.valueOf(currentData.getBrowse_number()));
            //渠道
            channelId=currentData.getChannel_id();
            if (!TextUtils.isEmpty(currentData.getChannel_name())){
                mTvPromotionChannel.setText(currentData.getChannel_name());
                Logger.d(
                        "getIntentData---->:" + currentData.getChannel_name());
            }
            Logger.d(
                    "getIntentData---->:" +  currentData.getChannel_name());

            // The formatted dates are split on "-" to recover year, month and day for preselecting
            // the calendar; with fewer than three parts the matching fields keep their defaults,
            // and a non-numeric part makes Integer.valueOf throw NumberFormatException.
            startDateText= PriceFormatter.formatDate(currentData.getBegin_datetime());
            endDateText= PriceFormatter.formatDate(currentData.getEnd_datetime());
            String timeText=startDateText+" 至 "+endDateText;
            mTvPromotionTime.setText(timeText);
            List<String> startTimes = PriceFormatter.split(startDateText, "-");
            if (startTimes.size() >= 3) {
                startYear = Integer.valueOf(startTimes.get(0));
                startMonth = Integer.valueOf(startTimes.get(1));
                startDay = Integer.valueOf(startTimes.get(2));
            }
            List<String> endTimes = PriceFormatter.split(endDateText, "-");
            if (endTimes.size() >= 3) {
                endYear = Integer.valueOf(endTimes.get(0));
                endMonth = Integer.valueOf(endTimes.get(1));
                endDay = Integer.valueOf(endTimes.get(2));
            }
            // Week values come from the same date text so the calendar receives all four parts of
            // each end.
            startWeek = PriceFormatter.getDayOfWeek(startDateText);
            endWeek = PriceFormatter.getDayOfWeek(endDateText);

        }
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_professional_promotion;
    }

    @Override protected void initWidgets() {
    }

    /**
     * Only the fee field is watched; the two count fields accept any input.
     */
    @Override protected void initListeners() {
        //文本监听
        mEtForwardingQuantity.addTextChangedListener(quantityWatcher);
    }

    @Nullable @OnClick({
            R.id.iv_agree1, R.id.ll_agree1, R.id.iv_agree2, R.id.ll_agree2, R.id.iv_agree3,
            R.id.ll_agree3, R.id.tv_promotion_works, R.id.tv_promotion_time, R.id.tv_promotion_channel, R.id.btn_submit
    }) public void onViewClicked(View view) {
        // Each option's icon and row share a case, so either one selects the option.
        switch (view.getId()) {
            case R.id.iv_agree1:
            case R.id.ll_agree1:
                //公众号文章
                setAgreeSelected(mIvAgree1);
                // The work list is filtered by Article_type, which is this value, so a work picked
                // under another type is cleared and must be chosen again.
                promotionType = 1;
                //清除已选文章数据
                mTvPromotionWorks.setText("");
                worksId = -1;
                break;
            case R.id.iv_agree2:
            case R.id.ll_agree2:
                //自媒体账号推广
                setAgreeSelected(mIvAgree2);
                promotionType = 0;
                //清除已选文章数据
                mTvPromotionWorks.setText("");
                worksId = -1;
                break;
            case R.id.iv_agree3:
            case R.id.ll_agree3:
                //转发蜂群推广
                setAgreeSelected(mIvAgree3);
                promotionType = 2;
                //清除已选文章数据
                mTvPromotionWorks.setText("");
                worksId = -1;
                break;
            case R.id.tv_promotion_works:
                //选择作品
                if (promotionType != -1) {
                    loadFirstPage();
                } else {
                    ToastUtils.show("请选择推广类型");
                }
                break;
            case R.id.tv_promotion_time:
                //时间设置
                initBehaviors();
                break;
            case R.id.tv_promotion_channel:
                //选择渠道
                requestData(137);
                break;
            case R.id.btn_submit:
                //提交
                if (promotionType == -1) {
                    ToastUtils.show("请选择推广类型");
                    return;
                }
                String workName=mTvPromotionWorks.getText().toString().trim();
                if (TextUtils.isEmpty(workName)){
                    ToastUtils.show("请选择推广作品");
                    return;
                }
                String forwardingQuantity = mEtForwardingQuantity.getText().toString().trim();
                if (TextUtils.isEmpty(forwardingQuantity)) {
                    ToastUtils.show("请输入推广费用");
                    return;
                } else if(Double.valueOf(forwardingQuantity)<=0||forwardingQuantity.equals("0.")){
                    ToastUtils.show("推广费用不能为0元");
                    return;
                }
                String forwardingNumber = mEtForwardingNumber.getText().toString().trim();
                // An empty forward or read count is sent as "0" instead of blocking submission.
                if (TextUtils.isEmpty(forwardingNumber)) {
                    forwardingNumber = "0";
                }
                String readNumber = mEtReadNumber.getText().toString().trim();
                if (TextUtils.isEmpty(readNumber)) {
                    readNumber = "0";
                }
                // A missing time or channel shows a toast and falls through to break, so nothing
                // is started.
                if (TextUtils.isEmpty(startDateText) || TextUtils.isEmpty(endDateText)) {
                    ToastUtils.show("请设置推广时间");
                } else if(TextUtils.isEmpty(mTvPromotionChannel.getText().toString().trim())||channelId==-1){
                    ToastUtils.show("请设置推广渠道");
                }else {
                    // Type, work, fee, counts and dates are passed as strings, while the
                    // marketing, order and channel ids are passed as ints.
                    Bundle args = new Bundle();
                    args.putString("promotion_type", String.valueOf(promotionType));
                    args.putString("works_id", String.valueOf(worksId));
                    args.putString("forwarding_quantity", forwardingQuantity);
                    args.putString("forwarding_number", forwardingNumber);
                    args.putString("read_number", readNumber);
                    args.putString("start_date", startDateText);
                    args.putString("stop_date", endDateText);
                    args.putInt("markting_id", marketingId);
                    args.putInt("order_Id", orderId);
                    args.putInt("promotion_channel_id",channelId );
                    // Started with REQUEST_SELECTION; onActivityResult finishes this screen when
                    // the next screen returns a result code equal to that value.
                    ActivityNavigator.startActivity(ProfessionalPromotionActivity.this,
                            SelectionProfessionanPromotionActivity.class, args, REQUEST_SELECTION, false);
                }
                break;
        }
    }

    /**
     * 保证互斥，选择哪个就让哪个为选中，其余都为不选的状态
     */
    private void setAgreeSelected(ImageView view) {
        // All three icons are cleared before one is selected, so exactly one option appears
        // selected at a time.
        mIvAgree1.setSelected(false);
        mIvAgree2.setSelected(false);
        mIvAgree3.setSelected(false);

        view.setSelected(true);
    }
    /**
     * Only code 137 is handled; any other code sends nothing.
     */
    @Override public void requestData(int requestCode) {
        switch (requestCode) {
            case 137:
                //获取推广渠道
                HashMap<String, String> params = new HashMap<>();
                // The channel list request carries an empty parameter map.
                channelPresenter.sendParams(requestCode, activityContext,
                        ApiConstants.ApiEndpoints.GET_CHANNEL_TAG_LIST, params);
                break;
        }
    }

    @Override public void onResult(int requestCode, String result) {
        switch(requestCode){
            case 137:
                //获取推广渠道
                GetChannelTagListBean bean=GsonUtil.fromJson(result,
                        GetChannelTagListBean.class);
                // The parsed data list goes straight to showChannelPopup, which loops over it to
                // build the names and ids.
                showChannelPopup(bean.getData(),mTvPromotionChannel);
                break;
        }
    }

    /**
     * 第一页，下拉刷新的数据
     */
    @Override public void loadFirstPage() {
        // With no network a toast is shown, and neither pageIndex nor works changes.
        if (!NetworkUtils.isNetworkAvailable(activityContext)) {
            ToastUtils.show("网络不给力");
        } else {
            // Requests page 1 with 20 rows, newest create_datetime first, filtered only by
            // Article_type; the other filters are sent empty.
            pageIndex = 1;
            Map<String, String> map = new HashMap<>();
            map.put("Title", "");
            map.put("Article_type", String.valueOf(promotionType));
            map.put("Check_status", "");
            map.put("Show", "");
            map.put("Commend", "");
            map.put("PageIndex", String.valueOf(pageIndex));
            map.put("PageCount", "20");
            map.put("OrderByValue", "create_datetime");
            map.put("OrderBy", "desc");
            requestPresenter.dispatch(1, activityContext, ApiConstants.ApiEndpoints.GET_ARTICLE_PAGE_LIST, map);
        }
    }

    @Override public void onFirstResult(int requestCode, String result) {
        Logger.d("得到刷新的结果---->:" + result);

        PromotionWorksBean bean = GsonUtil.fromJson(result, PromotionWorksBean.class);
        PromotionWorksBean.DataBean data = bean.getData();
        // The list is cleared before the rows are checked, so an empty response empties it and
        // opens no popup.
        works.clear();
        if (data != null && data.getRows() != null && data.getRows().size() > 0) {
            for (int i = 0, size = data.getRows().size(); i < size; i++) {
                PromotionWorksBean.DataBean.RowsBean bean1 = data.getRows().get(i);
                works.add(bean1);
            }
            // Each non-empty first page opens a new popup with a new adapter over the same works
            // list.
            showWorksPopup(mTvPromotionWorks);
            if (worksAdapter != null) {
                worksAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 显示作品列表
     */
    public void showWorksPopup(final TextView anchor) {
        View contentView =
                getLayoutInflater().inflate(R.layout.select_promotion_works_popupwindow, null);
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.rv_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // worksAdapter always points to the adapter of the most recently opened popup, which is
        // the one onSecondResult refreshes.
        worksAdapter = new PromotionSelectionWorksAdapter(works);
        recyclerView.setAdapter(worksAdapter);
        // Reaching the end of the list calls loadNextPage, which appends to the list this adapter
        // shows.
        recyclerView.addOnScrollListener(new MyScrollListener() {
            @Override public void onLoadMore() {
                loadNextPage();
            }
        });
        // The popup is 228 by 105 dp and drops down under the works text.
        int width = DensityUtils.dp2px(this, 228);
        int height = DensityUtils.dp2px(this, 105);

        final PopupWindow popupWindow = new PopupWindow(contentView, width, height);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F8F8F8")));
        // Focusable and outside-touchable, so a touch outside the popup closes it without changing
        // the chosen work.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        popupWindow.showAsDropDown(anchor);
        worksAdapter.setOnItemClickListener(
                new BaseQuickAdapter.OnItemClickListener() {
                    @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The position indexes works directly, which holds because the adapter
                        // shows that same list.
                        worksId = works.get(position).getId();
                        anchor.setText(works.get(position).getTitle());
                        popupWindow.dismiss();
                    }
                });
    }

    /**
     * 加载下一页的数据
     */
    @Override public void loadNextPage() {
        // Skips the request while noMoreData is true, leaving pageIndex unchanged.
        if (!noMoreData) {
            if (!NetworkUtils.isNetworkAvailable(activityContext)) {
                ToastUtils.show("网络不给力");
            } else {
                // Incremented before sending, so after page 1 the next request carries PageIndex
                // 2.
                pageIndex++;
                Map<String, String> map = new HashMap<>();
                map.put("Title", "");
                map.put("Article_type", String.valueOf(promotionType));
                map.put("Check_status", "");
                map.put("Show", "");
                map.put("Commend", "");
                map.put("PageIndex", String.valueOf(pageIndex));
                map.put("PageCount", "20");
                map.put("OrderByValue", "create_datetime");
                map.put("OrderBy", "desc");
                requestPresenter.dispatch(2, activityContext, ApiConstants.ApiEndpoints.GET_ARTICLE_PAGE_LIST, map);
            }
        }
    }

    @Override public void onSecondResult(int requestCode, String result) {
        Logger.d("得到加载更多的结果---->:" + result);

        PromotionWorksBean bean = GsonUtil.fromJson(result, PromotionWorksBean.class);
        PromotionWorksBean.DataBean data = bean.getData();
        // Rows are appended after the existing ones; an empty page leaves the list and adapter
        // untouched.
        if (data != null && data.getRows() != null && data.getRows().size() > 0) {
            for (int i = 0, size = data.getRows().size(); i < size; i++) {
                PromotionWorksBean.DataBean.RowsBean bean1 = data.getRows().get(i);
                works.add(bean1);
            }
            if (worksAdapter != null) {
                worksAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override public void onError(int requestCode, String error) {
        ToastUtils.show(error);
    }

    @Override public void onFailure(int requestCode, String error) {
        ToastUtils.show(error);
    }

    /**
     * Status 30 is ignored; otherwise only a false flag is copied, so this method can only set the
     * field to false.
     */
    @Override public void onStatus(int statusCode, boolean noMoreData) {
        if (30 != statusCode) {
            //加载统一处理
            if (!noMoreData) {
                this.noMoreData = noMoreData;
            }
        }
    }

    //推广费用最多保留两位小数，单独输入"."时补成"0."
    TextWatcher quantityWatcher = new SimpleTextWatcher() {
        @Override public void afterTextChanged(Editable s) {
            String editable = s.toString();
            // Example: "12.345" has pos 2 and length 6, so 6 - 2 - 1 = 3 > 2 and the character at
            // index 5 is deleted, giving "12.34"; each edit removes at most one digit and
            // re-enters the watcher.
            int pos = editable.indexOf(".");
            if (pos >= 0 && editable.length() - pos - 1 > 2) {
                s.delete(pos + 3, pos + 4);
            }
            String edit = mEtForwardingQuantity.getText().toString();
            if (edit.length() > 0) {
                // setText re-enters the watcher with "0.", which matches neither branch, so the
                // rewrite does not loop; the caret is then moved to the end.
                if (edit.equals(".")) {
                    mEtForwardingQuantity.setText("0" + ".");
                    mEtForwardingQuantity.setSelection(
                            mEtForwardingQuantity.getText().toString().trim().length());
                }
            }
        }
    };
    private void initBehaviors() {
        View view = getLayoutInflater().inflate(R.layout.calendar_pop, null);

        // On the first open the start parts are 0 and the end parts are -1, which CalendarSelector
        // receives as they are.
        CalendarSelector.setStart(startYear, startMonth, startDay, startWeek);
        CalendarSelector.setEnd(endYear, endMonth, endDay, endWeek);
        startDate = CalendarSelector.getStart();
        endDate = CalendarSelector.getEnd();

        Calendar calendar = Calendar.getInstance();
        //当前系统时间
        int today = calendar.get(Calendar.DAY_OF_MONTH);
        int current = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        ArrayList<CalendarMonth> list = new ArrayList<CalendarMonth>();
        // Builds five consecutive months starting with the current one; at month 12 the year
        // advances and month is set to 0 so the following increment gives 1, e.g. starting at 11
        // gives 11, 12, 1, 2, 3.
        for (int i = 0; i < 5; i++) {
            list.add(new CalendarMonth(current, month, current + "--" + month));
            if (month == 12) {
                current = current + 1;
                month = 0;
            }
            month++;
        }
        //监听日历点击返回结果
        calendarAdapter = new MonthTimeAdapter(today, list, this);

        RecyclerView mCalendarRecyclerView = (RecyclerView) view.findViewById(R.id.plan_time_calender);
        //定义一个线性布局管理器
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mCalendarRecyclerView.setLayoutManager(manager);
        mCalendarRecyclerView.setAdapter(calendarAdapter);
        // The popup is the screen size less 72 dp in width and 250 dp in height, centred on the
        // decor view.
        int width =
                DensityUtils.getScreenWidth(ProfessionalPromotionActivity.this) - DensityUtils.dp2px(this, 72);
        int height =
                DensityUtils.getScreenHeight(ProfessionalPromotionActivity.this) - DensityUtils.dp2px(this, 250);
        calendarPopup = new PopupWindow(view, width, height);
        setWindowAlpha(0.5f);
        // Neither focusable nor outside-touchable, so the popup stays until onEvent receives a
        // complete range and dismisses it.
        calendarPopup.setFocusable(false);
        calendarPopup.setOutsideTouchable(false);
        calendarPopup.update();
        calendarPopup.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    //设置屏幕的背景透明度
    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.alpha = alpha;
        attributes.dimAmount = alpha;
        if (alpha == 1.0f) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        getWindow().setAttributes(attributes);
    }
    /**
     * 选择器
     * @param listDatas
     */
    public void showChannelPopup(List<GetChannelTagListBean.DataBean> listDatas, final TextView anchor) {
        // Names and ids are filled in the same loop, so index i in one list matches index i in the
        // other.
        final List<String> datas = new ArrayList<>();
        final List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < listDatas.size(); i++) {
            datas.add(listDatas.get(i).getName());
            ids.add(listDatas.get(i).getId());
        }
        View contentView = getLayoutInflater().inflate(R.layout.promotion_popupwindow, null);
        ListView listView = (ListView) contentView.findViewById(R.id.list_view);
        listView.setAdapter(new SimpleStringAdapter(activityContext, datas));
        int width = DensityUtils.getScreenWidth(this) - DensityUtils.dp2px(this, 72);
        int height = DensityUtils.getScreenHeight(this) - DensityUtils.dp2px(this, 250);
        final PopupWindow popupWindow = new PopupWindow(contentView, width, height);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F8F8F8")));
        // The popup cannot be dismissed by an outside touch; only an item click closes it and
        // restores the window alpha.
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);
        popupWindow.update();
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        setWindowAlpha(0.5f);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                anchor.setText(datas.get(position));
                // The id is taken from the parallel ids list at the same position as the shown
                // name.
                channelId=ids.get(position);
                setWindowAlpha(1.0f);
                popupWindow.dismiss();
            }
        });
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches on resultCode, not requestCode, so the screen finishes whenever any started
        // activity returns result code 1.
        switch (resultCode){
            case REQUEST_SELECTION:
                finish();
                break;
            default:
                break;
        }
    }
}
