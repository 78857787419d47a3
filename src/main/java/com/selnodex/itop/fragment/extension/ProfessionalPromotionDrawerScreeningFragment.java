/*
 * Drawer fragment that lets the user pick one value in each of four filter groups (channel, fans,
 * trade, city) and returns the choice over EventBus. On setup it requests the filter options with
 * request id 172. onResult parses them into screeningBean and appends the locally built fan
 * ranges, then recreateActivity builds one three-column list per group. A pick in a group list, or
 * in a popup opened from that group's all label, goes to onItemSelected, which moves the selected
 * flag, records the index and refreshes the lists. Reset clears every index and name, and confirm
 * reads the values at the stored indices and posts them as six strings.
 */
package com.selnodex.itop.fragment.extension;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.liucanwen.app.headerfooterrecyclerview.ExStaggeredGridLayoutManager;
import com.liucanwen.app.headerfooterrecyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.liucanwen.app.headerfooterrecyclerview.HeaderSpanSizeLookup;
import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.adapter.ProfessionalPromotionDrawerScreeningAdapter;
import com.selnodex.itop.base.BaseFragment;
import com.selnodex.itop.model.PostResult;
import com.selnodex.itop.model.ProfessionalPromotionScreeningBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiConstants;
import unnamed.ApiErrorHandler;
import org.greenrobot.eventbus.EventBus;
import unnamed.DensityUtils;
import unnamed.GenericJsonParser;
import unnamed.RequestCallback2;

/**
 * Serves both as the network callback for its ApiErrorHandler and as the selection listener passed
 * to every adapter it creates.
 */
public class ProfessionalPromotionDrawerScreeningFragment extends BaseFragment implements RequestCallback2, ProfessionalPromotionDrawerScreeningAdapter.OnItemSelectListener {

    /**
     * Created in initViews with this fragment as the callback, so requestData must not run before
     * initViews.
     */
    private ApiErrorHandler presenter;
    private ProfessionalPromotionDrawerScreeningAdapter channelAdapter; //渠道适配器
    private RecyclerView.Adapter fansAdapter;       //粉丝量
    private ProfessionalPromotionDrawerScreeningAdapter tradeAdapter; //行业
    private ProfessionalPromotionDrawerScreeningAdapter cityAdapter;  //地区
    /**
     * Reassigned for each list in turn, so after recreateActivity or a popup it holds only the
     * last wrapper built; each RecyclerView keeps its own.
     */
    private HeaderAndFooterRecyclerViewAdapter headerAdapter;
    private MaterialDialog loadingDialog5;                   //加载中dialog
    /**
     * Stays null until the options response is parsed. The reset, confirm and selection paths all
     * read their lists from it.
     */
    private ProfessionalPromotionScreeningBean screeningBean; //筛选条件实体
    private PopupWindow popupWindow; //弹出框
    private ProfessionalPromotionDrawerScreeningAdapter popupAdapter;  //弹出框的适配器
    /**
     * One of the POPUP_ constants, set just before showPopup and passed on by it to choose the
     * popup's list.
     */
    private int popupType; //弹出框类型
    private int lastSelectedType; //上次选中的是什么
    //粉丝量区间
    private String[] fansRangeLabels = new String[]{"0-1万", "1-5万", "5-10万", "10-20万",
            "20-50万", "50-100万", "100-200万", "200万以上"};
    /**
     * Only the value 2 fills fansList from fansRangeLabels; 0 and any other value leave the list
     * empty.
     */
    private int fansFilterMode = 2;   //  2:使用上面的粉丝量区间
    private String pendingTag = "";
    /**
     * Rebuilt empty for each options request, so that request is sent with no parameters.
     */
    private Map<String, String> requestParams = null;   //请求参数


