/*
 * Shows one record in detail, either an earnings entry or a transaction record, chosen by an int
 * extra in the launching intent. initData reads that type, sets the title, takes the matching
 * serialized bean from the extras and hides the rows that earnings entries do not use. initWidgets
 * then fills the text views from whichever bean initData stored, so it depends on initData having
 * set detailType and the bean first. The RequestCallback2 methods are all implemented empty, and
 * this screen shows only what the intent carries.
 */
package com.selnodex.itop.activity.mine;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selnodex.itop.R;
import com.selnodex.itop.base.BaseActivity;
import com.selnodex.itop.model.EarningsListBean;
import com.selnodex.itop.model.RewordListBean;

import unnamed.RequestCallback2;

/**
 * 收益详情/交易记录
 * */

public class NotesDetailActivity extends BaseActivity implements RequestCallback2 {

    /**
     * Bound by NotesDetailActivity$$ViewBinder. Only ll_type may be missing from the layout, so
     * llType is the only field that can be null.
     */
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
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_zhuangtai)
    TextView tvZhuangtai;
    @BindView(R.id.tv_type_title)
    TextView tvType;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_after_money)
    TextView tvAfterMoney;
    @BindView(R.id.status_Rl)
    RelativeLayout statusRl;
    @BindView(R.id.tv_name_money)
    TextView tvNameMoney;
    @BindView(R.id.tv_name)
    TextView tvName;
    @Nullable
    @BindView(R.id.ll_type)
    RelativeLayout llType;
    /**
     * Set only when detailType is 1, and read only in the type 1 branch of initWidgets.
     */
    private RewordListBean rewardRecord;
    /**
     * Set only when detailType is 0, and read only in the type 0 branch of initWidgets.
     */
    private EarningsListBean.RowsBean earningsRow;
    /**
     * typeLabel holds the earnings category text chosen in initWidgets until it is shown in
     * tvName.
     */
    private String typeLabel, subtitle = "";
    /**
     * 0 selects earnings detail and 1 selects transaction record. Any other value leaves the title
     * and every field as the layout set them.
     */
    private int detailType;                //收益详情/交易记录

    /**
     * These keys are public and static so a caller launching this screen can put the type under
     * payNotesIdKey and the bean under detailKey using the same constants.
     */
    public static String payNotesIdKey = "pay_notes_id";    //收益详情/交易记录
    public static String detailKey="";                      //当前收益详情/交易记录数据

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void initData() {
        // getExtras() must return non-null, so the intent has to carry extras. If the key is
        // missing, getInt returns 0 and the record is treated as an earnings entry.
        detailType = getIntent().getExtras().getInt(payNotesIdKey);
        switch (detailType) {
            case 0://收益详情
                toolbarTitle.setText("收益详情");
                // The serialized value must be an EarningsListBean.RowsBean, otherwise this cast
                // throws ClassCastException.
                earningsRow = (EarningsListBean.RowsBean) getIntent().getExtras().getSerializable(detailKey);
                // The status, balance-after and channel rows do not apply to earnings, so they are
                // hidden before initWidgets fills the remaining rows.
                statusRl.setVisibility(View.GONE);
                tvAfterMoney.setVisibility(View.GONE);
                tvNameMoney.setVisibility(View.GONE);
                break;
            case 1://交易记录
                toolbarTitle.setText("交易详情");
                // Transaction records keep every row visible at this point; only ll_type is hidden
                // later in initWidgets.
                rewardRecord = (RewordListBean) getIntent().getExtras().getSerializable(detailKey);
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notes_detail;
    }

    @Override
    protected void initWidgets() {
        switch (detailType) {
            case 0:             //收益详情
                // Maps the numeric reward_type to a label. Code 0 and any code outside 1 to 9 both
                // give 未知; for example, 3 shows 推广订单 and 12 shows 未知.
                switch (earningsRow.getReward_type()) {
                    case 0:
                        typeLabel = "未知";
                        break;
                    case 1:
                        typeLabel = "文章";
                        break;
                    case 2:
                        typeLabel = "作品";
                        break;
                    case 3:
                        typeLabel = "推广订单";
                        break;
                    case 4:
                        typeLabel = "需求定制";
                        break;
                    case 5:
                        typeLabel = "转发";
                        break;
                    case 6:
                        typeLabel = "素材售卖";
                        break;
                    case 7:
                        typeLabel = "转发收益";
                        break;
                    case 8:
                        typeLabel = "阅读收益";
                        break;
                    case 9:
                        typeLabel = "订单收益";
                        break;
                    default:
                        typeLabel = "未知";
                        break;
                }
                tvName.setText(typeLabel);
                // llType is hidden for both record types.
                llType.setVisibility(View.GONE);
                // Concatenating with "" turns the value into text, so a null name appears as
                // "null".
                tvPhone.setText(earningsRow.getName() + "");
                tvMoney.setText(earningsRow.getReward_price() + "");
                tvAfterMoney.setText("没有字段");
                tvEmail.setText(earningsRow.getCreate_datetime());
                tvNumber.setText(earningsRow.getOrder_no());
                tvNameMoney.setText("转发渠道");
                break;
            case 1://交易记录
                // The price goes through string concatenation, so it appears in its plain toString
                // form with no currency formatting.
                tvMoney.setText(rewardRecord.getPrice() + "");
                tvPhone.setText(rewardRecord.getItem_name() + "");
                // Pay types 0 to 7 each set a label. Any other code matches no case and leaves
                // tvType with whatever text it already had.
                switch (rewardRecord.getPay_type()) {
                    case 0:
                        tvType.setText("余额支付");
                        break;
                    case 1:
                        tvType.setText("i豆支付");
                        break;
                    case 2:
                        tvType.setText("支付宝支付");
                        break;
                    case 3:
                        tvType.setText("微信支付");
                        break;
                    case 4:
                        tvType.setText("银联支付");
                        break;
                    case 5:
                        tvType.setText("APP支付宝支付");
                        break;
                    case 6:
                        tvType.setText("APP微信支付");
                        break;
                    case 7:
                        tvType.setText("i豆与余额支付");
                        break;
                }
                // Only statuses 0, 1 and 2 are mapped; any other value leaves tvZhuangtai
                // unchanged.
                switch (rewardRecord.getPay_status()) {
                    case 0:
                        tvZhuangtai.setText("未支付");
                        break;
                    case 1:
                        tvZhuangtai.setText("支付成功");
                        break;
                    case 2:
                        tvZhuangtai.setText("支付失败");
                        break;
                }
                tvEmail.setText(rewardRecord.getCreate_datetime());
                tvNumber.setText(rewardRecord.getOrder_no());
                tvAfterMoney.setText("没有字段");
                llType.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * These RequestCallback2 methods are empty because this screen issues no requests and displays
     * only intent data.
     */
    @Override
    public void requestData(int position) {

    }

    @Override
    public void onResult(int position, String content) {

    }

    @Override
    public void onStatus(int position, boolean isTrue) {

    }

    @Override
    public void onError(int code, String msg) {

    }

    @Override
    public void onFailure(int position, String content) {

    }

    @Override
    protected void initListeners() {

    }
}
