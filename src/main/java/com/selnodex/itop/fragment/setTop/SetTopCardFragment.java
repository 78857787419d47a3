/*
 * Shows the logged-in user's own card, laid out by user type 1, 2 or 3, and lets the user submit
 * it for a top recommendation. getLayoutId stores the user type as it picks the layout.
 * dispatchInvisible creates the presenter and fetches the card with code 170, 168 or 169 according
 * to that type. onResult parses the response's "data" object into card, and bindCard fills the
 * views for the type and sets the review status badge. Submitting (code 165) is offered only for
 * status 0 or 3, and success shows a dialog and reloads the card so its new status appears.
 */
package com.selnodex.itop.fragment.setTop;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hedgehog.ratingbar.RatingBar;
import com.selnodex.itop.R;
import com.selnodex.itop.base.BaseFragment;
import com.selnodex.itop.model.UserCardBean;

import java.util.HashMap;
import java.util.Map;

import unnamed.ApiConstants;
import unnamed.ApiErrorHandler;
import unnamed.AppUtils;
import unnamed.ClickGuard;
import unnamed.ConfirmDialog;
import unnamed.GenericJsonParser;
import unnamed.GlideImageUtils;
import unnamed.LoginUtil;
import unnamed.RequestCallback2;
import unnamed.ToastUtils;

public class SetTopCardFragment extends BaseFragment implements RequestCallback2 {

	@Override
	protected boolean tryLoadData() {
		return false;
	}

	/**
	 * Set in getLayoutId; loadCardData, requestData and bindCard all rely on it having been stored
	 * there.
	 */
	private int userType;
	private ApiErrorHandler presenter;

	@Override
	protected int getLayoutId() {
		// The user type is saved as a side effect of choosing the layout, and an unknown type
		// returns -1.
		userType = LoginUtil.getLoginMessage(context).getUser_type();
		switch (userType) {
		case 1:// 设计师
			return R.layout.user_center_designer_card;
		case 2:// 企业
			return R.layout.user_center_enterprise_card;
		case 3:// 营销
			return R.layout.user_center_marketing_card;
		default:
			break;
		}
		return -1;
	}

	@Override
	protected void dispatchInvisible() {
		super.dispatchInvisible();
		// The presenter has to exist before loadCardData, because requestData sends through it.
		presenter = new ApiErrorHandler(context, this);

		loadCardData();
	}

	private void loadCardData() {
		// Type 1 maps to 170, type 2 to 168 and type 3 to 169; any other type requests nothing.
		// Also called again after a successful submission.
		switch (userType) {
		case 1:// 设计师
			requestData(170);
			break;

		case 2:// 企业
			requestData(168);
			break;
		case 3: // 营销

			requestData(169);
			break;
		default:
			break;
		}

	}

	@Override
	@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
	protected void onPostViewCreated() {
		super.onPostViewCreated();

	}

	@Override
	public void requestData(final int requestCode) {
		Map<String, String> parameters = null;
		switch (requestCode) {
		case 170:// 设计师用户名片信息
			// The three card requests send an empty parameter map.
			parameters = new HashMap<>();
			presenter.sendParams(requestCode, context, ApiConstants.ApiEndpoints.DESIGNER_CARD,
					parameters);
			break;
		case 168:// 企业用户名片信息
			parameters = new HashMap<>();
			presenter.sendParams(requestCode, context, ApiConstants.ApiEndpoints.ENTERPRISE_CARD,
					parameters);
			break;
		case 169:// 营销用户名片信息
			parameters = new HashMap<>();
			presenter.sendParams(requestCode, context, ApiConstants.ApiEndpoints.MARKETING_CARD,
					parameters);
			break;
		case 165:// 提交推荐置顶
			parameters = new HashMap<>();
			// commendType follows the user type: 1 gives "4", 2 gives "5" and 3 gives "6". An
			// enterprise user (type 2) therefore sends "5", plus the loaded card's user id.
			switch (userType) {
			case 1:
				parameters.put("commendType", "4");
				break;
			case 2:
				parameters.put("commendType", "5");
				break;
			case 3:
				parameters.put("commendType", "6");
				break;
			default:
				break;
			}
			parameters.put("id", "" + card.getUser_id());
			presenter.sendParams(requestCode, context, ApiConstants.ApiEndpoints.RECOMMEND_CARD,
					parameters);
			break;
		default:
			break;
		}
	}

