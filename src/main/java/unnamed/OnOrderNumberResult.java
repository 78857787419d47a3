package unnamed;

/** Told by SmsPaymentActivity the order number of a balance payment. */
public interface OnOrderNumberResult {
    void onOrderNumber(String orderNumber);
}
