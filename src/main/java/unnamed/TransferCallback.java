package unnamed;

/**
 * Reports a promotion tab's fee settings to the host screen: the tab name, the amount, the
 * quantity and the promotion time (or "0").
 */
public interface TransferCallback {
    void onValueChanged(String type, double amount, long quantity, String promotionTime);
}
