/*
 * Shows an editable amount, an editable quantity and a promotion-time choice, and reports every
 * change to a TransferCallback. The constructor turns positive numbers into starting text.
 * onPostViewCreated applies the enabled flag and attaches two text watchers, and dispatchInvisible
 * writes the stored values into the views. Each edit or popup pick runs onUnReadMsgUpdate, which
 * reads all three views. It passes the amount and quantity only when both are above zero and
 * passes zeros otherwise, each time with the current time label.
 */
package com.selnodex.itop.fragment.extension;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnodex.itop.R;
import com.selnodex.itop.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.DensityUtils;
import unnamed.SimpleTextWatcher;
import unnamed.TableStringAdapter;
import unnamed.TransferCallback;

@SuppressLint("ValidFragment")
public class ReadFragment extends BaseFragment {

    @BindView(R.id.et_forwarding_amount)
    EditText mEtForwardingAmount;
    @BindView(R.id.et_forwarding_quantity)
    EditText mEtForwardingQuantity;
    @BindView(R.id.tv_promotion_time)
    TextView mTvPromotionTime;
    /**
     * These stay null unless the constructor got a positive value, and setText(null) leaves the
     * field empty.
     */
    private String amount;
    private String quantity;

    private boolean enabled = true;

    /**
     * This default label is kept when the constructor gets an empty string or "0". It matches the
     * first option offered in the popup.
     */
    private String promotionTime = "5秒";

    private TransferCallback callback;

    public ReadFragment(TransferCallback callback, boolean isEnabled, double amount, long quantity, String promotionTime) {
        this.callback = callback;
        this.enabled = isEnabled;
        if (amount > 0) {
            this.amount = String.valueOf(amount);
        }

        if (quantity > 0) {
            this.quantity = String.valueOf(quantity);
        }
        if (!TextUtils.isEmpty(promotionTime) && !promotionTime.equals("0")) {
            this.promotionTime = promotionTime;
        }
    }

    @Override
    protected boolean tryLoadData() {
        return false;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_read;
    }

    @Override
    protected void dispatchInvisible() {

        // If the watchers are already attached, each setText here also runs onUnReadMsgUpdate and
        // reports to the callback.
        mEtForwardingAmount.setText(amount);
        mEtForwardingQuantity.setText(quantity);
        mTvPromotionTime.setText(promotionTime);
    }


    @Override
    protected void onPostViewCreated() {
        // A disabled label receives no clicks, so a read-only form also cannot open the time
        // popup.
        mEtForwardingAmount.setEnabled(enabled);
        mEtForwardingQuantity.setEnabled(enabled);
        mTvPromotionTime.setEnabled(enabled);
        mEtForwardingAmount.addTextChangedListener(amountWatcher);
        mEtForwardingQuantity.addTextChangedListener(quantityWatcher);
    }

    TextWatcher amountWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            String editable = s.toString();
            int pos = editable.indexOf(".");
            // Keeps at most two decimals. For "1.234", pos is 1 and 5-1-1 = 3 > 2, so index 4 is
            // deleted and the text becomes "1.23". Changing s runs this watcher again with the
            // shorter text.
            if (pos >= 0 && (editable.length() - pos - 1) > 2) {
                s.delete(pos + 3, pos + 4);
            }
            onUnReadMsgUpdate();
        }
    };
    TextWatcher quantityWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            onUnReadMsgUpdate();
        }
    };

    private void onUnReadMsgUpdate() {
        String currAmount = mEtForwardingAmount.getText().toString();
        String currQuantity = mEtForwardingQuantity.getText().toString();
        String currPromotionTime = mTvPromotionTime.getText().toString();
        if (callback != null) {
            double amount = 0;
            long quantity = 0;
            if (currAmount.length() > 0) {
                // A lone "." cannot be parsed, so it is replaced with "0." and the cursor is moved
                // to the end. That setText re-enters through the watcher, and this pass reports a
                // zero amount.
                if (currAmount.equals(".")) {
                    mEtForwardingAmount.setText("0.");
                    mEtForwardingAmount.setSelection(mEtForwardingAmount.getText().toString().trim().length());
                } else {
                    amount = Double.valueOf(currAmount);
                }
            }
            if (currQuantity.length() > 0) {
                quantity = Long.valueOf(currQuantity);
            }
            // If either value is missing or zero, zeros are sent, so the callback never gets a
            // half-filled pair.
            if (amount > 0 && quantity > 0) {
                callback.onValueChanged("阅读", amount, quantity, currPromotionTime);
            } else {
                callback.onValueChanged("阅读", 0, 0, currPromotionTime);
            }
        }

    }


    @OnClick(R.id.tv_promotion_time)
    public void onViewClicked(View view) {
        // Only the promotion label is bound to this handler, and it offers four fixed durations.
        switch (view.getId()) {
            case R.id.tv_promotion_time:
                List<String> promotionTimes = new ArrayList<>();
                promotionTimes.add("5秒");
                promotionTimes.add("10秒");
                promotionTimes.add("20秒");
                promotionTimes.add("30秒");
                showPromotionPopup(promotionTimes);
                break;
        }
    }

    public void showPromotionPopup(final List<String> promotionTimes) {
        // The view is inflated with a null parent, so the popup's size comes from the explicit
        // width and height below.
        View popUpView = getActivity().getLayoutInflater().inflate(R.layout.select_promotion_popupwindow, null);
        ListView listView = (ListView) popUpView.findViewById(R.id.list_view);
        TableStringAdapter tableStringAdapter = new TableStringAdapter(getContext(), promotionTimes);
        listView.setAdapter(tableStringAdapter);
        // The width and height are 154 and 105, each passed through DensityUtils.dp2px.
        final PopupWindow popup = new PopupWindow(popUpView, DensityUtils.dp2px(getContext(), 154), DensityUtils.dp2px(getContext(), 105));
        //设置pop背景
        popup.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F8F8F8")));
        //设置pop获取焦点
        popup.setFocusable(true);
        //设置pop外部可点击
        popup.setOutsideTouchable(true);
        //更新popup
        popup.update();
        //在某个控件下方显示窗口
        popup.showAsDropDown(mTvPromotionTime);
        // The listener is set after the popup is shown, and it uses the same list object that the
        // adapter received.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking a row writes the choice into the label, closes the popup and reports the
                // new label together with the current amount and quantity.
                mTvPromotionTime.setText(promotionTimes.get(position));
                popup.dismiss();
                onUnReadMsgUpdate();
            }
        });

    }
}
