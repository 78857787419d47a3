package unnamed;

/**
 * Payment scenes sent as Pay_scene / Payment_scene (an order is refunded under the scene it was paid in),
 * and the two result modes of the SMS payment screen.
 */
public class PayScene {
    public static final String walletCharge = "1";
    public static final String PRODUCT = "2";
    public static final String CUSTOM_SERVICE = "3";
    public static final String FEATURE = "4";
    public static final String CREATE_SETTLEMENT = "5";
    public static final String RENEW_SETTLEMENT = "6";
    public static final String TRUSTEESHIP = "7";
    public static final String MATERIAL = "8";
    public static final String PUBLIC = "9";
    public static final String PROFESSIONAL = "10";
    public static final String TEMPLATE = "11";
    public static final String WHOLE_SITE = "12";
    public static final String MASS_PROMOTION = "13";
    public static final String CONSUMPTION_ORDER = "14";
    public static final String EDIT = "15";
    public static final String ORDER_PAYMENT = "16";
    public static final String ALIPAY_RESULT = "alipay_result";
    public static final String WECHAT_RESULT = "wechat_result";
}
