package unnamed;

/** Told by PaymentHelper.payWithAlipay how an Alipay payment ended (type 1 = Alipay, then the result text). */
public interface PayCallback {
    default void onPaySuccess(int type, String result) {
    }

    default void onPayFailure(int type, String result) {
    }

    default void onPayCancel(int type, String result) {
    }
}
