/*
 * Shows a three-column staggered grid of menu entries fetched from the server and stores a tag
 * list in preferences; a tap on CustomThene_tv moves on to MainActivity. initWidgets creates the
 * ApiErrorHandler and sends two requests, codes 103 and 24, whose replies come back through
 * onResult under the same codes. Code 103 parses the "data" array into menuList and only then
 * builds the adapter and layout manager, so the grid stays empty until that reply arrives. Code 24
 * saves the "data" value under "GoodField". Server errors and failures both show their message as
 * a toast.
 */
package com.selnodex.itop.activity.loading;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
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
import com.selnodex.itop.activity.MainActivity;
import com.selnodex.itop.adapter.CustomThemeAdapter;
import com.selnodex.itop.base.BaseActivity;
import com.selnodex.itop.model.MenuBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityNavigator;
import unnamed.ApiConstants;
import unnamed.ApiErrorHandler;
import unnamed.GenericJsonParser;
import unnamed.PreferenceHelper;
import unnamed.RequestCallback2;
import unnamed.ToastUtils;

@Deprecated
public class CustomThemeActivity extends BaseActivity implements RequestCallback2, CustomThemeAdapter.OnMenuClickListener {

    /**
     * Sends requests and reports results back to this activity as the RequestCallback2; it is set
     * in initWidgets, so requestData must not run before that.
     */
    private ApiErrorHandler presenter;
    @BindView(R.id.default_toolbar_view)
    View defaultToolbarView;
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

    /**
     * Starts empty and is replaced, not filled, by the parsed reply to request 103.
     */
    private List<MenuBean> menuList = new ArrayList<>();
    private HeaderAndFooterRecyclerViewAdapter headerAdapter;
    /**
     * Rebuilt for each request, so one call's parameters never carry over into the other.
     */
    private Map<String, String> params;
    @BindView(R.id.CustomThene_tv)
    TextView CustomTheneTv;

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void initData() {
        returnBack.setVisibility(View.GONE);
        toolbarTitle.setText("定制你感兴趣的内容");
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_custom_theme;
    }

    @Override
    protected void initWidgets() {
        presenter = new ApiErrorHandler(activityContext, this);
        requestData(103);
        requestData(24);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields marked @BindView stay null until this call returns, so code that touches them has
        // to run after it.
        ButterKnife.bind(this);
    }

    @Override
    public void requestData(int requestCodeValue) {
        // Each request code picks its own endpoint and parameters; the same code is passed through
        // so onResult can tell the replies apart.
        switch (requestCodeValue) {
            case 103:
                params = new HashMap<>();
                params.put("parent_id", "58");
                presenter.sendParams(requestCodeValue, activityContext, ApiConstants.ApiEndpoints.MENU_LIST, params);
                break;
            case 24:
                params = new HashMap<>();
                params.put("tagType", "4");
                presenter.sendParams(requestCodeValue, activityContext, ApiConstants.ApiEndpoints.TAG_LIST, params);
                break;
            // Any other code is ignored and sends nothing.
            default:
                break;
        }
    }

    @Override
    public void onResult(int requestCode, String response) {
        switch (requestCode) {
            case 103:
                // The grid is built only here, after parsing, so the adapter receives the fetched
                // entries rather than the empty initial list.
                menuList = new GenericJsonParser<>(MenuBean.class).parseListByKey(response, "data");
                registerMessageReceiver();
                break;
            case 24:
                try {
                    JSONObject json = new JSONObject(response);
                    // getString coerces the value, so an array or object under "data" is stored as
                    // its JSON text; a missing key throws and leaves the preference unchanged.
                    String data = json.getString("data");
                    PreferenceHelper.putString2(activityContext, "GoodField", data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;

        }
    }

    /**
     * Wraps CustomThemeAdapter in a header/footer adapter and gives the RecyclerView a vertical
     * staggered layout; the name does not match what it does.
     */
    private void registerMessageReceiver() {
        CustomThemeAdapter adapter = new CustomThemeAdapter(activityContext, menuList, this);
        headerAdapter = new HeaderAndFooterRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(headerAdapter);

        // With 3 spans and vertical orientation, items fill three columns side by side and the
        // list scrolls downward.
        ExStaggeredGridLayoutManager layoutManager = new ExStaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        // The span lookup needs the wrapping adapter, so it is set after setAdapter; reading the
        // adapter back from recyclerView yields the headerAdapter just set.
        layoutManager.setSpanSizeLookup(new HeaderSpanSizeLookup(((HeaderAndFooterRecyclerViewAdapter) recyclerView.getAdapter()), layoutManager.getSpanCount()));
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Server-reported errors and failed requests are shown the same way, as a toast of the
     * message.
     */
    @Override
    public void onError(int requestCode, String message) {
        ToastUtils.show(message);
    }

    @Override
    public void onFailure(int requestCode, String message) {
        ToastUtils.show(message);
    }

    @Override
    public void onStatus(int requestCode, boolean state) {
    }

    @OnClick(R.id.CustomThene_tv)
    public void onClick() {
        ActivityNavigator.startActivity(activityContext, MainActivity.class, null, true);
    }

    @Override
    public void onMenuClicked(int parentPosition, int type) {

    }
}