    @BindView(R.id.recyclerview1) RecyclerView recyclerview1;  //1     渠道
    @BindView(R.id.tv_type_all1) TextView tvTypeAll1;
    @BindView(R.id.tv_type_title1) TextView tvTypeTitle1;
    @BindView(R.id.recyclerview2) RecyclerView recyclerview2; //2      粉丝量
    @BindView(R.id.tv_type_all2) TextView tvTypeAll2;
    @BindView(R.id.tv_type_title2) TextView tvTypeTitle2;
    @BindView(R.id.recyclerview3) RecyclerView recyclerview3; //3      行业
    @BindView(R.id.tv_type_all3) TextView tvTypeAll3;
    @BindView(R.id.tv_type_title3) TextView tvTypeTitle3;
    @BindView(R.id.recyclerview4) RecyclerView recyclerview4; //4        地区
    @BindView(R.id.tv_type_all4) TextView tvTypeAll4;
    @BindView(R.id.tv_type_title4) TextView tvTypeTitle4;

    @BindView(R.id.drawer_reset_tv) TextView drawerResetTv;
    @BindView(R.id.drawer_confirm_tv) TextView drawerConfirmTv;


    /**
     * Fan range beans built by fillFansRanges and appended to the server's fans list when the
     * options are parsed.
     */
    List<ProfessionalPromotionScreeningBean.FansBean> fansList = new ArrayList<>();

    //接收参数
    private String channelName = "";
    private String fansCount = "";
    private String tradeName = "";
    private String tradeId = "";
    private String cityName = "";
    private String cityCode = "";

    //已经上次选中的;用来重置
    private int cityIndex = -1;
    /**
     * Each index points into the matching screeningBean list, and -1 means nothing is picked. The
     * item at a stored index keeps its selected flag set, so reset and the next pick in that group
     * can find it and clear it.
     */
    private int tradeIndex = -1;
    private int fansIndex = -1;
    private int channelIndex = -1;

    //筛选结果
    private String[] resultParams;

    public static final int LIST_NORMAL = 0;
    public static final int LIST_ACTIVE = 1;
    public static final int LIST_LOCKED = 2;

    /**
     * Group types 0 to 3 go to the inline adapters and come back through onItemSelected; types 5
     * to 8 do the same for popup lists, and each popup type shares a case with its inline type.
     * NO_REFRESH_TYPE matches no case, so a selection with it only dismisses the popup and skips
     * the rebuild.
     */
    public static final int CHANNEL_TYPE = 0;
    public static final int FANS_TYPE = 1;
    public static final int TRADE_TYPE = 2;
    public static final int CITY_TYPE = 3;
    public static final int NO_REFRESH_TYPE = 4;

    public static final int POPUP_CHANNEL_TYPE = 5;
    public static final int POPUP_FANS_TYPE = 6;
    public static final int POPUP_TRADE_TYPE = 7;
    public static final int POPUP_CITY_TYPE = 8;

    public static final int DEFAULT_SORT = 9;
    public static final int RESERVED_TYPE = 10;


