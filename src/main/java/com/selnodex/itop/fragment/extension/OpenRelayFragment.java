/*
 * Shows two boxes, amount and quantity, and reports each change to a TransferCallback. The
 * constructor turns the starting money and number into text. dispatchInvisible writes that text
 * into the boxes. onPostViewCreated enables or disables the boxes and attaches both watchers. Both
 * watchers end in onUnReadMsgUpdate, which parses the boxes and reports their values, or reports
 * zeros unless both values are positive. The amount watcher also limits input to two decimal
 * places.
 */
package com.selnodex.itop.fragment.extension;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.math.BigDecimal;

import butterknife.BindView;

import com.selnodex.itop.R;
import com.selnodex.itop.base.BaseFragment;

import unnamed.SimpleTextWatcher;
import unnamed.TransferCallback;

@SuppressLint("ValidFragment")
public class OpenRelayFragment extends BaseFragment {

    @BindView(R.id.et_forwarding_amount)
    EditText mEtForwardingAmount;
    @BindView(R.id.et_forwarding_quantity)
    EditText mEtForwardingQuantity;
    private TransferCallback callback;
    private boolean editable = true;

    private String initialQuantity;
    private String initialAmount;


    /**
     * A value of zero or less leaves its text null, which shows as an empty box. toPlainString
     * avoids an exponent, so 1.0E7 becomes "10000000".
     */
    public OpenRelayFragment(TransferCallback callback, boolean editable, double money, long number) {
        this.callback = callback;
        this.editable = editable;
        if (money > 0){
            initialAmount = BigDecimal.valueOf(money).toPlainString();
        }
        if (number > 0){
            initialQuantity = String.valueOf(number);
        }
    }

    @Override
    protected boolean tryLoadData() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_realname_forwarding;
    }

    @Override
    protected void dispatchInvisible() {
        mEtForwardingAmount.setText(initialAmount);
        mEtForwardingQuantity.setText(initialQuantity);
    }

    @Override
    protected void onPostViewCreated() {
        mEtForwardingAmount.setEnabled(editable);
        mEtForwardingQuantity.setEnabled(editable);
        mEtForwardingAmount.addTextChangedListener(amountWatcher);
        mEtForwardingQuantity.addTextChangedListener(quantityWatcher);
    }

    TextWatcher amountWatcher = new SimpleTextWatcher() {

        @Override
        public void afterTextChanged(Editable editable) {
            String msg = editable.toString();
            int pointIndex = msg.indexOf(".");
            // For "12.345", pointIndex is 2 and there are 3 decimals, so the character at index 5
            // is removed, giving "12.34". The edit fires this watcher again, so a longer paste is
            // cut one digit per pass until two decimals remain.
            if (pointIndex >= 0) {
                int decimalPlaces = msg.length() - pointIndex - 1;
                if (decimalPlaces > 2) {
                    //最多保留两位小数，删除第三位小数
                    int pos = pointIndex + 3;
                    editable.delete(pos, pos + 1);
                }
            }
            onUnReadMsgUpdate();
        }
    };


    TextWatcher quantityWatcher = new SimpleTextWatcher() {

        @Override
        public void afterTextChanged(Editable editable) {
            onUnReadMsgUpdate();
        }
    };

    private void onUnReadMsgUpdate(){
        String amount = mEtForwardingAmount.getText().toString();
        String quantity = mEtForwardingQuantity.getText().toString();
        if (callback != null){
            double money = 0;
            if (amount.length() > 0){
                // A lone "." becomes "0.", with the cursor at the end. That setText fires the
                // amount watcher again, and this pass reports money 0.
                if (amount.equals(".")){
                    mEtForwardingAmount.setText("0.");
                    mEtForwardingAmount.setSelection(mEtForwardingAmount.getText().toString().trim().length());
                } else {
                    money = Double.valueOf(amount);
                }
            }
            long number = 0;
            if (quantity.length() > 0){
                number = Long.valueOf(quantity);
            }
            // Both values must be positive to be reported. Otherwise the callback receives 0 and
            // 0, so a half-filled form never reports a partial pair.
            if (money > 0 && number > 0){
                callback.onValueChanged("匿名转发", money, number, "0");
            } else {
                callback.onValueChanged("匿名转发", 0, 0, "0");
            }
        }
    }
}
