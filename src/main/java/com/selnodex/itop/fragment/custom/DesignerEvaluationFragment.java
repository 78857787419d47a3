/*
 * Shows, read-only, the evaluation row for one demand id and user id: three star ratings and a
 * text. dispatchInvisible reads both ids back from the arguments, locks the views and sends
 * request 97 through ApiErrorHandler. onResult parses the JSON reply into DesignerEvaluationBean
 * and fills the views from the matching row. Errors and failures only show a toast and write a log
 * line, so the views stay as they were.
 */
package com.selnodex.itop.fragment.custom;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;

import com.hedgehog.ratingbar.RatingBar;
import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.base.BaseFragment;
import com.selnodex.itop.model.custom.DesignerEvaluationBean;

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
public class DesignerEvaluationFragment extends BaseFragment implements RequestCallback2 {
    /**
     * Created in dispatchInvisible, and requestData sends through it, so no request can go out
     * before then.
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

    public DesignerEvaluationFragment(){}

    public DesignerEvaluationFragment(String demandId, int userId, int role) {
        this.demandId = demandId;
        this.role = role;
        this.userId = userId;
        Bundle args = new Bundle();
        args.putString("demandId", demandId);
        args.putInt("userId", userId);
        setArguments(args);

        Logger.d("mUserId-->"+this.userId);
    }

    @Override
    protected boolean tryLoadData() {
        return false;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_evaluate;
    }

    @Override
    protected void dispatchInvisible() {
        // Overwrites the constructor's values with the stored arguments, so both ways of building
        // the fragment end with the same demandId and userId.
        demandId = getArguments().getString("demandId");
        userId = getArguments().getInt("userId");
        // The bars and the text are locked before loading, so they only display the fetched
        // rating.
        mRatingbar.setmClickable(false);
        mRatingbarFrequency.setmClickable(false);
        mRatingbarAttitude.setmClickable(false);
        mEtContent.setEnabled(false);

        Logger.d("mUserId-->"+userId);
        presenter = new ApiErrorHandler(context, this);
        requestData(97);
    }

    @Override
    public void requestData(int code) {
        // Only code 97 builds a request; any other code sends nothing.
        switch (code) {

            case 97:
                HashMap<String, String> params = new HashMap<>();
                params.put("Demand_id", demandId);
                params.put("PageIndex", 1 + "");
                // Page 1 with Integer.MAX_VALUE rows (sent as "2147483647") asks for every
                // evaluation in one response, which the search in onResult depends on.
                params.put("PageCount", Integer.MAX_VALUE + "");
                presenter.sendParams(code, context, ApiConstants.ApiEndpoints.DESIGNER_EVALUATION, params);
                break;
        }
    }

    @Override
    public void onResult(int requestCode, String data) {
        Logger.d("设计师评价-->" + data);
        // Replies for any code other than 97 are ignored.
        switch (requestCode) {

            case 97:
                DesignerEvaluationBean bean = GsonUtil.fromJson(data, DesignerEvaluationBean.class);
                List<DesignerEvaluationBean.DataBean.RowsBean> rows = bean.getData().getRows();
                Logger.d("getRequestData:----->" + bean.toString());
                Logger.d("getRequestData:----->" + userId);
                // A null row list leaves the views unchanged.
                if (rows != null) {
                    for (int i = 0; i < rows.size(); i++) {
                        // The row's demand id is turned into a string to compare with demandId,
                        // and the user id must match as well. The loop does not stop at a match,
                        // so when several rows match, the views show the last one.
                        if (demandId.equals(String.valueOf(rows.get(i).getDemand_id()))
                                && userId == rows.get(i).getUser_id()) {
                            Logger.d("getRequestData:----->" + demandId);
                            Logger.d("getRequestData:----->" + rows.get(i).getDemand_id());
                            Logger.d("getRequestData:----->" + rows.get(i).getUser_id());
                            // Specific, change and attitude feed the first, frequency and attitude
                            // bars in that order.
                            int specific = rows.get(i).getSpecific();
                            int aChange = rows.get(i).getChange();
                            int attitude = rows.get(i).getAttitude();
                            mRatingbar.setStar(specific);
                            mRatingbarFrequency.setStar(aChange);
                            mRatingbarAttitude.setStar(attitude);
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