	@Override
	public void onResult(int requestCode, String responseMessage) {
		switch (requestCode) {
		// All three card codes share one parser and one binding path.
		case 170:// 设计师用户名片信息
		case 168:// 企业用户名片信息
		case 169:// 营销用户名片信息
			
			GenericJsonParser<UserCardBean> parser = new GenericJsonParser<UserCardBean>(
					UserCardBean.class);
			try {
				// A parse failure is logged and shown to the user. card then keeps its previous
				// value, and bindCard runs only if card is non-null.
				card = parser.parseObject(responseMessage, "data");
			} catch (Exception e1) {
				e1.printStackTrace();
				ToastUtils.show("名片信息加载失败");
			}
			if (card != null) {
				bindCard();

			}
			break;
		case 165:// 提交推荐置顶
			// After the success dialog the card is fetched again, so the badge shows the status
			// the server now holds.
			new ConfirmDialog.Builder(getActivity()).setTitle("原因")
					.setMessage("恭喜您，提交成功").setPositiveButton("关闭", null)
					.show();
			loadCardData();
			break;
		default:
			break;
		}
	}

	private void bindCard() {
		switch (userType) {
		case 1:// 设计师
			GlideImageUtils.loadCircleAvatarNoFade(context,
					card.getHead_img(), imDesignerHead);
			ivDesignerName.setText(card.getNickname());
			tvDesignerAddress.setText(card.getCity_name());
			// A blank field name hides the tag. Otherwise commas become slashes, so "a,b" is shown
			// as "a/b".
			if (!(AppUtils.isBlank(card.getFieldName()))) {
				if (card.getFieldName().contains(",")) {
					tvDesignerGoodtag.setText(card.getFieldName().replace(",",
							"/"));
				} else {
					tvDesignerGoodtag.setText(card.getFieldName());
				}
			} else {
				tvDesignerGoodtag.setVisibility(View.GONE);
			}
			tvProductCount.setText("作品 "
					+ AppUtils.formatCount(card.getProduct_count()));
			tvCaseCount.setText("案例 "
					+ AppUtils.formatCount(card.getCase_count()));
			tvFansCount.setText("粉丝 "
					+ AppUtils.formatCount(card.getFans_count()));
			imDesignerFocus.setVisibility(View.GONE);
			break;
		case 2:// 企业

			ivDesignerName.setText(card.getNickname());
			GlideImageUtils.loadCircleAvatarNoFade(context,
					card.getHead_img(), imDesignerHead);
			// The average score appears both as stars and as text followed by "分".
			ratingbarAttitude.setStar(card.getAvg_score());
			tvCardGrade.setText(card.getAvg_score() + "分");

			if(!(AppUtils.isBlank(card.getTradeName()))){
				if(card.getTradeName().contains(",")){
					tvCardTrad.setText(card.getTradeName().replace(",", "/"));
				}else{
					tvCardTrad.setText(card.getTradeName());
				}
			}else{
				tvCardTrad.setVisibility(View.GONE);
			}
			imDesignerFocus.setVisibility(View.GONE);

			break;
		case 3:// 营销
			ivDesignerName.setText(card.getNickname());
			GlideImageUtils.loadCircleAvatarNoFade(context,
					card.getHead_img(), imDesignerHead);
			ratingbarAttitude.setStar(card.getAvg_score());
			tvCardGrade.setText(card.getAvg_score() + " 分");
			// Type 3 reuses the product, case and fans views for order, browse and forward counts.
			tvProductCount.setText("接单量 "
					+ AppUtils.formatCount(card.getOrder_count()));
			tvCaseCount.setText("浏览量 "
					+ AppUtils.formatCount(card.getBrowse_count()));
			tvFansCount.setText("转发量 "
					+ AppUtils.formatCount(card.getForward_count()));
			imDesignerFocus.setVisibility(View.GONE);
			break;

		default:
			break;
		}

		// This runs after the type branches and overrides their badge visibility. The reason link
		// is hidden here and comes back only for status 3 (rejected); status 1 is pending and 2 is
		// approved.
		cardWhy.setVisibility(View.INVISIBLE);
		switch (card.getCommend_check_status()) {
		case 0:// 无
			imDesignerFocus.setVisibility(View.GONE);
			break;
		case 1:// 待审核
			imDesignerFocus.setVisibility(View.VISIBLE);
			imDesignerFocus.setImageResource(R.drawable.recommended_review1);
			break;
		case 2:// 审核通过
			imDesignerFocus.setVisibility(View.VISIBLE);
			imDesignerFocus.setImageResource(R.drawable.recommended_approva);
			break;
		case 3:// 审核不通过
			imDesignerFocus.setVisibility(View.VISIBLE);
			imDesignerFocus.setImageResource(R.drawable.recommended_review_failed);
			cardWhy.setVisibility(View.VISIBLE);
			break;

		default:
			break;
		}

	}