    /**
     * Stores position in the arguments bundle under the key position.
     */
    public static Fragment newInstance(int position) {
        Bundle bundle = new Bundle();
        Fragment fragment = new ProfessionalPromotionDrawerScreeningFragment();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Always returns true, so the check in onDestroyView always passes.
     */
    @Override
    protected boolean tryLoadData() {
        return true;
    }

    /**
     * Passes the result to the base handling and adds nothing of its own.
     */
    @Override
    public void onEvent(PostResult result) {
        super.onEvent(result);
    }

    /**
     * The first call sends the options request. Once screeningBean is loaded, a call only rebuilds
     * the lists from the data already held.
     */
    private void onUnReadMsgUpdate() {
        if (screeningBean == null) {
            requestData(172);
        } else {
            recreateActivity();
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.professional_promotion_drawer_screening_layout;
    }

    /**
     * presenter must exist before onUnReadMsgUpdate sends the request. fillFansRanges runs after
     * the request is sent, and parseScreeningData appends whatever fansList holds when the
     * response arrives.
     */
    @Override
    protected void initViews(View root) {
        super.initViews(root);
        presenter = new ApiErrorHandler(context, this);
        onUnReadMsgUpdate();
        fillFansRanges();   //粉丝量类别
        setTitles();        //渠道/粉丝/行业/地区

    }



    /**
     * Rebuilds the four inline lists. Each gets a new adapter over the same screeningBean with
     * group type 0 to 3, wrapped in a header and footer adapter, with a vertical three-column
     * staggered grid. It runs after parsing, after reset and after most selections, so the
     * selected flags are redrawn.
     */
    private void recreateActivity() {
        /**渠道适配器*/
        channelAdapter = new ProfessionalPromotionDrawerScreeningAdapter(context, screeningBean, 0,this);
        headerAdapter = new HeaderAndFooterRecyclerViewAdapter(channelAdapter);
        recyclerview1.setAdapter(headerAdapter);
        ExStaggeredGridLayoutManager mlayoutmanager = new ExStaggeredGridLayoutManager(3, LinearLayoutManager.VERTICAL);
        // getAdapter here must return the wrapper just set, so setAdapter has to run before this
        // line.
        mlayoutmanager.setSpanSizeLookup(new HeaderSpanSizeLookup((HeaderAndFooterRecyclerViewAdapter) recyclerview1.getAdapter(), mlayoutmanager.getSpanCount()));
        mlayoutmanager.setAutoMeasureEnabled(true);
        recyclerview1.setLayoutManager(mlayoutmanager);
        recyclerview1.setHasFixedSize(true);
        recyclerview1.setNestedScrollingEnabled(false);

        /**粉丝量*/
        fansAdapter = new ProfessionalPromotionDrawerScreeningAdapter(context, screeningBean, 1,this);
        headerAdapter = new HeaderAndFooterRecyclerViewAdapter(fansAdapter);
        recyclerview2.setAdapter(headerAdapter);
        ExStaggeredGridLayoutManager mlayoutmanager1 = new ExStaggeredGridLayoutManager(3, LinearLayoutManager.VERTICAL);
        mlayoutmanager1.setSpanSizeLookup(new HeaderSpanSizeLookup((HeaderAndFooterRecyclerViewAdapter) recyclerview2.getAdapter(), mlayoutmanager1.getSpanCount()));
        mlayoutmanager1.setAutoMeasureEnabled(true);
        recyclerview2.setLayoutManager(mlayoutmanager1);
        recyclerview2.setHasFixedSize(true);
        recyclerview2.setNestedScrollingEnabled(false);

        /**行业*/
        tradeAdapter = new ProfessionalPromotionDrawerScreeningAdapter(context, screeningBean, 2,this);
        headerAdapter = new HeaderAndFooterRecyclerViewAdapter(tradeAdapter);
        recyclerview3.setAdapter(headerAdapter);
        ExStaggeredGridLayoutManager mlayoutmanager2 = new ExStaggeredGridLayoutManager(3, LinearLayoutManager.VERTICAL);
        mlayoutmanager2.setSpanSizeLookup(new HeaderSpanSizeLookup((HeaderAndFooterRecyclerViewAdapter) recyclerview3.getAdapter(), mlayoutmanager2.getSpanCount()));
        mlayoutmanager2.setAutoMeasureEnabled(true);
        recyclerview3.setLayoutManager(mlayoutmanager2);
        recyclerview3.setHasFixedSize(true);
        recyclerview3.setNestedScrollingEnabled(false);

        /**地区*/
        cityAdapter = new ProfessionalPromotionDrawerScreeningAdapter(context, screeningBean, 3, this);
        headerAdapter = new HeaderAndFooterRecyclerViewAdapter(cityAdapter);
        recyclerview4.setAdapter(headerAdapter);
        ExStaggeredGridLayoutManager mlayoutmanager3 = new ExStaggeredGridLayoutManager(3, LinearLayoutManager.VERTICAL);
        mlayoutmanager3.setSpanSizeLookup(new HeaderSpanSizeLookup((HeaderAndFooterRecyclerViewAdapter) recyclerview4.getAdapter(), mlayoutmanager3.getSpanCount()));
        mlayoutmanager3.setAutoMeasureEnabled(true);
        recyclerview4.setLayoutManager(mlayoutmanager3);
        recyclerview4.setHasFixedSize(true);
        recyclerview4.setNestedScrollingEnabled(false);

    }


    /**
     * Example: in mode 2 the eight labels become FansBean ids 0 to 7 in order, so the label at
     * index 3 gets id 3. Clearing first keeps a repeat call from doubling the list.
     */
    private void fillFansRanges() {
        fansList.clear();
        switch (fansFilterMode) {
            case 2:
                for (int i = 0; i < fansRangeLabels.length; i++) {
                    ProfessionalPromotionScreeningBean.FansBean screeningFanBean = new ProfessionalPromotionScreeningBean.FansBean();
                    screeningFanBean.setCount(fansRangeLabels[i]);
                    screeningFanBean.setId(i);
                    fansList.add(screeningFanBean);
                }
                break;
            case 0:
                break;
        }
    }

    /**
     * Only id 172 is handled; any other id sends nothing.
     */
    @Override
    public void requestData(int requestId) {
        switch (requestId) {
            case 172:
                //专业推广筛选条件
                requestParams = new HashMap<>();
                presenter.sendParams(requestId, context, ApiConstants.ApiEndpoints.PROMOTION_SCREENING, requestParams);
                break;
        }
    }

    /**
     * Only the options request is handled, and its raw JSON goes to parseScreeningData.
     */
    @Override
    public void onResult(int requestId, String jsonData) {

        switch ((requestId)) {
            case 172:
                parseScreeningData(jsonData, requestId);
                break;
        }

    }

    //解析专业推广条件
    private void parseScreeningData(String jsonData, int requestId) {
        // Reads the object under the data key as a ProfessionalPromotionScreeningBean. The local
        // fan ranges are added after the server's fans, so with two server entries the ranges sit
        // at positions 2 to 9, and fansIndex is an index into this combined list.
        GenericJsonParser<ProfessionalPromotionScreeningBean> parser = new GenericJsonParser<>(ProfessionalPromotionScreeningBean.class);
        screeningBean = parser.parseObject(jsonData, "data");
        /**合并粉丝量*/
        screeningBean.getFans().addAll(fansList);
        recreateActivity();
    }


    private void setTitles() {
        tvTypeTitle1.setText("渠道");
        tvTypeTitle2.setText("粉丝数");
        tvTypeTitle3.setText("行业");
        tvTypeTitle4.setText("地区");

    }


    /**
     * Both error paths only log the message. No retry is made and screeningBean stays as it was.
     */
    @Override
    public void onError(int requestId, String error) {
        switch (requestId) {
            case 172:
                Logger.d("专业推广筛选条件="+error);
                break;
        }

    }

    @Override
    public void onFailure(int requestId, String error) {
        switch (requestId) {
            case 172:
                Logger.d("专业推广筛选条件="+error);
                break;
        }
    }

    /**
     * Showing with id 172 builds a non-cancelable progress dialog. Hiding dismisses whichever
     * dialog is held, regardless of the id, and only if it is still showing.
     */
    @Override
    public void onStatus(int requestId, boolean show) {
        if (show) {
            switch (requestId) {
                case 172:
                    loadingDialog5 = new MaterialDialog.Builder(context)
                            .content("数据获取中...")
                            .cancelable(false).progress(true, 0).progressIndeterminateStyle(false).build();
                    loadingDialog5.show();
                    break;

            }
        } else {
            if (loadingDialog5 != null) {
                if (loadingDialog5.isShowing()) {
                    loadingDialog5.dismiss();
                }
            }
        }

    }


    /**
     * Handles the six views wired by the binder. Reset clears every flag and stored value and
     * rebuilds the lists, confirm collects the picked values and posts them, and each all label
     * opens that group's popup.
     */
    @Nullable
    @OnClick({R.id.drawer_reset_tv, R.id.drawer_confirm_tv, R.id.tv_type_all1, R.id.tv_type_all2, R.id.tv_type_all3, R.id.tv_type_all4})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.drawer_reset_tv:
                //重置
                if (channelIndex >= 0) {
                    this.screeningBean.getChannel().get(channelIndex).setSelected(false);
                }
                tvTypeAll1.setText("全部");
                if (fansIndex >= 0) {
                    this.screeningBean.getFans().get(fansIndex).setSelected(false);
                }
                tvTypeAll2.setText("全部");
                if (tradeIndex >= 0) {
                    this.screeningBean.getTrade().get(tradeIndex).setSelected(false);
                }
                tvTypeAll3.setText("全部");
                if (cityIndex >= 0) {
                    this.screeningBean.getCity().get(cityIndex).setSelected(false);
                }
                tvTypeAll4.setText("全部");
                channelIndex = -1;
                fansIndex = -1;
                tradeIndex = -1;
                cityIndex = -1;
                channelName = "";
                fansCount = "";
                tradeName = "";
                tradeId = "";
                cityName = "";
                cityCode = "";
                recreateActivity();
                break;
            case R.id.drawer_confirm_tv:
                //确定,把筛选条件返回
                if (channelIndex > -1) {
                    channelName = this.screeningBean.getChannel().get(channelIndex).getName();
                }
                if (fansIndex > -1) {
                    fansCount = this.screeningBean.getFans().get(fansIndex).getCount();
                }
                if (tradeIndex > -1) {
                    tradeName = this.screeningBean.getTrade().get(tradeIndex).getName();
                    tradeId = String.valueOf(this.screeningBean.getTrade().get(tradeIndex).getId());
                }
                if (cityIndex > -1) {
                    cityName = this.screeningBean.getCity().get(cityIndex).getName();
                    cityCode = this.screeningBean.getCity().get(cityIndex).getCode();
                }
                // The order is channel name, fans label, trade name, trade id, city name, city
                // code. Example: if only a trade with id 12 is picked, the array is the trade's
                // name and "12" at positions 2 and 3, and empty strings everywhere else.
                resultParams = new String[]{channelName, fansCount, tradeName, tradeId, cityName, cityCode};

                // The drawer is not closed here; the event carries the array under this tag to
                // whoever handles it.
                EventBus.getDefault().post(new PostResult("PROMOTION_DRAWER_CLOSE", resultParams));
                break;

            //1渠道
            case R.id.tv_type_all1:
                popupType = POPUP_CHANNEL_TYPE;
                showPopup();
                break;
            //2 粉丝
            case R.id.tv_type_all2:
                popupType = POPUP_FANS_TYPE;
                showPopup();
                break;
            //3行业
            case R.id.tv_type_all3:
                popupType = POPUP_TRADE_TYPE;
                showPopup();
                break;
            //4地区
            case R.id.tv_type_all4:
                popupType = POPUP_CITY_TYPE;
                showPopup();
                break;
        }
    }

