/*
 * Shows, read-only, the evaluation row for one demand id and user id: three star ratings and a
 * text. initViews locks the views. dispatchInvisible reads both ids from the arguments and sends
 * request 98 through ApiErrorHandler. onResult parses the JSON reply into EnterpriseEvaluationBean
 * and fills the views from the row matching both ids. Errors and failures only produce a toast and
 * a log line.
 */
package com.selnodex.itop.fragment.custom;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.hedgehog.ratingbar.RatingBar;
import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.base.BaseFragment;
import com.selnodex.itop.model.custom.EnterpriseEvaluationBean;

import java.util.HashMap;
import java.util.List;

import unnamed.ApiConstants;
import unnamed.ApiErrorHandler;
import unnamed.GsonUtil;
import unnamed.RequestCallback2;
import unnamed.ToastUtils;

/**
 * The three-argument constructor keeps the fields in the arguments too, so that a fragment the
 * system recreates with the no-arg constructor reads them back in dispatchInvisible.
 */
@SuppressLint("ValidFragment")
public class EnterpriseEvaluationFragment extends BaseFragment implements RequestCallback2 {
    /**
     * Created in dispatchInvisible; requestData sends through it, so it must exist first.
     */
    private ApiErrorHandler presenter;
    private String demandId;
    private int role;
    private int userId;

    @BindView(R.id.ratingbar)
    RatingBar mRatingbar;
    @BindView(R.id.ratingbar_frequency)
    RatingBar mRatingbarFrequency;
    @BindView(R.id.ratingbar_attitude)
    RatingBar mRatingbarAttitude;
    @BindView(R.id.et_content)
    EditText mEtContent;

    public EnterpriseEvaluationFragment(){}

    public EnterpriseEvaluationFragment(String demandId, int userId, int role) {
        this.demandId = demandId;
        this.role = role;
        this.userId = userId;
        Bundle args = new Bundle();
        args.putString("demandId", demandId);
        args.putInt("userId", userId);
        setArguments(args);
    }

    @Override
    protected boolean tryLoadData() {
        return false;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_customer_evaluate;
    }

    @Override
    protected void dispatchInvisible() {
        // Replaces the constructor's values with the stored arguments, so both construction paths
        // read the same ids.
        demandId = getArguments().getString("demandId");
        userId = getArguments().getInt("userId");
        presenter = new ApiErrorHandler(this.context, this);
        Logger.d("mUserId-->"+this.userId);
        requestData(98);
    }

    @Override
    protected void initViews(View view) {

        // The bars and the text are locked here, so they only display the fetched rating.
        mEtContent.setEnabled(false);
        mRatingbar.setmClickable(false);
        mRatingbarFrequency.setmClickable(false);
        mRatingbarAttitude.setmClickable(false);
    }

    @Override
    public void requestData(int code) {
        // Only code 98 sends a request.
        switch (code) {
            case 98:
                HashMap<String, String> params = new HashMap<>();
                params.put("Demand_id", demandId);
                params.put("PageIndex", 1 + "");
                // An Integer.MAX_VALUE page size fetches every evaluation of the demand on page 1,
                // so onResult searches the full list.
                params.put("PageCount", Integer.MAX_VALUE + "");
                presenter.sendParams(code, context, ApiConstants.ApiEndpoints.ENTERPRISE_EVALUATION, params);
                break;
        }
    }

    @Override
    public void onResult(int requestCode, String data) {
        Logger.d("企业的评价-->" + data);
        switch (requestCode) {
            case 98:
                EnterpriseEvaluationBean bean = GsonUtil.fromJson(data, EnterpriseEvaluationBean.class);
                List<EnterpriseEvaluationBean.DataBean.RowsBean> rows = bean.getData().getRows();
                if (rows != null) {
                    for (int i = 0; i < rows.size(); i++) {
                        // Comparing String.valueOf(id) against demandId means a null demandId
                        // matches no row. No break follows a match, so when several rows match,
                        // the last one wins.
                        if (String.valueOf(rows.get(i).getDemand_id()).equals(demandId)&&userId == rows.get(i).getUser_id()) {
                            // Quality, time and profession feed the first, frequency and attitude
                            // bars respectively.
                            int quality = rows.get(i).getQuality();
                            int time = rows.get(i).getTime();
                            int profession = rows.get(i).getProfession();
                            mRatingbar.setStar(quality);
                            mRatingbarFrequency.setStar(time);
                            mRatingbarAttitude.setStar(profession);
                            mEtContent.setText(rows.get(i).getContent());
                        }
                    }
                }

                break;
        }
    }

    @Override
    public void onError(int requestCode, String errorMessage) {
        ToastUtils.show(errorMessage);
        Logger.d("请求成功，但是服务器不能正确返回数据--->:" + errorMessage + "----" + requestCode);
    }

    @Override
    public void onFailure(int requestCode, String errorMessage) {
        ToastUtils.show(errorMessage);
        Logger.d("请求失败--->:" + errorMessage + "----" + requestCode);
    }

    @Override
    public void onStatus(int requestCode, boolean loading) {

    }
}
