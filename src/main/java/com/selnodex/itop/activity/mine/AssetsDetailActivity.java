/*
 * Shows the details of one submitted record, picked by a string id passed in the EXTRA_ID extra.
 * initData creates the ApiErrorHandler with this activity as its callback and, if the id is not
 * empty, calls requestData with tag 64. requestData sends the id to the ASSETS_DETAIL endpoint.
 * onResult handles tag 64: it unwraps data.entity, keeps its create time and parses json_result
 * into an AsssetsBean. registerMessageReceiver then fills or hides the name, email, phone and time
 * rows. Errors and failures are shown as toasts.
 */
package com.selnodex.itop.activity.mine;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.base.BaseActivity;
import com.selnodex.itop.model.myWords.AsssetsBean;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import unnamed.ApiConstants;
import unnamed.ApiErrorHandler;
import unnamed.GsonUtil;
import unnamed.NetworkUtils;
import unnamed.RequestCallback2;
import unnamed.ToastUtils;

public class AssetsDetailActivity extends BaseActivity implements RequestCallback2 {

    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;

    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_name_value)
    TextView mTvNameValue;
    @BindView(R.id.rl_name)
    RelativeLayout mRlName;
    @BindView(R.id.tv_email)
    TextView mTvEmail;
    @BindView(R.id.tv_email_value)
    TextView mTvEmailValue;
    @BindView(R.id.rl_email)
    RelativeLayout mRlEmail;
    @BindView(R.id.tv_assets_time)
    TextView mTvAssetsTime;
    @BindView(R.id.tv_assets_time_value)
    TextView mTvAssetsTimeValue;
    @BindView(R.id.rl_assets_time)
    RelativeLayout mRlAssetsTime;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_phone_value)
    TextView mTvPhoneValue;
    @BindView(R.id.rl_phone)
    RelativeLayout mRlPhone;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_address_value)
    TextView mTvAddressValue;
    @BindView(R.id.rl_address)
    RelativeLayout mRlAddress;
    @BindView(R.id.tv_word)
    TextView mTvWord;
    @BindView(R.id.tv_word_value)
    TextView mTvWordValue;
    @BindView(R.id.rl_word)
    RelativeLayout mRlWord;
    @BindView(R.id.tv_from)
    TextView mTvFrom;
    @BindView(R.id.tv_from_value)
    TextView mTvFromValue;
    @BindView(R.id.rl_from)
    RelativeLayout mRlFrom;

    /**
     * Intent key for the record id, read as a string.
     */
    public static final String EXTRA_ID = "id";

    private String assetId;
    /**
     * Created in initData; requestData uses it, so requestData must not run before initData.
     */
    private ApiErrorHandler presenter = null;

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_assets_detail;
    }

    @Override
    protected void initWidgets() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        mToolbarTitle.setText("留资详情");
        mToolbarTitle.setTextColor(Color.parseColor("#eb6ea5"));
        presenter = new ApiErrorHandler(AssetsDetailActivity.this, this);
        Intent intent = getIntent();
        if (intent != null) {
            assetId = intent.getStringExtra(EXTRA_ID);
            Logger.d("mId-->" + assetId);
            // When the id is missing or empty, no request is sent and the rows keep their layout
            // defaults.
            if (!TextUtils.isEmpty(assetId)) {
                // 64 is the tag for this request; requestData and onResult act only when they get
                // this value.
                requestData(64);
            }

        }

    }

    /**
     * Filled by onResult and read by registerMessageReceiver; it stays null if parsing fails on
     * the first load.
     */
    private AsssetsBean assets;
    private String createTime;

    @Override
    public void requestData(int tag) {
        // Offline: shows a toast and stops the refresh indicator instead of sending.
        if (!NetworkUtils.isNetworkAvailable(activityContext)) {
            ToastUtils.show("网络不给力");
            swipeRefresh.setRefreshing(false);
        } else {
            // Other tags are ignored, so only the detail request is sent from here.
            if (64 == tag) {
                Map<String, String> map = new HashMap<String, String>();
                map.put("id", assetId);
                Logger.d("去请求数据");
                presenter.sendParams(tag, activityContext, ApiConstants.ApiEndpoints.ASSETS_DETAIL, map);
            }
        }
    }

    @Override
    public void onStatus(int tag, boolean success) {

    }

    @Override
    public void onResult(int tag, String result) {
        if (64 == tag) {
            Logger.d("result-->" + result);
            try {
                JSONObject obj = new JSONObject(result);
                // getString returns a nested object as its text, or the text itself when the
                // server sends a string, so parsing it again handles both forms.
                JSONObject data = new JSONObject(obj.getString("data"));
                JSONObject jsonEntity = new JSONObject(data.getString("entity"));
                // A missing create_datetime throws JSONException here, which skips the parsing of
                // json_result.
                createTime = jsonEntity.getString("create_datetime");

                String json = jsonEntity.getString("json_result");
                // The text arrives escaped once more, so one level of escapes is decoded before
                // Gson parses the text. For example {\"a\":1} becomes {"a":1}.
                if (json.contains("\\")){
                    json = (String) new JSONTokener("\"" + json + "\"").nextValue();
                }
                assets = GsonUtil.fromJson(json,AsssetsBean.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Runs even after a parse error; with a null assets it changes nothing.
            registerMessageReceiver();
        }
    }

    /**
     * A row is filled only when its section exists and both its title and value are non-empty. For
     * example, a phone section with a title but an empty value hides the phone row.
     */
    private void registerMessageReceiver() {

        if (assets != null) {
            // The time row depends only on createTime, not on any section of assets.
            if (!TextUtils.isEmpty(createTime)) {
                mTvAssetsTimeValue.setText(createTime);
            } else {
                mRlAssetsTime.setVisibility(View.GONE);
            }
            if (assets.getName()!=null){
                AsssetsBean.Name name = assets.getName();
                if (!TextUtils.isEmpty(name.getTitle()) && !TextUtils.isEmpty(name.getValue())) {
                    mTvName.setText(name.getTitle());
                    mTvNameValue.setText(name.getValue());
                } else {
                    mRlName.setVisibility(View.GONE);
                }
            }else {
                mRlName.setVisibility(View.GONE);
            }
            if (assets.getMail()!=null){
                AsssetsBean.Mail mail = assets.getMail();
                if (!TextUtils.isEmpty(mail.getTitle()) && !TextUtils.isEmpty(mail.getValue())) {
                    mTvEmail.setText(mail.getTitle());
                    mTvEmailValue.setText(mail.getValue());
                } else {
                    mRlEmail.setVisibility(View.GONE);
                }
            }else {
                mRlEmail.setVisibility(View.GONE);
            }

            if (assets.getPhone()!=null){
                AsssetsBean.Phone phone = assets.getPhone();
                if (!TextUtils.isEmpty(phone.getTitle()) && !TextUtils.isEmpty(phone.getValue())) {
                    mTvPhone.setText(phone.getTitle());
                    mTvPhoneValue.setText(phone.getValue());
                } else {
                    mRlPhone.setVisibility(View.GONE);
                }
            }else {
                mRlPhone.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Shows the error message as a toast; nothing else on screen changes.
     */
    @Override
    public void onError(int tag, String message) {
        ToastUtils.show(message);
    }

    /**
     * Shows a failed request's message the same way as onError.
     */
    @Override
    public void onFailure(int tag, String message) {
        ToastUtils.show(message);

    }

}
