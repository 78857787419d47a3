/*
 * Order-management screen that hosts MyWorksFragment in its container and offers a status filter
 * from the toolbar. initData builds one filter entry per status name, with its index as its id.
 * The right toolbar button opens a popup drawer listing those entries through a header/footer
 * RecyclerView adapter. Picking one dismisses the popup and posts a PostResult carrying the chosen
 * status name over EventBus for subscribers to react to.
 */
package com.selnodex.itop.activity.mine;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.adapter.ProfessionalPromotionDrawerScreeningAdapter;
import com.selnodex.itop.base.BaseActivity;
import com.selnodex.itop.fragment.MyWorksFragment;
import com.selnodex.itop.model.PostResult;
import com.selnodex.itop.model.ProfessionalPromotionScreeningBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.DensityUtils;
import org.greenrobot.eventbus.EventBus;

public class MineOrderManagementActivity extends BaseActivity implements ProfessionalPromotionDrawerScreeningAdapter.OnItemSelectListener {

    public static String screeningStatus = "";
    @BindView(R.id.container)
    FrameLayout container;
    private PopupWindow filterPopup;
    private ProfessionalPromotionDrawerScreeningAdapter screeningAdapter;
    private HeaderAndFooterRecyclerViewAdapter headerFooterAdapter;
    @BindView(R.id.return_back)
    ImageView returnBack;
    @BindView(R.id.toolbar_layout)
    RelativeLayout toolbarLayout;
    @BindView(R.id.toolbar_right_btn)
    LinearLayout toolbarRightBtn;
    @BindView(R.id.toolbar_right_img)
    ImageView toolbarRightImg;
    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;


    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void initData() {
        // commitAllowingStateLoss lets the replace go through even if the activity state has
        // already been saved, at the cost of losing it on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, new MyWorksFragment()).commitAllowingStateLoss();
        registerMessageReceiver();
    }

    /**
     * Each name's index becomes its id, so "全部" is id 0 and "已完成" is id 12, thirteen entries in
     * all.
     */
    private String[] statusNames = {"全部", "待接单", "不达标", "商家付款中", "推广进行中", "验收中", "平台介入中", "逾期合作失败", "合作失败", "已拒绝", "已取消", "已过期", "已完成"};
    /**
     * Filled by registerMessageReceiver; each call appends another full set of thirteen entries.
     */
    List<ProfessionalPromotionScreeningBean.OrderStatus> orderStatuses = new ArrayList<>();

    private void registerMessageReceiver() {
        // Builds the filter entries in array order, which is the order the drawer list shows them
        // in.
        for (int i = 0; i < statusNames.length; i++) {
            ProfessionalPromotionScreeningBean.OrderStatus orderStatus = new ProfessionalPromotionScreeningBean.OrderStatus();
            orderStatus.setName(statusNames[i]);
            orderStatus.setId(i);
            orderStatuses.add(orderStatus);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_message_detail2;
    }

    @Override
    protected void initWidgets() {
        toolbarTitle.setText("订单管理");
        showHintIcon(R.drawable.screen);
        toolbarRightBtn.setVisibility(View.VISIBLE);
        toolbarRightTv.setVisibility(View.VISIBLE);
        // The right button shows both the filter icon and its label.
        toolbarRightTv.setText("筛选");

    }

    @Override
    protected void initListeners() {

    }


    @OnClick({R.id.return_back, R.id.toolbar_right_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.return_back:
                finish();
                break;
            case R.id.toolbar_right_btn:
                // Each tap builds a fresh popup and adapter and replaces the previous filterPopup
                // reference.
                initViews();
                break;
        }
    }

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) activityContext
                .getSystemService(LAYOUT_INFLATER_SERVICE);
        View popView = inflater.inflate(R.layout.popupwindow_layout, null, false);
        // 280 dp wide and full height, created focusable so it takes input while shown.
        filterPopup = new PopupWindow(popView, DensityUtils.dp2px(activityContext, 280.0F), ViewGroup.LayoutParams.MATCH_PARENT, true);
        setupFilterView(popView, filterPopup);
        filterPopup.setAnimationStyle(R.style.DrawerDialogSheetAnimation);
        View rootView=LayoutInflater.from(activityContext).inflate(R.layout.professional_promotion_drawer_screening_layout,null);
        filterPopup.showAsDropDown(toolbarRightBtn);
        // Outside touches and focusability are switched off only after the popup has been shown.
        filterPopup.setOutsideTouchable(false);
        filterPopup.setFocusable(false);
    }

    private void setupFilterView(View view, final PopupWindow popupWindow) {
        // Type code 10 is passed to the adapter and comes back in onItemSelected, where it selects
        // the order-filter branch.
        screeningAdapter = new ProfessionalPromotionDrawerScreeningAdapter(activityContext, orderStatuses, 10, this);
        // The popup's back button is hidden, although it still gets a dismiss listener.
        view.findViewById(R.id.return_back).setVisibility(View.GONE);
        TextView titleTv = (TextView) view.findViewById(R.id.toolbar_title);
        titleTv.setText("订单筛选");
        view.findViewById(R.id.return_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        headerFooterAdapter = new HeaderAndFooterRecyclerViewAdapter(screeningAdapter);
        ((RecyclerView) view.findViewById(R.id.rv_popupWindow)).setAdapter(headerFooterAdapter);
        // A single vertical column; the span lookup lets header and footer rows take the full
        // width.
        ExStaggeredGridLayoutManager layoutManager = new ExStaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setSpanSizeLookup(new HeaderSpanSizeLookup((HeaderAndFooterRecyclerViewAdapter) ((RecyclerView) view.findViewById(R.id.rv_popupWindow)).getAdapter(), layoutManager.getSpanCount()));
        layoutManager.setAutoMeasureEnabled(true);
        ((RecyclerView) view.findViewById(R.id.rv_popupWindow)).setLayoutManager(layoutManager);
        ((RecyclerView) view.findViewById(R.id.rv_popupWindow)).setHasFixedSize(true);
        ((RecyclerView) view.findViewById(R.id.rv_popupWindow)).setNestedScrollingEnabled(false);
    }

    @Override
    public void onItemSelected(int position, int type) {
        // The popup is dismissed for any selection; only type 10 posts an event.
        filterPopup.dismiss();
        switch (type) {
            //订单筛选
            case 10:
                Logger.d("数据=" + orderStatuses.get(position).getName());
                // Subscribers recognise this event by its key string, and the payload is the
                // status name rather than its id.
                EventBus.getDefault().post(new PostResult("self_marketing_personnel_screening", orderStatuses.get(position).getName()));
                break;
        }
    }
}