    /*显示弹出框 5=channel渠道  6=fan粉丝  7=trade行业  8=city地区       */
    private void showPopup() {
        // A new PopupWindow is built on every open, 280dp wide after conversion to pixels and as
        // tall as its parent allows, and it is focusable from creation. It replaces the previous
        // one in the field that onItemSelected dismisses.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popview = inflater.inflate(R.layout.popupwindow_layout, null, false);
        popupWindow = new PopupWindow(popview, DensityUtils.dp2px(context,280f), ViewGroup.LayoutParams.MATCH_PARENT, true);
        bindPopupList(popview, popupWindow, popupType);
        popupWindow.setAnimationStyle(R.style.DrawerDialogSheetAnimation);

        View contentView = LayoutInflater.from(context).inflate(R.layout.professional_promotion_drawer_screening_layout, null);
        // Anchored below the first all label, whichever group opened it.
        popupWindow.showAsDropDown(tvTypeAll1);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
    }

    /**
     * Builds the popup list with the same adapter class as the inline lists, but with a type from
     * 5 to 8, so picks reach onItemSelected as popup types. A typekey outside 5 to 8 leaves
     * popupAdapter unchanged and the title null. The tv_right view only dismisses the popup.
     */
    private void bindPopupList(View view, final PopupWindow popupkey, int typekey) {
        String title = null;
        switch (typekey) {
            case POPUP_FANS_TYPE:
                //粉丝量
                popupAdapter = new ProfessionalPromotionDrawerScreeningAdapter(context, screeningBean, POPUP_FANS_TYPE,this);
                title = "粉丝数";
                break;

            case POPUP_CITY_TYPE:
                //地区
                popupAdapter = new ProfessionalPromotionDrawerScreeningAdapter(context, screeningBean, POPUP_CITY_TYPE,this);
                title = "地区";
                break;

            case POPUP_TRADE_TYPE:
                //行业
                popupAdapter = new ProfessionalPromotionDrawerScreeningAdapter(context, screeningBean, POPUP_TRADE_TYPE,this);
                title = "行业";
                break;

            case POPUP_CHANNEL_TYPE:
                //渠道
                popupAdapter = new ProfessionalPromotionDrawerScreeningAdapter(context, screeningBean, POPUP_CHANNEL_TYPE,this);
                title = "渠道";
                break;

        }
        TextView titlet = (TextView) view.findViewById(R.id.tv_title);
        titlet.setText(title);

        view.findViewById(R.id.tv_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupkey.dismiss();
            }
        });

        // Same wiring as the inline lists but with one column; this also reassigns headerAdapter.
        headerAdapter = new HeaderAndFooterRecyclerViewAdapter(popupAdapter);
        ((RecyclerView)view.findViewById(R.id.rv_popupWindow)).setAdapter(headerAdapter);
        ExStaggeredGridLayoutManager mlayoutmanager3 = new ExStaggeredGridLayoutManager(1, LinearLayoutManager.VERTICAL);
        mlayoutmanager3.setSpanSizeLookup(new HeaderSpanSizeLookup((HeaderAndFooterRecyclerViewAdapter) ((RecyclerView)view.findViewById(R.id.rv_popupWindow)).getAdapter(), mlayoutmanager3.getSpanCount()));
        mlayoutmanager3.setAutoMeasureEnabled(true);
        ((RecyclerView)view.findViewById(R.id.rv_popupWindow)).setLayoutManager(mlayoutmanager3);
        ((RecyclerView)view.findViewById(R.id.rv_popupWindow)).setHasFixedSize(true);
        ((RecyclerView)view.findViewById(R.id.rv_popupWindow)).setNestedScrollingEnabled(false);

    }

    /**
     * tryLoadData returns true here, so this always unregisters from EventBus after the base
     * teardown.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (tryLoadData()) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Called by every adapter this class creates. Example: channelIndex is 2 and the user picks 5
     * from the channel popup. The popup closes, item 2 loses its flag and item 5 gains it, the
     * first all label shows item 5's name, and all four inline lists are rebuilt.
     */
    @Override
    public void onItemSelected(int index, int type) {
        lastSelectedType = type;
        // Runs for every pick, inline or popup, because the field keeps the last popup even after
        // it has closed.
        if ((popupWindow != null)) {
            popupWindow.dismiss();
        }
        switch (type) {
            case CHANNEL_TYPE:
            case POPUP_CHANNEL_TYPE:
                if (channelIndex >= 0) {
                    this.screeningBean.getChannel().get(channelIndex).setSelected(false);
                }
                channelIndex = index;
                // The previous item in the group is cleared before the new item is flagged.
                this.screeningBean.getChannel().get(index).setSelected(true);
                tvTypeAll1.setText(this.screeningBean.getChannel().get(index).getName());
                break;
            case FANS_TYPE:
            case POPUP_FANS_TYPE:
                if (fansIndex >= 0) {
                    this.screeningBean.getFans().get(fansIndex).setSelected(false);
                }
                fansIndex =  index;
                this.screeningBean.getFans().get(index).setSelected(true);
                tvTypeAll2.setText(this.screeningBean.getFans().get(index).getCount());
                break;
            case TRADE_TYPE:
            case POPUP_TRADE_TYPE:
                if (tradeIndex >= 0) {
                    this.screeningBean.getTrade().get(tradeIndex).setSelected(false);
                }
                tradeIndex =  index;
                this.screeningBean.getTrade().get(index).setSelected(true);
                tvTypeAll3.setText(this.screeningBean.getTrade().get(index).getName());
                break;
            case CITY_TYPE:
            case POPUP_CITY_TYPE:
                if (cityIndex >= 0) {
                    this.screeningBean.getCity().get(cityIndex).setSelected(false);
                }
                cityIndex = index;
                this.screeningBean.getCity().get(index).setSelected(true);
                tvTypeAll4.setText(this.screeningBean.getCity().get(index).getName());
                break;
        }

        // Rebuilding redraws the inline lists with the new flags; NO_REFRESH_TYPE skips it.
        if ((type != NO_REFRESH_TYPE)) {
            recreateActivity();
        }
    }
}
