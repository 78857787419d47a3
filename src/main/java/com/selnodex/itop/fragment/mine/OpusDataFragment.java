/*
 * A statistics screen that fetches daily count series for one of three data sets: works, articles,
 * or fans. The data set depends on its type argument and the logged-in user's type, and for some
 * users works data means per-work order counts. It shows the totals in up to seven labelled rows
 * and draws one chart line per series. Loading starts at onLazyLoad or dismissStatus, which call
 * recreateActivity to choose a request code. requestData sends that code through the
 * ApiErrorHandler made in dispatchInvisible, and onResult parses the reply, after which bindData
 * stores totals and per-day lists in fields for drawChart to read. The week, two-week and month
 * tabs reset startDate and repeat the request, and the works selector loads a list into a popup
 * whose choice re-requests order counts for that work. startDate and endDate are shared by every
 * request and by fillDateLabels, so the chart's date axis is built from the same range that the
 * request used.
 */
package com.selnodex.itop.fragment.mine;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.activity.mine.LoginActivity;
import com.selnodex.itop.base.BaseFragment;
import com.selnodex.itop.model.ArticleCountMenu;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import com.selnodex.itop.model.FansCountBean;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import com.selnodex.itop.model.MyProductBean;
import com.selnodex.itop.model.OrderCountBean;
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

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiConstants;
import unnamed.ApiErrorHandler;
import unnamed.ClickGuard;
import unnamed.DensityUtils;
import unnamed.DensityUtils;
import unnamed.GenericJsonParser;
import unnamed.GsonUtil;
import unnamed.LoginUtil;
import unnamed.NetworkUtils;
import lecho.lib.hellocharts.model.ValueShape;
import unnamed.ProductNameAdapter;
import unnamed.RequestCallback2;
import lecho.lib.hellocharts.gesture.ContainerScrollType;
import unnamed.ToastUtils;

/**
 * Receives replies through the RequestCallback2 methods below. Each reply is keyed by the same
 * integer request code that requestData sent.
 */
public class OpusDataFragment extends BaseFragment implements RequestCallback2 {

