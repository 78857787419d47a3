/*
 * Displays promotion statistics for the logged-in user in two modes, public network and
 * professional network, each in a NestedScrollView that the ll_agree toggles swap. initViews reads
 * the "type" argument and the user type and builds the pager and grid. dispatchInvisible sets
 * endDate, creates the request handler and asks for user info; that reply picks the mode and may
 * request counts. Every call leaves through requestData with an integer code and returns to
 * onResult, onError or onFailure with the same code, so selectedProductId, selectedOrderId and the
 * date fields must be set before sending. Count replies fill totals and daily lists, go out on the
 * EventBus and are drawn by drawLineChart.
 */
package com.selnodex.itop.fragment.mine;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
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
import com.selnodex.itop.activity.extension.PictureViewPagerActivity;
import com.selnodex.itop.activity.mine.LoginActivity;
import com.selnodex.itop.adapter.ExtensionCheckAdapter;
import com.selnodex.itop.adapter.GetPromoteOpusDataProductAdapter;
import com.selnodex.itop.adapter.ProfessionalPromotionDataAdapter;
import com.selnodex.itop.adapter.opus.OpusDataListPagerAdapter;
import com.selnodex.itop.base.BaseFragment;
import com.selnodex.itop.model.ArticleCountMenu;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import com.selnodex.itop.model.FansCountBean;
import com.selnodex.itop.model.GetProorderListBean;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import com.selnodex.itop.model.MassPromotionBean;
import com.selnodex.itop.model.MyProductBean;
import lecho.lib.hellocharts.model.PointValue;
import com.selnodex.itop.model.PostResult;
import com.selnodex.itop.model.ProductCountMenu;
import com.selnodex.itop.model.ProfessionalPromotionDataBean;
import com.selnodex.itop.model.PromotionDataCountBean;
import com.selnodex.itop.model.ProorderGetOrderAllInfoBean;
import lecho.lib.hellocharts.model.Viewport;
import com.selnodex.itop.view.CustomViewPager;
import com.selnodex.itop.view.GridSpacingItemDecoration;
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
import lecho.lib.hellocharts.model.ValueShape;
import unnamed.ProorderDataWrapper;
import unnamed.SelectWorksAdapter;
import unnamed.ActivityNavigator;
import unnamed.DensityUtils;
import unnamed.PriceFormatter;
import unnamed.GenericJsonParser;
import unnamed.GsonUtil;
import unnamed.LoginUtil;
import unnamed.NetworkUtils;
import unnamed.ClickGuard;
import unnamed.ToastUtils;
import unnamed.RequestCallback2;
import unnamed.DensityUtils;
import lecho.lib.hellocharts.gesture.ContainerScrollType;
import org.greenrobot.eventbus.EventBus;

/**
 * 推广数据
 */
