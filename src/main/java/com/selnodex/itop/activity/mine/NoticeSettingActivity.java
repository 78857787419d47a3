/*
 * Shows a settings screen where a toolbar switch image turns data notifications on or off. While
 * the switch is on, the user can pick exactly one of two options, each marked by a check image.
 * The state lives in noticeEnabled, which starts false. Every click from the bound views arrives
 * at onClick, which branches on the view id. Turning the switch off unchecks both options, and
 * picking an option while it is off only shows a toast.
 */
package com.selnodex.itop.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnodex.itop.R;
import com.selnodex.itop.base.BaseActivity;

import unnamed.ToastUtils;

public class NoticeSettingActivity extends BaseActivity {


    @BindView(R.id.notice_data_iv)
    ImageView noticeDataIv;
    @BindView(R.id.notice_data_tv)
    TextView noticeDataTv;
    @BindView(R.id.notice_data_iv1)
    ImageView noticeDataIv1;
    @BindView(R.id.notice_data_tv2)
    TextView noticeDataTv2;
    @BindView(R.id.default_toolbar_view)
    View defaultToolbarView;
    @BindView(R.id.toolbar_layout)
    RelativeLayout toolbarLayout;
    @BindView(R.id.return_back)
    ImageView returnBack;
    @BindView(R.id.toolbar_right_btn)
    LinearLayout toolbarRightBtn;
    @BindView(R.id.toolbar_right_img)
    ImageView toolbarRightImg;
    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * Whether the toolbar switch is on; only clicks on toolbar_right_img change it.
     */
    private boolean noticeEnabled;
    private boolean noticeSecondFlag;
    private boolean noticeThirdFlag = false;

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_notice_data;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initWidgets() {
        // Starts the switch image in the off state to match noticeEnabled being false.
        toolbarRightBtn.setVisibility(View.VISIBLE);
        toolbarTitle.setText("数据通知设置");
        toolbarRightImg.setImageResource(R.drawable.data_button_off);
    }


    @Override
    protected void initListeners() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind looks up views in this activity's window, so it runs after
        // super.onCreate, once the layout must already be in place.
        ButterKnife.bind(this);
    }

    /**
     * Every listed id is routed here, but only four id groups change anything; clicks on the other
     * toolbar views, including toolbar_right_btn, and on the two text labels fall to default and
     * do nothing.
     */
    @OnClick({R.id.toolbar_layout, R.id.return_back, R.id.toolbar_right_img, R.id.toolbar_right_btn, R.id.toolbar_right_tv, R.id.toolbar_title,R.id.default_toolbar_view,R.id.notice_data_iv, R.id.notice_data_tv, R.id.notice_data_iv1, R.id.notice_data_tv2,R.id.ll_notice,R.id.ll1_notice})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.return_back:
                finish();
                break;
            case R.id.toolbar_right_img:
                // Worked example: from the start, one tap sets noticeEnabled true, checks the
                // first option and shows the on icon; a second tap sets it false, unchecks both
                // options and shows the off icon again.
                noticeEnabled = !noticeEnabled;
                if (noticeEnabled) {
                    noticeDataIv.setImageResource(R.drawable.icon_selection_hook_select);
                    toolbarRightImg.setImageResource(R.drawable.data_button_on);
                } else {
                    noticeDataIv.setImageResource(R.drawable.icon_selection_hook_normal);
                    noticeDataIv1.setImageResource(R.drawable.icon_selection_hook_normal);
                    toolbarRightImg.setImageResource(R.drawable.data_button_off);
                }
                break;
            // The row and its check image share one branch, so tapping either one selects the
            // first option; setting the other image to normal keeps the two choices exclusive.
            case R.id.ll_notice:
            case R.id.notice_data_iv:

                if(noticeEnabled){
                    noticeDataIv.setImageResource(R.drawable.icon_selection_hook_select);
                    noticeDataIv1.setImageResource(R.drawable.icon_selection_hook_normal);
                }else {
                    ToastUtils.show("通知设置是关闭状态,不能选择");
                }
                break;
            // This mirrors the branch above: tapping either the row or its image selects the
            // second option and unchecks the first.
            case R.id.ll1_notice:
            case R.id.notice_data_iv1:

                if(noticeEnabled){
                    noticeDataIv1.setImageResource(R.drawable.icon_selection_hook_select);
                    noticeDataIv.setImageResource(R.drawable.icon_selection_hook_normal);
                }else {
                    ToastUtils.show("通知设置是关闭状态,不能选择");
                }
                break;
            default:
                break;
        }
    }
}
