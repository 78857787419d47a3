package unnamed;

/** The editor page's listener for the share, payment and recharge screens it opens. */
public interface PayResultListener extends ShareResultCallback, OnPayResult, ChargeResultListener {
}