@Deprecated
public class PromotionDataOverviewFragment extends BaseFragment
        implements RequestCallback2, BaseQuickAdapter.OnItemClickListener {
    /**
     * Fragment类型:大众推广
     */
    public static final int TYPE_MASS_PROMOTION = 1;
    /**
     * Fragment类型:专业推广
     */
    public static final int TYPE_PROFESSIONAL = 2;
    /**
     * Fragment type for which refreshData sends request code 127.
     */
    public static final int TYPE_THREE = 3;
    /**
     * Page codes passed to the three child fragments in setupPager; they take pager positions 0, 1
     * and 2 in that order.
     */
    public static final int PAGER_ITEM_FOUR = 4;
    public static final int PAGER_ITEM_FIVE = 5;
    public static final int PAGER_ITEM_SIX = 6;
    /**
     * Scratch value written by formatDateDaysAgo on every call with range 1, 2 or 3. Because it is
     * static, it is shared by all instances, including the field initialiser of startDate.
     */
    private static int dayOffset;
    /**
     * 阅读量总计列表
     */
    private List<PromotionDataCountBean.CountListBean.ReadTotalListBean> readTotalList;
    /**
     * 留资转发总量列表
     */
    private List<PromotionDataCountBean.CountListBean.ReadNameForwardTotalListBean> readNameForwardTotalList;
    /**
     * 匿名转发总量列表
     */
    private List<PromotionDataCountBean.CountListBean.AnonymousForwardTotalListBean> anonymousForwardTotalList;
    /**
     * QQ空间总计列表
     */
    private List<PromotionDataCountBean.CountListBean.QzoneTotalListBean> qzoneTotalList;
    /**
     * QQ好友总计列表
     */
    private List<PromotionDataCountBean.CountListBean.QqfriendTotalListBean> qqFriendTotalList;
    /**
     * 微博总计列表
     */
    private List<PromotionDataCountBean.CountListBean.WeiboTotalListBean> weiboTotalList;
    /**
     * 朋友圈总计列表
     */
    private List<PromotionDataCountBean.CountListBean.CircleoffriendsTotalListBean> circleOfFriendsTotalList;
    /**
     * 微信好友总计列表
     */
    private List<PromotionDataCountBean.CountListBean.WechatfriendTotalListBean> wechatFriendTotalList;
    /**
     * 最终数据集合-匿名转发数据
     */
    private List<PromotionDataCountBean.DetailListBean.AnonymousDetailListBean> anonymousDetailList;
    /**
     * 最终数据集合-留资转发数据
     */
    private List<PromotionDataCountBean.DetailListBean.AnonymousDetailListBean> realNameDetailList;
    /**
     * 最终数据集合-阅读量数据
     */
    private List<PromotionDataCountBean.DetailListBean.AnonymousDetailListBean> readDetailList;
    /**
     * Lower bound for the y-axis top in drawLineChart: when it exceeds the largest total, it
     * becomes the maximum.
     */
    private float minChartMaxValue;
    /**
     * 大众推广
     */
    private MassPromotionBean massPromotionData;
    /**
     * Status label chosen by fillPromotionInfo from the order's numeric status. It is empty when
     * the status is outside 1 to 11.
     */
    private String promoteStatus;
    /**
     * 切换推广模式:1-公共网络 2-专业网络
     */
    private int promotionMode;
    /**
     * 专业网络
     */
    private ProfessionalPromotionDataBean professionalData;
    /**
     * 作品下拉列表适配器
     */
    private SelectWorksAdapter worksAdapter;
    private int pageSize;
    private int pageIndex;
    /**
     * 查询推广订单数据
     */
    private GetProorderListBean proorderList;
    /**
     * 专业网络查询当前推广订单
     */
    private String selectedOrderNo = "";
    /**
     * 专业推广
     */
    private ProfessionalPromotionDataAdapter professionalAdapter;
    /**
     * Single popup slot reused by both list types in showWorksPopup. Each call replaces it with a
     * new PopupWindow, and the list item listener dismisses whichever one is current.
     */
    private PopupWindow worksPopup;
    /**
     * 用户id
     */
    private int userId;
    /**
     * Order list from the last status-8 order query (code 199). When it is null or empty, a tap on
     * tv_promotion_works queries again; otherwise the existing orderPopup is reshown.
     */
    private List<ProorderDataWrapper.ProorderOrderData.ProorderOrderItem> orderItems;
    /**
     * Built by showProorderPopup only when orderItems is non-empty; onClick(View) reuses it
     * instead of rebuilding it.
     */
    private PopupWindow orderPopup;
    /**
     * 订单id
     */
    private int selectedOrderId;
    /**
     * Grid adapter over checkResults. recreateActivity creates a new one each time an order detail
     * with check results arrives.
     */
    private ExtensionCheckAdapter checkAdapter;
    /**
     * The view fields from here down are filled by the generated $$ViewBinder during bind and
     * reset to null by its unbinder, so they are valid only between those two calls.
     * Package-private access is what lets the binder write them.
     */
    @BindView(R.id.iv_agree1)
    ImageView ivAgree1;
    @BindView(R.id.iv_agree2)
    ImageView ivAgree2;
    @BindView(R.id.iv_works)
    ImageView ivWorks;
    /**
     * The chart, declared as the app's LineChartView; drawLineChart configures it through the
     * hellocharts API.
     */
    @BindView(R.id.chart)
    LineChartView lineChartView;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.ll_10)
    LinearLayout ll10;
    @BindView(R.id.ll_11)
    LinearLayout ll11;
    @BindView(R.id.ll_12)
    LinearLayout ll12;
    @BindView(R.id.ll_13)
    LinearLayout ll13;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.ll_3)
    LinearLayout ll3;
    @BindView(R.id.ll_4)
    LinearLayout ll4;
    @BindView(R.id.ll_5)
    LinearLayout ll5;
    @BindView(R.id.ll_6)
    LinearLayout ll6;
    @BindView(R.id.ll_7)
    LinearLayout ll7;
    @BindView(R.id.ll_8)
    LinearLayout ll8;
    @BindView(R.id.ll_9)
    LinearLayout ll9;
    @BindView(R.id.ll_agree1)
    LinearLayout llAgree1;
    @BindView(R.id.ll_agree2)
    LinearLayout llAgree2;
    @BindView(R.id.ll_border_1)
    LinearLayout llBorder1;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_child_6)
    LinearLayout llChild6;
    @BindView(R.id.ll_massMarketing)
    LinearLayout llMassMarketing;
    @BindView(R.id.ll_pro)
    LinearLayout llPro;
    @BindView(R.id.ll_promote_stage)
    LinearLayout llPromoteStage;
    @BindView(R.id.ll_promote_type)
    LinearLayout llPromoteType;
    @BindView(R.id.ll_type_1)
    LinearLayout llType1;
    @BindView(R.id.ll_type_2)
    LinearLayout llType2;
    @BindView(R.id.ll_type_3)
    LinearLayout llType3;
    @BindView(R.id.ll_type_4)
    LinearLayout llType4;
    @BindView(R.id.ll_select_works)
    LinearLayout mLlSelectWorks;
    /**
     * Public-network pane, shown together with llMassMarketing when promotionMode is 1.
     */
    @BindView(R.id.public_net_scroll)
    NestedScrollView mPublicNetScroll;
    /**
     * Professional-network pane, shown in place of the public one when promotionMode is 2.
     */
    @BindView(R.id.professional_net_scroll)
    NestedScrollView mProfessionalNetScroll;
    @BindView(R.id.mTvProduct)
    TextView mTvProduct;
    @BindView(R.id.name_1)
    TextView name1;
    @BindView(R.id.name_10)
    TextView name10;
    @BindView(R.id.name_11)
    TextView name11;
    @BindView(R.id.name_12)
    TextView name12;
    @BindView(R.id.name_13)
    TextView name13;
    @BindView(R.id.name_2)
    TextView name2;
    @BindView(R.id.name_3)
    TextView name3;
    @BindView(R.id.name_4)
    TextView name4;
    @BindView(R.id.name_5)
    TextView name5;
    @BindView(R.id.name_6)
    TextView name6;
    @BindView(R.id.name_7)
    TextView name7;
    @BindView(R.id.name_8)
    TextView name8;
    @BindView(R.id.name_9)
    TextView name9;
    @BindView(R.id.name_child_6)
    TextView nameChild6;
    @BindView(R.id.name_child_tv4)
    TextView nameChildTv4;
    @BindView(R.id.name_type_3)
    TextView nameType3;
    @BindView(R.id.opus_data_child_iv4)
    ImageView opusDataChildIv4;
    @BindView(R.id.opus_data_child_iv6)
    ImageView opusDataChildIv6;
    @BindView(R.id.opus_data_child_tv4)
    TextView opusDataChildTv4;
    @BindView(R.id.opus_data_child_tv6)
    TextView opusDataChildTv6;
    @BindView(R.id.opus_data_date)
    LinearLayout opusDataDate;
    @BindView(R.id.opus_data_iv1)
    ImageView opusDataIv1;
    @BindView(R.id.opus_data_iv2)
    ImageView opusDataIv2;
    @BindView(R.id.opus_data_iv3)
    ImageView opusDataIv3;
    @BindView(R.id.opus_data_iv4)
    ImageView opusDataIv4;
    @BindView(R.id.opus_data_iv5)
    ImageView opusDataIv5;
    @BindView(R.id.opus_data_iv6)
    ImageView opusDataIv6;
    @BindView(R.id.opus_data_iv7)
    ImageView opusDataIv7;
    @BindView(R.id.opus_data_month)
    TextView opusDataMonth;
    @BindView(R.id.opus_data_tv1)
    TextView opusDataTv1;
    @BindView(R.id.opus_data_tv10)
    TextView opusDataTv10;
    @BindView(R.id.opus_data_tv11)
    TextView opusDataTv11;
    @BindView(R.id.opus_data_tv12)
    TextView opusDataTv12;
    @BindView(R.id.opus_data_tv13)
    TextView opusDataTv13;
    @BindView(R.id.opus_data_tv2)
    TextView opusDataTv2;
    @BindView(R.id.opus_data_tv3)
    TextView opusDataTv3;
    @BindView(R.id.opus_data_tv4)
    TextView opusDataTv4;
    @BindView(R.id.opus_data_tv5)
    TextView opusDataTv5;
    @BindView(R.id.opus_data_tv6)
    TextView opusDataTv6;
    @BindView(R.id.opus_data_tv7)
    TextView opusDataTv7;
    @BindView(R.id.opus_data_tv8)
    TextView opusDataTv8;
    @BindView(R.id.opus_data_tv9)
    TextView opusDataTv9;
    @BindView(R.id.opus_data_twoWeek)
    TextView opusDataTwoWeek;
    @BindView(R.id.opus_data_type_iv3)
    ImageView opusDataTypeIv3;
    @BindView(R.id.opus_data_type_tv3)
    TextView opusDataTypeTv3;
    @BindView(R.id.opus_data_week)
    TextView opusDataWeek;
    /**
     * Read from the "type" argument in initViews. 1 and 2 match the public constants, and 3
     * matches TYPE_THREE.
     */
    private int fragmentType;
    /**
     * User type from the stored login; the values 1, 2 and 3 change behaviour. It stays 0 when
     * loadUserType finds no login.
     */
    private int userType;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Created in dispatchInvisible. requestData depends on it, so no request can be sent before
     * that callback has run.
     */
    private ApiErrorHandler requestPresenter;
    /**
     * Today as yyyy-MM-dd, fixed when dispatchInvisible runs, and used as the inclusive end of
     * every date range.
     */
    private String endDate;
    @BindView(R.id.tv_data_1)
    TextView tvData1;
    @BindView(R.id.tv_data_2)
    TextView tvData2;
    @BindView(R.id.tv_data_3)
    TextView tvData3;
    @BindView(R.id.tv_promote_address)
    TextView tvPromoteAddress;
    @BindView(R.id.tv_promote_name)
    TextView tvPromoteName;
    @BindView(R.id.tv_promote_time)
    TextView tvPromoteTime;
    @BindView(R.id.tv_promotion_channel)
    TextView tvPromotionChannel;
    @BindView(R.id.tv_promotion_works)
    TextView tvPromotionWorks;
    private ProductCountMenu productCountMenu;
    private ArticleCountMenu articleCountMenu;
    /**
     * Declared as CustomViewPager so setScroll(false) can stop swiping; pages change only through
     * the data tabs.
     */
    @BindView(R.id.viewpager)
    CustomViewPager viewpager;
    /**
     * One colour per chart line, with the index matching the row in drawLineChart's axisValues. It
     * is sized 6 or 8 by user type.
     */
    private int[] chartColors;
    /**
     * Last parsed count reply (code 187); fillCountData reads it right after onResult assigns it.
     */
    private PromotionDataCountBean countData;
    private FansCountBean fansData;
    /**
     * 开始日期
     */
    private String startDate = formatDateDaysAgo(1);
    private List<MyProductBean> productList = new ArrayList<>();
    /**
     * Public order id, sent as publicOrderId for code 187 and as id for code 126. It is empty
     * until the user picks an item in the works popup.
     */
    private String selectedProductId = "";
    /**
     * Part of the y-axis maximum in drawLineChart; only a value above 1 raises the maximum.
     */
    private int shareTotal = 0;
    /**
     * 留资转发数
     */
    private int readNameForwardTotal = 0;
    /**
     * 阅读数
     */
    private int readTotal = 0;
    /**
     * 匿名转发数
     */
    private int anonymousForwardTotal = 0;
    /**
     * Per-channel totals from the last count reply. drawLineChart takes the largest of these and
     * the other totals as the chart's top.
     */
    private int qzoneTotal = 0;
    private int qqFriendTotal = 0;
    private int weiboTotal = 0;
    private int circleOfFriendsTotal = 0;
    private int wechatFriendTotal = 0;
    /**
     * 开始时间
     */
    private String dayTime = "00:00:00";
    /**
     * Attachment URLs in the same order as checkResults, so a grid position from onItemClick
     * indexes both lists.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();
    /**
     * The same list object is handed to ExtensionCheckAdapter, so onResult clears and refills it
     * in place instead of replacing it.
     */
    private List<ProorderGetOrderAllInfoBean.DataBean.EntityBean.CheckBean.CheckResultListBean> checkResults = new ArrayList<>();

    @Override
    protected boolean tryLoadData() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.promotion_data_fragment;
    }

    /**
     * Prepares request state and sends the first request. endDate and requestPresenter must exist
     * before requestData(20), whose reply may immediately send code 187 using endDate. The user id
     * comes from the stored login, so a logged-in user is assumed here; code 199 later sends that
     * id with the order query.
     */
    @Override
    protected void dispatchInvisible() {
        super.dispatchInvisible();
        endDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        requestPresenter = new ApiErrorHandler(context, this);
        // Adds the "全部作品" entry with id 0 each time this callback runs.
        productList.add(new MyProductBean("全部作品", 0));
        userId = LoginUtil.getLoginMessage(getContext()).getUser_info().getUser_id();
        requestData(20);
    }

    @Override
    public void onLazyLoad() {
        // Each call reruns refreshData, which also resets startDate to the seven-day window.
        super.onLazyLoad();
        refreshData();
    }

    /**
     * Order matters here: fragmentType and userType must be known before updateWorksSelector and
     * initTextLabels, which switch on them. Only the mass-promotion type can show the works
     * selector; every other type hides it.
     */
    @Override
    protected void initViews(View view) {
        super.initViews(view);
        fragmentType = getArguments().getInt("type");
        loadUserType();
        switch (fragmentType) {
            case TYPE_MASS_PROMOTION:
                updateWorksSelector();
                break;
            default:
                mLlSelectWorks.setVisibility(View.GONE);
                break;
        }
        initTextLabels();
        setupPager(viewpager);
        // With only three pages, a limit of 3 keeps all of them alive, so switching tabs does not
        // recreate the child fragments.
        viewpager.setOffscreenPageLimit(3);
        viewpager.setCurrentItem(0);
        // Swiping is turned off; tv_data_1 to tv_data_3 are the only way to change page.
        viewpager.setScroll(false);
        onUnReadMsgUpdate();
    }

    /**
     * Sets up the professional recycler with a three-column grid, 20dp spacing and an empty
     * ProfessionalPromotionDataAdapter. The spacing decoration is added only here, so it stays in
     * place when recreateActivity later swaps in another adapter and layout manager.
     */
    private void onUnReadMsgUpdate() {
        professionalAdapter = new ProfessionalPromotionDataAdapter(context);
        recyclerview.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerview.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtils.dp2px(context, 20), true));
        recyclerview.setAdapter(professionalAdapter);
    }

    /**
     * Replaces the recycler's adapter with one over checkResults and routes its item taps to this
     * fragment's onItemClick, which opens the screenshot viewer. It is called after checkResults
     * has been refilled for a new order.
     */
    private void recreateActivity() {
        //初始化适配器
        checkAdapter = new ExtensionCheckAdapter(getContext(), checkResults);
        recyclerview.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerview.setAdapter(checkAdapter);
        checkAdapter.setOnItemClickListener(this);
    }

    /**
     * Adds three child pages with codes 4, 5 and 6 and empty titles. Using the child fragment
     * manager ties their lifetime to this fragment.
     */
    private void setupPager(ViewPager viewPager) {
        OpusDataListPagerAdapter adapter = new OpusDataListPagerAdapter(getChildFragmentManager());
        adapter.addFragment(OpusDataPromoteDetailRedesignFragment.newInstance(PAGER_ITEM_FOUR), "");
        adapter.addFragment(OpusDataPromoteDetailRedesignFragment.newInstance(PAGER_ITEM_FIVE), "");
        adapter.addFragment(OpusDataPromoteDetailRedesignFragment.newInstance(PAGER_ITEM_SIX), "");
        viewPager.setAdapter(adapter);
    }

    /**
     * Tap handler for the works selector. The first tap has no list yet, so it requests code 186
     * and the reply opens the popup; later taps open it straight from the cached
     * massPromotionData.
     */
    @Nullable
    @OnClick(R.id.ll_select_works)
    public void onClick() {
        if (massPromotionData == null) {
            requestData(186);
        } else {
            showWorksPopup(1);
        }
    }

    /**
     * 展示popup
     */
    public void showWorksPopup(final int type) {
        // Builds and shows a list popup of public orders (type 1: rows of massPromotionData, 200dp
        // square under the works selector) or of professional orders (type 2: proorderList, 240dp
        // square under the promotion-works text). When its source data is null, it returns before
        // creating anything.
        switch (type) {
            case 1: {
                if (massPromotionData != null) {
                    worksAdapter = new SelectWorksAdapter(getContext(), massPromotionData.getData().getRows(), type, 0);
                } else {
                    return;
                }
            }
            break;
            case 2: {
                if (proorderList != null) {
                    worksAdapter = new SelectWorksAdapter(getContext(), proorderList.getList(), type);
                } else {
                    return;
                }
            }
            break;
        }

        // Inflated with a null parent because the popup window, not a layout container, owns this
        // view.
        View view = getActivity().getLayoutInflater().inflate(R.layout.select_works_popupwindow, null);
        ListView listView = (ListView) view.findViewById(R.id.list_view);
        listView.setAdapter(worksAdapter);
        switch (type) {
            case 1:
                worksPopup = new PopupWindow(view, DensityUtils.dp2px(getContext(), 200), DensityUtils.dp2px(getContext(), 200));
                worksPopup.showAsDropDown(mLlSelectWorks, 0, -10);
                break;
            case 2:
                worksPopup = new PopupWindow(view, DensityUtils.dp2px(getContext(), 240), DensityUtils.dp2px(getContext(), 240));
                worksPopup.showAsDropDown(tvPromotionWorks, 0, -10);
                break;
        }
        // The background, focus and outside-touch settings let a tap outside close the popup and
        // let the popup receive key events. update applies them to the window that is already
        // showing.
        worksPopup.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F8F8F8")));
        worksPopup.setFocusable(true);
        worksPopup.setOutsideTouchable(true);
        worksPopup.update();
        // type is captured as a final variable so the listener knows which list the tapped
        // position refers to.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (type) {
                    case 1:
                        // selectedProductId must be set before requestData(187), which reads it
                        // when building the parameters. position indexes the same rows the adapter
                        // was built from.
                        selectedProductId = massPromotionData.getData().getRows().get(position).getId() + "";
                        mTvProduct.setText(massPromotionData.getData().getRows().get(position).getArticle_title());
                        requestData(187);
                        // Fills the order summary rows directly from the chosen row, without
                        // waiting for the count reply.
                        fillPromotionInfo(massPromotionData.getData().getRows().get(position));
                        break;
                    case 2:
                        // Stores the order id and shows the order number and title, then requests
                        // the order detail with code 188.
                        selectedOrderNo = proorderList.getList().get(position).getId() + "";
                        tvPromotionWorks.setText("订单号：" + proorderList.getList().get(position).getOrder_no() + "       " + proorderList.getList().get(position).getTitle());
                        requestData(188);
                        break;
                }
                worksPopup.dismiss();
            }
        });
    }

    /**
     * 专业网络
     */
    public void showProorderPopup(final ProorderDataWrapper wrapper) {
        // Handles the code 199 reply. It works down through wrapper, data and list, keeps the list
        // in orderItems, and shows a 240 by 200dp popup under the promotion-works text when the
        // list holds at least one order; a null wrapper does nothing at all. Picking an order sets
        // selectedOrderId, which code 188 sends as id, and then dismisses the popup.
        Logger.d("showProorderOrderPopWindow---->:" + wrapper);
        ProorderDataWrapper.ProorderOrderData proorderOrderDatas;
        GetPromoteOpusDataProductAdapter promoteOpusDataProductAdapter = null;

        if (wrapper != null) {
            proorderOrderDatas = wrapper.getData();
            Logger.d("showProorderOrderPopWindow---->:" + proorderOrderDatas);
            if (proorderOrderDatas != null) {
                Logger.d("showProorderOrderPopWindow---->:" + proorderOrderDatas);
                orderItems = proorderOrderDatas.getList();
                if (orderItems != null) {
                    Logger.d("showProorderOrderPopWindow---->:" + orderItems);
                    promoteOpusDataProductAdapter = new GetPromoteOpusDataProductAdapter(orderItems);
                }
            }

            // A null or empty list shows the toast instead of opening the popup.
            if (orderItems != null && orderItems.size() > 0) {
                View view = getActivity().getLayoutInflater().inflate(R.layout.select_promotion_works_popupwindow, null);
                RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                recyclerView.setAdapter(promoteOpusDataProductAdapter);
                orderPopup = new PopupWindow(view, DensityUtils.dp2px(getContext(), 240), DensityUtils.dp2px(getContext(), 200));
                // Shown before the background and focus are set; the closing update pushes those
                // settings to the visible window.
                orderPopup.showAsDropDown(tvPromotionWorks);
                orderPopup.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F8F8F8")));
                orderPopup.setFocusable(true);
                orderPopup.setOutsideTouchable(true);
                orderPopup.update();
                if (promoteOpusDataProductAdapter != null) {
                    promoteOpusDataProductAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            selectedOrderId = orderItems.get(position).getId();
                            tvPromotionWorks.setText(orderItems.get(position).getTitle());
                            requestData(188);
                            orderPopup.dismiss();
                        }
                    });
                }
            } else {
                ToastUtils.show("没有推广订单");
            }
        }
    }

    /**
     * Writes the chosen public order's summary into opusDataTv8 to opusDataTv13: the date part of
     * its promotion time, the status label, anonymous forwards, planned reads, planned real-name
     * forwards and remaining budget.
     */
    private void fillPromotionInfo(MassPromotionBean.DataBean.RowsBean mRow) {
        // Keeps the text before the first space and drops the time part. The value must contain a
        // space: without one, indexOf returns -1 and substring(0, -1) throws.
        opusDataTv8.setText(mRow.getPromotion_datetime().substring(0, mRow.getPromotion_datetime().indexOf(" ")));
        promoteStatus = "";
        // Numeric order statuses 1 to 11 each map to a label; any other value leaves the empty
        // string set just above.
        switch (mRow.getPublic_order_status()) {
            case 1:
                promoteStatus = "待付款";
                break;
            case 2:
                promoteStatus = "已取消";
                break;
            case 3:
                promoteStatus = "审核中";
                break;
            case 4:
                promoteStatus = "审核不通过";
                break;
            case 5:
                promoteStatus = "未开始";
                break;
            case 6:
                promoteStatus = "进行中";
                break;
            case 7:
                promoteStatus = "暂停";
                break;
            case 8:
                promoteStatus = "退款中";
                break;
            case 9:
                promoteStatus = "退款完成";
                break;
            case 10:
                promoteStatus = "已结束";
                break;
            case 11:
                promoteStatus = "退款失败";
                break;
        }
        opusDataTv9.setText(promoteStatus);
        opusDataTv10.setText(mRow.getAnonymous_forward_num() + "");
        opusDataTv11.setText(mRow.getRead_planning_num() + "");
        opusDataTv12.setText(mRow.getReal_name_forward_planning_num() + "");
        opusDataTv13.setText(mRow.getBudget_balance() + "");
    }

    @Override
    protected void onPostViewCreated() {
        super.onPostViewCreated();
        // Marks the public-network toggle as selected by default, then tints each statistic icon's
        // background. Each cast requires that icon's background to be a GradientDrawable, and
        // setColor changes that drawable instance.
        ivAgree1.setImageResource(R.drawable.promote_selected);
        ((GradientDrawable) opusDataIv1.getBackground()).setColor(getResources().getColor(R.color.color_90E0FF));
        ((GradientDrawable) opusDataIv2.getBackground()).setColor(getResources().getColor(R.color.color_FD91BD));
        ((GradientDrawable) opusDataIv3.getBackground()).setColor(getResources().getColor(R.color.color_FFA0A0));
        ((GradientDrawable) opusDataIv4.getBackground()).setColor(getResources().getColor(R.color.color_FD91BD));
        ((GradientDrawable) opusDataIv5.getBackground()).setColor(getResources().getColor(R.color.color_ACBBFC));
        ((GradientDrawable) opusDataIv6.getBackground()).setColor(getResources().getColor(R.color.color_FFC58C));
        ((GradientDrawable) opusDataIv7.getBackground()).setColor(getResources().getColor(R.color.color_00A3Af));
        ((GradientDrawable) opusDataChildIv6.getBackground()).setColor(getResources().getColor(R.color.color_7EE794));
        ((GradientDrawable) opusDataTypeIv3.getBackground()).setColor(getResources().getColor(R.color.color_38B48B));
    }

    public static PromotionDataOverviewFragment newInstance(final int type, final boolean showHyperlink, final Object parent) {
        // Only type goes into the arguments, under the key "type" that initViews reads back.
        PromotionDataOverviewFragment mFragment = new PromotionDataOverviewFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        mFragment.setArguments(bundle);
        return mFragment;
    }

    /**
     * 刷新数据
     */
    private void refreshData() {
        // Resets the window to seven days and sends a request chosen by fragment type and, for
        // mass promotion, by user type: 50 for user type 1, 126 for types 2 and 3, 51 for the
        // professional type and 127 for TYPE_THREE. With no network it shows a toast and the retry
        // text instead.
        if (NetworkUtils.isNetworkAvailable(context)) {
            startDate = formatDateDaysAgo(1);

            switch (fragmentType) {
                case TYPE_MASS_PROMOTION:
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
                case TYPE_PROFESSIONAL:
                    requestData(51);
                    break;
                case TYPE_THREE:
                    requestData(127);
                    break;
            }
        } else {
            ToastUtils.show("网络不给力");
            showRetryText("暂时木有网络,刷新看看?");
        }
    }

    /**
     * 请求数据
     */
    @Override
    public void requestData(final int requestCode) {
        // Builds the parameters for one request code and hands them to requestPresenter under that
        // same code, so the reply can be dispatched in onResult. Fields are read at call time, so
        // callers must set the selection and dates first. Codes not in the switch send nothing.
        Map<String, String> params;
        switch (requestCode) {
            case 20:
                params = new HashMap<>();
                requestPresenter.sendParams(requestCode, context, ApiConstants.ApiEndpoints.USER_INFO, params);
                break;
            case 186:
                params = new HashMap<>();
                params.put("PageIndex", "1");
                // Page 1 with Integer.MAX_VALUE as the page count asks for every public order in a
                // single page.
                params.put("PageCount", String.valueOf(Integer.MAX_VALUE));//全部
                requestPresenter.sendParams(requestCode, context, ApiConstants.ApiEndpoints.MASS_PROMOTION_LIST, params);
                break;
            case 187:
                params = new HashMap<>();
                params.put("publicOrderId", selectedProductId);
                params.put("startDate", startDate);//请求开始日期
                params.put("endDate", endDate);//请求结束日期
                requestPresenter.sendParams(requestCode, context, ApiConstants.ApiEndpoints.MASS_PROMOTION_DATA_COUNT, params);
                break;
            case 188:
                // A raw map holding only the order id as a string: selectedOrderId + "" turns, for
                // example, 42 into "42".
                Map map = new HashMap();
                map.put("id", selectedOrderId + "");//订单id
                requestPresenter.sendParams(requestCode, context, ApiConstants.ApiEndpoints.PROORDER_ORDER_ALL_INFO, map);
                break;
            case 190:
                params = new HashMap<>();
                requestPresenter.sendParams(requestCode, context, ApiConstants.ApiEndpoints.PROORDER_LIST, params);
                break;
            case 199:
                params = new HashMap<>();
                params.put("User_id", String.valueOf(userId));//用户id
                params.put("Is_deleted", "false");//是否已删除
                // Filters the current user's non-deleted orders to those with status 8.
                params.put("Pro_order_status", String.valueOf(8));//订单状态
                requestPresenter.sendParams(requestCode, context, ApiConstants.ApiEndpoints.PROORDER_LIST_BY_STATUS, params);
                break;
            case 126:
                params = new HashMap<>();
                params.put("id", String.valueOf(selectedProductId));
                params.put("startDate", startDate);//请求开始日期
                params.put("endDate", endDate);//请求结束日期
                requestPresenter.sendParams(requestCode, context, ApiConstants.ApiEndpoints.PRODUCT_DATA_COUNT, params);
                break;

        }
    }

    /**
     * 数据请求成功
     */
    @Override
    public void onResult(int requestCode, String result) {
        // Dispatches a successful reply by request code. 20 stores the user info and picks the
        // mode; 186 and 190 parse a list and open its popup; 187 parses counts and redraws; 188
        // fills the professional order detail; 199 opens the order popup. The chart is made
        // visible for every code.
        lineChartView.setVisibility(View.VISIBLE);
        switch (requestCode) {
            case 20:
                // The reply is saved first, then the service check decides the mode. With
                // "Marketing.publicOrder" the public pane is shown and counts are requested;
                // otherwise the public toggle is hidden and the professional pane is shown.
                LoginUtil.saveLoginMessage(getContext(), result);
                if (LoginUtil.hasService(getContext(), "Marketing.publicOrder")) {
                    requestData(187);//请求数据
                    promotionMode = 1;
                    ivAgree1.setImageResource(R.drawable.promote_selected);
                    ivAgree2.setImageResource(R.drawable.promote_unselected);
                    llMassMarketing.setVisibility(View.VISIBLE);
                    mProfessionalNetScroll.setVisibility(View.GONE);
                    mPublicNetScroll.setVisibility(View.VISIBLE);
                } else {
                    promotionMode = 2;
                    llAgree1.setVisibility(View.GONE);
                    ivAgree2.setImageResource(R.drawable.promote_selected);
                    mPublicNetScroll.setVisibility(View.GONE);
                    mProfessionalNetScroll.setVisibility(View.VISIBLE);
                    llMassMarketing.setVisibility(View.GONE);
                }
                break;
            case 186:
                massPromotionData = parseMassPromotion(result);
                showWorksPopup(1);
                break;

            case 187: {
                // Takes the "data" member of the reply as a PromotionDataCountBean and keeps it in
                // countData, which fillCountData reads next.
                countData = new GenericJsonParser<>(PromotionDataCountBean.class).parseObject(result, "data");
                Logger.d("getRequestData-->:" + result);
                fillCountData(requestCode);
                break;
            }

            case 188: {
                // llPro is hidden only when the whole reply fails to parse. A reply with null data
                // or a null entity leaves the section as it was.
                ProorderGetOrderAllInfoBean proorederInfoBean = GsonUtil.fromJson(result, ProorderGetOrderAllInfoBean.class);
                if (proorederInfoBean != null) {
                    if (proorederInfoBean.getData() != null) {
                        ProorderGetOrderAllInfoBean.DataBean.EntityBean entityBean = proorederInfoBean.getData().getEntity();
                        if (entityBean != null) {
                            llPro.setVisibility(View.VISIBLE);
                            tvPromotionChannel.setText(entityBean.getChannel_name());
                            tvPromoteName.setText(entityBean.getMarkting_name());
                            // Formats the begin and end times and joins them with " 至 ".
                            String promote_time = PriceFormatter.formatDate(entityBean.getBegin_datetime()) + " 至 "
                                    + PriceFormatter.formatDate(entityBean.getEnd_datetime());
                            tvPromoteTime.setText(promote_time);
                            //推广截图
                            ProorderGetOrderAllInfoBean.DataBean.EntityBean.CheckBean check = entityBean.getCheck();
                            if (check != null) {
                                // The address is overwritten only when the check carries a
                                // non-empty URL; otherwise the earlier text stays.
                                if (!TextUtils.isEmpty(check.getUrl())) {
                                    tvPromoteAddress.setText(check.getUrl());
                                }
                                List<ProorderGetOrderAllInfoBean.DataBean.EntityBean.CheckBean.CheckResultListBean> checkResultList = check.getCheckResultList();
                                if (checkResultList != null) {
                                    // Refilled in place before recreateActivity so the new
                                    // adapter, which receives this list, sees the fresh results.
                                    // imageUrls is then rebuilt in the same order so grid
                                    // positions map to URLs.
                                    checkResults.clear();
                                    checkResults.addAll(checkResultList);

                                    //初始化适配器
                                    recreateActivity();

                                    //保存推广截图
                                    imageUrls.clear();
                                    int imgSize = checkResultList.size();
                                    for (int i = 0; i < imgSize; i++) {
                                        imageUrls.add(checkResultList.get(i).getAttachment_url());
                                    }
                                }
                            }
                        }
                    }
                } else {
                    llPro.setVisibility(View.GONE);
                }

                break;
            }
            case 190: {
                // The "data" member becomes proorderList, which showWorksPopup(2) then lists.
                proorderList = new GenericJsonParser<>(GetProorderListBean.class).parseObject(result, "data");
                showWorksPopup(2);
                break;
            }
            case 199: {
                ProorderDataWrapper proorderDataWrapper = GsonUtil.fromJson(result, ProorderDataWrapper.class);
                showProorderPopup(proorderDataWrapper);
                break;
            }
        }
    }

    @Override
    public void onError(int requestCode, String errorMessage) {
        // Errors and failures are handled the same way: a toast of the message and a debug log. No
        // state is reset and no retry is started.
        ToastUtils.show(errorMessage);
        Logger.d("onRequestSuccessException--->:" + errorMessage);
    }

    @Override
    public void onFailure(int requestCode, String errorMessage) {
        ToastUtils.show(errorMessage);
        Logger.d("onRequestSuccessException--->:" + errorMessage);
    }

    @Override
    public void onStatus(int requestCode, boolean loading) {
        // The loading dialog opens only for codes 50 and 38, but any request that stops loading
        // dismisses it.
        if (loading) {
            switch (requestCode) {
                case 50:
                case 38:
                    showLoadingDialog(false);
                    break;
            }
        } else {
            dismissLoadingDialog();
        }
    }

    @Override
    public void dismissStatus() {
        // After the base class handles the status, refreshData runs again with a fresh seven-day
        // window.
        super.dismissStatus();
        refreshData();
    }

    /**
     * Copies each channel total into its field and text view and keeps its daily list for the
     * chart, then posts the detail lists on the EventBus and redraws. The totals must be set
     * before drawLineChart, which derives the y-axis top from them. count_list and detail_list
     * must both be non-null, since both are dereferenced for logging before any field is filled.
     */
    private void fillCountData(final int requestCode) {
        switch (requestCode) {
            case 187:
                PromotionDataCountBean.CountListBean countListBean = countData.getCount_list();
                Logger.d("数据=" + countData.getDetail_list().toString());
                Logger.d("数据==" + countListBean.toString());

                readTotal = countListBean.getRead_total();
                opusDataTv1.setText(String.valueOf(readTotal));
                readTotalList = countListBean.getRead_total_list();

                readNameForwardTotal = countListBean.getRead_name_forward_total();
                opusDataTv3.setText(String.valueOf(readNameForwardTotal));
                readNameForwardTotalList = countListBean.getRead_name_forward_total_list();

                anonymousForwardTotal = countListBean.getAnonymous_forward_total();
                opusDataTv4.setText(String.valueOf(anonymousForwardTotal));
                anonymousForwardTotalList = countListBean.getAnonymous_forward_total_list();

                qzoneTotal = countListBean.getQzone_total();
                opusDataTv5.setText(String.valueOf(qzoneTotal));
                qzoneTotalList = countListBean.getQzone_total_list();

                qqFriendTotal = countListBean.getQqfriend_total();
                opusDataTv6.setText(String.valueOf(qqFriendTotal));
                qqFriendTotalList = countListBean.getQqfriend_total_list();

                weiboTotal = countListBean.getWeibo_total();
                opusDataTv7.setText(String.valueOf(weiboTotal));
                weiboTotalList = countListBean.getWeibo_total_list();

                circleOfFriendsTotal = countListBean.getCircleoffriends_total();
                opusDataChildTv6.setText(String.valueOf(circleOfFriendsTotal));
                circleOfFriendsTotalList = countListBean.getCircleoffriends_total_list();

                wechatFriendTotal = countListBean.getWechatfriend_total();
                opusDataTypeTv3.setText(wechatFriendTotal + "");
                wechatFriendTotalList = countListBean.getWechatfriend_total_list();

                anonymousDetailList = countData.getDetail_list().getAnonymous_detail_list();
                realNameDetailList = countData.getDetail_list().getReal_name_detail_list();
                readDetailList = countData.getDetail_list().getRead_detail_list();

                //发送数据统计到统计
                EventBus.getDefault().post(new PostResult("statistical_details_mass_promotion_data", countData.getDetail_list()));
                drawLineChart();

                break;
        }
    }

    /**
     * Reacts only for the mass-promotion type with user type 2 or 3. Ranges 1, 2 and 3 move the
     * start date back 6, 13 or 29 days, and code 187 refetches. Every other combination changes
     * nothing beyond the tab styling already applied.
     */
    private void onDateRangeChanged(final int dateRange) {
        switch (fragmentType) {
            case TYPE_MASS_PROMOTION:
                switch (userType) {
                    case 2:
                    case 3:
                        switch (dateRange) {
                            case 1:
                                startDate = formatDateDaysAgo(1);
                                requestData(187);
                                break;
                            case 2:
                                startDate = formatDateDaysAgo(2);
                                requestData(187);
                                break;
                            case 3:
                                startDate = formatDateDaysAgo(3);
                                requestData(187);
                                break;
                        }
                        break;
                }
                break;
        }
    }

    /**
     * 根据当前日期获得最近的以当前日期为基准N天 (例如一周；半个月；一个月)
     */
    public static String formatDateDaysAgo(int dateRange) {
        SimpleDateFormat simple = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance(); //获取当前日期
        switch (dateRange) {
            case 1:
                dayOffset = cal.get(Calendar.DAY_OF_MONTH) - 6;
                cal.set(Calendar.DAY_OF_MONTH, dayOffset);
                break;
            case 2:
                dayOffset = cal.get(Calendar.DAY_OF_MONTH) - 13;
                cal.set(Calendar.DAY_OF_MONTH, dayOffset);
                break;
            case 3:
                dayOffset = cal.get(Calendar.DAY_OF_MONTH) - 29;
                cal.set(Calendar.DAY_OF_MONTH, dayOffset);
                break;
        }
        return simple.format(cal.getTime());
    }

    @OnClick({R.id.opus_data_week, R.id.opus_data_twoWeek, R.id.opus_data_month, R.id.ll_agree1, R.id.ll_agree2,
            R.id.tv_data_1, R.id.tv_data_2, R.id.tv_data_3, R.id.tv_promotion_works})
    public void onClick(View view) {
        if (ClickGuard.allowClickWithToast()) {
            switch (view.getId()) {
                //点击周按钮
                case R.id.opus_data_week:
                    opusDataWeek.setBackgroundResource(R.drawable.theme_opusdata_bg_blug);
                    opusDataTwoWeek.setBackgroundColor(getResources().getColor(R.color.white));
                    opusDataMonth.setBackgroundColor(getResources().getColor(R.color.white));
                    opusDataWeek.setTextColor(getResources().getColor(R.color.white));
                    opusDataTwoWeek.setTextColor(getResources().getColor(R.color.color_ff333333));
                    opusDataMonth.setTextColor(getResources().getColor(R.color.color_ff333333));
                    onDateRangeChanged(1);
                    break;
                //点击半个月按钮
                case R.id.opus_data_twoWeek:
                    opusDataTwoWeek.setBackgroundResource(R.drawable.theme_opusdata_bg_blug);
                    opusDataTwoWeek.setTextColor(getResources().getColor(R.color.white));
                    opusDataWeek.setBackgroundColor(getResources().getColor(R.color.white));
                    opusDataMonth.setBackgroundColor(getResources().getColor(R.color.white));
                    opusDataWeek.setTextColor(getResources().getColor(R.color.color_ff333333));
                    opusDataMonth.setTextColor(getResources().getColor(R.color.color_ff333333));
                    onDateRangeChanged(2);
                    break;
                //点击一个月按钮
                case R.id.opus_data_month:
                    opusDataMonth.setBackgroundResource(R.drawable.theme_opusdata_bg_blug);
                    opusDataMonth.setTextColor(getResources().getColor(R.color.white));
                    opusDataTwoWeek.setBackgroundColor(getResources().getColor(R.color.white));
                    opusDataWeek.setBackgroundColor(getResources().getColor(R.color.white));
                    opusDataWeek.setTextColor(getResources().getColor(R.color.color_ff333333));
                    opusDataTwoWeek.setTextColor(getResources().getColor(R.color.color_ff333333));
                    onDateRangeChanged(3);
                    break;
                // The mode toggles only swap panes and icons; unlike the user-info reply, they
                // send no request.
                case R.id.ll_agree1:
                    promotionMode = 1;
                    ivAgree1.setImageResource(R.drawable.promote_selected);
                    ivAgree2.setImageResource(R.drawable.promote_unselected);
                    llMassMarketing.setVisibility(View.VISIBLE);
                    mProfessionalNetScroll.setVisibility(View.GONE);
                    mPublicNetScroll.setVisibility(View.VISIBLE);
                    break;
                case R.id.ll_agree2:
                    promotionMode = 2;
                    ivAgree1.setImageResource(R.drawable.promote_unselected);
                    ivAgree2.setImageResource(R.drawable.promote_selected);
                    mPublicNetScroll.setVisibility(View.GONE);
                    mProfessionalNetScroll.setVisibility(View.VISIBLE);
                    llMassMarketing.setVisibility(View.GONE);
                    break;
                case R.id.tv_promotion_works:
                    // With no cached order list (null or empty), code 199 is sent and its reply
                    // builds orderPopup. A non-empty list means showProorderPopup already created
                    // orderPopup, so it is reshown as it is.
                    if (orderItems == null) {
                        requestData(199);
                    } else if (orderItems.size() <= 0) {
                        requestData(199);
                    } else {
                        orderPopup.showAsDropDown(tvPromotionWorks);
                    }
                    break;
                case R.id.tv_data_1:
                    tvData1.setBackgroundResource(R.drawable.theme_opusdata_bg_blug);
                    tvData1.setTextColor(getResources().getColor(R.color.white));
                    tvData2.setTextColor(getResources().getColor(R.color.color_ff333333));
                    tvData3.setTextColor(getResources().getColor(R.color.color_ff333333));
                    tvData2.setBackgroundColor(getResources().getColor(R.color.white));
                    tvData3.setBackgroundColor(getResources().getColor(R.color.white));
                    // Tabs 1 to 3 select pager pages 0 to 2, which are the children with codes 4,
                    // 5 and 6.
                    viewpager.setCurrentItem(0);
                    break;
                case R.id.tv_data_2:
                    tvData2.setBackgroundResource(R.drawable.theme_opusdata_bg_blug);
                    tvData2.setTextColor(getResources().getColor(R.color.white));
                    tvData1.setTextColor(getResources().getColor(R.color.color_ff333333));
                    tvData3.setTextColor(getResources().getColor(R.color.color_ff333333));
                    tvData1.setBackgroundColor(getResources().getColor(R.color.white));
                    tvData3.setBackgroundColor(getResources().getColor(R.color.white));
                    viewpager.setCurrentItem(1);
                    break;
                case R.id.tv_data_3:
                    tvData3.setBackgroundResource(R.drawable.theme_opusdata_bg_blug);
                    tvData3.setTextColor(getResources().getColor(R.color.white));
                    tvData1.setTextColor(getResources().getColor(R.color.color_ff333333));
                    tvData2.setTextColor(getResources().getColor(R.color.color_ff333333));
                    tvData2.setBackgroundColor(getResources().getColor(R.color.white));
                    tvData1.setBackgroundColor(getResources().getColor(R.color.white));
                    viewpager.setCurrentItem(2);
                    break;
            }
        }
    }

    /**
     * 绘制折线图
     */
    private void drawLineChart() {
        //X轴上显示的日期文本列表
        List<String> date = new ArrayList<String>();
        int numColumns = 0;
        // Adds one label per day in the window, so a seven-day window gives 7 labels and 7 x
        // positions.
        fillDateLabels(date);//填充日期
        switch (fragmentType) {
            case TYPE_MASS_PROMOTION:
                switch (userType) {
                    case 1:
                        numColumns = 6;
                        chartColors = new int[]{getResources().getColor(R.color.color_90E0FF), getResources().getColor(R.color.color_FD91BD),
                                getResources().getColor(R.color.color_FFC58C), getResources().getColor(R.color.color_FFA0A0),
                                getResources().getColor(R.color.color_ACBBFC), getResources().getColor(R.color.color_7EE794)};
                        break;
                    case 2:
                    case 3:
                        numColumns = 8;
                        chartColors = new int[]{getResources().getColor(R.color.color_90E0FF), getResources().getColor(R.color.color_FD91BD),
                                getResources().getColor(R.color.color_FFA0A0), getResources().getColor(R.color.color_ACBBFC),
                                getResources().getColor(R.color.color_FFC58C), getResources().getColor(R.color.color_00A3Af),
                                getResources().getColor(R.color.color_7EE794), getResources().getColor(R.color.color_38B48B)};
                        break;
                }
                break;
        }

        //图表的每个点的显示形状
        ValueShape[] shapes = {ValueShape.CIRCLE};
        // Only user types 2 and 3 fill the rows, with fixed indices 0..7, so they need numColumns of 8.
        // Type 1 plots all zeros. Each daily list must hold at least date.size() entries, or get
        // throws.
        float[][] axisValues = new float[numColumns][date.size()]; // 点数据在Y轴上坐标值
        for (int row = 0; row < numColumns; ++row) {
            for (int column = 0; column < date.size(); ++column) {
                switch (fragmentType) {
                    case TYPE_MASS_PROMOTION:
                        switch (userType) {
                            case 2:
                            case 3:
                                //阅读量
                                axisValues[0][column] = readTotalList.get(column).getCount();
                                //留资转发
                                axisValues[1][column] = readNameForwardTotalList.get(column).getCount();
                                //匿名转发
                                axisValues[2][column] = anonymousForwardTotalList.get(column).getCount();
                                //qq空间
                                axisValues[3][column] = qzoneTotalList.get(column).getCount();
                                //qq好友
                                axisValues[4][column] = qqFriendTotalList.get(column).getCount();
                                //新浪微博
                                axisValues[5][column] = weiboTotalList.get(column).getCount();
                                //朋友圈
                                axisValues[6][column] = circleOfFriendsTotalList.get(column).getCount();
                                //微信好友
                                axisValues[7][column] = wechatFriendTotalList.get(column).getCount();
                                break;
                        }
                        break;
                }
            }
        }

        List<Line> lines = new ArrayList<Line>();
        List<AxisValue> mAxisXValues = new ArrayList<AxisValue>();

        for (int nl = 0; nl < numColumns; ++nl) {
            List<PointValue> values = new ArrayList<PointValue>();
            for (int nx = 0; nx < date.size(); ++nx) {
                // x is the day index and y is that day's count for this statistic.
                PointValue p = new PointValue(nx, axisValues[nl][nx]);
                values.add(p);
            }
            Line line = new Line(values);
            line.setColor(chartColors[nl]);//设置不同的线条颜色
            line.setShape(shapes[0]);
            line.setPointRadius(3);//点显示大小
            line.setStrokeWidth(1);//线条的大小
            line.setCubic(false);//曲线是否圆滑，false代表折线
            line.setFilled(false);//是否填充曲线的面积
            line.setHasLabels(false);//是否显示点的数值
            line.setHasLabelsOnlyForSelected(true);//当点被选中时才显示点数值
            line.setHasLines(true);//是否有曲线
            line.setHasPoints(true);//是否显示点
            lines.add(line);
        }

        LineChartData data = new LineChartData(lines);
        //设置点的label颜色、大小
        data.setValueLabelsTextColor(getResources().getColor(R.color.color_7EE794));
        data.setValueLabelTextSize(15);
        //设置日期在图表底部显示
        for (int i = 0; i < date.size(); ++i) {//设置X轴数据
            mAxisXValues.add(new AxisValue(i).setLabel(date.get(i)));
        }
        //X轴底部显示
        Axis axisX = new Axis(mAxisXValues).setMaxLabelChars(5);
        axisX.setTextColor(getResources().getColor(R.color.color_e0e3e6)).setTextSize(10) // 设置轴上的文本大小
               .setLineColor(getResources().getColor(R.color.color_FFC58C)) // 设置X轴线颜色
               .setHasSeparationLine(true)// 设置X轴下面分隔线颜色
               .setHasTiltedLabels(true);//false横排X轴的日期文本，true设置为斜着排
        data.setAxisXBottom(axisX);

        //Y轴在左边
        Axis axisY = new Axis()
               .setHasLines(true)
               .setHasSeparationLine(false)
               .setMaxLabelChars(5);
        axisY.setTextColor(getResources().getColor(R.color.color_7EE794));
        axisY.setTextSize(10);//Y轴文本的大小

        data.setAxisYLeft(axisY);
        data.setBaseValue(Float.NEGATIVE_INFINITY); // 所有线的基准线
        lineChartView.setZoomEnabled(false);//禁止图表缩放
        lineChartView.setScrollEnabled(true);
        lineChartView.setContainerScrollEnabled(true, ContainerScrollType.HORIZONTAL);
        lineChartView.setValueSelectionEnabled(true);//触摸点时，才触发数值知识提示框
        lineChartView.setLineChartData(data);//为图标添加数据
        //设置可视化图表范围
        lineChartView.setViewportCalculationEnabled(false);//不自动计算图表范围
        // The top is the largest total, starting from 1. With readTotal at 40 and every other
        // total smaller, it becomes 40; when all totals are 0 it stays 1, which keeps the axis
        // from collapsing.
        int max = 1;
        if (shareTotal > 1) {
            max = shareTotal;
        }
        if (readNameForwardTotal > max) {//留资转发数
            max = readNameForwardTotal;
        }
        if (readTotal > max) {//阅读数
            max = readTotal;
        }
        if (anonymousForwardTotal > max) {//匿名转发数
            max = anonymousForwardTotal;
        }
        if (qzoneTotal > max) {
            max = qzoneTotal;
        }
        if (weiboTotal > max) {
            max = weiboTotal;
        }
        if (circleOfFriendsTotal > max) {
            max = circleOfFriendsTotal;
        }
        if (wechatFriendTotal > max) {
            max = wechatFriendTotal;
        }

        //===========================处理开始时间滚动范围===================================
        String[] dayTimeStr = dayTime.split(":");
        // Converts dayTime to seconds of the day as hours × 3600 + minutes × 60 + seconds; with
        // the default "00:00:00" the sum is 0.
        float hour = Float.valueOf(dayTimeStr[0]) * 60 * 60;//小时转秒
        float sendTime = Float.valueOf(dayTimeStr[1]) * 60;//分钟转秒
        float sendCurrentTime = hour + sendTime + Float.valueOf(dayTimeStr[2]);//总秒数

        //===========================处理y轴总范围===================================
        if (minChartMaxValue > max) {
            max = (int) minChartMaxValue;
        }

        // Starts from the chart's maximum viewport. Bottom 0, top max + 0.5 and right (last index
        // + 0.5) leave half a unit of margin; for example, 7 dates give a right edge of 6.5.
        Viewport maxViewport = new Viewport(lineChartView.getMaximumViewport());
        float topD = (max + 0.5f);
        float bottomD = 0;
        maxViewport.bottom = bottomD;
        maxViewport.top = topD;
        maxViewport.left = 0;
        float right = date.size() - 1 + 0.5f;
        maxViewport.right = right;
        lineChartView.setMaximumViewport(maxViewport);//滚动范围

        //===========================处理x展示范围=============================
        //设置当前X轴范围
        maxViewport.left = 0;
        //最多展示6天
        maxViewport.right = Math.min(6, right);
        // The same Viewport object, now with its right edge capped at 6, becomes the visible
        // window. With 7 dates all are visible (0 to 6); with 30 dates the first seven show and
        // the rest scroll.
        lineChartView.setCurrentViewport(maxViewport);
    }

    /**
     * 获取登陆用户类型
     */
    private void loadUserType() {
        // Without a login, it opens the login screen and shows a toast, leaving userType at 0. As
        // a result, updateWorksSelector hides the selector and initTextLabels changes nothing.
        if (LoginUtil.isLoggedIn(getContext())) {
            userType = LoginUtil.getLoginMessage(getContext()).getUser_type();
        } else {
            openActivity(LoginActivity.class);
            ToastUtils.show("请先登录");
        }
    }

    /**
     * 填充日期
     */
    private void fillDateLabels(List<String> date) {
        // Appends one "MM-dd" label for each day from startDate to endDate inclusive, stepping a
        // Calendar forward one day at a time. The end date is parsed again on every loop check. A
        // parse failure is only printed and keeps whatever labels were already added; a start date
        // after the end date adds none.
        String dateBegin = this.startDate;
        String dateEnd = this.endDate;

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(simpleDateFormat.parse(dateBegin));
            long startTime = calendar.getTimeInMillis();
            for (long i = startTime; i <= simpleDateFormat.parse(dateEnd).getTime(); i = addOneDay(calendar)) {
                String dd = simpleDateFormat.format(i);
                // The last five characters of yyyy-MM-dd are MM-dd.
                date.add(dd.substring(dd.length() - 5, dd.length()));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * 加一天
     */
    public static long addOneDay(Calendar calendar) {
        // Mutates the caller's Calendar and returns its new time. Lenient mode carries a day past
        // the month's end into the next month.
        calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) + 1);
        return calendar.getTimeInMillis();
    }

    /**
     * 处理不同用户类型的UI
     */
    private void initTextLabels() {
        // Only user type 2 on the mass-promotion type changes anything. It labels the eight
        // statistics, hides the second tile and shows the type, stage, bottom tab and pager
        // sections; every other combination keeps the layout's defaults.
        switch (userType) {
            case 2:
                switch (fragmentType) {
                    case TYPE_MASS_PROMOTION:
                        name1.setText("阅读量");
                        ll2.setVisibility(View.GONE);
                        name3.setText("留资转发");
                        name4.setText("匿名转发");
                        name5.setText("QQ空间");
                        name6.setText("QQ好友");
                        name7.setText("新浪微博");
                        nameChild6.setText("朋友圈");
                        nameType3.setText("微信好友");
                        llPromoteType.setVisibility(View.VISIBLE);
                        llPromoteStage.setVisibility(View.VISIBLE);
                        llBottom.setVisibility(View.VISIBLE);
                        viewpager.setVisibility(View.VISIBLE);
                        Logger.d("initData-->:==");
                        break;
                }
                break;
        }
    }

    /**
     * 初始化作品选择器
     */
    private void updateWorksSelector() {
        // Shows the works selector for user types 2 and 3 and hides it for every other value,
        // including 0 when logged out.
        switch (userType) {
            case 2:
            case 3:
                mLlSelectWorks.setVisibility(View.VISIBLE);
                break;
            default:
                mLlSelectWorks.setVisibility(View.GONE);
                break;
        }
    }

    public MassPromotionBean parseMassPromotion(String jsonString) {
        // Parses the whole reply, not just its data member, into a MassPromotionBean;
        // showWorksPopup then reads getData().getRows().
        return GsonUtil.fromJson(jsonString, MassPromotionBean.class);
    }

    private void placeholder(final int point) {
        switch (point) {
            case 1:
                break;
            case 2:
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the picture viewer on the tapped screenshot by putting the position and the full
        // URL list into the Bundle. imageUrls is kept parallel to checkResults, so the position
        // picks the matching image.
        Bundle b = new Bundle();
        b.putInt("position", position);
        b.putStringArrayList("data_bean", imageUrls);
        ActivityNavigator.startActivity(getContext(), PictureViewPagerActivity.class, b);
    }
}
