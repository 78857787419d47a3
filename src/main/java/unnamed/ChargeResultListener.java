package unnamed;

/** Told by WalletChargeActivity how a balance recharge ended: "success" with the amount, "error" or "cancel" with 0. */
public interface ChargeResultListener {
    void onChargeResult(String situation, double amount);
}
