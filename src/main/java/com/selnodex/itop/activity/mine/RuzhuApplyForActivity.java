/*
 * Shows the review result of an application whose kind comes from the intent's "type" extra.
 * initWidgets reads that type and, when a "userGetApplyInfoBean" extra is present, picks the
 * marketing, enterprise or designer record. From that record's check_status it sets the status
 * icon, label, message and submit button. A separate "DesigerApplyStatus" extra for type 3 then
 * forces the pending view. The view fields are filled through ButterKnife in onCreate.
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

import com.selnodex.itop.R;
import com.selnodex.itop.activity.MainActivity;
import com.selnodex.itop.base.BaseActivity;
import com.selnodex.itop.comm.AppContext;
import com.selnodex.itop.model.UserGetApplyInfoBean;

import unnamed.ActivityNavigator;

public class RuzhuApplyForActivity extends BaseActivity {
	/**
	 * 1: marketing, 2: enterprise, 3: designer
	 */
	private int applyType = 0;
	/**
	 * Filled only when the intent carries the "userGetApplyInfoBean" extra, and read only inside
	 * initWidgets.
	 */
	private UserGetApplyInfoBean applyInfo;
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
	@BindView(R.id.submit_btn)
	TextView submitBtn;
	@BindView(R.id.iv_status)
	ImageView ivStatus;
	@BindView(R.id.tv_status_name)
	TextView tvStatusName;
	@BindView(R.id.tv_message)
	TextView tvMessage;
	@BindView(R.id.tv_message_view)
	TextView tvMessageView;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_ruzhu_apply_for;
	}

	@Override
	protected void initWidgets() {
		toolbarTitle.setText("入驻申请");
		// getExtras() must be non-null here. A missing "type" key reads as 0, which matches no
		// case below, so the status views keep what the layout gives them.
		applyType = getIntent().getExtras().getInt("type");


		// Checks only that the extra is present; the getters below need getData() and the chosen
		// record to be non-null.
		if (getIntent().hasExtra("userGetApplyInfoBean")) {
			applyInfo = (UserGetApplyInfoBean) getIntent().getExtras().getSerializable("userGetApplyInfoBean");
			// Type 1 reads getMarketing(), 2 reads getEnterprise() and 3 reads getDesigner(). Each
			// inner switch maps check_status 0 and 1 to the pending texts, 2 to approved and 3 to
			// rejected, and any other value changes nothing.
			switch (applyType) {
				case 1:
					switch (applyInfo.getData().getMarketing().getCheck_status()) {
						case 0:

							ivStatus.setImageResource(R.drawable.ruzhu_icon_check);
							tvStatusName.setText("未审核");
							tvMessage.setText("您的入驻申请已提交,管理员会在1-3个工作日内完成审核");
							submitBtn.setVisibility(View.GONE);
							// Only this branch (type 1, status 0) rewires the back arrow to open
							// MainActivity; the same status for types 2 and 3 leaves the arrow
							// untouched here.
							returnBack.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View view) {
									ActivityNavigator.startActivity(AppContext.getInstance(), MainActivity.class, null, true);
								}
							});
							break;
						case 1:
							ivStatus.setImageResource(R.drawable.ruzhu_icon_check);
							tvStatusName.setText("审核中");
							tvMessage.setText("您的入驻申请已提交,管理员会在1-3个工作日内完成审核");
							submitBtn.setVisibility(View.GONE);
							break;
						case 2:
							ivStatus.setImageResource(R.drawable.ruzhu_icon_success);
							tvStatusName.setText("入驻成功");
							tvMessage.setText("您的入驻申请已通过审核,恭喜您成为i-TOP平台自营销人.");
							submitBtn.setText("开启自营销人之旅");
							// On approval the button only closes this screen.
							submitBtn.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View view) {
									finish();
								}
							});
							break;
						case 3:
							// Only rejected branches make tvMessageView visible; its starting
							// visibility comes from the layout.
							tvMessageView.setVisibility(View.VISIBLE);
							ivStatus.setImageResource(R.drawable.ruzhu_icon_close);
							tvStatusName.setText("入驻失败");
							// A null reviewer message is shown as an empty string.
							tvMessage.setText(applyInfo.getData().getMarketing().getMessage() == null ? "" : applyInfo.getData().getMarketing().getMessage());
							submitBtn.setText("重新提交");
							submitBtn.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View view) {
									// Resubmitting opens the marketing form, then finishes this
									// screen so going back does not land on the rejected status.
									ActivityNavigator.startActivity(activityContext, RuzhuMarketingActivity.class);
									finish();
								}
							});
							break;
					}
					break;
				case 2:
					// Same mapping as the marketing branch, except that status 0 leaves the back
					// arrow alone; rejection reopens RuzhuEnterpriseActivity.
					switch (applyInfo.getData().getEnterprise().getCheck_status()) {
						case 0:

							ivStatus.setImageResource(R.drawable.ruzhu_icon_check);
							tvStatusName.setText("未审核");
							tvMessage.setText("您的入驻申请已提交,管理员会在1-3个工作日内完成审核");
							submitBtn.setVisibility(View.GONE);
							break;
						case 1:
							ivStatus.setImageResource(R.drawable.ruzhu_icon_check);
							tvStatusName.setText("审核中");
							tvMessage.setText("您的入驻申请已提交,管理员会在1-3个工作日内完成审核");
							submitBtn.setVisibility(View.GONE);
							break;
						case 2:
							ivStatus.setImageResource(R.drawable.ruzhu_icon_success);
							tvStatusName.setText("入驻成功");
							tvMessage.setText("您的入驻申请已通过审核,恭喜您成为i-TOP平台企业用户.");
							submitBtn.setText("开启企业之旅");
							submitBtn.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View view) {
									finish();
								}
							});
							break;
						case 3:
							tvMessageView.setVisibility(View.VISIBLE);
							ivStatus.setImageResource(R.drawable.ruzhu_icon_close);
							tvStatusName.setText("入驻失败");
							tvMessage.setText(applyInfo.getData().getEnterprise().getMessage() == null ? "" : applyInfo.getData().getEnterprise().getMessage());
							submitBtn.setText("重新提交");
							submitBtn.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View view) {
									ActivityNavigator.startActivity(activityContext, RuzhuEnterpriseActivity.class);
									finish();
								}
							});
							break;
					}
					break;
				case 3:
					// Mirrors the enterprise branch; its rejection path reopens
					// RuzhuDesignerActivity.
					switch (applyInfo.getData().getDesigner().getCheck_status()) {
						case 0:

							ivStatus.setImageResource(R.drawable.ruzhu_icon_check);
							tvStatusName.setText("未审核");
							tvMessage.setText("您的入驻申请已提交,管理员会在1-3个工作日内完成审核");
							submitBtn.setVisibility(View.GONE);
							break;
						case 1:
							ivStatus.setImageResource(R.drawable.ruzhu_icon_check);
							tvStatusName.setText("审核中");
							tvMessage.setText("您的入驻申请已提交,管理员会在1-3个工作日内完成审核");
							submitBtn.setVisibility(View.GONE);
							break;
						case 2:
							ivStatus.setImageResource(R.drawable.ruzhu_icon_success);
							tvStatusName.setText("入驻成功");
							tvMessage.setText("您的入驻申请已通过审核,恭喜您成为i-TOP平台设计师用户.");
							submitBtn.setText("开启设计师之旅");
							submitBtn.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View view) {
									finish();
								}
							});
							break;
						case 3:
							tvMessageView.setVisibility(View.VISIBLE);
							ivStatus.setImageResource(R.drawable.ruzhu_icon_close);
							tvStatusName.setText("入驻失败");
							tvMessage.setText(applyInfo.getData().getDesigner().getMessage() == null ? "" : applyInfo.getData().getDesigner().getMessage());
							submitBtn.setText("重新提交");
							submitBtn.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View view) {
									ActivityNavigator.startActivity(activityContext, RuzhuDesignerActivity.class);
									finish();
								}
							});
							break;
					}
					break;
			}
		}

		// Runs after the switch, so for type 3 it overwrites the icon, texts and button visibility
		// that the info branch set. For example, a designer record with status 2 still ends up
		// shown as pending with the button hidden. Only the extra's presence is checked, never its
		// value.
		if(getIntent().hasExtra("DesigerApplyStatus")&&applyType==3){
			ivStatus.setImageResource(R.drawable.ruzhu_icon_check);
			tvStatusName.setText("未审核");
			tvMessage.setText("您的入驻申请已提交,管理员会在1-3个工作日内完成审核");
			submitBtn.setVisibility(View.GONE);
			// Back here returns to MainActivity, as in the marketing pending branch.
			returnBack.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					ActivityNavigator.startActivity(AppContext.getInstance(), MainActivity.class, null, true);
				}
			});
		}
	}

	@Override
	protected void initListeners() {

	}

	@Override
	protected void initData() {

	}

	/**
	 * 当前页面是否订阅eventBus
	 */
	@Override
	protected boolean isEventBusEnabled() {
		return false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Fills the twelve @BindView fields through RuzhuApplyForActivity$$ViewBinder, after
		// super.onCreate has run.
		ButterKnife.bind(this);
	}
}
