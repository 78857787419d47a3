package unnamed;

/** Told by SmsPaymentActivity and ConsumptionPayActivity how a payment ended: "success", "error" or "cancel". */
public interface OnPayResult {
    void onResult(String situation);
}
