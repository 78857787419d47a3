/*
 * Lets a self-marketing applicant enter up to three channel rows and passes them on; each row
 * holds a channel chosen from a server list, a follower count and one more text field. onCreate
 * requests the channel list, and onResult fills parallel name and id lists that the pickers read;
 * confirming a picker records the chosen index for that row. The add button reveals rows 2 and 3
 * only after the row before them is complete. Submit checks the last shown row and collects the
 * rows into MarketQudaoBean objects. It then either returns them to the caller, when an edit id
 * was passed in, or opens RuzhuMarketingInfoActivity with them.
 */
package com.selnodex.itop.activity.mine;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.base.BaseActivity;
import com.selnodex.itop.model.GetChannelTagListBean;
import com.selnodex.itop.model.MarketQudaoBean;
import com.selnodex.itop.view.WheelView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ActivityNavigator;
import unnamed.ApiConstants;
import unnamed.ApiErrorHandler;
import unnamed.AppUtils;
import unnamed.GsonUtil;
import unnamed.RequestCallback2;
import unnamed.StringUtil;
import unnamed.StringUtil;
import unnamed.ToastUtils;

/**
 * description: 自营销人员入驻
 */
public class RuzhuMarketingActivity extends BaseActivity implements RequestCallback2 {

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
    @BindView(R.id.default_toolbar_view)
    View defaultToolbarView;
    @BindView(R.id.toolbar_layout)
    RelativeLayout toolbarLayout;
    @BindView(R.id.markting_name_ed1)
    TextView marktingNameEd1;
    @BindView(R.id.fins_count_ed1)
    EditText finsCountEd1;
    @BindView(R.id.ruzhu_name_ed1)
    EditText ruzhuNameEd1;
    @BindView(R.id.iv_marketing_name2)
    TextView ivMarketingName2;
    @BindView(R.id.markting_name_ed2)
    TextView marktingNameEd2;
    @BindView(R.id.fins_count_ed2)
    EditText finsCountEd2;
    @BindView(R.id.ruzhu_name_ed2)
    EditText ruzhuNameEd2;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.markting_name_ed3)
    TextView marktingNameEd3;
    @BindView(R.id.fins_count_ed3)
    EditText finsCountEd3;
    @BindView(R.id.ruzhu_name_ed3)
    EditText ruzhuNameEd3;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.add_qudao)
    FrameLayout addQudao;
    @BindView(R.id.submit_btn)
    TextView submitBtn;
    /**
     * Rebuilt by showChannelPicker on every picker tap; onClick shows it right after, and the
     * picker's buttons dismiss whichever instance the field holds at that moment.
     */
    private Dialog pickerDialog;
    /**
     * Sends the channel list request and reports back through this activity's RequestCallback2
     * methods; assigned in initWidgets.
     */
    private ApiErrorHandler presenter;

    /**
     * Number of visible channel rows, from 1 to 3; add_qudao raises it and submit uses it to pick
     * which row to check.
     */
    private int rowCount = 1;

    /**
     * Picker index for each row, -1 until a channel is confirmed; registerMessageReceiver uses it
     * as an index into channelIds.
     */
    private int selectedPos1 = -1, selectedPos2 = -1, selectedPos3 = -1;
    /**
     * Filled by registerMessageReceiver, which clears it first, so each submit holds only its own
     * rows.
     */
    private ArrayList<MarketQudaoBean> qudaoBeans = new ArrayList<>();
    /**
     * Result code passed to setResult when the rows are returned to the caller in edit mode.
     */
    public static int resultCode = 2000;
    /**
     * Stays empty unless the start intent carries MarketInfoEditActivity.userTypeKey; a non-blank
     * value switches submit to returning a result.
     */
    private String editId = "";

    /**
     * Filled in onResult in the same order as channelIds, so a picker index into channelNames
     * finds the matching id at the same position in channelIds.
     */
    private ArrayList<String> channelNames = new ArrayList<>();
    private ArrayList<Integer> channelIds = new ArrayList<>();



    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void initIntentData() {
        // The extra is read only when present, so editId keeps its empty default for a fresh
        // entry.
        if (getIntent().hasExtra(MarketInfoEditActivity.userTypeKey)) {
            editId = getIntent().getExtras().getString(MarketInfoEditActivity.userTypeKey);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ruzhu_marketing;
    }

    @Override
    protected void initWidgets() {
        setTitleText("自营销人入驻");
        // requestData calls presenter directly, so this assignment has to happen before any
        // request is sent.
        presenter = new ApiErrorHandler(activityContext, this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle arg0) {
        // The channel request below runs after super.onCreate returns, and it relies on presenter,
        // which initWidgets assigns, being non-null at that point.
        super.onCreate(arg0);
        // load the channel list for the pickers
        requestData(137);
    }

    @OnClick({R.id.return_back, R.id.markting_name_ed1, R.id.markting_name_ed2, R.id.markting_name_ed3, R.id.add_qudao, R.id.submit_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.return_back:
                finish();
                break;
            case R.id.markting_name_ed1:
                // The picker opens only after the channel list has arrived; before that, or if the
                // list came back empty, a tap does nothing.
                if (channelNames.size() > 0) {
                    showChannelPicker(0, marktingNameEd1, channelNames);
                    // showChannelPicker replaces pickerDialog with a fresh dialog, so show acts on
                    // the one just built for this row.
                    pickerDialog.show();
                }
                break;
            case R.id.markting_name_ed2:
                if (channelNames.size() > 0) {
                    showChannelPicker(1, marktingNameEd2, channelNames);
                    pickerDialog.show();
                }
                break;
            case R.id.markting_name_ed3:
                if (channelNames.size() > 0) {
                    showChannelPicker(2, marktingNameEd3, channelNames);
                    pickerDialog.show();
                }
                break;
            case R.id.add_qudao:
                // With three rows already shown, the tap is ignored.
                if (rowCount == 3) {
                    break;
                }
                // rowCount is raised before the check and lowered again if the check fails, so it
                // ends unchanged. Example: rowCount 1 and row 1 complete gives 2, and row 2 is
                // shown; another tap with row 2 empty gives 3, then back to 2 with a toast.
                rowCount = rowCount + 1;
                if (StringUtil.isEmpty(marktingNameEd1.getText().toString().trim()) ||
                        StringUtil.isEmpty(finsCountEd1.getText().toString().trim()) ||
                        StringUtil.isEmpty(ruzhuNameEd1.getText().toString().trim())
                        ) {
                    ToastUtils.show("请填写完整的信息");
                    rowCount--;
                    break;
                }
                if (rowCount == 2) {
                    ll1.setVisibility(View.VISIBLE);
                }
                // Row 3 opens only when row 2 is also complete; at 3 rows further taps do nothing.
                if (rowCount == 3) {
                    if (StringUtil.isEmpty(marktingNameEd2.getText().toString().trim()) ||
                            StringUtil.isEmpty(finsCountEd2.getText().toString().trim()) ||
                            StringUtil.isEmpty(ruzhuNameEd2.getText().toString().trim())
                            ) {
                        ToastUtils.show("请填写完整的信息2");
                        rowCount--;
                    } else {
                        ll2.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case R.id.submit_btn:
                // Only the last shown row is checked here; earlier rows were checked when the next
                // row was added.
                if (rowCount == 3) {
                    if (StringUtil.isEmpty(marktingNameEd3.getText().toString().trim()) ||
                            StringUtil.isEmpty(finsCountEd3.getText().toString().trim()) ||
                            StringUtil.isEmpty(ruzhuNameEd3.getText().toString().trim())
                            ) {
                        ToastUtils.show("请填写完整的信息");
                        break;
                    }
                }
                if (rowCount == 2) {
                    if (StringUtil.isEmpty(marktingNameEd2.getText().toString().trim()) ||
                            StringUtil.isEmpty(finsCountEd2.getText().toString().trim()) ||
                            StringUtil.isEmpty(ruzhuNameEd2.getText().toString().trim())
                            ) {
                        ToastUtils.show("请填写完整的信息");
                        break;
                    }
                }
                if (rowCount == 1) {
                    if (StringUtil.isEmpty(marktingNameEd1.getText().toString().trim()) ||
                            StringUtil.isEmpty(finsCountEd1.getText().toString().trim()) ||
                            StringUtil.isEmpty(ruzhuNameEd1.getText().toString().trim())
                            ) {
                        ToastUtils.show("请填写完整的信息");
                        break;
                    }
                }

                // Rows are collected only after the check passes; the same list object goes into
                // both the bundle and the result intent.
                registerMessageReceiver();
                Bundle bundle = new Bundle();
                bundle.putSerializable("marketQudaoBean", qudaoBeans);
                // A non-blank editId means the screen was opened for editing, so the rows go back
                // to the caller through setResult instead of a new screen.
                if (!AppUtils.isBlank(editId)) {
                    Intent mIntent = new Intent();
                    mIntent.putExtra("marketQudaoBean", qudaoBeans);
                    setResult(resultCode, mIntent);
                    finish();
                }else{
                    ActivityNavigator.startActivity(activityContext, RuzhuMarketingInfoActivity.class, bundle);
                }

                break;
        }
    }

    // collects the filled-in channel rows into qudaoBeans
    private void registerMessageReceiver() {
        qudaoBeans.clear();

        // A row is included whenever its channel name is non-empty, whatever rowCount is; only the
        // picker sets that name, and it sets the row's index at the same moment.
        if (!StringUtil.isEmpty(marktingNameEd1.getText().toString().trim())) {
            MarketQudaoBean marketQudaoBean1 = new MarketQudaoBean();
            marketQudaoBean1.setName(marktingNameEd1.getText().toString().trim() + "");
            // selectedPos1 is the wheel index confirmed for row 1, which lines up with channelIds
            // because both lists were filled in the same order.
            marketQudaoBean1.setChannel_id(channelIds.get(selectedPos1).intValue());
            marketQudaoBean1.setFans_count(finsCountEd1.getText().toString().trim());
            marketQudaoBean1.setIndex_url(ruzhuNameEd1.getText().toString().trim());
            qudaoBeans.add(marketQudaoBean1);
        }

        if (!StringUtil.isEmpty(marktingNameEd2.getText().toString().trim())) {
            MarketQudaoBean marketQudaoBean2 = new MarketQudaoBean();
            marketQudaoBean2.setName(marktingNameEd2.getText().toString().trim() + "");
            marketQudaoBean2.setChannel_id(channelIds.get(selectedPos2).intValue());
            marketQudaoBean2.setFans_count(finsCountEd2.getText().toString().trim());
            marketQudaoBean2.setIndex_url(ruzhuNameEd2.getText().toString().trim());
            qudaoBeans.add(marketQudaoBean2);
        }

        if (!StringUtil.isEmpty(marktingNameEd3.getText().toString().trim())) {
            MarketQudaoBean marketQudaoBean3 = new MarketQudaoBean();
            marketQudaoBean3.setName(marktingNameEd3.getText().toString().trim() + "");
            marketQudaoBean3.setChannel_id(channelIds.get(selectedPos3).intValue());
            marketQudaoBean3.setFans_count(finsCountEd3.getText().toString().trim());
            marketQudaoBean3.setIndex_url(ruzhuNameEd3.getText().toString().trim());
            qudaoBeans.add(marketQudaoBean3);
        }
    }


    @Override
    public void requestData(int method) {
        switch (method) {
            case 137:
                // The channel list request sends no parameters, hence the empty map.
                HashMap<String, String> map = new HashMap<>();
                presenter.sendParams(method, activityContext, ApiConstants.ApiEndpoints.GET_CHANNEL_TAG_LIST, map);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResult(int method, String json) {
        switch (method) {
            case 137:
                // Each entry's name and id are appended at the same index; a second response would
                // append again rather than replace, leaving the lists with duplicates.
                GetChannelTagListBean data1 = GsonUtil.fromJson(json, GetChannelTagListBean.class);
                List<GetChannelTagListBean.DataBean> mDataList1 = data1.getData();
                int size1 = mDataList1.size();
                for (int i = 0; i < size1; i++) {
                    channelNames.add(mDataList1.get(i).getName());
                    channelIds.add(mDataList1.get(i).getId());
                }
                break;
        }
    }

    /**
     * Errors, failures and loading status are ignored, so if the list request fails the channel
     * pickers never open.
     */
    @Override
    public void onError(int method, String json) {

    }

    @Override
    public void onFailure(int method, String error) {

    }

    @Override
    public void onStatus(int method, boolean loading) {

    }

    /**
     * Builds but does not show a dialog holding a wheel over list, starting at index 0; position
     * 0, 1 or 2 picks which row's text and index the confirm button updates.
     */
    private void showChannelPicker(final int position, View view, final ArrayList<String> list) {
        final TextView anchor = (TextView) view;
        View parent = LayoutInflater.from(activityContext).inflate(
                R.layout.layout_pop_name, null);
        final View select_enter_tv;
        View select_cancel_tv;
        TextView tv_pop_title = (TextView) parent.findViewById(R.id.tv_pop_title);
        tv_pop_title.setText("选择渠道名称");
        select_enter_tv = parent
                .findViewById(R.id.select_enter_tv);
        select_cancel_tv = parent
                .findViewById(R.id.select_cancel_tv);
        final WheelView wheelView = (WheelView) parent
                .findViewById(R.id.select_et);
        wheelView.setData(list);
        wheelView.setDefault(0);

        select_enter_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // anchor is the tapped row's TextView, so the case below sets the same text again
                // and also stores the wheel index for that row.
                anchor.setText(wheelView.getSelectedText());
                switch (position) {
                    case 0:
                        marktingNameEd1.setText(wheelView.getSelectedText());
                        selectedPos1 = wheelView.getSelected();
                        // list is channelNames, so the logged index is also the position of this
                        // channel's id in channelIds.
                        Logger.d("选择--->:" + list.get(selectedPos1));
                        Logger.d("id--->:" + selectedPos1);
                        break;
                    case 1:
                        marktingNameEd2.setText(wheelView.getSelectedText());
                        selectedPos2 = wheelView.getSelected();
                        Logger.d("选择--->:" + list.get(selectedPos2));
                        Logger.d("id--->:" + selectedPos2);
                        break;
                    case 2:
                        marktingNameEd3.setText(wheelView.getSelectedText());
                        selectedPos3 = wheelView.getSelected();
                        Logger.d("选择--->:" + list.get(selectedPos3));
                        Logger.d("id--->:" + selectedPos3);
                        break;
                }
                pickerDialog.dismiss();

            }
        });
        select_cancel_tv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                pickerDialog.dismiss();
            }
        });

        // A new dialog is created on each call and replaces the previous reference; the listeners
        // above dismiss through the field, which points at this dialog until the next call.
        pickerDialog = new Dialog(activityContext,
                R.style.MaterialDialogSheet);
        pickerDialog.setContentView(parent);
        pickerDialog.setCancelable(true);
        // Full width and wrap-content height, centered on the screen.
        pickerDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        pickerDialog.getWindow().setGravity(Gravity.CENTER);
    }
}
