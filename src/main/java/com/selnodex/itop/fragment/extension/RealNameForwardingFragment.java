/*
 * Handles the same amount-and-quantity form as ReadFragment, but without a time choice. The
 * constructor keeps positive values as starting text. onPostViewCreated applies the enabled flag
 * and attaches the watchers, and every edit runs onUnReadMsgUpdate. That method reports the fixed
 * label with the parsed amount and quantity when both are above zero, and zeros otherwise. The
 * time argument is always "0".
 */
package com.selnodex.itop.fragment.extension;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import butterknife.BindView;

import com.selnodex.itop.R;
import com.selnodex.itop.base.BaseFragment;

import unnamed.SimpleTextWatcher;
import unnamed.TransferCallback;

@SuppressLint("ValidFragment")
public class RealNameForwardingFragment extends BaseFragment {

    @BindView(R.id.et_forwarding_amount)
    EditText mEtForwardingAmount;
    @BindView(R.id.et_forwarding_quantity)
    EditText mEtForwardingQuantity;
    private String amount;
    private String quantity;

    private boolean enabled = true;

    private TransferCallback callback;

    public RealNameForwardingFragment(TransferCallback callback, boolean isEnabled, double amount, long quantity) {
        this.callback = callback;
        // A zero or negative value leaves the field null, so the view starts empty.
        if (amount > 0) {
            this.amount = String.valueOf(amount);
        }

        if (quantity > 0) {
            this.quantity = String.valueOf(quantity);
        }
        this.enabled = isEnabled;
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

        // If the watchers are already attached, these setText calls also trigger a report to the
        // callback.
        mEtForwardingAmount.setText(amount);
        mEtForwardingQuantity.setText(quantity);
    }


    @Override
    protected void onPostViewCreated() {
        mEtForwardingAmount.setEnabled(enabled);
        mEtForwardingQuantity.setEnabled(enabled);
        mEtForwardingAmount.addTextChangedListener(amountWatcher);
        mEtForwardingQuantity.addTextChangedListener(quantityWatcher);
    }

    TextWatcher amountWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            String editable = s.toString();
            int pos = editable.indexOf(".");
            // Trims the amount to two decimals. For example, "12.345" has pos 2 and 6-2-1 = 3, so
            // index 5 is deleted and the text becomes "12.34". The edit runs this watcher again.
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
        if (callback != null) {
            double amount = 0;
            long quantity = 0;
            if (currAmount.length() > 0) {
                // A lone "." becomes "0." with the cursor at the end. This pass reports zeros,
                // because amount stays 0.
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
            // A single empty or zero field is enough to send zeros for both values.
            if (amount > 0 && quantity > 0) {
                callback.onValueChanged("留资转发", amount, quantity, "0");
            } else {
                callback.onValueChanged("留资转发", 0, 0, "0");
            }
        }
    }
}
