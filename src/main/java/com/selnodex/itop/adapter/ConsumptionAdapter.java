/*
 * Fills one purchase-order row of a BaseQuickAdapter list with the order number, name, formatted
 * price, an expiry line, a type label and a status area. The order_type code picks the type label.
 * pay_status picks the status text, the two action buttons tv_1 and tv_2, and the notice line
 * tv_reply, and under status 1 the order type decides the notice again. Clicks on both buttons are
 * registered with the base adapter, so the caller's child-click callback handles them.
 */
package com.selnodex.itop.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.model.ConsumptionBean;

import java.util.List;

import unnamed.PriceFormatter;

public class ConsumptionAdapter extends BaseQuickAdapter<ConsumptionBean.DataBean.RowsBean, BaseViewHolder> {

	public ConsumptionAdapter(@Nullable List<ConsumptionBean.DataBean.RowsBean> data) {
		super(R.layout.item_consumption, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, ConsumptionBean.DataBean.RowsBean item) {
		// Logs every bound row at debug level through Logger.
		Logger.d("convert---->:" + item.toString());
		helper.setText(R.id.tv_pay_order_no, "编号：" + item.getPay_order_no())
				.setText(R.id.tv_name, "名称：" + item.getOrder_name())
				.setText(R.id.tv_price, "¥" + PriceFormatter.formatPrice(item.getPrice()));
		// The date row is set only when active_date is non-empty, yet it shows end_date. Otherwise
		// it is cleared, because rows are recycled.
		if (!TextUtils.isEmpty(item.getActive_date())) {
			helper.setText(R.id.tv_datetime, "使用截止：" + item.getEnd_date());
		} else {
			helper.setText(R.id.tv_datetime, "");
		}
		// Codes 1 to 10 each set a label; any other code sets none and leaves the view's current
		// text in place.
		switch (item.getOrder_type()) {
			case 1:
				helper.setText(R.id.tv_type, "类型：素材购买");
				break;
			case 2:
				helper.setText(R.id.tv_type, "类型：模版购买");
				break;
			case 3:
				helper.setText(R.id.tv_type, "类型：自营销旗舰版");
				break;
			case 4:
				helper.setText(R.id.tv_type, "类型：自营销推广版");
				break;
			case 5:
				helper.setText(R.id.tv_type, "类型：创意工具编辑版");
				break;
			case 6:
				helper.setText(R.id.tv_type, "类型：自定义loading解锁");
				break;
			case 7:
				helper.setText(R.id.tv_type, "类型：时间轴长度解锁");
				break;
			case 8:
				helper.setText(R.id.tv_type, "类型：视频长度解锁");
				break;
			case 9:
				helper.setText(R.id.tv_type, "类型：声效数量解锁");
				break;
			case 10:
				helper.setText(R.id.tv_type, "类型：自营销体验版");
				break;

		}
        TextView tv_1 = (TextView) helper.getView(R.id.tv_1);
        TextView tv_2 = (TextView) helper.getView(R.id.tv_2);
        // Registered on every bind. What each button shows, and whether it is visible, depends on
        // the status switch below.
        helper.addOnClickListener(R.id.tv_1);
        helper.addOnClickListener(R.id.tv_2);
        TextView tv_reply = (TextView) helper.getView(R.id.tv_platform_reply);
        // Each branch sets text and visibility on all three views, because rows are recycled.
        // Status 0 shows both buttons and the 24-hour notice, status 2 shows only tv_1 with the
        // notice, statuses 6 and 7 show only tv_1, and any other value blanks the status and hides
        // all three.
        switch (item.getPay_status()) {
		    case 0:
		        helper.setText(R.id.tv_pay_status, "待付款");
		        tv_1.setText("支付");
		        tv_1.setVisibility(View.VISIBLE);
		        tv_2.setText("取消订单");
		        tv_2.setVisibility(View.VISIBLE);
		        tv_reply.setText("请在24小时内完成支付，否则订单将会被取消");
				tv_reply.setVisibility(View.VISIBLE);
		        break;
		    case 1:
		        helper.setText(R.id.tv_pay_status, "使用中");
				tv_1.setText("");
				tv_1.setVisibility(View.GONE);
				tv_2.setText("");
				tv_2.setVisibility(View.GONE);
				// For an order in use, types 6 to 9 show a notice, while 3, 4, 5, 10 and any other
				// code hide it.
				switch (item.getOrder_type()) {
					case 3://自营销旗舰版
					case 4://自营销推广版
					case 5://创意工具编辑版
					case 10://自营销体验版
						tv_reply.setText("");
						tv_reply.setVisibility(View.GONE);
						break;
					case 6:
						tv_reply.setText("只支持此作品使用");
						tv_reply.setVisibility(View.VISIBLE);
						break;
					case 7:
						tv_reply.setText("只支持此作品使用");
						tv_reply.setVisibility(View.VISIBLE);
						break;
					case 8:
						tv_reply.setText("只支持此作品使用");
						tv_reply.setVisibility(View.VISIBLE);
						break;
					case 9:
						tv_reply.setText("只支持此作品使用");
						tv_reply.setVisibility(View.VISIBLE);
						break;
					default:
						tv_reply.setText("");
						tv_reply.setVisibility(View.GONE);
						break;
				}
		        break;
		    case 2:
		        helper.setText(R.id.tv_pay_status, "支付失败");
		        tv_1.setText("支付失败");
		        tv_1.setVisibility(View.VISIBLE);
		        tv_2.setText("");
		        tv_2.setVisibility(View.GONE);
		        tv_reply.setText("请在24小时内完成支付，否则订单将会被取消");
				tv_reply.setVisibility(View.VISIBLE);
		        break;
			case 6:
				helper.setText(R.id.tv_pay_status, "已过期");
				tv_1.setText("删除");
				tv_1.setVisibility(View.VISIBLE);
				tv_2.setText("");
				tv_2.setVisibility(View.GONE);
				tv_reply.setText("");
				tv_reply.setVisibility(View.GONE);
				break;
			case 7:
				helper.setText(R.id.tv_pay_status, "已取消");
				tv_1.setText("删除");
				tv_1.setVisibility(View.VISIBLE);
				tv_2.setText("");
				tv_2.setVisibility(View.GONE);
				tv_reply.setText("");
				tv_reply.setVisibility(View.GONE);
				break;
		    default:
				helper.setText(R.id.tv_pay_status, "");
				tv_1.setText("");
				tv_1.setVisibility(View.GONE);
				tv_2.setText("");
				tv_2.setVisibility(View.GONE);
				tv_reply.setText("");
				tv_reply.setVisibility(View.GONE);
		        break;
		}
	}
}