	/**
	 * Left empty, so these requests show no loading dialog.
	 */
	@Override
	public void onStatus(int requestCode, boolean status) {

	}

	@Override
	public void onError(int requestCode, String failureMessage) {
		ToastUtils.show(failureMessage);
	}

	@Override
	public void onFailure(int requestCode, String errorMessage) {
		ToastUtils.show(errorMessage);
	}

	boolean submitting = false;

	/**
	 * Package-private so the generated binder can assign it; it is null after unbind.
	 */
	@BindView(R.id.im_designer_head)
	ImageView imDesignerHead;
	@BindView(R.id.iv_designer_name)
	TextView ivDesignerName;
	@BindView(R.id.tv_designer_address)
	TextView tvDesignerAddress;
	@BindView(R.id.tv_designer_goodtag)
	TextView tvDesignerGoodtag;
	@BindView(R.id.tv_product_count)
	TextView tvProductCount;
	@BindView(R.id.tv_case_count)
	TextView tvCaseCount;
	@BindView(R.id.tv_fans_count)
	TextView tvFansCount;
	@BindView(R.id.im_designer_focus)
	ImageView imDesignerFocus;
	@BindView(R.id.ll_designer_item)
	LinearLayout llDesignerItem;

	@BindView(R.id.ratingbar_attitude)
	RatingBar ratingbarAttitude;
	@BindView(R.id.tv_card_grade)
	TextView tvCardGrade;
	@BindView(R.id.tv_card_trad)
	TextView tvCardTrad;
	@BindView(R.id.card_why)
	LinearLayout cardWhy;
	@BindView(R.id.submit_btn)
	TextView submitBtn;
	
	@BindView(R.id.ll_bg)
	LinearLayout llBg;
	/**
	 * The last card parsed without error; it is null until the first successful load, and submit
	 * does nothing while it is null.
	 */
	private UserCardBean card;
	
	/**
	 * Clicks are handled only when ClickGuard allows them.
	 */
	@OnClick({ R.id.submit_btn, R.id.ll_designer_item, R.id.card_why })
	@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
	public void onClick(View v) {
		if (ClickGuard.allowClickWithToast()) {
			switch (v.getId()) {

			case R.id.submit_btn: // 确认推荐
				if (card != null) {
					// Only status 0 (none) or 3 (rejected) may submit again; statuses 1 and 2
					// instead show a dialog saying no resubmission is possible now.
					switch (card.getCommend_check_status()) {
					case 0:// 无
					case 3:// 审核不通过
						requestData(165);
						break;
					case 1:// 待审核
					{
						new ConfirmDialog.Builder(getActivity())
								.setTitle("原因")
								.setMessage("亲，在审核中不能多次提交，请耐心等待！")
								.setPositiveButton("关闭", null).show();
						break;
					}
					case 2:// 审核通过
					{
						new ConfirmDialog.Builder(getActivity())
								.setTitle("原因")
								.setMessage("亲，在审核通过不能多次提交，请耐心等待！")
								.setPositiveButton("关闭", null).show();
						break;
					}
					default:
						break;
					}
				}
				break;
			case R.id.ll_designer_item:
				// The background and the card item both take color_f2f2f2.
				llBg.setBackgroundColor(getResources().getColor(R.color.color_f2f2f2));
				llDesignerItem
				.setBackgroundColor(getResources().getColor(R.color.color_f2f2f2));
				break;
			case R.id.card_why: {
				// Explains the failed review in a dialog; this link is visible only for status 3.
				new ConfirmDialog.Builder(getActivity())
						.setTitle("原因")
						.setMessage(
								"尊敬的用户，您在AdStar平台提交的广告内容没有通过审核，您可以登录平台重新提交广告内容"
										+ "，如需帮助请联系客服02000000000 【AdStar】")
						.setPositiveButton("关闭", null).show();

			}
				break;

			default:
				break;
			}
		}
	}

}
