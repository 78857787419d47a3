/*
 * Shows the promotion management screen as two tabbed pages, mass promotion and professional
 * promotion, and lets the user filter each page's orders by status through a side popup. initData
 * builds two status lists in which each id equals its index in the name arrays, and the pager's
 * page-change listener records the visible page in currentPage. A click on the toolbar's right
 * button copies that page into popupType and builds the popup with the matching status list and an
 * action code, 4 or 9. When the adapter reports a selection, onItemSelected dismisses the popup
 * and posts the chosen status name on EventBus under a key for that page.
 */
package com.selnodex.itop.activity.mine;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.liucanwen.app.headerfooterrecyclerview.ExStaggeredGridLayoutManager;
import com.liucanwen.app.headerfooterrecyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.liucanwen.app.headerfooterrecyclerview.HeaderSpanSizeLookup;
import com.selnodex.itop.R;
import com.selnodex.itop.adapter.ProfessionalPromotionDrawerScreeningAdapter;
import com.selnodex.itop.adapter.opus.OpusDataListPagerAdapter;
import com.selnodex.itop.base.BaseActivity;
import com.selnodex.itop.fragment.mine.MassPromotionFragment;
import com.selnodex.itop.fragment.mine.ProfessionalPromotionFragment;
import com.selnodex.itop.model.PostResult;
import com.selnodex.itop.model.ProfessionalPromotionScreeningBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.DensityUtils;
import org.greenrobot.eventbus.EventBus;
import unnamed.TabIndicatorHelper;

/**
 * Description: 推广管理
 */
@Deprecated
public class ExtensionActivity extends BaseActivity implements ProfessionalPromotionDrawerScreeningAdapter.OnItemSelectListener {