    @BindView(R.id.mTvProduct)
    TextView mTvProduct;
    @BindView(R.id.iv_works)
    ImageView ivWorks;
    @BindView(R.id.ll_select_works)
    LinearLayout mLlSelectWorks;
    @BindView(R.id.opus_data_week)
    TextView opusDataWeek;
    @BindView(R.id.opus_data_twoWeek)
    TextView opusDataTwoWeek;
    @BindView(R.id.opus_data_month)
    TextView opusDataMonth;
    @BindView(R.id.opus_data_date)
    LinearLayout opusDataDate;
    /**
     * Rows 1 to 7 each have four parts: a coloured dot (opusDataIvN), a title (nameN), a total
     * (opusDataTvN) and a container (llN). updateTitles hides the containers of unused rows, and
     * row N corresponds to chart series N-1.
     */
    @BindView(R.id.opus_data_iv1)
    ImageView opusDataIv1;
    @BindView(R.id.name_1)
    TextView name1;
    @BindView(R.id.opus_data_tv1)
    TextView opusDataTv1;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.opus_data_iv2)
    ImageView opusDataIv2;
    @BindView(R.id.name_2)
    TextView name2;
    @BindView(R.id.opus_data_tv2)
    TextView opusDataTv2;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.opus_data_iv3)
    ImageView opusDataIv3;
    @BindView(R.id.name_3)
    TextView name3;
    @BindView(R.id.opus_data_tv3)
    TextView opusDataTv3;
    @BindView(R.id.ll_3)
    LinearLayout ll3;
    @BindView(R.id.opus_data_iv4)
    ImageView opusDataIv4;
    @BindView(R.id.name_4)
    TextView name4;
    @BindView(R.id.opus_data_tv4)
    TextView opusDataTv4;
    @BindView(R.id.ll_4)
    LinearLayout ll4;
    @BindView(R.id.opus_data_iv5)
    ImageView opusDataIv5;
    @BindView(R.id.name_5)
    TextView name5;
    @BindView(R.id.opus_data_tv5)
    TextView opusDataTv5;
    @BindView(R.id.opus_data_iv6)
    ImageView opusDataIv6;
    @BindView(R.id.name_6)
    TextView name6;
    @BindView(R.id.opus_data_tv6)
    TextView opusDataTv6;
    @BindView(R.id.ll_6)
    LinearLayout ll6;
    @BindView(R.id.ll_5)
    LinearLayout ll5;
    @BindView(R.id.opus_data_iv7)
    ImageView opusDataIv7;
    @BindView(R.id.name_7)
    TextView name7;
    @BindView(R.id.opus_data_tv7)
    TextView opusDataTv7;
    @BindView(R.id.ll_7)
    LinearLayout ll7;
    /**
     * The chart is hidden or shown only through onResult, which makes it visible on every
     * successful reply.
     */
    @BindView(R.id.lineChartView)
    LineChartView lineChartView;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;



    /**
     * Read from the arguments in initViews. Together with userType, it selects the request code,
     * the row titles and the number of chart series.
     */
    private int type;
    /**
     * Set by initUserType, and it stays 0 when no user is logged in, so none of the userType
     * switches matches. For TYPE_ONE, 1 selects product counts (code 50), while 2 and 3 select
     * order counts (code 126).
     */
    private int userType;
    public static final int TYPE_ONE = 1; //作品数据
    public static final int TYPE_TWO = 2; //内容数据
    public static final int TYPE_THREE = 3; //粉丝数据
    public static final int TYPE_FOUR = 4;
    public static final int TYPE_FIVE = 5;
    public static final int TYPE_SIX = 6;

    /**
     * Created in dispatchInvisible. Every requestData call sends through it, so requests need that
     * method to have run first.
     */
    private ApiErrorHandler presenter;

    /**
     * Rebuilt on each drawChart call. Its length equals that call's series count, and index i
     * colours series i.
     */
    private int[] chartColors;// 每条曲线的颜色

    /**
     * Holds the last parsed product-count reply (code 50) and its per-day lists. drawChart reads
     * list index j as the value for date label j, so each list needs at least one entry per label.
     */
    private ProductCountMenu productCountMenu;
    private List<ProductCountMenu.DataBean.ProductCountListBean> productList;
    private List<ProductCountMenu.DataBean.CommendCountListBean> productCommendList;
    private List<ProductCountMenu.DataBean.BrowseCountListBean> productBrowseList;
    private List<ProductCountMenu.DataBean.UseCountListBean> productUseList;
    private List<ProductCountMenu.DataBean.FansUseCountListBean> productFansUseList;
    private List<ProductCountMenu.DataBean.CommentCountListBean> productCommentList;

    /**
     * Holds the last article-count reply (code 51) and its seven per-day lists, used in the same
     * index-per-date-label way as the product lists.
     */
    private ArticleCountMenu articleCountMenu;
    private List<ArticleCountMenu.DataBean.ArticleCountListBean> articleList;
    private List<ArticleCountMenu.DataBean.CommendCountListBean> articleCommendList;
    private List<ArticleCountMenu.DataBean.VisitCountListBean> articleVisitList;
    private List<ArticleCountMenu.DataBean.CommentCountListBean> articleCommentList;
    private List<ArticleCountMenu.DataBean.FansVisitCountListBean> articleFansVisitList;
    private List<ArticleCountMenu.DataBean.BounceRateCountListBean> articleBounceRateList;
    private List<ArticleCountMenu.DataBean.AvgStayTimeCountListBean> articleAvgStayTimeList;

    /**
     * Holds the last fans-count reply (code 127) and its four per-day lists, which feed the four
     * fan series.
     */
    private FansCountBean fansCountBean;
    private List<FansCountBean.DataBean.FansCountListBean> fansList;
    private List<FansCountBean.DataBean.NewFansCountListBean> newFansList;
    private List<FansCountBean.DataBean.UnFollowCountListBean> unFollowList;
    private List<FansCountBean.DataBean.FollowCountListBean> followList;

    /**
     * Holds the last order-count reply (code 126) for the selected work and its four per-day
     * lists.
     */
    private OrderCountBean orderCountBean;
    private List<OrderCountBean.DataBean.BrowseCountListBean> orderBrowseList;
    private List<OrderCountBean.DataBean.ForwardCountListBean> orderForwardList;
    private List<OrderCountBean.DataBean.CommentCountListBean> orderCommentList;
    private List<OrderCountBean.DataBean.PriceCountListBean> orderPriceList;

    /**
     * These totals are shown in rows 1 to 7. Each field keeps its last bound value, and drawChart
     * folds every one of them into the chart's top bound, whichever data set set them.
     */
    private int productTotal;
    private int productCommendTotal;
    private int productBrowseTotal;
    private int productUseTotal;
    private int productFansUseTotal;
    private int productCommentTotal;

    private int articleTotal;
    private int articleCommendTotal;
    private int articleVisitTotal;
    private int articleFansVisitTotal;
    private int articleCommentTotal;
    /**
     * Shown in the row exactly as String.valueOf prints the double, and cast to int when the chart
     * range is computed.
     */
    private double bounceRate;

    private int fansTotal;
    private int newFansTotal;
    private int unFollowTotal;
    private int followTotal;

    private int orderBrowseTotal;
    private int orderForwardTotal;
    private int orderCommentTotal;
    private int orderPriceTotal;

    /**
     * The yyyy-MM-dd start of the requested range. recreateActivity sets it to one week, and
     * requestForRange sets it before each range request.
     */
    private String startDate = "";
    /**
     * Set once in dispatchInvisible to today's date, so every range ends on the day the fragment
     * set up.
     */
    private String endDate;
    /**
     * This static field is written by getDateString, so all instances share it.
     */
    private static int dayOffset;
    /**
     * Starts empty; dispatchInvisible adds the "all works" entry with id 0. Each works-list
     * response (code 38) rebuilds the list from the "all works" entry and the returned rows.
     */
    private List<MyProductBean> worksList=new ArrayList<>();
    // 默认未选中作品ID
    private int selectedWorkId = 0;
    /**
     * Holds the article reply's average stay, shown in row 7. The default has three
     * colon-separated parts, which the split in drawChart needs on every call.
     */
    private String avgStayTime="00:00:00";
    /**
     * Reset at the start of each drawChart and raised to the peak of the current data.
     */
    private float maxStayTime;

    @Override
    protected int getLayoutId() {
        return R.layout.opus_data_fragment;
    }

    @Override
    protected boolean tryLoadData() {
        return false;
    }

    @Override
    protected void dispatchInvisible() {
        super.dispatchInvisible();
        // Uses the default locale and time zone. endDate is a date only, with no time part, and
        // fillDateLabels parses it back to midnight.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        endDate = dateFormat.format(new Date());
        presenter = new ApiErrorHandler(context, this);
        // Seeds the selector with the "all works" entry, whose id 0 matches the default
        // selectedWorkId.
        worksList.add(new MyProductBean("全部作品",0));
    }

    /**
     * The first data load goes through recreateActivity, which also resets the range to one week.
     */
    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        recreateActivity();
    }

    /**
     * Expects the arguments set by newInstance. Without an arguments bundle, getArguments()
     * returns null and reading type fails.
     */
    @Override
    protected void initViews(View view) {
        super.initViews(view);
        type = getArguments().getInt("type");
        // Must come before the switch and before updateTitles, because both read userType.
        initUserType();
        //初始化"选择作品"
        switch (type){
            // Only the works data set can show the selector, and updateSelectWorksVisibility
            // narrows that further to user types 2 and 3.
            case TYPE_ONE:
                updateSelectWorksVisibility();
                break;
            default:
                mLlSelectWorks.setVisibility(View.GONE);
                break;
        }
        // Row titles and hidden rows depend on both type and userType, and these rows match the
        // series counts used in drawChart.
        updateTitles();

    }

    /**
     * Only starts the works-list request (code 38). The popup opens later, from onResult, once the
     * reply has rebuilt worksList.
     */
    @OnClick(R.id.ll_select_works)
    public void onClick() {
        requestData(38);
    }

    /**
     * Shows worksList in a 200dp by 200dp popup under the selector. Picking an entry stores its id
     * and title and requests order counts (code 126) for the current startDate, so the range
     * already chosen is kept.
     */
    public void onUnReadMsgUpdate() {
        Logger.d("showPopWindow-->:" + worksList);
        if (worksList == null)
            return;
        View contentView = getActivity().getLayoutInflater().inflate(R.layout.select_works_popupwindow, null);
        ListView lsv = (ListView) contentView.findViewById(R.id.list_view);
        lsv.setAdapter(new ProductNameAdapter(getContext(),worksList));
        // dp2px converts both 200dp sizes to pixels for the current screen density.
        final PopupWindow popupWindow = new PopupWindow(contentView, DensityUtils.dp2px(getContext(), 200),
                DensityUtils.dp2px(getContext(), 200));
        // A background combined with focusable and outside-touchable makes a tap outside the
        // popup, or the back key, close it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F8F8F8")));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();

        // The y offset of -10 pixels pulls the popup up slightly so that it overlaps the
        // selector's lower edge.
        popupWindow.showAsDropDown(mLlSelectWorks, 0, -10);

        lsv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes worksList directly, because the adapter was built from that
                // same list. The "all works" entry yields id 0.
                selectedWorkId = worksList.get(position).getId();
                mTvProduct.setText(worksList.get(position).getTitle());
                requestData(126);
                popupWindow.dismiss();
            }
        });

    }

    /**
     * Tints each row's dot with the same colour, in the same order, as the chartColors set in
     * drawChart, so row N serves as the legend for series N-1. Each icon's background must be a
     * GradientDrawable (a shape drawable), or the cast fails.
     */
    @Override
    protected void onPostViewCreated() {
        super.onPostViewCreated();
        GradientDrawable iv1 = (GradientDrawable) opusDataIv1.getBackground();
        iv1.setColor(getResources().getColor(R.color.color_90E0FF)); //填充色

        GradientDrawable iv2 = (GradientDrawable) opusDataIv2.getBackground();
        iv2.setColor(getResources().getColor(R.color.color_FD91BD)); //填充色
        GradientDrawable iv3 = (GradientDrawable) opusDataIv3.getBackground();
        iv3.setColor(getResources().getColor(R.color.color_FFC58C)); //填充色
        GradientDrawable iv4 = (GradientDrawable) opusDataIv4.getBackground();
        iv4.setColor(getResources().getColor(R.color.color_FFA0A0)); //填充色
        GradientDrawable iv5 = (GradientDrawable) opusDataIv5.getBackground();
        iv5.setColor(getResources().getColor(R.color.color_ACBBFC)); //填充色
        GradientDrawable iv6 = (GradientDrawable) opusDataIv6.getBackground();
        iv6.setColor(getResources().getColor(R.color.color_7EE794)); //填充色
        GradientDrawable iv7 = (GradientDrawable) opusDataIv7.getBackground();
        iv7.setColor(getResources().getColor(R.color.color_C2A2FE)); //填充色
    }

    /**
     * Only type goes into the arguments bundle, stored under the key "type" that initViews reads
     * back.
     */
    public static OpusDataFragment newInstance(int type, boolean isDockSet, Object docks) {

        OpusDataFragment fragment = new OpusDataFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Loads the one-week view for this fragment's data set, or shows a retry message when the
     * network is unavailable.
     */
    private void recreateActivity() {
        if (NetworkUtils.isNetworkAvailable(context)) {
            // Every reload starts again from the one-week range, whichever tab was chosen earlier.
            startDate = getDateString(1);
            switch (type) {
                case TYPE_ONE:
                    // In TYPE_ONE, user type 1 gets product counts and types 2 and 3 get order
                    // counts. A userType of 0 (not logged in) sends nothing.
                    switch (userType) {
                        case 1:
                            requestData(50);
                            break;
                        case 2:
                        case 3:
                            requestData(126);
                            break;
                    }

                    break;
                case TYPE_TWO:
                    requestData(51);
                    break;
                case TYPE_THREE:
                    requestData(127);
                    break;
                default:
                    break;
            }

        } else {
            // The retry text offers a refresh, and dismissStatus then calls this method again.
            ToastUtils.show("网络不给力");
            showRetryText("暂时木有网络,刷新看看?");
        }

    }

    /**
     * Builds the form parameters for each code and sends them under that same code, which comes
     * back to onStatus and onResult to choose the handling. Codes it does not know send nothing.
     */
    @Override
    public void requestData(int requestCode) {

        switch (requestCode) {
            case 50:
                Map<String, String> productParams = new HashMap<>();
                // Both dates are yyyy-MM-dd strings. The server range is startDate to endDate,
                // which is also the span fillDateLabels lays out.
                productParams.put("startDate", startDate);
                productParams.put("endDate", endDate);
                presenter.sendParams(requestCode, context, ApiConstants.ApiEndpoints.PRODUCT_COUNT, productParams);
                break;
            case 51:
                Map<String, String> articleParams = new HashMap<>();
                articleParams.put("article_type", "");
                articleParams.put("startDate", startDate);
                articleParams.put("endDate", endDate);
                presenter.sendParams(requestCode, context, ApiConstants.ApiEndpoints.ARTICLE_COUNT, articleParams);
                break;
            case 127:
                Map<String, String> fansParams = new HashMap<>();
                fansParams.put("startDate", startDate);
                fansParams.put("endDate", endDate);
                presenter.sendParams(requestCode, context, ApiConstants.ApiEndpoints.FANS_COUNT, fansParams);
                break;
            case 126:
                Map<String, String> params = new HashMap<>();
                // Sends the id of the work picked in the popup. Until a pick is made, this is 0,
                // the id of the "all works" entry.
                params.put("id", String.valueOf(selectedWorkId));
                params.put("startDate", startDate);
                params.put("endDate", endDate);
                presenter.sendParams(requestCode, context, ApiConstants.ApiEndpoints.ORDER_COUNT, params);
                break;
            case 38:
                Map<String, String> params2 = new HashMap<>();
                params2.put("PageIndex", "0");
                // Page 0 with a page size of Integer.MAX_VALUE, sent as "2147483647", asks for
                // every work in a single page.
                params2.put("PageCount", String.valueOf(Integer.MAX_VALUE));
                presenter.sendParams(requestCode, context, ApiConstants.ApiEndpoints.WORKS_LIST, params2);
                break;
            default:
                break;
        }

    }

    /**
     * Parses each reply into the model field for its code, then binds it. Code 38 instead rebuilds
     * the selector list and opens the popup.
     */
    @Override
    public void onResult(int requestCode, String successResponse) {
        // Runs for every successful reply, including the works list, so the chart becomes visible
        // after the first load.
        lineChartView.setVisibility(View.VISIBLE);
        switch (requestCode) {
            case 50:
                productCountMenu = GsonUtil.fromJson(successResponse, ProductCountMenu.class);
                bindData(50);
                break;
            case 51:
                articleCountMenu = GsonUtil.fromJson(successResponse, ArticleCountMenu.class);
                bindData(51);
                break;
            case 127:
                fansCountBean = GsonUtil.fromJson(successResponse, FansCountBean.class);
                bindData(127);
                break;
            case 126:
                orderCountBean = GsonUtil.fromJson(successResponse, OrderCountBean.class);
                bindData(126);
                break;
            case 38:
                // Rebuilds the list from the "all works" entry and the returned rows.
                worksList.clear();
                worksList.add(new MyProductBean("全部作品",0));
                worksList.addAll(parseProducts(successResponse));
                // Opens the popup only after the list has been rebuilt, so it shows the fresh rows
                // behind the "all works" entry.
                onUnReadMsgUpdate();
                break;
            default:
                break;
        }
    }

    /**
     * Shows the server's message and keeps the totals and chart from the last successful reply
     * unchanged.
     */
    @Override
    public void onError(int requestCode, String response) {
        ToastUtils.show(response);
        Logger.d("onRequestSuccessException--->:" + response);
    }

    /**
     * Handles transport failures the same way as onError, with a toast and a log line and no
     * retry. The earlier data stays on screen.
     */
    @Override
    public void onFailure(int requestCode, String error) {
        ToastUtils.show(error);
        Logger.d("onRequestSuccessException--->:" + error);
    }

    /**
     * Shows a loading dialog while any of the five request codes is in flight. Any "not loading"
     * status dismisses the dialog, whatever its code.
     */
    @Override
    public void onStatus(int requestCode, boolean isLoading) {
        if (isLoading) {
            switch (requestCode) {
                case 50:
                case 51:
                case 127:
                case 126:
                case 38:
                    showLoadingDialog(false);
                    break;

            }
        } else {
            dismissLoadingDialog();
        }
    }

    /**
     * Used as the retry path after a status message is dismissed, reloading the one-week view.
     */
    @Override
    public void dismissStatus() {
        super.dismissStatus();
        recreateActivity();
    }

    /**
     * Each case copies totals and per-day lists from the parsed model into fields, writes the
     * totals into rows 1 onward, and calls drawChart last so that the chart reads the new lists.
     * Codes 127 and 126 fill only rows 1 to 4.
     */
    private void bindData(int requestCode) {
        switch (requestCode) {
            case 50:
                ProductCountMenu.DataBean data = productCountMenu.getData();

                productList = data.getProduct_count_list();
                productTotal = data.getProduct_count_total();
                opusDataTv1.setText((String.valueOf(productTotal)));

                productCommendList = data.getCommend_count_list();
                productCommendTotal = data.getCommend_count_total();
                opusDataTv2.setText((String.valueOf(productCommendTotal)));

                productBrowseList = data.getBrowse_count_list();
                productBrowseTotal = data.getBrowse_count_total();
                opusDataTv3.setText((String.valueOf(productBrowseTotal)));

                productUseList = data.getUse_count_list();
                productUseTotal = data.getUsed_count_total();
                opusDataTv4.setText((String.valueOf(productUseTotal)));

                productFansUseList = data.getFans_use_count_list();
                productFansUseTotal = data.getFans_used_count_total();
                opusDataTv5.setText((String.valueOf(productFansUseTotal)));

                productCommentList = data.getComment_count_list();
                productCommentTotal = data.getComment_count_total();
                opusDataTv6.setText((String.valueOf(productCommentTotal)));
                drawChart();

                break;
            case 51:
                ArticleCountMenu.DataBean bean = articleCountMenu.getData();

                articleTotal = bean.getArticle_count_total();
                opusDataTv1.setText((String.valueOf(articleTotal)));
                articleList = bean.getArticle_count_list();

                articleCommendTotal = bean.getCommend_count_total();
                opusDataTv2.setText((String.valueOf(articleCommendTotal)));
                articleCommendList = bean.getCommend_count_list();

                articleVisitTotal = bean.getVisit_count_total();
                opusDataTv3.setText((String.valueOf(articleVisitTotal)));
                articleVisitList = bean.getVisit_count_list();

                articleFansVisitTotal = bean.getFans_visit_count_total();
                opusDataTv4.setText((String.valueOf(articleFansVisitTotal)));
                articleFansVisitList = bean.getFans_visit_count_list();

                articleCommentTotal = bean.getComment_count_total();
                opusDataTv5.setText((String.valueOf(articleCommentTotal)));
                articleCommentList = bean.getComment_count_list();

                bounceRate = bean.getBounce_rate();
                // Prints the double as is, so a rate of 0.35 shows as "0.35".
                opusDataTv6.setText((String.valueOf(bounceRate)));
                articleBounceRateList = bean.getBounce_rate_count_list();

                avgStayTime = bean.getAvg_stay_time();
                // 显示时去掉小数部分，字段保留原值
                String stayTimeText = avgStayTime;
                // Only the displayed text loses the fraction: "00:02:15.6" becomes "00:02:15",
                // while avgStayTime keeps its full value.
                if(avgStayTime.contains(".")){
                    stayTimeText = bean.getAvg_stay_time().substring(0,bean.getAvg_stay_time().indexOf("."));
                }
                opusDataTv7.setText(String.valueOf(stayTimeText));
                articleAvgStayTimeList = bean.getAvg_stay_time_count_list();
                drawChart();
                break;
            case 127:
                FansCountBean.DataBean data1 = fansCountBean.getData();

                fansTotal = data1.getFans_count_total();
                opusDataTv1.setText((String.valueOf(fansTotal)));
                fansList = data1.getFans_count_list();

                newFansTotal = data1.getNew_fans_count_total();
                opusDataTv2.setText((String.valueOf(newFansTotal)));
                newFansList = data1.getNew_fans_count_list();

                unFollowTotal = data1.getUn_follow_count_total();
                opusDataTv3.setText((String.valueOf(unFollowTotal)));
                unFollowList = data1.getUn_follow_count_list();

                followTotal = data1.getFollow_count_total();
                opusDataTv4.setText((String.valueOf(followTotal)));
                followList = data1.getFollow_count_list();
                drawChart();
                break;
            case 126:
                OrderCountBean.DataBean countBean = orderCountBean.getData();

                orderBrowseTotal = countBean.getBrowse_count_total();
                opusDataTv1.setText((String.valueOf(orderBrowseTotal)));
                orderBrowseList = countBean.getBrowse_count_list();

                orderForwardTotal = countBean.getForward_count_total();
                opusDataTv2.setText((String.valueOf(orderForwardTotal)));
                orderForwardList = countBean.getForward_count_list();

                orderCommentTotal = countBean.getComment_count_total();
                opusDataTv3.setText((String.valueOf(orderCommentTotal)));
                orderCommentList = countBean.getComment_count_list();

                orderPriceTotal = countBean.getPrice_count_total();
                opusDataTv4.setText((String.valueOf(orderPriceTotal)));
                orderPriceList = countBean.getPrice_count_list();
                drawChart();
                break;
        }
    }

    /**
     * Maps range 1, 2 and 3 to one week, two weeks and one month, then repeats the request that
     * recreateActivity would send for this type and userType. Any other range, or a userType of 0,
     * changes nothing.
     */
    private void requestForRange(int range) {
        switch (type) {
            case TYPE_ONE:
                switch (userType) {
                    case 1:
                        switch (range) {
                            case 1:
                                startDate = getDateString(1);
                                requestData(50);
                                break;
                            case 2:
                                startDate = getDateString(2);
                                requestData(50);
                                break;
                            case 3:
                                startDate = getDateString(3);
                                requestData(50);
                                break;
                        }
                        break;
                    case 2:
                    case 3:
                        switch (range) {
                            case 1:
                                startDate = getDateString(1);
                                // The order request reuses the last selectedWorkId, so the chosen
                                // work stays selected when the range changes.
                                requestData(126);
                                break;
                            case 2:
                                startDate = getDateString(2);
                                requestData(126);
                                break;
                            case 3:
                                startDate = getDateString(3);
                                requestData(126);
                                break;
                        }
                        break;
                }
                break;
            case TYPE_TWO:
                switch (range) {
                    case 1:
                        startDate = getDateString(1);
                        requestData(51);
                        break;
                    case 2:
                        startDate = getDateString(2);
                        requestData(51);
                        break;
                    case 3:
                        startDate = getDateString(3);
                        requestData(51);
                        break;
                }
                break;
            case TYPE_THREE:
                switch (range) {
                    case 1:
                        startDate = getDateString(1);
                        requestData(127);
                        break;
                    case 2:
                        startDate = getDateString(2);
                        requestData(127);
                        break;
                    case 3:
                        startDate = getDateString(3);
                        requestData(127);
                        break;
                }
                break;
        }
    }

    /**
     * Returns the yyyy-MM-dd date 6, 13 or 29 days before today, so each range counts today as its
     * last day. Any other argument returns today.
     */
    public static String getDateString(int day) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar today = Calendar.getInstance();
        switch (day) {
            case 1:
                // Calendar is lenient by default, so a day of month below 1 rolls back into the
                // previous month. For example, on the 3rd, 3 - 6 = -3; day 0 is the last day of
                // the previous month, so after a 31-day month the result is the 28th.
                dayOffset = today.get(Calendar.DAY_OF_MONTH) - 6;  //最近一周
                today.set(Calendar.DAY_OF_MONTH, dayOffset);
                break;
            case 2:
                dayOffset = today.get(Calendar.DAY_OF_MONTH) - 13;  //最近两周
                today.set(Calendar.DAY_OF_MONTH, dayOffset);
                break;
            case 3:
                dayOffset = today.get(Calendar.DAY_OF_MONTH) - 29;  //最近一个月
                today.set(Calendar.DAY_OF_MONTH, dayOffset);
                break;
        }
        return sdf.format(today.getTime());
    }

    @OnClick({R.id.opus_data_week, R.id.opus_data_twoWeek, R.id.opus_data_month})
    public void onClick(View view) {
        // When the guard returns false, the click is ignored entirely: the tab styling stays as it
        // was and no request is sent.
        if (ClickGuard.allowClickWithToast()) {
            switch (view.getId()) {
                case R.id.opus_data_week:
                    // The chosen tab gets the highlight drawable and white text. The other two get
                    // a white background and dark text, so exactly one tab looks selected.
                    opusDataWeek.setBackgroundResource(R.drawable.theme_opusdata_bg_blug);
                    opusDataTwoWeek.setBackgroundColor(getResources().getColor(R.color.white));
                    opusDataMonth.setBackgroundColor(getResources().getColor(R.color.white));
                    opusDataWeek.setTextColor(getResources().getColor(R.color.white));
                    opusDataTwoWeek.setTextColor(getResources().getColor(R.color.color_ff333333));
                    opusDataMonth.setTextColor(getResources().getColor(R.color.color_ff333333));
                    //请求相关接口
                    requestForRange(1);
                    break;
                case R.id.opus_data_twoWeek:
                    opusDataTwoWeek.setBackgroundResource(R.drawable.theme_opusdata_bg_blug);
                    opusDataTwoWeek.setTextColor(getResources().getColor(R.color.white));
                    opusDataWeek.setBackgroundColor(getResources().getColor(R.color.white));
                    opusDataMonth.setBackgroundColor(getResources().getColor(R.color.white));
                    opusDataWeek.setTextColor(getResources().getColor(R.color.color_ff333333));
                    opusDataMonth.setTextColor(getResources().getColor(R.color.color_ff333333));
                    // Range 2 is the two-week span, which getDateString turns into a start 13 days
                    // back.
                    requestForRange(2);
                    break;
                case R.id.opus_data_month:
                    opusDataMonth.setBackgroundResource(R.drawable.theme_opusdata_bg_blug);
                    opusDataMonth.setTextColor(getResources().getColor(R.color.white));
                    opusDataTwoWeek.setBackgroundColor(getResources().getColor(R.color.white));
                    opusDataWeek.setBackgroundColor(getResources().getColor(R.color.white));
                    opusDataWeek.setTextColor(getResources().getColor(R.color.color_ff333333));
                    opusDataTwoWeek.setTextColor(getResources().getColor(R.color.color_ff333333));
                    requestForRange(3);
                    break;
            }
        }
    }

    /**
     * Builds one line per series from the per-day lists and the date labels. It then fixes the
     * viewport so that the y range covers the largest total and at most about a week of days is
     * visible at once.
     */
    private void drawChart() {
        //X轴标签的集合
        List<String> xDateLabels = new ArrayList<>();
        // 填充日期
        fillDateLabels(xDateLabels);
        // Stays 0 when type or userType matches no case, and then no lines are built.
        int numSeries = 0;//曲线
        switch (type) {
            case TYPE_ONE: {
                switch (userType) {
                    case 1:
                        // These colours follow the same order as the row dots tinted in
                        // onPostViewCreated.
                        chartColors = new int[]{
                                getResources().getColor(R.color.color_90E0FF),
                                getResources().getColor(R.color.color_FD91BD),
                                getResources().getColor(R.color.color_FFC58C),
                                getResources().getColor(R.color.color_FFA0A0),
                                getResources().getColor(R.color.color_ACBBFC),
                                getResources().getColor(R.color.color_7EE794)
                        };
                        numSeries = 6;
                        break;
                    case 2:
                    case 3:
                        chartColors = new int[]{
                                getResources().getColor(R.color.color_90E0FF),
                                getResources().getColor(R.color.color_FD91BD),
                                getResources().getColor(R.color.color_FFC58C),
                                getResources().getColor(R.color.color_FFA0A0)
                        };
                        numSeries = 4;
                        break;
                }
                break;
            }
            case TYPE_TWO:
                chartColors = new int[]{
                        getResources().getColor(R.color.color_90E0FF),
                        getResources().getColor(R.color.color_FD91BD),
                        getResources().getColor(R.color.color_FFC58C),
                        getResources().getColor(R.color.color_FFA0A0),
                        getResources().getColor(R.color.color_ACBBFC),
                        getResources().getColor(R.color.color_7EE794),
                        getResources().getColor(R.color.color_C2A2FE)
                };
                numSeries = 7;
                break;
            case TYPE_THREE:
                chartColors = new int[]{
                        getResources().getColor(R.color.color_90E0FF),
                        getResources().getColor(R.color.color_FD91BD),
                        getResources().getColor(R.color.color_FFC58C),
                        getResources().getColor(R.color.color_FFA0A0)
                };
                numSeries = 4;
                break;
            default:
                break;
        }
        // 点的个数（即时间的天数）
        int numValues = xDateLabels.size();

        // 点坐标（2维数组，第一维是曲线的种数，第二维是每个点的个数）
        float[][] randomNumbersTab = new float[numSeries][numValues];
        // 点形状
        ValueShape pointShape = ValueShape.CIRCLE;
        // Reset on every call, so only the current article reply's stay values can raise it.
        maxStayTime = 0;
        // Every row is written on every pass of i, so the table is complete after the loops,
        // whatever numSeries is.
        for (int i = 0; i < numSeries; i++) {
            for (int j = 0; j < numValues; j++) {
                switch (type) {
                    case TYPE_ONE:
                        switch (userType) {
                            case 1:
                                // Each list must hold at least numValues entries, one per date
                                // label, or get(j) fails.
                                randomNumbersTab[0][j] = productList.get(j).getCount();
                                randomNumbersTab[1][j] = productCommendList.get(j).getCount();
                                randomNumbersTab[2][j] = productBrowseList.get(j).getCount();
                                randomNumbersTab[3][j] = productUseList.get(j).getCount();
                                randomNumbersTab[4][j] = productFansUseList.get(j).getCount();
                                randomNumbersTab[5][j] = productCommentList.get(j).getCount();
                                break;
                            case 2:
                            case 3:
                                randomNumbersTab[0][j] = orderBrowseList.get(j).getCount();
                                randomNumbersTab[1][j] = orderForwardList.get(j).getCount();
                                randomNumbersTab[2][j] = orderCommentList.get(j).getCount();
                                randomNumbersTab[3][j] = orderPriceList.get(j).getCount();
                                break;
                        }
                        break;
                    case TYPE_TWO:
                        randomNumbersTab[0][j] = articleList.get(j).getCount();
                        randomNumbersTab[1][j] = articleCommendList.get(j).getCount();
                        randomNumbersTab[2][j] = articleVisitList.get(j).getCount();
                        randomNumbersTab[3][j] = articleCommentList.get(j).getCount();
                        randomNumbersTab[4][j] = articleFansVisitList.get(j).getCount();
                        randomNumbersTab[5][j]=(float) articleBounceRateList.get(j).getCount();
                        // This local variable hides the avgStayTime field inside this case. It
                        // holds the day's value in "h:m:s" form.
                        String avgStayTime = articleAvgStayTimeList.get(j).getCount();
                        Logger.d("drawLine--->:"+avgStayTime);
                        String[] sourceStrArray = avgStayTime.split(":");
                        // 平均停留时长换算为分钟
                        float time = Float.valueOf(sourceStrArray[0])*60+Float.valueOf(sourceStrArray[1]);
                        // Example: "01:02:30" gives 1*60 + 2 = 62 minutes, plus 30/60, for 62.5
                        // minutes on the chart.
                        float avgStayTime2 = Float.valueOf(sourceStrArray[2]) / 60 + time;
                        Logger.d("drawLine--->:"+avgStayTime2);
                        randomNumbersTab[6][j]=avgStayTime2;
                        // Tracks the largest per-day stay in minutes, so that the chart's top can
                        // be raised above it.
                        if(avgStayTime2>maxStayTime){
                            maxStayTime = avgStayTime2;
                        }
                        break;
                    case TYPE_THREE:
                        randomNumbersTab[0][j] = fansList.get(j).getCount();
                        randomNumbersTab[1][j] = newFansList.get(j).getCount();
                        randomNumbersTab[2][j] = unFollowList.get(j).getCount();
                        randomNumbersTab[3][j] = followList.get(j).getCount();
                        break;
                }
            }
        }

        List<Line> lines = new ArrayList<Line>();
        List<AxisValue> axisValues = new ArrayList<AxisValue>();
        for (int i = 0; i < numSeries; ++i) {
            List<PointValue> values = new ArrayList<PointValue>();
            for (int j = 0; j < numValues; ++j) {
                // 对点进行操作
                values.add(new PointValue(j, randomNumbersTab[i][j]));
            }
            // Point x equals the date label index j, which keeps each point aligned with the axis
            // value of the same index.
            Line line = new Line(values);
            // 对线进行操作
            line.setColor(chartColors[i]);
            // Lines are straight and unfilled. Value labels appear only on a point the user
            // selects, since value selection is enabled below.
            line.setShape(pointShape);
            line.setPointRadius(3);
            line.setStrokeWidth(1);
            line.setCubic(false);
            line.setFilled(false);
            line.setHasLabels(false);
            line.setHasLabelsOnlyForSelected(true);
            line.setHasLines(true);
            line.setHasPoints(true);
            lines.add(line);
        }

        LineChartData lineChartData = new LineChartData(lines);
        lineChartData.setValueLabelsTextColor(getResources().getColor(R.color.color_7EE794));
        lineChartData.setValueLabelTextSize(15);

        // Axis value i carries label i, so x positions line up with the PointValue x coordinates
        // set above.
        for (int i = 0; i < xDateLabels.size(); i++) {
            axisValues.add(new AxisValue(i).setLabel(xDateLabels.get(i)));
        }

        // Five characters fit the "MM-dd" labels produced by fillDateLabels.
        Axis axisX = new Axis(axisValues).setMaxLabelChars(5);
        axisX.setTextColor(getResources().getColor(R.color.color_e0e3e6))
                .setTextSize(10)
                .setLineColor(getResources().getColor(R.color.color_FFC58C))
                .setHasSeparationLine(true)
                .setHasTiltedLabels(true);
        lineChartData.setAxisXBottom(axisX);
        Axis axisY = new Axis().setHasLines(true).setHasSeparationLine(false).setMaxLabelChars(5);

        axisY.setTextColor(getResources().getColor(R.color.color_7EE794));
        axisY.setTextSize(10);
        lineChartData.setAxisYLeft(axisY);

        // 设置行为属性，禁止缩放，支持水平滑动
        lineChartData.setBaseValue(Float.NEGATIVE_INFINITY);
        lineChartView.setZoomEnabled(false);
        lineChartView.setScrollEnabled(true);
        // Lets the chart take horizontal drags inside the NestedScrollView while vertical drags
        // still scroll the page.
        lineChartView.setContainerScrollEnabled(true, ContainerScrollType.HORIZONTAL);
        lineChartView.setValueSelectionEnabled(true);
        lineChartView.setLineChartData(lineChartData);
        // Turning off viewport calculation keeps the chart from replacing the manual viewports set
        // below.
        lineChartView.setViewportCalculationEnabled(false);

        // 取各项总数中的最大值（至少为1）
        int absOrderBrowseTotal = orderBrowseTotal > 1 ? orderBrowseTotal : 1;
        // Each step keeps the larger of the running maximum and the next total, so absFollowTotal
        // ends as the largest total, or 1. For example, if every total is 0 except a followTotal
        // of 40, the result is 40, and if all are 0 it is 1.
        int absOrderForwardTotal = orderForwardTotal > absOrderBrowseTotal ? orderForwardTotal : absOrderBrowseTotal;
        int absOrderCommentTotal = orderCommentTotal > absOrderForwardTotal ? orderCommentTotal : absOrderForwardTotal;
        int absOrderPriceTotal = orderPriceTotal > absOrderCommentTotal ? orderPriceTotal : absOrderCommentTotal;

        int absProductTotal = productTotal > absOrderPriceTotal ? productTotal : absOrderPriceTotal;
        int absProductCommendTotal = productCommendTotal > absProductTotal ? productCommendTotal : absProductTotal;
        int absProductBrowseTotal = productBrowseTotal > absProductCommendTotal ? productBrowseTotal : absProductCommendTotal;
        int absProductUseTotal = productUseTotal > absProductBrowseTotal ? productUseTotal : absProductBrowseTotal;
        int absProductFansUseTotal = productFansUseTotal > absProductUseTotal ? productFansUseTotal : absProductUseTotal;
        int absProductCommentTotal = productCommentTotal > absProductFansUseTotal ? productCommentTotal : absProductFansUseTotal;

        int absArticleTotal = articleTotal > absProductCommentTotal ? articleTotal : absProductCommentTotal;
        int absArticleCommendTotal = articleCommendTotal > absArticleTotal ? articleCommendTotal : absArticleTotal;
        int absArticleVisitTotal = articleVisitTotal > absArticleCommendTotal ? articleVisitTotal : absArticleCommendTotal;
        int absArticleFansVisitTotal = articleFansVisitTotal > absArticleVisitTotal ? articleFansVisitTotal : absArticleVisitTotal;
        int absArticleCommentTotal = articleCommentTotal > absArticleFansVisitTotal ? articleCommentTotal : absArticleFansVisitTotal;
        // The cast truncates the double, so a bounce rate of 0.35 never raises the running
        // maximum.
        int absBounceRate = bounceRate > absArticleCommentTotal ? (int)bounceRate : absArticleCommentTotal;

        int absFansTotal = fansTotal > absBounceRate ? fansTotal : absBounceRate;
        int absNewFansTotal = newFansTotal > absFansTotal ? newFansTotal : absFansTotal;
        int absUnFollowTotal = unFollowTotal > absNewFansTotal ? unFollowTotal : absNewFansTotal;
        int absFollowTotal = followTotal > absUnFollowTotal ? followTotal : absUnFollowTotal;

        float time = 0;
        String[] sourceStrArray = avgStayTime.split(":");
        time = Float.valueOf(sourceStrArray[0])*3600+Float.valueOf(sourceStrArray[1])*60
                +Float.valueOf(sourceStrArray[2]);
        float avgStayTime2 =  time;

        int max;
        // Compares the peak stay in minutes with the largest count and takes the larger value as
        // the top of the y range.
        if(maxStayTime > absFollowTotal){
             max = (int) maxStayTime;
        }else {
             max = absFollowTotal;
        }
        // 最大范围
        Viewport v = new Viewport(lineChartView.getMaximumViewport());
        // Example: a one-month range gives 30 points, and with max 40 the full area spans y from 0
        // to 40.5 and x from 0 to 29.5. The extra 0.5 keeps the top and last points off the edge.
        v.bottom = 0;
        v.top = max + 0.5f;
        v.left = 0;
        v.right = numValues - 1 + 0.5f;
        lineChartView.setMaximumViewport(v);
        // 当前范围
        v.left = 0;
        // At most x = 6 shows at first. For a week, min(6, 6.5) = 6, and longer ranges are reached
        // by scrolling horizontally.
        v.right = Math.min(6, numValues - 1 + 0.5f);
        lineChartView.setCurrentViewport(v);

    }


    /**
     * A logged-out user is sent to the login screen, and userType stays 0, so nothing that depends
     * on it loads or shows.
     */
    private void initUserType() {
        if (LoginUtil.isLoggedIn(getContext())){
            userType = LoginUtil.getLoginMessage(getContext()).getUser_type();}else{
            openActivity(LoginActivity.class);
            ToastUtils.show("请先登录");
        }

    }

    /**
     * 获取从起始日期到结束日期的横轴坐标
     *
     * @param xDateLabels 横轴日期集合
     */
    private void fillDateLabels(List<String> xDateLabels) {
        // Both dates are read from the fields at draw time, not at request time.
        String startDateStr = this.startDate;
        String endDateStr = this.endDate;
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar tempCadlendar = Calendar.getInstance();
        try {
            // Both strings parse to midnight, which makes the end date inclusive. A one-week range
            // yields 7 labels, two weeks 14 and a month 30.
            tempCadlendar.setTime(dateFormat.parse(startDateStr));
            long startDateTimestamp = tempCadlendar.getTimeInMillis();
            long endDateTimestamp = dateFormat.parse(endDateStr).getTime();
            while (startDateTimestamp <= endDateTimestamp) {
                String dateStr = dateFormat.format(startDateTimestamp);
                // The last five characters of yyyy-MM-dd are "MM-dd", which keeps the axis labels
                // short.
                xDateLabels.add(dateStr.substring(dateStr.length() - 5, dateStr.length()));
                // Advances tempCadlendar in place and returns its new time, which feeds the next
                // pass of the loop condition.
                startDateTimestamp = addOneDay(tempCadlendar);
            }
        } catch (ParseException e) {
            // On a parse error, the labels gathered so far stay in the list, and drawChart plots
            // that many points.
            e.printStackTrace();
        }
    }

    /**
     * 对当前时间加一天
     *
     * @param cal
     * @return 毫秒格式时间
     */
    public static long addOneDay(Calendar cal) {
        // Leniency rolls the last day of a month plus one into the 1st of the next month. The
        // calendar passed in is changed in place.
        cal.set(Calendar.DATE, cal.get(Calendar.DATE) + 1);
        return cal.getTimeInMillis();
    }

    /**
     * Sets the row titles and hides unused rows so that the visible rows match drawChart's series:
     * 6 rows for TYPE_ONE with user type 1, 7 for TYPE_TWO, and 4 otherwise. A userType of 0
     * matches no case and leaves the layout's own titles.
     */
    private void updateTitles() {
        switch (userType) {
            case 1: {
                switch (type) {//作品类型
                    case TYPE_ONE://作品数据
                        name1.setText("作品量");
                        name2.setText("推荐量");
                        name3.setText("浏览量");
                        name4.setText("使用量");
                        name5.setText("粉丝使用量");
                        name6.setText("评论量");
                        // Row 7 is hidden because this data set has six series.
                        ll7.setVisibility(View.GONE);
                        break;
                    case TYPE_TWO://数据
                        name1.setText("发布量");
                        name2.setText("推荐量");
                        name3.setText("浏览量");
                        name4.setText("粉丝阅读量");
                        name5.setText("评论量");
                        name6.setText("跳出率量");
                        name7.setText("平均停留时长");
                        break;
                    case TYPE_THREE://粉丝数据
                        name1.setText("粉丝总量");
                        name2.setText("新增粉丝");
                        name3.setText("取消关注");
                        name4.setText("我关注");
                        ll6.setVisibility(View.GONE);
                        ll5.setVisibility(View.GONE);
                        ll7.setVisibility(View.GONE);
                        break;
                }
                break;
            }
            // User types 2 and 3 share the same titles and hidden rows, matching the shared
            // order-count branch in drawChart.
            case 2: {
                switch (type) {//作品类型
                    case TYPE_ONE://作品数据
                        name1.setText("浏览量");
                        name2.setText("转发量");
                        name3.setText("评论量");
                        name4.setText("收益");
                        ll6.setVisibility(View.GONE);
                        ll5.setVisibility(View.GONE);
                        ll7.setVisibility(View.GONE);
                        break;
                    case TYPE_TWO://数据
                        name1.setText("发布量");
                        name2.setText("推荐量");
                        name3.setText("浏览量");
                        name4.setText("粉丝阅读量");
                        name5.setText("评论量");
                        name6.setText("跳出率");
                        name7.setText("平均停留时长");
                        break;
                    case TYPE_THREE://粉丝数据
                        name1.setText("粉丝总量");
                        name2.setText("新增粉丝");
                        name3.setText("取消关注");
                        name4.setText("我关注");
                        ll6.setVisibility(View.GONE);
                        ll5.setVisibility(View.GONE);
                        ll7.setVisibility(View.GONE);
                        break;
                }
                break;
            }
            case 3: {
                switch (type) {//作品类型
                    case TYPE_ONE://作品数据
                        name1.setText("浏览量");
                        name2.setText("转发量");
                        name3.setText("评论量");
                        name4.setText("收益");
                        ll6.setVisibility(View.GONE);
                        ll5.setVisibility(View.GONE);
                        ll7.setVisibility(View.GONE);
                        break;
                    case TYPE_TWO://数据
                        name1.setText("发布量");
                        name2.setText("推荐量");
                        name3.setText("浏览量");
                        name4.setText("粉丝阅读量");
                        name5.setText("评论量");
                        name6.setText("跳出率");
                        name7.setText("平均停留时长");
                        break;
                    case TYPE_THREE://粉丝数据
                        name1.setText("粉丝总量");
                        name2.setText("新增粉丝");
                        name3.setText("取消关注");
                        name4.setText("我关注");
                        ll6.setVisibility(View.GONE);
                        ll5.setVisibility(View.GONE);
                        ll7.setVisibility(View.GONE);
                        break;
                }
                break;
            }
        }
    }

    /**
     * The selector is shown only to user types 2 and 3, whose works data are the per-work order
     * counts that take selectedWorkId.
     */
    private void updateSelectWorksVisibility() {
        switch (userType){
            case 2:
            case 3:
                mLlSelectWorks.setVisibility(View.VISIBLE);
                break;
            default:
                mLlSelectWorks.setVisibility(View.GONE);
                break;
        }
    }
    /**
     * Reads the "rows" value under "data" as a string and passes it to GenericJsonParser.
     */
    public List<MyProductBean> parseProducts(String result){

        GenericJsonParser<MyProductBean> parser = new GenericJsonParser<>(MyProductBean.class);

        try {
            JSONObject object = new JSONObject(result);
            JSONObject object1 = object.getJSONObject("data");
            if (object1 != null) {
                String array = object1.getString("rows");
                return parser.parseList(array);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached when parsing throws a JSONException. The popup then lists only the "all works"
        // entry.
        return new ArrayList<>();
    }
}
