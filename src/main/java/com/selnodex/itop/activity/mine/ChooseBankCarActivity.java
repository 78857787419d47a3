/*
 * Shows the user's bank cards and hands the tapped card back to the screen that started this one
 * for a result. initWidgets and every onResume call initViews, which sends request 36 when the
 * network is up. onResult parses the list from the response's "data" member, replaces bankCars and
 * builds a fresh adapter, or shows an empty page. A tapped card is returned as an extra under
 * EXTRA_BANK with RESULT_CODE and the screen closes. The add-card row opens AddBankCarActivity, so
 * returning from it reloads the list.
 */
package com.selnodex.itop.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.liucanwen.app.headerfooterrecyclerview.ExStaggeredGridLayoutManager;
import com.liucanwen.app.headerfooterrecyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.liucanwen.app.headerfooterrecyclerview.HeaderSpanSizeLookup;
import com.selnodex.itop.R;
import com.selnodex.itop.adapter.BankCarListAdapter;
import com.selnodex.itop.base.BaseActivity;
import com.selnodex.itop.model.BankcarBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ApiConstants;
import unnamed.ApiErrorHandler;
import unnamed.GenericJsonParser;
import unnamed.NetworkUtils;
import unnamed.RequestCallback2;

public class ChooseBankCarActivity extends BaseActivity implements RequestCallback2, BankCarListAdapter.OnBankCardClickListener {

    @BindView(R.id.return_back)
    ImageView returnBack;
    @BindView(R.id.toolbar_right_img)
    ImageView toolbarRightImg;
    @BindView(R.id.toolbar_right_btn)
    LinearLayout toolbarRightBtn;
    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_layout)
    RelativeLayout toolbarLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.bar_grayline)
    View barGrayline;


    @BindView(R.id.page_status_icon_iv)
    ImageView pageStatusIconIv;
    @BindView(R.id.page_status_text_tv)
    TextView pageStatusTextTv;
    @BindView(R.id.refresh_again_tv)
    TextView refreshAgainTv;
    @BindView(R.id.refresh_again_btn)
    CardView refreshAgainBtn;
    @BindView(R.id.add_bankcar)
    LinearLayout addBankcar;


    private ApiErrorHandler presenter;
    private HeaderAndFooterRecyclerViewAdapter headerAdapter;

    /**
     * Replaced by each successful parse, which may also make it null; every size check tests for
     * null first.
     */
    private List<BankcarBean> bankCars = new ArrayList<>();

    /**
     * Public keys the caller uses to read the chosen card from the result Intent.
     */
    public static String EXTRA_BANK = "bank";
    public static int RESULT_CODE = 2000;


    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        initViews();
    }

    private void initViews() {
        // 有网络时请求银行卡列表
        if (NetworkUtils.isNetworkAvailable(activityContext)) {
            requestData(36);
        } else {
            // Offline: the error page is shown only if no cards have been loaded, so a list
            // already on screen stays.
            if (bankCars == null || bankCars.size() <= 0) {
                showErrorView("暂时木有网络,刷新看看?");
            }
        }
    }

    /**
     * Builds a new adapter over the current bankCars on each call, wrapped for header and footer
     * support, in a single-column vertical staggered layout.
     */
    public void setupRecyclerView() {
        BankCarListAdapter viewAdapter = new BankCarListAdapter(activityContext, bankCars, this);
        headerAdapter = new HeaderAndFooterRecyclerViewAdapter(viewAdapter);
        recyclerView.setAdapter(headerAdapter);
        ExStaggeredGridLayoutManager layoutManager = new ExStaggeredGridLayoutManager(1, ExStaggeredGridLayoutManager.VERTICAL);
        // Reads the adapter back from the RecyclerView, so setAdapter must come first; the span
        // count passed is 1.
        layoutManager.setSpanSizeLookup(new HeaderSpanSizeLookup((HeaderAndFooterRecyclerViewAdapter) recyclerView.getAdapter(), layoutManager.getSpanCount()));
        recyclerView.setLayoutManager(layoutManager);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_bankcar;
    }

    @Override
    protected void initWidgets() {
        setTitleText("选择银行卡");
        presenter = new ApiErrorHandler(activityContext, this);
        initViews();

    }

    @Override
    protected void initListeners() {
    }


    /**
     * 获取银行卡列表
     */
    @Override
    public void requestData(int requestCode) {
        if (requestCode == 36) {

            HashMap<String, String> params = new HashMap<>();
            // The card list request carries no parameters.
            presenter.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.USER_BANK_CARDS, params);
        }

    }


    @Override
    public void onResult(int requestCode, String getRequestData) {
        if (requestCode == 36) {
            GenericJsonParser<BankcarBean> parser = new GenericJsonParser<BankcarBean>(BankcarBean.class);
            bankCars = parser.parseListByKey(getRequestData, "data");
            if (bankCars != null && bankCars.size() != 0) {
                showContentView();
                // Called after bankCars is reassigned, so the adapter and onCardClick index the
                // same new list.
                setupRecyclerView();
            } else {
                showEmptyView(R.drawable.icon_default_no_data, "暂无记录哦～");
            }
        }
    }

    /**
     * Failures and errors show the error page when no cards are loaded yet; cached cards stay visible.
     */
    @Override
    public void onError(int requestCode, String error) {
        if (requestCode == 36 && (bankCars == null || bankCars.size() <= 0)) {
            showErrorView(error);
        }
    }

    @Override
    public void onFailure(int requestCode, String error) {
        if (requestCode == 36 && (bankCars == null || bankCars.size() <= 0)) {
            showErrorView(error);
        }
    }

    /**
     * No loading indicator is shown for the card request.
     */
    @Override
    public void onStatus(int requestCode, boolean active) {

    }

    @OnClick({R.id.toolbar_title, R.id.add_bankcar})
    public void onClick(View view) {
        // Only the add-card row acts; a tap on the title matches no case and does nothing.
        switch (view.getId()) {
            case R.id.add_bankcar:
                startActivityTo(AddBankCarActivity.class);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public void onCardClick(String bankType, String bankName, int position) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_BANK, bankCars.get(position));
        setResult(RESULT_CODE, intent);
        finish();
    }
}