    @BindView(R.id.tabs)
    TabLayout mTabs;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.return_back)
    ImageView returnBack;//返回键
    @BindView(R.id.toolbar_right_tv)
    TextView mToolbarRightTv;
    @BindView(R.id.toolbar_right_img)
    ImageView toolbarRightImg;
    @BindView(R.id.toolbar_right_btn)
    LinearLayout mToolbarRightBtn;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;//标题
    @BindView(R.id.toolbar_layout)
    RelativeLayout toolbarLayout;//标题栏

    /**
     * Starts at 0 to match the pager's first page, because onPageSelected only fires on a change.
     */
    private int currentPage = 0;//当前页码
    private ProfessionalPromotionDrawerScreeningAdapter screeningAdapter;
    private HeaderAndFooterRecyclerViewAdapter headerAdapter;
    /**
     * 0 selects the mass promotion statuses and 1 the professional ones. It is set from
     * currentPage just before the popup is built.
     */
    private int popupType;//筛选类型
    /**
     * A new window replaces this on each filter click, and onItemSelected dismisses whichever one
     * was built last.
     */
    private PopupWindow popupWindow;

    /**
     * Order matters here: each name's position becomes its status id, and onItemSelected looks
     * names up by that position.
     */
    private String[] firstStatusNames = { "全部", "待付款", "审核不通过", "审核中", "未开始", "进行中", "暂停", "已结束", "退款中", "退款完成"};
    private String[] secondStatusNames = { "全部", "已接单待付款", "待验收", "推广进行中", "待接单", "平台介入", "合作失败", "逾期合作失败", "已过期", "已拒绝", "已取消", "已完成", "退款中", "退款完成"};

    /**
     * Filled once in initData from the name arrays above and handed to the screening adapter, so
     * list positions equal ids.
     */
    List<ProfessionalPromotionScreeningBean.OrderStatus> firstStatuses = new ArrayList<>();
    List<ProfessionalPromotionScreeningBean.OrderStatus> secondStatuses = new ArrayList<>();


    private SelectListener selectListener;

    public void setOnClickListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public interface SelectListener {
        void onSelected(String id);
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onEvent(final PostResult result) {
        super.onEvent(result);
    }

    @Override
    protected void initData() {
        registerMessageReceiver();
    }

    private void registerMessageReceiver() {
        // Builds one status per name with an id equal to its index; for example,
        // firstStatusNames[3] becomes a status with id 3 and that name.
        for (int i = 0; i < firstStatusNames.length; i++) {
            ProfessionalPromotionScreeningBean.OrderStatus orderStatus = new ProfessionalPromotionScreeningBean.OrderStatus();
            orderStatus.setName(firstStatusNames[i]);
            orderStatus.setId(i);
            firstStatuses.add(orderStatus);
        }
        for (int i = 0; i < secondStatusNames.length; i++) {
            ProfessionalPromotionScreeningBean.OrderStatus orderStatus = new ProfessionalPromotionScreeningBean.OrderStatus();
            orderStatus.setName(secondStatusNames[i]);
            orderStatus.setId(i);
            secondStatuses.add(orderStatus);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_extensions_promotion;
    }

    @Override
    protected void initWidgets() {
        setTitleText("推广管理");

        if (mViewpager != null) {
            setupViewPager(mViewpager);
            // A limit of 2 keeps both pages alive, so neither fragment is destroyed when the user
            // switches tabs.
            mViewpager.setOffscreenPageLimit(2);
        }
        mTabs.setupWithViewPager(mViewpager);

        mTabs.post(new Runnable() {
            @Override
            public void run() {
                TabIndicatorHelper.adjustTabStrip(mTabs, 16, 16, 1);
            }
        });

        // Tracks the visible page so the filter button opens the list for that page. Only
        // positions 0 and 1 exist, because the adapter holds two fragments.
        mViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0: {
                        currentPage = 0;
                        break;
                    }
                    case 1: {
                        currentPage = 1;
                        break;
                    }
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected void initListeners() {
        // Shows a filter label and icon on the toolbar's right side and makes the button and its
        // text visible. The button's clicks reach onClick.
        showHint("筛选");
        showHintIcon(R.drawable.screen);
        mToolbarRightBtn.setVisibility(View.VISIBLE);
        mToolbarRightTv.setVisibility(View.VISIBLE);
    }

    private void setupViewPager(ViewPager viewPager) {
        OpusDataListPagerAdapter adapter = new OpusDataListPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new MassPromotionFragment(), "大众推广");
        adapter.addFragment(new ProfessionalPromotionFragment(), "专业推广");
        viewPager.setAdapter(adapter);
    }

    @OnClick(R.id.toolbar_right_btn)
    public void onClick() {
        // Maps the visible page to the popup type: page 0 opens the mass promotion statuses and
        // page 1 the professional ones.
        switch (currentPage) {
            case 0: {
                //订单状态
                popupType = 0;
                initViews();
                break;
            }
            case 1: {
                //订单状态
                popupType = 1;
                initViews();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater)
                activityContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.popupwindow_layout, null, false);
        // Width is 280 converted by DensityUtils.dp2px and height matches the parent. The last
        // argument makes the window focusable as it opens.
        popupWindow = new PopupWindow(view,
                DensityUtils.dp2px(activityContext, 280.0F), LinearLayout.LayoutParams.MATCH_PARENT, true);
        // Content is filled in before the window is shown, so the list and title are in place when
        // it appears.
        setupPopupContent(view, popupWindow, popupType);
        // 设置动画效果
        popupWindow.setAnimationStyle(R.style.DrawerDialogSheetAnimation);
        LayoutInflater.from(activityContext).inflate(R.layout.professional_promotion_drawer_screening_layout, null);
        // Anchored below the right toolbar button.
        popupWindow.showAsDropDown(mToolbarRightBtn);

        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(false);
    }

    private void setupPopupContent(View view, final PopupWindow popupWindow, int popupType) {
        String titleText = null;
        switch (popupType) {
            case 0: {//订单状态
                titleText = "大众推广";
                // The 4 given here is the action code the adapter reports back, which
                // onItemSelected maps to the mass promotion event key.
                screeningAdapter = new ProfessionalPromotionDrawerScreeningAdapter(activityContext, firstStatuses, 4, ExtensionActivity.this);
                view.findViewById(R.id.return_back).setVisibility(View.GONE);
                break;
            }
            case 1: {//订单状态
                titleText = "专业推广";
                // Action code 9 sends selections from this list to the professional promotion
                // event key.
                screeningAdapter = new ProfessionalPromotionDrawerScreeningAdapter(activityContext, secondStatuses, 9, ExtensionActivity.this);
                view.findViewById(R.id.return_back).setVisibility(View.GONE);
                break;
            }
            default:
                break;
        }

        TextView tvTitle = (TextView) view.findViewById(R.id.toolbar_title);
        tvTitle.setText(titleText);

        view.findViewById(R.id.return_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        // The screening adapter is wrapped in the header and footer adapter that the span lookup
        // below reads back from the list.
        headerAdapter = new HeaderAndFooterRecyclerViewAdapter(screeningAdapter);
        RecyclerView mRecyclerView = (RecyclerView) view.findViewById(R.id.rv_popupWindow);
        mRecyclerView.setAdapter(headerAdapter);

        ExStaggeredGridLayoutManager linearLayoutManager = new ExStaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        // Reads back the adapter set just above, so setAdapter must run first. With a span count
        // of 1, every row fills the full width.
        linearLayoutManager.setSpanSizeLookup(new HeaderSpanSizeLookup((HeaderAndFooterRecyclerViewAdapter) ((RecyclerView) view.findViewById(R.id.rv_popupWindow)).getAdapter(), linearLayoutManager.getSpanCount()));
        linearLayoutManager.setAutoMeasureEnabled(true);
        ((RecyclerView) view.findViewById(R.id.rv_popupWindow)).setLayoutManager(linearLayoutManager);
        ((RecyclerView) view.findViewById(R.id.rv_popupWindow)).setHasFixedSize(true);
        ((RecyclerView) view.findViewById(R.id.rv_popupWindow)).setNestedScrollingEnabled(false);
    }

    /**
     * 筛选状态
     */
    @Override
    public void onItemSelected(int position, int actionType) {
        // Dismissed before the switch, so choosing any filter closes the drawer whatever the
        // action code.
        popupWindow.dismiss();

        // The action code tells which list the position indexes; for example, position 2 with code
        // 9 posts the third professional status name under generalized_professional.
        switch (actionType) {
            case 4: {
                EventBus.getDefault().post(new PostResult("generalized_public", firstStatuses.get(position).getName()));
                break;
            }
            case 9: {
                EventBus.getDefault().post(new PostResult("generalized_professional", secondStatuses.get(position).getName()));
                break;
            }
            default:
                break;
        }
    }

}
